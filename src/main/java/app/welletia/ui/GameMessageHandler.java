/*
 * Drives a card round in PlayingActivity in one of two modes chosen by kind. Kind 0 parses msg.obj
 * as JSON and dispatches on its "en" string. "PlayNow" and "ContinuePlayNow" deal after a chip
 * check, "Timer" posts two DelayedActionRunnables, "ShowPopUp" and "StartDistribution" set card
 * images, and the exit commands finish the activity. Other kinds dispatch on msg.what to quit,
 * resume or end a card animation, or credit a bonus slot. Kind 0 always returns false and other
 * kinds always return true.
 */
package app.welletia.ui;

import android.os.Handler;
import android.os.Message;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.R;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.PreferenceManager;

import org.json.JSONObject;

public final class GameMessageHandler implements Handler.Callback {
    /**
     * 0 selects the JSON command branch; any other value selects the msg.what branch.
     */
    public final int kind;
    public final PlayingActivity activity;

    public GameMessageHandler(PlayingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0:
                try {
                    // A null obj, text that is not JSON, or a missing "en" key throws here. The
                    // catch below logs it and the message is dropped with false.
                    String symbol = new JSONObject(msg.obj.toString()).getString("en");
                    if (symbol.equals("PlayNow")) {
                        PreferenceManager.GetChips();
                        long totalAmount = activity.baseBet;
                        // Chips must strictly exceed baseBet: with a baseBet of 500, a balance of
                        // exactly 500 shows the out-of-chips alert and finishes the activity.
                        // After dealing, a "Timer" request starts the countdown and the delayed
                        // steps.
                        if (PreferenceManager.GetChips() > totalAmount) {
                            PreferenceManager.GetChips();
                            activity.dealCard();
                            GameUtils.sendMessage(GameUtils.buildRequest("Timer"));
                        } else {
                            activity.appData.AlertDialog(activity, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
                            activity.finish();
                        }
                    } else if (symbol.equals("ContinuePlayNow")) {
                        // lastWinner and lastResultKey are reset before the chip check, so they
                        // change even when the round then ends for lack of chips.
                        activity.lastWinner = -1;
                        activity.lastResultKey = "abc";
                        if (activity.chipsText != null) {
                            // Balances under 100000 are formatted from their decimal string by
                            // GetNumberFormat; larger ones go through NumFormat.
                            if (PreferenceManager.GetChips() < 100000) {
                                activity.chipsText.setText(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips()));
                            } else {
                                activity.chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                            }
                        }
                        if (PreferenceManager.GetChips() > activity.baseBet) {
                            // currentBet and totalBet both restart at baseBet and the pot label
                            // shows that value. setVisibility(4) is View.INVISIBLE, applied only
                            // when the image is visible (0).
                            activity.currentBet = activity.baseBet;
                            activity.totalBet = activity.baseBet;
                            activity.potText.setText(PreferenceManager.NumFormat(activity.totalBet));
                            if (activity.halvePotImage != null && activity.halvePotImage.getVisibility() == 0) {
                                activity.halvePotImage.setVisibility(4);
                            }
                            activity.dealCard();
                            activity.appData.firebaseEvents("andar_bahar_start");
                            GameUtils.sendMessage(GameUtils.buildRequest("Timer"));
                        } else {
                            activity.appData.AlertDialog(activity, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
                            activity.finish();
                        }
                    } else if (symbol.equals("Timer")) {
                        GameUtils.startCountdown(activity.centerText);
                        // The handlers are created on the current thread's looper, and
                        // DelayedActionRunnable checks them. Step 0 fires after 3100 ms and step 1
                        // after 5000 ms. Handlers from an earlier Timer message are not cleared,
                        // so their posts still run on schedule.
                        activity.handlerA = new Handler();
                        activity.handlerA.postDelayed(new DelayedActionRunnable(this, 0), 3100L);
                        activity.handlerB = new Handler();
                        activity.handlerB.postDelayed(new DelayedActionRunnable(this, 1), 5000L);
                    } else if (symbol.equals("ShowPopUp")) {
                        // cardDrawables is read in blocks of 13. For lastCard c the indices are
                        // c-1, c+12, c+25 and c+38, so c=1 gives 0, 13, 26 and 39. c must be at
                        // least 1, or the first index is -1.
                        int[] iArr = GameUtils.cardDrawables;
                        // setSelectedSide(0), clearing cardsAnimating and setting the four card
                        // faces happen even without mainHandler. Only the control and visibility
                        // changes below depend on it.
                        activity.setSelectedSide(0);
                        int card = activity.lastCard;
                        activity.cardsAnimating = false;
                        activity.rowIcon1.setBackgroundResource(iArr[card - 1]);
                        activity.rowIcon2.setBackgroundResource(iArr[card + 12]);
                        activity.rowIcon3.setBackgroundResource(iArr[card + 25]);
                        activity.rowIcon4.setBackgroundResource(iArr[card + 38]);
                        if (PlayingActivity.mainHandler != null) {
                            // Undo and deal are disabled, and undo is dimmed to alpha 0.5, while
                            // cardRow plays overlayAnimation. Any showing popupDialog is dismissed
                            // so it does not cover the row.
                            activity.undoButtonImage.setEnabled(false);
                            activity.undoButtonImage.setAlpha(0.5f);
                            activity.cardRow.setVisibility(0);
                            activity.overlayFrame.setVisibility(0);
                            activity.cardRow.startAnimation(activity.overlayAnimation);
                            activity.dealButton.setEnabled(false);
                            if (activity.popupDialog != null && activity.popupDialog.isShowing()) {
                                AppData.dismissDialog(activity, activity.popupDialog);
                            }
                        }
                    } else if (symbol.equals("StartDistribution")) {
                        int[] iArr = GameUtils.cardDrawables;
                        int card = activity.lastCard;
                        activity.chip1.setBackgroundResource(iArr[card - 1]);
                        activity.chip2.setBackgroundResource(iArr[card + 12]);
                        activity.chip3.setBackgroundResource(iArr[card + 25]);
                        activity.chip4.setBackgroundResource(iArr[card + 38]);
                        activity.centerFrame.setVisibility(0);
                        activity.centerFrame.startAnimation(activity.fadeAnimation);
                        // cardsAnimating becomes true and cards animate only while mainHandler is
                        // set. The slot images are set either way.
                        if (PlayingActivity.mainHandler != null) {
                            activity.cardsAnimating = true;
                            activity.playCardAnimation(activity.selectedSide);
                        }
                    } else if (symbol.equals("Conform")) {
                        // "Conform" only shows the exit dialog. "Exit" and "ExitCON" run identical
                        // steps: log the quit event, release resources, notify DashBoard_Screen
                        // with what 2009 and arg1 2, then finish.
                        PlayingActivity.showExitDialog(activity);
                    } else if (symbol.equals("Exit")) {
                        activity.appData.firebaseEvents("andar_bahar_quit");
                        activity.releaseResources();
                        if (DashBoard_Screen.handler != null) {
                            Message qm = new Message();
                            qm.what = 2009;
                            qm.arg1 = 2;
                            DashBoard_Screen.handler.sendMessage(qm);
                        }
                        activity.finish();
                    } else if (symbol.equals("ExitCON")) {
                        activity.appData.firebaseEvents("andar_bahar_quit");
                        activity.releaseResources();
                        if (DashBoard_Screen.handler != null) {
                            Message qm2 = new Message();
                            qm2.what = 2009;
                            qm2.arg1 = 2;
                            DashBoard_Screen.handler.sendMessage(qm2);
                        }
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default:
                // 2009 matches the message sent to DashBoard_Screen on exit; here it only logs the
                // quit event and finishes.
                if (msg.what == 2009) {
                    activity.appData.firebaseEvents("andar_bahar_quit");
                    activity.finish();
                } else if (msg.what == 1006) {
                    // 1006 resumes the animation on pendingSide and clears adPending only when
                    // cards remain in the deck. An empty deck leaves adPending set. 1007 ends the
                    // round with pendingSide.
                    if (activity.deck.size() > 0) {
                        activity.adPending = false;
                        activity.playCardAnimation(activity.pendingSide);
                    }
                } else if (msg.what == 1007) {
                    activity.finishRound(activity.pendingSide);
                } else if (msg.what == 1121) {
                    // bonusCount indexes bonusCollectTexts, bonusTimerTexts, bonusDurations and
                    // bonusAmounts, so none may be shorter than bonusCollectTexts.
                    activity.bonusCollectTexts[activity.appData.bonusCount].setText("Collected");
                    activity.bonusFrame.setBackground(activity.getResources().getDrawable(R.drawable.magic_disable));
                    activity.bonusTimerTexts[activity.appData.bonusCount].setText("" + PlayingActivity.formatTime(activity.bonusDurations[activity.appData.bonusCount]));
                    // arg1 1 doubles the award, so a bonusAmounts entry of 250 pays 500 chips.
                    long chips = msg.arg1 == 1 ? activity.bonusAmounts[activity.appData.bonusCount] * 2 : activity.bonusAmounts[activity.appData.bonusCount];
                    // The award is added both to magicTimerChips and to the stored balance. The
                    // "###" in update_chips is replaced by the formatted new balance.
                    activity.appData.magicTimerChips += chips;
                    PreferenceManager.SetChips(PreferenceManager.GetChips() + chips);
                    activity.chipsText.setText(activity.getResources().getString(R.string.update_chips).replace("###", "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
                    // With three collect texts, the count goes 0, 1, 2 and then wraps from 3 to 0.
                    // Every label then returns to its amount text, clearing all three "Collected"
                    // marks at once, and the next timer uses bonusDurations[0].
                    activity.appData.bonusCount++;
                    if (activity.appData.bonusCount >= activity.bonusCollectTexts.length) {
                        activity.appData.bonusCount = 0;
                        for (int i = 0; i < activity.bonusCollectTexts.length; i++) {
                            activity.bonusCollectTexts[i].setText(activity.bonusAmounts[i] + " Chips");
                        }
                    }
                    if (AppData.isNetworkAvailable(activity)) {
                        ApiCall.syncDataToServer();
                    }
                    activity.startBonusTimer(activity.bonusDurations[activity.appData.bonusCount]);
                    // An arg1 of 1, or a pending video reward, clears isVideoRewardPending and
                    // skips the interstitial. Otherwise an interstitial is shown unless ad removal
                    // was purchased.
                    if (msg.arg1 == 1 || MagicBoxCollector.isVideoRewardPending) {
                        MagicBoxCollector.isVideoRewardPending = false;
                    } else if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                        GoogleAdsManager.getInstance().ShowInterstitialAd(activity);
                    }
                }
                return true;
        }
    }
}
