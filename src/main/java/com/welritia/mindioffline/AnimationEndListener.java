/*
 * Runs when a card's first animation ends and then starts that card's second animation on another
 * view. The mode chooses one of four host activity types, and the host is cast to that type. In
 * every mode the card view at the stored index is hidden, the host's layers are reordered and
 * redrawn, and then the stored AnimationSet starts on the host's single moving-card view. The
 * host's arrays, overlays and moving-card view are shared between this listener and the host
 * activity.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Started on the host's moving-card view once the first animation ends. Each end of the first
     * animation restarts this same object.
     */
    public final AnimationSet animationSet;
    /**
     * Position in the host's card-view array. It must be within that array's bounds for the chosen
     * mode.
     */
    public final int index;
    /**
     * Must be an instance of the activity class that the mode casts to, or onAnimationEnd throws
     * ClassCastException.
     */
    public final BaseGameActivity host;
    /**
     * Chooses the host type: 0 is Playing6player, 1 is PlayingActivity, 2 is
     * PlayingOnlineActivity, and any other value is PlayingOnlineActivity6Player.
     */
    public final int mode;

    public AnimationEndListener(BaseGameActivity baseGameActivity, int i, AnimationSet animationSet, int i2) {
        this.mode = i2;
        this.host = baseGameActivity;
        this.index = i;
        this.animationSet = animationSet;
    }

    private final void onSixPlayerRepeat(Animation animation) {
    }

    private final void onSixPlayerStart(Animation animation) {
    }

    private final void onOfflineRepeat(Animation animation) {
    }

    private final void onOfflineStart(Animation animation) {
    }

    private final void onOnlineRepeat(Animation animation) {
    }

    private final void onOnlineStart(Animation animation) {
    }

    private final void onOnlineSixRepeat(Animation animation) {
    }

    private final void onOnlineSixStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // All four branches follow the same order: clear the old animation, hide the card, raise
        // and redraw the layers, then start the new animation. Only the field names and the
        // layering calls differ.
        switch (this.mode) {
            case 0:
                Playing6player playing6player = (Playing6player) this.host;
                ImageView imageView = playing6player.cardViews[this.index];
                // The finished animation is cleared before the card is set to INVISIBLE, so the
                // visibility change takes effect without the old animation's transform.
                if (imageView.getAnimation() != null) {
                    playing6player.cardViews[this.index].clearAnimation();
                }
                // INVISIBLE keeps the card's layout slot, so the other cards do not shift when
                // this one disappears.
                playing6player.cardViews[this.index].setVisibility(4);
                // The z-order is fixed and invalidate() requests a redraw before the moving card
                // starts, so the new animation draws against the updated layering.
                playing6player.bottomOverlay.bringToFront();
                playing6player.rootLayout.invalidate();
                playing6player.bringOverlaysToFront();
                if (playing6player.animatedCardView.getAnimation() != null) {
                    playing6player.animatedCardView.clearAnimation();
                }
                // The moving view is detached from any earlier run and made VISIBLE before
                // startAnimation, so the animation is not started on a hidden view.
                playing6player.animatedCardView.setAnimation(null);
                playing6player.animatedCardView.setVisibility(0);
                playing6player.animatedCardView.startAnimation(this.animationSet);
                return;
            case 1:
                int i = this.index;
                PlayingActivity playingActivity = (PlayingActivity) this.host;
                // Mode 1 is the only branch wrapped in a try. A bad index or a null view there is
                // printed and swallowed, and the moving card then does not start.
                try {
                    if (playingActivity.cardImages[i].getAnimation() != null) {
                        playingActivity.cardImages[i].clearAnimation();
                    }
                    playingActivity.cardImages[i].setVisibility(4);
                    playingActivity.cardsLayout.bringToFront();
                    playingActivity.rootLayout.invalidate();
                    if (playingActivity.userThrownCard.getAnimation() != null) {
                        playingActivity.userThrownCard.clearAnimation();
                    }
                    playingActivity.userThrownCard.setAnimation(null);
                    playingActivity.userThrownCard.setVisibility(0);
                    playingActivity.userThrownCard.startAnimation(this.animationSet);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                PlayingOnlineActivity playingOnlineActivity = (PlayingOnlineActivity) this.host;
                ImageView imageView2 = playingOnlineActivity.cardImages[this.index];
                if (imageView2.getAnimation() != null) {
                    playingOnlineActivity.cardImages[this.index].clearAnimation();
                }
                playingOnlineActivity.cardImages[this.index].setVisibility(4);
                playingOnlineActivity.bottomSeatFrame.bringToFront();
                playingOnlineActivity.rootFrame.invalidate();
                // Once the bottom seat frame is raised, the host's own layer update runs before
                // the moving card starts.
                playingOnlineActivity.updateLayers();
                if (playingOnlineActivity.animatedCard.getAnimation() != null) {
                    playingOnlineActivity.animatedCard.clearAnimation();
                }
                playingOnlineActivity.animatedCard.setAnimation(null);
                playingOnlineActivity.animatedCard.setVisibility(0);
                playingOnlineActivity.animatedCard.startAnimation(this.animationSet);
                return;
            default:
                PlayingOnlineActivity6Player playingOnlineActivity6Player = (PlayingOnlineActivity6Player) this.host;
                ImageView imageView3 = playingOnlineActivity6Player.cardViews[this.index];
                if (imageView3.getAnimation() != null) {
                    playingOnlineActivity6Player.cardViews[this.index].clearAnimation();
                }
                playingOnlineActivity6Player.cardViews[this.index].setVisibility(4);
                playingOnlineActivity6Player.bottomOverlay.bringToFront();
                playingOnlineActivity6Player.rootLayout.invalidate();
                playingOnlineActivity6Player.bringOverlaysToFront();
                if (playingOnlineActivity6Player.animatedCardView.getAnimation() != null) {
                    playingOnlineActivity6Player.animatedCardView.clearAnimation();
                }
                playingOnlineActivity6Player.animatedCardView.setAnimation(null);
                playingOnlineActivity6Player.animatedCardView.setVisibility(0);
                playingOnlineActivity6Player.animatedCardView.startAnimation(this.animationSet);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No mode does anything on repeat or start. Only the end of an animation drives this
        // listener.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
