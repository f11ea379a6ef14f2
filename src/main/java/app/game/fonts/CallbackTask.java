/*
 * Runnable that performs one of several deferred actions on a target object, chosen by kind, with
 * an int value whose meaning depends on the kind. Kinds 0 to 5 do the following in order: report a
 * font failure, cancel a notification, report emoji initialisation to a list of callbacks, step a
 * dashboard loader, start the spin-wheel animation and settle a finished round. Any other kind
 * reposts a follow-up handler after value milliseconds. Kind and value are fixed by the
 * constructors, so each task does exactly one thing when run.
 */
package app.game.fonts;

import android.content.Intent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.core.util.Preconditions;
import app.handlers.MessageDispatcher;
import androidx.emoji2.text.EmojiCompat.InitCallback;
import app.quest2.QuestHelper;
import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.andarbhar.WinActivity;
import com.welritia.mindioffline.CardRevealAnimationListener;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.SpinActivity;
import com.welritia.mindioffline.VipStoreCardHandler;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Always kind 2. The list is copied, so later changes to the caller's list don't change who is
     * notified. A null list fails at once with the given message, and value is the load state that
     * run checks.
     */
    public CallbackTask(List list, int i, Throwable throwable) {
        this.kind = 2;
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = i;
    }

    /**
     * General form: target must be the type run casts to for the given kind, or run throws
     * ClassCastException. That is QuestHelper for 0, SystemForegroundService for 1,
     * DashBoard_Screen for 3, MessageDispatcher for 4 and PlayingActivity for 5.
     */
    public CallbackTask(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = i;
    }

    /**
     * Kind 6 reaches the default branch, so this task waits value = 3000 ms before posting the
     * next handler.
     */
    public CallbackTask(WinActivity winActivity) {
        this.kind = 6;
        this.target = winActivity;
        this.value = 3000;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // The QuestHelper's data field holds the font callback; when it is null nobody is
                // waiting and the failure code in value is dropped.
                FontCallback listener = (FontCallback) ((QuestHelper) target).data;
                if (listener != null) {
                    listener.onFontRetrievalFailed(value);
                    break;
                }
                break;
            // value is the notification id cancelled through the service's NotificationManager.
            case 1:
                ((android.app.NotificationManager) ((SystemForegroundService) target).getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(value);
                break;
            case 2:
                ArrayList arrayList = (ArrayList) target;
                int size = arrayList.size();
                int state = value;
                int i = 0;
                // State 1 reports success to every callback in list order; every other state
                // reports failure to each of them with no throwable.
                if (state != 1) {
                    while (i < size) {
                        ((InitCallback) arrayList.get(i)).onFailed(null);
                        i++;
                    }
                    break;
                } else {
                    while (i < size) {
                        ((InitCallback) arrayList.get(i)).onInitialized();
                        i++;
                    }
                    break;
                }
            case 3:
                DashBoard_Screen dashBoard_Screen = (DashBoard_Screen) target;
                int count = dashBoard_Screen.loaderProgress;
                // The loader only advances while below the target in value. Each step adds
                // loaderStep and rounds up, so from 10 a step of 2.5 gives ceil(12.5) = 13. Once
                // the target is reached nothing happens.
                if (count < value) {
                    dashBoard_Screen.loaderProgress = (int) Math.ceil(count + dashBoard_Screen.loaderStep);
                    dashBoard_Screen.animateLoader();
                    break;
                }
                break;
            case 4:
                MessageDispatcher messageDispatcher = (MessageDispatcher) target;
                ((SpinActivity) messageDispatcher.target).music.setSpinRotate();
                SpinActivity spinActivity = (SpinActivity) messageDispatcher.target;
                // Both buttons are switched off for the spin; nothing in this branch turns them
                // back on.
                spinActivity.spinButton.setEnabled(false);
                spinActivity.backButton.setEnabled(false);
                int index = value;
                // Value indexes both prizeValues and spinAngles, so it must be in range for
                // each.
                spinActivity.winChip = spinActivity.prizeValues[index];
                Logger.Print("WWWWWWWWWWWWWWWWWWWWWWW:: WinChip::: " + spinActivity.winChip);
                Logger.Print("WWWWWWWWWWWWWWWWWWWWWWW:: 2222222::: " + index);
                // 2160 degrees is six full turns added before the prize's own angle, so an angle
                // of 45 gives a total rotation of 2205 degrees.
                float f = spinActivity.spinAngles[index] + 2160;
                // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot 0.5, 0.5 is the centre of the
                // wheel image.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                rotateAnimation.setRepeatMode(0);
                // fillAfter keeps the wheel at its final angle after the 7-second decelerating
                // spin instead of snapping back to 0.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(7000L);
                spinActivity.wheelImage.startAnimation(rotateAnimation);
                // The listener, made with kind 4, is set in the same call as startAnimation, so it
                // is in place before the animation can finish.
                rotateAnimation.setAnimationListener(new CardRevealAnimationListener(spinActivity, 4));
                break;
            case 5:
                PlayingActivity playingActivity = (PlayingActivity) target;
                // roundActive is cleared first, whatever the outcome and whether or not a result
                // exists.
                playingActivity.roundActive = false;
                Intent intent = new Intent(playingActivity, (Class<?>) WinActivity.class);
                int selectedSide = playingActivity.selectedSide;
                int result = value;
                // value is the winning side. A match with a current result is a win paying twice
                // the bet, so a total bet of 500 adds 1000 to the stored chips.
                if (result == selectedSide && playingActivity.res != null) {
                    intent.putExtra("iswin", true);
                    intent.putExtra("choice", playingActivity.lastResultKey);
                    intent.putExtra("chips", playingActivity.totalBet * 2L);
                    intent.putExtra("card", playingActivity.lastWinner);
                    long currentChips = PreferenceManager.GetChips();
                    PreferenceManager.SetChips((playingActivity.totalBet * 2L) + currentChips);
                    // The new total is submitted only when a leaderboard client is set; a failed
                    // submit is printed and the round still completes.
                    LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                    if (leaderboardsClient != null) {
                        String string = playingActivity.getString(R.string.leaderboard_chips_leaderboard);
                        long totalChips = PreferenceManager.GetChips();
                        try {
                            leaderboardsClient.submitScore(string, totalChips);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (AppData.isNetworkAvailable(playingActivity)) {
                        ApiCall.syncDataToServer();
                    }
                    // Below 100000 the balance is shown with GetNumberFormat on its decimal
                    // string; from 100000 up it is shown with NumFormat.
                    if (PreferenceManager.GetChips() < 100000) {
                        playingActivity.chipsText.setText(PreferenceManager.GetNumberFormat(PreferenceManager.GetChips() + ""));
                    } else {
                        playingActivity.chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                    }
                    playingActivity.resetBoard();
                } else if (result != selectedSide && playingActivity.res != null) {
                    intent.putExtra("iswin", false);
                    intent.putExtra("choice", playingActivity.lastResultKey);
                    intent.putExtra("chips", playingActivity.totalBet);
                    intent.putExtra("card", playingActivity.lastWinner);
                    playingActivity.resetBoard();
                }
                // With no current round, no flags reset and no screen opens; only roundActive
                // has been cleared.
                if (playingActivity.res != null) {
                    // Per-round flags and the dealt count are reset before WinActivity opens, so
                    // the board starts fresh for the next bet.
                    playingActivity.isBetPlaced = false;
                    playingActivity.cardsAnimating = false;
                    playingActivity.isCardOpen = false;
                    playingActivity.dealtCount = 0;
                    playingActivity.startActivity(intent);
                    // An interstitial is considered only when remove-ads hasn't been bought, and
                    // then only if checkAdsProbability(4) agrees.
                    if (!PreferenceManager.GetIsPurchaseRemoveADS() && AppData.checkAdsProbability(4)) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(playingActivity);
                    }
                    break;
                }
                break;
            default:
                // Every kind other than 0 to 5 lands here. value is the delay in milliseconds
                // before a VipStoreCardHandler, made with kind 23, is posted to WinActivity's main
                // handler.
                WinActivity.mainHandler.postDelayed(new VipStoreCardHandler(this, 23), value);
                break;
        }
    }
}
