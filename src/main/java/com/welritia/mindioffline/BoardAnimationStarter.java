/*
 * Starts a prepared ValueAnimator for the dashboard. run attaches a PathUpdateListener for
 * per-frame updates, starts the animator, then adds a ViewAnimatorListener. The fields hold the
 * animator, screen, points, layout, label and timing values, and both listeners receive them
 * through this object.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import anim.PathUpdateListener;

public final class BoardAnimationStarter implements Runnable {
    public final TextView label;
    public final ValueAnimator animator;
    public final ConstraintLayout layout;
    public final long duration;
    public final int index;
    public final int repeatCount;
    public final DashBoard_Screen screen;
    public final Point[] points;

    public BoardAnimationStarter(DashBoard_Screen screen, ValueAnimator valueAnimator, int i, Point[] pointArr, ConstraintLayout constraintLayout, int i2, long j, TextView textView) {
        this.screen = screen;
        animator = valueAnimator;
        index = i;
        points = pointArr;
        layout = constraintLayout;
        repeatCount = i2;
        duration = j;
        label = textView;
    }

    @Override
    public final void run() {
        // The update listener is added before start() so that it gets every frame. Both listeners
        // are handed this instance, so its fields must stay valid for the whole animation.
        PathUpdateListener pathUpdateListener = new PathUpdateListener(this,2);
        ValueAnimator valueAnimator = animator;
        valueAnimator.addUpdateListener(pathUpdateListener);
        valueAnimator.start();
        valueAnimator.addListener(new ViewAnimatorListener(this,0));
    }
}
