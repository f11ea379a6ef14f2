package app.game.ui;

import com.welritia.kachufull.PlayingActivitykachu;

import cards.CardUtils;

/**
 * Click listener for the hand card image views; plays the tapped card when it may be played.
 */
public final class CardClickListener implements android.view.View.OnClickListener {

  public final PlayingActivitykachu activity;

  public CardClickListener(PlayingActivitykachu activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View click) {
    PlayingActivitykachu s = activity;
    // Taps are ignored unless userTurn is set.
    if (!s.userTurn) {
      return;
    }
    try {
      int i = 0;
      while (i < s.cardImages.length) {
        if (click == s.cardImages[i]) {
          // Suit "N" allows any card. If a suit is led and held, only cards of that suit play, by
          // contains rather than equals; if it is not held, any card plays.
          if (s.roundState.currentSuit.equals("N")) {
            s.renderHand(i);
          } else if (s.hasCurrentSuit()) {
            String cardStr = (String) s.roundState.handCards.get(i);
            if (CardUtils.getSuit(cardStr).contains(s.roundState.currentSuit)) {
              s.renderHand(i);
            }
          } else {
            s.renderHand(i);
          }
        }
        i++;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
