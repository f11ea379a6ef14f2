/*
 * Glide target that puts a loaded Drawable onto one of four deck-back views of a
 * PlayingOnlineActivity6Player screen, the view chosen by the index fixed at construction.
 * onResourceReady does all the work, and clearing a load leaves the views' current backgrounds in
 * place.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PlayerBackgroundTarget extends CustomTarget<Drawable> {
    public final int index;
    public final PlayingOnlineActivity6Player player;

    public PlayerBackgroundTarget(PlayingOnlineActivity6Player player, int index) {
        super();
        this.index = index;
        this.player = player;
    }

    private final void onErrorSet(Drawable errorDrawable) {
    }

    private final void onFallbackSet(Drawable fallbackDrawable) {
    }

    private final void onPlaceholderSet(Drawable placeholderDrawable) {
    }

    private final void onReleaseSet(Drawable releaseDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        int current = this.index;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        // Index 0, 1 and 2 map to secondDeckBack, firstWinnerDeckBack and secondWinnerDeckBack; any
        // other value goes to firstDeckBack. obj must be a
        // Drawable or the cast throws.
        int i = this.index;
        if (i == 0) {
            this.player.secondDeckBack.setBackground((Drawable) obj);
        } else if (i != 1) {
            if (i != 2) {
                this.player.firstDeckBack.setBackground((Drawable) obj);
            } else {
                this.player.secondWinnerDeckBack.setBackground((Drawable) obj);
            }
        } else {
            this.player.firstWinnerDeckBack.setBackground((Drawable) obj);
        }
    }
}
