/*
 * Shares from PlayingOnlineActivity6Player to the app whose package name is passed to shareToApp.
 * The activity's lastClickTime is also used by the other share listener, so a tap within 1000 ms
 * of any accepted share tap is ignored. An accepted tap plays the click sound and logs an event
 * before sharing.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class ShareInstagramClickListener2 implements View.OnClickListener {

    public final PlayingOnlineActivity6Player activity;


    public ShareInstagramClickListener2(PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if ((SystemClock.elapsedRealtime() - activity.lastClickTime) < 1000)
            return;
        activity.lastClickTime = SystemClock.elapsedRealtime();

        activity.musicManager.buttonClick();
        activity.appData.firebaseEvents("Online Solo Share Instagram");

        PlayingOnlineActivity6Player.shareToApp(activity,"com.instagram.android","Instagram");
    }
}
