/*
 * When its Timer fires, this task does no work on the timer thread: it posts a TaskRunnable
 * carrying this task and code 18 to the activity's UI thread.
 */
package app.welletia.ui;

import android.widget.TextView;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.TaskRunnable;

import java.util.TimerTask;

public final class BootValueTimerTask extends TimerTask {
    public final TextView label;
    public final PlayingActivity activity;

    public BootValueTimerTask(PlayingActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    public final void run() {
        activity.runOnUiThread(new TaskRunnable(this, 18));
    }
}
