package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.interpolation.CardInterpolator;
import app.game.ui.ActivityUtils;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the six-player online table. It animates each seat's played card onto its table
 * slot and shows the round result.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

	/**
	 * This handler is static and is cleared in finish(); check it for null before use.
	 */
	public static Handler cardHandler;

	public final String[] lannetraNames;
	public final int[] lannetraIcons;
	public final String[] cardNames;
	public final int[] cardImageIds;
	public final int[] cardBackIds;

	public final ImageView[] cardViews = new ImageView[13];
	public boolean hasSuprememColor;
	public String mode;
	public boolean animationsEnabled;
	public int bottomSeat;
	public int leftSeat;
	public int rightSeat;
	public int leftSeat2;
	public int rightSeat2;
	public int leftSeat3;
	public String playedCardSelf;
	public String playedCardSeat2;
	public String playedCardSeat3;
	public String playedCardSeat4;
	public String playedCardSeat5;
	public String playedCardSeat6;
	public final ArrayList playedCards;
	public int currentSlot;
	public boolean isAnimating;
	public boolean isChecked;
	public boolean cardPlayedThisTurn;
	public float dragScale;
	public Tutorial tutorial;
	public AnimationSet cardSetAnimation;
	public final long animationDuration;
	public int totalHands,teamMindiCount;
	public MusicManager musicManager;
	public Dialog exitDialog;
	public Timer hintTimer;
	public String trumpSuit;
	public long lastTickMillis;
	public String highlightKey;
	public ImageView cardImage;
	public LinearLayout resultPanel1;
	public ImageView cardIconOne;
	public ImageView cardImageB;
	public LinearLayout resultPanel2;
	public FrameLayout rootLayout;
	public TranslateAnimation slideAnimation;
	public LinearLayout  resultPanel3;
	public ImageView cardIconThree;
	public ImageView cardImageI;
	public LinearLayout resultPanel4;
	public ImageView cardImageH;
	public ImageView cardIconFour,cardIconFive;
	public ImageView cardImageL;
	public LinearLayout resultPanel5;
	public FrameLayout  tableLayout;
	public ImageView cardImageJ;
	public ImageView cardBackImage;
	public ImageView cardImageR;
	public ImageView cardImageK;
	public ImageView cardImageU;
	public FrameLayout frameT;
	public ImageView dealerIcon, dealerIconC2,hukumImage;
	public FrameLayout frameF;
	public ImageView animatedCardView;
	public FrameLayout frameE;
	public ProgressBar loadingBar;
	public FrameLayout frameM;
	public FrameLayout frameD;
	public FrameLayout roundResultFrame;
	public FrameLayout actionOverlayLayout;
	public FrameLayout bottomPanel;
	public TextView resultBanner;
	public TextView messageTitle;
	public ImageView bannerIcon;
	public ImageView cardImageS2;
	public ImageView bottomCard;
	public ImageView cardSideExtra;
	public ImageView cardBottomExtra;
	public FrameLayout frameT4;
	public TextView bottomChatText;
	public TextView infoLabelOne;
	public TextView infoLabelFour;
	public TextView infoLabelFive;
	public TextView infoLabelSix;
	public TextView infoLabelSeven;
	public CircularImageView topAvatar, leftAvatar2, rightAvatar, bottomAvatar2;
	public ImageView iconT1,avatarImage, avatarImageI1;
	public Button actionButton2;
	public FrameLayout actionLayout;
	public ImageView deckCardView;
	public final AppData appData;

	/**
	 * Animates the rightSeat2 card from cardImageL onto cardIconThree. Any running animation on
	 * the slot is cleared first, and the slot is hidden until the move is done.
	 */
	public final void animateFourthSeatCard(String playedCard) {
		if (cardIconThree.getAnimation() != null) {
			cardIconThree.clearAnimation();
		}
		cardIconThree.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			// Every name contained in playedCard overwrites the image, so the last match in
			// cardNames order wins. A card containing highlightKey uses the cardBackIds drawable
			// instead of the cardImageIds face.
			if (playedCard.contains(cardNames[i])) {
				if (playedCard.contains(highlightKey)) {
					cardImageL.setBackgroundResource(cardBackIds[i]);
					cardIconThree.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageL.setBackgroundResource(cardImageIds[i]);
					cardIconThree.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setInterpolator(new CardInterpolator());

		RotateAnimation rotateAnimation = new RotateAnimation(0, 135, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		// Rotation starts 50 ms late and is shortened by 50 ms, so it ends together with the
		// translation. For example, with a duration of 400, rotation runs from 50 to 400 ms.
		rotateAnimation.setDuration(animationDuration - 50);

		// Absolute coordinates are used because the moving card and its resting slot may sit in
		// different parents. The delta carries cardImageL onto cardIconThree.
		float deltaX = (float) (getAbsoluteLeft(cardIconThree) - getAbsoluteLeft(cardImageL));
		float deltaY = (float) (getAbsoluteTop(cardIconThree) - getAbsoluteTop(cardImageL));
		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);
		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		// Without fill-after, the moving card returns to its own place when the set ends.
		animationSet.setFillAfter(false);

		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageL.bringToFront();
		tableLayout.invalidate();
		cardImageL.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageL.startAnimation(animationSet);
		} else {
			cardImageL.setVisibility(View.INVISIBLE);
			cardIconThree.setVisibility(View.VISIBLE);
			cardIconThree.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();

		// The listener is attached after startAnimation. It is still in place before the set ends,
		// because the set only advances on later frames of this UI thread. Code 23 identifies this
		// seat to the listener.
		animationSet.setAnimationListener(new AnimationEndListener2(this, 23));
	}

	@Override
	public final void finish() {
		super.finish();
		Handler handler = DashBoard_Screen.handler;
		if (handler != null) {
			handler.sendEmptyMessage(3086);
		}
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		if (cardHandler != null) {
			cardHandler.removeCallbacksAndMessages(null);
		}
		cardHandler = null;
	}

	/**
	 * Same flow for rightSeat, from cardImageJ onto cardIconOne, rotating 225 degrees, with
	 * listener code 22.
	 */
	public final void animateThirdSeatCard(String playedCard) {
		if (cardIconOne.getAnimation() != null) {
			cardIconOne.clearAnimation();
		}
		cardIconOne.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			if (playedCard.contains(cardNames[i])) {
				if (playedCard.contains(highlightKey)) {
					cardImageJ.setBackgroundResource(cardBackIds[i]);
					cardIconOne.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageJ.setBackgroundResource(cardImageIds[i]);
					cardIconOne.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);

		RotateAnimation rotateAnimation = new RotateAnimation(0, 225, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		rotateAnimation.setDuration(animationDuration - 50);

		float deltaX = (float) (getAbsoluteLeft(cardIconOne) - getAbsoluteLeft(cardImageJ));
		float deltaY = (float) (getAbsoluteTop(cardIconOne) - getAbsoluteTop(cardImageJ));

		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);

		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		animationSet.setFillAfter(false);
		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageJ.bringToFront();
		tableLayout.invalidate();
		cardImageJ.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageJ.startAnimation(animationSet);
		} else {
			cardImageJ.setVisibility(View.INVISIBLE);
			cardIconOne.setVisibility(View.VISIBLE);
			cardIconOne.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();
		animationSet.setAnimationListener(new AnimationEndListener2(this, 22));

	}


	
	/**
	 * Same flow for leftSeat3, from cardImageH onto cardImageB, rotating 180 degrees, with
	 * listener code 21.
	 */
	public final void animateSecondSeatCard(String cardValue) {
		if (cardImageB.getAnimation() != null) {
			cardImageB.clearAnimation();
		}
		cardImageB.setVisibility(View.INVISIBLE);

		for (int i = 0; i < cardNames.length; i++) {
			if (cardValue.contains(cardNames[i])) {
				if (cardValue.contains(highlightKey)) {
					cardImageH.setBackgroundResource(cardBackIds[i]);
					cardImageB.setBackgroundResource(cardBackIds[i]);
				} else {
					cardImageH.setBackgroundResource(cardImageIds[i]);
					cardImageB.setBackgroundResource(cardImageIds[i]);
				}
			}
		}

		// Rotation and translation run together in one AnimationSet
		AnimationSet animationSet = new AnimationSet(true);

		RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setStartOffset(50);
		rotateAnimation.setDuration(animationDuration - 50);



		float deltaX = (float) (getAbsoluteLeft(cardImageB) - getAbsoluteLeft(cardImageH));
		float deltaY = (float) (getAbsoluteTop(cardImageB) - getAbsoluteTop(cardImageH));
		Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");

		Animation animation2 = new TranslateAnimation(0, deltaX, 0,deltaY);

		animation2.setDuration(animationDuration);

		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(animation2);
		animationSet.setFillAfter(false);

		tableLayout.bringToFront();
		rootLayout.invalidate();
		cardImageH.bringToFront();
		tableLayout.invalidate();
		cardImageH.setVisibility(View.VISIBLE);

		if (animationsEnabled) {
			cardImageH.startAnimation(animationSet);
		} else {
			cardImageH.setVisibility(View.INVISIBLE);
			cardImageB.setVisibility(View.VISIBLE);
			cardImageB.bringToFront();
			tableLayout.invalidate();
			bringCardsToFront();
		}

		bringOverlaysToFront();

		animationSet.setAnimationListener(new AnimationEndListener2(this, 21));
	}



	/**
	 * Handles one played-card event from data.seat, data.card and data.cs. Any exception is
	 * printed and the rest of the event is dropped.
	 */
	public final void handleCardPlayed(String data) {
		try {
			loadingBar.setVisibility(View.GONE);

			final int seat, handstatus;
			final String card;

			// The old trumpSuit is checked before it is overwritten from "cs". A previous value of
			// "N" resets the table before this card is placed.
			if (trumpSuit.equals("N")) {
				resetTable2();
			}

			JSONObject details = new JSONObject(data).getJSONObject("data");
			seat = details.getInt("seat");
			card = details.getString("card");
			trumpSuit = details.getString("cs");

			// A pending hint timer is cancelled, since the turn has moved on.
			if(hintTimer != null){
				hintTimer.cancel();
				hintTimer = null;
			}

			bottomChatText.setVisibility(View.GONE);
			infoLabelFour.setVisibility(View.GONE);
			infoLabelSeven.setVisibility(View.GONE);
			infoLabelFive.setVisibility(View.GONE);
			infoLabelOne.setVisibility(View.GONE);
			infoLabelSix.setVisibility(View.GONE);

			if (frameT4.getAnimation() != null) {
				frameT4.clearAnimation();
			}
			frameT4.setVisibility(View.GONE);

			// A missing "hs" counts as 0, which skips the lannetra step.
			handstatus = details.has("hs") ? details.getInt("hs") : 0;


			// When "lannetra" is absent, the previous highlightKey is kept. Here the icon is matched
			// by exact equality, while the card images match with contains.
			if (mode.equals("K") && handstatus == 1) {
				if (details.has("lannetra")) {
					highlightKey = details.getString("lannetra");
				}
				for (int i = 0; i < lannetraNames.length; i++) {
					if (highlightKey.equals(lannetraNames[i])) {
						dealerIconC2.setImageResource(lannetraIcons[i]);
						hukumImage.setImageResource(lannetraIcons[i]);
					}
				}

				startRoundSequence();
			}


			ArrayList cardList = playedCards;

			// Only the local seat is guarded by cardPlayedThisTurn, so a repeated event for our
			// own card neither animates it again nor appends it twice. A seat matching none of the
			// fields adds nothing, but the sound below still plays.
			if (seat == bottomSeat) {
				if (!cardPlayedThisTurn) {
					cardPlayedThisTurn = true;
					isAnimating = true;
					isChecked = false;
					playCardFromHand(card);
					// When time_out is 1, the seat's follow-up task runs 500 ms later. The task
					// codes 2..7 identify the seat.
					if(details.has("time_out") && details.getInt("time_out") == 1){
						new Handler().postDelayed(new PlayerActionTask(this, 2), 500);
					}
					playedCardSelf = card;
					cardList.add(card);
				}
			}else if (seat == leftSeat) {
				playCardLeftSeat(card);
				playedCardSeat2 = card;

				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 3), 500);
				}

				cardList.add(card);
			} else if (seat == leftSeat2) {
				playCardTopSeat(card);
				playedCardSeat3 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 4), 500);

				}
				cardList.add(card);
			} else if (seat == rightSeat2) {
				animateFourthSeatCard(card);
				playedCardSeat6 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 5), 500);

				}
				cardList.add(card);
			} else if (seat == rightSeat) {
				animateThirdSeatCard(card);
				playedCardSeat5 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 6), 500);
				}
				cardList.add(card);
			} else if (seat == leftSeat3) {
				animateSecondSeatCard(card);
				playedCardSeat4 = card;
				if(details.has("time_out") && details.getInt("time_out") == 1){
					new Handler().postDelayed(new PlayerActionTask(this, 7), 500);
				}
				cardList.add(card);
			}
			// A card string containing "10" plays the mindi sound; any other card plays the plain
			// throw sound.
			if (card.contains("10")){
				musicManager.throwMindi();
			}else{
				musicManager.throwCard();
			}
			// In tutorial play, the last turn runs task 8 after 2 s. Otherwise the user's turn is
			// prompted after 200.
			if (hasSuprememColor){
				if(tutorial.isLastTurn()){
					new Handler().postDelayed(new PlayerActionTask(this, 8), 2000);
				}else {
					tutorial.UserTurn(200);
				}
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}


	/**
	 * Returns when currentSlot is past the 13 hand slots, so cardViews is never indexed out of
	 * range.
	 */
	public final void resetDeckCardView() {
		if(currentSlot >= cardViews.length){
			return;
		}
		if (!ActivityUtils.setVisibilityAndCheckVipUrl(deckCardView, 0)) {
			deckCardView.setImageDrawable(appData.cardimage);
		} else {
			deckCardView.setImageResource(R.drawable.card);
		}

		deckCardView.bringToFront();
		if (deckCardView.getAnimation() != null) {
			deckCardView.clearAnimation();
		}
		if(cardSetAnimation != null){
			cardSetAnimation.reset();
		}
		// Task 19 is posted through the slot view, so it runs on a later UI pass, after the deck
		// animation has been cleared and reset.
		cardViews[currentSlot].post(new PlayerActionTask(this,19));

	}


	
	/**
	 * Shows the end-of-round result: everyone else's remaining cards, a win or loss banner, and a
	 * delayed sequence of follow-up tasks.
	 */
	public final void showRoundResult(String data) {

		roundResultFrame.setVisibility(View.INVISIBLE);
		highlightTurnSlot(0);
		
		try {
			JSONObject jSonObj = new JSONObject(data);
			JSONObject details = jSonObj.getJSONObject("data");
			JSONObject result = details.getJSONObject("W");
			totalHands = result.getInt("H");

			// teamMindiCount is the sum of "M". For example, [3, 2] gives 5.
			JSONArray mindiArray = result.getJSONArray("M");
			int totalMindis = 0;
			for (int i = 0; i < mindiArray.length(); i++) {
				totalMindis += mindiArray.getInt(i);
			}
			teamMindiCount = totalMindis;

			final JSONObject allCards = details.getJSONObject("C");
			JSONArray player1Json = allCards.getJSONArray("s1");
			JSONArray player2Json = allCards.getJSONArray("s2");
			JSONArray player3Json = allCards.getJSONArray("s3");
			JSONArray player4Json = allCards.getJSONArray("s4");
			JSONArray player5Json = allCards.getJSONArray("s5");
			JSONArray player6Json = allCards.getJSONArray("s6");

			ArrayList player1Cards = new ArrayList<>();
			ArrayList player2Cards = new ArrayList<>();
			ArrayList player3Cards = new ArrayList<>();
			ArrayList player4Cards = new ArrayList<>();
			ArrayList player5Cards = new ArrayList<>();
			ArrayList player6Cards = new ArrayList<>();

			for (int i = 0; i < player1Json.length(); i++) player1Cards.add(player1Json.getString(i));
			for (int i = 0; i < player2Json.length(); i++) player2Cards.add(player2Json.getString(i));
			for (int i = 0; i < player3Json.length(); i++) player3Cards.add(player3Json.getString(i));
			for (int i = 0; i < player4Json.length(); i++) player4Cards.add(player4Json.getString(i));
			for (int i = 0; i < player5Json.length(); i++) player5Cards.add(player5Json.getString(i));
			for (int i = 0; i < player6Json.length(); i++) player6Cards.add(player6Json.getString(i));

			// The server's seats s1..s6 are rotated onto screen positions, counted onward from the
			// local seat. For example, with bottomSeat 3: leftSeat gets s4, leftSeat2 s5,
			// leftSeat3 s6, rightSeat2 s1 and rightSeat s2. The local seat's own cards are never
			// shown, and a bottomSeat outside 1..6 shows nothing.
			if(bottomSeat ==1) {
				showSeatCards(leftSeat, player2Cards);
				showSeatCards(leftSeat2, player3Cards);
				showSeatCards(leftSeat3, player4Cards);
				showSeatCards(rightSeat2, player5Cards);
				showSeatCards(rightSeat, player6Cards);
			}else if(bottomSeat ==2) {

				showSeatCards(leftSeat,player3Cards);
				showSeatCards(leftSeat2,player4Cards);
				showSeatCards(leftSeat3,player5Cards);
				showSeatCards(rightSeat2,player6Cards);
				showSeatCards(rightSeat,player1Cards);

			}else if(bottomSeat ==3) {
				showSeatCards(leftSeat,player4Cards);
				showSeatCards(leftSeat2,player5Cards);
				showSeatCards(leftSeat3,player6Cards);
				showSeatCards(rightSeat2,player1Cards);
				showSeatCards(rightSeat,player2Cards);
			}else if(bottomSeat ==4) {
				showSeatCards(leftSeat,player5Cards);
				showSeatCards(leftSeat2,player6Cards);
				showSeatCards(leftSeat3,player1Cards);
				showSeatCards(rightSeat2,player2Cards);
				showSeatCards(rightSeat,player3Cards);
			}else if(bottomSeat ==5){

				showSeatCards(leftSeat,player6Cards);
				showSeatCards(leftSeat2,player1Cards);
				showSeatCards(leftSeat3,player2Cards);
				showSeatCards(rightSeat2,player3Cards);
				showSeatCards(rightSeat,player4Cards);
			}else if(bottomSeat ==6){
				showSeatCards(leftSeat,player1Cards);
				showSeatCards(leftSeat2,player2Cards);
				showSeatCards(leftSeat3,player3Cards);
				showSeatCards(rightSeat2,player4Cards);
				showSeatCards(rightSeat,player5Cards);
			}

			resultPanel2.bringToFront();
			resultPanel4.bringToFront();
			resultPanel1.bringToFront();
			resultPanel3.bringToFront();
			resultPanel5.bringToFront();
			rootLayout.invalidate();

			player1Cards.clear();
			player2Cards.clear();
			player3Cards.clear();
			player4Cards.clear();
			player5Cards.clear();
			player6Cards.clear();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}


		// This is a second, separate parse, so a failure in the card section above cannot stop the
		// winner check.
		boolean status=false;
		try {
			JSONObject jSonObj = new JSONObject(data);
			JSONObject details = jSonObj.getJSONObject("data");
			JSONObject result = details.getJSONObject("W");

			JSONArray userArray = result.getJSONArray("users");

			// Status is true when the local id matches users[0] or users[1]. With fewer than two
			// users and no match at index 0, getJSONObject(1) throws, the catch runs, and status
			// stays false.
			if ((userArray.getJSONObject(0).has("id") && userArray.getJSONObject(0).getString("id").equals(PreferenceManager.GetId())) ||
					(userArray.getJSONObject(1).has("id") && userArray.getJSONObject(1).getString("id").equals(PreferenceManager.GetId()))) {
					status=true;
			}

		}catch (Exception e){
			e.printStackTrace();
		}

		if (status) {
			resultBanner.setBackgroundResource(R.drawable.win_banner);
			messageTitle.setText("Your team acquired " + teamMindiCount + " mindis & total " + totalHands + " hands");

			// Update quest and save data
			PreferenceManager.SetGameWin(PreferenceManager.GetGameWin() + 1);
			// A win moves one game from the lost count to the won count.
			PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() - 1);

			PreferenceManager.SetQuestWonCount(PreferenceManager.GetQuestWonCount() + 1);
			PreferenceManager.SetQuestWonTodayCount(PreferenceManager.GetQuestWonTodayCount() + 1);
			PreferenceManager.SetQuestMindiWonThreeDeck(PreferenceManager.GetQuestMindiWonThreeDeck() + 1);
			PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(
					PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() + 1
			);

			if (AppData.isNetworkAvailable(PlayingOnlineActivity6Player.this)) {
				ApiCall.syncDataToServer();
			}
		} else {
			resultBanner.setBackgroundResource(R.drawable.loss_banner);
			messageTitle.setText("Opponents acquired " + teamMindiCount + " mindis & total " + totalHands + " hands");
		}

		boolean isCourt =false;
		int delay=0;
		int animDelay = 3000;
		// Twelve mindis count as a court. Two images slide in from ±scaleByScreenHeight(500) over
		// 1400 ms. Task 13 runs at 1600 ms, and the later steps are pushed back: task 0 to 2000 ms
		// and the final step to 5000 ms.
		if (teamMindiCount==12){

			// All 12 mindis taken (mindi court)
			if (status) {
				PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
				PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);

				if (AppData.isNetworkAvailable(PlayingOnlineActivity6Player.this)) {
					ApiCall.syncDataToServer();
				}
			}

			isCourt =true;
			int centerX = 0;
			int centerY = 0;
			iconT1.setVisibility(View.VISIBLE);
			avatarImage.setVisibility(View.VISIBLE);
			iconT1.bringToFront();
			avatarImage.bringToFront();

			TranslateAnimation slideAnimation1 = new TranslateAnimation(-scaleByScreenHeight(500), centerX, centerY, centerY);
			slideAnimation1.setDuration(1400);
			slideAnimation1.setFillAfter(true);
			TranslateAnimation slideAnimation2 = new TranslateAnimation(scaleByScreenHeight(500), centerX, centerY, centerY);
			slideAnimation2.setDuration( 1400);
			slideAnimation2.setFillAfter(true);
			iconT1.startAnimation(slideAnimation1);
			avatarImage.startAnimation(slideAnimation2);

			new Handler().postDelayed(new PlayerActionTask(this,13), 1600);
			animDelay = 5000;
			delay = 1600;
		}


		// Slide actionLayout onto frameM
		float deltaX1 = getAbsoluteLeft(frameM) -getAbsoluteLeft(actionLayout);
		float deltaY1 = getAbsoluteTop(frameM)-getAbsoluteTop(actionLayout);
		TranslateAnimation anim1 = new TranslateAnimation(0, deltaX1, 0, deltaY1);
		anim1.setDuration(400);
		anim1.setFillAfter(false);

		// Slide actionOverlayLayout onto frameT
		float deltaX2 = getAbsoluteLeft(frameT)-getAbsoluteLeft(actionOverlayLayout);
		float deltaY2 = getAbsoluteTop(frameT)-getAbsoluteTop(actionOverlayLayout);
		Animation anim2 = new TranslateAnimation(0, deltaX2, 0, deltaY2);
		anim2.setDuration(400);
		anim2.setFillAfter(false);
		if (cardImageI.getAnimation() != null) {
			cardImageI.clearAnimation();
		}
		if (cardImageK.getAnimation() != null) {
			cardImageK.clearAnimation();
		}
		if (cardImageH.getAnimation() != null) {
			cardImageH.clearAnimation();
		}if (cardImageJ.getAnimation() != null) {
			cardImageJ.clearAnimation();
		}
		
		if (cardImageL.getAnimation() != null) {
			cardImageL.clearAnimation();
		}
		if (cardIconFive.getAnimation() != null) {
			cardIconFive.clearAnimation();
		}
		if (cardBackImage.getAnimation() != null) {
			cardBackImage.clearAnimation();
		}
		if (cardIconFour.getAnimation() != null) {
			cardIconFour.clearAnimation();
		}
		if (cardImageB.getAnimation() != null) {
			cardImageB.clearAnimation();
		}
		if (cardIconOne.getAnimation() != null) {
			cardIconOne.clearAnimation();
		}
		if (cardIconThree.getAnimation() != null) {
			cardIconThree.clearAnimation();
		}

		// Every played-card view is cleared and hidden, so no card from the finished round stays
		// on the table.
		cardImageI.setVisibility(View.INVISIBLE);
		cardImageK.setVisibility(View.INVISIBLE);
		cardImageH.setVisibility(View.INVISIBLE);
		cardImageJ.setVisibility(View.INVISIBLE);
		cardImageL.setVisibility(View.INVISIBLE);
		cardIconFive.setVisibility(View.INVISIBLE);
		cardBackImage.setVisibility(View.INVISIBLE);
		cardIconFour.setVisibility(View.INVISIBLE);
		cardImageB.setVisibility(View.INVISIBLE);
		cardIconOne.setVisibility(View.INVISIBLE);
		cardIconThree.setVisibility(View.INVISIBLE);

		actionLayout.startAnimation(anim1);
		actionOverlayLayout.startAnimation(anim2);

		// Task 0 waits for the 400 ms slides, plus the court delay when there is one. The final
		// step runs after animDelay: 3000 ms normally, 5000 ms for a court.
		new Handler().postDelayed(new PlayerActionTask(this,0), delay + 400);
		new Handler().postDelayed(new androidx.fragment.app.h_2(this,data,isCourt,3 ), animDelay);

	}
}
