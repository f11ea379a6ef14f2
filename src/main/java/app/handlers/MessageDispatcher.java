/*
 * Routes Android Handler messages to one of many screens. The branch is chosen by the kind fixed
 * at construction, and then by msg.what. Each branch casts the stored target to the class that
 * kind serves. It then updates views, credits chips through PreferenceManager, syncs with the
 * server when a network is available, or sends a new Message to another screen's static handler.
 * Three patterns repeat across screens: bonus claims that credit a slot and advance
 * appData.bonusCount, invite banners hidden after 7000 ms, and round restarts that adjust a
 * bot-change counter and the shared tableused list. handleMessage returns true only for kind 0
 * with what 1; profile code 10 throws, and every other path returns false, so the owning Handler's
 * own handleMessage also runs.
 */
package app.handlers;

import app.network.events.SocketEmitter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.andarbhar.WinActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kachufull.Playingkachututorial;
import com.welritia.kachufull.Scorboard;
import com.welritia.kachufull.Scorboardingame;
import com.welritia.kachufull.Scorboardtutorial;
import com.welritia.kalinitidi.GameStatus_two;
import com.welritia.mindioffline.ActivityQuestAchivement;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.ChatScreen;
import com.welritia.mindioffline.DailyBonus3;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.DashboardMindiScreen;
import com.welritia.mindioffline.GameStatus;
import com.welritia.mindioffline.GameWinner;
import com.welritia.mindioffline.HelpInfoOnline;
import com.welritia.mindioffline.PlayingUiTask;
import com.welritia.mindioffline.PlayingTask;
import com.welritia.mindioffline.TaskRunnable;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.Notifications;
import com.welritia.mindioffline.MultiViewAdapter;
import com.welritia.mindioffline.ResultDialog;
import com.welritia.mindioffline.PlayWithFriends;
import com.welritia.mindioffline.PlayWithFriendsResponse;
import com.welritia.mindioffline.Playing6player;
import com.welritia.mindioffline.PlayingActivity;
import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;
import com.welritia.mindioffline.ProfileScreen;
import com.welritia.mindioffline.QuestAdapter;
import com.welritia.mindioffline.SettingScreen;
import com.welritia.mindioffline.TableGift;
import com.welritia.mindioffline.VipStoreActivity;
import com.welritia.mindioffline.WinLostScreen;
import com.welritia.mindioffline.AnimationStarter;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;


import app.util.RoundState;
import app.game.ui.ActivityUtils;
import app.game.ui.GameState;
import app.game.ui.UiActionRunnable;
import app.game.ui.UiTaskRunnable;
import app.game.fonts.CallbackTask;
import app.badge.DeferredTask;
import app.quest.TaggedWrapper;
import app.quest2.QuestHelper;
import app.network.events.SocketTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one screen. kind picks the switch branch and target is the object that
 * branch works on. The dispatcher keeps no other state: shared data lives in AppData,
 * PreferenceManager and static fields of the screens, such as their handlers and bonusCount.
 */
public final class MessageDispatcher implements Handler.Callback {

