package com.welritia.mindioffline;

/**
 * Hops back onto the UI thread of the activity reached through holder. Mode 0 posts
 * ActivityTaskRunnable 0; any other mode posts task 1.
 */
public final class UiThreadDispatcher implements Runnable {
    public final int mode;
    public final CardRevealAnimationListener holder;

    public UiThreadDispatcher(CardRevealAnimationListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((GameStateTask) ((ActivityTaskRunnable) holder.owner).target).activity.runOnUiThread(new ActivityTaskRunnable(this, 0));
                return;
            default:
                ((GameStateTask) ((ActivityTaskRunnable) holder.owner).target).activity.runOnUiThread(new ActivityTaskRunnable(this, 1));
                return;
        }
    }
}
