/*
 * Glide request listener that adjusts a view or view holder when an image load fails or succeeds.
 * The kind value chooses how the untyped target is cast and what is changed. Both callbacks always
 * return false, so Glide still does its own handling afterwards: the request target receives the
 * loaded resource or the error drawable.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener2 implements RequestListener {
    /**
     * Must match the real type of target: 0 for an ImageView, 1 for CardViewHolder, 2 for
     * ItemHolder and 3 for ItemViewHolder3. On success only, any other value means a
     * PlayingActivity from the andarbhar package. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ImageLoadListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                ImageView imageView = (ImageView) this.target;
                // The background is cleared before the fallback image resource is set, so the
                // fallback is not drawn over a leftover background.
                imageView.setBackgroundResource(0);
                imageView.setBackground(null);
                imageView.setImageResource(2131232281);
                return false;
            // Kinds 1 to 3 hide the holder's frameView on failure as well as on success, so it
            // disappears however the load ends.
            case 1:
                ((CardViewHolder) this.target).binding.frameView.setVisibility(View.GONE);
                return false;
            case 2:
                ((ItemHolder) this.target).itemState.frameView.setVisibility(View.GONE);
                return false;
            case 3:
                ((ItemViewHolder3) this.target).adapterItem.frameView.setVisibility(View.GONE);
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int kind = this.kind;
        Object holder = this.target;
        switch (kind) {
            case 0:
                // Sets the drawable on the view directly. Returning false below still lets Glide
                // deliver it to the request target as well.
                Drawable drawable = (Drawable) resource;
                ImageView imageView = (ImageView) holder;
                imageView.setBackgroundResource(0);
                imageView.setBackground(null);
                imageView.setImageDrawable(drawable);
                return false;
            case 1:
                ((CardViewHolder) holder).binding.frameView.setVisibility(View.GONE);
                return false;
            case 2:
                ((ItemHolder) holder).itemState.frameView.setVisibility(View.GONE);
                return false;
            case 3:
                ((ItemViewHolder3) holder).adapterItem.frameView.setVisibility(View.GONE);
                return false;
            // The default kind changes nothing on failure but makes badgeImage visible on success.
            default:
                ((com.welritia.andarbhar.PlayingActivity) holder).badgeImage.setVisibility(View.VISIBLE);
                return false;
        }
    }
}
