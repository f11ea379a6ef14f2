/*
 * Manages one Google Mobile Ads rewarded video. It loads an ad on construction, tells an
 * AdMoblistener when the ad is ready, opened, closed, failed or rewarded, and logs paid-impression
 * values. rewardedAds and isLoading are the shared state. The load callback fills rewardedAds;
 * LoadAdMobAd requests again only when nothing is held or pending; ShowVideo uses the held ad and
 * clears it once it is shown or fails. IsVideoload lets a caller check readiness before ShowVideo,
 * and dismissal starts the next load.
 */
package com.BrivoVex;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.utils.AppData;
import com.utils.FireBaseEvents;
import com.utils.Logger;

public class AdMobRewardVideoAds {

    private RewardedAd rewardedAds;
    private Activity activity;
    private AdMoblistener adMoblistener;
    private boolean isLoading =false;

    public AdMobRewardVideoAds(Activity activity, AdMoblistener adMoblistener) {

        this.activity = activity;
        this.adMoblistener = adMoblistener;

        createAndLoadRewardedAd();
    }

    private void createAndLoadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Set before the request and cleared by either load callback. This is the guard
        // LoadAdMobAd checks.
        isLoading =true;

        RewardedAd.load(activity, AppData.Google_rew_id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                super.onAdLoaded(rewardedAd);

                Logger.Print("check reward video :: loaded");
                rewardedAds = rewardedAd;
                // The listener is told before isLoading is cleared, but rewardedAds is already
                // set, so IsVideoload returns true inside onLoaded.
                adMoblistener.onLoaded();
                isLoading =false;

                try {

                    // Registered right after the load so each paid impression of this ad is
                    // reported. The try block keeps an exception here from escaping the load
                    // callback.
                    rewardedAds.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {


                            // log the impression
                            Bundle params = new Bundle();
                            // The value arrives in millionths of the currency unit; for example,
                            // 0.002 in the reported currency arrives as 2000.
                            params.putLong("valuemicros", adValue.getValueMicros());
                            params.putString("currency", adValue.getCurrencyCode());
                            params.putInt("precision", adValue.getPrecisionType());
                            params.putString("adunitid", AppData.Google_rew_id);
                            // The network field is sent as an empty string, and the ad unit id is
                            // taken from AppData.
                            params.putString("network", "");
                            FireBaseEvents.getInstance(activity).sendAdsTrack(params);
                        }
                    });

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // A load failure is not forwarded to the listener. It only clears the state, so a
                // later LoadAdMobAd call can retry.
                rewardedAds = null;
                isLoading =false;

            }
        });

    }

    public boolean IsVideoload() {
        return rewardedAds != null;
    }

    public void LoadAdMobAd() {

        // Requests only when no ad is held and none is pending. For example, a call during a load,
        // or while an ad is ready, does nothing.
        if (rewardedAds == null && !isLoading)
            createAndLoadRewardedAd();

    }

    public void ShowVideo() {

        // With no held ad, the call does nothing and no callback fires, unlike the interstitial
        // wrappers, which report onAdNotLoad.
        if (rewardedAds != null) {

            rewardedAds.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    adMoblistener.onAdClosed();
                    rewardedAds = null;
                    // The listener hears onAdClosed first; the cleared field and the new request
                    // follow.
                    createAndLoadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);

                    adMoblistener.VideoFail(adError.getCode());
                    // A failed show clears the ad but starts no reload; a later LoadAdMobAd call
                    // does that.
                    rewardedAds = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    adMoblistener.onAdOpen();
                    // The ad is cleared once it opens, so IsVideoload is false while the video is
                    // on screen.
                    rewardedAds = null;
                }
            });

            rewardedAds.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    // Reached only when the SDK grants the reward, and independent of whether the
                    // user later closes the ad.
                    adMoblistener.onRewarded();


                }
            });


        }

    }

}
