package com.welritia.mindioffline;

import android.app.Dialog;
import ui.databinding.DataBinderUtil;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import anim.ScaleButtonEffect;
import com.welritia.mindioffline.databinding.TurnDialogBinding;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import tasks.TransferCardHolder;
import app.game.ui.ActivityUtils;

/**
 * Table screen for the seats bottomSeat, leftSeat, leftSeat2, leftSeat3, rightSeat and rightSeat2.
 * A card face is found by matching the card string against cardNames and taking the same index in
 * cardImageIds. If the string contains highlightKey, the same index in cardBackIds is used
 * instead. So these three arrays must stay index-aligned.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {
    public int currentState;
    public FrameLayout.LayoutParams rightLayoutParams;
    public FrameLayout.LayoutParams rightSeatParams;
    public ImageView cardBackImage;
    public FrameLayout.LayoutParams bottomLayoutParams;
    public FrameLayout.LayoutParams bottomSeatParams;
    public AnimationSet centerFadeInSet;
    public ImageView cardIconFour;
    public FrameLayout.LayoutParams leftSeatParams;
    public AnimationSet primaryFadeOutSet;
    public ImageView cardIconFive;
    public FrameLayout.LayoutParams extraSeatParams;
    public AnimationSet secondaryFadeOutSet;
    public AnimationSet tertiaryFadeOutSet;
    public ImageView leftSeatMovingCard;
    public TranslateAnimation centerSlideOutAnimation;
    public TurnDialogBinding dialogBinding;
    public ImageView topSeatMovingCard;
    public Dialog infoDialog;
    public ImageView animatedCardView;
    public Timer hintTimer;
    public ImageView cardDeckBadge;
    public ImageView hintIcon;
    public float dragDistance;
    public ImageView bottomCardView;
    public float cardHeight2;
    public float cardWidth2;
    public FrameLayout hintFrame;
    public ImageView cardTopCenter;
    public Button actionButton;
    public ImageView cardLeft;
    public TextView bottomChatText;
    public ImageView cardRight;
    public ImageView extraSeatAvatar;
    public ImageView cardTopLeft;
    public ImageView bottomPlayerAvatar;
    public ImageView cardBottomRight;
    public ImageView leftSeatAvatar;
    public ImageView cardBottomExtra;
    public ImageView rightPlayerAvatar;
    public FrameLayout topOverlay;
    public FrameLayout bottomOverlay;
    public FrameLayout leftOverlay;
    public FrameLayout rightOverlay;
    public FrameLayout centerOverlay;
    public FrameLayout rootLayout;
    public Button menuButton;
    public FrameLayout tableLayout;
    public ImageView bottomSeatAvatar;
    public int baseY;
    public TextView hintMessage;
    /**
     * One slot per hand card. cardXPositions holds, for the same index, the x that
     * playCardFromHand uses as the start of the slide.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public final long delayMillis;
    public boolean cardsDealt;
    public int roundCount;
    public float dragScale;
    public float dragOffset;
    public boolean isAnimating;
    public ArrayList cardList;
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public String randomNo;
    public final long animationDuration;
    public String highlightKey;
    /**
     * "N" means no trump suit yet. playCardFromHand replaces it from the first card it matches.
     */
    public String trumpSuit;
    public boolean animationsEnabled;
    public final AppData appData;
    public final ImageView[] seatCardViewsRight;
    public final ImageView[] seatCardViewsBottom;
    public final ImageView[] seatCardViewsLeft;
    public final ImageView[] seatCardViewsExtra;
    public final ImageView[] seatCardViewsOther;
    public final String[] cardNames;
    public final int[] cardImageIds;
    public final int[] cardBackIds;

    /**
     * Once cards are dealt, any running animation is stopped and the center card and its badge are
     * hidden. Otherwise the animation set plays and PlayerActionTask 20 runs after delayMillis.
     * The sibling methods differ only in the animation and the task code.
     */
    public final void animateCenterCardFadeOut() {
        if (this.cardsDealt) {
            // Cleared first because a view with an attached animation can keep being drawn after
            // it is set to GONE.
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.centerFadeInSet)
                    .postDelayed(new PlayerActionTask(this, 20), this.delayMillis);
        }
    }

    public final void layoutPlayerCards(int screenWidth, int screenHeight) {
        // Images are cleared before the new layout params are applied and set again afterwards. A
        // non-empty URL selects the shared appData.cardimage drawable; otherwise the bundled card
        // back is used.
        String vipCardUrl = PreferenceManager.getVipStoreCardsLoadURL();

        if (!vipCardUrl.isEmpty()) {
            this.cardTopCenter.setImageDrawable(null);
            this.cardLeft.setImageDrawable(null);
            this.cardRight.setImageDrawable(null);
            this.cardBottomExtra.setImageDrawable(null);
            this.cardTopLeft.setImageDrawable(null);
            this.cardBottomRight.setImageDrawable(null);
        } else {
            this.cardTopCenter.setImageResource(0);
            this.cardLeft.setImageResource(0);
            this.cardRight.setImageResource(0);
            this.cardTopLeft.setImageResource(0);
            this.cardBottomRight.setImageResource(0);
            this.cardBottomExtra.setImageResource(0);
        }

        // cardHeight2 is truncated to an int before being stored, and cardWidth2 keeps a 130:178
        // ratio. With screenWidth 720: 720 / 1.7 = 423.5 gives 423, and 423 * 130 / 178 ≈ 308.9,
        // sized as 308.
        this.cardHeight2 = (int) ((double) screenWidth / 1.7);
        this.cardWidth2 = (this.cardHeight2 * 130.0f) / 178.0f;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // screenHeight / 10 is integer division, done before the double sum.
        params.leftMargin = (int) (((double) screenWidth / 1.5) + (double) (screenHeight / 10));
        // Reduces to AppData.Height - screenWidth * 7/12 - cardHeight2 / 2, since screenWidth /
        // 1.2 - screenWidth / 2.4 = screenWidth / 2.4.
        params.topMargin = (int) (((double) AppData.Height - ((double) screenWidth - ((double) screenWidth / 1.2))) - (double) (this.cardHeight2 / 2.0f) - ((double) screenWidth / 1.2) / 2.0);
        this.cardBottomExtra.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // These margins scale a 1280 x 720 reference layout to AppData.Width and AppData.Height.
        // Multiplying before dividing keeps integer precision: Width 1920 gives 180 * 1920 / 1280
        // = 270.
        params2.leftMargin = (AppData.Width * 180) / 1280;
        params2.topMargin = (AppData.Height * 330) / 720;
        this.cardLeft.setLayoutParams(params2);

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params3.leftMargin = (AppData.Width * 210) / 1280;
        params3.topMargin = (AppData.Height * 172) / 720;
        this.cardTopLeft.setLayoutParams(params3);

        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params4.leftMargin = screenHeight / 12 + AppData.Width / 2 + (int) getResources().getDimension(R.dimen.table_center_x_offset);
        // Reduces to screenWidth / 2.4 - cardHeight2 / 2. With screenWidth 720 and cardHeight2 423
        // that is 300 - 211.5 = 88.5, stored as 88.
        params4.topMargin = (int) ((double) screenWidth - ((double) screenWidth - ((double) screenWidth / 1.2)) - (double) (this.cardHeight2 / 2.0f) - ((double) screenWidth / 1.2) / 2.0);
        this.cardTopCenter.setLayoutParams(params4);

        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        // 1320 / 1280 puts this card's left edge past AppData.Width, off the right side. The next
        // card starts exactly at the right edge.
        params5.leftMargin = (AppData.Width * 1320) / 1280;
        params5.topMargin = (AppData.Height * 327) / 720;
        this.cardRight.setLayoutParams(params5);

        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(
                (int) this.cardWidth2, (int) this.cardHeight2);
        params6.leftMargin = (AppData.Width * 1280) / 1280;
        params6.topMargin = (AppData.Height * 162) / 720;
        this.cardBottomRight.setLayoutParams(params6);

        // The preference is read again, so the restore branch follows its value at this point, not
        // the one used for clearing.
        String vipCardUrl2 = PreferenceManager.getVipStoreCardsLoadURL();

        if (!vipCardUrl2.isEmpty()) {
            this.cardTopCenter.setImageDrawable(this.appData.cardimage);
            this.cardLeft.setImageDrawable(this.appData.cardimage);
            this.cardRight.setImageDrawable(this.appData.cardimage);
            this.cardBottomExtra.setImageDrawable(this.appData.cardimage);
            this.cardTopLeft.setImageDrawable(this.appData.cardimage);
            this.cardBottomRight.setImageDrawable(this.appData.cardimage);
        } else {
            this.cardTopCenter.setImageResource(R.drawable.online_static_cardback);
            this.cardLeft.setImageResource(R.drawable.online_static_cardback);
            this.cardRight.setImageResource(R.drawable.online_static_cardback);
            this.cardTopLeft.setImageResource(R.drawable.online_static_cardback);
            this.cardBottomRight.setImageResource(R.drawable.online_static_cardback);
            this.cardBottomExtra.setImageResource(R.drawable.online_static_cardback);
        }
    }

    public final void animateCenterCardSecondaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.secondaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 21), this.delayMillis);
        }
    }

    /**
     * An earlier dialog is dismissed only while the activity is not finishing and the dialog is
     * showing. The reference is dropped in every case, so a new dialog is always built.
     */
    public final void showTrumpChoiceDialog() {
        if (this.infoDialog != null) {
            if (!isFinishing()) {
                if (this.infoDialog.isShowing()) {
                    AppData.dismissDialog(this, this.infoDialog);
                }
            }

            this.infoDialog = null;
        }
        this.infoDialog = new Dialog(this, R.style.ThemeCustomDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        this.infoDialog.requestWindowFeature(1);

        this.dialogBinding = (TurnDialogBinding) DataBinderUtil.inflateAndBind(null, LayoutInflater.from(getApplicationContext()), 2131558738);
        dialogBinding.codeText.setText(randomNo);

        this.infoDialog.setContentView(dialogBinding.root);
        // Not cancelable, so back presses and taps outside do not close it.
        this.infoDialog.setCancelable(false);

        ScaleButtonEffect t1 = ScaleButtonEffect.attach(this.dialogBinding.whatsAppButton);
        // Every button gets the same press feedback: 50 ms down and 125 ms up.
        t1.enableCancelOnMove();
        ((ScaleButtonEffect) t1).downDuration = 50;
        ((ScaleButtonEffect) t1).upDuration = 125;
        ((ScaleButtonEffect) t1).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t1).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t1.setClickListener(new WhatsAppShareListener(this));

        ScaleButtonEffect t2 = ScaleButtonEffect.attach(this.dialogBinding.instagramButton);
        t2.enableCancelOnMove();
        ((ScaleButtonEffect) t2).downDuration = 50;
        ((ScaleButtonEffect) t2).upDuration = 125;
        ((ScaleButtonEffect) t2).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t2).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t2.setClickListener(new ShareInstagramClickListener2(this));

        ScaleButtonEffect t3 = ScaleButtonEffect.attach(this.dialogBinding.snapchatButton);
        t3.enableCancelOnMove();
        ((ScaleButtonEffect) t3).downDuration = 50;
        ((ScaleButtonEffect) t3).upDuration = 125;
        ((ScaleButtonEffect) t3).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t3).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t3.setClickListener(new ShareSnapchatClickListener(this));

        ScaleButtonEffect t4 = ScaleButtonEffect.attach(this.dialogBinding.shareButton);
        t4.enableCancelOnMove();
        ((ScaleButtonEffect) t4).downDuration = 50;
        ((ScaleButtonEffect) t4).upDuration = 125;
        ((ScaleButtonEffect) t4).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t4).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t4.setClickListener(new ShareClickListener2(this));

        ScaleButtonEffect t5 = ScaleButtonEffect.attach(this.dialogBinding.soloShareButton);
        t5.enableCancelOnMove();
        ((ScaleButtonEffect) t5).downDuration = 50;
        ((ScaleButtonEffect) t5).upDuration = 125;
        ((ScaleButtonEffect) t5).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t5).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t5.setClickListener(new OnlineSoloShareListener(this));

        ScaleButtonEffect t6 = ScaleButtonEffect.attach(this.dialogBinding.exitButton);
        t6.enableCancelOnMove();
        ((ScaleButtonEffect) t6).downDuration = 50;
        ((ScaleButtonEffect) t6).upDuration = 125;
        ((ScaleButtonEffect) t6).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t6).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t6.setClickListener(new NoOpClickListener2());

        ScaleButtonEffect t7 = ScaleButtonEffect.attach(this.dialogBinding.exitButton);
        t7.enableCancelOnMove();
        ((ScaleButtonEffect) t7).downDuration = 50;
        ((ScaleButtonEffect) t7).upDuration = 125;
        ((ScaleButtonEffect) t7).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t7).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t7.setClickListener(new ExitShareClickListener(this));

        ScaleButtonEffect t8 = ScaleButtonEffect.attach(this.dialogBinding.cancelButton);
        t8.enableCancelOnMove();
        ((ScaleButtonEffect) t8).downDuration = 50;
        ((ScaleButtonEffect) t8).upDuration = 125;
        ((ScaleButtonEffect) t8).downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        ((ScaleButtonEffect) t8).upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        t8.setClickListener(new OnlineShareCancelListener(this));

        AppData.showDialog(this, this.infoDialog, R.style.AppTheme);
    }

    public final void animateCenterCardPrimaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.primaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 23), this.delayMillis);
        }
    }

    /**
     * Does nothing unless push notifications are enabled. Any exception is printed and swallowed,
     * so the caller is never interrupted.
     */
    public final void showTurnNotification() {
        try {
            if (PreferenceManager.isPushNotificationEnabled()) {
                Intent newIntent = new Intent(this, PlayingOnlineActivity6Player.class);
                newIntent.setFlags(0x400000);
                newIntent.putExtra("ReloadData", true);

                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
                long when = System.currentTimeMillis() + 1000L;
                new Notification(R.drawable.normal_card_back, "Mindi Multiplayer", when)
                        .flags |= 16;

                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.drawable.app_icon)
                        .setContentTitle("Mindi Multiplayer")
                        .setContentText("Take your turn...")
                        .setContentIntent(contentIntent);
                Notification builtNotification = builder.getNotification();
                // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification removes it.
                builtNotification.flags |= 16;

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService("notification");

                // The notice is posted only when the check returns 0, the value of
                // PackageManager.PERMISSION_GRANTED. The fixed id 0 makes each new turn notice
                // replace the previous one.
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    if (notificationManager != null) {
                        notificationManager.notify(0, builtNotification);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void animateCenterCardTertiaryFadeOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            ActivityUtils.startAnimationWithHandler(this.animatedCardView, this.tertiaryFadeOutSet)
                    .postDelayed(new PlayerActionTask(this, 24), this.delayMillis);
        }
    }

    /**
     * Shows one seat's sorted cards face up. The seat is matched in this order: leftSeat to
     * seatCardViewsRight, leftSeat2 to seatCardViewsBottom, leftSeat3 to seatCardViewsLeft,
     * rightSeat2 to seatCardViewsOther, rightSeat to seatCardViewsExtra. Any other seat,
     * bottomSeat included, draws nothing. Card i goes into view i, so the chosen array must be at
     * least as long as the list, and highlightKey must be non-null for contains.
     */
    public final void showSeatCards(int seat, ArrayList cards) {

        ArrayList sortedCards = sortCodes(cards);
        int leftSeat = this.leftSeat;
        int[] cardImages = this.cardImageIds;
        int[] cardBacks = this.cardBackIds;
        String[] cardNames = this.cardNames;
        int nameIndex;
        int cardIndex;
        if (seat == leftSeat) {

            for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                    // Views are only ever made visible here. A card whose string matches no name
                    // leaves its view as it was.
                    if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                        seatCardViewsRight[cardIndex].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                            this.seatCardViewsRight[cardIndex].setImageResource(cardBacks[nameIndex]);
                        } else {
                            this.seatCardViewsRight[cardIndex].setImageResource(cardImages[nameIndex]);
                        }
                    }
                }
            }
        } else {
            if (seat == this.leftSeat2) {
                for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                    for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                        if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                            seatCardViewsBottom[cardIndex].setVisibility(View.VISIBLE);
                            if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                seatCardViewsBottom[cardIndex].setImageResource(cardBacks[nameIndex]);
                            } else {
                                seatCardViewsBottom[cardIndex].setImageResource(cardImages[nameIndex]);
                            }
                        }
                    }
                }
            } else {
                if (seat == this.leftSeat3) {
                    for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                        for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                            if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                seatCardViewsLeft[cardIndex].setVisibility(View.VISIBLE);
                                if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                    seatCardViewsLeft[cardIndex].setImageResource(cardBacks[nameIndex]);
                                } else {
                                    seatCardViewsLeft[cardIndex].setImageResource(cardImages[nameIndex]);
                                }
                            }
                        }
                    }
                } else {
                    if (seat == this.rightSeat2) {
                        for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                            for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                                if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                    seatCardViewsOther[cardIndex].setVisibility(View.VISIBLE);
                                    if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                        seatCardViewsOther[cardIndex].setImageResource(cardBacks[nameIndex]);
                                    } else {
                                        seatCardViewsOther[cardIndex].setImageResource(cardImages[nameIndex]);
                                    }
                                }
                            }
                        }
                    } else if (seat == this.rightSeat) {
                        for (cardIndex = 0; cardIndex < sortedCards.size(); cardIndex++) {
                            for (nameIndex = 0; nameIndex < cardNames.length; nameIndex++) {
                                if (((String) sortedCards.get(cardIndex)).contains(cardNames[nameIndex])) {
                                    seatCardViewsExtra[cardIndex].setVisibility(View.VISIBLE);
                                    if (((String) sortedCards.get(cardIndex)).contains(this.highlightKey)) {
                                        seatCardViewsExtra[cardIndex].setImageResource(cardBacks[nameIndex]);
                                    } else {
                                        seatCardViewsExtra[cardIndex].setImageResource(cardImages[nameIndex]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public final void animateCenterCardSlideOut() {
        if (this.cardsDealt) {
            if (this.animatedCardView.getAnimation() != null) {
                this.animatedCardView.clearAnimation();
            }
            this.animatedCardView.setVisibility(View.GONE);
            this.cardDeckBadge.setVisibility(View.GONE);
        } else {
            // Unlike its siblings, this one starts a plain TranslateAnimation and posts on a new
            // Handler, which needs a Looper on the calling thread.
            this.animatedCardView.startAnimation(this.centerSlideOutAnimation);
            new Handler().postDelayed(new PlayerActionTask(this, 22), this.delayMillis);
        }
    }

    /**
     * Acts only for suitCode 1; other codes leave the banner untouched. The banner moves next to
     * the seat whose turn it is. Only bottomSeat also gets hintFrame, the instruction text and the
     * hint timer.
     */
    public final void showTrumpBanner(int suitCode, int playerTurn) {
        if (suitCode == 1) {
            this.hintMessage.setVisibility(View.VISIBLE);
            this.hintMessage.setBackgroundResource(2131231572);
            this.hintMessage.setTextColor(Color.parseColor("#1e5068"));
            this.hintMessage.setText("It's time for Trump");
            if (playerTurn == this.bottomSeat) {
                this.hintMessage.setLayoutParams(this.bottomLayoutParams);
                this.hintFrame.setVisibility(View.VISIBLE);
                this.actionButton.setVisibility(View.GONE);
                this.hintFrame.setBackgroundResource(R.drawable.hukm_trum_icon);
                this.bottomChatText.setText("You have throw one card as Suprem/Hukum color. Double tap on any card for Hukum.");

                // The old timer is cancelled first so two never tick at once.
                if (this.hintTimer != null) {
                    this.hintTimer.cancel();
                    this.hintTimer = null;
                }

                this.hintTimer = new Timer();
                // Runs every 60 ms, starting after 60 ms, on the Timer's own thread rather than
                // the UI thread.
                this.hintTimer.scheduleAtFixedRate(new HintTimerTask(this, 1), 60, 60);
            } else if (playerTurn == this.leftSeat) {
                this.hintMessage.setLayoutParams(this.rightLayoutParams);
            } else if (playerTurn == this.leftSeat2) {
                this.hintMessage.setLayoutParams(this.rightSeatParams);
            } else if (playerTurn == this.leftSeat3) {
                this.hintMessage.setLayoutParams(this.bottomSeatParams);
            } else if (playerTurn == this.rightSeat2) {
                this.hintMessage.setLayoutParams(this.extraSeatParams);
            } else if (playerTurn == this.rightSeat) {
                this.hintMessage.setLayoutParams(this.leftSeatParams);
            }

            this.hintMessage.bringToFront();
            this.rootLayout.invalidate();
        }
    }

    public final void playCardFromHand(String playedCard) {

        if (this.hintFrame.getAnimation() != null) {
            this.hintFrame.clearAnimation();
        }
        this.hintFrame.setVisibility(View.GONE);
        this.isAnimating = true;
        this.cardIconFive.setVisibility(View.GONE);
        int playedIndex = 0;
        int index = 0;

        // Find the position of playedCard in cardList
        while (index < cardList.size()) {
            if (playedCard.equals(cardList.get(index))) {
                playedIndex = index;
            }
            index++;
        }

        int nameIndex = 0;

        // Find which card template (suit/rank) matches this card
        while (nameIndex < this.cardNames.length) {
            // Every name contained in the card string is applied in turn, so when several match,
            // the last one in cardNames decides the face. The size check keeps an empty cardList
            // from being indexed.
            if (playedIndex < cardList.size() && ((String) cardList.get(playedIndex)).contains(this.cardNames[nameIndex])) {
                if (((String) cardList.get(playedIndex)).contains(this.highlightKey)) {
                    this.cardViews[playedIndex].setImageResource(this.cardBackIds[nameIndex]);
                    this.cardIconFive.setBackgroundResource(this.cardBackIds[nameIndex]);
                } else {
                    this.cardViews[playedIndex].setImageResource(this.cardImageIds[nameIndex]);
                    this.cardIconFive.setBackgroundResource(this.cardImageIds[nameIndex]);
                }
                // Set trumpSuit from this card if not already set
                if (this.trumpSuit.equals("N")) {
                    // Keeps the text before the first "-" of the matched name. Only the first
                    // match sets it, because trumpSuit is no longer "N" after that, while the face
                    // above follows the last match. trumpSuit must be non-null here.
                    this.trumpSuit = this.cardNames[nameIndex].split("-")[0];
                }
            }
            nameIndex++;
        }

        AnimationSet animationSet = new AnimationSet(true);

        // Pivot type 1 is relative to the view itself, so 0.5f turns it about its center. The 50
        // ms start offset plus animationDuration - 50 makes the turn end with the slide; with
        // animationDuration 400 it runs from 50 to 400 ms. animationDuration must be at least 50,
        // since a negative duration is rejected.
        RotateAnimation rotate = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotate.setStartOffset(50);
        rotate.setDuration(this.animationDuration - 50);
        animationSet.addAnimation(rotate);

        // dx starts from the stored slot x and dy from baseY, not from the view's live position.
        // Both must be current for the card to land on cardIconFive.
        float dx = (float) (getAbsoluteLeft(cardIconFive) - this.cardXPositions[playedIndex]);
        float dy = (float) (getAbsoluteTop(this.cardIconFive) - this.baseY);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

        TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
        moveToCenter.setDuration(this.animationDuration);
        animationSet.addAnimation(moveToCenter);

        // With fill-after off, the view returns to its slot when the animation ends. The card
        // showing at the center therefore has to come from cardIconFive, not from this view.
        animationSet.setFillAfter(false);

        if (animationsEnabled) {
            ActivityUtils.startAnimationWithHandler(this.cardViews[playedIndex], animationSet)
                    .postDelayed(new TransferCardHolder(this, 17, playedCard, false), this.animationDuration);

        } else if (this.isAnimating) {
            this.isAnimating = false;
            this.cardIconFive.setVisibility(View.VISIBLE);
            bringOverlaysToFront();

            // Removal comes before layoutCards so the remaining cards are laid out without the
            // played one. remove(Object) drops only the first equal entry.
            cardList.remove(playedCard);
            layoutCards();
        }

        // Posted on both paths, halfway through animationDuration, whether or not the card was
        // animated.
        new Handler().postDelayed(new PlayerActionTask(this, 27), this.animationDuration / 2);

        bringCardsToFront();
    }

    public final void playCardTopSeat(String playedCard) {

        if (this.cardIconFour.getAnimation() != null) {
            this.cardIconFour.clearAnimation();
        }

        this.cardIconFour.setVisibility(View.INVISIBLE);

        int i = 0;
        while (true) {
            String[] names = this.cardNames;
            if (i < names.length) {
                if (playedCard.contains(names[i])) {
                    if (playedCard.contains(this.highlightKey)) {
                        this.topSeatMovingCard.setBackgroundResource(this.cardBackIds[i]);
                        this.cardIconFour.setBackgroundResource(this.cardBackIds[i]);
                    } else {
                        this.topSeatMovingCard.setBackgroundResource(this.cardImageIds[i]);
                        this.cardIconFour.setBackgroundResource(this.cardImageIds[i]);
                    }
                }
                i++;
            } else {
                AnimationSet animationSet = new AnimationSet(true);

                // Same timing as in playCardFromHand. Only the turn angle differs by seat: 225
                // degrees here, 135 for the left seat.
                RotateAnimation rotate = new RotateAnimation(0.0f, 225.0f, 1, 0.5f, 1, 0.5f);
                rotate.setStartOffset(50);
                rotate.setDuration(this.animationDuration - 50);
                animationSet.addAnimation(rotate);

                // Offset from the moving card's current screen position to cardIconFour, so the
                // slide ends on cardIconFour.
                float dx = (float) (getAbsoluteLeft(this.cardIconFour) - getAbsoluteLeft(this.topSeatMovingCard));
                float dy = (float) (getAbsoluteTop(this.cardIconFour) - getAbsoluteTop(this.topSeatMovingCard));

                Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

                TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
                moveToCenter.setDuration(this.animationDuration);
                animationSet.addAnimation(moveToCenter);

                animationSet.setFillAfter(false);

                // The table is raised first, then the moving card, so the card sits above its
                // siblings and the table above its own.
                this.tableLayout.bringToFront();
                this.rootLayout.invalidate();
                this.topSeatMovingCard.bringToFront();
                this.tableLayout.invalidate();
                this.topSeatMovingCard.setVisibility(View.VISIBLE);

                if (this.animationsEnabled) {
                    this.topSeatMovingCard.startAnimation(animationSet);
                } else {
                    this.topSeatMovingCard.setVisibility(View.INVISIBLE);
                    this.cardIconFour.setVisibility(View.VISIBLE);
                    this.cardIconFour.bringToFront();
                    this.tableLayout.invalidate();
                    bringCardsToFront();
                }

                bringOverlaysToFront();
                // As in playCardLeftSeat, this listener only fires when the set was started above.
                animationSet.setAnimationListener(new AnimationEndListener2(this, 20));
                return;
            }

        }

    }

    public final void playCardLeftSeat(String playedCard) {

        if (this.cardBackImage.getAnimation() != null) {
            this.cardBackImage.clearAnimation();
        }

        // Hidden until the moving card arrives. Both views get the same face in the loop below, so
        // the swap does not change what is shown.
        this.cardBackImage.setVisibility(View.INVISIBLE);

        int i = 0;
        while (true) {
            String[] names = this.cardNames;
            if (i < names.length) {
                if (playedCard.contains(names[i])) {
                    if (playedCard.contains(this.highlightKey)) {
                        this.leftSeatMovingCard.setBackgroundResource(this.cardBackIds[i]);
                        this.cardBackImage.setBackgroundResource(this.cardBackIds[i]);
                    } else {
                        this.leftSeatMovingCard.setBackgroundResource(this.cardImageIds[i]);
                        this.cardBackImage.setBackgroundResource(this.cardImageIds[i]);
                    }
                }
                i++;
            } else {
                AnimationSet animationSet = new AnimationSet(true);

                RotateAnimation rotate = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
                rotate.setStartOffset(50);
                rotate.setDuration(this.animationDuration - 50);
                animationSet.addAnimation(rotate);

                float dx = (float) (getAbsoluteLeft(this.cardBackImage) - getAbsoluteLeft(this.leftSeatMovingCard));
                float dy = (float) (getAbsoluteTop(this.cardBackImage) - getAbsoluteTop(this.leftSeatMovingCard));

                Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

                TranslateAnimation moveToCenter = new TranslateAnimation(0.0f, dx, 0.0f, dy);
                moveToCenter.setDuration(this.animationDuration);
                animationSet.addAnimation(moveToCenter);

                animationSet.setFillAfter(false);

                this.tableLayout.bringToFront();
                this.rootLayout.invalidate();
                this.leftSeatMovingCard.bringToFront();
                this.tableLayout.invalidate();
                this.leftSeatMovingCard.setVisibility(View.VISIBLE);

                if (this.animationsEnabled) {
                    this.leftSeatMovingCard.startAnimation(animationSet);
                } else {
                    this.leftSeatMovingCard.setVisibility(View.INVISIBLE);
                    this.cardBackImage.setVisibility(View.VISIBLE);
                    this.cardBackImage.bringToFront();
                    this.tableLayout.invalidate();
                    bringCardsToFront();
                }

                bringOverlaysToFront();
                // The listener is attached after startAnimation, which is still in time because
                // the set only begins on the next draw. When animations are off the set never
                // runs, so this listener is never called and the end state is applied in the
                // branch above.
                animationSet.setAnimationListener(new AnimationEndListener2(this, 19));
                return;
            }

        }

    }

}
