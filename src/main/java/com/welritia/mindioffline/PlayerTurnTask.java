/*
 * Drives one step of the six-seat table flow by reading and writing the activity's fields
 * directly. Mode 0 reveals the card at slotIndex, then either starts the next slot animation or
 * shows the suit hint once every card view is filled, so repeated runs walk slotIndex across
 * cardViews. Mode 2 lights the seat whose field equals position. The dealing mode starts
 * dealCardAnimation and then stops and hides the same six indicators that mode 2 can show.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.Logger;

/**
 * modeValue selects the job. 0 reveals the next dealt card. 1 hands DelayedUiTask to the UI thread. 2
 * announces who takes the first turn. Any other value deals cards and clears the turn indicators.
 */
public final class PlayerTurnTask implements Runnable {
    /**
     * Activity whose views, seat fields and slot state every mode reads or mutates.
     */
    public final PlayingOnlineActivity6Player player;
    /**
     * Passed on to playSlotAnimation, showSuitHint and dealCardAnimation, and compared against the
     * seat fields in mode 2.
     */
    public final int position;

    public final int modeValue;

    /**
     * Stores the values without checks; any modeValue outside 0 to 2 selects the dealing branch.
     */
    public PlayerTurnTask(PlayingOnlineActivity6Player playingOnlineActivity6Player, int position, final int modeValue) {
        this.modeValue = modeValue;
        this.player = playingOnlineActivity6Player;
        this.position = position;
    }

