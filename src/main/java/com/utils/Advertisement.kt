/*
 * Shows app-open, interstitial, rewarded and native ads through a single shared instance.
 * Interstitial and rewarded ads load from AppLovin MAX first and fall back to AdMob when that load
 * fails. InitializeAds registers the instance both for activity lifecycle callbacks and as a
 * process lifecycle observer, so it always knows the latest activity and tries an app-open ad each
 * time the app comes to the foreground. Each show method checks the remove-ads purchase, then a
 * ready MAX ad, then the AdMob ad. The listener objects clear isAdShowing, publish the LiveData
 * flag and post what 5000/5001 messages to DashBoard_Screen.handler. Rewarded results reach
 * callers through the shared backupRewardLoadCallback, and while a rewarded ad is still loading a
 * dialog with a 10 second countdown covers the wait.
 */
package com.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.welritia.mindioffline.DashBoard_Screen
import com.welritia.mindioffline.LoginActivity
import com.welritia.mindioffline.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import anim.ScaleButtonEffect

import java.util.ArrayList

/**
 * Advertisement class to handle all types of Ads (AppOpen, Interstitial, Reward, Native.Ads...)
 * */
class Advertisement private constructor() : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Observers read this through getIsAdShowingBoolean. Every write uses postValue, so observers
     * get the change later on the main thread, not at once, and may see only the last of several
     * quick posts.
     */
    private val isAdShowingBoolean = MutableLiveData<Boolean>()
    /**
     * Holds the activity most recently seen by a lifecycle callback or passed to a show method.
     * Destroying any activity sets it back to null, and onStart then skips the app-open ad until
     * another activity starts.
     */
    private var currentActivity: Activity? = null
    private var appOpenAd: MaxAppOpenAd? = null

    private var interstitialAd: MaxInterstitialAd? = null
    private var admobInterstitialAd: InterstitialAd? = null
    /**
     * Plain flag read by isAnyADIsShowing. Show paths set it true, and the hidden and
     * display-failed callbacks of each listener set it false. ShowAppOpenAd checks it so an
     * app-open ad is not shown over an ad already on screen.
     */
    private var isAdShowing = false
    /**
     * Guard for SetupInterstitialAd. It is set when a load starts and cleared in every
     * load-success and load-failure callback, from both networks.
     */
    var interAdLoading = false

    /**
     * Stores the callback of the interstitial load in flight. The MAX listener and the AdMob load
     * callback both report through this field, not through a captured parameter.
     */
    var backupInterLoadCallback:AdLoadCallback? = null
    /**
     * Stores the callback that rewarded load results go to. finallyShowRewarded and
     * onDialogCancelClicked set it to null, so a load that finishes later does not trigger the
     * waiting logic in ShowRewardedAd again.
     */
    var backupRewardLoadCallback:AdLoadCallback? = null

    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Only one listener is held at a time. Later calls to attachRewardedListener replace it, and
     * it stays attached across shows. Both networks send grant, finish and failure events to it.
     */
    private var rewardedListener: AdvertiseCallback? = null
    private var admobRewardedAd: RewardedAd? = null
    /**
     * Guard for SetUpRewardedAd, cleared by every rewarded load-success and load-failure callback.
     */
    var rewardedAdLoading = false
    /**
     * FIFO queue of preloaded native ads. ShowNativeAd takes from the front, and the loader
     * listener appends to the back and keeps loading while fewer than two are queued. Example:
     * empty queue, load gives 1 ad, 1 < 2 so it loads again, giving 2, and loading stops.
     */
    val nativeAds: MutableList<MaxAd?> = ArrayList()
    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The native ad currently rendered on screen. It is destroyed only when a newer ad replaces
     * it.
     */
    private var lastNativeAd: MaxAd? = null
    /**
     * The loading dialog and the failure dialog share this field. showInfoDialog dismisses and
     * replaces any dialog already held here.
     */
    private var alertPopup: Dialog? = null
    /**
     * Countdown for the rewarded loading dialog. isTimerOn tells the load callbacks in
     * ShowRewardedAd whether the user is still waiting. Once it is false, because the timer
     * finished or the wait was handled, a late load result is ignored.
     */
    private var timer: CountDownTimer? = null
    private var isTimerOn = false

    /**
     * Runs when the whole process comes to the foreground, not for each activity. It marks the
     * game as on and then tries an app-open ad in the tracked activity.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isGameOn = true

        // No app-open ad appears when no activity is tracked, for example after the last one was
        // destroyed, or while the login screen is current.
        if (currentActivity != null && currentActivity !is LoginActivity) {
            if (PreferenceManager.GetIsPurchaseRemoveADS()) {
                return
            }
            ShowAppOpenAd(currentActivity!!)
        }
    }

    /**
     * Called when every activity of the app has gone to the background. isGameOn() then reports
     * false.
     */
    override fun onStop(owner: LifecycleOwner) {
        isGameOn = false
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // do nothing
    }

    /**
     * The started, resumed, paused and stopped callbacks all record their activity. During a
     * switch between screens, the last callback to fire decides which activity the ad code uses.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // do nothing
    }

    /** Destroyed the Activity */
    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference whichever activity is destroyed, even if it is not the tracked one,
        // and then cancels all notifications posted by the app.
        currentActivity = null
        var notificationManager: NotificationManager? = null
        // Any exception from looking up or using the notification service is printed and ignored,
        // so destroying an activity is never interrupted here.
        try {
            notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Calling this method in application class that initialize the SDK */
    fun InitializeAds(context: Context) {
        // Builds a MAX-mediated configuration and starts the SDK; the completion lambda only reads
        // the test-mode flag. The cast that follows requires context to be the Application itself,
        // so any other Context throws ClassCastException after initialize has already been called.
        val initConfigBuilder = AppLovinSdkInitializationConfiguration.builder(
            "YOUR_APPLOVIN_SDK_KEY",
            context
        )
        initConfigBuilder.setMediationProvider(AppLovinMediationProvider.MAX)

        val config = initConfigBuilder.build()

        AppLovinSdk.getInstance(context).initialize(
            config
        ) {
            it.isTestModeEnabled
        }
        (context as Application).registerActivityLifecycleCallbacks(this)
        // Observing the process lifecycle is what drives onStart and onStop for the whole app
        // instead of for single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Initialize the AppOpen Ad Unit */
    fun LoadAppOpenId(activity: Activity) {
        // Calls SetupAppOpenAd, which replaces any existing app-open ad object with a new one and
        // starts loading it.
        SetupAppOpenAd(activity)
    }

    /** Initialize the Interstitial Ad Unit */
    fun LoadInterId(activity: Activity) {
        // Always creates a new MAX interstitial object. fillInterAd then does nothing if a load is
        // already in flight, because of the interAdLoading guard.
        interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
        interstitialAd!!.setListener(interstitialListener)
        fillInterAd(activity)
    }

    /** Initialize the Native Ad Unit */
    fun LoadNativeId(activity: Activity) {
        SetupNativeAd(activity)
    }

    /** Initialize the Rewarded Ad Unit */
    fun LoadRewardedId(activity: Activity) {
        // Registers the MAX listener, then starts the MAX-then-AdMob load chain. The null caller
        // callback means only the analytics events report the outcome.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        rewardedAd!!.setListener(rewardedVideoListener)
        fillRewardAd(activity,null)
    }

    /** Shows the AppOpen Ad if it is ready, otherwise loads a new one */
    fun ShowAppOpenAd(currentActivity: Activity) {
        // The activity is recorded before the purchase check, so it is tracked even for users who
        // removed ads.
        this.currentActivity = currentActivity
        if (PreferenceManager.GetIsPurchaseRemoveADS()) {
            return
        }
        // An app-open ad is shown only if no other ad is showing and the MAX app-open ad is ready.
        // In any other case, including while another ad is on screen, SetupAppOpenAd replaces
        // appOpenAd with a fresh one and starts loading it.
        if (!isAdShowing && appOpenAd != null && appOpenAd!!.isReady) {
            if (appOpenAd!!.isReady) {
                isAdShowing = true
                isAdShowingBoolean.postValue(true)
                appOpenAd!!.showAd()
            }
        } else {
            SetupAppOpenAd(currentActivity)
        }
    }

    fun ShowInterstitialAd(currentActivity: Activity) {

        this.currentActivity = currentActivity

        if (PreferenceManager.GetIsPurchaseRemoveADS()) {
            return
        }

        // A ready MAX interstitial always takes precedence over the AdMob one.
        if (interstitialAd != null && interstitialAd!!.isReady) {
            isAdShowing = true
            isAdShowingBoolean.postValue(false)
            interstitialAd!!.showAd(currentActivity)
        } else {
            // An AdMob interstitial is used only if it finished loading and has not been shown
            // yet, since its listener sets the field to null after it is dismissed or fails. If
            // neither network has an ad, nothing is shown, but the dashboard message below is
            // still sent.
            if (admobInterstitialAd != null) {
                isAdShowing = true
                isAdShowingBoolean.postValue(false)
                // The content callback is attached just before showing, so its dismissal and
                // failure handlers are the ones that clear admobInterstitialAd.
                admobInterstitialAd?.let {
                    it.setFullScreenContentCallback(admobInterAdListener)
                    it.show(currentActivity)
                }
            }
        }
        // Notify the dashboard about the interstitial state (what 5001, arg1 0)
        DashBoard_Screen.handler?.let {
            val msg22 = it.obtainMessage(5001)
            msg22.arg1 = 0
            DashBoard_Screen.handler.sendMessage(msg22)
        }
    }

    /**
     * Layout is a layout resource ID holding the views that createNativeAdView binds; 0 makes that
     * method return null. The first call after the loader is missing shows nothing and only starts
     * preloading.
     */
    fun ShowNativeAd(currentActivity: Activity, Layout: Int, group: ViewGroup?) {
        this.currentActivity = currentActivity

        if (PreferenceManager.GetIsPurchaseRemoveADS()) {
            group?.visibility = View.GONE
            return
        }

        if (nativeAdLoader == null) {
            //If native loader is null than we setup it again
            SetupNativeAd(currentActivity)
            return
        }

        // With an empty queue it returns without starting a load. Refilling then depends on the
        // loader listener chain or on a later setup call.
        if (nativeAds.isEmpty()) return
        // The ad leaves the queue even if the view cannot be built, for example when Layout is 0.
        // In that case it is neither rendered nor kept as lastNativeAd.
        val preLoadedNativeAd = nativeAds.removeAt(0)

        this.currentActivity = currentActivity
        val nativeAdView = createNativeAdView(currentActivity, Layout)
        if (nativeAdView != null && preLoadedNativeAd != null) {
            nativeAdLoader!!.render(nativeAdView, preLoadedNativeAd)
            if (group != null) {
                group.removeAllViews()
                group.addView(nativeAdView)
                // After addView the group has given the view layout params, so they can be changed
                // to fill the container in both directions.
                val layoutParams = nativeAdView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                nativeAdView.layoutParams = layoutParams
                group.visibility = View.VISIBLE
            }
            // The previous ad is destroyed only after the new one is rendered and placed, so the
            // slot is never left showing a destroyed ad.
            if (lastNativeAd != null) nativeAdLoader!!.destroy(lastNativeAd)
            lastNativeAd = preLoadedNativeAd
        }
        // Keeps up to two ads preloaded. Example: two were queued, one was just taken, so one is
        // left and another load starts.
        if (nativeAds.size < 2) {
            if (nativeAdLoader == null) {
                nativeAdLoader =
                    MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", currentActivity)
                nativeAdLoader!!.setNativeAdListener(nativeAdListener)
                nativeAdLoader!!.setRevenueListener { ad -> ad.adUnitId }
            }
            nativeAdLoader!!.loadAd()
        }
    }

    // Shows the Rewarded AD, loading it first if it is not ready
    fun ShowRewardedAd(activity: Activity) {
        // The network check comes first. Offline users only get the alert in the else branch, and
        // no load is attempted.
        if (AppData.isNetworkAvailable(activity)) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            currentActivity = activity
            // && binds tighter than ||, so this reads as: a ready MAX ad, or any loaded AdMob ad.
            if (rewardedAd != null && rewardedAd!!.isReady || admobRewardedAd != null) {
                finallyShowRewarded(activity)
            } else {
                // The dialog starts the 10 second timer and sets isTimerOn, because its button
                // text is not "ok". It is shown before the load starts because the callbacks below
                // act only while that timer is running.
                showInfoDialog(
                    activity,
                    "Video loading in process...",
                    "Please wait",
                    "Cancel"
                )
                fillRewardAd(activity,object : AdLoadCallback {
                    // Failure while the user waits: stop the countdown and swap the loading dialog
                    // for the failure dialog. If the timer already ran out, onFinish has shown
                    // that dialog, so this does nothing.
                    override fun onLoadFailed() {
                        if (timer != null && isTimerOn) {
                            timer?.cancel()
                            timer = null
                            isTimerOn = false
                            showFailedPopup(activity)
                        }
                    }

                    // Success while the user waits: stop the countdown, close the loading dialog
                    // and show the ad at once.
                    override fun onLoaded() {
                        if (timer != null && isTimerOn) {
                            timer?.cancel()
                            timer = null
                            isTimerOn = false
                            if (alertPopup != null && alertPopup!!.isShowing) {
                                AppData.dismissDialog(activity, alertPopup!!)
                            }
                            finallyShowRewarded(activity)
                        }
                    }
                })
            }
        } else {
            AppData.getInstance().AlertDialog(
                activity,
                false,
                "No network is available. Please check your network connections.",
                "No Internet Available"
            )
        }
    }

    /**
     * Replaces any listener set before. The new listener gets the reward, finish and failure
     * events of every later rewarded show.
     */
    fun attachRewardedListener(rewardedListener: AdvertiseCallback) {
        this.rewardedListener = rewardedListener
    }

    /**
     * Clears the stored load callback first, so a load that finishes after this show cannot
     * re-enter the waiting logic. It then tries MAX, then AdMob, and otherwise reports failure
     * with the text "Unknown".
     */
    private fun finallyShowRewarded(activity: Activity) {
        backupRewardLoadCallback = null
        if (rewardedAd != null && rewardedAd!!.isReady) {
            isAdShowing = true
            isAdShowingBoolean.postValue(true)
            rewardedAd!!.showAd(activity) // Show Rewarded Video AD
        } else {
            if (admobRewardedAd != null) {
                admobRewardedAd?.let {
                    it.fullScreenContentCallback = rewardedAdListener
                    isAdShowingBoolean.postValue(true)
                    // AdMob delivers the reward through this lambda, which forwards it to
                    // notifyRewardGranted and on to OnRewardGranted.
                    it.show(activity) { rewardItem ->
                        notifyRewardGranted(rewardItem)
                    }
                }
            } else {
                isAdShowingBoolean.postValue(false)
                rewardedListener?.OnAdShownFailed("Unknown")
            }
        }
    }

    /**
     * Adds each loaded native ad to the queue and starts another load while fewer than two are
     * queued. This keeps the buffer that ShowNativeAd takes from.
     */
    private val nativeAdListener: MaxNativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(
            nativeAdView: MaxNativeAdView?,
            ad: MaxAd
        ) {
            super.onNativeAdLoaded(nativeAdView, ad)
            // Keep up to two preloaded native ads
            nativeAds.add(ad)
            if (nativeAds.size < 2) {
                try {
                    // If the loader was cleared, a new one is made against currentActivity, with
                    // this same listener attached so the chain goes on.
                    if (nativeAdLoader == null) {
                        nativeAdLoader =
                            MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", currentActivity)
                        nativeAdLoader!!.setNativeAdListener(this)
                        nativeAdLoader!!.setRevenueListener { revenueAd -> revenueAd.adUnitId }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This call is outside the try, so it runs even if creating the loader above
                // threw.
                nativeAdLoader!!.loadAd()
            }
        }

        // Failures are not retried. The queue stays as it is until ShowNativeAd or SetupNativeAd
        // starts another load.
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            super.onNativeAdLoadFailed(adUnitId, error)
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            ad.adUnitId
            super.onNativeAdClicked(ad)
        }

        override fun onNativeAdExpired(ad: MaxAd) {
            super.onNativeAdExpired(ad)
        }
    }

    /**
     * Listener for the MAX interstitial. Load results go to backupInterLoadCallback, and hide or
     * display failure resets the showing state.
     */
    private val interstitialListener: MaxAdListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            interAdLoading = false
            if (backupInterLoadCallback != null) backupInterLoadCallback?.onLoaded()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            ad.adUnitId
            makeToast("mediation Interstitial: " + ad.networkName)
        }

        override fun onAdHidden(ad: MaxAd) {
            isAdShowing = false
            isAdShowingBoolean.postValue(false)

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5001)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }

        }

        override fun onAdClicked(ad: MaxAd) {}
        // interAdLoading is cleared before the failure is forwarded. This matters because
        // fillInterAd reacts by calling SetupInterstitialAd for AdMob, which would return at once
        // if the guard were still set. arg1 1 tells the dashboard the load failed.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            interAdLoading = false
            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5001)
                msg22.arg1 = 1
                DashBoard_Screen.handler.sendMessage(msg22)
            }

            if (backupInterLoadCallback != null) backupInterLoadCallback?.onLoadFailed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            isAdShowing = false
            isAdShowingBoolean.postValue(false)

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5001)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }
        }
    }

    /**
     * AdMob interstitial callbacks. After dismissal or a failed show, the ad is set to null so it
     * is not shown twice, and the dashboard gets what 5001 with arg1 0.
     */
    private val admobInterAdListener: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            isAdShowing = false
            isAdShowingBoolean.postValue(false)
            admobInterstitialAd = null

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5001)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            isAdShowing = false
            isAdShowingBoolean.postValue(false)
            admobInterstitialAd = null

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5001)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        // Reads the mediation adapter class of the ad that is showing and passes it to makeToast.
        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            admobInterstitialAd?.let {
                makeToast("mediation Interstitial: " + it.responseInfo.mediationAdapterClassName)
            }
        }

    }

    /**
     * Listener for the MAX app-open ad. Load results are ignored, and after the ad closes or fails
     * to display, the same object loads the next one.
     */
    private val appOpenListener: MaxAdListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
            ad.adUnitId
            makeToast("mediation AppOpen: " + ad.networkName)
        }

        // The !! holds because this listener is only attached in SetupAppOpenAd, after appOpenAd
        // has been assigned.
        override fun onAdHidden(ad: MaxAd) {
            isAdShowing = false
            isAdShowingBoolean.postValue(false)
            appOpenAd!!.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            isAdShowing = false
            isAdShowingBoolean.postValue(false)
            appOpenAd!!.loadAd()
        }
    }

    /**
     * AdMob rewarded callbacks. They mirror the MAX rewarded listener: drop the used ad, reset the
     * flags, post what 5000 with arg1 0, then tell rewardedListener how the show ended.
     */
    private val rewardedAdListener: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            admobRewardedAd?.adUnitId
            admobRewardedAd = null
            isAdShowing = false
            isAdShowingBoolean.postValue(false)

            // Notify the dashboard about the rewarded ad state (what 5000, arg1 0)
            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5000)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }
            rewardedListener?.AfterAdShown()
        }

        // A failed show gives the AdMob error message to OnAdShownFailed and gives no reward.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            isAdShowing = false
            admobRewardedAd = null
            isAdShowingBoolean.postValue(false)

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5000)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }
            rewardedListener?.OnAdShownFailed(adError.message)
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            admobRewardedAd?.adUnitId

            admobRewardedAd?.let {
                makeToast("mediation Rewarded: " + it.responseInfo.mediationAdapterClassName)
            }
        }

    }

    /**
     * Listener for the MAX rewarded ad. Load results go to backupRewardLoadCallback, and show
     * results go to rewardedListener and the dashboard.
     */
    private val rewardedVideoListener: MaxRewardedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            ad.adUnitId
            rewardedAdLoading = false
            if(backupRewardLoadCallback!=null) backupRewardLoadCallback?.onLoaded()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            ad.adUnitId
            makeToast("mediation Rewarded: " + ad.networkName)
        }

        // AfterAdShown is called before isAdShowing is cleared, so a listener that checks
        // isAnyADIsShowing at that moment still sees true.
        override fun onAdHidden(ad: MaxAd) {
            ad.adUnitId
            rewardedListener?.AfterAdShown()

            isAdShowing = false
            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5000)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }

            isAdShowingBoolean.postValue(false)
        }

        override fun onRewardedVideoStarted(ad: MaxAd) {
            ad.adUnitId
        }

        // The MAX reward amount and type are not passed on; the listener only learns that a reward
        // was granted.
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            ad.adUnitId
            rewardedListener?.OnRewardGranted()
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
            ad.adUnitId
        }

        override fun onAdClicked(ad: MaxAd) {
            ad.adUnitId
        }

        // The guard is cleared before the failure is forwarded, so the AdMob attempt that
        // fillRewardAd starts next can get past the rewardedAdLoading check. arg1 1 marks a load
        // failure for the dashboard.
        override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
            rewardedAdLoading = false

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5000)
                msg22.arg1 = 1
                DashBoard_Screen.handler.sendMessage(msg22)
            }

            if(backupRewardLoadCallback!=null) backupRewardLoadCallback?.onLoadFailed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
            ad.adUnitId
            isAdShowing = false
            isAdShowingBoolean.postValue(false)

            DashBoard_Screen.handler?.let {
                val msg22 = it.obtainMessage(5000)
                msg22.arg1 = 0
                DashBoard_Screen.handler.sendMessage(msg22)
            }

            rewardedListener?.OnAdShownFailed(maxError.message)
        }
    }

    /**
     * Creates a new MAX app-open ad each time, attaches the shared listener and starts loading.
     * Errors are printed and swallowed.
     */
    private fun SetupAppOpenAd(activity: Activity) {
        try {
            appOpenAd = MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", activity)
            appOpenAd!!.setListener(appOpenListener)
            appOpenAd!!.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // modeID 0 loads from AppLovin MAX, 1 from AdMob
    private fun SetupInterstitialAd(currentActivity: Activity, modeID:Int,
                                    backupInterLoadCallback: AdLoadCallback?) {
        try {

            // A call made while a load is in flight returns without storing its callback, so that
            // caller hears nothing about this request.
            if (interAdLoading) {
                return
            }

            // Set before the network call, so any later call is turned away until a load callback
            // clears it.
            interAdLoading = true

            this.currentActivity = currentActivity
            // The callback is stored on the instance because the MAX listener, which is shared by
            // all loads, reports through this field.
            this.backupInterLoadCallback = backupInterLoadCallback

            when(modeID){
                0 ->{
                    if (interstitialAd == null) {
                        interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", currentActivity)
                        interstitialAd!!.setListener(interstitialListener)
                    }
                    interstitialAd!!.loadAd()
                }

                1 ->{
                    // AdMob path: on success the ad is kept in admobInterstitialAd for
                    // ShowInterstitialAd, and on failure it is cleared.
                    InterstitialAd.load(
                        currentActivity,
                        "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interAdLoading = false
                                admobInterstitialAd = ad;
                                // Each revenue report for this ad logs paid_ad_impression with
                                // value in micros, currency, precision and mediation adapter, plus
                                // an inter_ad_shown event.
                                admobInterstitialAd?.setOnPaidEventListener { adValue: AdValue ->
                                    val bundle = Bundle()
                                    bundle.putLong("valuemicros", adValue.valueMicros)
                                    bundle.putString("currency", adValue.currencyCode)
                                    bundle.putInt("precision", adValue.precisionType)
                                    bundle.putString("adunitid", "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID")
                                    bundle.putString("network", admobInterstitialAd!!.responseInfo.mediationAdapterClassName)
                                    bundle.putString("ad_type", "interstitial")
                                    // Log an Analytics event
                                    FirebaseAnalytics.getInstance(currentActivity)
                                        .logEvent("paid_ad_impression", bundle)
                                    FirebaseAnalytics.getInstance(currentActivity)
                                        .logEvent("inter_ad_shown", Bundle())
                                }
                                // this@Advertisement points to the field, not the function
                                // parameter that has the same name and would shadow it.
                                this@Advertisement.backupInterLoadCallback?.onLoaded()
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                interAdLoading = false
                                admobInterstitialAd = null
                                this@Advertisement.backupInterLoadCallback?.onLoadFailed()
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {

            // A throw anywhere in the setup is reported to the stored callback as a failed load.
            this.backupInterLoadCallback?.onLoadFailed()

            e.printStackTrace()
        }
    }

    /**
     * Builds a new native loader with the shared listener and starts the first load. The listener
     * then keeps loading until two ads are queued.
     */
    private fun SetupNativeAd(activity: Activity) {
        try {
            nativeAdLoader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", activity)
            nativeAdLoader!!.setNativeAdListener(nativeAdListener)
            nativeAdLoader!!.setRevenueListener { ad -> ad.adUnitId }
            nativeAdLoader!!.loadAd()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for Layout 0 or if building the binder or view throws. Callers treat null as
     * nothing to render.
     */
    private fun createNativeAdView(context: Context, Layout: Int): MaxNativeAdView? {
        if (Layout == 0) return null
        try {
            // The layout must contain views with these IDs so the SDK can put title, body,
            // advertiser, icon, media, options, rating and call-to-action into them.
            val binder = MaxNativeAdViewBinder.Builder(Layout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
            return MaxNativeAdView(binder, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun makeToast(message: String) {
    }

    /**
     * Reads the device advertising ID off the main thread, then starts the SDK again with that ID
     * listed as a test device.
     */
    inner class FetchAdvertisingIdTask(private val context: Context) :
        AsyncTask<Void, Void, String?>() {
        /**
         * Any failure, including an ID that cannot be read, produces null instead of an exception.
         */
        override fun doInBackground(vararg params: Void?): String? {
           return try {
                val adInfo: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adInfo?.id
            } catch (e: Exception) {
                null
            }
        }

        /**
         * AsyncTask calls this on the main thread with the value that doInBackground returned.
         */
        override fun onPostExecute(advertisingId: String?) {
            // Register the advertising ID as an AppLovin test device

            val deviceList = ArrayList<String?>()
            // The ID is added even when it is null, so the list can hold a single null entry.
            deviceList.add(advertisingId)

            val initConfigBuilder = AppLovinSdkInitializationConfiguration.builder(
                "YOUR_APPLOVIN_SDK_KEY",
                context
            )
            initConfigBuilder.setMediationProvider(AppLovinMediationProvider.MAX)
            initConfigBuilder.setTestDeviceAdvertisingIds(deviceList)

            val config = initConfigBuilder.build()

            AppLovinSdk.getInstance(context).initialize(
                config
            ) {
                it.isTestModeEnabled
            }
        }
    }

    // set up ad popup dialog
    private fun showFailedPopup(activity: Activity?) {
        // Called both when the load fails and when the 10 second timer runs out. It closes any
        // dialog still open, then shows the failure dialog with Retry if online, or the network
        // alert if offline.
        if (activity == null) {
            return
        }
        try {
            if (alertPopup != null && alertPopup!!.isShowing) {
                AppData.dismissDialog(activity, alertPopup!!)
                alertPopup = null
            }
            if (AppData.isNetworkAvailable(activity)) {
                showInfoDialog(
                    activity,
                    "Rewarded Video failed to load. Please try again.",
                    "Loading Failed",
                    "OK"
                )
            } else {
                AppData.getInstance().AlertDialog(
                    activity,
                    false,
                    "No network is available. Please check your network connections.",
                    "No Internet Available"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so only its buttons can close it. Button text
     * "ok", in any case, gives a failure dialog with Retry. Any other text gives a loading dialog
     * with a progress bar and the 10 second timer.
     */
    @SuppressLint("SetTextI18n")
    private fun showInfoDialog(
        activity: Activity,
        message: String,
        title: String,
        buttonStr: String
    ) {
        if (checkNullActivity(activity)) return
        if (alertPopup != null) {
            if (alertPopup!!.isShowing) {
                AppData.dismissDialog(activity, alertPopup!!)
            }
            alertPopup = null
        }
        // Any earlier dialog was cleared above, so alertPopup now always refers to the dialog that
        // is visible.
        alertPopup = Dialog(activity, R.style.Theme_Dialog)
        alertPopup!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertPopup!!.setContentView(R.layout.ad_progress_dialog)
        alertPopup!!.setCancelable(false)

        val popup_title = alertPopup!!.findViewById<TextView>(R.id.popup_title)!!
        val popup_text = alertPopup!!.findViewById<TextView>(R.id.popup_text)!!
        val progress = alertPopup!!.findViewById<SwagPoints>(R.id.progress)!!
        val button = alertPopup!!.findViewById<Button>(R.id.btn_log_popup)!!
        val cancel = alertPopup!!.findViewById<Button>(R.id.cencel_popup)!!
        val logo_image = alertPopup!!.findViewById<ImageView>(R.id.logo_image)!!
        popup_title.text = title
        popup_text.text = message
        logo_image.visibility = View.GONE
        cancel.text = buttonStr
        // Any button text other than "ok" means the ad is still loading: show a 10 second progress
        if (!buttonStr.equals("ok", ignoreCase = true)) {
            // Loading mode hides the Retry button and sets the progress range to 0–100.
            progress.visibility = View.VISIBLE
            progress.min = 0
            progress.max = 100
            progress.step = 1
            button.visibility = View.GONE
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            // Any earlier countdown is cancelled first, so only one timer ever runs and can drive
            // the dialog.
            timer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Maps the remaining time onto 0–100. Example: 7000 ms left gives 70, so
                    // points are set to 30. Ticks come every second, so the bar moves in steps of
                    // about 10.
                    val time = (millisUntilFinished / 100).toInt()
                    val reverse_time = 100 - time
                    progress.points = reverse_time
                }

                // Timeout: the failure dialog replaces the loading dialog, and isTimerOn is
                // cleared so a load that finishes later is ignored.
                override fun onFinish() {
                    showFailedPopup(activity)
                    isTimerOn = false
                }
            }.start()
            isTimerOn = true
        } else {
            // Failure mode sets the second button's text to Retry and makes it start the whole
            // rewarded flow again through onDialogRetryClicked.
            button.text = "Retry"
            val cencel_pressEffect = ScaleButtonEffect.attach(button)
            cencel_pressEffect.enableCancelOnMove()
            cencel_pressEffect.setDownDuration(50);
            cencel_pressEffect.setUpDuration(125);
            cencel_pressEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
            cencel_pressEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
            cencel_pressEffect.setClickListener { view ->
                onDialogRetryClicked(activity, view)
            }
        }
        // The button labelled with buttonStr closes the dialog in both modes through
        // onDialogCancelClicked.
        val pressEffect = ScaleButtonEffect.attach(cancel)
        pressEffect.enableCancelOnMove()
        pressEffect.setDownDuration(50);
        pressEffect.setUpDuration(125);
        pressEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        pressEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        pressEffect.setClickListener { view ->
            onDialogCancelClicked(activity, view)
        }
        AppData.showDialog(activity, alertPopup!!, R.style.Theme_Dialog)
    }

    /**
     * True when there is no activity, or it is finishing or destroyed. A dialog shown then could
     * not attach to a window.
     */
    private fun checkNullActivity(mActivity: Activity?): Boolean {
        return mActivity == null || mActivity.isFinishing || mActivity.isDestroyed
    }

    /**
     * Stops the countdown, closes the dialog and calls ShowRewardedAd again. That call checks the
     * network and readiness from the start.
     */
    private fun onDialogRetryClicked(activity: Activity, view: View?) {
        MusicManager.getInstance(activity).buttonClick()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        AppData.dismissDialog(activity, alertPopup!!)
        ShowRewardedAd(activity)
    }

    /**
     * Clearing the stored callback first means a load still in flight will not open the ad once
     * the user has given up. AfterAdShown then lets the caller continue as if an ad had finished,
     * with no reward.
     */
    private fun onDialogCancelClicked(activity: Activity, view: View?) {
        backupRewardLoadCallback = null
        MusicManager.getInstance(activity).buttonClick()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        AppData.dismissDialog(activity, alertPopup!!)
        rewardedListener?.AfterAdShown()
    }

    /**
     * The RewardItem is not read; the call only forwards a grant signal to the attached listener.
     */
    fun notifyRewardGranted(item: RewardItem) {
        rewardedListener?.OnRewardGranted()
    }

    /**
     * Reports the outcome of one load attempt; for each attempt it receives either onLoaded or
     * onLoadFailed.
     */
    interface AdLoadCallback {
        fun onLoaded()
        fun onLoadFailed()
    }

    /**
     * Holds the lazily created singleton and the foreground flag that onStart and onStop write.
     */
    companion object {
        private const val TAG = "Advertisement"

        @Volatile
        private var instance: Advertisement? = null
        /**
         * Plain static flag, written on the main thread by the process lifecycle callbacks and
         * read through isGameOn().
         */
        private var isGameOn = false

        @JvmStatic
        fun getInstance(): Advertisement {
            if (instance == null) {
                synchronized(Advertisement::class.java) {
                    if (instance == null) {
                        instance = Advertisement()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isGameOn(): Boolean {
            return isGameOn
        }
    }

     /**
      * Starts a MAX interstitial load. If it fails, a single AdMob load is tried, and if that also
      * fails the chain ends without retrying. Each step logs an analytics event.
      */
     fun fillInterAd(activity: Activity) {

        SetupInterstitialAd(activity, 0, object  : AdLoadCallback{
            override fun onLoaded() {
                FirebaseAnalytics.getInstance(activity).logEvent("inter_ad_loaded", Bundle())
            }

            override fun onLoadFailed() {
                FirebaseAnalytics.getInstance(activity).logEvent("inter_ad_loading_failed", Bundle())

                // This runs from the MAX failure callback after interAdLoading was cleared, so
                // this AdMob request is not turned away by the guard.
                SetupInterstitialAd(activity, 1, object  : AdLoadCallback{
                    override fun onLoaded() {
                        FirebaseAnalytics.getInstance(activity).logEvent("inter_ad_backup_loaded", Bundle())
                    }

                    override fun onLoadFailed() {

                    }

                })

            }

        })
    }

     /**
      * Same MAX-then-AdMob chain for rewarded ads. The caller's callback gets onLoaded from
      * whichever network succeeds, and onLoadFailed only after both fail. Example: MAX fails,
      * reward_ad_loading_failed is logged, AdMob loads, callback.onLoaded runs.
      */
     fun fillRewardAd(activity: Activity, callback: AdLoadCallback?) {

        SetUpRewardedAd(activity, 0, object  : AdLoadCallback{
            override fun onLoaded() {
                FirebaseAnalytics.getInstance(activity).logEvent("rewarded_ad_loaded", Bundle())
                callback?.onLoaded()
            }

            override fun onLoadFailed() {
                FirebaseAnalytics.getInstance(activity).logEvent("reward_ad_loading_failed", Bundle())

                // Runs after rewardedAdLoading was cleared by the MAX failure handler, so the
                // AdMob request gets past the guard in SetUpRewardedAd.
                SetUpRewardedAd(activity, 1, object  : AdLoadCallback{
                    override fun onLoaded() {
                        FirebaseAnalytics.getInstance(activity).logEvent("rewarded_ad_backup_loaded", Bundle())
                        callback?.onLoaded()
                    }

                    override fun onLoadFailed() {
                        callback?.onLoadFailed()
                    }

                })

            }

        })
    }

    // modeID 0 loads from AppLovin MAX, 1 from AdMob
    fun SetUpRewardedAd(currentActivity: Activity, modeID:Int, backupRewardLoadCallback: AdLoadCallback?
    ) {
        try {
            // A null argument leaves the callback stored earlier in place instead of clearing it.
            if (backupRewardLoadCallback != null) this.backupRewardLoadCallback = backupRewardLoadCallback
            // While a load is in flight, further calls return at once. Their callback is stored
            // above, so the latest caller hears the result of the load in flight.
            if (rewardedAdLoading) {
                return
            }
            // Set before either network is asked. Only the load callbacks, not the catch block,
            // clear it again.
            rewardedAdLoading = true
            this.currentActivity = currentActivity
            when(modeID){
                0 ->{
                    if (rewardedAd == null) {
                        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", currentActivity)
                        rewardedAd!!.setListener(rewardedVideoListener)
                    }
                    // The MAX object is created once and reused, and each call only asks it to
                    // load again.
                    rewardedAd!!.loadAd()


                }

                1 ->{

                    // AdMob rewarded path: on success the ad is kept in admobRewardedAd, on
                    // failure it is set to null, and the result goes to the stored callback.
                    RewardedAd.load(currentActivity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", AdRequest.Builder().build(), object : RewardedAdLoadCallback(){
                        override fun onAdLoaded(rewardedAd: RewardedAd) {

                            super.onAdLoaded(rewardedAd)
                            rewardedAdLoading = false
                            admobRewardedAd = rewardedAd
                            // Each revenue report logs paid_ad_impression with value, currency,
                            // precision and mediation adapter, plus a rewarded_ad_shown event.
                            admobRewardedAd?.setOnPaidEventListener {
                                    adValue: AdValue ->
                                val bundle = Bundle()
                                bundle.putLong(
                                    "valuemicros",
                                    adValue.valueMicros
                                )
                                bundle.putString(
                                    "currency",
                                    adValue.currencyCode
                                )
                                bundle.putInt(
                                    "precision",
                                    adValue.precisionType
                                )

                                bundle.putString("adunitid", "YOUR_ADMOB_REWARDED_AD_UNIT_ID")
                                bundle.putString("network", rewardedAd.responseInfo.mediationAdapterClassName)
                                bundle.putString("ad_type", "rewarded")

                                FirebaseAnalytics.getInstance(currentActivity).logEvent("paid_ad_impression", bundle)

                                FirebaseAnalytics.getInstance(currentActivity).logEvent("rewarded_ad_shown", Bundle())

                            }

                            // Reads the field, so a callback stored by a later call during this
                            // load is the one that hears the result.
                            this@Advertisement.backupRewardLoadCallback?.onLoaded()

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)

                            rewardedAdLoading = false
                            admobRewardedAd = null
                            this@Advertisement.backupRewardLoadCallback?.onLoadFailed()

                        }

                    })
                }
            }
        } catch (e: Exception) {
            // An exception during setup is reported as a failed load through the stored callback.
            this.backupRewardLoadCallback?.onLoadFailed()
            e.printStackTrace()
        }
    }

    /**
     * Reads the plain flag directly. It can change before the LiveData flag, which is posted to
     * the main thread.
     */
    val isAnyADIsShowing: Boolean
        get() = isAdShowing

    val isRewardedAdAvailable: Boolean
        get() = true

    /**
     * Checks only that the MAX interstitial object exists, not that it has finished loading, and
     * does not look at the AdMob ad.
     */
    val isInterstitialAdAvailable: Boolean
        get() = interstitialAd != null

    /**
     * Returns the mutable LiveData itself, so code outside this class could post values to it too.
     */
    fun getIsAdShowingBoolean(): MutableLiveData<Boolean> {
        return isAdShowingBoolean
    }
}
