// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd): when shown, reports shown, the
// earned reward, then closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenStandInAd;

public class RewardedAd extends FullScreenStandInAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        onMainThread(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    /**
     * Grants amount 0 and an empty type, not the ad unit's configured reward.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(() -> listener.onUserEarnedReward(new RewardItem(0, "")));
    }
}
