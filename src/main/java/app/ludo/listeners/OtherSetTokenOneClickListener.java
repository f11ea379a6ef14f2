/*
 * Handles a tap on the token tracked at index 0 of animsC, moving boardSlotButton9 along
 * greenPieces. Taps inside one second of the last accepted tap are dropped. A token that
 * isFinished or fails canMove(currentDice) is ignored. An open token advances currentDice cells,
 * and an unopened one enters at cell 1 on a 6. Both cases update the cells, position and boardData
 * (unless isPaused2), then animate over 200 ms and disable the group buttons.
 */
package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;

import board.BoardCell;

public final class OtherSetTokenOneClickListener implements View.OnClickListener {

    public final LudoBotPlaying game;

    public OtherSetTokenOneClickListener(LudoBotPlaying game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The timestamp is only refreshed after a tap passes, and it is the same field the other
        // token listeners check.
        if (now - game.lastClickTime < 1000) return;
        game.lastClickTime = SystemClock.elapsedRealtime();

        if (!game.animsC[0].isFinished())
            if (game.animsC[0].canMove(game.currentDice)) {
                if (game.animsC[0].isOpen()) {
                    int mvpos = (game.animsC[0].position) + game.currentDice;

                    // Resets the button to its base size and snaps it onto its current cell, so
                    // the animation starts from there.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.boardSlotButton9.getLayoutParams();
                    params.width = game.baseButtonSize;
                    params.height = game.baseButtonHeight;
                    game.boardSlotButton9.setLayoutParams(params);

                    game.boardSlotButton9.setX(((BoardCell) game.greenPieces.get((int) game.animsC[0].position)).x);
                    game.boardSlotButton9.setY(((BoardCell) game.greenPieces.get((int) game.animsC[0].position)).y);

                    if (mvpos < game.greenPieces.size()) {

                        ((BoardCell) game.greenPieces.get((int) game.animsC[0].position)).removeToken(5);
                        ((BoardCell) game.greenPieces.get(mvpos)).addToken(5);

                        // This is set before arrangePieces and animateForward, which get position
                        // - currentDice to recover the start cell: from cell 3 with a 5, position
                        // becomes 8 and they receive 3.
                        game.animsC[0].position = mvpos;

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 0, mvpos);

                        game.arrangePieces(200, ((int) game.animsC[0].position) - game.currentDice, true);

                        game.animateForward(game.boardSlotButton9, ((int) game.animsC[0].position) - game.currentDice, mvpos, game.greenPieces, false, game.blueButton2X, game.blueButton2Y, 200);
                    }
                } else {
                    if (game.currentDice == 6) {
                        game.animateForward(game.boardSlotButton9, game.blueButton2X, game.blueButton2Y, game.greenPieces, true, game.blueButton2X, game.blueButton2Y, 200);
                        // An entering token is placed on index 1 of greenPieces, and boardData is
                        // given the same 1.
                        game.animsC[0].position = 1;
                        ((BoardCell) game.greenPieces.get((int) game.animsC[0].position)).addToken(5);

                        if (!game.isPaused2)
                            game.boardData.setPlayerPosition(3, 0, 1);

                    } else {
                        Toast.makeText(game.getApplicationContext(), "You can not move token until you get 6.", Toast.LENGTH_SHORT).show();
                        // No 6 means no entry: the toast explains it, and the early return leaves
                        // the buttons enabled.
                        return;
                    }

                }

                game.disableGroupButtons(200);
            }
    }
}
