/*
 * Animation-end listener for PlayingActivity that moves the turn indicator. The constructor keeps
 * the activity and a FrameLayout.LayoutParams. When the watched animation ends, playerIndicator1's
 * current animation is cleared, the stored params are applied, and indicatorAnimation starts
 * again.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.widget.FrameLayout;

//动画监听
public final class PlayingAnimationListener3 implements Animation.AnimationListener {
    public final int kind;
    public final PlayingActivity activity;
    public final FrameLayout.LayoutParams params;

    public PlayingAnimationListener3(PlayingActivity playingActivity, FrameLayout.LayoutParams layoutParams, int i) {
        this.kind = i;
        this.activity = playingActivity;
        this.params = layoutParams;
    }

    /**
     * When the preceding animation ends, moves the turn indicator to the stored params and restarts the
     * pulse.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        PlayingActivity playingActivity;
        try {
            // The running animation is stopped before setLayoutParams moves the view. Any
            // exception in these steps is only printed.
            if (this.activity.playerIndicator1.getAnimation() != null) {
                this.activity.playerIndicator1.clearAnimation();
            }
            this.activity.playerIndicator1.setLayoutParams(this.params);
            playingActivity = this.activity;
            playingActivity.playerIndicator1.startAnimation(playingActivity.indicatorAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
