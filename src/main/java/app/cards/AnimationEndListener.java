/*
 * Finishes a card-throw animation for one of five card slots. When the animation ends, the moving
 * copy of the card is hidden, the card resting in its slot is shown and raised, and
 * PlayingActivity.onCardPlaced is called. The slot is fixed at construction by animationIndex, but
 * the activity's view fields are read only at end time, so they must already be set when the
 * animation finishes. Start and repeat events do no work.
 */
package app.cards;

import com.welritia.kalinitidi.PlayingActivity;

public final class AnimationEndListener implements android.view.animation.Animation.AnimationListener {
    public final com.welritia.kalinitidi.PlayingActivity activity;
    /**
     * Values 0 to 3 choose slots 0 to 3. Any other value, negative ones included, falls to the
     * default branch and slot 4.
     */
    public final int animationIndex;

    private final void ignoreStartCase0(android.view.animation.Animation animation) {
    }

    private final void ignoreRepeatCase0(android.view.animation.Animation animation) {
    }

    private final void ignoreStartCase1(android.view.animation.Animation animation) {
    }

    private final void ignoreRepeatCase1(android.view.animation.Animation animation) {
    }

    private final void ignoreStartCase2(android.view.animation.Animation animation) {
    }

    private final void ignoreRepeatCase2(android.view.animation.Animation animation) {
    }

    private final void ignoreStartCase3(android.view.animation.Animation animation) {
    }

    private final void ignoreRepeatCase3(android.view.animation.Animation animation) {
    }

    private final void ignoreStartCase4(android.view.animation.Animation animation) {
    }

    private final void ignoreRepeatCase4(android.view.animation.Animation animation) {
    }

    public AnimationEndListener(com.welritia.kalinitidi.PlayingActivity activity, int animationIndex) {
        this.animationIndex = animationIndex;
        this.activity = activity;
    }

    public final void onAnimationEnd(android.view.animation.Animation animation) {
        // The values passed to setVisibility are Android's View constants: 8 is GONE, 0 is VISIBLE
        // and 4 is INVISIBLE.
        switch (this.animationIndex) {
            case 0: {
                PlayingActivity playingActivity = this.activity;
                
                playingActivity.animatingCard0.setVisibility(8);
                playingActivity.placedCard0.setVisibility(0);
                playingActivity.placedCard0.bringToFront();
                // The overlay is raised after the placed card, so it stays above it. Slots 1 and 2
                // skip this step.
                playingActivity.topOverlay.bringToFront();
                playingActivity.onCardPlaced();
                break;
            }
            case 1: {
                PlayingActivity playingActivity2 = this.activity;
                
                // Only this slot catches exceptions. A failure is printed and the rest of the
                // block, onCardPlaced included, is skipped. In the other slots an exception passes
                // on to the animation's caller.
                try {
                    playingActivity2.animatingCard1.setVisibility(8);
                    playingActivity2.placedCard1.setVisibility(0);
                    playingActivity2.placedCard1.bringToFront();
                    playingActivity2.onCardPlaced();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                PlayingActivity playingActivity3 = this.activity;
                
                // This slot uses INVISIBLE rather than GONE, so the moving view keeps its layout
                // space while hidden.
                playingActivity3.animatingCard2.setVisibility(4);
                playingActivity3.placedCard2.setVisibility(0);
                playingActivity3.placedCard2.bringToFront();
                playingActivity3.onCardPlaced();
                break;
            }
            case 3: {
                PlayingActivity playingActivity4 = this.activity;
                
                playingActivity4.animatingCard3.setVisibility(8);
                playingActivity4.placedCard3.setVisibility(0);
                playingActivity4.placedCard3.bringToFront();
                playingActivity4.topOverlay.bringToFront();
                playingActivity4.onCardPlaced();
                break;
            }
            // This branch covers slot 4 and every index outside 0 to 3.
            default: {
                PlayingActivity playingActivity5 = this.activity;
                
                playingActivity5.animatingCard4.setVisibility(8);
                playingActivity5.placedCard4.setVisibility(0);
                playingActivity5.placedCard4.bringToFront();
                playingActivity5.topOverlay.bringToFront();
                playingActivity5.onCardPlaced();
                break;
            }
        }
    }

    /**
     * Reads the index but makes no use of it, so a repeat changes nothing.
     */
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
        int animationIndex = this.animationIndex;
    }

    public final void onAnimationStart(android.view.animation.Animation animation) {
        int animationIndex = this.animationIndex;
    }
}
