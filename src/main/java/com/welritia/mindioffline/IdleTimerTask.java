/*
 * TimerTask for the dashboard. Type 0 posts UiTask 17 to the screen's handler. Every other type
 * counts one idle tick per run. Once the count passes 360, it cancels the shared AppData idle
 * timer and runs ActionRunnable 10 on the UI thread.
 */
package com.welritia.mindioffline;

import com.utils.AppData;

import com.welritia.mindioffline.ActionRunnable;

import java.util.Timer;
import java.util.TimerTask;

import com.welritia.mindioffline.UiTask;

public final class IdleTimerTask extends TimerTask {
    public final int taskType;
    public final DashBoard_Screen screen;

    public IdleTimerTask(final DashBoard_Screen screen, final int taskType) {
        this.taskType = taskType;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            default: {
                final DashBoard_Screen screen = this.screen;
                // The count goes up by one on each run, so the timer's period decides how long 361
                // ticks take.
                screen.appData.idleTime += 1;
                if (screen.appData.idleTime > 360) {
                    final Timer idleTimer = AppData.idleTimer;
                    if (idleTimer != null) {
                        // Cancelling the timer and setting it to null stops further ticks once
                        // this task runs on it, so the idle action isn't repeated on each later
                        // run.
                        idleTimer.cancel();
                        AppData.idleTimer = null;
                    }
                    screen.runOnUiThread(new ActionRunnable(10));
                }
                return;
            }
            case 0: {
                this.screen.handler.post(new UiTask(this, 17));
                return;
            }
        }
    }
}