    @Override
    public final void run() {
        // Declare Variables
        PlayingOnlineActivity6Player playingOnlineActivity6Player;
        switch (this.modeValue) {
            case 0:
                playingOnlineActivity6Player = this.player;

                // Check Slot Index
                Logger.Print("CRDA ANIMATION 11 START INDEX ::: " + playingOnlineActivity6Player.slotIndex + " : : " + playingOnlineActivity6Player.cardList.size());
                // Searches cardNames for an entry contained in the card string at slotIndex.
                // slotTag indexes both cardNames and cardImageIds, so the two arrays must keep the
                // same order. If no name matches, slotIndex stays put and nothing is drawn or
                // chained.
                for (int slotTag = 0; slotTag < playingOnlineActivity6Player.cardNames.length; slotTag++) {
                    // The try sits inside the loop, so an exception for one slotTag is printed and
                    // the scan moves to the next name; if cardList has no entry at slotIndex,
                    // every iteration throws in turn.
                    try {
                        // Matching uses contains, not equals, so when one name is a substring of
                        // another, whichever comes first in cardNames wins.
                        if (((String) playingOnlineActivity6Player.cardList.get(playingOnlineActivity6Player.slotIndex)).contains(playingOnlineActivity6Player.cardNames[slotTag])) {
                            // Set Image Resource
                            playingOnlineActivity6Player.cardViews[playingOnlineActivity6Player.slotIndex].setImageResource(playingOnlineActivity6Player.cardImageIds[slotTag]);
                            // Set Color Filter
                            playingOnlineActivity6Player.cardViews[playingOnlineActivity6Player.slotIndex].setColorFilter(playingOnlineActivity6Player.defaultColor);

                            // slotIndex advances only after a match, so one run fills at most one
                            // view. With 8 card views, revealing slot 6 moves slotIndex to 7,
                            // below 8, so the next slot animation starts; revealing slot 7 moves
                            // it to 8 and the suit hint is shown instead.
                            playingOnlineActivity6Player.slotIndex++;

                            // Check Slot Index
                            if (playingOnlineActivity6Player.slotIndex < playingOnlineActivity6Player.cardViews.length) {
                                // Play Slot Animation
                                PlayingOnlineActivity6Player.playSlotAnimation(playingOnlineActivity6Player, true, this.position);
                                Logger.Print("CRDA ANIMATION START INDEX ::: " + playingOnlineActivity6Player.slotIndex);
                                return;
                            }
                            // Show Suit Hint
                            else {
                                // Reached once the last card view is filled, which ends the chain
                                // of slot animations.
                                playingOnlineActivity6Player.showSuitHint(this.position);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when no name matched the card at slotIndex or every check threw.
                return;

            case 1:
                playingOnlineActivity6Player = this.player;
                // Mode 1 does no work itself; it hands this task to a DelayedUiTask of kind 1 and
                // has that run on the UI thread.
                DelayedUiTask task = new DelayedUiTask(this, 1);

                // Run Code on UI Thread
                playingOnlineActivity6Player.runOnUiThread(task);
                return;

            case 2:
                // The message is made visible before any seat test, so it shows even when position
                // matches no seat. Seats are tested in a fixed order and the first equal field
                // wins, so if two seat fields hold the same value, the later seat never blinks.
                // The leftSeat match blinks cardImage, and the leftSeat3 match uses the
                // top_user_name entry and cardSideExtra.
                playingOnlineActivity6Player = this.player;

                // Set Visibility
                playingOnlineActivity6Player.messageText.setVisibility(View.VISIBLE);

                // Check Left Seat
                if (this.position == playingOnlineActivity6Player.leftSeat) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("left_user_name") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.cardImage.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.cardImage.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }

                // Check Left Seat2
                else if (this.position == playingOnlineActivity6Player.leftSeat2) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("left_user_name2") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.leftIcon2.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.leftIcon2.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }

                // Check Right Seat2
                else if (this.position == playingOnlineActivity6Player.rightSeat2) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("right_user_name2") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.rightIcon2.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.rightIcon2.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }

                // Check Right Seat
                else if (this.position == playingOnlineActivity6Player.rightSeat) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("right_user_name") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.rightIcon.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.rightIcon.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }

                // Check Bottom Seat
                else if (this.position == playingOnlineActivity6Player.bottomSeat) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("bottom_user_name") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.bottomIcon.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.bottomIcon.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }

                // Check Left Seat3
                else if (this.position == playingOnlineActivity6Player.leftSeat3) {
                    // Set Text
                    playingOnlineActivity6Player.messageText.setText(playingOnlineActivity6Player.seatUserMap.get("top_user_name") + " will take first turn.");

                    // Set Visibility
                    playingOnlineActivity6Player.cardSideExtra.setVisibility(View.VISIBLE);
                    // Start Animation
                    playingOnlineActivity6Player.cardSideExtra.startAnimation(playingOnlineActivity6Player.blinkAnimation);
                }
                // If position equals none of the six seat fields, no indicator blinks.
                return;

            default:
                // The message is hidden and dealCardAnimation runs only while hasSuprememColor is
                // false; the indicator cleanup below runs either way.
                playingOnlineActivity6Player = this.player;

                // Check Has Suprememe Color
                if (!playingOnlineActivity6Player.hasSuprememColor) {
                    // Set Visibility
                    playingOnlineActivity6Player.messageText.setVisibility(View.GONE);

                    // Deal Card Animation
                    playingOnlineActivity6Player.dealCardAnimation(this.position);
                }

                // Check Card SideExtra Animation
                if (playingOnlineActivity6Player.cardSideExtra.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.cardSideExtra.clearAnimation();
                }
                // Check Card Image's Animation
                if (playingOnlineActivity6Player.cardImage.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.cardImage.clearAnimation();
                }
                // Check Left Icon2 Animation
                if (playingOnlineActivity6Player.leftIcon2.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.leftIcon2.clearAnimation();
                }
                // Check Bottom Icon Animation
                if (playingOnlineActivity6Player.bottomIcon.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.bottomIcon.clearAnimation();
                }
                // Right Icon Animation
                if (playingOnlineActivity6Player.rightIcon.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.rightIcon.clearAnimation();
                }
                // Right Icon2 Animation
                if (playingOnlineActivity6Player.rightIcon2.getAnimation() != null) {
                    // Clear Animation
                    playingOnlineActivity6Player.rightIcon2.clearAnimation();
                }

                // Set Visibility
                playingOnlineActivity6Player.cardImage.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps each indicator's layout space, unlike the GONE used for the
                // message, so the seat layout does not shift when the markers vanish.
                playingOnlineActivity6Player.leftIcon2.setVisibility(View.INVISIBLE);
                playingOnlineActivity6Player.cardSideExtra.setVisibility(View.INVISIBLE);
                playingOnlineActivity6Player.bottomIcon.setVisibility(View.INVISIBLE);
                playingOnlineActivity6Player.rightIcon.setVisibility(View.INVISIBLE);
                playingOnlineActivity6Player.rightIcon2.setVisibility(View.INVISIBLE);
        }
    }
}
