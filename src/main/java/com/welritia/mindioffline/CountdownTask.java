/*
 * Timer task that moves a PlayingOnlineActivity countdown forward on each run. Both modes subtract
 * progressStep from dealDelayA, count ticks and post UI work through runOnUiThread, because run
 * executes on the timer thread. Every tenth run lowers timerSeconds and posts a TimerTaskRunner
 * for slot. An ActivityTaskRunnable is posted on every run.
 */
package com.welritia.mindioffline;

import java.util.TimerTask;

import callbacks.TimerTaskRunner;
import com.welritia.mindioffline.UiTask;

public final class CountdownTask extends TimerTask {
    public final PlayingOnlineActivity activity;
    public final int slot;
    public final int mode;

    public CountdownTask(PlayingOnlineActivity activity, int slot, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0: {
                PlayingOnlineActivity screen = this.activity;
                // dealDelayA drops by progressStep on each run. When it reaches zero or below, the
                // timer is cancelled and nulled, so the follow-up UiTask is posted once.
                screen.dealDelayA = screen.dealDelayA - screen.progressStep;

                if (screen.dealDelayA <= 0.0f && screen.countdownTimer != null) {
                    screen.countdownTimer.cancel();
                    screen.countdownTimer = null;
                    screen.runOnUiThread(new UiTask(this, 20));
                }

                // Runs 1 to 9 only raise timerTicks. The tenth run resets it to 0 and lowers
                // timerSeconds by one, so ten runs make one step.
                screen.timerTicks++;
                if (screen.timerTicks >= 10) {
                    screen.timerTicks = 0;
                    screen.timerSeconds--;
                    screen.runOnUiThread(new TimerTaskRunner(slot, 4, this));
                }

                screen.runOnUiThread(new ActivityTaskRunnable(this, 8));
                return;
            }
            // Any mode other than 0 does the same work but passes codes 21, 5 and 9 where mode 0
            // passes 20, 4 and 8.
            default: {
                PlayingOnlineActivity screen = this.activity;
                screen.dealDelayA = screen.dealDelayA - screen.progressStep;

                if (screen.dealDelayA <= 0.0f && screen.countdownTimer != null) {
                    screen.countdownTimer.cancel();
                    screen.countdownTimer = null;
                    screen.runOnUiThread(new UiTask(this, 21));
                }

                screen.timerTicks++;
                if (screen.timerTicks >= 10) {
                    screen.timerTicks = 0;
                    screen.timerSeconds--;
                    screen.runOnUiThread(new TimerTaskRunner(slot, 5, this));
                }

                screen.runOnUiThread(new ActivityTaskRunnable(this, 9));
                return;
            }
        }
    }
}
