/*
 * Chains view animations on the six-player game screen. When one animation ends, the listener puts
 * the activity's animated view at the stored layout params and starts whatever animation the
 * activity holds in nextAnimation at that moment. The activity supplies the view and the next
 * animation, and this object supplies the final position.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class Playing6AnimationListener implements Animation.AnimationListener {
    /**
     * Chooses the switch branch in onAnimationEnd.
     */
    public final int variant;
    public final Playing6player player;
    /**
     * The position the view is given once the animation finishes, applied as this same object each
     * time.
     */
    public final FrameLayout.LayoutParams layoutParams;

    public Playing6AnimationListener(Playing6player playingActivity, FrameLayout.LayoutParams layoutParams, int i) {
        this.variant = i;
        this.player = playingActivity;
        this.layoutParams = layoutParams;
    }

    /**
     * No work is needed when the animation begins.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    // Every variant puts the view back at its layout params and starts its next animation.
    @Override
    public void onAnimationEnd(Animation animation) {
        switch (variant) {
            // Steps for each case: drop any still-attached animation, move the view for real, then
            // start the next one.
            case 0: {
                try {
                    // The ended animation may still be attached when this callback fires, so it is
                    // detached before the view is repositioned.
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    // View animations move only the drawing, not the layout, so the final position
                    // must be set here or the view snaps back.
                    player.animatedView.setLayoutParams(layoutParams);
                    // nextAnimation is read at end time, so the activity can swap it before this
                    // fires.
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    player.animatedView.setLayoutParams(layoutParams);
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                try {
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    player.animatedView.setLayoutParams(layoutParams);
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                try {
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    player.animatedView.setLayoutParams(layoutParams);
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                try {
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    player.animatedView.setLayoutParams(layoutParams);
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    if (player.animatedView.getAnimation() != null) {
                        player.animatedView.clearAnimation();
                    }
                    player.animatedView.setLayoutParams(layoutParams);
                    player.animatedView.startAnimation(player.nextAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
