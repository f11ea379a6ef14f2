/*
 * Handles a tap on the token tracked at index 2 of animsC, moving boardSlotButton11 along
 * greenPieces. It debounces taps to one per second through game.lastClickTime. It then moves an
 * open token forward by currentDice, or brings an unopened token onto cell 1 when the roll is 6.
 * The move is recorded in the BoardCell token lists, the token's position and boardData (skipped
 * while isPaused2), and is followed by animateForward and disableGroupButtons(200).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class OtherSetTokenThreeClickListener implements View.OnClickListener {
    public final LudoBotPlaying game;

    public OtherSetTokenThreeClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // For example, with an accepted tap at 2000 ms, a tap at 2900 ms returns here and one at
        // 3000 ms is processed.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsC[2].isFinished())
            if (game.animsC[2].canMove(game.currentDice)) {
                if (game.animsC[2].isOpen()) {
                    int mvpos = (game.animsC[2].position) + game.currentDice;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton11.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton11.setLayoutParams(params);

                    game.boardSlotButton11.setX(((BoardCell) game.greenPieces.get((int) game.animsC[2].position)).x);
                    game.boardSlotButton11.setY(((BoardCell) game.greenPieces.get((int) game.animsC[2].position)).y);

                    // The destination must be an index inside greenPieces; otherwise the token and
                    // the cells stay as they are.
                    if (mvpos < game.greenPieces.size()) {

                        ((BoardCell) game.greenPieces.get((int) game.animsC[2].position)).removeToken(7);
                        ((BoardCell) game.greenPieces.get(mvpos)).addToken(7);

                        game.animsC[2].position = mvpos;

                        // boardData only hears of the move when isPaused2 is false; the cells and
                        // the button change either way.
                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 2, mvpos);

                        game.arrangePieces(200, ((int) game.animsC[2].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton11, ((int) game.animsC[2].position) - game.currentDice, mvpos, game.greenPieces, false, game.boardHeightA, game.boardSlot11Top, 200);

                    }
                } else {
                    if (game.currentDice == 6) {
                        // An unopened token passes the home coordinates boardHeightA and
                        // boardSlot11Top in both coordinate pairs. It passes true where an open
                        // move passes false.
                        game.animateForward(game.boardSlotButton11, game.boardHeightA, game.boardSlot11Top, game.greenPieces, true, game.boardHeightA, game.boardSlot11Top, 200);
                        game.animsC[2].position = 1;
                        ((BoardCell) game.greenPieces.get((int) game.animsC[2].position)).addToken(7);

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 2, 1);
                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                game.disableGroupButtons(200);
            }
    }
}
