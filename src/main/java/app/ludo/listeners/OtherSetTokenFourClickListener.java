/*
 * Handles a tap on the token tracked at index 3 of animsC, whose path is greenPieces. After a
 * one-second debounce on the activity's lastClickTime, an open token advances currentDice cells,
 * while an unopened one enters at cell 1 only on a roll of 6. A move updates the BoardCell token
 * lists, the token's position and, unless isPaused2 is set, boardData. It then starts
 * animateForward on boardSlotButton12 and calls disableGroupButtons(200).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class OtherSetTokenFourClickListener implements View.OnClickListener {
    public final LudoBotPlaying game;

    public OtherSetTokenFourClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {

        long now = SystemClock.elapsedRealtime();
        // The other token listeners read and write the same game.lastClickTime, so a tap at 5000
        // ms blocks every token tap until 6000 ms. Rejected taps do not reset the timestamp.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsC[3].isFinished())
            if (game.animsC[3].canMove(game.currentDice)) {
                if (game.animsC[3].isOpen()) {
                    int mvpos = (game.animsC[3].position) + game.currentDice;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton12.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton12.setLayoutParams(params);

                    game.boardSlotButton12.setX(((BoardCell) game.greenPieces.get((int) game.animsC[3].position)).x);
                    game.boardSlotButton12.setY(((BoardCell) game.greenPieces.get((int) game.animsC[3].position)).y);

                    // A move that would run past the last cell of greenPieces changes nothing
                    // here, yet disableGroupButtons below still runs.
                    if (mvpos < game.greenPieces.size()) {

                        ((BoardCell) game.greenPieces.get((int) game.animsC[3].position)).removeToken(8);
                        ((BoardCell) game.greenPieces.get(mvpos)).addToken(8);

                        game.animsC[3].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 3, mvpos);

                        // position already holds mvpos, so subtracting currentDice gives the cell
                        // just left: position 10 with a 4 gives mvpos 14, and 14 - 4 = 10.
                        game.arrangePieces(200, ((int) game.animsC[3].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton12, ((int) game.animsC[3].position) - game.currentDice, mvpos, game.greenPieces, false, game.boardSizeQ, game.boardSlot12Top, 200);

                    }
                } else {
                    if (game.currentDice == 6) {
                        game.animateForward(game.boardSlotButton12, game.boardSizeQ, game.boardSlot12Top, game.greenPieces, true, game.boardSizeQ, game.boardSlot12Top, 200);
                        game.animsC[3].position = 1;
                        ((BoardCell) game.greenPieces.get((int) game.animsC[3].position)).addToken(8);

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 3, 1);
                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        // Returning here skips disableGroupButtons, so the buttons stay usable for
                        // another choice.
                        return;
                    }
                }
                game.disableGroupButtons(200);

            }
    }
}
