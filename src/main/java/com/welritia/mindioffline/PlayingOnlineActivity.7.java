package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import anim.ScaleButtonEffect;
import ui.databinding.DataBinderUtil;
import app.binding.DialogViewHolder;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.NotificationUtils;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import com.welritia.mindioffline.GameRoomApi;
import java.util.ArrayList;
import app.game.ui.ActivityUtils;

/**
 * Main game screen of Mindi.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

    // Static handler for game state updates
    public static Handler mainHandler2;

    // ImageViews for the player's cards
    public final ImageView[] cardImages = new ImageView[13];
    public int cardCursor = 0;

    public final TextView[] deckRedCounters = new TextView[4];

    // Animations
    public Animation seat3ShowAnimation;
    public Animation slideOutAnimation;
    public Animation fadeAnimation;
    public TranslateAnimation slideAnimation;

    // UI Components
    public LinearLayout cardRowLayout;
    public LinearLayout playerInfoLayout;
    public FrameLayout cardContainer;
    public FrameLayout rootFrame;
    public FrameLayout bottomSeatLayout;
    public ImageView bottomCornerIcon;
    public TextView hintMessageText;
    public ImageView backgroundImage;

    // Player Info Labels
    public TextView infoLabel;
    public TextView betAmountText;
    public TextView avatarLabel;
    public TextView bidLabel;
    public Button actionButton;

    // Utility and Data
    public final AppData appData;

    // LayoutParams
    public FrameLayout.LayoutParams bottomSeatParams;
    public MusicManager musicManager;

    // Card views of the other seats
    public final ImageView[] dealImagesA;
    public final ImageView[] cardViews2;
    public final ImageView[] dealImagesC;

    // Banner container
    public RelativeLayout adContainer;

    /**
     * -1 means no card is selected. It is reset after each trick moves to a pile.
     */
    public int selectedCardIndex = -1;

    // Help panel
    public FrameLayout helpPanel;
    public boolean canPlay = true;

    // Layout Dimensions
    public float cardWidth;
    public float cardHeight;
    public int leftX;
    public int bottomMarginOffset;
    public int cardHeight2;
    public float cardSpacingX;
    public int marginX;
    public int marginY;
    public int cardSpacing;
    public int seatOffset;
    public int turnCount;

    // Player Cards
    public ArrayList cardList = new ArrayList<>();

    // Game State Variables
    public int currentPlayerIndex;
    public int passCount;
    public boolean canAct = true;
    public boolean isMyTurn = false;
    public boolean cardThrown = false;
    public boolean cardsFaceDown = true;
    /**
     * The four seat numbers must stay distinct. Card stacking and pile animation pick their branch
     * by comparing dealIndex and playerIndex against them in this order.
     */
    public int mySeatIndex = 1;
    public int leftSeat = 2;
    public int topSeat = 3;
    public int rightSeat = 4;
    public boolean inputLocked;
    public String bottomCardCode = "";
    public String statusMessage = "";
    public String trumpSuit;

    // Deck card positions
    public int bottomCardY;
    public int leftCardX, leftCardY;
    public int topCardX, topCardY;
    public int rightCardX, rightCardY;
    public int dealIndex;
    public int anchorX;

    // Card Slots & Views
    public ImageView cardSlot2, cardSlot3, cardSlot4, bottomCardBg;
    public ImageView centerCardView, leftCardImage, rightCardImage, brightBadge, bottomCardImage;

    // Pile Frames
    public FrameLayout topTableFrame, bottomTableFrame, hintFrame;
    public String tableId = "";

    // Tutorial/Hint
    public Tutorial tutorial;

    public String randomNumber = "";

    // Data Binding
    public DialogViewHolder dialogViews;
    public Dialog randomNoDialog;

    /**
     * The rotations run for animationDuration - 50 ms after a 50 ms offset, so this must be at
     * least 50. Animation.setDuration rejects a negative value with an exception.
     */
    public final long animationDuration;

    public String gameType;
    public boolean canGoBack;
    public final int[] cardResIdsA;
    public final int[] cardResIdsB;
    public final int[] cardResIds;
    public final int[] cardBackResIds;
    public final int[] cardBackResIds2;
    public final String[] cardNames;

    /**
     * Bring the played card views to front in turn order for the current deal index
     */
    public final void bringCardsToFront() {
        // The seat matching dealIndex has its card raised first, then the others in the fixed
        // cycle bottom, slot2, slot3, slot4. The last one raised ends up drawn on top.
        if (dealIndex == mySeatIndex) {
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            cardContainer.invalidate();
        } else if (dealIndex == leftSeat) {
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            cardContainer.invalidate();
        } else if (dealIndex == topSeat) {
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            cardContainer.invalidate();
        } else if (dealIndex == rightSeat) {
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            cardContainer.invalidate();
        }
        // This runs after every branch, and also when dealIndex matches no seat, so the centre
        // card always stays above the four played cards.
        centerCardView.bringToFront();
    }

    /**
     * Place the four deck card views around the table
     */
    public final void layoutCardViews(int screenWidth, int margin) {
        // The VIP card back is a drawable and the default is a resource, so each branch clears the
        // same way it is set again at the end. Resource id 0 clears the image.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            leftCardImage.setImageDrawable(null);
            rightCardImage.setImageDrawable(null);
            brightBadge.setImageDrawable(null);
            bottomCardImage.setImageDrawable(null);
        } else {
            leftCardImage.setImageResource(0);
            rightCardImage.setImageResource(0);
            brightBadge.setImageResource(0);
            bottomCardImage.setImageResource(0);
        }

        // The card keeps a 130:178 aspect. For example, screenWidth 1020 gives cardHeight 600 and
        // cardWidth 600*130/178 ≈ 438.2.
        cardHeight = (int) (screenWidth / 1.7);
        cardWidth = cardHeight * 130 / 178;

        // Layout cards
        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
        // margin / 10 is integer division, so a margin of 25 contributes 2.
        leftX = (int) (margin / 10 + screenWidth / 1.5);
        // screenWidth - screenWidth/1.2 is one sixth of the width. With ori_Height 2000 and
        // screenWidth 1020: 2000 - 170 - 300 - 425 = 1105.
        bottomCardY = (int) (appData.ori_Height - (screenWidth - screenWidth / 1.2) - cardHeight / 2 - screenWidth / 1.2 / 2);
        cardLayoutParams.leftMargin = leftX;
        cardLayoutParams.topMargin = bottomCardY;
        bottomCardImage.setLayoutParams(cardLayoutParams);

        FrameLayout.LayoutParams cardLayoutParams2 = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
        leftCardX = (int) (margin / 2 + screenWidth / 1.5);
        leftCardY = (int) (appData.ori_Height / 2 - cardHeight / 2 - screenWidth / 1.2 / 1.9);
        cardLayoutParams2.leftMargin = appData.getWidth(10) + leftCardX;
        cardLayoutParams2.topMargin = leftCardY;
        leftCardImage.setLayoutParams(cardLayoutParams2);

        FrameLayout.LayoutParams cardLayoutParams3 = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
        // margin / 12 is also integer division, while margin / 3.2 below keeps the fraction until
        // the final cast.
        topCardX = (int) (appData.SWidth / 2 + margin / 12);
        topCardY = (int) (screenWidth - (screenWidth - screenWidth / 1.2) - cardHeight / 2 - screenWidth / 1.2 / 2);
        cardLayoutParams3.leftMargin = topCardX;
        cardLayoutParams3.topMargin = topCardY + appData.getHeight(30);
        brightBadge.setLayoutParams(cardLayoutParams3);

        FrameLayout.LayoutParams cardLayoutParams4 = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
        rightCardX = (int) (appData.ori_Width - margin - margin / 3.2);
        rightCardY = (int) (appData.ori_Height / 2 - cardHeight / 2 - screenWidth / 1.2 / 1.9);
        cardLayoutParams4.leftMargin = rightCardX - appData.getWidth(90);
        cardLayoutParams4.topMargin = rightCardY - appData.getheightMK(40);
        rightCardImage.setLayoutParams(cardLayoutParams4);

        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            leftCardImage.setImageDrawable(appData.cardimage);
            rightCardImage.setImageDrawable(appData.cardimage);
            brightBadge.setImageDrawable(appData.cardimage);
            bottomCardImage.setImageDrawable(appData.cardimage);
        } else {
            leftCardImage.setImageResource(R.drawable.cardblunenew);
            rightCardImage.setImageResource(R.drawable.cardblunenew);
            brightBadge.setImageResource(R.drawable.cardblunenew);
            bottomCardImage.setImageResource(R.drawable.cardblunenew);
        }
    }

    /**
     * Handle card selection: the first tap selects a card, a second tap on it plays it
     */
    public final void onCardSelected(int cardIndex) {
        // A second tap on the already selected index plays the card. cardThrown stops a third tap
        // from playing it again.
        if (selectedCardIndex == cardIndex) {
            if (!cardThrown) {
                canPlay = true;
                canAct = false;
                isMyTurn = false;

                // When input is locked, the card is thrown locally and the tutorial advances.
                // Otherwise the move goes to the table through GameRoomApi.
                if (inputLocked) {
                    cardThrown = true;
                    try {
                        throwCard((String) cardList.get(cardIndex));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int cardRes = cardResIdsB[currentPlayerIndex];
                    int defaultVal = GameRoomApi.DEFAULT_VALUE;

                    if (passCount == 4) {
                        passCount = 5;
                    }
                    // On the last tutorial turn, game state task 21 runs after 2 s and UserTurn is
                    // skipped. If mainHandler2 is null, it falls through to UserTurn(400) instead.
                    if (tutorial.isLastTurn()) {
                        Handler handler = mainHandler2;
                        if (handler != null) {
                            handler.postDelayed(new GameStateTask(this, 21), 2000L);
                            return;
                        }
                    }
                    tutorial.UserTurn(400);
                } else {
                    int cardRes = cardResIdsA[currentPlayerIndex];
                    int defaultVal = GameRoomApi.DEFAULT_VALUE;

                    // Send the selected card
                    if (cardList.size() > cardIndex) {
                        String selectedCard = "";
                        for (String cardName : cardNames) {
                            if (((String) cardList.get(cardIndex)).contains(cardName)) {
                                selectedCard = (String) cardList.get(cardIndex);
                            }
                        }
                        GameRoomApi.sendMove(mySeatIndex, tableId, selectedCard);
                    }
                }
            }
        } else {
            // A new selection clears cardThrown so that the next tap on this card can play it.
            cardThrown = false;
            selectedCardIndex = cardIndex;

            if (inputLocked) {
                try {
                    // Every card name contained in the code sets the image and refreshes the slot,
                    // so the last match decides the picture. Index or cast failures are caught and
                    // only printed.
                    for (int i = 0; i < cardNames.length; i++) {
                        if (((String) cardList.get(cardIndex)).contains(cardNames[i])) {
                            cardImages[cardIndex].setImageResource(cardBackResIds[i]);
                            refreshCardSlot(cardIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                refreshCardSlot(cardIndex);
            }
        }
    }

    /**
     * Build and show the dialog with its share and exit buttons
     */
    public final void showTurnDialog() {
        // Any earlier dialog is dismissed and dropped first, so only one exists. Dismissing is
        // skipped while the activity is finishing or when it is not showing.
        if (randomNoDialog != null) {
            if (!isFinishing() && randomNoDialog.isShowing()) {
                AppData.dismissDialog(this, randomNoDialog);
            }
            randomNoDialog = null;
        }

        randomNoDialog = new Dialog(this, R.style.Theme_AppCompat_Light_NoActionBar);
        randomNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The inflater is taken from the application context rather than the activity.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        dialogViews = (DialogViewHolder) DataBinderUtil.inflateAndBind(null, inflater, R.layout.generate_turn_dialog);
        randomNoDialog.setContentView(dialogViews.root);
        randomNoDialog.setCancelable(false);

        // Set text
        dialogViews.messageText.setText(randomNumber);

        // Setup all button click listeners using ScaleButtonEffect
        ScaleButtonEffect whatsappEffect = ScaleButtonEffect.attach(dialogViews.whatsappButton);
        whatsappEffect.enableCancelOnMove();
        // Every button in this dialog uses the same press feel: 50 ms down, 125 ms up, with the
        // default interpolator.
        whatsappEffect.downDuration = 50L;
        whatsappEffect.upDuration = 125L;
        whatsappEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        whatsappEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        whatsappEffect.setClickListener(new ShareWhatsAppListener(this));

        ScaleButtonEffect instagramEffect = ScaleButtonEffect.attach(dialogViews.instagramButton);
        instagramEffect.enableCancelOnMove();
        instagramEffect.downDuration = 50L;
        instagramEffect.upDuration = 125L;
        instagramEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        instagramEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        instagramEffect.setClickListener(new ShareInstagramClickListener(this));

        ScaleButtonEffect snapchatEffect = ScaleButtonEffect.attach(dialogViews.snapchatButton);
        snapchatEffect.enableCancelOnMove();
        snapchatEffect.downDuration = 50L;
        snapchatEffect.upDuration = 125L;
        snapchatEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        snapchatEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        snapchatEffect.setClickListener(new SnapchatShareClickListener(this));

        ScaleButtonEffect messengerEffect = ScaleButtonEffect.attach(dialogViews.messengerButton);
        messengerEffect.enableCancelOnMove();
        messengerEffect.downDuration = 50L;
        messengerEffect.upDuration = 125L;
        messengerEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        messengerEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        messengerEffect.setClickListener(new MessengerShareClickListener(this));

        ScaleButtonEffect shareEffect = ScaleButtonEffect.attach(dialogViews.shareButton);
        shareEffect.enableCancelOnMove();
        shareEffect.downDuration = 50L;
        shareEffect.upDuration = 125L;
        shareEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        shareEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        shareEffect.setClickListener(new ShareClickListener(this));

        ScaleButtonEffect noOpEffect = ScaleButtonEffect.attach(dialogViews.exitButton);
        noOpEffect.enableCancelOnMove();
        noOpEffect.downDuration = 50L;
        noOpEffect.upDuration = 125L;
        noOpEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        noOpEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        noOpEffect.setClickListener(new NoOpClickListener());

        ScaleButtonEffect exitEffect = ScaleButtonEffect.attach(dialogViews.exitButton);
        exitEffect.enableCancelOnMove();
        exitEffect.downDuration = 50L;
        exitEffect.upDuration = 125L;
        exitEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        exitEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        exitEffect.setClickListener(new OnlineSoloExitClickListener(this));

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(dialogViews.cancelButton);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.setClickListener(new OnlineSoloCancelClickListener(this));

        AppData.showDialog(this, randomNoDialog, R.style.DialogAnimation);
    }

    /**
     * Move the four played cards to the pile of the given seat's side
     */
    public final void animateCardsToTable(int playerIndex) {
        // Resetting dealIndex to 0 means it matches none of the seats 1..4, so bringCardsToFront
        // only raises the centre card until dealIndex is set again.
        selectedCardIndex = -1;
        dealIndex = 0;

        // My seat and the top seat collect into topTableFrame, the side seats into
        // bottomTableFrame. Any other playerIndex animates nothing and posts no follow-up task.
        if (playerIndex == mySeatIndex || playerIndex == topSeat) {
            AnimationSet animSet = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5f/0.5f pivots each card on its own
            // centre. The 50 ms offset plus the shortened duration makes the spin end together
            // with the move.
            Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setStartOffset(50);
            rotateAnim.setDuration(animationDuration - 50);
            animSet.addAnimation(rotateAnim);
            // TranslateAnimation works in deltas from the view's current place, so each card gets
            // its own distance to the pile frame rather than the frame's absolute position.
            float animX = getViewLeft(topTableFrame) - getViewLeft(bottomCardBg);
            float animY = getViewTop(topTableFrame) - getViewTop(bottomCardBg);
            TranslateAnimation translateAnim = new TranslateAnimation(0.0f, animX, 0.0f, animY);
            translateAnim.setDuration(animationDuration);
            AnimationSet nextSet = ActivityUtils.addTranslateAnimation(animSet, translateAnim, false, true);
            Animation rotateAnim2 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim2.setStartOffset(50);
            rotateAnim2.setDuration(animationDuration - 50);
            nextSet.addAnimation(rotateAnim2);
            Animation translateAnim2 = new TranslateAnimation(0.0f, getViewLeft(topTableFrame) - getViewLeft(cardSlot2), 0.0f, getViewTop(topTableFrame) - getViewTop(cardSlot2));
            translateAnim2.setDuration(animationDuration);
            nextSet.addAnimation(translateAnim2);
            // With fillAfter false the slot views snap back to their table positions after the
            // animation, ready for the next trick.
            nextSet.setFillAfter(false);
            float animX2 = getViewLeft(topTableFrame) - getViewLeft(cardSlot3);
            float animY2 = getViewTop(topTableFrame) - getViewTop(cardSlot3);
            AnimationSet animSet3 = new AnimationSet(true);
            Animation translateAnim3 = new TranslateAnimation(0.0f, animX2, 0.0f, animY2);
            translateAnim3.setDuration(animationDuration);
            translateAnim3.setFillAfter(false);
            animSet3.addAnimation(translateAnim3);
            AnimationSet animSet4 = new AnimationSet(true);
            Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim3.setStartOffset(50);
            rotateAnim3.setDuration(animationDuration - 50);
            animSet4.addAnimation(rotateAnim3);
            Animation translateAnim4 = new TranslateAnimation(0.0f, getViewLeft(topTableFrame) - getViewLeft(cardSlot4), 0.0f, getViewTop(topTableFrame) - getViewTop(cardSlot4));
            translateAnim4.setDuration(animationDuration);
            animSet4.addAnimation(translateAnim4);
            animSet4.setFillAfter(false);
            bottomCardBg.startAnimation(animSet);
            cardSlot2.startAnimation(nextSet);
            cardSlot3.startAnimation(animSet3);
            // Only cardSlot4's animation schedules the follow-up task. All four cards share
            // animationDuration, so the task runs once the whole trick has reached the pile: task
            // 23 for the top pile, task 24 for the bottom pile.
            ActivityUtils.startAnimationWithHandler(cardSlot4, animSet4).postDelayed(new GameStateTask(this, 23), animationDuration);
        } else if (playerIndex == leftSeat || playerIndex == rightSeat) {
            AnimationSet animSet5 = new AnimationSet(true);
            Animation rotateAnim4 = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim4.setStartOffset(50);
            rotateAnim4.setDuration(animationDuration - 50);
            animSet5.addAnimation(rotateAnim4);
            float animX3 = getViewLeft(bottomTableFrame) - getViewLeft(bottomCardBg);
            float animY3 = getViewTop(bottomTableFrame) - getViewTop(bottomCardBg);
            TranslateAnimation translateAnim5 = new TranslateAnimation(0.0f, animX3, 0.0f, animY3);
            translateAnim5.setDuration(animationDuration);
            AnimationSet nextSet2 = ActivityUtils.addTranslateAnimation(animSet5, translateAnim5, false, true);
            Animation rotateAnim5 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim5.setStartOffset(50);
            rotateAnim5.setDuration(animationDuration - 50);
            nextSet2.addAnimation(rotateAnim5);
            Animation translateAnim6 = new TranslateAnimation(0.0f, getViewLeft(bottomTableFrame) - getViewLeft(cardSlot2), 0.0f, getViewTop(bottomTableFrame) - getViewTop(cardSlot2));
            translateAnim6.setDuration(animationDuration);
            nextSet2.addAnimation(translateAnim6);
            nextSet2.setFillAfter(false);
            float animX4 = getViewLeft(bottomTableFrame) - getViewLeft(cardSlot3);
            float animY4 = getViewTop(bottomTableFrame) - getViewTop(cardSlot3);
            AnimationSet animSet6 = new AnimationSet(true);
            Animation translateAnim7 = new TranslateAnimation(0.0f, animX4, 0.0f, animY4);
            translateAnim7.setDuration(animationDuration);
            translateAnim7.setFillAfter(false);
            animSet6.addAnimation(translateAnim7);
            AnimationSet animSet7 = new AnimationSet(true);
            Animation rotateAnim6 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim6.setStartOffset(50);
            rotateAnim6.setDuration(animationDuration - 50);
            animSet7.addAnimation(rotateAnim6);
            Animation translateAnim8 = new TranslateAnimation(0.0f, getViewLeft(bottomTableFrame) - getViewLeft(cardSlot4), 0.0f, getViewTop(bottomTableFrame) - getViewTop(cardSlot4));
            translateAnim8.setDuration(animationDuration);
            animSet7.addAnimation(translateAnim8);
            animSet7.setFillAfter(false);
            bottomCardBg.startAnimation(animSet5);
            cardSlot2.startAnimation(nextSet2);
            cardSlot3.startAnimation(animSet6);
            ActivityUtils.startAnimationWithHandler(cardSlot4, animSet7).postDelayed(new GameStateTask(this, 24), animationDuration);
        }
    }

    /**
     * Send turn notification
     */
    public final void sendTurnNotification() {
        try {
            if (PreferenceManager.isPushNotificationEnabled()) {
                NotificationUtils notificationUtils = new NotificationUtils(this);
                // Fixed id 101 means each new turn notification replaces the previous one. It is
                // posted only when the permission check returns 0, the granted value, and any
                // failure is only printed.
                A.M_2 notification = notificationUtils.getAndroidChannelNotification("Mindi", "Take your turn...");
                if (B.h_2.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationUtils.getManager().notify(101, notification.a());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show hint prompt
     */
    public final void showHintPrompt(int turnNumber) {
        layoutCards();

        // Only the first turn shows the hide-a-card hint. gameType must be non-null, because
        // equals is called on it.
        if (turnNumber == 1) {
            if (gameType.equals("H")) {
                isMyTurn = true;
            }

            hintFrame.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(R.drawable.hint_bkg_left);
            hintMessageText.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");

            Logger.Print("Animation in Frame   == >> ");

            int[] dxy = new int[2];
            int[] sxy = new int[2];
            cardImages[0].getLocationOnScreen(dxy);
            cardImages[cardImages.length - 1].getLocationOnScreen(sxy);

            Logger.Print("Animation in dxy[0]  == >>> " + sxy[0] + "dxy[1] === >> " + sxy[1] + " sxy[0] ==> " + dxy[0] + "sxy[1] == >> " + dxy[1]);
            // The hint slides by a scaled 300 and back: 3 s each way, 6 s per full cycle,
            // repeating until the animation is cleared.
            slideAnimation = new TranslateAnimation(0.0f, appData.getWidth(300), 0.0f, 0.0f);
            slideAnimation.setRepeatMode(Animation.REVERSE);
            slideAnimation.setRepeatCount(Animation.INFINITE);
            slideAnimation.setDuration(3000);
            slideAnimation.setFillAfter(false);

            hintFrame.startAnimation(slideAnimation);

            setCardsVisible(true, true);
        } else {
            setCardsVisible(true, false);
        }

        // Game type "K" always leaves the cards face down after the prompt.
        if (gameType.equals("K")) {
            cardsFaceDown = true;
        }

        topTableFrame.setVisibility(View.VISIBLE);
        bottomTableFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Show the given seat's cards face up
     */
    public final void showTableCards(int seat, ArrayList list) {
        // Cards are sorted before placement. The seat's image array must be at least as long as
        // the list, because index i is used directly.
        ArrayList sortedCards = sortCards(list);

        if (seat == leftSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        dealImagesA[i].setVisibility(View.VISIBLE);
                        // A card whose code contains trumpSuit uses the cardBackResIds2 image,
                        // others use cardResIds. A null trumpSuit would make contains throw.
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            dealImagesA[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            dealImagesA[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        } else if (seat == topSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        cardViews2[i].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            cardViews2[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            cardViews2[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        } else if (seat == rightSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        dealImagesC[i].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            dealImagesC[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            dealImagesC[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while input is locked or while going back is not allowed.
        if (inputLocked || !canGoBack) {
            return;
        }

        // Back toggles the help panel. A native ad is requested only when an ad container exists.
        if (helpPanel.getVisibility() == View.GONE) {
            musicManager.buttonClick();
            // The panel is raised and the root redrawn so that it appears above the table views.
            helpPanel.bringToFront();
            rootFrame.invalidate();
            helpPanel.setVisibility(View.VISIBLE);
            helpPanel.startAnimation(seat3ShowAnimation);

            if (adContainer != null) {
                GoogleAdsManager.getInstance().ShowNativeAd(this, adContainer);
            }

            setHelpOpen(false);
        } else {
            musicManager.buttonClick();
            helpPanel.setVisibility(View.GONE);
            helpPanel.startAnimation(slideOutAnimation);
            setHelpOpen(true);
        }
    }
}
