package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.mindioffline.GameSocketManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import app.quest.TaggedWrapper;
import org.json.JSONObject;
import tasks.DelayedLostTask;
import app.game.ui.ActivityUtils;

/**
 * Game screen for online play. The static helpers take the activity as their first argument and
 * read or write its public fields directly.
 */
public class PlayingOnlineActivity extends BaseGameActivity
implements View.OnClickListener {

	public final AppData appData;
	public Timer chatTimer;
	public TextView betAmountText;
	public static Handler mainHandler2;

	public int cardIndexK, anchorY, anchorX, cardIndexAQ, cardIndexAP;
	public int cardIndexAA, cardIndexAB, cardIndexAC, cardIndexAD, cardIndexAE,
	cardIndexAF, cardIndexAG, cardIndexAH;
	public float cardSpacingX, bottomOffset, cardWidth, cardHeight;

	public TranslateAnimation slideAnimation;
	public ImageView avatarViewA;
	public ImageView avatarViewB;
	public ImageView avatarViewC;
	public boolean isBetGame;

	public final LoadImage imageLoader = LoadImage.init();
	public ImageView cardPileIcon;
	public ObjectAnimator flashAnimator;
	public FlipImageView flipCardView;
	public MusicManager musicManager;
	public FrameLayout hintFrame;
	public FrameLayout pileLayoutBottom;
	public FrameLayout cardLayoutOne;
	public FrameLayout cardLayoutTwo;
	public FrameLayout cardLayoutThree;
	public ImageView bottomCardImage;
	public ImageView cardImageOne;
	public ImageView cardImageTwo;
	public ImageView cardImageThree;
	public ImageView cardImageFour;
	public ImageView overlayImage;
	public ImageView badgeImage;
	public Animation statusAnimation;

	public final int[] lannetraCardIds = {2131231568, 2131231569, 2131231570, 2131231571};
	public ArrayList cardList = new ArrayList<>();
	public boolean isMyTurn = false;
	/**
	 * Seat numbers that server seat values and seatOfUser results are compared against.
	 */
	public int mySeatIndex = 1;
	public int leftSeat = 2;
	public int topSeat = 3;
	public int rightSeat = 4;
	public String leadSuit;
	public boolean hukumRevealed;
	public boolean isDoubled;
	public boolean animationsEnabled;

	public boolean gameEnded;
	public final ArrayList chatMessages2;

	public HashMap extraData;

	/**
	 * Returns only the gameEnded flag.
	 */
	public static boolean isGameEnded(PlayingOnlineActivity instance) {
		return instance.gameEnded;
	}

	/**
	 * Does nothing, and the tick value is ignored.
	 */
	public static void onIdleTick(PlayingOnlineActivity instance, long l) {
	}

	public FrameLayout rootFrame;

	public FrameLayout cardPileFrame;

	public ObjectAnimator pulseAnimator;

	/**
	 * Sums left offsets from this view up through its parents, stopping at the child of the root
	 * view, so the result is relative to the root. A view at left 20 inside a parent at left 100
	 * that sits directly under the root gives 120. Scroll offsets are not subtracted.
	 */
	public static int getViewLeft(View v) {
		if (v.getParent() == v.getRootView())
			return v.getLeft();
		else
			return v.getLeft() + getViewLeft((View) (v.getParent()));
	}

	/**
	 * Same walk as getViewLeft, summing top offsets.
	 */
	public static int getViewTop(View v) {
		if (v.getParent() == v.getRootView())
			return v.getTop();
		else
			return v.getTop() + getViewTop((View) (v.getParent()));
	}

	public ImageView pileTop;
	public ImageView pileRight;
	public ImageView pileBottom;
	public ImageView pileLeft;

	public static void animateGameLost(PlayingOnlineActivity instance, long round) {
		instance.pileTop.setVisibility(View.VISIBLE);
		instance.pileRight.setVisibility(View.VISIBLE);
		instance.pileBottom.setVisibility(View.VISIBLE);
		instance.pileLeft.setVisibility(View.VISIBLE);
		instance.actionBar.setVisibility(View.INVISIBLE);
		instance.betAmountText.setText("");

		// The lost count is stored before any animation, so it is counted even if the animation or
		// the delayed task never runs.
		PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() + 1);

		AppData appData = instance.appData;

		// Moves the pile's top-left corner to the screen centre, not the pile's middle. With
		// ori_Width 1080 and a pile left of 100, x1 = 540 - 100 = 440.
		float x1 = appData.ori_Width / 2 - getViewLeft(instance.pileTop);
		float y1 = appData.ori_Height / 2 - getViewTop(instance.pileTop);
		Animation anim1 = (Animation) new TranslateAnimation(0, x1, 0, y1);
		anim1.setDuration(500);
		// The piles snap back when the 500 ms slide ends; the follow-up task below is posted with
		// the same delay so it runs as the slide finishes.
		anim1.setFillAfter(false);

		float x2 = appData.ori_Width / 2 - getViewLeft(instance.pileRight);
		float y2 = appData.ori_Height / 2 - getViewTop(instance.pileRight);
		Animation anim2 = (Animation) new TranslateAnimation(0, x2, 0, y2);
		anim2.setDuration(500);
		anim2.setFillAfter(false);

		float x3 = appData.ori_Width / 2 - getViewLeft(instance.pileBottom);
		float y3 = appData.ori_Height / 2 - getViewTop(instance.pileBottom);
		Animation anim3 = (Animation) new TranslateAnimation(0, x3, 0, y3);
		anim3.setDuration(500);
		anim3.setFillAfter(false);

		float x4 = appData.ori_Width / 2 - getViewLeft(instance.pileLeft);
		float y4 = appData.ori_Height / 2 - getViewTop(instance.pileLeft);
		Animation anim4 = (Animation) new TranslateAnimation(0, x4, 0, y4);
		anim4.setDuration(500);
		anim4.setFillAfter(false);

		instance.pileTop.startAnimation(anim1);
		instance.pileRight.startAnimation(anim2);
		instance.pileBottom.startAnimation(anim3);
		instance.pileLeft.startAnimation(anim4);

		// With no handler, the piles still slide but no follow-up task is posted.
		if (mainHandler2 != null)
			mainHandler2.postDelayed(new DelayedLostTask(instance, round, 1), 500);
	}

	public ImageView lannetraImage;
	public TextView chatLabelRight;
	public String cardSeatKey = "";
	public int cardSeat;
	public LinearLayout chatLayout;
	public TextView chatLabel;
	public TextView chatLabelBottom;
	public ImageView seat1ButtonLabelIcon;
	public ImageView seat2ButtonLabelIcon;
	public TextView bidLabel;
	public FrameLayout.LayoutParams rightSeatParams;
	public FrameLayout.LayoutParams topSeatParams;
	public FrameLayout.LayoutParams leftSeatParams;
	public FrameLayout.LayoutParams bottomSeatParams;
	public ImageView avatarFrame;
	public ImageView avatarFrame2;
	public TextView labelF1;
	public TextView labelF2;

	public String lastMessage;

	/**
	 * Only sets isBetGame; no other state changes.
	 */
	public static void markRoundEnded(PlayingOnlineActivity instance) {
		instance.isBetGame = true;
	}

	public static void setLastMessage(PlayingOnlineActivity instance, String s) {
		instance.lastMessage = s;
	}

	public int cardCount = 0;

	public static String getLastCard(PlayingOnlineActivity instance) {
		return instance.lastCard;
	}

	/**
	 * Returns chatLabel, the label the status animation is applied to.
	 */
	public static TextView getStatusText(PlayingOnlineActivity instance) {
		return instance.chatLabel;
	}

	public static Animation getStatusAnimation(PlayingOnlineActivity instance) {
		return instance.statusAnimation;
	}

	public int countdownSeconds = 0;

	public final ImageView[] bottomSeatCards;
	public final ImageView[] leftSeatCards;
	public final ImageView[] topSeatCards;
	public final ImageView[] rightSeatCards;

	public static void showChatMessage(PlayingOnlineActivity instance, String response) {
		AppData appData = instance.appData;
		try {
			// Any missing key or malformed JSON is caught here, and nothing is shown.
			JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
			String message = jsonObject.getString("msg");
			HashMap map = new HashMap();

			map.put(appData.NAME, jsonObject.getString("s_name"));
			map.put(appData.MESSAGE, message);
			// The message is stored in the history before the sender's seat is looked up, so it is
			// kept even when the sender matches no seat.
			instance.chatMessages2.add(map);
			
			String key = jsonObject.getString("s_id");

			instance.seatOfUser(key);
			// The bubble used per seat is: own seat uses messageLabel, left uses chatLabelRight,
			// top uses bottomNameLabel, and right uses chatLabelBottom.
			if(instance.seatOfUser(key) == instance.mySeatIndex){
				instance.messageLabel.setVisibility(View.VISIBLE);
				instance.messageLabel.setBackgroundResource(2131232039);
				instance.messageLabel.setTextColor(Color.parseColor("#ffffff"));
				instance.messageLabel.setText(message+"");
				instance.messageLabel.setLayoutParams(instance.bottomSeatParams);
			} else if(instance.seatOfUser(key) == instance.leftSeat){
				instance.chatLabelRight.setVisibility(View.VISIBLE);
				instance.chatLabelRight.setTextColor(Color.parseColor("#ffffff"));
				instance.chatLabelRight.setText(message+"");
				instance.chatLabelRight.bringToFront();
			} else if(instance.seatOfUser(key) == instance.topSeat){
				instance.bottomNameLabel.setVisibility(View.VISIBLE);
				instance.bottomNameLabel.setTextColor(Color.parseColor("#ffffff"));
				instance.bottomNameLabel.setText(message+"");
				instance.bottomNameLabel.bringToFront();
			} else if(instance.seatOfUser(key) ==  instance.rightSeat){
				instance.chatLabelBottom.setVisibility(View.VISIBLE);
				instance.chatLabelBottom.setTextColor(Color.parseColor("#ffffff"));
				instance.chatLabelBottom.setText(message+"");
				instance.chatLabelBottom.bringToFront();
			}
			

			// Any earlier timer is cancelled first so only one repeating task runs. The new one
			// fires after 2000 ms and then every 2000 ms.
			if(instance.chatTimer != null){
				instance.chatTimer.cancel();
				instance.chatTimer = null;
			}
			instance.chatTimer = new Timer();
			instance.chatTimer.scheduleAtFixedRate(new ActivityTimerTask(instance, 0), 2000, 2000);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public TextView messageLabel;
	public LinearLayout actionBar;
	public TextView actionLabelB;
	public ImageView brightBadge;
	public ImageView dealerBadge;
	public TextView bottomNameLabel;

	public int cardIndexAI;

	public int cardIndexY;

	public TextView timerText;

	public ImageView giftImage;

	public static void showGiftImage(PlayingOnlineActivity instance, String response) {
		
		final LoadImage loadImage = instance.imageLoader;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Error responses return before "data" is read. Code 1111 opens the buy-chips dialog;
			// every other code shows a plain dialog with the server's title and message.
			if(jsonObject.has("err") && jsonObject.getBoolean("err")){
				int errorCode = jsonObject.getInt("errcode");
				String message = jsonObject.getString("msg");
				String title = jsonObject.getString("title");
				if(errorCode == 1111){
					GameSocketManager.showBuyChipsDialog(instance, true, instance.getResources().getString(2131952058), "Out of Chips");
					return;
				} else {
					CommonDialog dialog = new CommonDialog.Builder()
					.setTitle(title)
					.setMessage(message)
					.setNegativeButton(errorCode == 1111 ? "Buy Chips" : "Ok", errorCode == 1111 ? new TaggedWrapper(instance, 19) : null)
					.create(instance);
					dialog.show();
					return;
				}
				
			}
			
			// The response is parsed a second time here to reach the "data" object.
			JSONObject jsonObject2 = new JSONObject(response).getJSONObject("data");

			String url = jsonObject2.getString("GiftImage");
			String type = jsonObject2.getString("type");
			String sID = jsonObject2.getString("sid");
			String rID = jsonObject2.getString("rid");



			// A public gift shows on the sender's own image and is sent toward every other seat
			// whose *_user_name key exists in extraData. A private gift goes only to the
			// receiver's seat, and a gift to oneself is shown directly on the sender's image. A
			// sender that matches no seat shows nothing.
			if(instance.seatOfUser(sID) ==   instance.mySeatIndex){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.giftImage, null);
					// extraData must be non-null here, because containsKey is called on it
					// directly.
					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[0],instance.avatarViewB,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[1],instance.avatarViewC,url);
					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[2],instance.avatarViewA,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.bottomSeatCards[0],instance.avatarViewB,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.bottomSeatCards[2],instance.avatarViewA,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.bottomSeatCards[1],instance.avatarViewC,url);
					} else if(instance.seatOfUser(rID) ==   instance.mySeatIndex ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.giftImage, null);
					}
				}
			} else if(instance.seatOfUser(sID) == instance.leftSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewB, null);

					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[0],instance.avatarViewA,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[1],instance.avatarViewC,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[2],instance.giftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.mySeatIndex) {
						instance.showUserAvatar(instance.leftSeatCards[0],instance.giftImage,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.leftSeatCards[2],instance.avatarViewA,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.leftSeatCards[1],instance.avatarViewC,url);
					} else if(instance.seatOfUser(rID) ==   instance.leftSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewB, null);
					}

				}
			} else if(instance.seatOfUser(sID) == instance.topSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewA, null);

					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.topSeatCards[0],instance.avatarViewB,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.topSeatCards[1],instance.avatarViewC,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.topSeatCards[2],instance.giftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.topSeatCards[0],instance.avatarViewB,url);
					}else if(instance.seatOfUser(rID) ==   instance.mySeatIndex){
						instance.showUserAvatar(instance.topSeatCards[2],instance.giftImage,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.topSeatCards[1],instance.avatarViewC,url);
					} else if(instance.seatOfUser(rID) ==   instance.topSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewA, null);
					}
				}
			} else if(instance.seatOfUser(sID) ==  instance.rightSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewC, null);

					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[0],instance.avatarViewB,url);
					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[1],instance.avatarViewA,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[2],instance.giftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.rightSeatCards[0],instance.avatarViewB,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.rightSeatCards[2],instance.avatarViewA,url);
					} else if(instance.seatOfUser(rID) ==   instance.mySeatIndex ){
						instance.showUserAvatar(instance.rightSeatCards[1],instance.giftImage,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewC, null);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	public String lastCard;

	public static void setLastCard(PlayingOnlineActivity instance, String s) {
		instance.lastCard = s;
	}

	public String lastSuit;

	public static void setLastSuit(PlayingOnlineActivity instance, String s) {
		instance.lastSuit = s;
	}

	public ImageView bottomCardBack;
	public ImageView cardImageJ0;
	public String trumpSuit;
	public ImageView cardIconB;


	/**
	 * Handles the trump-reveal message. It parses the seat and card, updates the trump images and
	 * message bubble, then either jumps straight to the final layout or animates the card from the
	 * owner's seat.
	 */
	public static void showHukumOpen(PlayingOnlineActivity instance, String s) {
		
		final int lannetraCardIds[] = instance.lannetraCardIds;
		// The flag is set and the hint hidden before parsing, so both happen even if the JSON is
		// malformed. The sound and animation below then use the previous cardSeat, currentBid and
		// trumpSuit.
		instance.hukumRevealed=true;
		if(instance.hintFrame.getAnimation() != null)
			instance.hintFrame.clearAnimation();
		instance.hintFrame.setVisibility(View.GONE);
		try {
			
			
			JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
			instance.cardSeat = jsonObject.getInt("cseat");
			instance.currentBid = jsonObject.getString("card");
			instance.trumpSuit = jsonObject.getString("lannetra");
			int seat = jsonObject.getInt("seat");
			
			// lannetraCodes and lannetraCardIds are parallel arrays, so index i of one must match index
			// i of the other. If no code matches, both images keep their previous picture.
			for (int i = 0; i < instance.lannetraCodes.length; i++) {
				// setting hukum
				if (instance.trumpSuit.equals(instance.lannetraCodes[i])) {
					instance.lannetraImage.setImageResource(lannetraCardIds[i]);
					instance.cardPileIcon.setImageResource(lannetraCardIds[i]);
				}
			}
			
			instance.cardPileFrame.setVisibility(View.INVISIBLE);
			
			instance.messageLabel.bringToFront();
			instance.messageLabel.setVisibility(View.VISIBLE);
			instance.messageLabel.setBackgroundResource(2131231572);
			instance.messageLabel.setTextColor(Color.parseColor("#1e5068"));
			instance.messageLabel.setText("Asked for open Trump Card");
			instance.messageLabel.bringToFront();
			
			instance.rootFrame.invalidate();
				
				
			// The bubble layout for the left seat is topSeatParams and for the top seat is
			// leftSeatParams; only the bottom and right seats use their same-named params.
			if(seat == instance.mySeatIndex){				
				instance.messageLabel.setLayoutParams(instance.bottomSeatParams);
			} else if(seat == instance.leftSeat){
				instance.messageLabel.setLayoutParams(instance.topSeatParams);
			} else if(seat == instance.topSeat){
				instance.messageLabel.setLayoutParams(instance.leftSeatParams);
			} else if(seat == instance.rightSeat){
				instance.messageLabel.setLayoutParams(instance.rightSeatParams);
			}
			
			// The state task runs 1500 ms after the reveal, and only when the shared handler
			// exists.
			if(PlayingOnlineActivity.mainHandler2 != null)
				PlayingOnlineActivity.mainHandler2.postDelayed(new GameStateTask(instance, 11), 1500);
				
			


		} catch(Exception e) {
			e.printStackTrace();
		}		

		if(instance.pulseAnimator != null)
			instance.pulseAnimator.cancel();
		instance.musicManager.hukumOpen();
		// Without animations, the final visibility, hand contents and turn state are applied
		// immediately.
		if(!instance.animationsEnabled){
			instance.flipCardView.setVisibility(View.GONE);
			instance.animatedCard.setVisibility(View.GONE);
			if(ActivityUtils.setVisibilityAndCheckVipUrl(instance.bottomCardBack, View.GONE)){
				instance.animatedCard.setImageResource(2131230995);
			} else
				instance.animatedCard.setImageDrawable(instance.appData.cardimage);

			instance.lannetraImage.setVisibility(View.VISIBLE);			
			instance.flashAnimator.start();
			instance.dealerBadge.setVisibility(View.VISIBLE);
			instance.cardImageI0.setVisibility(View.GONE);
			instance.brightBadge.setVisibility(View.GONE);
			instance.cardImageJ0.setVisibility(View.GONE);
			instance.bottomCardImage.setVisibility(View.GONE);
			// The revealed card joins the hand only when it belongs to this player. It is added
			// before refreshCardBackgrounds and layoutCards so the layout includes it.
			if(instance.cardSeat == instance.mySeatIndex){
				instance.cardList.add(instance.currentBid);
			}
			instance.refreshCardBackgrounds();
			instance.layoutCards();
			// On our turn the trump becomes the lead suit and the seat highlight is cleared with
			// -1. Otherwise isDoubled is set true.
			if(instance.isMyTurn){
				instance.leadSuit = instance.trumpSuit;
				instance.setActiveSeat(-1);
				instance.isDoubled = false;
			} else {
				instance.isDoubled = true;
			}
		} else {
			// Each seat draws its moving card above the rest with bringToFront before it starts.
			// The listener code (8 to 11) tells the listener which seat finished. If cardSeat
			// matches no seat, nothing animates.
			if(instance.cardSeat == instance.leftSeat){
				AnimationSet set = new AnimationSet(true);

				// Each animated reveal moves the card from its seat position toward the anchor
				// (cardIndexK, anchorY) with a seat-specific factor. For example, cardIndexK 500
				// and cardIndexAC 100 give (500 - 100) * 1.07 = 428 px of x travel for the left
				// seat.
				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAC))*1.07);
				float translateY = (float)(((double) (instance.anchorY - instance.cardIndexAD))*1.27);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				// The card shrinks from full size to cardSpacingX / cardWidth around its own
				// centre; cardSpacingX 60 and cardWidth 120 give 0.5. cardWidth and cardHeight
				// must be nonzero, because a float zero divisor yields infinity or NaN.
				float scaleX =(float) (instance.cardSpacingX/instance.cardWidth);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.cardImageI0.bringToFront();
				instance.cardLayoutTwo.bringToFront();
				instance.rootFrame.invalidate();
				instance.prepareAnimation();
				instance.cardImageI0.setVisibility(View.VISIBLE);
				instance.cardImageI0.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 8));
			} else if(instance.cardSeat == instance.rightSeat){
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAE))*0.95);
				float translateY = (float)(((double) (instance.anchorY - instance.cardIndexAF))*1.27);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight));

				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.cardImageJ0.bringToFront();
				instance.cardLayoutThree.bringToFront();
				instance.rootFrame.invalidate();
				instance.prepareAnimation();
				instance.cardImageJ0.setVisibility(View.VISIBLE);
				instance.cardImageJ0.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 9));
			} else if(instance.cardSeat == instance.topSeat){
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAA))*0.63);
				float translateY = (float)(((double) (instance.anchorY - instance.cardIndexAB))*1.1);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.brightBadge.bringToFront();
				instance.cardLayoutOne.bringToFront();
				instance.messageLabel.bringToFront();
				instance.bottomNameLabel.bringToFront();
				instance.rootFrame.invalidate();
				instance.prepareAnimation();
				instance.brightBadge.setVisibility(View.VISIBLE);
				instance.brightBadge.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 10));
			} else if(instance.cardSeat == instance.mySeatIndex){
				// In the animated path the card is added to the hand before its animation starts,
				// not when it ends.
				instance.cardList.add(instance.currentBid);
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAH))*1.06);
				float translateY = (float)(((double) (instance.anchorY - instance.cardIndexAG))*0.8);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.bottomCardImage.bringToFront();
				instance.pileLayoutBottom.bringToFront();
				instance.rootFrame.invalidate();
				instance.prepareAnimation();
				instance.bottomCardImage.setVisibility(View.VISIBLE);
				instance.bottomCardImage.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 11));
			}
		}			
	}

	public final String[] lannetraCodes =
	{   
			"S", "F", "L", "K"
	};

	public ImageView animatedCard;
	public ImageView cardImageI0;
	public String currentBid;

	/**
	 * Forwards the raw message unchanged to showRoundResult.
	 */
	public static void onCardPlayed(PlayingOnlineActivity instance, String s) {
		
	   instance.showRoundResult(s);
	}
}
