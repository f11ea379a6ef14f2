/*
 * Glide target that sets a loaded Drawable as the background of one of four player background
 * views on PlayingActivity, chosen by the action fixed at construction. One instance serves one
 * view, so each view gets its own target with its own action value.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PlayingActivityBackgroundTarget extends CustomTarget<Drawable> {
    public final int action;
    public final PlayingActivity activity;

    public PlayingActivityBackgroundTarget(PlayingActivity playingActivity, int action) {
        super();
        this.action = action;
        this.activity = playingActivity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        int current = this.action;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> imageTransition) {
        // 0, 1 and 2 select playerBackground1, 2 and 3; any other value, such as 3 or -1, selects
        // playerBackground4.
        int i = this.action;
        if (i == 0) {
            this.activity.playerBackground1.setBackground((Drawable) obj);
        } else if (i != 1) {
            if (i != 2) {
                this.activity.playerBackground4.setBackground((Drawable) obj);
            } else {
                this.activity.playerBackground3.setBackground((Drawable) obj);
            }
        } else {
            this.activity.playerBackground2.setBackground((Drawable) obj);
        }
    }

    private final void onErrorSet(Drawable errorDrawable) {
    }

    private final void onFallbackSet(Drawable fallbackDrawable) {
    }

    private final void onPlaceholderSet(Drawable placeholderDrawable) {
    }

    private final void onReleaseSet(Drawable releaseDrawable) {
    }
}
