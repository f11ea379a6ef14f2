/*
 * Click handler for the dashboard's rewarded-video button. It ignores fast repeat taps and clicks
 * made while a video is already flagged, then plays the click sound. Online, it requests a
 * rewarded ad and closes an open video dialog; offline, it shows a no-network error.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class DashboardRewardClickListener implements View.OnClickListener {

    public final DashBoard_Screen dashboard;

    public DashboardRewardClickListener(DashBoard_Screen activity) {
        dashboard = activity;
    }

    @Override
    public void onClick(View view) {

        long now = SystemClock.elapsedRealtime();
        // Taps less than 1000 ms after the last accepted tap are dropped, and lastClickTime moves
        // only on accepted taps. With taps at 0, 600 and 1100 ms, the first and third are
        // accepted.
        if (now - dashboard.lastClickTime < 1000) {
            return;
        }

        dashboard.lastClickTime = SystemClock.elapsedRealtime();

        // Once set below, this flag blocks further requests. This listener never clears it.
        if (dashboard.isDashboardVideo) {
            return;
        }

        dashboard.musicManager.buttonClick();

        if (AppData.isNetworkAvailable(dashboard)) {
            // isDashboardVideo is set before the ad is requested. An open reward dialog is closed
            // after the request.
            dashboard.isDashboardVideo = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(dashboard);

            Dialog rewardDialog = dashboard.videoDialog;
            if (rewardDialog != null && rewardDialog.isShowing()) {
                AppData.dismissDialog(dashboard, dashboard.videoDialog);
            }
        } else {
            dashboard.showErrorDialog(
                    "No network is available. Please check your network connections.",
                    "No Internet Available",
                    false
            );
        }
    }
}
