/*
 * Posts a follow-up step of a card reveal to the playing activity's UI thread, reaching that
 * activity through the listener's owner chain. Type zero posts step 22, and any other type posts
 * step 23.
 */
package com.welritia.mindioffline;

public final class UiThreadRunnable implements Runnable {
    public final int type;
    public final CardRevealAnimationListener listener;

    public UiThreadRunnable(CardRevealAnimationListener cardRevealAnimationListener, int type) {
        this.type = type;
        this.listener = cardRevealAnimationListener;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                default: {
                    ((PlayingActivityTask)((PlayingTask)this.listener.owner).target).activity.runOnUiThread(new PlayingTask(this, 23));
                    return;
                }
                case 0: 
            }
            ((PlayingActivityTask)((PlayingTask)this.listener.owner).target).activity.runOnUiThread(new PlayingTask(this, 22));
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
