/*
 * Rewarded ad button. It ignores taps within 800 ms of the last click recorded by any
 * PlayingActivity button, marks play as requested and plays the click sound. It then shows a
 * rewarded ad when a network is available, or an alert that there is no internet connection.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class RewardedAdClick implements View.OnClickListener {
    public final PlayingActivity activity;

    public RewardedAdClick(final PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 800L) {
            return;
        }
        this.activity.lastClickTime = SystemClock.elapsedRealtime();
        // The flag is set before the network check, so it stays true even when the alert is shown
        // instead of the ad.
        this.activity.playRequested = true;
        this.activity.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(this.activity)) {
            GoogleAdsManager.getInstance().ShowRewardedAd(this.activity);
        } else {
            this.activity.appData.AlertDialog(this.activity, false, "No Internet Connection.", "Alert");
        }
    }
}
