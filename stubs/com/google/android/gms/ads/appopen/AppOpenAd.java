// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen.AppOpenAd).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenStandInAd;

public class AppOpenAd extends FullScreenStandInAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        onMainThread(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    /** The older form with the screen orientation; the stand-in shows the same way in both. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        load(context, adUnitId, request, callback);
    }

    public void show(Activity activity) {
        showAd(null);
    }
}
