package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.utils.PreferenceManager;

import java.util.ArrayList;

import mindi.CardCompareHolder;
import score.CardUpdateHolder;

/**
 * Runnable that funnels many one-off UI updates of the online game screens through one action
 * code, casting target to whatever type that case expects: DelayedActionRunnable, GameStateTask,
 * ActivityTimerTask, CardUpdateHolder, UiThreadRunnable2 and others. It touches views directly, so
 * it has to run on the UI thread. Several cases chain: an even code from 20 to 26 posts the next
 * odd code with this dispatcher as target, and the default branch schedules UiThreadRunnable2
 * steps wrapping this instance. Pairing action with the right target type is the caller's job; a
 * mismatch throws ClassCastException, and any code outside 0 to 28 falls to the default countdown
 * branch, which expects an ActivityTimerTask.
 */
public final class UiDispatcher implements Runnable {
	/**
	 * Selects the branch in run(); codes 0 to 28 have their own cases and every other value goes
	 * to default.
	 */
	public final int action;
	/**
	 * Untyped payload whose class must match action, e.g. a GameStateTask for 8 to 16, a
	 * PlayingOnlineAnimationListener for even codes 20 to 26 and a UiDispatcher for odd codes 19
	 * to 25.
	 */
	public final Object target;

	/**
	 * Arguments come as target first, then action.
	 */
	public UiDispatcher(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void run() {
		// The kind of target object depends on the action
		Object source = this.target;

		switch (this.action) {
			case 0:
				DelayedActionRunnable delayedActionRunnable = (DelayedActionRunnable) source;
				// Shows the table's total boot (four seats' boot) after a leading space, e.g. a boot
				// of 500 becomes " " + NumFormat(2000).
				delayedActionRunnable.activity.chipsLabel.setText(" " + PreferenceManager.NumFormat(delayedActionRunnable.activity.bootValue * 4));
				break;
			case 1:
				BonusBoxClick bonusBoxClick = (BonusBoxClick) source;
				Dialog dialog = bonusBoxClick.activity.bonusDialog;
				// A non-null dialog is dismissed only while showing, and the field is cleared
				// either way so the next check finds null.
				if (dialog != null) {
					if (dialog.isShowing())
						bonusBoxClick.activity.bonusDialog.dismiss();
					bonusBoxClick.activity.bonusDialog = null;
				}
				break;
			case 2:
				OnlineBoardTileClickListener tileClickListener = (OnlineBoardTileClickListener) source;
				// Same tutorial call as the fallback in action 8, but with 300 instead of 100.
				tileClickListener.activity.tutorial.UserTurn(300);
				break;
			case 3:
				PlayingOnlineMessageHandler messageHandler = (PlayingOnlineMessageHandler) source;
				// Acts only while the chat layout is visible (0 is View.VISIBLE), so running it
				// again on a closed chat does nothing.
				if (messageHandler.activity.chatLayout.getVisibility() == 0) {
					messageHandler.activity.chatLayout.setVisibility(8);
					PlayingOnlineActivity chatActivity = messageHandler.activity;
					chatActivity.chatLayout.startAnimation(chatActivity.slideOutAnimation2);
				}
				break;
			case 4:
				RoundStatusTask statusHolder = (RoundStatusTask) source;
				PlayingOnlineActivity statusActivity = (PlayingOnlineActivity) statusHolder.activity;
				// Hides the hand and the OTP panel (4 is View.INVISIBLE) and closes the loader
				// before GameStatus opens on top.
				statusActivity.setCardsVisible(false, false);
				statusActivity.otpPanel.setVisibility(4);
				statusActivity.appData.closeLoader();
				Intent intent = new Intent(statusActivity, GameStatus.class);
				// The cast requires statusHolder.data to be a String; Player is fixed at 4 and
				// isCourt travels as isShowDoublePay.
				intent.putExtra("DATA", (String) statusHolder.data);
				intent.putExtra("Player", 4);
				intent.putExtra("isShowDoublePay", statusHolder.isCourt);
				statusActivity.startActivity(intent);
				statusActivity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
				// The table is reset only after the status screen has been launched, and isBidding
				// is left true for the next round.
				statusActivity.resetTable();
				statusActivity.isBidding = true;
				break;
			case 5:
				ActivityTimerTask activityTimerTask = (ActivityTimerTask) source;
				// INVISIBLE (4) keeps the four labels' layout space, so the surrounding views do
				// not shift.
				activityTimerTask.activity.messageLabel.setVisibility(4);
				activityTimerTask.activity.actionLabelC.setVisibility(4);
				activityTimerTask.activity.chatLabelBottom.setVisibility(4);
				activityTimerTask.activity.actionLabelD.setVisibility(4);
				break;
			case 6:
				CardCompareHolder holder = (CardCompareHolder) source;
				// Nothing happens unless animationsEnabled is set.
				if(((PlayingOnlineActivity) holder.activity).animationsEnabled){
					int index = 0;
					// Compares each suit count in the holder with the number currently shown in
					// the matching counter; a difference starts the slide of roundResultIconLeft
					// from the side of the seat that scored.
					while(index < ((ArrayList)holder.suitCounts).size()){
						// The left and right seats are checked against the green counters, the own
						// and top seats against the red ones; a seat matching none of the four
						// does nothing.
						if(holder.seat != ((PlayingOnlineActivity)holder.activity).mySeatIndex && holder.seat != ((PlayingOnlineActivity)holder.activity).topSeat){
							if(holder.seat == ((PlayingOnlineActivity)holder.activity).leftSeat || holder.seat == ((PlayingOnlineActivity)holder.activity).rightSeat){
								// parseInt throws NumberFormatException if the counter text is not
								// a plain integer, such as an empty string.
								int shown = Integer.parseInt(((PlayingOnlineActivity)holder.activity).deckGreenCounters[index].getText().toString());
								if(((Integer)((ArrayList)holder.suitCounts).get(index)).intValue() != shown){
									// The left and the right seat each slide roundResultIconLeft from its own seat.
									if(holder.seat == ((PlayingOnlineActivity)holder.activity).leftSeat){
										((PlayingOnlineActivity)holder.activity).roundResultIconLeft.setVisibility(0);
										((PlayingOnlineActivity)holder.activity).roundResultIconLeft.startAnimation(((PlayingOnlineActivity)holder.activity).leftToCenterAnim);
									}else{
										((PlayingOnlineActivity)holder.activity).roundResultIconLeft.setVisibility(0);
										((PlayingOnlineActivity)holder.activity).roundResultIconLeft.startAnimation(((PlayingOnlineActivity)holder.activity).rightToCenterAnim);
									}
								}
							}
						}else{
							int shown = Integer.parseInt(((PlayingOnlineActivity)holder.activity).deckRedCounters[index].getText().toString());
							if(((Integer)((ArrayList)holder.suitCounts).get(index)).intValue() != shown){
								// The own and the top seat each slide roundResultIconLeft from its own seat.
								if(holder.seat == ((PlayingOnlineActivity)holder.activity).mySeatIndex){
									((PlayingOnlineActivity)holder.activity).roundResultIconLeft.setVisibility(0);
									((PlayingOnlineActivity)holder.activity).roundResultIconLeft.startAnimation(((PlayingOnlineActivity)holder.activity).bottomToCenterAnim);
								}else{
									((PlayingOnlineActivity)holder.activity).roundResultIconLeft.setVisibility(0);
									((PlayingOnlineActivity)holder.activity).roundResultIconLeft.startAnimation(((PlayingOnlineActivity)holder.activity).topToCenterAnim);
								}
							}
						}
						// Each changed suit restarts the same animation on the same view, so one
						// update shows a single slide however many counts changed.
						index++;
					}
				}
				break;
			case 7:
				CardUpdateHolder holder1 = (CardUpdateHolder) source;
				// Writes new suit counts into the table: any seat other than the own and top seats
				// updates the green widgets and plays oppoMindiWon, otherwise the red widgets and
				// mindiWon; mindiCount goes into two labels first.
				int seat = holder1.seat;
				PlayingOnlineActivity activity = (PlayingOnlineActivity) holder1.activity;
				int mySeat = activity.mySeatIndex;
				int count = holder1.mindiCount;
				ArrayList values = (ArrayList) holder1.suitCounts;
				if(seat != mySeat && seat != activity.topSeat){
					// mindiCount is shown as plain text, e.g. 3 becomes "3".
					activity.messageText.setText("" + count);
					activity.seat1WinLabel.setText("" + count);

					// values.size() sets the bound, so the holder must never carry more counts
					// than deckGreenCounters and its parallel arrays have slots.
					for(int i = 0; i < values.size(); i++){
						int shown = Integer.parseInt(activity.deckGreenCounters[i].getText().toString());
						// Only suits whose shown number differs are updated, so a repeated
						// identical count is silent, and the sound plays once per changed suit.
						if(((Integer)values.get(i)).intValue() != shown){
							activity.musicManager.oppoMindiWon();
							activity.deckGreenCardFrames[i].setVisibility(0);
							activity.deckGreenCounters[i].setText("" + values.get(i));
							activity.bidFrames[i].setVisibility(0);
							activity.bidTexts[i].setText("" + values.get(i));
							activity.deckGreenCards[i].setColorFilter(activity.normalColor);
						}
					}
					// With a VIP card URL set, Glide loads it into an OnlineDrawableTarget
					// carrying this dispatcher and a slot code; without one the frame gets a fixed
					// drawable resource id.
					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						// The preference is read again for each of the four frames rather than
						// kept in a local.
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 4);
						request.into(target1);
					}else{
						// Both branches fall back on the same four frames: cardBackFrame4,
						// cardBackFrame2, cardBackFrame3 and teamTwoCollectFrame.
						activity.cardBackFrame4.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 5);
						request.into(target1);
					}else{
						activity.cardBackFrame2.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 6);
						request.into(target1);
					}else{
						activity.cardBackFrame3.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 7);
						request.into(target1);
					}else{
						activity.teamTwoCollectFrame.setBackgroundResource(2131230995);
					}
				}else{
					// Own or top seat: the same steps as above, using bottomTableLabel,
					// seat2WinLabel and the red widget arrays.
					activity.bottomTableLabel.setText("" + count);
					activity.seat2WinLabel.setText("" + count);
					for(int i = 0; i < values.size(); i++){
						int shown = Integer.parseInt(activity.deckRedCounters[i].getText().toString());
						// Same change test as the green loop, but this side plays mindiWon.
						if(((Integer)values.get(i)).intValue() != shown){
							activity.musicManager.mindiWon();
							activity.deckRedCardFrames[i].setVisibility(0);
							activity.deckRedCounters[i].setText("" + values.get(i));
							activity.deckRedWinnerFrames[i].setVisibility(0);
							activity.emoteTopBadgeCounts[i].setText("" + values.get(i));
							activity.deckRedCards[i].setColorFilter(activity.normalColor);
						}
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						// Slot codes 0 to 3 here against 4 to 7 in the other branch are the only
						// difference between the two sets of loads.
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 0);
						request.into(target1);
					}else{
						activity.cardBackFrame4.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 1);
						request.into(target1);
					}else{
						activity.cardBackFrame2.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 2);
						request.into(target1);
					}else{
						activity.cardBackFrame3.setBackgroundResource(2131230995);
					}

					if(!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
						com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(activity).load(PreferenceManager.getVipStoreCardsLoadURL());
						OnlineDrawableTarget target1 = new OnlineDrawableTarget(this, 3);
						request.into(target1);
					}else{
						activity.teamTwoCollectFrame.setBackgroundResource(2131230995);
					}
				}
				break;
			case 8:
				PlayingOnlineActivity activity8 = ((GameStateTask) source).activity;
				// Tutorial hints at fixed steps: currentPlayerIndex 1, 2 and 4 show a hint and set
				// passCount to 3, 9 and 12; any other index hands control back through
				// tutorial.UserTurn(100).
				if(activity8.currentPlayerIndex == 1){
					// Scales a 227×146 reference box from a 1280-wide layout to the screen, then
					// doubles it; e.g. Width 1920 gives 340 and 340*146/227 = 218 after integer
					// division, so the frame is 680×436.
					int width_1 = activity8.appData.Width * 227 / 1280;
					int height_1 = width_1 * 146 / 227;

					// Gravity.CENTER centers the doubled frame inside its FrameLayout parent.
					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width_1*2, height_1*2, Gravity.CENTER);
					((GameStateTask) source).activity.hintFrame.setLayoutParams(param);
					((GameStateTask) source).activity.hintFrame.setVisibility(0);
					((GameStateTask) source).activity.hintFrame.setBackgroundResource(2131232259);
					((GameStateTask) source).activity.actionButton.setVisibility(0);
					((GameStateTask) source).activity.actionButton.setEnabled(true);
					((GameStateTask) source).activity.hintMessageText.setText("Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.");
					((GameStateTask) source).activity.passCount = 3;
				}else if(activity8.currentPlayerIndex == 2){
					// Same sizing as index 1; only the message and passCount differ.
					int width_1 = activity8.appData.Width * 227 / 1280;
					int height_1 = width_1 * 146 / 227;

					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width_1*2, height_1*2, Gravity.CENTER);
					((GameStateTask) source).activity.hintFrame.setLayoutParams(param);
					((GameStateTask) source).activity.hintFrame.setVisibility(0);
					((GameStateTask) source).activity.hintFrame.setBackgroundResource(2131232259);
					((GameStateTask) source).activity.actionButton.setVisibility(0);
					((GameStateTask) source).activity.actionButton.setEnabled(true);
					((GameStateTask) source).activity.hintMessageText.setText("Congratulation! You have won your first MINDI.");
					((GameStateTask) source).activity.passCount = 9;
				}else if(activity8.currentPlayerIndex == 4){
					// Same sizing again for index 4.
					int width_1 = activity8.appData.Width * 227 / 1280;
					int height_1 = width_1 * 146 / 227;

					FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width_1*2, height_1*2, Gravity.CENTER);
					((GameStateTask) source).activity.hintFrame.setLayoutParams(param);
					((GameStateTask) source).activity.hintFrame.setVisibility(0);
					((GameStateTask) source).activity.hintFrame.setBackgroundResource(2131232259);
					((GameStateTask) source).activity.actionButton.setVisibility(0);
					((GameStateTask) source).activity.actionButton.setEnabled(true);
					((GameStateTask) source).activity.hintMessageText.setText("In case of Katte LANNETRA, you will be able to declare LANNETRA of your choice when you're out of current suite being played.");
					((GameStateTask) source).activity.passCount = 12;
				}else{
					activity8.tutorial.UserTurn(100);
				}
				break;
			case 9:
				GameStateTask holder9 = (GameStateTask) source;
				// bringToFront followed by invalidating rootFrame draws the trump card above its
				// siblings before it is shown and animated.
				holder9.activity.trumpCardImage.bringToFront();
				holder9.activity.rootFrame.invalidate();
				holder9.activity.trumpCardImage.setVisibility(0);
				holder9.activity.trumpCardImage.startAnimation(holder9.activity.baseAnimation2);
				// Only action 9 also refreshes the table; 10, 11 and 12 stop after starting the
				// animation.
				holder9.activity.refreshTable();
				break;
			case 10:
				GameStateTask holder10 = (GameStateTask) source;
				holder10.activity.trumpCardImage.bringToFront();
				holder10.activity.rootFrame.invalidate();
				holder10.activity.trumpCardImage.setVisibility(0);
				holder10.activity.trumpCardImage.startAnimation(holder10.activity.baseAnimation2);
				break;
			case 11:
				GameStateTask holder11 = (GameStateTask) source;
				holder11.activity.trumpCardImage.bringToFront();
				holder11.activity.rootFrame.invalidate();
				holder11.activity.trumpCardImage.setVisibility(0);
				holder11.activity.trumpCardImage.startAnimation(holder11.activity.baseAnimation2);
				break;
			case 12:
				GameStateTask holder12 = (GameStateTask) source;
				holder12.activity.trumpCardImage.bringToFront();
				holder12.activity.rootFrame.invalidate();
				holder12.activity.trumpCardImage.setVisibility(0);
				holder12.activity.trumpCardImage.startAnimation(holder12.activity.baseAnimation2);
				break;
			case 13:
				PlayingOnlineActivity activity13 = ((GameStateTask) source).activity;
				// Passes the current player index to the tutorial's round-winner step.
				activity13.tutorial.RoundWinner(activity13.currentPlayerIndex);
				break;
			case 14:
				// Pivot type 1 is Animation.RELATIVE_TO_SELF, so the pile grows from nothing to
				// full size around its own center in 500 ms, and fillAfter false drops the scale
				// once it ends.
				Animation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
				scaleAnim.setDuration(500L);
				scaleAnim.setFillAfter(false);
				((GameStateTask) source).activity.cardPileFrame.bringToFront();
				((GameStateTask) source).activity.cardPileFrame.setVisibility(0);
				((GameStateTask) source).activity.cardPileFrame.startAnimation(scaleAnim);
				break;
			case 15:
				GameStateTask holder15 = (GameStateTask) source;
				// The offset is the badge position minus the pile position, e.g. badge left 900
				// and pile left 600 give deltaX 300, so the pile slides right onto the badge.
				float deltaX = PlayingOnlineActivity.getViewLeft(holder15.activity.dealerBadge) - PlayingOnlineActivity.getViewLeft(holder15.activity.cardPileFrame);
				int deltaY = PlayingOnlineActivity.getViewTop(holder15.activity.dealerBadge) - PlayingOnlineActivity.getViewTop(holder15.activity.cardPileFrame);
				TranslateAnimation transAnim = new TranslateAnimation(0.0f, (float) deltaX, 0.0f, (float) deltaY);
				transAnim.setDuration(500L);
				transAnim.setFillAfter(false);
				// Clears any animation still attached to the pile, such as the scale of action 14,
				// so the translation starts from the pile's laid-out position.
				if (holder15.activity.cardPileFrame.getAnimation() != null) {
					holder15.activity.cardPileFrame.clearAnimation();
				}
				holder15.activity.cardPileFrame.startAnimation(transAnim);
				break;
			case 16:
				GameStateTask holder16 = (GameStateTask) source;
				// Starts flashAnimator and shows the dealer badge and lannetra image before the
				// pile is hidden.
				holder16.activity.flashAnimator.start();
				holder16.activity.dealerBadge.setVisibility(0);
				holder16.activity.lannetraImage.setVisibility(0);
				if (holder16.activity.cardPileFrame.getAnimation() != null) {
					holder16.activity.cardPileFrame.clearAnimation();
				}
				// The pile's animation is cleared first so the INVISIBLE state is not overridden
				// by a running animation.
				holder16.activity.cardPileFrame.setVisibility(4);
				break;
			case 17:
				// Calls the tutorial throw method of the left, top or right seat with the current
				// player index; any other seat, such as the player's own, does nothing.
				try {
					CardAnimationTask throwTask = (CardAnimationTask) source;
					if (throwTask.seat == throwTask.activity.leftSeat) {
						throwTask.activity.tutorial.LeftUserThrowCard(throwTask.activity.currentPlayerIndex);
						return;
					} else if (throwTask.seat == throwTask.activity.topSeat) {
						throwTask.activity.tutorial.TopUserThrowCard(throwTask.activity.currentPlayerIndex);
						return;
					} else if (throwTask.seat == throwTask.activity.rightSeat) {
						throwTask.activity.tutorial.RightUserThrowCard(throwTask.activity.currentPlayerIndex);
						return;
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 18:
				ActivityTimerTask activityTimerTask1 = (ActivityTimerTask) source;
				// Only restacks the hint frame; its visibility and content are left as they are.
				activityTimerTask1.activity.hintFrame.bringToFront();
				break;
			case 19:
				// Odd codes 19 to 25 are the second step of even codes 20 to 26: the target is the
				// dispatcher that posted this one, and that dispatcher's target is a
				// PlayingOnlineAnimationListener.
				UiDispatcher dispatcher19 = (UiDispatcher) source;
				if (((PlayingOnlineAnimationListener) dispatcher19.target).activity.trumpCardImage.getAnimation() != null) {
					((PlayingOnlineAnimationListener) dispatcher19.target).activity.trumpCardImage.clearAnimation();
				}

				// Resets the trump card to a 378×254 box scaled from a 1280-wide layout, e.g.
				// Width 640 gives 189 and 189*254/378 = 127, then hides it with GONE (8).
				int t_width = (((PlayingOnlineAnimationListener) dispatcher19.target).activity.appData.Width * 378) / 1280;
				int t_height = (t_width * 254) / 378;
				FrameLayout.LayoutParams rulesLayoutParams1 = new FrameLayout.LayoutParams(t_width, t_height);
				((PlayingOnlineAnimationListener) dispatcher19.target).activity.trumpCardImage.setLayoutParams(rulesLayoutParams1);
				((PlayingOnlineAnimationListener) dispatcher19.target).activity.trumpCardImage.setVisibility(8);
				break;
			case 20:
				PlayingOnlineAnimationListener listener20 = (PlayingOnlineAnimationListener) source;
				// Hands off to action 19 with this dispatcher as target, which is how action 19
				// reaches listener20 through dispatcher19.target.
				listener20.activity.runOnUiThread(new UiDispatcher(this, 19));
				break;
			case 21:
				UiDispatcher dispatcher21 = (UiDispatcher) source;
				if (((PlayingOnlineAnimationListener) dispatcher21.target).activity.trumpCardImage.getAnimation() != null) {
					((PlayingOnlineAnimationListener) dispatcher21.target).activity.trumpCardImage.clearAnimation();
				}

				// t_width and t_height reuse the declarations from action 19, which stay in scope
				// for the rest of the switch.
				t_width = (((PlayingOnlineAnimationListener) dispatcher21.target).activity.appData.Width * 378) / 1280;
				t_height = (t_width * 254) / 378;
				FrameLayout.LayoutParams rulesLayoutParams2 = new FrameLayout.LayoutParams(t_width, t_height);
				((PlayingOnlineAnimationListener) dispatcher21.target).activity.trumpCardImage.setLayoutParams(rulesLayoutParams2);
				((PlayingOnlineAnimationListener) dispatcher21.target).activity.trumpCardImage.setVisibility(8);
				break;
			case 22:
				PlayingOnlineAnimationListener listener22 = (PlayingOnlineAnimationListener) source;
				// Same hand-off as action 20, pointing at action 21.
				listener22.activity.runOnUiThread(new UiDispatcher(this, 21));
				break;
			case 23:
				UiDispatcher dispatcher23 = (UiDispatcher) source;
				if (((PlayingOnlineAnimationListener) dispatcher23.target).activity.trumpCardImage.getAnimation() != null) {
					((PlayingOnlineAnimationListener) dispatcher23.target).activity.trumpCardImage.clearAnimation();
				}

				t_width = (((PlayingOnlineAnimationListener) dispatcher23.target).activity.appData.Width * 378) / 1280;
				t_height = (t_width * 254) / 378;
				FrameLayout.LayoutParams rulesLayoutParams3 = new FrameLayout.LayoutParams(t_width, t_height);
				((PlayingOnlineAnimationListener) dispatcher23.target).activity.trumpCardImage.setLayoutParams(rulesLayoutParams3);
				((PlayingOnlineAnimationListener) dispatcher23.target).activity.trumpCardImage.setVisibility(8);
				break;
			case 24:
				PlayingOnlineAnimationListener listener24 = (PlayingOnlineAnimationListener) source;
				// Same hand-off, pointing at action 23.
				listener24.activity.runOnUiThread(new UiDispatcher(this, 23));
				break;
			case 25:
				UiDispatcher dispatcher25 = (UiDispatcher) source;
				if (((PlayingOnlineAnimationListener) dispatcher25.target).activity.trumpCardImage.getAnimation() != null) {
					((PlayingOnlineAnimationListener) dispatcher25.target).activity.trumpCardImage.clearAnimation();
				}

				t_width = (((PlayingOnlineAnimationListener) dispatcher25.target).activity.appData.Width * 378) / 1280;
				t_height = (t_width * 254) / 378;
				FrameLayout.LayoutParams rulesLayoutParams4 = new FrameLayout.LayoutParams(t_width, t_height);
				((PlayingOnlineAnimationListener) dispatcher25.target).activity.trumpCardImage.setLayoutParams(rulesLayoutParams4);
				((PlayingOnlineAnimationListener) dispatcher25.target).activity.trumpCardImage.setVisibility(8);
				break;
			case 26:
				((PlayingOnlineAnimationListener) source).activity.runOnUiThread(new UiDispatcher(this, 25));
				break;
			case 27:
				// Two-level unwrap: the UiThreadRunnable2's owner must be a dispatcher whose
				// target is an ActivityTimerTask.
				PlayingOnlineActivity timerActivity = ((ActivityTimerTask) ((UiThreadRunnable2) source).owner.target).activity;
				// betValue is set to 500 before animateGameLost is called with 2000 ms.
				timerActivity.betValue = 500L;
				PlayingOnlineActivity.animateGameLost(timerActivity, 2000L);
				break;
			case 28:
				UiThreadRunnable2 delayedRunnable = (UiThreadRunnable2) source;
				PlayingOnlineActivity tutorialActivity = ((ActivityTimerTask) delayedRunnable.owner.target).activity;
				// Shows the turn-decision hint with passCount 1 and enables the action button so
				// the player can go on.
				tutorialActivity.passCount = 1;
				tutorialActivity.hintFrame.setVisibility(0);
				((ActivityTimerTask) delayedRunnable.owner.target).activity.hintFrame.setBackgroundResource(2131232259);
				((ActivityTimerTask) delayedRunnable.owner.target).activity.actionButton.setVisibility(0);
				((ActivityTimerTask) delayedRunnable.owner.target).activity.actionButton.setEnabled(true);
				((ActivityTimerTask) delayedRunnable.owner.target).activity.hintMessageText.setText("To decide turn, All player will get 1 card.");
				PlayingOnlineActivity turnActivity = ((ActivityTimerTask) delayedRunnable.owner.target).activity;
				// Allows going back and shows the cards through setCardsVisible(true, false) once
				// the hint is up.
				turnActivity.canGoBack = true;
				turnActivity.setCardsVisible(true, false);
				break;
			default:
				// Countdown tick: once countdownSeconds drops below zero the new-game timer is
				// cancelled and nulled so it stops firing, and the countdown label is removed with
				// GONE.
				ActivityTimerTask activityTimerTask2 = (ActivityTimerTask) source;
				if (activityTimerTask2.activity.countdownSeconds < 0) {
					if (activityTimerTask2.activity.newGameTimer != null) {
						activityTimerTask2.activity.newGameTimer.cancel();
						activityTimerTask2.activity.newGameTimer = null;
					}

					activityTimerTask2.activity.bidLabel.setVisibility(8);
					// Only when input is locked and mainHandler2 exists are two UiThreadRunnable2
					// steps, with codes 0 and 1, queued at 1 s and 4 s, each wrapping this
					// dispatcher.
					if (activityTimerTask2.activity.inputLocked) {
						if (PlayingOnlineActivity.mainHandler2 != null) {
							PlayingOnlineActivity.mainHandler2.postDelayed(new UiThreadRunnable2(this, 0), 1000L);
							PlayingOnlineActivity.mainHandler2.postDelayed(new UiThreadRunnable2(this, 1), 4000L);
						}
					}
				}

				// The text is written on every run, including the below-zero one, where the label
				// has just been set to GONE; e.g. countdownSeconds 5 shows "New game will start in
				// 5 seconds".
				TextView textView = activityTimerTask2.activity.bidLabel;
				String format = "New game will start in %d seconds";
				Object[] objArray = new Object[1];
				objArray[0] = Integer.valueOf(activityTimerTask2.activity.countdownSeconds);
				textView.setText(String.format(format, objArray));
				break;
		}
	}
}
