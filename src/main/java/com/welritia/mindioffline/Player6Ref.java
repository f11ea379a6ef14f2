/*
 * Runs one of many UI actions on a Playing6player screen, chosen by the taskId given at
 * construction. Some ids act on the views directly, while others only forward work to the UI
 * thread as a PlayingUiTask or PlayingTask built with another id. The dealing ids (20 to 24) form
 * a chain. Each one clears the moving card's animation, bumps one seat's counter, and then deals
 * again to that seat, hands off to the next seat, or ends the deal. The deal ends when
 * isDistributionStopped is set or dealtCount reaches 13. Both endings zero every seat counter and
 * dealtCount, then call finishDistribution.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

import ui.animation.ZoomAnimation;
import com.utils.Logger;

/**
 * The screen and id are fixed at construction. This same instance is passed as the owner of every
 * PlayingUiTask and PlayingTask it posts.
 */
public final class Player6Ref implements Runnable {
    /**
     * Selects the branch of run(). Ids 0 through 28 each have their own case, and any other value
     * falls to the default, which refreshes the table.
     */
    public final int taskId;
    public final Playing6player player;

    public Player6Ref(Playing6player playing6player, int i) {
        this.taskId = i;
        this.player = playing6player;
    }

    /**
     * Deal step for seat 3, reached through id 24. Any running animation is cleared first, so the
     * next deal can start its own animation on the same dealCardImage.
     */
    private final void runDistribution() {
        Playing6player playing6player = player;
        try {
            if (playing6player.dealCardImage.getAnimation() != null) {
                playing6player.dealCardImage.clearAnimation();
            }
            // The counter is bumped before the checks below, so a step that ends the deal still
            // counts before everything is zeroed.
            playing6player.seat3DealCount++;
            // A stop request is checked before the 13-card limit. The counters and dealtCount are
            // zeroed and finishDistribution runs, then the card and deck images are hidden (8 is
            // View.GONE).
            if (playing6player.isDistributionStopped) {
                playing6player.seat1DealCount = 0;
                playing6player.seat2DealCount = 0;
                playing6player.seat3DealCount = 0;
                playing6player.seat4DealCount = 0;
                playing6player.seat5DealCount = 0;
                playing6player.seat6DealCount = 0;
                playing6player.dealtCount = 0;
                Playing6player.finishDistribution(playing6player);
                if (playing6player.dealCardImage.getAnimation() != null) {
                    playing6player.dealCardImage.clearAnimation();
                }
                playing6player.dealCardImage.setVisibility(8);
                playing6player.deckImage.setVisibility(View.GONE);
            } else if (playing6player.dealtCount >= 13) {
                if (playing6player.dealCardImage.getAnimation() != null) {
                    playing6player.dealCardImage.clearAnimation();
                }
                playing6player.dealCardImage.setVisibility(8);
                playing6player.deckImage.setVisibility(View.GONE);
                playing6player.seat1DealCount = 0;
                playing6player.seat2DealCount = 0;
                playing6player.seat3DealCount = 0;
                playing6player.seat4DealCount = 0;
                playing6player.seat5DealCount = 0;
                playing6player.seat6DealCount = 0;
                playing6player.dealtCount = 0;
                Playing6player.finishDistribution(playing6player);
            } else {
                // The deal sound plays only while the static handler is set. The deal itself goes
                // on either way.
                if (Playing6player.handler != null) {
                    playing6player.soundManager.dealtCard();
                }
                // Move on to the next seat at the 5th, 10th and 16th card or beyond
                int i = playing6player.seat3DealCount;
                // Worked trace: a count of 4 or 6 stays on seat 3, while 5, 10 and anything from
                // 16 up, such as 17, passes to seat 4. So seat 3 is dealt again at counts 1 to 4,
                // 6 to 9 and 11 to 15.
                if (i != 5 && i != 10 && i != 16) {
                    if (i < 16) {
                        playing6player.dealToSeat3();
                    } else {
                        playing6player.dealToSeat4();
                    }
                } else {
                    playing6player.dealToSeat4();
                }
            }
            // Logged after every branch. After a reset it prints 0.
            Logger.Print("setLeftt DISTRIBUTION END: " + playing6player.dealtCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Playing6player playing6player = player;
        int i2 = 0;
        switch (i) {
            // bringToFront raises each layout above its siblings in turn, so playerLayout6, raised
            // last, ends up on top.
            case 0:
                playing6player.playerLayout1.bringToFront();
                playing6player.playerLayout2.bringToFront();
                playing6player.playerLayout3.bringToFront();
                playing6player.playerLayout4.bringToFront();
                playing6player.playerLayout5.bringToFront();
                playing6player.playerLayout6.bringToFront();
                return;
            case 1:
                try {
                    // Skipped while the activity is finishing, so the views of a closing screen
                    // are left alone. 0 is View.VISIBLE.
                    if (!playing6player.isFinishing()) {
                        playing6player.overlayView.setVisibility(0);
                        playing6player.overlayView.bringToFront();
                        // Invalidating the root asks for a redraw, so the overlay's new stacking
                        // order shows at once.
                        playing6player.rootLayout.invalidate();
                        playing6player.progressView.setVisibility(View.GONE);
                        playing6player.statusView.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Ids 2, 4 to 9, 13 and 16 only hand off: each posts a PlayingUiTask with its own
                // mapped id through runOnUiThread. runOnUiThread runs the task at once if the
                // caller is already on the UI thread.
                playing6player.runOnUiThread(new PlayingUiTask(this, 14));
                return;
            case 3:
                // Starts the zoom on zoomTarget, then posts PlayingUiTask 15 after 900 ms. new
                // Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one.
                new ZoomAnimation(playing6player.zoomTarget).runZoomAnimation();
                new Handler().postDelayed(new PlayingUiTask(this, 15), 900);
                return;
            case 4:
                playing6player.runOnUiThread(new PlayingUiTask(this, 18));
                return;
            case 5:
                playing6player.runOnUiThread(new PlayingUiTask(this, 19));
                return;
            case 6:
                playing6player.runOnUiThread(new PlayingUiTask(this, 20));
                return;
            case 7:
                playing6player.runOnUiThread(new PlayingUiTask(this, 21));
                return;
            case 8:
                try {
                    playing6player.runOnUiThread(new PlayingUiTask(this, 22));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                try {
                    playing6player.runOnUiThread(new PlayingUiTask(this, 23));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                try {
                    // Same raising as id 0 but in a different order, leaving playerLayout4 on top
                    // instead of playerLayout6.
                    playing6player.playerLayout1.bringToFront();
                    playing6player.playerLayout2.bringToFront();
                    playing6player.playerLayout3.bringToFront();
                    playing6player.playerLayout5.bringToFront();
                    playing6player.playerLayout6.bringToFront();
                    playing6player.playerLayout4.bringToFront();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 11:
                try {
                    // Calls refreshViews with true; errors are printed and ignored.
                    Playing6player.refreshViews(playing6player, true);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 12:
                try {
                    playing6player.popupView.setVisibility(View.GONE);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 13:
                playing6player.runOnUiThread(new PlayingUiTask(this, 25));
                return;
            case 14:
                try {
                    // Switches flipCardView to its other face.
                    playing6player.flipCardView.toggleFlip();
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 15:
                try {
                    // Walks cardNames and, for each name found in playerCards, shows the image at
                    // the same index of cardImages, so the two arrays are read in parallel. When
                    // several names match, the last match wins. With no match the images stay as
                    // they were. Any exception ends the scan silently, without a stack trace.
                    while (true) {
                        String[] strArr = playing6player.cardNames;
                        if (i2 < strArr.length) {
                            if (playing6player.playerCards.contains(strArr[i2])) {
                                playing6player.flipCardView.setFlippedDrawable(playing6player.getResources().getDrawable(playing6player.cardImages[i2]));
                                playing6player.dealCardImage.setImageResource(playing6player.cardImages[i2]);
                            }
                            i2++;
                        } else {
                            return;
                        }
                    }
                } catch (Exception unused) {
                    return;
                }
            case 16:
                try {
                    playing6player.runOnUiThread(new PlayingUiTask(this, 28));
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 17:
                try {
                    // Starts indicatorAnimation on indicator1 only.
                    playing6player.indicator1.startAnimation(playing6player.indicatorAnimation);
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            case 18:
                try {
                    // Shows the dialog layout with an enabled OK button and records dialogType as
                    // 11. 8 is View.GONE and 0 is View.VISIBLE, so the button ends up visible.
                    playing6player.dialogLayout.setVisibility(0);
                    playing6player.dialogButton.setVisibility(8);
                    playing6player.dialogButtonText.setText(playing6player.getString(R.string.ok));
                    playing6player.dialogButton.setVisibility(0);
                    playing6player.dialogButton.setEnabled(true);
                    playing6player.dialogType = 11;
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            case 19:
                try {
                    // When the round is not over, this hides the shuffle view, zeroes dealtCount
                    // so the 13-card limit counts from zero, and starts a new deal. The indicator
                    // cleanup below runs whether or not the round is over.
                    if (!playing6player.isRoundOver) {
                        playing6player.shuffleView.setVisibility(8);
                        playing6player.shuffleView.bringToFront();
                        playing6player.rootLayout.invalidate();
                        playing6player.dealtCount = 0;
                        playing6player.startDistribution();
                        Logger.Print(" NUMBER ::: 1");
                    }
                    if (playing6player.indicator2.getAnimation() != null) {
                        playing6player.indicator2.clearAnimation();
                    }
                    if (playing6player.indicator3.getAnimation() != null) {
                        playing6player.indicator3.clearAnimation();
                    }
                    if (playing6player.indicator5.getAnimation() != null) {
                        playing6player.indicator5.clearAnimation();
                    }
                    if (playing6player.indicator1.getAnimation() != null) {
                        playing6player.indicator1.clearAnimation();
                    }
                    if (playing6player.indicator4.getAnimation() != null) {
                        playing6player.indicator4.clearAnimation();
                    }
                    if (playing6player.indicator6.getAnimation() != null) {
                        playing6player.indicator6.clearAnimation();
                    }
                    // 4 is View.INVISIBLE, so the indicators keep their layout space while hidden.
                    playing6player.indicator3.setVisibility(4);
                    playing6player.indicator5.setVisibility(4);
                    playing6player.indicator2.setVisibility(4);
                    playing6player.indicator1.setVisibility(4);
                    playing6player.indicator4.setVisibility(4);
                    playing6player.indicator6.setVisibility(4);
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            case 20:
                try {
                    // Deal step for seat 4. It follows the same flow as runDistribution, and a
                    // count of 5, 10 or 16 and up passes the deal to seat 5.
                    if (playing6player.dealCardImage.getAnimation() != null) {
                        playing6player.dealCardImage.clearAnimation();
                    }
                    playing6player.seat4DealCount++;
                    if (playing6player.isDistributionStopped) {
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                        Logger.Print("transTop DISTRIBUTION END 222: " + playing6player.dealtCount);
                    } else if (playing6player.dealtCount >= 13) {
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                        playing6player.seat1DealCount = 0;
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                    } else {
                        if (Playing6player.handler != null) {
                            playing6player.soundManager.dealtCard();
                        }
                        int i3 = playing6player.seat4DealCount;
                        if (i3 != 5 && i3 != 10 && i3 != 16) {
                            if (i3 < 16) {
                                playing6player.dealToSeat4();
                            } else {
                                playing6player.dealToSeat5();
                            }
                        } else {
                            playing6player.dealToSeat5();
                        }
                        // Only this seat's step logs the continuing branch separately, on top of
                        // the shared log line below.
                        Logger.Print("transTop DISTRIBUTION END 111 : " + playing6player.dealtCount);
                    }
                    Logger.Print("transTop DISTRIBUTION END: " + playing6player.dealtCount);
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 21:
                try {
                    // Deal step for seat 6. At counts of 5, 10 or 16 and up, the deal goes back to
                    // seat 1 through dealToSeat1(0).
                    if (playing6player.dealCardImage.getAnimation() != null) {
                        playing6player.dealCardImage.clearAnimation();
                    }
                    playing6player.seat6DealCount++;
                    if (playing6player.isDistributionStopped) {
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                    } else if (playing6player.dealtCount >= 13) {
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                    } else {
                        if (Playing6player.handler != null) {
                            playing6player.soundManager.dealtCard();
                        }
                        int i4 = playing6player.seat6DealCount;
                        if (i4 != 5 && i4 != 10 && i4 != 16) {
                            if (i4 < 16) {
                                playing6player.dealToSeat6();
                            } else {
                                playing6player.dealToSeat1(0);
                            }
                        } else {
                            playing6player.dealToSeat1(0);
                        }
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + playing6player.dealtCount);
                    return;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return;
                }
            case 22:
                try {
                    // Deal step for seat 5, which passes on to seat 6 at the same counts.
                    if (playing6player.dealCardImage.getAnimation() != null) {
                        playing6player.dealCardImage.clearAnimation();
                    }
                    playing6player.seat5DealCount++;
                    if (playing6player.isDistributionStopped) {
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                    } else if (playing6player.dealtCount >= 13) {
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                    } else {
                        if (Playing6player.handler != null) {
                            playing6player.soundManager.dealtCard();
                        }
                        int i5 = playing6player.seat5DealCount;
                        if (i5 != 5 && i5 != 10 && i5 != 16) {
                            if (i5 < 16) {
                                playing6player.dealToSeat5();
                            } else {
                                playing6player.dealToSeat6();
                            }
                        } else {
                            playing6player.dealToSeat6();
                        }
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + playing6player.dealtCount);
                    return;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return;
                }
            case 23:
                try {
                    // Deal step for seat 2, which passes on to seat 3. Taken with the other deal
                    // steps, the hand-offs run from seat 2 to 3, 4, 5, 6 and then 1.
                    if (playing6player.dealCardImage.getAnimation() != null) {
                        playing6player.dealCardImage.clearAnimation();
                    }
                    playing6player.seat2DealCount++;
                    if (playing6player.isDistributionStopped) {
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                    } else if (playing6player.dealtCount >= 13) {
                        if (playing6player.dealCardImage.getAnimation() != null) {
                            playing6player.dealCardImage.clearAnimation();
                        }
                        playing6player.dealCardImage.setVisibility(8);
                        playing6player.deckImage.setVisibility(View.GONE);
                        playing6player.seat1DealCount = 0;
                        playing6player.seat2DealCount = 0;
                        playing6player.seat3DealCount = 0;
                        playing6player.seat4DealCount = 0;
                        playing6player.seat5DealCount = 0;
                        playing6player.seat6DealCount = 0;
                        playing6player.dealtCount = 0;
                        Playing6player.finishDistribution(playing6player);
                    } else {
                        if (Playing6player.handler != null) {
                            playing6player.soundManager.dealtCard();
                        }
                        int i6 = playing6player.seat2DealCount;
                        if (i6 != 5 && i6 != 10 && i6 != 16) {
                            if (i6 < 16) {
                                playing6player.dealToSeat2();
                            } else {
                                playing6player.dealToSeat3();
                            }
                        } else {
                            playing6player.dealToSeat3();
                        }
                    }
                    Logger.Print("setLeftt DISTRIBUTION END: " + playing6player.dealtCount);
                    return;
                } catch (Exception e13) {
                    e13.printStackTrace();
                    return;
                }
            case 24:
                // Runs the seat 3 deal step.
                runDistribution();
                return;
            case 25:
                try {
                    // Passes event 1016 with the tag "PC" to handleEvent. Any exception is dropped
                    // without being logged.
                    playing6player.handleEvent(1016, "PC");
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 26:
                // Ids 26 and 27 post a PlayingTask rather than a PlayingUiTask, with ids 0 and 1.
                playing6player.runOnUiThread(new PlayingTask(this, 0));
                return;
            case 27:
                playing6player.runOnUiThread(new PlayingTask(this, 1));
                return;
            case 28:
                try {
                    // Passes event 1017 with the tag "GS" to handleEvent.
                    playing6player.handleEvent(1017, "GS");
                    return;
                } catch (Exception e14) {
                    e14.printStackTrace();
                    return;
                }
            default:
                try {
                    // Every id not matched above, including negative ones, redraws the table from
                    // the current gameData.state.
                    Playing6player.updateTable(playing6player, playing6player.gameData.state);
                    return;
                } catch (Exception e15) {
                    e15.printStackTrace();
                    return;
                }
        }
    }
}
