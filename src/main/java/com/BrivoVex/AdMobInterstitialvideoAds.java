/*
 * Does the same job as the plain interstitial wrapper, but for a rewarded interstitial that
 * reports to an Admobinresttilalvideo listener and adds a reward callback. The constructor issues
 * the first load with a fixed ad unit id. The load callbacks set mInterstitialAd, which is the
 * only state ShowIntresitialAd and isInterStitialAdLoaded read. The held ad is dropped once it
 * opens, fails or is dismissed, and only dismissal starts a new load. The class has no public
 * reload method, so after a failed load or failed show it makes no further request by itself.
 */
package com.BrivoVex;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdMobInterstitialvideoAds {

    private RewardedInterstitialAd mInterstitialAd;
    private Activity activity;
    private boolean isLoading;

    private Admobinresttilalvideo admobinresttilal;

    public AdMobInterstitialvideoAds(Activity activity, Admobinresttilalvideo admobinresttilal) {
        this.activity = activity;
        this.admobinresttilal = admobinresttilal;

        createAndLoadAds();
    }

    private void createAndLoadAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The ad unit id is a literal here rather than a value read from AppData, unlike the other
        // wrappers.
        RewardedInterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                isLoading = false;
                mInterstitialAd = interstitialAd;

                admobinresttilal.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                isLoading = false;
                mInterstitialAd = null;
                admobinresttilal.onFailtoLoadAds(loadAdError.getCode());
            }
        });
    }


    public void ShowIntresitialAd() {

        if (mInterstitialAd != null) {

            // Registered before show so that opening, failure and dismissal all clear the held ad
            // and reach the listener.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    mInterstitialAd = null;
                    // The reload starts before onAdClosed, so the next ad may already be loading
                    // when the listener reacts.
                    createAndLoadAds();

                    admobinresttilal.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;

                    // A failure to show is reported through onFailtoLoadAds with the SDK error
                    // code, the same callback used for load failures.
                    admobinresttilal.onFailtoLoadAds(adError.getCode());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    mInterstitialAd = null;
                    admobinresttilal.onAdOpened();
                }
            });


        }

        if (isInterStitialAdLoaded()) {

            // The reward listener fires only when the SDK reports that the user earned the reward.
            // This is separate from the opened and closed callbacks, so a user who dismisses early
            // gets onAdClosed without onUserEarnedReward.
            mInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    if (admobinresttilal != null) {

                        admobinresttilal.onUserEarnedReward();
                    }

                }
            });
        } else {

            if (admobinresttilal != null) {
                admobinresttilal.onAdNotLoad();
            }

        }


    }

    public boolean isInterStitialAdLoaded() {
        return mInterstitialAd != null;
    }

}
