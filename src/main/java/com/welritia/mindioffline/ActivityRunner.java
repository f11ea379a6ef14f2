/*
 * Posts a PlayingUiTask onto the UI thread of the activity reached through the owning listener's
 * chain of references, with the task code chosen by mode.
 */
package com.welritia.mindioffline;

import android.app.Activity;

public final class ActivityRunner implements Runnable {
    public final CardRevealAnimationListener owner;
    public final int mode;

    /**
     * Mode 0 selects task code 26 in run, and any other value, negative ones included, selects 27.
     */
    public ActivityRunner(CardRevealAnimationListener cardRevealAnimationListener,int mode) {
        this.mode = mode;
        owner = cardRevealAnimationListener;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                try {
                    // Reads owner.owner as a PlayingUiTask, its target as a Player6Ref, and that
                    // object's player as the Activity. A failed cast or null link throws, is
                    // caught, and run ends without posting anything.
                    Activity activity = ((Player6Ref) ((PlayingUiTask) owner.owner).target).player;
                    activity.runOnUiThread(new PlayingUiTask(this, 26));
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Activity activity = ((Player6Ref) ((PlayingUiTask) owner.owner).target).player;
                    activity.runOnUiThread(new PlayingUiTask(this, 27));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
