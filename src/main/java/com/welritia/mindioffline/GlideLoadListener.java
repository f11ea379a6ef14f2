/*
 * Reacts to one Glide image load and, on success, makes one of four player image views on the
 * given PlayingActivity visible, chosen by the kind value fixed at construction. Both callbacks
 * return false, so Glide still handles the result on the target itself; this listener only adds
 * the visibility change on success and shows nothing on failure.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener {

    /**
     * Selects the slot: 0, 1 and 2 map to the first three player images, and every other value,
     * negative ones included, falls to the fourth.
     */
    public final int kind;
    public final PlayingActivity activity;
    
    public GlideLoadListener(PlayingActivity playingActivity, int currentCycleCount) {
        kind = currentCycleCount;
        activity = playingActivity;
    }
    
    /* (non-Javadoc)
     * @see com.bumptech.glide.request.RequestListener#onLoadFailed(com.bumptech.glide.load.engine.GlideException, java.lang.Object, com.bumptech.glide.request.target.Target, boolean)
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
        case 0:
            // Returning false leaves failure handling to the target, such as showing any error
            // drawable set on the request.
            return false;

        case 1:
            e.getMessage();
            return false;

        case 2:
            e.getMessage();
            return false;

        default:
            e.getMessage();
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.bumptech.glide.request.RequestListener#onResourceReady(java.lang.Object, java.lang.Object, com.bumptech.glide.request.target.Target, com.bumptech.glide.load.DataSource, boolean)
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
            boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        
        // Visibility is switched only here, after a successful load, so a failed request never
        // reaches these calls.
        switch (kind) {
        case 0:
            activity.playerImageOne.setVisibility(View.VISIBLE);
            return false;

        case 1:
            activity.playerImageTwo.setVisibility(View.VISIBLE);
            return false;

        case 2:
            activity.playerImageThree.setVisibility(View.VISIBLE);
            return false;

        default:
            activity.playerImageFour.setVisibility(View.VISIBLE);
            return false;
        }
    }

}
