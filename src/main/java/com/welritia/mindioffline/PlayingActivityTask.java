/*
 * Carries out one step of the playing screen's flow for the action code it was built with, reading
 * and changing fields held on the PlayingActivity passed in. Many codes only pass work on, posting
 * a PlayingTask with another code through runOnUiThread or, after a delay, through
 * PlayingActivity.handler. Codes 21 to 24 deal cards to the top, right, left and bottom sides:
 * each bumps its side's count and calls the next dealTo method, and the bottom step also places
 * the player's cards and ends the deal after 13. Most branches catch exceptions and only print
 * them, so a failing step leaves the screen as it was at the point of failure.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import ui.animation.ZoomAnimation;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

// Runs one step of the playing screen's UI flow, chosen by action.
public final class PlayingActivityTask implements Runnable {
    /**
     * Selects the branch of run(): codes 0 to 28 each have a case, and any other value, negatives
     * included, replays the round payload in the default branch.
     */
    public final int action;
    public final PlayingActivity activity;

    public PlayingActivityTask(PlayingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayingActivity activity = this.activity;
        // Loop index, used only by action 17.
        int i = 0;
        switch (action) {
            case 0: {
                // Each bringToFront call moves its layer to the end of its parent's children, so
                // after this sequence frontLayer4 is drawn topmost and frontLayer1 lowest of the
                // four.
                activity.frontLayer1.bringToFront();
                activity.frontLayer2.bringToFront();
                activity.frontLayer3.bringToFront();
                activity.frontLayer4.bringToFront();
                break;
            }
            case 1: {
                // Message code 4 goes to the result dialog only when its handler exists; the
                // follow-up PlayingTask 7 is posted either way.
                if (ResultDialog.handler != null) {
                    Message message = new Message();
                    message.what = 4;
                    ResultDialog.handler.sendMessage(message);
                }
                activity.runOnUiThread(new PlayingTask(this, 7));
                break;
            }
            case 2: {
                // Actions 2, 3, 4, 6, 7, 8, 9, 14, 16, 26 and 27 only hand work on to a
                // PlayingTask on the UI thread; the code passed on differs from this action's code
                // except for 26 and 27.
                activity.runOnUiThread(new PlayingTask(this, 10));
                break;
            }
            case 3: {
                activity.runOnUiThread(new PlayingTask(this, 11));
                break;
            }
            case 4: {
                activity.runOnUiThread(new PlayingTask(this, 12));
                break;
            }
            case 5: {
                // The zoom starts at once; the 900 ms follow-up is posted only if the activity's
                // handler still exists, otherwise it is dropped.
                new ZoomAnimation(activity.zoomTarget).runZoomAnimation();
                if (PlayingActivity.handler == null) break;
                PlayingActivity.handler.postDelayed(new PlayingTask(this, 13), 900L);
                break;
            }
            case 6: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 14));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 7: {
                activity.runOnUiThread(new PlayingTask(this, 15));
                break;
            }
            case 8: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 16));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 9: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 17));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 10: {
                try {
                    // Stage 3 shows the no-club hint popup; any other stage re-enables card play
                    // and continues the tutorial instead.
                    if (activity.tutorialStage == 3) {
                        AppData appData = activity.appData;
                        // Scales a 227 by 146 box from a 1280-wide layout: with Width 1920, width
                        // = 227*1920/1280 = 340 and height = 340*146/227 = 218 after integer
                        // division, and the params double both to 680 by 436, centred by gravity
                        // 17.
                        int width = 227 * AppData.Width / 1280;
                        int height = width * 146 / 227;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * 2, height * 2, 17);
                        activity.tutorialPopup.setLayoutParams(layoutParams);
                        activity.refreshViews();
                        activity.tutorialPopup.setVisibility(0);
                        activity.tutorialText.setText("Oops! You don't have a card of Club. It's times to open Supreme color card.");
                        activity.rootLayout.invalidate();
                        activity.tutorialPopup.bringToFront();
                        if (PlayingActivity.handler == null) break;
                        // The follow-up PlayingTask 18 runs 2500 ms later, and only when the
                        // handler exists.
                        PlayingActivity.handler.postDelayed(new PlayingTask(this, 18), 2500L);
                        break;
                    }
                    activity.cardPlayEnabled = true;
                    activity.resumeTutorial();
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 11: {
                try {
                    // Same layer order as action 0, but here an exception is caught and printed.
                    activity.frontLayer1.bringToFront();
                    activity.frontLayer2.bringToFront();
                    activity.frontLayer3.bringToFront();
                    activity.frontLayer4.bringToFront();
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 12: {
                try {
                    PlayingActivity.setTutorialHint(activity, true);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 13: {
                try {
                    // 8 is View.GONE, so the zoom overlay also stops taking layout space.
                    activity.zoomOverlay.setVisibility(8);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 14: {
                activity.runOnUiThread(new PlayingTask(this, 21));
                break;
            }
            case 15: {
                try {
                    activity.flipView.toggleFlip();
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 16: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 24));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 17: {
                try {
                    // Every key found in trumpSuit sets both images and the loop never stops
                    // early, so with matches at indexes 1 and 3 the images for index 3 remain.
                    // trumpCardImages must be at least as long as trumpKeys; an index past its end
                    // throws and is caught below.
                    while (i < activity.trumpKeys.length) {
                        if (activity.trumpSuit.contains(activity.trumpKeys[i])) {
                            activity.flipView.setFlippedDrawable(activity.getResources().getDrawable(activity.trumpCardImages[i]));
                            activity.dealCard.setImageResource(activity.trumpCardImages[i]);
                        }
                        ++i;
                    }
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 18: {
                try {
                    activity.playerIndicator1.startAnimation(activity.indicatorAnimation);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 19: {
                try {
                    // The next button is hidden and then shown again in the same pass, so it ends
                    // visible and enabled, with the tutorial at stage 11.
                    activity.tutorialPopup.setVisibility(0);
                    activity.tutorialNextButton.setVisibility(8);
                    activity.tutorialText.setText("Congratulation! You are the winner! You get a chance to hide HUKUM card.");
                    activity.tutorialNextButton.setVisibility(0);
                    activity.tutorialNextButton.setEnabled(true);
                    activity.tutorialStage = 11;
                    activity.tutorialPopup.bringToFront();
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 20: {
                try {
                    // The deal restarts only while the game is running; dealtCardCount is zeroed
                    // first because the bottom deal step uses it as the index of the next card
                    // slot.
                    if (!activity.isGameOver) {
                        activity.refreshViews();
                        activity.tableLayout.bringToFront();
                        activity.rootLayout.invalidate();
                        activity.dealtCardCount = 0;
                        PlayingActivity.restartDistribution(activity);
                    }
                    // Indicator animations are cleared and all four indicators hidden whether or
                    // not the game is over.
                    if (activity.playerIndicator2.getAnimation() != null) {
                        activity.playerIndicator2.clearAnimation();
                    }
                    if (activity.playerIndicator3.getAnimation() != null) {
                        activity.playerIndicator3.clearAnimation();
                    }
                    if (activity.playerIndicator1.getAnimation() != null) {
                        activity.playerIndicator1.clearAnimation();
                    }
                    if (activity.playerIndicator4.getAnimation() != null) {
                        activity.playerIndicator4.clearAnimation();
                    }
                    activity.playerIndicator3.setVisibility(View.INVISIBLE);
                    activity.playerIndicator2.setVisibility(View.INVISIBLE);
                    activity.playerIndicator1.setVisibility(View.INVISIBLE);
                    activity.playerIndicator4.setVisibility(View.INVISIBLE);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 21: {
                try {
                    // Top side step: any animation still on dealCard is cleared before the top
                    // count is bumped and the next card is sent.
                    if (activity.dealCard.getAnimation() != null) {
                        activity.dealCard.clearAnimation();
                    }
                    ++activity.topDealCount;
                    // Once distribution is marked done, or dealtCardCount has reached 13, every
                    // side count and dealtCardCount reset and the deal card and deck are hidden,
                    // and no further dealTo call is made, which ends this chain.
                    if (!activity.isDistributionDone) {
                        if (activity.dealtCardCount >= 13) {
                            if (activity.dealCard.getAnimation() != null) {
                                activity.dealCard.clearAnimation();
                            }
                            if (activity.dealCardOverlay.getAnimation() != null) {
                                activity.dealCardOverlay.clearAnimation();
                            }
                            activity.dealCard.setVisibility(8);
                            activity.dealDeck.setVisibility(8);
                            activity.dealCardOverlay.setVisibility(8);
                            activity.bottomDealCount = 0;
                            activity.topDealCount = 0;
                            activity.leftDealCount = 0;
                            activity.rightDealCount = 0;
                            activity.dealtCardCount = 0;
                            activity.refreshViews();
                        } else {
                            // The deal sound plays only while the activity's handler is set.
                            if (PlayingActivity.handler != null && PlayingActivity.handler != null) {
                                activity.musicManager.dealtCard();
                            }
                            // After 5, 10 and 16 cards the deal moves on to the next side.
                            if (activity.topDealCount != 5 && activity.topDealCount != 10 && activity.topDealCount != 16) {
                                if (activity.topDealCount < 16) {
                                    activity.dealToTop();
                                } else {
                                    activity.dealToRight();
                                }
                            } else {
                                activity.dealToRight();
                            }
                            Logger.Print("transTop DISTRIBUTION END 111 : " + activity.dealtCardCount);
                        }
                    } else {
                        activity.dealtCardCount = 0;
                        activity.bottomDealCount = 0;
                        activity.topDealCount = 0;
                        activity.leftDealCount = 0;
                        activity.rightDealCount = 0;
                        activity.refreshViews();
                        if (activity.dealCard.getAnimation() != null) {
                            activity.dealCard.clearAnimation();
                        }
                        activity.dealCard.setVisibility(8);
                        activity.dealDeck.setVisibility(8);
                        Logger.Print("transTop DISTRIBUTION END 222: " + activity.dealtCardCount);
                    }
                    Logger.Print("transTop DISTRIBUTION END: " + activity.dealtCardCount);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 22: {
                try {
                    if (activity.dealCard.getAnimation() != null) {
                        activity.dealCard.clearAnimation();
                    }
                    // Right side step, following the same rules as the top step, with counts 5, 10
                    // and 16 or more handing over to the bottom side.
                    ++activity.rightDealCount;
                    if (!activity.isDistributionDone) {
                        if (activity.dealtCardCount >= 13) {
                            if (activity.dealCard.getAnimation() != null) {
                                activity.dealCard.clearAnimation();
                            }
                            if (activity.dealCardOverlay.getAnimation() != null) {
                                activity.dealCardOverlay.clearAnimation();
                            }
                            activity.dealCard.setVisibility(8);
                            activity.dealDeck.setVisibility(8);
                            activity.dealCardOverlay.setVisibility(8);
                            activity.bottomDealCount = 0;
                            activity.topDealCount = 0;
                            activity.leftDealCount = 0;
                            activity.rightDealCount = 0;
                            activity.dealtCardCount = 0;
                            activity.refreshViews();
                        } else {
                            if (PlayingActivity.handler != null && PlayingActivity.handler != null) {
                                activity.musicManager.dealtCard();
                            }
                            if (activity.rightDealCount != 5 && activity.rightDealCount != 10 && activity.rightDealCount != 16) {
                                if (activity.rightDealCount < 16) {
                                    activity.dealToRight();
                                } else {
                                    activity.dealToBottom();
                                }
                            } else {
                                activity.dealToBottom();
                            }
                        }
                    } else {
                        activity.dealtCardCount = 0;
                        activity.bottomDealCount = 0;
                        activity.topDealCount = 0;
                        activity.leftDealCount = 0;
                        activity.rightDealCount = 0;
                        activity.refreshViews();
                        if (activity.dealCard.getAnimation() != null) {
                            activity.dealCard.clearAnimation();
                        }
                        activity.dealCard.setVisibility(8);
                        activity.dealDeck.setVisibility(8);
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + activity.dealtCardCount);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 23: {
                try {
                    if (activity.dealCard.getAnimation() != null) {
                        activity.dealCard.clearAnimation();
                    }
                    // Left side step; counts 5, 10 and 16 or more hand over to the top side, and
                    // other counts deal to the left again.
                    ++activity.leftDealCount;
                    if (!activity.isDistributionDone) {
                        if (activity.dealtCardCount >= 13) {
                            if (activity.dealCard.getAnimation() != null) {
                                activity.dealCard.clearAnimation();
                            }
                            if (activity.dealCardOverlay.getAnimation() != null) {
                                activity.dealCardOverlay.clearAnimation();
                            }
                            activity.dealCard.setVisibility(8);
                            activity.dealDeck.setVisibility(8);
                            activity.dealCardOverlay.setVisibility(8);
                            activity.bottomDealCount = 0;
                            activity.topDealCount = 0;
                            activity.leftDealCount = 0;
                            activity.rightDealCount = 0;
                            activity.refreshViews();
                        } else {
                            if (PlayingActivity.handler != null && PlayingActivity.handler != null) {
                                activity.musicManager.dealtCard();
                            }
                            if (activity.leftDealCount != 5 && activity.leftDealCount != 10 && activity.leftDealCount != 16) {
                                if (activity.leftDealCount < 16) {
                                    // dealToLeft has its own catch, so a failure there is printed
                                    // and the log line below still runs.
                                    try {
                                        activity.dealToLeft();
                                    }
                                    catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                } else {
                                    activity.dealToTop();
                                }
                            } else {
                                activity.dealToTop();
                            }
                        }
                    } else {
                        activity.bottomDealCount = 0;
                        activity.topDealCount = 0;
                        activity.leftDealCount = 0;
                        activity.rightDealCount = 0;
                        activity.refreshViews();
                        if (activity.dealCard.getAnimation() != null) {
                            activity.dealCard.clearAnimation();
                        }
                        activity.dealCard.setVisibility(8);
                        activity.dealDeck.setVisibility(8);
                    }
                    Logger.Print("setLeftt DISTRIBUTION END: " + activity.dealtCardCount);
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 24: {
                dealMiddleCard();
                break;
            }
            case 25: {
                try {
                    Handler handler = PlayingActivity.handler;
                    // Sends the fixed event code and tag pair through the activity; an exception
                    // while sending is printed and ignored.
                    activity.sendEvent(1016, "PC");
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 26: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 26));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 27: {
                try {
                    activity.runOnUiThread(new PlayingTask(this, 27));
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 28: {
                Logger.Print("TUTORIAL >>>> 8 " + PlayingActivity.handler);
                try {
                    Logger.Print("TUTORIAL >>>> 9 tutorialmsg  " + PlayingActivity.handler);
                    activity.sendEvent(1017, "GS");
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // Re-processes the payload held by roundState, passing the fixed tag string
                    // along with it.
                    PlayingActivity.processPayload(activity, activity.roundState.payload, "yahoo 6");
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Bottom side step, and the only step that places cards in the player's hand and marks the
     * deal finished; counts 5, 10 and 16 or more pass the deal to the left side, and other counts
     * deal to the bottom again.
     */
    private final void dealMiddleCard() {
        PlayingActivity activity = this.activity;
        try {
            if (activity.dealCard.getAnimation() != null) {
                activity.dealCard.clearAnimation();
            }
            // Without a handler the step returns before counting, so no card is placed and the
            // deal chain stops here.
            if (PlayingActivity.handler == null) {
                Logger.Print("DISTRIBUTION BOTTPM 5th");
                return;
            }
            ++activity.bottomDealCount;
            if (!activity.isDistributionDone) {
                Logger.Print("DISTRIBUTION BOTTPM 6th ");
                // Thirteen cards placed: all counts reset, the deal views are hidden and
                // isDistributionDone becomes true, which sends the next step on every side into
                // its reset branch.
                if (activity.dealtCardCount >= 13) {
                    Logger.Print("DISTRIBUTION BOTTPM 7th");
                    if (activity.dealCard.getAnimation() != null) {
                        activity.dealCard.clearAnimation();
                    }
                    if (activity.dealCardOverlay.getAnimation() != null) {
                        activity.dealCardOverlay.clearAnimation();
                    }
                    activity.dealCard.setVisibility(8);
                    activity.dealDeck.setVisibility(8);
                    activity.dealCardOverlay.setVisibility(8);
                    activity.bottomDealCount = 0;
                    activity.topDealCount = 0;
                    activity.leftDealCount = 0;
                    activity.rightDealCount = 0;
                    activity.dealtCardCount = 0;
                    activity.isDistributionDone = true;
                    activity.refreshViews();
                } else {
                    if (PlayingActivity.handler != null && PlayingActivity.handler != null) {
                        activity.musicManager.dealtCard();
                    }
                    Logger.Print("DISTRIBUTION BOTTPM 8th");
                    if (activity.dealtCardCount < 13) {
                        Logger.Print("DISTRIBUTION BOTTPM 9th");
                        activity.bottomCards[activity.dealtCardCount].setVisibility(0);
                        // A non-empty VIP store card URL switches the card image to the drawable
                        // held in appData.cardimage; otherwise the bundled playing_card drawable
                        // is used.
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            activity.bottomCards[activity.dealtCardCount].setImageDrawable(activity.appData.cardimage);
                        } else {
                            activity.bottomCards[activity.dealtCardCount].setImageResource(R.drawable.playing_card);
                        }
                    }
                    // Worked example: with dealtCardCount 12 the card goes into slot 12 and the
                    // count becomes 13, so the next bottom step takes the finishing branch.
                    activity.dealtCardCount = activity.dealtCardCount + 1;
                    if (activity.bottomDealCount != 5 && activity.bottomDealCount != 10 && activity.bottomDealCount != 16) {
                        if (activity.bottomDealCount < 16) {
                            activity.dealToBottom();
                        } else {
                            try {
                                activity.dealToLeft();
                            }
                            catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            activity.dealToLeft();
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } else {
                // Distribution already done: counts reset, the deal card and deck are hidden, and
                // no further dealTo call is made.
                Logger.Print("DISTRIBUTION BOTTPM 10th");
                activity.bottomDealCount = 0;
                activity.topDealCount = 0;
                activity.leftDealCount = 0;
                activity.rightDealCount = 0;
                activity.dealtCardCount = 0;
                activity.refreshViews();
                if (activity.dealCard.getAnimation() != null) {
                    activity.dealCard.clearAnimation();
                }
                activity.dealCard.setVisibility(8);
                activity.dealDeck.setVisibility(8);
            }
            Logger.Print("bottom_anim_middle_card DISTRIBUTION END: " + activity.dealtCardCount);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
