/*
 * Handles taps on the fourth token, tokens[3], which is shown by boardSlotButton4 and listed as id
 * 4 on board slots. It passes the same gate as the other token listeners: a one-second debounce,
 * then finished or unmovable tokens are ignored and group 100's buttons are disabled. A six opens
 * a home token onto slot 1. An open token moves currentDice slots if the target lies inside
 * boardPositions. Accepted moves are saved through boardData.setPlayerPosition(2, 3, slot) unless
 * isPaused2 is set.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public final class FourthTokenClickListener implements android.view.View.OnClickListener {

    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public FourthTokenClickListener(com.welritia.ludo.activity.LudoBotPlaying activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - activity.lastTapTime < 1000) {
            return;
        }

        // Updated before the checks below, so even a rejected tap resets the debounce.
        activity.lastTapTime = SystemClock.elapsedRealtime();

        if (activity.tokens[3].isFinished()) {
            return; // Token already finished
        }

        if (!activity.tokens[3].canMove(activity.currentDice)) {
            return;
        }

        activity.disableGroupButtons(100);

        if (!activity.tokens[3].isOpen()) {
            // Any roll other than six only shows a toast; the token stays home with its buttons
            // already disabled.
            if (activity.currentDice == 6) {
                activity.animateForward(activity.boardSlotButton4, activity.boardSlot4Left, activity.boardSlot4Top, activity.boardPositions, true, activity.boardSlot4Left, activity.boardSlot4Top, 100);
                activity.tokens[3].position = 1;
                activity.boardPositions.get(1).addToken(4);

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 3, 1);
                }
            } else {
                android.widget.Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            int fromSlot = activity.tokens[3].position;
            // A token on slot 20 with a roll of 3 targets slot 23.
            int toSlot = fromSlot + activity.currentDice;

            // Set Position
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.boardSlotButton4.getLayoutParams();
            params.width = activity.baseButtonSize;
            params.height = activity.baseButtonHeight;
            activity.boardSlotButton4.setLayoutParams(params);

            // Snaps the button to fromSlot's coordinates so the animation starts from the token's
            // recorded slot.
            activity.boardSlotButton4.setX(activity.boardPositions.get(fromSlot).x);
            activity.boardSlotButton4.setY(activity.boardPositions.get(fromSlot).y);

            // An out-of-range target leaves both the slot lists and tokens[3].position untouched.
            if (toSlot < activity.boardPositions.size()) {
                activity.boardPositions.get(fromSlot).removeToken(4);
                activity.boardPositions.get(toSlot).addToken(4);
                activity.tokens[3].position = toSlot;

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 3, toSlot);
                }

                activity.arrangePieces(100, fromSlot, true);
                activity.animateForward(activity.boardSlotButton4, fromSlot, toSlot, activity.boardPositions, false, activity.boardSlot4Left, activity.boardSlot4Top, 100);
            }
        }
    }

}
