package com.welritia.mindioffline;

// Posts a follow-up task to the activity's UI thread
public final class UiThreadRunnable2 implements Runnable {
    public final int mode;
    public final UiDispatcher owner;

    public UiThreadRunnable2(UiDispatcher owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches require owner.target to be an ActivityTimerTask. Only the posted step differs:
        // 27 for mode 0, 28 otherwise.
        switch (mode) {
            case 0:
                UiDispatcher bonusRunnable1 = owner;
                ActivityTimerTask trumpBlinkTask = ((ActivityTimerTask) bonusRunnable1.target);
                final UiDispatcher uiTask = new UiDispatcher(this, 27);
                // runOnUiThread runs uiTask at once when already on the UI thread; otherwise it
                // queues the task.
                trumpBlinkTask.activity.runOnUiThread(uiTask);
                break;
            default:
                UiDispatcher bonusRunnable3 = owner;
                ActivityTimerTask trumpBlinkTask2 = ((ActivityTimerTask) bonusRunnable3.target);
                final UiDispatcher uiTask2 = new UiDispatcher(this, 28);
                trumpBlinkTask2.activity.runOnUiThread(uiTask2);
                break;
        }
    }
}
