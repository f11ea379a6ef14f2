/*
 * Handles a tap on the player's card views in the tutorial game. The tapped view is matched to a
 * card index. If card play is open, the play hint is hidden and that card is played whenever the
 * follow-suit rule below allows it.
 */
package app.game.ui;

import android.view.View;
import android.widget.ImageView;

import com.welritia.kachufull.Playingkachututorial;

/*
 * BoardClickListener.java
 * Click listener for the card image views.
 */
public final class BoardClickListener implements View.OnClickListener {
    public final Playingkachututorial activity;

    public BoardClickListener(Playingkachututorial activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Playingkachututorial game = activity;

        try {
            for (int i = 0; i < game.cardViews.length; i++) {
                if ((view == game.cardViews[i]) && game.canPlayCard) {
                    game.playHintView.setVisibility(View.GONE);
                    game.playHintArrow.setVisibility(View.GONE);

                    // A card is played when leadSuit is "N", when the hand holds no lead-suit
                    // card, or when the tapped card's suit contains the lead suit. Otherwise the
                    // tap only hides the hint.
                    if (game.leadSuit.equals("N")) {
                        game.playCard(i);
                    } else if (!game.hasLeadSuitCard()) {
                        game.playCard(i);
                    } else if (Playingkachututorial.suitOf((String) game.userCards.get(i)).contains(game.leadSuit)) {
                        game.playCard(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
