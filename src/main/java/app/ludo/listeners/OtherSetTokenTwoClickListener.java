/*
 * Handles a tap on the token tracked at index 1 of animsC, moving boardSlotButton10 along
 * greenPieces. A one-second debounce on game.lastClickTime guards the tap, and then isFinished and
 * canMove(currentDice) decide whether the token may act. An open token advances currentDice cells.
 * An unopened one enters at cell 1 on a 6, otherwise a toast is shown. Moves update the cells,
 * position and boardData (unless isPaused2) before the animation and disableGroupButtons(200).
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class OtherSetTokenTwoClickListener implements View.OnClickListener {

    public final LudoBotPlaying game;

    public OtherSetTokenTwoClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Taps under 1000 ms after the last accepted one are dropped without touching the shared
        // timestamp.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsC[1].isFinished())

            if (game.animsC[1].canMove(game.currentDice)) {
                if (game.animsC[1].isOpen()) {
                    int mvpos = (game.animsC[1].position) + game.currentDice;

                    // Before animating, the button gets its base size back and is placed on the
                    // cell it currently occupies.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton10.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton10.setLayoutParams(params);

                    game.boardSlotButton10.setX(((BoardCell) game.greenPieces.get((int) game.animsC[1].position)).x);
                    game.boardSlotButton10.setY(((BoardCell) game.greenPieces.get((int) game.animsC[1].position)).y);

                    if (mvpos < game.greenPieces.size()) {

                        ((BoardCell) game.greenPieces.get((int) game.animsC[1].position)).removeToken(6);
                        ((BoardCell) game.greenPieces.get(mvpos)).addToken(6);

                        // Stored before the calls below, which rebuild the old index as position -
                        // currentDice: from cell 20 with a 6, position becomes 26 and they receive
                        // 20.
                        game.animsC[1].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 1, mvpos);

                        game.arrangePieces(200, ((int) game.animsC[1].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton10, ((int) game.animsC[1].position) - game.currentDice, mvpos, game.greenPieces, false, game.blueButton1X, game.blueButton1Y, 200);
                    }
                } else {
                    if (game.currentDice == 6) {
                        game.animateForward(game.boardSlotButton10, game.blueButton1X, game.blueButton1Y, game.greenPieces, true, game.blueButton1X, game.blueButton1Y, 200);
                        game.animsC[1].position = 1;
                        ((BoardCell) game.greenPieces.get((int) game.animsC[1].position)).addToken(6);

                        // The first argument stays 3 for every token in this set; the second is
                        // this token's index into animsC.
                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 1, 1);

                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached after an accepted move and also when mvpos was out of range; only the
                // branch without a 6 returns before it.
                game.disableGroupButtons(200);
            }
    }
}
