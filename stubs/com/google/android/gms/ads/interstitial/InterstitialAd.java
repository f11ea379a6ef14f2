// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenStandInAd;

public class InterstitialAd extends FullScreenStandInAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Always loads at once; load failure is never reported.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        onMainThread(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        showAd(null);
    }
}
