package com.google.android.gms.internal.drive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout, timing and text steps that the app repeats and that the shrinker moved under this name
 * (not part of any library).
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the value and returns the finished text. */
    public static String A(StringBuilder builder, long value) {
        builder.append(value);
        return builder.toString();
    }

    /**
     * Hours left of a rental of totalHours that started elapsedMillis ago, where elapsedMillis is
     * negative (start minus now): totalHours + elapsedMillis / millisPerHour.
     */
    public static int C(int elapsedMillis, int millisPerHour, int totalHours) {
        return elapsedMillis / millisPerHour + totalHours;
    }

    /**
     * Left edge of card index in a fanned row: the first card's edge plus index steps of
     * cardWidth / overlap.
     */
    public static double b(double cardWidth, double overlap, int index, double firstLeft) {
        return cardWidth / overlap * index + firstLeft;
    }

    /** Sets params on view and returns new frame params of width x height with gravity. */
    public static FrameLayout.LayoutParams f(View view, ViewGroup.LayoutParams params, int width, int height, int gravity) {
        view.setLayoutParams(params);
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    /** Sets params on view and returns new frame params of width x height. */
    public static FrameLayout.LayoutParams g(View view, ViewGroup.LayoutParams params, int width, int height) {
        view.setLayoutParams(params);
        return new FrameLayout.LayoutParams(width, height);
    }

    /** Same step as f, for image views. */
    public static FrameLayout.LayoutParams h(View view, ViewGroup.LayoutParams params, int width, int height, int gravity) {
        view.setLayoutParams(params);
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    /** Same step as f, for layouts. */
    public static FrameLayout.LayoutParams i(View view, ViewGroup.LayoutParams params, int width, int height, int gravity) {
        view.setLayoutParams(params);
        return new FrameLayout.LayoutParams(width, height, gravity);
    }
}
