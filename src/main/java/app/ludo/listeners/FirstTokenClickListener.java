/*
 * Handles taps on the first token, tokens[0], which is drawn by boardSlotButton1 and recorded as
 * id 1 in board slot lists. After a one-second debounce, a finished or unmovable token is ignored.
 * Otherwise group 100's buttons are disabled, and the token either leaves home for slot 1 on a six
 * or advances by currentDice along boardPositions with an animation. Each accepted move is saved
 * through boardData.setPlayerPosition(2, 0, slot) unless isPaused2 is set.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;

public final class FirstTokenClickListener implements android.view.View.OnClickListener {

    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public FirstTokenClickListener(com.welritia.ludo.activity.LudoBotPlaying activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - activity.lastTapTime < 1000){
            return;
        }
        // Stamped before the remaining checks, so a tap that is then rejected still restarts the
        // window.
        activity.lastTapTime = SystemClock.elapsedRealtime();

        // Don't allow moving if token already finished
        if (activity.tokens[0].isFinished()) {
            return;
        }

        // Check if move is allowed based on dice
        if (!activity.tokens[0].canMove(activity.currentDice)) {
            return;
        }

        // Disabled even when the branch below ends with only a toast.
        activity.disableGroupButtons(100);

        if (!activity.tokens[0].isOpen()) {
            // Token not out yet — only move out with 6
            if (activity.currentDice == 6) {
                // Here animateForward gets true and the home coordinates in both coordinate pairs,
                // unlike the slot-to-slot call below.
                activity.animateForward(activity.boardSlotButton1, activity.boardSlot1Left, activity.boardSlot1Top, activity.boardPositions, true, activity.boardSlot1Left, activity.boardSlot1Top, 100);
                activity.tokens[0].position = 1;
                (activity.boardPositions.get(1)).addToken(1);

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 0, 1);
                }
            } else {
                android.widget.Toast.makeText(activity.getApplicationContext(), "You can not move token until you get 6.", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            int fromSlot = activity.tokens[0].position;
            // For example, a token on slot 10 with a roll of 4 targets slot 14.
            int toSlot = fromSlot + activity.currentDice;

            // Normalize token size
            android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) activity.boardSlotButton1.getLayoutParams();
            params.width = activity.baseButtonSize;
            params.height = activity.baseButtonHeight;
            activity.boardSlotButton1.setLayoutParams(params);

            // Reset position to current board slot
            activity.boardSlotButton1.setX(activity.boardPositions.get(fromSlot).x);
            activity.boardSlotButton1.setY(activity.boardPositions.get(fromSlot).y);

            // Check boundaries
            if (toSlot < activity.boardPositions.size()) {
                activity.boardPositions.get(fromSlot).removeToken(1);
                activity.boardPositions.get(toSlot).addToken(1);
                activity.tokens[0].position = toSlot;

                if(!activity.isPaused2) {
                    activity.boardData.setPlayerPosition(2, 0, toSlot);
                }

                // Bookkeeping is updated first; then the vacated slot is rearranged and the token
                // is animated from fromSlot to toSlot.
                activity.arrangePieces(100, fromSlot, true);
                activity.animateForward(activity.boardSlotButton1, fromSlot, toSlot, activity.boardPositions, false, activity.boardSlot1Left, activity.boardSlot1Top, 100);
            }
        }
    }

}
