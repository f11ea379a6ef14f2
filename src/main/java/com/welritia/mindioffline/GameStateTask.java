/*
 * Runs one PlayingOnlineActivity step per action code: mostly view changes on the table screen, a
 * tutorial call, two notifyServer calls and closing the exit dialog. Cases 17, 18 and 19 each
 * count one more dealt card on their own counter and pick the next deal animation among
 * runCardAnimationA, runCardAnimationB, runCardAnimationC and dealBottomCard, until cardCursor
 * reaches 13 or cardTurnFlag is set; then they hide the dealing views and zero all four counters.
 * Every step reads and writes the activity's fields directly and touches views, so it has to run
 * on the UI thread.
 */
package com.welritia.mindioffline;

import android.app.Dialog;

import com.utils.Logger;

/**
 * Holds many PlayingOnlineActivity steps keyed by action. Several of them only re-post a
 * UiDispatcher or ActivityTaskRunnable code onto the UI thread.
 */
public final class GameStateTask implements Runnable {
    /**
     * Selects the switch case in run; codes above 27 fall to the default, which closes the exit
     * dialog.
     */
    public final int action;
    public final PlayingOnlineActivity activity;

    public GameStateTask(PlayingOnlineActivity playingOnlineActivity, int action) {
        this.action = action;
        this.activity = playingOnlineActivity;
    }

