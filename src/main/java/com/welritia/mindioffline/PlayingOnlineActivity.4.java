package com.welritia.mindioffline;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.options.ImageRequestOptions;
import app.tasks.CallbackTask;
import app.transform.RoundedCornersTransformation;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

	/**
	 * This field is static and may be null. Callers check it for null and skip their posts when it
	 * is.
	 */
	public static Handler mainHandler2;
	public int screenWidth;
	public ImageView topGiftImage;
	public TextView roundLabel;
	public TextView extraLabel;
	public ImageView leftGiftImage;
	public TextView hiddenStatusLabel;
	public int screenHeight;
	public ImageView rightGiftImage;
	public FrameLayout.LayoutParams cardLayoutParams;
	public TextView seat4HiddenLabel;
	public int cardWidth;
	public TextView bottomNameText;
	public int cardHeight;
	public TextView topNameText;
	public int deckX;
	public TextView leftNameView;
	public int deckY;
	public TextView fourthNameText;
	public TextView seat4BadgeLabel;
	public int leftSeatX;
	public TextView seat2WinLabel;
	public int leftSeatY;
	public float bottomOffset;
	public TextView resultText;
	public int topSeatX;
	public float cardSpacingX;
	public int topSeatY;
	public int rightSeatX;
	public int rightSeatY;
	public Timer countdownTimer;
	public int bottomSeatY;
	public TextView seat1WinLabel;
	public ImageView backButton;
	public int targetX;
	public int targetY;
	public ImageView seatIcon;
	public ImageView cardSlot3;
	public ImageView bottomLeftIcon;
	public ImageView cardSlot4;
	public ImageView bottomRightIcon;
	public Button howToPlayButton;
	public ImageView cardSlot2;
	public ImageView chatIcon;
	public ImageView bottomCardBg;
	public ImageView bottomCardView;
	public Button buyChipsButton;
	public ImageView bottomCornerIcon;
	public TextView inviteLabel;
	public ImageView rightThrownCardView;
	public TextView notificationCountText;
	public TextView messageLabel;
	public AppFonts appFonts;
	public TextView chatLabelRight;
	public TextView chatLabelBottom;
	public ImageView hintIcon;
	public TextView bottomNameLabel;
	public ImageView seat1ButtonLabelIcon;
	public ImageView addFriend;
	public LinearLayout labelsLayout;
	public TranslateAnimation slideAnimation;
	public ImageView seat2ButtonLabelIcon;
	public TextView betAmountText;
	public FrameLayout rootFrame;
	public ImageView actionIcon;
	public TextView bidLabel;
	public Timer timer;
	public FlipImageView flipCardView;
	public FrameLayout helpPanel;
	public int cardY;
	public int bottomMarginOffset;
	public ImageView extraIconView;
	public TextView avatarLabel;
	public TextView chatLabel;
	public FrameLayout cardPileFrame;
	public CircularImageView bottomAvatar;
	public CircularImageView topAvatar;
	public CircularImageView leftAvatar;
	public TextView bottomTableLabel;
	public TextView exitText;
	public int F_act_X;
	public CircularImageView rightAvatar;
	public TextView continueText;
	public int F_act_Y;
	public ImageView seat1ButtonImage;
	public TextView onlineHelpText;
	public Button actionButton;
	public int bottomSeatX;
	public ImageView seat2ButtonImage;
	public TextView helpText;
	public TextView hintMessageText;
	public int throwX;
	public ImageView seat3AvatarFrame;
	public TextView emojiLabel;
	public int throwY;
	public ImageView seat4AvatarFrame;
	public TextView soundLabelIcon;
	public ImageView giftImage;
	public TextView seat1ActionLabel;
	public final LoadImage imageLoader = LoadImage.init();
	/**
	 * Holds at most 13 card views, and most hand loops skip indices past that.
	 */
	public final ImageView[] cardViews = new ImageView[13];
	public final int[] cardIds = new int[13];
	public int cardCursor = 0;
	public final TextView[] deckRedCounters = new TextView[4];
	public final TextView[] deckGreenCounters = new TextView[4];
	public final TextView[] emoteTopBadgeCounts = new TextView[4];
	public final TextView[] bidTexts = new TextView[4];
	public float countdownDuration = 0.0F;
	public int timerSeconds = 0;
	public int timerTicks = 0;
	public float progressValue = 0.0F;
	public float progressStep = 0.0F;
	public ArrayList handCards = new ArrayList<>();
	public boolean canPlayCard = true;
	public boolean suitRestricted = false;
	public boolean cardThrown = false;
	public boolean followSuitActive = false;
	/**
	 * These seat numbers are matched against ply in populateSeatUser.
	 */
	public int leftSeat = 2;
	public int topSeat = 3;
	public int rightSeat = 4;
	public int cardCursor_layoutCoodi = 0;
	public final long animationDuration;
	public String trumpSuit;
	public String leadSuit;
	public boolean selectionInProgress;
	public HashMap extraData;
	public final int dimColor;
	public final int normalColor;
	public boolean isLargeScreen;
	public final AppData appData;
	public final ImageView[] secondaryCardViews;
	public final String[] cardCodes;
	public final int[] cardImages;
	public final int[] selectedCardImages;
	public final int[] trumpCardImages;
	public final Handler mainHandler;

	public static ImageView getSeat1ButtonImage(PlayingOnlineActivity activity) {
		return activity.seat1ButtonImage;
	}

	/**
	 * Redraws the hand in order: plain art, trump art over it, lead-suit dimming, and then, when e
	 * is a hand index, the row layout with card e raised.
	 */
	public final void applyCardImages(int e) {
		// Any exception in the image passes skips all later steps, including the layout of the
		// selected card.
		try {
			for (int i = 0; i < handCards.size(); i++) {

				for (int j = 0; j < cardCodes.length; j++) {
					// Matching is by substring. If more than one code occurs in a card string, the
					// last matching index in cardCodes sets its image.
					if (((String) handCards.get(i)).contains(cardCodes[j])) {
						if (i < cardViews.length) {
							cardViews[i].setImageResource(cardImages[j]);
						}
					}
				}
			}

			// "N" marks no trump. This pass runs after the plain pass, so trump art replaces the
			// plain image of trump-suit cards.
			if (!trumpSuit.equals("N")) {
				for (int i = 0; i < handCards.size(); i++) {

					for (int j = 0; j < cardCodes.length; j++) {
						if ((((String) handCards.get(i)).contains(trumpSuit) && ((String) handCards.get(i)).contains(cardCodes[j]))) {
							if (i < cardViews.length) {
								cardViews[i].setImageResource(trumpCardImages[j]);
							}
						}
					}
				}
			}

			try {
				// "N" marks no lead suit, and then no card is dimmed here.
				if (!leadSuit.equals("N")) {
					// Dim the cards that do not match the lead suit
					for (int i = 0; i < handCards.size(); i++) {

						if (((String) handCards.get(i)).contains(leadSuit)) {
							cardViews[i].setColorFilter(normalColor);
						} else {
							if (containsHighlightedCard()) {
								cardViews[i].setColorFilter(dimColor);
							} else {
								cardViews[i].setColorFilter(normalColor);
							}
						}
					}
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}

			// -1 means no card is selected. Images and filters are refreshed, but the hand keeps
			// its current layout.
			if (e == -1) {
				return;
			}

			// The selected card is raised by a fifth of the card height
			int lift = (int) (bottomOffset * 0.2f);

			// Every card is first put back at rest, so that only card e ends up raised.
			for (int i = 0; i < handCards.size(); i++) {
				try {
					FrameLayout.LayoutParams Q = new FrameLayout.LayoutParams((int) cardSpacingX, (int) bottomOffset, Gravity.BOTTOM);

					Q.leftMargin = cardIds[i];
					Q.bottomMargin = -bottomMarginOffset;

					cardViews[i].setLayoutParams(Q);
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}

			try {
				for (int j = 0; j < cardCodes.length; j++) {
					if (((String) handCards.get(e)).contains(cardCodes[j])) {

						cardViews[e].setImageResource(selectedCardImages[j]);
						FrameLayout.LayoutParams Q = new FrameLayout.LayoutParams((int) cardSpacingX,
								(int) bottomOffset, Gravity.BOTTOM);
						Q.leftMargin = cardIds[e];
						Q.bottomMargin = -bottomMarginOffset + lift;
						cardViews[e].setLayoutParams(Q);

					}
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Slides hostImage from its place to targetSeat over 500 ms. fillAfter is false, so the view
	 * snaps back when the slide ends.
	 */
	public final void animateAvatarTo(final ImageView hostImage, final ImageView targetSeat, String previousPP) {
		hostImage.setVisibility(View.VISIBLE);

		String imageUrl = PreferenceManager.GetUrl(previousPP);
		imageLoader.showImage(PlayingOnlineActivity.this, imageUrl, hostImage, null);

		float translateX = getViewLeft(targetSeat) - getViewLeft(hostImage);
		float translateY = getViewTop(targetSeat) - getViewTop(hostImage);

		TranslateAnimation slide = new TranslateAnimation(0, translateX, 0, translateY);
		slide.setDuration(500);
		slide.setFillAfter(false);
		hostImage.startAnimation(slide);

		// Continue once the slide has finished
		Handler handler = mainHandler2;
		if (handler != null) {
			handler.postDelayed(new CallbackTask(this, targetSeat, previousPP, hostImage, 5), 500);
		}
	}

	/**
	 * Loads tutorial/<jsonFileName>.json from assets and hands its text to mainHandler2 as message
	 * i.
	 */
	public final void sendTutorialMessage(int i, String jsonFileName) {
		String jsonStr = null;
		try {
			InputStream is = getAssets().open("tutorial/" + jsonFileName + ".json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			jsonStr = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// On a read failure the message is still sent with obj null, so the receiver must accept a
		// null payload.
		Message msg = new Message();
		msg.what = i;
		msg.obj = jsonStr;
		Handler handler = mainHandler2;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Returns the table to a between-tricks state: flags are reset, thrown and slot cards are
	 * hidden, and filters are cleared.
	 */
	public final void resetCardAnimations() {
		selectionInProgress = false;
		canPlayCard = true;
		suitRestricted = false;
		cardThrown = false;
		// Animations are cleared before hiding, because a view with a running animation can stay
		// drawn after being set to GONE.
		if (bottomCornerIcon.getAnimation() != null)
			bottomCornerIcon.clearAnimation();

		if (bottomCardView.getAnimation() != null)
			bottomCardView.clearAnimation();

		if (rightThrownCardView.getAnimation() != null)
			rightThrownCardView.clearAnimation();

		if (bottomCardBg.getAnimation() != null)
			bottomCardBg.clearAnimation();

		if (cardSlot2.getAnimation() != null)
			cardSlot2.clearAnimation();

		if (cardSlot3.getAnimation() != null)
			cardSlot3.clearAnimation();

		if (cardSlot4.getAnimation() != null)
			cardSlot4.clearAnimation();

		bottomCornerIcon.setVisibility(View.GONE);
		bottomCardView.setVisibility(View.GONE);
		rightThrownCardView.setVisibility(View.GONE);
		bottomCardBg.setVisibility(View.GONE);

		cardSlot2.setVisibility(View.GONE);
		cardSlot3.setVisibility(View.GONE);
		cardSlot4.setVisibility(View.GONE);

		for (int m = 0; m < handCards.size(); m++) {
			if (m < cardViews.length) {
				cardViews[m].setColorFilter(normalColor);
			}
		}

		// suitRestricted was just reset to false, so it ends true only while follow-suit is still
		// in force, with off-suit cards dimmed again.
		if (followSuitActive) {
			suitRestricted = true;
			for (int i = 0; i < handCards.size(); i++) {
				if (((String) handCards.get(i)).contains(leadSuit)) {
					if (i < cardViews.length) {
						cardViews[i].setColorFilter(normalColor);
					}
				} else {
					if (i < cardViews.length) {
						if (containsHighlightedCard()) {
							cardViews[i].setColorFilter(dimColor);
						} else {
							cardViews[i].setColorFilter(normalColor);
						}
					}
				}
			}

		}
		// Drops every pending post and message on mainHandler, including delayed steps queued for
		// the old trick. mainHandler2 is left alone.
		mainHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * position indexes both cardImages and trumpCardImages. Any card string that contains
	 * trumpSuit gets the trump art.
	 */
	public final void setCardBackground(ImageView cardBg, String P7, int position) {
		cardBg.setVisibility(View.VISIBLE);

		if (P7.contains(trumpSuit)) {
			cardBg.setBackgroundResource(trumpCardImages[position]);
		}
		else
			cardBg.setBackgroundResource(cardImages[position]);
	}

	public final void setControlsEnabled(boolean enable) {
		backButton.setEnabled(enable);
		buyChipsButton.setEnabled(enable);
		seatIcon.setEnabled(enable);
		bottomLeftIcon.setEnabled(enable);
		bottomRightIcon.setEnabled(enable);
		bottomAvatar.setEnabled(enable);
		giftImage.setEnabled(enable);

		leftAvatar.setEnabled(enable);
		leftGiftImage.setEnabled(enable);

		topAvatar.setEnabled(enable);
		topGiftImage.setEnabled(enable);
		rightAvatar.setEnabled(enable);
		rightGiftImage.setEnabled(enable);
		// Enabling leaves the chat icon off when there are no notifications. Disabling never
		// touches the chat icon.
		if (enable && appData.NotiCounter == 0) {
			chatIcon.setEnabled(false);
		}
	}

	/**
	 * Fills the seat whose number equals ply. Any value other than leftSeat, topSeat or rightSeat
	 * changes nothing. The view shows the short name, while extraData keeps the full name and the
	 * id.
	 */
	public final void populateSeatUser(String user2, JSONObject obj2, int ply) {

		try {

			if (ply == leftSeat) {
				leftNameView.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("left_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("left_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(leftAvatar, pp);
				leftGiftImage.setVisibility(View.VISIBLE);
				// An empty gift leaves the gift view visible without loading an image into it.
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {

					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), leftGiftImage, null);
				}
			} else if (ply == rightSeat) {
				fourthNameText.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("right_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("right_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(rightAvatar, pp);
				rightGiftImage.setVisibility(View.VISIBLE);
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {
					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), rightGiftImage, null);
				}

			} else if (ply == topSeat) {
				topNameText.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("top_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("top_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(topAvatar, pp);
				topGiftImage.setVisibility(View.VISIBLE);
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {
					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), topGiftImage, null);
				}
			}
		} catch (Exception e) {
			// A missing key aborts the rest of the update but keeps what was already set, such as
			// the name text.
			e.printStackTrace();
		}
	}

	public final void animateHukumCard(final int e) {
		Logger.Print("TTTTTTTTTTTTTTTTTTTT::"+" SetHukumAnimation");
		// First-stage offset, scaled from the layout gap. For example, F_act_X 300 and cardIds[e]
		// 100 give x_0 = (300 - 100) * 2.0 = 400 px.
		float x_0 = ((F_act_X - cardIds[e]) * 2.00F);
		float y_0 = ((F_act_Y - cardY) * 1.5F);
		Animation animation_0_0 = new TranslateAnimation(0, x_0, 0, y_0);
		animation_0_0.setDuration(500);
		animation_0_0.setFillAfter(false);
		cardViews[e].startAnimation(animation_0_0);

		AnimationSet set1 = new AnimationSet(true); //true if sharing interpolators.

		float x_2 = (float) ((targetX - F_act_X) * 2.3);
		float y_2 = (float) ((targetY - F_act_Y) * 1.4);
		Animation animation_2_2 = new TranslateAnimation(0, x_2, 0, y_2);
		// set1 is not started here. It is handed to the end listener of the first stage, so the
		// card reaches F_act first and then moves on to the target while it shrinks.
		// animationDuration must be at least 100, because setDuration rejects a negative length.
		animation_2_2.setDuration(animationDuration-100);
		set1.addAnimation(animation_2_2);

		// Shrinks the card to 60% about its centre while the second translation runs, because the
		// set shares one interpolator.
		Animation anim = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		anim.setDuration(animationDuration-100);
		set1.addAnimation(anim);

		set1.setFillAfter(false);

		animation_0_0.setAnimationListener(new AnimationEndListener(this,e,set1,2));
		set1.setAnimationListener(new PlayingOnlineAnimationListener(this,4));
	}

	public final void prepareNewRound()
	{
		cardPileFrame.setVisibility(View.INVISIBLE);

		// Steps 7, 8 and 9 follow 500 ms apart. The backgrounds and layout below run at once,
		// before any of those steps.
		Handler handler = mainHandler2;
		if(handler!=null)
		{
			handler.postDelayed(new GameStateTask(this, 7), 500);
			PlayingOnlineActivity.mainHandler2.postDelayed(new GameStateTask(this, 8), 1000);
			PlayingOnlineActivity.mainHandler2.postDelayed(new GameStateTask(this, 9), 1500);
		}

		refreshCardBackgrounds();

		layoutCards();
	}

	public final void bringOverlayToFront() {
		helpPanel.bringToFront();
		// Invalidates the root so that the new stacking order is drawn.
		rootFrame.invalidate();
	}

	public final void applyTextSizesAndFonts() {
		topNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	leftNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		fourthNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		bottomNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));		bottomTableLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		roundLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));		inviteLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		notificationCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		seat4BadgeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	seat2WinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat1WinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		// All four counter arrays must be filled before this runs, since each is indexed up to
		// deckRedCounters.length.
		for (int i = 0; i <deckRedCounters.length; i++) {
			// Counters use size 21 instead of 25 only on a small screen with isServer 1.
			if (!isLargeScreen && appData.isServer == 1) {
				deckRedCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(21));
				deckGreenCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(21));
				emoteTopBadgeCounts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(21));
				bidTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(21));
			} else {
				deckRedCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
				deckGreenCounters[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
				emoteTopBadgeCounts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
				bidTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
			}

			deckRedCounters[i].setTypeface(appFonts.PSRegular);
			deckGreenCounters[i].setTypeface(appFonts.PSRegular);
			emoteTopBadgeCounts[i].setTypeface(appFonts.PSRegular);
			bidTexts[i].setTypeface(appFonts.PSRegular);

		}//For loop

		seat2WinLabel.setTypeface(appFonts.PSRegular);
		seat1WinLabel.setTypeface(appFonts.PSRegular);

		bidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); exitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	continueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	onlineHelpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	emojiLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		avatarLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(55));	soundLabelIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	seat1ActionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat1ButtonImage.setBackgroundResource(R.drawable.selfie_bg);
		seat2ButtonImage.setBackgroundResource(R.drawable.selfie_bg);
		seat3AvatarFrame.setBackgroundResource(R.drawable.img_selfie_bg_gr);
		seat4AvatarFrame.setBackgroundResource(R.drawable.img_selfie_bg_gr);
		resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45));  messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	chatLabelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	chatLabelBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
		bottomNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	betAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	chatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(18));	extraLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
		hintMessageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); seat4HiddenLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		howToPlayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));

		topNameText.setTypeface(appFonts.PSRegular);
		leftNameView.setTypeface(appFonts.PSRegular);
		fourthNameText.setTypeface(appFonts.PSRegular);
		bottomNameText.setTypeface(appFonts.PSRegular);
		bottomTableLabel.setTypeface(appFonts.PSRegular);
		roundLabel.setTypeface(appFonts.PSRegular);
		inviteLabel.setTypeface(appFonts.PSRegular);
		notificationCountText.setTypeface(appFonts.PSRegular);
		extraLabel.setTypeface(appFonts.PSRegular);
		avatarLabel.setTypeface(appFonts.PSRegular);
		bidLabel.setTypeface(appFonts.PSRegular);
		exitText.setTypeface(appFonts.PSRegular);
		continueText.setTypeface(appFonts.PSRegular);
		onlineHelpText.setTypeface(appFonts.PSRegular);
		helpText.setTypeface(appFonts.PSRegular);
		soundLabelIcon.setTypeface(appFonts.PSRegular);
		seat1ActionLabel.setTypeface(appFonts.PSRegular);
		emojiLabel.setTypeface(appFonts.PSRegular);
		resultText.setTypeface(appFonts.PSRegular);
		messageLabel.setTypeface(appFonts.PSRegular);
		chatLabelRight.setTypeface(appFonts.PSRegular);
		chatLabelBottom.setTypeface(appFonts.PSRegular);
		bottomNameLabel.setTypeface(appFonts.PSRegular);
		betAmountText.setTypeface(appFonts.PSRegular);
		chatLabel.setTypeface(appFonts.PSRegular);
		seat4BadgeLabel.setTypeface(appFonts.PSRegular);
		hintMessageText.setTypeface(appFonts.PSRegular);
		actionButton.setTypeface(appFonts.PSRegular);
		seat4HiddenLabel.setTypeface(appFonts.PSRegular);
		hiddenStatusLabel.setTypeface(appFonts.PSRegular);
		howToPlayButton.setTypeface(appFonts.PSRegular);

	}

	public final void clearActionAnimations() {
		if (actionIcon.getAnimation() != null)
			actionIcon.clearAnimation();

		if (seat1ButtonLabelIcon.getAnimation() != null)
			seat1ButtonLabelIcon.clearAnimation();

		if (hintIcon.getAnimation() != null)
			hintIcon.clearAnimation();

		if (seat2ButtonLabelIcon.getAnimation() != null)
			seat2ButtonLabelIcon.clearAnimation();


		actionIcon.setVisibility(View.GONE);
		seat1ButtonLabelIcon.setVisibility(View.GONE);
		hintIcon.setVisibility(View.GONE);
		seat2ButtonLabelIcon.setVisibility(View.GONE);

	}

	public final void loadAvatar(CircularImageView view, String urlOrPath) {
		// A null view or source returns with nothing changed.
		if (view == null || urlOrPath == null) return;
		// The old avatar is cleared first so that it does not show while the new one loads.
		view.setBackgroundResource(0);
		view.setImageResource(0);
		view.setBackground(null);

		// Shows a placeholder while loading and an error image on failure, with corners rounded by
		// 38.
		com.bumptech.glide.b_2.b(this)
				.c(this)
				.c(urlOrPath)
				.a(new ImageRequestOptions()
						.placeholder(2131232111)
						.error(2131232282)
						.transform(new RoundedCornersTransformation(38), true)
				)
				.D(new AvatarLoadListener(this, view))
				.C(view);
	}

	public final void startCountdown(int seat) {
		try {
			// Only one countdown may run at a time. The old Timer is cancelled and a stop task is
			// posted to the UI thread before the new one starts.
			Timer previous = countdownTimer;
			if (previous != null) {
				previous.cancel();
				countdownTimer = null;
				runOnUiThread(new CountdownStopTask(this, 0));
			}

			float duration = countdownDuration;
			// progressStep is the share of the bar for each 100 ms tick. A 10000 ms countdown
			// gives 1 / 100 = 0.01 per tick over 100 ticks, and timerSeconds = 10. A zero duration
			// gives an infinite step under float division rather than an exception.
			progressStep = 1 / (duration / 100);
			timerSeconds = (int) (duration / 1000);
			timerTicks = 0;
			progressValue = 1;

			// ticks every 100 ms
			countdownTimer = new Timer();
			countdownTimer.scheduleAtFixedRate(new CountdownTask(this, seat, 0), 0, 100);
		} catch (Exception e) { e.printStackTrace(); }
	}

}
