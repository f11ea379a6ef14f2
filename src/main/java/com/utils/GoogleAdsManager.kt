/*
 * Keeps one process-wide object that loads, caches and shows interstitial, rewarded, app-open and
 * native ads from the Google Mobile Ads SDK, and logs load and paid-impression events to Firebase
 * Analytics. InitializeAds registers it for activity callbacks and the process lifecycle. From
 * then on it tracks the last started non-ad activity and tries an app-open ad each time the
 * process comes to the foreground. Each ad kind has a Load/Setup pair guarded by its own in-flight
 * flag, and interstitial and rewarded loads retry once with a backup unit id. Show methods attach
 * a shared full-screen callback that clears the used ad, resets isAdShowing, posts to
 * isAdShowingBoolean and messages the dashboard handler. A rewarded show with no ad ready opens a
 * ten-second countdown dialog and shows the ad only if it loads before the countdown ends.
 */
package com.utils

import anim.ScaleButtonEffect
import ui.DialogUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.welritia.mindioffline.DashBoard_Screen
import com.welritia.mindioffline.LoginActivity
import com.welritia.mindioffline.R
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.unity3d.services.ads.adunit.AdUnitActivity
import com.vungle.ads.internal.ui.i_2

import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Singleton: the constructor is private, so every caller goes through getInstance and all ad
 * slots, flags and dialogs live in this one object.
 */
class GoogleAdsManager private constructor() : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    companion object {
        /**
         * Log tag passed to Logger.Print by every catch block in this class.
         */
        const val TAG = "GoogleAdsManager"

        /**
         * Volatile so that the unlocked first null check in getInstance sees an instance that
         * another thread published.
         */
        @Volatile
        private var instance: GoogleAdsManager? = null

        /**
         * True while the process as a whole is in the foreground. The process-lifecycle onStart
         * sets it and onStop clears it, and only this class can write it.
         */
        @JvmStatic
        var isGameOn = false
            private set

