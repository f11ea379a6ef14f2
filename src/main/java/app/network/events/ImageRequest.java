package app.network.events;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.utils.ICallback;

import java.io.File;

/**
 * Loads the player's picture (a resource URI, a file path or a store URL) before the sign-up reply
 * goes on. The callback runs once the load ends, whether it succeeded or not, so the reply is never
 * held back by a missing picture.
 */
public final class ImageRequest {
    public final Activity activity;
    public final String source;
    public final boolean fromFile;
    public final boolean skipCache;

    public ImageRequest(final Activity activity, final String source, final boolean fromFile, final boolean skipCache) {
        this.activity = activity;
        this.source = source;
        this.fromFile = fromFile;
        this.skipCache = skipCache;
    }

    public void load(final ICallback callback) {
        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap()
                .load(fromFile ? new File(source) : source);
        if (skipCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.run(source);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.run(source);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
