/*
 * Handles taps on the second token, tokens[1], which is drawn by boardSlotButton2 and stored as id
 * 2 in board slot lists. A tap within a second of the last token tap, or on a finished or
 * unmovable token, is ignored. Otherwise group 100's buttons are disabled. A six brings a home
 * token to slot 1, and an open token walks currentDice slots forward when the target exists. Moves
 * are saved through boardData.setPlayerPosition(2, 1, slot) unless isPaused2 is set.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public final class SecondTokenClickListener implements android.view.View.OnClickListener {

    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public SecondTokenClickListener(com.welritia.ludo.activity.LudoBotPlaying activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - activity.lastTapTime < 1000) {
            return;
        }

        // The stamp is taken before the finished and canMove checks, so a rejected tap also
        // restarts the one-second window.
        activity.lastTapTime = SystemClock.elapsedRealtime();

        if (activity.tokens[1].isFinished()) {
            return; // Token already finished
        }

        if (!activity.tokens[1].canMove(activity.currentDice)) {
            return;
        }

        activity.disableGroupButtons(100);

        if (!activity.tokens[1].isOpen()) {
            // Only an exact six opens the token; any other roll just shows the toast.
            if (activity.currentDice == 6) {
                activity.animateForward(activity.boardSlotButton2, activity.boardSlot2Left, activity.boardSlot2Top, activity.boardPositions, true, activity.boardSlot2Left, activity.boardSlot2Top, 100);
                activity.tokens[1].position = 1;
                activity.boardPositions.get(1).addToken(2);

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 1, 1);
                }
            } else {
                android.widget.Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            int fromSlot = activity.tokens[1].position;
            // A token on slot 7 with a roll of 5 targets slot 12.
            int toSlot = fromSlot + activity.currentDice;

            // Set Position
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.boardSlotButton2.getLayoutParams();
            params.width = activity.baseButtonSize;
            params.height = activity.baseButtonHeight;
            activity.boardSlotButton2.setLayoutParams(params);

            activity.boardSlotButton2.setX(activity.boardPositions.get(fromSlot).x);
            activity.boardSlotButton2.setY(activity.boardPositions.get(fromSlot).y);

            // Targets at or beyond boardPositions.size() are ignored, so the token neither moves
            // nor is saved.
            if (toSlot < activity.boardPositions.size()) {
                activity.boardPositions.get(fromSlot).removeToken(2);
                activity.boardPositions.get(toSlot).addToken(2);
                activity.tokens[1].position = toSlot;

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 1, toSlot);
                }

                // The vacated slot is rearranged before the token animates from fromSlot to
                // toSlot.
                activity.arrangePieces(100, fromSlot, true);
                activity.animateForward(activity.boardSlotButton2, fromSlot, toSlot, activity.boardPositions, false, activity.boardSlot2Left, activity.boardSlot2Top, 100);
            }
        }
    }

}
