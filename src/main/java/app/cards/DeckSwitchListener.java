/*
 * Redraws the picker row for whichever card set activity.selectedSuit names, then treats the
 * clicked slot, given by position, as the player's first partner pick. The switch rewrites the
 * image, tag and visibility of the slots it covers, so the tag read afterwards from
 * cards[position] is the fresh card id for that slot in the current set, not a leftover from an
 * earlier click. That tag is matched against activity.cardIds: a card in the player's own hand is
 * refused with a message, and any other card gets its selected background and an "S"-prefixed tag.
 * Its id is stored both as firstPartnerCard and as gameState.lastPlayed, where
 * PartnerSelectListener and DealCardsListener later read it.
 */
package app.cards;

import android.view.View;
import android.widget.ImageView;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

/**
 * One instance serves one slot; position is fixed at construction and must be a valid index into
 * cards.
 */
public final class DeckSwitchListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final ImageView[] cards;
    public final int position;

    public DeckSwitchListener(PlayingActivity activity, ImageView[] cards, int position) {
        this.activity = activity;
        this.cards = cards;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int index;
        // Only the four names below redraw the row; any other value leaves the views as they were,
        // and a null value would make the string switch throw a NullPointerException before
        // anything is drawn.
        switch (activity.selectedSuit) {
            // The "circut" set draws card_c_ images but tags them with an S- prefix, so the ids
            // matched below start with S-; as in the other sets image 1 is tagged 14, giving slot
            // 0 the tag S-14.
            case "circut" -> {
                ImageView c0 = cards[0];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_1", "drawable", c0);
                ImageView c1 = cards[1];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_5", "drawable", c1);
                ImageView c2 = cards[2];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_9", "drawable", c2);
                ImageView c3 = cards[3];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_10", "drawable", c3);
                ImageView c4 = cards[4];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_11", "drawable", c4);
                ImageView c5 = cards[5];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_12", "drawable", c5);
                ImageView c6 = cards[6];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_c_13", "drawable", c6);
                cards[0].setTag("S-" + 14);
                cards[1].setTag("S-" + 5);
                cards[2].setTag("S-" + 9);
                cards[3].setTag("S-" + 10);
                cards[4].setTag("S-" + 11);
                cards[5].setTag("S-" + 12);
                cards[6].setTag("S-" + 13);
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
            }
            // The "lal" set shows six cards, images 1, 5, 10, 11, 12 and 13, with no 9; slot 6 is
            // hidden and its tag emptied along with slots 7 to 13.
            case "lal" -> {
                ImageView l0 = cards[0];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_1", "drawable", l0);
                ImageView l1 = cards[1];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_5", "drawable", l1);
                ImageView l2 = cards[2];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_10", "drawable", l2);
                ImageView l3 = cards[3];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_11", "drawable", l3);
                ImageView l4 = cards[4];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_12", "drawable", l4);
                ImageView l5 = cards[5];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_l_13", "drawable", l5);
                cards[0].setTag("L-" + 14);
                cards[1].setTag("L-" + 5);
                cards[2].setTag("L-" + 10);
                cards[3].setTag("L-" + 11);
                cards[4].setTag("L-" + 12);
                cards[5].setTag("L-" + 13);
                cards[6].setTag("");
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
                cards[6].setVisibility(View.GONE);
                cards[7].setVisibility(View.GONE);
                cards[8].setVisibility(View.GONE);
                cards[9].setVisibility(View.GONE);
                cards[10].setVisibility(View.GONE);
                cards[11].setVisibility(View.GONE);
                cards[12].setVisibility(View.GONE);
                cards[13].setVisibility(View.GONE);
            }
            // In the "kali" set slots 1 and 2 are not in ascending image order: slot 1 gets
            // card_k_3 tagged K-3 and slot 2 gets card_k_5 tagged K-5, while slot 0 shows image 1
            // tagged K-14.
            case "kali" -> {
                ImageView c = cards[0];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 1, "drawable", c);
                ImageView c2 = cards[2];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 5, "drawable", c2);
                ImageView c3 = cards[1];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 3, "drawable", c3);
                ImageView c4 = cards[3];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 10, "drawable", c4);
                ImageView c5 = cards[4];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 11, "drawable", c5);
                ImageView c6 = cards[5];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 12, "drawable", c6);
                ImageView c7 = cards[6];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_k_" + 13, "drawable", c7);
                cards[0].setTag("K-" + 14);
                cards[2].setTag("K-" + 5);
                cards[1].setTag("K-" + 3);
                cards[3].setTag("K-" + 10);
                cards[4].setTag("K-" + 11);
                cards[5].setTag("K-" + 12);
                cards[6].setTag("K-" + 13);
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
            }
            // The "fully" set matches the row DealCardsListener draws for two partners: images 1,
            // 5 and 9 to 13 in slots 0 to 6, with image 1 tagged F-14.
            case "fully" -> {
                ImageView f0 = cards[0];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_1", "drawable", f0);
                ImageView f1 = cards[1];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_5", "drawable", f1);
                ImageView f2 = cards[2];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_9", "drawable", f2);
                ImageView f3 = cards[3];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_10", "drawable", f3);
                ImageView f4 = cards[4];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_11", "drawable", f4);
                ImageView f5 = cards[5];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_12", "drawable", f5);
                ImageView f6 = cards[6];
                CardPicker.loadDrawable(activity, activity.getResources(), "card_f_13", "drawable", f6);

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
            }
        }
        // Matching is by substring, so every id in cardIds that the tag contains is handled in
        // cardIds order and the last such match decides what firstPartnerCard ends as; because the
        // tag is rewritten to "S" plus the id inside the loop, later ids are tested against that
        // new tag.
        for (index = 0; index < activity.cardIds.length; index++) {
            if (cards[position].getTag().toString().contains(activity.cardIds[index])) {
                try {
                    // The sound plays once per matching id, and a failure to play it is logged
                    // without stopping the selection.
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A card from the player's own hand, gameState.bestCards, cannot be a partner
                // card: the pending pick is cleared and the slot keeps the image and tag the
                // switch just gave it.
                if (PlayingActivity.isOwnCard(activity.cardIds[index], activity.gameState.bestCards)) {
                    activity.firstPartnerCard = "";
                    activity.showMessage("You can't Select From Your Card !");
                } else {
                    // selectedCardBackgrounds must run parallel to cardIds, since the same index
                    // picks the background. firstPartnerCard gets the plain id, which
                    // PartnerSelectListener turns into the shown partner card, and lastPlayed gets
                    // the same id, which DealCardsListener compares with F-9 while the second
                    // partner is being picked.
                    cards[position].setBackgroundResource(activity.selectedCardBackgrounds[index]);
                    cards[position].setTag("S" + activity.cardIds[index]);
                    activity.firstPartnerCard = activity.cardIds[index];
                    activity.gameState.lastPlayed = activity.firstPartnerCard;
                }
            }
        }
    }

}
