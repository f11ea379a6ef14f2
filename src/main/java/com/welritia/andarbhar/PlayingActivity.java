/*
 * Runs one screen of a two-sided card game: it inflates the layout, binds views, sizes them from
 * the screen size kept in AppData, and routes button presses either to its own onClick or to a
 * shared PlayingClickListener. A deal press, made directly or through the two side buttons that
 * first pick side 0 or SIDE_R, starts an overlay animation and posts TaskRunnable and SocketTask
 * work. playCardAnimation flies a card from the center stack to the chosen side's slot and hands
 * completion to PlayingAnimationListener. The pot in currentBet can be doubled or halved only
 * while roundActive is set, and on collect it is taken from the stored chips and shown as a stream
 * of flying chip images. A bonus countdown driven by appData.bonusCount and
 * appData.isBonusTimerStart switches between a running ScreenCountdownTimer and a pulsing ready
 * state, is cancelled in onPause and is restored in onResume.
 */
package com.welritia.andarbhar;

import com.welritia.mindioffline.R;

import util.ResourceNameBuilder;
import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;



import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.datastore.preferences.protobuf.g_2;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.ImageLoadListener2;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.PlayingAnimationListener;
import com.welritia.mindioffline.ScreenCountdownTimer;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.welritia.mindioffline.TaskRunnable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.welletia.ui.BonusClickListener2;
import app.welletia.ui.CancelDialogClickListener;
import app.welletia.ui.ExitClickListener;
import app.welletia.ui.GameMessageHandler;
import app.welletia.ui.GameUtils;
import app.welletia.ui.PlayingClickListener;
import app.welletia.ui.StartAnimationRunnable;

import app.game.fonts.CallbackTask;
import app.network.events.SocketTask;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;


public class PlayingActivity extends BaseGameActivity implements View.OnClickListener{
	/**
	 * Reference size read from appData.getBaseValue() in onCreate; setScaledSize divides it by
	 * 1280, so it must be set before layoutViews runs.
	 */
	public int baseValue;
	public Handler handlerA, handlerB;

	/**
	 * Static, so other classes can reach them without an activity reference. onCreate builds them
	 * over GameMessageHandler modes 0 and 1, and releaseResources sets them to null, so any caller
	 * must check for null after the screen is destroyed.
	 */
	public static Handler mainHandler, secondaryHandler;
	
	public MusicManager musicManager;
	public AppFonts appFonts;
	/**
	 * Bound in bindViews and sized in layoutViews; any use before bindViews meets null.
	 */
	public FrameLayout bgFrame,topFrame,badgeFrame,doubleFrame,bottomFrame,infoFrame,winFrame,centerFrame,badgeContainer;
	public FrameLayout chipFrame,bonusFrame,overlayFrame;
	public ImageView undoButtonImage,titleImage,halvePotImage,doublePotImage,leftCard;
	public ImageView centerCard,rightCard,flyingCard,badgeImage;
	public CircularImageView avatarImage;
	public ImageView chip1,chip2,chip3,chip4,cardBackgroundImage;
	public ImageView rowIcon1,rowIcon2,rowIcon3,rowIcon4;
	public LinearLayout cardRow;
	public TextView bonusLabelText,chipsText,betText,centerText,potText,captionText1,captionText2,pairText,resultText;
	public TextView leftSideButton,rightSideButton;
	public Button collectButton,bottomButton,dealButton;
	public RotateAnimation r;
	public TranslateAnimation t;
	public Animation introAnimation, overlayAnimation;
	public Animation fadeAnimation;
	public AnimationSet res;
	public ScaleAnimation sa;
	/**
	 * Output of setScaledSize, overwritten on every call, so each caller reads them right after
	 * its own setScaledSize call and before the next one.
	 */
	public int scaledWidth,scaledHeight;
	public AppCompatImageView bannerView;
	public Timer roundTimer;
	public Handler delayHandler;
	public Dialog popupDialog;

	/**
	 * True after showBonusReady and false once startBonusTimer runs.
	 */
	public boolean bonusReady;
	public long bonusStartTime=0;

	public final String title = "Playing Activity";

	/**
	 * Holds 0 or SIDE_R; finishRound compares the winning side against it to pick the win or lose
	 * sound.
	 */
	public int selectedSide = 0;
	public final int SIDE_R = 1;

	/**
	 * Picks the argument passed to g_2.j by whether n is below 10; formatTime calls it once for
	 * minutes and once for seconds.
	 */
	public static String twoDigits(long n) {
		return (n<10L) ? g_2.j(n, "0") : g_2.j(n, "");
	}

	/**
	 * Integer division drops sub-second time. For example, 125000 ms gives 125 s, so minutes is 2
	 * and seconds is 5, and each part goes through twoDigits before joining with ":". Hours are
	 * not split out, so 3600000 ms gives 60 minutes.
	 */
	public static String formatTime(long millis) {
		long totalSeconds = millis / 1000L;
		long minutes      = totalSeconds / 60;
		long seconds      = totalSeconds % 60;
		return ResourceNameBuilder.concat(twoDigits(minutes), ":", twoDigits(seconds));
	}

	/**
	 * Raw list refilled from GameUtils.cardNames by dealCard and emptied by resetBoard.
	 */
	public ArrayList deck = new ArrayList();
	/**
	 * Stays -1 until dealCard runs, then holds a rank from 1 to 13.
	 */
	public int lastCard = -1; 
	/**
	 * Next write slot in recentCards; it wraps back to 0 after slot 4.
	 */
	public int recentCardIndex = 0;
	/**
	 * Ring of the last five ranks dealt. It starts as zeros, and drawn ranks are 1 to 13, so the
	 * empty slots never block a rank.
	 */
	public final int[] recentCards = new int[5]; 
	/**
	 * One debounce stamp shared by the deal and collect branches of onClick, so a collect within
	 * 2000 ms of a deal is ignored, and the reverse also holds.
	 */
	public long lastClickTime = 0;
	
	/**
	 * Both are reset to baseBet by resetBoard and refreshChipsAndAvatar; currentBet is the pot
	 * shown in potText, and totalBet grows by currentBet on each collect.
	 */
	public long currentBet=0,totalBet=0;
	/**
	 * Gates the double, halve and collect branches of onClick; finishRound clears it.
	 */
	public boolean roundActive = false;
	public final AppData appData =  AppData.getInstance();
	/**
	 * Set together with pendingCardAnim in playCardAnimation; onPause clears it only while a
	 * flight is pending, and onResume sets it again when cardsPaused is true.
	 */
	public boolean cardsAnimating = false;
	public boolean pendingCardAnim = false;   // a card-move needs to start when resumed
	public boolean cardsPaused = false;
	public int pendingSide = 0; // side for the deferred animation

	public boolean isBetPlaced=false, isCardOpen=false;
	public int dealtCount = 0;

	// Set by the bet and video listeners: a user action, a rewarded video and the card move it holds back.
	public boolean userActionPending = false, rewardPending = false, adPending = false;
	public Dialog exitDialog;

	/**
	 * Winner of the last round, or -1 for none; resetBoard puts it back to -1.
	 */
	public int lastWinner = -1;

	public String lastResultKey = "abc";

	/**
	 * Number of chip flights in animateWinnings. Each flight indexes cardViews, so this count must
	 * not exceed that array's length of 15.
	 */
	public final int cardCount = 15;

	/**
	 * Left empty because the system creates the activity; all setup happens in onCreate.
	 */
	public PlayingActivity() {

	}

