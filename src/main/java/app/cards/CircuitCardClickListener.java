/*
 * Rebuilds the card row with Circuit cards, whose tags start with "S-", each time its button is
 * tapped, picking the layout from activity.gameMode. It then plays a click sound and sets the
 * backgrounds of all four suit buttons. Every branch writes selectedSuit as "circut" and empties
 * selectedCardTag, so a card picked under another suit does not carry over. Unlike the Kali and
 * Lal listeners, it still runs during the tutorial, where mode 1 also moves a pointer, resizes the
 * hint frame and locks the third button.
 */
package app.cards;

import android.view.Gravity;
import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.MusicManager;

/**
 * Click listener that fills the card row with the Circuit (S-) cards for the
 * current game mode and updates the backgrounds of the suit buttons.
 *
 *   • variant 1 — shows all cards. In the tutorial it also dims the other
 *                 cards, points at the 5 and shows the hint
 *                 "Let's select 5 of diamond".
 *   • variant 2 — shows a fixed set of 7 cards.
 *   • default   — shows the cards through PlayingActivity.bindCard; S-9 only
 *                 while it is not in the table's card list.
 */
public final class CircuitCardClickListener implements android.view.View.OnClickListener {
    public final PlayingActivity activity;
    public final android.widget.ImageView[] cardViews;
    /**
     * The pointer image that the tutorial places over the 5 and animates.
     */
    public final android.widget.ImageView cardHighlight;
    /**
     * The frame holding the hint text. The tutorial gives it a new size, position and padding.
     */
    public final android.widget.FrameLayout cardLayout;
    public final android.widget.TextView messageText;
    /**
     * The third suit button. The tutorial disables it, and every tap resets its background.
     */
    public final android.widget.Button actionButton;
    public final android.widget.Button buttonOne;
    public final android.widget.Button buttonTwo;
    public final android.widget.Button buttonFour;

    public CircuitCardClickListener(
            PlayingActivity activity,
            android.widget.ImageView[] cardViews,
            android.widget.ImageView cardHighlight,
            android.widget.FrameLayout cardLayout,
            android.widget.TextView messageText,
            android.widget.Button actionButton,
            android.widget.Button buttonOne,
            android.widget.Button buttonTwo,
            android.widget.Button buttonFour) {
        this.activity = activity;
        this.cardViews = cardViews;
        this.cardHighlight = cardHighlight;
        this.cardLayout = cardLayout;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonFour = buttonFour;
    }

