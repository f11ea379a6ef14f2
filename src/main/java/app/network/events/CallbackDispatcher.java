package app.network.events;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.Observer;

// import app.accessibility.ViewCommand;
// import app.accessibility.ViewCommandArguments;
// import app.function.Mapper;
// import app.shared.SharedInstance;

// import com.applovin.impl.tl;
import app.game.fonts.CallbackTask;
import com.welritia.andarbhar.WinActivity;
import com.welritia.mindioffline.PlayingRunnable;
// import com.google.ads.mediation.unity.UnityMediationAdapter;
// import com.google.android.datatransport.Transformer;
// import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
// import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
// import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
// import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
// import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
// import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
// import com.google.android.gms.appset.AppSetIdInfo;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
// import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
// import com.google.android.material.canvas.CanvasCompat;
// import com.google.android.material.carousel.MaskableFrameLayout;
// import com.google.android.material.navigation.NavigationView;
// import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
// import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
// import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
// import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
// import com.google.firebase.crashlytics.internal.common.Utils;
// import com.google.firebase.inject.Deferred;
// import com.google.firebase.inject.Provider;
// import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
// import com.google.firebase.remoteconfig.internal.ConfigContainer;
// import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
// import com.google.firebase.sessions.EventGDTLogger;
// import com.google.firebase.sessions.SessionEvent;
// import com.unity3d.ads.IUnityAdsTokenListener;
// import com.utils.Advertisement;
// import com.vungle.ads.B0_2;
// import com.vungle.ads.M_2;
// import com.vungle.ads.internal.W_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Callbacks that the shrinker merged into one class, chosen by type. The app posts it as a
 * LiveData observer (4: a playing screen, other: the Andar Bahar result screen). The other
 * members were callbacks inside libraries that are not served here (Firebase, data transport,
 * ad SDKs, material internals); their calls stay as comments and nothing in the app reaches them.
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
        // return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse)this.target, (ConfigContainer)container);
        return null;
    }

    @Override public Object then(Task task) {
        switch (type) {
            case 15:
                // return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            case 16:
                // return Utils.b((CountDownLatch) target, task);
            default:
                // return FirebaseRemoteConfig.d((Task) target, task);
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
                // return com.applovin.impl.sdk.ad.b_2.M((Mapper) target, (tl) obj);
            default:
                // return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
                return null;
        }
    }

    public Object execute() {
        switch (type) {
            case 6:
                // return ((EventStore) target).cleanUp();
            case 7:
                // return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 8:
                // return Uploader.c((Uploader) target);
            default:
                // return WorkInitializer.a((WorkInitializer) target);
                return null;
        }
    }

    public void handle(Object provider) {
        switch (type) {
            case 13:
                // CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            default:
                // RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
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
                    playingRunnable.activity.handleObservedFlag();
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
                // M_2.d((M_2)target, view);
                return;
            default:
                // B0_2.a((B0_2)target, view);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) target, (AppSetIdInfo) obj);
    }

    public void onUnityAdsTokenReady(String str) {
        // UnityMediationAdapter.a((SignalCallbacks) target, str);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Advertisement.notifyRewardGranted((Advertisement) target, rewardItem);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
        return false;
    }

    public void run(Canvas canvas) {
        switch (type) {
            case 11:
                // MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                return;
            default:
                // NavigationView.a((NavigationView) target, canvas);
                return;
        }
    }
}
