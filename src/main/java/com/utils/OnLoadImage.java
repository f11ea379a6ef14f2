/*
 * Callback receiving either the loaded Drawable or the GlideException that ended loading.
 */
package com.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

public interface OnLoadImage {

    void onImageLoadCompleted(Drawable drawable);
    void onImageLoadFailed(GlideException e);

}
