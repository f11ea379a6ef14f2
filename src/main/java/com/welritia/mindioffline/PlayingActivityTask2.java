/*
 * Runs one per-seat step of a four-seat trick game on PlayingActivity, chosen by actionId. Case 0
 * either settles a finished trick by finding the winning seat or passes the turn to the next seat.
 * Other cases play a seat's card, announce who goes first, raise a played card's view, show the
 * current bid or start a seat timer, all through the activity's state and static helpers.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.Logger;

public final class PlayingActivityTask2 implements Runnable {

    public final int actionId;
    public final PlayingActivity activity;
    /**
     * seat is the seat this step concerns: the player who just acted in case 0, the one to play or
     * announce in the others.
     */
    public final int seat;
    public PlayingActivityTask2(PlayingActivity activity,int seat,int actionId) {
        this.actionId=actionId;
        this.activity=activity;
        this.seat=seat;
    }

    @Override
    public final void run() {
        // This local copy is reassigned in case 0 to the winner or next seat, while the final
        // field keeps its original value.
        int seat=this.seat;
        PlayingActivity activity=this.activity;
        int action=actionId;
        switch(action) {
            case 0:
                try {
                    // A trick is complete at four played cards, one per seat; any other count
                    // passes the turn instead.
                    if(activity.roundState.playedCards.size()==4)
                    {
                        activity.resetTurnIndicator(0);
                        boolean winTeam1;
                        // If a trump was played, the highest trump decides the winner; otherwise
                        // the highest card of the led suit does.
                        winTeam1 = activity.isTrumpPlayed();
                        GameModel.RoundState round=activity.roundState;
                        if(winTeam1){
                            int cardIndex = round.highestTrumpCard;
                            seat = activity.getSeatOfCard(cardIndex);
                        }else{
                            int cardIndex = round.highestLeadCard;
                            seat = activity.getSeatOfCard(cardIndex);
                        }
                        Logger.Print("WWWWWWWWW WINNER USER:: " + seat);
                        // The winner display is skipped while the activity finishes, but
                        // winnerSeat is still recorded below.
                        if(!activity.isFinishing()) {
                            PlayingActivity.showTrickWinner(activity, seat);
                        }
                        GameModel.RoundState state=activity.roundState;
                        state.winnerSeat=seat;
                    }
                    else
                    {
                        String seatName;
                        if(!activity.isFinishing()) {
                            // The turn moves bottom to left to top to right and back to bottom. A
                            // seat matching none of the four passes nothing.
                            if (seat == activity.bottomSeat) {
                                seatName = "yahoo 2";
                                seat = activity.leftSeat;
                                PlayingActivity.passTurnTo(activity, seat, seatName);
                            } else if (seat == activity.leftSeat) {
                                seat =activity.topSeat;
                                seatName = "yahho 3";
                                PlayingActivity.passTurnTo(activity, seat, seatName);
                            } else if (seat == activity.topSeat) {
                                seat = activity.rightSeat;
                                seatName = "yahoo 4";
                                PlayingActivity.passTurnTo(activity, seat, seatName);
                            } else if (seat == activity.rightSeat)
                            {
                                seatName = "yahoo 5";
                                seat = activity.bottomSeat;
                                PlayingActivity.passTurnTo(activity, seat, seatName);
                            }
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return;
            case 1:
                // Cases 1 and 2 behave the same, each playing the card for this seat.
                try {
                    PlayingActivity.playSeatCard(activity, seat);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    PlayingActivity.playSeatCard(activity, seat);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    activity.runOnUiThread(new PlayingTask(this,19));
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return;
            case 4:
                try
                {
                    // The announcement names the seat through the userNames map key for its side.
                    activity.firstTurnText.setVisibility(View.VISIBLE);
                    int turnSeat=seat;
                    int leftSeat=activity.leftSeat;
                    if(turnSeat==leftSeat)
                    {
                        String name=(String)activity.userNames.get("left_user_name");
                        activity.firstTurnText.setText(name+" will take first turn.");
                        // Only the left frame is made visible here; for the other sides only the
                        // animation is started.
                        activity.leftUserFrame.setVisibility(View.VISIBLE);
                        activity.leftUserFrame.startAnimation(activity.firstTurnAnimation);
                    }
                    else if(seat==activity.rightSeat)
                    {
                        String name=(String)activity.userNames.get("right_user_name");
                        activity.firstTurnText.setText(name+" will take first turn.");
                        activity.rightUserFrame.startAnimation(activity.firstTurnAnimation);
                    }
                    else if(seat==activity.bottomSeat)
                    {
                        String name=(String)activity.userNames.get("bottom_user_name");
                        activity.firstTurnText.setText( name+ " will take first turn.");
                        activity.bottomUserFrame.startAnimation(activity.firstTurnAnimation);
                    }
                    else if(seat==activity.topSeat)
                    {
                        String name=(String)activity.userNames.get("top_user_name");
                        activity.firstTurnText.setText(name+" will take first turn.");
                        activity.topUserFrame.startAnimation(activity.firstTurnAnimation);
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                return;
            case 5:
                try {
                    // Raises the card view at index seat and invalidates the play area so the new
                    // draw order shows.
                    activity.playedCardViews[seat].bringToFront();
                    activity.playAreaLayout.invalidate();
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                return;
            case 6:
                int bidNum=activity.roundState.bidValue;
                activity.showBid(bidNum, seat);
                // After the bid appears, PlayingTask code 28 is scheduled 6 seconds later on the
                // activity's static handler.
                PlayingActivity.handler.postDelayed(new PlayingTask(this,28), 6000L);
                return;
            default:
                // Any actionId above 6, or below 0, shows the seat's timer.
                PlayingActivity.showSeatTimer(activity, seat);
                return;
        }
    }
}
