/*
 * Handles taps on an Instagram share control and ignores any tap within 1000 ms of the last
 * accepted one. An accepted tap records the time, plays the click sound, calls
 * appData.firebaseEvents and then shareToApp with the Instagram package name.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class ShareInstagramClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public ShareInstagramClickListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlayingOnlineActivity playingOnlineActivity = this.activity;
        // SystemClock.elapsedRealtime does not jump when the wall clock changes. Example: a tap
        // 400 ms after the last accepted one is dropped.
        if (elapsedRealtime - playingOnlineActivity.lastTickTime >= 1000) {
            playingOnlineActivity.lastTickTime = SystemClock.elapsedRealtime();
            this.activity.musicManager.buttonClick();
            this.activity.appData.firebaseEvents("Online Solo Share Instagram");
            PlayingOnlineActivity.shareToApp(this.activity, "com.instagram.android", "Instagram");
        }
    }
}
