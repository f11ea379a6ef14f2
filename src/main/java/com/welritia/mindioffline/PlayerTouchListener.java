/*
 * Tells a swipe from a tap on a player view, keeping the move count and swipe flag on the shared
 * player object. A listener built with any type other than zero instead closes the player's exit
 * dialog.
 */
package com.welritia.mindioffline;

import android.view.MotionEvent;
import android.view.View;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int type;
    public final PlayingOnlineActivity6Player player;

    public PlayerTouchListener(PlayingOnlineActivity6Player player, int type) {
        this.type = type;
        this.player = player;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            default: {
                this.player.exitDialog.dismiss();
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs.
                return false;
            }
            case 0: 
        }
        int value = motionEvent.getAction();
        // Action codes are MotionEvent's down (0), up (1) and move (2); a down clears the swipe
        // state.
        if (value != 0) {
            if (value != 1) {
                if (value != 2) return false;
                value = this.player.swipeCount;
                // The count is read before the increment, so the fourth move is the first to mark
                // a swipe: counts 0, 1 and 2 pass, and 3 exceeds 2.
                if (value > 2) {
                    this.player.swiping = true;
                }
                ++this.player.swipeCount;
                boolean swiping = this.player.swiping;
            } else {
                // A release after a swipe fires the click twice
                if (this.player.swiping) {
                    view.performClick();
                    view.performClick();
                    this.player.swiping = false;
                    this.player.swipeCount = 0;
                }
                boolean swiping = this.player.swiping;
                value = this.player.swipeCount;
            }
        } else {
            boolean swiping = this.player.swiping;
            value = this.player.swipeCount;
            this.player.swiping = false;
            this.player.swipeCount = 0;
        }
        return false;
    }
}
