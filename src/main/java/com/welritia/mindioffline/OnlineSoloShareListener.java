/*
 * Shares the activity's shareMessage as plain text through the system chooser. It records an
 * analytics event before launching, and it shares the activity's lastClickTime with other handlers
 * for a one-second debounce.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

public final class OnlineSoloShareListener implements View.OnClickListener {
    public final PlayingOnlineActivity6Player activity;

    public OnlineSoloShareListener(PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime is monotonic. Example: an accepted click at 5000 ms blocks any click
        // until 6000 ms.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        activity.musicManager.buttonClick();
        Intent imgIntent = new Intent(Intent.ACTION_SEND);
        imgIntent.setType("text/plain");
        imgIntent.putExtra(Intent.EXTRA_TEXT, activity.shareMessage);
        activity.appData.firebaseEvents("Online Solo Share Others");
        activity.startActivity(Intent.createChooser(imgIntent, "Share Using"));
    }
}
