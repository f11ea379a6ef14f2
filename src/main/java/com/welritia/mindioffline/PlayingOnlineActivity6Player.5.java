package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Table screen for a six-seat game. It handles the local hand, turn highlighting and timers, seat
 * avatars and the guided tutorial hints.
 */
@SuppressWarnings("ALL")
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    /* ── Root scaffold views ── */
    public FrameLayout rootLayout;
    public FrameLayout overlayLayout;
    public ImageView cornerIcon;

    /* ── Labels & text views ── */
    public TextView bottomLabelA;
    public TextView bottomLabelB;
    public TextView bottomLabelC;
    public TextView bottomLabelD;
    public TextView bottomLabelE;
    public TextView bottomPlayerName;
    public TextView centerIconC;
    public TextView highTotalTextTwo;
    public TextView onlineFriendsView;
    public TextView notificationCountView;
    public TextView balanceText;
    public TextView highTotalTextOne;
    public TextView highTotalTextThree;
    public TextView messageText;
    public TextView quitLabel;
    public TextView continueLabel;
    public TextView onlineHelpLabel;
    public TextView offlineHelpLabel;
    public TextView teamNameFive;
    public TextView bigCenterText;
    public TextView labelLeft;
    public TextView labelRight;
    public TextView messageTitle;
    public TextView bottomChatText;
    public TextView infoLabelOne;
    public TextView infoLabelFour;
    public TextView infoLabelFive;
    public TextView infoLabelSix;
    public TextView infoLabelSeven;
    public TextView betAmountText;
    public TextView smallNoteText;
    public TextView bottomLabel;
    public TextView hintMessage;
    public TextView footerText;
    public TextView statusText;
    public TextView headerText;
    public Button actionButton;
    public Button buttonS;
    public Button menuButton;

    /* ── Timers / progress ── */
    public CircularProgress bottomProgress;
    public CircularProgress leftProgress;
    public CircularProgress progressH;
    public CircularProgress leftTimer;
    public CircularProgress bottomRightProgress;
    public CircularProgress extraTimerProgress;

    /* ── Turn glows and frames ── */
    public ImageView leftAvatar;
    public ImageView overlayM;
    public ImageView overlayN;
    public ImageView overlayP;
    public ImageView overlayQ;
    public ImageView cardImageQ;
    public ImageView cardImageR;
    public ImageView topTurnCard;
    public ImageView bottomGiftIcon;
    public ImageView cardImageU;
    public ImageView overlayV;
    public ImageView bottomAvatarFrame;

    /* ── Played card slots ── */
    public ImageView cardSlotThree;
    public ImageView cardIcon;
    public ImageView cardSlotFive;
    public ImageView cardSlotFour;
    public ImageView cardSlotSix;
    public ImageView cardImageS;

    /* ── Avatars and dealer icons ── */
    public CircularImageView bottomAvatar2;
    public CircularImageView topAvatar;
    public CircularImageView leftAvatar2;
    public CircularImageView rightAvatar;
    public CircularImageView leftAvatar22;
    public CircularImageView rightAvatar2;
    public ImageView bottomDealerIcon;
    public ImageView topDealerIcon;
    public ImageView exitIcon;
    public ImageView rightDealerIcon;
    public ImageView leftDealerIcon2;
    public ImageView bottomBadge;

    public ImageView iconView;
    public ImageView badgeView;
    public ImageView markerView;
    public ImageView cardPreview;

    /* ── Bottom panel ── */
    public FrameLayout bottomPanel;
    public FrameLayout frameB;
    public FrameLayout frameD;
    public FrameLayout frameE;
    public FrameLayout frameF;
    public LinearLayout bottomInfoLayout;

    /* ── Tutorial hint ── */
    public FrameLayout hintPanel;

    public Animation blinkAnimation;
    public float cardHeight;
    public FrameLayout.LayoutParams normalLayoutParams;
    public FrameLayout.LayoutParams highlightLayoutParams;
    public Timer countdownTimer;
    public ObjectAnimator pulseAnimator;
    public int screenHeight;
    public AppFonts appFonts;

    /**
     * One view per card in a 13-card hand. cardXPositions holds the matching x position of each
     * view, used to place tutorial hints.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public final TextView[] cardTextsA;
    public final TextView[] cardTextsB;
    public final TextView[] cardTextsC;
    public final TextView[] cardTextsD;

    /* ── Turn timer state ── */
    public float dragScale;
    public int secondsRemaining;
    public int tickCount;
    public float progressIncrement;
    public float dragDistance;

    /**
     * Card code strings for the local hand, kept in the same order as cardViews once sorted.
     */
    public ArrayList cardList;
    public boolean cardsFaceUp;

    /* ── Game flow / seats ── */
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;

    public boolean hintPanelAllowed;
    public HashMap seatUserMap;
    /**
     * Color filter used to dim the cards that the current tutorial step does not ask for.
     */
    public final int highlightColor;
    public int tutorialStep;
    public int nextHintStep;
    public final AppData appData;

    /* ── Card image arrays ── */
    public final String[] cardNames;
    public final int[] cardImageIds;
    public final String[] myCardKeys;

    public final void bringOverlaysToFront() {
        overlayLayout.bringToFront();
        rootLayout.invalidate();
        // The corner icon is only raised when the overlay is gone. Otherwise the overlay stays
        // topmost.
        if (overlayLayout.getVisibility() == View.GONE) {
            cornerIcon.bringToFront();
        }
    }

    public final void applyTextStyles() {
        // Unit 0 is pixels, so appData.getSize must already return screen-scaled pixel sizes.
        bottomLabelA.setTextSize(0, appData.getSize(22.0f));
        bottomLabelB.setTextSize(0, appData.getSize(22.0f));
        bottomLabelD.setTextSize(0, appData.getSize(22.0f));
        bottomLabelC.setTextSize(0, appData.getSize(22.0f));
        bottomLabelE.setTextSize(0, appData.getSize(22.0f));
        bottomPlayerName.setTextSize(0, appData.getSize(22.0f));
        centerIconC.setTextSize(0, appData.getSize(25.0f));
        highTotalTextTwo.setTextSize(0, appData.getSize(25.0f));
        onlineFriendsView.setTextSize(0, appData.getSize(20.0f));
        notificationCountView.setTextSize(0, appData.getSize(20.0f));
        balanceText.setTextSize(0, appData.getSize(22.0f));
        highTotalTextOne.setTextSize(0, appData.getSize(25.0f));
        highTotalTextThree.setTextSize(0, appData.getSize(25.0f));
        // The loop is bounded by cardTextsA, so cardTextsB, C and D must be at least as long.
        for (int i = 0; i < cardTextsA.length; i++) {
            cardTextsA[i].setTextSize(0, appData.getSize(25.0f));
            cardTextsB[i].setTextSize(0, appData.getSize(25.0f));
            cardTextsC[i].setTextSize(0, appData.getSize(25.0f));
            cardTextsD[i].setTextSize(0, appData.getSize(25.0f));
            cardTextsA[i].setTypeface(appFonts.PSRegular);
            cardTextsB[i].setTypeface(appFonts.PSRegular);
            cardTextsC[i].setTypeface(appFonts.PSRegular);
            cardTextsD[i].setTypeface(appFonts.PSRegular);
        }
        highTotalTextOne.setTypeface(appFonts.PSRegular);
        highTotalTextThree.setTypeface(appFonts.PSRegular);

        messageText.setTextSize(0, appData.getSize(30.0f));

        quitLabel.setTextSize(0, appData.getSize(25.0f));
        continueLabel.setTextSize(0, appData.getSize(25.0f));
        onlineHelpLabel.setTextSize(0, appData.getSize(25.0f));
        offlineHelpLabel.setTextSize(0, appData.getSize(25.0f));
        teamNameFive.setTextSize(0, appData.getSize(25.0f));

        bigCenterText.setTextSize(0, appData.getSize(55.0f));

        labelLeft.setTextSize(0, appData.getSize(25.0f));
        labelRight.setTextSize(0, appData.getSize(25.0f));
        bottomDealerIcon.setBackgroundResource(R.drawable.dealer_img);
        topDealerIcon.setBackgroundResource(R.drawable.teamdealer);
        exitIcon.setBackgroundResource(R.drawable.teamdealer);
        leftDealerIcon2.setBackgroundResource(R.drawable.dealer_img);
        rightDealerIcon.setBackgroundResource(R.drawable.teamdealer);
        bottomBadge.setBackgroundResource(R.drawable.dealer_img);

        messageTitle.setTextSize(0, appData.getSize(45.0f));
        bottomChatText.setTextSize(0, appData.getSize(22.0f));
        infoLabelFour.setTextSize(0, appData.getSize(22.0f));
        infoLabelSeven.setTextSize(0, appData.getSize(22.0f));
        infoLabelFive.setTextSize(0, appData.getSize(22.0f));
        infoLabelOne.setTextSize(0, appData.getSize(22.0f));
        infoLabelSix.setTextSize(0, appData.getSize(22.0f));
        betAmountText.setTextSize(0, appData.getSize(22.0f));
        smallNoteText.setTextSize(0, appData.getSize(18.0f));
        bottomLabel.setTextSize(0, appData.getSize(22.0f));
        hintMessage.setTextSize(0, appData.getSize(30.0f));
        actionButton.setTextSize(0, appData.getSize(30.0f));

        footerText.setTextSize(0, appData.getSize(25.0f));
        buttonS.setTextSize(0, appData.getSize(35.0f));

        /* ── Common typeface (same for all labels) ── */
        bottomLabelA.setTypeface(appFonts.PSRegular);
        bottomLabelB.setTypeface(appFonts.PSRegular);
        bottomLabelC.setTypeface(appFonts.PSRegular);
        bottomLabelD.setTypeface(appFonts.PSRegular);
        bottomLabelE.setTypeface(appFonts.PSRegular);
        bottomPlayerName.setTypeface(appFonts.PSRegular);
        centerIconC.setTypeface(appFonts.PSRegular);
        highTotalTextTwo.setTypeface(appFonts.PSRegular);
        onlineFriendsView.setTypeface(appFonts.PSRegular);
        notificationCountView.setTypeface(appFonts.PSRegular);
        bottomLabel.setTypeface(appFonts.PSRegular);
        bigCenterText.setTypeface(appFonts.PSRegular);
        labelLeft.setTypeface(appFonts.PSRegular);
        labelRight.setTypeface(appFonts.PSRegular);
        messageText.setTypeface(appFonts.PSRegular);
        quitLabel.setTypeface(appFonts.PSRegular);
        continueLabel.setTypeface(appFonts.PSRegular);
        onlineHelpLabel.setTypeface(appFonts.PSRegular);
        offlineHelpLabel.setTypeface(appFonts.PSRegular);
        teamNameFive.setTypeface(appFonts.PSRegular);
        messageTitle.setTypeface(appFonts.PSRegular);
        bottomChatText.setTypeface(appFonts.PSRegular);
        infoLabelFour.setTypeface(appFonts.PSRegular);
        infoLabelSeven.setTypeface(appFonts.PSRegular);
        infoLabelFive.setTypeface(appFonts.PSRegular);
        infoLabelOne.setTypeface(appFonts.PSRegular);
        infoLabelSix.setTypeface(appFonts.PSRegular);
        betAmountText.setTypeface(appFonts.PSRegular);
        smallNoteText.setTypeface(appFonts.PSRegular);
        balanceText.setTypeface(appFonts.PSRegular);
        hintMessage.setTypeface(appFonts.PSRegular);
        actionButton.setTypeface(appFonts.PSRegular);
        footerText.setTypeface(appFonts.PSRegular);
        buttonS.setTypeface(appFonts.PSRegular);
        statusText.setTypeface(appFonts.PSRegular);
    }

    public final void hideTopSlotCards() {
        // Animations are cleared first so no running animation keeps drawing a slot after it is
        // hidden. INVISIBLE keeps the slots' space so the table layout does not shift.
        if (cardImageS.getAnimation() != null) cardImageS.clearAnimation();
        if (cardIcon.getAnimation() != null) cardIcon.clearAnimation();
        if (cardSlotFour.getAnimation() != null) cardSlotFour.clearAnimation();
        if (cardSlotThree.getAnimation() != null) cardSlotThree.clearAnimation();
        if (cardSlotFive.getAnimation() != null) cardSlotFive.clearAnimation();
        if (cardSlotSix.getAnimation() != null) cardSlotSix.clearAnimation();
        cardImageS.setVisibility(View.INVISIBLE);
        cardIcon.setVisibility(View.INVISIBLE);
        cardSlotFour.setVisibility(View.INVISIBLE);
        cardSlotThree.setVisibility(View.INVISIBLE);
        cardSlotFive.setVisibility(View.INVISIBLE);
        cardSlotSix.setVisibility(View.INVISIBLE);
    }

    public final void loadAvatar(CircularImageView imageView, String url) {
        // A null view or url does nothing. The old image and background are cleared first so a
        // reused view does not show the previous avatar while the new one loads.
        if (imageView != null && url != null) {
            imageView.setBackgroundResource(0);
            imageView.setBackground(null);
            imageView.setImageResource(0);
            com.bumptech.glide.Glide.with(this).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(2131232111).error(2131232282).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(38))).listener(new ImageLoadListener2(imageView, 0)).into(imageView);
        }
    }

    public final void onEmptyStepOne() {}

    /**
     * Same setup as startTimedCountdown, but the ring always advances by 1.0 per tick, as if the
     * whole turn were left.
     */
    public final void startCountdown(int timeTurn) {
        try {
            Timer timer2 = this.countdownTimer;
            if (timer2 != null) {
                timer2.cancel();
                this.countdownTimer = null;
                runOnUiThread(new PieStyleRunnable(this, 3));
            }
            float total = this.dragScale;
            this.dragDistance = 1.0f / (total / 100f);
            this.secondsRemaining = (int) (total / 1000f);
            this.tickCount = 0;
            this.progressIncrement = 1.0f;
            this.countdownTimer = new Timer();
            // Fixed-rate scheduling with no delay, so the first tick runs immediately and later
            // ticks try to keep a strict 100 ms spacing even if one runs late.
            this.countdownTimer.scheduleAtFixedRate(new PlayerTimerTask2(this, timeTurn, 0), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onEmptyStepTwo() {}

    /**
     * Restarts the turn timer for playerIndex. The ring advances by durationMs / dragScale per
     * tick, so a turn that is already partly used up can still fill the ring proportionally.
     */
    public final void startTimedCountdown(int playerIndex, int durationMs) {
        try {
            Timer t = this.countdownTimer;
            // Only one countdown may run at a time. The old timer is cancelled and dropped before
            // a new one is made, and the ring reset is posted to the UI thread because Timer
            // threads must not touch views.
            if (t != null) {
                t.cancel();
                this.countdownTimer = null;
                runOnUiThread(new PieStyleRunnable(this, 4));
            }

            // dragScale is the full turn length in milliseconds. For example, 10000 gives
            // dragDistance 0.01 (100 / total) and secondsRemaining 10. A zero total makes
            // dragDistance infinite, because float division by zero does not throw.
            float total = this.dragScale;
            this.dragDistance = 1.0f / (total / 100f);
            this.secondsRemaining = (int) (total / 1000f);
            this.tickCount = 0;

            /* ---- choose increment ---- */
            if (total != durationMs) {
                // The 0.5 and the halving cancel out, so this is durationMs / total. For example,
                // total 10000 and durationMs 6000 give 0.6. Only an exact float match with
                // durationMs takes the 1.0 branch.
                this.progressIncrement = (float) (durationMs * 0.5 / (total / 2.0f));
            } else {
                this.progressIncrement = 1f;
            }

            /* ---- launch timer ---- */
            this.countdownTimer = new Timer();
            // The task fires at once and then every 100 ms. The last argument is 1 here and 0 in
            // startCountdown, which keeps the two start paths apart inside PlayerTimerTask2.
            this.countdownTimer.scheduleAtFixedRate(new PlayerTimerTask2(this, playerIndex, 1), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void RoteteAnimation(View view) {
        // Full 0-360 degree turn every 2 s at constant speed, repeated forever until pulseAnimator
        // is cancelled. A second call replaces the stored reference.
        pulseAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        pulseAnimator.setDuration(2000L);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
    }

    /**
     * Shows or hides the 13 player cards.
     *
     * <p>When {@code showCards} is {@code false} all cards are hidden.
     * When {@code true} they are made visible and their drawables updated:
     * <ul>
     *   <li>If {@code stretched} is {@code true} every card shows the card back:
     *       the store card image when a store card URL is set, else the default back.</li>
     *   <li>Otherwise the hand is sorted and each card shows its own face.</li>
     * </ul>
     *
     * @param showCards        whether to show (or hide) the cards
     * @param stretched        whether to show the card backs instead of the faces
     */
    public final void showPlayerCards(boolean showCards, boolean stretched) {
        ImageView[] cards = cardViews;

        if (!showCards) {
            // hide everything
            for (ImageView card : cards) {
                // Hidden cards use GONE, so they take no space until shown again.
                card.setVisibility(View.GONE);
            }
            return;
        }

        if (stretched) {
            cardsFaceUp = false;

            BitmapDrawable bitmapDrawable = (BitmapDrawable) appData.cardimage;

            for (int i = 0; i < cards.length; i++) {
                // The VIP URL is checked on every card. The bitmap cast is only used when the URL
                // is non-empty, so appData.cardimage must then be a BitmapDrawable.
                if (PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
                    cards[i].setImageResource(R.drawable.backnew_two);
                else
                    cards[i].setImageBitmap(bitmapDrawable.getBitmap());
                // Move each one to the front
                cards[i].bringToFront();
            }
        } else {

            // Show each card's face, matched by its code
            cardList = sortCodes(cardList);
            // Card i is drawn in view i, so more than 13 codes would run past cardViews. A code
            // that contains several names gets the image of the last one matched. A code with no
            // match keeps the view's previous image.
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; ++j) {
                    if (((String) cardList.get(i)).contains(cardNames[j])) {
                        cards[i].setImageResource(cardImageIds[j]);
                    }
                }
            }
        }

        // Make them visible
        for (ImageView card : cards) {
            card.setVisibility(View.VISIBLE);
        }
    }

    public final void highlightTurnSlot(int turn) {

        // Stop all animations first
        if (leftAvatar.getAnimation() != null) leftAvatar.clearAnimation();
        if (overlayM.getAnimation() != null) overlayM.clearAnimation();
        if (overlayN.getAnimation() != null) overlayN.clearAnimation();
        if (overlayP.getAnimation() != null) overlayP.clearAnimation();
        if (overlayQ.getAnimation() != null) overlayQ.clearAnimation();
        if (cardImageQ.getAnimation() != null) cardImageQ.clearAnimation();
        if (topTurnCard.getAnimation() != null) topTurnCard.clearAnimation();
        if (cardImageR.getAnimation() != null) cardImageR.clearAnimation();
        if (bottomGiftIcon.getAnimation() != null) bottomGiftIcon.clearAnimation();
        if (overlayV.getAnimation() != null) overlayV.clearAnimation();
        if (cardImageU.getAnimation() != null) cardImageU.clearAnimation();
        if (bottomAvatarFrame.getAnimation() != null) bottomAvatarFrame.clearAnimation();

        // Hide all glows and frames
        leftAvatar.setVisibility(View.GONE);
        overlayM.setVisibility(View.GONE);
        overlayN.setVisibility(View.GONE);
        overlayP.setVisibility(View.GONE);
        overlayQ.setVisibility(View.GONE);
        cardImageQ.setVisibility(View.GONE);
        topTurnCard.setVisibility(View.GONE);
        cardImageR.setVisibility(View.GONE);
        bottomGiftIcon.setVisibility(View.GONE);
        cardImageU.setVisibility(View.GONE);
        overlayV.setVisibility(View.GONE);
        bottomAvatarFrame.setVisibility(View.GONE);

        // Reset sizes
        topAvatar.setLayoutParams(normalLayoutParams);
        topDealerIcon.setLayoutParams(normalLayoutParams);

        bottomAvatar2.setLayoutParams(normalLayoutParams);
        bottomDealerIcon.setLayoutParams(normalLayoutParams);

        leftAvatar2.setLayoutParams(normalLayoutParams);
        exitIcon.setLayoutParams(normalLayoutParams);

        rightAvatar.setLayoutParams(normalLayoutParams);
        rightDealerIcon.setLayoutParams(normalLayoutParams);

        leftAvatar22.setLayoutParams(normalLayoutParams);
        leftDealerIcon2.setLayoutParams(normalLayoutParams);

        rightAvatar2.setLayoutParams(normalLayoutParams);
        bottomBadge.setLayoutParams(normalLayoutParams);

        leftProgress.setLayoutParams(normalLayoutParams);
        bottomProgress.setLayoutParams(normalLayoutParams);
        progressH.setLayoutParams(normalLayoutParams);
        leftTimer.setLayoutParams(normalLayoutParams);
        bottomRightProgress.setLayoutParams(normalLayoutParams);
        extraTimerProgress.setLayoutParams(normalLayoutParams);

        leftAvatar.setLayoutParams(normalLayoutParams);
        overlayM.setLayoutParams(normalLayoutParams);
        overlayN.setLayoutParams(normalLayoutParams);
        overlayP.setLayoutParams(normalLayoutParams);
        overlayQ.setLayoutParams(normalLayoutParams);
        cardImageQ.setLayoutParams(normalLayoutParams);

        // Enlarge and animate the seat whose turn it is
        if (turn == bottomSeat) {
            bottomAvatar2.setLayoutParams(highlightLayoutParams);
            bottomDealerIcon.setLayoutParams(highlightLayoutParams);
            bottomProgress.setLayoutParams(highlightLayoutParams);
            cardImageR.setLayoutParams(highlightLayoutParams);
            overlayM.setLayoutParams(highlightLayoutParams);

            overlayM.setVisibility(View.VISIBLE);
            overlayM.startAnimation(blinkAnimation);

        } else if (turn == leftSeat) {
            leftAvatar2.setLayoutParams(highlightLayoutParams);
            exitIcon.setLayoutParams(highlightLayoutParams);
            progressH.setLayoutParams(highlightLayoutParams);
            bottomGiftIcon.setLayoutParams(highlightLayoutParams);
            overlayN.setLayoutParams(highlightLayoutParams);

            overlayN.setVisibility(View.VISIBLE);
            overlayN.startAnimation(blinkAnimation);

        } else if (turn == leftSeat2) {
            leftAvatar22.setLayoutParams(highlightLayoutParams);
            leftDealerIcon2.setLayoutParams(highlightLayoutParams);
            bottomRightProgress.setLayoutParams(highlightLayoutParams);
            overlayV.setLayoutParams(highlightLayoutParams);
            overlayQ.setLayoutParams(highlightLayoutParams);

            overlayQ.setVisibility(View.VISIBLE);
            overlayQ.startAnimation(blinkAnimation);

        } else if (turn == leftSeat3) {
            topAvatar.setLayoutParams(highlightLayoutParams);
            topDealerIcon.setLayoutParams(highlightLayoutParams);
            leftProgress.setLayoutParams(highlightLayoutParams);
            topTurnCard.setLayoutParams(highlightLayoutParams);
            leftAvatar.setLayoutParams(highlightLayoutParams);

            leftAvatar.setVisibility(View.VISIBLE);
            leftAvatar.startAnimation(blinkAnimation);

        } else if (turn == rightSeat) {
            rightAvatar.setLayoutParams(highlightLayoutParams);
            rightDealerIcon.setLayoutParams(highlightLayoutParams);
            leftTimer.setLayoutParams(highlightLayoutParams);
            cardImageU.setLayoutParams(highlightLayoutParams);
            overlayP.setLayoutParams(highlightLayoutParams);

            overlayP.setVisibility(View.VISIBLE);
            overlayP.startAnimation(blinkAnimation);

        } else if (turn == rightSeat2) {
            rightAvatar2.setLayoutParams(highlightLayoutParams);
            bottomBadge.setLayoutParams(highlightLayoutParams);
            extraTimerProgress.setLayoutParams(highlightLayoutParams);
            bottomAvatarFrame.setLayoutParams(highlightLayoutParams);
            cardImageQ.setLayoutParams(highlightLayoutParams);

            cardImageQ.setVisibility(View.VISIBLE);
            cardImageQ.startAnimation(blinkAnimation);

        } else {
            // No seat has the turn: reset everything
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }

            if (topTurnCard.getAnimation() != null) topTurnCard.clearAnimation();
            if (cardImageR.getAnimation() != null) cardImageR.clearAnimation();
            if (bottomGiftIcon.getAnimation() != null) bottomGiftIcon.clearAnimation();
            if (overlayV.getAnimation() != null) overlayV.clearAnimation();
            if (cardImageU.getAnimation() != null) cardImageU.clearAnimation();
            if (bottomAvatarFrame.getAnimation() != null) bottomAvatarFrame.clearAnimation();

            leftAvatar.setVisibility(View.GONE);
            overlayM.setVisibility(View.GONE);
            overlayN.setVisibility(View.GONE);
            overlayP.setVisibility(View.GONE);
            overlayQ.setVisibility(View.GONE);
            cardImageQ.setVisibility(View.GONE);
            topTurnCard.setVisibility(View.GONE);
            cardImageR.setVisibility(View.GONE);
            bottomGiftIcon.setVisibility(View.GONE);
            cardImageU.setVisibility(View.GONE);
            overlayV.setVisibility(View.GONE);
            bottomAvatarFrame.setVisibility(View.GONE);

            // Hide all progress bars
            progressH.setVisibility(View.GONE);
            leftTimer.setVisibility(View.GONE);
            leftProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.GONE);
            bottomRightProgress.setVisibility(View.GONE);
            extraTimerProgress.setVisibility(View.GONE);

            // Reset values
            leftProgress.setValue(0f);
            bottomProgress.setValue(0f);
            progressH.setValue(0f);
            leftTimer.setValue(0f);
            bottomRightProgress.setValue(0f);
            extraTimerProgress.setValue(0f);

            // Refresh UI layers
            bottomPanel.invalidate();
            frameD.invalidate();
            frameB.invalidate();
            frameD.invalidate();
            frameF.invalidate();
            frameE.invalidate();
        }
    }

    public final int countUsersInGame() {
        // Each seat is counted when its key is present, even if the stored value is null. The
        // result is always between 1 and 6.
        int count = 1; // bottom user (local player) always there
        if (seatUserMap.containsKey("left_user_name")) count++;
        if (seatUserMap.containsKey("left_user_name2")) count++;
        if (seatUserMap.containsKey("top_user_name")) count++;
        if (seatUserMap.containsKey("right_user_name")) count++;
        if (seatUserMap.containsKey("right_user_name2")) count++;
        Logger.Print("WWWWWWWWWWWWWWWWWWWWWWWW:: TOTAL USER IN GAME:: " + count);
        return count;
    }

    public final void showTutorialHint() {
        // Dim every card except the one this tutorial step asks for
        int highlightedIndex = 0;
        // If no card matches the key for this step, highlightedIndex stays 0 and the hint points
        // at the first card. If several match, the last one wins. The chosen card keeps whatever
        // color filter it already had, since it is not cleared here.
        for (int i = 0; i < cardList.size(); i++) {
            // tutorialStep must be a valid index into myCardKeys, and cardList must not be longer
            // than cardViews (13).
            if (((String) cardList.get(i)).equals(myCardKeys[tutorialStep])) {
                highlightedIndex = i;
            } else {
                cardViews[i].setColorFilter(highlightColor);
            }
        }
        // Panel size is taken from a 1280-wide reference layout. Integer math multiplies before
        // dividing. On a 1280 px screen the width is 227 and the height 146, and the frame is laid
        // out at twice that, 454 x 292.
        int panelWidth = AppData.Width * 227 / 1280;
        int panelHeight = panelWidth * 146 / 227;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(panelWidth * 2, panelHeight * 2, 83);
        double cardX = cardXPositions[highlightedIndex];
        double width = panelWidth;
        // Centers the panel roughly over the highlighted card. For example, cardX 500 and width
        // 227 give 500 - 151 = 349. A card near the left edge can give a negative margin.
        params.leftMargin = (int) (cardX - width / 1.5);
        params.bottomMargin = (int) (cardHeight / 1.2);
        FrameLayout.LayoutParams messageParams = com.google.android.gms.internal.drive.a_2.f(hintPanel, params, -1, -1, 1);
        messageParams.leftMargin = messageParams.rightMargin = panelWidth / 12;
        messageParams.topMargin = panelWidth / 22;
        messageParams.bottomMargin = (int) (width / 3.1);
        hintMessage.setLayoutParams(messageParams);
        // Step 3 only shows the panel when hintPanelAllowed is set. Every other step always shows
        // it.
        if (tutorialStep == 3) {
            if (hintPanelAllowed) {
                hintPanel.setVisibility(View.VISIBLE);
            }
        } else {
            hintPanel.setVisibility(View.VISIBLE);
        }
        int step = tutorialStep;
        if (step == 0) {
            messageText.setVisibility(View.GONE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("You have only one card of Club. Let's start trick with Q of Club so in next trick of club we can open Suprem color card. Double tap on highlighted card to play.");
        } else if (step == 1) {
            messageText.setVisibility(View.GONE);
            hintMessage.setText("If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            // Step 1 waits for the action button instead of a card tap, and records 4 as the
            // following step.
            nextHintStep = 4;
        } else if (step == 2) {
            messageText.setVisibility(View.GONE);
            hintPanel.setVisibility(View.VISIBLE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("You got first turn as you played highest card in last trick. Double tap on highlighted card to play.");
        } else if (step == 3) {
            messageText.setVisibility(View.GONE);
            hintPanel.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessage.setText("Let's play 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (step == 6) {
            hintMessage.setText("Always remember already played cards, Our Partner played MINDI because he knows that 2 Ace & 1 King of Diamond already gone so our King will become highest card.");
        } else if (step == 8) {
            hintMessage.setText("You don't have card of Club. Let's play HUKUM card 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (step == 11) {
            hintMessage.setText("Our partner don't have Diamond cards. Let's start trick with Diamond so our partner can use HUKUM card and we can win more Hands. Double tap on highlighted card to play.");
        } else {
            hintMessage.setText("Double tap on highlighted card to play.");
            actionButton.setVisibility(View.GONE);
        }
        hintPanel.bringToFront();
        rootLayout.invalidate();
        // Raises the hint above the cards, then puts the overlays back on top so they are not
        // hidden by the panel.
        bringOverlaysToFront();
    }

    /** Scales a value given for a 720 px tall screen to the actual screen height. */
    public final int scaleByHeight(int value) {
        // Multiplies before dividing to keep precision. For example, screenHeight 1080 and value
        // 100 give 150.
        return screenHeight * value / 720;
    }
}
