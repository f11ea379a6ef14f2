/*
 * Completes a card's flight animation: when an Animation using this listener ends, it hides one of
 * three moving card views on the playing activity and shows its resting counterpart in its place.
 * The index given at construction picks the pair. Index 0 picks the third pair, 1 picks the first
 * pair, and any other value picks the second pair. The start and repeat callbacks read the index
 * but change nothing. Each path redraws cardContainer2 and then has the activity restack the seat
 * cards.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;

import com.welritia.kachufull.PlayingActivitykachu;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Activity whose moving and target views are swapped; its view fields must be set before the
     * animation ends.
     */
    public final PlayingActivitykachu activity;
    /**
     * Chooses the view pair in onAnimationEnd, and is fixed for the life of the listener.
     */
    public final int index;

    public AnimationEndListener(PlayingActivitykachu playingActivitykachu, int indexInText) {
        this.index = indexInText;
        this.activity = playingActivitykachu;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int currentIndex = this.index;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Hide the moving view and show the resting one in its place.
        switch (this.index) {
            // Index 0 maps to the third pair, not the first, so the case order does not follow the
            // view numbering.
            case 0:
                PlayingActivitykachu activity = this.activity;
                try {
                    activity.thirdMovingView.setVisibility(View.GONE);
                    activity.thirdTargetView.setVisibility(View.VISIBLE);
                    // The target is raised first, and bringSeatCardsToFront then runs last so the
                    // seat cards end up above it.
                    activity.thirdTargetView.bringToFront();
                    activity.cardContainer2.invalidate();
                    activity.bringSeatCardsToFront();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 1:
                PlayingActivitykachu activity2 = this.activity;
                try {
                    activity2.firstMovingView.setVisibility(View.GONE);
                    activity2.firstTargetView.setVisibility(View.VISIBLE);
                    activity2.firstTargetView.bringToFront();
                    activity2.cardContainer2.invalidate();
                    activity2.bringSeatCardsToFront();
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
            // Covers index 2 and every other value, including negatives.
            default:
                PlayingActivitykachu activity3 = this.activity;
                try {
                    activity3.secondMovingView.setVisibility(View.GONE);
                    activity3.secondTargetView.setVisibility(View.VISIBLE);
                    activity3.secondTargetView.bringToFront();
                    activity3.cardContainer2.invalidate();
                    activity3.bringSeatCardsToFront();
                    return;
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    return;
                }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int currentIndex = this.index;
    }

    private final void onFirstAnimationStart(Animation animation) {
    }

    private final void onFirstAnimationRepeat(Animation animation) {
    }

    private final void onSecondAnimationStart(Animation animation) {
    }

    private final void onSecondAnimationRepeat(Animation animation) {
    }

    private final void onThirdAnimationStart(Animation animation) {
    }

    private final void onThirdAnimationRepeat(Animation animation) {
    }
}
