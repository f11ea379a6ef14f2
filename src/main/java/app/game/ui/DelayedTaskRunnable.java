package app.game.ui;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.Logger;

/**
 * Mode 0 brings one card image to the front. Any other mode either resolves a finished trick or
 * passes the turn on from the seat in index.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final PlayingActivitykachu activity;
    public final int index;
    public final int mode; // 0=bring card to front, otherwise process/advance game turn

    public DelayedTaskRunnable(PlayingActivitykachu activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    // The container is invalidated so the new stacking order is redrawn.
                    this.activity.cardImages[this.index].bringToFront();
                    this.activity.cardContainer2.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    // Four played cards complete a trick. The winner comes from the lannetra cards if
                    // any were played, otherwise from the lead suit cards. With fewer cards, the
                    // turn moves first to east, east to left, left to fourth, and fourth to first.
                    // An index matching none of these passes no turn.
                    if (activity.roundState.playedCards.size() == 4) {
                        int nTrickWinner;
                        if (activity.hasLannetraCardPlayed()) {
                            nTrickWinner = activity.getWinningSeat(activity.roundState.lannetraCards);
                        } else {
                            nTrickWinner = activity.getWinningSeat(activity.roundState.leadSuitCards);
                        }

                        Logger.Print("WWWWWWWWW WINNER USER:: " + nTrickWinner);
                        // The win is not announced while finishing, but trickWinner is still
                        // recorded below.
                        if (!activity.isFinishing()) {
                            PlayingActivitykachu.onTrickWon(activity, nTrickWinner);
                        }
                        activity.roundState.trickWinner = nTrickWinner;
                    } else if (!activity.isFinishing()) {
                        // pass the turn to the next seat
                        if (index == activity.firstTurnDelayCode)
                            PlayingActivitykachu.giveTurn(activity, activity.seatEast, false);
                        else if (index == activity.seatEast)
                            PlayingActivitykachu.giveTurn(activity, activity.seatLeft, false);
                        else if (index == activity.seatLeft)
                            PlayingActivitykachu.giveTurn(activity, activity.fourthTurnDelayCode, false);
                        else if (index == activity.fourthTurnDelayCode)
                            PlayingActivitykachu.giveTurn(activity, activity.firstTurnDelayCode, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
