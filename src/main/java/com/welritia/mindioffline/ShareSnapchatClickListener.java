/*
 * Shares from PlayingOnlineActivity6Player to the app named by the package passed to shareToApp,
 * after the click sound and an event log.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class ShareSnapchatClickListener implements View.OnClickListener {

    public final PlayingOnlineActivity6Player activity;


    public ShareSnapchatClickListener(PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Shares the activity's lastClickTime with the other share listener, so a tap within 1000
        // ms of either one's accepted tap returns early.
        if ((SystemClock.elapsedRealtime() - activity.lastClickTime) < 1000)
            return;
        activity.lastClickTime = SystemClock.elapsedRealtime();

        activity.musicManager.buttonClick();
        activity.appData.firebaseEvents("Online Solo Share SnapChat");

        PlayingOnlineActivity6Player.shareToApp(activity,"com.snapchat.android","Snapchat");
    }
}