    /**
     * Kinds 0 to 27 have their own cases. Any other value falls to the default branch, which
     * treats target as GameStatus_two.
     */
    public final int kind;
    /**
     * The target is cast without a check each time a branch needs it. If it does not match the
     * class its kind expects, a ClassCastException is thrown on the first message that reaches a
     * cast. Some branches cast only for certain codes, so a mismatch can stay hidden until one of
     * those codes arrives.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind. The pair must match, because nothing here
     * validates it.
     */
    public MessageDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * handled starts as true, but each case sets it to false, except kind 0 with what 1. Delegated
     * kinds return their helper's false at once. Returning false lets Android's Handler go on to
     * call its own handleMessage for the same message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                // What 1 hands obj to b and reports the message handled. What 2 hands it to d.a
                // but still reports it unhandled, as does any other code.
                // The image loader's GIF frame callback (its frame loader and targets are private
                // to the library; nothing in the app posts kind 0):
                // (library-internal lines: library-internals/app/handlers/MessageDispatcherLibraryInternals.java, part 1)
                if (msg.what == 1) {
                    // (library-internal lines: library-internals/app/handlers/MessageDispatcherLibraryInternals.java, part 2)
                } else {
                    if (msg.what == 2) {
                        // (library-internal lines: library-internals/app/handlers/MessageDispatcherLibraryInternals.java, part 3)
                    }
                    handled = false;
                }
                break;
            }

            // The quest and achievement screen. 2052 and 2054 are tested with separate ifs, and
            // both fall through to an unhandled result.
            case 1: {
                final int what = msg.what;
                final ActivityQuestAchivement th = (ActivityQuestAchivement) this.target;
                // 2052 starts a rewarded video. With a network, the dashboard is sent 2061 if its
                // handler exists, and the rewarded ad is then shown. Without a network, an alert
                // is shown and no ad is requested.
                if (what == 2052) {
                    if (AppData.isNetworkAvailable(th)) {
                        // A fresh Message is built on each call, because one Message object cannot
                        // be queued twice.
                        Message message = new Message();
                        message.what = 2061;
                        if (DashBoard_Screen.handler != null)
                            DashBoard_Screen.handler.sendMessage(message);

                        GoogleAdsManager.getInstance().ShowRewardedAd(th);
                    } else {
                        th.appData.AlertDialog(th,
                                false,
                                "No network is available. Please check your network connections.",
                                "No Internet Available");
                    }

                }

                // 2054 credits the reward for the selected row. When selectedIndex is -1, the
                // crediting, leaderboard, claim and refresh steps are all skipped.
                if (msg.what == 2054) {
                    QuestAdapter t2 = th.adapter;

                    if (t2.selectedIndex != -1) {
                        t2.musicManager.buttonClick();
                        long chips = PreferenceManager.GetChips();
                        // The reward is doubled before it is added. For example, a chipRewards entry of 500
                        // with 1,000 chips held stores 2,000, both in appData.Chips and in
                        // preferences.
                        long newChips = t2.chipRewards[t2.selectedIndex] * 2L + chips;
                        t2.appData.Chips = newChips;
                        PreferenceManager.SetChips(newChips);

                        // The new total goes to the leaderboard only when a signed-in client is
                        // held in AppData. Any exception from the submit is only logged, and the
                        // chips stay credited.
                        final LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                        if (leaderboardsClient != null) {
                            String leaderboardId = t2.context.getString(2131952095);
                            long score = t2.appData.Chips;
                            try {
                                leaderboardsClient.submitScoreImmediate(leaderboardId, score);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The quest and achievement paths share questIds, indexed by
                        // selectedIndex. Only quests also read the parallel questIndexes entry.
                        boolean q = t2.isQuest;
                        final int[] j3 = t2.questIds;
                        if (q) {
                            t2.appData.firebaseEvents("Quest Watch Video Collect");

                            int t_ = t2.selectedIndex;
                            int i = j3[t_];
                            int i2 = t2.questIndexes[t_];
                            // The quest id and its index come from the two parallel arrays at the
                            // same selectedIndex, so both arrays must be longer than that index.
                            TaggedWrapper.updateQuestClaim(i, i2);

                            // 2062 tells the dashboard about the credit. arg1 is 1, and obj holds
                            // the doubled amount as text, so a reward of 500 sends "1000". The
                            // copy made into p is never sent, and only o goes out.
                            Message o = new Message();
                            o.arg1 = 1;
                            o.obj = String.valueOf(t2.chipRewards[t2.selectedIndex] * 2L);
                            o.what = 2062;

                            Message p = new Message();
                            p.copyFrom(o);

                            if (DashBoard_Screen.handler != null)
                                DashBoard_Screen.handler.sendMessage(o);

                        } else {
                            t2.appData.firebaseEvents("Achievement Watch Video Collect");

                            // Achievements only raise the claim count for the id, and questIndexes
                            // is not read on this path.
                            int i = j3[t2.selectedIndex];
                            QuestHelper.incrementClaimCount(i);

                            Message o = new Message();
                            o.arg1 = 1;
                            o.obj = String.valueOf(t2.chipRewards[t2.selectedIndex] * 2L);
                            o.what = 2062;

                            Message p = new Message();
                            p.copyFrom(o);

                            if (DashBoard_Screen.handler != null)
                                DashBoard_Screen.handler.sendMessage(o);
                        }

                        // The sync runs after the preference write, so an offline claim is still
                        // stored locally.
                        if (AppData.isNetworkAvailable(AppData.mContext)) {
                            ApiCall.syncDataToServer();
                        }

                        // refreshItem receives the same id, the row index and the quest flag that
                        // chose the branch above.
                        int t_ = t2.selectedIndex;
                        t2.refreshItem(j3[t_], t_, q);
                    }
                    // finish runs on every 2054, including when nothing was selected.
                    th.finish();
                }

                handled = false;
                break;
            }

            // The application screen. 5569 is dropped before the cast, so that code never touches
            // target.
            case 2: {
                final int what = msg.what;
                if (what != 5569) {
                    final ApplicationActivity th = (ApplicationActivity) this.target;
                    if (what == 2009) {
                        try {
                            // The out-of-chips alert appears only when arg1 is 1. Any exception
                            // from building the dialog is logged and dropped.
                            if (msg.arg1 == 1)
                                th.appData.AlertDialog(th, true,
                                        "You don't have enough chips! Buy Now..!",
                                        "Out of Chips");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (what == 1121) {
                        // bonusCount indexes the parallel bonus arrays. The label uses bonusDurations,
                        // while the credited amount comes from bonusChips.
                        th.collectTexts[th.appData.bonusCount].setText("Collected");
                        th.bonusClaimFrame.setBackground(th.getResources().getDrawable(2131231761));
                        th.timerTexts[th.appData.bonusCount].setText("" + ApplicationActivity.formatTime(th.bonusDurations[th.appData.bonusCount]));
                        // arg1 1 marks a doubled claim. For example, bonusChips[i] = 100
                        // credits 200.
                        long Claim = (msg.arg1 == 1) ? th.bonusChips[th.appData.bonusCount] * 2L : th.bonusChips[th.appData.bonusCount];
                        // magicTimerChips sums every claim in memory, alongside the stored chip
                        // balance.
                        th.appData.magicTimerChips += Claim;
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
                        th.appData.bonusCount++;

                        // When the slot after the claimed one passes the last label, it wraps to 0
                        // and every label returns to its "N Chips" text. For example, with four
                        // labels, claiming slot 3 gives 4, which wraps to 0. bonusDurations[0]
                        // then drives the next timer.
                        if (th.appData.bonusCount >= th.collectTexts.length) {
                            th.appData.bonusCount = 0;
                            for (int i = 0; i < th.collectTexts.length; i++) {
                                th.collectTexts[i].setText(th.bonusChips[i] + " Chips");
                            }
                        }

                        if (AppData.isNetworkAvailable(th))
                            ApiCall.syncDataToServer();

                        // The timer starts for the next slot, using the index after any wrap.
                        // bonusDurations must be at least as long as collectTexts.
                        th.startBonusTimer(th.bonusDurations[th.appData.bonusCount]);

                        // The interstitial shows only for a plain claim (arg1 not 1) when no video
                        // reward is pending and remove-ads was not bought. A doubled claim or a
                        // pending video reward clears isVideoRewardPending instead, so a later
                        // plain claim can show an ad again.
                        if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                            if (!PreferenceManager.GetIsPurchaseRemoveADS())
                                GoogleAdsManager.getInstance().ShowInterstitialAd(th);
                        } else {
                            MagicBoxCollector.isVideoRewardPending = false;
                        }

                    } else if (what == 1122) {
                        // 1122 credits the stored video chip amount. For example, 2,000 held plus
                        // 300 video chips stores 2,300, and that total is also the leaderboard
                        // score.
                        try {
                            // The flag is cleared first, so it is reset even when a later step
                            // throws.
                            th.appData.isFromWatchvideoAndarbhar = false;

                            long newChips = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                            PreferenceManager.SetChips(newChips);

                            final LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                            if (leaderboardsClient != null) {
                                String leaderboardId = th.getString(2131952095);
                                try {
                                    // This path uses submitScore and not the immediate variant,
                                    // and its result is not awaited.
                                    leaderboardsClient.submitScore(leaderboardId, newChips);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (AppData.isNetworkAvailable(th)) {
                                ApiCall.syncDataToServer();
                            }

                            // The free-chip popup and the chip text update run last, after the new
                            // total is stored and synced.
                            th.showFreeChipPopup3();
                            th.updateChipsText();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (what == 2022021) {

                        // 2022021 passes two string resources to showRetryDialog. The code itself
                        // is not read again.
                        ApplicationActivity.showRetryDialog(th,
                                th.getResources().getString(2131951630),
                                th.getResources().getString(2131951629));
                    }

                }
                handled = false;
                break;
            }

            // BuyChips closes with a transition on 2009 unless it is already finishing. Any other
            // code is ignored without casting target.
            case 3: {
                if (msg.what == 2009) {
                    final BuyChips th2 = (BuyChips) this.target;
                    if (!th2.isFinishing()) {
                        th2.finish();
                        th2.overridePendingTransition(2130772043, 2130772063);
                    }
                }
                handled = false;
                break;
            }

            case 4: {
                final int what = msg.what;
                // The chat screen. Several codes only close the loader, and the invite banner
                // logic below is repeated on other screens.
                final ChatScreen th = (ChatScreen) this.target;

                // 1060, 2111 and 2005 only close the loader. 2009, further down, closes it and
                // finishes the screen.
                if (what == 1060) {
                    th.appData.closeLoader();
                }
                if (what == 2111) {
                    th.appData.closeLoader();
                }
                if (what == 2005) {
                    th.appData.closeLoader();
                }
                // 1055 shows a join invite. msg.obj is read as JSON text whose data object must
                // hold name, t_id, nid and index. A missing key throws, and the banner stays as it
                // was, with the error logged. Fields read before the missing key keep their new
                // values.
                if (what == 1055) {

                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        JSONObject data = jsonObj.getJSONObject("data");

                        String name = data.getString("name");
                        // The nid stored here is the one the 1072 branch later sends with the
                        // dismiss notification.
                        th.tableId = data.getString("t_id");
                        th.dismissId = data.getString("nid");
                        th.tableCode = data.getString("index");

                        th.quickPanelText.setText(PreferenceManager.GetShortName(name) + " request you to join the table");
                        th.quickPanel.setVisibility(View.VISIBLE);
                        th.quickPanel.startAnimation(th.slideInAnimation);

                        // A new Handler on the current thread posts PlayingUiTask after 7000 ms,
                        // passing this dispatcher and 0 rather than the screen.
                        Handler inviteHideHandler = new Handler();
                        Runnable hideInviteRunnable = new PlayingUiTask(this, 0);
                        inviteHideHandler.postDelayed(hideInviteRunnable, 7000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The dismiss is sent only while the panel is visible, so a second 1072 after the
                // panel is hidden sends nothing.
                if (what == 1072) {
                    if (th.quickPanel.getVisibility() == View.VISIBLE) {
                        SocketEmitter.sendDismissNotification(th.dismissId);
                        th.quickPanel.setVisibility(View.GONE);
                        th.quickPanel.startAnimation(th.slideOutAnimation);
                    }
                }

                if (what == 2009) {

                    try {
                        th.appData.closeLoader();
                        th.finish();
                        th.overridePendingTransition(2130772043, 2130772063);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handled = false;
                break;
            }

            case 5: {
                final int what = msg.what;
                // The daily bonus screen. 1004 reads rewardPending into a local that nothing uses.
                final DailyBonus3 th = (DailyBonus3) this.target;

                // 2054 hides the claim, double-reward and bonus views, then flies chips from the
                // bonus image that was just hidden. The pulse image is hidden only if it still had
                // an animation attached.
                if (what == 2054) {
                    th.claimButton.setVisibility(View.GONE);

                    th.doubleRewardView.setVisibility(View.GONE);

                    th.bonusImage.setVisibility(View.GONE);
                    if (th.pulseImage.getAnimation() != null) {
                        th.pulseImage.clearAnimation();
                        th.pulseImage.setVisibility(View.GONE);
                    }

                    th.flyChipsFrom(th.bonusImage, true);

                } else if (what == 202121) {
                    Handler handler = DailyBonus3.delayHandler;
                    // 202121 only asks the screen to schedule its delayed check.
                    th.scheduleDelayedCheck();

                } else if (what == 1004) {
                    boolean umx = th.rewardPending;
                }

                handled = false;
                break;
            }

            case 6: {
                final int what = msg.what;
                if (what != 5569) {
                    // The Mindi dashboard. 5569 is dropped before the cast, as on the application
                    // screen.
                    final DashboardMindiScreen th2 = (DashboardMindiScreen) this.target;

                    if (what == 1121) {
                        // Same claim flow as the other bonus paths. The label and the timer use
                        // bonusTimes, while the credited amount uses bonusSteps.
                        th2.bonusFrame.setBackground(th2.getResources().getDrawable(2131231761));
                        th2.collectTexts[th2.appData.bonusCount].setText("Collected");
                        th2.bonusTimerTexts[th2.appData.bonusCount].setText("" + DashboardMindiScreen.formatTime(th2.bonusTimes[th2.appData.bonusCount]));
                        long Claim = (msg.arg1 == 1) ? th2.bonusSteps[th2.appData.bonusCount] * 2L : th2.bonusSteps[th2.appData.bonusCount];
                        th2.appData.magicTimerChips += Claim;
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
                        // The chip label is rebuilt from a string resource by replacing "###" with
                        // the formatted balance read back from preferences after the credit.
                        th2.chipsText.setText(th2.getResources().getString(2131951800).replace("###",
                                "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
                        // For example, bonusSteps[i] = 150 credits 300 when arg1 is 1. The next
                        // slot then wraps to 0 after the last label.
                        th2.appData.bonusCount++;
                        if (th2.appData.bonusCount >= th2.collectTexts.length) {
                            th2.appData.bonusCount = 0;
                            for (int i = 0; i < th2.collectTexts.length; i++) {
                                th2.collectTexts[i].setText(th2.bonusSteps[i] + " Chips");
                            }
                        }
                        if (AppData.isNetworkAvailable(th2)) {
                            ApiCall.syncDataToServer();
                        }

                        // The next timer uses bonusTimes at the wrapped index, so bonusTimes must
                        // be at least as long as collectTexts.
                        th2.startBonusTimer(th2.bonusTimes[th2.appData.bonusCount]);

                        if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                            if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                                GoogleAdsManager.getInstance().ShowInterstitialAd(th2);
                            }
                        } else {
                            MagicBoxCollector.isVideoRewardPending = false;
                        }

                    } else if (what == 2022021) {

                        DashboardMindiScreen.showErrorDialog(th2,
                                th2.getResources().getString(2131951630),
                                th2.getResources().getString(2131951629));

                    } else if (what == 1122) {
                        try {
                            // The dashboard's own video flag is cleared before the credit, so a
                            // later failure still leaves it false.
                            th2.appData.isFromWatchvideoMindiDashboard = false;
                            long newChips = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                            PreferenceManager.SetChips(newChips);

                            final LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                            if (leaderboardsClient != null) {
                                String leaderboardId = th2.getString(2131952095);
                                try {
                                    leaderboardsClient.submitScore(leaderboardId, newChips);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (AppData.isNetworkAvailable(th2)) {
                                ApiCall.syncDataToServer();
                            }

                            th2.showFreeChipDialog();
                            th2.updateChipsText();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handled = false;
                break;
            }


            case 7: {
                final int what = msg.what;
                // The online game status screen. It relays several codes to whichever playing
                // screen has a live static handler.
                final GameStatus th = (GameStatus) this.target;

                // 2009 sends a fresh 2009 to each playing screen whose handler exists, then closes
                // this screen. Message.obtain(l) gives the second handler its own copy, because
                // one Message cannot sit in two queues.
                if (what == 2009) {
                    final Message l = new Message();
                    l.what = 2009;
                    if (PlayingOnlineActivity.mainHandler2 != null)
                        PlayingOnlineActivity.mainHandler2.sendMessage(l);
                    if (PlayingOnlineActivity6Player.cardHandler != null)
                        PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(l));
                    th.finish();
                    th.overridePendingTransition(2130772043, 2130772063);

                } else if (what == 1055) {

                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        JSONObject data = jsonObj.getJSONObject("data");

                        String name = data.getString("name");
                        th.shareSubject = data.getString("t_id");
                        th.shareUrl = data.getString("nid");
                        th.shareMessage = data.getString("index");

                        th.popupTitle.setText(PreferenceManager.GetShortName(name) + " request you to join the table");
                        th.popupLayout.setVisibility(View.VISIBLE);
                        th.popupLayout.startAnimation(th.popupInAnimation);

                        // Auto-hide is scheduled only when uiHandler exists. Otherwise the
                        // banner stays until a 1072 arrives.
                        Handler inviteHideHandler = GameStatus.uiHandler;
                        if (inviteHideHandler != null) {
                            Runnable hideInviteRunnable = new PlayingUiTask(this, 5);
                            inviteHideHandler.postDelayed(hideInviteRunnable, 7000);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (what == 1072) {

                    if (th.popupLayout.getVisibility() == View.VISIBLE) {
                        SocketEmitter.sendDismissNotification(th.shareUrl);
                        th.popupLayout.setVisibility(View.GONE);
                        th.popupLayout.startAnimation(th.popupOutAnimation);
                    }
                } else if (what == 1009) {
                    // 1009 sets the waiting flag and relays a WAIT event. Here obj is a JSONObject
                    // and not text, shaped as {"en":"WAIT","data":{"msg":...}}. A JSONException
                    // while building it is logged and nothing is sent.
                    th.isWaiting = true;

                    JSONObject wait = new JSONObject();
                    try {
                        wait.put("msg", " Wait until seats are filled");
                        JSONObject json = new JSONObject();
                        json.put("data", wait);
                        json.put("en", "WAIT");
                        Message msg1 = new Message();
                        msg1.what = 1009;
                        msg1.obj = json;
                        if (PlayingOnlineActivity.mainHandler2 != null)
                            PlayingOnlineActivity.mainHandler2.sendMessage(msg1);
                        if (PlayingOnlineActivity6Player.cardHandler != null)
                            PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(msg1));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (what == 1017) {
                    // 1017 only clears the waiting flag.
                    th.isWaiting = false;
                } else if (what == 1022) {
                    // 1022 closes the screen if needed. It always clears isFromReconnect, even
                    // when the screen was already finishing.
                    if (!th.isFinishing()) {
                        th.finish();
                        th.overridePendingTransition(2130772043, 2130772063);
                    }
                    th.appData.isFromReconnect = false;
                }

                handled = false;
                break;
            }


            case 8: {
                final int what = msg.what;
                // The game winner screen. Image, video, credit and bonus codes form one chain, and
                // 2009 is tested separately after it.
                final GameWinner th = (GameWinner) this.target;

                // 556911 releases the winner bitmap and hides the view.
                if (what == 556911) {
                    th.winnerImage.setImageBitmap(null);
                    th.winnerImage.setVisibility(View.GONE);

                } else if (what == 556875) {
                    // msg.obj must be a String. Any other type throws ClassCastException, which is
                    // not caught here.
                    String result = (String) msg.obj;

                    Handler handler = GameWinner.resultHandler;
                    th.loadWinnerImage(result);

                } else if (what == 1004) {

                    // The video group appears on 1004 only when the result screen allows a video,
                    // while 1006 hides it in every case.
                    if (th.appData.isVideoShowResultScreen) {
                        th.videoGroup.setVisibility(View.VISIBLE);
                    }
                } else if (what == 1006) {
                    th.videoGroup.setVisibility(View.GONE);
                } else if (what == 1003) {

                    try {
                        // 1003 credits the stored video chip amount. A failure in the credit or
                        // the sync is logged, and PlayingUiTask 8 still runs on the UI thread
                        // afterwards.
                        long newChips = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                        PreferenceManager.SetChips(newChips);

                        if (AppData.isNetworkAvailable(th)) {
                            ApiCall.syncDataToServer();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The task is given this dispatcher and 8, not the screen.
                    Runnable runnable = new PlayingUiTask(this, 8);
                    th.runOnUiThread(runnable);

                } else if (what == 1121) {

                    // Same claim flow. The label and timer use bonusDurations, and the credited
                    // amount uses bonusValues.
                    th.collectTexts[th.appData.bonusCount].setText("Collected");
                    th.bonusFrame.setBackground(th.getResources().getDrawable(2131231761));
                    th.timerTexts[th.appData.bonusCount].setText("" + GameWinner.formatTime(th.bonusDurations[th.appData.bonusCount]));
                    long Claim = (msg.arg1 == 1) ? th.bonusValues[th.appData.bonusCount] * 2L : th.bonusValues[th.appData.bonusCount];
                    th.appData.magicTimerChips += Claim;
                    PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
                    // Wrap to slot 0 after the last slot, before bonusDurations is indexed for the
                    // next timer.
                    th.appData.bonusCount++;
                    if (th.appData.bonusCount >= th.collectTexts.length) {
                        th.appData.bonusCount = 0;
                        for (int i = 0; i < th.collectTexts.length; i++) {
                            th.collectTexts[i].setText(th.bonusValues[i] + " Chips");
                        }
                    }


                    if (AppData.isNetworkAvailable(th)) {
                        ApiCall.syncDataToServer();
                    }

                    // The countdown uses bonusDurations at the index after the wrap.
                    th.startBonusCountdown(th.bonusDurations[th.appData.bonusCount]);

                    if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                            GoogleAdsManager.getInstance().ShowInterstitialAd(th);
                        }
                    } else {
                        MagicBoxCollector.isVideoRewardPending = false;
                    }

                }

                // Because this is a separate if, 2009 is the only code in this branch that closes
                // the screen, and it closes only when the screen is not already finishing.
                if (msg.what == 2009) {
                    if (!th.isFinishing()) {
                        th.finish();
                        th.overridePendingTransition(2130772043, 2130772063);
                    }
                }

                handled = false;
                break;
            }

            case 9: {
                final int what = msg.what;
                // The online help screen handles only the invite banner codes.
                final HelpInfoOnline th2 = (HelpInfoOnline) this.target;
                // 1055 follows the same invite rules as the chat screen: the JSON text needs name,
                // t_id, nid and index, and the banner hides after 7000 ms through PlayingUiTask 9.
                if (what == 1055) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        JSONObject data = jsonObj.getJSONObject("data");

                        String name = data.getString("name");
                        th2.strTableId = data.getString("t_id");
                        th2.notificationId = data.getString("nid");
                        th2.tableType = data.getString("index");

                        th2.tvHelpPopupText.setText(PreferenceManager.GetShortName(name) + " request you to join the table");
                        th2.linHelpPopupLayout.setVisibility(View.VISIBLE);
                        th2.linHelpPopupLayout.startAnimation(th2.animSlideInBottom);

                        Handler inviteHideHandler = new Handler();
                        Runnable hideInviteRunnable = new PlayingUiTask(this, 9);
                        inviteHideHandler.postDelayed(hideInviteRunnable, 7000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (what == 1072) {
                    // The dismiss for the stored notificationId is sent only while the banner is
                    // visible.
                    if (th2.linHelpPopupLayout.getVisibility() == View.VISIBLE) {
                        SocketEmitter.sendDismissNotification(th2.notificationId);
                        th2.linHelpPopupLayout.setVisibility(View.GONE);
                        th2.linHelpPopupLayout.startAnimation(th2.animSlideOutBottom);
                    }
                }
                handled = false;
                break;
            }

            case 10:
                // Kinds with longer handling go to private helpers, and each helper returns false.
                return handleMagicBoxMessage(msg);
            case 11:
                return handleNotificationMessage(msg);
            case 12: {
                PlayWithFriends th2 = (PlayWithFriends) this.target;
                // The whole message goes to a PlayWithFriendsResponse run on the screen's UI
                // thread. Nothing in the message is inspected here.
                PlayWithFriendsResponse force = new PlayWithFriendsResponse(this, msg);
                th2.runOnUiThread(force);

                handled = false;
                break;
            }
            case 13:
                return handlePlaying6Message(msg);
            case 14:
                return handlePlayingMessage(msg);
            case 15:
                return handleProfileMessage(msg);
            case 16: {
                // 5001 finishes this screen and, through finishAffinity, the activities below it
                // in the same task.
                if (msg.what == 5001) {
                    final SettingScreen th2 = (SettingScreen) this.target;
                    th2.finish();
                    th2.finishAffinity();
                }
                handled = false;
                break;
            }

            case 17: {
                if (msg.what == 2059) {

                    // 2059 draws a value from 0 to 11.
                    Random random = new Random();
                    int nextInt = random.nextInt(12);

                    Handler ha = new Handler();
                    // The value goes, with 4 and this dispatcher, to a CallbackTask posted 100 ms
                    // later. new Handler() binds to the current thread's Looper, so this code must
                    // run on a thread that has one.
                    Runnable r = new CallbackTask(nextInt, 4, this);
                    ha.postDelayed(r, 100);
                }

                handled = false;
                break;
            }
            case 18:
                return handleTableGiftMessage(msg);
            case 19:
                return handleVipStoreMessage(msg);
            case 20: {
                final int what = msg.what;
                // The win/lost screen. Both of its codes first dismiss whatever dialog AppData
                // tracks for it.
                WinLostScreen winLostScreen = (WinLostScreen) this.target;
                // 4 dismisses the dialog and closes the screen.
                if (what == 4) {
                    AppData.dismissDialog(winLostScreen, null);
                    winLostScreen.finish();
                } else if (what == 23395) {

                    // 23395 replaces the dialog with an alert that asks the player to retry the
                    // reward video.
                    AppData.dismissDialog(winLostScreen, null);

                    winLostScreen.appData.AlertDialog(winLostScreen,
                            false,
                            "Reward Video Fail to Load.\nPlease Try Again.",
                            "Video Reward");

                }
                handled = false;
                break;
            }
            case 21:
                return handleDialogDismissMessage(msg);
            case 22:
                return handleDashboardMessage(msg);
            case 23: {
                // The message is wrapped in a DeferredTask with 27 and false, and that task runs
                // on the WinActivity UI thread.
                DeferredTask force = new DeferredTask(this, 27, msg, false);
                ((WinActivity) this.target).runOnUiThread(force);
                handled = false;
                break;
            }
            case 24:
                return handleKachuPlayingMessage(msg);
            case 25:
                return handleKachuTutorialMessage(msg);
            case 26:
                return handleKachuScorboardMessage(msg);
            case 27:
                return handleScorboardInGameMessage(msg);
            default: {
                if (msg.what == 1121) {
                    // Any kind outside 0 to 27 is treated as a GameStatus_two bonus screen, and it
                    // reacts only to 1121.
                    final GameStatus_two th2 = (GameStatus_two) this.target;

                    th2.bonusCollectTexts[th2.appData.bonusCount].setText("Collected");
                    th2.bonusFrame.setBackground(th2.getResources().getDrawable(2131231761));

                    th2.bonusTimerTexts[th2.appData.bonusCount].setText("" + GameStatus_two.formatTime(th2.bonusDurations[th2.appData.bonusCount]));

                    // Here the label and the timer use bonusDurations, while the credited amount
                    // comes from timerDelays. For example, timerDelays[i] = 250 credits 500 when
                    // arg1 is 1.
                    long Claim = (msg.arg1 == 1) ? th2.timerDelays[th2.appData.bonusCount] * 2L : th2.timerDelays[th2.appData.bonusCount];
                    th2.appData.magicTimerChips += Claim;
                    PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
                    th2.appData.bonusCount++;
                    if (th2.appData.bonusCount >= th2.bonusCollectTexts.length) {
                        th2.appData.bonusCount = 0;
                        for (int i = 0; i < th2.bonusCollectTexts.length; i++) {
                            th2.bonusCollectTexts[i].setText(th2.timerDelays[i] + " Chips");
                        }
                    }


                    if (AppData.isNetworkAvailable(th2)) {
                        ApiCall.syncDataToServer();
                    }


                    // The next timer uses the index after the wrap, so bonusDurations must be at
                    // least as long as bonusCollectTexts.
                    th2.startBonusTimer(th2.bonusDurations[th2.appData.bonusCount]);


                    // This ad rule ignores arg1 and leaves isVideoRewardPending unchanged. The ad
                    // shows whenever remove-ads was not bought and no video reward is pending.
                    if (!PreferenceManager.GetIsPurchaseRemoveADS() && !MagicBoxCollector.isVideoRewardPending) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(th2);
                    }
                }
                handled = false;
                break;
            }
        }
        return handled;
    }

    private boolean handleKachuScorboardMessage(Message msg) {
        // 5680 closes the kachu scoreboard, and any other code is ignored.
        if (msg.what == 5680) {
            ((Scorboard) target).finish();
        }
        return false;
    }


    private boolean handleMagicBoxMessage(Message msg) {
        int what = msg.what;
        // The magic box screen. 1003 runs the chip-flight animation, and 1006 unlocks the buttons
        // that 1003 disabled.
        MagicBoxCollector mb = (MagicBoxCollector) target;

        if (what == 4) {
            mb.finish();

        } else if (what == 1004) {
            // 1004 reveals the group view, and 4 closes the screen.
            mb.group.setVisibility(View.VISIBLE);

        } else if (what == 1003) {
            // 1003 plays the collect sound and makes the box layout and the video text unclickable
            // before the flight starts.
            mb.musicManager.magicCollect();

            mb.magicBoxLayout.setClickable(false);
            mb.watchVideoText.setClickable(false);

            // The start and end points are absolute screen positions. The end point is offset from
            // the coins text by appData.getWidth(20) and getHeight(10).
            int centerX = MagicBoxCollector.getAbsoluteX(mb.magicBoxLayout);
            int centerY = MagicBoxCollector.getAbsoluteY(mb.magicBoxLayout);
            AppData appData = MagicBoxCollector.appData;
            int centerXJ = MagicBoxCollector.getAbsoluteX(mb.coinsText) + appData.getWidth(20);
            int centerYJ = MagicBoxCollector.getAbsoluteY(mb.coinsText) + appData.getHeight(10);

            // start, left edge, right edge, then the chips counter
            Point[] points = new Point[]{
                    new Point(centerX, centerY),
                    new Point(0, centerY),
                    new Point(appData.SWidth, (centerY + centerYJ) / 2),
                    new Point(centerXJ, centerYJ)
            };

            // Fifteen chips each run a 0-to-1 animator for 1000 ms, staggered by 70 ms. Chip 0
            // starts at once and chip 14 at 980 ms, so the flight ends near 1980 ms. boxImages
            // needs at least 15 entries, and each start is posted to that chip's own view.
            for (int i = 0; i < 15; i++) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(1000);
                animator.setStartDelay(i * 70);

                mb.boxImages[i].post(new AnimationStarter(mb, animator, i, points, 1));
            }

            // The three buttons stay disabled until 1006 arrives.
            mb.claimChipsText.setEnabled(false);
            mb.closeButton.setEnabled(false);
            mb.watchVideoText.setEnabled(false);

        } else if (what == 1006) {
            // 1006 restores the enabled state only. magicBoxLayout and watchVideoText keep the
            // non-clickable setting from 1003.
            mb.closeButton.setEnabled(true);
            mb.watchVideoText.setEnabled(true);
            mb.claimChipsText.setEnabled(true);

        }
        return false;
    }

    private boolean handleNotificationMessage(Message msg) {
        int what = msg.what;
        // The notifications screen. Most codes close the loader, 1047 rebuilds the list, and 1018
        // and 1054 relay to a running game.
        Notifications th = (Notifications) this.target;

        // 1027 shows the server's title and message only when err is false. A parse error is
        // logged and no dialog appears.
        if (what == 1027) {
            th.appData.closeLoader();

            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                if (!obj.getBoolean("err")) {
                    String message = obj.getJSONObject("data").getString("msg");
                    String title = obj.getJSONObject("data").getString("title");


                    // Any earlier dialog is dismissed before the new one is built, so only one
                    // stays open.
                    th.dismissCommonDialog();
                    th.commonDialog = new CommonDialog.Builder()
                            .setTitle(title)
                            .setMessage(message)
                            .setNegativeButton("OK", null)
                            .create(th);
                    th.commonDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 1018) {
            // 1018 carries table data as text. While a game is running, the text is relayed to
            // both playing screens and this screen closes. Otherwise the text decides which screen
            // to launch.
            th.appData.closeLoader();

            if (th.isPlaying) {
                Message msg1 = new Message();
                msg1.what = 1018;
                msg1.obj = msg.obj.toString();
                if (PlayingOnlineActivity.mainHandler2 != null)
                    PlayingOnlineActivity.mainHandler2.sendMessage(msg1);
                if (PlayingOnlineActivity6Player.cardHandler != null)
                    PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(msg1));
                th.finish();
                th.overridePendingTransition(2130772043, 2130772063);

            } else {
                // is3Deck on the same text chooses the six-player screen. Either intent carries
                // the raw text as DATA and 0 as TUT, and this screen finishes after the launch.
                if (th.appData.is3Deck(msg.obj.toString())) {
                    Intent intent = new Intent(th, PlayingOnlineActivity6Player.class);
                    intent.putExtra("DATA", msg.obj.toString());
                    intent.putExtra("TUT", 0);
                    th.startActivity(intent);
                    th.overridePendingTransition(2130772012, 2130772043);
                    th.finish();

                } else {

                    Intent intent = new Intent(th, PlayingOnlineActivity.class);
                    intent.putExtra("DATA", msg.obj.toString());
                    intent.putExtra("TUT", 0);
                    th.startActivity(intent);
                    th.overridePendingTransition(2130772012, 2130772043);
                    th.finish();
                }
            }
        } else if (what == 3666) {
            // 3666, 1053, 1060 and 2111 only close the loader.
            th.appData.closeLoader();

        } else if (what == 1053) {
            th.appData.closeLoader();

        } else if (what == 1060) {
            th.appData.closeLoader();

        } else if (what == 2111) {
            th.appData.closeLoader();

        } else if (what == 1047) {
            // 1047 rebuilds the notification list from a data array. An err of true leaves both
            // the list and the adapter as they were.
            th.appData.closeLoader();

            String response = msg.obj.toString();
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (!jsonObj.getBoolean("err")) {
                    JSONArray array = jsonObj.getJSONArray("data");
                    // The list is cleared before parsing, so each reply replaces the earlier
                    // items. An empty array shows the empty text and returns before any new
                    // adapter is set.
                    th.notifications.clear();
                    if (array.length() == 0) {
                        th.emptyText.setVisibility(View.VISIBLE);
                        return false;
                    }

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Each entry is sorted by its mt field, and an unknown mt adds nothing. A
                        // missing key in a known type throws and ends the loop. The items so far
                        // stay in notifications, the empty text is shown, and no adapter is set.
                        String mt = object.getString("mt");

                        HashMap<String, String> listItems = new HashMap<>();

                        // Table invites are the only rows that carry boot value, index, deck and
                        // mode from the entry.
                        if (mt.equals("table")) {
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("id"));
                            listItems.put(th.appData.TABLE_ID, object.getString("t_id"));
                            listItems.put(th.appData.NAME, object.getString("name"));
                            listItems.put(th.appData.BOOT_VALUE, object.getString("bv"));
                            listItems.put(th.appData.TYPE, object.getString("type"));
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, "");
                            listItems.put(th.appData.INDEX, object.getString("index"));
                            listItems.put(th.appData.DECK, object.getString("deck"));
                            listItems.put(th.appData.MODE, object.getString("mode"));

                            th.notifications.add(listItems);
                        } else if (mt.equals("chat")) {
                            // Chat rows take the sender from s_id and s_name and keep the message
                            // text.
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("s_id"));
                            listItems.put(th.appData.TABLE_ID, "");
                            listItems.put(th.appData.NAME, object.getString("s_name"));
                            listItems.put(th.appData.BOOT_VALUE, "");
                            listItems.put(th.appData.TYPE, object.getString("type"));
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, object.getString("msg"));

                            th.notifications.add(listItems);
                        } else if (mt.equals("buddy")) {
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("id"));
                            listItems.put(th.appData.TABLE_ID, "");
                            listItems.put(th.appData.NAME, object.getString("name"));
                            listItems.put(th.appData.BOOT_VALUE, "");
                            listItems.put(th.appData.TYPE, "");
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, "");

                            th.notifications.add(listItems);
                        } else if (mt.equals("chips")) {
                            // Chips rows and invitefriendrecieve rows put the uc value under the
                            // BOOT_VALUE key.
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("id"));
                            listItems.put(th.appData.TABLE_ID, "");
                            listItems.put(th.appData.NAME, object.getString("name"));
                            listItems.put(th.appData.BOOT_VALUE, object.getString("uc"));
                            listItems.put(th.appData.TYPE, "");
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, "");

                            th.notifications.add(listItems);
                        } else if (mt.equals("invitefriendrecieve")) {
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("id"));
                            listItems.put(th.appData.TABLE_ID, "");
                            listItems.put(th.appData.NAME, object.getString("name"));
                            listItems.put(th.appData.BOOT_VALUE, object.getString("uc"));
                            listItems.put(th.appData.TYPE, "");
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, "");

                            th.notifications.add(listItems);
                        } else if (mt.equals("reject")) {
                            // Reject rows set six keys and leave out TABLE_ID, BOOT_VALUE and
                            // TYPE, which the other non-table rows fill with values or empty
                            // strings.
                            listItems.put(th.appData.NOTI_MT, mt);
                            listItems.put(th.appData.ID, object.getString("id"));
                            listItems.put(th.appData.NAME, object.getString("name"));
                            listItems.put(th.appData.IMAGE, object.getString("pp"));
                            listItems.put(th.appData.NOTI_ID, object.getString("nid"));
                            listItems.put(th.appData.MESSAGE, object.getString("msg"));

                            th.notifications.add(listItems);
                        }
                    }

                    // A new adapter in mode 4 is set on each successful, non-empty reply.
                    MultiViewAdapter adapter = new MultiViewAdapter(th, th.notifications, 4);
                    th.notificationList.setAdapter(adapter);
                }
            } catch (Exception e) {
                th.emptyText.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        } else if (what == 2005) {
            th.appData.closeLoader();

        } else if (what == 1054) {
            th.appData.closeLoader();

            // 1054 is relayed as 2006 with the original code in arg1, and only while a game is
            // running.
            if (th.isPlaying) {
                Message msg1 = new Message();
                msg1.what = 2006;
                msg1.arg1 = 1054;
                if (PlayingOnlineActivity.mainHandler2 != null)
                    PlayingOnlineActivity.mainHandler2.sendMessage(msg1);
                if (PlayingOnlineActivity6Player.cardHandler != null)
                    PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(msg1));
            }
        } else if (what == 2009) {
            // 2009 closes the loader, then finishes the screen with a transition.
            th.appData.closeLoader();
            th.finish();
            th.overridePendingTransition(2130772043, 2130772063);
        }
        return false;
    }

    private boolean handlePlaying6Message(Message msg) {
        // Each message is logged with its code added to a fixed prefix before any handling.
        StringBuilder builder = new StringBuilder("CONTINUE !!!!! Playing6 1234500000000      ");
        ActivityUtils.appendAndLogNumber(msg.what, builder);
        Playing6player th = (Playing6player) this.target;

        if (msg.what == 9965) {

            // 9965 refreshes the chips label from the stored balance.
            th.chipsLabel.setText(th.getResources().getString(2131951800).replace("###",
                    "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
        }

        // 1103 drops any wait dialog, resets the board and posts PlayingUiTask 13 on a new Handler
        // after 1750 ms.
        if (msg.what == 1103) {

            if (th.waitDialog != null) {
                if (th.waitDialog.isShowing()) {
                    th.waitDialog.dismiss();
                }
                th.waitDialog = null;
            }
            th.resetBoard();

            (new Handler()).postDelayed(new PlayingUiTask(this, 13), 1750);
        }
        // The card-clear codes are plain ifs, so they run before the chain below and apart from
        // it. 556911 clears both side images, 5570 the left one and 5571 the right one.
        if (msg.what == 556911) {
            th.leftCardImage.setImageBitmap(null);
            th.rightCardImage.setImageBitmap(null);
            th.leftCardImage.setVisibility(View.GONE);
            th.rightCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 5570) {

            th.leftCardImage.setImageBitmap(null);
            th.leftCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 5571) {

            th.rightCardImage.setImageBitmap(null);
            th.rightCardImage.setVisibility(View.GONE);
        }
        // 556521 and 5566222 pass String obj to the card animation with flag 1 or 0.
        if (msg.what == 556521) {
            Playing6player.playCardAnimation(th,
                    (String) msg.obj,
                    1);

        } else if (msg.what == 5566222) {
            Playing6player.playCardAnimation(th,
                    (String) msg.obj,
                    0);
        }
        // 1017 moves the table on to the next game, first adjusting the bot-change counter, then
        // resetting the board.
        if (msg.what == 1017) {
            Logger.Print("CONTINUE !!!!! Playing6 ");
            Logger.Print("TUTORIAL CONTINUE !!!!! Playing ");
            th.isWaiting = false;
            th.waitTicks = 0;

            // The game counter rises by one. When it reaches the stored bot-change count exactly,
            // it resets to 0 and a new threshold is drawn.
            PreferenceManager.setplaygamecount(PreferenceManager.getplaygamecount() + 1);
            PreferenceManager.GetBotchangecount();
            PreferenceManager.getplaygamecount();

            if (PreferenceManager.getplaygamecount() == PreferenceManager.GetBotchangecount()) {
                PreferenceManager.setplaygamecount(0);

                Random random = new Random();
                // vipIndex falls in 1..length, and the loop stops at index vipIndex - 1, so the
                // new threshold is vip_value[vipIndex - 1]. For example, vipIndex 3 stores
                // vip_value[2].
                th.vipIndex = random.nextInt(th.appData.vip_value.length) + 1;

                for (int i = 0; i <= (th.appData.vip_value.length); i++) {
                    if (i == (th.vipIndex - 1)) {

                        PreferenceManager.SetBotchangecount(th.appData.vip_value[i]);
                        break;
                    }
                }
                Random random_ = new Random();
                // result, from 1 to 4, is how many leading slots of tableused are raised.
                int result = random_.nextInt(4) + 1;

                // tableused is seeded with 0 to 5 when it is null or empty, and reseeded once its
                // largest value reaches 27. Otherwise the first result slots take the next values
                // above the current maximum. For example, [0,1,2,3,4,5] with result 3 becomes
                // [6,7,8,3,4,5], and a later result of 2 gives [9,10,8,3,4,5]. refreshTable runs
                // in every case.
                if (th.appData.tableused == null) {
                    th.appData.tableused = new ArrayList<>();
                    th.appData.tableused.add(0);
                    th.appData.tableused.add(1);
                    th.appData.tableused.add(2);
                    th.appData.tableused.add(3);
                    th.appData.tableused.add(4);
                    th.appData.tableused.add(5);
                    th.refreshTable();

                } else if (th.appData.tableused.isEmpty()) {

                    th.appData.tableused.add(0);
                    th.appData.tableused.add(1);
                    th.appData.tableused.add(2);
                    th.appData.tableused.add(3);
                    th.appData.tableused.add(4);
                    th.appData.tableused.add(5);
                    th.refreshTable();
                } else {
                    int nowvalue = Collections.max(th.appData.tableused);

                    if (nowvalue >= 27) {
                        th.appData.tableused.clear();
                        th.appData.tableused.add(0);
                        th.appData.tableused.add(1);
                        th.appData.tableused.add(2);
                        th.appData.tableused.add(3);
                        th.appData.tableused.add(4);
                        th.appData.tableused.add(5);
                        th.refreshTable();

                    } else {
                        for (int i = 0; i < result; i++) {
                            th.appData.tableused.set(i, nowvalue + 1);
                            nowvalue++;
                        }
                        th.refreshTable();
                    }
                }


            }

            try {
                // The reset zeroes six seat scores and the bid count, sets stage 5, shows all six
                // seats, then calls startGame(false). An exception stops the reset at that step
                // and is only logged.
                th.isPlaying = false;
                Logger.Print("CONTINUE !!!!! Playing6 try ");
                th.cardsLayout.setVisibility(View.INVISIBLE);
                th.scoreA = 0;
                th.scoreB = 0;
                th.scoreC = 0;
                th.scoreD = 0;
                th.scoreE = 0;
                th.scoreF = 0;
                th.bidCount = 0;
                th.setTurnActive(false);
                th.updateHand(false, false);
                th.stage = 5;
                th.timerLayout.setVisibility(View.INVISIBLE);
                th.seatViewA.setVisibility(View.VISIBLE);
                th.seatViewB.setVisibility(View.VISIBLE);
                th.seatViewC.setVisibility(View.VISIBLE);
                th.seatViewE.setVisibility(View.VISIBLE);
                th.seatViewD.setVisibility(View.VISIBLE);
                th.seatViewF.setVisibility(View.VISIBLE);
                th.resetBoard();
                Playing6player.startGame(th, false);

                // A running bonus timer resumes from BonusmilliLeft. Otherwise the next bonus is
                // started.
                if (th.appData.isBonusTimerStart)
                    th.startBonusTimer(th.appData.BonusmilliLeft);
                else th.startNextBonus();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msg.what == 1083) {
            Handler handler = Playing6player.handler;
            // 1083 only redraws the timer display.
            th.updateTimerDisplay();
        } else if (msg.what == 1013) {
            // 1013 and 1008 both show the board and action views and mark a round. They then pass
            // the text to different parsers.
            th.boardLayout.setVisibility(View.VISIBLE);
            th.actionLayout.setVisibility(View.VISIBLE);
            th.hasRound = true;
            th.applyGameState(msg.obj.toString());

        } else if (msg.what == 1008) {
            th.boardLayout.setVisibility(View.VISIBLE);
            th.actionLayout.setVisibility(View.VISIBLE);
            th.hasRound = true;
            th.applyTableData(msg.obj.toString());

        } else if (msg.what == 1007) {
            String data2 = msg.obj.toString();

            Handler handler = Playing6player.handler;
            th.handleChatMessage(data2);

        } else if (msg.what == 1020) {
            String data2 = msg.obj.toString();

            Handler handler = Playing6player.handler;
            th.showResult(data2);

        } else if (msg.what == 1062) {

            // 1062 moves to the result screen. The open dialog is dismissed, GameWinner starts
            // with Tutorial set to true, and the board is reset before this screen finishes.
            if (th.dialog != null && th.dialog.isShowing())
                AppData.dismissDialog(th, th.dialog);
            Intent intent = new Intent(th, GameWinner.class);
            intent.putExtra("Tutorial", true);
            th.startActivity(intent);
            th.overridePendingTransition(2130772012, 2130772043);
            Handler handler = Playing6player.handler;
            th.resetBoard();
            th.finish();

        } else if (msg.what == 1016) {

            try {
                // 1016 deals a hand from data.card. The seat images are dimmed and the turn is
                // cleared before the JSON is read.
                for (ImageView imageView : th.seatImages)
                    imageView.setColorFilter(th.dimColor);

                th.setTurnActive(false);
                JSONObject dataJson = new JSONObject(msg.obj.toString());
                JSONObject data = dataJson.getJSONObject("data");

                JSONArray array = data.getJSONArray("card");
                th.handModel.cards.clear();
                for (int i = 0; i < array.length(); i++) {
                    String card = array.getString(i);
                    th.handModel.cards.add(card);
                }

                th.hasRound = true;
                th.isDealing = false;

                if (th.cardImageView.getAnimation() != null) {
                    th.cardImageView.clearAnimation();
                }
                if (th.cardImageView2.getAnimation() != null) {
                    th.cardImageView2.clearAnimation();
                }
                // A 12-card hand gets a "U-0-0" entry to make 13, and other sizes are left as they
                // are. For example, 12 dealt cards become 13 entries.
                if (th.handModel.cards.size() == 12) {
                    th.handModel.cards.add("U-0-0");
                }

                th.clearCards();
                th.cardImageView.setVisibility(View.GONE);
                th.cardImageView3.setVisibility(View.GONE);
                th.cardImageView2.setVisibility(View.GONE);

                // getInt throws when "lannetra" is missing. The hand has already been replaced by
                // then, and the rest of the step is skipped.
                int isHukum = data.getInt("lannetra");
                th.optionsLayout.setVisibility(View.GONE);

                // lannetra 1 opens the hidden-card step, with the prompt shown and the hand drawn
                // with its second flag true. Any other value draws the hand plainly.
                if (isHukum == 1) {
                    th.isLannetra = true;
                    th.lannetraActive = false;

                    th.lannetraLayout.setVisibility(View.VISIBLE);
                    th.lannetraHint.setVisibility(View.GONE);
                    th.lannetraLayout.setBackgroundResource(2131232257);
                    th.lannetraText.setText(th.getString(2131952604));
                    th.updateHand(true, true);

                } else {
                    th.isLannetra = false;
                    th.updateHand(true, false);
                }

                th.boardLayout.setVisibility(View.VISIBLE);
                th.actionLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msg.what == 2010) {
            // 2010 leaves the game. The dashboard is sent 3088 if its handler exists, then this
            // screen closes.
            Logger.Print("EXIT !!!!! " + "HANDLER " + " playing 6");
            th.isPlaying = false;
            if (DashBoard_Screen.handler != null) {
                Handler handler = DashBoard_Screen.handler;
                handler.sendEmptyMessage(3088);
            }
            th.finish();
            th.overridePendingTransition(2130772043, 2130772063);

        } else if (msg.what == 1121) {

            // In this bonus path, the amount label and the next timer use bonusChips, while the
            // credited amount and the reset labels come from bonusDurations. For example,
            // bonusDurations[i] = 100 with arg1 1 credits 200.
            th.bonusTexts[th.appData.bonusCount].setText(th.getString(2131951858));
            th.collectButton.setBackground(th.getResources().getDrawable(2131231761));
            th.bonusAmounts[th.appData.bonusCount].setText("" + Playing6player.formatAmount(th.bonusChips[th.appData.bonusCount]));
            long Claim = (msg.arg1 == 1) ? th.bonusDurations[th.appData.bonusCount] * 2L : th.bonusDurations[th.appData.bonusCount];

            th.appData.magicTimerChips += Claim;

            PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);

            if (AppData.isNetworkAvailable(th)) {
                ApiCall.syncDataToServer();
            }


            th.chipsLabel.setText(th.getResources().getString(2131951800).replace("###",
                    "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
            // The index is pre-incremented and wraps to 0 past the last label, before bonusChips
            // is indexed for the timer.
            if (++th.appData.bonusCount >= th.bonusTexts.length) {
                th.appData.bonusCount = 0;
                for (int i = 0; i < th.bonusTexts.length; i++) {
                    th.bonusTexts[i].setText(th.bonusDurations[i] + " Chips");
                }
            }

            th.startBonusTimer(th.bonusChips[th.appData.bonusCount]);

            if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS()) {

                    GoogleAdsManager.getInstance().ShowInterstitialAd(th);
                }
            } else {
                MagicBoxCollector.isVideoRewardPending = false;
            }
        }

        return false;
    }

    private boolean handlePlayingMessage(Message msg) {
        StringBuilder builder = new StringBuilder("TUTORIAL CONTINUE !!!!! Playing 1234500000000      ");
        // Each message is logged with its code before any handling.
        ActivityUtils.appendAndLogNumber(msg.what, builder);
        final PlayingActivity activity = (PlayingActivity) this.target;

        if (msg.what == 9965) {

            activity.chipsText.setText(activity.getResources().getString(com.welritia.mindioffline.R.string.chips_label).replace("###",
                    "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
        }

        // 1103 drops any wait dialog and turns loading on.
        if (msg.what == 1103) {

            if (activity.waitDialog != null) {
                if (activity.waitDialog.isShowing()) {
                    activity.waitDialog.dismiss();
                }
                activity.waitDialog = null;
            }
            activity.setLoading(true);

            // PlayingTask 6 is posted after 1750 ms only when the static handler is set, and with
            // no handler nothing is posted.
            Handler uiHandler = PlayingActivity.handler;
            if (uiHandler != null)
                uiHandler.postDelayed(new PlayingTask(this, 6), 1750);
        }
        if (msg.what == 556911) {
            activity.leftCardImage.setImageBitmap(null);
            activity.rightCardImage.setImageBitmap(null);
            activity.leftCardImage.setVisibility(View.GONE);
            activity.rightCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 556911) {
            activity.leftCardImage.setImageBitmap(null);
            activity.rightCardImage.setImageBitmap(null);
            activity.leftCardImage.setVisibility(View.GONE);
            activity.rightCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 5570) {

            activity.leftCardImage.setImageBitmap(null);
            activity.leftCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 5571) {

            activity.rightCardImage.setImageBitmap(null);
            activity.rightCardImage.setVisibility(View.GONE);
        }
        if (msg.what == 556521) {

            // Card animations are skipped while isDisabled is set.
            if (!activity.isDisabled) {

                activity.playCardAnimation(1, (String) msg.obj);
            }
        } else if (msg.what == 5566222) {

            if (!activity.isDisabled) {

                activity.playCardAnimation(0, (String) msg.obj);
            }
        } else if (msg.what == 1017) {
            // isDisabled also skips the waiting reset and the bot-change counter. The reset in the
            // try below runs either way.
            if (!activity.isDisabled) {
                activity.isWaiting = false;
                activity.roundCount = 0;
                PreferenceManager.setplaygamecount(PreferenceManager.getplaygamecount() + 1);

                if (PreferenceManager.getplaygamecount() == PreferenceManager.GetBotchangecount()) {
                    PreferenceManager.setplaygamecount(0);

                    Random random = new Random();
                    // As on the six-player screen, the new threshold is vip_value[vipIndex - 1].
                    activity.vipIndex = random.nextInt(activity.appData.vip_value.length) + 1;

                    for (int i = 0; i <= (activity.appData.vip_value.length); i++) {
                        if (i == (activity.vipIndex - 1)) {

                            PreferenceManager.SetBotchangecount(activity.appData.vip_value[i]);
                            break;
                        }
                    }
                    Random random_ = new Random();
                    // Here result is 1 or 2, so at most two slots are raised.
                    int result = random_.nextInt(2) + 1;

                    // The tableused rule matches the six-player screen. startNextRound runs after
                    // a reseed from empty or from past 27, and after raising slots. Creating the
                    // list from null calls nothing.
                    if (activity.appData.tableused == null) {
                        activity.appData.tableused = new ArrayList<>();
                        activity.appData.tableused.add(0);
                        activity.appData.tableused.add(1);
                        activity.appData.tableused.add(2);
                        activity.appData.tableused.add(3);
                        activity.appData.tableused.add(4);
                        activity.appData.tableused.add(5);

                    } else if (activity.appData.tableused.isEmpty()) {

                        activity.appData.tableused.add(0);
                        activity.appData.tableused.add(1);
                        activity.appData.tableused.add(2);
                        activity.appData.tableused.add(3);
                        activity.appData.tableused.add(4);
                        activity.appData.tableused.add(5);
                        activity.startNextRound();
                    } else {
                        int nowvalue = Collections.max(activity.appData.tableused);

                        if (nowvalue >= 27) {
                            activity.appData.tableused.clear();
                            activity.appData.tableused.add(0);
                            activity.appData.tableused.add(1);
                            activity.appData.tableused.add(2);
                            activity.appData.tableused.add(3);
                            activity.appData.tableused.add(4);
                            activity.appData.tableused.add(5);
                            activity.startNextRound();

                        } else {
                            for (int i = 0; i < result; i++) {
                                activity.appData.tableused.set(i, nowvalue + 1);
                                nowvalue++;
                            }
                            activity.startNextRound();
                        }
                    }
                }
            }
            // The reset for the next game zeroes four scores and the bid count and hides the turn
            // and hand before the JSON is read.
            try {
                Logger.Print("TUTORIAL CONTINUE !!!!! Playing try ");
                activity.isGameActive = false;
                activity.cardsLayout.setVisibility(View.INVISIBLE);
                activity.scoreOne = 0;
                activity.scoreTwo = 0;
                activity.scoreThree = 0;
                activity.scoreFour = 0;
                activity.bidCount = 0;

                Logger.Print("CONTINUE !!!!! Playing try  111 ");
                activity.setTurnVisible(false);

                activity.updateHand(false, false);


                Logger.Print("CONTINUE !!!!! Playing try  222 ");
                // The text must parse as JSON with a data object. Otherwise the try ends here: the
                // scores and hand are already reset, but stage, seats, loading, startGame and the
                // bonus timer are skipped. The parsed value is not kept.
                new JSONObject(msg.obj.toString()).getJSONObject("data");
                activity.stage = 5;

                activity.timerLayout.setVisibility(View.INVISIBLE);
                activity.seatViewA.setVisibility(View.VISIBLE);
                activity.seatViewB.setVisibility(View.VISIBLE);
                activity.seatViewC.setVisibility(View.VISIBLE);
                activity.seatViewD.setVisibility(View.VISIBLE);

                Logger.Print("CONTINUE !!!!! Playing try 333 ");
                activity.setLoading(false);
                Logger.Print(" GAME_START ::::::::::::: ");
                PlayingActivity.startGame(activity, false);

                Logger.Print("CONTINUE !!!!! Playing try 444 ");
                // Each 1017 that reaches this point adds one to the stored launch count.
                PreferenceManager.setTotalLaunchCount(PreferenceManager.getTotalLaunchCount() + 1);

                // The bonus timer is resumed or restarted only when the screen is not disabled.
                if (!activity.isDisabled) {
                    if (activity.appData.isBonusTimerStart)
                        activity.startBonusTimer(activity.appData.BonusmilliLeft);
                    else activity.startNextBonus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msg.what == 1013) {
            activity.boardLayout.setVisibility(View.VISIBLE);
            activity.actionLayout.setVisibility(View.VISIBLE);
            activity.hasCards = true;
            activity.applyGameState(msg.obj.toString());

        } else if (msg.what == 1008) {
            activity.boardLayout.setVisibility(View.VISIBLE);
            activity.actionLayout.setVisibility(View.VISIBLE);
            activity.hasCards = true;
            activity.handleUserUpdate(msg.obj.toString());

        } else if (msg.what == 1007) {
            String data2 = msg.obj.toString();

            Handler handler = PlayingActivity.handler;
            activity.handleChatMessage(data2);

        } else if (msg.what == 1020) {
            String data2 = msg.obj.toString();

            Handler handler = PlayingActivity.handler;
            activity.handleMoveMessage(data2);

        } else if (msg.what == 1062) {

            // Here loading is turned off and the screen finishes before the static resetBoard and
            // resetScreen run.
            if (activity.dialog != null && activity.dialog.isShowing())
                AppData.dismissDialog(activity, activity.dialog);
            Intent intent = new Intent(activity, GameWinner.class);
            intent.putExtra("Tutorial", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772012, 2130772043);
            Handler handler = PlayingActivity.handler;
            activity.setLoading(false);
            activity.finish();
            PlayingActivity.resetBoard();
            activity.resetScreen();


        } else if (msg.what == 1016) {
            // 1016 deals a hand from data.card, as on the six-player screen, and logs the raw text
            // first.
            Logger.Print("in playing screen " + msg.obj.toString());

            try {


                for (ImageView imageView : activity.seatImages)
                    imageView.setColorFilter(activity.dimColor);

                activity.setTurnVisible(false);
                JSONObject dataJson = new JSONObject(msg.obj.toString());
                JSONObject data = dataJson.getJSONObject("data");

                JSONArray array = data.getJSONArray("card");


                activity.gameState.cards.clear();
                for (int i = 0; i < array.length(); i++) {
                    String card = array.getString(i);
                    activity.gameState.cards.add(card);
                }

                activity.hasCards = true;
                activity.isLannetra = false;

                if (activity.cardView1.getAnimation() != null) {
                    activity.cardView1.clearAnimation();
                }
                if (activity.cardView2.getAnimation() != null) {
                    activity.cardView2.clearAnimation();
                }
                // As on the six-player screen, a 12-card hand is padded to 13 with "U-0-0".
                if (activity.gameState.cards.size() == 12) {
                    activity.gameState.cards.add("U-0-0");
                }

                activity.resetRound();
                activity.cardView1.setVisibility(View.GONE);
                activity.cardView3.setVisibility(View.GONE);
                activity.cardView2.setVisibility(View.GONE);

                // A missing lannetra key throws here. The new hand stays loaded, and the lannetra
                // state and board views are not updated.
                int isHukum = data.getInt("lannetra");


                // updateLannetraState runs before the branch. The lannetra prompt is set up only while
                // uiHandler exists.
                activity.updateLannetraState();
                if (isHukum == 1) {
                    if (PlayingActivity.handler != null) {
                        activity.lannetraActive = true;
                        activity.lannetraStarted = false;


                        activity.lannetraLayout.setVisibility(View.VISIBLE);
                        activity.lannetraHint.setVisibility(View.GONE);
                        activity.lannetraLayout.setBackgroundResource(2131232257);
                        activity.lannetraText.setText("You have to hide one card as Supreme/Hukum color. Double tap on any card to hide.");
                        activity.showLannetraDialog();
                        activity.updateHand(true, true);
                    }
                } else {
                    activity.lannetraActive = false;
                    activity.updateHand(true, false);
                }

                activity.boardLayout.setVisibility(View.VISIBLE);
                activity.actionLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2010) {
            // 2010 resets the board and the screen, then notifies the dashboard with 3088 before
            // closing.
            Logger.Print("CLOSE_PLAYING come");

            activity.isGameActive = false;
            PlayingActivity.resetBoard();
            activity.resetScreen();

            if (DashBoard_Screen.handler != null) {
                Handler handler = DashBoard_Screen.handler;
                handler.sendEmptyMessage(3088);
            }
            activity.finish();
            activity.overridePendingTransition(2130772043, 2130772063);

        } else if (msg.what == 1121) {

            // The amount label and the next timer use bonusChips, and the credited amount and the
            // reset labels use bonusDurations.
            activity.bonusTexts[activity.appData.bonusCount].setText("Collected");
            activity.collectButton.setBackground(activity.getResources().getDrawable(2131231761));
            activity.bonusAmounts[activity.appData.bonusCount].setText("" + PlayingActivity.formatAmount(activity.bonusChips[activity.appData.bonusCount]));
            long Claim = (msg.arg1 == 1) ? activity.bonusDurations[activity.appData.bonusCount] * 2L : activity.bonusDurations[activity.appData.bonusCount];
            activity.appData.magicTimerChips += Claim;

            PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);

            // The leaderboard receives the stored balance read after the credit. A submit failure
            // is only logged.
            final LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
            if (leaderboardsClient != null) {
                String leaderboardId = activity.getString(2131952095);
                long score = PreferenceManager.GetChips();
                try {
                    leaderboardsClient.submitScoreImmediate(leaderboardId, score);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            activity.chipsText.setText(activity.getResources().getString(com.welritia.mindioffline.R.string.chips_label).replace("###",
                    "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
            if (++activity.appData.bonusCount >= activity.bonusTexts.length) {
                activity.appData.bonusCount = 0;
                for (int i = 0; i < activity.bonusTexts.length; i++) {
                    activity.bonusTexts[i].setText(activity.bonusDurations[i] + " Chips");
                }
            }
            if (AppData.isNetworkAvailable(activity)) {
                ApiCall.syncDataToServer();
            }

            activity.startBonusTimer(activity.bonusChips[activity.appData.bonusCount]);
            if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS()) {

                    GoogleAdsManager.getInstance().ShowInterstitialAd(activity);
                }
            } else {
                MagicBoxCollector.isVideoRewardPending = false;
            }
        }
        return false;
    }

    private boolean handleProfileMessage(Message msg) {
        // The profile screen. 9965, 1103 and 10 are tested with separate ifs.
        final ProfileScreen th = (ProfileScreen) this.target;

        // 9965 redraws the chips text from the stored balance in the number format kept in
        // preferences.
        if (msg.what == 9965) {

            th.chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));

        }

        if (msg.what == 1103) {
            // reset the profile picture to the first default avatar
            ArrayList<Integer> avatars = new ArrayList<>();
            avatars.add(2131231445);
            avatars.add(2131231544);
            avatars.add(2131231555);
            avatars.add(2131231556);
            avatars.add(2131231557);
            avatars.add(2131231558);
            avatars.add(2131231559);
            avatars.add(2131231560);
            avatars.add(2131231561);
            avatars.add(2131231534);
            avatars.add(2131231535);
            avatars.add(2131231536);
            avatars.add(2131231537);
            avatars.add(2131231538);
            avatars.add(2131231539);
            avatars.add(2131231540);
            avatars.add(2131231541);
            avatars.add(2131231542);
            avatars.add(2131231543);
            avatars.add(2131231545);
            avatars.add(2131231546);
            avatars.add(2131231547);
            avatars.add(2131231548);
            avatars.add(2131231549);
            avatars.add(2131231550);
            avatars.add(2131231551);
            avatars.add(2131231552);
            avatars.add(2131231553);
            avatars.add(2131231554);

            // The avatar selection flags are cleared only when a picture string was stored before.
            if (!PreferenceManager.GetUserPicture().equals("")) {
                for (int i = 0; i < th.items.size(); i++)
                    th.items.set(i, false);
            }
            th.avatarImage.setImageResource(avatars.get(0));
            PreferenceManager.SetUserPicture(String.valueOf(BitmapFactory.decodeResource(th.getResources(),
                    avatars.get(0))));
            // Preferences are pointed at avatar index 0. Any VIP store avatar is cleared with -1
            // and an empty name, and the dashboard's avatarLoaded flag is set.
            PreferenceManager.setProfile_pic(avatars.get(0));
            PreferenceManager.SetAvatarSelectedIndex(0);
            PreferenceManager.setVipStoreAvatarDate(-1L);
            PreferenceManager.setVipStoreAvatar("");
            DashBoard_Screen.avatarLoaded = true;
            try {
                // A 10 with arg1 0 goes to ProfileScreen.uiHandler when it exists. Any exception
                // from the send is logged.
                if (ProfileScreen.uiHandler != null) {
                    Message message = new Message();
                    message.what = 10;
                    message.arg1 = 0;
                    ProfileScreen.uiHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (msg.what == 10) {
            // 10 clears the first ten flags and marks position. items must hold at least ten
            // entries, and position must lie inside the list.
            final int position = msg.arg1;

            for (int j = 0; j < 10; j++)
                th.items.set(j, false);

            th.items.set(position, true);
            // always ends in a NullPointerException
            throw null;
        }
        return false;

    }

    private boolean handleTableGiftMessage(Message msg) {

        final int what = msg.what;
        // The table gift screen. It loads the gift catalogue, handles the invite banner and closes
        // on 2009.
        final TableGift th = (TableGift) this.target;

        // 1033 closes the loader and parses the catalogue. SocketConnection is set true after the
        // try, so it is set even when parsing fails.
        if (what == 1033) {
            th.appData.closeLoader();
            String response = msg.obj.toString();

            try {
                JSONObject jsonObj = new JSONObject(response);
                if (!jsonObj.getBoolean("err")) {

                    JSONArray gifts = jsonObj.getJSONArray("data");

                    for (int i = 0; i < gifts.length(); i++) {
                        String type = gifts.getJSONObject(i).getString("CategoryName");
                        JSONArray gifts_data = gifts.getJSONObject(i).getJSONArray("Gifts");
                        for (int j = 0; j < gifts_data.length(); j++) {
                            JSONObject object = gifts_data.getJSONObject(j);

                            HashMap<String, String> listItems = new HashMap<>();

                            // Each gift becomes a map of id, image and price under AppData keys.
                            // The lists are appended to without clearing, so a repeated 1033 adds
                            // the same gifts again.
                            listItems.put(th.appData.ID, object.getString("GiftId"));
                            listItems.put(th.appData.IMAGE, object.getString("GiftImage"));
                            listItems.put(th.appData.PRICE, object.getString("GiftPrice"));

                            // Categories map to fixed lists, and unknown names are dropped. Only
                            // "GIF" items go into arr2, which feeds the grid.
                            if (type.equals("Animal"))
                                th.arr1.add(listItems);
                            else if (type.equals("Car"))
                                th.arr3.add(listItems);
                            else if (type.equals("Christmas"))
                                th.arr4.add(listItems);
                            else if (type.equals("Drink"))
                                th.arr5.add(listItems);
                            else if (type.equals("GIF"))
                                th.arr2.add(listItems);
                        }
                    }


                    // Selected parallels arr2. The first gift starts selected. An empty
                    // arr2 throws at get(0), and the error is only logged.
                    th.Selected = new boolean[th.arr2.size()];

                    th.selectedGiftId = (String) ((HashMap) th.arr2.get(0)).get(th.appData.ID);

                    th.Selected[0] = true;
                    // The grid gets a mode-5 adapter on arr2. The second tab text turns white, and
                    // the first gift's price is shown.
                    MultiViewAdapter categoryAdapter = new MultiViewAdapter(th, th.arr2, 5);
                    th.gird.setAdapter(categoryAdapter);
                    th.tab2.setTextColor(Color.parseColor("#FFFFFF"));
                    th.showPrice((String) ((HashMap) th.arr2.get(0)).get(th.appData.PRICE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            th.SocketConnection = true;
        } else if (what == 1034) {
            // 1034 closes this screen and opens PlayingActivity.
            Logger.Print("WWWWW : SEND_GIFT response ");
            th.finish();
            th.startActivity(new Intent(th, PlayingActivity.class));
            th.overridePendingTransition(2130772012, 2130772043);

        } else if (what == 1060) {

            // 1060 and 2111 close the loader and mark the connection, while 2005 only closes the
            // loader.
            th.appData.closeLoader();
            th.SocketConnection = true;

        } else if (what == 2111) {
            th.appData.closeLoader();
            th.SocketConnection = true;

        } else if (what == 2005) {
            th.appData.closeLoader();

        } else if (what == 2009) {
            th.appData.closeLoader();
            th.SocketConnection = true;
            th.finish();
            th.overridePendingTransition(2130772043, 2130772063);

        } else if (what == 1055) {

            // 1055 follows the same invite rules as the chat screen, and a TaskRunnable with this
            // dispatcher and 1 hides the panel after 7000 ms.
            try {
                JSONObject jsonObj = new JSONObject(msg.obj.toString());
                JSONObject data = jsonObj.getJSONObject("data");

                String name = data.getString("name");
                th.pckgName = data.getString("t_id");
                th.notificationId = data.getString("nid");
                th.gameNotification = data.getString("index");

                th.panelTitle.setText(PreferenceManager.GetShortName(name) + " request you to join the table");
                th.gameGiftPanelLayout.setVisibility(View.VISIBLE);
                th.gameGiftPanelLayout.startAnimation(th.scale_in);
                (new Handler()).postDelayed(new TaskRunnable(this, 1), 7000);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (what == 1072) {

            // The dismiss for the stored notificationId is sent only while the panel is visible.
            if (th.gameGiftPanelLayout.getVisibility() == View.VISIBLE) {
                SocketEmitter.sendDismissNotification(th.notificationId);
                th.gameGiftPanelLayout.setVisibility(View.GONE);
                th.gameGiftPanelLayout.startAnimation(th.scale_out);
            }
        }
        return false;

    }

    private boolean handleVipStoreMessage(Message msg) {

        // Only 1006 is handled, and target is cast only on that code.
        if (msg.what == 1006) {
            Logger.Print("logcalled", "run: Video Closed");
            VipStoreActivity vipStore = (VipStoreActivity) this.target;

            // For Background and Badge_o, the first watch only records selectedCard, resets the
            // selection and shows "Videos watched: 1". Only a card already recorded moves on to
            // loading.
            if (vipStore.selectedBadge.equalsIgnoreCase("Background") || vipStore.selectedBadge.equalsIgnoreCase("Badge_o")) {
                if (vipStore.watchBackgrounds.contains(vipStore.selectedCard)) {
                    // With tabIndex -1, no load starts. The VIP dialog is dismissed instead, and
                    // the selected item, if any, shows its alert with the selected avatar.
                    if (vipStore.tabIndex != -1) {
                        VipStoreActivity.checkNetworkAndLoad(vipStore.tabIndex, vipStore.lastTime, vipStore.selectedItem, vipStore, vipStore.selectedAvatar, vipStore.selectedCard, false, true);

                    } else {
                        AppData.dismissDialog(vipStore, vipStore.vipDialog);
                        if (vipStore.selectedItem != null)
                            vipStore.selectedItem.showAlert("", vipStore.selectedAvatar, false);
                    }

                } else {
                    vipStore.watchBackgrounds.add(vipStore.selectedCard);
                    vipStore.tabIndex = 0;
                    vipStore.lastTime = 0L;
                    vipStore.selectedAvatar = "0";
                    vipStore.selectedBadge = "0";
                    vipStore.selectedCard = "0";
                    if (vipStore.vipDialog != null && vipStore.dialogBinding != null)
                        vipStore.dialogBinding.countText.setText("Videos watched: 1");
                }
            } else {
                // Other badge types go straight to loading, or to the alert, on the first watch.
                if (vipStore.tabIndex != -1) {
                    VipStoreActivity.checkNetworkAndLoad(vipStore.tabIndex, vipStore.lastTime, vipStore.selectedItem, vipStore, vipStore.selectedAvatar, vipStore.selectedCard, false, true);

                } else {
                    AppData.dismissDialog(vipStore, vipStore.vipDialog);
                    if (vipStore.selectedItem != null)
                        vipStore.selectedItem.showAlert("", vipStore.selectedAvatar, false);
                }
            }
        }
        return false;
    }

    private boolean handleDialogDismissMessage(Message msg) {
        int what = msg.what;

        // 4 dismisses the result dialog only when its context activity is not finishing and the
        // dialog is still showing. That avoids dismissing a dialog whose window has already gone.
        // The context must be an Activity, or the cast throws.
        if (what == 4) {
            ResultDialog dialog = (ResultDialog) this.target;
            if (!((Activity) dialog.context).isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        return false;
    }

    private boolean handleDashboardMessage(Message msg) {
        int what = msg.what;
        // 5569 is dropped before the cast.
        if (what != 5569) {
            final DashboardActivity th2 = (DashboardActivity) this.target;

            if (msg.what == 1121) {

                // The label and the timer use bonusDurations, and the credited amount uses
                // frameDelays. For example, frameDelays[i] = 50 credits 100 when arg1 is 1. This
                // path shows no interstitial and leaves isVideoRewardPending untouched.
                th2.collectTexts[th2.appData.bonusCount].setText("Collected");
                th2.bonusLayout.setBackground(th2.getResources().getDrawable(2131231761));
                th2.timerTexts[th2.appData.bonusCount].setText("" + DashboardActivity.formatTime(th2.bonusDurations[th2.appData.bonusCount]));
                long Claim = (msg.arg1 == 1) ? th2.frameDelays[th2.appData.bonusCount] * 2L : th2.frameDelays[th2.appData.bonusCount];
                th2.appData.magicTimerChips += Claim;

                PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
                th2.chipsText.setText(th2.getResources().getString(2131951800).replace("###",
                        "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));


                // Pre-increment, then wrap to 0 after the last slot, before bonusDurations is indexed
                // for the timer.
                if (++th2.appData.bonusCount >= th2.collectTexts.length) {
                    th2.appData.bonusCount = 0;
                    for (int i = 0; i < th2.collectTexts.length; i++) {
                        th2.collectTexts[i].setText(th2.frameDelays[i] + " Chips");
                    }
                }


                if (AppData.isNetworkAvailable(th2)) {
                    ApiCall.syncDataToServer();
                }

                th2.startBonusTimer(th2.bonusDurations[th2.appData.bonusCount]);

            } else if (msg.what == 1122) {
                try {
                    // The video flag is cleared before the credit, as on the application screen.
                    th2.appData.isFromWatchvideoAndarbhar = false;
                    long newChips = PreferenceManager.GetChips() + PreferenceManager.GetVideoChips();
                    PreferenceManager.SetChips(newChips);

                    final LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                    if (leaderboardsClient != null) {
                        String leaderboardId = th2.getString(2131952095);

                        try {
                            leaderboardsClient.submitScore(leaderboardId, newChips);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (AppData.isNetworkAvailable(th2)) {
                        ApiCall.syncDataToServer();
                    }

                    th2.showFreeChipDialog();
                    th2.updateChipsText();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return false;
    }

    private boolean handleKachuPlayingMessage(Message msg) {
        StringBuilder builder = new StringBuilder("TUTORIAL CONTINUE !!!!! Playing 1234500000000      ");
        ActivityUtils.appendAndLogNumber(msg.what, builder);
        // The kachu playing screen. Rounds, hands and the scoreboard are driven by codes from its
        // own callbackHandler.
        int what = msg.what;
        final PlayingActivitykachu activity = (PlayingActivitykachu) this.target;


        // 5679 starts a round. It adjusts the bot-change counter and tableused, then redraws the
        // trump card and score labels.
        if (what == 5679) {

            Logger.Print("TUTORIAL CONTINUE !!!!! Playing ");

            // The counter rule is the same as on the other playing screens, and the stored
            // counters are read without their values being used.
            PreferenceManager.setplaygamecount(PreferenceManager.getplaygamecount() + 1);
            PreferenceManager.GetBotchangecount();
            PreferenceManager.getplaygamecount();

            if (PreferenceManager.getplaygamecount() == PreferenceManager.GetBotchangecount()) {
                PreferenceManager.setplaygamecount(0);

                Random random = new Random();
                // The new threshold is vip_value[randomVipIndex - 1].
                activity.randomVipIndex = random.nextInt(activity.appData.vip_value.length) + 1;

                for (int i = 0; i <= (activity.appData.vip_value.length); i++) {
                    if (i == (activity.randomVipIndex - 1)) {

                        PreferenceManager.SetBotchangecount(activity.appData.vip_value[i]);
                        break;
                    }
                }

                Random random_ = new Random();
                // Here result is 1 or 2.
                int result = random_.nextInt(2) + 1;

                // Creating the list from null does not call refreshPlayerInfo, while the reseed
                // and raise paths do.
                if (activity.appData.tableused == null) {
                    activity.appData.tableused = new ArrayList<>();
                    activity.appData.tableused.add(0);
                    activity.appData.tableused.add(1);
                    activity.appData.tableused.add(2);
                    activity.appData.tableused.add(3);
                    activity.appData.tableused.add(4);
                    activity.appData.tableused.add(5);

                } else if (activity.appData.tableused.isEmpty()) {

                    activity.appData.tableused.add(0);
                    activity.appData.tableused.add(1);
                    activity.appData.tableused.add(2);
                    activity.appData.tableused.add(3);
                    activity.appData.tableused.add(4);
                    activity.appData.tableused.add(5);
                    activity.refreshPlayerInfo();
                } else {
                    int nowvalue = Collections.max(activity.appData.tableused);

                    if (nowvalue >= 27) {
                        activity.appData.tableused.clear();
                        activity.appData.tableused.add(0);
                        activity.appData.tableused.add(1);
                        activity.appData.tableused.add(2);
                        activity.appData.tableused.add(3);
                        activity.appData.tableused.add(4);
                        activity.appData.tableused.add(5);
                        activity.refreshPlayerInfo();

                    } else {
                        for (int i = 0; i < result; i++) {
                            activity.appData.tableused.set(i, nowvalue + 1);
                            nowvalue++;
                        }
                        activity.refreshPlayerInfo();
                    }
                }

            }

            activity.showTrumpCard();


            // Each seat label gets that seat's won count followed by "/", and its bid is passed
            // alongside. balanceText gets the round number.
            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonFirst).append("/"), activity.gameState.bidFirst, activity.leftCaption);
            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonSecond).append("/"), activity.gameState.bidSecond, activity.pointsText);


            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonThird).append("/"), activity.gameState.bidThird, activity.leftLabel);
            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonFourth).append("/"), activity.gameState.bidFourth, activity.centerLabel);
            ActivityUtils.appendNumberToView(new StringBuilder(""), activity.gameState.round, activity.balanceText);
            // totalCards is four per round. For example, round 7 gives 28.
            activity.gameState.totalCards = activity.gameState.round * 4;

            // The repeat count is set to 1 and then to INFINITE. The second call wins, so the
            // animation repeats until it is cleared.
            Animation ant = activity.fadeAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), 2130772046);
            ant.setRepeatCount(1);
            activity.fadeAnimation.setRepeatCount(Animation.INFINITE);
            PreferenceManager.SetGamePlayCountkachu(PreferenceManager.GetGamePlayCountkachu() + 1L);

            // UiTaskRunnable 5 is posted after 1000 ms only when callbackHandler exists.
            if (PlayingActivitykachu.callbackHandler != null)
                PlayingActivitykachu.callbackHandler.postDelayed(new UiTaskRunnable(this, 5), 1000);


        } else if (what == 1016) {

            // 1016 clears the round. From round 2 on, the flash image is shown and the previous
            // trick is displayed, while round 1 resets the trick.
            PlayingActivitykachu.clearRound(activity);
            if (activity.gameState.round > 1) activity.flashImage.setVisibility(View.VISIBLE);

            Logger.Print("PLLLLAYYYY ROUND UPDATED :  ");

            if (activity.gameState.round > 1)
                activity.showTrick(false);
            else activity.resetTrick();

        } else if (what == 3001) {

            activity.finish();

        } else if (what == 1011) {
            activity.hintImage.setVisibility(View.VISIBLE);
            activity.dealerImage.setVisibility(View.VISIBLE);
            // The round picks whose cards are arranged, cycling every four rounds. Rounds 1, 5, 9
            // and 13 use firstTurnDelayCode, 2, 6 and 10 use seatEast, 3, 7 and 11 use seatLeft,
            // and 4, 8 and 12 use fourthTurnDelayCode. A round outside 1 to 13 arranges nothing.
            if (activity.gameState.round == 1 || activity.gameState.round == 5 || activity.gameState.round == 9
                    || activity.gameState.round == 13) {
                activity.arrangeAndAnimateCards(activity.firstTurnDelayCode);
            }
            if (activity.gameState.round == 2 || activity.gameState.round == 6 || activity.gameState.round == 10) {
                activity.arrangeAndAnimateCards(activity.seatEast);
            }
            if (activity.gameState.round == 3 || activity.gameState.round == 7 || activity.gameState.round == 11) {
                activity.arrangeAndAnimateCards(activity.seatLeft);
            }
            if (activity.gameState.round == 4 || activity.gameState.round == 8 || activity.gameState.round == 12) {
                activity.arrangeAndAnimateCards(activity.fourthTurnDelayCode);
            }

        } else if (what == 3003) {


            // 3003 counts hands in the round. At handCount 4 the game turn is handled, and
            // otherwise the count rises and the scores are redrawn.
            if (activity.gameState.handCount == 4) {
                activity.handleGameTurn("yahoo1");

            } else {
                activity.gameState.handCount++;
                activity.updateScoreDisplay();
            }

        } else if (what == 3004) {


            // 3004 builds jsonHand as five rows of one entry per round: card points, then the
            // first to fourth score arrays from RoundState. For round 3, each row holds 3 values.
            final JSONArray mRoundResult = new JSONArray();
            final JSONArray mRoundResult_a = new JSONArray();
            final JSONArray mRoundResult_b = new JSONArray();
            final JSONArray mRoundResult_c = new JSONArray();
            final JSONArray cardNumResult = new JSONArray();
            activity.jsonHand = new JSONArray();
            activity.flashImage.setVisibility(View.GONE);


            for (int j = 0; j < activity.gameState.round; j++) {
                cardNumResult.put(activity.cardPoints[j]);
                mRoundResult_a.put(RoundState.firstScores[j]);
                mRoundResult_b.put(RoundState.secondScores[j]);
                mRoundResult_c.put(RoundState.thirdScores[j]);
                mRoundResult.put(RoundState.fourthScores[j]);
            }
            activity.jsonHand.put(cardNumResult);
            activity.jsonHand.put(mRoundResult_a);
            activity.jsonHand.put(mRoundResult_b);
            activity.jsonHand.put(mRoundResult_c);
            activity.jsonHand.put(mRoundResult);

            // jsonHand always holds five rows at this point, so the flash image hidden above is
            // shown again.
            if (activity.jsonHand.length() > 0) activity.flashImage.setVisibility(View.VISIBLE);
            // Round 13 ends the game and returns before any scoreboard opens. Earlier rounds go on
            // to Scorboard.
            if (activity.gameState.round == 13) {
                try {
                    // msg.obj must be a JSON array with the same five-row layout. Rows 1 and 2
                    // feed totalFirst and totalSecond, but row 3 feeds totalFourth and row 4 feeds
                    // totalThird. A parse error is logged, and the totals keep their old values.
                    JSONArray resultArray = new JSONArray(msg.obj.toString());


                    int my_a = 0;
                    int cp_a = 0;
                    int cp_b = 0;
                    int cp_c = 0;
                    for (int i = 0; i < resultArray.getJSONArray(0).length(); i++) {
                        my_a += resultArray.getJSONArray(1).getInt(i);
                        cp_a += resultArray.getJSONArray(2).getInt(i);
                        cp_b += resultArray.getJSONArray(3).getInt(i);
                        cp_c += resultArray.getJSONArray(4).getInt(i);
                    }
                    activity.gameState.totalFirst = my_a;
                    activity.gameState.totalSecond = cp_a;
                    activity.gameState.totalThird = cp_c;
                    activity.gameState.totalFourth = cp_b;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every total equal to the maximum is collected, so a tie gives several entries.
                // totalSecond maps to 2, totalFirst to 1, totalThird to 0 and totalFourth to 3.
                // The list is never empty, because the maximum equals at least one total.
                final List<Integer> maxi = new ArrayList<Integer>();
                final List<Integer> anim = new ArrayList<Integer>();
                GameState state = activity.gameState;
                maxi.add(state.totalSecond);
                maxi.add(state.totalThird);
                maxi.add(state.totalFourth);
                maxi.add(state.totalFirst);

                final int max = (int) Collections.max(maxi);
                if (max == state.totalSecond) {
                    anim.add(2);
                }
                if (max == state.totalFirst) {
                    anim.add(1);
                }
                if (max == state.totalThird) {
                    anim.add(0);
                }
                if (max == state.totalFourth) {
                    anim.add(3);
                }

                // winShare splits animationDelay across the winners with integer division. For
                // example, 3000 with two tied winners gives 1500.
                state.winShare = (int) activity.animationDelay / anim.size();
                for (int i = 0; i < anim.size(); i++) {
                    // seatFlags is static, and this method only sets entries to true and never
                    // clears them.
                    PlayingActivitykachu.seatFlags[(int) anim.get(i)] = true;
                }

                try {
                    // Only seat 1 earns the knock quest. When its flag is set, the quest count
                    // rises, the server is synced and 4005 with winShare goes to callbackHandler.
                    for (int a = 0; a < 4; a++) {
                        if (PlayingActivitykachu.seatFlags[a] && a == 1) {
                            PreferenceManager.SetQuestKnockCount(PreferenceManager.GetQuestKnockCount() + 1);
                            if (AppData.isNetworkAvailable(activity)) {
                                ApiCall.syncDataToServer();
                            }

                            if (PlayingActivitykachu.callbackHandler != null) {
                                Message fg = new Message();
                                fg.obj = state.winShare;
                                fg.what = 4005;
                                PlayingActivitykachu.callbackHandler.sendMessage(fg);

                            }
                        }
                    }


                    // The highlight uses jsonHand rather than msg.obj, with its own seat order.
                    // Row 1 selects firstTurnDelayCode, row 3 seatLeft, row 4 fourthTurnDelayCode
                    // and row 2 seatEast, and the else-if chain gives a tie to the first of these.
                    List<Integer> final_ = new ArrayList<Integer>();
                    int my_a = 0;
                    int my_a_ = 0;
                    int cp_a = 0;
                    int cp_b = 0;
                    for (int i = 0; i < activity.jsonHand.getJSONArray(0).length(); i++) {
                        my_a += activity.jsonHand.getJSONArray(1).getInt(i);
                        my_a_ += activity.jsonHand.getJSONArray(2).getInt(i);
                        cp_a += activity.jsonHand.getJSONArray(3).getInt(i);
                        cp_b += activity.jsonHand.getJSONArray(4).getInt(i);
                    }
                    final_.add(my_a);
                    final_.add(cp_a);
                    final_.add(cp_b);
                    final_.add(my_a_);

                    final int max_ = (int) Collections.max(final_);
                    if (my_a == max_) {
                        activity.highlightSeat(activity.firstTurnDelayCode);
                    } else if (cp_a == max_) {
                        activity.highlightSeat(activity.seatLeft);
                    } else if (cp_b == max_) {
                        activity.highlightSeat(activity.fourthTurnDelayCode);
                    } else if (my_a_ == max_) {
                        activity.highlightSeat(activity.seatEast);
                    }

                    // callbackHandler is not null-checked here. If it is null, the post throws
                    // inside the try and is only logged.
                    PlayingActivitykachu.callbackHandler.postDelayed(new UiActionRunnable(activity, 21), 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            // Earlier rounds dismiss any open dialog and open Scorboard with jsonHand as text
            // under key "1" and false under keys "2" and "3".
            if (activity.dialog != null && activity.dialog.isShowing())
                AppData.dismissDialog(activity, activity.dialog);
            Intent intent = new Intent(activity, Scorboard.class);
            intent.putExtra(String.valueOf(1), activity.jsonHand.toString());
            intent.putExtra(String.valueOf(2), false);
            intent.putExtra(String.valueOf(3), false);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772012, 0);


        } else if (what == 5678) {


            Handler handler = PlayingActivitykachu.callbackHandler;

            // 5678 marks seat 0, then redraws the trump card and labels as 5679 does, but without
            // touching the game counters.
            activity.markSeat(0);

            activity.showTrumpCard();
            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonFirst).append("/"), activity.gameState.bidFirst, activity.leftCaption);

            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonSecond).append("/"), activity.gameState.bidSecond, activity.pointsText);

            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonThird).append("/"), activity.gameState.bidThird, activity.leftLabel);
            ActivityUtils.appendNumberToView(new StringBuilder().append(activity.gameState.wonFourth).append("/"), activity.gameState.bidFourth, activity.centerLabel);
            ActivityUtils.appendNumberToView(new StringBuilder(""), activity.gameState.round, activity.balanceText);
            activity.gameState.totalCards = activity.gameState.round * 4;

            activity.fadeAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), 2130772046);
            activity.fadeAnimation.setRepeatCount(1);
            activity.fadeAnimation.setRepeatCount(Animation.INFINITE);
            handler = PlayingActivitykachu.callbackHandler;
            // SocketTask 19 is posted after 1500 ms only when callbackHandler exists.
            if (handler != null)
                handler.postDelayed(new SocketTask(19), 1500);


        } else if (what == 1121) {

            activity.bonusTexts[activity.appData.bonusCount].setText("Collected");
            activity.bonusLayout.setBackground(activity.getResources().getDrawable(2131231761));
            // The timer label and the next timer use bonusDurations2, while the credited amount
            // and the reset labels use bonusDurations.
            activity.bonusTimerTexts[activity.appData.bonusCount].setText("" + PlayingActivitykachu.formatAmount(activity.bonusDurations2[activity.appData.bonusCount]));
            long Claim = (msg.arg1 == 1) ? activity.bonusDurations[activity.appData.bonusCount] * 2L : activity.bonusDurations[activity.appData.bonusCount];
            activity.appData.magicTimerChips += Claim;

            PreferenceManager.SetChips(PreferenceManager.GetChips() + Claim);
            activity.chipsText.setText(activity.getResources().getString(2131951800).replace("###",
                    "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
            if (++activity.appData.bonusCount >= activity.bonusTexts.length) {
                activity.appData.bonusCount = 0;
                for (int i = 0; i < activity.bonusTexts.length; i++) {
                    activity.bonusTexts[i].setText(activity.bonusDurations[i] + " Chips");
                }
            }
            if (AppData.isNetworkAvailable(activity)) {
                ApiCall.syncDataToServer();
            }
            activity.startBonusTimer(activity.bonusDurations2[activity.appData.bonusCount]);


            // The ad rule matches the other bonus paths: a plain claim with no pending video may
            // show an interstitial, and any other claim clears the pending flag.
            if (msg.arg1 != 1 && !MagicBoxCollector.isVideoRewardPending) {


                if (!PreferenceManager.GetIsPurchaseRemoveADS())
                    GoogleAdsManager.getInstance().ShowInterstitialAd(activity);

            } else {
                MagicBoxCollector.isVideoRewardPending = false;
            }

        } else if (what == 4005) {
            Long.parseLong(msg.obj.toString());

        } else if (what == 1103) {

            // 1103 clears the table. The info dialog is dropped, one card slot view is hidden per
            // played card, and only then are the played lists cleared, because the hide loop runs
            // over playedCards.size(). cardSlotViews needs at least that many entries.
            if (activity.infoDialog != null) {
                if (activity.infoDialog.isShowing()) {
                    activity.infoDialog.dismiss();
                }
                activity.infoDialog = null;
            }

            for (int i = 0; i < activity.roundState.playedCards.size(); i++) {
                activity.cardSlotViews[i].setVisibility(View.GONE);
            }

            // The turn returns to index 1 and dealing stops before the round is cleared.
            activity.gameState.turnIndex = 1;
            activity.dealing = false;
            activity.roundState.playedCards.clear();
            activity.roundState.playedSeats.clear();
            activity.roundState.playedSuits.clear();
            activity.roundState.playedRanks.clear();
            PlayingActivitykachu.clearRound(activity);

            if (activity.gameState.round > 1) activity.flashImage.setVisibility(View.VISIBLE);
            activity.resetTrick();

        }
        return false;
    }

    private boolean handleKachuTutorialMessage(Message msg) {
        StringBuilder builder = new StringBuilder("TUTORIAL CONTINUE !!!!! Playing 1234500000000      ");
        ActivityUtils.appendAndLogNumber(msg.what, builder);
        int what = msg.what;
        // The kachu tutorial screen. Its round and score state lives in static fields of
        // Playingkachututorial.
        final Playingkachututorial activity = (Playingkachututorial) this.target;

        // 1011 shows the header and the hand panel before the slot is highlighted.
        if (what == 1011) {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.handPanel.setVisibility(View.VISIBLE);

            // The slot highlight cycles every four rounds, as 1, 5, 9, 13; 2, 6, 10; 3, 7, 11; 4,
            // 8, 12.
            int p = Playingkachututorial.currentRound;
            if (p == 1 || p == 5 || p == 9 || p == 13)
                activity.highlightSlot(activity.slotOne);
            p = Playingkachututorial.currentRound;
            if (p == 2 || p == 6 || p == 10)
                activity.highlightSlot(activity.slotTwo);
            p = Playingkachututorial.currentRound;
            if (p == 3 || p == 7 || p == 11)
                activity.highlightSlot(activity.slotThree);
            p = Playingkachututorial.currentRound;
            if (p == 4 || p == 8 || p == 12)
                activity.highlightSlot(activity.slotFour);
        } else if (what == 3003) {

            // 3003 ends the game once helpCount is 4. Otherwise helpCount rises and the next round
            // starts.
            if (Playingkachututorial.helpCount == 4) {
                activity.handleGameOver("yahoo1");
            } else {
                Playingkachututorial.helpCount++;
                activity.nextRound();
            }

        } else if (what == 3001) {
            // 3001 closes the tutorial.
            activity.finish();

        } else if (what == 3004) {


            final JSONArray result = new JSONArray();
            final JSONArray result_a = new JSONArray();
            final JSONArray result_b = new JSONArray();
            final JSONArray result_c = new JSONArray();
            final JSONArray result_d = new JSONArray();
            activity.resultJson = new JSONArray();


            // Same five-row layout as the playing screen, with one entry per round played.
            for (int j = 0; j < Playingkachututorial.currentRound; j++) {
                result.put(activity.cardLabels[j]);
                result_a.put(Playingkachututorial.firstPlayerScores[j]);
                result_b.put(Playingkachututorial.secondPlayerScores[j]);
                result_c.put(Playingkachututorial.thirdPlayerScores[j]);
                result_d.put(Playingkachututorial.fourthPlayerScores[j]);
            }
            activity.resultJson.put(result);
            activity.resultJson.put(result_a);
            activity.resultJson.put(result_b);
            activity.resultJson.put(result_c);
            activity.resultJson.put(result_d);
            // Round 13 stops here, so the tutorial scoreboard opens only for rounds 1–12.
            if (Playingkachututorial.currentRound == 13) return false;

            Intent intent = new Intent(activity, Scorboardtutorial.class);
            intent.putExtra(String.valueOf(1), activity.resultJson.toString());
            intent.putExtra(String.valueOf(2), false);
            intent.putExtra(String.valueOf(3), false);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772012, 0);


        } else if (what == 5678) {

            // 5678 resets the views, redraws each player's taken/bid label and the round, then
            // starts the round.
            activity.resetViews();
            ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.firstPlayerTaken).append("/"), Playingkachututorial.selectedBid, activity.firstPlayerScoreText);

            // The second player's label always shows a bid of 0.
            activity.secondPlayerScoreText.setText(Playingkachututorial.secondPlayerTaken + "/0");

            ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.thirdPlayerTaken).append("/"), Playingkachututorial.thirdPlayerBid, activity.thirdPlayerScoreText);

            ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.fourthPlayerTaken).append("/"), Playingkachututorial.fourthPlayerBid, activity.fourthPlayerScoreText);

            ActivityUtils.appendNumberToView(new StringBuilder(""), Playingkachututorial.currentRound, activity.roundView);

            // Four points per round. For example, round 3 gives 12.
            Playingkachututorial.maxPoints = Playingkachututorial.currentRound * 4;
            activity.startRound();
            // UiTaskRunnable 17 runs after 1500 ms only when tutorialHandler exists.
            if (Playingkachututorial.tutorialHandler != null)
                Playingkachututorial.tutorialHandler.postDelayed(new UiTaskRunnable(this, 17), 1500);
        }
        return false;
    }


    private boolean handleScorboardInGameMessage(Message msg) {


        if (msg.what == 5680) {

            // The in-game scoreboard closes on 5680. It is cast only for that code, and other
            // codes are ignored.
            final Scorboardingame activity = (Scorboardingame) this.target;
            activity.finish();
        }

        return false;
    }

}
