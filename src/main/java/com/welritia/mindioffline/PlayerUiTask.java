/*
 * Runnable for the six-player screen. ImageAnimationListener schedules types 2 and 3 of it 100 ms
 * after the first flying icon finishes, and the player is captured once so every case can use it.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

/**
 * taskType 1 to 3 move onto the UI thread as DelayedUiTask 27 to 29. Type 0 hides messageText, 4
 * loads tutorial message 1017, and any other type closes exitDialog.
 */
public final class PlayerUiTask implements Runnable {
    public final int taskType;
    public final PlayingOnlineActivity6Player player;

    public PlayerUiTask(final PlayingOnlineActivity6Player player, final int taskType) {
        this.taskType = taskType;
        this.player = player;
    }

    @Override
    public final void run() {
        final PlayingOnlineActivity6Player player = this.player;
        switch (this.taskType) {
            case 1: {
                // runOnUiThread runs the task at once if it is already on the UI thread, and posts
                // it otherwise.
                this.player.runOnUiThread(new DelayedUiTask(this, 27));
                return;
            }
            case 2: {
                this.player.runOnUiThread(new DelayedUiTask(this, 28));
                return;
            }
            case 3: {
                this.player.runOnUiThread(new DelayedUiTask(this, 29));
                return;
            }
            case 0: {
                player.messageText.setVisibility(View.GONE);
                return;
            }
            case 4: {
                final Handler cardHandler = PlayingOnlineActivity6Player.cardHandler;
                // The tutorial message is loaded with the "GS" tag.
                player.loadTutorialMessage(1017, "GS");
                return;
            }
            default: {
                // The dialog is dismissed only while it is showing.
                if (this.player.exitDialog.isShowing()) {
                    this.player.exitDialog.dismiss();
                }
            }
        }
    }
}
