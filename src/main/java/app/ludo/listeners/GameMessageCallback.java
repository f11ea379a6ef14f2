/*
 * Routes messages posted to a UI-thread handler to one of two screens, chosen by the Mode given at
 * construction: 0 treats the target as the Ludo dashboard, and any other value treats it as
 * PlayingActivity. Each branch keys on msg.what and works on the activity's public fields, the
 * chip balance in PreferenceManager and shared bonus state in appData. Bonus collection (1121) is
 * handled in both modes. The game mode also handles round restart, table, turn and hand events,
 * and exit codes. handleMessage returns false on every path, so the Handler still passes each
 * message on to its own handleMessage.
 */
package app.ludo.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.cards.AnimationResetTask;

import com.welritia.kalinitidi.PlayingActivity;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.MagicBoxCollector;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler.Callback for UI-thread message handling.
 * Dispatches to LudoMainDashboard when Mode is 0, otherwise to PlayingActivity.
 */
public final class GameMessageCallback implements Handler.Callback {

    public final int Mode;
    public final BaseGameActivity target;

    public GameMessageCallback(BaseGameActivity target, int mode) {
        this.Mode = mode;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        BaseGameActivity target = this.target;
        switch (Mode) {

            // Code 5569 is skipped in dashboard mode; any other code casts the target to
            // LudoMainDashboard, even one no branch below handles, so a target of another type
            // throws there.
            case 0: {
                // LudoMainDashboard mode
                if (msg.what != 5569) {
                    LudoMainDashboard activity1 = (LudoMainDashboard) target;
                    // Code 1121 collects the bonus at appData.bonusCount. The index is advanced
                    // only after the row text, timer text and chip amount are read, so each of
                    // these refers to the row just collected.
                    if (msg.what == 1121) {
                        activity1.collectTexts[activity1.appData.bonusCount].setText("Collected");
                        activity1.bonusFrame.setBackground(activity1.getResources().getDrawable(2131231761));
                        activity1.bonusTimerTexts[activity1.appData.bonusCount].
                                setText("" + LudoMainDashboard.formatTime(
                                        activity1.bonusIntervals[activity1.appData.bonusCount]));
                        long adsBonusChips;
                        // An arg1 of 1 doubles the row's popupDelays amount, for example 250
                        // becomes 500, and the same amount goes to both magicTimerChips and the
                        // saved balance.
                        if (msg.arg1 == 1) {
                            adsBonusChips = activity1.popupDelays[activity1.appData.bonusCount] * 2;
                        } else {
                            adsBonusChips = activity1.popupDelays[activity1.appData.bonusCount];
                        }
                        activity1.appData.magicTimerChips += adsBonusChips;
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + adsBonusChips);
                        // The balance label is a string resource whose ### is replaced with the
                        // formatted new total.
                        activity1.chipsText.setText("" + activity1.getResources().
                                getString(2131951800)
                                .replace("###", "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
                        // Stepping past the last row wraps the index to 0 and rewrites every row
                        // with its chip amount; with four rows, collecting index 3 restarts the
                        // cycle at index 0.
                        activity1.appData.bonusCount++;
                        if (activity1.appData.bonusCount >= activity1.collectTexts.length) {
                            activity1.appData.bonusCount = 0;
                            for (int child = 0; child < activity1.collectTexts.length; child++) {
                                activity1.collectTexts[child].setText("" + activity1.popupDelays[child] + " Chips");
                            }
                        }
                        if (AppData.isNetworkAvailable(activity1)) {
                            ApiCall.syncDataToServer();
                        }
                        // The next timer uses the interval of the new index, so it is started
                        // after any wrap.
                        activity1.startBonusTimer(activity1.bonusIntervals[activity1.appData.bonusCount]);
                        // A doubled reward or a pending video reward shows no interstitial, and
                        // the pending flag is cleared here. In every other case an ad shows unless
                        // ad removal was purchased.
                        if (msg.arg1 == 1 || MagicBoxCollector.isVideoRewardPending) {
                            MagicBoxCollector.isVideoRewardPending = false;
                        } else {
                            if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                                GoogleAdsManager.getInstance().ShowInterstitialAd(activity1);
                            }
                        }
                    } else if (msg.what == 1122) {
                        try {
                            activity1.appData.isFromWatchvideoAndarbhar = false;
                            long preChips = PreferenceManager.GetChips();
                            preChips += PreferenceManager.GetVideoChips();
                            PreferenceManager.SetChips(preChips);
                            if (AppData.mLeaderboardsClient != null) {
                                String leaderboardId = activity1.getString(2131952095);
                                try {
                                    AppData.mLeaderboardsClient.submitScore(leaderboardId, preChips);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (AppData.isNetworkAvailable(activity1)) {
                                ApiCall.syncDataToServer();
                            }
                            activity1.showFreeChipPopup2();
                            activity1.updateChipsText();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (msg.what == 2022021) {
                        // Code 2022021 shows the retry dialog with a title and message taken from
                        // two string resources.
                        LudoMainDashboard.showRetryDialog(activity1, activity1.getResources().getString(2131951630),
                                activity1.getResources().getString(2131951629));
                    }
                }
                return false;
            }

            // Every Mode other than 0 comes here and casts the target to PlayingActivity.
            default: {
                // PlayingActivity mode
                Logger.e("PlayingActivity", "MESSAGE COME INSIDE PLAYING CODE = " + msg.what);
                PlayingActivity activity = (PlayingActivity) target;
                // Code 1017 ends a round: it marks it inactive, replaces the entry list with an
                // empty one and clears dealPending before the next round is set up.
                if (msg.what == 1017) {
                    activity.roundActive = false;
                    activity.roundEntries = null;
                    activity.roundEntries = new ArrayList<>();
                    activity.dealPending = false;
                    // Outside free play each round counts toward the bot change limit. When the
                    // count reaches that limit, the count resets and a random 1-based index into
                    // vip_value is drawn. The new limit becomes the entry at that index minus one,
                    // for example vip_value[1] for a draw of 2 with three entries, and the bots
                    // are refreshed in both cases.
                    if (!activity.freePlayMode) {
                        PreferenceManager.setplaygamecount(PreferenceManager.getplaygamecount() + 1);
                        if (PreferenceManager.getplaygamecount() == PreferenceManager.GetBotchangecount()) {
                            PreferenceManager.setplaygamecount(0);
                            Random rand = new Random();
                            activity.botVipIndex = rand.nextInt(activity.appData.vip_value.length) + 1;
                            int i = 0;
                            while (i <= activity.appData.vip_value.length) {
                                if (i == activity.botVipIndex - 1) {
                                    PreferenceManager.SetBotchangecount(activity.appData.vip_value[i]);
                                    break;
                                }
                                ++i;
                            }
                            PlayingActivity.updateBotPlayers(activity);
                        } else {
                            PlayingActivity.updateBotPlayers(activity);
                        }
                    }
                    try {
                        // A balance below the boot value outside free play cancels the round
                        // timer. It then posts code 2009 with arg1 1 to the application's shared
                        // handler when one exists, and closes this screen.
                        if (PreferenceManager.GetChips() < activity.bootValue && !activity.freePlayMode) {
                            if (activity.roundTimer != null) {
                                activity.roundTimer.cancel();
                                activity.roundTimer = null;
                            }
                            Message exitMsg = new Message();
                            exitMsg.what = 2009;
                            exitMsg.arg1 = 1;
                            if (ApplicationActivity.sharedHandler != null) {
                                ApplicationActivity.sharedHandler.sendMessage(exitMsg);
                            }
                            Logger.Print("wwww new Round Send msg for not chips :  : ");
                            activity.cleanUp();
                            activity.finish();
                            activity.overridePendingTransition(0, 2130772063);
                            activity.afterExit();
                        } else {
                            // Clears any running animation on the six round views before resetting
                            // the table. The hand is then disabled, the countdown set to 5, the
                            // overlay hidden and the four player panels shown, and a free-play or
                            // a normal round starts.
                            if (activity.roundAnimView1.getAnimation() != null) {
                                activity.roundAnimView1.clearAnimation();
                            }
                            if (activity.roundAnimView2.getAnimation() != null) {
                                activity.roundAnimView2.clearAnimation();
                            }
                            if (activity.roundAnimView3.getAnimation() != null) {
                                activity.roundAnimView3.clearAnimation();
                            }
                            if (activity.roundAnimView4.getAnimation() != null) {
                                activity.roundAnimView4.clearAnimation();
                            }
                            if (activity.roundAnimView5.getAnimation() != null) {
                                activity.roundAnimView5.clearAnimation();
                            }
                            if (activity.roundAnimView6.getAnimation() != null) {
                                activity.roundAnimView6.clearAnimation();
                            }
                            activity.resetTable();
                            PlayingActivity.setHandEnabled(activity, false, false);
                            activity.countdownValue = 5;
                            activity.roundOverlay.setVisibility(View.GONE);
                            activity.playerPanel1.setVisibility(View.VISIBLE);
                            activity.playerPanel2.setVisibility(View.VISIBLE);
                            activity.playerPanel3.setVisibility(View.VISIBLE);
                            activity.playerPanel4.setVisibility(View.VISIBLE);
                            activity.updatePlayerViews();
                            if (activity.freePlayMode) {
                                PlayingActivity.startFreePlayRound(activity);
                            } else {
                                PlayingActivity.startRound(activity);
                            }
                            if (activity.mainHandler == null) {
                                activity.mainHandler = new Handler();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 1083) {
                    // Code 1083 continues only while the balance still covers the boot value; a
                    // shortfall leaves through the same exit steps as in 1017.
                    if (PreferenceManager.GetChips() >= activity.bootValue) {
                        PlayingActivity.continueGame(activity);
                    } else {
                        if (activity.roundTimer != null) {
                            activity.roundTimer.cancel();
                            activity.roundTimer = null;
                        }
                        Message exitMsg = new Message();
                        exitMsg.what = 2009;
                        exitMsg.arg1 = 1;
                        if (ApplicationActivity.sharedHandler != null) {
                            ApplicationActivity.sharedHandler.sendMessage(exitMsg);
                        }
                        Logger.Print("wwww new Round Send msg for not chips :  : ");
                        activity.cleanUp();
                        activity.finish();
                        activity.overridePendingTransition(0, 2130772063);
                        activity.afterExit();
                    }
                } else if (msg.what == 1013) {
                    // Codes 1013 and 1008 mark animations stopped and pass the message text to the
                    // round or turn handler; msg.obj must be non-null, because toString is called
                    // on it.
                    activity.animStopped = true;
                    Logger.Print("<<<< isAnimstop 33");
                    activity.handleRoundEvent(msg.obj.toString());
                } else if (msg.what == 1008) {
                    activity.animStopped = true;
                    Logger.Print("<<<< isAnimstop 44");
                    activity.handleTurnEvent(msg.obj.toString());
                } else if (msg.what == 1007) {
                    // Code 1007 passes the message text to the table event handler.
                    String str = msg.obj.toString();
                    Handler playingHandler = PlayingActivity.mainHandler;
                    activity.handleTableEvent(str);
                } else if (msg.what == 1016) {
                    try {
                        // Code 1016 deals the player's hand: each hand card view gets the tint,
                        // the table resets, and bestCards is rebuilt from data.card in array
                        // order.
                        for (ImageView iv : activity.handCardViews) {
                            iv.setColorFilter(activity.cardTint);
                        }
                        activity.resetTable();
                        // Expects data.card as an array of card strings and data.lannetra as an int.
                        // A parse error skips the remaining steps, so the back cards stay visible.
                        JSONObject response = new JSONObject(msg.obj.toString());
                        JSONObject data = response.getJSONObject("data");
                        JSONArray cardArray = data.getJSONArray("card");
                        activity.gameState.bestCards.clear();
                        for (int i = 0; i < cardArray.length(); ++i) {
                            String card = cardArray.getString(i);
                            activity.gameState.bestCards.add(card);
                        }
                        Logger.Print("<<<< isAnimstop 55");
                        activity.animStopped = true;
                        activity.dealPending = false;
                        if (activity.backCard1.getAnimation() != null) {
                            activity.backCard1.clearAnimation();
                        }
                        Logger.e("PlayingActivity", "BackCard Animation Cleared..........11111");
                        if (activity.backCard4.getAnimation() != null) {
                            activity.backCard4.clearAnimation();
                        }
                        if (activity.backCard2.getAnimation() != null) {
                            activity.backCard2.clearAnimation();
                        }
                        if (activity.backCard5.getAnimation() != null) {
                            activity.backCard5.clearAnimation();
                        }
                        if (activity.backCard6.getAnimation() != null) {
                            activity.backCard6.clearAnimation();
                        }
                        if (activity.backCard3.getAnimation() != null) {
                            activity.backCard3.clearAnimation();
                        }
                        // A hand of exactly 12 entries gets "U-0-0" appended, making 13 before
                        // displayHand draws it.
                        if (activity.gameState.bestCards.size() == 12) {
                            activity.gameState.bestCards.add("U-0-0");
                        }
                        activity.displayHand();
                        // All seven back-card views are hidden after the hand is drawn, including
                        // backCard7, which had no animation cleared above.
                        activity.backCard1.setVisibility(View.GONE);
                        Logger.e("PlayingActivity", "BACK CARD GONE............! 111");
                        activity.backCard6.setVisibility(View.GONE);
                        activity.backCard5.setVisibility(View.GONE);
                        activity.backCard3.setVisibility(View.GONE);
                        activity.backCard2.setVisibility(View.GONE);
                        activity.backCard4.setVisibility(View.GONE);
                        activity.backCard7.setVisibility(View.GONE);
                        // A missing or non-integer lannetra throws into the catch after the hand
                        // is already shown, which skips the setHandEnabled calls below.
                        int lannetra = data.getInt("lannetra");
                        activity.tipView.setVisibility(View.GONE);
                        // When lannetra is 1, the player must hide one card. The hand is enabled with
                        // the second flag true, and the tips button replaces the info button.
                        if (lannetra == 1) {
                            activity.mustHideLannetra = true;
                            activity.lannetraHidden = false;
                            activity.hukumTipsButton.setVisibility(View.VISIBLE);
                            activity.infoButton.setVisibility(View.GONE);
                            activity.hukumTipsButton.setBackgroundResource(2131232257);
                            activity.tipsText.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");
                            PlayingActivity.setHandEnabled(activity, true, true);
                        } else {
                            activity.mustHideLannetra = false;
                            PlayingActivity.setHandEnabled(activity, true, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 2009) {
                    // Code 2009 closes the screen and sends resultData as code 2050 to the
                    // dashboard screen's static handler when that handler exists, then runs the
                    // exit transition and afterExit.
                    activity.cleanUp();
                    activity.finish();
                    Message exitMsg = new Message();
                    exitMsg.what = 2050;
                    exitMsg.obj = activity.resultData;
                    Handler dashboardHandler = DashBoard_Screen.handler;
                    if (dashboardHandler != null) {
                        dashboardHandler.sendMessage(exitMsg);
                    }
                    activity.overridePendingTransition(0, 2130772063);
                    activity.afterExit();
                    System.gc();
                } else if (msg.what == 1121) {
                    // Code 1121 in game mode follows the dashboard branch but takes amounts from
                    // bonusChips and passes a label to startBonusTimer. It skips the ad only while
                    // a video reward is pending and leaves that flag set. An arg1 of 1 doubles the
                    // amount, for example 500 becomes 1000.
                    activity.collectTexts[activity.appData.bonusCount].setText("Collected");
                    PlayingActivity.bonusFrame.setBackground(activity.getResources().getDrawable(2131231761));
                    activity.bonusTimerTexts[activity.appData.bonusCount].
                            setText("" + PlayingActivity.formatTime(activity.bonusIntervals[activity.appData.bonusCount]));
                    long chipsWon = 0;
                    if (msg.arg1 == 1) {
                        chipsWon = activity.bonusChips[activity.appData.bonusCount] * 2;
                    } else {
                        chipsWon = activity.bonusChips[activity.appData.bonusCount];
                    }
                    activity.appData.magicTimerChips += chipsWon;
                    PreferenceManager.SetChips(PreferenceManager.GetChips() + chipsWon);
                    activity.chipsText.setText("" + activity.getResources().getString(2131951800)
                            .replace("###", "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
                    activity.appData.bonusCount++;
                    if (activity.appData.bonusCount >= activity.collectTexts.length) {
                        activity.appData.bonusCount = 0;
                        for (int index = 0; index < activity.collectTexts.length; ++index) {
                            activity.collectTexts[index].setText("" + activity.bonusChips[index] + " Chips");
                        }
                    }
                    if (AppData.isNetworkAvailable(activity)) {
                        ApiCall.syncDataToServer();
                    }
                    activity.startBonusTimer(activity.bonusIntervals[activity.appData.bonusCount], "new 2");
                    if (!PreferenceManager.GetIsPurchaseRemoveADS() && !MagicBoxCollector.isVideoRewardPending) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(activity);
                    }
                } else if (msg.what == 2033) {
                    // Code 2033 tears the screen down like 2009 but sends no message and sets the
                    // transition before finish.
                    Logger.e("PlayingActivity", "EXIT_FROM_RESULT response come..........!");
                    activity.cleanUp();
                    activity.overridePendingTransition(0, 2130772063);
                    activity.afterExit();
                    activity.finish();
                    System.gc();
                } else if (msg.what == 1103) {
                    // Code 1103 drops any popup and hides one hand view per bestCards entry, so
                    // handCardViews needs at least that many views. It then shows the deck and
                    // copies turnIndex into roundCount.
                    if (activity.popupDialog != null) {
                        if (activity.popupDialog.isShowing()) {
                            activity.popupDialog.dismiss();
                        }
                        activity.popupDialog = null;
                    }
                    for (int r = 0; r < activity.gameState.bestCards.size(); ++r) {
                        activity.handCardViews[r].setVisibility(View.GONE);
                    }
                    activity.deckView.setVisibility(View.VISIBLE);
                    activity.updatePlayerViews();
                    activity.gameState.roundCount = activity.gameState.turnIndex;
                    try {
                        if (activity.mainHandler == null) {
                            activity.mainHandler = new Handler();
                        }
                        // Two AnimationResetTask steps, 0 and then 1, receive this callback and
                        // run on the activity's handler at 1650 ms and 4500 ms; the handler is
                        // created first if it is missing.
                        activity.mainHandler.postDelayed(new AnimationResetTask(this, 0), 1650);
                        if (activity.mainHandler == null) {
                            activity.mainHandler = new Handler();
                        }
                        activity.mainHandler.postDelayed(new AnimationResetTask(this, 1), 4500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }
    }
}
