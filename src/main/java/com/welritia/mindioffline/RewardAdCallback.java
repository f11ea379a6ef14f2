/*
 * Callback for rewarded video ads and for a Firebase remote config fetch on DashBoard_Screen.
 * OnRewardGranted only sets rewardGranted. AfterAdShown reads that flag and the source flags on
 * the screen and AppData to decide which screen's static handler gets a message, or whether video
 * chips are credited here. The rewarded path runs only if the grant was signalled before
 * AfterAdShown. onComplete applies the fetched config to the screen after a successful fetch.
 */
package com.welritia.mindioffline;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.Toast;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.utils.AdvertiseCallback;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.Random;

import rubikstudio.library.PielView;

public final class RewardAdCallback implements OnCompleteListener, AdvertiseCallback {
    public final DashBoard_Screen screen;

    @Override
    public final void AfterAdShown() {
        AppData appData;
        Message message;
        DashBoard_Screen dashBoard_Screen = this.screen;
        // On the rewarded path, source flags are tested in a fixed order and only the first one
        // found set is served. The cleanup at the end also clears isVideoclicknew,
        // isDailyBonusVideo, isDashboardVideo and isSpinVideo; any other flag that was set stays
        // set.
        if (dashBoard_Screen.rewardGranted) {
            dashBoard_Screen.rewardGranted = false;
            appData = dashBoard_Screen.appData;
            if (appData.isVideoclicknew) {
                appData.isVideoclicknew = false;
                if (VipStoreActivity.uiHandler != null) {
                    message = new Message();
                    message.what = 1006;
                    VipStoreActivity.uiHandler.sendMessage(message);
                }
            } else if (appData.iswatchvideoplaycalled) {
                appData.iswatchvideoplaycalled = false;
                if (com.welritia.andarbhar.PlayingActivity.secondaryHandler != null) {
                    message = new Message();
                    message.what = 1006;
                    com.welritia.andarbhar.PlayingActivity.secondaryHandler.sendMessage(message);
                }
            } else if (dashBoard_Screen.isSpinVideo) {
                dashBoard_Screen.isSpinVideo = false;
                // The spin starts only while spinDialog is showing. isClosing is set and the
                // dialog's controls get new backgrounds. The close cross is tinted gray on a
                // mutated drawable, so other users of that drawable keep their color.
                if (dashBoard_Screen.spinDialog != null && dashBoard_Screen.spinDialog.isShowing()) {
                    dashBoard_Screen.isClosing = true;
                    if (dashBoard_Screen.spinButton != null) {
                        dashBoard_Screen.spinButton.setBackground(dashBoard_Screen.getResources().getDrawable(R.drawable.dailybonus_flip));
                    }
                    if (dashBoard_Screen.spinDontShowText != null) {
                        dashBoard_Screen.spinDontShowText.setBackground(dashBoard_Screen.getResources().getDrawable(R.drawable.check));
                    }
                    if (dashBoard_Screen.spinCloseText != null) {
                        Drawable mutate = ContextCompat.getDrawable(dashBoard_Screen, R.drawable.cross).mutate();
                        mutate.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN));
                        dashBoard_Screen.spinCloseText.setBackground(mutate);
                    }
                    // Picks a slice index from 0 to size - 2 with nextInt(size - 1); for example,
                    // 8 items give 0..6. It passes that index, a second random value and true to
                    // pielView.a.
                    int size = dashBoard_Screen.spinItems.size();
                    int nextInt = new Random().nextInt(size - 1);
                    PielView pielView = dashBoard_Screen.spinWheel.l;
                    pielView.a(nextInt, new Random().nextInt() * 3 % 2, true);
                }
            } else if (dashBoard_Screen.isDailyBonusVideo) {
                // The daily bonus and quest sources both use code 2054, each sent to its own
                // handler.
                dashBoard_Screen.isDailyBonusVideo = false;
                message = new Message();
                message.what = 2054;
                if (DailyBonus3.delayHandler != null) {
                    DailyBonus3.delayHandler.sendMessage(message);
                }
            } else if (dashBoard_Screen.isQuestVideo) {
                dashBoard_Screen.isQuestVideo = false;
                message = new Message();
                message.what = 2054;
                if (ActivityQuestAchivement.handler != null) {
                    ActivityQuestAchivement.handler.sendMessage(message);
                }
            } else if (appData.isFromWatchvideoludodash) {
                appData.isFromWatchvideoludodash = false;
                message = new Message();
                message.what = 1122;
                if (LudoMainDashboard.uiHandler != null) {
                    LudoMainDashboard.uiHandler.sendMessage(message);
                }
            } else if (appData.isFromWatchvideoapplication) {
                appData.isFromWatchvideoapplication = false;
                message = new Message();
                message.what = 1122;
                if (ApplicationActivity.sharedHandler != null) {
                    ApplicationActivity.sharedHandler.sendMessage(message);
                }
            } else {
                if (appData.isFromWatchvideoMindiDashboard) {
                    appData.isFromWatchvideoMindiDashboard = false;
                    message = new Message();
                    message.what = 1122;
                    if (DashboardMindiScreen.callbackHandler != null) {
                        DashboardMindiScreen.callbackHandler.sendMessage(message);
                    }
                } else {
                    if (appData.isFromWatchvideoAndarbhar) {
                        appData.isFromWatchvideoAndarbhar = false;
                        message = new Message();
                        message.what = 1122;
                        if (DashboardActivity.handler != null) {
                            DashboardActivity.handler.sendMessage(message);
                        }
                    } else {
                        // Dashboard reward: logs a Firebase event and stores GetChips plus
                        // GetVideoChips, so 5000 plus 500 stores 5500. It submits the total to the
                        // chips leaderboard when a client exists and syncs with the server when
                        // online. DashboardRefreshTask code 0 runs on the UI thread even if those
                        // steps threw.
                        if (dashBoard_Screen.isDashboardVideo) {
                            try {
                                dashBoard_Screen.isDashboardVideo = false;
                                appData.firebaseEvents("Watch Video dashboard");
                                long chips = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                                PreferenceManager.SetChips(chips);
                                if (AppData.mLeaderboardsClient != null) {
                                    DashBoard_Screen.submitLeaderboardScore(AppData.mLeaderboardsClient, dashBoard_Screen.getString(R.string.leaderboard_chips_leaderboard), chips);
                                }
                                if (AppData.isNetworkAvailable(dashBoard_Screen)) {
                                    ApiCall.syncDataToServer();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dashBoard_Screen.runOnUiThread(new DashboardRefreshTask(this, 0));
                        } else if (MagicBoxCollector.handler != null) {
                            message = new Message();
                            message.what = 1003;
                            MagicBoxCollector.handler.sendMessage(message);
                        } else if (GameWinner.resultHandler != null) {
                            message = new Message();
                            message.what = 1003;
                            GameWinner.resultHandler.sendMessage(message);
                        } else if (PlayingActivitykachu.callbackHandler != null) {
                            message = new Message();
                            message.what = 1103;
                            PlayingActivitykachu.callbackHandler.sendMessage(message);
                        } else if (com.welritia.kalinitidi.PlayingActivity.mainHandler != null) {
                            message = new Message();
                            message.what = 1103;
                            com.welritia.kalinitidi.PlayingActivity.mainHandler.sendMessage(message);
                        } else if (Playing6player.handler != null) {
                            message = new Message();
                            message.what = 1103;
                            Playing6player.handler.sendMessage(message);
                        } else if (PlayingActivity.handler != null) {
                            message = new Message();
                            message.what = 1103;
                            PlayingActivity.handler.sendMessage(message);
                        } else if (ProfileScreen.uiHandler != null) {
                            message = new Message();
                            message.what = 1103;
                            ProfileScreen.uiHandler.sendMessage(message);
                        } else {
                            // When no handler in the chain exists, WinLostScreen's timeout handler
                            // gets code 4 if present. The video chips are then credited, submitted
                            // and synced as on the dashboard path, followed by
                            // DashboardRefreshTask code 1.
                            try {
                                if (WinLostScreen.timeoutHandler != null) {
                                    message = new Message();
                                    message.what = 4;
                                    WinLostScreen.timeoutHandler.sendMessage(message);
                                }
                                long chips2 = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                                PreferenceManager.SetChips(chips2);
                                if (AppData.mLeaderboardsClient != null) {
                                    DashBoard_Screen.submitLeaderboardScore(AppData.mLeaderboardsClient, dashBoard_Screen.getString(R.string.leaderboard_chips_leaderboard), chips2);
                                }
                                if (AppData.isNetworkAvailable(dashBoard_Screen)) {
                                    ApiCall.syncDataToServer();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            dashBoard_Screen.runOnUiThread(new DashboardRefreshTask(this, 1));
                        }
                    }
                }
            }
            // Resets the dashboard's own flags whichever branch handled the reward, so none of
            // them can carry over to the next ad.
            appData.isVideoclicknew = false;
            dashBoard_Screen.rewardGranted = false;
            dashBoard_Screen.isDailyBonusVideo = false;
            dashBoard_Screen.isDashboardVideo = false;
            dashBoard_Screen.isSpinVideo = false;
            return;
        }
        // No reward was granted. The andarbhar playing screen gets 1007 if it asked for the video,
        // and MagicBoxCollector and GameWinner each get 1006 when their handlers exist. These
        // checks are independent, so several handlers can be sent a message at once.
        appData = dashBoard_Screen.appData;
        if (appData.iswatchvideoplaycalled) {
            appData.iswatchvideoplaycalled = false;
            if (com.welritia.andarbhar.PlayingActivity.secondaryHandler != null) {
                Message message2 = new Message();
                message2.what = 1007;
                com.welritia.andarbhar.PlayingActivity.secondaryHandler.sendMessage(message2);
            }
        }
        if (MagicBoxCollector.handler != null) {
            message = new Message();
            message.what = 1006;
            MagicBoxCollector.handler.sendMessage(message);
        }
        if (GameWinner.resultHandler != null) {
            message = new Message();
            message.what = 1006;
            GameWinner.resultHandler.sendMessage(message);
        }
        appData.isVideoclicknew = false;
        dashBoard_Screen.rewardGranted = false;
        dashBoard_Screen.isDailyBonusVideo = false;
        dashBoard_Screen.isDashboardVideo = false;
        dashBoard_Screen.isSpinVideo = false;
    }

    @Override
    public final void OnAdShownFailed(String exception) {
        // Shows a short generic toast on the screen; the exception text passed in is not shown.
        Toast.makeText(this.screen, "" + "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void OnRewardGranted() {
        // Only records the grant. The reward is handed out later in AfterAdShown, which clears
        // this flag again.
        this.screen.rewardGranted = true;
    }

    public RewardAdCallback(DashBoard_Screen dashBoard_Screen) {
        this.screen = dashBoard_Screen;
    }

    @Override
    public void onComplete(Task task) {
        Logger.Print("Firebase remote >> FirebaseConfig params fetch live data :: " + task.isSuccessful() + "  :: " + task);
        if (task.isSuccessful()) {
            // The result is cast to Boolean and only logged. applyRemoteConfig(true) runs after
            // any successful task whether or not values changed, and a failed task does nothing.
            boolean updated = ((Boolean) task.getResult()).booleanValue();
            Logger.Print("Firebase remote >> FirebaseConfig params updated: " + updated);
            this.screen.applyRemoteConfig(true);
        }
    }
}
