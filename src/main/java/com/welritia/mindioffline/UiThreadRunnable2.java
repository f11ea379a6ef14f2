package com.welritia.mindioffline;

// Posts a follow-up task to the activity's UI thread
public final class UiThreadRunnable2 implements Runnable {
    public final int mode;
    public final BonusRunnable owner;

    public UiThreadRunnable2(BonusRunnable owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches require owner.target to be a TrumpBlinkTask. Only the posted step differs:
        // 27 for mode 0, 28 otherwise.
        switch (mode) {
            case 0:
                BonusRunnable bonusRunnable1 = owner;
                TrumpBlinkTask trumpBlinkTask = ((TrumpBlinkTask) bonusRunnable1.target);
                final BonusRunnable uiTask = new BonusRunnable(this, 27);
                // runOnUiThread runs uiTask at once when already on the UI thread; otherwise it
                // queues the task.
                trumpBlinkTask.activity.runOnUiThread(uiTask);
                break;
            default:
                BonusRunnable bonusRunnable3 = owner;
                TrumpBlinkTask trumpBlinkTask2 = ((TrumpBlinkTask) bonusRunnable3.target);
                final BonusRunnable uiTask2 = new BonusRunnable(this, 28);
                trumpBlinkTask2.activity.runOnUiThread(uiTask2);
                break;
        }
    }
}
