package com.utils;

import F1.j;
import F1.n_2;

import O1.e_2;
import O1.f_2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.welritia.mindioffline.R;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.engine.GlideException;

import y1.k_2;

/**
 * Shared image loader. Two option sets are built once when the singleton is first created.
 */
public class LoadImage {


    private static LoadImage singleton;
    private static f_2 requestOptions,
            requestOptionsWithCache;

    private LoadImage() {
        requestOptions = (f_2) f_2.w(k_2.c)
                .i(n_2.d, new j());

        requestOptionsWithCache = (f_2) f_2.w(k_2.b)
                .i(n_2.d, new j());
    }

    public static LoadImage init() {
        // Both option sets are static and are assigned in the constructor, so they stay unset
        // until init() is first called.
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

    /**
     * Unlike the other overload, this skips the finishing check here. showImageCommon still checks
     * finishing and destroyed.
     */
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
                                        ProgressBar progressBar, f_2 requestOptions) {

        // Any null, finishing or destroyed activity leaves the view untouched.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // The listener path is used whenever a callback or a progress bar is given. Only the other
        // path passes R.drawable.ic_placeholder.
        if (onLoadImage != null || progressBar != null) {
            // The application context is passed here rather than the activity itself.
            b_2.e(activity.getApplicationContext())
                    .c(uri)
                    .D(new e_2<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, P1.e_2 target, boolean isFirstResource) {

                            if (onLoadImage != null) onLoadImage.onImageLoadFailed(e);
                            // The progress bar is hidden on both failure and success, so it never
                            // stays visible once loading ends.
                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, P1.e_2 target, w1.a_2 dataSource, boolean isFirstResource) {
                            if (onLoadImage != null) onLoadImage.onImageLoadCompleted(resource);
                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .a( requestOptions)
                    .C((ImageView) view);
        }
        else {
            b_2.e(activity.getApplicationContext())
                    .c(uri)
                    .a( requestOptions)
                    .f(R.drawable.ic_placeholder)
                    .C((ImageView) view);
        }
    }

}
