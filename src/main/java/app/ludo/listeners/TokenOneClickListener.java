/*
 * Handles a tap on the token tracked at index 1 of animsB, moving boardSlotButton6 along
 * bluePieces. After a one-second debounce on game.lastClickTime, an open token advances
 * currentDice cells, while an unopened one enters at cell 1 only on a roll of 6. A move updates
 * the BoardCell token lists, the token's position and, unless isPaused2 is set, boardData. It then
 * runs arrangePieces and animateForward over 400 ms and disables the group buttons.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class TokenOneClickListener implements View.OnClickListener {
    public final LudoBotPlaying game;

    public TokenOneClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {

        long now = SystemClock.elapsedRealtime();
        // The same lastClickTime guards the other token listeners, so one accepted tap blocks any
        // token tap for a second.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsB[1].isFinished())

            if (game.animsB[1].canMove(game.currentDice)) {
                if (game.animsB[1].isOpen()) {
                    int mvpos = (game.animsB[1].position) + game.currentDice;

                    // Reset the button to its base size and snap it onto its current cell, so the
                    // move animates from there.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton6.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton6.setLayoutParams(params);

                    game.boardSlotButton6.setX(((BoardCell) game.bluePieces.get((int) game.animsB[1].position)).x);
                    game.boardSlotButton6.setY(((BoardCell) game.bluePieces.get((int) game.animsB[1].position)).y);

                    // If currentDice would carry the token past the end of bluePieces, nothing
                    // moves, but disableGroupButtons still runs.
                    if (mvpos < game.bluePieces.size()) {
                        ((BoardCell) game.bluePieces.get((int) game.animsB[1].position)).removeToken(14);

                        ((BoardCell) game.bluePieces.get(mvpos)).addToken(14);

                        game.animsB[1].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 1, mvpos);

                        // position now equals mvpos, so position - currentDice is the cell just
                        // left: from 15 with a 3, mvpos is 18 and 18 - 3 = 15.
                        game.arrangePieces(400, ((int) game.animsB[1].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton6, ((int) game.animsB[1].position) - game.currentDice, mvpos, game.bluePieces, false, game.boardSlot6Left, game.boardSlot6Top, 400);
                    }
                } else {
                    if (game.currentDice == 6) {
                        game.animateForward(game.boardSlotButton6, game.boardSlot6Left, game.boardSlot6Top, game.bluePieces, true, game.boardSlot6Left, game.boardSlot6Top, 400);
                        game.animsB[1].position = 1;
                        ((BoardCell) game.bluePieces.get((int) game.animsB[1].position)).addToken(14);

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 1, 1);
                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        // The early return keeps the buttons enabled so another token can be
                        // chosen.
                        return;
                    }
                }
                game.disableGroupButtons(400);
            }
    }
}
