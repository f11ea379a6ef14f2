/*
 * Finishes a token animation. When the animator ends, it plays the move sound if
 * GoogleAdsManager.isGameOn() is true and the game is not over. It then places tokenButton on the
 * cell at index 1 of positions and reports to the activity with afterTokenMoved(tokenIndex, 1).
 * Start, repeat and cancel do nothing.
 */
package app.ludo.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;

import com.welritia.ludo.activity.LudoBotPlaying;
import com.utils.GoogleAdsManager;

import java.util.ArrayList;

import board.BoardCell;

public final class TokenMoveAnimationListener implements Animator.AnimatorListener {

    public final Button tokenButton;
    public final LudoBotPlaying game;
    /**
     * This is a raw list cast to BoardCell on read. It must hold at least two entries, since
     * onAnimationEnd reads index 1.
     */
    public final ArrayList positions;
    public final int tokenIndex;

    public TokenMoveAnimationListener(LudoBotPlaying game, Button tokenButton, ArrayList positions, int tokenIndex) {
        this.game = game;
        this.tokenButton = tokenButton;
        this.positions = positions;
        this.tokenIndex = tokenIndex;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        if (GoogleAdsManager.isGameOn() && !game.isGameOver)
            game.musicManager.tokenMove();

        // snap the token onto the first cell of its path
        View token = tokenButton;
        token.setX(((BoardCell) positions.get(1)).x);
        token.setY(((BoardCell) positions.get(1)).y);

        game.afterTokenMoved(tokenIndex, 1);
    }
}
