package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import runnables.TransferCardHolder;

public class PlayingOnlineActivity extends BaseGameActivity implements
        View.OnClickListener {

    /**
     * Shared static handler. Some callers check it for null and runCardAnimationB/C do not.
     */
    public static Handler mainHandler2;
    public int leftCardY;
    public FrameLayout.LayoutParams hiddenLayoutParams;
    public int rightCardY;
    public FrameLayout.LayoutParams selectedLayoutParams;
    public Animation fadeAnimation;
    public CircularProgress seat1Progress;
    public CircularProgress seat3Progress;
    public float bottomOffset;
    public int cardWidth;
    public CircularProgress seat2Progress;
    public TranslateAnimation bottomSlideAnim;
    public AnimationSet bottomSeatAnimSet;
    public CircularProgress seat4Progress;
    public AnimationSet rightSeatAnimSet;
    public ImageView seat3TurnIndicator;
    public ImageView seat4TurnIndicator;
    public Timer countdownTimer;
    public ImageView seat1TurnIndicator;
    public int cardHeight;
    public ImageView seat2TurnIndicator;
    public int seatCardWidth;
    public ImageView seat1ActionIcon;
    public int seatCardHeight;
    public ImageView seat2ActionIcon;
    public int throwCardWidth;
    public ImageView seat3ActionIcon;
    public int throwCardHeight;
    public ImageView seat4ActionIcon;
    public ImageView cardSlot3;
    public ImageView cardSlot4;
    public ImageView cardSlot2;
    public ObjectAnimator pulseAnimator;
    public ImageView bottomCardBg;
    public ImageView topCardBg;
    public ImageView topThrownCardView;
    public ImageView leftThrownCardView;
    public ImageView rightThrownCardView;
    public ImageView animatedCard;
    public TextView messageLabel;
    public ImageView bottomThrownCardBack;
    public ImageView bottomCardBack;
    public FrameLayout.LayoutParams leftSeatParams;
    public TranslateAnimation slideAnimation;
    public FrameLayout.LayoutParams bottomSeatParams;
    public FrameLayout rootFrame;
    public FrameLayout.LayoutParams topSeatParams;
    public FrameLayout cardContainer;
    public FrameLayout.LayoutParams rightSeatParams;
    public TextView timerText;
    public TextView bidLabel;
    public Timer chatTimer;
    public int handCardY;
    public Timer trumpTimer;
    public int topThrowX;
    public ImageView slotThreeAltImageView;
    public int leftThrowX;
    public ImageView slotFourAltImageView;
    public int rightThrowX;
    public FrameLayout cardLayoutOne;
    public int bottomThrowX;
    public FrameLayout cardLayoutTwo;
    public int leftThrowY;
    public FrameLayout cardLayoutThree;
    public int rightThrowY;
    public CircularImageView seat1Avatar;
    public CircularImageView seat3Avatar;
    public int bottomThrowY;
    public CircularImageView seat2Avatar;
    public CircularImageView seat4Avatar;
    public TextView continueText;
    public FrameLayout hintFrame;
    public ImageView seat1AvatarFrame;
    public Button actionButton;
    public ImageView seat3AvatarFrame;
    public TextView hintMessageText;
    public ImageView seat2AvatarFrame;
    public int leftCardX;
    public ImageView seat4AvatarFrame;
    public int rightCardX;
    /**
     * The hand has at most 13 slots. cardList must never hold more, or indexing into these arrays
     * throws.
     */
    public final ImageView[] carImage = new ImageView[13];
    /**
     * Read elsewhere in this class as the x position of each hand slot, used both for throw deltas
     * and for placing the hint.
     */
    public final int[] cardIds = new int[13];
    public boolean cardTurnFlag = false;
    public float animProgressA = 0.0F;
    public int timerSeconds = 0;
    public int timerTicks = 0;
    public float dealDelayA = 0.0F;
    public float dealDelayB = 0.0F;
    public boolean canPlay = true;
    public ArrayList cardList = new ArrayList<>();
    public boolean cardsFaceDown = true;
    /**
     * Seat numbers compared against the position passed to highlightPlayer. Seat 1 views belong to
     * the local player.
     */
    public int mySeatIndex = 1;
    public int leftSeat = 2;
    public int topSeat = 3;
    public int rightSeat = 4;
    public String lastCard = "";
    public final long animationDuration;
    public String trumpSuit;
    public String leadSuit;
    public boolean hukumRevealed;
    public final int dimColor;
    public int currentPlayerIndex;
    public int passCount;
    public boolean animationsEnabled;
    public final AppData appData;
    public final long flipDuration;
    public final String[] cardNames;
    public final int[] cardResIds;
    public final int[] cardBackResIds2;
    public final String[] hintKeys;

    // Restarts the turn timer of the given seat, ticking every 100 ms
    public final void startTurnTimer(int seat, int durationMs) {
        try {
            // Any running countdown is cancelled first, so two tasks never tick the same counters
            // at once.
            Timer timer = countdownTimer;
            if (timer != null) {
                timer.cancel();
                countdownTimer = null;
                runOnUiThread(new UiUpdateRunnable(this, 2));
            }
            float total = animProgressA;
            // Fraction of the total used up per 100 ms tick, that is 100 / total. For example, a
            // total of 20000 gives 0.005 per tick. A total of 0 gives float Infinity rather than
            // an exception.
            dealDelayB = 1.0F / (total / 100.0F);
            // Whole seconds only, by integer division. For example, 15500 ms gives 15.
            timerSeconds = durationMs / 1000;
            timerTicks = 0;
            // When the two are equal the ratio is set to 1 directly, which also keeps both-zero
            // input away from 0/0 (NaN).
            if (total != durationMs) {
                // Ratio of this turn's duration to the total, since durationMs * 0.5 / (total / 2)
                // reduces to durationMs / total. For example, 10000 over 20000 gives 0.5.
                dealDelayA = (float) (durationMs * 0.5 / (total / 2.0F));
            } else {
                dealDelayA = 1.0F;
            }
            (countdownTimer = new Timer()).scheduleAtFixedRate(new TurnTimerTask(this, seat, 1), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to display cards in hand
    public final void setCardsVisible(boolean visible, boolean faceDown) {
        if (visible) {
            if (faceDown) {
                cardsFaceDown = false;
                for (ImageView cardView : carImage) {
                    // A downloaded card back from appData is used when the VIP card URL preference
                    // is non-empty. Otherwise the bundled resource is used.
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        cardView.setImageDrawable(appData.cardimage);
                    } else {
                        cardView.setImageResource(2131230995);
                    }
                    cardView.bringToFront();
                }
            } else {
                // The list is sorted before mapping, so slot j shows the j-th card in sorted
                // order.
                cardList = sortCards(cardList);
                for (int j = 0; j < cardList.size(); j++) {
                    // Matching uses contains with no break, so if several names occur in a card
                    // string the last matching name decides the image.
                    for (int k = 0; k < cardNames.length; k++) {
                        if (((String) cardList.get(j)).contains(cardNames[k])) {
                            carImage[j].setImageResource(cardResIds[k]);
                        }
                    }
                }
            }

            // All 13 slots are shown whatever the list size. Slots beyond the list keep whatever
            // image they last had.
            for (ImageView cardView : carImage) {
                cardView.setVisibility(View.VISIBLE);
            }
        } else {
            for (ImageView cardView : carImage) {
                cardView.setVisibility(View.GONE);
            }
        }
    }

    // Highlight the seat whose turn it is
    public final void highlightPlayer(int position) {
        // Running animations are cleared before hiding. A view with an active animation can
        // otherwise keep being drawn.
        if (seat3TurnIndicator.getAnimation() != null) {
            seat3TurnIndicator.clearAnimation();
        }
        if (seat1TurnIndicator.getAnimation() != null) {
            seat1TurnIndicator.clearAnimation();
        }
        if (seat2TurnIndicator.getAnimation() != null) {
            seat2TurnIndicator.clearAnimation();
        }
        if (seat4TurnIndicator.getAnimation() != null) {
            seat4TurnIndicator.clearAnimation();
        }
        if (seat3ActionIcon.getAnimation() != null) {
            seat3ActionIcon.clearAnimation();
        }
        if (seat1ActionIcon.getAnimation() != null) {
            seat1ActionIcon.clearAnimation();
        }
        if (seat2ActionIcon.getAnimation() != null) {
            seat2ActionIcon.clearAnimation();
        }
        if (seat4ActionIcon.getAnimation() != null) {
            seat4ActionIcon.clearAnimation();
        }

        seat3TurnIndicator.setVisibility(View.GONE);
        seat1TurnIndicator.setVisibility(View.GONE);
        seat2TurnIndicator.setVisibility(View.GONE);
        seat4TurnIndicator.setVisibility(View.GONE);
        seat3ActionIcon.setVisibility(View.GONE);
        seat1ActionIcon.setVisibility(View.GONE);
        seat2ActionIcon.setVisibility(View.GONE);
        seat4ActionIcon.setVisibility(View.GONE);

        // Every seat is reset to the hidden params first, so only the seat chosen below ends up
        // with the selected params.
        seat3Avatar.setLayoutParams(hiddenLayoutParams);
        seat3AvatarFrame.setLayoutParams(hiddenLayoutParams);
        seat1Avatar.setLayoutParams(hiddenLayoutParams);
        seat1AvatarFrame.setLayoutParams(hiddenLayoutParams);
        seat2Avatar.setLayoutParams(hiddenLayoutParams);
        seat2AvatarFrame.setLayoutParams(hiddenLayoutParams);
        seat4Avatar.setLayoutParams(hiddenLayoutParams);
        seat4AvatarFrame.setLayoutParams(hiddenLayoutParams);

        seat1ActionIcon.setLayoutParams(hiddenLayoutParams);
        seat3ActionIcon.setLayoutParams(hiddenLayoutParams);
        seat2ActionIcon.setLayoutParams(hiddenLayoutParams);
        seat4ActionIcon.setLayoutParams(hiddenLayoutParams);

        seat3Progress.setLayoutParams(hiddenLayoutParams);
        seat1Progress.setLayoutParams(hiddenLayoutParams);
        seat2Progress.setLayoutParams(hiddenLayoutParams);
        seat4Progress.setLayoutParams(hiddenLayoutParams);

        seat3TurnIndicator.setLayoutParams(hiddenLayoutParams);
        seat1TurnIndicator.setLayoutParams(hiddenLayoutParams);
        seat2TurnIndicator.setLayoutParams(hiddenLayoutParams);
        seat4TurnIndicator.setLayoutParams(hiddenLayoutParams);

        // The same fadeAnimation instance is shared by all four indicators. Only one is started
        // per call.
        if (position == mySeatIndex) {
            seat1Avatar.setLayoutParams(selectedLayoutParams);
            seat1AvatarFrame.setLayoutParams(selectedLayoutParams);
            seat1Progress.setLayoutParams(selectedLayoutParams);

            seat1ActionIcon.setLayoutParams(selectedLayoutParams);
            seat1TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat1TurnIndicator.setVisibility(View.VISIBLE);
            seat1TurnIndicator.startAnimation(fadeAnimation);
        } else if (position == leftSeat) {
            seat2Avatar.setLayoutParams(selectedLayoutParams);
            seat2AvatarFrame.setLayoutParams(selectedLayoutParams);
            seat2Progress.setLayoutParams(selectedLayoutParams);

            seat2ActionIcon.setLayoutParams(selectedLayoutParams);
            seat2TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat2TurnIndicator.setVisibility(View.VISIBLE);
            seat2TurnIndicator.startAnimation(fadeAnimation);
        } else if (position == topSeat) {
            seat3Avatar.setLayoutParams(selectedLayoutParams);
            seat3AvatarFrame.setLayoutParams(selectedLayoutParams);
            seat3Progress.setLayoutParams(selectedLayoutParams);

            seat3ActionIcon.setLayoutParams(selectedLayoutParams);
            seat3TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat3TurnIndicator.setVisibility(View.VISIBLE);
            seat3TurnIndicator.startAnimation(fadeAnimation);
        } else if (position == rightSeat) {
            seat4Avatar.setLayoutParams(selectedLayoutParams);
            seat4AvatarFrame.setLayoutParams(selectedLayoutParams);
            seat4Progress.setLayoutParams(selectedLayoutParams);

            seat4ActionIcon.setLayoutParams(selectedLayoutParams);
            seat4TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat4TurnIndicator.setVisibility(View.VISIBLE);
            seat4TurnIndicator.startAnimation(fadeAnimation);
        } else {
            // Reset all if no specific seat highlighted
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            if (seat3TurnIndicator.getAnimation() != null) {
                seat3TurnIndicator.clearAnimation();
            }
            if (seat1TurnIndicator.getAnimation() != null) {
                seat1TurnIndicator.clearAnimation();
            }
            if (seat2TurnIndicator.getAnimation() != null) {
                seat2TurnIndicator.clearAnimation();
            }
            if (seat4TurnIndicator.getAnimation() != null) {
                seat4TurnIndicator.clearAnimation();
            }
            if (seat3ActionIcon.getAnimation() != null) {
                seat3ActionIcon.clearAnimation();
            }
            if (seat1ActionIcon.getAnimation() != null) {
                seat1ActionIcon.clearAnimation();
            }
            if (seat2ActionIcon.getAnimation() != null) {
                seat2ActionIcon.clearAnimation();
            }
            if (seat4ActionIcon.getAnimation() != null) {
                seat4ActionIcon.clearAnimation();
            }

            seat3TurnIndicator.setVisibility(View.GONE);
            seat1TurnIndicator.setVisibility(View.GONE);
            seat2TurnIndicator.setVisibility(View.GONE);
            seat4TurnIndicator.setVisibility(View.GONE);
            seat3ActionIcon.setVisibility(View.GONE);
            seat1ActionIcon.setVisibility(View.GONE);
            seat2ActionIcon.setVisibility(View.GONE);
            seat4ActionIcon.setVisibility(View.GONE);

            seat2Progress.setVisibility(View.GONE);
            seat4Progress.setVisibility(View.GONE);
            seat3Progress.setVisibility(View.GONE);
            seat1Progress.setVisibility(View.GONE);

            seat3Progress.setValue(0.0F);
            seat1Progress.setValue(0.0F);
            seat2Progress.setValue(0.0F);
            seat4Progress.setValue(0.0F);

            cardLayoutOne.invalidate();
            cardLayoutThree.invalidate();
            cardLayoutTwo.invalidate();
        }
    }

    // To Run hint panel
    public final void updateHintPanel() {
        // Defaults to slot 0 when no card equals the hint key, so the hint then points at the
        // first card.
        int normalized = 0;
        for (int p = 0; p < cardList.size(); p++) {
            // hintKeys is indexed by currentPlayerIndex, which must stay within that array's
            // bounds.
            if (((String) cardList.get(p)).equals(hintKeys[currentPlayerIndex])) {
                normalized = p;
            } else {
                // Every non-matching card is dimmed. The matching card's filter is not touched
                // here.
                carImage[p].setColorFilter(dimColor);
            }
        }

        // Scaled from a 1280-wide reference. For example, Width 1920 gives 348, and height keeps
        // the 227:156 ratio, 348 * 156 / 227 = 239.
        int hintWidth = (AppData.Width * 232) / 1280;
        int hintHeight = (hintWidth * 156) / 227;

        // The frame is laid out at twice the computed size in each direction.
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(hintWidth * 2, hintHeight * 2, Gravity.LEFT | Gravity.BOTTOM);
        // Shifted left of the card's x by width / 1.5. For example, 348 gives 232 px.
        hintLp.leftMargin = (int) (cardIds[normalized] - (hintWidth / 1.5));
        hintLp.bottomMargin = (int) (bottomOffset / 1.2);

        FrameLayout.LayoutParams hintTextLp = a_2.f(hintFrame, hintLp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        hintTextLp.leftMargin = hintTextLp.rightMargin = (hintWidth / 12);
        hintTextLp.topMargin = (hintWidth / 22);
        hintTextLp.bottomMargin = (int) (hintWidth / 3.1);

        hintMessageText.setLayoutParams(hintTextLp);

        // Step 3 shows the panel only once the hukum has been revealed. All other steps show it
        // unconditionally.
        if (currentPlayerIndex == 3) {
            if (hukumRevealed) {
                hintFrame.setVisibility(View.VISIBLE);
            }
        } else {
            hintFrame.setVisibility(View.VISIBLE);
        }

        // Hint text for each tutorial step
        if (currentPlayerIndex == 0) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("You have only one card of Club. Let's start trick with Q of Club so in next trick of club we can open Suprem color card. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 1) {
            bidLabel.setVisibility(View.GONE);
            hintMessageText.setText("If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            // Set only on this step.
            passCount = 4;
        } else if (currentPlayerIndex == 2) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setVisibility(View.VISIBLE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("You got first turn as you played highest card in last trick. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 3) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("Let's play 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 6) {
            hintMessageText.setText("Always remember already played cards, Our Partner played MINDI because he knows that 2 Ace & 1 King of Diamond already gone so our King will become highest card.");
        } else if (currentPlayerIndex == 8) {
            hintMessageText.setText("You don't have card of Club. Let's play HUKUM card 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 11) {
            hintMessageText.setText("Our partner don't have Diamond cards. Let's start trick with Diamond so our partner can use HUKUM card and we can win more Hands. Double tap on highlighted card to play.");
        } else {
            hintMessageText.setText("Double tap on highlighted card to play.");
            actionButton.setVisibility(View.GONE);
        }
        hintFrame.bringToFront();
        rootFrame.invalidate();
        refreshPlayState();
    }

    // Rotates the given view endlessly
    public void RoteteAnimation(View view) {
        // Assigning here replaces the field. This method does not stop an animator started by an
        // earlier call.
        pulseAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, new float[]{0.0f, 360.0f});
        pulseAnimator.setDuration(2000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, so each 2000 ms turn loops with no
        // visible easing.
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
    }

    public final void runCardAnimationA() {
        try {
            // When the flag is set, nothing is animated. All card views used for dealing are
            // cleared and hidden instead.
            if (cardTurnFlag) {
                if (animatedCard.getAnimation() != null) {
                    animatedCard.clearAnimation();
                }
                animatedCard.setVisibility(View.GONE);
                bottomThrownCardBack.setVisibility(View.GONE);
                if (bottomCardBack.getAnimation() != null) {
                    bottomCardBack.clearAnimation();
                }
                bottomCardBack.setVisibility(View.GONE);
                return;
            }

            animatedCard.startAnimation(bottomSeatAnimSet);
            // The follow-up step runs after flipDuration. A null handler here is caught by the
            // surrounding catch.
            mainHandler2.postDelayed(new ActivityHolder2(this, 17), flipDuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void slideInSidePlayers() {
        slotFourAltImageView.setVisibility(View.VISIBLE);
        slotThreeAltImageView.setVisibility(View.VISIBLE);
        slotFourAltImageView.bringToFront();
        slotThreeAltImageView.bringToFront();

        // The slot-four view slides in from the left and the slot-three view from the right. The
        // fill-after setting keeps them at their final positions.
        final Animation slideLeft = new TranslateAnimation(-scaleWidth(500), 0f, 0f, 0f);
        slideLeft.setDuration(1400);
        slideLeft.setFillAfter(true);

        final Animation slideRight = new TranslateAnimation(+scaleWidth(500), 0f, 0f, 0f);
        slideRight.setDuration(1400);
        slideRight.setFillAfter(true);

        slotFourAltImageView.startAnimation(slideLeft);
        slotThreeAltImageView.startAnimation(slideRight);

        if (mainHandler2 != null) {
            // Posted at 1600 ms, which is 200 ms after the 1400 ms slides finish.
            mainHandler2.postDelayed(new ActivityHolder2(this, 16), 1600);
        }
    }

    public final void runCardAnimationB() {
        if (cardTurnFlag) {
            if (animatedCard.getAnimation() != null) {
                animatedCard.clearAnimation();
            }
            animatedCard.setVisibility(View.GONE);
            bottomThrownCardBack.setVisibility(View.GONE);
            if (bottomCardBack.getAnimation() != null) {
                bottomCardBack.clearAnimation();
            }
            bottomCardBack.setVisibility(View.GONE);
            return;
        }

        // Start the animation on the card view
        animatedCard.startAnimation(rightSeatAnimSet);
        // Schedule delayed action
        mainHandler2.postDelayed(new ActivityHolder2(this, 19), (long) (flipDuration * 1.2));
    }

    public final void runCardAnimationC() {
        if (cardTurnFlag) {
            if (animatedCard.getAnimation() != null) {
                animatedCard.clearAnimation();
            }
            animatedCard.setVisibility(View.GONE);
            bottomThrownCardBack.setVisibility(View.GONE);
            if (bottomCardBack.getAnimation() != null) {
                bottomCardBack.clearAnimation();
            }
            bottomCardBack.setVisibility(View.GONE);
            return;
        }

        // Start the animation on the card view
        animatedCard.startAnimation(bottomSlideAnim);
        // Schedule delayed action
        mainHandler2.postDelayed(new ActivityHolder2(this, 18), flipDuration);
    }

    // TRUMP VIEW
    public final void showTrumpBanner(int phase, int seat) {
        // Only phase 1 has any effect. Other phases leave the banner as it is.
        if (phase == 1) {
            // Show trump selection banner
            messageLabel.setVisibility(View.VISIBLE);
            messageLabel.setBackgroundResource(2131231572);
            messageLabel.setTextColor(Color.parseColor("#1e5068"));
            messageLabel.setText("It's time for Trump");

            // Position banner based on seat
            if (seat == mySeatIndex) {
                messageLabel.setLayoutParams(bottomSeatParams);
                hintFrame.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                hintFrame.setBackgroundResource(2131232257);
                hintMessageText.setText("You have throw one card as Suprem/Hukum color. Double tap on any card for Hukum.");

                // The previous blink timer is cancelled so only one task drives the blink.
                if (trumpTimer != null) {
                    trumpTimer.cancel();
                    trumpTimer = null;
                }
                trumpTimer = new Timer();
                // First run after 60 ms, then every 60 ms.
                trumpTimer.scheduleAtFixedRate(new TrumpBlinkTask(this, 1), 60L, 60L);
            } else if (seat == leftSeat) {
                messageLabel.setLayoutParams(leftSeatParams);
            } else if (seat == topSeat) {
                messageLabel.setLayoutParams(topSeatParams);
            } else if (seat == rightSeat) {
                // A seat matching none of the four keeps the banner's previous layout params.
                messageLabel.setLayoutParams(rightSeatParams);
            }

            messageLabel.bringToFront();
            rootFrame.invalidate();
        }
    }

    public final void throwCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Throw card::   " + cardString);

        if (hintFrame.getAnimation() != null) {
            hintFrame.clearAnimation();
        }
        hintFrame.setVisibility(View.GONE);
        // Set to true here, so the else-if below always runs when the animated path is not taken.
        canPlay = true;
        bottomCardBg.setVisibility(View.GONE);

        // Falls back to slot 0 if the card is not in the list. If the card occurs more than once,
        // the last occurrence wins.
        int index = 0;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardString.equals(cardList.get(i))) {
                index = i;
            }
        }

        for (int j = 0; j < names.length; j++) {
            // Exceptions are caught per name, so one failing lookup (for example a null trumpSuit
            // or leadSuit) does not stop the rest of the loop.
            try {
                if (((String) cardList.get(index)).contains(names[j])) {
                    // Trump cards take their image from the alternate array at the same index.
                    if (((String) cardList.get(index)).contains(trumpSuit)) {
                        carImage[index].setImageResource(backResources[j]);
                        bottomCardBg.setBackgroundResource(backResources[j]);
                    } else {
                        carImage[index].setImageResource(resources[j]);
                        bottomCardBg.setBackgroundResource(resources[j]);
                    }
                    // "N" marks that no suit has been led yet. The first card thrown sets the lead
                    // to the text before the first '-' of its matched name.
                    if (leadSuit.equals("N")) {
                        leadSuit = names[j].split("-")[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        // Pivot type 1 is relative to the view itself, with 0.5 and 0.5 rotating about the centre.
        // Offset plus duration ends the rotation with the translation.
        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the card's hand slot to the bottom throw spot.
        Animation translateAnim = new TranslateAnimation(0f, bottomThrowX - cardIds[index], 0f, bottomThrowY - handCardY);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        // With fill-after off, the card snaps back when the animation ends. The delayed task
        // posted below takes over from there.
        animSet.setFillAfter(false);
        if (animationsEnabled && mainHandler2 != null) {

            carImage[index].startAnimation(animSet);
            mainHandler2.postDelayed(new TransferCardHolder(this, 16, cardString, false), animationDuration);
        } else if (canPlay) {
            canPlay = false;
            bottomCardBg.setVisibility(View.VISIBLE);
            refreshPlayState();
            // Removal is by equals on the card string. layoutCards then re-places the remaining
            // cards.
            cardList.remove(cardString);
            layoutCards();
        }

        if (mainHandler2 != null) {
            // Posted whether or not the throw was animated, halfway through the animation time.
            mainHandler2.postDelayed(new ActivityHolder2(this, 22), animationDuration / 2);
        }
        bringCardsToFront();
    }

    public final void throwLeftCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Left Throw card::   " + cardString);

        if (cardSlot2.getAnimation() != null) {
            cardSlot2.clearAnimation();
        }
        cardSlot2.setVisibility(View.GONE);

        // There is no break, so the last name contained in the card string decides the image.
        for (int k = 0; k < names.length; k++) {
            if (cardString.contains(names[k])) {
                if (cardString.contains(trumpSuit)) {
                    leftThrownCardView.setBackgroundResource(backResources[k]);
                    cardSlot2.setBackgroundResource(backResources[k]);
                } else {
                    leftThrownCardView.setBackgroundResource(resources[k]);
                    cardSlot2.setBackgroundResource(resources[k]);
                }
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the left seat's card position to the left throw spot.
        Animation translateAnim = new TranslateAnimation(0f, leftThrowX - leftCardX, 0f, leftThrowY - leftCardY);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        animSet.setFillAfter(false);
        cardContainer.bringToFront();
        rootFrame.invalidate();
        leftThrownCardView.bringToFront();
        cardContainer.invalidate();
        leftThrownCardView.setVisibility(View.VISIBLE);

        // Without animation, the card appears directly in its slot.
        if (animationsEnabled) {
            leftThrownCardView.startAnimation(animSet);
        } else {
            leftThrownCardView.setVisibility(View.GONE);
            cardSlot2.setVisibility(View.VISIBLE);
            cardSlot2.bringToFront();
            cardContainer.invalidate();
            bringCardsToFront();
        }
        refreshPlayState();
        // Set just after startAnimation. The first frame is drawn later, so the listener still
        // receives the start and end callbacks.
        animSet.setAnimationListener(new PlayingOnlineAnimationListener(this, 12));
    }

    public final void throwRightCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Right Throw card::   " + cardString);
        if (cardSlot4.getAnimation() != null) {
            cardSlot4.clearAnimation();
        }
        cardSlot4.setVisibility(View.GONE);

        for (int k = 0; k < names.length; k++) {
            if (cardString.contains(names[k])) {
                if (cardString.contains(trumpSuit)) {
                    rightThrownCardView.setBackgroundResource(backResources[k]);
                    cardSlot4.setBackgroundResource(backResources[k]);
                } else {
                    rightThrownCardView.setBackgroundResource(resources[k]);
                    cardSlot4.setBackgroundResource(resources[k]);
                }
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the right seat's card position to the right throw spot.
        Animation translateAnim = new TranslateAnimation(0f, rightThrowX - rightCardX, 0f, rightThrowY - rightCardY);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        animSet.setFillAfter(false);

        cardContainer.bringToFront();
        rootFrame.invalidate();
        rightThrownCardView.bringToFront();
        cardContainer.invalidate();
        rightThrownCardView.setVisibility(View.VISIBLE);

        if (animationsEnabled) {
            rightThrownCardView.startAnimation(animSet);
        } else {
            rightThrownCardView.setVisibility(View.GONE);
            cardSlot4.setVisibility(View.VISIBLE);
            cardSlot4.bringToFront();
            cardContainer.invalidate();
            bringCardsToFront();
        }
        refreshPlayState();
        // Same ordering as the left throw: the listener is attached before the first frame is
        // drawn.
        animSet.setAnimationListener(new PlayingOnlineAnimationListener(this, 14));
    }
}
