/*
 * Wraps one Facebook Audience Network interstitial and relays its events to an
 * Interstitial_Ad_InterFace. The constructor builds the ad and a load config that carries the
 * listener, then starts the first load. The same InterstitialAd object is reused, and
 * Load_interstitial_Ad asks it to load again only when the device has an active connection and the
 * ad is not already loaded. Dismissal reloads at once, and first_try allows a single automatic
 * retry after an error until the next successful load resets it.
 */
package com.EltaVio;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.utils.AppData;

public class FacebookAd {


    public InterstitialAd interstitialAd;
    private InterstitialAd.InterstitialLoadAdConfig loadAdConfig;
    /**
     * True after a successful load and at start. An error clears it, which limits automatic
     * retries to one per run of failures.
     */
    private boolean first_try = true;
    AppData mydata = AppData.getInstance();
    private Interstitial_Ad_InterFace interstitial_ad_interFace;


    public FacebookAd(Activity activity, Interstitial_Ad_InterFace interstitial_ad_interFace) {
        this.interstitial_ad_interFace = interstitial_ad_interFace;
        Interstitial_Ad_Initialize(activity);
    }


    private void Interstitial_Ad_Initialize(final Activity context) {
        interstitialAd = new InterstitialAd(context, AppData.Facebook_ins_id);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

                interstitial_ad_interFace.onAdOpened();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                interstitial_ad_interFace.onAdClosed();
                Load_interstitial_Ad(context);


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // For example, a load fails while first_try is true, so one reload starts and the
                // flag becomes false. If that reload also fails, no further reload starts until
                // onAdLoaded sets the flag back.
                if (first_try) { Load_interstitial_Ad(context); }
                interstitial_ad_interFace.onFailtoLoadAds(adError);

                first_try = false;


            }

            @Override
            public void onAdLoaded(Ad ad) {

                first_try = true;
                interstitial_ad_interFace.onLoaded();

            }

            @Override
            public void onAdClicked(Ad ad) {

                // Clicks are forwarded as onDisablebutton.
                interstitial_ad_interFace.onDisablebutton();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Built once and reused by every loadAd call, so the listener stays attached across
        // reloads.
        loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

        Load_interstitial_Ad(context);

    }


    private static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no active network, or a network that is not connected
        // all count as offline.
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    public void Interstitial_Show_Ad() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

            // A loaded ad that the SDK marks invalidated is not shown; the caller gets
            // OnAdNotLOad, just as when nothing is loaded.
            if (interstitialAd.isAdInvalidated()) {

                interstitial_ad_interFace.OnAdNotLOad();

            } else {

                interstitialAd.show();
            }

        } else {

            interstitial_ad_interFace.OnAdNotLOad();
        }
    }

    public void Load_interstitial_Ad(Activity context) {

        // Offline calls do nothing and report nothing, so no load happens until another call finds
        // the network connected.
        if (interstitialAd != null && isNetworkAvailable(context)) {


            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(loadAdConfig);
            }
        }


    }

}
