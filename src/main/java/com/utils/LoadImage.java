/*
 * Loads remote images into ImageViews with Glide, always cropped to a circle. A single instance
 * built by init() holds two static option sets, one with no disk caching and one that caches the
 * source data. Each public overload picks one of them and passes on to showImageCommon. That
 * method stops if the activity is gone, then attaches a listener only when a callback or progress
 * bar needs notifying, and otherwise uses a placeholder.
 */
package com.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.welritia.mindioffline.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class LoadImage {


    private static LoadImage singleton;
    /**
     * Static fields are assigned in the private constructor, so they are null until init() has run
     * once. The instance methods are only reachable through init(), so they always see them set.
     */
    private static RequestOptions requestOptions,
            requestOptionsWithCache;

    private LoadImage() {
        requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                .circleCrop();

        requestOptionsWithCache = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
                .circleCrop();
    }

    public static LoadImage init() {
        // Created lazily on the first call, without synchronization.
        if (singleton == null) singleton = new LoadImage();
        return singleton;
    }


    public void showImage(Activity activity, String uri, View view) {
        if (!activity.isFinishing())
            showImageCommon(activity, uri, view, null, null, requestOptions);
    }

    public void showImage(Activity activity, String uri, View view, OnLoadImage onLoadImage, ProgressBar progressBar) {
        if (!activity.isFinishing())
            showImageCommon(activity, uri, view, onLoadImage, progressBar, requestOptions);
    }

    public void showImage(Activity activity, String uri, View view, ProgressBar progressBar) {
        showImageCommon(activity, uri, view, null, progressBar, requestOptions);
    }


    public void showImageWithCache(Activity activity, String uri, View view) {
        showImageCommon(activity, uri, view, null, null, requestOptionsWithCache);
    }

    public void showImageWithCache(Activity activity, String uri, View view, ProgressBar progressBar) {
        showImageCommon(activity, uri, view, null, progressBar, requestOptionsWithCache);
    }


    private static void showImageCommon(Activity activity, String uri, View view, OnLoadImage onLoadImage,
                                        ProgressBar progressBar, RequestOptions requestOptions) {

        // Covers every overload, including those with no isFinishing check of their own, so
        // nothing loads for a null, finishing or destroyed activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        if (onLoadImage != null || progressBar != null) {
            // The application context is passed to Glide, so the request is not bound to the
            // activity's lifecycle.
            Glide.with(activity.getApplicationContext())
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // On failure the callback, if any, gets the Glide exception (which may
                            // be null), and the progress bar is hidden.
                            if (onLoadImage != null) onLoadImage.onImageLoadFailed(e);
                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still run its normal error handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (onLoadImage != null) onLoadImage.onImageLoadCompleted(resource);
                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still set the drawable into the ImageView
                            // after the callback runs. This branch sets no placeholder.
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into((ImageView) view);
        }
        else {
            // With no callback or progress bar, ic_placeholder shows until the image loads. The
            // view must be an ImageView, as in the branch above.
            Glide.with(activity.getApplicationContext())
                    .load(uri)
                    .apply(requestOptions)
                    .placeholder(R.drawable.ic_placeholder)
                    .into((ImageView) view);
        }
    }

}
