/*
 * Keeps one app open ad ready and shows it when the app as a whole returns to the foreground,
 * unless the remove-ads purchase flag is set. The constructor registers activity callbacks, which
 * track the activity to show on, and a process lifecycle observer, whose ON_START calls onStart.
 * showAdIfAvailable shows the held ad or, if none is ready, starts fetchAd. After a dismissal the
 * ad is cleared and the next one fetched, so the cycle is fetch, show on the next foreground,
 * dismiss, fetch. Paid events are logged to FireBaseEvents.
 */
package com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = "AppOpenManager";
    public AdmobeopenAdsListner admobeAdsListner;
    public String ads_id;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private final PreferenceManager appManager;
    /**
     * Static, so it is shared by every AppOpenManager. It is true from the moment an ad shows
     * until it is dismissed, which blocks a second show.
     */
    public static boolean isShowingAd = false;
    public static AppData myData = AppData.getInstance();
    /**
     * Constructor
     */
    public AppOpenManager(PreferenceManager appManager) {
        // Registering for activity callbacks keeps currentActivity set; the process observer is
        // what delivers onStart.
        this.appManager = appManager;
        this.appManager.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void fetchAd() {
        try {
            // The unit ID is read from remote config on every call, before the availability check,
            // so ads_id can change even when no request follows.
            ads_id = FirebaseRemoteConfig.getInstance().getString("app_open_ads");
            if (ads_id.equals("")) {
                ads_id = "YOUR_APP_OPEN_AD_UNIT_ID";
            }
            // A held ad is kept, not replaced, so repeated calls send no extra request.
            if (isAdAvailable()) {
                return;
            }

            AdRequest request = getAdRequest();

            AppOpenAd.load(appManager, ads_id, request, 2, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Failures are only logged. Nothing retries; the next request comes from the
                    // next showAdIfAvailable.
                    super.onAdFailedToLoad(error);
                    Log.e("hhh..........", "appOpenAd:..getMessage.. " + error.getMessage());

                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    Log.e("hhh..........", "appOpenAd:appOpenAd...... " + ad);
                    appOpenAd = ad;
                    // The paid listener is attached only if an activity was current at load time.
                    // It reads ads_id and currentActivity when the event fires, not when the ad
                    // loaded.
                    if (currentActivity != null) {
                        ad.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                Bundle loggerValues = new Bundle();
                                loggerValues.putLong("valuemicros", adValue.getValueMicros());
                                loggerValues.putString("currency", adValue.getCurrencyCode());
                                loggerValues.putInt("precision", adValue.getPrecisionType());
                                loggerValues.putString("adunitid", ads_id);
                                loggerValues.putString("network", "");
                                FireBaseEvents.getInstance(currentActivity).sendAdsTrack(loggerValues);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    /**
     * Runs on process ON_START, when the app as a whole comes to the foreground, not on each
     * switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e(TAG, "onStart: onResumeApp ");
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            showAdIfAvailable();
        }
    }

    public void setOnAdsShowingListner(AdmobeopenAdsListner admobeAdsListner) {
        this.admobeAdsListner = admobeAdsListner;
    }

    public void showAdIfAvailable() {
        // For example, with no ad held, the else branch runs fetchAd, the ad loads in the
        // background, and the next foreground start shows it.
        if (PreferenceManager.GetIsPurchaseRemoveADS()) return;
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.e(TAG, "onAdDismissedFullScreenContent: ");

                            if (admobeAdsListner != null)
                                admobeAdsListner.onAdDismissedFullScreenContent();
                            // The ad must be cleared before fetchAd, since fetchAd returns early
                            // while an ad is held.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.e(TAG, "onAdFailedToShowFullScreenContent: ");
                            // Only the ad is cleared; isShowingAd is left unchanged, and no fetch
                            // starts until the next showAdIfAvailable.
                            appOpenAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            if (admobeAdsListner != null)
                                admobeAdsListner.onAdShowedFullScreenContent();
                            Log.e(TAG, "onAdShowedFullScreenContent: ");
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows on the activity that most recently started or resumed.
            appOpenAd.show(currentActivity);

        } else {
            Log.e(TAG, "showAdIfAvailable: cannot Show ");
            fetchAd();
        }

    }


    /**
     * Receives the full-screen callbacks for when the ad is shown and when it is dismissed.
     */
    public interface AdmobeopenAdsListner {
        void onAdShowedFullScreenContent();

        void onAdDismissedFullScreenContent();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the ad targets the one in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference for any destroyed activity, even one that is not current; it stays
        // null until another activity starts or resumes.
        currentActivity = null;
    }
}
