/*
 * Reacts to the end of animations on the playing screen. Each listener carries a case number fixed
 * at construction, and onAnimationEnd switches on it to hide the animated view and return control
 * to the shared PlayingActivity. Case 0 resets the court banner. Cases 1 to 3 finish the
 * turn-deciding step for one seat. Cases 4 to 7 hide one player indicator and call
 * afterRingAnimation. Case 8, case 9 and any other number replace a moving card view with the
 * thrown card on the left, top or right, then call onCardPlaced. Every branch wraps its work in a
 * try that prints and swallows any Exception.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.utils.AppData;

public final class PlayingAnimationListener2 implements Animation.AnimationListener {
    public final PlayingActivity activity;
    /**
     * Picks the branch in onAnimationEnd. Values 0 to 9 have their own case, and every other
     * value, negatives included, falls to the default right-hand card case.
     */
    public final int caseId;

    public PlayingAnimationListener2(PlayingActivity activit, int str) {
        caseId = str;
        activity = activit;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PlayingActivity playingActivity;
        switch (caseId) {
            case 0:
                playingActivity = activity;

                try {
                    // Any animation still attached is cleared first, so the GONE state is not held
                    // off by that animation.
                    if (playingActivity.courtBanner.getAnimation() != null) {
                        playingActivity.courtBanner.clearAnimation();
                    }
                    playingActivity.courtBanner.setVisibility(View.GONE);

                    // The banner is resized from the screen width and keeps roughly a 514:265
                    // shape, using integer division. For example, with AppData.Width 1920 the
                    // width is 514*1920/1280 = 771 and the height is 771*265/514 = 397, truncated
                    // from 397.5.
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                            514 * AppData.Width / 1280,
                            (514 * AppData.Width / 1280) * 265 / 514);

                    playingActivity.courtBanner.setLayoutParams(frameLayoutParams);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                playingActivity = activity;
                try {
                    playingActivity.decideTurnView.setVisibility(View.GONE);
                    // Both branches store bottomSeat in pendingSeat. Only the branch without
                    // animation sets turnReady directly; with animation on, the indicator is shown
                    // and RoteteAnimation runs on it instead.
                    if (playingActivity.isAnimationOn) {
                        playingActivity.playerIndicator1.setVisibility(View.VISIBLE);
                        playingActivity.RoteteAnimation(playingActivity.playerIndicator1);
                        playingActivity.pendingSeat = playingActivity.bottomSeat;
                    } else {
                        playingActivity.pendingSeat = playingActivity.bottomSeat;
                        playingActivity.turnReady = true;
                    }
                    // Called in both branches, after pendingSeat has been assigned.
                    PlayingActivity.afterDealAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            // Same steps as case 1, but using playerIndicator2 and leftSeat.
            case 2:
                playingActivity = activity;
                try {
                    playingActivity.decideTurnView.setVisibility(View.GONE);
                    if (playingActivity.isAnimationOn) {
                        playingActivity.playerIndicator2.setVisibility(View.VISIBLE);
                        playingActivity.RoteteAnimation(playingActivity.playerIndicator2);
                        playingActivity.pendingSeat = playingActivity.leftSeat;
                    } else {
                        playingActivity.pendingSeat = playingActivity.leftSeat;
                        playingActivity.turnReady = true;
                    }
                    PlayingActivity.afterDealAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            // Same steps as case 1, but using playerIndicator3 and topSeat.
            case 3:
                playingActivity = activity;
                try {
                    playingActivity.decideTurnView.setVisibility(View.GONE);
                    if (playingActivity.isAnimationOn) {
                        playingActivity.playerIndicator3.setVisibility(View.VISIBLE);
                        playingActivity.RoteteAnimation(playingActivity.playerIndicator3);
                        playingActivity.pendingSeat = playingActivity.topSeat;
                    } else {
                        playingActivity.pendingSeat = playingActivity.topSeat;
                        playingActivity.turnReady = true;
                    }
                    PlayingActivity.afterDealAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            // Cases 4 to 7 differ only in which indicator they hide: 1, 3, 2 and 4 in that order,
            // not in numeric order. All of them then call afterRingAnimation.
            case 4:
                playingActivity = activity;
                try {
                    playingActivity.playerIndicator1.setVisibility(View.GONE);
                    PlayingActivity.afterRingAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 5:
                playingActivity = activity;
                try {
                    playingActivity.playerIndicator3.setVisibility(View.GONE);
                    PlayingActivity.afterRingAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 6:
                playingActivity = activity;
                try {
                    playingActivity.playerIndicator2.setVisibility(View.GONE);
                    PlayingActivity.afterRingAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 7:
                playingActivity = activity;
                try {
                    playingActivity.playerIndicator4.setVisibility(View.GONE);
                    PlayingActivity.afterRingAnimation(playingActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            // Cases 8, 9 and the default each hide one moving card view and show the thrown card
            // that replaces it. The pairs are cardView1 with left, cardView2 with top and
            // cardView3 with right.
            case 8:
                playingActivity = activity;
                try {
                    playingActivity.cardView1.setVisibility(View.GONE);
                    playingActivity.leftThrownCard.setVisibility(View.VISIBLE);
                    // bringToFront changes the child order, and invalidating rootLayout asks for a
                    // redraw so the thrown card is drawn above its siblings before onCardPlaced
                    // runs.
                    playingActivity.leftThrownCard.bringToFront();
                    playingActivity.rootLayout.invalidate();
                    playingActivity.onCardPlaced();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 9:
                playingActivity = activity;
                try {
                    playingActivity.cardView2.setVisibility(View.GONE);
                    playingActivity.topThrownCard.setVisibility(View.VISIBLE);
                    playingActivity.topThrownCard.bringToFront();
                    playingActivity.rootLayout.invalidate();
                    playingActivity.onCardPlaced();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            // Any caseId outside 0 to 9 lands here.
            default:
                playingActivity = activity;
                try {
                    playingActivity.cardView3.setVisibility(View.GONE);
                    playingActivity.rightThrownCard.setVisibility(View.VISIBLE);
                    playingActivity.rightThrownCard.bringToFront();
                    playingActivity.rootLayout.invalidate();
                    playingActivity.onCardPlaced();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
    }

    /**
     * Nothing happens when an animation repeats or starts; only its end drives this listener.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        int action = caseId;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        int action = caseId;
    }
}
