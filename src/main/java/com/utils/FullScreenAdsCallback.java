package com.utils;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad callback of GoogleAdsManager that carries the application context its
 * messages are shown with.
 */
public abstract class FullScreenAdsCallback extends FullScreenContentCallback {
    public Context context;
}
