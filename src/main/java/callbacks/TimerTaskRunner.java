package callbacks;

import com.utils.MusicManager;
import com.welritia.mindioffline.CountdownTask;
import com.welritia.mindioffline.PlayerTimerTask2;
import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;

/**
 * Whole-second step of an online turn timer, run on the UI thread. Kinds 4 and 5 come from the
 * 4-seat CountdownTask, kinds 6 and 7 from the 6-seat PlayerTimerTask2: in the last ten seconds of
 * the user's own turn the turn-timer tick sounds.
 */
public final class TimerTaskRunner implements Runnable {
    public final int slot;
    public final int kind;
    public final Object task;

    public TimerTaskRunner(int slot, int kind, Object task) {
        this.slot = slot;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
            case 5: {
                PlayingOnlineActivity activity = ((CountdownTask) this.task).activity;
                if (activity.timerSeconds < 10 && activity.isMyTurn) {
                    MusicManager.turnTimer();
                }
                return;
            }
            case 6:
            case 7: {
                PlayingOnlineActivity6Player player = ((PlayerTimerTask2) this.task).player;
                if (player.secondsRemaining < 10 && player.isMyTurn) {
                    MusicManager.turnTimer();
                }
                return;
            }
            default:
                return;
        }
    }
}
