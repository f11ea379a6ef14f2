package com.welritia.mindioffline;

import app.network.events.SocketEmitter;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import listeners.AdListener2;
import textutil.TextFormatter;

/**
 * Screen for the six-seat table. A single click handler serves every control, plus the tutorial
 * steps, and picks the branch by comparing view identity.
 */
public class PlayingOnlineActivity6Player extends BaseActivity
		implements View.OnClickListener {

	public TextView messageText;

	public TextView infoText;


	public TextView startLabel;

	public FrameLayout magicBoxFrame;

	public FrameLayout tutorialFrame;

	public FrameLayout overlayLayout;

	public TextView hintMessage;
	public Button actionButton;
	public Button actionButton2;


	public ImageView helpIconButton;

	public ImageView offlineHelpButton;

	public Animation auxAnimation;

	public Animation fadeOutAnimation;

	public Button closeTutorialButton;

	public ImageView quitButton;

	public ImageView onlineHelpButton;

	public ImageView closeMenuButton;

	public ImageView topGiftButton;

	public ImageView leftGiftButton;

	public ImageView rightGiftButton;

	public ImageView left2GiftButton;

	public ImageView playerAvatarSix;

	public LinearLayout switchBanner;

	public ImageView vibrateToggle;

	public ImageView magicBoxIcon;
	public Animation panelSlideAnimation;

	public ImageView joinTableButton;

	public ImageView dismissBannerButton;

	public ImageView chatButton;

	public ImageView notificationsButton;

	public TextView labelRight;

	public TextView labelLeft;

	public ImageView soundToggle;

	public ImageView backButton;

	public TextView quitLabel;

	public TextView onlineHelpLabel;

	public TextView offlineHelpLabel;

	public TextView continueLabel;

	public ImageView switchModeButton;


	public TextView confirmButton;

	public TextView cancelButton;


	public TextView teamNameFive;

	public ImageView hintButton;

	public ImageView footerIcon;

	public ImageView cardTopCenter;
	public ImageView backIcon;
	public ImageView tableImage;
	public ImageView overlayImage;
	public ImageView cardImage;
	public ImageView avatarImage;
	public ImageView backIcon2;

	public CircularImageView bottomAvatar2;
	public CircularImageView leftAvatar2;
	public CircularImageView rightAvatar2;
	public CircularImageView topAvatar;
	public CircularImageView leftAvatar22;
	public CircularImageView rightAvatar;
	public TranslateAnimation slideAnimation;

	public MusicManager musicManager;
	public AppFonts appFonts;
	public Tutorial tutorial;
	public Dialog exitDialog;

	public final ImageView[] cardViews = new ImageView[13];
	public final int[] cardValues = new int[13];

	/**
	 * lastClickTime holds the SystemClock.elapsedRealtime() value of the last accepted tap and
	 * drives the one-second tap guard in onClick.
	 */
	public long lastClickTime, lastTickMillis;

	public int stateValue;
	public int stateCount;

	public String tableId;
	public String tableId2;
	public String switchTableKey;
	public String switchTarget;
	public HashMap seatUserMap;
	public final ArrayList chatHistory;
	/**
	 * While this is true, taps on any of the six seat avatars are ignored.
	 */
	public boolean hasSuprememColor;
	public int cardIndex;
	public int nextHintStep;
	public int deckId;
	public int gameSpeed;
	public long betValue;
	public String category;
	public String mode;
	public boolean hasBet;
	public final AppData appData;

	public ImageView giftImage;
	/**
	 * The first collectedRewards entries of the magic box dialog show "Collected" instead of their
	 * chip amount.
	 */
	public int collectedRewards;



	public TextView[] rewardTimerLabels;
	public TextView[] rewardCollectLabels;
	public ImageView[] rewardTimerIcons;

	@Override
	public void onClick(View v) {


		// ignore repeated taps within one second
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}

		// The time is stored only after the guard has passed, so taps that were ignored do not
		// push the window forward. The guard covers every control, tutorial steps included.
		lastClickTime = SystemClock.elapsedRealtime();

		if (v == startLabel) {
			if (musicManager != null) musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == confirmButton) {
			if (musicManager != null) musicManager.buttonClick();
			appData.showLoader();
			// The loader is shown before the request goes out. Closing it is left to whatever
			// handles the reply.
			SocketEmitter.sendMoveToPublic(tableId2);

		} else if (v == cancelButton) {
			if (musicManager != null) musicManager.buttonClick();
			infoText.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);

		} else if (v == vibrateToggle || v == labelRight) {
			musicManager.buttonClick();
			// The flag is flipped first and then read back, so the label and icon always match the
			// stored value rather than the value before the tap.
			PreferenceManager.SetVibrate(!PreferenceManager.GetVibrate());

			if (PreferenceManager.GetVibrate()) {
				labelRight.setText("Vibrate ON");
				vibrateToggle.setBackgroundResource(2131231618);
			} else {
				labelRight.setText("Vibrate OFF");
				vibrateToggle.setBackgroundResource(2131231617);
			}
			// The new setting is sent to the server after it is saved locally.
			SocketEmitter.sendSettings();

		} else if (v == soundToggle || v == labelLeft) {
			musicManager.buttonClick();

			// Same flip-then-read-back pattern as the vibrate toggle.
			PreferenceManager.SetSound(!PreferenceManager.GetSound());

			if (PreferenceManager.GetSound()) {
				labelLeft.setText("Sound ON");
				soundToggle.setBackgroundResource(2131231616);
			} else {
				labelLeft.setText("Sound OFF");
				soundToggle.setBackgroundResource(2131231615);
			}
			SocketEmitter.sendSettings();

		} else if (v == backButton) {
			onBackPressed();
		} else if (v == actionButton2) {
			musicManager.buttonClick();

			Intent buyChipIntent = new Intent(this, BuyChips.class);
			buyChipIntent.putExtra("isDashabord", true);
			startActivity(buyChipIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == chatButton) {
			musicManager.buttonClick();
			final Intent chatIntent = new Intent(this, ChatScreen.class);
			chatIntent.putExtra("DATA", chatHistory);
			startActivity(chatIntent);
			overridePendingTransition(2130772012, 2130772043);
			return;
		} else if (v == notificationsButton) {
			musicManager.buttonClick();
			final Intent notificationsIntent = new Intent(this, Notifications.class);
			notificationsIntent.putExtra("Playing", true);
			notificationsIntent.putExtra("TableId", tableId);
			startActivity(notificationsIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == closeMenuButton) {
			musicManager.buttonClick();
			overlayLayout.setVisibility(View.GONE);
			// The overlay is set to GONE first and then animated. setControlsEnabled(true) below
			// hands input back to the table controls.
			overlayLayout.startAnimation(fadeOutAnimation);

			setControlsEnabled(true);

		} else if (v == quitButton || v == quitLabel) {
			musicManager.buttonClick();
			// The warning text changes when a bet is placed. Only the positive button carries a
			// listener, so "No" simply closes the dialog.
			new CommonDialog.Builder().setTitle("Exit").setMessage(hasBet ? "If you leave, you will loose your bet amount. Are you sure?" : "Are you sure you want to quit?")
					.setPositiveButton("Yes", new AdListener2(this, 24)).setNegativeButton("No", null).create(this).show();
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(fadeOutAnimation);

			setControlsEnabled(true);

		} else if (v == switchModeButton || v == continueLabel) {
			musicManager.buttonClick();
			// A failure while showing the loader is swallowed so the switch request below is still
			// sent.
			try {
				appData.showLoader();
			} catch (Exception ex) {
			}

			SocketEmitter.sendSwitchMode();

			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(fadeOutAnimation);
			// isSwitchClicked is set once the switch has been requested.
			appData.isSwitchClicked = true;


			setControlsEnabled(true);

		} else if (v == onlineHelpButton || v == onlineHelpLabel) {

			musicManager.buttonClick();
			Intent helpIntent = new Intent(this, HelpInfoOnline.class);
			helpIntent.putExtra("DATA", true);
			helpIntent.putExtra("Boot", betValue);
			helpIntent.putExtra("Deck", deckId);
			helpIntent.putExtra("Speed", gameSpeed);
			helpIntent.putExtra("Category", category);
			helpIntent.putExtra("Mode", mode);
			// The player count is fixed at 6 for this table.
			helpIntent.putExtra("Player", 6);
			startActivity(helpIntent);
			overridePendingTransition(2130772012, 2130772043);
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(fadeOutAnimation);

			setControlsEnabled(true);

		} else if (v == offlineHelpButton || v == offlineHelpLabel || v == helpIconButton) {
			musicManager.buttonClick();
			final Intent helpIntent = new Intent(this, HelpInfo.class);
			helpIntent.putExtra("DATA", false);
			startActivity(helpIntent);
			overridePendingTransition(2130772012, 2130772043);
			overlayLayout.setVisibility(View.GONE);
			overlayLayout.startAnimation(fadeOutAnimation);

			setControlsEnabled(true);

		} else if (v == hintButton || v == teamNameFive || v == footerIcon) {
			// these views have no action on this screen

		} else if (v == bottomAvatar2) {
			// For the local player's own avatar, only hasSuprememColor blocks the profile screen.
			if (hasSuprememColor) return;
			musicManager.buttonClick();

			musicManager.buttonClick();
			Intent userProfileIntent = new Intent(this, ProfileScreen.class);
			userProfileIntent.putExtra("MyProfile", true);
			userProfileIntent.putExtra("FromWhere", true);
			userProfileIntent.putExtra("gamecaount", 0);
			startActivity(userProfileIntent);
			overridePendingTransition(2130772012, 2130772043);

		} else if (v == leftAvatar2) {
			if (hasSuprememColor) return;
			// Every path through a seat that has a name entry returns. The trump dialog therefore
			// opens only when this seat has no "left_user_name" key.
			if (this.seatUserMap.containsKey("left_user_name")) {
				if (this.seatUserMap.containsKey("left_user_id")) {
					Logger.Print("left_user_id");
					if (!((String) this.seatUserMap.get("left_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == leftAvatar22) {
			if (hasSuprememColor) return;
			// Same rule as the left seat: the dialog opens only when "left_user_name2" is absent.
			if (this.seatUserMap.containsKey("left_user_name2")) {
				if (this.seatUserMap.containsKey("left_user_id2")) {
					Logger.Print("left_user_id2");
					if (!((String) this.seatUserMap.get("left_user_id2")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == topAvatar) {
			if (hasSuprememColor) return;
			// The dialog opens only when "top_user_name" is absent.
			if (this.seatUserMap.containsKey("top_user_name")) {
				if (this.seatUserMap.containsKey("top_user_id")) {
					Logger.Print("top_user_id");
					if (!((String) this.seatUserMap.get("top_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == rightAvatar2) {
			if (hasSuprememColor) return;
			// The dialog opens only when "right_user_name2" is absent.
			if (this.seatUserMap.containsKey("right_user_name2")) {
				if (this.seatUserMap.containsKey("right_user_id2")) {
					Logger.Print("right_user_id2");
					if (!((String) this.seatUserMap.get("right_user_id2")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();

		} else if (v == rightAvatar) {
			if (hasSuprememColor) return;
			// The dialog opens only when "right_user_name" is absent.
			if (this.seatUserMap.containsKey("right_user_name")) {
				if (this.seatUserMap.containsKey("right_user_id")) {
					Logger.Print("right_user_id");
					if (!((String) this.seatUserMap.get("right_user_id")).equals("comp")) {
						return;
					}
					return;
				}
				return;
			}
			musicManager.buttonClick();
			showTrumpChoiceDialog();
		}

		else if(v==giftImage)
		{
			musicManager.buttonClick();
			// The in-game user count is refreshed before the gift screen opens. Here the local
			// player's own id is the target.
			appData.UserInGame=countUsersInGame();
			Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
			giftIntent.putExtra("DATA",(String)seatUserMap.get("bottom_user_id"));
			giftIntent.putExtra("USERNAME","You");
			startActivity(giftIntent);
			overridePendingTransition(2130772012, 2130772043);
		}
		else if(v==leftGiftButton)
		{
			// A gift is offered only when the seat has both a name and an id, and the id is not
			// "comp". Otherwise the tap does nothing, not even the click sound.
			if(this.seatUserMap.containsKey("left_user_name"))
			{
				if (this.seatUserMap.containsKey("left_user_id"))
				{

					if (((String) this.seatUserMap.get("left_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("left_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("left_user_name") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==left2GiftButton)
		{
			// Same gating as the left seat, using the "_2" keys.
			if(this.seatUserMap.containsKey("left_user_name2"))
			{
				if (this.seatUserMap.containsKey("left_user_id2"))
				{

					if (((String) this.seatUserMap.get("left_user_id2"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("left_user_id2"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("left_user_name2") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==topGiftButton)
		{
			// Same gating, for the top seat.
			if(this.seatUserMap.containsKey("top_user_name"))
			{
				if (this.seatUserMap.containsKey("top_user_id"))
				{

					if (((String) this.seatUserMap.get("top_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("top_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("top_user_name") );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==rightGiftButton)
		{
			// Same gating, for the right seat.
			if(this.seatUserMap.containsKey("right_user_name"))
			{
				if (this.seatUserMap.containsKey("right_user_id"))
				{

					if (((String) this.seatUserMap.get("right_user_id"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("right_user_id"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("right_user_name".toString()) );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if(v==playerAvatarSix)
		{
			// This avatar gifts the player in the right_user_*2 seat, under the same "comp" and
			// key checks.
			if(this.seatUserMap.containsKey("right_user_name2"))
			{
				if (this.seatUserMap.containsKey("right_user_id2"))
				{

					if (((String) this.seatUserMap.get("right_user_id2"))
							.equals("comp")) {
						return;
					}
					musicManager.buttonClick();
					appData.UserInGame=countUsersInGame();
					Intent giftIntent = new Intent(PlayingOnlineActivity6Player.this, TableGift.class);
					giftIntent.putExtra("DATA",(String)seatUserMap.get("right_user_id2"));
					giftIntent.putExtra("USERNAME", (String)seatUserMap.get("right_user_name2".toString()) );
					startActivity(giftIntent);
					overridePendingTransition(2130772012, 2130772043);


				}
			}
		}
		else if (v == joinTableButton) {
			musicManager.buttonClick();
			appData.showLoader();
			// isSwitchClicked is set before the join is sent. The banner notification is dismissed
			// on the server as well as hidden here.
			this.appData.isSwitchClicked = true;
			SocketEmitter.sendJoinTable(this.tableId, this.switchTarget);
			SocketEmitter.sendDismissNotification(this.switchTableKey);
			this.switchBanner.setVisibility(View.GONE);
			// The banner is hidden first and then played out with the slide animation, the same
			// order used for the overlay.
			this.switchBanner.startAnimation(this.panelSlideAnimation);
		} else if (v == dismissBannerButton) {
			musicManager.buttonClick();
			SocketEmitter.sendDismissNotification(this.switchTableKey);
			this.switchBanner.setVisibility(View.GONE);
			this.switchBanner.startAnimation(this.panelSlideAnimation);
		} else if (v == magicBoxFrame) {
			// Once the box has been clicked, a tap only stops the icon animation and opens no
			// dialog.
			if (appData.IsClickMagicBox) {
				if (magicBoxIcon.getAnimation() != null) {
					magicBoxIcon.clearAnimation();
				}
				musicManager.buttonClick();
			} else {
				musicManager.buttonClick();
				// Nothing opens when there are no rewards.
				if (appData.magicRewardArr.size() > 0) {

					// Any dialog left over from an earlier tap is dismissed and dropped, so only
					// one reward dialog exists at a time.
					if (exitDialog != null) {

						if (exitDialog.isShowing()) {
							exitDialog.dismiss();
						}
						exitDialog = null;
					}

					exitDialog = new Dialog(this, 2132017854);
					exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					exitDialog.setContentView(2131558558);
					exitDialog.setCancelable(true);
					exitDialog.setCanceledOnTouchOutside(true);
					final Window window = exitDialog.getWindow();
					// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the table behind
					// it.
					window.setFlags(
									WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
									WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

					window.getDecorView().setOnTouchListener(
							new PlayerTouchListener(this, 1));

					// The three arrays are sized to the reward count. The layout must contain
					// views for every index, or findViewById returns null and setTypeface fails.
					rewardTimerLabels = new TextView[appData.magicRewardArr
							.size()];

					rewardCollectLabels = new TextView[appData.magicRewardArr
							.size()];

					rewardTimerIcons = new ImageView[appData.magicRewardArr.size()];

					for (int countTimerDialog = 0; countTimerDialog < appData.magicRewardArr
							.size(); countTimerDialog++) {
						// Ids are looked up by name built from the index and a prefix, so layout
						// ids have to follow that naming.
						rewardTimerIcons[countTimerDialog] = (ImageView) exitDialog
								.findViewById(getResources()
										.getIdentifier(
												TextFormatter.buildName(
														countTimerDialog,
														"frm_time_"), "id",
												getPackageName()));

						rewardTimerLabels[countTimerDialog] = (TextView) exitDialog
								.findViewById(getResources()
										.getIdentifier(TextFormatter.buildName(
														countTimerDialog,
														"tv_timer_"), "id",
												getPackageName()));

						rewardCollectLabels[countTimerDialog] = (TextView) exitDialog
								.findViewById(getResources()
										.getIdentifier(TextFormatter.buildName(
														countTimerDialog,
														"collect"), "id",
												getPackageName()));

						rewardTimerLabels[countTimerDialog]
								.setTypeface(appFonts.PSRegular);
						rewardCollectLabels[countTimerDialog]
								.setTypeface(appFonts.PSRegular);

						if (countTimerDialog < appData.magicRewardArr.size()) {
							// Multiplying by 1000 and dividing by 1000 gives back getTime(), so
							// the value is taken as seconds. For example, 125 becomes minutes 2
							// and seconds 5.
							long totalSeconds = (appData.magicRewardArr
									.get(countTimerDialog).getTime() * 1000L) / 1000L;

							// calculating the minutes
							long timeMinutes = totalSeconds / 60;

							// calculating the seconds
							long timeSeconds = totalSeconds % 60;

							rewardTimerLabels[countTimerDialog]
									.setText(formatSeconds(timeMinutes) + ":"
											+ formatSeconds(timeSeconds));

							rewardCollectLabels[countTimerDialog]
									.setText(appData.magicRewardArr.get(
											countTimerDialog).getBonus()
											+ " Chips");
						} else {
							rewardTimerLabels[countTimerDialog]
									.setVisibility(View.GONE);
							rewardCollectLabels[countTimerDialog]
									.setVisibility(View.GONE);
						}

						// This runs after the chip text is set, so collected entries are
						// overwritten with "Collected".
						if (countTimerDialog < collectedRewards) {
							rewardCollectLabels[countTimerDialog]
									.setText("Collected");
						}

					}

					// Showing a dialog on a finishing activity would fail, so show() is skipped in
					// that case.
					if (exitDialog != null && !isFinishing()) {
						exitDialog.show();
					}
					// The task is posted 4 seconds after the dialog is built, whether or not the
					// dialog was shown.
					new Handler().postDelayed(new PlayerUiTask(this, 5), 4000);
				}
			}
		} else if (v == this.closeTutorialButton) {
			this.appData.isClickHowToPlay = false;
			// Leaving the tutorial clears the how-to-play flag and resets the first-time
			// preference before the activity closes.
			PreferenceManager.SetFirstTime(0);
			musicManager.buttonClick();
			finish();
			overridePendingTransition(2130772043, 2130772063);
		} else if (v == this.actionButton) {
			// advances the tutorial by one step per tap
			actionButton.setEnabled(false);
			musicManager.buttonClick();
			// The button is re-enabled only in steps 1, 5, 6, 7, 8 and 12, which show it again.
			// Every other step leaves it disabled for other code to re-enable. Only those steps,
			// plus 12, advance nextHintStep here.
			if (this.nextHintStep == 1) {
				this.nextHintStep = 2;
				this.hintMessage.setText("The player with the highest card will win the round and will get a chance to hide HUKUM card.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232259);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
			} else if (this.nextHintStep == 2) {
				this.tutorialFrame.setVisibility(View.GONE);
				loadTutorialMessage(1014, "TC");
			} else if (this.nextHintStep == 3) {
				this.tutorialFrame.setVisibility(View.GONE);
				this.tutorial.UserTurn(this.cardIndex);
			} else if (this.nextHintStep == 4) {
				this.hintMessage.setText("You have to throw your highest card (Ace of Diamond) to win MINDI. Double tap on highlighted card to play.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232257);
				// The action button is hidden at this step, so the tutorial moves on through the
				// card double tap instead of this button.
				this.actionButton.setVisibility(View.GONE);
			} else if (this.nextHintStep == 5) {
				this.nextHintStep = 6;
				this.hintMessage.setText("This indicates number of Hands they have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232261);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				// Sizes scale from a 1280x720 reference using integer division. At a width of 1920
				// the frame is 340 wide, 340*146/227 = 218 high, and laid out doubled at 680x436.
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.RIGHT);
				frameLayoutParams.rightMargin = (AppData.Width * 105) / 1280;
				// The frame's bottom edge sits at 420/720 of the screen height. At a height of
				// 1080 that is 630, so the top margin is 630 - 436 = 194.
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				// The button keeps a 90:33 ratio. At a width of 1920 it is 135 x 49, doubled to
				// 270 x 98.
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 6) {
				this.nextHintStep = 7;
				this.hintMessage.setText("This indicates MINDI they have won. There are total 8 MINDIs in playing 52 card deck.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232261);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.RIGHT);
				// Same layout as step 5, but with a right margin of 175/1280 of the width, so the
				// frame sits further from the right edge.
				frameLayoutParams.rightMargin = (AppData.Width * 175) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 7) {
				this.nextHintStep = 8;
				this.hintMessage.setText("This indicates number of Hands you have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232258);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				// Steps 7 and 8 anchor the frame to the left instead. The action button also moves
				// to the bottom right.
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.LEFT);
				frameLayoutParams.leftMargin = (AppData.Width * 117) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 8) {
				this.nextHintStep = 9;
				this.hintMessage.setText("This indicates MINDI you have won.");
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232258);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				int frameWidth = (AppData.Width * 227) / 1280;
				int frameHeight = (frameWidth * 146) / 227;
				FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(frameWidth * 2, frameHeight * 2, Gravity.TOP | Gravity.LEFT);
				frameLayoutParams.leftMargin = (AppData.Width * 60) / 1280;
				frameLayoutParams.topMargin = ((AppData.Height * 420) / 720) - (frameHeight * 2);
				tutorialFrame.setLayoutParams(frameLayoutParams);
				int actionWidth = (AppData.Width * 90) / 1280;
				int actionHeight = (actionWidth * 33) / 90;
				FrameLayout.LayoutParams actionLayoutParams = new FrameLayout.LayoutParams(actionWidth * 2, actionHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
				this.actionButton.setLayoutParams(actionLayoutParams);
			} else if (this.nextHintStep == 9) {
				this.tutorial.UserTurn(0);
				updateHintMessage();
			} else if (this.nextHintStep == 10) {
				updateHintMessage();
			} else if (this.nextHintStep == 11) {
				this.tutorialFrame.setVisibility(View.GONE);
				this.messageText.setVisibility(View.GONE);
				// Cards are dealt first. The follow-up task runs 2 seconds later while the frame
				// and message stay hidden.
				dealCardAnimation(1);
				new Handler().postDelayed(new PlayerActionTask(this, 25), 2000);
			} else if (this.nextHintStep == 12) {
				int tutorialWidth = (AppData.Width * 227) / 1280;
				// The frame returns to the centre with the same scaled 227:146 size, since earlier
				// steps had moved it to a side.
				FrameLayout.LayoutParams tutorialLayoutParams = new FrameLayout.LayoutParams(tutorialWidth * 2, ((tutorialWidth * 146) / 227) * 2, Gravity.CENTER);
				this.tutorialFrame.setLayoutParams(tutorialLayoutParams);
				this.tutorialFrame.setVisibility(View.VISIBLE);
				this.tutorialFrame.setBackgroundResource(2131232259);
				this.actionButton.setVisibility(View.VISIBLE);
				actionButton.setEnabled(true);
				this.hintMessage.setText("Great! You are going good and game continues likewise. Let's check the final scorecard!");
				this.nextHintStep = 13;
			} else if (this.nextHintStep == 13) {
				// The loader is closed before the scorecard opens. The table is reset before this
				// activity finishes, so the tutorial does not resume on return.
				appData.closeLoader();
				Intent gameStatusIntent = new Intent(this, GameStatus.class);
				gameStatusIntent.putExtra("Tutorial", true);
				startActivity(gameStatusIntent);
				overridePendingTransition(2130772012, 2130772043);
				resetTable();
				finish();
			}
		}




	}
}