	/**
	 * Builds a title-less Yes/No quit dialog, loads a native ad into its ad box, and wires Yes to
	 * ExitClickListener and No to CancelDialogClickListener, each with the same press-scale effect
	 * as the game buttons. It reads activity.appFonts, so it must be called after onCreate has set
	 * the fonts. Any Exception or OutOfMemoryError while building the dialog is only printed, so
	 * the dialog then does not appear.
	 */
	public static void showExitDialog(PlayingActivity activity) {
		try {
			Dialog exitDialog = new Dialog(activity, 2132017854);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(2131558448);
			// Back and outside taps cannot dismiss the dialog, so only the two buttons close it.
			exitDialog.setCancelable(false);
			TextView dialog_title = (TextView) exitDialog.findViewById(R.id.dialog_title_ex);
			TextView dialog_message = (TextView) exitDialog.findViewById(R.id.dialog_message_ex);
			MagicTextView dialogok = (MagicTextView) exitDialog.findViewById(R.id.dialog_ok_ex);
			MagicTextView dialogcancel = (MagicTextView) exitDialog.findViewById(R.id.dialog_cancel_ex);
			RelativeLayout adBox = (RelativeLayout) exitDialog.findViewById(R.id.NativeAdsBox);
			GoogleAdsManager.getInstance().ShowNativeAd(activity, adBox);
			dialog_title.setTypeface(activity.appFonts.PSRegular);
			dialog_message.setTypeface(activity.appFonts.PSRegular);
			dialogok.setTypeface(activity.appFonts.PSRegular);
			dialogcancel.setTypeface(activity.appFonts.PSRegular);

			dialog_title.setText("Exit");
			dialogok.setText("Yes");
			dialogcancel.setText("No");

			dialogok.setBackgroundResource(2131231105);
			dialogcancel.setBackgroundResource(2131231165);

			dialog_message.setText("Are you sure, want to quit game?");
			AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
			ScaleButtonEffect okEffect = ScaleButtonEffect.attach(dialogok);
			okEffect.enableCancelOnMove();
			okEffect.downDuration = 50L;
			okEffect.upDuration = 125L;
			okEffect.downInterpolator = interpolator;
			okEffect.upInterpolator = interpolator;
			okEffect.setClickListener(new ExitClickListener(activity,exitDialog));
			ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(dialogcancel);
			cancelEffect.enableCancelOnMove();
			cancelEffect.downDuration = 50L;
			cancelEffect.upDuration = 125L;
			cancelEffect.downInterpolator = interpolator;
			cancelEffect.upInterpolator = interpolator;
			cancelEffect.setClickListener(new CancelDialogClickListener(activity,exitDialog));
			// A finishing activity cannot reliably host a new window, so the dialog is shown only
			// while the activity is alive.
			if (!activity.isFinishing()) {
				AppData.showDialog(activity, exitDialog, 2132017526);
			}
		} catch (java.lang.OutOfMemoryError | Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Screen points for the chip flight, computed in the collect branch of onClick just before
	 * animateWinnings reads them.
	 */
	public int winX, winY, loseX, loseY;

	/**
	 * Filled by setupBonusDialog. showBonusReady indexes bonusTimerTexts with appData.bonusCount,
	 * so that count must stay in 0..2 there, even though bonusDurations has four entries.
	 */
	public final TextView[] bonusTimerTexts = new TextView[3];
	public final TextView[] bonusCollectTexts = new TextView[3];
	public final ImageView[] bonusBadgeViews = new ImageView[3];
	public Dialog bonusDialog;
	/**
	 * One listener instance shared by bottomButton, doubleFrame, undoButtonImage and badgeFrame
	 * through their press effects.
	 */
	public final PlayingClickListener tickerListener = new PlayingClickListener(this);

	/**
	 * Fifteen chip images created in onCreate, added invisible to bgFrame, and moved by the
	 * chip-flight runnables.
	 */
	public final ImageView[] cardViews = new ImageView[15];
	
	/**
	 * Default of 500 is replaced by the "bootvalue" intent extra. It is the floor for halving the
	 * pot and the value the pot returns to after a collect or reset.
	 */
	public long baseBet = 500;
	/**
	 * Hides the result text, both side cards, the halve icon, the flying card, the overlay, the
	 * info box and the center frame, and enables the banner. onCreate calls it once before
	 * layoutViews.
	 */
	public final void hideBonusViews() {
		resultText.setVisibility(View.INVISIBLE);
		leftCard.setVisibility(View.INVISIBLE);
		rightCard.setVisibility(View.INVISIBLE);
		halvePotImage.setVisibility(View.INVISIBLE);
		flyingCard.setVisibility(View.INVISIBLE);
		overlayFrame.setVisibility(View.INVISIBLE);
		bannerView.setEnabled(true);
		infoFrame.setVisibility(View.GONE);
		centerFrame.setVisibility(View.INVISIBLE);
	}

	
	/**
	 * Puts the board back to an empty round: side cards and result hidden, deck emptied, bets back
	 * to baseBet, and no winner recorded.
	 */
	public final void resetBoard() {
		resultText.setVisibility(View.INVISIBLE);
		leftCard.setVisibility(View.INVISIBLE);
		rightCard.setVisibility(View.INVISIBLE);
		flyingCard.setVisibility(View.INVISIBLE);
		centerFrame.setVisibility(View.INVISIBLE);
		deck.clear();
		totalBet = currentBet = baseBet;
		refreshChipsAndAvatar();
		lastWinner = -1;
		lastResultKey = "abc";
	}

	
	/**
	 * Resets both bet fields, writes "0" to the bet label and baseBet to the pot, and refreshes
	 * the chip count and avatar. Chip counts below 100000 go through GetNumberFormat on the digit
	 * string, and larger counts go through NumFormat. The avatar source is picked in order: store
	 * avatar (S3 base URL plus path), then the user picture if non-empty, then the profile
	 * picture. Glide shows the placeholder until the image loads.
	 */
	public final void refreshChipsAndAvatar() {
		totalBet = currentBet = baseBet;
		betText.setText("0");
		potText.setText(PreferenceManager.NumFormat(baseBet));
		if (PreferenceManager.GetChips() < 100000) {
			chipsText.setText(PreferenceManager.GetNumberFormat(""+PreferenceManager.GetChips()));
		} else {
			chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
		}
		// layoutViews and bindViews run earlier in onCreate, but this guard still skips the avatar
		// if the view was not found.
		if (avatarImage != null){
			if (PreferenceManager.getVipStoreAvatar().isEmpty()){
				if (PreferenceManager.GetUserPicture().length() > 0){
					(Glide.with(PlayingActivity.this)
							.load(PreferenceManager.GetUserPicture())
							.placeholder(2131232281))
							.into(avatarImage);
				}else{
					((Glide.with(PlayingActivity.this)
							.load(PreferenceManager.getProfile_pic())
							.placeholder(2131232281))
							.placeholder(2131232281))
							.into(avatarImage);
				}
			}else {
				(Glide.with(PlayingActivity.this)
						.load((PreferenceManager.getS3BaseURL()+PreferenceManager.getVipStoreAvatar()))
						.placeholder(2131232281))
						.into(avatarImage);
			}
		}

	}

	/**
	 * Gives the main labels and buttons one font, a pixel text size (unit 0 is pixels) and a black
	 * drop shadow offset by appData.getWidth(1) and getWidth(3). The size uses integer math: with
	 * AppData.Width 720, 720*28 = 20160, and 20160/1280 = 15, so the text is 15 px. It must run
	 * after bindViews, or the first null view throws.
	 */
	public final void applyTextStyles() {
		chipsText.setTypeface(FontLoader.getFont(this, 2131296256));
		chipsText.setTextSize(0, AppData.Width * 28 / 1280);
		chipsText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		betText.setTypeface(FontLoader.getFont(this, 2131296256));
		betText.setTextSize(0, AppData.Width * 28 / 1280);
		betText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		potText.setTypeface(FontLoader.getFont(this, 2131296256));
		potText.setTextSize(0, AppData.Width * 28 / 1280);
		potText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		collectButton.setTypeface(FontLoader.getFont(this, 2131296256));
		collectButton.setTextSize(0, AppData.Width * 28 / 1280);
		collectButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		bottomButton.setTypeface(FontLoader.getFont(this, 2131296256));
		bottomButton.setTextSize(0, AppData.Width * 28 / 1280);
		bottomButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		centerText.setTypeface(FontLoader.getFont(this, 2131296256));
		centerText.setTextSize(0, AppData.Width * 28 / 1280);
		centerText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		captionText1.setTypeface(FontLoader.getFont(this, 2131296256));
		captionText1.setTextSize(0, AppData.Width * 28 / 1280);
		captionText1.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		captionText2.setTypeface(FontLoader.getFont(this, 2131296256));
		captionText2.setTextSize(0, AppData.Width * 28 / 1280);
		captionText2.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		pairText.setTypeface(FontLoader.getFont(this, 2131296256));
		pairText.setTextSize(0, AppData.Width * 28 / 1280);
		pairText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		leftSideButton.setTypeface(FontLoader.getFont(this, 2131296256));
		leftSideButton.setTextSize(0, AppData.Width * 28 / 1280);
		leftSideButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		rightSideButton.setTypeface(FontLoader.getFont(this, 2131296256));
		rightSideButton.setTextSize(0, AppData.Width * 28 / 1280);
		rightSideButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		dealButton.setTypeface(FontLoader.getFont(this, 2131296256));
		dealButton.setTextSize(0, AppData.Width * 28 / 1280);
		dealButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
		resultText.setTypeface(FontLoader.getFont(this, 2131296256));
		resultText.setTextSize(0, AppData.Width * 28 / 1280);
		resultText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
	}


	/**
	 * Scales against a 720 base width, multiplying before dividing so small values survive integer
	 * math. For example, with Width 1080, scaleWidth(10) = 10800/720 = 15.
	 */
	public static int scaleWidth(int value) { 
		return AppData.Width * value / 720;
	}

	/**
	 * Scales against a 1280 base height. For example, with Height 1920, scaleHeight(30) =
	 * 57600/1280 = 45.
	 */
	public static int scaleHeight(int value) 
	{
		return AppData.Height*value/1280;
	}

	/**
	 * Gives each bound view its size, gravity and margins. Fixed sizes come from setScaledSize,
	 * which works from baseValue and keeps aspect ratio; margins come from scaleWidth and
	 * scaleHeight, which work from the screen size. Every block calls setScaledSize first because
	 * scaledWidth and scaledHeight are shared fields. Any exception, such as a null view, is
	 * printed, and the views after it keep their XML layout.
	 */
	public final void layoutViews() 
	{
		try 
		{
			int sideMargin = scaleWidth(10);
			int verticalMargin = scaleHeight(10);

			ViewGroup.MarginLayoutParams topLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
			topLayoutParams.setMargins(sideMargin, verticalMargin, sideMargin, 0);
			topFrame.setLayoutParams(topLayoutParams);

			// 300 by 110 keeps the logo's aspect ratio whatever baseValue is.
			setScaledSize(300, 110);
			FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			titleImage.setLayoutParams(logoParams);

			setScaledSize(65, 70);
			FrameLayout.LayoutParams undoLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.START|Gravity.CENTER_VERTICAL);
			undoButtonImage.setLayoutParams(undoLayoutParams);

			setScaledSize(200, 70);
			FrameLayout.LayoutParams doublePotContainerLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.START|Gravity.CENTER_VERTICAL);

			doublePotContainerLayoutParams.leftMargin=scaleWidth(42);
			doubleFrame.setLayoutParams(doublePotContainerLayoutParams);
			FrameLayout.LayoutParams chipsLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
			betText.setPadding(0, 0, 0, scaleHeight(30));
			chipsText.setLayoutParams(chipsLayoutParams);

			setScaledSize(200, 20);
			FrameLayout.LayoutParams betLayoutParams = new FrameLayout.LayoutParams(scaledWidth, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.START|Gravity.CENTER_VERTICAL);
			betText.setPadding(0, 0, 0, scaleHeight(30));
			betText.setLayoutParams(betLayoutParams);

			setScaledSize(200, 70);
			FrameLayout.LayoutParams redBoxContainerLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.START|Gravity.CENTER_VERTICAL);
			redBoxContainerLayoutParams.leftMargin=scaleWidth(162);
			chipFrame.setLayoutParams(redBoxContainerLayoutParams);


			ViewGroup.MarginLayoutParams bottomBoxLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
			bottomBoxLayoutParams.setMargins(sideMargin, 0, sideMargin, verticalMargin);
			bottomFrame.setLayoutParams(bottomBoxLayoutParams);

			// The bottom-bar controls form a chain of left margins. With Width 720 the halve icon
			// sits at 280, the win frame at 318, the double icon at 418 and the collect button at
			// 456.
			int halvePotMargin = scaleWidth(280);
			setScaledSize(60, 60);
			FrameLayout.LayoutParams halvepotLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_VERTICAL|Gravity.START);
			halvepotLayoutParams.leftMargin=halvePotMargin;
			halvePotImage.setLayoutParams(halvepotLayoutParams);

