/*
 * Offers a rewarded ad from the 6-player screen. It plays the click sound and sets buttonClicked
 * before the network check, so the flag is set in both outcomes. It shows the ad only when a
 * network is available and otherwise shows a "No Internet Connection." alert.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final Playing6player activity;

    public RewardedAdClickListener(Playing6player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Playing6player act = activity;
        act.musicManager.buttonClick();
        act.buttonClicked = true;
        if (AppData.isNetworkAvailable(act)) {
            GoogleAdsManager.getInstance().ShowRewardedAd(act);
        } else {
            act.appData.AlertDialog(act, false, "No Internet Connection.", "Alert");
        }
    }
}
