/*
 * Reacts to the end of two kinds of animation on the playing screen, chosen by mode. For a boot
 * chip, it hides that chip. The chip at index 0 also records the total boot value and re-lays the
 * user's cards 600 ms later through the shared callback handler, while the chip at index 6 clears
 * any animation still on animatingView. For any other mode, only the first end event while
 * firstRound is set removes the card at index from the hand and re-lays the hand.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;

import com.welritia.kachufull.PlayingActivitykachu;

public final class CardAnimationListener2 implements Animation.AnimationListener {
    public final PlayingActivitykachu activity;
    public final int index;
    public final int mode; // 0=boot chip animation end, otherwise card animation end

    public CardAnimationListener2(PlayingActivitykachu activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Start and repeat events do nothing in any mode.
        switch (mode) {
            case 1:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: onBootChipAnimationEnd(animation); break;
            default: onCardAnimationEnd(animation); break;
        }
    }

    private void onBootChipAnimationEnd(Animation animation) {
        try {
            this.activity.bootChipViews[this.index].setVisibility(View.GONE);
            if (this.index == 0) {
                // the first chip's animation sets the total boot value and schedules the next step
                this.activity.appData.totalbootvalue = this.activity.animationDelay * 4L;
                try {
                    PlayingActivitykachu.callbackHandler.postDelayed(this.activity::arrangeUserCards, 600L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.index == 6 && this.activity.animatingView.getAnimation() != null) {
                this.activity.animatingView.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCardAnimationEnd(Animation animation) {
        try {
            // firstRound is cleared before the hand changes, so later end events in the same round
            // return at once instead of removing another card.
            if (!this.activity.firstRound) return;
            this.activity.firstRound = false;
            int mPosition = this.index;
            this.activity.bottomSeatImage.setVisibility(View.VISIBLE);
            this.activity.bottomSeatImage.bringToFront();
            this.activity.roundState.cardsInHand.remove(mPosition);
            this.activity.arrangeUserCards();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 1:
                break;
        }
    }
}
