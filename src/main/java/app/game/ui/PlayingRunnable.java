/*
 * Runs one of three steps of the playing activity, each guarded by the shared
 * gameState.retryCount. Below 4 the counter is raised and the step runs; at 4 the step is skipped
 * and handleGameTurn gets a mode-specific string.
 */
package app.game.ui;

import com.welritia.kachufull.PlayingActivitykachu;

/**
 * Runnable posted by PlayingActivitykachu; the mode selects the step to run.
 */
public final class PlayingRunnable implements Runnable {

    static final int CLEAR_AND_SELECT = 0;
    static final int PLAYER_DEAL = 1;
    static final int NEXT_TURN = 2;

    public final PlayingActivitykachu activity;
    public final int mode;

    public PlayingRunnable(PlayingActivitykachu activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case CLEAR_AND_SELECT:
                PlayingActivitykachu g = activity;
                // Card animations are cleared before the check, so they stop even when the turn is
                // handed over.
                g.clearCardAnimations();
                // Once the retry counter reaches 4 the turn is handed over; else it is incremented.
                try {
                    if (g.gameState.retryCount == 4)
                        g.handleGameTurn("yahoo 4");
                    else {
                        // Starting from 1, three runs raise the counter to 2, 3 and 4 and each
                        // runs its step; the fourth run hands over instead. All three modes share
                        // this one counter.
                        g.gameState.retryCount++;
                        g.showCardSelectionDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PLAYER_DEAL:
                PlayingActivitykachu g2 = activity;
                try {
                    if (g2.gameState.retryCount == 4)
                        g2.handleGameTurn("yahoo2");
                    else {
                        g2.gameState.retryCount++;
                        g2.playerDeal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Serves NEXT_TURN and any unknown mode.
            default:
                PlayingActivitykachu g3 = activity;
                try {
                    if (g3.gameState.retryCount == 4)
                        g3.handleGameTurn("yahoo3");
                    else {
                        g3.gameState.retryCount++;
                        g3.nextTurn();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