			int winMargin = halvePotMargin + scaleWidth(38);
			setScaledSize(170, 60);
			FrameLayout.LayoutParams winFrameLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_VERTICAL|Gravity.START);
			winFrameLayoutParams.leftMargin=winMargin;
			winFrame.setLayoutParams(winFrameLayoutParams);

			// This margin positions doublePotImage; potText itself is centered inside its frame.
			int winTextMargin = winMargin + scaleWidth(100);
			FrameLayout.LayoutParams winTextLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
			winTextLayoutParams.topMargin = scaleHeight(2);
			potText.setPadding(scaleWidth(20), 0, 0, scaleHeight(30));
			potText.setLayoutParams(winTextLayoutParams);

			setScaledSize(60, 60);
			FrameLayout.LayoutParams doublepotLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_VERTICAL|Gravity.START);
			doublepotLayoutParams.leftMargin=winTextMargin;
			doublePotImage.setLayoutParams(doublepotLayoutParams);

			int loseMargin = winTextMargin + scaleWidth(38);
			setScaledSize(170, 60);
			FrameLayout.LayoutParams lostPotLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_VERTICAL|Gravity.START);
			lostPotLayoutParams.leftMargin=loseMargin;
			collectButton.setLayoutParams(lostPotLayoutParams);


			collectButton.setPadding(0, scaleHeight(2), 0,scaleHeight(25));

			setScaledSize(170, 60);
			FrameLayout.LayoutParams deallLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_VERTICAL|Gravity.END);
			bottomButton.setLayoutParams(deallLayoutParams);
			bottomButton.setPadding(0, scaleHeight(5), 0, 0);

			setScaledSize(600, 100);
			FrameLayout.LayoutParams CenterTextLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER);
			CenterTextLayoutParams.bottomMargin=scaleHeight(50);
			centerText.setLayoutParams(CenterTextLayoutParams);

			setScaledSize(230, 130);
			FrameLayout.LayoutParams CenterFrameLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
			CenterFrameLayoutParams.leftMargin=scaleWidth(180);
			// Places the center frame one third of the way down the screen, independent of the
			// 1280 scaling.
			CenterFrameLayoutParams.topMargin=AppData.Height/3;
			centerFrame.setLayoutParams(CenterFrameLayoutParams);

			// The first chip is offset by screen width, and each later chip adds half the
			// baseValue-scaled chip width. With Width 720 and baseValue 1280,
			// setScaledSize(80,100) gives width 80, so the chips start at 8, 48, 88 and 128.
			int chip1Margin = scaleWidth(8);

			setScaledSize(80, 100);
			FrameLayout.LayoutParams chip1LayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_VERTICAL|Gravity.START);
			chip1LayoutParams.leftMargin=chip1Margin;
			chip1.setLayoutParams(chip1LayoutParams);

			// each chip overlaps the previous one by half its width
			int chip2Margin = chip1Margin+scaledWidth/2;
			FrameLayout.LayoutParams chip2LayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_VERTICAL|Gravity.START);
			chip2LayoutParams.leftMargin=chip2Margin;
			chip2.setLayoutParams(chip2LayoutParams);

			int chip3Margin = chip2Margin+scaledWidth/2;
			FrameLayout.LayoutParams chip3LayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_VERTICAL|Gravity.START);
			chip3LayoutParams.leftMargin=chip3Margin;
			chip3.setLayoutParams(chip3LayoutParams);

			int chip4Margin = chip3Margin+scaledWidth/2;
			FrameLayout.LayoutParams chip4LayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_VERTICAL|Gravity.START);
			chip4LayoutParams.leftMargin=chip4Margin;
			chip4.setLayoutParams(chip4LayoutParams);

			setScaledSize(90, 100);
			FrameLayout.LayoutParams centerCardLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			centerCardLayoutParams.leftMargin=scaleWidth(110);
			centerCardLayoutParams.topMargin=scaleHeight(120);

			centerCard.setLayoutParams(centerCardLayoutParams);

			setScaledSize(75, 100);
			FrameLayout.LayoutParams cardImageLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			cardImageLayoutParams.leftMargin=scaleWidth(105);
			cardImageLayoutParams.topMargin=scaleHeight(120);

			cardBackgroundImage.setLayoutParams(cardImageLayoutParams);

			setScaledSize(30, 40);
			FrameLayout.LayoutParams flyingCardLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			flyingCardLayoutParams.leftMargin=scaleWidth(110);
			flyingCardLayoutParams.topMargin=scaleHeight(140);

			flyingCard.setLayoutParams(flyingCardLayoutParams);

			FrameLayout.LayoutParams resultLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			resultLp.leftMargin = scaleWidth(180);
			resultLp.topMargin  = scaleHeight(130);
			resultText.setLayoutParams(resultLp);
			setScaledSize(70, 90);
			FrameLayout.LayoutParams leftCardLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			leftCardLayoutParams.topMargin = scaleHeight(310);
			leftCard.setLayoutParams(leftCardLayoutParams);

			FrameLayout.LayoutParams rightCardLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			rightCardLayoutParams.topMargin = scaleHeight(590);
			rightCard.setLayoutParams(rightCardLayoutParams);

			FrameLayout.LayoutParams badgeContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			badgeContainerLayoutParams.bottomMargin = scaleHeight(155);
			badgeFrame.setLayoutParams(badgeContainerLayoutParams);


			// Width and height both use scaleHeight so the badge box stays square.
			FrameLayout.LayoutParams bagframeLayoutParams = new FrameLayout.LayoutParams(scaleHeight(150), scaleHeight(150),Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			bagframeLayoutParams.bottomMargin = scaleHeight(210);
			bagframeLayoutParams.leftMargin = scaleWidth(45);

			badgeContainer.setLayoutParams(bagframeLayoutParams);

			setScaledSize(160, 160);
			FrameLayout.LayoutParams avatarImageLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			avatarImageLayoutParams.topMargin=scaleWidth(5);
			avatarImage.setLayoutParams(avatarImageLayoutParams);

			setScaledSize(900, 380);
			FrameLayout.LayoutParams overlayFrameLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER);
			overlayFrame.setLayoutParams(overlayFrameLayoutParams);

			setScaledSize(600, 400);
			FrameLayout.LayoutParams cardRowLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			cardRowLayoutParams.topMargin=scaleHeight(20);
			cardRow.setLayoutParams(cardRowLayoutParams);
			setScaledSize(70, 90); 

			// One params object is shared by the four row icons, so changing it later resizes all
			// four.
			LinearLayout.LayoutParams rowIcoLayoutParams = new LinearLayout.LayoutParams(scaledWidth, scaledHeight);
			rowIcoLayoutParams.leftMargin = scaleWidth(10);

			rowIcon1.setLayoutParams(rowIcoLayoutParams);
			rowIcon2.setLayoutParams(rowIcoLayoutParams);
			rowIcon3.setLayoutParams(rowIcoLayoutParams);
			rowIcon4.setLayoutParams(rowIcoLayoutParams);

			FrameLayout.LayoutParams pairLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			pairLayoutParams.topMargin = scaleWidth(115);
			pairText.setLayoutParams(pairLayoutParams);

			setScaledSize(140, 70);
			FrameLayout.LayoutParams leftSideLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			leftSideLayoutParams.topMargin = scaleWidth(90);
			leftSideButton.setLayoutParams(leftSideLayoutParams);
			leftSideButton.setPadding(0, 0, 0, scaleHeight(30));

			FrameLayout.LayoutParams rightSideLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			rightSideLayoutParams.topMargin = scaleWidth(160);
			rightSideButton.setLayoutParams(rightSideLayoutParams);
			rightSideButton.setPadding(0, 0, 0, scaleHeight(30));

			setScaledSize(120, 60);

			FrameLayout.LayoutParams dealLayoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight,Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			dealLayoutParams.bottomMargin=scaleHeight(20);
			dealButton.setLayoutParams(dealLayoutParams);
			dealButton.setPadding(0, scaleWidth(7), 0, scaleHeight(30));

		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}


	/**
	 * Attaches the same press-scale effect (50 ms down, 125 ms up, cancelled if the finger moves)
	 * to ten controls. The first four send clicks to tickerListener; the deal, side, double, halve
	 * and collect controls send clicks to this activity's onClick.
	 */
	public final void animateButtonsIn() {
		AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

		ScaleButtonEffect bottomEffect = ScaleButtonEffect.attach(bottomButton);
		bottomEffect.enableCancelOnMove();
		bottomEffect.downDuration = 50L;
		bottomEffect.upDuration = 125L;
		bottomEffect.downInterpolator = interpolator;
		bottomEffect.upInterpolator = interpolator;
		bottomEffect.setClickListener(this.tickerListener);

		ScaleButtonEffect doubleFrameEffect = ScaleButtonEffect.attach(doubleFrame);
		doubleFrameEffect.enableCancelOnMove();
		doubleFrameEffect.downDuration = 50L;
		doubleFrameEffect.upDuration = 125L;
		doubleFrameEffect.downInterpolator = interpolator;
		doubleFrameEffect.upInterpolator = interpolator;
		doubleFrameEffect.setClickListener(this.tickerListener);

		ScaleButtonEffect undoEffect = ScaleButtonEffect.attach(undoButtonImage);
		undoEffect.enableCancelOnMove();
		undoEffect.downDuration = 50L;
		undoEffect.upDuration = 125L;
		undoEffect.downInterpolator = interpolator;
		undoEffect.upInterpolator = interpolator;
		undoEffect.setClickListener(this.tickerListener);

		ScaleButtonEffect badgeFrameEffect = ScaleButtonEffect.attach(badgeFrame);
		badgeFrameEffect.enableCancelOnMove();
		badgeFrameEffect.downDuration = 50L;
		badgeFrameEffect.upDuration = 125L;
		badgeFrameEffect.downInterpolator = interpolator;
		badgeFrameEffect.upInterpolator = interpolator;
		badgeFrameEffect.setClickListener(this.tickerListener);

		ScaleButtonEffect dealEffect = ScaleButtonEffect.attach(dealButton);
		dealEffect.enableCancelOnMove();
		dealEffect.downDuration = 50L;
		dealEffect.upDuration = 125L;
		dealEffect.downInterpolator = interpolator;
		dealEffect.upInterpolator = interpolator;
		dealEffect.setClickListener(this);

		ScaleButtonEffect leftSideEffect = ScaleButtonEffect.attach(leftSideButton);
		leftSideEffect.enableCancelOnMove();
		leftSideEffect.downDuration = 50L;
		leftSideEffect.upDuration = 125L;
		leftSideEffect.downInterpolator = interpolator;
		leftSideEffect.upInterpolator = interpolator;
		leftSideEffect.setClickListener(this);

		ScaleButtonEffect rightSideEffect = ScaleButtonEffect.attach(rightSideButton);
		rightSideEffect.enableCancelOnMove();
		rightSideEffect.downDuration = 50L;
		rightSideEffect.upDuration = 125L;
		rightSideEffect.downInterpolator = interpolator;
		rightSideEffect.upInterpolator = interpolator;
		rightSideEffect.setClickListener(this);

		ScaleButtonEffect doublePotEffect = ScaleButtonEffect.attach(doublePotImage);
		doublePotEffect.enableCancelOnMove();
		doublePotEffect.downDuration = 50L;
		doublePotEffect.upDuration = 125L;
		doublePotEffect.downInterpolator = interpolator;
		doublePotEffect.upInterpolator = interpolator;
		doublePotEffect.setClickListener(this);

		ScaleButtonEffect halvePotEffect = ScaleButtonEffect.attach(halvePotImage);
		halvePotEffect.enableCancelOnMove();
		halvePotEffect.downDuration = 50L;
		halvePotEffect.upDuration = 125L;
		halvePotEffect.downInterpolator = interpolator;
		halvePotEffect.upInterpolator = interpolator;
		halvePotEffect.setClickListener(this);

		ScaleButtonEffect collectEffect = ScaleButtonEffect.attach(collectButton);
		collectEffect.enableCancelOnMove();
		collectEffect.downDuration = 50L;
		collectEffect.upDuration = 125L;
		collectEffect.downInterpolator = interpolator;
		collectEffect.upInterpolator = interpolator;
		collectEffect.setClickListener(this);
	}

	/**
	 * Accepts only 0 or SIDE_R and swaps the table background to match; any other value leaves
	 * both the side and the background unchanged.
	 */
	public final void setSelectedSide(int side) {
		if (side == 0) {
			selectedSide = 0;
			bgFrame.setBackgroundResource(2131232195);
		} else if (side == SIDE_R) {
			selectedSide = SIDE_R;
			bgFrame.setBackgroundResource(2131232196);
		}
	}

	/**
	 * Flies flyingCard from the center stack toward the chosen slot (side 0 uses leftCard, any
	 * other side uses rightCard) over 600 ms while it scales up 2.3x and spins once. The
	 * translation is relative to the card's own start, so the target is the slot offset plus a
	 * small scaled nudge minus the center stack offset. For example, with baseValue 1280,
	 * setScaledSize(4,26) gives 4 and 26; with the slot left at 300 and the stack left at 200,
	 * newx is 104. Both flags are set first so onPause and onResume can tell a flight is underway.
	 */
	public final void playCardAnimation( int side)
	{
		int newx;
		int newy;

		cardsAnimating = true;
		pendingCardAnim = true;

		if (side==0)
		{
			newx = getLeftOffset(leftCard);
			newy = getTopOffset(leftCard);
		}
		else
		{
			newx = getLeftOffset(rightCard);
			newy = getTopOffset(rightCard);
		}

		// setScaledSize(4,26) overwrites the shared scaledWidth and scaledHeight, so the values
		// are copied into locals at once.
		setScaledSize(4, 26);
		int left = scaledWidth;
		int top = scaledHeight;
		newx = newx + left - getLeftOffset(centerCard);
		newy = newy + top - getTopOffset(centerCard);

		res=new AnimationSet(true);

		sa = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		long dur = 600;
		sa.setDuration(dur);
		res.addAnimation(sa);

		r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		r.setDuration(dur);
		r.setInterpolator(new LinearInterpolator());
		res.addAnimation(r);

		t = new TranslateAnimation(0, newx, 0, newy);
		t.setDuration(dur);
		res.addAnimation(t);

		// Without fill-after, the card snaps back to its start when the set ends.
		res.setFillAfter(false);
		
		if (res != null) { 
			flyingCard.bringToFront();
			flyingCard.startAnimation(res); 
		}

		// The listener gets the side and mode 1 and handles what follows the flight.
		res.setAnimationListener(new PlayingAnimationListener(PlayingActivity.this, side,1));

	}

	/**
	 * The started ScreenCountdownTimer; onPause cancels it and sets it to null while a bonus
	 * countdown runs.
	 */
	public CountDownTimer bonusTimer;
	/**
	 * Set in onPause and consumed in onResume so the bonus state is rebuilt only after a real
	 * pause.
	 */
	public boolean wasPaused = false;

	/**
	 * Falls back to four default bonus amounts when none are set or the array is empty, so later
	 * reads never meet an empty array. It then rebinds the bonus frame and label, attaches the
	 * press effect with BonusClickListener2, and makes the label bold at a pixel size from
	 * appData.getSize(26).
	 */
	public final void initBonusViews() {
		if (PlayingActivity.this.bonusAmounts == null) {
			PlayingActivity.this.bonusAmounts = new long[]{250, 500, 750, 1000};
		} else if (PlayingActivity.this.bonusAmounts.length == 0) {
			PlayingActivity.this.bonusAmounts = new long[]{250, 500, 750, 1000};
		}


		this.bonusFrame = ((FrameLayout)findViewById(R.id.frm_bonus));
		ScaleButtonEffect bonusEffect = ScaleButtonEffect.attach(this.bonusFrame);
		bonusEffect.enableCancelOnMove();
		bonusEffect.downDuration = 50L;
		bonusEffect.upDuration = 125L;
		bonusEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		bonusEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
		bonusEffect.setClickListener(new BonusClickListener2(this));
		this.bonusLabelText = ((TextView)findViewById(R.id.tv_bonus));
		this.bonusLabelText.setTextSize(0, this.appData.getSize(26.0f));
		this.bonusLabelText.setTypeface(this.appFonts.PSRegular, Typeface.BOLD);
	}

	/**
	 * Rebuilds the bonus dialog, dismissing any earlier one first so two never stack. It fills the
	 * three badge, timer and collect views by looking up ids named from the index with
	 * getIdentifier, so the layout must define each such id for indexes 0 to 2. Each timer starts
	 * with its full duration: formatTime(60000) splits into 1 minute and 0 seconds.
	 */
	public final void setupBonusDialog() {
		if (this.bonusDialog != null) {
			if (this.bonusDialog.isShowing()) {
				this.bonusDialog.dismiss();
			}
			this.bonusDialog = null;
		}
		this.bonusDialog = new Dialog(this, 2132017854);
		this.bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.bonusDialog.setContentView(2131558560);
		this.bonusDialog.setCancelable(true);
		this.bonusDialog.setCanceledOnTouchOutside(true);

		for (int i = 0; i < this.bonusBadgeViews.length; i++) {
			this.bonusBadgeViews[i] = ((ImageView)this.bonusDialog.findViewById(this.getResources().getIdentifier(ResourceNameBuilder.build(i,"frm_time_"), "id",getPackageName())));
			this.bonusTimerTexts[i] = ((TextView)this.bonusDialog.findViewById(this.getResources().getIdentifier(ResourceNameBuilder.build(i,"tv_timer_"), "id",getPackageName())));
			this.bonusCollectTexts[i] = ((TextView)this.bonusDialog.findViewById(this.getResources().getIdentifier(ResourceNameBuilder.build(i,"collect"), "id",getPackageName())));

			bonusTimerTexts[i].setTypeface(this.appFonts.PSRegular);
			bonusCollectTexts[i].setTypeface(this.appFonts.PSRegular);
			this.bonusTimerTexts[i].setText("" + formatTime(bonusDurations[i]));
		}
	}

	/**
	 * Countdown lengths of 1, 2, 3 and 5 minutes, one per bonusCount step.
	 */
	public final long[] bonusDurations = new long[] { 60_000, 120_000, 180_000, 300_000 };
	public long[] bonusAmounts;
	/**
	 * Switches the bonus button to its ready state: it clears the running flag, sets the complete
	 * flag, shows zero time on the current badge, clears the label and changes the background. Any
	 * animator stored in the frame's tag is stopped first, then a new endless pulse (scale 0.8 to
	 * 1.0 and back, 700 ms each way) starts and is stored in the tag so the next state change can
	 * stop it. setupBonusDialog must have run, or the timer text is null.
	 */
	public final void showBonusReady() 
	{
		appData.isBonusTimerStart = false;
		appData.isBonusTimerComplete = true;
		this.bonusTimerTexts[this.appData.bonusCount].setText("" + formatTime(0));

		bonusLabelText.setText("");
		this.bonusFrame.setBackground(this.getResources().getDrawable(2131231762));

		// The tag is the only reference to the pulse; instanceof is false for a null tag, so
		// nothing is stopped on the first call.
		if (this.bonusFrame.getTag() instanceof android.animation.ObjectAnimator) {
			android.animation.ObjectAnimator prev = (android.animation.ObjectAnimator) this.bonusFrame.getTag();
			if (prev != null && prev.isRunning()) {
				prev.end();
				prev.cancel();
			}
			this.bonusFrame.setTag(null);
		}

		android.animation.ObjectAnimator reframeAnim = android.animation.ObjectAnimator.ofPropertyValuesHolder(bonusFrame,
				android.animation.PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f),
				android.animation.PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f));

		reframeAnim.setRepeatCount(android.animation.ObjectAnimator.INFINITE);

		reframeAnim.setRepeatMode(android.animation.ObjectAnimator.REVERSE);

		reframeAnim.setDuration(700);

		reframeAnim.start();

		this.bonusFrame.setTag(reframeAnim);

		this.bonusReady = true;
	}

	/**
	 * Ends the round, plays the win sound when the winner equals selectedSide and the lose sound
	 * otherwise, and then after 1500 ms runs CallbackTask with mode 5. Sound plays only while res
	 * is non-null, and releaseResources sets it to null. new Handler() binds to the calling
	 * thread's Looper, so this must be called from a thread that has one.
	 */
	public final void finishRound(int winner) {
		this.roundActive = false;

		if(winner==this.selectedSide && res!=null){
			this.musicManager.winSound();
		}else if(winner!=this.selectedSide && res!=null){
			this.musicManager.loseSound();
		}
		new Handler().postDelayed(new CallbackTask(winner, 5, this) , 1500);
	}

	/**
	 * Starts the bonus countdown for the current step: it marks the timer as running, marks the
	 * matching badge, swaps the button background, stops the ready pulse, and starts a
	 * ScreenCountdownTimer with the given delay. ms from bonusDurations is only logged; the
	 * countdown length comes from delay.
	 */
	public final void startBonusTimer(long delay) { 
		long ms = bonusDurations[this.appData.bonusCount];

		com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  "), ms);
		this.appData.isBonusTimerStart = true;
		this.bonusReady = false;

		this.bonusFrame.setBackground(this.getResources().getDrawable(2131231761));

		// Only the badge at bonusCount is marked. A count of 3 matches no badge view and marks
		// none.
		for (int i = 0; i<bonusBadgeViews.length; i++) {
			if (i == appData.bonusCount) {
				bonusBadgeViews[i].setBackgroundResource(2131231037);
			}
		}

		// stop the ready pulse while the countdown runs
		if (this.bonusFrame.getTag() instanceof android.animation.ObjectAnimator) {
			android.animation.ObjectAnimator prev =
					(android.animation.ObjectAnimator) this.bonusFrame.getTag();
			if (prev != null && prev.isRunning()) { prev.end(); prev.cancel(); }
			this.bonusFrame.setTag(null);
		}

		// start() returns the timer, so the field can be cancelled later in onPause.
		this.bonusTimer = new ScreenCountdownTimer(this,delay,6).start();


	}

	// cubic Bezier point, evaluated with de Casteljau's algorithm
	public final float cubicBezier(float p0, float p1, float p2, float p3, float t) {
		float u = 1f - t;
		float mid = t * p2 + p1 * u;
		return ((p3 * t + u * p2) * t + mid * u) * t
				+ (t * mid + (t * p1 + p0 * u) * u) * u;
	}


	/**
	 * Launches one 1100 ms animator per chip view, each started 70 ms after the previous one, so
	 * the last of 15 starts at 980 ms and all end by 2080 ms. Every flight shares one four-point
	 * path: the win-frame point, the left screen edge at that height, the right screen edge
	 * halfway down to the chip frame, and the chip-frame point. Each start is posted to its chip
	 * view so it runs on that view's queue, and StartAnimationRunnable also gets the amount.
	 */
	public final void animateWinnings(final long amount) {
		Point endPt = new Point(winX, winY);
		Point pt2   = new Point(0, winY);
		Point pt3   = new Point(AppData.Width, (winY+loseY)/2);
		Point pt4   = new Point(loseX, loseY);
		Point[] path = new Point[]{ endPt, pt2, pt3, pt4 };

		final int flights = cardCount;

		for (int i = 0; i < flights; i++) {
			ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
			va.setDuration(1100);
			va.setStartDelay(i * 70);
			final int index = i;

			cardViews[index].post(new StartAnimationRunnable(this , va ,  index , path , amount ));
		}
	}



	@Override
	public void onClick(View v) {
		if (v == dealButton) {
			this.musicManager.buttonClick();
			// The click sound plays even for taps rejected by the 2000 ms debounce.
			if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
				return;
			}else {
				lastClickTime = SystemClock.elapsedRealtime();
			}
			// Reapplies the current side so the background matches before the overlay plays.
			setSelectedSide(selectedSide);

			overlayFrame.startAnimation(overlayAnimation);

			// TaskRunnable mode 20 is queued at once, and SocketTask 16 follows after 500 ms.
			new Handler().post(new TaskRunnable(this , 20));
			new Handler().postDelayed(new SocketTask( 16 ),500);

		}else if (v == leftSideButton) {

			this.musicManager.buttonClick();
			setSelectedSide(0);
			// Choosing a side also deals: the tap is passed to dealButton's click handling, which
			// is still subject to the deal debounce.
			dealButton.performClick();
		}else if (v == rightSideButton) {
			this.musicManager.buttonClick();
			setSelectedSide(SIDE_R);
			dealButton.performClick();
		}else if (v == doublePotImage) {
			if (roundActive) {
				// Doubling is allowed only if the stored chips cover the doubled pot. For example,
				// with 1500 chips, 500 becomes 1000, but 1000 cannot become 2000.
				if (currentBet*2 <= PreferenceManager.GetChips()) {
					this.musicManager.buttonClick();
					if(halvePotImage.getVisibility() == View.INVISIBLE){
						halvePotImage.setVisibility(View.VISIBLE);
					}
					currentBet*=2;
					potText.setText(PreferenceManager.NumFormat(currentBet));
				}
			}
		}else if (v == halvePotImage) {
			if (roundActive) {

				// Halving is allowed only if the result stays at or above baseBet; integer
				// division drops odd remainders. With baseBet 500, 2000 becomes 1000 and the icon
				// stays; the next tap gives 500, and since 250 is below 500 the icon is hidden.
				if (currentBet/2 >= baseBet) {
					this.musicManager.buttonClick();
					currentBet/=2;
					potText.setText(PreferenceManager.NumFormat(currentBet));
				}
				if (!(currentBet/2 >= baseBet)) {
					halvePotImage.setVisibility(View.INVISIBLE);
				}
			}
		}else if (v == collectButton) {
			// Collect is debounced with the shared stamp. Then the stored chips must cover
			// currentBet, or an out-of-chips alert is shown instead.
			if (roundActive) {
				if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
					return;
				} else {
					this.musicManager.buttonClick();
					lastClickTime = SystemClock.elapsedRealtime();
				}
				if (currentBet <= PreferenceManager.GetChips()) {
					this.musicManager.magicCollect();
					PreferenceManager.SetChips(PreferenceManager.GetChips()-currentBet);

					if(AppData.mLeaderboardsClient != null){
						// A failing leaderboard submit is printed so the chip update still
						// completes.
						try{AppData.mLeaderboardsClient.submitScore(getString(2131952095),
								PreferenceManager.GetChips()); }
						catch(Exception e){e.printStackTrace();}
					}
					if(AppData.isNetworkAvailable(PlayingActivity.this)){
						ApiCall.syncDataToServer();
					}
					if (PreferenceManager.GetChips() < 100000) {
						chipsText.setText(PreferenceManager.GetNumberFormat(""+PreferenceManager.GetChips()));
					} else {
						chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
					}
					// totalBet starts at baseBet after a reset. With baseBet 500 and a pot of
					// 1000, the flights animate 1500.
					totalBet += currentBet;


					// Flight endpoints are the absolute offsets of the win frame and the chip
					// frame plus fixed dimension offsets; they must be set before animateWinnings
					// reads them.
					winX = (int) (getAbsoluteLeft(winFrame) + this.getResources().getDimension(2131166574));
					winY = (int) (getAbsoluteTop(winFrame) + this.getResources().getDimension(2131166574));
					loseX = (int) (getAbsoluteLeft(chipFrame)+ this.getResources().getDimension(2131166819));
					loseY = (int) (getAbsoluteTop(chipFrame)+this.getResources().getDimension(2131166819));
					animateWinnings(totalBet);

					halvePotImage.setVisibility(View.INVISIBLE);

					currentBet = baseBet;
					// A baseBet of 0 shows "0" instead of a formatted amount.
					if(currentBet > 0) potText.setText(PreferenceManager.NumFormat(currentBet));
					else potText.setText("0");

				}else{
					appData.AlertDialog(PlayingActivity.this,true,"You don't have enough chips! Buy Now..!","Out of Chips");

				}
			}
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(2131558711);

			// Keep screen on during gameplay
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			if (this.musicManager == null){
				this.musicManager = MusicManager.getInstance(this);
			}
			if (getIntent() != null && getIntent().getExtras() != null) {
				Bundle extras = getIntent().getExtras();
				Objects.requireNonNull(extras);
				// getLong returns 0 when the key is absent, so an extras bundle without
				// "bootvalue" sets baseBet to 0.
				baseBet = extras.getLong("bootvalue");
			}
			baseValue = appData.getBaseValue();
			appFonts=new AppFonts(getAssets());
			mainHandler=new Handler(new GameMessageHandler( this , 0));
			bindViews();

			// One size is used for both sides, and one params object is shared by all 15 chip
			// views.
			int cardSpr = (int) getResources().getDimension(2131165596);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardSpr, cardSpr);

			for (int i = 0; i < cardViews.length; i++) {

				cardViews[i] = new ImageView(getApplicationContext());
				cardViews[i].setImageResource(2131231352);
				bgFrame.addView(cardViews[i], params);
				cardViews[i].setVisibility(View.INVISIBLE);
			}

			hideBonusViews();


			layoutViews();

			refreshChipsAndAvatar();

			applyTextStyles();

			secondaryHandler=new Handler(new GameMessageHandler(this,1));

			setupBonusDialog();
			initBonusViews();
			appData.firebaseEvents("andar_bahar_start");
			// Resumes a countdown already running in AppData from its remaining time; otherwise
			// shows the bonus as ready.
			if (appData.isBonusTimerStart) {
				startBonusTimer(appData.BonusmilliLeft);
			} else {
					showBonusReady();
			}

			// Sends the "PlayNow" request once the views and bonus state are in place.
			GameUtils.sendMessage(GameUtils.buildRequest("PlayNow"));


			animateButtonsIn();
		}catch(Exception e)
		{
			e.toString();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		releaseResources();
	}

	/**
	 * Drops references and stops shared timers when the screen dies. Setting res to null silences
	 * later finishRound sounds, the static handlers become null for all callers, and
	 * keep-screen-on is cleared. GameUtils.countdownHandler loses every pending callback and is
	 * replaced with a fresh Handler on this thread, and a negative countdownSeconds is clamped to
	 * 0.
	 */
	public final void releaseResources() {
		res = null;

		mainHandler = null;
		secondaryHandler = null;

		handlerA =null;
		handlerB =null;

		try {
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) { e.printStackTrace(); }

		if (GameUtils.countdownHandler != null) {
			GameUtils.countdownHandler.removeCallbacksAndMessages(null);
			GameUtils.countdownHandler = new Handler();
		}
		if (GameUtils.countdownSeconds <= 0) GameUtils.countdownSeconds = 0;
	}

	@Override
	public final void onBackPressed() {
		if(overlayFrame.getVisibility() == View.INVISIBLE){
			undoButtonImage.performClick();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		
	}
	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onPause() {
		super.onPause();

		if (pendingCardAnim) {
			cardsAnimating = false;
		}

		// mark paused so the bonus state is restored on resume
		wasPaused = true;
		if (bonusTimer != null && appData.isBonusTimerStart) {
			bonusTimer.cancel();
			bonusTimer = null;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		// A non-empty store card URL means appData.cardimage holds the card back, which Glide
		// loads with automatic disk caching; otherwise the built-in resource is used.
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
			RequestManager requestManager = Glide.with(PlayingActivity.this);
			Drawable cardimage = appData.cardimage;
			requestManager.as(Drawable.class)
					.load(cardimage)
					.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
					.into(cardBackgroundImage);
		}else{
			cardBackgroundImage.setBackgroundResource(2131230995);
		}
		if (avatarImage != null){
			if (PreferenceManager.getVipStoreAvatar().isEmpty()){
				if (PreferenceManager.GetUserPicture().length() > 0){
					(Glide.with(PlayingActivity.this)
							.load(PreferenceManager.GetUserPicture())
							.placeholder(2131232281))
							.into(avatarImage);
				}else{
					(Glide.with(PlayingActivity.this)
							.load(PreferenceManager.getProfile_pic())
							.placeholder(2131232281))
							.into(avatarImage);
				}
			}else {
				(Glide.with(PlayingActivity.this)
						.load((PreferenceManager.getS3BaseURL()+PreferenceManager.getVipStoreAvatar()))
						.placeholder(2131232281))
						.into(avatarImage);
			}
		}

		if(chipsText != null){
			
			if (PreferenceManager.GetChips() < 100000) {
				chipsText.setText(PreferenceManager.GetNumberFormat(""+PreferenceManager.GetChips()));
			} else {
				chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
			}
		}
		// The flight restarts from the stack with pendingSide, and playCardAnimation sets the
		// pending flags again.
		if (!cardsPaused) {
			if (pendingCardAnim) {
				playCardAnimation(pendingSide);
			}
		} else {
			cardsAnimating = true;
		}

		// Apply immersive sticky mode
		getWindow().getDecorView().setSystemUiVisibility(
                         android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
		);
		View decorView = getWindow().getDecorView();
		decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView,6)
		);
		{
			// restore bonus state after a pause
			if (wasPaused) {
				wasPaused = false;

				if (appData.isBonusTimerStart) {
					// Bonus timer running: restart countdown with remaining time
					com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "), appData.BonusmilliLeft);
					startBonusTimer(appData.BonusmilliLeft);
				} else {
					showBonusReady();
				}
			}
		}
		// An empty badge path hides the container; otherwise Glide loads the badge and
		// ImageLoadListener2 mode 4 gets the result.
		if (PreferenceManager.getVipStoreBadge().isEmpty()){
			badgeContainer.setVisibility(View.GONE);
		}else {
			Glide.with(PlayingActivity.this)
					.load(PreferenceManager.getS3BaseURL()+PreferenceManager.getVipStoreBadge())
					.addListener(new ImageLoadListener2(PlayingActivity.this,4)).into(badgeImage);
		}
		// The banner is placed only when the remove-ads purchase flag is false; otherwise it is
		// hidden.
		if(!PreferenceManager.GetIsPurchaseRemoveADS()){
			AppData.placeThirdPartyAd(PlayingActivity.this,bannerView,appData.getThirdPartyAd("welletia_play_banner"),null,true);
		}else{
			bannerView.setVisibility(View.GONE);
		}
	}


	/**
	 * Must run after setContentView, since every lookup searches the inflated layout. It also sets
	 * up initial state: the bonus frame is made visible, the undo icon is disabled and drawn at
	 * half opacity, and when a store card URL is set, the stack, flying and side card backgrounds
	 * use appData.cardimage.
	 */
	public final void bindViews(){
		bannerView = findViewById(R.id.ad_bbb);
		bonusLabelText = ((TextView)findViewById(R.id.tv_bonus));
		this.bonusFrame = ((FrameLayout)findViewById(R.id.frm_bonus));
		bonusFrame.setVisibility(View.VISIBLE);
		cardBackgroundImage = findViewById(R.id.card_background_imageView);
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
			cardBackgroundImage.setBackground(appData.cardimage);
		}else{
			cardBackgroundImage.setBackgroundResource(2131230995);
		}
		badgeImage=findViewById(R.id.live_badge_imageView);
		badgeContainer=findViewById(R.id.live_badge_container_frame);
		introAnimation=AnimationUtils.loadAnimation(getApplicationContext(),2130772061);
		AnimationUtils.loadAnimation(getApplicationContext(), 2130772012);
		AnimationUtils.loadAnimation(getApplicationContext(), 2130772064);
		AnimationUtils.loadAnimation(getApplicationContext(), 2130772063);

		fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),2130772070);
		overlayAnimation=AnimationUtils.loadAnimation(getApplicationContext(),2130772071);
		bgFrame = findViewById(R.id.frm_game_main);
		topFrame = findViewById(R.id.frm_top);
		titleImage=findViewById(R.id.logo_imageView);
		undoButtonImage=findViewById(R.id.undo_icon_iv);
		undoButtonImage.setEnabled(false);
		undoButtonImage.setAlpha(0.5f);
		doubleFrame=findViewById(R.id.frm_dbox);
		chipsText=findViewById(R.id.txt_cc);
		chipFrame=findViewById(R.id.frm_chips);
		betText=findViewById(R.id.txt_bet);
		centerText=findViewById(R.id.frm_center_text);
		bottomFrame=findViewById(R.id.frm_bottom);
		halvePotImage=findViewById(R.id.half_pot_icon_iv);
		doublePotImage=findViewById(R.id.double_pot_icon_iv);
		winFrame=findViewById(R.id.frm_ww_box);
		potText=findViewById(R.id.ww_text_tv);
		collectButton=findViewById(R.id.btn_collect_win);
		bottomButton=findViewById(R.id.btn_dealor_cancel);
		centerCard=findViewById(R.id.card_stack_imageView);
		flyingCard=findViewById(R.id.flyingCard_imageView1);
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
			flyingCard.setBackground(appData.cardimage);
		}
		leftCard=findViewById(R.id.card1_imageView);


		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
			leftCard.setBackground(appData.cardimage);
		}
		rightCard=findViewById(R.id.card2_imageView);
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()){
			rightCard.setBackground(appData.cardimage);
		}
		badgeFrame=findViewById(R.id.frm_image);
		avatarImage=findViewById(R.id.img_cp);
		infoFrame=findViewById(R.id.frm_ww_box_center);
		overlayFrame=findViewById(R.id.frm_opening_overlay);
		cardRow=findViewById(R.id.container_frm);

		
		captionText1=findViewById(R.id.caption_text1_tv);
		captionText2=findViewById(R.id.caption_text2_tv);
		pairText=findViewById(R.id.pair_text_tv);

		rowIcon1=findViewById(R.id.row_card_01_icon);
		rowIcon2=findViewById(R.id.row_card_02_icon);
		rowIcon3=findViewById(R.id.row_card_03_icon);
		rowIcon4=findViewById(R.id.row_card_04_icon);


		leftSideButton=findViewById(R.id.left_txt_andar);
		rightSideButton=findViewById(R.id.right_txt_bahar);
		dealButton=findViewById(R.id.button_deal);
		resultText=findViewById(R.id.txt_andar_bahar_result);

		centerFrame=findViewById(R.id.center_frm);
		chip1=findViewById(R.id.chip1_imageView);
		chip2=findViewById(R.id.chip2_imageView);
		chip3=findViewById(R.id.chip3_imageView);
		chip4=findViewById(R.id.chip4_imageView);
	}

	/**
	 * Rebuilds the deck from GameUtils.cardNames and shuffles it twice, then draws a rank from 1
	 * to 13 that is not among the last five, independent of the deck order. At most five ranks are
	 * excluded, so at least eight remain and the loop ends. For example, with recent {3,7,9,0,0}
	 * and index 3, drawing 7 retries, while drawing 4 stores it in slot 3 and moves the index to
	 * 4.
	 */
	public final void dealCard() {

		deck = new ArrayList(Arrays.asList(GameUtils.cardNames));
		for (int i = 0; i < 2; i++) {
			Collections.shuffle(deck);
		}

		Random random = new Random();
		int c;
		boolean dup;
		// pick a rank that is not among the recently dealt ones
		do {
			c = random.nextInt(13) + 1;
			dup = false;
			for (int j = 0; j < recentCards.length; j++) {
				if (recentCards[j] == c) {
					dup = true;
					break;
				}
			}
		} while (dup);

		recentCards[recentCardIndex] = c;
		recentCardIndex++;
		// Wraps the index so the array keeps only the five newest ranks.
		if (recentCardIndex >= recentCards.length) {
			recentCardIndex = 0;
		}

		lastCard = c;
	}

	// scales a size given for a 1280 base and keeps its aspect ratio
	public final void setScaledSize(int width, int height) {
		// Integer math truncates. With baseValue 1080 and (300,110), width is 324000/1280 = 253
		// and height is 253*110/300 = 92. Height is taken from the truncated width, and width must
		// not be 0.
		this.scaledWidth = baseValue * width / 1280;
		this.scaledHeight = scaledWidth*height/width;
	}


	/**
	 * Sums getLeft up the parent chain until the parent is the root view, giving the x offset
	 * within the root. Views report 0 before layout, so call this only after layout has run.
	 */
	public static int getLeftOffset(View v){
        if (v.getParent() == v.getRootView())
            return v.getLeft();
        else
        return v.getLeft() + getLeftOffset((View) v.getParent());
	}

	/**
	 * Same walk as getLeftOffset using getTop; playCardAnimation uses both to measure the card
	 * flight relative to the center stack.
	 */
	public static int getTopOffset(View v){
        if (v.getParent() == v.getRootView())
            return v.getTop();
        else
        return v.getTop() + getTopOffset((View) v.getParent());
	}

	/**
	 * Same parent-chain sum as getLeftOffset; the collect branch uses it for the chip-flight
	 * endpoints.
	 */
	public static int getAbsoluteLeft(View v) {
		if (v.getParent() == v.getRootView()) {
			return v.getLeft();
		}
		return v.getLeft() + getAbsoluteLeft((View) v.getParent());
	}

	/**
	 * Same parent-chain sum as getTopOffset; it gives winY and loseY for the chip flight.
	 */
	public static int getAbsoluteTop(View v) {
        if (v.getParent() == v.getRootView()) {
			return v.getTop();
		}
		return v.getTop() + getAbsoluteTop((View) v.getParent());
	}
}
