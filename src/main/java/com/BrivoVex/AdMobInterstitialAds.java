/*
 * Wraps one Google Mobile Ads interstitial so a screen can preload it, show it once, and hear
 * about each stage through an Admobinresttilal listener. The constructor starts the first load.
 * The load callbacks set mInterstitialAd and clear isLoading, and those two fields decide whether
 * LoadAds starts a new request and whether ShowIntresitialAd can show. A shown ad is cleared, and
 * dismissal starts the next load, so each loaded ad is used once.
 */
package com.BrivoVex;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.utils.AppData;

public class AdMobInterstitialAds {

    private InterstitialAd mInterstitialAd;
    private Activity activity;
    /**
     * Set before each request and cleared by either load callback, so LoadAds does not start a
     * second request while one is pending.
     */
    private boolean isLoading = false;

    private Admobinresttilal admobinresttilal;

    public AdMobInterstitialAds(Activity activity, Admobinresttilal admobinresttilal) {
        this.activity = activity;
        this.admobinresttilal = admobinresttilal;

        createAndLoadAds();
    }

    private void createAndLoadAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        isLoading = true;
        InterstitialAd.load(activity, AppData.Google_ins_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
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

    public void LoadAds()
    {
        try {
            // For example, after a failed load both fields are cleared, so this call retries;
            // while a load is pending or an ad is held, it does nothing.
            if (mInterstitialAd == null && !isLoading) {

                createAndLoadAds();

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void ShowIntresitialAd() {

        if (mInterstitialAd != null) {

            // Attached just before show. Every path here clears the held ad, so the next show
            // needs a new load.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    mInterstitialAd = null;
                    // Reloading on dismissal aims to have an ad ready for the next call.
                    createAndLoadAds();

                    admobinresttilal.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;

                    // A show failure is reported through the load-failure callback with the SDK
                    // error code, and no reload starts here.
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

            mInterstitialAd.show(activity);
            // onShow fires as soon as show is requested, before the SDK confirms the opening
            // through onAdShowedFullScreenContent.
            admobinresttilal.onShow();
        } else {

            if (admobinresttilal!=null){
                admobinresttilal.onAdNotLoad();
            }

        }


    }

    public boolean isInterStitialAdLoaded() {
        return mInterstitialAd != null;
    }

}