    @Override
    public void onClick(android.view.View view) {
        PlayingActivity activity = this.activity;
        int variant = activity.gameMode;
        android.widget.ImageView[] cardViews = this.cardViews;
        android.view.View actionButton = this.actionButton;

        if (variant == 1) {
            // The loop covers slots 0 to length-2. With the 14 views the code expects (slot 13 is
            // hidden below), that is slots 0 to 12, showing images card_c_1 to card_c_13.
            for (int i = 0; i < cardViews.length - 1; i++) {
                // In the tutorial every card except the one in slot 4 (S-5) is dimmed
                if (activity.isTutorial && i != 4) {
                    // This listener only ever lowers alpha and never raises it back, so views
                    // dimmed here stay dimmed after later taps.
                    cardViews[i].setAlpha(0.7f);
                }
                CardPicker.setCardImage(activity, activity.getResources(), "card_c_" + (i + 1),
                        "drawable", cardViews[i]);
                // The ace takes the high tag. Slot 0, showing card_c_1, is tagged S-14, while for
                // example slot 4 gets card_c_5 and S-5.
                if ((i + 1) == 1) {
                    cardViews[i].setTag("S-14");
                } else {
                    cardViews[i].setTag("S-" + (i + 1));
                }
                activity.selectedSuit = "circut";
                activity.selectedCardTag = "";
            }
            cardViews[13].setVisibility(View.GONE);

            if (activity.isTutorial) {
                android.widget.ImageView highlight = this.cardHighlight;
                // Any running pointer animation is cleared before the view is moved and restarted.
                if (highlight.getAnimation() != null) {
                    highlight.clearAnimation();
                }

                highlight.bringToFront();
                // Worked example: if scaleHeight(140) returns 140, the margin is 490, and 440
                // after subtracting 50 below. That 50 is in raw pixels, not scaled.
                int leftMargin = (int) ((double) activity.scaleHeight(140) * 3.5);
                android.widget.FrameLayout.LayoutParams highlightLP =
                        new android.widget.FrameLayout.LayoutParams(
                                activity.scaleHeight(50),
                                activity.scaleHeight(80),
                                Gravity.TOP | Gravity.START);

                highlightLP.topMargin = activity.scaleHeight(380);
                highlightLP.leftMargin = leftMargin - 50;
                highlight.setLayoutParams(highlightLP);
                highlight.setRotation(-90f);
                highlight.setVisibility(View.VISIBLE);
                highlight.startAnimation(activity.pointerAnimation());

                android.widget.FrameLayout.LayoutParams layoutLP =
                        new android.widget.FrameLayout.LayoutParams(
                                activity.scaleWidth(350),
                                activity.scaleHeight(110),
                                Gravity.TOP | Gravity.START);
                layoutLP.topMargin = activity.scaleHeight(360);
                layoutLP.leftMargin = activity.scaleHeight(60);
                android.widget.FrameLayout layout = this.cardLayout;
                layout.setLayoutParams(layoutLP);
                layout.setPadding(
                        activity.scaleWidth(10),
                        activity.scaleHeight(30),
                        activity.scaleWidth(10),
                        0);

                messageText.setText("Let's select 5 of diamond");
                // The third suit button stays disabled after this tap, because nothing in this
                // listener enables it again.
                actionButton.setEnabled(false);
            }
        } else if (variant == 2) {
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_1", "drawable", cardViews[0]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_5", "drawable", cardViews[1]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_9", "drawable", cardViews[2]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_10", "drawable", cardViews[3]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_11", "drawable", cardViews[4]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_12", "drawable", cardViews[5]);
            CardPicker.setCardImage(activity, activity.getResources(), "card_c_13", "drawable", cardViews[6]);

            cardViews[0].setTag("S-14");
            cardViews[1].setTag("S-5");
            cardViews[2].setTag("S-9");
            cardViews[3].setTag("S-10");
            cardViews[4].setTag("S-11");
            cardViews[5].setTag("S-12");
            cardViews[6].setTag("S-13");
            for (int i = 7; i < 12; i++) {
                cardViews[i].setTag("");
            }
            // Only slots 0 to 6 are made visible and slots 7 to 13 are hidden, so the row shows
            // exactly these seven cards.
            for (int i = 0; i < 7; i++) {
                cardViews[i].setVisibility(View.VISIBLE);
            }
            for (int i = 7; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "circut";
            activity.selectedCardTag = "";
        } else {
            String logMessage = "Circuit selected::::: ";
            com.utils.Logger.Print(logMessage);

            // Each card tag is passed with its slot view to PlayingActivity.bindCard. Only S-9 is
            // decided here in this listener.
            PlayingActivity.bindCard(activity, "S-14", cardViews[0]);
            PlayingActivity.bindCard(activity, "S-5", cardViews[1]);

            // S-9 is only shown while it is not in the table's card list
            if (!PlayingActivity.containsCard("S-9", activity.gameState.playedCards)) {
                // S-9 is also hidden when it is not yet in playedCards but was just thrown
                // (isCardThrown is set and lastPlayed is S-9). lastPlayed is read only when
                // isCardThrown is true.
                if (activity.isCardThrown && activity.gameState.lastPlayed.equals("S-9")) {
                    cardViews[2].setTag("");
                    cardViews[2].setVisibility(View.GONE);
                } else {
                    // Image, tag and visibility are all restored, so a slot hidden on an earlier
                    // tap comes back.
                    CardPicker.setCardImage(activity, activity.getResources(), "card_c_9", "drawable", cardViews[2]);
                    cardViews[2].setTag("S-9");
                    cardViews[2].setVisibility(View.VISIBLE);
                }
            } else {
                cardViews[2].setTag("");
                cardViews[2].setVisibility(View.GONE);
            }

            PlayingActivity.bindCard(activity, "S-10", cardViews[3]);
            PlayingActivity.bindCard(activity, "S-11", cardViews[4]);
            PlayingActivity.bindCard(activity, "S-12", cardViews[5]);
            PlayingActivity.bindCard(activity, "S-13", cardViews[6]);

            // Slots 7 to 13 hold no Circuit card in this mode, so their tags are emptied and their
            // views hidden.
            for (int i = 7; i < 14; i++) {
                cardViews[i].setTag("");
            }
            for (int i = 7; i < 14; i++) {
                cardViews[i].setVisibility(View.GONE);
            }
            activity.selectedSuit = "circut";
            activity.selectedCardTag = "";
            // Only this branch also clears pendingCardTag.
            activity.pendingCardTag = "";
        }

        // The click sound is guarded, so if it fails the button backgrounds below are still
        // updated.
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every tap resets all four suit buttons. The third button gets a resource that neither
        // the Kali nor the Lal listener gives it.
        buttonOne.setBackgroundResource(2131231695);
        buttonTwo.setBackgroundResource(2131231691);
        actionButton.setBackgroundResource(2131231076);
        buttonFour.setBackgroundResource(2131231522);
    }
}
