/*
 * Rebuilds the card row with Lal cards, whose tags start with "L-", for the current gameMode each
 * time its button is tapped. It then plays a click sound and resets the four suit button
 * backgrounds. In the tutorial the tap does nothing. Mode 1 shows thirteen cards in order. Mode 2
 * and the default mode show six: the ace, the 5, and 10 to king. The default mode passes every
 * card to PlayingActivity.bindCard and, unlike the Kali and Circuit rows, has no card that needs a
 * played-list check.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

/**
 * Click listener that fills the card row with the Lal (L-) cards for the
 * current game mode and updates the backgrounds of the four suit buttons.
 */
public final class LalCardClickListener implements android.view.View.OnClickListener {
    public final PlayingActivity activity;
    public final android.widget.ImageView[] cardViews;
    public final android.widget.Button buttonOne;
    public final android.widget.Button buttonTwo;
    public final android.widget.Button buttonThree;
    public final android.widget.Button buttonFour;

    public LalCardClickListener(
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
            // Slot i gets card_l_(i+1) and tag L-(i+1), except slot 0, the ace, which is tagged
            // L-14. For example, i = 9 gives card_l_10 and L-10.
            for (int i = 0; i < cardViews.length - 1; i++) {
                CardPicker.setCardImage(activity, activity.getResources(), "card_l_" + (i + 1),
                        "drawable", cardViews[i]);
                if ((i + 1) == 1) {
                    cardViews[i].setTag("L-14");
                } else {
                    cardViews[i].setTag("L-" + (i + 1));
                }
                activity.selectedSuit = "lal";
                activity.selectedCardTag = "";
            }
            // The last slot is hidden by array length rather than by a fixed index, since the loop
            // above stops one short of it.
            cardViews[cardViews.length - 1].setVisibility(View.GONE);
        } else if (variant == 2) {
            // The six cards go to slots 0 to 5 in order, one card fewer than the Kali and Circuit
            // mode 2 rows.
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_1", "drawable", cardViews[0]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_5", "drawable", cardViews[1]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_10", "drawable", cardViews[2]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_11", "drawable", cardViews[3]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_12", "drawable", cardViews[4]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_l_13", "drawable", cardViews[5]);

            cardViews[0].setTag("L-14");
            cardViews[1].setTag("L-5");
            cardViews[2].setTag("L-10");
            cardViews[3].setTag("L-11");
            cardViews[4].setTag("L-12");
            cardViews[5].setTag("L-13");
            for (int i = 6; i < 12; i++) {
                cardViews[i].setTag("");
            }
            // Slots 0 to 5 are shown and 6 to 13 hidden, so exactly these six cards remain.
            for (int i = 0; i < 6; i++) {
                cardViews[i].setVisibility(View.VISIBLE);
            }
            for (int i = 6; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "lal";
            activity.selectedCardTag = "";
        } else {
            // Each card tag and its slot view go to PlayingActivity.bindCard. Slots 6 to 13 are
            // then emptied and hidden.
            PlayingActivity.bindCard(activity, "L-14", cardViews[0]);
            PlayingActivity.bindCard(activity, "L-5", cardViews[1]);
            PlayingActivity.bindCard(activity, "L-10", cardViews[2]);
            PlayingActivity.bindCard(activity, "L-11", cardViews[3]);
            PlayingActivity.bindCard(activity, "L-12", cardViews[4]);
            PlayingActivity.bindCard(activity, "L-13", cardViews[5]);

            for (int i = 6; i < 14; i++) {
                cardViews[i].setTag("");
            }
            for (int i = 6; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "lal";
            activity.selectedCardTag = "";
            // Only this branch also clears pendingCardTag.
            activity.pendingCardTag = "";
        }

        // Caught so that a sound failure still lets the backgrounds below be set.
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // buttonOne is the only button given a resource that neither the Kali nor the Circuit
        // listener uses for it.
        buttonOne.setBackgroundResource(2131231117);
        buttonTwo.setBackgroundResource(2131231691);
        buttonThree.setBackgroundResource(2131231366);
        buttonFour.setBackgroundResource(2131231522);
    }
}
