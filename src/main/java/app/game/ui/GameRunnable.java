/*
 * Carries one step of the tutorial game's turn flow, chosen by kind. Kind 0 hands index to
 * playTurn. Kind 1 runs after the seat index has played: it either settles a full trick or starts
 * the next seat's turn. Any other kind raises card view index to the top of its container. Every
 * branch catches exceptions and only prints them, so a failure ends that step quietly.
 */
package app.game.ui;

import com.welritia.kachufull.Playingkachututorial;
import com.utils.Logger;

public final class GameRunnable implements Runnable {

    public final Playingkachututorial activity;
    public final int kind;
    public final int index;

    /**
     * Arguments come as (activity, index, kind), with index before kind.
     */
    public GameRunnable(Playingkachututorial activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;

    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {

                try {
                    Playingkachututorial.playTurn(activity, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }       case 1: {

                Playingkachututorial game = activity;

                try {
                    // Four cards on the table mean the trick is full. findWinner gets the trump
                    // suit when isTrumpPlayed is true, and the lead suit otherwise.
                    if (game.tableCards.size() == 4) {

                        int winnerValue = -1;

                        if (game.isTrumpPlayed()) {
                            winnerValue = game.findWinner(game.trumpSuit);
                        } else {
                            winnerValue = game.findWinner(game.leadSuit);
                        }

                        Logger.Print("WWWWWWWWW WINNER USER:: " + winnerValue);


                        // While the activity is finishing, the winner is not shown, but
                        // trickWinner is still stored.
                        if (!game.isFinishing()) {

                            Playingkachututorial.showTrickWinner(game, winnerValue);

                        }
                        game.trickWinner = winnerValue;

                    } else {
                        // Seats advance first, second, third, fourth, then back to first. For
                        // example, index equal to thirdPlayer starts fourthPlayer, and an index
                        // matching no seat starts no turn.
                        if (!game.isFinishing()) {
                            // 1 -> 2
                            if (index == game.firstPlayer) {
                                Playingkachututorial.startTurn(activity, game.secondPlayer, "yahoo 2");
                            }
                            // 2 -> 3
                            else if (index == game.secondPlayer) {
                                Playingkachututorial.startTurn(activity, game.thirdPlayer, "yahho 3");
                            }
                            // 3 -> 4
                            else if (index == game.thirdPlayer) {
                                Playingkachututorial.startTurn(activity, game.fourthPlayer, "yahoo 4");
                            }
                            // 4 -> 1
                            else if (index == game.fourthPlayer) {
                                Playingkachututorial.startTurn(activity, game.firstPlayer, "yahoo 5");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            default:
                try {
                    activity.cardViews[index].bringToFront();
                    // Invalidating the container makes it redraw with the new stacking order.
                    activity.cardContainer.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
