/*
 * Tap handler for the cancel button of the online share dialog on the six-player screen. It
 * records an analytics event and dismisses the activity's info dialog.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;

public final class OnlineShareCancelListener implements View.OnClickListener {
    public final PlayingOnlineActivity6Player activity;

    public OnlineShareCancelListener(PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000L) return;
        // The timestamp is stored on the activity, so this debounce window is shared with any
        // other handler that reads lastClickTime. Ignored taps leave it unchanged.
        this.activity.lastClickTime = SystemClock.elapsedRealtime();
        this.activity.musicManager.buttonClick();
        this.activity.appData.firebaseEvents("Online Solo Cancel Share Dialog");

        // Dismissal goes through AppData with the activity as context, not by calling dismiss on
        // infoDialog directly.
        AppData.dismissDialog(this.activity, this.activity.infoDialog);
    }
}
