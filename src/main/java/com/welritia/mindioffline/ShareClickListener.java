/*
 * Opens the system share chooser with the activity's share text, logs an analytics event and plays
 * a click sound.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public ShareClickListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override
    public void onClick(View view) {
        // Taps less than 1000 ms after the activity's lastTickTime are ignored. For example, a tap
        // at 5000 and another at 5600 gives only one share. The timestamp lives on the activity,
        // so any other handler that uses it shares the same throttle.
        if (SystemClock.elapsedRealtime() - this.activity.lastTickTime < 1000) {
            return;
        }
        // The time is recorded before the share starts, so a quick second tap is dropped even
        // while the chooser is opening.
        this.activity.lastTickTime = SystemClock.elapsedRealtime();
        this.activity.musicManager.buttonClick();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", this.activity.shareMessage);
        this.activity.appData.firebaseEvents("Online Solo Share Others");
        this.activity.startActivity(Intent.createChooser(intent, "Share Using"));
    }
}
