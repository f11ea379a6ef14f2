/*
 * Play button listener. It ignores taps that come within 800 ms of the last recorded one, then
 * marks play as requested, plays the click sound, dismisses the dialog and launches a table for
 * the current category.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedPlayClick implements View.OnClickListener {
    public final PlayingActivity activity;

    public DebouncedPlayClick(final PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // lastClickTime is shared with RewardedAdClick, so a tap on either button blocks both for
        // 800 ms.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 800L) {
            return;
        }
        this.activity.lastClickTime = SystemClock.elapsedRealtime();
        this.activity.playRequested = true;
        this.activity.musicManager.buttonClick();
        this.activity.dialog.dismiss();
        PlayingActivity.launchTable(this.activity, this.activity.appData.category, "yahoo 12");
    }
}
