/*
 * Handles taps on Playing6player's card views. It finds the index of the tapped view in cardViews
 * and acts in one of two phases chosen by pendingSelection. Before a selection, it hides the
 * highlight and then either records the selection in timed mode or starts a move in untimed mode.
 * Once a selection is pending and both selectionOpen and canSelect hold, it checks whether the
 * tapped card may be played and calls playCard. Any exception is logged and the tap ignored.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.utils.Logger;

import game.GameSeats;

public final class PlayingViewClickListener
        implements View.OnClickListener {

    public final Playing6player playerScreen;

    public PlayingViewClickListener(Playing6player activity) {
        playerScreen = activity;
    }

    @Override
    public void onClick(View view) {

        Playing6player screen = this.playerScreen;

        try {
            int cardIndex = 0;

            // cardIndex ends up as the position of the tapped view. A view not in cardViews causes
            // no action.
            while (cardIndex < screen.cardViews.length) {

                if (view == screen.cardViews[cardIndex]) {

                    Logger.Print("WWWWWWWWWWWWWW :: " + screen.pendingSelection);

                    if (!screen.pendingSelection) {

                        // canSelect false ends the whole click, not just this card.
                        if (!screen.canSelect) {
                            return;
                        }

                        if (screen.highlightView.getAnimation() != null) {
                            screen.highlightView.clearAnimation();
                        }
                        screen.highlightView.setVisibility(View.GONE);

                        if (screen.timedMode) {
                            Logger.Print("TTTTTTTTTTTTTTTTTTTT:: CLICK");
                            // pendingSelection is set before handleSelection, so later taps take
                            // the second branch. The inner check reads timedMode again after
                            // handleSelection returns, and only then posts PlayingUiTask 11 after
                            // 2000 ms.
                            screen.pendingSelection = true;
                            screen.handleSelection(cardIndex);
                            if (screen.timedMode) {
                                new Handler().postDelayed(new PlayingUiTask(this, 11), 2000);
                            }

                        } else {

                            // Untimed moves ignore taps less than 1000 ms after the last accepted
                            // one. startMove gets gameState.pendingIndex and the tapped index.
                            long now = SystemClock.elapsedRealtime();
                            if (now - screen.lastTapTime < 1000) {
                                return;
                            }
                            screen.lastTapTime = SystemClock.elapsedRealtime();

                            Playing6player.startMove(screen, screen.gameState.pendingIndex, cardIndex);
                        }

                    } else if (screen.selectionOpen && screen.canSelect) {

                        if (screen.timedMode) {
                            try {
                                // A card is played only if its text contains the current player's
                                // id. A non-String or null entry throws, and the exception is
                                // logged here.
                                String cardText = (String) screen.gameState.cardTexts.get(cardIndex);
                                if (cardText.contains(screen.playerIds[screen.currentPlayer])) {
                                    screen.playCard(cardIndex);
                                }
                            } catch (Exception error) {
                                error.printStackTrace();
                            }

                        } else {

                            // Untimed rules, checked in order: trumpSuit "N" allows any card, and
                            // special mode needs the trump suit in the card text. In doubleMode,
                            // GameSeats.autoSelect is cleared; the first round and non-last turns
                            // allow any card, while the last turn needs gameState.subtype in the
                            // text. Any other case plays the card.
                            if (screen.gameState.trumpSuit.equals("N")) {
                                screen.playCard(cardIndex);
                            } else if (screen.isSpecialMode()) {
                                String cardText = (String) screen.gameState.cardTexts.get(cardIndex);
                                if (cardText.contains(screen.gameState.trumpSuit)) {
                                    screen.playCard(cardIndex);
                                }
                            } else if (screen.doubleMode) {
                                GameSeats.autoSelect = false;
                                if (screen.firstRound) {
                                    screen.playCard(cardIndex);

                                } else if (screen.isLastTurn()) {
                                    String cardText = (String) screen.gameState.cardTexts.get(cardIndex);
                                    if (cardText.contains(screen.gameState.subtype)) {
                                        screen.playCard(cardIndex);
                                    }
                                } else {
                                    screen.playCard(cardIndex);

                                }
                            } else {
                                screen.playCard(cardIndex);
                            }
                        }
                    }
                }
                cardIndex++;
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
