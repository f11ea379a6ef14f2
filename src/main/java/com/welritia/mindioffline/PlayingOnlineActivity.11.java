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
import com.utils.Logger;
import com.utils.PreferenceManager;
import helpers.LogHelper;

/**
 * Activity that sizes and places every table view from the screen size; clicks arrive through
 * View.OnClickListener.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

	public int cardIndexA;
	public ImageView seatCardBack2;
	public TextView extraCardTextGreen;
	public TextView messageText;
	public int cardPosB;
	public ImageView seatCardBack3;
	public FrameLayout scorePanelLeftLarge;
	public FrameLayout.LayoutParams hiddenLayoutParams;
	public ImageView resultImageBackground;
	public TextView helpText;
	public int rightSeatY;
	public ImageView seatCardBack4;
	public LinearLayout scoreRowTopLarge;
	public FrameLayout.LayoutParams selectedLayoutParams;
	public TextView tableInfoText;
	public int cardIndexS;
	public TextView seatCountText1;
	public FrameLayout.LayoutParams progressLayoutParams;
	public int cardIndexJ;
	public TextView seatCountText2;
	public ImageView emojiOption7;
	public FrameLayout timerFrame;
	public int cardIndexF;
	public TextView seatCountText3;
	public ImageView emojiOption6;
	public int cardIndexG;
	public TextView seatCountText4;
	public FrameLayout extraCardFrameRedLarge;
	public int cardIndexH;
	public CircularProgress seatProgress1;
	public TextView extraCardTextRedLarge;
	public TextView titleBannerText;
	public int cardIndexI;
	public CircularProgress seatProgress2;
	public FrameLayout scorePanelRightLarge;
	public float bottomOffset;
	public TextView centerMessageText;
	public int cardIndexA_pos;
	public CircularProgress seatProgress3;
	public LinearLayout scoreRowBottomLarge;
	public float cardSpacingX;
	public TranslateAnimation bottomSlideAnim;
	public int cardIndexK_pos;
	public CircularProgress seatProgress4;
	public TranslateAnimation leftToCenterAnim;
	public ImageView avatarRingView1;
	public TranslateAnimation topToCenterAnim;
	public ImageView avatarRingView2;
	public TranslateAnimation bottomToCenterAnim;
	public ImageView avatarRingView3;
	public FrameLayout extraCardFrameGreenLarge;
	public TranslateAnimation rightToCenterAnim;
	public ImageView avatarRingView4;
	public TextView extraCardTextGreenLarge;
	public TranslateAnimation bottomToCenterFillAnim;
	public ImageView avatarGlowView1;
	public TranslateAnimation leftToCenterFillAnim;
	public ImageView avatarGlowView2;
	public TranslateAnimation rightToCenterFillAnim;
	public ImageView avatarGlowView3;
	public TranslateAnimation topToCenterFillAnim;
	public ImageView avatarGlowView4;
	public ImageView toolbarIcon1;
	public ImageView centerImageLarge;
	public ImageView upperCenterCardView;
	public ImageView seatStatusIcon1;
	public ImageView toolbarIcon2;
	public ImageView centerImageSmall;
	public ImageView rightCenterCardView;
	public ImageView seatStatusIcon2;
	public ImageView toolbarIcon3;
	public Button backButton;
	public ImageView leftCenterCardView;
	public ImageView seatStatusIcon3;
	public ImageView chatButton;
	public ImageView lowerCenterCardView;
	public ImageView seatStatusIcon4;
	public ImageView topSeatCardView;
	public ImageView seatEmojiView1;
	public Button storeButton;
	public ImageView leftSeatCardView;
	public ImageView seatEmojiView2;
	public TextView notificationBadgeText;
	public ImageView rightSeatCardView;
	public ImageView seatEmojiView3;
	public TextView chatBadgeText;
	public ImageView deckTopView1;
	public ImageView seatEmojiView4;
	public TextView bottomSeatLabel;
	public ImageView deckTopView2;
	public ImageView seatBadge1;
	public TextView leftSeatLabel;
	public ImageView deckTopView3;
	public ImageView seatBadge2;
	public TextView rightSeatLabel;
	public ImageView deckCardView1;
	public ImageView seatBadge3;
	public TextView topSeatLabel;
	public ImageView deckCardView2;
	public ImageView seatBadge4;
	public LinearLayout coinsLayout;
	public FrameLayout.LayoutParams leftSeatParams;
	public LinearLayout topDealRow;
	public ImageView deckCardView3;
	public TextView seatScoreText1;
	public FrameLayout.LayoutParams bottomSeatParams;
	public LinearLayout leftDealRow;
	public ImageView deckCardView4;
	public TextView seatScoreText2;
	public ImageView coinIcon;
	public FrameLayout.LayoutParams topSeatParams;
	public LinearLayout rightDealRow;
	public TextView seatScoreText3;
	public FrameLayout.LayoutParams rightSeatParams;
	public TextView seatScoreText4;
	public FlipImageView deckFlipView;
	public int cardIndexK;
	public int bottomMarginOffset;
	public ImageView lowerBannerView;
	public ImageView chatEmojiIcon;
	public LinearLayout bidInfoLayout;
	public ProgressBar loadingProgress;
	public int cardIndexC;
	public ImageView upperBannerView;
	public TextView roundText;
	public ImageView emojiOption1;
	public FrameLayout loaderFrame;
	public int centerSeatX;
	public FrameLayout bottomSeatFrame;
	public FrameLayout scorePanelLeft;
	public ImageView emojiOption2;
	public ImageView bidInfoIcon1;
	public ImageView loaderImage;
	public int upperSeatX;
	public FrameLayout topSeatFrame;
	public LinearLayout scoreRowTop;
	public ImageView emojiOption3;
	public ImageView bidInfoIcon2;
	public int lowerSeatX;
	public FrameLayout leftSeatFrame;
	public ImageView emojiOption4;
	public int cardCount;
	public FrameLayout rightSeatFrame;
	public ImageView chatSmallIcon1;
	public int centerSeatY;
	public CircularImageView avatarImage1;
	public ImageView emojiOption5;
	public int upperSeatY;
	public CircularImageView avatarImage2;
	public FrameLayout extraCardFrameRed;
	public ImageView chatSmallIcon2;
	public int lowerSeatY;
	public CircularImageView avatarImage3;
	public TextView extraCardTextRed;
	public int cardIndexB_pos;
	public CircularImageView avatarImage4;
	public FrameLayout scorePanelRight;
	public TextView infoText1;
	public FrameLayout hintPopupFrame;
	public int anchorY;
	public ImageView avatarFrame1;
	public LinearLayout scoreRowBottom;
	public TextView infoText2;
	public Button hintPopupButton;
	public int bettingRound;
	public ImageView avatarFrame2;
	public TextView hintPopupText;
	public int anchorX;
	public ImageView avatarFrame3;
	public int leftSeatX;
	public ImageView avatarFrame4;
	public TextView chatLineText1;
	public int rightSeatX;
	public ImageView seatCardBack1;
	public FrameLayout extraCardFrameGreen;
	public TextView chatLineText2;
	/**
	 * Thirteen hand slots. cardIds holds the matching left margins.
	 */
	public final ImageView[] cardImages = new ImageView[13];
	public final int[] cardIds = new int[13];
	public int cardCursor = 0;
	/**
	 * One entry per deck counter, and layoutViews walks these four together.
	 */
	public final FrameLayout[] deckRedCardFrames = new FrameLayout[4];
	public final ImageView[] deckRedCards = new ImageView[4];
	public final TextView[] deckRedCounters = new TextView[4];
	public final FrameLayout[] deckGreenCardFrames = new FrameLayout[4];
	public final ImageView[] deckGreenCards = new ImageView[4];
	public final TextView[] deckGreenCounters = new TextView[4];
	public final ImageView[] bottomSeatCards;

	// Sizes and positions the table views relative to the screen size.
	public final void layoutViews() {
		// All the view fields and arrays read here must already be bound, or this method throws on
		// the first access.
		ImageView[] cardSlots = cardImages;
		ImageView[] rightSeatViews = rightSeatCards;
		ImageView[] topSeatViews = topSeatCards;
		ImageView[] leftSeatViews = leftSeatCards;
		ImageView[] bottomSeatViews = bottomSeatCards;
		ImageView[] dealViewsC = this.dealImagesC;
		ImageView[] dealViewsA = this.dealImagesA;
		// Every size is scaled from a 1280-wide (and 720-high) reference with int math,
		// multiplying before dividing. With Width 1920: avatar 123, seat height 123 * 110 / 82 =
		// 165, rack1 150 x 222, rack2 195 x 267.
		int screenWidth = AppData.Width;
		// If the division came first, widths under 1280 would truncate to 0 before scaling.
		int bottomAvatarSize = screenWidth * 82 / 1280;
		int bottomSeatHeight = bottomAvatarSize * 110 / 82;
		int cardRack1Width = screenWidth * 100 / 1280;
		int cardRack1Height = cardRack1Width * 148 / 100;
		int cardRack2Width = screenWidth * 130 / 1280;
		int cardRack2Height = cardRack2Width * 178 / 130;
		// These fields keep the rack2 card height and width for use outside this method.
		bottomOffset = cardRack2Height;
		cardSpacingX = cardRack2Width;
		// Horizontal positions use appData.SWidth, while sizes use AppData.Width.
		cardIndexC = appData.SWidth / 2 - cardRack2Height;
		// This is the top of a rack2 card centred vertically. For example, 1080 / 2 - 267 / 2 =
		// 540 - 133 = 407.
		cardCount = AppData.Height / 2 - cardRack2Height / 2;
		Logger.Print("LLLLLLLLLLL: " + cardIndexC);

		int avatarBoxSize = bottomAvatarSize * 150 / 87;
		int infoBoxWidth = AppData.Width * 100 / 1280;
		FrameLayout.LayoutParams layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + cardIndexC);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + cardCount);
		leftCenterCardView.setLayoutParams(layoutParamsInfo);

		int bottomBadgeWidth = AppData.Width * 399 / 1280;
		int bottomBadgeHeight = bottomBadgeWidth * 120 / 399;
		FrameLayout.LayoutParams layoutParamsBottomBadge = new FrameLayout.LayoutParams(bottomBadgeWidth, bottomBadgeHeight, Gravity.CENTER);
		layoutParamsBottomBadge.bottomMargin = scaleWidth(50);
		// applies the given params to the view and hands back new ones for the next view
		layoutParamsBottomBadge = a_2.h(upperBannerView, layoutParamsBottomBadge, bottomBadgeWidth, bottomBadgeHeight, Gravity.CENTER);
		layoutParamsBottomBadge.topMargin = scaleWidth(50);
		lowerBannerView.setLayoutParams(layoutParamsBottomBadge);

		double rack2Width = cardRack2Width;
		// With a rack2 width of 195 this is 130. It is both the left seat's x and the inset of the
		// right seat at 266, so the two mirror each other.
		double seatMargin = rack2Width / 1.5;
		leftSeatX = (int) seatMargin; // left most

		// Example: 540 - 1.33 * 195 = 280.65, which truncates to 280. The right seat reuses this
		// y.
		cardPosB = (int) (AppData.Height / 2 - 1.33 * rack2Width);
		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = leftSeatX;
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._35sdp) + cardPosB);
		leftSeatCardView.setLayoutParams(layoutParamsInfo);

		centerSeatX = appData.SWidth / 2;
		centerSeatY = cardCount;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + centerSeatX);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + centerSeatY);
		rightCenterCardView.setLayoutParams(layoutParamsInfo);

		rightSeatX = (int) (appData.SWidth - cardRack2Height - seatMargin); // right most
		rightSeatY = cardPosB;
		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = rightSeatX;
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._35sdp) + rightSeatY);
		rightSeatCardView.setLayoutParams(layoutParamsInfo);

		lowerSeatX = (int) (appData.SWidth / 2 - seatMargin);
		lowerSeatY = AppData.Height / 2;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + lowerSeatX);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + lowerSeatY);
		lowerCenterCardView.setLayoutParams(layoutParamsInfo);

		upperSeatX = lowerSeatX;
		upperSeatY = AppData.Height / 2 - cardRack2Height;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		// The 20 here is raw pixels and does not scale with the screen.
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + (upperSeatY - 20));
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + upperSeatX);
		upperCenterCardView.setLayoutParams(layoutParamsInfo);

		cardIndexA = appData.SWidth / 2 - cardRack2Width / 2;
		// A negative top margin starts the top seat card above the top edge. For example, -(195 /
		// 1.2) gives -162.
		cardIndexS = (int) -(rack2Width / 1.2);

		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + cardIndexA);
		layoutParamsInfo.topMargin = cardIndexS;
		topSeatCardView.setLayoutParams(layoutParamsInfo);

		// cardIds holds left margins, not ids. Slot 0 starts at ori_Width / 5.3, and later slots
		// are computed from it, so it must be set first.
		int xPadding = (int) (appData.ori_Width / 5.3);
		cardIds[0] = xPadding;
		for (int i = 1; i < cardIds.length; i++) {
			cardIds[i] = (int) a_2.b(cardRack1Width, 1.8, i, cardIds[0]);
		}
		// Index 12 is read, so cardIds needs at least 13 entries, which matches cardImages.
		int lastCardX = cardIds[12];

		int halfRack1Width = cardRack1Width / 2;
		int handTop = appData.ori_Height - cardRack1Height;
		// card y margin
		cardIndexK = cardRack1Height / 7 + handTop;
		// 20% of the rack2 height, as an int. For example, 267 * 0.2 gives 53. It is applied as a
		// negative bottom margin so hand cards sink below the screen edge.
		bottomMarginOffset = (int) (bottomOffset * 0.2F);
		// arrange your cards
		for (int i = 0; i < cardSlots.length; i++) {
			FrameLayout.LayoutParams layoutParamsCard = new FrameLayout.LayoutParams(cardRack1Width, cardRack1Height, Gravity.BOTTOM);
			layoutParamsCard.leftMargin = cardIds[i];
			layoutParamsCard.bottomMargin = -bottomMarginOffset;
			cardSlots[i].setLayoutParams(layoutParamsCard);
			// INVISIBLE, unlike GONE, keeps each slot measured and placed, so showing a card later
			// does not shift the layout.
			cardSlots[i].setVisibility(View.INVISIBLE);
		}

		int halfAvatarSize = bottomAvatarSize / 2;
		// Centres an avatar-wide view horizontally. For example, 1920 / 2 - 61 = 899.
		cardIndexB_pos = appData.ori_Width / 2 - halfAvatarSize;
		int screenHeight = AppData.Height;
		int halfSeatHeight = bottomSeatHeight / 2;
		// This reduces to about half the screen height. For example, with Height 1080 and a seat
		// height of 165: (1080 - 165) / 2 = 457, plus 165 - 82, gives 540.
		anchorY = (screenHeight - bottomSeatHeight) / 2 + bottomSeatHeight - halfSeatHeight;
		bettingRound = appData.SWidth / 2 - halfRack1Width;
		int halfRack1Height = cardRack1Height / 2;
		// This is built only from heights, so despite the name it comes to a vertical centre. For
		// example, with a card height of 222: (1080 - 222) / 2 = 429, plus 222 - 111, gives 540.
		anchorX = (screenHeight - cardRack1Height) / 2 + cardRack1Height - halfRack1Height;
		int avatarBoxSizeNew = bottomAvatarSize * 160 / 87;
		FrameLayout.LayoutParams avatarFrameParamsLeft = new FrameLayout.LayoutParams(bottomAvatarSize, avatarBoxSizeNew);
		avatarFrameParamsLeft.leftMargin = cardIndexB_pos;
		avatarFrameParamsLeft.topMargin = anchorY - scaleWidth(72);
		// The same params object is shared by four views, so editing its fields later moves all of
		// them together.
		deckTopView1.setLayoutParams(avatarFrameParamsLeft);
		deckTopView2.setLayoutParams(avatarFrameParamsLeft);
		deckTopView3.setLayoutParams(avatarFrameParamsLeft);
		deckFlipView.setLayoutParams(avatarFrameParamsLeft);
		avatarFrameParamsLeft = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		avatarFrameParamsLeft.leftMargin = cardIndexB_pos;
		avatarFrameParamsLeft.topMargin = anchorY;
		deckCardView1.setLayoutParams(avatarFrameParamsLeft);
		deckCardView2.setLayoutParams(avatarFrameParamsLeft);
		deckCardView4.setLayoutParams(avatarFrameParamsLeft);
		deckCardView3.setLayoutParams(avatarFrameParamsLeft);

		int deckX = cardIndexB_pos;
		cardIndexJ = cardRack1Height; // height
		cardIndexA_pos = deckX; // Left
		int originalHeight = appData.ori_Height;
		cardIndexK_pos = originalHeight - cardRack1Height;
		int threeCardWidths = bottomAvatarSize * 3;
		cardIndexF = deckX - threeCardWidths;
		int middleY = cardIndexG = originalHeight / 2 - halfSeatHeight;
		cardIndexH = deckX + threeCardWidths;
		cardIndexI = middleY;

		// A non-empty VIP card URL switches all four deck backs to appData.cardimage. Otherwise
		// the bundled btn_cards drawable is used.
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
			deckCardView1.setBackground(appData.cardimage);
			deckCardView2.setBackground(appData.cardimage);
			deckCardView3.setBackground(appData.cardimage);
			deckCardView4.setBackground(appData.cardimage);
		}
		else{
			deckCardView1.setBackgroundResource(R.drawable.btn_cards);
			deckCardView2.setBackgroundResource(R.drawable.btn_cards);
			deckCardView3.setBackgroundResource(R.drawable.btn_cards);
			deckCardView4.setBackgroundResource(R.drawable.btn_cards);
		}

		int imageViewMWidth = AppData.Width * 378 / 1280;
		int imageViewMHeight = imageViewMWidth * 254 / 378;
		FrameLayout.LayoutParams pLMPM1P = new FrameLayout.LayoutParams(imageViewMWidth, imageViewMHeight);
		centerImageSmall.setLayoutParams(pLMPM1P);

		int imageViewMWidth1 = AppData.Width * 514 / 1280;
		int imageViewMHeight1 = imageViewMWidth1 * 265 / 514;
		pLMPM1P = new FrameLayout.LayoutParams(imageViewMWidth1, imageViewMHeight1);
		centerImageLarge.setLayoutParams(pLMPM1P);

		// bottomAvatarSize / 10 is integer division before the float conversion. For example, 123
		// / 10 = 12, plus 82, gives 94.
		float bottomStartX = bottomAvatarSize / 10 + halfSeatHeight;
		int halfLargeWidth = imageViewMWidth1 / 2;
		int oriHeight1 = appData.ori_Height;
		float largeTop = oriHeight1 / 2 - imageViewMHeight1 / 2;
		// TranslateAnimation takes fromX, toX, fromY, toY in that order, as offsets from the
		// view's own position. All of these run 500 ms.
		bottomToCenterAnim = new TranslateAnimation(bottomStartX, appData.ori_Width / 2 - halfLargeWidth, oriHeight1 - halfSeatHeight, largeTop);
		bottomToCenterAnim.setDuration(500L);
		float smallLeft = appData.ori_Width / 2 - imageViewMWidth / 2;
		int oriHeight2 = appData.ori_Height;
		float smallTop = oriHeight2 / 2 - imageViewMHeight / 2;
		bottomToCenterFillAnim = new TranslateAnimation(bottomStartX, smallLeft, oriHeight2 - halfSeatHeight, smallTop);
		bottomToCenterFillAnim.setDuration(500L);
		// setFillAfter keeps the view at the end point. The non-fill variants snap back when they
		// finish.
		bottomToCenterFillAnim.setFillAfter(true);
		bottomToCenterFillAnim.setAnimationListener(new PlayingOnlineAnimationListener(this, 0));

		float largeLeft = appData.ori_Width / 2 - halfLargeWidth;
		float topStartY = halfRack1Height;
		topToCenterAnim = new TranslateAnimation(largeLeft, smallLeft, topStartY, smallTop);
		topToCenterAnim.setDuration(500L);
		topToCenterFillAnim = new TranslateAnimation(largeLeft, smallLeft, topStartY, smallTop);
		topToCenterFillAnim.setDuration(500L);
		topToCenterFillAnim.setFillAfter(true);

		float leftStartX = halfAvatarSize + halfSeatHeight;
		float leftStartY = appData.ori_Height / 2 - halfSeatHeight;
		leftToCenterAnim = new TranslateAnimation(leftStartX, smallLeft, leftStartY, smallTop);
		leftToCenterAnim.setDuration(500L);
		leftToCenterFillAnim = new TranslateAnimation(leftStartX, smallLeft, leftStartY, smallTop);
		leftToCenterFillAnim.setDuration(500L);
		leftToCenterFillAnim.setFillAfter(true);

		float rightStartX = appData.ori_Width - imageViewMWidth1;
		float rightStartY = appData.ori_Height / 2 - halfSeatHeight;
		rightToCenterAnim = new TranslateAnimation(rightStartX, smallLeft, rightStartY, smallTop);
		rightToCenterAnim.setDuration(500L);
		rightToCenterFillAnim = new TranslateAnimation(rightStartX, smallLeft, rightStartY, smallTop);
		rightToCenterFillAnim.setDuration(500L);
		rightToCenterFillAnim.setFillAfter(true);

		FrameLayout.LayoutParams layoutParamsS1 = new FrameLayout.LayoutParams(imageViewMWidth1, imageViewMHeight1, Gravity.CENTER);
		// The non-fill listeners share the centred large-image params and take indices 0 to 3 in
		// the order bottom, top, left, right.
		bottomToCenterAnim.setAnimationListener(new LayoutParamsAnimationListener(this, layoutParamsS1, 0));
		topToCenterAnim.setAnimationListener(new LayoutParamsAnimationListener(this, layoutParamsS1, 1));
		leftToCenterAnim.setAnimationListener(new LayoutParamsAnimationListener(this, layoutParamsS1, 2));
		rightToCenterAnim.setAnimationListener(new LayoutParamsAnimationListener(this, layoutParamsS1, 3));

		int dealLayWidthBase1 = AppData.Width * 90 / 1280;
		int cardAvatarSize = dealLayWidthBase1 * 123 / 90;
		LinearLayout.LayoutParams dealLayoutParams = new LinearLayout.LayoutParams(dealLayWidthBase1, cardAvatarSize);
		// Each call creates new ImageViews and appends them to the three deal rows, so this method
		// must run only once per activity instance. dealViewsA and dealViewsC must be at least as
		// long as cardViews2.
		for (int i = 0; i < cardViews2.length; i++) {
			// The first card has no overlap. Each later card overlaps the previous one by half its
			// width. For example, 135 wide gives a leftMargin of -67.
			if (i == 0) {
				dealLayoutParams = new LinearLayout.LayoutParams(dealLayWidthBase1, cardAvatarSize);
			} else {
				dealLayoutParams = new LinearLayout.LayoutParams(dealLayWidthBase1, cardAvatarSize);
				dealLayoutParams.leftMargin = -(dealLayWidthBase1 / 2);
			}
			cardViews2[i] = new ImageView(this);
			dealViewsA[i] = new ImageView(this);
			dealViewsC[i] = new ImageView(this);
			cardViews2[i].setLayoutParams(dealLayoutParams);
			dealViewsA[i].setLayoutParams(dealLayoutParams);
			dealViewsC[i].setLayoutParams(dealLayoutParams);
			cardViews2[i].setBackgroundResource(R.drawable.back);
			dealViewsA[i].setBackgroundResource(R.drawable.back);
			dealViewsC[i].setBackgroundResource(R.drawable.back);
			topDealRow.addView(cardViews2[i]);
			leftDealRow.addView(dealViewsA[i]);
			rightDealRow.addView(dealViewsC[i]);
			cardViews2[i].setVisibility(View.GONE);
			dealViewsA[i].setVisibility(View.GONE);
			dealViewsC[i].setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams dealLayoutParamsBase1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		dealLayoutParamsBase1.topMargin = AppData.Height * 20 / 720;
		FrameLayout.LayoutParams dealRowParams = a_2.i(topDealRow, dealLayoutParamsBase1,
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		dealRowParams.topMargin = AppData.Height * 225 / 720;
		dealRowParams.leftMargin = AppData.Width * 20 / 1280;
		dealRowParams = a_2.i(leftDealRow, dealRowParams,
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		dealRowParams.topMargin = AppData.Height * 225 / 720;
		dealRowParams.rightMargin = AppData.Width * 20 / 1280;
		rightDealRow.setLayoutParams(dealRowParams);

		// seat name labels and seat frames
		int widthWindowM1 = (int) (AppData.Width * 145 / 1280 * 1.3);
		// This is based on the rack2 width, not the screen width. For example, 195 * 61 / 145 =
		// 82, times 1.5 gives 123.
		int heightWindowM1 = (int) (cardRack2Width * 61 / 145 * 1.5);

		FrameLayout.LayoutParams layoutWindowM1 = new FrameLayout.LayoutParams(widthWindowM1,
				heightWindowM1, Gravity.BOTTOM | Gravity.LEFT);
		// bottomSeatParams is the same object as layoutWindowM1, so the margins set next apply to
		// it as well.
		bottomSeatParams = layoutWindowM1;
		layoutWindowM1.bottomMargin = cardRack1Height;
		int tenthRack1Width = cardRack1Width / 10;
		layoutWindowM1.leftMargin = halfRack1Height + tenthRack1Width;
		bottomSeatLabel.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);

		int seatFrameSize = AppData.Width * 110 / 1280 * 158 / 110;
		FrameLayout.LayoutParams seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.BOTTOM | Gravity.LEFT);
		seatFrameParams.leftMargin = tenthRack1Width;
		topSeatParams = a_2.f(bottomSeatFrame, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		double rack1Height = cardRack1Height;
		topSeatParams.leftMargin = (int) (getResources().getDimension(2131165884) + (int) (rack1Height / 1.5));

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		seatFrameParams.topMargin = appData.getheightMK(13);
		leftSeatParams = a_2.f(topSeatFrame, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		leftSeatParams.leftMargin = halfRack1Height + halfRack1Width;
		leftSeatParams.bottomMargin = cardRack1Height;

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// 65 is raw pixels and does not scale with the screen.
		seatFrameParams.leftMargin = 65;
		seatFrameParams.bottomMargin = halfRack1Width;
		rightSeatParams = a_2.f(leftSeatFrame, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		rightSeatParams.rightMargin = (int) (halfRack1Width - getResources().getDimension(2131165752));
		rightSeatParams.bottomMargin = cardRack1Height;

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		seatFrameParams.rightMargin = 65;
		seatFrameParams.bottomMargin = halfRack1Width;
		StringBuilder builder = new StringBuilder("right user bottom margin ");
		LogHelper.printWithValue(seatFrameParams.bottomMargin, builder);
		rightSeatFrame.setLayoutParams(seatFrameParams);
		leftSeatLabel.setLayoutParams(leftSeatParams);
		rightSeatLabel.setLayoutParams(rightSeatParams);
		topSeatLabel.setLayoutParams(topSeatParams);
		leftSeatLabel.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);
		rightSeatLabel.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);
		topSeatLabel.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);

		FrameLayout.LayoutParams hintIconA = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		hintIconA.topMargin = AppData.Height * 260 / 720;
		centerMessageText.setLayoutParams(hintIconA);

		// The progress ring is the card height divided by 1.2. For example, with a card height of
		// 222 it is 185. The selected size is 170 (222 / 1.3) and the hidden size is 163 (222 /
		// 1.36).
		double progressSize = rack1Height / 1.2;
		int halfScreenWidth = AppData.Width / 2;
		// halfScreenWidth cancels out, leaving rack1Height / 3 + rack1Width / 6 + (rack1Height -
		// progressSize). For example, with a 150 x 222 card: 74 + 25 + 37 = 136.
		float slideX = (float) (cardRack1Height / 3 + halfScreenWidth - (halfScreenWidth - cardRack1Width / 6 - (rack1Height - progressSize)));
		float slideY = AppData.Height / 2;
		bottomSlideAnim = new TranslateAnimation(0.0F, slideX, 0.0F, slideY);
		int selectedSize = (int) (rack1Height / 1.3);
		selectedLayoutParams = new FrameLayout.LayoutParams(selectedSize, selectedSize, Gravity.TOP | Gravity.RIGHT);
		int hiddenSize = (int) (rack1Height / 1.36);
		hiddenLayoutParams = new FrameLayout.LayoutParams(hiddenSize, hiddenSize, Gravity.TOP | Gravity.RIGHT);
		int progressViewSize = (int) progressSize;
		progressLayoutParams = new FrameLayout.LayoutParams(progressViewSize, progressViewSize, Gravity.TOP | Gravity.RIGHT);

		// hiddenLayoutParams is one object shared by every avatar image, frame, ring and glow
		// view. Editing it moves all of them together.
		avatarImage2.setLayoutParams(hiddenLayoutParams);
		avatarFrame2.setLayoutParams(hiddenLayoutParams);
		avatarImage1.setLayoutParams(hiddenLayoutParams);
		avatarFrame1.setLayoutParams(hiddenLayoutParams);
		avatarImage3.setLayoutParams(hiddenLayoutParams);
		avatarFrame3.setLayoutParams(hiddenLayoutParams);
		avatarImage4.setLayoutParams(hiddenLayoutParams);

		FrameLayout.LayoutParams seatRoundWin21 = a_2.h(avatarFrame4,
				hiddenLayoutParams, cardRack1Height, cardRack1Height,
				Gravity.TOP | Gravity.RIGHT);
		// Both margins are set to minus a tenth of the card height, so the badges hang past the
		// top-right corner. For example, 222 gives -22.
		seatRoundWin21.rightMargin = seatRoundWin21.topMargin = -(cardRack1Height / 10);

		seatBadge2.setLayoutParams(seatRoundWin21);
		seatBadge1.setLayoutParams(seatRoundWin21);
		seatBadge3.setLayoutParams(seatRoundWin21);
		seatBadge4.setLayoutParams(seatRoundWin21);
		avatarRingView1.setLayoutParams(hiddenLayoutParams);
		avatarRingView3.setLayoutParams(hiddenLayoutParams);
		avatarRingView4.setLayoutParams(hiddenLayoutParams);
		avatarRingView2.setLayoutParams(hiddenLayoutParams);
		avatarGlowView1.setLayoutParams(hiddenLayoutParams);
		avatarGlowView3.setLayoutParams(hiddenLayoutParams);
		avatarGlowView2.setLayoutParams(hiddenLayoutParams);
		avatarGlowView4.setLayoutParams(hiddenLayoutParams);
		seatProgress2.setLayoutParams(progressLayoutParams);
		seatProgress1.setLayoutParams(progressLayoutParams);
		seatProgress3.setLayoutParams(progressLayoutParams);
		seatProgress4.setLayoutParams(progressLayoutParams);
		// runOnUiThread runs the task at once when already on the UI thread, so it finishes before
		// the seat card backs below are created. Otherwise it is queued for later.
		runOnUiThread(new PlayingOnlineUiTask(this, 3));

		// seat card backs
		int WidthM1new;
		int heightM1new;
		// This condition picks a narrower, taller card back. With Width 1920 that is 97 x 184,
		// against 115 x 156 otherwise. The same test switches several sizes below.
		if (!inputLocked && appData.isServer == 1) {
			WidthM1new = AppData.Width * 65 / 1280;
			heightM1new = WidthM1new * 120 / 63;
		} else {
			WidthM1new = AppData.Width * 77 / 1280;
			heightM1new = WidthM1new * 105 / 77;
		}
		FrameLayout.LayoutParams seatCardParams = new FrameLayout.LayoutParams(WidthM1new,
				heightM1new, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Lifts the card backs by a seventh of their height off the vertical centre line.
		seatCardParams.bottomMargin = heightM1new / 7;

		seatCardBack1.setLayoutParams(seatCardParams);
		seatCardBack2.setLayoutParams(seatCardParams);
		seatCardBack3.setLayoutParams(seatCardParams);
		seatCardBack4.setLayoutParams(seatCardParams);

		// This loop indexes the left, top and right seat arrays with the bottom array's length, so
		// all four must be at least that long. Each call adds fresh children to the seat frames.
		for (int i = 0; i < bottomSeatViews.length; i++) {
			bottomSeatViews[i] = new ImageView(this);
			bottomSeatViews[i].setLayoutParams(seatCardParams);
			bottomSeatViews[i].setImageResource(R.drawable.card_share_back);
			bottomSeatFrame.addView(bottomSeatViews[i]);
			bottomSeatViews[i].setVisibility(View.INVISIBLE);

			leftSeatViews[i] = new ImageView(this);
			leftSeatViews[i].setLayoutParams(seatCardParams);
			leftSeatViews[i].setImageResource(R.drawable.card_share_back);
			leftSeatFrame.addView(leftSeatViews[i]);
			leftSeatViews[i].setVisibility(View.INVISIBLE);

			topSeatViews[i] = new ImageView(this);
			topSeatViews[i].setLayoutParams(seatCardParams);
			topSeatViews[i].setImageResource(R.drawable.card_share_back);
			topSeatFrame.addView(topSeatViews[i]);
			topSeatViews[i].setVisibility(View.INVISIBLE);

			rightSeatViews[i] = new ImageView(this);
			rightSeatViews[i].setLayoutParams(seatCardParams);
			rightSeatViews[i].setImageResource(R.drawable.card_share_back);
			rightSeatFrame.addView(rightSeatViews[i]);
			rightSeatViews[i].setVisibility(View.INVISIBLE);
		}
		// addView places new children on top of a FrameLayout, so the fixed card backs are raised
		// again after the loop to stay above the views just added.
		seatCardBack4.bringToFront();
		seatCardBack1.bringToFront();
		seatCardBack2.bringToFront();
		seatCardBack3.bringToFront();
		rightSeatFrame.invalidate();
		bottomSeatFrame.invalidate();
		topSeatFrame.invalidate();
		leftSeatFrame.invalidate();
		bottomSeatLabel.bringToFront();
		topSeatLabel.bringToFront();

		FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(progressViewSize,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		countParams.bottomMargin = (int) getResources().getDimension(2131166352);
		seatCountText1.setLayoutParams(countParams);
		seatCountText2.setLayoutParams(countParams);
		seatCountText3.setLayoutParams(countParams);
		seatCountText4.setLayoutParams(countParams);
		FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(progressViewSize,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		scoreParams.topMargin = 15;
		seatScoreText1.setLayoutParams(scoreParams);
		seatScoreText2.setLayoutParams(scoreParams);
		seatScoreText3.setLayoutParams(scoreParams);
		seatScoreText4.setLayoutParams(scoreParams);
		// Height is passed first, then width.
		arrangeCardViews(cardRack1Height, cardRack1Width);

		int statusIconSize = AppData.Width * 48 / 1280;
		FrameLayout.LayoutParams statusIconParams = new FrameLayout.LayoutParams(statusIconSize, statusIconSize, Gravity.CENTER);
		seatStatusIcon1.setLayoutParams(statusIconParams);
		seatStatusIcon3.setLayoutParams(statusIconParams);
		seatStatusIcon2.setLayoutParams(statusIconParams);
		seatStatusIcon4.setLayoutParams(statusIconParams);
		int emojiWidth = AppData.Width * 110 / 1280;
		int emojiHeight = emojiWidth * 94 / 110;
		FrameLayout.LayoutParams emojiParams = new FrameLayout.LayoutParams(emojiWidth, emojiHeight, Gravity.BOTTOM | Gravity.LEFT);
		seatEmojiView1.setLayoutParams(emojiParams);
		seatEmojiView3.setLayoutParams(emojiParams);
		seatEmojiView2.setLayoutParams(emojiParams);
		seatEmojiView4.setLayoutParams(emojiParams);

		// result layout
		int resultWidth = AppData.Width * 504 / 1280;
		int resultHeight = resultWidth * 226 / 504;
		FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams(resultWidth, resultHeight, Gravity.CENTER);
		if (!inputLocked && appData.isServer == 1) {
			resultParams.bottomMargin = scaleWidth(5);
		}
		// The existing params are edited in place rather than replaced. The change appears on the
		// view's next layout pass.
		FrameLayout.LayoutParams layoutWindowS18 = (FrameLayout.LayoutParams) resultImageBackground.getLayoutParams();
		int currentWidth = AppData.Width;
		layoutWindowS18.width = currentWidth * 504 / 1280;
		layoutWindowS18.height = resultHeight;
		layoutWindowS18.gravity = Gravity.CENTER;

		// score panels
		int panelWidth = currentWidth * 310 / 1280;
		int panelHeight = panelWidth * 150 / 310;
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(panelWidth, panelHeight, Gravity.BOTTOM | Gravity.LEFT);
		panelParams.leftMargin = tenthRack1Width;
		panelParams.bottomMargin = cardRack1Height;
		scorePanelLeft.setLayoutParams(panelParams);
		int largePanelWidth = (int) (panelWidth * 1.2F);
		float largePanelHeightF = panelHeight * 1.2F;
		int largePanelHeight = (int) largePanelHeightF;
		panelParams = new FrameLayout.LayoutParams(largePanelWidth, largePanelHeight, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// This is a chained assignment, so halfPanelWidth equals the new leftMargin. With Width
		// 1920 the panel is 465 x 225, and the large panel is 558 x 270.
		int halfPanelWidth = panelParams.leftMargin = panelWidth / 2;
		panelParams.topMargin = panelHeight / 2;
		panelParams = a_2.f(scorePanelLeftLarge, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT, panelHeight, Gravity.BOTTOM | Gravity.RIGHT);
		panelParams.bottomMargin = appData.ori_Height * 180 / 720;
		// 70 is raw pixels.
		panelParams.rightMargin = 70;
		panelParams = a_2.f(scorePanelRight, panelParams, largePanelWidth, largePanelHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		panelParams.rightMargin = halfPanelWidth;
		panelParams.topMargin = panelHeight / 3;
		panelParams = a_2.f(scorePanelRightLarge, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(scoreRowTop, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(scoreRowTopLarge, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(scoreRowBottom, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		scoreRowBottomLarge.setLayoutParams(panelParams);

		int deckScreenWidth = AppData.Width;
		int deckCardWidth = deckScreenWidth * 48 / 1280;
		int deckCardHeight = deckCardWidth * 64 / 48;
		int counterWidth = deckScreenWidth * 54 / 1280;
		int counterHeight = counterWidth * 45 / 54;
		// The Large counterparts of these deck arrays must hold at least deckRedCards.length
		// entries, because they share this index.
		for (int i = 0; i < deckRedCards.length; i++) {
			// For example, a frame height of 225 / 1.3 gives 173.
			LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(counterWidth, (int) (panelHeight / 1.3));
			deckRedCardFrames[i].setLayoutParams(frameParams);
			deckGreenCardFrames[i].setLayoutParams(frameParams);
			int largeCounterWidth = (int) (counterWidth * 1.2F);
			LinearLayout.LayoutParams largeFrameParams = new LinearLayout.LayoutParams(largeCounterWidth,
					(int) (largePanelHeightF / 1.3));
			deckRedCardFramesLarge[i].setLayoutParams(largeFrameParams);
			deckGreenCardFramesLarge[i].setLayoutParams(largeFrameParams);
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(deckCardWidth, deckCardHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			deckRedCards[i].setLayoutParams(cardParams);
			deckGreenCards[i].setLayoutParams(cardParams);
			FrameLayout.LayoutParams largeCardParams = new FrameLayout.LayoutParams((int) (deckCardWidth * 1.2F),
					(int) (deckCardHeight * 1.2F), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			deckRedCardsLarge[i].setLayoutParams(largeCardParams);
			FrameLayout.LayoutParams counterParams = a_2.h(deckGreenCardsLarge[i], largeCardParams, counterWidth, counterHeight,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			deckRedCounters[i].setLayoutParams(counterParams);
			deckGreenCounters[i].setLayoutParams(counterParams);
			// The counter bottom padding is a tenth of the counter height in the narrow-card mode,
			// and an eighth otherwise.
			if (!inputLocked && appData.isServer == 1) {
				int bottomPadding = counterHeight / 10;
				deckGreenCounters[i].setPadding(0, 0, 0, bottomPadding);
				deckRedCounters[i].setPadding(0, 0, 0, bottomPadding);
			} else {
				int bottomPadding = counterHeight / 8;
				deckGreenCounters[i].setPadding(0, 0, 0, bottomPadding);
				deckRedCounters[i].setPadding(0, 0, 0, bottomPadding);
			}
			float largeCounterHeight = counterHeight * 1.2F;
			FrameLayout.LayoutParams largeCounterParams = new FrameLayout.LayoutParams(largeCounterWidth,
					(int) largeCounterHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			deckRedCountersLarge[i].setLayoutParams(largeCounterParams);
			deckGreenCountersLarge[i].setLayoutParams(largeCounterParams);
			if (!inputLocked && appData.isServer == 1) {
				int bottomPadding = (int) (largeCounterHeight / 10.0F);
				deckGreenCountersLarge[i].setPadding(0, 0, 0, bottomPadding);
				deckRedCountersLarge[i].setPadding(0, 0, 0, bottomPadding);
			} else {
				int bottomPadding = (int) (largeCounterHeight / 8.0F);
				deckGreenCountersLarge[i].setPadding(0, 0, 0, bottomPadding);
				deckRedCountersLarge[i].setPadding(0, 0, 0, bottomPadding);
			}
		}

		int extraWidth = AppData.Width * 77 / 1280;
		int extraHeight = extraWidth * 111 / 77;
		LinearLayout.LayoutParams extraParams = new LinearLayout.LayoutParams(extraWidth, extraHeight);
		extraCardFrameRed.setLayoutParams(extraParams);
		extraCardFrameGreen.setLayoutParams(extraParams);
		LinearLayout.LayoutParams extraLargeParams = new LinearLayout.LayoutParams((int) (extraWidth * 1.2F), (int) (extraHeight * 1.2F));
		extraCardFrameRedLarge.setLayoutParams(extraLargeParams);
		extraCardFrameGreenLarge.setLayoutParams(extraLargeParams);
		int extraTextSize = AppData.Width * 45 / 1280;
		FrameLayout.LayoutParams extraTextParams = new FrameLayout.LayoutParams(extraTextSize, extraTextSize, Gravity.CENTER);
		extraCardTextRed.setLayoutParams(extraTextParams);
		extraCardTextGreen.setLayoutParams(extraTextParams);
		int largeExtraTextSize = (int) (1.2F * extraTextSize);
		FrameLayout.LayoutParams extraLargeTextParams = new FrameLayout.LayoutParams(largeExtraTextSize, largeExtraTextSize, Gravity.CENTER);
		extraCardTextRedLarge.setLayoutParams(extraLargeTextParams);
		extraCardTextGreenLarge.setLayoutParams(extraLargeTextParams);

		// toolbar
		int toolbarSize = AppData.Width * 84 / 1280;
		int toolbarHeight = toolbarSize * 83 / 84;
		// For example, 1920 * 84 / 1280 = 126, so the back button is 315 wide. Its left margin
		// scales with Height, not Width.
		FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams((int) (toolbarSize * 2.5), toolbarHeight, Gravity.TOP | Gravity.LEFT);
		backParams.leftMargin = AppData.Height * 15 / 720;
		backParams.topMargin = appData.getheightMK(15);
		backButton.setLayoutParams(backParams);
		LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(toolbarSize, toolbarHeight);
		toolbarParams.leftMargin = toolbarSize / 6;
		toolbarIcon1.setLayoutParams(toolbarParams);
		toolbarIcon2.setLayoutParams(toolbarParams);
		int chatButtonWidth = AppData.Width * 68 / 1280;
		int chatButtonHeight = chatButtonWidth * 73 / 68;
		FrameLayout.LayoutParams chatButtonParams = new FrameLayout.LayoutParams(chatButtonWidth, chatButtonHeight, Gravity.END);
		chatButtonParams.rightMargin = AppData.Width * 35 / 1280;
		chatButtonParams.topMargin = appData.getheightMK(120);
		chatButton.setLayoutParams(chatButtonParams);
		// Half the button size plus a fixed 10 px.
		FrameLayout.LayoutParams chatBadgeParams = new FrameLayout.LayoutParams(chatButtonWidth / 2 + 10, chatButtonHeight / 2 + 10, Gravity.END);
		chatBadgeParams.rightMargin = AppData.Width * 25 / 1280;
		chatBadgeParams.topMargin = appData.getheightMK(100);
		chatBadgeText.setLayoutParams(chatBadgeParams);
		FrameLayout.LayoutParams toolbarIconParams = new FrameLayout.LayoutParams(toolbarSize, toolbarHeight);
		toolbarIconParams.leftMargin = toolbarSize / 9;
		toolbarIcon3.setLayoutParams(toolbarIconParams);
		int badgeWidth = AppData.Width * 30 / 1280;
		int badgeHeight = badgeWidth * 31 / 30;
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.RIGHT);
		// Negative quarter margins let the badge overhang its parent's top-right corner.
		badgeParams.rightMargin = -(badgeWidth / 4);
		badgeParams.topMargin = -(badgeHeight / 4);
		notificationBadgeText.setLayoutParams(badgeParams);
		int unusedSize = AppData.Width * 81 / 1280;
		new FrameLayout.LayoutParams(unusedSize, unusedSize);

		// bid info
		int bidInfoWidth = AppData.Width * 347 / 1280;
		int bidInfoHeight = bidInfoWidth * 66 / 347;
		FrameLayout.LayoutParams bidInfoParams = new FrameLayout.LayoutParams((int) (bidInfoWidth * 1.2), (int) (bidInfoHeight * 1.2), Gravity.TOP | Gravity.LEFT);
		if (!inputLocked && appData.isServer == 1) {
			bidInfoParams.topMargin = AppData.Height * 150 / 720;
		} else {
			bidInfoParams.topMargin = AppData.Height * 103 / 720;
		}
		bidInfoParams.leftMargin = AppData.Width * 50 / 1280;
		bidInfoLayout.setLayoutParams(bidInfoParams);
		FrameLayout.LayoutParams tableInfoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		tableInfoParams.leftMargin = AppData.Width * 15 / 1280;
		tableInfoParams.topMargin = AppData.Height * 130 / 720;
		tableInfoText.setLayoutParams(tableInfoParams);
		int bidIconWidth = AppData.Width * 40 / 1280;
		int bidIconHeight = bidIconWidth * 40 / 40;
		int bidIconScaledWidth = (int) (bidIconWidth * 1.2);
		int bidIconScaledHeight = (int) (bidIconHeight * 1.2);
		LinearLayout.LayoutParams bidIconParams = new LinearLayout.LayoutParams(bidIconScaledWidth, bidIconScaledHeight);
		bidInfoIcon1.setLayoutParams(bidIconParams);
		LinearLayout.LayoutParams secondBidIconParams = new LinearLayout.LayoutParams(bidIconScaledWidth, bidIconScaledHeight);
		secondBidIconParams.leftMargin = bidIconWidth / 4;
		bidInfoIcon2.setLayoutParams(secondBidIconParams);

		// hint popup
		int popupWidth = AppData.Width * 227 / 1280;
		int popupHeight = popupWidth * 146 / 227;
		// Doubled from the reference size. For example, 340 x 218 becomes 680 x 436.
		FrameLayout.LayoutParams popupParams = new FrameLayout.LayoutParams(popupWidth * 2, popupHeight * 2, Gravity.CENTER);
		popupParams.topMargin = appData.getWidth(30);
		FrameLayout.LayoutParams popupTextParams = a_2.f(hintPopupFrame, popupParams, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
		// The text is inset by fractions of the popup's base width: a fifteenth on each side, a
		// twenty-second on top, and about a third on the bottom to clear the button.
		popupTextParams.leftMargin = popupTextParams.rightMargin = popupWidth / 15;
		popupTextParams.topMargin = popupWidth / 22;
		popupTextParams.bottomMargin = (int) (popupWidth / 3.1);
		hintPopupText.setLayoutParams(popupTextParams);
		int popupButtonWidth = AppData.Width * 90 / 1280;
		int popupButtonHeight = popupButtonWidth * 33 / 90;
		FrameLayout.LayoutParams popupButtonParams = new FrameLayout.LayoutParams(popupButtonWidth * 2, popupButtonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
		hintPopupButton.setLayoutParams(popupButtonParams);

		int loaderSize = AppData.Width * 100 / 1280;
		FrameLayout.LayoutParams loaderParams = new FrameLayout.LayoutParams(loaderSize, loaderSize, Gravity.CENTER);
		loaderFrame.setLayoutParams(loaderParams);
		loaderImage.setLayoutParams(loaderParams);
		int stripHeight = AppData.Height * 125 / 720;
		FrameLayout.LayoutParams stripParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, stripHeight, Gravity.CENTER);
		if (!inputLocked && appData.isServer == 1) {
			stripParams.bottomMargin = -scaleWidth(10);
		}

		// coins and message
		int coinsWidth = AppData.Width * 200 / 1280;
		// The height uses 239 as its divisor while the width uses 200/1280. For example, 300 * 100
		// / 239 = 125.
		int coinsHeight = 100 * coinsWidth / 239;
		FrameLayout.LayoutParams coinsParams = new FrameLayout.LayoutParams(coinsWidth, coinsHeight, Gravity.TOP | Gravity.RIGHT);
		coinsParams.rightMargin = AppData.Width * 350 / 1280;
		coinsParams.topMargin = AppData.Height * 5 / 720;
		FrameLayout.LayoutParams messageParams = a_2.i(coinsLayout, coinsParams, coinsWidth, coinsHeight, Gravity.TOP | Gravity.LEFT);
		messageParams.leftMargin = appData.ori_Width * 750 / 1280;
		if (!inputLocked && appData.isServer == 1) {
			messageParams.topMargin = (int) (coinsHeight * 1.2 + appData.ori_Height * 95 / 720);
		} else {
			messageParams.topMargin = (int) (coinsHeight * 1.2 + appData.ori_Height * 95 / 720);
		}
		messageText.setLayoutParams(messageParams);
		int coinIconWidth = AppData.Width * 48 / 1280;
		int coinIconHeight = coinIconWidth * 44 / 48;
		LinearLayout.LayoutParams coinIconParams = new LinearLayout.LayoutParams(coinIconWidth, coinIconHeight);
		coinIcon.setLayoutParams(coinIconParams);
		String keyED = AppData.keyED;
		String keyED1 = AppData.keyED;
		int[] storeButtonLocation = new int[2];
		storeButton.getLocationOnScreen(storeButtonLocation);
		int timerWidth = AppData.Width * 180 / 1280;
		int timerHeight = timerWidth * 75 / 180;
		FrameLayout.LayoutParams timerParams = new FrameLayout.LayoutParams(timerWidth, timerHeight, Gravity.LEFT);
		timerParams.leftMargin = appData.getwidthMK(330);
		timerParams.topMargin = scaleWidth(13);
		timerFrame.setLayoutParams(timerParams);
		int unusedWidth = AppData.Width * 75 / 1280;
		int unusedHeight = unusedWidth * 76 / 75;
		new LinearLayout.LayoutParams(unusedWidth, unusedHeight).bottomMargin = appData.getwidthMK(5);

		// chat panel
		int chatIconWidth = AppData.Width * 64 / 1280;
		int chatIconHeight = chatIconWidth * 63 / 64;
		LinearLayout.LayoutParams chatIconParams = new LinearLayout.LayoutParams(chatIconWidth, chatIconHeight);
		chatIconParams.leftMargin = chatIconWidth / 7;
		chatIconParams.bottomMargin = chatIconParams.topMargin = chatIconHeight / 3;
		chatEmojiIcon.setLayoutParams(chatIconParams);
		int emojiOptionSize = AppData.Width * 45 / 1280;
		LinearLayout.LayoutParams emojiOptionParams = new LinearLayout.LayoutParams(emojiOptionSize, emojiOptionSize);
		emojiOptionParams.rightMargin = emojiOptionParams.leftMargin = emojiOptionSize / 5;
		emojiOptionParams.bottomMargin = emojiOptionParams.topMargin = chatIconHeight / 4;
		emojiOption1.setLayoutParams(emojiOptionParams);
		emojiOption2.setLayoutParams(emojiOptionParams);
		emojiOption3.setLayoutParams(emojiOptionParams);
		emojiOption4.setLayoutParams(emojiOptionParams);
		emojiOption5.setLayoutParams(emojiOptionParams);
		emojiOption6.setLayoutParams(emojiOptionParams);
		emojiOption7.setLayoutParams(emojiOptionParams);
		LinearLayout.LayoutParams chatLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emojiOptionSize);
		chatLineText1.setLayoutParams(chatLineParams);
		chatLineText2.setLayoutParams(chatLineParams);
		int smallIconSize = AppData.Width * 38 / 1280;
		LinearLayout.LayoutParams smallIconParams = new LinearLayout.LayoutParams(smallIconSize, smallIconSize);
		chatSmallIcon1.setLayoutParams(smallIconParams);
		chatSmallIcon2.setLayoutParams(smallIconParams);
		int bubbleWidth = AppData.Width * 365 / 1280;
		LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(bubbleWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView[] bubbleViews = chatBubbleImages;
		for (ImageView view : bubbleViews) {
			view.setLayoutParams(bubbleParams);
		}

		FrameLayout.LayoutParams roundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		roundParams.topMargin = AppData.Height * 15 / 720;
		roundParams.rightMargin = AppData.Width * 35 / 1280;
		roundText.setLayoutParams(roundParams);
		int progressBarSize = AppData.Width * 90 / 1280;
		FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(progressBarSize, progressBarSize);
		progressBarParams.leftMargin = AppData.Width * 609 / 1280;
		progressBarParams.topMargin = AppData.Height * 490 / 720;
		loadingProgress.setLayoutParams(progressBarParams);
		int bannerWidth = AppData.Width * 437 / 1280;
		int bannerHeight = bannerWidth * 168 / 437;
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight, Gravity.CENTER_HORIZONTAL);
		bannerParams.topMargin = AppData.Height * 60 / 720;
		titleBannerText.setLayoutParams(bannerParams);
		// The fill listeners number their seats differently from the non-fill ones: bottom 0, left
		// 1, right 2, top 3.
		leftToCenterFillAnim.setAnimationListener(new PlayingOnlineAnimationListener(this, 1));
		rightToCenterFillAnim.setAnimationListener(new PlayingOnlineAnimationListener(this, 2));
		topToCenterFillAnim.setAnimationListener(new PlayingOnlineAnimationListener(this, 3));
		int flagWidth = AppData.Width * 62 / 1280;
		int flagHeight = flagWidth * 38 / 62;
		int flagSpacing = flagHeight / 3;
		LinearLayout.LayoutParams flagParams = new LinearLayout.LayoutParams(flagWidth, flagHeight);
		flagParams.rightMargin = flagSpacing;
		flagParams.leftMargin = AppData.Width * 5 / 1280;
		// After this, bottomSeatLabel and topSeatLabel share the same params object.
		bottomSeatLabel.setLayoutParams(topSeatParams);
		// helpText's own params are edited in place, and bringToFront draws it above its siblings.
		FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) helpText.getLayoutParams();
		layoutParams1.leftMargin = appData.getWidth(160);
		layoutParams1.topMargin = appData.getWidth(150);
		helpText.bringToFront();
	}

}
