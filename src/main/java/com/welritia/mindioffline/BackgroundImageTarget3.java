/*
 * Receives a drawable loaded by Glide and sets it as the background of one of four views on a
 * Playing6player screen, picked by the slot given at construction.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundImageTarget3 extends CustomTarget<Drawable> {
    /**
     * Slots 0 to 2 map to backgroundView1 to backgroundView3. Any other value, including a
     * negative one, goes to backgroundView4.
     */
    public final int slot;
    public final Playing6player player;

    public BackgroundImageTarget3(Playing6player playing6player, int i) {
        this.slot = i;
        this.player = playing6player;
    }

    private final void hideErrorPlaceholder(Drawable drawable) {
    }

    private final void hideLoadingPlaceholder(Drawable drawable) {
    }

    private final void showErrorPlaceholder(Drawable drawable) {
    }

    private final void showLoadingPlaceholder(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int i = this.slot;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> imageTransition) {
        int i = this.slot;
        Playing6player playing6player = player;
        switch (i) {
            case 0:
                playing6player.backgroundView1.setBackground((Drawable) obj);
                return;
            case 1:
                playing6player.backgroundView2.setBackground((Drawable) obj);
                return;
            case 2:
                playing6player.backgroundView3.setBackground((Drawable) obj);
                return;
            default:
                playing6player.backgroundView4.setBackground((Drawable) obj);
                return;
        }
    }
}
