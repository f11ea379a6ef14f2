/*
 * Timer task that counts down a game screen's counter once per run and posts the matching screen
 * refresh to the UI thread. The mode picks which activity type the target is cast to. The
 * decrement runs on the timer thread, and only the UI work is handed to runOnUiThread.
 */
package com.welritia.mindioffline;

import com.welritia.kachufull.PlayingActivitykachu;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {
    public final int mode;
    public final BaseGameActivity target;
    public final boolean useFlag;

    public CountdownTimerTask(BaseGameActivity baseGameActivity, boolean z, int i) {
        super();
        this.mode = i;
        this.target = baseGameActivity;
        this.useFlag = z;
    }

    @Override
    public void run() {
        // Mode must match the target's real class. For example, mode 1 with a Playing6player
        // target throws ClassCastException here.
        switch (mode) {
            case 0: {
                Playing6player player = (Playing6player) target;
                player.roundCountdown--;
                player.runOnUiThread(new PlayingUiTask(this, 24));
                return;
            }
            case 1: {
                PlayingActivity activity = (PlayingActivity) target;
                activity.roundCountdown--;
                activity.runOnUiThread(new PlayingTask(this, 20));
                return;
            }
            default: {
                PlayingActivitykachu activity = (PlayingActivitykachu) target;
                // Throws NullPointerException before the decrement if gameState is null.
                activity.gameState.getClass();
                activity.turnCounter--;
                // useFlag is passed on only in this branch.
                activity.runOnUiThread(new com.applovin.impl.L1_2(3, this, useFlag));
                return;
            }
        }
    }
}
