/*
 * Share button handler that ignores taps within 1000 ms of the last accepted tap. It then plays
 * the click sound, logs an analytics event and shares through the activity to a fixed app package.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class ShareClickListener2 implements View.OnClickListener {

    public final PlayingOnlineActivity6Player activity;

    public ShareClickListener2(final PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        activity.musicManager.buttonClick();
        activity.appData.firebaseEvents("Online Solo Share Messenger");
        PlayingOnlineActivity6Player.shareToApp(activity, "com.facebook.orca", "Messenger");
    }
}
