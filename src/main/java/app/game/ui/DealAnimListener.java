/*
 * Drives a dealing animation as a relay of four card views. When one card's slide ends, this
 * listener either starts the next card's slide or ends the deal once the static dealtCount equals
 * dealTotal. The relay order is dealCard1, dealCard2, dealCard3, dealCard4 and back to dealCard1,
 * and each hand-off raises dealtCount and plays the deal sound. Only the dealCard1 step reveals a
 * dealt card from cards[cardIndex], and only the dealCard3 step hides dealView. Finishing hides
 * all four deal cards and calls onDealFinished(). Unless the activity is stopped, it then passes a
 * mode-specific string to handleGameTurn.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.welritia.kachufull.Playingkachututorial;

/**
 * Chains the deal animations of Playingkachututorial. When dealtCount reaches
 * dealTotal, the deal views are hidden and onDealFinished() runs.
 */
public final class DealAnimListener implements Animation.AnimationListener {
    /** Case 0: dealCard1 ended — shows cards[cardIndex], then continues with dealCard2. */
    static final int ANIM_A = 0;
    /** Case 1: dealCard2 ended — continues with dealCard3, finishes with "ram 2". */
    static final int ANIM_B = 1;
    /** Case 2: dealCard3 ended — hides dealView, continues with dealCard4. */
    static final int ANIM_C = 2;
    /** Case 3: dealCard4 ended — continues with dealCard1. */
    static final int ANIM_D = 3;

    public final Playingkachututorial activity;
    /**
     * The animation this listener starts on the next card of the relay; the same set instance is
     * handed to that card.
     */
    public final AnimationSet slideAnimation;
    /**
     * One of the ANIM_ constants; any value other than 0, 1 or 2 takes the ANIM_D branch in
     * onAnimationEnd and does nothing at start.
     */
    public final int mode;

    public DealAnimListener(Playingkachututorial activity, AnimationSet slideAnimation, int mode) {
        this.activity = activity;
        this.slideAnimation = slideAnimation;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case ANIM_D:
                // No-op.
                break;
            case ANIM_C:
                // No-op.
                break;
            case ANIM_B:
                // No-op.
                break;
            case ANIM_A:
                // Raises dealCard1 above its siblings as its slide begins, so it is drawn over the
                // other deal cards.
                this.activity.dealCard1.bringToFront();
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Playingkachututorial g = this.activity;
        switch (mode) {
            case ANIM_A:
                // Drops the finished animation from the view before the relay moves on; the null
                // check skips a view with nothing attached.
                if (g.dealCard1.getAnimation() != null) {
                    g.dealCard1.clearAnimation();
                }
                // cardIndex advances once per dealCard1 end, so once per four-card cycle; starting
                // from 0, the third cycle reveals cards[2].
                g.cards[g.cardIndex].setVisibility(View.VISIBLE);
                g.cardIndex++;

                // The check comes before the increment: with dealtCount 5 and dealTotal 6 this end
                // starts one more slide and sets the count to 6, and the next end in the relay
                // finishes the deal.
                if (Playingkachututorial.dealtCount == Playingkachututorial.dealTotal) {
                    g.dealView.clearAnimation();
                    if (g.dealCard1.getAnimation() != null) {
                        g.dealCard1.clearAnimation();
                    }
                    g.dealCard3.setVisibility(View.GONE);
                    g.dealCard1.setVisibility(View.GONE);
                    g.dealCard4.setVisibility(View.GONE);
                    g.dealCard2.setVisibility(View.GONE);
                    g.onDealFinished();
                    if (!g.stopped) {
                        // The next turn starts only while g.stopped is false.
                        Playingkachututorial.handleGameTurn(g, "ram 4");
                    }
                } else {
                    Playingkachututorial.dealtCount++;
                    g.musicManager.dealtCard();
                    // Hands off to dealCard2, continuing the relay.
                    g.dealCard2.startAnimation(this.slideAnimation);
                }
                break;

            // Holds the ANIM_D case, where dealCard4 has ended, plus any unknown mode; Java tries
            // every case label before default, whatever their order in the switch.
            default:
                if (g.dealCard4.getAnimation() != null) {
                    g.dealCard4.clearAnimation();
                }
                if (Playingkachututorial.dealtCount == Playingkachututorial.dealTotal) {
                    g.dealView.clearAnimation();
                    if (g.dealCard4.getAnimation() != null) {
                        g.dealCard4.clearAnimation();
                    }
                    g.dealCard3.setVisibility(View.GONE);
                    g.dealCard1.setVisibility(View.GONE);
                    g.dealCard4.setVisibility(View.GONE);
                    g.dealCard2.setVisibility(View.GONE);
                    g.onDealFinished();
                    if (!g.stopped) {
                        Playingkachututorial.handleGameTurn(g, "ram 3");
                    }
                } else {
                    Playingkachututorial.dealtCount++;
                    g.musicManager.dealtCard();
                    g.dealCard1.startAnimation(this.slideAnimation);
                }
                break;

            case ANIM_C:
                if (g.dealCard3.getAnimation() != null) {
                    g.dealCard3.clearAnimation();
                }
                // dealView is hidden at every dealCard3 end, not only at the last one, before the
                // count is checked.
                g.dealView.setVisibility(View.GONE);

                if (Playingkachututorial.dealtCount == Playingkachututorial.dealTotal) {
                    g.dealView.clearAnimation();
                    if (g.dealCard3.getAnimation() != null) {
                        g.dealCard3.clearAnimation();
                    }
                    g.dealCard3.setVisibility(View.GONE);
                    g.dealCard1.setVisibility(View.GONE);
                    g.dealCard4.setVisibility(View.GONE);
                    g.dealCard2.setVisibility(View.GONE);
                    g.onDealFinished();
                    if (!g.stopped) {
                        Playingkachututorial.handleGameTurn(g, "ram 1");
                    }
                } else {
                    Playingkachututorial.dealtCount++;
                    g.musicManager.dealtCard();
                    g.dealCard4.startAnimation(this.slideAnimation);
                }
                break;

            case ANIM_B:
                if (g.dealCard2.getAnimation() != null) {
                    g.dealCard2.clearAnimation();
                }

                if (Playingkachututorial.dealtCount == Playingkachututorial.dealTotal) {
                    g.dealView.clearAnimation();
                    if (g.dealCard2.getAnimation() != null) {
                        g.dealCard2.clearAnimation();
                    }
                    g.dealCard3.setVisibility(View.GONE);
                    g.dealCard1.setVisibility(View.GONE);
                    g.dealCard4.setVisibility(View.GONE);
                    g.dealCard2.setVisibility(View.GONE);
                    g.onDealFinished();
                    if (!g.stopped) {
                        Playingkachututorial.handleGameTurn(g, "ram 2");
                    }
                } else {
                    Playingkachututorial.dealtCount++;
                    g.musicManager.dealtCard();
                    g.dealCard3.startAnimation(this.slideAnimation);
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // unused
    }
}
