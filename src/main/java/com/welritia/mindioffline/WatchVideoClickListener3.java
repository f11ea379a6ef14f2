/*
 * Handles a watch-video tap by playing the click sound, then either showing a rewarded ad when the
 * network is available or the no-internet dialog when it is not.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;

public final class WatchVideoClickListener3 implements View.OnClickListener {
    public final ApplicationActivity act;

    public WatchVideoClickListener3(ApplicationActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {

        act.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(act)) {
            // Raised before the ad is requested, and only on the network-available path.
            act.appData.isFromWatchvideoapplication = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(act);
        } else {
            Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 8");
            ApplicationActivity.showNoInternetDialog(act);
        }
    }
}
