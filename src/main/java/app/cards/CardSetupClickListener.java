/*
 * Handles a click on one card slot during partner-card selection. It first refills the slots with
 * the current suit's pickable cards, then checks the clicked slot's tag against the activity's
 * card codes. It then either rejects the card or records it as the first or second partner card.
 * The slot array, the clicked index and the PlayingActivity are fixed at construction. The
 * selection itself lives in the activity's selected-card and partner-card fields and is steered by
 * its firstPartnerSelected and secondPartnerSelected flags.
 */
package app.cards;

import android.view.View;
import android.widget.ImageView;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

public final class CardSetupClickListener implements View.OnClickListener {
    public final PlayingActivity activity;
    /**
     * Slot views in display order; the refill touches indices 0 through 13, so the array must have
     * at least fourteen entries. Each slot's tag carries the card code it shows, and hidden slots
     * get an empty tag.
     */
    public final ImageView[] slots;
    /**
     * Index into slots of the view this listener belongs to; the tag at this index decides which
     * card is picked.
     */
    public final int slotIndex;

    public CardSetupClickListener(PlayingActivity activity, ImageView[] slots, int slotIndex) {
        this.activity = activity;
        this.slots = slots;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onClick(View v) {
        // The suit decides which cards are offered and where. circut and fully fill seven slots
        // with 14, 5, 9 and 10 to 13. lal fills six without a 9. kali fills eight, with its 3 in
        // slot 1 and its 5 in slot 2. Every slot past the last card is given an empty tag and
        // hidden, and an unknown suit leaves all slots as they were.
        switch (activity.selectedSuit) {
            case "circut":
                PlayingActivity.bindCard(activity, "S-14", slots[0]);
                PlayingActivity.bindCard(activity, "S-5", slots[1]);
                // The 9 is offered only when containsCard does not find it among
                // gameState.bestCards and it is not already the first partner's card; otherwise
                // slot 2 is cleared and hidden.
                if (!PlayingActivity.containsCard("S-9", activity.gameState.bestCards)) {
                    if (activity.firstPartnerSelected && activity.firstPartnerCard.equals("S-9")) {
                        slots[2].setTag("");
                        slots[2].setVisibility(View.GONE);
                    } else {
                        DrawableLoader.setImageByName(activity, activity.getResources(), "card_c_9", "drawable", slots[2]);
                        slots[2].setTag("S-9");
                        slots[2].setVisibility(View.VISIBLE);
                    }
                } else {
                    slots[2].setTag("");
                    slots[2].setVisibility(View.GONE);
                }
                PlayingActivity.bindCard(activity, "S-10", slots[3]);
                PlayingActivity.bindCard(activity, "S-11", slots[4]);
                PlayingActivity.bindCard(activity, "S-12", slots[5]);
                PlayingActivity.bindCard(activity, "S-13", slots[6]);
                slots[7].setTag("");
                slots[8].setTag("");
                slots[9].setTag("");
                slots[10].setTag("");
                slots[11].setTag("");
                slots[12].setTag("");
                slots[13].setTag("");
                slots[7].setVisibility(View.GONE);
                slots[8].setVisibility(View.GONE);
                slots[9].setVisibility(View.GONE);
                slots[10].setVisibility(View.GONE);
                slots[11].setVisibility(View.GONE);
                slots[12].setVisibility(View.GONE);
                slots[13].setVisibility(View.GONE);
                break;
            case "lal":
                PlayingActivity.bindCard(activity, "L-14", slots[0]);
                PlayingActivity.bindCard(activity, "L-5", slots[1]);
                PlayingActivity.bindCard(activity, "L-10", slots[2]);
                PlayingActivity.bindCard(activity, "L-11", slots[3]);
                PlayingActivity.bindCard(activity, "L-12", slots[4]);
                PlayingActivity.bindCard(activity, "L-13", slots[5]);
                slots[6].setTag("");
                slots[7].setTag("");
                slots[8].setTag("");
                slots[9].setTag("");
                slots[10].setTag("");
                slots[11].setTag("");
                slots[12].setTag("");
                slots[13].setTag("");
                slots[6].setVisibility(View.GONE);
                slots[7].setVisibility(View.GONE);
                slots[8].setVisibility(View.GONE);
                slots[9].setVisibility(View.GONE);
                slots[10].setVisibility(View.GONE);
                slots[11].setVisibility(View.GONE);
                slots[12].setVisibility(View.GONE);
                slots[13].setVisibility(View.GONE);
                break;
            case "kali":
                PlayingActivity.bindCard(activity, "K-14", slots[0]);
                PlayingActivity.bindCard(activity, "K-5", slots[2]);
                PlayingActivity.bindCard(activity, "K-3", slots[1]);
                // Same rule as for the other suits' 9 in a different order: K-9 is shown first,
                // then hidden again if it is the first partner's card, so the end state matches
                // the circut and fully cases.
                if (!PlayingActivity.containsCard("K-9", activity.gameState.bestCards)) {
                    DrawableLoader.setImageByName(activity, activity.getResources(), "card_k_9", "drawable", slots[3]);
                    slots[3].setTag("K-9");
                    slots[3].setVisibility(View.VISIBLE);
                    if (activity.firstPartnerSelected && activity.firstPartnerCard.equals("K-9")) {
                        slots[3].setVisibility(View.GONE);
                        slots[3].setTag("");
                    }
                } else {
                    slots[3].setVisibility(View.GONE);
                    slots[3].setTag("");
                }
                PlayingActivity.bindCard(activity, "K-10", slots[4]);
                PlayingActivity.bindCard(activity, "K-11", slots[5]);
                PlayingActivity.bindCard(activity, "K-12", slots[6]);
                PlayingActivity.bindCard(activity, "K-13", slots[7]);
                slots[8].setTag("");
                slots[9].setTag("");
                slots[10].setTag("");
                slots[11].setTag("");
                slots[12].setTag("");
                slots[13].setTag("");
                slots[8].setVisibility(View.GONE);
                slots[9].setVisibility(View.GONE);
                slots[10].setVisibility(View.GONE);
                slots[11].setVisibility(View.GONE);
                slots[12].setVisibility(View.GONE);
                slots[13].setVisibility(View.GONE);
                break;
            case "fully":
                PlayingActivity.bindCard(activity, "F-14", slots[0]);
                PlayingActivity.bindCard(activity, "F-5", slots[1]);
                if (!PlayingActivity.containsCard("F-9", activity.gameState.bestCards)) {
                    if (activity.firstPartnerSelected && activity.firstPartnerCard.equals("F-9")) {
                        slots[2].setTag("");
                        slots[2].setVisibility(View.GONE);
                    } else {
                        DrawableLoader.setImageByName(activity, activity.getResources(), "card_f_9", "drawable", slots[2]);
                        slots[2].setTag("F-9");
                        slots[2].setVisibility(View.VISIBLE);
                    }
                } else {
                    slots[2].setTag("");
                    slots[2].setVisibility(View.GONE);
                }
                PlayingActivity.bindCard(activity, "F-10", slots[3]);
                PlayingActivity.bindCard(activity, "F-11", slots[4]);
                PlayingActivity.bindCard(activity, "F-12", slots[5]);
                PlayingActivity.bindCard(activity, "F-13", slots[6]);
                slots[7].setTag("");
                slots[8].setTag("");
                slots[9].setTag("");
                slots[10].setTag("");
                slots[11].setTag("");
                slots[12].setTag("");
                slots[13].setTag("");
                slots[7].setVisibility(View.GONE);
                slots[8].setVisibility(View.GONE);
                slots[9].setVisibility(View.GONE);
                slots[10].setVisibility(View.GONE);
                slots[11].setVisibility(View.GONE);
                slots[12].setVisibility(View.GONE);
                slots[13].setVisibility(View.GONE);
                break;
        }

        // Each card code is tested against the clicked slot's tag with contains, so this is a
        // substring match: every code found inside the tag runs the body, not only an exact one.
        // selectedCardBackgrounds is read at the same index, so it must run parallel to cardCodes.
        for (int i = 0; i < activity.cardCodes.length; i++) {
            if (slots[slotIndex].getTag().toString().contains(activity.cardCodes[i])) {
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A card that isCardOwned finds in gameState.bestCards can't be a partner card.
                // With neither partner flag set, both pending selections are wiped; once the first
                // partner flag is set, only the second is wiped and the first pick is kept.
                if (PlayingActivity.isCardOwned(activity.cardCodes[i], activity.gameState.bestCards)) {
                    if (!activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                        activity.firstSelectedCard = "";
                        activity.secondSelectedCard = "";
                    } else if (activity.firstPartnerSelected) {
                        activity.secondSelectedCard = "";
                    }
                    activity.showMessage("You can't Select From Your Card !");
                } else {
                    // An allowed card is highlighted and its tag is prefixed with S. The pick goes
                    // to the first partner fields until firstPartnerSelected is set, and to the
                    // second partner fields after that.
                    slots[slotIndex].setBackgroundResource(activity.selectedCardBackgrounds[i]);
                    slots[slotIndex].setTag("S" + activity.cardCodes[i]);
                    if (!activity.firstPartnerSelected) {
                        activity.firstSelectedCard = activity.cardCodes[i];
                        activity.firstPartnerCard = activity.cardCodes[i];
                    } else {
                        activity.secondSelectedCard = activity.cardCodes[i];
                        activity.secondPartnerCard = activity.cardCodes[i];
                    }
                }
            }
        }
    }
}
