package com.applovin.impl;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import anim.ScaleButtonEffect;

/**
 * Steps the app repeats that the shrinker moved under this name (not part of any library).
 */
public final class E1_2 {
    private E1_2() {
    }

    /** Adds both animations to the set and sets whether it keeps its end state. */
    public static void C(AnimationSet set, Animation first, Animation second, boolean fillAfter) {
        set.addAnimation(first);
        set.addAnimation(second);
        set.setFillAfter(fillAfter);
    }

    /**
     * The press effect with cancel-on-move, the default durations, the given interpolators and
     * the click listener.
     */
    public static void D(View view, AccelerateDecelerateInterpolator down, AccelerateDecelerateInterpolator up, View.OnClickListener listener) {
        ScaleButtonEffect effect = ScaleButtonEffect.attach(view);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(down);
        effect.setUpInterpolator(up);
        effect.setClickListener(listener);
    }

    /** Same as D. */
    public static void E(View view, AccelerateDecelerateInterpolator down, AccelerateDecelerateInterpolator up, View.OnClickListener listener) {
        D(view, down, up, listener);
    }

    /** Sets the text colour from a colour resource. */
    public static void F(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /** message + value. */
    public static String t(Object value, String message) {
        return message + value;
    }
}
