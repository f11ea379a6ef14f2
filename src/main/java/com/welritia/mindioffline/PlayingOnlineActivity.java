package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import binding.TurnDialogBinding;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.CommonDialog;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.MusicManager;
import com.utils.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Game table screen. Seats are numbered 1 to 4, and most per-seat arrays have four entries. Hand
 * arrays have 13 entries.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

	// ========== Fields ==========
	public static Handler gameHandler;
	public static boolean isStart;
	public int layoutPos15;
	public ImageView seatIcon2;
	public TextView tableText7;
	public TextView tableText32;
	public int layoutPos16;
	public ImageView seatIcon3;
	public FrameLayout tableFrame5;
	public Animation tableAnimation1;
	public FrameLayout.LayoutParams layoutParams1;
	public ImageView tableImage59;
	public TextView tableText35;
	public int layoutPos17;
	public ImageView seatIcon4;
	public LinearLayout tableLayout3;
	public Animation tableAnimation2;
	public FrameLayout.LayoutParams layoutParams2;
	public TextView tableText33;
	public int layoutPos18;
	public TextView seatText1;
	public Animation tableAnimation3;
	public FrameLayout.LayoutParams layoutParams3;
	public FrameLayout tableFrame13;
	public Handler flipHandler;
	public int topRevealTargetY;
	public TextView seatText2;
	public ImageView tableImage53;
	public FrameLayout tableFrame14;
	public int leftRevealTargetX;
	public TextView seatText3;
	public ImageView tableImage54;
	public ImageView tableImage60;
	public int leftRevealTargetY;
	public TextView seatText4;
	public FrameLayout tableFrame6;
	public FrameLayout tableFrame11;
	public TextView tableText34;
	public int rightRevealTargetX;
	public CircularProgress seatProgress1;
	public TextView tableText8;
	public TextView tableText24;
	public int rightRevealTargetY;
	public CircularProgress seatProgress2;
	public FrameLayout tableFrame7;
	public float animOffset1;
	public TextView tableText25;
	public AnimationSet animationSet1;
	public int selfRevealTargetX;
	public CircularProgress seatProgress3;
	public LinearLayout tableLayout4;
	public float animOffset2;
	public TranslateAnimation slideAnimation1;
	public AnimationSet animationSet2;
	public int selfRevealTargetY;
	public CircularProgress seatProgress4;
	public float animOffset3;
	public TranslateAnimation slideAnimation2;
	public AnimationSet animationSet3;
	public int layoutPos19;
	public ImageView tableImage17;
	public float animOffset4;
	public TranslateAnimation slideAnimation3;
	public Animation tableAnimation7;
	public int layoutPos20;
	public ImageView tableImage18;
	public Timer tableTimer1;
	public TranslateAnimation slideAnimation4;
	public int layoutPos21;
	public ImageView tableImage19;
	public FrameLayout tableFrame8;
	public TranslateAnimation slideAnimation5;
	public int layoutPos22;
	public ImageView tableImage20;
	public TextView tableText9;
	public Timer tableTimer2;
	public TranslateAnimation slideAnimation6;
	public int layoutPos23;
	public ImageView tableImage21;
	public ImageView tableImage37;
	public TranslateAnimation slideAnimation7;
	public int layoutPos24;
	public ImageView tableImage22;
	public ImageView tableImage38;
	public TranslateAnimation slideAnimation8;
	public int layoutPos25;
	public ImageView tableImage23;
	public ImageView tableImage39;
	public TranslateAnimation slideAnimation9;
	public int layoutPos26;
	public ImageView tableImage24;
	public ImageView tableImage40;
	public ImageView tableImage55;
	public Bundle savedState;
	public ImageView tableImage1;
	public ImageView tableImage25;
	public ImageView tableImage41;
	public ImageView tableImage56;
	public Tutorial tutorial;
	public boolean stateFlag10;
	public ImageView tableImage2;
	public ImageView tableImage26;
	public ImageView tableImage42;
	public Animation tableAnimation4;
	public Button tableButton3;
	public ImageView tableImage3;
	public ImageView tableImage27;
	public ImageView tableImage43;
	public ObjectAnimator animator2;
	public LinearLayout tableLayout7;
	public ImageView tableImage62;
	public ImageView tableImage4;
	public ImageView tableImage28;
	public FrameLayout tableFrame9;
	public CommonDialog commonDialog1;
	public ImageView tableImage5;
	public ImageView tableImage29;
	public Button tableButton1;
	public CommonDialog commonDialog2;
	public ImageView tableImage6;
	public ImageView tableImage30;
	public TextView tableText10;
	public TurnDialogBinding dialogBinding;
	public ImageView tableImage7;
	public ImageView tableImage31;
	public TextView tableText11;
	public Animation tableAnimation8;
	public Dialog dialog3;
	public ImageView tableImage8;
	public ImageView tableImage32;
	public TextView tableText12;
	public TextView tableText26;
	public AppFonts fonts;
	public ImageView tableImage9;
	public ImageView tableImage33;
	public TextView tableText13;
	public TextView tableText27;
	public ImageView tableImage10;
	public ImageView tableImage34;
	public TextView tableText14;
	public TextView tableText28;
	public MusicManager musicManager;
	public ImageView topRevealCard;
	public ImageView tableImage35;
	public TextView tableText15;
	public TextView tableText29;
	public ImageView leftRevealCard;
	public ImageView tableImage36;
	public LinearLayout tableLayout5;
	public FrameLayout.LayoutParams layoutParams4;
	public LinearLayout tableLayout8;
	public TranslateAnimation slideAnimation;
	public ImageView rightRevealCard;
	public TextView tableText1;
	public TextView tableText16;
	public FrameLayout.LayoutParams layoutParams5;
	public LinearLayout tableLayout9;
	public FrameLayout rootFrame;
	public ImageView selfRevealCard;
	public TextView tableText2;
	public ImageView tableImage44;
	public FrameLayout.LayoutParams layoutParams6;
	public LinearLayout tableLayout10;
	public FrameLayout cardOverlayFrame;
	public ImageView tableImage11;
	public TextView tableText3;
	public ObjectAnimator animator1;
	public FrameLayout.LayoutParams layoutParams7;
	public ImageView tableImage12;
	public TextView tableText4;
	public TextView newGameCountdownText;
	public Timer tableTimer3;
	public ImageView tableImage13;
	public FlipImageView flipImageView;
	public FrameLayout tableFrame10;
	public int layoutPos1;
	public ImageView tableImage14;
	public RelativeLayout contentFrame;
	public Timer newGameTimer;
	public Timer tableTimer4;
	public int layoutPos2;
	public ImageView tableImage15;
	public ImageView tableImage45;
	public LinearLayout tableLayout6;
	public ProgressBar progressBar;
	public int layoutPos3;
	public ImageView tableImage16;
	public TextView tableText5;
	public ImageView tableImage46;
	public TextView tableText30;
	public FrameLayout tableFrame15;
	public int layoutPos4;
	public FrameLayout seatFrame1;
	public FrameLayout tableFrame1;
	public ImageView tableImage47;
	public ImageView tableImage57;
	public ImageView tableImage61;
	public int layoutPos5;
	public FrameLayout seatFrame2;
	public LinearLayout tableLayout1;
	public ImageView tableImage48;
	public ImageView tableImage58;
	public int counter9;
	public int layoutPos6;
	public FrameLayout seatFrame3;
	public ImageView tableImage49;
	public Animation tableAnimation5;
	public int counter10;
	public int layoutPos7;
	public FrameLayout seatFrame4;
	public ImageView tableImage50;
	public Animation tableAnimation6;
	public Dialog dialog1;
	public int layoutPos8;
	public CircularImageView seatAvatar1;
	public ImageView tableImage51;
	public Dialog dialog2;
	public int layoutPos9;
	public CircularImageView seatAvatar2;
	public FrameLayout tableFrame2;
	public ImageView tableImage52;
	public String storedText1;
	public TextView[] textViewGroup1;
	public int layoutPos10;
	public CircularImageView seatAvatar3;
	public TextView tableText6;
	public TextView tableText17;
	public String storedText2;
	public ImageView[] imageViewGroup;
	public int revealStartX;
	public CircularImageView seatAvatar4;
	public FrameLayout tableFrame3;
	public TextView tableText18;
	public FrameLayout tableFrame12;
	public TextView[] textViewGroup2;
	public int revealStartY;
	public ImageView seatAvatarFrame1;
	public LinearLayout tableLayout2;
	public TextView tableText19;
	public Button tableButton2;
	public int layoutPos11;
	public ImageView seatAvatarFrame2;
	public TextView tableText20;
	public TextView tableText31;
	public int layoutPos12;
	public ImageView seatAvatarFrame3;
	public TextView tableText21;
	public int layoutPos13;
	public ImageView seatAvatarFrame4;
	public TextView tableText22;
	public int layoutPos14;
	public ImageView seatIcon1;
	public FrameLayout tableFrame4;
	public TextView tableText23;
	public final LoadImage imageLoader = LoadImage.init();
	/**
	 * Both hand arrays hold 13 entries, and selectedCardIndex indexes handCardViews, so it must
	 * stay within 0..12.
	 */
	public final ImageView[] handCardViews = new ImageView[13];
	public final int[] handCardIds = new int[13];
	public boolean isCardPanelMaximized = false;
	public int cardPanelBottomAnimTarget = 0;
	public final FrameLayout[] dealingCardFrames = new FrameLayout[4];
	public final ImageView[] dealingCardBacks = new ImageView[4];
	public final TextView[] dealingCardAmounts = new TextView[4];
	public final FrameLayout[] winningCardFrames = new FrameLayout[4];
	public final ImageView[] winningCardBacks = new ImageView[4];
	public final TextView[] winningCardAmounts = new TextView[4];
	public final FrameLayout[] extraCardFrames = new FrameLayout[4];
	public final ImageView[] extraCardBacks = new ImageView[4];
	public final TextView[] extraCardAmounts = new TextView[4];
	public final FrameLayout[] lastCardFrames = new FrameLayout[4];
	public final ImageView[] lastCardBacks = new ImageView[4];
	public final TextView[] lastCardAmounts = new TextView[4];
	public final ImageView[] slotImages = new ImageView[8];
	/**
	 * Paired by index with dealingCardBgDrawables, so both arrays must keep the same length and
	 * order. The suit order here (S, F, L, K) differs from the block order in cardCodes (S, F, K,
	 * L).
	 */
	public final String[] dealingCardSuits = {"S", "F", "L", "K"};
	public final int[] dealingCardBgDrawables = {2131231568, 2131231569, 2131231570, 2131231571};
	public float animOffset5 = 0.0F;
	public int counter1 = 0;
	public int counter2 = 0;
	public float animOffset6 = 0.0F;
	public float animOffset7 = 0.0F;
	public boolean callPassVisible = true;
	public int lastProcessedSpIts = -1;
	public ArrayList cardView = new ArrayList<>();
	public boolean newGame = true;
	public boolean gameStarted = false;
	public boolean gameInProgress = false;
	public boolean showCardBack = true;
	public boolean isProcessingTurnOption = false;
	/**
	 * Seat numbers are 1-based. showRevealedCards reads the card array at seat index minus one, so
	 * each of these four must stay within 1..4.
	 */
	public int mySeatIndex = 1;
	public int leftSeatIndex = 2;
	public int topSeatIndex = 3;
	public int rightSeatIndex = 4;
	public String lastCardCode = "";
	public String lastCardPlayedCode = "";
	public String lastThrownCardCode = "";
	public String pendingCardParsed = "";
	public final ArrayList chatMessages = new ArrayList<>();
	public int turnTimerStart = 0;
	public String turnId = "";
	public String botFinalData = "";
	public String mobFinalRes = "";
	public String lastTurnId = "";
	public final long animationDuration;
	public String pendingMessage;
	public int counter3;
	public String modeFlag1;
	public String modeFlag2;
	public boolean stateFlag1;
	public boolean stateFlag2;
	public boolean stateFlag3;
	public int counter4;
	public int counter5;
	public HashMap valueMap;
	public final int dimColor;
	public final int normalColor;
	public final ImageView[] bottomCardViews;
	public final ImageView[] leftCardViews;
	public final ImageView[] topCardViews;
	public final ImageView[] rightCardViews;
	public final ArrayList chatMessagesList;
	public final String defaultText;
	public String message;
	public boolean enableChatCommit;
	public int currentSuit;
	public int currentProgress;
	public final ImageView[] dropCardNewImgs;
	public boolean stateFlag4;
	public int counter6;
	public int counter7;
	public long stepDelay;
	public String modeFlag3;
	public String modeFlag4;
	public boolean stateFlag5;
	public boolean stateFlag6;
	public final int[] cardIndexes1;
	public final int[] cardIndexes2;
	public final AppData sharedData;
	public int counter8;
	public final ImageView[] extraHandViews1;
	public final ImageView[] extraHandViews2;
	public final ImageView[] extraHandViews3;
	public final long shortAnimationDuration;
	public final String[] cardCodes;
	public final int[] revealCardDrawables;
	public final int[] cardDrawablesSecondary;
	public final int[] cardDrawablesTertiary;
	public boolean stateFlag7;
	public int flipDuration;
	public int selectedCardIndex;
	public long storedTime;
	public int counter11;
	public int counter12;
	public int counter13;
	public int counter14;
	public final String[] presetHandCodes;
	public boolean stateFlag8;
	public int counter15;
	public final PlayingListener playingListener;
	public boolean stateFlag9;
	public int counter16;
	public final PlayingTask playingTask;
	public final Handler taskHandler;
	public boolean stateFlag11;

	public PlayingOnlineActivity() {
		// Same 250 ms that the reveal slide animations in showRevealedCards use as a literal.
		animationDuration = 250L;
		pendingMessage = "";
		counter3 = 0;
		modeFlag1 = "N";
		modeFlag2 = "N";
		stateFlag1 = false;
		stateFlag2 = false;
		stateFlag3 = false;
		counter4 = 0;
		counter5 = 0;
		valueMap = new HashMap<>();
		// Alpha 150 of 255 gives a semi-transparent grey. normalColor has alpha 0, so it draws
		// nothing.
		dimColor = Color.argb(150, 77, 77, 77);
		normalColor = Color.argb(0, 0, 0, 0);
		bottomCardViews = new ImageView[3];
		leftCardViews = new ImageView[3];
		topCardViews = new ImageView[3];
		rightCardViews = new ImageView[3];
		chatMessagesList = new ArrayList<>();
		defaultText = "";
		message = "";
		enableChatCommit = false;
		currentSuit = 0;
		currentProgress = 0;
		dropCardNewImgs = new ImageView[10];
		stateFlag4 = true;
		counter6 = 1;
		counter7 = 1;
		stepDelay = 100L;
		modeFlag3 = "N";
		modeFlag4 = "N";
		stateFlag5 = false;
		stateFlag6 = false;
		// Each table holds 13 consecutive values, the same length as handCardViews.
		cardIndexes1 = new int[]{27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39};
		cardIndexes2 = new int[]{45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57};
		sharedData = AppData.getInstance();
		counter8 = 0;
		extraHandViews1 = new ImageView[13];
		extraHandViews2 = new ImageView[13];
		extraHandViews3 = new ImageView[13];
		shortAnimationDuration = 100L;
		// 52 codes written as suit letter, dash, rank. Rank 14 comes first in each suit block,
		// followed by 2 to 13, and the blocks run S, F, K, L. The three drawable tables below are
		// parallel to this array, so moving an entry here means moving it in all four.
		cardCodes = new String[]{"S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12",
				"S-13", "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
				"K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14",
				"L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
		// Read at the index where a code matches cardCodes. A table shorter than 52 entries would
		// throw inside the reveal loop.
		revealCardDrawables = new int[]{2131231176, 2131231181, 2131231182, 2131231183, 2131231184, 2131231185, 2131231186, 2131231187,
				2131231188, 2131231177, 2131231178, 2131231179, 2131231180, 2131231190, 2131231195, 2131231196,
				2131231197, 2131231198, 2131231199, 2131231200, 2131231201, 2131231202, 2131231191, 2131231192,
				2131231193, 2131231194, 2131231255, 2131231260, 2131231261, 2131231262, 2131231263, 2131231264,
				2131231265, 2131231266, 2131231267, 2131231256, 2131231257, 2131231258, 2131231259, 2131231268,
				2131231273, 2131231274, 2131231275, 2131231276, 2131231277, 2131231278, 2131231279, 2131231280,
				2131231269, 2131231270, 2131231271, 2131231272};
		cardDrawablesSecondary = new int[]{2131231283, 2131231288, 2131231289, 2131231290, 2131231291, 2131231292, 2131231293, 2131231294,
				2131231295, 2131231284, 2131231285, 2131231286, 2131231287, 2131231296, 2131231301, 2131231302,
				2131231303, 2131231304, 2131231305, 2131231306, 2131231307, 2131231308, 2131231297, 2131231298,
				2131231299, 2131231300, 2131231309, 2131231314, 2131231315, 2131231316, 2131231317, 2131231318,
				2131231319, 2131231320, 2131231321, 2131231310, 2131231311, 2131231312, 2131231313, 2131231322,
				2131231327, 2131231328, 2131231329, 2131231330, 2131231331, 2131231332, 2131231333, 2131231334,
				2131231323, 2131231324, 2131231325, 2131231326};
		cardDrawablesTertiary = new int[]{2131231203, 2131231208, 2131231209, 2131231210, 2131231211, 2131231212, 2131231213, 2131231214,
				2131231215, 2131231204, 2131231205, 2131231206, 2131231207, 2131231216, 2131231221, 2131231222,
				2131231223, 2131231224, 2131231225, 2131231226, 2131231227, 2131231228, 2131231217, 2131231218,
				2131231219, 2131231220, 2131231229, 2131231234, 2131231235, 2131231236, 2131231237, 2131231238,
				2131231239, 2131231240, 2131231241, 2131231230, 2131231231, 2131231232, 2131231233, 2131231242,
				2131231247, 2131231248, 2131231249, 2131231250, 2131231251, 2131231252, 2131231253, 2131231254,
				2131231243, 2131231244, 2131231245, 2131231246};
		stateFlag7 = false;
		flipDuration = 0;
		selectedCardIndex = 0;
		storedTime = 0L;
		counter11 = 0;
		counter12 = 0;
		counter13 = 0;
		counter14 = 0;
		// These 13 codes carry an extra trailing -0 or -1 field, so equals() never matches them
		// against entries of cardCodes.
		presetHandCodes = new String[]{"F-12-1", "S-14-0", "L-11-0", "K-10-0", "S-8-0", "L-13-0", "S-13-1", "S-11-0", "K-10-1",
				"K-9-0", "K-13-1", "S-11-1", "K-14-0"};
		stateFlag8 = false;
		counter15 = 0;
		playingListener = new PlayingListener(this);
		stateFlag9 = false;
		counter16 = 0;
		playingTask = new PlayingTask(this, 0);
		// The no-argument Handler binds to the looper of the constructing thread. For an activity
		// that is the main thread, so tasks posted here run on the UI thread.
		taskHandler = new Handler();
		stateFlag11 = true;
	}

	public static CircularImageView getSeat2Avatar(PlayingOnlineActivity activity) {
		return activity.seatAvatar2;
	}

	public static ImageView getSeat2AvatarFrame(PlayingOnlineActivity activity) {
		return activity.seatAvatarFrame2;
	}

	public static CircularImageView getSeat3Avatar(PlayingOnlineActivity activity) {
		return activity.seatAvatar3;
	}

	public static ImageView getSeat3AvatarFrame(PlayingOnlineActivity activity) {
		return activity.seatAvatarFrame3;
	}

	public static CircularImageView getSeat4Avatar(PlayingOnlineActivity activity) {
		return activity.seatAvatar4;
	}

	public static ImageView getSeat4AvatarFrame(PlayingOnlineActivity activity) {
		return activity.seatAvatarFrame4;
	}

	// Shows the countdown text and restarts the once-a-second countdown timer.
	public static void startNewGameCountdown(PlayingOnlineActivity activity) {
		// A java.util.Timer cannot be scheduled again after cancel(), so the old one is dropped
		// and a new one is built. Cancelling first also keeps two countdowns from ticking at once.
		Timer newGameTimer = activity.newGameTimer;
		if (newGameTimer != null) {
			newGameTimer.cancel();
			activity.newGameTimer = null;
		}
		// The text is raised above its siblings and the root is redrawn so the message is not
		// drawn under the table views.
		activity.newGameCountdownText.bringToFront();
		activity.rootFrame.invalidate();
		activity.newGameCountdownText.setVisibility(View.VISIBLE);
		// Uses the current turnTimerStart; for example, 5 gives "New game will start in 5
		// seconds".
		activity.newGameCountdownText.setText(String.format("New game will start in %d seconds", Integer.valueOf(activity.turnTimerStart)));
		// The first tick fires at once (delay 0), then every 1000 ms on the Timer's own background
		// thread, not the UI thread.
		try {
			(activity.newGameTimer = new Timer()).schedule(new PlayingTimerTask(activity, 2), 0L, 1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static TextView getNewGameCountdownText(PlayingOnlineActivity activity) {
		return activity.newGameCountdownText;
	}

	// Parses the revealed cards of all seats, shows them and slides each one to its seat.
	public static void showRevealedCards(PlayingOnlineActivity activity, String response) {
		String[] cardCodes = activity.cardCodes;
		try {
			// Expects {"data":{"W":...,"card":[...]}}. A missing key, a card value that is not an
			// array, or fewer entries than the highest seat index throws here, before any view is
			// touched, and the error is only logged.
			JSONObject data = new JSONObject(response).getJSONObject("data");
			int winner = data.getInt("W");
			JSONArray cards = data.getJSONArray("card");
			// Seat indices are 1-based and the JSON array is 0-based, so seat 3 reads card[2].
			String selfCard = cards.getString(activity.mySeatIndex - 1);
			String leftCard = cards.getString(activity.leftSeatIndex - 1);
			String topCard = cards.getString(activity.topSeatIndex - 1);
			String rightCard = cards.getString(activity.rightSeatIndex - 1);
			activity.selfRevealCard.setVisibility(View.VISIBLE);
			activity.leftRevealCard.setVisibility(View.VISIBLE);
			activity.topRevealCard.setVisibility(View.VISIBLE);
			activity.rightRevealCard.setVisibility(View.VISIBLE);
			int[] revealCardDrawables = activity.revealCardDrawables;
			// Scans all 52 codes and does not stop at a match. A card string that matches no code
			// leaves that view with the background it already had.
			for (int index = 0; index < cardCodes.length; index++) {
				if (selfCard.equals(cardCodes[index])) {
					activity.selfRevealCard.setBackgroundResource(revealCardDrawables[index]);
				}
				if (leftCard.equals(cardCodes[index])) {
					activity.leftRevealCard.setBackgroundResource(revealCardDrawables[index]);
				}
				if (topCard.equals(cardCodes[index])) {
					activity.topRevealCard.setBackgroundResource(revealCardDrawables[index]);
				}
				if (rightCard.equals(cardCodes[index])) {
					activity.rightRevealCard.setBackgroundResource(revealCardDrawables[index]);
				}
			}
			// The top card moves only vertically, and sharedData.getHeight(30) is added past the
			// target row. For example, targetY 120, startY 400 and an extra of 45 give an offset
			// of -235 px.
			float topOffsetY = activity.topRevealTargetY - activity.revealStartY + activity.sharedData.getHeight(30);
			Animation topAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, topOffsetY);
			// fillAfter keeps each card drawn at its end point. A view animation moves only the
			// drawing, so the layout position and touch area stay at the start point.
			topAnimation.setFillAfter(true);
			topAnimation.setDuration(250L);
			// All offsets are measured from the shared point revealStartX/revealStartY, so all
			// four cards must start stacked there.
			float leftOffsetX = activity.leftRevealTargetX - activity.revealStartX;
			float leftOffsetY = activity.leftRevealTargetY - activity.revealStartY;
			Animation leftAnimation = new TranslateAnimation(0.0F, leftOffsetX, 0.0F, leftOffsetY);
			leftAnimation.setFillAfter(true);
			leftAnimation.setDuration(250L);
			float rightOffsetX = activity.rightRevealTargetX - activity.revealStartX;
			float rightOffsetY = activity.rightRevealTargetY - activity.revealStartY;
			Animation rightAnimation = new TranslateAnimation(0.0F, rightOffsetX, 0.0F, rightOffsetY);
			rightAnimation.setFillAfter(true);
			rightAnimation.setDuration(250L);
			float selfOffsetX = activity.selfRevealTargetX - activity.revealStartX;
			float selfOffsetY = activity.selfRevealTargetY - activity.revealStartY;
			Animation selfAnimation = new TranslateAnimation(0.0F, selfOffsetX, 0.0F, selfOffsetY);
			selfAnimation.setFillAfter(true);
			selfAnimation.setDuration(250L);
			activity.topRevealCard.startAnimation(topAnimation);
			activity.leftRevealCard.startAnimation(leftAnimation);
			activity.rightRevealCard.startAnimation(rightAnimation);
			activity.selfRevealCard.startAnimation(selfAnimation);
			// In this mode only runnable 15 runs, after 2 s, and the winner steps below are
			// skipped. If gameHandler is null, control falls through to the second check, which is
			// also null, so nothing is posted.
			if (activity.enableChatCommit) {
				Handler handler = PlayingOnlineActivity.gameHandler;
				if (handler != null) {
					handler.postDelayed(new PlayingRunnable(activity, 15), 2000L);
					return;
				}
			}
			Handler handler = PlayingOnlineActivity.gameHandler;
			if (handler != null) {
				// Both steps run after the 250 ms slide has finished, at 750 ms and 1750 ms, one
				// second apart. Each is given the winner value from "W".
				handler.postDelayed(new PlayingValueRunnable(activity, winner, 2), 750L);
				PlayingOnlineActivity.gameHandler.postDelayed(new PlayingValueRunnable(activity, winner, 3), 1750L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int[] getDealingCardBgDrawables(PlayingOnlineActivity activity) {
		return activity.dealingCardBgDrawables;
	}

	public static ImageView getTableImage8(PlayingOnlineActivity activity) {
		return activity.tableImage8;
	}

	public static ImageView getTableImage10(PlayingOnlineActivity activity) {
		return activity.tableImage10;
	}

	public static void resetFlipDuration(PlayingOnlineActivity activity) {
		activity.flipDuration = 0;
	}

	public static void resetSelectedCardIndex(PlayingOnlineActivity activity) {
		activity.selectedCardIndex = 0;
	}

	// With animate set, the selected hand card is flipped horizontally before the card is handled.
	public static void flipSelectedCard(PlayingOnlineActivity activity, boolean animate, int value) {
		// The overlay is shown on both paths, before the card is handled.
		activity.cardOverlayFrame.setVisibility(View.VISIBLE);
		if (animate) {
			activity.flipDuration = 100;
			// Shrinks the width to zero around the centre. With one repeat in REVERSE mode it then
			// widens back, giving two 100 ms legs and 200 ms in all.
			Animation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(activity.flipDuration);
			animation.setRepeatCount(1);
			animation.setRepeatMode(Animation.REVERSE);
			// fillAfter is false so the view returns to full width once the animation ends.
			animation.setFillAfter(false);
			// Throws if selectedCardIndex is outside 0..12.
			activity.handCardViews[activity.selectedCardIndex].startAnimation(animation);
			// Created lazily on the calling thread's looper, so the first animated call must come
			// from a thread that has a looper.
			if (activity.flipHandler == null) {
				activity.flipHandler = new Handler();
			}
			// Fires at 100 ms, the midpoint where the card is edge-on, not after the full 200 ms
			// flip.
			activity.flipHandler.postDelayed(new PlayingValueRunnable(activity, value, 0), activity.flipDuration);
		} else {
			// Without animation the same value is handled immediately, with no delay.
			activity.completeCardFlip(value);
		}
	}
}
