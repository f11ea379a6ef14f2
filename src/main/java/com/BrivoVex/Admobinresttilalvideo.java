package com.BrivoVex;

/**
 * Events from the rewarded interstitial wrapper; onFailtoLoadAds also receives show-failure codes.
 */
public interface Admobinresttilalvideo {
    public void onAdOpened();

    public void onAdClosed();

    public void onFailtoLoadAds(int errorCode);

    public void onAdNotLoad();

    public void onLoaded();

    public void onUserEarnedReward();
}
