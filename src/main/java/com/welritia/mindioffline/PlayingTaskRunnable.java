/*
 * Runs one step of a six-seat card game on a Playing6player activity, chosen by type and applied
 * to seat. The steps are: resolve a full trick or pass the turn on, process a seat, announce who
 * plays first, deal one card of the animation, raise a card view, handle a turn and post a
 * follow-up task after 6000 ms, or update a seat. Each step reads and writes the activity's fields
 * directly: gameSeats, the six seat indexes, the deal counters and its views. Since it changes
 * views, it has to run on the main thread. Most cases catch and print exceptions, but type 6 and
 * the default case do not.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

import com.utils.Logger;
import com.utils.PreferenceManager;

import game.GameSeats;

public final class PlayingTaskRunnable implements Runnable {
    public final int type;
    public final Playing6player activity;
    public final int seat;

    /**
     * The second parameter is the seat, which type 5 uses as a card index, and the third is the
     * type.
     */
    public PlayingTaskRunnable(Playing6player playing6player, int i, int i2) {
        this.type = i2;
        this.activity = playing6player;
        this.seat = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                int i = this.seat;
                Playing6player playing6player = this.activity;
                try {
                    // A sixth table card closes the trick. The turn timer stops and a winner seat
                    // is picked instead of passing the turn on.
                    if (playing6player.gameSeats.tableCards.size() == 6) {
                        playing6player.stopTimer(0);
                        // The winner comes from trumpCards when isTrumpRound is true, and
                        // otherwise from suitCards; the other list is not consulted.
                        int winnerSeat = playing6player.isTrumpRound()
                                ? playing6player.getWinnerSeat(playing6player.gameSeats.trumpCards)
                                : playing6player.getWinnerSeat(playing6player.gameSeats.suitCards);
                        Logger.Print("WWWWWWWWW WINNER USER:: " + winnerSeat);
                        // If the activity is finishing, the winner is neither shown nor stored in
                        // gameSeats.winnerSeat.
                        if (!playing6player.isFinishing()) {
                            Playing6player.showRoundWinner(playing6player, winnerSeat);
                            GameSeats gameSeats = playing6player.gameSeats;
                            gameSeats.winnerSeat = winnerSeat;
                        }
                    } else {
                        Logger.Print("WWWWWWWWW TURN USER::outer seat " + i);
                        Logger.Print("WWWWWWWWW TURN USER::outer LeftSeatIndex " + playing6player.leftSeatIndex);
                        Logger.Print("WWWWWWWWW TURN USER::outer LeftSeatIndex2 " + playing6player.leftSeatIndex2);
                        Logger.Print("WWWWWWWWW TURN USER::outer RightSeatIndex " + playing6player.rightSeatIndex);
                        Logger.Print("WWWWWWWWW TURN USER::outer RightSeatIndex2 " + playing6player.rightSeatIndex2);
                        Logger.Print("WWWWWWWWW TURN USER::outer TopSeatIndex " + playing6player.topSeatIndex);
                        Logger.Print("WWWWWWWWW TURN USER::outer MySeatIndex " + playing6player.mySeatIndex);
                        // The turn order is fixed: mine, left, left2, top, right2, right, then
                        // mine again. Example: a seat equal to topSeatIndex starts the turn of
                        // rightSeatIndex2. Branches are tested in this order, so if two indexes
                        // share a value the earlier branch wins. A seat matching no index starts
                        // no turn.
                        if (!playing6player.isFinishing()) {
                            if (i == playing6player.mySeatIndex) {
                                Logger.Print("WWWWWWWWW TURN USER::iner 1 " + playing6player.leftSeatIndex);
                                Playing6player.startTurn(playing6player, playing6player.leftSeatIndex);
                                return;
                            } else if (i == playing6player.leftSeatIndex) {
                                Logger.Print("WWWWWWWWW TURN USER::iner 2 " + playing6player.leftSeatIndex2);
                                Playing6player.startTurn(playing6player, playing6player.leftSeatIndex2);
                                return;
                            } else if (i == playing6player.leftSeatIndex2) {
                                Logger.Print("WWWWWWWWW TURN USER::iner 2 " + playing6player.topSeatIndex);
                                Playing6player.startTurn(playing6player, playing6player.topSeatIndex);
                                return;
                            } else if (i == playing6player.topSeatIndex) {
                                Logger.Print("WWWWWWWWW TURN USER::iner 3 " + playing6player.rightSeatIndex2);
                                Playing6player.startTurn(playing6player, playing6player.rightSeatIndex2);
                                return;
                            } else if (i == playing6player.rightSeatIndex2) {
                                Logger.Print("WWWWWWWWW TURN USER::iner 3 " + playing6player.rightSeatIndex);
                                Playing6player.startTurn(playing6player, playing6player.rightSeatIndex);
                                return;
                            } else if (i == playing6player.rightSeatIndex) {
                                Logger.Print("WWWWWWWWW TURNwww USER::iner 3 " + playing6player.mySeatIndex);
                                Playing6player.startTurn(playing6player, playing6player.mySeatIndex);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                } catch (Exception e2) {
                    // An exception here is only printed, and the winner or turn step it
                    // interrupted is left undone.
                    e2.printStackTrace();
                }
                return;
            // Types 1 and 2 make the same call with the same seat.
            case 1:
                try {
                    Playing6player.processSeat(this.activity, this.seat);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 2:
                try {
                    Playing6player.processSeat(this.activity, this.seat);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 3:
                Playing6player playing6player2 = this.activity;
                try {
                    // The text is made visible before the seat is matched. If the seat matches no
                    // position, the text shows with its content unchanged.
                    playing6player2.firstTurnText.setVisibility(View.VISIBLE);
                    int i2 = this.seat;
                    if (i2 == playing6player2.leftSeatIndex) {
                        // Only the left position also makes its user view visible; the others only
                        // start turnAnimation. A missing map entry produces the text "null will
                        // take first turn." through string concatenation.
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("left_user_name") + " will take first turn.");
                        playing6player2.leftUserView.setVisibility(View.VISIBLE);
                        playing6player2.leftUserView.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else if (i2 == playing6player2.rightSeatIndex) {
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("right_user_name") + " will take first turn.");
                        playing6player2.rightUserView.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else if (i2 == playing6player2.mySeatIndex) {
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("bottom_user_name") + " will take first turn.");
                        playing6player2.bottomUserView.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else if (i2 == playing6player2.topSeatIndex) {
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("top_user_name") + " will take first turn.");
                        playing6player2.topUserView.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else if (i2 == playing6player2.leftSeatIndex2) {
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("left_user_name2") + " will take first turn.");
                        playing6player2.leftUserView2.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else if (i2 == playing6player2.rightSeatIndex2) {
                        playing6player2.firstTurnText.setText((String) playing6player2.userNames.get("right_user_name2") + " will take first turn.");
                        playing6player2.rightUserView2.startAnimation(playing6player2.turnAnimation);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            case 4:
                Playing6player playing6player3 = this.activity;
                try {
                    // Each step first clears any animation on dealingCard. Nothing else runs when
                    // the static instance is null or the activity is finishing.
                    if (playing6player3.dealingCard.getAnimation() != null) {
                        playing6player3.dealingCard.clearAnimation();
                    }
                    if (Playing6player.instance != null && !playing6player3.isFinishing()) {
                        // dealStep counts the runs of this case and is raised before the branches,
                        // so the pause checks below see the count including this run.
                        playing6player3.dealStep++;
                        // If the deal is already marked finished, the counters reset to 0 and
                        // onDealingComplete runs again. dealingCard and dealingCard2 are hidden,
                        // but dealingCard3 is not.
                        if (playing6player3.dealingFinished) {
                            playing6player3.dealStep = 0;
                            playing6player3.dealCountLeft = 0;
                            playing6player3.dealCountLeft2 = 0;
                            playing6player3.dealCountTop = 0;
                            playing6player3.dealCountRight2 = 0;
                            playing6player3.dealCountRight = 0;
                            playing6player3.dealtCardCount = 0;
                            Playing6player.onDealingComplete(playing6player3);
                            if (playing6player3.dealingCard.getAnimation() != null) {
                                playing6player3.dealingCard.clearAnimation();
                            }
                            playing6player3.dealingCard.setVisibility(View.GONE);
                            playing6player3.dealingCard2.setVisibility(View.GONE);
                        } else if (playing6player3.dealtCardCount >= 13) {
                            if (playing6player3.dealingCard.getAnimation() != null) {
                                playing6player3.dealingCard.clearAnimation();
                            }
                            if (playing6player3.dealingCard3.getAnimation() != null) {
                                playing6player3.dealingCard3.clearAnimation();
                            }
                            playing6player3.dealingCard.setVisibility(View.GONE);
                            playing6player3.dealingCard2.setVisibility(View.GONE);
                            playing6player3.dealingCard3.setVisibility(View.GONE);
                            playing6player3.dealStep = 0;
                            playing6player3.dealCountLeft = 0;
                            playing6player3.dealCountLeft2 = 0;
                            playing6player3.dealCountTop = 0;
                            playing6player3.dealCountRight2 = 0;
                            playing6player3.dealCountRight = 0;
                            playing6player3.dealtCardCount = 0;
                            playing6player3.dealingFinished = true;
                            Playing6player.onDealingComplete(playing6player3);
                        } else {
                            if (Playing6player.instance != null) {
                                playing6player3.soundManager.dealtCard();
                            }
                            // dealtCardCount indexes cardViews, so cardViews must hold at least 13
                            // views. The face is the theme's cardimage when
                            // getVipStoreCardsLoadURL is non-empty, and R.drawable.panth1
                            // otherwise.
                            int i3 = playing6player3.dealtCardCount;
                            if (i3 < 13) {
                                playing6player3.cardViews[i3].setVisibility(View.VISIBLE);
                                if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                                    playing6player3.cardViews[playing6player3.dealtCardCount].setImageDrawable(playing6player3.cardTheme.cardimage);
                                } else {
                                    playing6player3.cardViews[playing6player3.dealtCardCount].setImageResource(R.drawable.panth1);
                                }
                            }
                            playing6player3.dealtCardCount++;
                            int i4 = playing6player3.dealStep;
                            // Dealing pauses after steps 5, 10 and 16 and at every step past 16;
                            // at any other step the next card is dealt at once for the same seat.
                            // Example: the run that raises dealStep to 5 calls pauseDealing, and
                            // the run that raises it to 6 calls dealNextCard.
                            if (i4 == 5 || i4 == 10 || i4 == 16) {
                                playing6player3.pauseDealing();
                            } else if (i4 < 16) {
                                playing6player3.dealNextCard(this.seat);
                            } else {
                                playing6player3.pauseDealing();
                            }
                        }
                        // Logged after whichever of the three branches ran, whenever the activity
                        // is live.
                        Logger.Print("bottom_anim_middle_card DISTRIBUTION END: " + playing6player3.dealtCardCount);
                        return;
                    }
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            case 5:
                Playing6player playing6player4 = this.activity;
                try {
                    // The card at index seat is raised above its siblings, and the container is
                    // redrawn before arrangeCards lays the cards out.
                    playing6player4.cardViews[this.seat].bringToFront();
                    playing6player4.cardsContainer.invalidate();
                    playing6player4.arrangeCards();
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            case 6:
                Playing6player playing6player5 = this.activity;
                // This case has no try, so an exception from handleTurn reaches the caller and the
                // delayed task is never posted.
                playing6player5.handleTurn(playing6player5.gameSeats.turnData, this.seat);
                // new Handler() binds to the calling thread's Looper, so this has to run on a
                // thread that has one. The task gets this runnable and 2.
                new Handler().postDelayed(new PlayingTask(this, 2), 6000L);
                return;
            default:
                // Every other type, including 7 and above and any negative value, calls
                // updateSeat.
                Playing6player.updateSeat(this.activity, this.seat);
                return;
        }
    }
}
