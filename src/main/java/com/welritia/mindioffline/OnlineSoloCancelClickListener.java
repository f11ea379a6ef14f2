/*
 * Closes the online solo share dialog on tap, with a click sound and an analytics event.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;

public final class OnlineSoloCancelClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public OnlineSoloCancelClickListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        PlayingOnlineActivity playingOnlineActivity = this.activity;
        // Debounce shared with the exit listener through lastTickTime: a tap under 1000 ms after
        // the last accepted one is ignored. For example, taps at 0, 600 and 1100 ms act only at 0
        // and 1100.
        if (now - playingOnlineActivity.lastTickTime < 1000) {
            return;
        }
        playingOnlineActivity.lastTickTime = SystemClock.elapsedRealtime();
        this.activity.musicManager.buttonClick();
        this.activity.appData.firebaseEvents("Online Solo Cancel Share Dialog");
        AppData.dismissDialog(this.activity, this.activity.randomNoDialog);
    }
}
