/*
 * Events FacebookAd forwards, including the raw SDK AdError on failure and ad clicks as
 * onDisablebutton.
 */
package com.EltaVio;

import com.facebook.ads.AdError;

public interface Interstitial_Ad_InterFace {

    public void onAdOpened();

    public void onAdClosed();

    public void onFailtoLoadAds(AdError errorCode);

    public void OnAdNotLOad();

    public void onLoaded();
    public void onDisablebutton();

}
