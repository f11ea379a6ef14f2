/*
 * Routes game messages, keyed by Message.what, to UI, preference and bookkeeping changes on a
 * LudoBotPlaying activity. Mode 0 handles only code 1089: it checks the chip balance, advances
 * played-game counters and the bot-change schedule, resets stored token positions to -1, starts a
 * countdown and posts a follow-up task six seconds later. Other modes handle nine codes, most by
 * parsing a JSON string from message.obj and reading fields under "data". Dice state spans
 * messages: 5023 starts a seat's dice animation, and 5022 stops it and sets currentDice, which the
 * token click listeners read.
 */
package app.ludo.listeners;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.Toast;

import com.welritia.mindioffline.MagicBoxCollector;
import com.utils.AppData;
import com.utils.GoogleAdsManager;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.fonts.ResumeStateStore;

public final class BotPlayingMessageHandler implements android.os.Handler.Callback {

    /**
     * Picks the branch of handleMessage: 0 runs the start-of-game path, and any other value runs
     * the in-game message path.
     */
    public final int mode;
    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public BotPlayingMessageHandler(com.welritia.ludo.activity.LudoBotPlaying activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final boolean handleMessage(android.os.Message message) {
        com.welritia.ludo.activity.LudoBotPlaying activity = this.activity;
        switch (mode) {
            case 0:
                // Logged for every message that reaches mode 0, including codes it then ignores.
                com.utils.Logger.Print(activity.logTag, "CHECKING OFFLINE HANDLER IS NULL 3 .:::: " + message.what);
                if (message.what == 1089) {
                    com.utils.Logger.Print(activity.logTag, "OFFLINE Start Offline game called 2 " + (com.welritia.ludo.activity.LudoBotPlaying.delayHandler2 != null));
                    // Below 500 chips the game does not start: an alert is shown and the break
                    // skips the counters, the position reset, the countdown and the offline flag.
                    if (com.utils.PreferenceManager.GetChips() < 500) {
                        activity.appData.AlertDialog(activity, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
                        break;
                    }
                    // Played-game counters and the bot-change schedule only advance when
                    // countsWinStreak is set; the position reset below runs either way.
                    if (activity.countsWinStreak) {
                        com.utils.PreferenceManager.setGamePlayed(com.utils.PreferenceManager.getGamePlayed() + 1);
                        com.utils.PreferenceManager.setplaygamecount(com.utils.PreferenceManager.getplaygamecount() + 1);
                        com.utils.PreferenceManager.GetBotchangecount();
                        com.utils.PreferenceManager.getplaygamecount();
                        // When the play count reaches the stored bot-change count, the count
                        // restarts at 0 and a new threshold is drawn from vip_value.
                        if (com.utils.PreferenceManager.getplaygamecount() == com.utils.PreferenceManager.GetBotchangecount()) {
                            com.utils.PreferenceManager.setplaygamecount(0);
                            // nextInt(length) + 1 gives a 1-based index in 1..length, and the loop
                            // stops at i == index - 1, which is always inside the array; for
                            // example, index 3 stores vip_value[2] as the next threshold. An empty
                            // vip_value makes nextInt throw IllegalArgumentException.
                            activity.botChangeIndex = new java.util.Random().nextInt(activity.appData.vip_value.length) + 1;
                            int botChangeCount = activity.botChangeIndex;
                            for (int i = 0; i <= activity.appData.vip_value.length; ++i) {
                                if (i == activity.botChangeIndex - 1) {
                                    int chg_ind = activity.appData.vip_value[i];
                                    com.utils.PreferenceManager.SetBotchangecount(chg_ind);
                                    break;
                                }
                            }
                            // Exactly two bots always use table 1; more than two pick table 1 or 2
                            // at random via nextInt(2) + 1; fewer than two leave the table
                            // unchanged.
                            if (activity.botList.length() == 2) {
                                activity.updateTableUsed(1);
                            } else if (activity.botList.length() > 2) {
                                activity.updateTableUsed(new java.util.Random().nextInt(2) + 1);
                            } else if (activity.botList.length() > 3) {
                                activity.updateTableUsed(new java.util.Random().nextInt(2) + 1);
                            }
                        }
                    }
                    ResumeStateStore boardData = activity.boardData;
                    // prefs is used as a SharedPreferences.Editor, and commit writes the change
                    // synchronously before the countdown starts.
                    android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) boardData.prefs;
                    try {
                        // All four rows of playerPositions get four -1 entries, so every token of
                        // every player is reset before the array is saved as a string under
                        // "playerPosition".
                        int index = 0;
                        int a = -1;
                        int b = -1;
                        int c = -1;
                        int d = -1;
                        ((JSONArray) boardData.playerPositions).put(index, new JSONArray("[" + a + "," + b + "," + c + "," + d + "]"));
                        ((JSONArray) boardData.playerPositions).put(1, new JSONArray("[" + a + "," + b + "," + c + "," + d + "]"));
                        ((JSONArray) boardData.playerPositions).put(2, new JSONArray("[" + a + "," + b + "," + c + "," + d + "]"));
                        ((JSONArray) boardData.playerPositions).put(3, new JSONArray("[" + a + "," + b + "," + c + "," + d + "]"));
                        editor.putString("playerPosition", ((JSONArray) boardData.playerPositions).toString());
                        editor.commit();
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    com.welritia.ludo.activity.LudoBotPlaying.startTurnCountdown(activity, 5);
                    // Set here and cleared again when a 101212 message arrives.
                    com.utils.PreferenceManager.isPlayingOfflineGame = true;
                    android.os.Handler handler = activity.delayHandler;
                    if (handler != null) {
                        // The follow-up TaskRunner runs 6000 ms later on delayHandler; if that
                        // handler is null, nothing is scheduled.
                        handler.postDelayed(new app.cards.TaskRunner(this, 14), 6000);
                        break;
                    }
                    break;
                }
                break;
            default:
                // In-game messages. Every code except 1121, 5024, 1004 and 2009 expects
                // message.obj to hold a JSON string.
                if (message.what == 1089) {
                    try {
                        activity.messageText.setVisibility(android.view.View.GONE);
                        if (com.utils.PreferenceManager.GetSound())
                            com.utils.MusicManager.getInstance(activity.getApplicationContext()).userTurnCome();
                        // Forcing the dice wheel scroller to finish stops any fling at its current
                        // position before the round begins.
                        activity.diceWheel.scrollHelper.scroller.forceFinished(true);
                        // If animHandler exists, a TaskRunner with 18 is posted for 1000 ms later
                        // and the search overlay is left alone here; only when animHandler is null
                        // is a visible overlay hidden at once.
                        android.os.Handler handler = com.welritia.ludo.activity.LudoBotPlaying.animHandler;
                        if (handler != null) {
                            handler.postDelayed(new app.cards.TaskRunner(this, 18), 1000);
                        } else if (activity.searchOverlay.getVisibility() == android.view.View.VISIBLE) {
                            activity.searchOverlay.setVisibility(android.view.View.GONE);
                            activity.overridePendingTransition(0, android.R.anim.slide_out_right);
                        }

                        // A missing or non-object "data" throws into the outer catch, which skips
                        // the countdown check; the notification and counters after the try still
                        // run.
                        JSONObject jsonObject = new JSONObject(message.obj.toString()).getJSONObject("data");
                        try {
                            // Only entries with "si" 0 change the UI. An "mw" of 0 hides the
                            // timer, exit icon and roll button. Any other value, say 30, shows
                            // "30" in the timer and reveals the timer and roll button, but leaves
                            // the exit icon as it was.
                            org.json.JSONArray jsonArray = jsonObject.getJSONArray("wwm");
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                int sendIndex = jsonArray.getJSONObject(i).getInt("si");
                                if (sendIndex == 0) {
                                    int mw = jsonArray.getJSONObject(i).getInt("mw");
                                    if (mw == 0) {
                                        activity.timerText.setVisibility(android.view.View.INVISIBLE);
                                        activity.exitIcon.setVisibility(android.view.View.INVISIBLE);
                                        activity.rollButton.setVisibility(android.view.View.INVISIBLE);
                                    } else {
                                        activity.timerText.setVisibility(android.view.View.VISIBLE);
                                        activity.timerText.setText(mw + "");
                                        activity.rollButton.setVisibility(android.view.View.VISIBLE);
                                    }
                                }
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        // The countdown of 50 starts only when "data" has no "pi" key.
                        if (!jsonObject.has("pi")) {
                            com.welritia.ludo.activity.LudoBotPlaying.startTurnCountdown(activity, 50);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The round notification shows only while GoogleAdsManager.isGameOn() is
                    // false.
                    if (!com.utils.GoogleAdsManager.isGameOn()) {
                        activity.showNotification("New round started..");
                    }
                    // Counted and synced once per 1089 message, even if parsing above failed.
                    if (activity.countsWinStreak) {
                        com.utils.PreferenceManager.setGamePlayedludo(com.utils.PreferenceManager.getGamePlayedludo() + 1);
                        com.utils.ApiCall.syncDataToServer();
                    }
                } else if (message.what == 1121) {
                    // The isBonusRolled guard lets this block run only while the flag is false, so
                    // a repeated 1121 does not collect twice.
                    if (!activity.isBonusRolled) {
                        activity.isBonusRolled = true;
                        // appData.bonusCount indexes collectTexts, bonusCountTexts, bonusTimes and
                        // timerDelays together, so all four arrays must be at least
                        // collectTexts.length long.
                        activity.collectTexts[activity.appData.bonusCount].setText("Collected");
                        activity.bonusFrame.setBackground(activity.getResources().getDrawable(2131231761));
                        activity.bonusCountTexts[activity.appData.bonusCount].setText("" + com.welritia.ludo.activity.LudoBotPlaying.formatTime(activity.bonusTimes[activity.appData.bonusCount]));
                        long chipsEarned;
                        // An arg1 of 1 doubles the slot's amount: a timerDelays entry of 500 adds
                        // 1000 chips, while any other arg1 adds 500.
                        if (message.arg1 == 1) {
                            chipsEarned = activity.timerDelays[activity.appData.bonusCount] * 2L;
                        } else {
                            chipsEarned = activity.timerDelays[activity.appData.bonusCount];
                        }

                        // Earned chips are added to appData.magicTimerChips; the label below is
                        // refreshed from PreferenceManager.GetChips().
                        activity.appData.magicTimerChips += chipsEarned;

                        // Balances under 100000 use GetNumberFormat, and larger ones use
                        // NumFormat.
                        if (com.utils.PreferenceManager.GetChips() < 100000) {
                            activity.chipsText.setText(String.valueOf(com.utils.PreferenceManager.GetNumberFormat("" + com.utils.PreferenceManager.GetChips())));
                        } else {
                            activity.chipsText.setText("" + com.utils.PreferenceManager.NumFormat(com.utils.PreferenceManager.GetChips()));
                        }

                        // The slot advances and wraps. With three slots, collecting slot 2 makes
                        // bonusCount 3, which resets it to 0 and restores every label to "<amount>
                        // Chips".
                        if (++activity.appData.bonusCount >= activity.collectTexts.length) {
                            activity.appData.bonusCount = 0;
                            for (int i = 0; i < activity.collectTexts.length; i++) {
                                activity.collectTexts[i].setText(activity.timerDelays[i] + " Chips");
                            }
                        }

                        // Server sync runs only when AppData.isNetworkAvailable reports a network.
                        if (AppData.isNetworkAvailable(activity)) {
                            com.utils.ApiCall.syncDataToServer();
                        }

                        // Runs after the increment, so the timer uses the next slot's duration, or
                        // slot 0's after a wrap.
                        activity.startBonusTimer(activity.bonusTimes[activity.appData.bonusCount]);

                        // An interstitial follows only when ad removal was not purchased and no
                        // video reward is pending.
                        if (!com.utils.PreferenceManager.GetIsPurchaseRemoveADS()) {
                            if (!MagicBoxCollector.isVideoRewardPending) {
                                com.utils.GoogleAdsManager.getInstance().ShowInterstitialAd(activity);
                            }
                        }
                    }
                } else if (message.what == 101212) {
                    // Turn change: the popup closes and the offline flag set in mode 0 is cleared
                    // before any parsing.
                    activity.dismissPopup();
                    com.utils.PreferenceManager.isPlayingOfflineGame = false;
                    String result = message.obj.toString();
                    try {
                        activity.messageText.setVisibility(android.view.View.GONE);
                        // The dice wheel stop and the turn sound happen only when the search
                        // overlay is still showing.
                        if (activity.searchOverlay.getVisibility() == android.view.View.VISIBLE) {
                            activity.diceWheel.scrollHelper.scroller.forceFinished(true);
                            if (com.utils.PreferenceManager.GetSound())
                                com.utils.MusicManager.getInstance(activity.getApplicationContext()).userTurnCome();
                            activity.searchOverlay.setVisibility(android.view.View.GONE);
                        }
                        // Stops the bounce animations that 5023 starts on all four dice views
                        // before the new turn.
                        if (activity.ivPlayer3.getAnimation() != null) {
                            activity.ivPlayer3.clearAnimation();
                        }
                        if (activity.arrowLeftButton.getAnimation() != null) {
                            activity.arrowLeftButton.clearAnimation();
                        }
                        if (activity.arrowBottom.getAnimation() != null) {
                            activity.arrowBottom.clearAnimation();
                        }
                        if (activity.arrowTop.getAnimation() != null) {
                            activity.arrowTop.clearAnimation();
                        }

                        JSONObject jsonObject = new JSONObject(result);
                        // "nt" is required; "pt" below is optional.
                        int dataTurn = jsonObject.getJSONObject("data").getInt("nt");

                        // Seat numbers map to button groups in this order: 0 to 300, blueIndex to
                        // 100, firstIndex to 200 and greenIndex to 400. Because 0 is tested first,
                        // a colour index equal to 0 takes group 300. For example, a "pt" equal to
                        // blueIndex disables group 100.
                        if (jsonObject.getJSONObject("data").has("pt")) {
                            int dataTurn1 = jsonObject.getJSONObject("data").getInt("pt");

                            if (dataTurn1 == 0) {
                                activity.disableGroupButtons(300);
                            } else if (dataTurn1 == activity.blueIndex) {
                                activity.disableGroupButtons(100);
                            } else if (dataTurn1 == activity.firstIndex) {
                                activity.disableGroupButtons(200);
                            } else if (dataTurn1 == activity.greenIndex) {
                                activity.disableGroupButtons(400);
                            }
                        }

                        // The same mapping activates the next seat's group; an "nt" that matches
                        // none of the four leaves every group as it was.
                        if (dataTurn == 0) {
                            activity.activateTurn(300, false);
                        } else if (dataTurn == activity.blueIndex) {
                            activity.activateTurn(100, false);
                        } else if (dataTurn == activity.firstIndex) {
                            activity.activateTurn(200, false);
                        } else if (dataTurn == activity.greenIndex) {
                            activity.activateTurn(400, false);
                        }

                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.what == 5023) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        int sendIndex = jsonObject.getJSONObject("data").getInt("si");
                        // The roll sound plays only while the game is on and not over.
                        if (GoogleAdsManager.isGameOn() && !activity.isGameOver) {
                            activity.musicManager.rollDice();
                        }
                        // Each seat has its own dice view: blueIndex uses arrowLeftButton, 0 uses
                        // ivPlayer3, greenIndex uses arrowBottom and firstIndex uses arrowTop. The
                        // started frame animation is kept in diceAnimation so the 5022 result can
                        // stop it. The cast needs the background resource to inflate to an
                        // AnimationDrawable.
                        if (sendIndex == activity.blueIndex) {
                            activity.arrowLeftButton.setBackgroundResource(2131232167);
                            activity.diceAnimation = (AnimationDrawable) activity.arrowLeftButton.getBackground();
                            activity.diceAnimation.start();
                            activity.arrowLeftButton.startAnimation(activity.bounceAnimation);
                        } else if (sendIndex == 0) {
                            activity.ivPlayer3.setBackgroundResource(2131232166);
                            activity.diceAnimation = (AnimationDrawable) activity.ivPlayer3.getBackground();
                            activity.diceAnimation.start();
                            activity.ivPlayer3.startAnimation(activity.bounceAnimation);
                        } else if (sendIndex == activity.greenIndex) {
                            activity.arrowBottom.setBackgroundResource(2131232168);
                            activity.diceAnimation = (AnimationDrawable) activity.arrowBottom.getBackground();
                            activity.diceAnimation.start();
                            activity.arrowBottom.startAnimation(activity.bounceAnimation);
                        } else if (sendIndex == activity.firstIndex) {
                            activity.arrowTop.setBackgroundResource(2131232165);
                            activity.diceAnimation = (AnimationDrawable) activity.arrowTop.getBackground();
                            activity.diceAnimation.start();
                            activity.arrowTop.startAnimation(activity.bounceAnimation);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.what == 5022) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                        int sendIndex = jsonObject.getJSONObject("data").getInt("si");
                        int playerPosition;
                        // "dv" is zero-based: a dv of 5 gives currentDice 6, the value the token
                        // click listeners require to open a token.
                        activity.currentDice = (jsonObject.getJSONObject("data").getInt("dv")) + 1;
                        int dice_val = activity.currentDice;
                        // Stops the frame animation from 5023, if it is still running, before the
                        // result is shown.
                        if (activity.diceAnimation != null && activity.diceAnimation.isRunning()) {
                            activity.diceAnimation.stop();
                        }

                        if (activity.exitIcon.getAnimation() != null) {
                            activity.exitIcon.clearAnimation();
                        }
                        activity.exitIcon.setVisibility(android.view.View.INVISIBLE);
                        // Every seat animates its roll, but only seat 0 gets a follow-up: group
                        // 300 is disabled when "IsTtsix" is true, and otherwise selectBotMove(300)
                        // is called.
                        if (sendIndex == 0) {
                            playerPosition = 300;
                            activity.animateTurn(playerPosition, dice_val);
                            if (data.has("IsTtsix") && data.getBoolean("IsTtsix")) {
                                activity.disableGroupButtons(300);
                            } else {
                                activity.selectBotMove(300);
                            }
                        } else if (sendIndex == activity.blueIndex) {
                            playerPosition = 100;
                            activity.animateTurn(playerPosition, dice_val);
                        } else if (sendIndex == activity.firstIndex) {
                            playerPosition = 200;
                            activity.animateTurn(playerPosition, dice_val);
                        } else if (sendIndex == activity.greenIndex) {
                            playerPosition = 400;
                            activity.animateTurn(playerPosition, dice_val);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.what == 5024) {
                    // The raw string is handed to applyServerMove unparsed.
                    com.welritia.ludo.activity.LudoBotPlaying.applyServerMove(activity, message.obj.toString());
                } else if (message.what == 1004) {
                    activity.dismissPopup();
                } else if (message.what == 10930) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        // A "flag" of false shows a toast; true does nothing, and a missing key
                        // throws into the catch.
                        boolean flag = jsonObject.getBoolean("flag");
                        if (!flag) {
                            Toast.makeText(activity, "You can't use more magic", Toast.LENGTH_LONG).show();
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.what == 2009) {
                    // Exit to the dashboard: the flag is cleared and the popup dismissed first.
                    // FLAG_ACTIVITY_CLEAR_TOP then removes activities above an existing dashboard
                    // in the task, and this activity releases its resources and finishes.
                    com.utils.PreferenceManager.isPlayingScreenOpen = false;

                    activity.dismissPopup();
                    Intent intent = new Intent(activity, com.welritia.mindioffline.DashBoard_Screen.class);
                    intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.releaseResources();
                    activity.finish();
                    activity.overridePendingTransition(0, android.R.anim.slide_out_right);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback for every
        // message.
        return false;
    }
}
