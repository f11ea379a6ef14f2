/*
 * Wraps one deferred action in a Runnable whose behavior depends on which constructor built it.
 * Kind 0 attaches listeners to a ValueAnimator and starts it. Kind 1 passes its stored arguments
 * to onRelationshipValidationResult on the target's c field. The shared Object and Cloneable
 * fields are cast back in run according to kind.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;

import anim.PathUpdateListener;
import ui.animation.SwitchingAnimatorListener;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int index;
    public final boolean flag;
    /**
     * Holds a Bundle for kind 1 or a PointF array for kind 0; Cloneable is a supertype of both.
     */
    public final Cloneable extra;

    public DeferredTask(q.c_2 target, int index, Uri value, boolean flag, Bundle extra) {
        kind = 1;
        this.target = target;
        this.index = index;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }

    public DeferredTask(DailyBonus3 target, ValueAnimator value, int index, boolean flag, PointF[] extra) {
        kind = 0;
        this.target = target;
        this.value = value;
        this.index = index;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Both listeners receive this task so they can read its fields, and they are
                // attached before start so no start event or update is missed.
                SwitchingAnimatorListener listener = new SwitchingAnimatorListener(this, 4);
                ValueAnimator valueAnimator = (ValueAnimator) value;
                valueAnimator.addListener(listener);
                valueAnimator.addUpdateListener(new PathUpdateListener(this,1));
                valueAnimator.start();
                break;
            }
            // Any kind other than 0 lands here, so these casts assume the first constructor's
            // argument types.
            default: {
                ((q.c_2) target).c.onRelationshipValidationResult(index, (Uri) value, flag, (Bundle) extra);
            }
        }
    }
}
