/*
 * Animation listener that, on end, moves roundResultIconLeft to new layout params and starts the
 * activity's baseAnimation.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * When the watched animation ends, this applies params to roundResultIconLeft and starts
 * baseAnimation on it.
 */
public final class LayoutParamsAnimationListener implements Animation.AnimationListener {
    /**
     * Has no effect on the result, because all three branches below are identical.
     */
    public final int mode;
    public final PlayingOnlineActivity activity;
    /**
     * Stored at construction and applied to the icon only when the watched animation ends.
     */
    public final FrameLayout.LayoutParams params;

    public LayoutParamsAnimationListener(PlayingOnlineActivity activity, FrameLayout.LayoutParams layoutParams, int mode) {
        this.mode = mode;
        this.activity = activity;
        params = layoutParams;
    }

    /**
     * Ignored, as only the end of the animation matters.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // Any attached animation is cleared first, so the new params take effect before
                // baseAnimation starts on the view.
                if (activity.roundResultIconLeft.getAnimation() != null) {
                    activity.roundResultIconLeft.clearAnimation();
                }
                activity.roundResultIconLeft.setLayoutParams(params);
                activity.roundResultIconLeft.startAnimation(activity.baseAnimation);
                break;
            case 1:
                // Same steps as mode 0.
                if (activity.roundResultIconLeft.getAnimation() != null) {
                    activity.roundResultIconLeft.clearAnimation();
                }
                activity.roundResultIconLeft.setLayoutParams(params);
                activity.roundResultIconLeft.startAnimation(activity.baseAnimation);
                break;
            default:
                // Any mode other than 0 or 1 lands here with the same steps.
                if (activity.roundResultIconLeft.getAnimation() != null) {
                    activity.roundResultIconLeft.clearAnimation();
                }
                activity.roundResultIconLeft.setLayoutParams(params);
                activity.roundResultIconLeft.startAnimation(activity.baseAnimation);
                break;
        }
    }
    /**
     * Ignored, so a repeating animation applies the params only at its final end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
