/*
 * Contract with three calls, one per ad handler type, and each takes a Context and an AdInfo. a
 * takes an interstitial handler, b a rewarded handler, and c a banner handler.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import metadata.AdInfo;

public interface e_2 {

    void a(Context context, AdInfo adInfo, ScarInterstitialAdHandler callback);

    /**
     * The banner call also takes the RelativeLayout container and two ints, passed in that order
     * before the handler.
     */
    void c(Context context, RelativeLayout bannerContainer, AdInfo adInfo, int i, int i2, ScarBannerAdHandler callback);


    void b(Context context, AdInfo adInfo, ScarRewardedAdHandler callback);
}
