/*
 * As a TimerTask, each run() call advances a turn countdown kept entirely in fields of
 * PlayingOnlineActivity6Player: progressStep, tickCount, secondsRemaining and countdownTimer. No
 * view is touched from this thread; all view work is posted through runOnUiThread as UiTask,
 * TimerTaskRunner and DelayedUiTask instances. The mode only decides which action codes those
 * runnables receive.
 */
package com.welritia.mindioffline;

import java.util.TimerTask;

import callbacks.TimerTaskRunner;
import com.welritia.mindioffline.UiTask;

/**
 * Countdown tick for a player's turn timer; the mode selects which UI runnables are posted.
 */
public final class PlayerTimerTask2 extends TimerTask {

    /**
     * 0 selects codes 22, 6 and 25; any other value selects 23, 7 and 26.
     */
    public final int mode;
    public final PlayingOnlineActivity6Player player;
    /**
     * Seat passed to TimerTaskRunner so the posted runner knows which seat's timer ticked.
     */
    public final int index;

    public PlayerTimerTask2(PlayingOnlineActivity6Player activity, int seatIndex, int timerMode) {
        this.mode = timerMode;
        this.player = activity;
        this.index = seatIndex;
    }

    @Override
    public final void run() {
        // Both branches do the same arithmetic; only the posted action codes differ.
        switch (this.mode) {
            case 0: {
                // Progress shrinks by dragDistance on every tick, e.g. 1.0 with a step of 0.05
                // reaches zero on the 20th tick.
                this.player.progressStep -= this.player.dragDistance;
                if (this.player.progressStep <= 0.0f) {
                    // countdownTimer is nulled right after cancel, so the expiry UiTask is posted
                    // once even if later ticks still see progress at or below zero.
                    if (this.player.countdownTimer != null) {
                        this.player.countdownTimer.cancel();
                        this.player.countdownTimer = null;
                        this.player.runOnUiThread(new UiTask(this, 22));
                    }
                }
                this.player.tickCount++;
                // Ten ticks count as one second: tickCount resets to 0 and secondsRemaining drops
                // by one for every ten runs.
                if (this.player.tickCount >= 10) {
                    this.player.tickCount = 0;
                    this.player.secondsRemaining--;
                    if (this.player.secondsRemaining < 10 && this.player.isMyTurn) {
                    }
                    // Posted once per counted second, right after secondsRemaining changes.
                    this.player.runOnUiThread(new TimerTaskRunner(this.index, 6, this));
                }
                // Posted on every tick, whether or not a second rolled over.
                this.player.runOnUiThread(new DelayedUiTask(this, 25));
                break;
            }
            default: {
                this.player.progressStep -= this.player.dragDistance;
                if (this.player.progressStep <= 0.0f) {
                    if (this.player.countdownTimer != null) {
                        this.player.countdownTimer.cancel();
                        this.player.countdownTimer = null;
                        this.player.runOnUiThread(new UiTask(this, 23));
                    }
                }
                this.player.tickCount++;
                if (this.player.tickCount >= 10) {
                    this.player.tickCount = 0;
                    this.player.secondsRemaining--;
                    if (this.player.secondsRemaining < 10 && this.player.isMyTurn) {
                    }
                    this.player.runOnUiThread(new TimerTaskRunner(this.index, 7, this));
                }
                this.player.runOnUiThread(new DelayedUiTask(this, 26));
                break;
            }
        }
    }
}
