/*
 * Share button handler for the online playing screen. After a one-second debounce, it plays a
 * click, logs an analytics event and hands the share to PlayingOnlineActivity.shareToApp with a
 * fixed package and label.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class ShareWhatsAppListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public ShareWhatsAppListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlayingOnlineActivity playingOnlineActivity = this.activity;
        // Taps within 1000 ms of the activity's lastTickTime are ignored. This listener updates
        // that value on each accepted tap.
        if (elapsedRealtime - playingOnlineActivity.lastTickTime < 1000) {
            return;
        }
        playingOnlineActivity.lastTickTime = elapsedRealtime;
        playingOnlineActivity.musicManager.buttonClick();
        playingOnlineActivity.appData.firebaseEvents("Online Solo Share WhatsApp");
        // shareToApp receives the activity, the target package name and a display label.
        PlayingOnlineActivity.shareToApp(playingOnlineActivity, "com.whatsapp", "Whatsapp");
    }
}
