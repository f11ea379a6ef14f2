/*
 * Handles taps on the third token, tokens[2], which is drawn by boardSlotButton3 and kept as id 3
 * in board slot lists. Taps are debounced for a second through the shared lastTapTime. Finished or
 * unmovable tokens are skipped before group 100's buttons are disabled. A six opens a home token
 * onto slot 1, while an open token advances currentDice slots when the target is on the board.
 * Moves are saved through boardData.setPlayerPosition(2, 2, slot) unless isPaused2 is set.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public final class ThirdTokenClickListener implements android.view.View.OnClickListener {

    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public ThirdTokenClickListener(com.welritia.ludo.activity.LudoBotPlaying activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - activity.lastTapTime < 1000) {
            return;
        }

        // Set before the checks below, so a tap rejected by them still blocks taps for the next
        // 1000 ms.
        activity.lastTapTime = SystemClock.elapsedRealtime();

        if (activity.tokens[2].isFinished()) {
            return; // Token already finished
        }

        if (!activity.tokens[2].canMove(activity.currentDice)) {
            return;
        }

        activity.disableGroupButtons(100);

        if (!activity.tokens[2].isOpen()) {
            // Without a six, a home token stays put and only the toast appears.
            if (activity.currentDice == 6) {
                activity.animateForward(activity.boardSlotButton3, activity.boardSlot3Left, activity.boardSlot3Top, activity.boardPositions, true, activity.boardSlot3Left, activity.boardSlot3Top, 100);
                activity.tokens[2].position = 1;
                activity.boardPositions.get(1).addToken(3);

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 2, 1);
                }
            } else {
                android.widget.Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            int fromSlot = activity.tokens[2].position;
            // A token on slot 15 with a roll of 6 targets slot 21.
            int toSlot = fromSlot + activity.currentDice;

            // Set Position
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.boardSlotButton3.getLayoutParams();
            params.width = activity.baseButtonSize;
            params.height = activity.baseButtonHeight;
            activity.boardSlotButton3.setLayoutParams(params);

            activity.boardSlotButton3.setX(activity.boardPositions.get(fromSlot).x);
            activity.boardSlotButton3.setY(activity.boardPositions.get(fromSlot).y);

            // When the target is out of range, the slot lists, the token position and the saved
            // board data all stay unchanged.
            if (toSlot < activity.boardPositions.size()) {
                activity.boardPositions.get(fromSlot).removeToken(3);
                activity.boardPositions.get(toSlot).addToken(3);
                activity.tokens[2].position = toSlot;

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 2, toSlot);
                }

                // The slot lists and tokens[2].position are already updated when the vacated slot
                // is rearranged and the walk animates.
                activity.arrangePieces(100, fromSlot, true);
                activity.animateForward(activity.boardSlotButton3, fromSlot, toSlot, activity.boardPositions, false, activity.boardSlot3Left, activity.boardSlot3Top, 100);
            }
        }
    }

}
