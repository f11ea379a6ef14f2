package com.welritia.mindioffline;

/**
 * target.task must be a DelayedUiTask whose target is a PlayerActionTask, whose player gets a new
 * task posted to its UI thread.
 */
public final class ActivityPostRunnable implements Runnable {
    public final TaskWrapper target;
    public final int taskType;

    public ActivityPostRunnable(TaskWrapper target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {
        // taskType 0 posts code 16; every other value posts code 17.
        switch (taskType) {
            case 0: {
                DelayedUiTask task = (DelayedUiTask) this.target.task;
                PlayerActionTask outer = (PlayerActionTask) task.target;
                outer.player.runOnUiThread(new DelayedUiTask(this, 16));
                break;
            }
            default: {
                DelayedUiTask task = (DelayedUiTask) this.target.task;
                PlayerActionTask outer = (PlayerActionTask) task.target;
                outer.player.runOnUiThread(new DelayedUiTask(this, 17));
                break;
            }
        }
    }
}
