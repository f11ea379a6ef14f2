/*
 * Glide target that installs a loaded drawable as the background of one PlayingOnlineActivity
 * frame, chosen by the fixed mode.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image-load target. Mode 0 sets teamTwoCollectFrame, 1 sets cardBackFrame2, 2 sets cardBackFrame3, and
 * any other value sets cardBackFrame4 as the background.
 */
public final class DrawableTarget3 extends CustomTarget<Drawable> {
    /**
     * Fixed at construction, so one target always feeds the same frame; another frame needs a new
     * target.
     */
    public final int mode;
    public final PlayingOnlineActivity activity;

    public DrawableTarget3(PlayingOnlineActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    private final void onDrawableHookA(Drawable var1) {
    }

    private final void onDrawableHookB(Drawable var1) {
    }

    private final void onDrawableHookC(Drawable var1) {
    }

    private final void onDrawableHookD(Drawable var1) {
    }

    /**
     * Nothing is undone on clear, so the frame keeps whatever background onResourceReady last set.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Called by Glide once the image is ready; each branch replaces the frame's whole background,
     * so a later load for the same mode overwrites an earlier one.
     */
    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        PlayingOnlineActivity activity;
        Drawable drawable;
        switch (this.mode) {
            case 0:
                drawable = (Drawable) resource;
                activity = this.activity;
                activity.teamTwoCollectFrame.setBackground(drawable);
                break;
            case 1:
                drawable = (Drawable) resource;
                activity = this.activity;
                activity.cardBackFrame2.setBackground(drawable);
                break;
            case 2:
                drawable = (Drawable) resource;
                activity = this.activity;
                activity.cardBackFrame3.setBackground(drawable);
                break;
            default:
                drawable = (Drawable) resource;
                activity = this.activity;
                activity.cardBackFrame4.setBackground(drawable);
        }
    }
}
