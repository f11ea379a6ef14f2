package app.network.events;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.Observer;

// (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 1)
import app.game.fonts.CallbackTask;
import com.welritia.andarbhar.WinActivity;
import com.welritia.mindioffline.PlayingRunnable;
// (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 2)
import com.google.android.gms.ads.OnUserEarnedRewardListener;
// (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 3)
import com.google.android.gms.ads.rewarded.RewardItem;
// (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 4)
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
// (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 5)

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Callbacks that the shrinker merged into one class, chosen by type. The app posts it as a
 * LiveData observer (4: a playing screen, other: the Andar Bahar result screen). The other
 * members were callbacks inside libraries that are not served here (Firebase, data transport,
 * ad SDKs, material internals); they are kept in library-internals/app/network/events/CallbackDispatcherLibraryInternals, out of the build, and nothing in the app reaches them.
 */
public final class CallbackDispatcher implements /* Mapper, */ Observer, /* IUnityAdsTokenListener, SynchronizationGuard.CriticalSection, */ AccessibilityViewCommand, /* CanvasCompat.CanvasOperation, Deferred.DeferredHandler, */ Continuation, SuccessContinuation, /* Transformer, */ OnUserEarnedRewardListener, /* W_2, */ OnSuccessListener {
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CallbackDispatcher() {
        this.type = 1;
        this.target = null; // SharedInstance.INSTANCE
    }

    @Override public Task then(Object container) {
        // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 6)
        return null;
    }

    @Override public Object then(Task task) {
        switch (type) {
            case 15:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 7)
            case 16:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 8)
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 9)
                return null;
        }
    }

    public void handlePurchases(BillingResult billingResult, List list) {
        PurchaseHandler purchaseHandler = (PurchaseHandler) this.target;
        if (purchaseHandler.billingClient == null || billingResult.getResponseCode() != 0) {
            int responseCode = billingResult.getResponseCode();
            return;
        }
        purchaseHandler.handlePurchases(billingResult, list);
    }

    public Object apply(Object obj) {
        switch (type) {
            case 3:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 10)
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 11)
                return null;
        }
    }

    public Object execute() {
        switch (type) {
            case 6:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 12)
            case 7:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 13)
            case 8:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 14)
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 15)
                return null;
        }
    }

    public void handle(Object provider) {
        switch (type) {
            case 13:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 16)
                return;
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 17)
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 4:
                PlayingRunnable playingRunnable = (PlayingRunnable) target;
                playingRunnable.getClass();
                if (((Boolean) obj).booleanValue()) {
                    playingRunnable.activity.continueAfterAd();
                }
                break;
            case 23:
                // DelayedActionRunnable kind 1 waits here while an ad shows: true means the ad is
                // gone, and the 4-seat table goes on unless it is closing.
                com.welritia.mindioffline.DelayedActionRunnable delayedAction = (com.welritia.mindioffline.DelayedActionRunnable) target;
                if (((Boolean) obj).booleanValue() && !delayedAction.activity.isFinishing()) {
                    delayedAction.activity.refreshTurn();
                }
                break;
            default:
                Handler handler = WinActivity.mainHandler;
                WinActivity winActivity = (WinActivity) target;
                winActivity.getClass();
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    winActivity.resultIcon.post(new CallbackTask(winActivity));
                    return;
                }
        }

    }

    public void onImpression(View view) {
        switch (type) {
            case 21:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 18)
                return;
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 19)
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 20)
    }

    public void onUnityAdsTokenReady(String str) {
        // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 21)
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 22)
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 23)
        return false;
    }

    public void run(Canvas canvas) {
        switch (type) {
            case 11:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 24)
                return;
            default:
                // (library-internal lines: library-internals/app/network/events/CallbackDispatcherLibraryInternals.java, part 25)
                return;
        }
    }
}
