/*
 * Share button on PlayingOnlineActivity6Player. An accepted tap plays the click sound, logs
 * "Online Solo Share WhatsApp" and hands the activity to shareToApp with package "com.whatsapp"
 * and label "Whatsapp".
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class WhatsAppShareListener implements View.OnClickListener {
    public final PlayingOnlineActivity6Player activity;

    public WhatsAppShareListener(PlayingOnlineActivity6Player playing) {
        this.activity = playing;
    }

    @Override
    public void onClick(View view) {
        long currentClickTime = SystemClock.elapsedRealtime();
        PlayingOnlineActivity6Player playing = this.activity;
        // Taps less than 1000 ms after playing.lastClickTime are dropped. This listener updates
        // that time on each accepted tap.
        if (currentClickTime - playing.lastClickTime >= 1000) {
            playing.lastClickTime = currentClickTime;
            playing.musicManager.buttonClick();
            playing.appData.firebaseEvents("Online Solo Share WhatsApp");
            PlayingOnlineActivity6Player.shareToApp(playing, "com.whatsapp", "Whatsapp");
        }
    }
}
