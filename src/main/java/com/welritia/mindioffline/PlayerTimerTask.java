/*
 * Timer callback for the six-player game screen; runs on the Timer's thread, so each branch posts
 * its UI work to the activity with runOnUiThread. Actions 0 and 1 only post, action 2 first lowers
 * countdownSeconds, and any other action counts magicBoxTime down.
 */
package com.welritia.mindioffline;

import java.util.TimerTask;

public final class PlayerTimerTask extends TimerTask {
  public final int action; public final PlayingOnlineActivity6Player player;

    public PlayerTimerTask(PlayingOnlineActivity6Player object, int n)
    {
        super();
        this.action=n;
        this.player=object;
    }

    @Override
    public final void run() {
        PlayingOnlineActivity6Player player=this.player;

        int action=this.action;
        switch(action) {
            case 0:
                player.runOnUiThread(new ActivityTaskRunnable(this,17));
                return;
            case 1:

                player.runOnUiThread(new DelayedUiTask( this, 2));
                return;
            case 2:
                // The countdown is lowered on the timer thread before the UI task is posted.
                --player.countdownSeconds;
                player.runOnUiThread(new DelayedUiTask(this,15));
                return;
            default:
                // magicBoxTime stops at 0: 1 becomes 0, and 0 stays 0; the UI task is posted every
                // time regardless.
                int time=player.appData.magicBoxTime;
                if(time>0){
                    player.appData.magicBoxTime=--time;
                }
                player.runOnUiThread(new DelayedUiTask(this,20));
                return;
        }
    }
}
