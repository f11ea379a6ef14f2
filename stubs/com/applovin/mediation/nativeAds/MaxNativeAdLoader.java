// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdLoader): loads a native ad at once
// (reported on the main thread); render() shows it in a native ad view (its network name in the
// title view).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<MaxAd> destroyed = new HashSet<>();
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** No revenue is earned by a stand-in ad, so the listener is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        MaxAd ad = new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }
        };
        main.post(() -> {
            if (listener != null) listener.onNativeAdLoaded(null, ad);
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (destroyed.contains(ad)) return false;
        TextView title = view.getTitleTextView();
        if (title != null) title.setText(ad.getNetworkName());
        return true;
    }

    public void destroy(MaxAd ad) {
        destroyed.add(ad);
    }
}
