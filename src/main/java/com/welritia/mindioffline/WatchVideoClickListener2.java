/*
 * Plays the button sound, then checks the network. When online, it marks the app data as coming
 * from this watch-video button and shows a rewarded ad. When offline, it logs and shows the
 * no-internet dialog instead.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;

/**
 * Shows a rewarded ad when online, otherwise the no-internet dialog.
 */
public final class WatchVideoClickListener2 implements View.OnClickListener {
    public final ApplicationActivity activity;

    public WatchVideoClickListener2(ApplicationActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public void onClick(View view) {
        ApplicationActivity appActivity = this.activity;
        appActivity.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(appActivity)) {
            // The flag is set before ShowRewardedAd, so it is already true when the ad call runs.
            appActivity.appData.isFromWatchvideoapplication = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(appActivity);
        } else {
            Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 8");
            ApplicationActivity.showNoInternetDialog(appActivity);
        }
    }
}
