/*
 * Runnable that recolors the four seat progress views of a PlayingOnlineActivity. Stages 0 to 2
 * change only the foreground color. Every other stage value also sets a transparent background and
 * turns on pie style for each view. The views are read from the activity when run() executes, so
 * they must exist by then.
 */
package com.welritia.mindioffline;

import android.graphics.Color;

/**
 * Sets the seat progress indicators to transparent green; stage selects which case in the switch.
 * The default case also clears the background and turns on pie style.
 */
public final class ForegroundColorUpdater implements Runnable {
    public final int stage;
    public final PlayingOnlineActivity activity;

    public ForegroundColorUpdater(PlayingOnlineActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stages 0, 1 and 2 share one branch; any other int, negative values included, goes to
        // default.
        switch (stage) {
            case 0:
            case 1:
            case 2:
                activity.nextSeatProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.myProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.oppositeSeatProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                // Without this return the shared branch would fall through into default and also
                // apply the background and pie-style changes.
                return;
            default:
                activity.oppositeSeatProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.oppositeSeatProgress.setBackgroundColor(Color.parseColor("#00000000"));
                activity.oppositeSeatProgress.setPieStyle(true);
                activity.myProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.myProgress.setBackgroundColor(Color.parseColor("#00000000"));
                activity.myProgress.setPieStyle(true);
                activity.nextSeatProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.nextSeatProgress.setBackgroundColor(Color.parseColor("#00000000"));
                activity.nextSeatProgress.setPieStyle(true);
                activity.leftProgress.setForegroundColor(Color.parseColor("#9012ff00"));
                activity.leftProgress.setBackgroundColor(Color.parseColor("#00000000"));
                activity.leftProgress.setPieStyle(true);
        }
    }
}
