/*
 * Glide request listener for Playing6player that makes the view chosen by mode visible once its
 * image loads. Both callbacks return false, so Glide still applies its normal handling to the
 * target: it shows the loaded drawable or runs its failure path. A failed load leaves the view's
 * visibility unchanged.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Shows the view that belongs to the mode once its image is ready
public final class PlayerImageLoadListener implements RequestListener {
    /**
     * Picks the view: 0 bottomProfileView, 1 leftProfileView, 2 topProfileView, 3
     * rightProfileView, 4 tablePieceView, and any other value extraProfileView.
     */
    public final int mode;
    public final Playing6player activity;

    public PlayerImageLoadListener(Playing6player activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                e.getMessage();
                return false;
            case 3:
                e.getMessage();
                return false;
            case 2:
                e.getMessage();
                return false;
            case 4:
                e.getMessage();
                return false;
            default:
                e.getMessage();
                return false;
        }
    }
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the resource is not a Drawable, before the
                // view is shown.
                Drawable icon1 = (Drawable) resource;
                activity.bottomProfileView.setVisibility(View.VISIBLE);
                return false;
            case 1:
                Drawable icon2 = (Drawable) resource;
                activity.leftProfileView.setVisibility(View.VISIBLE);
                return false;
            case 2:
                Drawable icon3 = (Drawable) resource;
                activity.topProfileView.setVisibility(View.VISIBLE);
                return false;
            case 3:
                Drawable icon4 = (Drawable) resource;
                // Mode 3 reveals the right-side profile view.
                activity.rightProfileView.setVisibility(View.VISIBLE);
                return false;
            case 4:
                Drawable icon5 = (Drawable) resource;
                activity.tablePieceView.setVisibility(View.VISIBLE);
                return false;
            default:
                Drawable icon6 = (Drawable) resource;
                // Reached by any mode outside 0 to 4, for example 5.
                activity.extraProfileView.setVisibility(View.VISIBLE);
                return false;
        }
    }
}
