/*
 * Share-to-Messenger button on the online solo screen. It debounces taps, plays a click, logs an
 * analytics event, then hands off to the activity's shared share helper.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class MessengerShareClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public MessengerShareClickListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override
    public void onClick(View view) {
        // Debounce on the activity's lastTickTime: taps at 5000 ms and 5600 ms give a gap of 600,
        // so the second is ignored.
        if (SystemClock.elapsedRealtime() - activity.lastTickTime < 1000) {
            return;
        }
        // Recorded before sharing, so repeated taps during the share are dropped too.
        activity.lastTickTime = SystemClock.elapsedRealtime();
        activity.musicManager.buttonClick();
        activity.appData.firebaseEvents("Online Solo Share Messenger");
        PlayingOnlineActivity.shareToApp(activity, "com.facebook.orca", "Messenger");
    }
}
