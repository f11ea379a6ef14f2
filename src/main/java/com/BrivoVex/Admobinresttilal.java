/*
 * Events AdMobInterstitialAds reports while loading, showing and closing an interstitial ad.
 */
package com.BrivoVex;

public interface Admobinresttilal {
    public void onAdOpened();

    public void onAdClosed();

    public void onFailtoLoadAds(int errorCode);

    public void onAdNotLoad();

    public void onLoaded();

    public void onShow();
}
