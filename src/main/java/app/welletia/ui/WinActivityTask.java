/*
 * A deferred action on a WinActivity, chosen by the kind code given at construction; kind 0
 * finishes the activity.
 */
package app.welletia.ui;

import com.welritia.andarbhar.WinActivity;

public final class WinActivityTask implements Runnable {

    public final WinActivity activity;
    public final int kind;

    public WinActivityTask(WinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 closes the win screen whenever this runnable runs, for example when it is
                // posted with a delay.
                activity.finish();
                break;
            default:
                WinActivity a = activity;
                a.confettiView.getWidth();
                break;
        }
    }
}
