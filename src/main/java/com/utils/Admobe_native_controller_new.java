/*
 * Keeps a single native ad in one shared instance and, on each failed request, falls back through
 * high, medium and low unit IDs read from AppData.native_Ads. refreshAdNative builds the request
 * with muted video and AdChoices in the top-right corner. The loader callbacks store the new ad
 * and destroy the old one, log paid events to FireBaseEvents, and update the priority field that
 * drives the fallback. Callers check checkAddviewNull before reading mNativeAd and call
 * destroyed_ads to release it.
 */
package com.utils;

import android.app.Activity;
import android.os.Bundle;

import com.welritia.mindioffline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class Admobe_native_controller_new {

    /**
     * Latest loaded ad: null before the first load and after destroyed_ads, replaced (with the old
     * one destroyed) on each load.
     */
    public NativeAd mNativeAd = null;
    /**
     * Position in the fallback chain, 0 to 2. It goes back to 0 on any load or click, and after
     * the low unit also fails.
     */
    public int priority = 0;
    public String adsID = null;
    public static Admobe_native_controller_new admobe_native_controler;
    public AdmobeAdsListner admobeAdsListner;

    private Admobe_native_controller_new() {
    }

    /**
     * The first call creates the object and later calls reuse it, so the held ad, priority and
     * listener are shared by all callers.
     */
    public static Admobe_native_controller_new getInstance() {
        if (admobe_native_controler == null) {
            admobe_native_controler = new Admobe_native_controller_new();
        }
        return admobe_native_controler;
    }


    /**
     * Returns true whenever no ad is currently held.
     */
    public boolean checkAddviewNull() {
        boolean check;
        check = mNativeAd == null;
        return check;
    }


    /**
     * The null check makes a second call a no-op.
     */
    public void destroyed_ads() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }


    /**
     * 0 maps to "high", 1 to "medium" and 2 to "low"; any other value falls back to the
     * native_advance_id resource string. Any exception while building or sending is printed by the
     * catch, and then nothing is loaded.
     */
    public void refreshAdNative(final Activity mActivity, int tempPriority) {
        try {
            if (tempPriority == 0){
                adsID = AppData.native_Ads.getString("high");
            }else if (tempPriority == 1){
                adsID = AppData.native_Ads.getString("medium");
            }else if (tempPriority == 2){
                adsID = AppData.native_Ads.getString("low");
            }else {
                adsID = mActivity.getResources().getString(R.string.native_advance_id);
            }
            // adsID is a field that a later refresh changes, so paid events report the unit ID
            // captured for this request.
            final String requestAdsID = adsID;
            AdLoader.Builder builder = new AdLoader.Builder(mActivity, adsID);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Skipping destroy when the same object arrives again keeps the ad being
                    // stored alive.
                    if (mNativeAd != null && mNativeAd != nativeAd) {
                        mNativeAd.destroy();
                    }
                    mNativeAd = nativeAd;

                    try {
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                Bundle loggerValues = new Bundle();
                                loggerValues.putLong("valuemicros", adValue.getValueMicros());
                                loggerValues.putString("currency", adValue.getCurrencyCode());
                                loggerValues.putInt("precision", adValue.getPrecisionType());
                                loggerValues.putString("adunitid", requestAdsID);
                                loggerValues.putString("network", "");
                                FireBaseEvents.getInstance(mActivity).sendAdsTrack(loggerValues);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    if (admobeAdsListner != null) admobeAdsListner.onAdClicked();
                    priority = 0;

                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    if (admobeAdsListner != null) admobeAdsListner.onAdFailedToLoad(i.getCode());

                    // The chain follows the priority field. From 0, the first failure retries with
                    // medium (priority 1) and the second with low (priority 2). The third resets
                    // priority to 0 and makes no request, so a chain sends at most three requests.
                    if (priority == 0) {
                        priority = 1;
                        refreshAdNative(mActivity,1);
                    } else if (priority == 1) {
                        priority = 2;
                        refreshAdNative(mActivity,2);
                    } else if (priority == 2) {
                        priority = 0;
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (admobeAdsListner != null) admobeAdsListner.onAdLoaded();
                    // Clearing the chain on success lets a later failure fall back to medium
                    // again.
                    priority = 0;

                }
            }).build();


            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only one listener is kept; a new call replaces the old one and null disables the callbacks.
     */
    public void setOnAdsShowingListner(AdmobeAdsListner admobeAdsListner) {
        this.admobeAdsListner = admobeAdsListner;
    }


    /**
     * Receives the loader callbacks: load, failure with its error code, and click.
     */
    public interface AdmobeAdsListner {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdClicked();
    }
}
