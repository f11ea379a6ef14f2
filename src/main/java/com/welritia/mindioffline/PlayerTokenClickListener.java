/*
 * Click handler shared by the card views of the six-player online screen. It finds which cardViews
 * entry was clicked. Then, depending on the activity's flags, it reveals the cards, sends a
 * show-cards request over the socket, or passes the index to onCardSelected if the card obeys the
 * follow rules. All the state it reads and changes lives on the activity; the listener holds only
 * that reference.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

import com.utils.Logger;

import app.network.events.SocketEmitter;

public final class PlayerTokenClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity6Player activity;

    @Override
    public final void onClick(View v) {
        // Scans every cardViews slot by identity and returns once i reaches the array length. A
        // view that is not in the array therefore does nothing.
        int i = 0;
        while (true) {
            PlayingOnlineActivity6Player playingOnlineActivity6Player = this.activity;
            if (i < playingOnlineActivity6Player.cardViews.length) {
                // Labelled block, so the highlight scan below can end the whole decision for this
                // card at once and skip the fallback onCardSelected after the loop.
                cardCheck:
                if (v == playingOnlineActivity6Player.cardViews[i]) {
                    try {
                        Logger.Print("WWWWWWWWWWWWWW :: " + playingOnlineActivity6Player.cardsFaceUp);
                        // While the cards are not face up, a click first clears frameT4's
                        // animation and hides it as GONE.
                        if (!playingOnlineActivity6Player.cardsFaceUp) {
                            if (playingOnlineActivity6Player.frameT4.getAnimation() != null) {
                                playingOnlineActivity6Player.frameT4.clearAnimation();
                            }
                            playingOnlineActivity6Player.frameT4.setVisibility(8);
                            // With hasSuprememColor set, the click marks the cards face up and
                            // calls launchChipAnimation with the clicked index. It also posts an
                            // ActivityTaskRunnable with code 14 to run 2000 ms later.
                            if (playingOnlineActivity6Player.hasSuprememColor) {
                                Logger.Print("TTTTTTTTTTTTTTTTTTTT:: CLICK");
                                playingOnlineActivity6Player.cardsFaceUp = true;
                                playingOnlineActivity6Player.launchChipAnimation(i);
                                if (playingOnlineActivity6Player.hasSuprememColor) {
                                    new Handler().postDelayed(new ActivityTaskRunnable(this, 14), 2000);
                                }
                            } else {
                                // Otherwise the request is sent only when loadingBar is not
                                // VISIBLE and isMyTurn holds. isMyTurn is cleared before sending,
                                // so a second tap cannot send it again.
                                if (playingOnlineActivity6Player.loadingBar.getVisibility() != 0) {
                                    if (playingOnlineActivity6Player.isMyTurn) {
                                        playingOnlineActivity6Player.isMyTurn = false;
                                        SocketEmitter.sendShowCards(playingOnlineActivity6Player.bottomSeat, i, playingOnlineActivity6Player.tableId2);
                                    }
                                }
                            }
                        } else {
                            // Once the cards are face up, a card can be chosen only when both
                            // isChecked and isMyTurn hold; otherwise the click is ignored.
                            if (playingOnlineActivity6Player.isChecked) {
                                if (playingOnlineActivity6Player.isMyTurn) {
                                    // The rules are checked in this order. With hasSuprememColor,
                                    // the card text must contain myCardKeys[cardIndex]. A
                                    // trumpSuit of "N" allows any card. If hasTargetName() is
                                    // true, the card must contain trumpSuit. If hasPendingGift is
                                    // set, the highlightKey rule below applies. In any other
                                    // state, any card is allowed.
                                    if (playingOnlineActivity6Player.hasSuprememColor) {
                                        if (((String) playingOnlineActivity6Player.cardList.get(i)).contains(playingOnlineActivity6Player.myCardKeys[playingOnlineActivity6Player.cardIndex])) {
                                            playingOnlineActivity6Player.onCardSelected(i);
                                        }
                                    } else if (playingOnlineActivity6Player.trumpSuit.equals("N")) {
                                        playingOnlineActivity6Player.onCardSelected(i);
                                    } else if (playingOnlineActivity6Player.hasTargetName()) {
                                        if (((String) playingOnlineActivity6Player.cardList.get(i)).contains(playingOnlineActivity6Player.trumpSuit)) {
                                            playingOnlineActivity6Player.onCardSelected(i);
                                        }
                                    } else if (playingOnlineActivity6Player.hasPendingGift) {
                                        if (!playingOnlineActivity6Player.isGameOver) {
                                            int j = 0;
                                            // Looks for any held card containing highlightKey. For
                                            // example, with cards {"H5","S9"} and highlightKey
                                            // "S", the scan stops at j = 1, so only a clicked card
                                            // containing "S" is selected. If no card matches, the
                                            // loop runs out and the clicked card is accepted.
                                            while (j < playingOnlineActivity6Player.cardList.size()) {
                                                if (!((String) playingOnlineActivity6Player.cardList.get(j)).contains(playingOnlineActivity6Player.highlightKey)) {
                                                    j++;
                                                } else {
                                                    // A card of the highlighted kind is held, so only such a card may be picked.
                                                    if (((String) playingOnlineActivity6Player.cardList.get(i)).contains(playingOnlineActivity6Player.highlightKey)) {
                                                        playingOnlineActivity6Player.onCardSelected(i);
                                                    }
                                                    break cardCheck;
                                                }
                                            }
                                            playingOnlineActivity6Player.onCardSelected(i);
                                        } else {
                                            playingOnlineActivity6Player.onCardSelected(i);
                                        }
                                    } else {
                                        playingOnlineActivity6Player.onCardSelected(i);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                i++;
            } else {
                return;
            }
        }
    }

    public PlayerTokenClickListener(PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        this.activity = playingOnlineActivity6Player;
    }
}