    @Override
    public final void run() {
        PlayingOnlineActivity playingOnlineActivity = this.activity;
        switch (this.action) {
            case 0:
                // Brings the OTP panel to the front and redraws the root frame so it shows above
                // the other table views, then hides the invite and hint layouts.
                playingOnlineActivity.otpPanel.setVisibility(0);
                playingOnlineActivity.otpPanel.bringToFront();
                playingOnlineActivity.rootFrame.invalidate();
                playingOnlineActivity.inviteLayout.setVisibility(8);
                playingOnlineActivity.hintFrame.setVisibility(8);
                return;
            case 1:
                // Cases 1 to 9 forward to UiDispatcher with code action plus 7, e.g. action 1
                // posts code 8 and action 9 posts code 16.
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 8));
                return;
            case 2:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 9));
                return;
            case 3:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 10));
                return;
            case 4:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 11));
                return;
            case 5:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 12));
                return;
            case 6:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 13));
                return;
            case 7:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 14));
                return;
            case 8:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 15));
                return;
            case 9:
                playingOnlineActivity.runOnUiThread(new UiDispatcher(this, 16));
                return;
            case 10:
                playingOnlineActivity.tutorial.OpenHukum();
                return;
            case 11:
                playingOnlineActivity.messageLabel.setVisibility(8);
                return;
            case 12:
                playingOnlineActivity.flipCardView.toggleFlip();
                return;
            case 13:
                // Checks every card name against currentBid without stopping at a match, so when
                // several names are contained the last one in cardNames sets the flip drawable and
                // the card image.
                int index = 0;
                while (true) {
                    String[] strArr = playingOnlineActivity.cardNames;
                    if (index >= strArr.length) {
                        return;
                    }
                    if (playingOnlineActivity.currentBid.contains(strArr[index])) {
                        playingOnlineActivity.flipCardView.setFlippedDrawable(playingOnlineActivity.getResources().getDrawable(playingOnlineActivity.cardResIds[index]));
                        playingOnlineActivity.animatedCard.setImageResource(playingOnlineActivity.cardResIds[index]);
                    }
                    index++;
                }
            case 14:
                // Forwards ActivityTaskRunnable code 2 to the UI thread. Cases 21 and 23 to 26 do the
                // same with their own codes.
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 2));
                return;
            case 15:
                // Shows the winner prompt; the action button is hidden, then shown and enabled
                // again after the message text is set.
                playingOnlineActivity.hintFrame.setVisibility(0);
                playingOnlineActivity.actionButton.setVisibility(8);
                playingOnlineActivity.hintMessageText.setText("Congratulation! You are the winner! You get a chance to hide HUKUM card.");
                playingOnlineActivity.actionButton.setVisibility(0);
                playingOnlineActivity.actionButton.setEnabled(true);
                // passCount is set to 11 for the steps that read it after this prompt.
                playingOnlineActivity.passCount = 11;
                return;
            case 16:
                // Animations are cleared before hiding so the two slot views do not keep drawing.
                if (playingOnlineActivity.slotFourAltImageView.getAnimation() != null) {
                    playingOnlineActivity.slotFourAltImageView.clearAnimation();
                }
                if (playingOnlineActivity.slotThreeAltImageView.getAnimation() != null) {
                    playingOnlineActivity.slotThreeAltImageView.clearAnimation();
                }
                playingOnlineActivity.slotFourAltImageView.setVisibility(8);
                playingOnlineActivity.slotThreeAltImageView.setVisibility(8);
                return;
            // One step of the deal chain counted on counterA; cases 18 and 19 follow the same
            // shape on counterB and counterC.
            case 17:
                try {
                    if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                        playingOnlineActivity.animatedCard.clearAnimation();
                    }
                    // The counter is bumped before the checks, so the first call sees 1.
                    playingOnlineActivity.counterA++;
                    if (!playingOnlineActivity.cardTurnFlag) {
                        // Dealing goes on only while cardCursor is below 13; at 13 or more the
                        // else branch ends the deal.
                        if (playingOnlineActivity.cardCursor < 13) {
                            // The deal sound plays only while mainHandler2 exists.
                            if (PlayingOnlineActivity.mainHandler2 != null) {
                                playingOnlineActivity.musicManager.dealtCard();
                            }
                            int count = playingOnlineActivity.counterA;
                            // Counts 5, 10 and 16 or more go to runCardAnimationC and every other
                            // count to runCardAnimationA, e.g. count 4 runs A and count 5 runs C.
                            if (count == 5 || count == 10 || count == 16) {
                                playingOnlineActivity.runCardAnimationC();
                            } else if (count < 16) {
                                try {
                                    playingOnlineActivity.runCardAnimationA();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                playingOnlineActivity.runCardAnimationC();
                            }
                        } else {
                            if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                                playingOnlineActivity.animatedCard.clearAnimation();
                            }
                            if (playingOnlineActivity.bottomCardBack.getAnimation() != null) {
                                playingOnlineActivity.bottomCardBack.clearAnimation();
                            }
                            playingOnlineActivity.animatedCard.setVisibility(8);
                            playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                            playingOnlineActivity.bottomCardBack.setVisibility(8);
                            playingOnlineActivity.counterD = 0;
                            playingOnlineActivity.counterB = 0;
                            playingOnlineActivity.counterA = 0;
                            playingOnlineActivity.counterC = 0;
                            playingOnlineActivity.bidLabel.setVisibility(8);
                        }
                    } else {
                        playingOnlineActivity.counterD = 0;
                        playingOnlineActivity.counterB = 0;
                        playingOnlineActivity.counterA = 0;
                        playingOnlineActivity.counterC = 0;
                        playingOnlineActivity.cardCursor = 0;
                        playingOnlineActivity.bidLabel.setVisibility(8);
                        if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                            playingOnlineActivity.animatedCard.clearAnimation();
                        }
                        if (playingOnlineActivity.bottomCardBack.getAnimation() != null) {
                            playingOnlineActivity.bottomCardBack.clearAnimation();
                        }
                        playingOnlineActivity.animatedCard.setVisibility(8);
                        playingOnlineActivity.bottomCardBack.setVisibility(8);
                        playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                    }
                    Logger.Print("setLeftt DISTRIBUTION END: " + playingOnlineActivity.cardCursor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                try {
                    if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                        playingOnlineActivity.animatedCard.clearAnimation();
                    }
                    // Deal step counted on counterB; counts 5, 10 and 16 or more run
                    // runCardAnimationB, other counts run runCardAnimationC.
                    playingOnlineActivity.counterB++;
                    if (!playingOnlineActivity.cardTurnFlag) {
                        if (playingOnlineActivity.cardCursor < 13) {
                            if (PlayingOnlineActivity.mainHandler2 != null) {
                                playingOnlineActivity.musicManager.dealtCard();
                            }
                            int count = playingOnlineActivity.counterB;
                            if (count == 5 || count == 10 || count == 16) {
                                playingOnlineActivity.runCardAnimationB();
                            } else if (count < 16) {
                                playingOnlineActivity.runCardAnimationC();
                            } else {
                                playingOnlineActivity.runCardAnimationB();
                            }
                            Logger.Print("transTop DISTRIBUTION END 111 : " + playingOnlineActivity.cardCursor);
                        } else {
                            if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                                playingOnlineActivity.animatedCard.clearAnimation();
                            }
                            if (playingOnlineActivity.bottomCardBack.getAnimation() != null) {
                                playingOnlineActivity.bottomCardBack.clearAnimation();
                            }
                            playingOnlineActivity.animatedCard.setVisibility(8);
                            playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                            playingOnlineActivity.bottomCardBack.setVisibility(8);
                            playingOnlineActivity.counterD = 0;
                            playingOnlineActivity.counterB = 0;
                            playingOnlineActivity.counterA = 0;
                            playingOnlineActivity.counterC = 0;
                            playingOnlineActivity.cardCursor = 0;
                            playingOnlineActivity.bidLabel.setVisibility(8);
                        }
                    } else {
                        playingOnlineActivity.cardCursor = 0;
                        playingOnlineActivity.counterD = 0;
                        playingOnlineActivity.counterB = 0;
                        playingOnlineActivity.counterA = 0;
                        playingOnlineActivity.counterC = 0;
                        playingOnlineActivity.bidLabel.setVisibility(8);
                        if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                            playingOnlineActivity.animatedCard.clearAnimation();
                        }
                        playingOnlineActivity.animatedCard.setVisibility(8);
                        playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                        Logger.Print("transTop DISTRIBUTION END 222: " + playingOnlineActivity.cardCursor);
                    }
                    Logger.Print("transTop DISTRIBUTION END: " + playingOnlineActivity.cardCursor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                try {
                    if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                        playingOnlineActivity.animatedCard.clearAnimation();
                    }
                    // Deal step counted on counterC; counts 5, 10 and 16 or more call
                    // dealBottomCard, other counts run runCardAnimationB.
                    playingOnlineActivity.counterC++;
                    if (!playingOnlineActivity.cardTurnFlag) {
                        if (playingOnlineActivity.cardCursor < 13) {
                            if (PlayingOnlineActivity.mainHandler2 != null) {
                                playingOnlineActivity.musicManager.dealtCard();
                            }
                            int count = playingOnlineActivity.counterC;
                            if (count == 5 || count == 10 || count == 16) {
                                playingOnlineActivity.dealBottomCard();
                            } else if (count < 16) {
                                playingOnlineActivity.runCardAnimationB();
                            } else {
                                playingOnlineActivity.dealBottomCard();
                            }
                        } else {
                            if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                                playingOnlineActivity.animatedCard.clearAnimation();
                            }
                            if (playingOnlineActivity.bottomCardBack.getAnimation() != null) {
                                playingOnlineActivity.bottomCardBack.clearAnimation();
                            }
                            playingOnlineActivity.animatedCard.setVisibility(8);
                            playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                            playingOnlineActivity.bottomCardBack.setVisibility(8);
                            playingOnlineActivity.counterD = 0;
                            playingOnlineActivity.counterB = 0;
                            playingOnlineActivity.counterA = 0;
                            playingOnlineActivity.counterC = 0;
                            playingOnlineActivity.cardCursor = 0;
                            playingOnlineActivity.bidLabel.setVisibility(8);
                        }
                    } else {
                        playingOnlineActivity.cardCursor = 0;
                        playingOnlineActivity.counterD = 0;
                        playingOnlineActivity.counterB = 0;
                        playingOnlineActivity.counterA = 0;
                        playingOnlineActivity.counterC = 0;
                        playingOnlineActivity.bidLabel.setVisibility(8);
                        if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                            playingOnlineActivity.animatedCard.clearAnimation();
                        }
                        playingOnlineActivity.animatedCard.setVisibility(8);
                        playingOnlineActivity.bottomThrownCardBack.setVisibility(8);
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + playingOnlineActivity.cardCursor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                // Passes the code 1016 and the label "PC" to notifyServer; case 27 does the same
                // with 1017 and "GS".
                playingOnlineActivity.notifyServer(1016, "PC");
                return;
            case 21:
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 4));
                return;
            case 22:
                // Delegates the whole step to the activity's runDelayedAction.
                playingOnlineActivity.runDelayedAction();
                return;
            case 23:
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 6));
                return;
            case 24:
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 7));
                return;
            case 25:
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 11));
                return;
            case 26:
                playingOnlineActivity.runOnUiThread(new ActivityTaskRunnable(this, 12));
                return;
            case 27:
                playingOnlineActivity.notifyServer(1017, "GS");
                return;
            default:
                // Dismisses the exit dialog only when it exists and is showing; otherwise nothing
                // happens.
                Dialog dialog = playingOnlineActivity.exitDialog2;
                if (dialog != null && dialog.isShowing()) {
                    playingOnlineActivity.exitDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
