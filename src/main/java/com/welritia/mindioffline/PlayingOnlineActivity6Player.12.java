package com.welritia.mindioffline;

import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.PreferenceManager;

/**
 * Activity for the six-seat table: a bottom seat, a top seat, and an upper and a lower seat on
 * each side. The bottom seat's hand is myHandCards. The other five seats each get a face-down hand
 * row, and every seat gets a table card, seat frame, bubble and fly-to-centre animations.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener
{
    public int centerCardTop;
    public TextView seatCornerText2;
    public ImageView tinyIcon2;
    public TextView rightUpperSeatBubbleText;
    public ImageView topTableCard;
    public TextView seatCornerText3;
    public FrameLayout leftScoreExtraSlot;
    public FrameLayout.LayoutParams leftLowerBubbleParams;
    public ImageView rightLowerTableCard;
    public TextView seatCornerText4;
    public TextView leftScoreExtraText;
    public FrameLayout.LayoutParams leftUpperBubbleParams;
    public LinearLayout topHandRow;
    public ImageView leftLowerTableCard;
    public TextView seatCornerText5;
    public FrameLayout.LayoutParams bottomBubbleParams;
    public LinearLayout leftLowerHandRow;
    public ImageView rightUpperTableCard;
    public TextView seatCornerText6;
    public FrameLayout rightScorePanel;
    public FrameLayout.LayoutParams topBubbleParams;
    public LinearLayout rightLowerHandRow;
    public ImageView leftUpperTableCard;
    public CircularProgress avatarProgress1;
    public LinearLayout rightScoreRow;
    public FrameLayout.LayoutParams rightLowerBubbleParams;
    public LinearLayout leftUpperHandRow;
    public ImageView bottomTableCard;
    public CircularProgress avatarProgress2;
    public TextView toolLabel1;
    public FrameLayout.LayoutParams rightUpperBubbleParams;
    public LinearLayout rightUpperHandRow;
    public ImageView topSeatCard;
    public CircularProgress avatarProgress3;
    public TextView toolLabel2;
    public ImageView leftLowerSeatCard;
    public CircularProgress avatarProgress4;
    public ImageView rightLowerSeatCard;
    public CircularProgress avatarProgress5;
    public FrameLayout rightScoreExtraSlot;
    public ImageView leftUpperSeatCard;
    public CircularProgress avatarProgress6;
    public ImageView scorePanelIcon;
    public LinearLayout infoBanner;
    public ImageView rightUpperSeatCard;
    public ImageView avatarCover1;
    public TextView rightScoreExtraText;
    public ImageView animatedCardView;
    public ImageView avatarCover2;
    public FrameLayout leftScorePanelZoomed;
    public ImageView toolIcon6;
    public ImageView bannerIcon1;
    public ImageView overlayCard;
    public ImageView avatarCover3;
    public LinearLayout leftScoreRowZoomed;
    public ImageView toolIcon7;
    public ImageView bannerIcon2;
    public ProgressBar loadingProgress;
    public ImageView dealCard1;
    public ImageView avatarCover4;
    public FrameLayout centerSpinnerFrame;
    public ImageView dealCard2;
    public ImageView avatarCover5;
    public ImageView centerSpinnerImage;
    public ImageView dealCard3;
    public ImageView avatarCover6;
    public float cardHeight;
    public ImageView dealCard4;
    public ImageView avatarCover7;
    public FrameLayout leftScoreExtraSlotZoomed;
    public float cardWidth;
    public ImageView dealCard5;
    public ImageView avatarCover8;
    public TextView leftScoreExtraTextZoomed;
    public FrameLayout.LayoutParams avatarParams;
    public ImageView dealCard6;
    public ImageView avatarCover9;
    public FrameLayout rightScorePanelZoomed;
    public FrameLayout.LayoutParams largeAvatarParams;
    public FrameLayout popupFrame;
    public ImageView avatarCover10;
    public LinearLayout rightScoreRowZoomed;
    public Button popupButton;
    public ImageView avatarCover11;
    public TextView popupText;
    public ImageView deckCardView;
    public ImageView avatarCover12;
    public ImageView badgeIcon1;
    public TextView headerText;
    public ImageView badgeIcon2;
    public FrameLayout rightScoreExtraSlotZoomed;
    public TextView centerInfoText;
    public ImageView badgeIcon3;
    public TextView rightScoreExtraTextZoomed;
    public TranslateAnimation leftLowerToCenterAnim;
    public TextView topStatusText;
    public FrameLayout bottomSeatFrame;
    public ImageView badgeIcon4;
    public ImageView toolbarButton1;
    public TranslateAnimation leftUpperToCenterAnim;
    public ImageView centerDialogImage;
    public FrameLayout topSeatFrame;
    public ImageView squareButton1;
    public TranslateAnimation topToCenterAnim;
    public TextView bannerText;
    public FrameLayout leftLowerSeatFrame;
    public ImageView squareButton2;
    public TranslateAnimation bottomToCenterAnim;
    public FrameLayout rightLowerSeatFrame;
    public ImageView seatCornerIcon1;
    public ImageView toolbarButton2;
    public TranslateAnimation rightLowerToCenterAnim;
    public FrameLayout topLeftBadgeFrame;
    public FrameLayout leftUpperSeatFrame;
    public ImageView seatCornerIcon2;
    public ImageView toolbarButton3;
    public TranslateAnimation rightUpperToCenterAnim;
    public ImageView bonusIcon;
    public FrameLayout rightUpperSeatFrame;
    public ImageView seatCornerIcon3;
    public ImageView toolbarButton4;
    public TranslateAnimation bottomToCenterHoldAnim;
    public CircularImageView avatarImage1;
    public ImageView seatCornerIcon4;
    public ImageView sideButton;
    public TranslateAnimation leftLowerToCenterHoldAnim;
    public CircularImageView avatarImage2;
    public ImageView seatCornerIcon5;
    public TranslateAnimation rightLowerToCenterHoldAnim;
    public CircularImageView avatarImage3;
    public ImageView seatCornerIcon6;
    public TranslateAnimation topToCenterHoldAnim;
    public int cardSpacing;
    public CircularImageView avatarImage4;
    public ImageView avatarFrame1;
    public TextView cornerBadgeText;
    public TranslateAnimation leftUpperToCenterHoldAnim;
    public int inviteOffsetY;
    public CircularImageView avatarImage5;
    public ImageView avatarFrame2;
    public TextView sideButtonBadge;
    public TranslateAnimation rightUpperToCenterHoldAnim;
    public int buttonScreenX;
    public CircularImageView avatarImage6;
    public ImageView avatarFrame3;
    public ImageView dealerIcon;
    public int buttonScreenY;
    public int myHandCardTop;
    public ImageView avatarOverlay1;
    public ImageView avatarFrame4;
    public LinearLayout topStatusPanel;
    public ImageView centerPopupImage;
    public int myHandCardSink;
    public ImageView avatarOverlay2;
    public ImageView avatarFrame5;
    public int topSeatCardY;
    public ImageView avatarOverlay3;
    public ImageView avatarFrame6;
    public ImageView statusIcon;
    public TextView statusText;
    public int leftLowerSeatCardX;
    public ImageView avatarOverlay4;
    public FlipImageView flipCard;
    public int leftLowerSeatCardY;
    public ImageView avatarOverlay5;
    public int leftUpperSeatCardX;
    public ImageView avatarOverlay6;
    public int leftUpperSeatCardY;
    public ImageView lowerCenterBanner;
    public Button toolbarWideButton;
    public int rightLowerSeatCardX;
    public ImageView seatMarker1;
    public ImageView upperCenterBanner;
    public ImageView inputBarIcon;
    public int rightLowerSeatCardY;
    public ImageView seatMarker2;
    public ImageView toolIcon1;
    public int rightUpperSeatCardX;
    public ImageView seatMarker3;
    public TextView topRightText;
    public ImageView toolIcon2;
    public TextView bottomSeatBubbleText;
    public int rightUpperSeatCardY;
    public ImageView seatMarker4;
    public FrameLayout leftScorePanel;
    public ImageView toolIcon3;
    public TextView leftLowerSeatBubbleText;
    public int bottomSeatCardX;
    public int bottomSeatCardY;

    /**
     * Sizes and places every view of the table from the screen size. Coordinates are written
     * against a 1280 x 720 reference and scaled as value * reference / 1280 or / 720. All bound
     * view fields and all card and icon arrays must be non-null before the call. It creates new
     * ImageViews and adds them to the hand rows and seat frames, so a second call adds a second
     * set beside the first.
     */
    public final void layoutViews() {
        // The arrays are filled in place through these locals, so each field must already hold an
        // allocated array.
        ImageView[] rightUpperSeatIcons = this.rightUpperSeatIcons;
        ImageView[] rightLowerSeatIcons = this.rightLowerSeatIcons;
        ImageView[] topSeatIcons = this.topSeatIcons;
        ImageView[] leftUpperSeatIcons = this.leftUpperSeatIcons;
        ImageView[] leftLowerSeatIcons = this.leftLowerSeatIcons;
        ImageView[] bottomSeatIcons = this.bottomSeatIcons;
        ImageView[] rightUpperHandCards = this.rightUpperHandCards;
        ImageView[] leftUpperHandCards = this.leftUpperHandCards;
        ImageView[] rightLowerHandCards = this.rightLowerHandCards;
        ImageView[] leftLowerHandCards = this.leftLowerHandCards;
        ImageView[] topHandCards = this.topHandCards;
        AppData appData = this.appData;
        int oriWidth = appData.ori_Width;
        int oriHeight = appData.ori_Height;
        // Multiplying before dividing keeps integer precision; 567 / 1280 alone would be 0. At
        // ori_Height 1080: 1080 * 143 / 720 = 214 (214.5 truncated).
        topSeatCardY = oriHeight * 143 / 720;
        bottomSeatCardX = oriWidth * 567 / 1280;
        bottomSeatCardY = oriHeight * 536 / 720;
        leftLowerSeatCardX = oriWidth * 273 / 1280;
        leftLowerSeatCardY = oriHeight * 296 / 720;
        leftUpperSeatCardX = oriWidth * 273 / 1280;
        leftUpperSeatCardY = oriHeight * 110 / 720;
        rightLowerSeatCardX = oriWidth * 870 / 1280;
        rightLowerSeatCardY = oriHeight * 342 / 720;
        rightUpperSeatCardX = oriWidth * 870 / 1280;
        rightUpperSeatCardY = oriHeight * 156 / 720;

        // Sizes below scale from the static AppData.Width, while the seat coordinates above scale
        // from appData.ori_Width and ori_Height. Keep each value on the dimension it already uses.
        int screenWidth = AppData.Width;
        // Each size keeps its aspect ratio from the width. At Width 1920: cardW = 130, cardH = 130
        // * 120 / 87 = 179, stripW = 150, stripH = 222, smallW = 180.
        int cardW = screenWidth * 87 / 1280;
        int cardH = cardW * 120 / 87;
        int stripW = screenWidth * 100 / 1280;
        int stripH = stripW * 148 / 100;
        int smallW = screenWidth * 120 / 1280;
        // Computed in int arithmetic and then widened, so cardHeight carries no fraction: 120 *
        // 168 / 120 = 168 at the reference width.
        cardHeight = smallW * 168 / 120;
        cardWidth = smallW;

        // ---------- Cards played on the table, one per seat ----------
        int halfScreenX = oriWidth / 2;
        int halfCardW = cardW / 2;
        // Left edge that centres a card horizontally. At ori_Width 1280 with cardW 87: 640 - 43 =
        // 597.
        int centerCardX = halfScreenX - halfCardW;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardW, cardH);
        params.leftMargin = centerCardX;
        params.topMargin = appData.ori_Height * 397 / 720;
        FrameLayout.LayoutParams params1 = a_2.g(bottomTableCard, params, cardW, cardH);
        // The left table cards end one card height left of the centre line: 597 + 43 - 120 = 520
        // at the reference size.
        int leftTableX = params1.leftMargin = centerCardX + halfCardW - cardH;
        params1.topMargin = appData.ori_Height * 365 / 720;
        FrameLayout.LayoutParams params2 = a_2.g(leftLowerTableCard, params1, cardW, cardH);
        params2.leftMargin = leftTableX;
        params2.topMargin = appData.ori_Height * 250 / 720;
        FrameLayout.LayoutParams params3 = a_2.g(leftUpperTableCard, params2, cardW, cardH);
        params3.topMargin = appData.ori_Height * 217 / 720;
        params3.leftMargin = centerCardX;
        FrameLayout.LayoutParams params4 = a_2.g(topTableCard, params3, cardW, cardH);
        // The right table cards start right after the centre card: 597 + 87 = 684 at the reference
        // size.
        int rightTableX = params4.leftMargin = centerCardX + cardW;
        params4.topMargin = appData.ori_Height * 365 / 720;
        FrameLayout.LayoutParams params5 = a_2.g(rightLowerTableCard, params4, cardW, cardH);
        params5.leftMargin = rightTableX;
        params5.topMargin = appData.ori_Height * 250 / 720;

        // ---------- Cards at the seats themselves ----------
        FrameLayout.LayoutParams params6 = a_2.g(rightUpperTableCard, params5, cardW, cardH);
        params6.leftMargin = appData.ori_Width * 70 / 1280;
        params6.topMargin = appData.ori_Height * 320 / 720;
        FrameLayout.LayoutParams params7 = a_2.g(leftLowerSeatCard, params6, cardW, cardH);
        params7.leftMargin = appData.ori_Width * 90 / 1280;
        params7.topMargin = appData.ori_Height * 150 / 720;
        FrameLayout.LayoutParams params8 = a_2.g(leftUpperSeatCard, params7, cardW, cardH);
        params8.leftMargin = appData.ori_Width * 1005 / 1280;
        params8.topMargin = appData.ori_Height * 320 / 720;
        FrameLayout.LayoutParams params9 = a_2.g(rightLowerSeatCard, params8, cardW, cardH);
        params9.leftMargin = appData.ori_Width * 1005 / 1280;
        params9.topMargin = appData.ori_Height * 150 / 720;
        FrameLayout.LayoutParams params10 = a_2.g(rightUpperSeatCard, params9, cardW, cardH);
        float topCardX = appData.ori_Width / 2 - halfCardW;
        // getDimension returns pixels as a float, and the sum is truncated once.
        params10.leftMargin = (int) (getResources().getDimension(2131165305) + topCardX);
        // A negative top margin starts this card above the top edge. With cardW 87 it is -(87 /
        // 1.2) = -72.
        params10.topMargin = (int) -(cardW / 1.2);
        topSeatCard.setLayoutParams(params10);

        // ---------- Own hand, spread along the bottom ----------
        int firstCardLeft = (int) (AppData.Width / 5.3);
        this.myHandCardLefts[0] = firstCardLeft;
        int[] cardLefts = this.myHandCardLefts;
        for (int i = 1; i < cardLefts.length; i++) {
            cardLefts[i] = (int) a_2.b(stripW, 1.8, i, cardLefts[0]);
        }
        // Reading index 12 requires myHandCardLefts to hold at least 13 entries, or this throws
        // ArrayIndexOutOfBoundsException.
        int lastCardLeft = cardLefts[12];
        int handTop = appData.ori_Height - stripH;
        // At ori_Height 720 with stripH 148: handTop = 572 and myHandCardTop = 572 + 148 / 7 =
        // 593.
        myHandCardTop = stripH / 7 + handTop;
        // 20 % of cardHeight, 168 * 0.2 = 33 at the reference width. The negative bottom margin
        // below pushes each hand card that far past the bottom edge.
        myHandCardSink = (int) (cardHeight * 0.2F);
        for (int i = 0; i < myHandCards.length; i++) {
            // Each hand card needs its own LayoutParams because leftMargin differs per card; one
            // shared object would leave every card at the last margin written. myHandCards must
            // not be longer than myHandCardLefts.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(stripW, stripH, Gravity.BOTTOM);
            layoutParams.leftMargin = this.myHandCardLefts[i];
            layoutParams.bottomMargin = -myHandCardSink;
            myHandCards[i].setLayoutParams(layoutParams);
            // INVISIBLE keeps these cards laid out in their slots, unlike the GONE used for the
            // other seats' cards.
            myHandCards[i].setVisibility(View.INVISIBLE);
        }

        // Same value as centerCardX above.
        centerCardLeft = appData.ori_Width / 2 - halfCardW;
        // centerCardTop lands at about half the height: with ori_Height 720 and cardH 120, (600 /
        // 2 + 120) - 60 = 360.
        int centerBottom = (appData.ori_Height - cardH) / 2 + cardH;
        int halfCardH = cardH / 2;
        centerCardTop = centerBottom - halfCardH;
        // These four views share one LayoutParams object, so a later margin change made through
        // any of them moves all four at their next layout.
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(cardW, cardH);
        actionParams.leftMargin = centerCardLeft;
        actionParams.topMargin = centerCardTop - scaleByScreenHeight(78);
        animatedCardView.setLayoutParams(actionParams);
        overlayCard.setLayoutParams(actionParams);
        deckCardView.setLayoutParams(actionParams);
        flipCard.setLayoutParams(actionParams);

        int toastW = AppData.Width * 399 / 1280;
        int toastH = toastW * 120 / 399;
        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(toastW, toastH, Gravity.CENTER);
        // Under centre gravity, FrameLayout raises a child by its bottom margin, so this view sits
        // scaleByScreenHeight(50) above the centre.
        messageParams.bottomMargin = scaleByScreenHeight(50);
        FrameLayout.LayoutParams messageTextParams1 = a_2.h(upperCenterBanner, messageParams, toastW, toastH, Gravity.CENTER);
        messageTextParams1.topMargin = scaleByScreenHeight(50);
        FrameLayout.LayoutParams tncardParams = a_2.g(lowerCenterBanner, messageTextParams1, cardW, cardH);
        tncardParams.leftMargin = centerCardLeft;
        tncardParams.topMargin = centerCardTop;
        // The six deal cards share one LayoutParams object and all start stacked on the centre
        // slot.
        dealCard1.setLayoutParams(tncardParams);
        dealCard2.setLayoutParams(tncardParams);
        dealCard4.setLayoutParams(tncardParams);
        dealCard3.setLayoutParams(tncardParams);
        dealCard5.setLayoutParams(tncardParams);
        dealCard6.setLayoutParams(tncardParams);

        // isEmpty() requires a non-null value. A non-empty value makes appData.cardimage the
        // background of all six deal cards; an empty one uses the packaged resource.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            dealCard1.setBackground(appData.cardimage);
            dealCard2.setBackground(appData.cardimage);
            dealCard3.setBackground(appData.cardimage);
            dealCard6.setBackground(appData.cardimage);
            dealCard4.setBackground(appData.cardimage);
            dealCard5.setBackground(appData.cardimage);
        } else {
            dealCard1.setBackgroundResource(2131230995);
            dealCard2.setBackgroundResource(2131230995);
            dealCard3.setBackgroundResource(2131230995);
            dealCard4.setBackgroundResource(2131230995);
            dealCard5.setBackgroundResource(2131230995);
            dealCard6.setBackgroundResource(2131230995);
        }

        int popupW = AppData.Width * 378 / 1280;
        int popupH = popupW * 254 / 378;
        FrameLayout.LayoutParams postParams = new FrameLayout.LayoutParams(popupW, popupH);
        centerPopupImage.setLayoutParams(postParams);

        int dealerW = AppData.Width * 514 / 1280;
        int dealerH = dealerW * 265 / 514;
        FrameLayout.LayoutParams exgParams = new FrameLayout.LayoutParams(dealerW, dealerH);
        dealerIcon.setLayoutParams(exgParams);

        // ---------- Fly-to-center animations from every seat ----------
        float bottomStartX = cardW / 10 + halfCardH;
        int halfOriWidth = appData.ori_Width / 2;
        int halfDealerW = dealerW / 2;
        int oriHeight1 = appData.ori_Height;
        // At the reference size dealerW is 514 and dealerH 265, so the target is 640 - 257 = 383
        // by 360 - 132 = 228.
        float dealerCenterY = oriHeight1 / 2 - dealerH / 2;
        // The four-float TranslateAnimation constructor takes absolute pixel deltas from the
        // view's own laid-out position, not screen coordinates. These values match screen points
        // only for a view placed at 0,0.
        bottomToCenterAnim = new TranslateAnimation(bottomStartX, halfOriWidth - halfDealerW, oriHeight1 - halfCardH, dealerCenterY);
        bottomToCenterAnim.setDuration(500L);

        // Every animation below except bottomToCenterAnim ends at this point. At the reference
        // size, popupW 378 and popupH 254 give 640 - 189 = 451 and 360 - 127 = 233.
        float popupCenterX = appData.ori_Width / 2 - popupW / 2;
        int oriHeight2 = appData.ori_Height;
        float popupCenterY = oriHeight2 / 2 - popupH / 2;
        bottomToCenterHoldAnim = new TranslateAnimation(bottomStartX, popupCenterX, oriHeight2 - halfCardH, popupCenterY);
        bottomToCenterHoldAnim.setDuration(500L);
        // setFillAfter(true) keeps the view drawn at the end point once the animation finishes.
        // The variants without it are drawn back at their laid-out position.
        bottomToCenterHoldAnim.setFillAfter(true);
        // Each holding animation gets its own number: bottom 1, left lower 2, left upper 3, right
        // lower 4, right upper 5, top 6.
        bottomToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 1));

        // The start uses halfDealerW, which gives 640 - 257 = 383. topStartY is stripH / 2 = 74,
        // an int division.
        float topStartX = appData.ori_Width / 2 - halfDealerW;
        float topStartY = stripH / 2;
        topToCenterAnim = new TranslateAnimation(topStartX, popupCenterX, topStartY, popupCenterY);
        topToCenterAnim.setDuration(500L);
        topToCenterHoldAnim = new TranslateAnimation(topStartX, popupCenterX, topStartY, popupCenterY);
        topToCenterHoldAnim.setDuration(500L);
        topToCenterHoldAnim.setFillAfter(true);

        float leftLowerStartX = appData.ori_Width * 90 / 1280;
        float leftLowerStartY = appData.ori_Height * 320 / 720;
        leftLowerToCenterAnim = new TranslateAnimation(leftLowerStartX, popupCenterX, leftLowerStartY, popupCenterY);
        leftLowerToCenterAnim.setDuration(500L);
        leftLowerToCenterHoldAnim = new TranslateAnimation(leftLowerStartX, popupCenterX, leftLowerStartY, popupCenterY);
        leftLowerToCenterHoldAnim.setDuration(500L);
        leftLowerToCenterHoldAnim.setFillAfter(true);

        float leftUpperStartX = appData.ori_Width * 90 / 1280;
        float leftUpperStartY = appData.ori_Height * 173 / 720;
        leftUpperToCenterAnim = new TranslateAnimation(leftUpperStartX, popupCenterX, leftUpperStartY, popupCenterY);
        leftUpperToCenterAnim.setDuration(500L);
        leftUpperToCenterHoldAnim = new TranslateAnimation(leftUpperStartX, popupCenterX, leftUpperStartY, popupCenterY);
        leftUpperToCenterHoldAnim.setDuration(500L);
        leftUpperToCenterHoldAnim.setFillAfter(true);

        // ori_Width - dealerW = 1280 - 514 = 766 at the reference size.
        float rightLowerStartX = appData.ori_Width - dealerW;
        float rightLowerStartY = appData.ori_Height * 300 / 720;
        rightLowerToCenterAnim = new TranslateAnimation(rightLowerStartX, popupCenterX, rightLowerStartY, popupCenterY);
        rightLowerToCenterAnim.setDuration(500L);
        rightLowerToCenterHoldAnim = new TranslateAnimation(rightLowerStartX, popupCenterX, rightLowerStartY, popupCenterY);
        rightLowerToCenterHoldAnim.setDuration(500L);
        rightLowerToCenterHoldAnim.setFillAfter(true);

        float rightUpperStartX = appData.ori_Width - dealerW;
        float rightUpperStartY = appData.ori_Height * 173 / 720;
        rightUpperToCenterAnim = new TranslateAnimation(rightUpperStartX, popupCenterX, rightUpperStartY, popupCenterY);
        rightUpperToCenterAnim.setDuration(500L);
        float rightUpperHoldStartY = appData.ori_Height * 168 / 720;
        rightUpperToCenterHoldAnim = new TranslateAnimation(rightUpperStartX, popupCenterX, rightUpperHoldStartY, popupCenterY);
        rightUpperToCenterHoldAnim.setDuration(500L);
        rightUpperToCenterHoldAnim.setFillAfter(true);

        // One LayoutParams object is handed to all six listeners below.
        FrameLayout.LayoutParams giftparams = new FrameLayout.LayoutParams(dealerW, dealerH, Gravity.CENTER);
        // The six plain animations share giftparams and are numbered bottom 0, top 1, left lower
        // 2, right lower 3, left upper 4, right upper 5. This order differs from the
        // AnimationEndListener2 numbering, so keep each number with its seat when editing either
        // list.
        bottomToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 0));
        topToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 1));
        leftLowerToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 2));
        rightLowerToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 3));
        leftUpperToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 4));
        rightUpperToCenterAnim.setAnimationListener(new LayoutAnimationListener(this, giftparams, 5));

        // ---------- Face-down hand rows of the other seats ----------
        int cardDrawerW = AppData.Width * 110 / 1280;
        int cardDrawerH = cardDrawerW * 130 / 110;
        new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
        // One pass creates card i for all five seats, so the other four arrays must be at least as
        // long as topHandCards.
        for (int i14 = 0; i14 < topHandCards.length; i14++) {
            LinearLayout.LayoutParams cardImageParams;
            // The first card keeps no margin. Every later card overlaps the one before it by half
            // its width, 55 px at the reference width.
            if (i14 == 0) {
                cardImageParams = new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
            } else {
                cardImageParams = new LinearLayout.LayoutParams(cardDrawerW, cardDrawerH);
                cardImageParams.leftMargin = -(cardDrawerW / 2);
            }
            topHandCards[i14] = new ImageView(this);
            leftLowerHandCards[i14] = new ImageView(this);
            rightLowerHandCards[i14] = new ImageView(this);
            leftUpperHandCards[i14] = new ImageView(this);
            rightUpperHandCards[i14] = new ImageView(this);

            // Card i of all five seats shares one LayoutParams object.
            topHandCards[i14].setLayoutParams(cardImageParams);
            leftLowerHandCards[i14].setLayoutParams(cardImageParams);
            rightLowerHandCards[i14].setLayoutParams(cardImageParams);
            leftUpperHandCards[i14].setLayoutParams(cardImageParams);
            rightUpperHandCards[i14].setLayoutParams(cardImageParams);

            topHandCards[i14].setImageResource(2131231176);
            leftLowerHandCards[i14].setImageResource(2131231176);
            rightLowerHandCards[i14].setImageResource(2131231176);
            leftUpperHandCards[i14].setImageResource(2131231176);
            rightUpperHandCards[i14].setImageResource(2131231176);

            topHandRow.addView(topHandCards[i14]);
            leftLowerHandRow.addView(leftLowerHandCards[i14]);
            rightLowerHandRow.addView(rightLowerHandCards[i14]);
            leftUpperHandRow.addView(leftUpperHandCards[i14]);
            rightUpperHandRow.addView(rightUpperHandCards[i14]);

            // GONE cards take no space, so each WRAP_CONTENT row measures only the cards made
            // visible later.
            topHandCards[i14].setVisibility(View.GONE);
            leftLowerHandCards[i14].setVisibility(View.GONE);
            rightLowerHandCards[i14].setVisibility(View.GONE);
            leftUpperHandCards[i14].setVisibility(View.GONE);
            rightUpperHandCards[i14].setVisibility(View.GONE);
        }

        // Rows are placed by gravity plus margins. The left rows use leftMargin and the right rows
        // rightMargin from their own edge, at 319 and 152 of 720.
        FrameLayout.LayoutParams handRowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        handRowParams.topMargin = appData.ori_Height * 20 / 720;
        FrameLayout.LayoutParams leftLowerRowParams = a_2.i(topHandRow, handRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        leftLowerRowParams.topMargin = appData.ori_Height * 319 / 720;
        leftLowerRowParams.leftMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams leftUpperRowParams = a_2.i(leftLowerHandRow, leftLowerRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        leftUpperRowParams.topMargin = appData.ori_Height * 152 / 720;
        leftUpperRowParams.leftMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams rightLowerRowParams = a_2.i(leftUpperHandRow, leftUpperRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        rightLowerRowParams.topMargin = appData.ori_Height * 319 / 720;
        rightLowerRowParams.rightMargin = appData.ori_Width * 20 / 1280;
        FrameLayout.LayoutParams rightUpperRowParams = a_2.i(rightLowerHandRow, rightLowerRowParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        rightUpperRowParams.topMargin = appData.ori_Height * 152 / 720;
        rightUpperRowParams.rightMargin = appData.ori_Width * 20 / 1280;
        rightUpperHandRow.setLayoutParams(rightUpperRowParams);

        // ---------- Seat frames and their bubbles ----------
        int avatarSize = AppData.Height * 150 / 720;
        // The int quotient is truncated before the 1.3 factor: 129 * 1.3 = 167 at the reference
        // width.
        int bubbleW = (int) (AppData.Width * 129 / 1280 * 1.3);
        // Derived from smallW rather than bubbleW: 120 * 61 / 129 = 56, times 1.5 = 84 at the
        // reference width.
        int bubbleH = (int) (smallW * 61 / 129 * 1.5);
        FrameLayout.LayoutParams parentParams1 = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.BOTTOM | Gravity.LEFT);
        bottomBubbleParams = parentParams1;
        parentParams1.bottomMargin = AppData.Height * 124 / 720;
        int width = AppData.Width;
        parentParams1.leftMargin = width * 97 / 1280;
        bottomSeatBubbleText.setPadding(width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280, AppData.Height * 20 / 720);

        // A square frame, evaluated left to right. At Width 1920: 1920 * 105 / 1280 = 157, then
        // 157 * 153 / 105 = 228.
        int seatFrameSize = AppData.Width * 105 / 1280 * 153 / 105;
        FrameLayout.LayoutParams leftPetParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.BOTTOM | Gravity.LEFT);
        // seatLeftMargin is reused below as the left score panel's left margin: 10 px at the
        // reference width.
        int seatLeftMargin = leftPetParams.leftMargin = stripW / 10;
        topBubbleParams = a_2.f(bottomSeatFrame, leftPetParams, bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        topBubbleParams.leftMargin = AppData.Width * 835 / 1280;

        FrameLayout.LayoutParams topSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        topSeatParams.topMargin = appData.getheightMK(10);
        FrameLayout.LayoutParams leftLowerBubble = a_2.f(topSeatFrame, topSeatParams, bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        leftLowerBubbleParams = leftLowerBubble;
        leftLowerBubble.leftMargin = AppData.Width * 228 / 1280;
        leftLowerBubble.topMargin = AppData.Height * 322 / 720;

        FrameLayout.LayoutParams leftUpperBubble = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.TOP | Gravity.LEFT);
        leftUpperBubbleParams = leftUpperBubble;
        leftUpperBubble.leftMargin = AppData.Width * 194 / 1280;
        leftUpperBubble.topMargin = AppData.Height * 94 / 720;

        FrameLayout.LayoutParams leftLowerSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.LEFT);
        leftLowerSeatParams.leftMargin = AppData.Width * 75 / 1280;
        leftLowerSeatParams.topMargin = AppData.Height * 319 / 720;
        FrameLayout.LayoutParams leftUpperSeatParams = a_2.f(leftLowerSeatFrame, leftLowerSeatParams, seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.LEFT);
        leftUpperSeatParams.leftMargin = AppData.Width * 110 / 1280;
        leftUpperSeatParams.topMargin = AppData.Height * 150 / 720;
        FrameLayout.LayoutParams rightLowerBubble = a_2.f(leftUpperSeatFrame, leftUpperSeatParams, bubbleW, bubbleH, Gravity.TOP | Gravity.RIGHT);
        rightLowerBubbleParams = rightLowerBubble;
        rightLowerBubble.rightMargin = AppData.Width * 10 / 1280;
        rightLowerBubble.topMargin = AppData.Height * 258 / 720;

        FrameLayout.LayoutParams rightUpperBubble = new FrameLayout.LayoutParams(bubbleW, bubbleH, Gravity.TOP | Gravity.RIGHT);
        rightUpperBubbleParams = rightUpperBubble;
        rightUpperBubble.rightMargin = AppData.Width * 27 / 1280;
        rightUpperBubble.topMargin = AppData.Height * 94 / 720;

        FrameLayout.LayoutParams rightLowerSeatParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.RIGHT);
        rightLowerSeatParams.rightMargin = AppData.Width * 75 / 1280;
        rightLowerSeatParams.topMargin = AppData.Height * 319 / 720;
        FrameLayout.LayoutParams rightUpperSeatParams = a_2.f(rightLowerSeatFrame, rightLowerSeatParams, seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.RIGHT);
        rightUpperSeatParams.rightMargin = AppData.Width * 110 / 1280;
        rightUpperSeatParams.topMargin = AppData.Height * 150 / 720;
        FrameLayout.LayoutParams centerInfoParams = a_2.f(rightUpperSeatFrame, rightUpperSeatParams, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        centerInfoParams.topMargin = AppData.Height * 260 / 720;
        centerInfoText.setLayoutParams(centerInfoParams);

        leftLowerSeatBubbleText.setLayoutParams(leftLowerBubbleParams);
        rightLowerSeatBubbleText.setLayoutParams(rightLowerBubbleParams);
        topSeatBubbleText.setLayoutParams(topBubbleParams);
        leftUpperSeatBubbleText.setLayoutParams(leftUpperBubbleParams);
        rightUpperSeatBubbleText.setLayoutParams(rightUpperBubbleParams);
        leftLowerSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        leftUpperSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        rightLowerSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        rightUpperSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);
        topSeatBubbleText.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
                AppData.Height * 20 / 720);

        // ---------- Avatars ----------
        double avatarSizeD = avatarSize;
        // At height 720: 150 / 1.3 = 115, and 150 / 1.46 = 102 for the images below.
        int largeAvatarSize = (int) (avatarSizeD / 1.3);
        largeAvatarParams = new FrameLayout.LayoutParams(largeAvatarSize, largeAvatarSize, Gravity.TOP | Gravity.RIGHT);
        int avatarImageSize = (int) (avatarSizeD / 1.46);
        // Every avatar image, overlay, cover and progress ring below shares this one LayoutParams
        // object, so a change to it resizes all of them.
        FrameLayout.LayoutParams avatarLayoutParams = avatarParams = new FrameLayout.LayoutParams(avatarImageSize, avatarImageSize, Gravity.TOP | Gravity.RIGHT);
        avatarImage2.setLayoutParams(avatarLayoutParams);
        avatarOverlay2.setLayoutParams(avatarParams);
        avatarImage1.setLayoutParams(avatarParams);
        avatarOverlay1.setLayoutParams(avatarParams);
        avatarImage3.setLayoutParams(avatarParams);
        avatarOverlay3.setLayoutParams(avatarParams);
        avatarImage4.setLayoutParams(avatarParams);
        avatarOverlay4.setLayoutParams(avatarParams);
        avatarImage5.setLayoutParams(avatarParams);
        avatarOverlay5.setLayoutParams(avatarParams);
        avatarImage6.setLayoutParams(avatarParams);
        FrameLayout.LayoutParams avatarFrameParams = a_2.h(avatarOverlay6, avatarParams, avatarSize, avatarSize, Gravity.TOP | Gravity.RIGHT);
        // Negative margins let the frame reach avatarSize / 10 (15 px at height 720) past the
        // top-right corner.
        avatarFrameParams.rightMargin = avatarFrameParams.topMargin = -(avatarSize / 10);
        avatarFrame2.setLayoutParams(avatarFrameParams);
        avatarFrame1.setLayoutParams(avatarFrameParams);
        avatarFrame3.setLayoutParams(avatarFrameParams);
        avatarFrame4.setLayoutParams(avatarFrameParams);
        avatarFrame5.setLayoutParams(avatarFrameParams);
        avatarFrame6.setLayoutParams(avatarFrameParams);
        avatarCover1.setLayoutParams(avatarParams);
        avatarCover2.setLayoutParams(avatarParams);
        avatarCover3.setLayoutParams(avatarParams);
        avatarCover4.setLayoutParams(avatarParams);
        avatarCover5.setLayoutParams(avatarParams);
        avatarCover6.setLayoutParams(avatarParams);
        avatarCover7.setLayoutParams(avatarParams);
        avatarCover8.setLayoutParams(avatarParams);
        avatarCover9.setLayoutParams(avatarParams);
        avatarCover10.setLayoutParams(avatarParams);
        avatarCover11.setLayoutParams(avatarParams);
        avatarCover12.setLayoutParams(avatarParams);
        avatarProgress2.setLayoutParams(avatarParams);
        avatarProgress1.setLayoutParams(avatarParams);
        avatarProgress3.setLayoutParams(avatarParams);
        avatarProgress4.setLayoutParams(avatarParams);
        avatarProgress5.setLayoutParams(avatarParams);
        avatarProgress6.setLayoutParams(avatarParams);
        // Activity.runOnUiThread runs the action at once when called on the UI thread, before
        // anything below is sized. From another thread it is posted and runs later.
        runOnUiThread(new UiRunnable(this, 0));

        // ---------- Markers inside every seat frame ----------
        int markerW = AppData.Width * 65 / 1280;
        // At Width 1280: 65 wide, 123 high, with a bottom margin of 17.
        int markerH = markerW * 120 / 63;
        FrameLayout.LayoutParams markerParams = new FrameLayout.LayoutParams(markerW, markerH, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        markerParams.bottomMargin = markerH / 7;
        seatMarker1.setLayoutParams(markerParams);
        seatMarker2.setLayoutParams(markerParams);
        seatMarker3.setLayoutParams(markerParams);
        seatMarker4.setLayoutParams(markerParams);
        seatMarker5.setLayoutParams(markerParams);
        seatMarker6.setLayoutParams(markerParams);
        // The loop length comes from bottomSeatIcons, so the other five icon arrays must be at
        // least as long. All icons share markerParams and start INVISIBLE.
        for (int i = 0; i < bottomSeatIcons.length; i++) {
            bottomSeatIcons[i] = new ImageView(this);
            bottomSeatIcons[i].setLayoutParams(markerParams);
            bottomSeatIcons[i].setImageResource(2131231526);
            bottomSeatFrame.addView(bottomSeatIcons[i]);
            bottomSeatIcons[i].setVisibility(View.INVISIBLE);
            leftLowerSeatIcons[i] = new ImageView(this);
            leftLowerSeatIcons[i].setLayoutParams(markerParams);
            leftLowerSeatIcons[i].setImageResource(2131231526);
            leftLowerSeatFrame.addView(leftLowerSeatIcons[i]);
            leftLowerSeatIcons[i].setVisibility(View.INVISIBLE);
            leftUpperSeatIcons[i] = new ImageView(this);
            leftUpperSeatIcons[i].setLayoutParams(markerParams);
            leftUpperSeatIcons[i].setImageResource(2131231526);
            leftUpperSeatFrame.addView(leftUpperSeatIcons[i]);
            leftUpperSeatIcons[i].setVisibility(View.INVISIBLE);
            topSeatIcons[i] = new ImageView(this);
            topSeatIcons[i].setLayoutParams(markerParams);
            topSeatIcons[i].setImageResource(2131231526);
            topSeatFrame.addView(topSeatIcons[i]);
            topSeatIcons[i].setVisibility(View.INVISIBLE);
            rightLowerSeatIcons[i] = new ImageView(this);
            rightLowerSeatIcons[i].setLayoutParams(markerParams);
            rightLowerSeatIcons[i].setImageResource(2131231526);
            rightLowerSeatFrame.addView(rightLowerSeatIcons[i]);
            rightLowerSeatIcons[i].setVisibility(View.INVISIBLE);
            rightUpperSeatIcons[i] = new ImageView(this);
            rightUpperSeatIcons[i].setLayoutParams(markerParams);
            rightUpperSeatIcons[i].setImageResource(2131231526);
            rightUpperSeatFrame.addView(rightUpperSeatIcons[i]);
            rightUpperSeatIcons[i].setVisibility(View.INVISIBLE);
        }
        // bringToFront moves each marker to the end of its parent's child list, so it draws above
        // siblings added before this point, including views added by the loop above. These calls
        // must stay after that loop.
        seatMarker4.bringToFront();
        seatMarker6.bringToFront();
        seatMarker1.bringToFront();
        seatMarker2.bringToFront();
        seatMarker3.bringToFront();
        seatMarker5.bringToFront();
        rightLowerSeatFrame.invalidate();
        rightUpperSeatFrame.invalidate();
        bottomSeatFrame.invalidate();
        topSeatFrame.invalidate();
        leftLowerSeatFrame.invalidate();
        leftUpperSeatFrame.invalidate();

        FrameLayout.LayoutParams cornerTextParams = new FrameLayout.LayoutParams((int) (avatarSizeD / 1.2), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        cornerTextParams.bottomMargin = AppData.Height * 20 / 720;
        seatCornerText1.setLayoutParams(cornerTextParams);
        seatCornerText2.setLayoutParams(cornerTextParams);
        seatCornerText3.setLayoutParams(cornerTextParams);
        seatCornerText4.setLayoutParams(cornerTextParams);
        seatCornerText5.setLayoutParams(cornerTextParams);
        seatCornerText6.setLayoutParams(cornerTextParams);
        layoutPlayerCards(avatarSize, stripW);

        int badgeSize = AppData.Width * 48 / 1280;
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.CENTER);
        badgeIcon1.setLayoutParams(badgeParams);
        badgeIcon3.setLayoutParams(badgeParams);
        badgeIcon2.setLayoutParams(badgeParams);
        badgeIcon4.setLayoutParams(badgeParams);

        int cornerIconW = AppData.Width * 110 / 1280;
        int cornerIconH = cornerIconW * 94 / 110;
        FrameLayout.LayoutParams cornerIconParams = new FrameLayout.LayoutParams(cornerIconW, cornerIconH, Gravity.BOTTOM | Gravity.LEFT);
        seatCornerIcon1.setLayoutParams(cornerIconParams);
        seatCornerIcon3.setLayoutParams(cornerIconParams);
        seatCornerIcon5.setLayoutParams(cornerIconParams);
        seatCornerIcon2.setLayoutParams(cornerIconParams);
        seatCornerIcon4.setLayoutParams(cornerIconParams);
        seatCornerIcon6.setLayoutParams(cornerIconParams);

        int dialogW = AppData.Width * 504 / 1280;
        int dialogH = dialogW * 226 / 504;
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogW, dialogH, Gravity.CENTER);
        centerDialogImage.setLayoutParams(dialogParams);

        // ---------- Score panels, normal and zoomed ----------
        int panelW = AppData.Width * 240 / 1280;
        int panelH = panelW * 116 / 240;
        FrameLayout.LayoutParams leftPanelParams = new FrameLayout.LayoutParams(panelW, panelH, Gravity.BOTTOM | Gravity.LEFT);
        leftPanelParams.leftMargin = seatLeftMargin;
        // The panel sits avatarSize up from the bottom, 150 px at height 720.
        leftPanelParams.bottomMargin = avatarSize;
        leftScorePanel.setLayoutParams(leftPanelParams);
        float panelWF = panelW;
        // zoomScale multiplies every zoomed size below; a value of 0 gives zero-size views.
        float scale = zoomScale;
        float panelHF = panelH;
        FrameLayout.LayoutParams leftZoomedParams = new FrameLayout.LayoutParams((int) (scale * panelWF),
                (int) (scale * panelHF), Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // At the reference width: 240 / 1.5 = 160 side margin and 116 / 2 = 58 top margin. The
        // left and right zoomed panels share both values.
        int zoomedSideMargin = leftZoomedParams.leftMargin = (int) (panelW / 1.5);
        int zoomedTopMargin = leftZoomedParams.topMargin = panelH / 2;
        FrameLayout.LayoutParams rightPanelParams = a_2.f(leftScorePanelZoomed, leftZoomedParams, panelW, panelH, Gravity.BOTTOM | Gravity.RIGHT);
        // stripW / 4 gives 25 px here, while the left panel uses stripW / 10, which is 10 px.
        rightPanelParams.rightMargin = stripW / 4;
        rightPanelParams.bottomMargin = avatarSize;
        rightScorePanel.setLayoutParams(rightPanelParams);
        FrameLayout.LayoutParams rightZoomedParams = new FrameLayout.LayoutParams((int) (panelWF * scale), (int) (scale * panelHF), Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        rightZoomedParams.rightMargin = zoomedSideMargin;
        rightZoomedParams.topMargin = zoomedTopMargin;
        rightScorePanelZoomed.setLayoutParams(rightZoomedParams);

        String keyED = AppData.keyED;
        FrameLayout.LayoutParams layoutParamsTitle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams layoutParamsRule = a_2.i(
                leftScoreRow, layoutParamsTitle,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL
        );
        FrameLayout.LayoutParams layoutParamsTitleTwo = a_2.i(
                leftScoreRowZoomed, layoutParamsRule,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        );
        FrameLayout.LayoutParams layoutParamsTitleOne = a_2.i(
                rightScoreRow, layoutParamsTitleTwo,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        );
        rightScoreRowZoomed.setLayoutParams(layoutParamsTitleOne);

        int screenW = AppData.Width;
        int imageViewW = screenW * 37 / 1280;
        int imageViewH1 = imageViewW * 49 / 37;
        int linearLayoutWidth1 = screenW * 42 / 1280;
        int linearLayoutHeight = linearLayoutWidth1 * 35 / 42;
        // The loop length comes from leftScoreIcons, so every other score array indexed here must
        // be at least as long. Left and right copies share each LayoutParams object.
        for (int i5 = 0; i5 < leftScoreIcons.length; i5++) {
            // 116 / 1.3 = 89 px slot height at the reference width.
            LinearLayout.LayoutParams params3Slot = new LinearLayout.LayoutParams(linearLayoutWidth1, (int) (panelH / 1.3));
            leftScoreSlots[i5].setLayoutParams(params3Slot);
            rightScoreSlots[i5].setLayoutParams(params3Slot);
            float slotWF = linearLayoutWidth1;
            LinearLayout.LayoutParams params4Slot = new LinearLayout.LayoutParams((int) (scale * slotWF),
                    (int) (scale * panelHF / 1.3));
            leftScoreSlotsZoomed[i5].setLayoutParams(params4Slot);
            rightScoreSlotsZoomed[i5].setLayoutParams(params4Slot);
            FrameLayout.LayoutParams params5Icon = new FrameLayout.LayoutParams(imageViewW, imageViewH1, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            leftScoreIcons[i5].setLayoutParams(params5Icon);
            rightScoreIcons[i5].setLayoutParams(params5Icon);
            FrameLayout.LayoutParams params7Icon = new FrameLayout.LayoutParams((int) (imageViewW * scale), (int) (imageViewH1 * scale), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            leftScoreIconsZoomed[i5].setLayoutParams(params7Icon);
            FrameLayout.LayoutParams params8Text = a_2.h(rightScoreIconsZoomed[i5], params7Icon, linearLayoutWidth1, linearLayoutHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            leftScoreTexts[i5].setLayoutParams(params8Text);
            rightScoreTexts[i5].setLayoutParams(params8Text);
            TextView view = rightScoreTexts[i5];
            // 35 / 8 = 4 px at the reference width.
            int textPadding = linearLayoutHeight / 8;
            view.setPadding(0, 0, 0, textPadding);
            leftScoreTexts[i5].setPadding(0, 0, 0, textPadding);
            float slotHF = linearLayoutHeight;
            FrameLayout.LayoutParams params9Text = new FrameLayout.LayoutParams((int) (slotWF * scale),
                    (int) (scale * slotHF), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            leftScoreTextsZoomed[i5].setLayoutParams(params9Text);
            leftScoreTextsZoomed[i5].setPadding(0, 0, 0, (int) (scale * slotHF / 8.0F));
            rightScoreTextsZoomed[i5].setLayoutParams(params9Text);
            rightScoreTextsZoomed[i5].setPadding(0, 0, 0, (int) (slotHF * scale / 8.0F));
        }

        int a0707 = AppData.Width * 60 / 1280;
        int a1111 = a0707 * 86 / 60;
        LinearLayout.LayoutParams params1Slot = new LinearLayout.LayoutParams(a0707, a1111);
        leftScoreExtraSlot.setLayoutParams(params1Slot);
        rightScoreExtraSlot.setLayoutParams(params1Slot);
        LinearLayout.LayoutParams params2Slot = new LinearLayout.LayoutParams((int) (a0707 * scale), (int) (a1111 * scale));
        leftScoreExtraSlotZoomed.setLayoutParams(params2Slot);
        rightScoreExtraSlotZoomed.setLayoutParams(params2Slot);

        int crdWidth = AppData.Width * 60 / 1280;
        int crdHeight = crdWidth * 80 / 60;
        FrameLayout.LayoutParams params10Icon = new FrameLayout.LayoutParams(crdWidth, crdHeight, Gravity.TOP);
        scorePanelIcon.setLayoutParams(params10Icon);

        int bigcard = AppData.Width * 45 / 1280;
        FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(bigcard, bigcard, Gravity.CENTER);
        leftScoreExtraText.setLayoutParams(params11);
        rightScoreExtraText.setLayoutParams(params11);
        float bigcardF = bigcard;
        FrameLayout.LayoutParams params12 = new FrameLayout.LayoutParams((int) (scale * bigcardF), (int) (scale * bigcardF),
                Gravity.CENTER);
        leftScoreExtraTextZoomed.setLayoutParams(params12);
        rightScoreExtraTextZoomed.setLayoutParams(params12);

        // ---------- Toolbar ----------
        int iconWidth = AppData.Width * 84 / 1280;
        int iconHeight = iconWidth * 83 / 84;
        LinearLayout.LayoutParams params16 = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        toolbarButton1.setLayoutParams(params16);
        FrameLayout.LayoutParams params17 = new FrameLayout.LayoutParams((int) (iconWidth * 2.5), iconHeight, Gravity.TOP | Gravity.LEFT);
        // Both margins derive from the height: 15 px at height 720.
        params17.topMargin = params17.leftMargin = AppData.Height * 15 / 720;
        toolbarWideButton.setLayoutParams(params17);
        LinearLayout.LayoutParams hwr = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        hwr.leftMargin = iconWidth / 6;
        toolbarButton2.setLayoutParams(hwr);
        toolbarButton3.setLayoutParams(hwr);

        int bellW = AppData.Width * 68 / 1280;
        int bellH = bellW * 73 / 68;
        FrameLayout.LayoutParams layoutParamsIcon = new FrameLayout.LayoutParams(bellW, bellH, Gravity.END);
        layoutParamsIcon.rightMargin = AppData.Width * 35 / 1280;
        layoutParamsIcon.topMargin = appData.getheightMK(120);
        sideButton.setLayoutParams(layoutParamsIcon);
        // The +10 is raw pixels and does not scale: 34 + 10 by 36 + 10 at the reference width.
        FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(bellW / 2 + 10, bellH / 2 + 10, Gravity.END);
        cParams.rightMargin = AppData.Width * 25 / 1280;
        cParams.topMargin = appData.getheightMK(100);
        sideButtonBadge.setLayoutParams(cParams);

        FrameLayout.LayoutParams params18 = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        params18.leftMargin = iconWidth / 9;
        toolbarButton4.setLayoutParams(params18);

        int icon_wid_C = AppData.Width * 30 / 1280;
        int icon_height_C = icon_wid_C * 31 / 30;
        FrameLayout.LayoutParams params19 = new FrameLayout.LayoutParams(icon_wid_C, icon_height_C, Gravity.TOP | Gravity.RIGHT);
        // Negative margins push the badge a quarter of its size past its parent's top-right
        // corner: 30 x 31 with -7 and -7 at the reference width.
        params19.rightMargin = -(icon_wid_C / 4);
        params19.topMargin = -(icon_height_C / 4);
        cornerBadgeText.setLayoutParams(params19);

        int df = AppData.Width * 80 / 1280;
        FrameLayout.LayoutParams params20 = new FrameLayout.LayoutParams(df, df);
        squareButton1.setLayoutParams(params20);
        squareButton2.setLayoutParams(params20);

        int crdSmallWidth = AppData.Width * 347 / 1280;
        int crdSmallHeight = crdSmallWidth * 66 / 347;
        FrameLayout.LayoutParams params21 = new FrameLayout.LayoutParams((int) (crdSmallWidth * 1.2), (int) (crdSmallHeight * 1.2), Gravity.TOP | Gravity.LEFT);
        params21.topMargin = AppData.Height * 103 / 720;
        params21.leftMargin = AppData.Width * 50 / 1280;
        infoBanner.setLayoutParams(params21);

        FrameLayout.LayoutParams params22 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params22.leftMargin = AppData.Width * 15 / 1280;
        params22.topMargin = AppData.Height * 100 / 720;
        bannerText.setLayoutParams(params22);

        int xxz = AppData.Width * 40 / 1280;
        int yyz = xxz * 40 / 40;
        int scaledIconW = (int) (xxz * 1.2);
        int scaledIconH = (int) (yyz * 1.2);
        LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(scaledIconW, scaledIconH);
        bannerIcon1.setLayoutParams(params23);
        LinearLayout.LayoutParams params24 = new LinearLayout.LayoutParams(scaledIconW, scaledIconH);
        params24.leftMargin = xxz / 4;
        bannerIcon2.setLayoutParams(params24);

        // ---------- Popup ----------
        int ds = AppData.Width * 227 / 1280;
        int dm = ds * 146 / 227;
        // Twice the base size: 454 x 292 at the reference width.
        FrameLayout.LayoutParams params25 = new FrameLayout.LayoutParams(ds * 2, dm * 2, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        params25.leftMargin = appData.getWidth(100);
        FrameLayout.LayoutParams params26 = a_2.f(popupFrame, params25, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        // With ds 227 at the reference width: side margins 15, top 10, bottom 227 / 3.1 = 73.
        params26.leftMargin = params26.rightMargin = ds / 15;
        params26.topMargin = ds / 22;
        params26.bottomMargin = (int) (ds / 3.1);
        popupText.setLayoutParams(params26);

        int dEroW = AppData.Width * 90 / 1280;
        int dEroH = dEroW * 33 / 90;
        FrameLayout.LayoutParams imgParamsGE = new FrameLayout.LayoutParams(dEroW * 2, dEroH * 2, Gravity.BOTTOM | Gravity.RIGHT);
        popupButton.setLayoutParams(imgParamsGE);

        int closeW = AppData.Width * 100 / 1280;
        FrameLayout.LayoutParams df00 = new FrameLayout.LayoutParams(closeW, closeW, Gravity.CENTER);
        centerSpinnerFrame.setLayoutParams(df00);
        centerSpinnerImage.setLayoutParams(df00);

        int top_frame_h = AppData.Height * 125 / 720;
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, top_frame_h, Gravity.CENTER);

        int chitW = AppData.Width * 200 / 1280;
        int chitH = chitW * 100 / 239;
        FrameLayout.LayoutParams params28 = new FrameLayout.LayoutParams(chitW, chitH, Gravity.TOP | Gravity.RIGHT);
        params28.rightMargin = AppData.Width * 320 / 1280;
        params28.topMargin = AppData.Height * 10 / 720;
        FrameLayout.LayoutParams params29 = a_2.i(topStatusPanel, params28, chitW, chitH, Gravity.TOP | Gravity.LEFT);
        params29.leftMargin = AppData.Width * 800 / 1280;
        // At 1280 x 720, chitH = 200 * 100 / 239 = 83, so 83 * 1.2 + 85 = 184.
        params29.topMargin = (int) (chitH * 1.2 + AppData.Height * 85 / 720);
        topStatusText.setLayoutParams(params29);

        int chatW = AppData.Width * 48 / 1280;
        int chatH = chatW * 44 / 48;
        LinearLayout.LayoutParams params30 = new LinearLayout.LayoutParams(chatW, chatH);
        statusIcon.setLayoutParams(params30);

        // Kept in fields, not used in this method. At 1280 x 720 they are 1119, 95, 143 and 37.
        cardSpacing = AppData.Width * 1119 / 1280;
        inviteOffsetY = AppData.Height * 95 / 720;
        buttonScreenX = AppData.Width * 143 / 1280;
        buttonScreenY = AppData.Height * 37 / 720;

        int gfx = AppData.Width * 180 / 1280;
        int tix = gfx * 73 / 180;
        FrameLayout.LayoutParams acEine = new FrameLayout.LayoutParams(gfx, tix, Gravity.LEFT);
        acEine.leftMargin = appData.getwidthMK(330);
        acEine.topMargin = scaleByScreenHeight(13);
        topLeftBadgeFrame.setLayoutParams(acEine);

        int iconWidth2 = AppData.Width * 75 / 1280;
        int iconHeight2 = iconWidth2 * 76 / 75;
        LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(iconWidth2, iconHeight2);
        params31.bottomMargin = appData.getwidthMK(5);
        bonusIcon.setLayoutParams(params31);

        // ---------- Input bar icons ----------
        int iconWidth3 = AppData.Width * 64 / 1280;
        int iconHeight3 = iconWidth3 * 63 / 64;
        LinearLayout.LayoutParams params32 = new LinearLayout.LayoutParams(iconWidth3, iconHeight3);
        params32.leftMargin = iconWidth3 / 7;
        params32.bottomMargin = params32.topMargin = iconHeight3 / 3;
        inputBarIcon.setLayoutParams(params32);

        int fdChat = AppData.Width * 45 / 1280;
        LinearLayout.LayoutParams params33 = new LinearLayout.LayoutParams(fdChat, fdChat);
        params33.rightMargin = params33.leftMargin = fdChat / 5;
        params33.bottomMargin = params33.topMargin = iconHeight3 / 4;
        toolIcon1.setLayoutParams(params33);
        toolIcon2.setLayoutParams(params33);
        toolIcon3.setLayoutParams(params33);
        toolIcon4.setLayoutParams(params33);
        toolIcon5.setLayoutParams(params33);
        toolIcon7.setLayoutParams(params33);
        toolIcon6.setLayoutParams(params33);

        LinearLayout.LayoutParams params34 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fdChat);
        toolLabel1.setLayoutParams(params34);
        toolLabel2.setLayoutParams(params34);

        int smallIconWidth = AppData.Width * 38 / 1280;
        LinearLayout.LayoutParams abe0 = new LinearLayout.LayoutParams(smallIconWidth, smallIconWidth);
        tinyIcon1.setLayoutParams(abe0);
        tinyIcon2.setLayoutParams(abe0);

        int widz = AppData.Width * 365 / 1280;
        LinearLayout.LayoutParams antcount = new LinearLayout.LayoutParams(widz, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView[] rowImages = this.rowImages;
        // rowImages and each of its elements must be non-null; all of them share one LayoutParams
        // object.
        for (ImageView imageView : rowImages) {
            imageView.setLayoutParams(antcount);
        }

        FrameLayout.LayoutParams count = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        count.topMargin = AppData.Height * 15 / 720;
        count.rightMargin = AppData.Width * 35 / 1280;
        topRightText.setLayoutParams(count);

        int device_gameWidth = AppData.Width * 90 / 1280;
        FrameLayout.LayoutParams pany = new FrameLayout.LayoutParams(device_gameWidth, device_gameWidth);
        pany.leftMargin = AppData.Width * 609 / 1280;
        pany.topMargin = AppData.Height * 490 / 720;
        loadingProgress.setLayoutParams(pany);

        int device_h = AppData.Width * 437 / 1280;
        int device_hh = device_h * 168 / 437;
        FrameLayout.LayoutParams exhnage = new FrameLayout.LayoutParams(device_h, device_hh, Gravity.CENTER_HORIZONTAL);
        exhnage.topMargin = AppData.Height * 60 / 720;
        headerText.setLayoutParams(exhnage);

        // All holding animations have their listeners before this method returns.
        leftLowerToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 2));
        leftUpperToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 3));
        rightLowerToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 4));
        rightUpperToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 5));

        int[] location = new int[2];
        topSeatFrame.getLocationOnScreen(location);
        topToCenterHoldAnim.setAnimationListener(new AnimationEndListener2(this, 6));

        int largeIconWidth = AppData.Width * 62 / 1280;
        int largeIconHeight = largeIconWidth * 38 / 62;
        int marginRight = largeIconHeight / 3;
        LinearLayout.LayoutParams largeIconParams = new LinearLayout.LayoutParams(largeIconWidth, largeIconHeight);
        largeIconParams.rightMargin = marginRight;
        largeIconParams.leftMargin = AppData.Width * 5 / 1280;

        ((FrameLayout.LayoutParams) statusText.getLayoutParams()).leftMargin = appData.getWidth(160);
        statusText.bringToFront();
    }
}
