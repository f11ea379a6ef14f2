/*
 * Touch listener for Playing6player. In mode 0 it dismisses the screen's dialog on every touch
 * event, whatever the action. In other modes it tracks drags in touchMoved and moveCount and calls
 * performClick on release after a drag. It returns false, so the view's own touch handling still
 * runs.
 */
package com.welritia.mindioffline;

import android.view.MotionEvent;
import android.view.View;

public final class PlayingTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Playing6player player;

    public PlayingTouchListener(Playing6player activity, int mode) {
        this.mode = mode;
        player = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        Playing6player playing_screen;

        switch (mode) {
            case 0: {
                playing_screen = this.player;
                playing_screen.dialog.dismiss();
                break;
            }
            default: {
                int action = event.getAction();
                playing_screen = this.player;

                switch (action) {
                    // A release after too little movement does nothing. The next ACTION_DOWN
                    // resets the state.
                    case MotionEvent.ACTION_UP: {
                        if (playing_screen.touchMoved) {
                            view.performClick();
                            view.performClick();

                            playing_screen.touchMoved = false;
                            playing_screen.moveCount = 0;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int count = playing_screen.moveCount;
                        // After DOWN sets the count to 0, MOVE events see counts 0, 1, 2 and 3.
                        // The fourth MOVE finds 3 > 2 and sets touchMoved, and the count keeps
                        // rising until reset.
                        if (count > 2) {
                            playing_screen.touchMoved = true;
                        }
                        playing_screen.moveCount = count + 1;
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        playing_screen.touchMoved = false;
                        playing_screen.moveCount = 0;
                        break;
                    }
                }
                break;
            }
        }

        return false;
    }
}
