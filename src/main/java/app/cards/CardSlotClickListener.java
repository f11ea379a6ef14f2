/*
 * Handles a click on a card slot when choosing a single partner card. It redraws every slot with
 * the current suit's cards in order, then reads the clicked slot's tag. It then either rejects a
 * card the player holds or records it as firstSelectedCard and firstPartnerCard. In guided
 * selection only slot 4 of the circut suit reacts, and a successful pick there also places and
 * animates cardView and hides overlayFrame.
 */
package app.cards;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;
import com.utils.MusicManager;

import helpers.LogHelper;

public final class CardSlotClickListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final int slotIndex;
    public final ImageView[] slots;
    public final ImageView cardView;
    public final FrameLayout overlayFrame;

    public CardSlotClickListener(PlayingActivity activity, int slotIndex, ImageView[] slots, ImageView cardView, FrameLayout overlayFrame) {
        this.activity = activity;
        this.slotIndex = slotIndex;
        this.slots = slots;
        this.cardView = cardView;
        this.overlayFrame = overlayFrame;
    }

    @Override
    public void onClick(View v) {
        // The condition reduces to isGuidedSelection && (suit is not circut || slotIndex != 4), so
        // in guided mode every click is ignored except one on slot 4 while the suit is circut.
        if (activity.isGuidedSelection && !activity.selectedSuit.equals("circut") || activity.isGuidedSelection && activity.selectedSuit.equals("circut") && slotIndex != 4) {
            return;
        }
        for (int i = 0; i < slots.length; i++) {
            switch (activity.selectedSuit) {
                case "circut":
                    // Slot i shows drawable card_x_(i+1) and is tagged with that number, except
                    // slot 0, whose tag uses 14. For circut, slot 0 gets card_c_1 tagged S-14 and
                    // slot 4 gets card_c_5 tagged S-5. Every slot in the array is filled; no card
                    // is filtered out here.
                    DrawableLoader.setImageByName(activity, activity.getResources(), "card_c_" + (i + 1), "drawable", slots[i]);
                    if (i + 1 == 1) {
                        slots[i].setTag("S-14");
                    } else {
                        slots[i].setTag("S-" + (i + 1));
                    }
                    break;
                case "lal":
                    DrawableLoader.setImageByName(activity, activity.getResources(), "card_l_" + (i + 1), "drawable", slots[i]);
                    if (i + 1 == 1) {
                        slots[i].setTag("L-14");
                    } else {
                        slots[i].setTag("L-" + (i + 1));
                    }
                    break;
                case "kali":
                    DrawableLoader.setImageByName(activity, activity.getResources(), "card_k_" + (i + 1), "drawable", slots[i]);
                    if (i + 1 == 1) {
                        slots[i].setTag("K-14");
                    } else {
                        slots[i].setTag("K-" + (i + 1));
                    }
                    break;
                case "fully":
                    DrawableLoader.setImageByName(activity, activity.getResources(), "card_f_" + (i + 1), "drawable", slots[i]);
                    if (i + 1 == 1) {
                        slots[i].setTag("F-14");
                    } else {
                        slots[i].setTag("F-" + (i + 1));
                    }
                    break;
            }
        }

        // As in the setup listener, the tag is matched to card codes by substring; a code found in
        // gameState.bestCards is refused, and only firstSelectedCard is cleared.
        for (int j = 0; j < activity.cardCodes.length; j++) {
            if (slots[slotIndex].getTag().toString().contains(activity.cardCodes[j])) {
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PlayingActivity.isCardInList(activity.cardCodes[j], activity.gameState.bestCards)) {
                    activity.firstSelectedCard = "";
                    activity.showMessage("You can't Select From Your Card !");
                } else {
                    slots[slotIndex].setBackgroundResource(activity.selectedCardBackgrounds[j]);
                    slots[slotIndex].setTag("S" + activity.cardCodes[j]);
                    activity.firstSelectedCard = activity.cardCodes[j];
                    activity.firstPartnerCard = activity.cardCodes[j];
                    StringBuilder builder = new StringBuilder("String          ");
                    LogHelper.printAppended(activity.cardCodes[j], builder);
                    // The guided pick moves cardView into place. The height keeps an 80:50 ratio
                    // to the scaled width and the top margin is 460/80 of that height, all in
                    // integer arithmetic. Example: a width of 100 gives a height of 160 and a top
                    // margin of 920.
                    if (activity.isGuidedSelection) {
                        if (cardView.getAnimation() != null) {
                            cardView.clearAnimation();
                        }
                        cardView.bringToFront();
                        int width = activity.getScaledSize(50);
                        int heightCalculated = (width * 80) / 50;
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, heightCalculated, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        layoutParams1.topMargin = (heightCalculated * 460) / 80;
                        layoutParams1.leftMargin = -activity.getScaledSize(130);
                        cardView.setLayoutParams(layoutParams1);
                        cardView.setRotation(-90f);
                        cardView.setVisibility(View.VISIBLE);
                        cardView.startAnimation(activity.createCardAnimation());
                        Logger.Print("www tttttttttttttttttttttttttttttttttttttt");
                        overlayFrame.setVisibility(View.GONE);
                        // Slot 4 stops taking clicks after the guided pick.
                        slots[4].setClickable(false);
                    }
                }
            }
        }
        Logger.Print("" + slotIndex);
    }
}