        @JvmStatic
        fun getInstance(): GoogleAdsManager {
            if (instance == null) {
                synchronized(GoogleAdsManager::class.java) {
                    if (instance == null) {
                        instance = GoogleAdsManager()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isTestMode(): Boolean {
            return false
        }
    }

    /**
     * Last started activity that is not an ad activity. The interstitial and app-open listeners
     * reload on it after a close, and the process onStart shows the app-open ad on it.
     */
    private var currentActivity: Activity? = null
    /**
     * Screen-supplied listener told about reward grants, dismissals and show failures;
     * attachRewardedListener replaces it.
     */
    private var rewardedAdListener: AdvertiseCallback? = null

    /**
     * Each slot holds one ready ad of its kind, or null when none is loaded; listeners and load
     * failures set them back to null.
     */
    private var interstitialAd: InterstitialAd? = null
    private var nativeAd: NativeAd? = null
    private var rewardedAd: RewardedAd? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Waiter for the running rewarded load. A non-null callback given to SetUpRewardedAd replaces
     * it, and finallyShowRewarded and onCancelClicked clear it so no later load reaches it.
     */
    private var rewardLoadCallback: RewardAdLoadCallback? = null

    /**
     * FIFO of preloaded native ads: handleNativeAdLoaded appends and ShowNativeAd removes index 0.
     */
    private val nativeAds: MutableList<NativeAd> = ArrayList()

    /**
     * Must run with the Application before currentActivity is tracked or the foreground app-open
     * ad can fire.
     */
    fun InitializeAds(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Starts one rewarded load, using the backup unit id when isSecondAttempt is true; exceptions
     * are only logged.
     */
    fun SetUpRewardedAd(
        activity: Activity,
        callback: RewardAdLoadCallback?,
        isSecondAttempt: Boolean
    ) {
        try {
            if (checkNullActivity(activity)) return
            // The callback is stored before the in-flight check, so a caller arriving during a
            // running load is still told when that load ends.
            callback?.let { rewardLoadCallback = it }
            // Only one rewarded request runs at a time; both load callbacks clear this flag.
            if (rewardedAdLoading) return
            // Drops any cached ad before requesting a new one, so rewardedAd stays null until this
            // load succeeds.
            if (rewardedAd != null) {
                rewardedAd = null
            }
            rewardedAdLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                activity,
                if (isSecondAttempt) PreferenceManager.getRewardedIDBackup() else PreferenceManager.getRewardedID(),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        val fa = FirebaseAnalytics.getInstance(activity)
                        // Separate events record whether the primary or the backup unit filled.
                        if (!isSecondAttempt) {
                            fa.logEvent("rewarded_ad_loaded", Bundle())
                        } else {
                            fa.logEvent("rewarded_ad_backup_loaded", Bundle())
                        }
                        rewardedAdLoading = false
                        rewardedAd = ad
                        rewardedAd?.setOnPaidEventListener { adValue ->
                            logRewardedPaidEvent(ad, activity, adValue)
                        }
                        // Calls the stored field, not the parameter, so whichever waiter
                        // registered last is the one notified.
                        rewardLoadCallback?.onLoaded()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        rewardedAdLoading = false
                        rewardedAd = null
                        // The first failure logs an event and retries once with the backup id and
                        // the same callback. Only a failed backup load reaches onLoadFailed.
                        // Example: primary fails, backup is requested; backup fails, onLoadFailed
                        // fires and no further retry follows.
                        if (!isSecondAttempt) {
                            FirebaseAnalytics.getInstance(activity)
                                .logEvent("reward_ad_loading_failed", Bundle())
                            SetUpRewardedAd(activity, callback, true)
                        } else {
                            rewardLoadCallback?.onLoadFailed()
                        }
                    }

                    // Runs from the paid-event listener. It builds a paid_ad_impression bundle
                    // from the AdValue (micros, currency, precision type) plus unit id, the ad's
                    // mediation adapter class and ad type, then also logs rewarded_ad_shown.
                    private fun logRewardedPaidEvent(ad: RewardedAd, activity: Activity, adValue: AdValue) {
                        val adInfo: Bundle = Bundle().apply {
                            putLong("valuemicros", adValue.valueMicros)
                            putString("currency", adValue.currencyCode)
                            putInt("precision", adValue.precisionType)
                            putString("adunitid", PreferenceManager.getRewardedID())
                            putString("network", ad.responseInfo.mediationAdapterClassName)
                            putString("ad_type", "rewarded")
                        }
                        val fa = FirebaseAnalytics.getInstance(activity)
                        fa.logEvent("paid_ad_impression", adInfo)
                        fa.logEvent("rewarded_ad_shown", Bundle())
                    }
                })
        } catch (e: Exception) {
            Logger.Print(TAG, "Exception: " + e.message)
        }
    }

    /**
     * Same primary-then-backup flow as the rewarded load, but with no activity check and no
     * waiter; a failed backup load leaves interstitialAd null until the next Load or listener
     * reload.
     */
    fun SetupInterstitialAd(context: Activity, isSecondAttempt: Boolean) {
        try {
            // Returns at once while a request is in flight; both callbacks reset the flag.
            if (interAdLoading) {
                return
            }
            interAdLoading = true
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                if (isSecondAttempt) PreferenceManager.getInterIDBackup() else PreferenceManager.getInterID(),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        interAdLoading = false
                        val fa = FirebaseAnalytics.getInstance(context)
                        if (!isSecondAttempt) {
                            fa.logEvent("inter_ad_loaded", Bundle())
                        } else {
                            fa.logEvent("inter_ad_backup_loaded", Bundle())
                        }
                        // Impression revenue is logged only when the SDK reports a paid event for
                        // this ad.
                        interstitialAd?.setOnPaidEventListener { adValue ->
                            logInterstitialPaidEvent(context, adValue)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                        interAdLoading = false
                        // A failure on the primary id retries once on the backup id; a second
                        // failure ends the chain.
                        if (!isSecondAttempt) {
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("inter_ad_loading_failed", Bundle())
                            SetupInterstitialAd(context, true)
                        }
                    }

                    // Builds the same paid_ad_impression bundle as the rewarded path, but reads
                    // the adapter class from the interstitialAd field at event time, then logs
                    // inter_ad_shown.
                    private fun logInterstitialPaidEvent(activity: Activity, adValue: AdValue) {
                        val adInfo: Bundle = Bundle().apply {
                            putLong("valuemicros", adValue.valueMicros)
                            putString("currency", adValue.currencyCode)
                            putInt("precision", adValue.precisionType)
                            putString("adunitid", PreferenceManager.getInterID())
                            putString(
                                "network",
                                interstitialAd!!.responseInfo.mediationAdapterClassName
                            )
                            putString("ad_type", "interstitial")
                        }
                        val fa = FirebaseAnalytics.getInstance(activity)
                        fa.logEvent("paid_ad_impression", adInfo)
                        fa.logEvent("inter_ad_shown", Bundle())
                    }
                })
        } catch (e: Exception) {
            Logger.Print(TAG, "Exception: " + e.message)
        }
    }

    /**
     * Loads one app-open ad from the primary unit only. There is no backup retry, and a failure
     * just clears the slot and the flag.
     */
    fun SetupAppOpenAd(context: Activity) {
        try {
            // The application context is captured for the Firebase calls made later in the
            // callbacks.
            val appContext = context.applicationContext
            if (appOpenAdLoading) {
                return
            }
            appOpenAdLoading = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                context, PreferenceManager.getAppOpenID(),
                request, object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        appOpenAd = ad
                        appOpenAdLoading = false
                        appOpenAd?.setOnPaidEventListener { logAppOpenPaidEvent(appContext, it) }
                        FirebaseAnalytics.getInstance(appContext).logEvent("app_open_ad_loaded", Bundle())
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        appOpenAd = null
                        appOpenAdLoading = false
                    }

                    // Logs only paid_ad_impression for app-open ads; no separate shown event is
                    // sent here.
                    private fun logAppOpenPaidEvent(appContext: Context, it: AdValue) {
                        val adInfo: Bundle = Bundle().apply {
                            putLong("valuemicros", it.valueMicros)
                            putString("currency", it.currencyCode)
                            putInt("precision", it.precisionType)
                            putString("adunitid", PreferenceManager.getAppOpenID())
                            putString(
                                "network",
                                appOpenAd!!.responseInfo.mediationAdapterClassName
                            )
                            putString("ad_type", "appOpen")
                        }
                        val fa = FirebaseAnalytics.getInstance(appContext)
                        fa.logEvent("paid_ad_impression", adInfo)
                    }
                }
            )
        } catch (e: Exception) {
            Logger.Print(TAG, "Exception: " + e.message)
        }
    }

    fun LoadAppOpenId(context: Activity) {
        // The listener keeps this application context for the toast it makes when the ad appears,
        // so it is set before any load or show.
        appOpenListener.context = context.applicationContext
        if (!appOpenAdLoading) {
            SetupAppOpenAd(context)
        }
    }

    /**
     * Native loads run on the single-thread executor, so setups queue one after another; the
     * in-flight check and the flag set both happen on that thread.
     */
    private fun SetupNativeAd(context: Context) {
        service.execute {
            try {
                val appContext = context.applicationContext
                if (nativeAdLoading) return@execute
                // Native video creatives start muted.
                val adLoader: AdLoader = AdLoader.Builder(appContext, PreferenceManager.getNativeID())
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(
                                VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build()
                            ).build()
                    )
                    .forNativeAd { ad -> handleNativeAdLoaded(appContext, ad) }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            nativeAdLoading = false
                            nativeAd = null
                        }
                    }).build()
                // The flag is set only after the loader is built, just before the request.
                // handleNativeAdLoaded or onAdFailedToLoad clears it.
                nativeAdLoading = true
                adLoader.loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                Logger.Print(TAG, "Exception: " + e.message)
            }
        }
    }

    /**
     * Entry point for screens; skips the executor hop when a native load is already running.
     */
    fun LoadNativeId(context: Activity) {
        if (!nativeAdLoading) {
            SetupNativeAd(context)
        }
    }

    /**
     * Appends each loaded ad and chains another load while fewer than two are queued. Example:
     * empty queue, first ad makes size 1 and another load starts; second ad makes size 2 and the
     * chain stops.
     */
    private fun handleNativeAdLoaded(appContext: Context, mAd: NativeAd) {
        nativeAdLoading = false
        nativeAds.add(mAd)
        FirebaseAnalytics.getInstance(appContext).logEvent("native_ad_loaded", Bundle())
        mAd.setOnPaidEventListener { adValue -> logNativePaidEvent(appContext, adValue) }
        // Keep up to two native ads preloaded
        if (nativeAds.size < 2) {
            SetupNativeAd(appContext)
        }
    }

    /**
     * Paid-event handler for native ads: logs paid_ad_impression with the native unit id and then
     * native_ad_shown.
     */
    private fun logNativePaidEvent(appContext: Context, adValue: AdValue) {
        val adInfo: Bundle = Bundle().apply {
            putLong("valuemicros", adValue.valueMicros)
            putString("currency", adValue.currencyCode)
            putInt("precision", adValue.precisionType)
            putString("adunitid", PreferenceManager.getNativeID())
            putString("network", "")
            putString("ad_type", "native")
        }
        FirebaseAnalytics.getInstance(appContext).logEvent("paid_ad_impression", adInfo)
        FirebaseAnalytics.getInstance(appContext).logEvent("native_ad_shown", Bundle())
    }

    fun LoadInterId(context: Activity) {
        // Sets the listener's context before loading so the toast in onAdShowedFullScreenContent
        // has one.
        interstitialListener.context = context.applicationContext
        if (!interAdLoading) {
            SetupInterstitialAd(context, false)
        }
    }

    fun LoadRewardedId(context: Activity) {
        // Same context hand-off for the rewarded listener, then a primary-id rewarded load with no
        // waiter.
        rewardedVideoListener.context = context.applicationContext
        if (!rewardedAdLoading) {
            SetUpRewardedAd(context, null, false)
        }
    }

    /**
     * Does nothing when ads were removed by purchase or another full-screen ad is up. With no
     * cached ad it sends 5002 to the dashboard handler, the same code appOpenListener sends after
     * a dismissal or show failure.
     */
    fun ShowAppOpenAd(currentActivity: Activity?) {
        if (PreferenceManager.GetIsPurchaseRemoveADS() || isAdShowing) return
        if (appOpenAd == null) {
            DashBoard_Screen.handler?.sendEmptyMessage(5002)
            return
        }
        appOpenAd?.fullScreenContentCallback = appOpenListener
        // Needs a non-null activity whenever an ad is cached; this method does not load, and the
        // reload happens in appOpenListener.
        appOpenAd?.show(currentActivity!!)
    }

    /**
     * Same gate as the app-open show, using code 5001, which interstitialListener also sends after
     * the ad closes or fails.
     */
    fun ShowInterstitialAd(currentActivity: Activity?) {
        if (PreferenceManager.GetIsPurchaseRemoveADS() || isAdShowing) return
        if (interstitialAd == null) {
            DashBoard_Screen.handler?.sendEmptyMessage(5001)
            return
        }
        interstitialAd?.fullScreenContentCallback = interstitialListener
        interstitialAd?.show(currentActivity!!)
    }

    /**
     * Shows a cached rewarded ad at once. Otherwise it opens a countdown dialog and requests an ad
     * whose load result decides between showing it and a failure popup.
     */
    fun ShowRewardedAd(currentActivity: Activity) {
        if (checkNullActivity(currentActivity)) {
            return
        }
        // Another ad is up, so the screen's listener gets a failure message instead of a silent
        // return.
        if (isAdShowing) {
            rewardedAdListener?.OnAdShownFailed("Other ad is already running")
            return
        }

        if (rewardedAd == null) {
            val message = "Video loading in process..."
            val title: String = "Please wait"
            val close = "Cancel"
            showInfoDialog(currentActivity, message, title, close)
            SetUpRewardedAd(currentActivity, object : RewardAdLoadCallback {
                override fun onLoaded() {
                    // The ad is shown only while the countdown still runs. A load that lands after
                    // onFinish (isTimerOn false) or after Cancel (timer null) just stays cached.
                    if (timer != null && isTimerOn) {
                        timer!!.cancel()
                        timer = null
                        if (alertPopup?.isShowing == true) {
                            DialogUtils.dismissDialogSafely(alertPopup)
                        }
                        finallyShowRewarded(currentActivity)
                    }
                }

                // Failure before the countdown ends swaps the waiting dialog for the failure
                // popup; after the countdown, onFinish has already shown it.
                override fun onLoadFailed() {
                    if (timer != null && isTimerOn) {
                        timer!!.cancel()
                        timer = null
                        showFailedPopup(currentActivity)
                    }
                }
            }, false)
        } else {
            finallyShowRewarded(currentActivity)
        }
    }

    /**
     * Takes the oldest queued ad, hides the container first and makes it visible again only when
     * the ad binds. Unless ads are removed, it ends by starting another native load, also when the
     * queue was empty.
     */
    public fun ShowNativeAd(context: Activity, view: ViewGroup) {
        if (nativeAds.size >= 1) {
            // The ad leaves the queue before the purchase check, so with ads removed it is
            // consumed without being shown.
            nativeAd = nativeAds.removeAt(0)
            // The passed container must hold a TemplateView with id templateView.
            val nativeAdView = view.findViewById<TemplateView>(R.id.templateView)!!
            nativeAdView.visibility = View.GONE
            view.visibility = View.GONE
            if (PreferenceManager.GetIsPurchaseRemoveADS()) return
            try {
                if (nativeAd != null) {
                    val styles =
                        NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(-1))
                            .build()
                    nativeAdView.setStyles(styles)
                    // Releases the ad previously bound to this template before binding the new
                    // one.
                    nativeAdView.destroyNativeAd()
                    nativeAdView.setNativeAd(nativeAd)
                    nativeAdView.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                    makeToast(getAdDetails(nativeAd), context)
                } else {
                    view.visibility = View.GONE
                }
            } catch (e: Exception) {
                Logger.Print(TAG, "Exception: " + e.message)
                view.visibility = View.GONE
            }
        }
        SetupNativeAd(context)
    }

    /**
     * Retry on the failure popup: stops any countdown, closes the popup and reruns ShowRewardedAd.
     * That either shows an ad cached since, or opens a new countdown and load.
     */
    private fun onRetryClicked(context: Activity, v: View) {
        val mediaManager = MusicManager.getInstance(context)
        mediaManager.buttonClick()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        DialogUtils.dismissDialogSafely(alertPopup)
        ShowRewardedAd(context)
    }

    /**
     * Cancel drops the waiter so a later load result opens nothing. The load itself keeps running
     * and may still fill rewardedAd.
     */
    private fun onCancelClicked(context: Activity, v: View) {
        rewardLoadCallback = null
        val mediaManager = MusicManager.getInstance(context)
        mediaManager.buttonClick()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        DialogUtils.dismissDialogSafely(alertPopup)
    }

    /**
     * Rewarded full-screen callback. Unlike the interstitial and app-open listeners it does not
     * reload after a close; the next ShowRewardedAd or LoadRewardedId starts the load.
     */
    private val rewardedVideoListener: FullScreenAdsCallback =
        object : FullScreenAdsCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                rewardedAd = null
                isAdShowing = false
                // isAdShowingBoolean goes true once no full-screen ad is on screen.
                isAdShowingBoolean.postValue(true)
                rewardedAdListener?.AfterAdShown()
                DashBoard_Screen.handler?.sendEmptyMessage(5000)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                rewardedAd = null
                isAdShowing = false
                isAdShowingBoolean.postValue(true)
                rewardedAdListener?.OnAdShownFailed(adError.message)
                DashBoard_Screen.handler?.sendEmptyMessage(5000)
            }

            // Marks an ad as up, which blocks every other Show call until dismissal or failure.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isAdShowing = true
                isAdShowingBoolean.postValue(false)
                makeToast(getAdDetails(rewardedAd), context)
            }
        }

    /**
     * Result of a rewarded load for the caller waiting on it. Only the backup attempt reports
     * onLoadFailed.
     */
    interface RewardAdLoadCallback {
        fun onLoaded()
        fun onLoadFailed()
    }

    /**
     * Labels a rewarded ad by comparing its unit id case-insensitively with the primary id; any
     * other id counts as backup. Example: the primary id in a different case still gives "Normal
     * ID".
     */
    private fun getAdDetails(rewardedAd: RewardedAd?): String {
        var idType = "null"

        if (rewardedAd == null) return idType

        if (rewardedAd.adUnitId.equals(
                PreferenceManager.getRewardedID(),
                ignoreCase = true
            )
        ) {
            idType = "Normal ID"
        } else
            idType = "Backup ID"
        return String.format(
            Locale.getDefault(),
            "AD_ID: %s\nADAPTER: %s",
            idType,
            rewardedAd.getResponseInfo().getMediationAdapterClassName()
        )
    }

    /**
     * Same primary/backup labelling for interstitials, against the primary interstitial id.
     */
    private fun getAdDetails(currentInter: InterstitialAd?): String {
        var idType = "null"

        if (currentInter == null) return idType
        if (currentInter.adUnitId.equals(
                PreferenceManager.getInterID(),
                ignoreCase = true
            )
        ) {
            idType = "Normal ID"
        } else idType = "Backup ID"
        return String.format(
            Locale.getDefault(),
            "AD_ID: %s\nADAPTER: %s",
            idType,
            currentInter.responseInfo.mediationAdapterClassName
        )
    }

    /**
     * App-open ads have no backup unit, so the raw unit id is printed instead of a label.
     */
    private fun getAdDetails(ad: AppOpenAd?): String {
        return if (ad == null) "null" else java.lang.String.format(
            Locale.getDefault(),
            "ad_id: %s\nadapter: %s",
            ad.adUnitId,
            ad.responseInfo.mediationAdapterClassName
        )
    }

    /**
     * Gives "null" when the response, adapter class or loaded adapter info is missing; otherwise
     * it formats the ad source id with the adapter class.
     */
    private fun getAdDetails(ad: NativeAd?): String {
        return if (ad == null || ad.responseInfo == null) "null"
        else if (ad.responseInfo!!.mediationAdapterClassName == null ||
            ad.responseInfo!!.loadedAdapterResponseInfo == null
        ) "null" else java.lang.String.format(
            Locale.getDefault(),
            "ad_id: %s\nadapter: %s",
            ad.responseInfo!!.loadedAdapterResponseInfo!!.adSourceId,
            ad.responseInfo!!.mediationAdapterClassName
        )
    }

    /**
     * True means the activity cannot host a dialog or an ad: it is null, finishing or destroyed.
     */
    private fun checkNullActivity(currentActivity: Activity?): Boolean {
        return currentActivity == null ||
                currentActivity.isFinishing ||
                currentActivity.isDestroyed
    }

    /**
     * Interstitial full-screen callback: after a close or show failure it reloads the primary
     * interstitial on the tracked activity, if that activity is still usable.
     */
    private val interstitialListener: FullScreenAdsCallback =
        object : FullScreenAdsCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                interstitialAd = null
                isAdShowing = false
                isAdShowingBoolean.postValue(true)
                currentActivity?.let { if (!checkNullActivity(it)) SetupInterstitialAd(it, false) }
                DashBoard_Screen.handler?.sendEmptyMessage(5001)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                interstitialAd = null
                isAdShowing = false
                isAdShowingBoolean.postValue(true)
                currentActivity?.let { if (!checkNullActivity(it)) SetupInterstitialAd(it, false) }
                DashBoard_Screen.handler?.sendEmptyMessage(5001)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isAdShowing = true
                isAdShowingBoolean.postValue(false)
                makeToast(getAdDetails(interstitialAd), context)
            }
        }

    /**
     * App-open full-screen callback with the same reload-after-close pattern, using
     * SetupAppOpenAd.
     */
    private val appOpenListener: FullScreenAdsCallback =
        object : FullScreenAdsCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                appOpenAd = null
                isAdShowing = false
                isAdShowingBoolean.postValue(true)
                currentActivity?.let { if (!checkNullActivity(it)) SetupAppOpenAd(it) }
                DashBoard_Screen.handler?.sendEmptyMessage(5002)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                appOpenAd = null
                isAdShowing = false
                isAdShowingBoolean.postValue(true)
                currentActivity?.let { if (!checkNullActivity(it)) SetupAppOpenAd(it) }
                DashBoard_Screen.handler?.sendEmptyMessage(5002)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isAdShowing = true
                isAdShowingBoolean.postValue(false)
                makeToast(getAdDetails(appOpenAd), context)
            }
        }

    /**
     * One dialog and one countdown are shared by the rewarded flow; showInfoDialog replaces any
     * existing dialog, and each click handler cancels the timer.
     */
    private var alertPopup: Dialog? = null
    private var timer: CountDownTimer? = null

    /**
     * Shows ad details only when isTestMode is true.
     */
    private fun makeToast(resId: String, appActivity: Context) {
        if (isTestMode()) {
            Toast.makeText(appActivity, resId, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Single worker thread that runs native load setups one at a time.
     */
    private var service: ExecutorService  = Executors.newSingleThreadExecutor()

    /**
     * Closes the countdown dialog if it is up. Online, it opens an info dialog whose "OK" label
     * switches it to retry mode; offline, it shows the no-network alert instead.
     */
    private fun showFailedPopup(currentActivity: Activity?) {
        if (currentActivity != null) try {
            if (alertPopup != null && alertPopup!!.isShowing) {
                AppData.dismissDialog(currentActivity, alertPopup!!)
                alertPopup = null
            }
            if (AppData.isNetworkAvailable(currentActivity)) {
                showInfoDialog(
                    currentActivity,
                    "Rewarded Video failed to load. Please try again.",
                    "Loading Failed",
                    "OK"
                )
            } else {
                AppData.getInstance().AlertDialog(
                    currentActivity,
                    false,
                    "No network is available. Please check your network connections.",
                    "No Internet Available"
                )
            }
        } catch (e: Exception) {
            Logger.Print(TAG, "Exception: " + e.message)
        }
    }

    /**
     * The close label picks the mode. Any label other than "ok" (ignoring case) gives a progress
     * bar with a ten-second countdown and a hidden retry button; "ok" gives a retry button and no
     * timer.
     */
    @SuppressLint("SetTextI18n")
    private fun showInfoDialog(
        activity: Activity,
        message: String?,
        title: String?,
        close: String?
    ) {
        if (checkNullActivity(activity)) return
        if (alertPopup != null) {
            if (alertPopup!!.isShowing) DialogUtils.dismissDialogSafely(alertPopup)
            alertPopup = null
        }
        alertPopup = Dialog(activity, R.style.full_screen_dialog)
        alertPopup!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertPopup!!.setContentView(R.layout.dialog_reward_alert)
        alertPopup!!.setCancelable(false)
        val tvTitle = alertPopup!!.findViewById<TextView>(R.id.tv_title)!!
        val tvInfo = alertPopup!!.findViewById<TextView>(R.id.tv_info)!!
        val progressBar: SwagPoints = alertPopup!!.findViewById<SwagPoints>(R.id.progress_bar)!!
        val btnRetry = alertPopup!!.findViewById<Button>(R.id.btnPositive)!!

        val btnClose = alertPopup!!.findViewById<Button>(R.id.btnNegative)!!

        tvTitle.text = title
        tvInfo.text = message
        btnClose.text = close
        if (!close.equals("ok", true)) {
            progressBar.visibility = View.VISIBLE
            progressBar.setMin(0)
            progressBar.setMax(100)
            progressBar.setStep(1)
            btnRetry.visibility = View.GONE
            // Cancels any previous countdown so only one timer can end the dialog.
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            timer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Fills the bar as time passes. Example: 7000 ms left gives 100 - 70 = 30, and
                    // 1000 ms left gives 90.
                    val progress = 100 - (millisUntilFinished / 100).toInt()
                    progressBar.setPoints(progress)
                }

                // On timeout it shows the failure popup and clears isTimerOn, so a later load
                // callback no longer shows the ad.
                override fun onFinish() {
                    showFailedPopup(activity)
                    isTimerOn = false
                }
            }
            timer?.start()
            // Set after start; the load callbacks need both this flag and a non-null timer before
            // acting.
            isTimerOn = true
        } else {
            btnRetry.text = "Retry"
            val effect = ScaleButtonEffect.attach(btnRetry)
            effect.enableCancelOnMove()
            effect.downDuration = 50L
            effect.upDuration = 125L
            effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR
            effect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR
            effect.setClickListener { v -> onRetryClicked(activity, v) }
        }
        val effect = ScaleButtonEffect.attach(btnClose)
        effect.enableCancelOnMove()
        effect.downDuration = 50L
        effect.upDuration = 125L
        effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR
        effect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR
        effect.setClickListener { view -> onCancelClicked(activity, view) }

        AppData.showDialog(activity, alertPopup!!, R.style.full_screen_dialog)
    }

    /**
     * Requires a loaded rewardedAd. It clears the waiter so a later load cannot show again,
     * attaches the shared listener, and forwards a reward grant to the screen's listener.
     */
    private fun finallyShowRewarded(currentActivity: Activity) {
        rewardLoadCallback = null
        rewardedAd!!.fullScreenContentCallback = rewardedVideoListener
        rewardedAd!!.show(currentActivity, object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                rewardedAdListener?.OnRewardGranted()
            }
        })
    }

    /**
     * Screens that must wait for a full-screen ad observe this: false when an ad comes up, true
     * once it is closed or failed to show.
     */
    @get:JvmName("getIsAdShowingBoolean")
    val isAdShowingBoolean = MutableLiveData<Boolean>()
    /**
     * Replaces the screen listener; passing null stops reward and result notifications.
     */
    fun attachRewardedListener(rewardedAdListener: AdvertiseCallback?) {
        this.rewardedAdListener = rewardedAdListener
    }

    /**
     * Lets screens check for an on-screen full-screen ad without observing the LiveData.
     */
    fun isAnyADIsShowing(): Boolean {
        return isAdShowing
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Cancels notifications 101 and 0 whenever any activity is destroyed; failures are only
     * logged.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(101)
            nm.cancel(0)
        } catch (e: Exception) {
            Logger.Print(TAG, "Exception: " + e.message)
        }
    }

    /**
     * Forwards pause to IronSource for every activity, ad activities included.
     */
    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
        isNotAdActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        IronSource.onResume(activity)
        isNotAdActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}
    /**
     * Only non-ad activities are tracked, so an ad's own activity never becomes the target for
     * app-open shows or reloads.
     */
    override fun onActivityStarted(activity: Activity) {
        if (isNotAdActivity(activity)) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Per-kind in-flight flags; each Setup method sets its own and that load's callbacks clear it.
     */
    private var nativeAdLoading = false
    private var rewardedAdLoading = false
    private var interAdLoading = false
    private var appOpenAdLoading = false
    /**
     * True only while the rewarded countdown runs; showInfoDialog sets it and onFinish clears it.
     */
    private var isTimerOn = false
    /**
     * True from onAdShowedFullScreenContent until dismissal or show failure of any full-screen ad;
     * while set, Show calls return early.
     */
    private var isAdShowing = false
    /**
     * Process came to the foreground. Unless ads were removed or no usable activity is tracked, it
     * tries an app-open ad, except over LoginActivity.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isGameOn = true
        if (PreferenceManager.GetIsPurchaseRemoveADS()) return
        if (checkNullActivity(currentActivity)) return
        if (currentActivity !is LoginActivity) {
            ShowAppOpenAd(currentActivity)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isGameOn = false
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {}

    /**
     * False for activity classes of the ad libraries listed below, true for every other activity.
     */
    private fun isNotAdActivity(activity: Activity): Boolean {
        if (activity is AdActivity || activity is i_2 || activity is AdUnitActivity) {
            return false
        }
        return true
    }
}
