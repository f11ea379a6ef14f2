// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): initialization finishes at once with no
// mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.FullScreenStandInAd;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /**
     * Completes on the main thread, listing no adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        FullScreenStandInAd.onMainThread(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Kept but never read.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
