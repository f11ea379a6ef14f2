/*
 * On the loss screen, plays the click sound and logs an event on every tap. It then shows a
 * rewarded ad through GoogleAdsManager when a network is available, or an alert titled "No
 * Internet Available".
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class WatchVideoClickListener implements View.OnClickListener {

    public final WinLostScreen winLostScreen;


    public WatchVideoClickListener(WinLostScreen winLostScreen) {
        this.winLostScreen = winLostScreen;
    }

    @Override
    public void onClick(View view) {

        winLostScreen.musicManager.buttonClick();

        winLostScreen.appData.firebaseEvents("watch video you lost screen");

        // The network check happens per tap, so a tap after connectivity returns goes straight to
        // the ad.
        if (AppData.isNetworkAvailable(winLostScreen)) {

            GoogleAdsManager.getInstance().ShowRewardedAd(winLostScreen);

        } else {
            winLostScreen.appData.AlertDialog(winLostScreen, false, "No network is available. Please check your network connections.",
                    "No Internet Available");
        }
    }
}
