/*
 * Advances the tutorial's current trick by one seat: mode 0 plays the second player, mode 1 the
 * third, and any other value the fourth. Each run checks the static playedTurns counter shared
 * with Playingkachututorial. Once the counter equals 4, the trick is closed through
 * onTrickComplete with a per-mode label, and no turn is played. Otherwise the counter is
 * incremented and then that seat's turn is played.
 */
package app.game.ui;

import com.welritia.kachufull.Playingkachututorial;

public final class TutorialTickRunnable implements Runnable {
    public final int mode;
    public final Playingkachututorial owner;

    public TutorialTickRunnable(Playingkachututorial obj, int modeValue) {
        this.mode = modeValue;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Playingkachututorial playingkachututorial = this.owner;
                int round = Playingkachututorial.currentRound;
                playingkachututorial.getClass();
                try {
                    // The check comes before the increment. With the counter at 3, it becomes 4
                    // and the second player plays; the next tick sees 4 and completes the trick.
                    if (Playingkachututorial.playedTurns == 4) {
                        playingkachututorial.onTrickComplete("yahoo2");
                        return;
                    } else {
                        // Incremented before the turn call, so the counter already includes this
                        // turn while playSecondPlayerTurn runs.
                        Playingkachututorial.playedTurns++;
                        playingkachututorial.playSecondPlayerTurn();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 1:
                Playingkachututorial playingkachututorial2 = this.owner;
                int round2 = Playingkachututorial.currentRound;
                playingkachututorial2.getClass();
                try {
                    if (Playingkachututorial.playedTurns == 4) {
                        playingkachututorial2.onTrickComplete("yahoo3");
                        return;
                    } else {
                        Playingkachututorial.playedTurns++;
                        System.out.getClass();
                        playingkachututorial2.playThirdPlayerTurn();
                        return;
                    }
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                    return;
                }
            default:
                Playingkachututorial playingkachututorial3 = this.owner;
                int round3 = Playingkachututorial.currentRound;
                // Unlike modes 0 and 1, the fourth seat is prepared before the counter check, so
                // prepareFourthPlayerTurn also runs when the trick is about to complete.
                playingkachututorial3.prepareFourthPlayerTurn();
                try {
                    if (Playingkachututorial.playedTurns == 4) {
                        playingkachututorial3.onTrickComplete("yahoo 4");
                    } else {
                        Playingkachututorial.playedTurns++;
                        playingkachututorial3.playFourthPlayerTurn();
                    }
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
        }
    }
}
