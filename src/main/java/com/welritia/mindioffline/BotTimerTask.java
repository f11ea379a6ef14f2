/*
 * A timer task whose kind picks which host activity gets UI work. Each run builds a numbered task
 * and passes it to that host's runOnUiThread. The LudoBotPlaying kind also counts the host's
 * remainingMillis and countdownSeconds down.
 */
package com.welritia.mindioffline;

import com.welritia.ludo.activity.LudoBotPlaying;
import app.cards.TaskRunner;

import java.util.TimerTask;

public final class BotTimerTask extends TimerTask {
    public final int kind;
    public final BaseGameActivity host;
    public final int value;

    public BotTimerTask(BaseGameActivity self, int moveType, int action) {
        this.kind = action;
        this.host = self;
        this.value = moveType;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // java.util.Timer runs this off the main thread, so view work goes through runOnUiThread,
        // while the default branch's counters change on the timer thread itself.
        switch (this.kind) {
            case 0: {
                PlayingUiTask playingUiTask = new PlayingUiTask(this, 29);
                ((Playing6player) this.host).runOnUiThread(playingUiTask);
                return;
            }
            case 1: {
                PlayingTask playingTask = new PlayingTask(this, 25);
                ((PlayingActivity) this.host).runOnUiThread(playingTask);
                return;
            }
            default: {
                TaskRunner tickRunnable = new TaskRunner(this, 16);
                LudoBotPlaying playing = (LudoBotPlaying) this.host;
                playing.runOnUiThread(tickRunnable);
                // one tick is 100 ms; the second counter drops on each full second
                if ((playing.remainingMillis -= 100) % 1000 == 0) {
                    playing.countdownSeconds--;
                }
                return;
            }
        }
    }

    public BotTimerTask(LudoBotPlaying playing) {
        this.kind = 2;
        this.host = playing;
        this.value = -1;
    }
}
