/*
 * Runs a ValueAnimator with listeners chosen by mode, keeping the owner, index and point path for
 * those listeners. The constructor sets reversed only for mode 1. run picks update listener 3 and
 * end listener 1 for mode 0, and 4 and 2 for any other mode.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;
import android.graphics.Point;

import anim.PathUpdateListener;

public final class AnimationStarter implements Runnable {
    public final ValueAnimator animator;
    public final boolean reversed;
    public final Point[] points;
    public final MagicBoxCollector owner;
    public final int index;
    public final int mode;

    public AnimationStarter(MagicBoxCollector magicbox, final ValueAnimator valueAnimator, final int n, final Point[] array, final int mode) {
        this.mode = mode;

        // Mode 1 is the only value that makes reversed true, but run tests mode 0, so mode 1 and
        // every other non-zero mode share run's default branch.
        switch (this.mode) {
            case 1:
                this.owner = magicbox;
                this.animator = valueAnimator;
                this.index = n;
                this.points = array;
                this.reversed = true;
                break;

            default:
                this.owner = magicbox;
                this.animator = valueAnimator;
                this.index = n;
                this.points = array;
                this.reversed = false;
                break;
        }
    }

    @Override
    public final void run() {
        // Declare Variables
        ValueAnimator obj;
        switch (this.mode) {
            case 0:
                obj = this.animator;
                obj.addUpdateListener(new PathUpdateListener(this, 3));
                obj.start();
                obj.addListener(new ViewAnimatorListener(this, 1));
                break;

            default:
                obj = this.animator;
                obj.addUpdateListener(new PathUpdateListener(this, 4));
                obj.start();
                obj.addListener(new ViewAnimatorListener(this, 2));
                break;
        }
    }
}
