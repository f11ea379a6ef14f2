/*
 * Handles a tap on the token tracked at index 2 of animsB, moving boardSlotButton7 along
 * bluePieces. It debounces taps to one per second through game.lastClickTime. It then advances an
 * open token by currentDice, or brings an unopened one onto cell 1 when the roll is 6. The move is
 * recorded in the BoardCell token lists, the token's position and boardData (skipped while
 * isPaused2), followed by animateForward and disableGroupButtons(400).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class TokenTwoClickListener implements View.OnClickListener {

    public final LudoBotPlaying game;

    public TokenTwoClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {

        long now = SystemClock.elapsedRealtime();
        // Rejected taps do not refresh the timestamp; the other token listeners check the same
        // field.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsB[2].isFinished())
            if (game.animsB[2].canMove(game.currentDice)) {
                if (game.animsB[2].isOpen()) {
                    // The destination index is the current cell plus the roll, e.g. cell 9 with a
                    // 5 gives 14.
                    int mvpos = (game.animsB[2].position) + game.currentDice;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton7.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton7.setLayoutParams(params);


                    game.boardSlotButton7.setX(((BoardCell) game.bluePieces.get((int) game.animsB[2].position)).x);
                    game.boardSlotButton7.setY(((BoardCell) game.bluePieces.get((int) game.animsB[2].position)).y);

                    // The destination must be an index inside bluePieces; otherwise the token and
                    // the cells stay as they are.
                    if (mvpos < game.bluePieces.size()) {

                        ((BoardCell) game.bluePieces.get((int) game.animsB[2].position)).removeToken(15);
                        ((BoardCell) game.bluePieces.get(mvpos)).addToken(15);

                        game.animsB[2].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 2, mvpos);

                        game.arrangePieces(400, ((int) game.animsB[2].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton7, ((int) game.animsB[2].position) - game.currentDice, mvpos, game.bluePieces, false, game.boardSlot7Left, game.boardSlot7Top, 400);

                    }
                } else {
                    if (game.currentDice == 6) {
                        game.animateForward(game.boardSlotButton7, game.boardSlot7Left, game.boardSlot7Top, game.bluePieces, true, game.boardSlot7Left, game.boardSlot7Top, 400);
                        game.animsB[2].position = 1;
                        ((BoardCell) game.bluePieces.get((int) game.animsB[2].position)).addToken(15);

                        // The first argument stays 1 for every blue token here; the second is this
                        // token's index into animsB.
                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(1, 2, 1);
                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        // Without a 6 the token cannot enter, and returning skips
                        // disableGroupButtons.
                        return;
                    }
                }
                game.disableGroupButtons(400);
            }
    }
}
