package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.Rotate3dAnimationX;
import com.utils.Tutorial;
import app.game.ui.ActivityUtils;
import java.util.ArrayList;

/**
 * Animation and deal flow for the online 6-player table.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {
    public static Handler cardHandler;
    public int centerY;
    public MusicManager musicManager;
    public ImageView cardImageB;
    public ImageView cardIconOne;
    public ImageView cardBackImage;
    public ImageView cardIconThree;
    public FrameLayout actionOverlayLayout;
    public AnimationSet centerFadeInSet;
    public ImageView cardIconFour;
    public AnimationSet centerFadeOutSetF;
    public ImageView cardIconFive;
    public AnimationSet centerFadeOutSetG;
    public ImageView cardImageH;
    public AnimationSet centerFadeOutSetH;
    public ImageView cardImageI;
    public TranslateAnimation centerSlideOutAnimation;
    public ImageView cardImageJ;
    public Animation showMenuAnimation;
    public ImageView cardImageK;
    public Animation fadeOutAnimation;
    public ImageView cardImageL;
    public ImageView animatedCardView;
    public ImageView cardDeckBadge;
    public ImageView sideCardImage;
    public ImageView avatarImage;
    public ImageView opponentImage;
    public ImageView dealerImage;
    public ImageView deckCardView;
    public ImageView hintImage;
    public ImageView arrowImage;
    public ImageView turnImage;
    public ImageView timerImage;
    public FrameLayout headerLayout;
    public FrameLayout footerLayout;
    public TextView infoText;
    public ImageView frameImage;
    public ImageView badgeImage;
    public TranslateAnimation slideAnimation;
    public TextView balanceText;
    public FrameLayout rootLayout;
    public FrameLayout tableLayout;
    public ImageView markerImage;
    public int headerHeight;
    public ImageView frontIcon;
    public int baseY;
    public int cardBottomMargin;
    public TextView messageText;
    public FrameLayout overlayLayout;
    public Tutorial tutorial;
    public int cardSpacing;
    public ImageView highlightImage;
    public RelativeLayout adContainer;
    public FrameLayout frameBadge;
    public int centerX;
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public boolean cardsDealt;
    public boolean cardPlayedThisTurn;
    public int selectedCardIndex;
    public ArrayList cardList;
    public boolean hintShown;
    public boolean warningShown;
    public boolean cardSubmitted;
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public String tableId;
    public final long animationDuration;
    public boolean hasSuprememColor;
    public int pointsIndex;
    public int tutorialStep;
    public final int[] rewardPoints;
    public final int[] penaltyPoints;
    public final AppData appData;
    public int activeSlotId;
    public final String[] cardNames;
    public final int[] cardImagesE6;
    public final int[] cardBackImages;
    public boolean pauseAllowed;

    /**
     * Builds the deal animations and deals the next card to the given seat.
     */
    public final void dealCardAnimation(int seatIndex) {
        // Clears the top slot cards before the new deal animations are built and started.
        hideTopSlotCards();

        Animation scaleAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(100L);
        scaleAnim.setStartOffset(100L);
        scaleAnim.setFillAfter(true);

        Rotate3dAnimationX rotateAnim = new Rotate3dAnimationX(180.0f, 360.0f, 0, 0, 0.0f, false);
        rotateAnim.setDuration(100L);
        rotateAnim.setFillAfter(true);
        rotateAnim.setStartOffset(200L);

        PlayingOnlineActivity6Player playActivity = PlayingOnlineActivity6Player.this;
        // Vertical-only move from the table centre to the top of cardImageH. With cardImageH's top
        // at 200 and centerY at 800, the delta is -600, so the card rises 600 px. It is kept in a
        // field so it can run after this method returns.
        playActivity.centerSlideOutAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                (float)(getAbsoluteTop(playActivity.cardImageH) - centerY));
        playActivity.centerSlideOutAnimation.setDuration(100L);
        playActivity.centerSlideOutAnimation.setFillAfter(false);

        // Moves to cardImageI, not a card matching the set's name, and turns -90 degrees. The
        // rotation starts 50 ms in and ends at 150 ms, while the move ends at 100 ms.
        centerFadeInSet = new AnimationSet(true);
        Animation rotateI = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateI.setStartOffset(50L);
        rotateI.setDuration(100L);
        centerFadeInSet.addAnimation(rotateI);
        float toXDeltaI = getAbsoluteLeft(cardImageI) - centerX;
        int toYBaseI = getAbsoluteTop(cardImageI) - centerY;
        // The target sits scaleByScreenHeight(30) below cardImageI's top, so the card lands
        // slightly lower than that view. The same offset is used for J, K and L.
        float toYDeltaI = scaleByScreenHeight(30) + toYBaseI;
        Animation moveI = new TranslateAnimation(0.0f, toXDeltaI, 0.0f, toYDeltaI);
        moveI.setDuration(100L);
        centerFadeInSet.addAnimation(moveI);
        // No fill-after, so the view snaps back to its laid-out place when the set ends.
        centerFadeInSet.setFillAfter(false);

        // Targets cardImageJ, turning +90 degrees. The move lasts only 70 ms, and the rotation
        // runs from 50 to 120 ms.
        centerFadeOutSetF = new AnimationSet(true);
        Animation rotateJ = new RotateAnimation(0.0f, 90.0f, 1, 0.5f, 1, 0.5f);
        rotateJ.setStartOffset(50L);
        rotateJ.setDuration(70L);
        centerFadeOutSetF.addAnimation(rotateJ);
        float toXDeltaJ = getAbsoluteLeft(cardImageJ) - centerX;
        int toYBaseJ = getAbsoluteTop(cardImageJ) - centerY;
        float toYDeltaJ = scaleByScreenHeight(30) + toYBaseJ;
        Animation moveJ = new TranslateAnimation(0.0f, toXDeltaJ, 0.0f, toYDeltaJ);
        moveJ.setDuration(70L);
        centerFadeOutSetF.addAnimation(moveJ);
        centerFadeOutSetF.setFillAfter(false);

        // Targets cardImageL, turning +90 degrees. Rotation runs 30 to 100 ms and the move 0 to
        // 100 ms, so both finish together.
        centerFadeOutSetH = new AnimationSet(true);
        Animation rotateL = new RotateAnimation(0.0f, 90.0f, 1, 0.5f, 1, 0.5f);
        rotateL.setStartOffset(30L);
        rotateL.setDuration(70L);
        centerFadeOutSetH.addAnimation(rotateL);
        float toXDeltaL = getAbsoluteLeft(cardImageL) - centerX;
        int toYBaseL = getAbsoluteTop(cardImageL) - centerY;
        float toYDeltaL = scaleByScreenHeight(30) + toYBaseL;
        Animation moveL = new TranslateAnimation(0.0f, toXDeltaL, 0.0f, toYDeltaL);
        moveL.setDuration(100L);
        centerFadeOutSetH.addAnimation(moveL);
        centerFadeOutSetH.setFillAfter(false);

        // Targets cardImageK, turning -90 degrees, with the same 30 to 100 ms timing as the L set.
        centerFadeOutSetG = new AnimationSet(true);
        Animation rotateK = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
        rotateK.setStartOffset(30L);
        rotateK.setDuration(70L);
        centerFadeOutSetG.addAnimation(rotateK);
        float toXDeltaK = getAbsoluteLeft(cardImageK) - centerX;
        int toYBaseK = getAbsoluteTop(cardImageK) - centerY;
        float toYDeltaK = scaleByScreenHeight(30) + toYBaseK;
        Animation moveK = new TranslateAnimation(0.0f, toXDeltaK, 0.0f, toYDeltaK);
        moveK.setDuration(100L);
        centerFadeOutSetG.addAnimation(moveK);
        centerFadeOutSetG.setFillAfter(false);

        // The moving card and the deck go above the table cards first, then the overlays are
        // raised above them. Reversing these steps would hide the overlays behind the cards.
        animatedCardView.bringToFront();
        deckCardView.bringToFront();
        tableLayout.invalidate();
        bringOverlaysToFront();

        // Drops any animation left from the previous deal so the new one does not start from a
        // stale transform.
        if (animatedCardView.getAnimation() != null) animatedCardView.clearAnimation();
        if (deckCardView.getAnimation() != null) deckCardView.clearAnimation();
        animatedCardView.setAnimation(null);
        deckCardView.setAnimation(null);
        animatedCardView.setVisibility(View.VISIBLE);

        cardDeckBadge.setVisibility(View.VISIBLE);
        // Stays false while a deal is in progress.
        cardsDealt = false;
        messageText.setText(getString(2131951922));
        messageText.setVisibility(View.VISIBLE);
        // The message is raised only while the pause overlay is hidden, so it never covers the
        // open menu.
        if (overlayLayout.getVisibility() == View.GONE) {
            messageText.bringToFront();
        }

        // The first seat field equal to seatIndex wins. A seatIndex matching no seat still gets
        // the setup above, but no sound and no card motion. The deal sound plays only while the
        // static cardHandler is non-null.
        if (seatIndex == bottomSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            resetDeckCardView();
        } else if (seatIndex == leftSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardFadeOut();
        } else if (seatIndex == leftSeat2) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardFadeOutG6();
        } else if (seatIndex == leftSeat3) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardSlideOut();
        } else if (seatIndex == rightSeat) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardFadeOutF6();
        } else if (seatIndex == rightSeat2) {
            if (cardHandler != null) musicManager.dealtCard();
            animateCenterCardFadeOutH6();
        }
    }

    /**
     * Restacks the table cards so that the active seat's card is drawn first.
     */
    public final void bringCardsToFront() {
        // Each branch is a rotation of one cycle: Five, Back, Four, B, Three, One. Each later
        // bringToFront puts a card above the earlier ones, so the last card listed ends up
        // topmost. Keep every branch a rotation of this cycle, or the stack will reshuffle between
        // turns.
        int slot = activeSlotId;
        if (slot == bottomSeat) {
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat) {
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat2) {
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            tableLayout.invalidate();
        } else if (slot == leftSeat3) {
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            tableLayout.invalidate();
        } else if (slot == rightSeat2) {
            cardIconThree.bringToFront();
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            tableLayout.invalidate();
        } else if (slot == rightSeat) {
            cardIconOne.bringToFront();
            cardIconFive.bringToFront();
            cardBackImage.bringToFront();
            cardIconFour.bringToFront();
            cardImageB.bringToFront();
            cardIconThree.bringToFront();
            tableLayout.invalidate();
        }

        // Kept below the pause overlay while that overlay is open. A slot matching no seat, such
        // as the 0 set after a collection, changes only this.
        if (overlayLayout.getVisibility() == View.GONE) {
            frontIcon.bringToFront();
        }
    }

    /**
     * First tap on a hand card selects it; a second tap on the same card plays it.
     */
    public final void onCardSelected(int cardPosition) {
        // selectedCardIndex is -1 after a collection, so the next tap on any card counts as a
        // first tap.
        int currentSelection = this.selectedCardIndex;
        String[] cardNames = this.cardNames;
        if (currentSelection == cardPosition) {
            // Once cardSubmitted is set, further taps on the same card do nothing until another
            // card is selected.
            if (!cardSubmitted) {
                cardPlayedThisTurn = true;
                hintShown = false;
                warningShown = false;
                // With hasSuprememColor set, the card is played locally through the tutorial flow
                // and is never sent to OnlineGameManager.
                if (hasSuprememColor) {
                    try {
                        // Set before playCardFromHand, so the card counts as submitted even if
                        // that call throws.
                        cardSubmitted = true;
                        playCardFromHand((String) cardList.get(cardPosition));
                        int points = penaltyPoints[pointsIndex];
                        int state = OnlineGameManager.instance.state;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tutorialStep == 4) {
                        tutorialStep = 5;
                    }
                    if (tutorial.isLastTurn()) {
                        // On the tutorial's last turn, DelayedAction 26 runs after 2000 ms.
                        // Otherwise the user's next turn starts with 400.
                        new Handler().postDelayed(new DelayedAction(this, 26), 2000L);
                    } else {
                        tutorial.UserTurn(400);
                    }
                } else {
                    int points = rewardPoints[pointsIndex];
                    int state = OnlineGameManager.instance.state;
                    // This stays empty if the card string contains none of cardNames, or if the
                    // lookup throws. In both cases the empty string is sent.
                    String playedCard = "";
                    try {
                        int length = cardNames.length;
                        for (int i = 0; i < length; i++) {
                            String cardName = cardNames[i];
                            if (((String) cardList.get(cardPosition)).contains(cardName)) {
                                // The whole card string is stored, not the matched name, so it
                                // does not matter which name matches.
                                playedCard = (String) cardList.get(cardPosition);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OnlineGameManager.instance.sendCard(bottomSeat, tableId, playedCard);
                }
            }
        } else {
            // Picking a different card re-arms play for the newly selected card.
            cardSubmitted = false;
            this.selectedCardIndex = cardPosition;
            if (hasSuprememColor) {
                // cardNames and cardImagesE6 are parallel arrays. Every name contained in the card
                // string sets the image, so when several match, the last one wins.
                for (int i = 0; i < cardNames.length; i++) {
                    try {
                        if (((String) cardList.get(cardPosition)).contains(cardNames[i])) {
                            cardViews[cardPosition].setImageResource(cardImagesE6[i]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                selectCard(cardPosition);
            }
        }
    }

    public final void updateMagicBoxTimer() {
        AppData data = this.appData;
        int magicBoxTime = data.magicBoxTime;
        // Shows whole seconds as mm:ss, e.g. 125 gives "02:05". Minutes are not capped, so 6000
        // gives "100:00".
        int minutes = magicBoxTime / 60;
        int seconds = magicBoxTime % 60;
        String formatted = String.format("%02d:%02d", minutes, seconds);
        balanceText.setText(formatted);
        data.IsClickMagicBox = false;
    }

    /**
     * Sweeps the six table cards to the collecting seat's pile.
     */
    public final void animateCardCollection(int slot) {
        // Resets the selection and the active slot so the next trick starts with no selected card
        // and no stacking order.
        selectedCardIndex = -1;
        activeSlotId = 0;
        long duration = animationDuration;
        // bottomSeat, leftSeat2 and rightSeat2 collect to frameBadge, while leftSeat, rightSeat
        // and leftSeat3 collect to actionOverlayLayout. Any other slot gets only the resets above.
        if (slot != bottomSeat && slot != leftSeat2 && slot != rightSeat2) {
            if (slot == leftSeat || slot == rightSeat || slot == leftSeat3) {
                AnimationSet animSet1 = new AnimationSet(true);
                Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim.setStartOffset(50L);
                // Each rotation starts 50 ms late and lasts duration - 50, so it ends together
                // with the moves. animationDuration must be at least 50, because
                // Animation.setDuration throws on a negative value.
                long rotateDuration = duration - 50L;
                rotateAnim.setDuration(rotateDuration);
                animSet1.addAnimation(rotateAnim);
                // The delta is the pile's absolute position minus the card's, e.g. a pile left of
                // 40 and a card left of 500 gives -460.
                float toXDelta = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconFive);
                float toYDelta = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconFive);
                TranslateAnimation translation1 = new TranslateAnimation(0.0f, toXDelta, 0.0f, toYDelta);
                translation1.setDuration(duration);
                // The set returned here becomes the set for the next card, cardBackImage.
                AnimationSet animSet2 = ActivityUtils.addTranslateAnimation(animSet1, translation1, false, true);
                Animation rotateAnim1 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim1.setStartOffset(50L);
                rotateAnim1.setDuration(rotateDuration);
                animSet2.addAnimation(rotateAnim1);
                float toXDelta1 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardBackImage);
                float toYDelta1 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardBackImage);
                TranslateAnimation translation2 = new TranslateAnimation(0.0f, toXDelta1, 0.0f, toYDelta1);
                translation2.setDuration(duration);
                AnimationSet animSet3 = ActivityUtils.addTranslateAnimation(animSet2, translation2, false, true);
                Animation rotateAnim2 = new RotateAnimation(0.0f, 45.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim2.setStartOffset(50L);
                rotateAnim2.setDuration(rotateDuration);
                animSet3.addAnimation(rotateAnim2);
                float toXDelta2 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconFour);
                float toYDelta2 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconFour);
                Animation moveAnim3 = new TranslateAnimation(0.0f, toXDelta2, 0.0f, toYDelta2);
                moveAnim3.setDuration(duration);
                animSet3.addAnimation(moveAnim3);
                animSet3.setFillAfter(false);
                float toXDelta3 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardImageB);
                float toYDelta3 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardImageB);
                // cardImageB only slides and does not rotate. The other cards turn 180, 135, 45,
                // -135 and -45 degrees.
                AnimationSet animSet4 = new AnimationSet(true);
                Animation translateAnim = new TranslateAnimation(0.0f, toXDelta3, 0.0f, toYDelta3);
                translateAnim.setDuration(duration);
                translateAnim.setFillAfter(false);
                animSet4.addAnimation(translateAnim);
                AnimationSet animSet5 = new AnimationSet(true);
                Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim3.setStartOffset(50L);
                rotateAnim3.setDuration(rotateDuration);
                animSet5.addAnimation(rotateAnim3);
                float toXDelta4 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconOne);
                float toYDelta4 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconOne);
                TranslateAnimation translation3 = new TranslateAnimation(0.0f, toXDelta4, 0.0f, toYDelta4);
                translation3.setDuration(duration);
                AnimationSet animSet6 = ActivityUtils.addTranslateAnimation(animSet5, translation3, false, true);
                Animation rotateAnim4 = new RotateAnimation(0.0f, -45.0f, 1, 0.5f, 1, 0.5f);
                rotateAnim4.setStartOffset(50L);
                rotateAnim4.setDuration(rotateDuration);
                animSet6.addAnimation(rotateAnim4);
                float toXDelta5 = getAbsoluteLeft(actionOverlayLayout) - getAbsoluteLeft(cardIconThree);
                float toYDelta5 = getAbsoluteTop(actionOverlayLayout) - getAbsoluteTop(cardIconThree);
                Animation moveAnim4 = new TranslateAnimation(0.0f, toXDelta5, 0.0f, toYDelta5);
                moveAnim4.setDuration(duration);
                animSet6.addAnimation(moveAnim4);
                animSet6.setFillAfter(false);
                cardIconFive.startAnimation(animSet1);
                cardBackImage.startAnimation(animSet2);
                cardIconFour.startAnimation(animSet3);
                cardImageB.startAnimation(animSet4);
                cardIconOne.startAnimation(animSet5);
                // All six sets start together and last the same duration, so one callback posted
                // after duration on the last card marks the end of the whole sweep. Code 29
                // follows an actionOverlayLayout collection.
                ActivityUtils.startAnimationWithHandler(cardIconThree, animSet6).postDelayed(new DelayedAction(this, 29), duration);
            }
        } else {
            AnimationSet animSet1 = new AnimationSet(true);
            Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setStartOffset(50L);
            long rotateDuration = duration - 50L;
            rotateAnim.setDuration(rotateDuration);
            animSet1.addAnimation(rotateAnim);
            float toXDelta = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardIconFive);
            float toYDelta = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardIconFive);
            TranslateAnimation translation1 = new TranslateAnimation(0.0f, toXDelta, 0.0f, toYDelta);
            translation1.setDuration(duration);
            AnimationSet animSet2 = ActivityUtils.addTranslateAnimation(animSet1, translation1, false, true);
            Animation rotateAnim1 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim1.setStartOffset(50L);
            rotateAnim1.setDuration(rotateDuration);
            animSet2.addAnimation(rotateAnim1);
            float toXDelta1 = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardBackImage);
            float toYDelta1 = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardBackImage);
            TranslateAnimation translation2 = new TranslateAnimation(0.0f, toXDelta1, 0.0f, toYDelta1);
            translation2.setDuration(duration);
            AnimationSet animSet3 = ActivityUtils.addTranslateAnimation(animSet2, translation2, false, true);
            Animation rotateAnim2 = new RotateAnimation(0.0f, 45.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim2.setStartOffset(50L);
            rotateAnim2.setDuration(rotateDuration);
            animSet3.addAnimation(rotateAnim2);
            float toXDelta2 = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardIconFour);
            float toYDelta2 = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardIconFour);
            Animation moveAnim3 = new TranslateAnimation(0.0f, toXDelta2, 0.0f, toYDelta2);
            moveAnim3.setDuration(duration);
            animSet3.addAnimation(moveAnim3);
            animSet3.setFillAfter(false);
            float toXDelta3 = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardImageB);
            float toYDelta3 = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardImageB);
            AnimationSet animSet4 = new AnimationSet(true);
            Animation translateAnim = new TranslateAnimation(0.0f, toXDelta3, 0.0f, toYDelta3);
            translateAnim.setDuration(duration);
            animSet4.addAnimation(translateAnim);
            translateAnim.setFillAfter(false);
            AnimationSet animSet5 = new AnimationSet(true);
            Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim3.setStartOffset(50L);
            rotateAnim3.setDuration(rotateDuration);
            animSet5.addAnimation(rotateAnim3);
            float toXDelta4 = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardIconOne);
            float toYDelta4 = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardIconOne);
            TranslateAnimation translation3 = new TranslateAnimation(0.0f, toXDelta4, 0.0f, toYDelta4);
            translation3.setDuration(duration);
            AnimationSet animSet6 = ActivityUtils.addTranslateAnimation(animSet5, translation3, false, true);
            Animation rotateAnim4 = new RotateAnimation(0.0f, -45.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim4.setStartOffset(50L);
            rotateAnim4.setDuration(rotateDuration);
            animSet6.addAnimation(rotateAnim4);
            float toXDelta5 = getAbsoluteLeft(frameBadge) - getAbsoluteLeft(cardIconThree);
            float toYDelta5 = getAbsoluteTop(frameBadge) - getAbsoluteTop(cardIconThree);
            Animation moveAnim4 = new TranslateAnimation(0.0f, toXDelta5, 0.0f, toYDelta5);
            moveAnim4.setDuration(duration);
            animSet6.addAnimation(moveAnim4);
            animSet6.setFillAfter(false);
            cardIconFive.startAnimation(animSet1);
            cardBackImage.startAnimation(animSet2);
            cardIconFour.startAnimation(animSet3);
            cardImageB.startAnimation(animSet4);
            cardIconOne.startAnimation(animSet5);
            // Code 28 follows a frameBadge collection, so the two destinations can be told apart
            // afterwards.
            ActivityUtils.startAnimationWithHandler(cardIconThree, animSet6).postDelayed(new DelayedAction(this, 28), duration);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored during the tutorial and whenever pausing is not allowed.
        if (hasSuprememColor) return;
        if (!pauseAllowed) return;
        if (overlayLayout.getVisibility() == View.GONE) {
            PlayingOnlineActivity6Player.this.musicManager.buttonClick();
            // The overlay is raised and the root redrawn before it becomes visible, so the menu
            // opens above the table cards.
            overlayLayout.bringToFront();
            PlayingOnlineActivity6Player.this.rootLayout.invalidate();
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.startAnimation(PlayingOnlineActivity6Player.this.showMenuAnimation);

            // Table controls stay disabled while the menu is open, and closing the menu re-enables
            // them.
            setControlsEnabled(false);

            // The native ad loads only when an ad container exists.
            if (adContainer != null) {
                GoogleAdsManager.getInstance().ShowNativeAd(this, adContainer);
            }
        } else {
            PlayingOnlineActivity6Player.this.musicManager.buttonClick();
            overlayLayout.setVisibility(View.GONE);
            overlayLayout.startAnimation(PlayingOnlineActivity6Player.this.fadeOutAnimation);
            setControlsEnabled(true);
        }
    }
}
