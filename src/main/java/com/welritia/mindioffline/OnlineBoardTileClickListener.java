/*
 * Click handler for the card images of PlayingOnlineActivity. It finds the index of the tapped
 * view in cardImages and applies the screen's play rules before acting. When cardsFaceDown is
 * false, it either throws the card locally through animateCardThrow or sends a show-cards request
 * on the socket. When cardsFaceDown is true, onCardSelected runs only for cards the rules allow.
 * Every branch reads and changes flags on the activity, and any exception inside the branch is
 * printed and ignored.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

import com.utils.Logger;

import app.network.events.SocketEmitter;

public final class OnlineBoardTileClickListener implements View.OnClickListener {
   public final PlayingOnlineActivity activity;

   public OnlineBoardTileClickListener(PlayingOnlineActivity it) {
      this.activity = it;
   }

   @Override
   public void onClick(View it) {
      PlayingOnlineActivity screen = this.activity;
      int index = 0;
      // The label lets the trump check jump to the next index once it has decided. This skips the
      // fallback onCardSelected placed after the inner loop.
      cards:
      for(int count = screen.cardImages.length; index < count; ++index) {
         // Views are compared by identity, so a tap on a view that is not in cardImages does
         // nothing.
         if (it == this.activity.cardImages[index]) {
            try {
               StringBuilder message = new StringBuilder();
               message.append("WWWWWWWWWWWWWW :: ");
               message.append(this.activity.cardsFaceDown);
               Logger.Print(message.toString());
               if (!this.activity.cardsFaceDown) {
                  if (this.activity.hintFrame.getAnimation() != null) {
                     this.activity.hintFrame.clearAnimation();
                  }

                  this.activity.hintFrame.setVisibility(View.GONE);
                  if (this.activity.inputLocked) {
                     Logger.Print("TTTTTTTTTTTTTTTTTTTT:: CLICK");
                     // cardsFaceDown is set before the throw, so a second tap takes the face-down
                     // branch instead of throwing again.
                     this.activity.cardsFaceDown = true;
                     this.activity.animateCardThrow(index);
                     // inputLocked is read again after animateCardThrow. The follow-up runs 2 s later, and
                     // only when mainHandler2 exists.
                     if (this.activity.inputLocked) {
                        Handler handler = PlayingOnlineActivity.mainHandler2;
                        if (handler != null) {
                           handler.postDelayed(new UiDispatcher(this, 2), 2000L);
                        }
                     }
                  } else if (this.activity.loadingBar.getVisibility() != View.VISIBLE && this.activity.isMyTurn) {
                     this.activity.isMyTurn = false;
                     this.activity.loadingBar.setVisibility(View.VISIBLE);
                     SocketEmitter.sendShowCards(this.activity.mySeatIndex, index, this.activity.tableId);
                  }
               } else if (this.activity.canAct && this.activity.isMyTurn) {
                  if (this.activity.inputLocked) {
                     // With inputLocked set, a card may be played only if its string contains the
                     // hint key at currentPlayerIndex.
                     if (((String) this.activity.cardList.get(index)).contains(this.activity.hintKeys[this.activity.currentPlayerIndex])) {
                        this.activity.onCardSelected(index);
                     }
                  } else {
                     int card;
                     // A leadSuit of N lets any card be played.
                     if (this.activity.leadSuit.equals("N")) {
                        this.activity.onCardSelected(index);
                     } else if (this.activity.containsHighlightedCard()) {
                        if (((String) this.activity.cardList.get(index)).contains(this.activity.leadSuit)) {
                           this.activity.onCardSelected(index);
                        }
                     } else if (this.activity.isBidding) {
                        // While bidding and not doubled, the trump rule in the loop below applies.
                        // When isDoubled is true, any card is accepted.
                        if (!this.activity.isDoubled) {
                           card = 0;

                           // a trump in hand means only a trump may be played
                           for(int size = this.activity.cardList.size(); card < size; ++card) {
                              if (((String) this.activity.cardList.get(card)).contains(this.activity.trumpSuit)) {
                                 if (((String) this.activity.cardList.get(index)).contains(this.activity.trumpSuit)) {
                                    this.activity.onCardSelected(index);
                                 }

                                 continue cards;
                              }
                           }

                           // Reached only when no card in hand contains trumpSuit, so the tapped
                           // card is played whatever it is.
                           this.activity.onCardSelected(index);
                        } else {
                           this.activity.onCardSelected(index);
                        }
                     } else {
                        this.activity.onCardSelected(index);
                     }
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }
}
