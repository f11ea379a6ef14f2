/*
 * Starts a ValueAnimator supplied by PlayingActivity. A PathUpdateListener with code 5 is attached
 * before start and a ViewAnimatorListener with code 3 after it. Both receive this runnable, so
 * they can read points, index, delay and activity.
 */
package app.welletia.ui;

import android.animation.ValueAnimator;
import android.graphics.Point;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.ViewAnimatorListener;

import anim.PathUpdateListener;

public final class StartAnimationRunnable implements Runnable {
    public final Point[] points;
    public final long delay;
    public final ValueAnimator animator;
    public final int index;
    public final PlayingActivity activity;

    public StartAnimationRunnable(PlayingActivity activity, ValueAnimator animator, int index, Point[] points, long delay) {
        this.activity = activity;
        this.animator = animator;
        this.index = index;
        this.points = points;
        this.delay = delay;
    }

    public final void run() {
        animator.addUpdateListener(new PathUpdateListener(this, 5));
        animator.start();
        animator.addListener(new ViewAnimatorListener(this, 3));
    }
}
