/*
 * In any non-zero mode, treats a message whose what is 1 as carrying an ActionTask in obj, runs
 * it, and reports it handled. Every other message returns false, so the Handler's own
 * handleMessage still runs.
 */
package app.welletia.ui;

import android.os.Handler;
import android.os.Message;

import tasks.ActionTask;

public final class ExecuteMessageCallback implements Handler.Callback {

    // 0 ignores every message; any other mode runs the task sent with what == 1
    public final int mode;

    public ExecuteMessageCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (mode) {
            case 0:
                break;
            default:
                if (msg.what == 1) {
                    ActionTask actionTask = (ActionTask) msg.obj;
                    actionTask.execute();
                    return true;
                }
                break;
        }
        return false;
    }
}
