package com.welritia.mindioffline;

import java.util.TimerTask;

/**
 * Fires once the decide-turn cards have been shown: the table's turn decision (PlayingTask's
 * default kind) runs on the UI thread.
 */
public final class DecideTurnTask extends TimerTask {
    public final PlayingActivity activity;

    public DecideTurnTask(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new PlayingTask(this, -1));
    }
}
