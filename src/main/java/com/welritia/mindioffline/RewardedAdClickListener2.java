/*
 * Dashboard button that shows a rewarded ad when the network is up and then closes the video
 * dialog; when offline it shows a no-internet error instead.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class RewardedAdClickListener2 implements View.OnClickListener {
    public final DashBoard_Screen activity;

    public RewardedAdClickListener2(DashBoard_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen activity = this.activity;
        if (AppData.isNetworkAvailable(activity)) {
            // Set before ShowRewardedAd is called, so anything that call triggers already sees the
            // flag true.
            activity.isDashboardVideo = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(activity);
            AppData.dismissDialog(activity, activity.videoDialog);
        } else {
            Handler handler = DashBoard_Screen.handler;
            activity.showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
        }
    }
}
