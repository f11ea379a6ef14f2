/*
 * Handles a tap on the token tracked at index 3 of animsB, moving boardSlotButton8 along
 * bluePieces. Taps within one second of the last accepted tap are dropped. A finished token, or
 * one that fails canMove(currentDice), is ignored. An open token advances currentDice cells, and
 * an unopened one enters at cell 1 on a 6. Each move updates the cells, position and boardData
 * (unless isPaused2), then animates over 400 ms and calls disableGroupButtons(400).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class TokenThreeClickListener implements View.OnClickListener {
    public final LudoBotPlaying game;

    public TokenThreeClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {

        long now = SystemClock.elapsedRealtime();
        // For example, after an accepted tap at 8000 ms, a tap at 8500 ms returns here and one at
        // 9000 ms is processed.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsB[3].isFinished())

            if (game.animsB[3].canMove(game.currentDice)) {
                if (game.animsB[3].isOpen()) {
                    int mvpos = (game.animsB[3].position) + game.currentDice;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton8.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton8.setLayoutParams(params);


                    game.boardSlotButton8.setX(((BoardCell) game.bluePieces.get((int) game.animsB[3].position)).x);
                    game.boardSlotButton8.setY(((BoardCell) game.bluePieces.get((int) game.animsB[3].position)).y);

                    if (mvpos < game.bluePieces.size()) {

                        ((BoardCell) game.bluePieces.get((int) game.animsB[3].position)).removeToken(16);
                        ((BoardCell) game.bluePieces.get(mvpos)).addToken(16);

                        // Stored before the two calls below, which recover the start cell as
                        // position - currentDice: from 4 with a 2, position becomes 6 and they
                        // receive 4.
                        game.animsB[3].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 3, mvpos);

                        game.arrangePieces(400, ((int) game.animsB[3].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton8, ((int) game.animsB[3].position) - game.currentDice, mvpos, game.bluePieces, false, game.boardSlot8Left, game.boardSlot8Top, 400);
                    }
                } else {
                    if (game.currentDice == 6) {
                        // An unopened token passes its home coordinates boardSlot8Left and
                        // boardSlot8Top in both coordinate pairs, with true where an open move
                        // passes false.
                        game.animateForward(game.boardSlotButton8, game.boardSlot8Left, game.boardSlot8Top, game.bluePieces, true, game.boardSlot8Left, game.boardSlot8Top, 400);
                        game.animsB[3].position = 1;
                        ((BoardCell) game.bluePieces.get((int) game.animsB[3].position)).addToken(16);

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 3, 1);

                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // Runs after an accepted move and also when mvpos was out of range; only the
                // branch without a 6 skips it.
                game.disableGroupButtons(400);

            }
    }
}
