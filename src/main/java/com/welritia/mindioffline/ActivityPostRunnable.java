package com.welritia.mindioffline;

/**
 * listener.owner must be a DelayedUiTask whose target is a PlayerActionTask, whose player gets a new
 * task posted to its UI thread.
 */
public final class ActivityPostRunnable implements Runnable {
    public final CardRevealAnimationListener listener;
    public final int taskType;

    public ActivityPostRunnable(CardRevealAnimationListener target, int taskType) {
        this.taskType = taskType;
        this.listener = target;
    }

    @Override
    public void run() {
        // taskType 0 posts code 16; every other value posts code 17.
        switch (taskType) {
            case 0: {
                DelayedUiTask task = (DelayedUiTask) this.listener.owner;
                PlayerActionTask outer = (PlayerActionTask) task.target;
                outer.player.runOnUiThread(new DelayedUiTask(this, 16));
                break;
            }
            default: {
                DelayedUiTask task = (DelayedUiTask) this.listener.owner;
                PlayerActionTask outer = (PlayerActionTask) task.target;
                outer.player.runOnUiThread(new DelayedUiTask(this, 17));
                break;
            }
        }
    }
}
