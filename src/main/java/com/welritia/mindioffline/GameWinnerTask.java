/*
 * Runs one of two jobs on the winner screen. Action 0 starts the chips animation, and every other
 * action code finishes the screen with the right-to-left slide transition.
 */
package com.welritia.mindioffline;

public final class GameWinnerTask implements Runnable {
    public final int action;
    public final GameWinner winner;

    public GameWinnerTask(GameWinner winner, int action) {
        this.action = action;
        this.winner = winner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                winner.chipsAnimation.start();
                return;
            default:
                GameWinner activity = winner;
                activity.finish();
                activity.overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
                break;
        }
    }
}
