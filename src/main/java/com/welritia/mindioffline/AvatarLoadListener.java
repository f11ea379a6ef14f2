/*
 * Both callbacks return false, so Glide still runs its own target handling after the view has been
 * updated here.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.utils.CircularImageView;

/**
 * Listener for a player avatar Glide load.
 *
 * <p>On failure the view shows the default avatar; on success the loaded
 * drawable is set and the background cleared.
 */
public final class AvatarLoadListener implements RequestListener {

    /**
     * Used only to compare the target view's id with the activity's bottomAvatar.
     */
    public final PlayingOnlineActivity activity;
    public final ImageView imageView;

    public AvatarLoadListener(PlayingOnlineActivity activity, CircularImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target,
                                      boolean isFirstResource) {
        // The background is cleared both by resource id 0 and by null, so no earlier background
        // stays behind the fallback image.
        imageView.setBackgroundResource(0);
        imageView.setImageResource(2131232281);
        imageView.setBackground(null);

        if (imageView.getId() == activity.bottomAvatar.getId()) {
            e.getMessage();
        }
        // False tells Glide the failure was not handled, so the target's own error handling still
        // runs.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target,
                                         DataSource dataSource, boolean isFirstResource) {
        imageView.setImageDrawable((Drawable) resource);
        imageView.setBackgroundResource(0);
        imageView.setBackground(null);
        // False lets Glide go on to deliver the resource to the target as well.
        return false;
    }
}
