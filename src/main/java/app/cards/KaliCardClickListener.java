/*
 * Rebuilds the card row with Kali cards, whose tags start with "K-", for the current gameMode each
 * time its button is tapped. It then plays a click sound and resets all four suit button
 * backgrounds. In the tutorial the tap is ignored entirely: no cards change, no sound plays and
 * the buttons keep their backgrounds. Each branch sets selectedSuit to "kali" and empties
 * selectedCardTag, and the default branch also empties pendingCardTag.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

/**
 * Click listener that fills the card row with the Kali (K-) cards for the
 * current game mode and updates the backgrounds of the four suit buttons.
 */
public final class KaliCardClickListener implements android.view.View.OnClickListener {
    public final PlayingActivity activity;
    public final android.widget.ImageView[] cardViews;
    public final android.widget.Button buttonOne;
    public final android.widget.Button buttonTwo;
    public final android.widget.Button buttonThree;
    public final android.widget.Button buttonFour;

    public KaliCardClickListener(
            PlayingActivity activity,
            android.widget.ImageView[] cardViews,
            android.widget.Button buttonOne,
            android.widget.Button buttonTwo,
            android.widget.Button buttonThree,
            android.widget.Button buttonFour) {
        this.activity = activity;
        this.cardViews = cardViews;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
    }

    @Override
    public void onClick(android.view.View view) {
        PlayingActivity activity = this.activity;
        if (activity.isTutorial)
            return;

        android.widget.ImageView[] cardViews = this.cardViews;
        android.widget.Button buttonOne = this.buttonOne;
        android.widget.Button buttonTwo = this.buttonTwo;
        android.widget.Button buttonThree = this.buttonThree;
        android.widget.Button buttonFour = this.buttonFour;

        int variant = activity.gameMode;
        if (variant == 1) {
            // 13 sequential cards in cardViews[0..12], last cardView hidden
            for (int i = 0; i < cardViews.length - 1; i++) {
                // Slot i gets image card_k_(i+1). Slot 0 is the ace and is tagged K-14, so for
                // example i = 2 gives card_k_3 and tag K-3.
                CardPicker.setCardImage(activity, activity.getResources(), "card_k_" + (i + 1),
                        "drawable", cardViews[i]);
                if ((i + 1) == 1) {
                    cardViews[i].setTag("K-14");
                } else {
                    cardViews[i].setTag("K-" + (i + 1));
                }
                activity.selectedSuit = "kali";
                activity.selectedCardTag = "";
            }
            // Hiding slot 13 assumes the 14-view row; the loop above stops one slot short of it.
            cardViews[13].setVisibility(View.GONE);
        } else if (variant == 2) {
            // Pick 7 specific cards
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_1", "drawable", cardViews[0]);
            // The lines are out of slot order, but each slot's image and tag match: slot 1 holds
            // K-3 and slot 2 holds K-5.
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_5", "drawable", cardViews[2]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_3", "drawable", cardViews[1]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_10", "drawable", cardViews[3]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_11", "drawable", cardViews[4]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_12", "drawable", cardViews[5]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_k_13", "drawable", cardViews[6]);

            cardViews[0].setTag("K-14");
            cardViews[2].setTag("K-5");
            cardViews[1].setTag("K-3");
            cardViews[3].setTag("K-10");
            cardViews[4].setTag("K-11");
            cardViews[5].setTag("K-12");
            cardViews[6].setTag("K-13");
            for (int i = 7; i < 12; i++) {
                cardViews[i].setTag("");
            }
            // Slots 0 to 6 are shown and 7 to 13 hidden, so the row shows exactly the seven cards.
            for (int i = 0; i < 7; i++) {
                cardViews[i].setVisibility(View.VISIBLE);
            }
            for (int i = 7; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "kali";
            activity.selectedCardTag = "";
        } else {
            // The order matches the mode 2 branch, with K-3 in slot 1 and K-5 in slot 2. Each tag
            // and its slot view go to PlayingActivity.bindCard.
            PlayingActivity.bindCard(activity, "K-14", cardViews[0]);
            PlayingActivity.bindCard(activity, "K-5", cardViews[2]);
            PlayingActivity.bindCard(activity, "K-3", cardViews[1]);

            // K-9 is only shown while it is not in the table's card list
            if (!PlayingActivity.containsCard("K-9", activity.gameState.playedCards)) {
                // K-9 is first shown in slot 3. It is then hidden again, with an empty tag, if it
                // was the card just thrown. lastPlayed is read only when isCardThrown is true.
                CardPicker.setCardImage(activity, activity.getResources(), "card_k_9", "drawable", cardViews[3]);
                cardViews[3].setTag("K-9");
                cardViews[3].setVisibility(View.VISIBLE);
                if (activity.isCardThrown && activity.gameState.lastPlayed.equals("K-9")) {
                    cardViews[3].setVisibility(View.GONE);
                    cardViews[3].setTag("");
                }
            } else {
                // K-9 is already on the table's played list, so the slot is emptied.
                cardViews[3].setVisibility(View.GONE);
                cardViews[3].setTag("");
            }

            // Because K-3, K-5 and K-9 come first, K-10 to K-13 fill slots 4 to 7, and only slots
            // 8 to 13 are cleared below.
            PlayingActivity.bindCard(activity, "K-10", cardViews[4]);
            PlayingActivity.bindCard(activity, "K-11", cardViews[5]);
            PlayingActivity.bindCard(activity, "K-12", cardViews[6]);
            PlayingActivity.bindCard(activity, "K-13", cardViews[7]);

            for (int i = 8; i < 14; i++) {
                cardViews[i].setTag("");
            }
            for (int i = 8; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "kali";
            activity.selectedCardTag = "";
            activity.pendingCardTag = "";
        }

        // Sound failures are caught, so the backgrounds below are still set.
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every tap resets all four suit buttons. buttonTwo gets a resource that neither the
        // Circuit nor the Lal listener gives it.
        buttonOne.setBackgroundResource(2131231695);
        buttonTwo.setBackgroundResource(2131231116);
        buttonThree.setBackgroundResource(2131231366);
        buttonFour.setBackgroundResource(2131231522);
    }
}
