/*
 * Starts the magic spin. If the screen is not closing and the network is up, it marks the rewarded
 * video as the spin video and shows it; otherwise it shows a no-internet dialog.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;

/**
 * The magic spin dialog's spin button: the wheel turns after a rewarded video, which
 * RewardAdCallback answers for isSpinVideo.
 */
public final class SpinButtonClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public SpinButtonClickListener(DashBoard_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen screen = this.screen;
        if (screen.isClosing) {
            return;
        }
        screen.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(screen)) {
            // Set before the ad is shown so the reward callback can tell this video from other
            // rewarded videos.
            screen.isSpinVideo = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(screen);
        } else {
            screen.showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
        }
    }
}
