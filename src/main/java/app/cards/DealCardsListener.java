/*
 * Fills a row of card image views with choosable cards from the "F" set when clicked, picking the
 * layout from activity.partnerCount, and leaves each slot's tag as the card id that
 * DeckSwitchListener later reads to decide what was picked. With one partner every slot but the
 * last shows a card, with two a fixed row of seven, and otherwise slot 2 (the 9) is decided here
 * while the other six card slots go through PlayingActivity.showCardIfAvailable. Each path resets
 * selectedSuit to "fully" and clears the pending first partner card in the shared activity, and
 * every click outside the tutorial then plays a click sound and gives the four buttons fixed
 * backgrounds.
 */
package app.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

/**
 * Holds no state of its own: every field is the activity or a view it redraws, all supplied once
 * by the constructor.
 */
public final class DealCardsListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final ImageView[] cards;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;

    public DealCardsListener(
            PlayingActivity activity,
            ImageView[] cards,
            Button buttonOne,
            Button buttonTwo,
            Button buttonThree,
            Button buttonFour) {
        this.activity = activity;
        this.cards = cards;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
    }

    @Override
    public void onClick(View view) {
        int index;
        // In tutorial mode the click does nothing at all: no redraw, no sound and no button
        // restyling.
        if (activity.isTutorial) {
            return;
        }
        // Slot index i shows image card_f_(i+1) and is tagged F-(i+1), except slot 0, whose image
        // is card_f_1 but whose tag is F-14; for example slot 4 gets card_f_5 and tag F-5. The
        // loop stops one short of the array end, and cards[13] is then hidden.
        if (activity.partnerCount == 1) {
            for (index = 0; index < cards.length - 1; index++) {
                ImageView c = cards[index];
                Resources resources = activity.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append("card_f_");
                sb.append(index + 1);
                CardPicker.setCardImage(activity, resources, sb.toString(), "drawable", c);
                if (index + 1 == 1) {
                    cards[index].setTag("F-" + 14);
                } else {
                    cards[index].setTag("F-" + (index + 1));
                }
                // These run on every pass of the loop, with the same end state as running them
                // once: "fully" is recorded as the set on screen and any first partner card is
                // forgotten.
                activity.selectedSuit = "fully";
                activity.firstPartnerCard = "";
            }
            cards[13].setVisibility(View.GONE);
        } else if (activity.partnerCount == 2) {
            ImageView f = cards[0];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 1, "drawable", f);
            ImageView f2 = cards[1];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 5, "drawable", f2);
            ImageView f3 = cards[2];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 9, "drawable", f3);
            ImageView f4 = cards[3];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 10, "drawable", f4);
            ImageView f5 = cards[4];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 11, "drawable", f5);
            ImageView f6 = cards[5];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 12, "drawable", f6);
            ImageView f7 = cards[6];
            CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 13, "drawable", f7);
            cards[0].setTag("F-" + 14);
            cards[1].setTag("F-" + 5);
            cards[2].setTag("F-" + 9);
            cards[3].setTag("F-" + 10);
            cards[4].setTag("F-" + 11);
            cards[5].setTag("F-" + 12);
            cards[6].setTag("F-" + 13);
            cards[7].setTag("");
            cards[8].setTag("");
            cards[9].setTag("");
            cards[10].setTag("");
            cards[11].setTag("");
            cards[11].setTag("");
            cards[11].setTag("");
            cards[0].setVisibility(View.VISIBLE);
            cards[1].setVisibility(View.VISIBLE);
            cards[2].setVisibility(View.VISIBLE);
            cards[3].setVisibility(View.VISIBLE);
            cards[4].setVisibility(View.VISIBLE);
            cards[5].setVisibility(View.VISIBLE);
            cards[6].setVisibility(View.VISIBLE);
            cards[7].setVisibility(View.GONE);
            cards[8].setVisibility(View.GONE);
            cards[9].setVisibility(View.GONE);
            cards[10].setVisibility(View.GONE);
            cards[11].setVisibility(View.GONE);
            cards[12].setVisibility(View.GONE);
            cards[13].setVisibility(View.GONE);
            activity.selectedSuit = "fully";
            activity.firstPartnerCard = "";
        } else {
            PlayingActivity.showCardIfAvailable(activity, "F-14", cards[0]);
            PlayingActivity.showCardIfAvailable(activity, "F-5", cards[1]);
            // The 9 stays hidden when it is in the own hand or already chosen as the first partner card
            if (PlayingActivity.containsCard("F-9", activity.gameState.bestCards)) {
                cards[2].setTag("");
                cards[2].setVisibility(View.GONE);
            } else if (activity.selectingSecondPartner && activity.gameState.lastPlayed.equals("F-9")) {
                cards[2].setTag("");
                cards[2].setVisibility(View.GONE);
            } else {
                ImageView f10 = cards[2];
                CardPicker.setCardImage(activity, activity.getResources(), "card_f_" + 9, "drawable", f10);
                cards[2].setTag("F-" + 9);
                cards[2].setVisibility(View.VISIBLE);
            }
            PlayingActivity.showCardIfAvailable(activity, "F-10", cards[3]);
            PlayingActivity.showCardIfAvailable(activity, "F-11", cards[4]);
            PlayingActivity.showCardIfAvailable(activity, "F-12", cards[5]);
            PlayingActivity.showCardIfAvailable(activity, "F-13", cards[6]);
            cards[7].setTag("");
            cards[8].setTag("");
            cards[9].setTag("");
            cards[10].setTag("");
            cards[11].setTag("");
            cards[12].setTag("");
            cards[13].setTag("");
            cards[7].setVisibility(View.GONE);
            cards[8].setVisibility(View.GONE);
            cards[9].setVisibility(View.GONE);
            cards[10].setVisibility(View.GONE);
            cards[11].setVisibility(View.GONE);
            cards[12].setVisibility(View.GONE);
            cards[13].setVisibility(View.GONE);
            // The pending choice is cleared, so an earlier pick cannot carry over into the redrawn
            // row; a first partner card already chosen stays while the second is picked.
            activity.selectedSuit = "fully";
            if (!activity.firstPartnerSelected) activity.firstPartnerCard = "";
            activity.secondPartnerCard = "";
        }

        Button button = buttonOne;
        // The click sound has its own try block, so a failure there is only logged and the buttons
        // below are still restyled.
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each of the four buttons is given a fixed drawable resource id on every deal, whatever
        // the partner count.
        button.setBackgroundResource(2131231695);
        buttonTwo.setBackgroundResource(2131231691);
        buttonThree.setBackgroundResource(2131231366);
        buttonFour.setBackgroundResource(2131231102);
    }

}
