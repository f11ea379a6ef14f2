/*
 * Builds one Glide request for each call to into. The address is loaded against the target view, a
 * placeholder is added only when placeholderResId is non-zero, and a listener wrapper is attached
 * only when one is passed. Requests come from ImageLoader.load, since the constructor is
 * package-private.
 */
package imageloading;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads one image address into an ImageView (through Glide). placeholderResId, when set, is shown
 * until the image arrives; the listener, when given, hears whether it arrived.
 */
public final class ImageRequest {
    public final String url;
    /**
     * The default 0 means no placeholder; it is read only inside into, so set it before that call.
     */
    public int placeholderResId;

    ImageRequest(String url) {
        this.url = url;
    }

    public void into(ImageView target, @Nullable ImageLoadListener listener) {
        RequestBuilder<Drawable> request = Glide.with(target).load(url);
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId);
        }
        if (listener != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
                    listener.onError(e);
                    // Returning false lets Glide go on with its own failure handling on the
                    // target; the exception passed on may be null.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
                    listener.onSuccess();
                    // Returning false lets Glide still put the drawable into the target view.
                    return false;
                }
            });
        }
        request.into(target);
    }
}
