package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import org.json.JSONObject;

public class PlayingOnlineActivity6Player extends BaseGameActivity
        implements View.OnClickListener {

    public int centerY;
    public MusicManager musicManager;
    public ImageView cardImage;
    public TextView firstScoreText;
    public CircularProgress bottomProgress;
    public CircularProgress leftProgress;
    public CircularProgress firstLeftProgress;
    public CircularProgress leftTimer;
    public CircularProgress bottomRightProgress;
    public ImageView bannerIcon;
    public ImageView frameBadge;
    public CircularProgress extraTimerProgress;
    public TextView secondScoreText;
    public ImageView animatedCardView;
    public ProgressBar loadingBar;
    public ImageView actionIcon;
    public ImageView giftButton;
    public float cardHeight;
    public ImageView cardSlot;
    public float cardWidth;
    public ImageView sideCard;
    public ImageView bottomCard;
    public FrameLayout noticeFrame;
    public ImageView cardBottomLeft;
    public ImageView cardLeft;
    public TextView hintMessage;
    public ImageView cardRight;
    public ImageView cardTopLeft;
    public ImageView cardBottomRight;
    public ImageView turnIcon;
    public ImageView bottomCardView;
    public FrameLayout leftPanel3;
    public ImageView dealerIconAlt;
    public FrameLayout leftPanel;
    public ImageView dealerIcon;
    public TextView infoText;
    public FrameLayout rightPanel;
    public FrameLayout leftPanel2;
    public ImageView playerAvatar;
    public ImageView cardIcon;
    public TextView bottomPlayerName;
    public FrameLayout rightPanel2;
    public ImageView extraCardIcon;
    public FrameLayout rootLayout;
    public CircularImageView userAvatar;
    public TranslateAnimation slideAnimation;
    public Animation blinkAnimation;
    public int turnCounter;
    public FrameLayout tableLayout;
    public ImageView dealCardIcon;
    public ImageView pointsIcon;
    public int baseY;
    public LinearLayout bottomBar;
    public int cardBottomMargin;
    public ObjectAnimator pulseAnimator;
    public TextView messageText;
    public Timer countdownTimer;
    public int offsetX;
    public ImageView chipIcon;
    public ImageView cardBackIcon;
    public int centerX;
    public TextView startLabel;
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public final FrameLayout[] secondPanels;
    public final ImageView[] firstMarkerIcons;
    public final TextView[] firstCounterTexts;
    public final FrameLayout[] firstPanels;
    public final ImageView[] secondMarkerIcons;
    public final TextView[] secondCounterTexts;
    public final FrameLayout[] fourthPanels;
    public final TextView[] thirdCounterTexts;
    public final FrameLayout[] thirdPanels;
    public final TextView[] fourthCounterTexts;
    public long lastTickMillis;
    public float dragScale;
    public int selectedCardIndex;
    public ArrayList cardList;
    public boolean isMyTurn;
    public boolean cardsFaceUp;
    public boolean isShowdown;
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public final long animationDuration;
    public String currentRoundId;
    public String highlightKey;
    public String trumpSuit;
    public boolean hasBet;
    public final int highlightColor;
    public final int defaultColor;
    public boolean hasSuprememColor;
    public int cardIndex;
    public String mode;
    public boolean isGameOver;
    public final AppData appData;
    public int activeSlotId;
    public final ImageView[] seatCardViewsRight;
    public final ImageView[] seatCardViewsBottom;
    public final ImageView[] seatCardViewsLeft;
    public final ImageView[] seatCardViewsExtra;
    public final ImageView[] seatCardViewsOther;
    public final String[] cardNames;
    public final int[] cardImageIds;
    public final int[] selectedCardImageIds;
    public final int[] cardBackIds;

    /**
     * Handles a turn change from the server. Every seat timer is hidden first and only the one for
     * the seat in "data.seat" is shown again, so at most one timer is visible afterwards. Any
     * parse or view error is caught and printed, and the timers stay hidden.
     */
    public static void handleSeatUpdate(PlayingOnlineActivity6Player player, final String jsonStr) {

        try {
            player.hideTopSlotCards();
            player.loadingBar.setVisibility(View.GONE);
            player.leftProgress.setVisibility(View.GONE);
            player.leftTimer.setVisibility(View.GONE);
            player.extraTimerProgress.setVisibility(View.GONE);
            player.bottomProgress.setVisibility(View.GONE);
            player.firstLeftProgress.setVisibility(View.GONE);
            player.bottomRightProgress.setVisibility(View.GONE);

            final JSONObject inner = new JSONObject(jsonStr)
                    .getJSONObject("data");

            final int currentSeatId = inner.getInt("seat");
            // The turn time is read as a long and stored in a float field.
            player.dragScale = inner.getLong("time");
            // "N" marks a round with no trump yet, which is the value resetTable leaves behind.
            // Only then is the round prepared and the active slot recorded.
            if (player.trumpSuit.equals("N")) {
                player.prepareRound();
                player.activeSlotId = currentSeatId;
            }
            player.isMyTurn = false;
            player.isShowdown = false;
            int hs = 0;
            // "hs" is optional and defaults to 0.
            if (inner.has("hs")) hs = inner.getInt("hs");
            if (player.mode.equals("K"))
                player.showTrumpBanner(hs, currentSeatId);
            if (currentSeatId == player.leftSeat) {
                player.firstLeftProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.leftSeat2) {
                player.bottomRightProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.leftSeat3) {
                player.leftProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.rightSeat2) {
                player.extraTimerProgress.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.rightSeat) {
                player.leftTimer.setVisibility(View.VISIBLE);

            } else if (currentSeatId == player.bottomSeat) {
                // Only the local seat's turn plays the turn sound, enables card input through
                // isMyTurn, and may notify or vibrate.
                player.musicManager.userTurnCome();
                player.isShowdown = true;
                player.isMyTurn = true;
                player.bottomProgress.setVisibility(View.VISIBLE);

                // Notify only when the game is not in front, or while the screen is locked
                boolean notify = true;
                // When the game is in front, a notification is sent only if the screen is locked.
                // When it is not in front, one is always sent, provided push notifications are
                // enabled.
                if (GoogleAdsManager.isGameOn()) {
                    KeyguardManager kg = (KeyguardManager) player.getSystemService(KEYGUARD_SERVICE);
                    notify = kg != null && kg.inKeyguardRestrictedInputMode();
                }
                if (notify && PreferenceManager.isPushNotificationEnabled())
                    player.showTurnNotification();


                if (PreferenceManager.GetVibrate()) {
                    Vibrator v = (Vibrator) player.getSystemService(VIBRATOR_SERVICE);
                    // Vibrates for 500 ms when the preference is on and the service exists.
                    if (v != null) v.vibrate(500L);
                }
            }

            player.runOnUiThread(new PieStyleRunnable(player, 2));
            // Light up the turn slot
            player.highlightTurnSlot(currentSeatId);
            player.startCountdown(currentSeatId);

            // Apply trump to card colors
            if (currentSeatId == player.bottomSeat) {
                Logger.Print("YYYYYYYYYYYYYYYY YYYYYYYYYYYYYY111111:: " + player.trumpSuit);

                // Cards whose code contains the trump suit keep the default color. The others take
                // the highlight color only while hasTargetName() holds. Index i addresses
                // cardViews directly, so cardList must never hold more than 13 entries.
                for (int i = 0; i < player.cardList.size(); i++)
                    if (((String) player.cardList.get(i)).contains(player.trumpSuit))
                        player.cardViews[i].setColorFilter(player.defaultColor);
                    else if (player.hasTargetName())
                        player.cardViews[i].setColorFilter(player.highlightColor);
                    else
                        player.cardViews[i].setColorFilter(player.defaultColor);

                // A single remaining card is selected automatically at index 0, so the player does
                // not have to tap it.
                if (player.cardList.size() == 1) {
                    player.selectedCardIndex = player.cardList.size() - 1;
                    player.selectCard(player.cardList.size() - 1);
                }
                player.tableLayout.invalidate();

            } else {
                for (int i = 0; i < player.cardList.size(); i++)
                    player.cardViews[i].setColorFilter(player.defaultColor);
            }

            if (player.hasSuprememColor) {
                if (player.isMyTurn) {
                    if (player.cardIndex == 3) {
                        // Sizes the notice box from a 227 by 146 box on a 1280-wide layout, then
                        // doubles it. For example, Width 1920 gives w = 340 and h = 218, so the
                        // frame is 680 by 436.
                        int w = AppData.Width * 227 / 1280;
                        int h = w * 146 / 227;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w * 2, h * 2, Gravity.CENTER);
                        player.noticeFrame.setLayoutParams(layoutParams);
                        player.messageText.setVisibility(View.GONE);
                        player.noticeFrame.setVisibility(View.VISIBLE);
                        player.hintMessage.setText("Oops! You don't have a card of Club. It's times to open Suprem color card.");
                        player.noticeFrame.bringToFront();
                        player.rootLayout.invalidate();
                        player.bringOverlaysToFront();
                        // The notice stays up for 5 seconds before PlayerActionTask runs with code
                        // 12.
                        new Handler().postDelayed(new PlayerActionTask(player, 12), 5000L);
                    } else {
                        player.updateHintMessage();
                    }
                } else {
                    for (int i = 0; i < player.cardList.size(); i++)
                        player.cardViews[i].setColorFilter(player.defaultColor);
                    // When it is another seat's turn, the hand is reset to the default color and
                    // PlayerTurnTask runs after 3 seconds.
                    new Handler().postDelayed(new PlayerTurnTask(player, currentSeatId, 1), 3000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void onCardPlayed(PlayingOnlineActivity6Player player, String jsonStr) {
        player.handleCardPlayed(jsonStr);
    }

    /**
     * Flies the shared animated card from the center toward the given seat. Each seat branch
     * passes its own listener code, 8 to 12, so the end handler knows the target. The bottom seat
     * uses animateOwnCard instead, and an unknown seat does nothing.
     */
    public static void animateCardToSeat(PlayingOnlineActivity6Player player, int seat) {
        // Stops any flight still running before a new one is built on the same view.
        if (player.animatedCardView.getAnimation() != null)
            player.animatedCardView.clearAnimation();
        player.animatedCardView.setAnimation(null);
        // The flight is 100 ms shorter than animationDuration.
        long duration = player.animationDuration - 100L;
        if (seat == player.leftSeat) {
            AnimationSet set = new AnimationSet(true);
            // The offset from the table center to the seat card is scaled by fixed per-seat
            // factors. The lower-left seat keeps its X offset unscaled.
            float toX = (float) ((getAbsoluteLeft(player.cardLeft) - player.centerX) * 1.75);
            float toY = (float) ((getAbsoluteTop(player.cardLeft) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            // Shrinks to 60% around the card's own center while it moves.
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            // With fill-after off, the view returns to its start position when the animation ends.
            set.setFillAfter(false);
            player.leftPanel.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 8));
        } else if (seat == player.leftSeat2) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardTopLeft) - player.centerX) * 1.75);
            float toY = (float) ((getAbsoluteTop(player.cardTopLeft) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.leftPanel2.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 9));
        } else if (seat == player.leftSeat3) {
            AnimationSet set = new AnimationSet(true);
            float toX = getAbsoluteLeft(player.cardBottomLeft) - player.centerX;
            float toY = (float) ((getAbsoluteTop(player.cardBottomLeft) - player.centerY) * 1.84);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.leftPanel3.bringToFront();
            player.rootLayout.invalidate();
            player.bringOverlaysToFront();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 10));
        } else if (seat == player.rightSeat) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardRight) - player.centerX) * 1.6);
            float toY = (float) ((getAbsoluteTop(player.cardRight) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            // The right-hand seats do not bring the overlays back to the front.
            player.rightPanel.bringToFront();
            player.rootLayout.invalidate();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 11));
        } else if (seat == player.rightSeat2) {
            AnimationSet set = new AnimationSet(true);
            float toX = (float) ((getAbsoluteLeft(player.cardBottomRight) - player.centerX) * 1.6);
            float toY = (float) ((getAbsoluteTop(player.cardBottomRight) - player.centerY) * 2.1);
            Animation move = new TranslateAnimation(0.0F, toX, 0.0F, toY);
            move.setDuration(duration);
            set.addAnimation(move);
            Animation shrink = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            shrink.setDuration(duration);
            set.addAnimation(shrink);
            set.setFillAfter(false);
            player.rightPanel2.bringToFront();
            player.rootLayout.invalidate();
            player.animatedCardView.setVisibility(View.VISIBLE);
            player.animatedCardView.startAnimation(set);
            set.setAnimationListener(new AnimationEndListener2(player, 12));
        } else if (seat == player.bottomSeat) {
            player.animateOwnCard(6);
        }
    }

    /**
     * Lays out the local hand and clears the selection to -1. Fewer cards start further right, by
     * a quarter card width per missing card. For example, Width 1920, cardWidth 200 and 10 cards
     * give a start of 362 + 3 * 50 = 512.
     */
    public final void layoutCards() {
        selectedCardIndex = -1;
        int startX = (int) (AppData.Width / 5.3);
        int step = (int) (cardWidth / 4.0F);
        int missing = 13 - cardList.size();
        // With an empty hand the previous positions are left unchanged.
        if (cardList.size() > 0) {
            cardXPositions[0] = missing * step + startX;
            for (int i = 1; i < cardXPositions.length; i++) {
                double base = cardXPositions[0];
                cardXPositions[i] = (int) com.google.android.gms.internal.drive.a_2.b(cardWidth, 1.8, i, base);
            }
        }
        // All 13 views are hidden first, then only as many as there are cards are shown again.
        for (ImageView imageView : cardViews) {
            if (imageView.getAnimation() != null)
                imageView.clearAnimation();
            imageView.setRotation(0.0F);
            imageView.bringToFront();
            tableLayout.invalidate();
            imageView.setVisibility(View.GONE);
        }
        bringOverlaysToFront();
        for (int i = 0; i < cardList.size(); i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
            layoutParams.leftMargin = cardXPositions[i];
            layoutParams.bottomMargin = -cardBottomMargin;
            cardViews[i].setLayoutParams(layoutParams);
            cardViews[i].bringToFront();
            cardViews[i].setVisibility(View.VISIBLE);
        }
        // Positions are assigned before sorting, and images after it, so the sorted order decides
        // which card sits at which position.
        cardList = sortCodes(cardList);

        for (int i = 0; i < cardList.size(); i++) {
            for (int j = 0; j < cardNames.length; j++) {
                // Matching is by substring. If several names match one code, the last match in
                // cardNames decides the image.
                if (((String) cardList.get(i)).contains(cardNames[j]))
                    try {
                        cardViews[i].setImageResource(cardImageIds[j]);
                        cardViews[i].setColorFilter(defaultColor);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }
        }
        // Cards containing highlightKey are drawn with the card-back image set. "N" means no such
        // key.
        if (!highlightKey.equals("N")) {
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) cardList.get(i)).contains(highlightKey) &&
                            ((String) cardList.get(i)).contains(cardNames[j]))
                        try {
                            cardViews[i].setImageResource(cardBackIds[j]);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                }
            }
        }
        // The trump and highlight colors apply only on the local turn. Otherwise the whole hand
        // uses the default color.
        if (isMyTurn) {
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    if (((String) cardList.get(i)).contains(trumpSuit)) {
                        cardViews[i].setColorFilter(defaultColor);
                    } else if (hasTargetName()) {
                        cardViews[i].setColorFilter(highlightColor);
                    } else {
                        cardViews[i].setColorFilter(defaultColor);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            tableLayout.invalidate();

        } else {
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    cardViews[i].setColorFilter(defaultColor);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        tableLayout.invalidate();
    }

    /**
     * Returns the table to its state before a round: counters set to "0", markers highlighted,
     * panels and seat cards hidden, and the string fields set back to "N" and "" as sentinels.
     */
    public final void resetTable() {
        firstScoreText.setText("0");
        secondScoreText.setText("0");
        isGameOver = false;
        cardsFaceUp = false;
        cardIndex = 0;
        Logger.Print("www RESET : ");
        appData.isTimeout = false;
        // The loop length comes from firstCounterTexts, so the other three counter arrays and both
        // marker arrays must be at least as long.
        for (int i = 0; i < firstCounterTexts.length; i++) {
            firstCounterTexts[i].setText("0");
            secondCounterTexts[i].setText("0");
            firstMarkerIcons[i].setColorFilter(highlightColor);
            secondMarkerIcons[i].setColorFilter(highlightColor);
            thirdCounterTexts[i].setText("0");
            fourthCounterTexts[i].setText("0");
        }
        // The same applies to the panel arrays, whose bound comes from firstPanels.
        for (int i = 0; i < firstPanels.length; i++) {
            firstPanels[i].setVisibility(View.GONE);
            secondPanels[i].setVisibility(View.GONE);
            thirdPanels[i].setVisibility(View.GONE);
            fourthPanels[i].setVisibility(View.GONE);
        }
        dealerIcon.setVisibility(View.INVISIBLE);
        dealerIconAlt.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        if (noticeFrame.getAnimation() != null)
            noticeFrame.clearAnimation();
        noticeFrame.setVisibility(View.GONE);
        if (pulseAnimator != null)
            pulseAnimator.cancel();
        bottomCardView.setVisibility(View.INVISIBLE);
        cardLeft.setVisibility(View.INVISIBLE);
        cardTopLeft.setVisibility(View.INVISIBLE);
        cardBottomLeft.setVisibility(View.INVISIBLE);
        cardRight.setVisibility(View.INVISIBLE);
        cardBottomRight.setVisibility(View.INVISIBLE);

        // Reset runtime state
        trumpSuit = "N";
        currentRoundId = "";
        highlightKey = "N";
        hasBet = false;
        // Cancels the countdown and drops the reference, so a later null check can tell that no
        // timer is running.
        if (countdownTimer != null)
        {countdownTimer.cancel();
            countdownTimer = null;
        }
        for (int i = 0; i < seatCardViewsLeft.length; i++) {
            seatCardViewsLeft[i].setVisibility(View.GONE);
            seatCardViewsRight[i].setVisibility(View.GONE);
            seatCardViewsExtra[i].setVisibility(View.GONE);
            seatCardViewsBottom[i].setVisibility(View.GONE);
            seatCardViewsOther[i].setVisibility(View.GONE);

        }
        // Recalculate base card X positions
        cardXPositions[0] = (int) (AppData.Width / 5.3);
        for (int i = 1; i < cardXPositions.length; i++) {
            double base = cardXPositions[0];
            cardXPositions[i] = (int) com.google.android.gms.internal.drive.a_2.b(cardWidth, 1.8, i, base);
        }
        int lastCardX = cardXPositions[12];
        float height = appData.ori_Height;
        float cardH = cardHeight;
        // For example, ori_Height 1080 and cardHeight 280 give baseY = 40 + 800 = 840.
        baseY = (int) (cardH / 7.0F + (height - cardH));
        for (int i = 0; i < cardViews.length; i++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
            layoutParams.leftMargin = cardXPositions[i];
            layoutParams.bottomMargin = -cardBottomMargin;
            cardViews[i].setLayoutParams(layoutParams);
            // INVISIBLE rather than GONE, so the views keep their layout until cards are dealt.
            cardViews[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Redraws the hand images and colors. slotId is the card to lift; -1 updates the images and
     * colors only, and leaves positions alone.
     */
    public final void refreshCards(int slotId) {
        try {
            for (int i = 0; i < cardList.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    // The bound check skips cards beyond the 13 views instead of failing.
                    if (((String) cardList.get(i)).contains(cardNames[j]) &&
                            i < cardViews.length)
                        cardViews[i].setImageResource(cardImageIds[j]);
                }
            }
            if (!highlightKey.equals("N")) {
                for (int i = 0; i < cardList.size(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (((String) cardList.get(i)).contains(highlightKey) &&
                                ((String) cardList.get(i)).contains(cardNames[j]) &&
                                i < cardViews.length)
                            cardViews[i].setImageResource(cardBackIds[j]);
                    }
                }
            }
            try {
                // Colors are applied only once a trump suit is known.
                if (!trumpSuit.equals("N")) {
                    for (int i = 0; i < cardList.size(); i++) {
                        if (((String) cardList.get(i)).contains(trumpSuit)) {
                            cardViews[i].setColorFilter(defaultColor);
                        } else if (hasTargetName()) {
                            cardViews[i].setColorFilter(highlightColor);
                        } else {
                            cardViews[i].setColorFilter(defaultColor);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (slotId == -1)
                return;
            // The selected card is lifted by 20% of the card height. For example, cardHeight 250
            // gives 50 px.
            int raise = (int) (cardHeight * 0.2F);
            // Every card is put back in the base lane first, so only one card is ever lifted.
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
                    layoutParams.leftMargin = cardXPositions[i];
                    layoutParams.bottomMargin = -cardBottomMargin;
                    cardViews[i].setLayoutParams(layoutParams);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            try {
                for (int j = 0; j < cardNames.length; j++) {
                    // An out-of-range slotId throws here and is caught, leaving all cards
                    // unlifted.
                    if (((String) cardList.get(slotId)).contains(cardNames[j])) {
                        cardViews[slotId].setImageResource(selectedCardImageIds[j]);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) cardWidth, (int) cardHeight, Gravity.BOTTOM);
                        layoutParams.leftMargin = cardXPositions[slotId];
                        layoutParams.bottomMargin = -cardBottomMargin + raise;
                        cardViews[slotId].setLayoutParams(layoutParams);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
