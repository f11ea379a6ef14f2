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
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.CommonDialog;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.MusicManager;
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.Collections;
import mindi.CardCompareHolder;
import score.CardUpdateHolder;
import app.network.events.ConnectionController;
import app.quest.TaggedWrapper;
import tasks.DelayedLostTask;
import app.game.ui.ActivityUtils;
import android.os.Message;
import android.util.TypedValue;
import app.tasks.CallbackTask;
import java.io.IOException;
import java.io.InputStream;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import com.google.android.gms.internal.drive.a_2;
import app.badge.DeferredTask;
import android.app.KeyguardManager;
import com.utils.ApiCall;
import com.utils.Rotate3dAnimationX;
import org.json.JSONException;
import util.ViewHelper;
import android.view.LayoutInflater;
import android.view.Window;
import anim.ScaleButtonEffect;
import ui.databinding.DataBinderUtil;
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;
import com.utils.GoogleAdsManager;
import com.utils.NotificationUtils;
import app.network.events.SocketEmitter;
import android.content.Intent;
import android.view.WindowManager;
import format.TextFormatter;
import app.quest2.QuestHelper;
import android.app.NotificationManager;
import helpers.LogHelper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import com.applovin.impl.E1_2;
import com.bumptech.glide.Glide;
import format.TextFormatter;
import android.app.ActivityManager;
import java.util.List;
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONObject;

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
import app.network.events.ConnectionController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;
import app.game.ui.ActivityUtils;

import android.os.Handler;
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
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Timer;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import anim.ScaleButtonEffect;
import com.welritia.mindioffline.databinding.ShareInvitePopupBinding;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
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
import com.welritia.kalinitidi.Tutorial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.kalinitidi.Tutorial;
import helpers.LogHelper;
import java.util.ArrayList;
import java.util.Timer;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.Timer;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.PreferenceManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.HashMap;
import org.json.JSONObject;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONArray;
import org.json.JSONObject;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.FlipImageView;
import com.utils.LoadImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import org.json.JSONObject;

/**
 * Game table screen. Seats are numbered 1 to 4, and most per-seat arrays have four entries. Hand
 * arrays have 13 entries.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

	// ========== Fields ==========
	public static Handler mainHandler2;
	public static boolean exitPending;
	public int leftCardY;
	public ImageView avatarViewB;
	public TextView roundLabel;
	public TextView messageText;
	public int cardPosB;
	public ImageView avatarViewA;
	public FrameLayout trickPanel3;
	public Animation baseAnimation;
	public FrameLayout.LayoutParams hiddenLayoutParams;
	public ImageView leftGiftImage;
	public TextView helpText;
	public int rightCardY;
	public ImageView seat4Card;
	public LinearLayout trickPanelList3;
	public Animation rotateAnimation;
	public FrameLayout.LayoutParams selectedLayoutParams;
	public TextView adTagText;
	public int cardIndexS;
	public TextView seat4HiddenLabel;
	public Animation fadeAnimation;
	public FrameLayout.LayoutParams progressLayoutParams;
	public FrameLayout emojiPlaceholder;
	public Handler delayHandler;
	public int cardIndexJ;
	public TextView seat2NameText;
	public ImageView soundButton;
	public FrameLayout myEmojiFrame;
	public int bonusCount;
	public TextView bottomNameText;
	public TextView leftNameView;
	public ImageView vibrateButton;
	public ImageView myEmojiImage;
	public int cardWidth;
	public TextView seat4NameText;
	public FrameLayout cardBackFrame3;
	public FrameLayout otpPanel;
	public TextView myEmojiText;
	public int cardHeight;
	public CircularProgress myProgress;
	public TextView seat2WinLabel;
	public TextView otpText;
	public int leftSeatY;
	public CircularProgress oppositeSeatProgress;
	public FrameLayout trickPanel4;
	public float bottomOffset;
	public TextView resultText;
	public AnimationSet animationSet1;
	public int topSeatX;
	public CircularProgress nextSeatProgress;
	public LinearLayout trickPanelList4;
	public float cardSpacingX;
	public TranslateAnimation bottomSlideAnim;
	public AnimationSet bottomSeatAnimSet;
	public int topSeatY;
	public CircularProgress leftProgress;
	public float animOffset3;
	public TranslateAnimation leftToCenterAnim;
	public AnimationSet rightSeatAnimSet;
	public int rightSeatX;
	public ImageView avatarViewC;
	public float animOffset4;
	public TranslateAnimation topToCenterAnim;
	public Animation slideOutAnimation;
	public ImageView seat4TurnIndicator;
	public Timer countdownTimer;
	public TranslateAnimation bottomToCenterAnim;
	public ImageView seat1TurnIndicator;
	public FrameLayout cardBackFrame4;
	public TranslateAnimation rightToCenterAnim;
	public ImageView seat2TurnIndicator;
	public TextView seat1WinLabel;
	public Timer poolTimer;
	public TranslateAnimation bottomToCenterFillAnim;
	public ImageView seat1ActionIcon;
	public ImageView goToTableButton;
	public TranslateAnimation rightToCenterFillAnim;
	public int cardIndexAF;
	public ImageView dealerBadge;
	public ImageView backButton;
	public TranslateAnimation slideAnimation8;
	public int bottomTargetX;
	public ImageView seat3ActionIcon;
	public ImageView shareIcon;
	public TranslateAnimation topDealAnim;
	public int targetY;
	public ImageView seat4WinBadge;
	public ImageView menuButton;
	public ImageView lannetraImage;
	public Bundle TableData;
	public ImageView cardSlot3;
	public ImageView bottomLeftIcon;
	public ImageView chatButton;
	public ImageView cardSlot4;
	public Tutorial tutorial;
	public boolean fromSettingsTutorial;
	public ImageView rightThrownCard;
	public ImageView seat2BidsIcon;
	public ImageView websiteButton;
	public Animation closeCardAnimation;
	public Button howToPlayButton;
	public ImageView Notify;
	public ImageView seat3BidsIcon;
	public ImageView rebuyButton;
	public ObjectAnimator pulseAnimator;
	public LinearLayout laterButton;
	public ImageView imgGiftPlayer1;
	public ImageView extraHiddenCard;
	public ImageView seat4ActionIcon;
	public FrameLayout notificationFrame;
	public CommonDialog commonDialog1;
	public ImageView cardSlot2;
	public ImageView bottomCardBg;
	public Button buyChipsButton;
	public CommonDialog exitDialog;
	public ImageView roundResultIconLeft;
	public ImageView backgroundImage;
	public TextView inviteLabel;
	public ShareInvitePopupBinding dialogBinding;
	public ImageView leftThrownCardView;
	public ImageView rightThrownCardView;
	public TextView notificationCountText;
	public Animation inverseRotateAnimation;
	public Dialog randomNoDialog;
	public ImageView animatedCard;
	public ImageView seat4PassIcon;
	public TextView messageLabel;
	public TextView trickCountText1;
	public AppFonts appFonts;
	public ImageView bottomThrownCardBack;
	public ImageView seat1ShowIcon;
	public TextView actionLabelB;
	public TextView trickCountText2;
	public ImageView bottomCardBack;
	public ImageView seat2ShowIcon;
	public TextView actionLabelC;
	public TextView chatLabelBottom;
	public MusicManager musicManager;
	public ImageView deckCardView1;
	public ImageView hintIcon;
	public TextView actionLabelD;
	public TextView trickCountText3;
	public ImageView seat1ButtonLabelIcon;
	public ImageView seat4ShowIcon;
	public LinearLayout actionBar;
	public FrameLayout.LayoutParams leftSeatParams;
	public LinearLayout topDealRow;
	public TranslateAnimation slideAnimation;
	public ImageView seat2ButtonLabelIcon;
	public TextView betAmountText;
	public TextView leadCardValueText;
	public FrameLayout.LayoutParams bottomSeatParams;
	public LinearLayout leftDealRow;
	public FrameLayout rootFrame;
	public ImageView deckCardView4;
	public TextView statusText;
	public ImageView actionIcon;
	public FrameLayout.LayoutParams topSeatParams;
	public LinearLayout rightDealRow;
	public FrameLayout inviteLayout;
	public ImageView brightBadge;
	public TextView seat3BidRequestText;
	public ObjectAnimator flashAnimator;
	public FrameLayout.LayoutParams rightSeatParams;
	public ImageView Teenpatti;
	public TextView infoText;
	public TextView bidLabel;
	public Timer chatTimer;
	public ImageView PoolGameSet;
	public FlipImageView flipCardView;
	public FrameLayout helpPanel;
	public int cardIndexK;
	public ImageView bottomCardImage;
	public RelativeLayout tableLayout;
	public Timer newGameTimer;
	public Timer tableTimer4;
	public int bottomMarginOffset;
	public ImageView slotThreeAltImageView;
	public ImageView exitButton;
	public LinearLayout chatLayout;
	public ProgressBar loadingBar;
	public int cardIndexC;
	public int displayHeight, displayWidth;
	public ImageView trumpCardImage;
	public TextView timerText;
	public ImageView messageButton;
	public TextView chatLabel;
	public FrameLayout cardPileFrame;
	public int centerSeatX;
	public FrameLayout bottomSeatFrame;
	public FrameLayout trickPanel1;
	public ImageView hintButton;
	public ImageView cancelMessageButton;
	public ImageView slotFourAltImageView;
	public int upperSeatX;
	public FrameLayout cardLayoutOne;
	public LinearLayout trickPanelList1;
	public ImageView addFriendButton;
	public ImageView dealerIcon;
	public int lowerSeatX;
	public int layoutPos6;
	public FrameLayout cardLayoutTwo;
	public ImageView settingsButton;
	public Animation baseAnimation2;
	public int layoutPos7;
	public FrameLayout cardLayoutThree;
	public ImageView chatMenuButton;
	public Animation slideOutAnimation2;
	public Dialog exitDialog2;
	public int centerSeatY;
	public CircularImageView bottomAvatar;
	public ImageView emojiButton;
	public Dialog magicBoxDialog;
	public int upperSeatY;
	public CircularImageView topAvatar;
	public FrameLayout teamTwoCollectFrame;
	public ImageView helpButton;
	public String lastCard;
	public TextView[] magicTimerTexts;
	public int lowerSeatY;
	public CircularImageView leftAvatar;
	public TextView exitText;
	public TextView mPublicTableText;
	public String lastSuit;
	public ImageView[] magicFrames;
	public int cardIndexB_pos;
	public CircularImageView seat4Avatar;
	public FrameLayout trickPanel2;
	public TextView bottomTableLabel;
	public FrameLayout hintFrame;
	public TextView[] magicCollectTexts;
	public int anchorY;
	public ImageView seat1AvatarFrame;
	public LinearLayout trickPanelList2;
	public TextView continueText;
	public Button actionButton;
	public int bettingRound;
	public ImageView seat2Frame;
	public TextView hintMessageText;
	public TextView placingTopText;
	public int anchorX;
	public ImageView giftImage;
	public TextView emojiLabel;
	public int leftCardX;
	public ImageView seat4AvatarFrame;
	public TextView soundLabelIcon;
	public int selectedIndex;
	public ImageView mGiftImage;
	public FrameLayout cardBackFrame2;
	public TextView seat1ActionLabel;
	public final LoadImage imageLoader = LoadImage.init();
	/**
	 * Both hand arrays hold 13 entries, and selectedCardIndex indexes cardImages, so it must
	 * stay within 0..12.
	 */
	public final ImageView[] cardImages = new ImageView[13];
	public final int[] cardIds = new int[13];
	public boolean cardTurnFlag = false;
	public int cardCursor = 0;
	public final FrameLayout[] deckRedCardFrames = new FrameLayout[4];
	public final ImageView[] deckRedCards = new ImageView[4];
	public final TextView[] deckRedCounters = new TextView[4];
	public final FrameLayout[] deckGreenCardFrames = new FrameLayout[4];
	public final ImageView[] deckGreenCards = new ImageView[4];
	public final TextView[] deckGreenCounters = new TextView[4];
	public final FrameLayout[] deckRedWinnerFrames = new FrameLayout[4];
	public final ImageView[] deckRedWinnerCards = new ImageView[4];
	public final TextView[] emoteTopBadgeCounts = new TextView[4];
	public final FrameLayout[] bidFrames = new FrameLayout[4];
	public final ImageView[] lastCardBacks = new ImageView[4];
	public final TextView[] bidTexts = new TextView[4];
	public final ImageView[] handImages = new ImageView[8];
	/**
	 * Paired by index with lannetraCardIds, so both arrays must keep the same length and
	 * order. The suit order here (S, F, L, K) differs from the block order in cardNames (S, F, K,
	 * L).
	 */
	public final String[] lannetraCodes = {"S", "F", "L", "K"};
	public final int[] lannetraCardIds = {2131231568, 2131231569, 2131231570, 2131231571};
	public float animProgressA = 0.0F;
	public int timerSeconds = 0;
	public int timerTicks = 0;
	public float dealDelayA = 0.0F;
	public float progressStep = 0.0F;
	public boolean canPlay = true;
	public int lastBidIndex = -1;
	public ArrayList cardList = new ArrayList<>();
	public boolean canAct = true;
	public boolean isMyTurn = false;
	public boolean cardThrown = false;
	public boolean cardsFaceDown = true;
	public boolean awaitingAction = false;
	/**
	 * Seat numbers are 1-based. showCardResult reads the card array at seat index minus one, so
	 * each of these four must stay within 1..4.
	 */
	public int mySeatIndex = 1;
	public int leftSeat = 2;
	public int topSeat = 3;
	public int rightSeat = 4;
	public String statusMessage = "";
	public String mSlotCardB = "";
	public String mSlotCardC = "";
	public String mSlotCardD = "";
	public int turnTimerStart = 0;
	public String tableId = "";
	public String inviteLink = "";
	public String randomNumber = "";
	public String lastTurnId = "";
	public final long animationDuration;
	public String shareMessage;
	public int counter3;
	public String trumpSuit;
	public String leadSuit;
	public boolean isBidding;
	public boolean isTutorial;
	public boolean stateFlag3;
	public int mindiCount;
	public int handCount;
	public HashMap extraData;
	public final int dimColor;
	public final int normalColor;
	public final ImageView[] bottomSeatCards;
	public final ImageView[] leftSeatCards;
	public final ImageView[] topSeatCards;
	public final ImageView[] rightSeatCards;
	public final ArrayList chatMessages2;
	public final String defaultText;
	public String lastMessage;
	public boolean inputLocked;
	public int currentPlayerIndex;
	public int passCount;
	public final ImageView[] dropCardNewImgs;
	public boolean animationsEnabled;
	public int deckCount;
	public int counter7;
	public long betValue;
	public String categoryName;
	public String gameType;
	public boolean isBetGame;
	public boolean isReloading;
	public boolean stateFlag6;
	public final int[] cardIndexes1;
	public final int[] cardIndexes2;
	public final AppData appData;
	public int dealIndex;
	public final ImageView[] dealImagesA;
	public final ImageView[] cardViews2;
	public final ImageView[] dealImagesC;
	public final long flipDuration;
	public final String[] cardNames;
	public final int[] cardResIds;
	public final int[] cardBackResIds;
	public final int[] cardBackResIds2;
	public boolean isReady;
	public int retryCount;
	public int selectedCardIndex;
	public long storedTime;
	public int counter11;
	public int counter12;
	public int counter13;
	public int counter14;
	public final String[] hintKeys;
	public boolean stateFlag8;
	public int counter15;
	public final OnlineBoardTileClickListener playingListener;
	public boolean stateFlag9;
	public int counter16;
	public final ActivityTouchListener playingTask;
	public final Handler mainHandler;
	public boolean stateFlag11;

	public PlayingOnlineActivity() {
		// Same 250 ms that the reveal slide animations in showCardResult use as a literal.
		animationDuration = 250L;
		shareMessage = "";
		counter3 = 0;
		trumpSuit = "N";
		leadSuit = "N";
		isBidding = false;
		isTutorial = false;
		stateFlag3 = false;
		mindiCount = 0;
		handCount = 0;
		extraData = new HashMap<>();
		// Alpha 150 of 255 gives a semi-transparent grey. normalColor has alpha 0, so it draws
		// nothing.
		dimColor = Color.argb(150, 77, 77, 77);
		normalColor = Color.argb(0, 0, 0, 0);
		bottomSeatCards = new ImageView[3];
		leftSeatCards = new ImageView[3];
		topSeatCards = new ImageView[3];
		rightSeatCards = new ImageView[3];
		chatMessages2 = new ArrayList<>();
		defaultText = "";
		lastMessage = "";
		inputLocked = false;
		currentPlayerIndex = 0;
		passCount = 0;
		dropCardNewImgs = new ImageView[10];
		animationsEnabled = true;
		deckCount = 1;
		counter7 = 1;
		betValue = 100L;
		categoryName = "N";
		gameType = "N";
		isBetGame = false;
		stateFlag6 = false;
		// Each table holds 13 consecutive values, the same length as cardImages.
		cardIndexes1 = new int[]{27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39};
		cardIndexes2 = new int[]{45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57};
		appData = AppData.getInstance();
		dealIndex = 0;
		dealImagesA = new ImageView[13];
		cardViews2 = new ImageView[13];
		dealImagesC = new ImageView[13];
		flipDuration = 100L;
		// 52 codes written as suit letter, dash, rank. Rank 14 comes first in each suit block,
		// followed by 2 to 13, and the blocks run S, F, K, L. The three drawable tables below are
		// parallel to this array, so moving an entry here means moving it in all four.
		cardNames = new String[]{"S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12",
				"S-13", "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
				"K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14",
				"L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
		// Read at the index where a code matches cardNames. A table shorter than 52 entries would
		// throw inside the reveal loop.
		cardResIds = new int[]{2131231176, 2131231181, 2131231182, 2131231183, 2131231184, 2131231185, 2131231186, 2131231187,
				2131231188, 2131231177, 2131231178, 2131231179, 2131231180, 2131231190, 2131231195, 2131231196,
				2131231197, 2131231198, 2131231199, 2131231200, 2131231201, 2131231202, 2131231191, 2131231192,
				2131231193, 2131231194, 2131231255, 2131231260, 2131231261, 2131231262, 2131231263, 2131231264,
				2131231265, 2131231266, 2131231267, 2131231256, 2131231257, 2131231258, 2131231259, 2131231268,
				2131231273, 2131231274, 2131231275, 2131231276, 2131231277, 2131231278, 2131231279, 2131231280,
				2131231269, 2131231270, 2131231271, 2131231272};
		cardBackResIds = new int[]{2131231283, 2131231288, 2131231289, 2131231290, 2131231291, 2131231292, 2131231293, 2131231294,
				2131231295, 2131231284, 2131231285, 2131231286, 2131231287, 2131231296, 2131231301, 2131231302,
				2131231303, 2131231304, 2131231305, 2131231306, 2131231307, 2131231308, 2131231297, 2131231298,
				2131231299, 2131231300, 2131231309, 2131231314, 2131231315, 2131231316, 2131231317, 2131231318,
				2131231319, 2131231320, 2131231321, 2131231310, 2131231311, 2131231312, 2131231313, 2131231322,
				2131231327, 2131231328, 2131231329, 2131231330, 2131231331, 2131231332, 2131231333, 2131231334,
				2131231323, 2131231324, 2131231325, 2131231326};
		cardBackResIds2 = new int[]{2131231203, 2131231208, 2131231209, 2131231210, 2131231211, 2131231212, 2131231213, 2131231214,
				2131231215, 2131231204, 2131231205, 2131231206, 2131231207, 2131231216, 2131231221, 2131231222,
				2131231223, 2131231224, 2131231225, 2131231226, 2131231227, 2131231228, 2131231217, 2131231218,
				2131231219, 2131231220, 2131231229, 2131231234, 2131231235, 2131231236, 2131231237, 2131231238,
				2131231239, 2131231240, 2131231241, 2131231230, 2131231231, 2131231232, 2131231233, 2131231242,
				2131231247, 2131231248, 2131231249, 2131231250, 2131231251, 2131231252, 2131231253, 2131231254,
				2131231243, 2131231244, 2131231245, 2131231246};
		isReady = false;
		retryCount = 0;
		selectedCardIndex = 0;
		storedTime = 0L;
		counter11 = 0;
		counter12 = 0;
		counter13 = 0;
		counter14 = 0;
		// These 13 codes carry an extra trailing -0 or -1 field, so equals() never matches them
		// against entries of cardNames.
		hintKeys = new String[]{"F-12-1", "S-14-0", "L-11-0", "K-10-0", "S-8-0", "L-13-0", "S-13-1", "S-11-0", "K-10-1",
				"K-9-0", "K-13-1", "S-11-1", "K-14-0"};
		stateFlag8 = false;
		counter15 = 0;
		playingListener = new OnlineBoardTileClickListener(this);
		stateFlag9 = false;
		counter16 = 0;
		playingTask = new ActivityTouchListener(this, 0);
		// The no-argument Handler binds to the looper of the constructing thread. For an activity
		// that is the main thread, so tasks posted here run on the UI thread.
		mainHandler = new Handler();
		stateFlag11 = true;
	}

	public static CircularImageView getAvatar1(PlayingOnlineActivity activity) {
		return activity.topAvatar;
	}

	public static ImageView getAvatar2(PlayingOnlineActivity activity) {
		return activity.seat2Frame;
	}

	public static CircularImageView getAvatar3(PlayingOnlineActivity activity) {
		return activity.leftAvatar;
	}

	public static ImageView getAvatar4(PlayingOnlineActivity activity) {
		return activity.giftImage;
	}

	public static CircularImageView getAvatar5(PlayingOnlineActivity activity) {
		return activity.seat4Avatar;
	}

	public static ImageView getSeat4AvatarFrame(PlayingOnlineActivity activity) {
		return activity.seat4AvatarFrame;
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
		// The text is raised above its siblings and the root is redrawn so the lastMessage is not
		// drawn under the table views.
		activity.bidLabel.bringToFront();
		activity.rootFrame.invalidate();
		activity.bidLabel.setVisibility(View.VISIBLE);
		// Uses the current countdownSeconds; for example, 5 gives "New game will start in 5
		// seconds".
		activity.bidLabel.setText(String.format("New game will start in %d seconds", Integer.valueOf(activity.countdownSeconds)));
		// The first tick fires at once (delay 0), then every 1000 ms on the Timer's own background
		// thread, not the UI thread.
		try {
			(activity.newGameTimer = new Timer()).schedule(new ActivityTimerTask(activity, 2), 0L, 1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static TextView getCountdownText(PlayingOnlineActivity activity) {
		return activity.bidLabel;
	}

	// Parses the revealed cards of all seats, shows them and slides each one to its seat.
	public static void showCardResult(PlayingOnlineActivity activity, String response) {
		String[] cardNames = activity.cardNames;
		try {
			// Expects {"data":{"W":...,"card":[...]}}. A missing key, a card value that is not an
			// array, or fewer entries than the highest seat index throws here, before any view is
			// touched, and the error is only logged.
			JSONObject data = new JSONObject(response).getJSONObject("data");
			int winner = data.getInt("W");
			JSONArray cards = data.getJSONArray("card");
			// Seat indices are 1-based and the JSON array is 0-based, so seat 3 reads card[2].
			String selfCard = cards.getString(activity.mySeatIndex - 1);
			String leftCard = cards.getString(activity.leftSeat - 1);
			String topCard = cards.getString(activity.topSeat - 1);
			String rightCard = cards.getString(activity.rightSeat - 1);
			activity.deckCardView4.setVisibility(View.VISIBLE);
			activity.seat1ButtonLabelIcon.setVisibility(View.VISIBLE);
			activity.deckCardView1.setVisibility(View.VISIBLE);
			activity.seat2ButtonLabelIcon.setVisibility(View.VISIBLE);
			int[] cardResIds = activity.cardResIds;
			// Scans all 52 codes and does not stop at a match. A card string that matches no code
			// leaves that view with the background it already had.
			for (int index = 0; index < cardNames.length; index++) {
				if (selfCard.equals(cardNames[index])) {
					activity.deckCardView4.setBackgroundResource(cardResIds[index]);
				}
				if (leftCard.equals(cardNames[index])) {
					activity.seat1ButtonLabelIcon.setBackgroundResource(cardResIds[index]);
				}
				if (topCard.equals(cardNames[index])) {
					activity.deckCardView1.setBackgroundResource(cardResIds[index]);
				}
				if (rightCard.equals(cardNames[index])) {
					activity.seat2ButtonLabelIcon.setBackgroundResource(cardResIds[index]);
				}
			}
			// The top card moves only vertically, and appData.getHeight(30) is added past the
			// target row. For example, targetY 120, startY 400 and an extra of 45 give an offset
			// of -235 px.
			float topOffsetY = activity.cardIndexJ - activity.anchorY + activity.appData.getHeight(30);
			Animation topAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, topOffsetY);
			// fillAfter keeps each card drawn at its end point. A view animation moves only the
			// drawing, so the layout position and touch area stay at the start point.
			topAnimation.setFillAfter(true);
			topAnimation.setDuration(250L);
			// All offsets are measured from the shared point cardIndexB_pos/anchorY, so all
			// four cards must start stacked there.
			float leftOffsetX = activity.bonusCount - activity.cardIndexB_pos;
			float leftOffsetY = activity.cardWidth - activity.anchorY;
			Animation leftAnimation = new TranslateAnimation(0.0F, leftOffsetX, 0.0F, leftOffsetY);
			leftAnimation.setFillAfter(true);
			leftAnimation.setDuration(250L);
			float rightOffsetX = activity.cardHeight - activity.cardIndexB_pos;
			float rightOffsetY = activity.leftSeatY - activity.anchorY;
			Animation rightAnimation = new TranslateAnimation(0.0F, rightOffsetX, 0.0F, rightOffsetY);
			rightAnimation.setFillAfter(true);
			rightAnimation.setDuration(250L);
			float selfOffsetX = activity.topSeatX - activity.cardIndexB_pos;
			float selfOffsetY = activity.topSeatY - activity.anchorY;
			Animation selfAnimation = new TranslateAnimation(0.0F, selfOffsetX, 0.0F, selfOffsetY);
			selfAnimation.setFillAfter(true);
			selfAnimation.setDuration(250L);
			activity.deckCardView1.startAnimation(topAnimation);
			activity.seat1ButtonLabelIcon.startAnimation(leftAnimation);
			activity.seat2ButtonLabelIcon.startAnimation(rightAnimation);
			activity.deckCardView4.startAnimation(selfAnimation);
			// In this mode only runnable 15 runs, after 2 s, and the winner steps below are
			// skipped. If mainHandler2 is null, control falls through to the second check, which is
			// also null, so nothing is posted.
			if (activity.inputLocked) {
				Handler handler = PlayingOnlineActivity.mainHandler2;
				if (handler != null) {
					handler.postDelayed(new GameStateTask(activity, 15), 2000L);
					return;
				}
			}
			Handler handler = PlayingOnlineActivity.mainHandler2;
			if (handler != null) {
				// Both steps run after the 250 ms slide has finished, at 750 ms and 1750 ms, one
				// second apart. Each is given the winner value from "W".
				handler.postDelayed(new CardAnimationTask(activity, winner, 2), 750L);
				PlayingOnlineActivity.mainHandler2.postDelayed(new CardAnimationTask(activity, winner, 3), 1750L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int[] getCardBackgroundIds(PlayingOnlineActivity activity) {
		return activity.lannetraCardIds;
	}

	public static ImageView getSlotImageA(PlayingOnlineActivity activity) {
		return activity.animatedCard;
	}

	public static ImageView getSlotImageC(PlayingOnlineActivity activity) {
		return activity.bottomCardBack;
	}

	public static void resetAnimCounter(PlayingOnlineActivity activity) {
		activity.retryCount = 0;
	}

	public static void resetAnimIndex(PlayingOnlineActivity activity) {
		activity.animIndex = 0;
	}

	// With animate set, the selected hand card is flipped horizontally before the card is handled.
	public static void playFlipAnimation(PlayingOnlineActivity activity, boolean animate, int value) {
		// The overlay is shown on both paths, before the card is handled.
		activity.inviteLayout.setVisibility(View.VISIBLE);
		if (animate) {
			activity.retryCount = 100;
			// Shrinks the width to zero around the centre. With one repeat in REVERSE mode it then
			// widens back, giving two 100 ms legs and 200 ms in all.
			Animation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(activity.retryCount);
			animation.setRepeatCount(1);
			animation.setRepeatMode(Animation.REVERSE);
			// fillAfter is false so the view returns to full width once the animation ends.
			animation.setFillAfter(false);
			// Throws if selectedCardIndex is outside 0..12.
			activity.cardImages[activity.selectedCardIndex].startAnimation(animation);
			// Created lazily on the calling thread's looper, so the first animated call must come
			// from a thread that has a looper.
			if (activity.delayHandler == null) {
				activity.delayHandler = new Handler();
			}
			// Fires at 100 ms, the midpoint where the card is edge-on, not after the full 200 ms
			// flip.
			activity.delayHandler.postDelayed(new CardAnimationTask(activity, value, 0), activity.retryCount);
		} else {
			// Without animation the same value is handled immediately, with no delay.
			activity.showHintPrompt(value);
		}
	}        //Right
    public String bottomCardCode = "";
    public String lastCardB = "";
    public String lastCardC = "";

    /**
     * Applies a turn change from the server. It hides every turn ring first so that only the ring
     * of the seat named in "seat" stays visible. Any parse or view failure is caught, so the
     * screen can be left partly updated.
     */
    public static void onSeatUpdate(PlayingOnlineActivity ref, String notification) {
        try {
            ref.loadingBar.setVisibility(View.GONE);
            ref.stopTurnTimers();
            ref.oppositeSeatProgress.setVisibility(View.GONE);
            ref.leftProgress.setVisibility(View.GONE);
            ref.myProgress.setVisibility(View.GONE);
            ref.nextSeatProgress.setVisibility(View.GONE);
            JSONObject msg = (new JSONObject(notification)).getJSONObject("data");
            int seat = msg.getInt("seat");
            ref.animProgressA = (float) msg.getLong("time");
            ref.leadSuit = msg.getString("cs");
            // The value "N" marks the start of a new trick, so the table is cleared and the
            // leading seat is remembered in dealIndex. onRoundStart sets the same marker.
            if (ref.leadSuit.equals("N")) {
                ref.clearTableCards();
                ref.dealIndex = seat;
            }

            ref.isMyTurn = false;
            ref.awaitingAction = false;

            int hs = 0;
            // The "hs" field is optional and defaults to 0.
            if (msg.has("hs")) {
                hs = msg.getInt("hs");
            }

            if (ref.gameType.equals("K")) {
                ref.showTrumpBanner(hs, seat);
            }

            // The mapping from seat to ring is fixed: leftSeat uses nextSeatProgress and rightSeat
            // uses leftProgress.
            if (seat == ref.leftSeat) {
                ref.nextSeatProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.topSeat) {
                ref.oppositeSeatProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.rightSeat) {
                ref.leftProgress.setVisibility(View.VISIBLE);
            } else if (seat == ref.mySeatIndex) {
                ref.musicManager.userTurnCome();
                ref.awaitingAction = true;
                ref.isMyTurn = true;

                ref.myProgress.setVisibility(View.VISIBLE);

                ref.isAppInForeground();
                ref.isScreenLocked();

                if (!ref.isAppInForeground() || ref.isScreenLocked()) {
                    ref.isAppInForeground();
                    ref.isScreenLocked();
                    ref.sendTurnNotification();
                }

                if (PreferenceManager.GetVibrate()) {
                    Vibrator vibrator = (Vibrator) ref.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500L);
                    }
                }
            }

            ref.runOnUiThread(new ForegroundColorUpdater(ref, 1));

            ref.highlightPlayer(seat);
            ref.updateSeatUi(seat);

            int index = ref.mySeatIndex;
            int normalColor = ref.normalColor;
            ImageView[] cards = ref.cardImages;
            // On my turn, cards of the lead suit keep the normal tint. Other cards are dimmed only
            // when containsHighlightedCard() is true. On any other seat's turn, the whole hand is
            // reset to normal.
            if (seat == index) {
                Logger.Print("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYY111111:: " + ref.leadSuit + " MyCardsArray.size() " + ref.cardList.size());

                int condLoopIndex;
                for (condLoopIndex = 0; condLoopIndex < ref.cardList.size(); ++condLoopIndex) {
                    if (((String) ref.cardList.get(condLoopIndex)).contains(ref.leadSuit)) {
                        cards[condLoopIndex].setColorFilter(normalColor);
                    } else if (ref.containsHighlightedCard()) {
                        cards[condLoopIndex].setColorFilter(ref.dimColor);
                    } else {
                        cards[condLoopIndex].setColorFilter(normalColor);
                    }
                }

                // With a single card left, that card is chosen and played automatically at index
                // 0.
                if (ref.cardList.size() == 1) {
                    ref.lastBidIndex = ref.cardList.size() - 1;
                    ref.onCardSelected(ref.cardList.size() - 1);
                    ref.cardList.size();
                }

                ref.inviteLayout.invalidate();
            } else {
                for (index = 0; index < ref.cardList.size(); ++index) {
                    cards[index].setColorFilter(normalColor);
                }
            }

            if (ref.inputLocked) {
                if (ref.isMyTurn) {
                    if (ref.currentPlayerIndex == 3 && mainHandler2 != null) {
                        // Sizes are scaled from a 1280-wide layout. At 1280 px this gives 227 and
                        // 146, so the frame is 454x292. At 1920 px it gives 340 and 218, so the
                        // frame is 680x436.
                        int textSize = AppData.Width * 227 / 1280;

                        int hintHeight = textSize * 146 / 227;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(textSize * 2, hintHeight * 2, Gravity.CENTER);
                        ref.hintFrame.setLayoutParams(params);
                        ref.bidLabel.setVisibility(View.GONE);
                        ref.hintFrame.setVisibility(View.VISIBLE);
                        ref.hintMessageText.setText("Oops! You don't have a card of Club. It's times to open Suprem color card.");
                        ref.hintFrame.bringToFront();
                        // The variable is reused here as the 5000 ms delay before the next
                        // game-state step.
                        hintHeight = 5000;
                        ref.rootFrame.invalidate();
                        ref.updateLayers();
                        mainHandler2.postDelayed(new GameStateTask(ref, 10), hintHeight);
                    } else {
                        ref.showTurnHint();
                    }
                } else {
                    for (index = 0; index < ref.cardList.size(); ++index) {
                        cards[index].setColorFilter(normalColor);
                    }

                    if (mainHandler2 != null) {
                        // When it is another seat's turn, that seat's card animation runs 3 s
                        // later.
                        mainHandler2.postDelayed(new CardAnimationTask(ref, seat, 1), 3000L);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardMessage(PlayingOnlineActivity object, String object1) {
        object.onCardThrown(object1);
    }


    /**
     * Animates the card just played by the given seat from its position toward the table. It
     * clears any animation still attached first, so that a new one can start on the same view.
     * Playing from my own seat skips the animation and goes straight to step 6.
     */
    public static void playCardAnimation(PlayingOnlineActivity object, final int seat) {
        if (object.animatedCard.getAnimation() != null) {
            object.animatedCard.clearAnimation();
        }
        final AnimationSet set;
        object.animatedCard.setAnimation(null);

        long duration = object.animationDuration;

        if (seat == object.leftSeat) {
            set = new AnimationSet(true);

            // The offsets are scaled distances between the seat's card point and the anchor. For
            // example, a horizontal gap of 100 px moves the card 190 px.
            float x = (float) ((object.cardIndexAC - object.cardIndexB_pos) * 1.9);
            float y = (float) ((object.cardIndexAD - object.anchorY) * 2.1);

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            // Without fill-after, the view snaps back to its layout position when the animation
            // ends.
            set.setFillAfter(false);

            object.cardLayoutTwo.bringToFront();
            object.rootFrame.invalidate();

            object.updateLayers();
            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);
            // The listener is attached after startAnimation but before the next frame is drawn, so
            // its callbacks still arrive.
            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 5));
        } else if (seat == object.topSeat) {
            set = new AnimationSet(true);

            float x;
            float y;
            // When isServer is 1 and input is not locked, the target sits lower by a scaled 200
            // units.
            if (object.inputLocked || object.appData.isServer != 1) {
                x = (object.rightSeatX - object.cardIndexB_pos) * 5;
                y = (float) ((object.rightSeatY - object.anchorY) * 1.94);
            } else {
                x = (object.rightSeatX - object.cardIndexB_pos) * 5;
                y = (float) ((object.rightSeatY - object.anchorY) * 1.94) + object.scaleToHeight(200);
            }

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            set.setFillAfter(false);


            object.cardLayoutOne.bringToFront();
            object.messageLabel.bringToFront();
            object.actionLabelD.bringToFront();
            object.rootFrame.invalidate();

            object.updateLayers();
            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);

            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 6));
        } else if (seat == object.rightSeat) {
            set = new AnimationSet(true);

            float x = (object.cardSpacing - object.cardIndexB_pos) * 2;
            float y;
            // When isServer is 1 and input is not locked, the target sits lower by a scaled 80
            // units.
            if (object.inputLocked || object.appData.isServer != 1) {
                y = (float) ((object.cardIndexAF - object.anchorY) * 1.2);
            } else {
                y = (float) ((object.cardIndexAF - object.anchorY) * 1.2 + object.scaleToHeight(80) + 0);
            }

            TranslateAnimation translate;
            ScaleAnimation scale;
            (translate = new TranslateAnimation(0.0F, x, 0.0F, y)).setDuration(duration - 100);
            set.addAnimation(translate);
            (scale = new ScaleAnimation(1.0F, 0.6F, 1.0F, 0.6F, 1, 0.5F, 1, 0.5F)).setDuration(duration - 100);
            set.addAnimation(scale);
            set.setFillAfter(false);

            object.cardLayoutThree.bringToFront();
            object.rootFrame.invalidate();

            object.animatedCard.setVisibility(View.VISIBLE);
            object.animatedCard.startAnimation(set);
            set.setAnimationListener(new PlayingOnlineAnimationListener(object, 7));
        } else if (seat == object.mySeatIndex) {
            object.handleAnimationStep(6);
        }
    }

    /**
     * Groups cards by suit in the order S, F, L, K, with each suit sorted by number from high to
     * low. Codes with any other prefix are dropped. The input list itself is also sorted in place.
     * If anything fails, the input list is returned as it is.
     */
    public static ArrayList sortCards(ArrayList cardlist) {
        try {
            ArrayList cards = new ArrayList();

            try {
                Collections.sort(cardlist);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList cards_V = new ArrayList();

            int condLoopIndex;
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("S")) {
                    // A code is packed into one number by removing the dashes and the suit letter.
                    // For example, "S-12-3" becomes 123 and "S-5-2" becomes 52. Ranks of two
                    // digits therefore always sort above ranks of one digit.
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("S", "")));
                }
            }

            try {
                Collections.sort(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Collections.reverse(cards_V);

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                // A number is unpacked by taking the last digit as the final part. For example,
                // 123 becomes "S-12-3" and 52 becomes "S-5-2".
                cards.add("S-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("F")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("F", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("F-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("L")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("L", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("L-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            cards_V = new ArrayList();
            for (condLoopIndex = 0; condLoopIndex < cardlist.size(); ++condLoopIndex) {
                if (((String) cardlist.get(condLoopIndex)).startsWith("K")) {
                    cards_V.add(Integer.valueOf(((String) cardlist.get(condLoopIndex)).replace("-", "").replace("K", "")));
                }
            }

            try {
                Collections.sort(cards_V);
                Collections.reverse(cards_V);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (condLoopIndex = 0; condLoopIndex < cards_V.size(); ++condLoopIndex) {
                String digits = String.valueOf(cards_V.get(condLoopIndex));
                cards.add("K-" + (digits.length() == 3 ? digits.substring(0, 2) + "-" + digits.charAt(2) : digits.charAt(0) + "-" + digits.charAt(1)));
            }

            return cards;
        } catch (Exception e) {
            e.printStackTrace();
            return cardlist;
        }
    }

    /**
     * Ends a hand. It sets the bonus icon from the number of tens collected, resets the per-hand
     * state, and then schedules the table clean-up steps.
     */
    public static void onRoundStart(PlayingOnlineActivity ref, String msg) {
        int tenCount = 0;
        try {
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            if (obj.has("card")) {
                JSONArray cardArray = obj.getJSONArray("card");

                for (int index = 0; index < cardArray.length(); ++index) {
                    // Each card code needs a "-" after its suit. A code without one throws, and
                    // the count keeps only the tens found before it.
                    String[] parts = cardArray.getString(index).split("-");
                    if (parts[1].equalsIgnoreCase("10")) {
                        ++tenCount;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bonus icon depends on how many tens were collected
        if (tenCount != 0) {
            try {
                if (tenCount == 1) {
                    ref.roundResultIconLeft.setImageResource(2131231943);
                } else if (tenCount == 2) {
                    ref.roundResultIconLeft.setImageResource(2131231944);
                } else if (tenCount == 3) {
                    ref.roundResultIconLeft.setImageResource(2131231945);
                } else if (tenCount == 4) {
                    ref.roundResultIconLeft.setImageResource(2131231946);
                } else {
                    ref.roundResultIconLeft.setImageResource(2131231942);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ref.roundResultIconLeft.setImageResource(2131231942);
            }
        }

        // The state is reset even when the card list above failed to parse, because that failure
        // is caught separately.
        ++ref.currentPlayerIndex;
        ref.dealIndex = 0;
        ref.lastTrick.clear();
        ref.isBidding = false;
        ref.canAct = true;
        ref.isMyTurn = false;
        ref.cardThrown = false;
        // Setting "N" makes the next seat update treat the move as the lead of a new trick.
        ref.leadSuit = "N";
        ref.awaitingAction = false;
        ref.bottomCardCode = "";
        ref.lastCardB = "";
        ref.lastCardC = "";
        ref.statusMessage = "";
        try {
            // The message is parsed again here, so that failures in the tens count and the reset
            // above do not block this part.
            JSONObject obj = (new JSONObject(msg)).getJSONObject("data");
            int winner = obj.getInt("w");
            JSONArray marks = obj.getJSONArray("m");
            int handCount = obj.getInt("hc");

            ref.highlightPlayer(0);

            Logger.Print("_CARD HIDE : SetAllCardGone :: " + ref.animationsEnabled);
            // When animations are enabled, the trick cards fly toward the winner. Otherwise they
            // are simply removed.
            if (ref.animationsEnabled) {
                ref.animateCardsToTable(winner);
            } else {
                ref.clearTableCards();
            }

            ref.musicManager.hathComing();

            ref.oppositeSeatProgress.setVisibility(View.GONE);
            ref.leftProgress.setVisibility(View.GONE);
            ref.myProgress.setVisibility(View.GONE);
            ref.nextSeatProgress.setVisibility(View.GONE);

            ArrayList markList = new ArrayList();

            for (int index = 0; index < marks.length(); ++index) {
                markList.add(Integer.valueOf(marks.getInt(index)));
            }

            // These steps run in a fixed order: the comparison at 300 ms, the card update at 600
            // ms, and, when input is locked, the game-state step at 1300 ms.
            int delay = 300;
            if (mainHandler2 != null) {
                mainHandler2.postDelayed(new UiDispatcher(new CardCompareHolder(ref, winner, markList), 6), (long) delay);
                delay += 300;
                mainHandler2.postDelayed(new UiDispatcher(new CardUpdateHolder(ref, winner, handCount, markList), 7), (long) delay);
            }

            if (ref.inputLocked && mainHandler2 != null) {
                mainHandler2.postDelayed(new GameStateTask(ref, 1), 1300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public int cardIndexAQ, cardIndexAP;
	public int cardIndexAA, cardIndexAB, cardIndexAG, cardIndexAH;
	public float cardWidth2, cardHeight2;
	public ImageView cardImageOne;
	public ImageView cardImageTwo;
	public ImageView cardImageThree;
	public ImageView cardImageFour;
	public ImageView overlayImage;
	public ImageView badgeImage;
	public boolean isDoubled;

	public boolean gameEnded;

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


	public static void animateGameLost(PlayingOnlineActivity instance, long round) {
		instance.brightBadge.setVisibility(View.VISIBLE);
		instance.PoolGameSet.setVisibility(View.VISIBLE);
		instance.bottomCardImage.setVisibility(View.VISIBLE);
		instance.Teenpatti.setVisibility(View.VISIBLE);
		instance.actionBar.setVisibility(View.INVISIBLE);
		instance.betAmountText.setText("");

		// The lost count is stored before any animation, so it is counted even if the animation or
		// the delayed task never runs.
		PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() + 1);

		AppData appData = instance.appData;

		// Moves the pile's top-left corner to the screen centre, not the pile's middle. With
		// ori_Width 1080 and a pile left of 100, x1 = 540 - 100 = 440.
		float x1 = appData.ori_Width / 2 - getViewLeft(instance.brightBadge);
		float y1 = appData.ori_Height / 2 - getViewTop(instance.brightBadge);
		Animation anim1 = (Animation) new TranslateAnimation(0, x1, 0, y1);
		anim1.setDuration(500);
		// The piles snap back when the 500 ms slide ends; the follow-up task below is posted with
		// the same delay so it runs as the slide finishes.
		anim1.setFillAfter(false);

		float x2 = appData.ori_Width / 2 - getViewLeft(instance.PoolGameSet);
		float y2 = appData.ori_Height / 2 - getViewTop(instance.PoolGameSet);
		Animation anim2 = (Animation) new TranslateAnimation(0, x2, 0, y2);
		anim2.setDuration(500);
		anim2.setFillAfter(false);

		float x3 = appData.ori_Width / 2 - getViewLeft(instance.bottomCardImage);
		float y3 = appData.ori_Height / 2 - getViewTop(instance.bottomCardImage);
		Animation anim3 = (Animation) new TranslateAnimation(0, x3, 0, y3);
		anim3.setDuration(500);
		anim3.setFillAfter(false);

		float x4 = appData.ori_Width / 2 - getViewLeft(instance.Teenpatti);
		float y4 = appData.ori_Height / 2 - getViewTop(instance.Teenpatti);
		Animation anim4 = (Animation) new TranslateAnimation(0, x4, 0, y4);
		anim4.setDuration(500);
		anim4.setFillAfter(false);

		instance.brightBadge.startAnimation(anim1);
		instance.PoolGameSet.startAnimation(anim2);
		instance.bottomCardImage.startAnimation(anim3);
		instance.Teenpatti.startAnimation(anim4);

		// With no handler, the piles still slide but no follow-up task is posted.
		if (mainHandler2 != null)
			mainHandler2.postDelayed(new DelayedLostTask(instance, round, 1), 500);
	}
	public String cardSeatKey = "";
	public int cardSeat;
	public ImageView avatarFrame;
	public TextView labelF1;
	public TextView labelF2;

	/**
	 * Only sets isBetGame; no other state changes.
	 */
	public static void markRoundEnded(PlayingOnlineActivity instance) {
		instance.isBetGame = true;
	}

	public static void setLastMessage(PlayingOnlineActivity instance, String s) {
		instance.lastMessage = s;
	}

	public int roundCount = 0;

	public static String getLastCard(PlayingOnlineActivity instance) {
		return instance.lastCard;
	}

	/**
	 * Returns chatLabel, the label the status animation is applied to.
	 */
	public static TextView getStatusText(PlayingOnlineActivity instance) {
		return instance.chatLabel;
	}

	public static Animation getWaitAnimation(PlayingOnlineActivity instance) {
		return instance.baseAnimation;
	}

	public int countdownSeconds = 0;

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
			// The bubble used per seat is: own seat uses messageLabel, left uses actionLabelC,
			// top uses actionLabelD, and right uses chatLabelBottom.
			if(instance.seatOfUser(key) == instance.mySeatIndex){
				instance.messageLabel.setVisibility(View.VISIBLE);
				instance.messageLabel.setBackgroundResource(2131232039);
				instance.messageLabel.setTextColor(Color.parseColor("#ffffff"));
				instance.messageLabel.setText(message+"");
				instance.messageLabel.setLayoutParams(instance.bottomSeatParams);
			} else if(instance.seatOfUser(key) == instance.leftSeat){
				instance.actionLabelC.setVisibility(View.VISIBLE);
				instance.actionLabelC.setTextColor(Color.parseColor("#ffffff"));
				instance.actionLabelC.setText(message+"");
				instance.actionLabelC.bringToFront();
			} else if(instance.seatOfUser(key) == instance.topSeat){
				instance.actionLabelD.setVisibility(View.VISIBLE);
				instance.actionLabelD.setTextColor(Color.parseColor("#ffffff"));
				instance.actionLabelD.setText(message+"");
				instance.actionLabelD.bringToFront();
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

	public int cardIndexAI;

	public int cardIndexY;

	public static void onGiftReceived(PlayingOnlineActivity instance, String response) {
		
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
					ConnectionController.showBuyChipsDialog(instance, true, instance.getResources().getString(2131952058), "Out of Chips");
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
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.mGiftImage, null);
					// extraData must be non-null here, because containsKey is called on it
					// directly.
					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[0],instance.avatarViewA,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[1],instance.seat4Card,url);
					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.bottomSeatCards[2],instance.avatarViewB,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.bottomSeatCards[0],instance.avatarViewA,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.bottomSeatCards[2],instance.avatarViewB,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.bottomSeatCards[1],instance.seat4Card,url);
					} else if(instance.seatOfUser(rID) ==   instance.mySeatIndex ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.mGiftImage, null);
					}
				}
			} else if(instance.seatOfUser(sID) == instance.leftSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewA, null);

					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[0],instance.avatarViewB,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[1],instance.seat4Card,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.leftSeatCards[2],instance.mGiftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.mySeatIndex) {
						instance.showUserAvatar(instance.leftSeatCards[0],instance.mGiftImage,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.leftSeatCards[2],instance.avatarViewB,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.leftSeatCards[1],instance.seat4Card,url);
					} else if(instance.seatOfUser(rID) ==   instance.leftSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewA, null);
					}

				}
			} else if(instance.seatOfUser(sID) == instance.topSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewB, null);

					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.topSeatCards[0],instance.avatarViewA,url);
					if(instance.extraData.containsKey("right_user_name"))
						instance.showUserAvatar(instance.topSeatCards[1],instance.seat4Card,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.topSeatCards[2],instance.mGiftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.topSeatCards[0],instance.avatarViewA,url);
					}else if(instance.seatOfUser(rID) ==   instance.mySeatIndex){
						instance.showUserAvatar(instance.topSeatCards[2],instance.mGiftImage,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						instance.showUserAvatar(instance.topSeatCards[1],instance.seat4Card,url);
					} else if(instance.seatOfUser(rID) ==   instance.topSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.avatarViewB, null);
					}
				}
			} else if(instance.seatOfUser(sID) ==  instance.rightSeat){
				if(type.equals("public")){
					loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.seat4Card, null);

					if(instance.extraData.containsKey("left_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[0],instance.avatarViewA,url);
					if(instance.extraData.containsKey("top_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[1],instance.avatarViewB,url);
					if(instance.extraData.containsKey("bottom_user_name"))
						instance.showUserAvatar(instance.rightSeatCards[2],instance.mGiftImage,url);
				} else {
					if (instance.seatOfUser(rID) ==   instance.leftSeat) {
						instance.showUserAvatar(instance.rightSeatCards[0],instance.avatarViewA,url);
					}else if(instance.seatOfUser(rID) ==   instance.topSeat){
						instance.showUserAvatar(instance.rightSeatCards[2],instance.avatarViewB,url);
					} else if(instance.seatOfUser(rID) ==   instance.mySeatIndex ){
						instance.showUserAvatar(instance.rightSeatCards[1],instance.mGiftImage,url);
					} else if(instance.seatOfUser(rID) ==   instance.rightSeat ){
						loadImage.showImage(instance, PreferenceManager.GetUrl(url), instance.seat4Card, null);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	public static void setLastCard(PlayingOnlineActivity instance, String s) {
		instance.lastCard = s;
	}

	public static void setLastSuit(PlayingOnlineActivity instance, String s) {
		instance.lastSuit = s;
	}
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
		instance.isBidding=true;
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
					instance.Notify.setImageResource(lannetraCardIds[i]);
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
			instance.Teenpatti.setVisibility(View.GONE);
			instance.brightBadge.setVisibility(View.GONE);
			instance.PoolGameSet.setVisibility(View.GONE);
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
				// (cardIndexK, rightSeatY) with a seat-specific factor. For example, cardIndexK 500
				// and cardIndexAC 100 give (500 - 100) * 1.07 = 428 px of x travel for the left
				// seat.
				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAC))*1.07);
				float translateY = (float)(((double) (instance.rightSeatY - instance.cardIndexAD))*1.27);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				// The card shrinks from full size to cardSpacingX / cardWidth2 around its own
				// centre; cardSpacingX 60 and cardWidth2 120 give 0.5. cardWidth2 and cardHeight2
				// must be nonzero, because a float zero divisor yields infinity or NaN.
				float scaleX =(float) (instance.cardSpacingX/instance.cardWidth2);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight2));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.Teenpatti.bringToFront();
				instance.cardLayoutTwo.bringToFront();
				instance.rootFrame.invalidate();
				instance.updateLayers();
				instance.Teenpatti.setVisibility(View.VISIBLE);
				instance.Teenpatti.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 8));
			} else if(instance.cardSeat == instance.rightSeat){
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardSpacing))*0.95);
				float translateY = (float)(((double) (instance.rightSeatY - instance.cardIndexAF))*1.27);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth2);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight2));

				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.PoolGameSet.bringToFront();
				instance.cardLayoutThree.bringToFront();
				instance.rootFrame.invalidate();
				instance.updateLayers();
				instance.PoolGameSet.setVisibility(View.VISIBLE);
				instance.PoolGameSet.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 9));
			} else if(instance.cardSeat == instance.topSeat){
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAA))*0.63);
				float translateY = (float)(((double) (instance.rightSeatY - instance.cardIndexAB))*1.1);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth2);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight2));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.brightBadge.bringToFront();
				instance.cardLayoutOne.bringToFront();
				instance.messageLabel.bringToFront();
				instance.actionLabelD.bringToFront();
				instance.rootFrame.invalidate();
				instance.updateLayers();
				instance.brightBadge.setVisibility(View.VISIBLE);
				instance.brightBadge.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 10));
			} else if(instance.cardSeat == instance.mySeatIndex){
				// In the animated path the card is added to the hand before its animation starts,
				// not when it ends.
				instance.cardList.add(instance.currentBid);
				AnimationSet set = new AnimationSet(true);

				float translateX = (float)(((double) (instance.cardIndexK - instance.cardIndexAH))*1.06);
				float translateY = (float)(((double) (instance.rightSeatY - instance.cardIndexAG))*0.8);
				TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0, translateY);
				translateAnimation.setDuration(400);

				float scaleX = (float)(instance.cardSpacingX/instance.cardWidth2);
				float scaleY = ((float)(instance.bottomOffset/instance.cardHeight2));
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.f,scaleX, 1.f,scaleY,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

				scaleAnimation.setDuration(400);

				com.applovin.impl.E1_2.C(set, scaleAnimation, translateAnimation, false);

				instance.bottomCardImage.bringToFront();
				instance.bottomSeatFrame.bringToFront();
				instance.rootFrame.invalidate();
				instance.updateLayers();
				instance.bottomCardImage.setVisibility(View.VISIBLE);
				instance.bottomCardImage.startAnimation(set);
				set.setAnimationListener(new PlayingOnlineAnimationListener(instance, 11));
			}
		}			
	}
	public String currentBid;

	/**
	 * Forwards the raw message unchanged to showRoundResult.
	 */
	public static void onCardPlayed(PlayingOnlineActivity instance, String s) {
		
	   instance.showRoundResult(s);
	}
	public int deckX;
	public int deckY;
	public int leftSeatX;
	public int F_act_Y;
	public static ImageView getSeat4HiddenLabelUnused(PlayingOnlineActivity activity) {
		return activity.seat1AvatarFrame;
	}

	/**
	 * Redraws the hand in order: plain art, trump art over it, lead-suit dimming, and then, when e
	 * is a hand index, the row layout with card e raised.
	 */
	public final void refreshCardSlot(int e) {
		// Any exception in the image passes skips all later steps, including the layout of the
		// selected card.
		try {
			for (int i = 0; i < cardList.size(); i++) {

				for (int j = 0; j < cardNames.length; j++) {
					// Matching is by substring. If more than one code occurs in a card string, the
					// last matching index in cardNames sets its image.
					if (((String) cardList.get(i)).contains(cardNames[j])) {
						if (i < cardImages.length) {
							cardImages[i].setImageResource(cardResIds[j]);
						}
					}
				}
			}

			// "N" marks no trump. This pass runs after the plain pass, so trump art replaces the
			// plain image of trump-suit cards.
			if (!trumpSuit.equals("N")) {
				for (int i = 0; i < cardList.size(); i++) {

					for (int j = 0; j < cardNames.length; j++) {
						if ((((String) cardList.get(i)).contains(trumpSuit) && ((String) cardList.get(i)).contains(cardNames[j]))) {
							if (i < cardImages.length) {
								cardImages[i].setImageResource(cardBackResIds2[j]);
							}
						}
					}
				}
			}

			try {
				// "N" marks no lead suit, and then no card is dimmed here.
				if (!leadSuit.equals("N")) {
					// Dim the cards that do not match the lead suit
					for (int i = 0; i < cardList.size(); i++) {

						if (((String) cardList.get(i)).contains(leadSuit)) {
							cardImages[i].setColorFilter(normalColor);
						} else {
							if (containsHighlightedCard()) {
								cardImages[i].setColorFilter(dimColor);
							} else {
								cardImages[i].setColorFilter(normalColor);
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
			for (int i = 0; i < cardList.size(); i++) {
				try {
					FrameLayout.LayoutParams Q = new FrameLayout.LayoutParams((int) cardSpacingX, (int) bottomOffset, Gravity.BOTTOM);

					Q.leftMargin = cardIds[i];
					Q.bottomMargin = -bottomMarginOffset;

					cardImages[i].setLayoutParams(Q);
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}

			try {
				for (int j = 0; j < cardNames.length; j++) {
					if (((String) cardList.get(e)).contains(cardNames[j])) {

						cardImages[e].setImageResource(cardBackResIds[j]);
						FrameLayout.LayoutParams Q = new FrameLayout.LayoutParams((int) cardSpacingX,
								(int) bottomOffset, Gravity.BOTTOM);
						Q.leftMargin = cardIds[e];
						Q.bottomMargin = -bottomMarginOffset + lift;
						cardImages[e].setLayoutParams(Q);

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
	public final void showUserAvatar(final ImageView hostImage, final ImageView targetSeat, String previousPP) {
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
	public final void notifyServer(int i, String jsonFileName) {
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
	public final void clearTableCards() {
		isBidding = false;
		canAct = true;
		isMyTurn = false;
		cardThrown = false;
		// Animations are cleared before hiding, because a view with a running animation can stay
		// drawn after being set to GONE.
		if (roundResultIconLeft.getAnimation() != null)
			roundResultIconLeft.clearAnimation();

		if (bottomCardBack.getAnimation() != null)
			bottomCardBack.clearAnimation();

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

		roundResultIconLeft.setVisibility(View.GONE);
		bottomCardBack.setVisibility(View.GONE);
		rightThrownCardView.setVisibility(View.GONE);
		bottomCardBg.setVisibility(View.GONE);

		cardSlot2.setVisibility(View.GONE);
		cardSlot3.setVisibility(View.GONE);
		cardSlot4.setVisibility(View.GONE);

		for (int m = 0; m < cardList.size(); m++) {
			if (m < cardImages.length) {
				cardImages[m].setColorFilter(normalColor);
			}
		}

		// isMyTurn was just reset to false, so it ends true only while follow-suit is still
		// in force, with off-suit cards dimmed again.
		if (awaitingAction) {
			isMyTurn = true;
			for (int i = 0; i < cardList.size(); i++) {
				if (((String) cardList.get(i)).contains(leadSuit)) {
					if (i < cardImages.length) {
						cardImages[i].setColorFilter(normalColor);
					}
				} else {
					if (i < cardImages.length) {
						if (containsHighlightedCard()) {
							cardImages[i].setColorFilter(dimColor);
						} else {
							cardImages[i].setColorFilter(normalColor);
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
	 * position indexes both cardResIds and cardBackResIds2. Any card string that contains
	 * trumpSuit gets the trump art.
	 */
	public final void showThrownCard(ImageView cardBg, String P7, int position) {
		cardBg.setVisibility(View.VISIBLE);

		if (P7.contains(trumpSuit)) {
			cardBg.setBackgroundResource(cardBackResIds2[position]);
		}
		else
			cardBg.setBackgroundResource(cardResIds[position]);
	}

	public final void setControlsEnabled(boolean enable) {
		backButton.setEnabled(enable);
		buyChipsButton.setEnabled(enable);
		lannetraImage.setEnabled(enable);
		bottomLeftIcon.setEnabled(enable);
		rightThrownCard.setEnabled(enable);
		bottomAvatar.setEnabled(enable);
		mGiftImage.setEnabled(enable);

		leftAvatar.setEnabled(enable);
		avatarViewA.setEnabled(enable);

		topAvatar.setEnabled(enable);
		avatarViewB.setEnabled(enable);
		seat4Avatar.setEnabled(enable);
		seat4Card.setEnabled(enable);
		// Enabling leaves the chat icon off when there are no notifications. Disabling never
		// touches the chat icon.
		if (enable && appData.NotiCounter == 0) {
			chatButton.setEnabled(false);
		}
	}

	/**
	 * Fills the seat whose number equals ply. Any value other than leftSeat, topSeat or rightSeat
	 * changes nothing. The view shows the short name, while extraData keeps the full name and the
	 * id.
	 */
	public final void fillSeat(String user2, JSONObject obj2, int ply) {

		try {

			if (ply == leftSeat) {
				leftNameView.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("left_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("left_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(leftAvatar, pp);
				avatarViewA.setVisibility(View.VISIBLE);
				// An empty gift leaves the gift view visible without loading an image into it.
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {

					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), avatarViewA, null);
				}
			} else if (ply == rightSeat) {
				seat4NameText.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("right_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("right_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(seat4Avatar, pp);
				seat4Card.setVisibility(View.VISIBLE);
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {
					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), seat4Card, null);
				}

			} else if (ply == topSeat) {
				seat2NameText.setText((PreferenceManager.GetShortName(obj2.getJSONObject(user2).getString("name"))) + "");
				extraData.put("top_user_name", obj2.getJSONObject(user2).getString("name"));
				extraData.put("top_user_id", obj2.getJSONObject(user2).getString("id"));

				String pp = obj2.getJSONObject(user2).getString("pp");
				loadAvatar(topAvatar, pp);
				avatarViewB.setVisibility(View.VISIBLE);
				if (!obj2.getJSONObject(user2).getString("gift").equals("")) {
					imageLoader.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(obj2.getJSONObject(user2).getString("gift")), avatarViewB, null);
				}
			}
		} catch (Exception e) {
			// A missing key aborts the rest of the update but keeps what was already set, such as
			// the name text.
			e.printStackTrace();
		}
	}

	public final void animateCardThrow(final int e) {
		Logger.Print("TTTTTTTTTTTTTTTTTTTT::"+" SetHukumAnimation");
		// First-stage offset, scaled from the layout gap. For example, anchorY 300 and cardIds[e]
		// 100 give x_0 = (300 - 100) * 2.0 = 400 px.
		float x_0 = ((anchorY - cardIds[e]) * 2.00F);
		float y_0 = ((F_act_Y - cardIndexK) * 1.5F);
		Animation animation_0_0 = new TranslateAnimation(0, x_0, 0, y_0);
		animation_0_0.setDuration(500);
		animation_0_0.setFillAfter(false);
		cardImages[e].startAnimation(animation_0_0);

		AnimationSet set1 = new AnimationSet(true); //true if sharing interpolators.

		float x_2 = (float) ((bottomTargetX - anchorY) * 2.3);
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

	public final void prepareHand()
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

	public final void updateLayers() {
		helpPanel.bringToFront();
		// Invalidates the root so that the new stacking order is drawn.
		rootFrame.invalidate();
	}

	public final void initPlayerSeats() {
		seat2NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	leftNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat4NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat4NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));		bottomTableLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		roundLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));		inviteLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		notificationCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(20));
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	seat2WinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat1WinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		// All four counter arrays must be filled before this runs, since each is indexed up to
		// deckRedCounters.length.
		for (int i = 0; i <deckRedCounters.length; i++) {
			// Counters use size 21 instead of 25 only on a small screen with isServer 1.
			if (!isBetGame && appData.isServer == 1) {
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

		bidLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); exitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	continueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	leadCardValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	emojiLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(55));	soundLabelIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));	seat1ActionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		seat1AvatarFrame.setBackgroundResource(R.drawable.selfie_bg);
		seat2Frame.setBackgroundResource(R.drawable.selfie_bg);
		giftImage.setBackgroundResource(R.drawable.img_selfie_bg_gr);
		seat4AvatarFrame.setBackgroundResource(R.drawable.img_selfie_bg_gr);
		resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45));  messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	actionLabelC.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	chatLabelBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
		actionLabelD.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	betAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));	chatLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(18));	messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(22));
		hintMessageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(30)); seat4HiddenLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(25));
		howToPlayButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(35));

		seat2NameText.setTypeface(appFonts.PSRegular);
		leftNameView.setTypeface(appFonts.PSRegular);
		seat4NameText.setTypeface(appFonts.PSRegular);
		seat4NameText.setTypeface(appFonts.PSRegular);
		bottomTableLabel.setTypeface(appFonts.PSRegular);
		roundLabel.setTypeface(appFonts.PSRegular);
		inviteLabel.setTypeface(appFonts.PSRegular);
		notificationCountText.setTypeface(appFonts.PSRegular);
		messageText.setTypeface(appFonts.PSRegular);
		timerText.setTypeface(appFonts.PSRegular);
		bidLabel.setTypeface(appFonts.PSRegular);
		exitText.setTypeface(appFonts.PSRegular);
		continueText.setTypeface(appFonts.PSRegular);
		leadCardValueText.setTypeface(appFonts.PSRegular);
		helpText.setTypeface(appFonts.PSRegular);
		soundLabelIcon.setTypeface(appFonts.PSRegular);
		seat1ActionLabel.setTypeface(appFonts.PSRegular);
		emojiLabel.setTypeface(appFonts.PSRegular);
		resultText.setTypeface(appFonts.PSRegular);
		messageLabel.setTypeface(appFonts.PSRegular);
		actionLabelC.setTypeface(appFonts.PSRegular);
		chatLabelBottom.setTypeface(appFonts.PSRegular);
		actionLabelD.setTypeface(appFonts.PSRegular);
		betAmountText.setTypeface(appFonts.PSRegular);
		chatLabel.setTypeface(appFonts.PSRegular);
		statusText.setTypeface(appFonts.PSRegular);
		hintMessageText.setTypeface(appFonts.PSRegular);
		actionButton.setTypeface(appFonts.PSRegular);
		seat4HiddenLabel.setTypeface(appFonts.PSRegular);
		helpText.setTypeface(appFonts.PSRegular);
		howToPlayButton.setTypeface(appFonts.PSRegular);

	}

	public final void initCardSlots() {
		if (deckCardView1.getAnimation() != null)
			deckCardView1.clearAnimation();

		if (seat1ButtonLabelIcon.getAnimation() != null)
			seat1ButtonLabelIcon.clearAnimation();

		if (deckCardView4.getAnimation() != null)
			deckCardView4.clearAnimation();

		if (seat2ButtonLabelIcon.getAnimation() != null)
			seat2ButtonLabelIcon.clearAnimation();


		deckCardView1.setVisibility(View.GONE);
		seat1ButtonLabelIcon.setVisibility(View.GONE);
		deckCardView4.setVisibility(View.GONE);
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
		Glide.with(this)
				.load(urlOrPath)
				.apply(new com.bumptech.glide.request.RequestOptions()
						.placeholder(2131232111)
						.error(2131232282)
						.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(38))
				)
				.listener(new AvatarLoadListener(this, view))
				.into(view);
	}

	public final void startCountdown(int seat) {
		try {
			// Only one countdown may run at a time. The old Timer is cancelled and a stop task is
			// posted to the UI thread before the new one starts.
			Timer previous = countdownTimer;
			if (previous != null) {
				previous.cancel();
				countdownTimer = null;
				runOnUiThread(new ForegroundColorUpdater(this, 0));
			}

			float duration = animProgressA;
			// progressStep is the share of the bar for each 100 ms tick. A 10000 ms countdown
			// gives 1 / 100 = 0.01 per tick over 100 ticks, and timerSeconds = 10. A zero duration
			// gives an infinite step under float division rather than an exception.
			progressStep = 1 / (duration / 100);
			timerSeconds = (int) (duration / 1000);
			timerTicks = 0;
			dealDelayA = 1;

			// ticks every 100 ms
			countdownTimer = new Timer();
			countdownTimer.scheduleAtFixedRate(new CountdownTask(this, seat, 0), 0, 100);
		} catch (Exception e) { e.printStackTrace(); }
	}

    // Restarts the turn timer of the given seat, ticking every 100 ms
    public final void startTurnTimer(int seat, int durationMs) {
        try {
            // Any running countdown is cancelled first, so two tasks never tick the same counters
            // at once.
            Timer timer = countdownTimer;
            if (timer != null) {
                timer.cancel();
                countdownTimer = null;
                runOnUiThread(new ForegroundColorUpdater(this, 2));
            }
            float total = animProgressA;
            // Fraction of the total used up per 100 ms tick, that is 100 / total. For example, a
            // total of 20000 gives 0.005 per tick. A total of 0 gives float Infinity rather than
            // an exception.
            progressStep = 1.0F / (total / 100.0F);
            // Whole seconds only, by integer division. For example, 15500 ms gives 15.
            timerSeconds = durationMs / 1000;
            timerTicks = 0;
            // When the two are equal the ratio is set to 1 directly, which also keeps both-zero
            // input away from 0/0 (NaN).
            if (total != durationMs) {
                // Ratio of this turn's duration to the total, since durationMs * 0.5 / (total / 2)
                // reduces to durationMs / total. For example, 10000 over 20000 gives 0.5.
                dealDelayA = (float) (durationMs * 0.5 / (total / 2.0F));
            } else {
                dealDelayA = 1.0F;
            }
            (countdownTimer = new Timer()).scheduleAtFixedRate(new CountdownTask(this, seat, 1), 0L, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to display cards in hand
    public final void setCardsVisible(boolean visible, boolean faceDown) {
        if (visible) {
            if (faceDown) {
                cardsFaceDown = false;
                for (ImageView cardView : cardImages) {
                    // A downloaded card back from appData is used when the VIP card URL preference
                    // is non-empty. Otherwise the bundled resource is used.
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        cardView.setImageDrawable(appData.cardimage);
                    } else {
                        cardView.setImageResource(2131230995);
                    }
                    cardView.bringToFront();
                }
            } else {
                // The list is sorted before mapping, so slot j shows the j-th card in sorted
                // order.
                cardList = sortCards(cardList);
                for (int j = 0; j < cardList.size(); j++) {
                    // Matching uses contains with no break, so if several names occur in a card
                    // string the last matching name decides the image.
                    for (int k = 0; k < cardNames.length; k++) {
                        if (((String) cardList.get(j)).contains(cardNames[k])) {
                            cardImages[j].setImageResource(cardResIds[k]);
                        }
                    }
                }
            }

            // All 13 slots are shown whatever the list size. Slots beyond the list keep whatever
            // image they last had.
            for (ImageView cardView : cardImages) {
                cardView.setVisibility(View.VISIBLE);
            }
        } else {
            for (ImageView cardView : cardImages) {
                cardView.setVisibility(View.GONE);
            }
        }
    }

    // Highlight the seat whose turn it is
    public final void highlightPlayer(int position) {
        // Running animations are cleared before hiding. A view with an active animation can
        // otherwise keep being drawn.
        if (avatarViewC.getAnimation() != null) {
            avatarViewC.clearAnimation();
        }
        if (seat1TurnIndicator.getAnimation() != null) {
            seat1TurnIndicator.clearAnimation();
        }
        if (seat2TurnIndicator.getAnimation() != null) {
            seat2TurnIndicator.clearAnimation();
        }
        if (seat4TurnIndicator.getAnimation() != null) {
            seat4TurnIndicator.clearAnimation();
        }
        if (seat3ActionIcon.getAnimation() != null) {
            seat3ActionIcon.clearAnimation();
        }
        if (seat1ActionIcon.getAnimation() != null) {
            seat1ActionIcon.clearAnimation();
        }
        if (dealerBadge.getAnimation() != null) {
            dealerBadge.clearAnimation();
        }
        if (seat4ActionIcon.getAnimation() != null) {
            seat4ActionIcon.clearAnimation();
        }

        avatarViewC.setVisibility(View.GONE);
        seat1TurnIndicator.setVisibility(View.GONE);
        seat2TurnIndicator.setVisibility(View.GONE);
        seat4TurnIndicator.setVisibility(View.GONE);
        seat3ActionIcon.setVisibility(View.GONE);
        seat1ActionIcon.setVisibility(View.GONE);
        dealerBadge.setVisibility(View.GONE);
        seat4ActionIcon.setVisibility(View.GONE);

        // Every seat is reset to the hidden params first, so only the seat chosen below ends up
        // with the selected params.
        leftAvatar.setLayoutParams(hiddenLayoutParams);
        seat2Frame.setLayoutParams(hiddenLayoutParams);
        bottomAvatar.setLayoutParams(hiddenLayoutParams);
        seat1AvatarFrame.setLayoutParams(hiddenLayoutParams);
        topAvatar.setLayoutParams(hiddenLayoutParams);
        giftImage.setLayoutParams(hiddenLayoutParams);
        seat4Avatar.setLayoutParams(hiddenLayoutParams);
        seat4AvatarFrame.setLayoutParams(hiddenLayoutParams);

        seat1ActionIcon.setLayoutParams(hiddenLayoutParams);
        seat3ActionIcon.setLayoutParams(hiddenLayoutParams);
        dealerBadge.setLayoutParams(hiddenLayoutParams);
        seat4ActionIcon.setLayoutParams(hiddenLayoutParams);

        oppositeSeatProgress.setLayoutParams(hiddenLayoutParams);
        myProgress.setLayoutParams(hiddenLayoutParams);
        nextSeatProgress.setLayoutParams(hiddenLayoutParams);
        leftProgress.setLayoutParams(hiddenLayoutParams);

        avatarViewC.setLayoutParams(hiddenLayoutParams);
        seat1TurnIndicator.setLayoutParams(hiddenLayoutParams);
        seat2TurnIndicator.setLayoutParams(hiddenLayoutParams);
        seat4TurnIndicator.setLayoutParams(hiddenLayoutParams);

        // The same fadeAnimation instance is shared by all four indicators. Only one is started
        // per call.
        if (position == mySeatIndex) {
            bottomAvatar.setLayoutParams(selectedLayoutParams);
            seat1AvatarFrame.setLayoutParams(selectedLayoutParams);
            myProgress.setLayoutParams(selectedLayoutParams);

            seat1ActionIcon.setLayoutParams(selectedLayoutParams);
            seat1TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat1TurnIndicator.setVisibility(View.VISIBLE);
            seat1TurnIndicator.startAnimation(fadeAnimation);
        } else if (position == leftSeat) {
            leftAvatar.setLayoutParams(selectedLayoutParams);
            giftImage.setLayoutParams(selectedLayoutParams);
            nextSeatProgress.setLayoutParams(selectedLayoutParams);

            dealerBadge.setLayoutParams(selectedLayoutParams);
            seat2TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat2TurnIndicator.setVisibility(View.VISIBLE);
            seat2TurnIndicator.startAnimation(fadeAnimation);
        } else if (position == topSeat) {
            topAvatar.setLayoutParams(selectedLayoutParams);
            seat2Frame.setLayoutParams(selectedLayoutParams);
            oppositeSeatProgress.setLayoutParams(selectedLayoutParams);

            seat3ActionIcon.setLayoutParams(selectedLayoutParams);
            avatarViewC.setLayoutParams(selectedLayoutParams);
            avatarViewC.setVisibility(View.VISIBLE);
            avatarViewC.startAnimation(fadeAnimation);
        } else if (position == rightSeat) {
            seat4Avatar.setLayoutParams(selectedLayoutParams);
            seat4AvatarFrame.setLayoutParams(selectedLayoutParams);
            leftProgress.setLayoutParams(selectedLayoutParams);

            seat4ActionIcon.setLayoutParams(selectedLayoutParams);
            seat4TurnIndicator.setLayoutParams(selectedLayoutParams);
            seat4TurnIndicator.setVisibility(View.VISIBLE);
            seat4TurnIndicator.startAnimation(fadeAnimation);
        } else {
            // Reset all if no specific seat highlighted
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            if (avatarViewC.getAnimation() != null) {
                avatarViewC.clearAnimation();
            }
            if (seat1TurnIndicator.getAnimation() != null) {
                seat1TurnIndicator.clearAnimation();
            }
            if (seat2TurnIndicator.getAnimation() != null) {
                seat2TurnIndicator.clearAnimation();
            }
            if (seat4TurnIndicator.getAnimation() != null) {
                seat4TurnIndicator.clearAnimation();
            }
            if (seat3ActionIcon.getAnimation() != null) {
                seat3ActionIcon.clearAnimation();
            }
            if (seat1ActionIcon.getAnimation() != null) {
                seat1ActionIcon.clearAnimation();
            }
            if (dealerBadge.getAnimation() != null) {
                dealerBadge.clearAnimation();
            }
            if (seat4ActionIcon.getAnimation() != null) {
                seat4ActionIcon.clearAnimation();
            }

            avatarViewC.setVisibility(View.GONE);
            seat1TurnIndicator.setVisibility(View.GONE);
            seat2TurnIndicator.setVisibility(View.GONE);
            seat4TurnIndicator.setVisibility(View.GONE);
            seat3ActionIcon.setVisibility(View.GONE);
            seat1ActionIcon.setVisibility(View.GONE);
            dealerBadge.setVisibility(View.GONE);
            seat4ActionIcon.setVisibility(View.GONE);

            nextSeatProgress.setVisibility(View.GONE);
            leftProgress.setVisibility(View.GONE);
            oppositeSeatProgress.setVisibility(View.GONE);
            myProgress.setVisibility(View.GONE);

            oppositeSeatProgress.setValue(0.0F);
            myProgress.setValue(0.0F);
            nextSeatProgress.setValue(0.0F);
            leftProgress.setValue(0.0F);

            cardLayoutOne.invalidate();
            cardLayoutThree.invalidate();
            cardLayoutTwo.invalidate();
        }
    }

    // To Run hint panel
    public final void updateHintPanel() {
        // Defaults to slot 0 when no card equals the hint key, so the hint then points at the
        // first card.
        int normalized = 0;
        for (int p = 0; p < cardList.size(); p++) {
            // hintKeys is indexed by currentPlayerIndex, which must stay within that array's
            // bounds.
            if (((String) cardList.get(p)).equals(hintKeys[currentPlayerIndex])) {
                normalized = p;
            } else {
                // Every non-matching card is dimmed. The matching card's filter is not touched
                // here.
                cardImages[p].setColorFilter(dimColor);
            }
        }

        // Scaled from a 1280-wide reference. For example, Width 1920 gives 348, and height keeps
        // the 227:156 ratio, 348 * 156 / 227 = 239.
        int hintWidth = (AppData.Width * 232) / 1280;
        int hintHeight = (hintWidth * 156) / 227;

        // The frame is laid out at twice the computed size in each direction.
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(hintWidth * 2, hintHeight * 2, Gravity.LEFT | Gravity.BOTTOM);
        // Shifted left of the card's x by width / 1.5. For example, 348 gives 232 px.
        hintLp.leftMargin = (int) (cardIds[normalized] - (hintWidth / 1.5));
        hintLp.bottomMargin = (int) (bottomOffset / 1.2);

        FrameLayout.LayoutParams hintTextLp = a_2.f(hintFrame, hintLp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        hintTextLp.leftMargin = hintTextLp.rightMargin = (hintWidth / 12);
        hintTextLp.topMargin = (hintWidth / 22);
        hintTextLp.bottomMargin = (int) (hintWidth / 3.1);

        hintMessageText.setLayoutParams(hintTextLp);

        // Step 3 shows the panel only once the hukum has been revealed. All other steps show it
        // unconditionally.
        if (currentPlayerIndex == 3) {
            if (isBidding) {
                hintFrame.setVisibility(View.VISIBLE);
            }
        } else {
            hintFrame.setVisibility(View.VISIBLE);
        }

        // Hint text for each tutorial step
        if (currentPlayerIndex == 0) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("You have only one card of Club. Let's start trick with Q of Club so in next trick of club we can open Suprem color card. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 1) {
            bidLabel.setVisibility(View.GONE);
            hintMessageText.setText("If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            // Set only on this step.
            passCount = 4;
        } else if (currentPlayerIndex == 2) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setVisibility(View.VISIBLE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("You got first turn as you played highest card in last trick. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 3) {
            bidLabel.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(2131232257);
            actionButton.setVisibility(View.GONE);
            hintMessageText.setText("Let's play 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 6) {
            hintMessageText.setText("Always remember already played cards, Our Partner played MINDI because he knows that 2 Ace & 1 King of Diamond already gone so our King will become highest card.");
        } else if (currentPlayerIndex == 8) {
            hintMessageText.setText("You don't have card of Club. Let's play HUKUM card 10 of Spades to win Hands with MINDI. Double tap on highlighted card to play.");
        } else if (currentPlayerIndex == 11) {
            hintMessageText.setText("Our partner don't have Diamond cards. Let's start trick with Diamond so our partner can use HUKUM card and we can win more Hands. Double tap on highlighted card to play.");
        } else {
            hintMessageText.setText("Double tap on highlighted card to play.");
            actionButton.setVisibility(View.GONE);
        }
        hintFrame.bringToFront();
        rootFrame.invalidate();
        updateLayers();
    }

    // Rotates the given view endlessly
    public void RoteteAnimation(View view) {
        // Assigning here replaces the field. This method does not stop an animator started by an
        // earlier call.
        pulseAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, new float[]{0.0f, 360.0f});
        pulseAnimator.setDuration(2000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, so each 2000 ms turn loops with no
        // visible easing.
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
    }

    public final void runCardAnimationA() {
        try {
            // When the flag is set, nothing is animated. All card views used for dealing are
            // cleared and hidden instead.
            if (cardTurnFlag) {
                if (animatedCard.getAnimation() != null) {
                    animatedCard.clearAnimation();
                }
                animatedCard.setVisibility(View.GONE);
                bottomThrownCardBack.setVisibility(View.GONE);
                if (bottomCardBack.getAnimation() != null) {
                    bottomCardBack.clearAnimation();
                }
                bottomCardBack.setVisibility(View.GONE);
                return;
            }

            animatedCard.startAnimation(bottomSeatAnimSet);
            // The follow-up step runs after flipDuration. A null handler here is caught by the
            // surrounding catch.
            mainHandler2.postDelayed(new GameStateTask(this, 17), flipDuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void slideInSidePlayers() {
        slotFourAltImageView.setVisibility(View.VISIBLE);
        slotThreeAltImageView.setVisibility(View.VISIBLE);
        slotFourAltImageView.bringToFront();
        slotThreeAltImageView.bringToFront();

        // The slot-four view slides in from the left and the slot-three view from the right. The
        // fill-after setting keeps them at their final positions.
        final Animation slideLeft = new TranslateAnimation(-scaleToWidth(500), 0f, 0f, 0f);
        slideLeft.setDuration(1400);
        slideLeft.setFillAfter(true);

        final Animation slideRight = new TranslateAnimation(+scaleToWidth(500), 0f, 0f, 0f);
        slideRight.setDuration(1400);
        slideRight.setFillAfter(true);

        slotFourAltImageView.startAnimation(slideLeft);
        slotThreeAltImageView.startAnimation(slideRight);

        if (mainHandler2 != null) {
            // Posted at 1600 ms, which is 200 ms after the 1400 ms slides finish.
            mainHandler2.postDelayed(new GameStateTask(this, 16), 1600);
        }
    }

    public final void runCardAnimationB() {
        if (cardTurnFlag) {
            if (animatedCard.getAnimation() != null) {
                animatedCard.clearAnimation();
            }
            animatedCard.setVisibility(View.GONE);
            bottomThrownCardBack.setVisibility(View.GONE);
            if (bottomCardBack.getAnimation() != null) {
                bottomCardBack.clearAnimation();
            }
            bottomCardBack.setVisibility(View.GONE);
            return;
        }

        // Start the animation on the card view
        animatedCard.startAnimation(rightSeatAnimSet);
        // Schedule delayed action
        mainHandler2.postDelayed(new GameStateTask(this, 19), (long) (flipDuration * 1.2));
    }

    public final void runCardAnimationC() {
        if (cardTurnFlag) {
            if (animatedCard.getAnimation() != null) {
                animatedCard.clearAnimation();
            }
            animatedCard.setVisibility(View.GONE);
            bottomThrownCardBack.setVisibility(View.GONE);
            if (bottomCardBack.getAnimation() != null) {
                bottomCardBack.clearAnimation();
            }
            bottomCardBack.setVisibility(View.GONE);
            return;
        }

        // Start the animation on the card view
        animatedCard.startAnimation(bottomSlideAnim);
        // Schedule delayed action
        mainHandler2.postDelayed(new GameStateTask(this, 18), flipDuration);
    }

    // TRUMP VIEW
    public final void showTrumpBanner(int phase, int seat) {
        // Only phase 1 has any effect. Other phases leave the banner as it is.
        if (phase == 1) {
            // Show trump selection banner
            messageLabel.setVisibility(View.VISIBLE);
            messageLabel.setBackgroundResource(2131231572);
            messageLabel.setTextColor(Color.parseColor("#1e5068"));
            messageLabel.setText("It's time for Trump");

            // Position banner based on seat
            if (seat == mySeatIndex) {
                messageLabel.setLayoutParams(bottomSeatParams);
                hintFrame.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                hintFrame.setBackgroundResource(2131232257);
                hintMessageText.setText("You have throw one card as Suprem/Hukum color. Double tap on any card for Hukum.");

                // The previous blink timer is cancelled so only one task drives the blink.
                if (newGameTimer != null) {
                    newGameTimer.cancel();
                    newGameTimer = null;
                }
                newGameTimer = new Timer();
                // First run after 60 ms, then every 60 ms.
                newGameTimer.scheduleAtFixedRate(new ActivityTimerTask(this, 1), 60L, 60L);
            } else if (seat == leftSeat) {
                messageLabel.setLayoutParams(leftSeatParams);
            } else if (seat == topSeat) {
                messageLabel.setLayoutParams(topSeatParams);
            } else if (seat == rightSeat) {
                // A seat matching none of the four keeps the banner's previous layout params.
                messageLabel.setLayoutParams(rightSeatParams);
            }

            messageLabel.bringToFront();
            rootFrame.invalidate();
        }
    }

    public final void throwCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Throw card::   " + cardString);

        if (hintFrame.getAnimation() != null) {
            hintFrame.clearAnimation();
        }
        hintFrame.setVisibility(View.GONE);
        // Set to true here, so the else-if below always runs when the animated path is not taken.
        canPlay = true;
        bottomCardBg.setVisibility(View.GONE);

        // Falls back to slot 0 if the card is not in the list. If the card occurs more than once,
        // the last occurrence wins.
        int index = 0;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardString.equals(cardList.get(i))) {
                index = i;
            }
        }

        for (int j = 0; j < names.length; j++) {
            // Exceptions are caught per name, so one failing lookup (for example a null trumpSuit
            // or leadSuit) does not stop the rest of the loop.
            try {
                if (((String) cardList.get(index)).contains(names[j])) {
                    // Trump cards take their image from the alternate array at the same index.
                    if (((String) cardList.get(index)).contains(trumpSuit)) {
                        cardImages[index].setImageResource(backResources[j]);
                        bottomCardBg.setBackgroundResource(backResources[j]);
                    } else {
                        cardImages[index].setImageResource(resources[j]);
                        bottomCardBg.setBackgroundResource(resources[j]);
                    }
                    // "N" marks that no suit has been led yet. The first card thrown sets the lead
                    // to the text before the first '-' of its matched name.
                    if (leadSuit.equals("N")) {
                        leadSuit = names[j].split("-")[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        // Pivot type 1 is relative to the view itself, with 0.5 and 0.5 rotating about the centre.
        // Offset plus duration ends the rotation with the translation.
        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the card's hand slot to the bottom throw spot.
        Animation translateAnim = new TranslateAnimation(0f, lowerSeatX - cardIds[index], 0f, upperSeatY - cardIndexK);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        // With fill-after off, the card snaps back when the animation ends. The delayed task
        // posted below takes over from there.
        animSet.setFillAfter(false);
        if (animationsEnabled && mainHandler2 != null) {

            cardImages[index].startAnimation(animSet);
            mainHandler2.postDelayed(new DeferredTask(this, 16, cardString, false), animationDuration);
        } else if (canPlay) {
            canPlay = false;
            bottomCardBg.setVisibility(View.VISIBLE);
            updateLayers();
            // Removal is by equals on the card string. layoutCards then re-places the remaining
            // cards.
            cardList.remove(cardString);
            layoutCards();
        }

        if (mainHandler2 != null) {
            // Posted whether or not the throw was animated, halfway through the animation time.
            mainHandler2.postDelayed(new GameStateTask(this, 22), animationDuration / 2);
        }
        bringCardsToFront();
    }

    public final void throwLeftCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Left Throw card::   " + cardString);

        if (cardSlot2.getAnimation() != null) {
            cardSlot2.clearAnimation();
        }
        cardSlot2.setVisibility(View.GONE);

        // There is no break, so the last name contained in the card string decides the image.
        for (int k = 0; k < names.length; k++) {
            if (cardString.contains(names[k])) {
                if (cardString.contains(trumpSuit)) {
                    leftThrownCardView.setBackgroundResource(backResources[k]);
                    cardSlot2.setBackgroundResource(backResources[k]);
                } else {
                    leftThrownCardView.setBackgroundResource(resources[k]);
                    cardSlot2.setBackgroundResource(resources[k]);
                }
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the left seat's card position to the left throw spot.
        Animation translateAnim = new TranslateAnimation(0f, centerSeatX - leftCardX, 0f, roundCount - leftCardY);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        animSet.setFillAfter(false);
        inviteLayout.bringToFront();
        rootFrame.invalidate();
        leftThrownCardView.bringToFront();
        inviteLayout.invalidate();
        leftThrownCardView.setVisibility(View.VISIBLE);

        // Without animation, the card appears directly in its slot.
        if (animationsEnabled) {
            leftThrownCardView.startAnimation(animSet);
        } else {
            leftThrownCardView.setVisibility(View.GONE);
            cardSlot2.setVisibility(View.VISIBLE);
            cardSlot2.bringToFront();
            inviteLayout.invalidate();
            bringCardsToFront();
        }
        updateLayers();
        // Set just after startAnimation. The first frame is drawn later, so the listener still
        // receives the start and end callbacks.
        animSet.setAnimationListener(new PlayingOnlineAnimationListener(this, 12));
    }

    public final void throwRightCard(String cardString) {
        String[] names = cardNames;
        int[] resources = cardResIds;
        int[] backResources = cardBackResIds2;
        Logger.Print("wwwwwwwww Right Throw card::   " + cardString);
        if (cardSlot4.getAnimation() != null) {
            cardSlot4.clearAnimation();
        }
        cardSlot4.setVisibility(View.GONE);

        for (int k = 0; k < names.length; k++) {
            if (cardString.contains(names[k])) {
                if (cardString.contains(trumpSuit)) {
                    rightThrownCardView.setBackgroundResource(backResources[k]);
                    cardSlot4.setBackgroundResource(backResources[k]);
                } else {
                    rightThrownCardView.setBackgroundResource(resources[k]);
                    cardSlot4.setBackgroundResource(resources[k]);
                }
            }
        }

        AnimationSet animSet = new AnimationSet(true);

        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(animationDuration - 50);
        animSet.addAnimation(rotateAnim);

        // Moves from the right seat's card position to the right throw spot.
        Animation translateAnim = new TranslateAnimation(0f, upperSeatX - selectedIndex, 0f, centerSeatY - rightCardY);
        translateAnim.setDuration(animationDuration);

        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        animSet.addAnimation(translateAnim);
        animSet.setFillAfter(false);

        inviteLayout.bringToFront();
        rootFrame.invalidate();
        rightThrownCardView.bringToFront();
        inviteLayout.invalidate();
        rightThrownCardView.setVisibility(View.VISIBLE);

        if (animationsEnabled) {
            rightThrownCardView.startAnimation(animSet);
        } else {
            rightThrownCardView.setVisibility(View.GONE);
            cardSlot4.setVisibility(View.VISIBLE);
            cardSlot4.bringToFront();
            inviteLayout.invalidate();
            bringCardsToFront();
        }
        updateLayers();
        // Same ordering as the left throw: the listener is attached before the first frame is
        // drawn.
        animSet.setAnimationListener(new PlayingOnlineAnimationListener(this, 14));
    }
    public int topThrowY;
    public int bottomDealX;

    public AnimationSet bottomDealAnimSet;
    public AnimationSet leftDealAnimSet;
    public AnimationSet rightDealAnimSet;
    public CommonDialog commonDialog;
    public LinearLayout cardRowLayout;
    /**
     * Cards are appended in the order their throw events arrive.
     */
    public final ArrayList<String> lastTrick = new ArrayList<>();

    public final void throwTopCard(String s) {
        Logger.Print("wwwwwwwww Top Throw card::   " + s);
        if (cardSlot3.getAnimation() != null) {
            cardSlot3.clearAnimation();
        }
        cardSlot3.setVisibility(View.GONE);
        // Every name contained in s sets the image, so when several match, the last match in
        // cardNames order decides. cardNames, cardResIds and cardBackResIds2 are indexed in
        // parallel.
        for (int index = 0; index < cardNames.length; index++) {
            if (s.contains(cardNames[index])) {
                // Cards of the lannetra suit use their own images
                if (s.contains(trumpSuit)) {
                    backgroundImage.setBackgroundResource(cardBackResIds2[index]);
                    cardSlot3.setBackgroundResource(cardBackResIds2[index]);
                } else {
                    backgroundImage.setBackgroundResource(cardResIds[index]);
                    cardSlot3.setBackgroundResource(cardResIds[index]);
                }
            }
        }
        AnimationSet set = new AnimationSet(true);
        // The rotation starts 50 ms late and lasts duration - 50, so it ends together with the
        // translate. For example, a 400 ms duration rotates from 50 to 400 ms.
        Animation rotate = new RotateAnimation(0.0F, 180.0F, 1, 0.5F, 1, 0.5F);
        rotate.setStartOffset(50L);
        long duration = this.animationDuration;
        rotate.setDuration(duration - 50L);
        set.addAnimation(rotate);
        // Offsets from the top seat to the top throw spot.
        float dx = bottomMarginOffset - rightCardY;
        float dy = this.topThrowY - topSeatY;
        Logger.Print("WWWWWWWWWWWWWWWWW HHHHHHHHHHHHHHH:: false");
        Animation translate = new TranslateAnimation(0.0F, dx, 0.0F, dy);
        translate.setDuration(duration);
        set.addAnimation(translate);
        // The moving card does not keep its end position; the separate cardSlot3 view shows
        // the card at rest.
        set.setFillAfter(false);
        inviteLayout.bringToFront();
        rootFrame.invalidate();
        backgroundImage.bringToFront();
        inviteLayout.invalidate();
        backgroundImage.setVisibility(View.VISIBLE);
        // Without animations, the static card is shown at once and afterCardThrown runs directly.
        // onTopCardShown runs on both paths.
        if (animationsEnabled) {
            backgroundImage.startAnimation(set);
        } else {
            backgroundImage.setVisibility(View.GONE);
            cardSlot3.setVisibility(View.VISIBLE);
            cardSlot3.bringToFront();
            inviteLayout.invalidate();
            afterCardThrown();
        }
        onTopCardShown();
        set.setAnimationListener(new PlayingOnlineAnimationListener(this, 13));
    }

    public final void onCardThrown(String s) {
        try {
            loadingBar.setVisibility(View.GONE);
            // cs is read here before line 207 overwrites it, so whether the table is cleared
            // depends on the cs of the previous throw message, not of this one.
            if (leadSuit.equals("N")) {
                clearTableCards();
            }
            JSONObject data = new JSONObject(s).getJSONObject("data");
            int seat = data.getInt("seat");
            String card = data.getString("card");
            leadSuit = data.getString("cs");
            // The field is cleared after cancel so a later throw does not cancel the same timer
            // again.
            Timer timer = this.newGameTimer;
            if (timer != null) {
                timer.cancel();
                this.newGameTimer = null;
            }
            messageLabel.setVisibility(View.GONE);
            actionLabelB.setVisibility(View.GONE);
            actionLabelC.setVisibility(View.GONE);
            actionLabelD.setVisibility(View.GONE);
            if (hintFrame.getAnimation() != null) {
                hintFrame.clearAnimation();
            }
            hintFrame.setVisibility(View.GONE);
            // A missing hs counts as 0. The lannetra is only revealed for variant K.
            int lannetraShown = data.has("hs") ? data.getInt("hs") : 0;
            if (gameType.equals("K") && lannetraShown == 1) {
                if (data.has("lannetra")) {
                    trumpSuit = data.getString("lannetra");
                }
                for (int index = 0; index < lannetraCodes.length; index++) {
                    // If trumpSuit matches no code, the icons keep their old image but showLannetra
                    // still runs.
                    if (trumpSuit.equals(lannetraCodes[index])) {
                        lannetraImage.setImageResource(lannetraCardIds[index]);
                        Notify.setImageResource(lannetraCardIds[index]);
                    }
                }
                showLannetra();
            }
            if (seat == mySeatIndex) {
                // Your own card is thrown only once per flag; a repeated event for your seat is
                // ignored, but the throw sound below still plays for it.
                if (!cardThrown) {
                    cardThrown = true;
                    canPlay = true;
                    canAct = false;
                    throwCard(card);
                    if (data.has("time_out") && data.getInt("time_out") == 1) {
                        Handler handler = mainHandler2;
                        if (handler != null) {
                            handler.postDelayed(new GameStateTask(this, 2), 500L);
                        }
                    }
                    statusMessage = card;
                    lastTrick.add(card);
                }
            } else if (seat == leftSeat) {
                throwLeftCard(card);
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new GameStateTask(this, 3), 500L);
                    }
                }
                mSlotCardB = card;
                lastTrick.add(card);
            } else if (seat == rightSeat) {
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new GameStateTask(this, 4), 500L);
                    }
                }
                throwRightCard(card);
                mSlotCardD = card;
                lastTrick.add(card);
            } else if (seat == topSeat) {
                if (data.has("time_out") && data.getInt("time_out") == 1) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new GameStateTask(this, 5), 500L);
                    }
                }
                throwTopCard(card);
                mSlotCardC = card;
                lastTrick.add(card);
            }
            // A ten is a mindi and has its own sound
            if (card.contains("10")) {
                musicManager.throwMindi();
            } else {
                musicManager.throwCard();
            }
            // On the tutorial's last turn, the delayed task replaces UserTurn; if the handler is
            // null, the code falls through to UserTurn(200) instead.
            if (inputLocked) {
                if (tutorial.isLastTurn()) {
                    Handler handler = mainHandler2;
                    if (handler != null) {
                        handler.postDelayed(new GameStateTask(this, 6), 2000L);
                        return;
                    }
                }
                tutorial.UserTurn(200);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void refreshTable() {}

    public final void showRoundResult(String s) {
        otpPanel.setVisibility(View.INVISIBLE);
        try {
            JSONObject data = new JSONObject(s).getJSONObject("data");
            JSONObject winner = data.getJSONObject("W");
            handCount = winner.getInt("H");
            JSONArray mindis = winner.getJSONArray("M");
            int total = 0;
            for (int index = 0; index < mindis.length(); index++) {
                total += mindis.getInt(index);
            }
            mindiCount = total;
            JSONObject cards = data.getJSONObject("C");
            JSONArray seatOneCards = cards.getJSONArray("s1");
            JSONArray seatTwoCards = cards.getJSONArray("s2");
            JSONArray seatThreeCards = cards.getJSONArray("s3");
            JSONArray seatFourCards = cards.getJSONArray("s4");
            ArrayList<String> seatOneList = new ArrayList<>();
            ArrayList<String> seatTwoList = new ArrayList<>();
            ArrayList<String> seatThreeList = new ArrayList<>();
            ArrayList<String> seatFourList = new ArrayList<>();
            for (int index = 0; index < seatOneCards.length(); index++) {
                seatOneList.add(seatOneCards.getString(index));
            }
            for (int index = 0; index < seatTwoCards.length(); index++) {
                seatTwoList.add(seatTwoCards.getString(index));
            }
            for (int index = 0; index < seatThreeCards.length(); index++) {
                seatThreeList.add(seatThreeCards.getString(index));
            }
            for (int index = 0; index < seatFourCards.length(); index++) {
                seatFourList.add(seatFourCards.getString(index));
            }
            // Show the remaining hands of the other players relative to the own seat
            int mySeat = this.mySeatIndex;
            // Position k shows the hand of seat ((mySeat + k - 1) mod 4) + 1. For example, with
            // mySeat 2, leftSeat gets s3, topSeat gets s4 and rightSeat gets s1. A seat value
            // outside 1 to 4 shows no hands.
            if (mySeat == 1) {
                showSeatCards(leftSeat, seatTwoList);
                showSeatCards(topSeat, seatThreeList);
                showSeatCards(rightSeat, seatFourList);
            } else if (mySeat == 2) {
                showSeatCards(leftSeat, seatThreeList);
                showSeatCards(topSeat, seatFourList);
                showSeatCards(rightSeat, seatOneList);
            } else if (mySeat == 3) {
                showSeatCards(leftSeat, seatFourList);
                showSeatCards(topSeat, seatOneList);
                showSeatCards(rightSeat, seatTwoList);
            } else if (mySeat == 4) {
                showSeatCards(leftSeat, seatOneList);
                showSeatCards(topSeat, seatTwoList);
                showSeatCards(rightSeat, seatThreeList);
            }
            topDealRow.bringToFront();
            actionBar.bringToFront();
            rightDealRow.bringToFront();
            rootFrame.invalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the round is reset even if the winner data failed to
        // parse.
        resetRound(0);
        boolean myTeamWon = false;
        try {
            JSONArray users = new JSONObject(s).getJSONObject("data").getJSONObject("W")
                    .getJSONArray("users");
            // Only the first two entries of users are checked. If there is no match at index 0 and
            // no entry at index 1, the exception leaves myTeamWon false.
            if (users.getJSONObject(0).has("id")
                    && users.getJSONObject(0).getString("id").equals(PreferenceManager.GetUserId())) {
                myTeamWon = true;
            } else if (users.getJSONObject(1).has("id")
                    && users.getJSONObject(1).getString("id").equals(PreferenceManager.GetUserId())) {
                myTeamWon = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myTeamWon) {
            otpText.setBackgroundResource(2131232300);
            resultText.setText(String.format("Your team acquired %d mindis & total %d hands",
                    Integer.valueOf(mindiCount), Integer.valueOf(handCount)));
            PreferenceManager.SetGameWin(PreferenceManager.GetGameWin() + 1);
            PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() - 1);
            PreferenceManager.SetQuestWonCount(PreferenceManager.GetQuestWonCount() + 1);
            PreferenceManager.SetQuestWonTodayCount(PreferenceManager.GetQuestWonTodayCount() + 1);
            if (deckCount == 1) {
                PreferenceManager.SetQuestMindiWonOneDeck(PreferenceManager.GetQuestMindiWonOneDeck() + 1);
                PreferenceManager.SetQuestMindiWonOneDeckTodayCount(PreferenceManager.GetQuestMindiWonOneDeckTodayCount()
                        + 1);
            } else {
                PreferenceManager.SetQuestMindiWonTwoDeck(PreferenceManager.GetQuestMindiWonTwoDeck() + 1);
                PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(PreferenceManager.GetQuestMindiWonTwoDeckTodayCount()
                        + 1);
            }
            if (AppData.isNetworkAvailable(this)) {
                ApiCall.syncDataToServer();
            }
        } else {
            otpText.setBackgroundResource(2131232301);
            resultText.setText(String.format("Opponents acquired %d mindis & total %d hands",
                    Integer.valueOf(mindiCount), Integer.valueOf(handCount)));
        }
        // A mindi court means one team took every mindi of the deck(s)
        boolean mindiCourt = (deckCount == 1 && mindiCount == 4) || (deckCount == 2 && mindiCount == 8);
        // A mindi court waits 5000 ms instead of 3000 ms before the result and starts collecting
        // at 1600 ms instead of 0.
        int resultDelay;
        int collectOffset;
        if (mindiCourt) {
            if (myTeamWon) {
                PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
                PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);
                if (AppData.isNetworkAvailable(this)) {
                    ApiCall.syncDataToServer();
                }
            }
            showMindiCourt();
            resultDelay = 5000;
            collectOffset = 1600;
        } else {
            resultDelay = 3000;
            collectOffset = 0;
        }
        // TranslateAnimation deltas are relative to the view's own position, so each frame moves
        // by the gap between its collect spot and its target.
        float teamOneDx = getViewLeft(bottomSeatFrame) - getViewLeft(cardPileFrame);
        float teamOneDy = getViewTop(bottomSeatFrame) - getViewTop(cardPileFrame);
        Animation teamOneAnim = new TranslateAnimation(0.0F, teamOneDx, 0.0F, teamOneDy);
        teamOneAnim.setDuration(400L);
        long startOffset = collectOffset;
        teamOneAnim.setStartOffset(startOffset);
        teamOneAnim.setFillAfter(false);
        float teamTwoDx = getViewLeft(cardLayoutOne) - getViewLeft(teamTwoCollectFrame);
        float teamTwoDy = getViewTop(cardLayoutOne) - getViewTop(teamTwoCollectFrame);
        Animation teamTwoAnim = new TranslateAnimation(0.0F, teamTwoDx, 0.0F, teamTwoDy);
        teamTwoAnim.setDuration(400L);
        teamTwoAnim.setStartOffset(startOffset);
        teamTwoAnim.setFillAfter(false);
        // Every thrown card view is stopped and hidden before the collect animation, so none is
        // left on the table behind it.
        if (leftThrownCardView.getAnimation() != null) {
            leftThrownCardView.clearAnimation();
        }
        if (backgroundImage.getAnimation() != null) {
            backgroundImage.clearAnimation();
        }
        if (rightThrownCardView.getAnimation() != null) {
            rightThrownCardView.clearAnimation();
        }
        if (rightThrownCard.getAnimation() != null) {
            rightThrownCard.clearAnimation();
        }
        if (roundResultIconLeft.getAnimation() != null) {
            roundResultIconLeft.clearAnimation();
        }
        if (cardSlot3.getAnimation() != null) {
            cardSlot3.clearAnimation();
        }
        if (bottomThrownCardBack.getAnimation() != null) {
            bottomThrownCardBack.clearAnimation();
        }
        leftThrownCardView.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
        rightThrownCardView.setVisibility(View.GONE);
        rightThrownCard.setVisibility(View.GONE);
        roundResultIconLeft.setVisibility(View.GONE);
        cardSlot3.setVisibility(View.GONE);
        bottomThrownCardBack.setVisibility(View.GONE);
        cardPileFrame.startAnimation(teamOneAnim);
        teamTwoCollectFrame.startAnimation(teamTwoAnim);
        Handler handler = mainHandler2;
        if (handler != null) {
            ActivityTaskRunnable task = new ActivityTaskRunnable(this, 30);
            // The task fires just as the 400 ms collect animation ends: at 400 ms normally, or
            // 1600 + 400 = 2000 ms after a mindi court.
            collectOffset += 400;
            handler.postDelayed(task, collectOffset);
        }
        Handler resultHandler = mainHandler2;
        if (resultHandler != null) {
            // The result is posted independently of the collect task. It always comes later: 3000
            // ms against 400 ms, or 5000 ms against 2000 ms.
            resultHandler.postDelayed(new RoundStatusTask(this, s, mindiCourt, 2), resultDelay);
        }
    }

    public final void dismissDialog() {
        try {
            // CommonDialog is used as a Dialog here. It is cancelled only while showing, but the
            // reference is cleared either way.
            Dialog dialog = commonDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    commonDialog.cancel();
                }
                commonDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        // The dashboard is notified only after super.finish().
        super.finish();
        Logger.Print("Onlineplaying finish .............................................. ");
        Handler handler = DashBoard_Screen.handler;
        if (handler != null) {
            handler.sendEmptyMessage(3086);
        }
        Dialog dialog = this.exitDialog2;
        if (dialog != null && dialog.isShowing()) {
            this.exitDialog2.dismiss();
        }
        Handler playHandler = mainHandler2;
        if (playHandler != null) {
            // Pending posts are dropped so delayed tasks do not run after finish. Nulling the
            // static handler also makes every null check in this class skip new posts and deal
            // sounds.
            playHandler.removeCallbacksAndMessages(null);
        }
        mainHandler2 = null;
    }

    public final int countPlayers() {
        // Your own seat always counts, so the result is 1 to 4.
        int totalPlayers;
        if (extraData.containsKey("left_user_name")) {
            totalPlayers = 2;
        } else {
            totalPlayers = 1;
        }
        if (extraData.containsKey("top_user_name")) {
            totalPlayers++;
        }
        if (extraData.containsKey("right_user_name")) {
            totalPlayers++;
        }
        Logger.Print("WWWWWWWWWWWWWWWWWWWWWWWW:: TOTAL USER IN GAME:: " + totalPlayers);
        return totalPlayers;
    }

    // Scales a value designed for a 720 px high screen
    public final int scaleToHeight(int value) {
        // Integer math, multiplying first to keep precision. For example, displayHeight 1080 and
        // value 100 give 150; fractions are truncated.
        return displayHeight * value / 720;
    }

    public final void dealBottomCard() {
        if (cardTurnFlag) {
            Logger.Print("DISTRIBUTION BOTTPM FIRST");
            return;
        }
        if (!ViewHelper.useDefaultImage(bottomCardBack, 0)) {
            bottomCardBack.setImageDrawable(appData.cardimage);
        } else {
            bottomCardBack.setImageResource(2131230995);
        }
        bottomCardBack.bringToFront();
        if (bottomCardBack.getAnimation() != null) {
            bottomCardBack.clearAnimation();
        }
        AnimationSet set = bottomDealAnimSet;
        if (set != null) {
            // The shared set is reused between deals, so it is reset to start from its beginning.
            set.reset();
        }
        int targetX = this.bottomDealX;
        int index = this.cardCursor;
        // Only the 13 card slots can receive a deal; past the last one nothing is posted.
        if (index < 13) {
            cardImages[index].post(new CardAnimationTask(this, targetX, 4));
        }
    }

    // Scales a value designed for a 1280 px wide screen
    public final int scaleToWidth(int value) {
        // For example, displayWidth 1920 and value 120 give 180; fractions are truncated.
        return displayWidth * value / 1280;
    }

    public final void startDealing(int seat) {
        prepareDealing();
        // Variant K enlarges the dealt card to 2.0 times, others to 1.4 times.
        float scale = gameType.equals("K") ? 2.0F : 1.4F;
        Animation scaleAnim = new ScaleAnimation(1.0F, scale, 1.0F, scale, 1, 0.5F, 1, 0.5F);
        scaleAnim.setDuration(100L);
        scaleAnim.setStartOffset(100L);
        scaleAnim.setFillAfter(true);
        int dealCardWidth = scaleToWidth(120);
        // Keeps the 120:155 card shape. For example, a width of 180 gives 180 * 155 / 120 = 232
        // after integer truncation.
        int dealCardHeight = dealCardWidth * 155 / 120;
        // The flip pivots on the card's centre.
        Animation flipAnim = new Rotate3dAnimationX(180.0F, 360.0F, dealCardWidth / 2, dealCardHeight / 2, 0.0F, false);
        flipAnim.setDuration(100L);
        flipAnim.setFillAfter(true);
        flipAnim.setStartOffset(200L);
        // The top deal moves only vertically.
        float topDy = topSeatY - deckY;
        topDealAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, topDy);
        topDealAnim.setDuration(100L);
        topDealAnim.setFillAfter(false);
        leftDealAnimSet = new AnimationSet(true);
        Animation leftRotate = new RotateAnimation(0.0F, -90.0F, 1, 0.5F, 1, 0.5F);
        leftRotate.setStartOffset(30L);
        leftRotate.setDuration(70L);
        leftDealAnimSet.addAnimation(leftRotate);
        float leftDx = leftCardX - deckX;
        float leftSeatDy = leftSeatY - deckY;
        // The left and right deals add the same dimension resource to their vertical offset.
        float leftDy = getResources().getDimension(2131166040) + leftSeatDy;
        Animation leftTranslate = new TranslateAnimation(0.0F, leftDx, 0.0F, leftDy);
        leftTranslate.setDuration(100L);
        leftDealAnimSet.addAnimation(leftTranslate);
        leftDealAnimSet.setFillAfter(false);
        rightDealAnimSet = new AnimationSet(true);
        Animation rightRotate = new RotateAnimation(0.0F, 90.0F, 1, 0.5F, 1, 0.5F);
        rightRotate.setStartOffset(30L);
        rightRotate.setDuration(50L);
        rightDealAnimSet.addAnimation(rightRotate);
        float rightDx = rightSeatX - deckX;
        float rightSeatDy = topSeatX - deckY;
        float rightDy = getResources().getDimension(2131166040) + rightSeatDy;
        Animation rightTranslate = new TranslateAnimation(0.0F, rightDx, 0.0F, rightDy);
        rightTranslate.setDuration(50L);
        rightDealAnimSet.addAnimation(rightTranslate);
        rightDealAnimSet.setFillAfter(false);
        animatedCard.bringToFront();
        bottomCardBack.bringToFront();
        inviteLayout.invalidate();
        if (animatedCard.getAnimation() != null) {
            animatedCard.clearAnimation();
        }
        if (bottomCardBack.getAnimation() != null) {
            bottomCardBack.clearAnimation();
        }
        animatedCard.setAnimation(null);
        bottomCardBack.setAnimation(null);
        animatedCard.setVisibility(View.VISIBLE);
        bottomThrownCardBack.setVisibility(View.VISIBLE);
        // Cleared so dealBottomCard is not skipped for this deal.
        cardTurnFlag = false;
        this.infoText.setText("Dealing cards");
        this.infoText.setTypeface(appFonts.PSRegular);
        this.infoText.setVisibility(View.VISIBLE);
        this.infoText.bringToFront();
        // Only the first card, for the given seat, is dealt from here. A seat matching none of the
        // four positions deals nothing.
        if (seat == mySeatIndex) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealBottomCard();
        } else if (seat == leftSeat) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            try {
                dealLeftCard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (seat == topSeat) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealTopCard();
        } else if (seat == rightSeat) {
            if (mainHandler2 != null) {
                musicManager.dealtCard();
            }
            dealRightCard();
        }
    }

    public final boolean isScreenLocked() {
        // "keyguard" is the keyguard system service name. A null manager counts as unlocked.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        return keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
    }

    // Animations
    public LinearLayout playerInfoLayout;
    public FrameLayout bottomSeatLayout;

    // Player Info Labels
    public TextView infoLabel;

    // Banner container
    public RelativeLayout adContainer;
    public int leftX;
    public int cardHeight22;
    public int marginX;
    public int marginY;
    public int seatOffset;

    // Deck card positions
    public int bottomCardY;
    public int topCardX, topCardY;

    // Pile Frames

    // Data Binding
    public ShareInvitePopupBinding dialogViews;
    public boolean canGoBack;

    /**
     * Bring the played card views to front in turn order for the current deal index
     */
    public final void bringCardsToFront() {
        // The seat matching dealIndex has its card raised first, then the others in the fixed
        // cycle bottom, slot2, slot3, slot4. The last one raised ends up drawn on top.
        if (dealIndex == mySeatIndex) {
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            inviteLayout.invalidate();
        } else if (dealIndex == leftSeat) {
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            inviteLayout.invalidate();
        } else if (dealIndex == topSeat) {
            cardSlot3.bringToFront();
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            inviteLayout.invalidate();
        } else if (dealIndex == rightSeat) {
            cardSlot4.bringToFront();
            bottomCardBg.bringToFront();
            cardSlot2.bringToFront();
            cardSlot3.bringToFront();
            inviteLayout.invalidate();
        }
        // This runs after every branch, and also when dealIndex matches no seat, so the centre
        // card always stays above the four played cards.
        trumpCardImage.bringToFront();
    }

    /**
     * Place the four deck card views around the table
     */
    public final void layoutCardViews(int screenWidth, int margin) {
        // The VIP card back is a drawable and the default is a resource, so each branch clears the
        // same way it is set again at the end. Resource id 0 clears the image.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Teenpatti.setImageDrawable(null);
            PoolGameSet.setImageDrawable(null);
            brightBadge.setImageDrawable(null);
            bottomCardImage.setImageDrawable(null);
        } else {
            Teenpatti.setImageResource(0);
            PoolGameSet.setImageResource(0);
            brightBadge.setImageResource(0);
            bottomCardImage.setImageResource(0);
        }

        // The card keeps a 130:178 aspect. For example, screenWidth 1020 gives cardHeight2 600 and
        // cardWidth2 600*130/178 ≈ 438.2.
        cardHeight2 = (int) (screenWidth / 1.7);
        cardWidth2 = cardHeight2 * 130 / 178;

        // Layout cards
        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);
        // margin / 10 is integer division, so a margin of 25 contributes 2.
        leftX = (int) (margin / 10 + screenWidth / 1.5);
        // screenWidth - screenWidth/1.2 is one sixth of the width. With ori_Height 2000 and
        // screenWidth 1020: 2000 - 170 - 300 - 425 = 1105.
        bottomCardY = (int) (appData.ori_Height - (screenWidth - screenWidth / 1.2) - cardHeight2 / 2 - screenWidth / 1.2 / 2);
        cardLayoutParams.leftMargin = leftX;
        cardLayoutParams.topMargin = bottomCardY;
        bottomCardImage.setLayoutParams(cardLayoutParams);

        FrameLayout.LayoutParams cardLayoutParams2 = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);
        leftCardX = (int) (margin / 2 + screenWidth / 1.5);
        leftCardY = (int) (appData.ori_Height / 2 - cardHeight2 / 2 - screenWidth / 1.2 / 1.9);
        cardLayoutParams2.leftMargin = appData.getWidth(10) + leftCardX;
        cardLayoutParams2.topMargin = leftCardY;
        Teenpatti.setLayoutParams(cardLayoutParams2);

        FrameLayout.LayoutParams cardLayoutParams3 = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);
        // margin / 12 is also integer division, while margin / 3.2 below keeps the fraction until
        // the final cast.
        topCardX = (int) (appData.SWidth / 2 + margin / 12);
        topCardY = (int) (screenWidth - (screenWidth - screenWidth / 1.2) - cardHeight2 / 2 - screenWidth / 1.2 / 2);
        cardLayoutParams3.leftMargin = topCardX;
        cardLayoutParams3.topMargin = topCardY + appData.getHeight(30);
        brightBadge.setLayoutParams(cardLayoutParams3);

        FrameLayout.LayoutParams cardLayoutParams4 = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);
        selectedIndex = (int) (appData.ori_Width - margin - margin / 3.2);
        rightCardY = (int) (appData.ori_Height / 2 - cardHeight2 / 2 - screenWidth / 1.2 / 1.9);
        cardLayoutParams4.leftMargin = selectedIndex - appData.getWidth(90);
        cardLayoutParams4.topMargin = rightCardY - appData.getheightMK(40);
        PoolGameSet.setLayoutParams(cardLayoutParams4);

        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Teenpatti.setImageDrawable(appData.cardimage);
            PoolGameSet.setImageDrawable(appData.cardimage);
            brightBadge.setImageDrawable(appData.cardimage);
            bottomCardImage.setImageDrawable(appData.cardimage);
        } else {
            Teenpatti.setImageResource(R.drawable.cardblunenew);
            PoolGameSet.setImageResource(R.drawable.cardblunenew);
            brightBadge.setImageResource(R.drawable.cardblunenew);
            bottomCardImage.setImageResource(R.drawable.cardblunenew);
        }
    }

    /**
     * Handle card selection: the first tap selects a card, a second tap on it plays it
     */
    public final void onCardSelected(int cardIndex) {
        // The placeholder "U-0-0" that fills a 12-card hand (message 1016) is no card to play.
        if (cardIndex < cardList.size() && "U-0-0".equals(cardList.get(cardIndex))) return;
        // A second tap on the already selected index plays the card. cardThrown stops a third tap
        // from playing it again.
        if (selectedCardIndex == cardIndex) {
            if (!cardThrown) {
                canPlay = true;
                canAct = false;
                isMyTurn = false;

                // When input is locked, the card is thrown locally and the tutorial advances.
                // Otherwise the move goes to the table through SocketEmitter.
                if (inputLocked) {
                    cardThrown = true;
                    try {
                        throwCard((String) cardList.get(cardIndex));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int cardRes = cardIndexes2[currentPlayerIndex];
                    int defaultVal = SocketEmitter.DEFAULT_VALUE;

                    if (passCount == 4) {
                        passCount = 5;
                    }
                    // On the last tutorial turn, game state task 21 runs after 2 s and UserTurn is
                    // skipped. If mainHandler2 is null, it falls through to UserTurn(400) instead.
                    if (tutorial.isLastTurn()) {
                        Handler handler = mainHandler2;
                        if (handler != null) {
                            handler.postDelayed(new GameStateTask(this, 21), 2000L);
                            return;
                        }
                    }
                    tutorial.UserTurn(400);
                } else {
                    int cardRes = cardIndexes1[currentPlayerIndex];
                    int defaultVal = SocketEmitter.DEFAULT_VALUE;

                    // Send the selected card
                    if (cardList.size() > cardIndex) {
                        String selectedCard = "";
                        for (String cardName : cardNames) {
                            if (((String) cardList.get(cardIndex)).contains(cardName)) {
                                selectedCard = (String) cardList.get(cardIndex);
                            }
                        }
                        SocketEmitter.sendMove(mySeatIndex, tableId, selectedCard);
                    }
                }
            }
        } else {
            // A new selection clears cardThrown so that the next tap on this card can play it.
            cardThrown = false;
            selectedCardIndex = cardIndex;

            if (inputLocked) {
                try {
                    // Every card name contained in the code sets the image and refreshes the slot,
                    // so the last match decides the picture. Index or cast failures are caught and
                    // only printed.
                    for (int i = 0; i < cardNames.length; i++) {
                        if (((String) cardList.get(cardIndex)).contains(cardNames[i])) {
                            cardImages[cardIndex].setImageResource(cardBackResIds[i]);
                            refreshCardSlot(cardIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                refreshCardSlot(cardIndex);
            }
        }
    }

    /**
     * Build and show the dialog with its share and exit buttons
     */
    public final void showTurnDialog() {
        // Any earlier dialog is dismissed and dropped first, so only one exists. Dismissing is
        // skipped while the activity is finishing or when it is not showing.
        if (randomNoDialog != null) {
            if (!isFinishing() && randomNoDialog.isShowing()) {
                AppData.dismissDialog(this, randomNoDialog);
            }
            randomNoDialog = null;
        }

        randomNoDialog = new Dialog(this, R.style.Theme_AppCompat_Light_NoActionBar);
        randomNoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The inflater is taken from the application context rather than the activity.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        dialogViews = (ShareInvitePopupBinding) DataBinderUtil.inflateAndBind(null, inflater, R.layout.share_invite_popup);
        randomNoDialog.setContentView(dialogViews.getRoot());
        randomNoDialog.setCancelable(false);

        // Set text
        dialogViews.tableCode.setText(randomNumber);

        // Setup all button click listeners using ScaleButtonEffect
        ScaleButtonEffect whatsappEffect = ScaleButtonEffect.attach(dialogViews.shareWhatsapp);
        whatsappEffect.enableCancelOnMove();
        // Every button in this dialog uses the same press feel: 50 ms down, 125 ms up, with the
        // default interpolator.
        whatsappEffect.downDuration = 50L;
        whatsappEffect.upDuration = 125L;
        whatsappEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        whatsappEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        whatsappEffect.setClickListener(new ShareWhatsAppListener(this));

        ScaleButtonEffect instagramEffect = ScaleButtonEffect.attach(dialogViews.shareInstagram);
        instagramEffect.enableCancelOnMove();
        instagramEffect.downDuration = 50L;
        instagramEffect.upDuration = 125L;
        instagramEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        instagramEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        instagramEffect.setClickListener(new ShareInstagramClickListener(this));

        ScaleButtonEffect snapchatEffect = ScaleButtonEffect.attach(dialogViews.shareSnapchat);
        snapchatEffect.enableCancelOnMove();
        snapchatEffect.downDuration = 50L;
        snapchatEffect.upDuration = 125L;
        snapchatEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        snapchatEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        snapchatEffect.setClickListener(new SnapchatShareClickListener(this));

        ScaleButtonEffect messengerEffect = ScaleButtonEffect.attach(dialogViews.shareMessenger);
        messengerEffect.enableCancelOnMove();
        messengerEffect.downDuration = 50L;
        messengerEffect.upDuration = 125L;
        messengerEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        messengerEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        messengerEffect.setClickListener(new MessengerShareClickListener(this));

        ScaleButtonEffect shareEffect = ScaleButtonEffect.attach(dialogViews.share);
        shareEffect.enableCancelOnMove();
        shareEffect.downDuration = 50L;
        shareEffect.upDuration = 125L;
        shareEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        shareEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        shareEffect.setClickListener(new ShareClickListener(this));

        ScaleButtonEffect noOpEffect = ScaleButtonEffect.attach(dialogViews.exitTable);
        noOpEffect.enableCancelOnMove();
        noOpEffect.downDuration = 50L;
        noOpEffect.upDuration = 125L;
        noOpEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        noOpEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        noOpEffect.setClickListener(new NoOpClickListener());

        ScaleButtonEffect exitEffect = ScaleButtonEffect.attach(dialogViews.exitTable);
        exitEffect.enableCancelOnMove();
        exitEffect.downDuration = 50L;
        exitEffect.upDuration = 125L;
        exitEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        exitEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        exitEffect.setClickListener(new OnlineSoloExitClickListener(this));

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(dialogViews.btnCancelTable);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.setClickListener(new OnlineSoloCancelClickListener(this));

        AppData.showDialog(this, randomNoDialog, R.style.DialogAnimation);
    }

    /**
     * Move the four played cards to the pile of the given seat's side
     */
    public final void animateCardsToTable(int playerIndex) {
        // Resetting dealIndex to 0 means it matches none of the seats 1..4, so bringCardsToFront
        // only raises the centre card until dealIndex is set again.
        selectedCardIndex = -1;
        dealIndex = 0;

        // My seat and the top seat collect into inviteLayout, the side seats into
        // trickPanel2. Any other playerIndex animates nothing and posts no follow-up task.
        if (playerIndex == mySeatIndex || playerIndex == topSeat) {
            AnimationSet animSet = new AnimationSet(true);
            // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5f/0.5f pivots each card on its own
            // centre. The 50 ms offset plus the shortened duration makes the spin end together
            // with the move.
            Animation rotateAnim = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setStartOffset(50);
            rotateAnim.setDuration(animationDuration - 50);
            animSet.addAnimation(rotateAnim);
            // TranslateAnimation works in deltas from the view's current place, so each card gets
            // its own distance to the pile frame rather than the frame's absolute position.
            float animX = getViewLeft(inviteLayout) - getViewLeft(bottomCardBg);
            float animY = getViewTop(inviteLayout) - getViewTop(bottomCardBg);
            TranslateAnimation translateAnim = new TranslateAnimation(0.0f, animX, 0.0f, animY);
            translateAnim.setDuration(animationDuration);
            AnimationSet nextSet = ActivityUtils.addTranslateAnimation(animSet, translateAnim, false, true);
            Animation rotateAnim2 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim2.setStartOffset(50);
            rotateAnim2.setDuration(animationDuration - 50);
            nextSet.addAnimation(rotateAnim2);
            Animation translateAnim2 = new TranslateAnimation(0.0f, getViewLeft(inviteLayout) - getViewLeft(cardSlot2), 0.0f, getViewTop(inviteLayout) - getViewTop(cardSlot2));
            translateAnim2.setDuration(animationDuration);
            nextSet.addAnimation(translateAnim2);
            // With fillAfter false the slot views snap back to their table positions after the
            // animation, ready for the next trick.
            nextSet.setFillAfter(false);
            float animX2 = getViewLeft(inviteLayout) - getViewLeft(cardSlot3);
            float animY2 = getViewTop(inviteLayout) - getViewTop(cardSlot3);
            AnimationSet animSet3 = new AnimationSet(true);
            Animation translateAnim3 = new TranslateAnimation(0.0f, animX2, 0.0f, animY2);
            translateAnim3.setDuration(animationDuration);
            translateAnim3.setFillAfter(false);
            animSet3.addAnimation(translateAnim3);
            AnimationSet animSet4 = new AnimationSet(true);
            Animation rotateAnim3 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim3.setStartOffset(50);
            rotateAnim3.setDuration(animationDuration - 50);
            animSet4.addAnimation(rotateAnim3);
            Animation translateAnim4 = new TranslateAnimation(0.0f, getViewLeft(inviteLayout) - getViewLeft(cardSlot4), 0.0f, getViewTop(inviteLayout) - getViewTop(cardSlot4));
            translateAnim4.setDuration(animationDuration);
            animSet4.addAnimation(translateAnim4);
            animSet4.setFillAfter(false);
            bottomCardBg.startAnimation(animSet);
            cardSlot2.startAnimation(nextSet);
            cardSlot3.startAnimation(animSet3);
            // Only cardSlot4's animation schedules the follow-up task. All four cards share
            // animationDuration, so the task runs once the whole trick has reached the pile: task
            // 23 for the top pile, task 24 for the bottom pile.
            ActivityUtils.startAnimationWithHandler(cardSlot4, animSet4).postDelayed(new GameStateTask(this, 23), animationDuration);
        } else if (playerIndex == leftSeat || playerIndex == rightSeat) {
            AnimationSet animSet5 = new AnimationSet(true);
            Animation rotateAnim4 = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim4.setStartOffset(50);
            rotateAnim4.setDuration(animationDuration - 50);
            animSet5.addAnimation(rotateAnim4);
            float animX3 = getViewLeft(trickPanel2) - getViewLeft(bottomCardBg);
            float animY3 = getViewTop(trickPanel2) - getViewTop(bottomCardBg);
            TranslateAnimation translateAnim5 = new TranslateAnimation(0.0f, animX3, 0.0f, animY3);
            translateAnim5.setDuration(animationDuration);
            AnimationSet nextSet2 = ActivityUtils.addTranslateAnimation(animSet5, translateAnim5, false, true);
            Animation rotateAnim5 = new RotateAnimation(0.0f, 135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim5.setStartOffset(50);
            rotateAnim5.setDuration(animationDuration - 50);
            nextSet2.addAnimation(rotateAnim5);
            Animation translateAnim6 = new TranslateAnimation(0.0f, getViewLeft(trickPanel2) - getViewLeft(cardSlot2), 0.0f, getViewTop(trickPanel2) - getViewTop(cardSlot2));
            translateAnim6.setDuration(animationDuration);
            nextSet2.addAnimation(translateAnim6);
            nextSet2.setFillAfter(false);
            float animX4 = getViewLeft(trickPanel2) - getViewLeft(cardSlot3);
            float animY4 = getViewTop(trickPanel2) - getViewTop(cardSlot3);
            AnimationSet animSet6 = new AnimationSet(true);
            Animation translateAnim7 = new TranslateAnimation(0.0f, animX4, 0.0f, animY4);
            translateAnim7.setDuration(animationDuration);
            translateAnim7.setFillAfter(false);
            animSet6.addAnimation(translateAnim7);
            AnimationSet animSet7 = new AnimationSet(true);
            Animation rotateAnim6 = new RotateAnimation(0.0f, -135.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim6.setStartOffset(50);
            rotateAnim6.setDuration(animationDuration - 50);
            animSet7.addAnimation(rotateAnim6);
            Animation translateAnim8 = new TranslateAnimation(0.0f, getViewLeft(trickPanel2) - getViewLeft(cardSlot4), 0.0f, getViewTop(trickPanel2) - getViewTop(cardSlot4));
            translateAnim8.setDuration(animationDuration);
            animSet7.addAnimation(translateAnim8);
            animSet7.setFillAfter(false);
            bottomCardBg.startAnimation(animSet5);
            cardSlot2.startAnimation(nextSet2);
            cardSlot3.startAnimation(animSet6);
            ActivityUtils.startAnimationWithHandler(cardSlot4, animSet7).postDelayed(new GameStateTask(this, 24), animationDuration);
        }
    }

    /**
     * Send turn notification
     */
    public final void sendTurnNotification() {
        try {
            if (PreferenceManager.isPushNotificationEnabled()) {
                NotificationUtils notificationUtils = new NotificationUtils(this);
                // Fixed id 101 means each new turn notification replaces the previous one. It is
                // posted only when the permission check returns 0, the granted value, and any
                // failure is only printed.
                androidx.core.app.NotificationCompat.Builder notification = notificationUtils.getAndroidChannelNotification("Mindi", "Take your turn...");
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationUtils.getManager().notify(101, notification.build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show hint prompt
     */
    public final void showHintPrompt(int turnNumber) {
        layoutCards();

        // Only the first turn shows the hide-a-card hint. gameType must be non-null, because
        // equals is called on it.
        if (turnNumber == 1) {
            if (gameType.equals("H")) {
                isMyTurn = true;
            }

            hintFrame.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            hintFrame.setBackgroundResource(R.drawable.hint_bkg_left);
            hintMessageText.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");

            Logger.Print("Animation in Frame   == >> ");

            int[] dxy = new int[2];
            int[] sxy = new int[2];
            cardImages[0].getLocationOnScreen(dxy);
            cardImages[cardImages.length - 1].getLocationOnScreen(sxy);

            Logger.Print("Animation in dxy[0]  == >>> " + sxy[0] + "dxy[1] === >> " + sxy[1] + " sxy[0] ==> " + dxy[0] + "sxy[1] == >> " + dxy[1]);
            // The hint slides by a scaled 300 and back: 3 s each way, 6 s per full cycle,
            // repeating until the animation is cleared.
            slideAnimation = new TranslateAnimation(0.0f, appData.getWidth(300), 0.0f, 0.0f);
            slideAnimation.setRepeatMode(Animation.REVERSE);
            slideAnimation.setRepeatCount(Animation.INFINITE);
            slideAnimation.setDuration(3000);
            slideAnimation.setFillAfter(false);

            hintFrame.startAnimation(slideAnimation);

            setCardsVisible(true, true);
        } else {
            setCardsVisible(true, false);
        }

        // Game type "K" always leaves the cards face down after the prompt.
        if (gameType.equals("K")) {
            cardsFaceDown = true;
        }

        inviteLayout.setVisibility(View.VISIBLE);
        trickPanel2.setVisibility(View.VISIBLE);
    }

    /**
     * Show the given seat's cards face up
     */
    public final void showSeatCards(int seat, ArrayList list) {
        // Cards are sorted before placement. The seat's image array must be at least as long as
        // the list, because index i is used directly.
        ArrayList sortedCards = sortCards(list);

        if (seat == leftSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        dealImagesA[i].setVisibility(View.VISIBLE);
                        // A card whose code contains trumpSuit uses the cardBackResIds2 image,
                        // others use cardResIds. A null trumpSuit would make contains throw.
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            dealImagesA[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            dealImagesA[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        } else if (seat == topSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        cardViews2[i].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            cardViews2[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            cardViews2[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        } else if (seat == rightSeat) {
            for (int i = 0; i < sortedCards.size(); i++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) sortedCards.get(i)).contains(cardNames[j])) {
                        dealImagesC[i].setVisibility(View.VISIBLE);
                        if (((String) sortedCards.get(i)).contains(trumpSuit)) {
                            dealImagesC[i].setImageResource(cardBackResIds2[j]);
                        } else {
                            dealImagesC[i].setImageResource(cardResIds[j]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while input is locked or while going back is not allowed.
        if (inputLocked || !canGoBack) {
            return;
        }
        toggleHelpPanel();
    }

    /** Opens or closes the menu panel (helpPanel): Back, where it is allowed, and the menu icon. */
    public final void toggleHelpPanel() {
        // Back toggles the help panel. A native ad is requested only when an ad container exists.
        if (helpPanel.getVisibility() == View.GONE) {
            musicManager.buttonClick();
            // The panel is raised and the root redrawn so that it appears above the table views.
            helpPanel.bringToFront();
            rootFrame.invalidate();
            helpPanel.setVisibility(View.VISIBLE);
            helpPanel.startAnimation(baseAnimation2);

            if (adContainer != null) {
                GoogleAdsManager.getInstance().ShowNativeAd(this, adContainer);
            }

            setHelpPanelHidden(false);
        } else {
            musicManager.buttonClick();
            helpPanel.setVisibility(View.GONE);
            helpPanel.startAnimation(slideOutAnimation);
            setHelpPanelHidden(true);
        }
    }

    @Override
    public void onClick(final View clickedView) {
        if (clickedView == messageLabel) {
            // Only these first three branches tolerate a null musicManager. Every branch below
            // calls it directly, so it must be set before those controls can fire.
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            showTurnDialog();
            return;
        }

        if (clickedView == actionLabelC) {
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            // The loader is shown before the move is sent. Nothing in this branch closes it.
            appData.showLoader();
            SocketEmitter.sendMoveToPublic(inviteLink);
            return;
        }

        if (clickedView == actionLabelD) {
            if (musicManager != null) {
                musicManager.buttonClick();
            }
            // Hides the three action labels without sending anything to the server.
            actionLabelB.setVisibility(View.GONE);
            actionLabelC.setVisibility(View.GONE);
            actionLabelD.setVisibility(View.GONE);
            return;
        }

        // Anything other than the two vibrate controls enters this block. The vibrate toggle is
        // handled after it, at the end of the method.
        if (clickedView != vibrateButton && clickedView != seat1ActionLabel) {
            // The two sound controls skip every branch below and go to the sound toggle after this
            // block.
            if (clickedView != soundButton && clickedView != soundLabelIcon) {

                if (clickedView == backButton) {
                    onBackPressed();
                    return;
                }

                if (clickedView == menuButton) {
                    toggleHelpPanel();
                    return;
                }

                if (clickedView == buyChipsButton) {
                    musicManager.buttonClick();
                    appData.isShowEarnChips = false;
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, BuyChips.class);
                    mIntent1.putExtra("isDashabord", true);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == bottomLeftIcon) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, ChatScreen.class);
                    // Passes the current chat list to ChatScreen under "DATA".
                    mIntent1.putExtra("DATA", chatMessages2);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);

                    // After the chat screen is started, a "CH" event with an empty data object is
                    // emitted.
                    appData.showLoader();
                    int moveId = SocketEmitter.DEFAULT_VALUE;

                    try {
                        JSONObject obj = new JSONObject();
                        JSONObject dataObj = new JSONObject();
                        obj.put("en", "CH");
                        obj.put("data", dataObj);

                        ConnectionController.emitEvent(obj);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (clickedView == slotThreeAltImageView) {
                    musicManager.buttonClick();
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == messageButton || clickedView == mPublicTableText) {
                    musicManager.buttonClick();
                    // Any earlier exit dialog is dismissed and cleared, so only one exists at a
                    // time.
                    if (exitDialog != null) {
                        AppData.dismissDialog(this, exitDialog);
                        exitDialog = null;
                    }
                    exitDialog = new CommonDialog.Builder()
                            .setTitle("Exit")
                            .setMessage(isBetGame ? "If you leave, you will loose your bet amount. Are you sure?" : "Are you sure you want to quit?")
                            .setPositiveButton("Yes", new QuestHelper(PlayingOnlineActivity.this, 22))
                            .setNegativeButton("No", null)
                            .create(PlayingOnlineActivity.this);
                    exitDialog.show();
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == hintButton || clickedView == bottomTableLabel) {
                    musicManager.buttonClick();
                    appData.showLoader();
                    // The switch request is sent first, then isSwitchClicked is raised and the
                    // help panel hidden.
                    SocketEmitter.sendSwitchMode();
                    helpPanel.setVisibility(View.GONE);
                    appData.isSwitchClicked = true;
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == addFriendButton || clickedView == continueText) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, HelpInfoOnline.class);
                    mIntent1.putExtra("DATA", true);
                    mIntent1.putExtra("Boot", betValue);
                    mIntent1.putExtra("Deck", deckCount);
                    mIntent1.putExtra("Speed", counter7);
                    mIntent1.putExtra("Category", categoryName);
                    mIntent1.putExtra("Mode", gameType);
                    // The player count sent to the help screen is fixed at 4.
                    mIntent1.putExtra("Player", 4);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == settingsButton || clickedView == helpText || clickedView == chatMenuButton) {
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, HelpInfo.class);
                    // HelpInfo gets "DATA" false, while the online help screen above gets true
                    // together with the table settings.
                    mIntent1.putExtra("DATA", false);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    helpPanel.setVisibility(View.GONE);
                    helpPanel.startAnimation(slideOutAnimation);
                    setHelpPanelHidden(true);
                    return;
                }

                if (clickedView == bottomAvatar) {
                    // The profile and the side avatars ignore taps while inputLocked is set.
                    if (inputLocked) return;
                    musicManager.buttonClick();
                    Intent mIntent1 = new Intent(PlayingOnlineActivity.this, ProfileScreen.class);
                    mIntent1.putExtra("MyProfile", true);
                    mIntent1.putExtra("FromWhere", true);
                    mIntent1.putExtra("gamecaount", 0);
                    startActivity(mIntent1);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == leftAvatar) {
                    if (inputLocked) return;
                    // An occupied seat does nothing here; a "comp" id returns early. Only a seat
                    // with no name plays the click and opens the turn dialog.
                    if (extraData.containsKey("left_user_name")) {
                        if (extraData.containsKey("left_user_id")) {
                            Logger.Print("left_user_id");
                            String myId = (String) extraData.get("left_user_id");
                            if (myId.equals("comp")) return;
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == topAvatar) {
                    if (inputLocked) return;
                    if (extraData.containsKey("top_user_name")) {
                        if (extraData.containsKey("top_user_id")) {
                            Logger.Print("top_user_id");
                            String myId = (String) extraData.get("top_user_id");
                            if (myId.equals("comp")) return;
                            // Unlike the left and right seats, the top seat plays the click for a
                            // non-"comp" occupant, but still opens nothing.
                            musicManager.buttonClick();
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == seat4Avatar) {
                    if (inputLocked) return;
                    if (extraData.containsKey("right_user_name")) {
                        if (extraData.containsKey("right_user_id")) {
                            Logger.Print("right_user_id");
                            String myId = (String) extraData.get("right_user_id");
                            if (myId.equals("comp")) return;
                        }
                    } else {
                        musicManager.buttonClick();
                        showTurnDialog();
                    }
                    return;
                }

                if (clickedView == mGiftImage) {
                    musicManager.buttonClick();
                    appData.UserInGame = countPlayers();
                    // Gift screen for the local player, who is labelled "You".
                    String userId = (String) extraData.get("bottom_user_id");
                    Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                    iX.putExtra("DATA", userId);
                    iX.putExtra("USERNAME", "You");
                    startActivity(iX);
                    overridePendingTransition(2130772012, 2130772043);
                    return;
                }

                if (clickedView == avatarViewA) {
                    // The click plays even when nothing opens. The gift screen opens only when
                    // both name and id keys exist and the id is not "comp".
                    musicManager.buttonClick();
                    if (extraData.containsKey("left_user_name") && extraData.containsKey("left_user_id")) {
                        String userId = (String) extraData.get("left_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = countPlayers();

                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("left_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("left_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == avatarViewB) {
                    musicManager.buttonClick();
                    if (extraData.containsKey("top_user_name") && extraData.containsKey("top_user_id")) {
                        String userId = (String) extraData.get("top_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = countPlayers();
                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("top_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("top_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == seat4Card) {
                    musicManager.buttonClick();
                    if (extraData.containsKey("right_user_name") && extraData.containsKey("right_user_id")) {
                        String userId = (String) extraData.get("right_user_id");
                        if (userId.equals("comp")) return;
                        appData.UserInGame = countPlayers();
                        Intent iX = new Intent(PlayingOnlineActivity.this, TableGift.class);
                        iX.putExtra("DATA", (String) extraData.get("right_user_id"));
                        iX.putExtra("USERNAME", (String) extraData.get("right_user_name"));
                        startActivity(iX);
                        overridePendingTransition(2130772012, 2130772043);
                    }
                    return;
                }

                if (clickedView == dealerIcon) {
                    musicManager.buttonClick();
                    appData.showLoader();
                    // Both the join request and the notification dismissal are sent before the
                    // chat layout slides out. Cancel below sends only the dismissal.
                    SocketEmitter.sendJoinTable(lastMessage, lastSuit);
                    SocketEmitter.sendDismissNotification(lastCard);
                    final LinearLayout activeChatLayout = chatLayout;
                    activeChatLayout.setVisibility(View.GONE);
                    activeChatLayout.startAnimation(slideOutAnimation2);
                    // Marks that a switch was requested, as the switch-mode branch does.
                    appData.isSwitchClicked = true;
                    return;
                }

                if (clickedView == cancelMessageButton) {
                    musicManager.buttonClick();
                    SocketEmitter.sendDismissNotification(lastCard);
                    final LinearLayout activeChatLayout = chatLayout;
                    activeChatLayout.setVisibility(View.GONE);
                    activeChatLayout.startAnimation(slideOutAnimation2);
                    return;
                }

                if (clickedView == cardBackFrame4) {
                    musicManager.buttonClick();
                    if (appData.IsClickMagicBox) {
                        // Any earlier challenge dialog is dismissed and dropped first, so repeated
                        // taps leave only one on screen.
                        Dialog existingChallengeDialog = magicBoxDialog;
                        if (existingChallengeDialog != null) {
                            if (existingChallengeDialog.isShowing()) {
                                magicBoxDialog.dismiss();
                            }
                            magicBoxDialog = null;
                        }
                        magicBoxDialog = new Dialog(PlayingOnlineActivity.this, 2132017854);
                        magicBoxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        magicBoxDialog.setContentView(2131558433);
                        magicBoxDialog.setCancelable(true);
                        magicBoxDialog.setCanceledOnTouchOutside(true);
                        Window window = magicBoxDialog.getWindow();
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the
                        // activity underneath.
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                        window.getDecorView().setOnTouchListener(new ActivityTouchListener(this, 2));

                        // Showing a dialog on a finishing activity would fail, so it is shown only
                        // while the activity is alive.
                        if (magicBoxDialog != null && !isFinishing())
                            magicBoxDialog.show();

                    } else {
                        musicManager.buttonClick();
                        // With an empty reward list nothing opens; only the click sound plays.
                        if (appData.magicRewardArr.size() > 0) {
                            // Any earlier reward dialog is dismissed and dropped before the new
                            // one is built.
                            Dialog existingRewardDialog = exitDialog2;
                            if (existingRewardDialog != null) {
                                if (existingRewardDialog.isShowing()) {
                                    exitDialog2.dismiss();
                                }
                                exitDialog2 = null;
                            }
                            exitDialog2 = new Dialog(PlayingOnlineActivity.this, 2132017854);
                            exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            exitDialog2.setContentView(2131558558);
                            Window window = exitDialog2.getWindow();
                            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                            window.getDecorView().setOnTouchListener(new ActivityTouchListener(this, 1));
                            // One slot per reward. The dialog layout must define ids for every
                            // index up to the reward count, otherwise findViewById yields null and
                            // the setTypeface calls below fail.
                            magicTimerTexts = new TextView[appData.magicRewardArr.size()];
                            magicCollectTexts = new TextView[appData.magicRewardArr.size()];
                            magicFrames = new ImageView[appData.magicRewardArr.size()];
                            for (int i = 0; i < appData.magicRewardArr.size(); i++) {
                                Logger.Print("POPup show7");
                                magicFrames[i] = (ImageView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "frm_time_"), "id", getPackageName()));
                                magicTimerTexts[i] = (TextView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "tv_timer_"), "id", getPackageName()));
                                magicCollectTexts[i] = (TextView) exitDialog2.findViewById(getResources().getIdentifier(TextFormatter.buildResourceName(i, "collect"), "id", getPackageName()));
                                magicTimerTexts[i].setTypeface(appFonts.PSRegular);

                                magicCollectTexts[i].setTypeface(appFonts.PSRegular);
                                if (i < appData.magicRewardArr.size()) {
                                    // getTime() is treated as a count of seconds, e.g. 125 gives
                                    // minutes 2 and seconds 5. Each part goes through
                                    // formatTimePart and is joined with a colon.
                                    long totalSeconds = appData.magicRewardArr.get(i).getTime() * 1000L / 1000L;
                                    long minutes = totalSeconds / 60L;
                                    long seconds = totalSeconds % 60L;
                                    magicTimerTexts[i].setText(formatTimePart(minutes) + ":" + formatTimePart(seconds));
                                    magicCollectTexts[i].setText(appData.magicRewardArr.get(i).getBonus() + " Chips");
                                } else {
                                    magicTimerTexts[i].setVisibility(View.GONE);
                                    magicCollectTexts[i].setVisibility(View.GONE);
                                }
                                if (i < 0) {
                                    magicCollectTexts[i].setText("Collected");
                                }
                            }
                            if (exitDialog2 != null && !isFinishing())
                                exitDialog2.show();
                            // Runs GameStateTask(28) 4 s later on a Handler bound to this thread's
                            // looper.
                            new Handler().postDelayed(new GameStateTask(this, 28), 4000L);
                        }
                    }
                    return;
                }

                // Leaves the tutorial: clears the how-to-play flag, sets first-time to 0 and
                // raises exitPending before finishing.
                if (clickedView == howToPlayButton) {
                    musicManager.buttonClick();
                    appData.isClickHowToPlay = false;
                    PreferenceManager.SetFirstTime(0);
                    PlayingOnlineActivity.exitPending = true;
                    // The redraw happens only when the tutorial was not opened from settings and a
                    // dashboard instance exists.
                    if (!fromSettingsTutorial && DashBoard_Screen.handler != null) {
                        rootFrame.invalidate();
                        hintFrame.invalidate();
                    }
                    finish();
                    overridePendingTransition(2130772043, 2130772063);
                    return;
                }

                // Any other view is ignored.
                if (clickedView != actionButton) {
                    return;
                }

                // Advances the tutorial according to its current step.
                musicManager.buttonClick();
                // Disabled first so a double tap cannot run a step twice. Only the steps that wait
                // for another tap (1, 5–8, 12) enable it again. Step 4 also hides it.
                actionButton.setEnabled(false);
                int passCountValue = passCount;
                if (passCountValue == 1) {
                    passCount = 2;
                    hintMessageText.setText("The player with the highest card will win the round and will get a chance to hide HUKUM card.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232259);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                } else if (passCountValue == 2) {
                    hintFrame.setVisibility(View.GONE);

                    notifyServer(1014, "TC");
                } else if (passCountValue == 3) {
                    hintFrame.setVisibility(View.GONE);

                    tutorial.UserTurn(currentPlayerIndex);
                } else if (passCountValue == 4) {
                    hintMessageText.setText("You have to throw your highest card (Ace of Diamond) to win MINDI. Double tap on highlighted card to play.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232257);
                    actionButton.setVisibility(View.GONE);
                } else if (passCountValue == 5) {
                    passCount = 6;
                    hintMessageText.setText("This indicates number of Hands they have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232261);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    // Sizes scale from a 1280×720 design. At Width 1280 and Height 720: boxWidth
                    // 227, boxHeight 146, a 454×292 frame, rightMargin 105, topMargin 420 − 292 =
                    // 128. Multiplying before dividing keeps small fractions from truncating to
                    // zero.
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.RIGHT);
                    layoutParams.rightMargin = AppData.Width * 105 / 1280;
                    // Places the bottom edge of the doubled frame at 420/720 of the screen height.
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    // Button keeps a 90:33 ratio, e.g. 90×33 at Width 1280, shown at twice that
                    // (180×66).
                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 6) {
                    passCount = 7;
                    hintMessageText.setText("This indicates MINDI they have won. There are total 8 MINDIs in playing 52 card deck.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232261);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.RIGHT);
                    // Steps 5–8 share the same sizing. They differ only in the corner gravity and
                    // the side margin, so each hint points at a different area.
                    layoutParams.rightMargin = AppData.Width * 175 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.LEFT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 7) {
                    passCount = 8;
                    hintMessageText.setText("This indicates number of Hands you have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232258);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = AppData.Width * 117 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 8) {
                    passCount = 9;

                    hintMessageText.setText("This indicates MINDI you have won.");
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232258);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setEnabled(true);
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = AppData.Width * 60 / 1280;
                    layoutParams.topMargin = AppData.Height * 420 / 720 - (boxHeight * 2);
                    hintFrame.setLayoutParams(layoutParams);

                    int buttonWidth = AppData.Width * 90 / 1280;
                    int buttonHeight = buttonWidth * 33 / 90;
                    final FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth * 2, buttonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
                    actionButton.setLayoutParams(buttonParams);
                } else if (passCountValue == 9) {
                    tutorial.UserTurn(0);

                    nextTutorialStep();
                } else if (passCountValue == 10) {
                    nextTutorialStep();
                } else if (passCountValue == 11) {
                    hintFrame.setVisibility(View.GONE);

                    bidLabel.setVisibility(View.GONE);
                    // After the throw animation, GameStateTask(20) follows 2 s later. It is
                    // skipped when mainHandler2 is null.
                    animateCardThrow(1);
                    if (mainHandler2 != null) {
                        mainHandler2.postDelayed(new GameStateTask(this, 20), 2000L);
                    }
                } else if (passCountValue == 12) {
                    int boxWidth = AppData.Width * 227 / 1280;
                    int boxHeight = boxWidth * 146 / 227;
                    // New params with CENTER gravity and no margins replace the corner placement
                    // left by steps 5–8.
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(boxWidth * 2, boxHeight * 2, Gravity.CENTER);
                    hintFrame.setLayoutParams(layoutParams);
                    hintFrame.setVisibility(View.VISIBLE);
                    hintFrame.setBackgroundResource(2131232259);
                    actionButton.setVisibility(View.VISIBLE);

                    actionButton.setEnabled(true);

                    hintMessageText.setText("Great! You are going good and game `continues` likewise. Let's check the final scorecard!");
                    passCount = 13;
                } else if (passCountValue == 13) {
                    // Final step. The scorecard is started before resetTable and finish, and
                    // exitPending is raised so other code sees the exit.
                    appData.closeLoader();
                    Intent gs = new Intent(PlayingOnlineActivity.this, GameStatus.class);
                    gs.putExtra("Tutorial", true);
                    gs.putExtra("isTutorialFromSetting", fromSettingsTutorial);
                    startActivity(gs);
                    overridePendingTransition(2130772012, 2130772043);
                    resetTable();
                    PlayingOnlineActivity.exitPending = true;
                    finish();
                }
                return;
            }
            musicManager.buttonClick();
            // Toggles the stored sound flag, then reads it back so the label and icon always match
            // what was saved.
            PreferenceManager.SetSound(!PreferenceManager.GetSound());

            if (PreferenceManager.GetSound()) {
                soundLabelIcon.setText("Sound ON");
                soundButton.setBackgroundResource(2131231616);
            } else {
                soundLabelIcon.setText("Sound OFF");
                soundButton.setBackgroundResource(2131231615);
            }
            // The server is told about the changed settings after every toggle.
            SocketEmitter.sendSettings();
            return;
        }
        musicManager.buttonClick();
        // Toggles the stored vibrate flag, then reads it back so the label and icon match the
        // saved value.
        PreferenceManager.SetVibrate(!PreferenceManager.GetVibrate());

        if (PreferenceManager.GetVibrate()) {
            seat1ActionLabel.setText("Vibrate ON");
            vibrateButton.setBackgroundResource(2131231618);
        } else {
            seat1ActionLabel.setText("Vibrate OFF");
            vibrateButton.setBackgroundResource(2131231617);
        }
        SocketEmitter.sendSettings();
    }
	public FrameLayout cardpack;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		exitPending = false;
		setContentView(R.layout.activity_four_player);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		TableData = getIntent().getExtras();

		Logger.e("PlayingOnlineActivity", "check loader close ......... playing online oncreate 4 player");

		displayHeight = getResources().getDisplayMetrics().heightPixels;
		displayWidth = getResources().getDisplayMetrics().widthPixels;

		// Tutorial mode is the default. It stays off only when extras exist and carry a "TUT"
		// value other than 1.
		if (TableData != null && getIntent().hasExtra("TUT")) {

			if (TableData.getInt("TUT") == 1) {
				isTutorial = true;
			}
		} else {
			isTutorial = true;
		}

		if (TableData != null && getIntent().hasExtra("isTutorialFromSetting")) {
			fromSettingsTutorial = TableData.getBoolean("isTutorialFromSetting");
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		appFonts = new AppFonts(getAssets());
		musicManager = MusicManager.getInstance(this);
		initViews();
		appData.isTimeout = false;
		appData.isExitClick = false;
		appData.isSwitchClicked = false;
		// Drops the static card handler of the 6-player screen when this 4-player screen starts.
		if (PlayingOnlineActivity6Player.cardHandler != null) {
			PlayingOnlineActivity6Player.cardHandler = null;
		}

		// Any callbacks still queued on an existing delay handler are removed before the reference
		// is cleared, so none of them fire against this new screen.
		if (delayHandler != null) {

			try {
				delayHandler.removeCallbacksAndMessages(null);
				delayHandler.removeCallbacks(null);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		delayHandler = null;

		// The handler is static and rebuilt on every creation. onResume later publishes it to
		// appData.handler, so messages reach the newest instance.
		mainHandler2 = new Handler(new PlayingOnlineMessageHandler(PlayingOnlineActivity.this));
		Logger.Print("handler init play");

		Logger.Print("WWWWWWWWWWWWWWW onCreate");
		try {
			NotificationManager myNotificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			if (myNotificationManager != null) {
				myNotificationManager.cancelAll();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		// A "ReloadData" start closes the screen at once. isReloading makes onDestroy
		// keep the shared table data, the static handler and the timers.
		if (getIntent().hasExtra("ReloadData")) {
			isReloading = true;
			exitPending = true;
			finish();
			overridePendingTransition(R.anim.stay_purple, R.anim.scale_out);
			Logger.Print("WWWWWWWWWWWWWWW onCreate IFFFFFFFFFFFFF ");
		} else {
			Logger.Print("WWWWWWWWWWWWWWW onCreate ELSEEEEEEEEEEEE");
			// Same tutorial rule as above. Only the tutorial branch below depends on it.
			if (TableData != null && getIntent().hasExtra("TUT")) {
				if (TableData.getInt("TUT") == 1) {
					isTutorial = true;
				}
			} else {
				isTutorial = true;
			}

			inviteLayout.setVisibility(View.VISIBLE);
			setCardsVisible(false, false);
			highlightPlayer(0);

			if (isTutorial) {

				// Tutorial table: the player against three fixed demo opponents
				seat4HiddenLabel.setText("" + PreferenceManager.GetShortName(PreferenceManager.GetUserName()));
				leftNameView.setText("Uday");
				seat2NameText.setText("RDX");
				seat4NameText.setText("Majnu");

				if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
					loadAvatar(bottomAvatar, PreferenceManager.GetUserPicture());

				} else {
					loadAvatar(bottomAvatar,
							PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
				}

				loadAvatar(seat4Avatar, PreferenceManager.GetUrl("images/avatar/1.png"));
				loadAvatar(topAvatar, PreferenceManager.GetUrl("images/avatar/2.png"));
				loadAvatar(leftAvatar, PreferenceManager.GetUrl("images/avatar/3.png"));

				mGiftImage.setVisibility(View.GONE);
				avatarViewA.setVisibility(View.GONE);
				avatarViewB.setVisibility(View.GONE);
				seat4Card.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);

				tutorial = new Tutorial(this);

				howToPlayButton.setVisibility(View.VISIBLE);
				laterButton.setVisibility(View.GONE);

				// The demo dealerBadge chip scales with screen width at 81 per 1280 pixels. For
				// example, 1920 * 81 / 1280 = 121 after integer division.
				int dummyCardW = AppData.Width * 81 / 1280;
				FrameLayout.LayoutParams flp4 = new FrameLayout.LayoutParams(dummyCardW, dummyCardW);
				flp4.topMargin = appData.getheightMK(10);
				flp4.rightMargin = appData.getheightMK(-12);
				dealerBadge.setLayoutParams(flp4);
				backButton.setLayoutParams(flp4);

				emojiPlaceholder.setVisibility(View.INVISIBLE);
				vibrateButton.setVisibility(View.INVISIBLE);
				otpText.setVisibility(View.INVISIBLE);
				seat4WinBadge.setVisibility(View.INVISIBLE);
				cardSlot3.setVisibility(View.INVISIBLE);
				rightThrownCard.setVisibility(View.GONE);
				inviteLabel.setVisibility(View.INVISIBLE);
				Notify.setVisibility(View.INVISIBLE);
				notificationCountText.setVisibility(View.INVISIBLE);

				leftGiftImage.setImageResource(R.drawable.ic_jack);

				// The static handler is read once into a local so the null check and the post use
				// the same object.
				Handler handler = mainHandler2;
				if (handler != null) {
					handler.postDelayed(new GameStateTask(this, 27), 3000L);
				}
			} else {

				if (TableData != null) {

					// A rejoin clears the table before the saved state is applied. A first join
					// applies the state without that reset.
					if (getIntent().hasExtra("Rejoin")) {
						resetTable();
						Logger.Print("wwww Rejoin in Playing Oncreate");
						applyGameState(TableData.getString("DATA"));
					} else {
						applyGameState2(TableData.getString("DATA"));
					}

				}
			}

		}

		loadingBar.setVisibility(View.GONE);
		cardPileFrame.setVisibility(View.INVISIBLE);

		String KeyED = AppData.keyED;

		View user1Background = findViewById(R.id.user1bg);
		FrameLayout.LayoutParams userlpbg = (FrameLayout.LayoutParams) user1Background.getLayoutParams();
		userlpbg.width = scaleToHeight(201);
		userlpbg.height = scaleToWidth(86);

		userlpbg.leftMargin = scaleToHeight(351);

		int userWidth = scaleToHeight(139);
		int userHeight = scaleToWidth(67);

		View userfr = findViewById(R.id.user1);
		FrameLayout.LayoutParams userlp = (FrameLayout.LayoutParams) userfr.getLayoutParams();
		userlp.width = userWidth;
		userlp.height = userHeight;
		userlp.leftMargin = scaleToHeight(55);
		userlp.topMargin = scaleToWidth(13);
		((FrameLayout.LayoutParams) findViewById(2131363102).getLayoutParams()).leftMargin = scaleToHeight(10);

	}

	@Override
	public final void onDestroy() {

		super.onDestroy();

		try {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Shared table data, the static handler and both timers are cleared only when this
			// screen was not closed by a "ReloadData" start.
			if (!isReloading) {
				Logger.Print("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");

				appData.NewUser1 = "";
				appData.NewUser2 = "";
				appData.NewUser3 = "";
				appData.TOC = "";
				appData.GTIDATA = "";
				appData.messageData.clear();

				// Only the log line depends on this flag. The resets below always run in this
				// branch.
				if (exitPending)
					Logger.Print("handler destroy play");

				mainHandler2 = null;
				delayHandler = null;

				isBetGame = false;

				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
				}

				if (poolTimer != null) {
					poolTimer.cancel();
					poolTimer = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Notifications are cleared both on entry and on exit of the table.
			NotificationManager myNotificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			if (myNotificationManager != null) {
				myNotificationManager.cancelAll();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		dismissDialog();
		System.gc();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Animations are disabled while paused. onResume turns them back on.
		animationsEnabled = false;
	}

	@Override
	public final void onResume() {
		super.onResume();

		Logger.e("PlayingOnlineActivity", "check loader close ......... playing online onresume 4 player");

		StringBuilder builder = new StringBuilder("playing online player 4 onresume myData.Height::")
				.append(AppData.Height).append(" myData.Width::").append(AppData.Width).append(" myData.SHeight::");
		StringBuilder builder1 = builder.append(appData.SHeight).append(" myData.SWidth::").append(appData.SWidth)
				.append(" myData.ori_Height::").append(appData.ori_Height).append(" myData.ori_Width::");
		LogHelper.printAppended(appData.ori_Width, builder1);

		// Display sizes are recomputed whenever any of the six is still zero, so later scaling
		// does not work from zero sizes.
		if (AppData.Height == 0 || AppData.Width == 0 || appData.SHeight == 0 || appData.SWidth == 0
				|| appData.ori_Height == 0 || appData.ori_Width == 0) {
			appData.CalculateDisplaySize(PlayingOnlineActivity.this);
		}
		AppData.setContext(PlayingOnlineActivity.this);

		// The socket manager is told about the resume before appData.handler is pointed at this
		// screen's handler.
		ConnectionController.onActivityResume(PlayingOnlineActivity.this);
		appData.handler = PlayingOnlineActivity.mainHandler2;

		try {
			if (deckCardView4.getAnimation() != null) {
				deckCardView4.clearAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		animationsEnabled = true;
		appData.isTimeout = false;
		Logger.Print("handler pay");
		inviteLabel.setText(String.format("%d", Integer.valueOf(appData.OnlineFriend)));
		buyChipsButton.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()) + "");
		Logger.Print("www chips resume : " + PreferenceManager.GetChips());
		if (!isTutorial) {

			// With no notifications, the counter is hidden and the bell is disabled. With some,
			// the count is shown.
			if (appData.NotiCounter == 0) {
				notificationCountText.setVisibility(View.GONE);
				Notify.setEnabled(false);
				notificationFrame.setVisibility(View.GONE);
			} else {
				notificationFrame.setVisibility(View.VISIBLE);
				notificationCountText.setVisibility(View.VISIBLE);
				Notify.setEnabled(true);
				notificationCountText.setText(String.valueOf(appData.NotiCounter));
			}

			if (appData.OnlineFriend == 0) {
				inviteLabel.setVisibility(View.GONE);
			} else {
				inviteLabel.setVisibility(View.VISIBLE);
			}

		}

		// Cards are laid out again on resume only outside bidding and only while they are face
		// down.
		if (!isBidding) {
			if (this.cardsFaceDown) {
				layoutCards();
			}

			inviteLayout.invalidate();
			rootFrame.invalidate();
		}

		// The index into cardImages follows cardList, so cardList must never hold more than 13
		// entries.
		for (int i = 0; i < cardList.size(); i++) {
			cardImages[i].bringToFront();
		}

		// An empty table-load URL falls back to the bundled default image.
		boolean empty = PreferenceManager.getVipStoreTableLoadURL().isEmpty();
		com.bumptech.glide.load.engine.DiskCacheStrategy displayOptions = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;
		if (empty) {
			Glide.with(this).load(R.drawable.loaddefault).into(imgGiftPlayer1);
		} else {
			Glide.with(this).load(PreferenceManager.getVipStoreTableLoadURL())
					.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(displayOptions))
					.apply(new com.bumptech.glide.request.RequestOptions()).addListener(new ImageLoadListener(3)).into(imgGiftPlayer1);
		}
		com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> lPreBottomRequest = com.bumptech.glide.Glide.with(this)
				.load(PreferenceManager.getVipStoreThemeLoadURL())
				.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(displayOptions))
				.apply(new com.bumptech.glide.request.RequestOptions());
		lPreBottomRequest.into(new DrawableTarget2(this, 3));

		// A pending ready state shows and rotates the one game icon whose seat number equals
		// retryCount. The running pulse animation is stopped first. isReady is then cleared, so
		// the icon animates once per ready state.
		if (isReady) {
			if (pulseAnimator != null) {
				pulseAnimator.cancel();
				pulseAnimator = null;
			}
			if (PoolGameSet != null && retryCount == rightSeat) {
				PoolGameSet.setVisibility(View.VISIBLE);
				RoteteAnimation(PoolGameSet);
				isReady = false;
				retryCount = rightSeat;

			} else if (Teenpatti != null && retryCount == leftSeat) {
				Teenpatti.setVisibility(View.VISIBLE);
				RoteteAnimation(Teenpatti);
				isReady = false;
				retryCount = leftSeat;

			} else if (brightBadge != null && retryCount == topSeat) {
				brightBadge.setVisibility(View.VISIBLE);
				RoteteAnimation(brightBadge);
				isReady = false;
				retryCount = topSeat;

			} else if (bottomCardImage != null && retryCount == mySeatIndex) {
				bottomCardImage.setVisibility(View.VISIBLE);
				RoteteAnimation(bottomCardImage);
				isReady = false;
				retryCount = mySeatIndex;

			}
		}

	}

    /**
     * Runs once after the content view is set. findViewById only finds views in the current
     * layout, so calling it earlier leaves every field null. The method looks up every view on the
     * table and sets its starting visibility. It then loads the animations, wires the press
     * effects and click handling to this activity, applies the stored sound, vibrate, avatar and
     * chip values, and finally resets the table.
     */
    public final void initViews() {
        this.slotThreeAltImageView = this.findViewById(R.id.trump_image);
        this.trumpCardImage = this.findViewById(R.id.Trumpcard);
        this.imgGiftPlayer1 = this.findViewById(R.id.oneone_Trumpcard);
        this.helpText = this.findViewById(R.id.hidden_status_label);
        this.helpText.setVisibility(View.GONE);
        this.rootFrame = this.findViewById(R.id.Waiting_panel);
        this.inviteLayout = this.findViewById(R.id.invite_main);
        this.cardSlot3 = this.findViewById(R.id.hidden_card_red_img);
        this.rightThrownCard = this.findViewById(R.id.hidden_card_green_img);
        this.Notify = this.findViewById(R.id.hidden_lannetra_img);
        this.extraHiddenCard = this.findViewById(R.id.imagei0);
        this.animatedCard = this.findViewById(R.id.img_my_card1);
        // Card backs use the VIP store design when one has been loaded
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.animatedCard.setImageDrawable(this.appData.cardimage);
        } else {
            this.animatedCard.setImageResource(R.drawable.back2);
        }
        this.bottomThrownCardBack = this.findViewById(R.id.img_my_card2);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.bottomThrownCardBack.setImageDrawable(this.appData.cardimage);
        } else {
            this.bottomThrownCardBack.setImageResource(R.drawable.back2);
        }
        this.bottomCardBack = this.findViewById(R.id.img_my_card3);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.bottomCardBack.setImageDrawable(this.appData.cardimage);
        } else {
            this.bottomCardBack.setImageResource(R.drawable.back2);
        }
        this.cardSlot2 = this.findViewById(R.id.img_middle_card2);
        this.rightThrownCardView = this.findViewById(R.id.img_middle_card1);
        this.roundResultIconLeft = this.findViewById(R.id.img_middle_card3);
        this.messageLabel = this.findViewById(R.id.tv_bid_highest);
        this.actionLabelB = this.findViewById(R.id.tv_bid_lowest);
        this.actionLabelC = this.findViewById(R.id.tv_add_chips);
        this.actionLabelD = this.findViewById(R.id.tv_leaderboard);
        this.deckCardView1 = this.findViewById(R.id.img_labeld);
        this.seat1ButtonLabelIcon = this.findViewById(R.id.img_labelf);
        this.seat2ButtonLabelIcon = this.findViewById(R.id.img_labele);
        this.deckCardView4 = this.findViewById(R.id.img_labelg);
        this.brightBadge = this.findViewById(R.id.img_labela);
        this.Teenpatti = this.findViewById(R.id.img_labelc);
        this.PoolGameSet = this.findViewById(R.id.img_labelb);
        this.bottomCardImage = this.findViewById(R.id.img_labelh);
        this.flipCardView = this.findViewById(R.id.img_Card_fwipe);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.flipCardView.setImageDrawable(this.appData.cardimage);
        } else {
            this.flipCardView.setImageResource(R.drawable.back2);
        }
        this.actionBar = this.findViewById(R.id.ll_lead_card);
        this.actionIcon = this.findViewById(R.id.tv_lead_card_value);
        this.leadCardValueText = this.findViewById(R.id.tv_lead_card_value2);
        // The lead card row keeps its space while hidden, so the layout does not jump when it
        // appears.
        this.actionBar.setVisibility(View.INVISIBLE);
        // A 400 ms flip that turns only around the Y axis, so the card turns like a page. It stays
        // hidden until play needs it.
        this.flipCardView.setDuration(400);
        this.flipCardView.setRotationYEnabled(true);
        this.flipCardView.setRotationXEnabled(false);
        this.flipCardView.setRotationZEnabled(false);
        this.flipCardView.setVisibility(View.GONE);
        this.timerText = this.findViewById(R.id.msg);
        this.animatedCard.setVisibility(View.GONE);
        this.bottomCardBack.setVisibility(View.GONE);
        this.bottomThrownCardBack.setVisibility(View.GONE);
        this.brightBadge.setVisibility(View.GONE);
        this.PoolGameSet.setVisibility(View.GONE);
        this.bottomCardImage.setVisibility(View.GONE);
        this.Teenpatti.setVisibility(View.GONE);
        this.initCardSlots();
        int i = 0;
        while (true) {
            ImageView[] views = this.cardImages;
            if (i >= views.length) break;
            int num = i + 1;
            // The id name is built from the index plus one, so index 0 finds my_card_1 and index
            // 12 finds my_card_13. The array length of 13 fixes how many ids are needed.
            String str = "my_card_" + num;
            // getIdentifier returns 0 for a name that is not in the package, so a missing
            // my_card_N leaves its slot null. The listener loop near the end of this method then
            // throws.
            this.cardImages[i] = this.findViewById(this.getResources().getIdentifier(str, "id", this.getPackageName()));
            i = num;
        }
        Logger.Print("Usere profil");
        this.bottomSeatFrame = this.findViewById(R.id.user_11);
        this.bottomAvatar = this.findViewById(R.id.user_11_profil);
        this.seat1AvatarFrame = this.findViewById(R.id.user_11_frame);
        this.mGiftImage = this.findViewById(R.id.user_11_card);
        this.seat4HiddenLabel = this.findViewById(R.id.tv_user_11);
        this.bottomNameText = this.findViewById(R.id.tv_user_11);
        this.myProgress = this.findViewById(R.id.progress_11);
        this.seat1TurnIndicator = this.findViewById(R.id.label_1_fin);
        this.seat1ActionIcon = this.findViewById(R.id.label_2_win);
        this.bottomLeftIcon = this.findViewById(R.id.img_forGreenBids_user11);
        this.bottomCardBg = this.findViewById(R.id.img_pass_user11);
        this.seat1ShowIcon = this.findViewById(R.id.imgBShow);
        this.betAmountText = this.findViewById(R.id.tv_user2_BidRequest);
        this.cardLayoutOne = this.findViewById(R.id.user_12);
        this.topAvatar = this.findViewById(R.id.user_12_profil);
        this.seat2Frame = this.findViewById(R.id.user_12_frame);
        this.avatarViewB = this.findViewById(R.id.user_12_card);
        this.seat2NameText = this.findViewById(R.id.tv_user_12);
        this.oppositeSeatProgress = this.findViewById(R.id.progress_12);
        this.avatarViewC = this.findViewById(R.id.label_3_fin);
        this.seat3ActionIcon = this.findViewById(R.id.label_4_win);
        this.seat2BidsIcon = this.findViewById(R.id.img_forGreenBids_user12);
        this.backgroundImage = this.findViewById(R.id.img_pass_user12);
        this.seat2ShowIcon = this.findViewById(R.id.imgCShow);
        this.statusText = this.findViewById(R.id.tv_user3_BidRequest);
        this.cardLayoutTwo = this.findViewById(R.id.user_13);
        this.leftAvatar = this.findViewById(R.id.user_13_profil);
        this.giftImage = this.findViewById(R.id.user_13_frame);
        this.avatarViewA = this.findViewById(R.id.user_13_card);
        this.leftNameView = this.findViewById(R.id.tv_user_13);
        this.nextSeatProgress = this.findViewById(R.id.progress_13);
        this.seat2TurnIndicator = this.findViewById(R.id.label_5_fin);
        this.dealerBadge = this.findViewById(R.id.label_6_win);
        this.seat3BidsIcon = this.findViewById(R.id.img_forGreenBids_user13);
        this.leftThrownCardView = this.findViewById(R.id.img_pass_user13);
        this.hintIcon = this.findViewById(R.id.imgDShow);
        this.seat3BidRequestText = this.findViewById(R.id.tv_user4_BidRequest);
        this.cardLayoutThree = this.findViewById(R.id.user_14);
        this.seat4Avatar = this.findViewById(R.id.user_14_profil);
        this.seat4AvatarFrame = this.findViewById(R.id.user_14_frame);
        this.seat4Card = this.findViewById(R.id.user_14_card);
        this.seat4NameText = this.findViewById(R.id.tv_user_14);
        this.leftProgress = this.findViewById(R.id.progress_14);
        this.seat4TurnIndicator = this.findViewById(R.id.label_7_fin);
        this.seat4WinBadge = this.findViewById(R.id.label_8_win);
        this.seat4ActionIcon = this.findViewById(R.id.img_forGreenBids_user14);
        this.seat4PassIcon = this.findViewById(R.id.img_pass_user14);
        this.seat4ShowIcon = this.findViewById(R.id.imgBidRequest);
        this.infoText = this.findViewById(R.id.ic_user1_timer);
        // All four seat frames are shown from the start, even for empty seats, which show "Invite"
        // instead of a player.
        this.bottomSeatFrame.setVisibility(View.VISIBLE);
        this.cardLayoutOne.setVisibility(View.VISIBLE);
        this.cardLayoutTwo.setVisibility(View.VISIBLE);
        this.cardLayoutThree.setVisibility(View.VISIBLE);
        // Show, bid request and timer views stay INVISIBLE rather than GONE, so showing them later
        // does not shift the seat layout.
        this.seat1ShowIcon.setVisibility(View.INVISIBLE);
        this.seat2ShowIcon.setVisibility(View.INVISIBLE);
        this.hintIcon.setVisibility(View.INVISIBLE);
        this.seat4ShowIcon.setVisibility(View.INVISIBLE);
        this.betAmountText.setVisibility(View.INVISIBLE);
        this.statusText.setVisibility(View.INVISIBLE);
        this.seat3BidRequestText.setVisibility(View.INVISIBLE);
        this.infoText.setVisibility(View.INVISIBLE);
        this.leftGiftImage = this.findViewById(R.id.RndNo);
        this.adTagText = this.findViewById(R.id.adtag);
        this.adTagText.setVisibility(View.GONE);
        this.trickPanel1 = this.findViewById(R.id.CTp1);
        this.trickPanelList1 = this.findViewById(R.id.ll_ctop1);
        this.trickPanel2 = this.findViewById(R.id.CTp2);
        this.trickPanelList2 = this.findViewById(R.id.ll_ctop2);
        this.hintFrame = this.findViewById(R.id.placinglayout);
        this.placingTopText = this.findViewById(R.id.placingtoptext);
        this.actionButton = this.findViewById(R.id.btnBackMain);
        this.hintFrame.setVisibility(View.GONE);
        this.trickCountText1 = this.findViewById(R.id.CT1);
        this.trickCountText1.setVisibility(View.INVISIBLE);
        this.trickCountText2 = this.findViewById(R.id.CT2);
        this.trickCountText2.setVisibility(View.INVISIBLE);
        this.chatLabelBottom = this.findViewById(R.id.CT4);
        this.chatLabelBottom.setVisibility(View.INVISIBLE);
        this.trickCountText3 = this.findViewById(R.id.CT3);
        this.trickCountText3.setVisibility(View.INVISIBLE);
        // Deck views are numbered 1..4 and looked up by resource name
        int j = 0;
        while (true) {
            FrameLayout[] frameArray = this.deckRedCardFrames;
            if (j >= frameArray.length) break;
            // The views are numbered from 1 while the arrays are indexed from 0, so index 0 looks
            // up the names ending in 1 and index 3 the names ending in 4. Ten views are looked up
            // for each index: red and green frame, card and counter, then the red and green
            // "_winner" set.
            int number = j + 1;
            String idName = "deck_red_card_frame_" + number;
            this.deckRedCardFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_red_card_");
            this.deckRedCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_red_counter_");
            this.deckRedCounters[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_card_frame_");
            this.deckGreenCardFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_card_");
            this.deckGreenCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_counter_");
            this.deckGreenCounters[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_card_frame_", "_winner");
            this.deckRedWinnerFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_card_", "_winner");
            this.deckRedWinnerCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_counter_", "_winner");
            // The red winner counter is stored in emoteTopBadgeCounts, and the three green winner
            // views go into bidFrames, lastCardBacks and bidTexts. Code that reads those arrays gets
            // these deck views. Each of the four arrays needs at least four slots, because the
            // loop bound comes from deckRedCardFrames.
            this.emoteTopBadgeCounts[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_card_frame_", "_winner");
            this.bidFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_card_", "_winner");
            this.lastCardBacks[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_counter_", "_winner");
            this.bidTexts[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            j = number;
        }
        this.teamTwoCollectFrame = this.findViewById(R.id.ll_winner);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            // Glide loads the VIP card back in the background. Each card-back frame gets its own
            // DrawableTarget3, with the second argument 0, 1, 2 or 3, so the background is applied
            // later by the target and not by this method. Without a VIP URL the back2 drawable is
            // set right away.
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 0));
        } else {
            this.teamTwoCollectFrame.setBackgroundResource(R.drawable.back2);
        }
        this.exitText = this.findViewById(R.id.ctl);
        this.cardBackFrame2 = this.findViewById(2131362476);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 1));
        } else {
            this.cardBackFrame2.setBackgroundResource(R.drawable.back2);
        }
        this.roundLabel = this.findViewById(R.id.tv_Ltext2);
        this.leftDealRow = this.findViewById(R.id.ll_ct_otp);
        this.topDealRow = this.findViewById(R.id.ll_lcrd);
        this.rightDealRow = this.findViewById(R.id.ll_lcpl);
        this.cardPileFrame = this.findViewById(R.id.ll_ctteamCards);
        this.slotFourAltImageView = this.findViewById(R.id.img_teamPointsTriangle);
        this.loadingBar = this.findViewById(R.id.pb_teamCards);
        this.otpPanel = this.findViewById(R.id.adTabBottom);
        this.otpText = this.findViewById(R.id.txtOTP);
        this.resultText = this.findViewById(R.id.txtOTPlbl);
        this.trickPanel3 = this.findViewById(R.id.CTp3);
        this.trickPanelList3 = this.findViewById(R.id.ll_ctop3);
        this.trickPanel4 = this.findViewById(R.id.CTp4);
        this.trickPanelList4 = this.findViewById(R.id.ll_ctop4);
        this.cardBackFrame3 = this.findViewById(R.id.ct_otp);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 2));
        } else {
            this.cardBackFrame3.setBackgroundResource(R.drawable.back2);
        }
        this.seat2WinLabel = this.findViewById(R.id.ctotl);
        this.cardBackFrame4 = this.findViewById(R.id.lcpl);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 3));
        } else {
            this.cardBackFrame4.setBackgroundResource(R.drawable.back2);
        }
        this.seat1WinLabel = this.findViewById(2131362487);
        // The bottom panel keeps its space while hidden, for the same reason.
        this.otpPanel.setVisibility(View.INVISIBLE);
        this.lannetraImage = this.findViewById(R.id.msg1);
        this.lannetraImage.setVisibility(View.GONE);
        this.cardSlot4 = this.findViewById(R.id.btnStart1);
        this.cardSlot4.setVisibility(View.GONE);
        this.goToTableButton = this.findViewById(R.id.gototable);
        this.buyChipsButton = this.findViewById(R.id.betamount);
        this.backButton = this.findViewById(R.id.btnExit1_lobby);
        this.shareIcon = this.findViewById(R.id.ic_share);
        this.menuButton = this.findViewById(R.id.ic_menu);
        this.chatButton = this.findViewById(R.id.ic_chat);
        this.websiteButton = this.findViewById(R.id.website);
        this.inviteLabel = this.findViewById(R.id.pointsrequired);
        this.rebuyButton = this.findViewById(R.id.rebuy);
        this.notificationFrame = this.findViewById(R.id.userInput);
        this.notificationCountText = this.findViewById(R.id.userInputChips);
        this.messageText = this.findViewById(R.id.LtB2);
        this.howToPlayButton = this.findViewById(R.id.fr_color);
        this.laterButton = this.findViewById(R.id.laterbtn);
        // Looked up but not stored in a field.
        LinearLayout layout = this.findViewById(R.id.tapx3);
        this.shareIcon.setVisibility(View.GONE);
        this.bidLabel = this.findViewById(R.id.bidlabel);
        this.bidLabel.setVisibility(View.GONE);
        this.helpPanel = this.findViewById(R.id.MyTurnindicator);
        this.tableLayout = this.findViewById(R.id.ic_table);
        this.exitButton = this.findViewById(R.id.rli_img_exit);
        this.messageButton = this.findViewById(R.id.rli_img_msg);
        this.mPublicTableText = this.findViewById(R.id.rli_tv_msg_label);
        this.hintButton = this.findViewById(R.id.rli_img_hint);
        this.bottomTableLabel = this.findViewById(R.id.ctl);
        this.addFriendButton = this.findViewById(R.id.rli_img_add_friend);
        this.continueText = this.findViewById(R.id.rli_tv_add_friend_label);
        this.settingsButton = this.findViewById(R.id.rli_img_setting);
        this.hintMessageText = this.findViewById(R.id.placingtoptext);
        this.soundLabelIcon = this.findViewById(R.id.rli_tv_sound_setting_label);
        this.soundButton = this.findViewById(R.id.rli_img_sound_setting);
        this.seat1ActionLabel = this.findViewById(R.id.rli_tv_vibration_setting_label);
        this.vibrateButton = this.findViewById(R.id.rli_img_vibration_setting);
        this.chatMenuButton = this.findViewById(R.id.rli_img_chat);
        this.emojiButton = this.findViewById(R.id.rli_img_Emoji);
        this.emojiLabel = this.findViewById(R.id.rli_tv_chat_label);
        this.helpButton = this.findViewById(R.id.rli_img_help);
        this.chatLayout = this.findViewById(R.id.llBMsg);
        this.chatLabel = this.findViewById(R.id.tvMsg);
        this.cancelMessageButton = this.findViewById(R.id.img_cncl);
        this.dealerIcon = this.findViewById(R.id.img_emtMsg);
        // The bottom message bar stays hidden until a message is shown.
        this.chatLayout.setVisibility(View.GONE);
        this.emojiPlaceholder = this.findViewById(R.id.emoji_PlaceHolder);
        this.myEmojiFrame = this.findViewById(R.id.emoji_me);
        this.myEmojiImage = this.findViewById(R.id.imgEmoji_me);
        this.myEmojiText = this.findViewById(R.id.tv_msz_me);
        // Each slot of dropCardNewImgs gets a new ImageView with shape4. The view is added to
        // emojiPlaceholder and starts hidden. The slot count comes from the array's length, and
        // every call adds another full set of views to the placeholder, so this must run only once
        // per activity.
        int k = 0;
        while (true) {
            ImageView[] views = this.dropCardNewImgs;
            if (k >= views.length) break;
            views[k] = new ImageView(this);
            this.dropCardNewImgs[k].setImageResource(R.drawable.shape4);
            this.emojiPlaceholder.addView(views[k]);
            this.dropCardNewImgs[k].setVisibility(View.GONE);
            k++;
        }
        int lineIndex = 0;
        while (true) {
            ImageView[] lines = this.handImages;
            if (lineIndex >= lines.length) break;
            // The hand line views are found by name, line1 for index 0 and upward. The count
            // follows the length of handImages.
            lines[lineIndex] = this.findViewById(this.getResources().getIdentifier("line" + (lineIndex + 1), "id", this.getPackageName()));
            lineIndex = lineIndex + 1;
        }
        this.helpPanel.setVisibility(View.GONE);
        this.baseAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation);
        this.rotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate);
        this.fadeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate_r);
        this.fadeAnimation.setRepeatCount(1);
        // -1 is Animation.INFINITE, so this rotation repeats until it is cancelled.
        this.fadeAnimation.setRepeatCount(-1);
        this.closeCardAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_close_card);
        this.baseAnimation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation);
        this.slideOutAnimation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zommin);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_close);
        this.inverseRotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate_y_inverse);
        this.closeCardAnimation.setAnimationListener(new PlayingOnlineAnimationListener(this, 15));
        // Spins the share icon a full turn around its vertical axis every 3600 ms, with no end. It
        // is only built here and not started, and the icon itself is hidden above.
        this.flashAnimator = ObjectAnimator.ofFloat(this.shareIcon, "rotationY", new float[]{0f, 360f});
        this.flashAnimator.setDuration(3600);
        this.flashAnimator.setRepeatCount(-1);
        this.flashAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both run after every lookup above, so any view field they read is already assigned.
        this.initPlayerSeats();
        this.layoutViews();
        // Seats 2 to 4 start as open "Invite" places. Seat 1 keeps its layout text here.
        this.seat2NameText.setText("Invite");
        this.seat4NameText.setText("Invite");
        this.leftNameView.setText("Invite");
        this.seat2BidsIcon.setVisibility(View.INVISIBLE);
        this.seat3BidsIcon.setVisibility(View.INVISIBLE);
        this.seat4ActionIcon.setVisibility(View.INVISIBLE);
        this.bottomCardBg.setVisibility(View.INVISIBLE);
        this.rightThrownCardView.setVisibility(View.INVISIBLE);
        this.backgroundImage.setVisibility(View.INVISIBLE);
        this.seat4PassIcon.setVisibility(View.INVISIBLE);
        // Trick panels 1 and 2 and the invite panel take no space at the start of a table.
        this.trickPanel1.setVisibility(View.GONE);
        this.trickPanel2.setVisibility(View.GONE);
        this.inviteLayout.setVisibility(View.GONE);
        // All seat progress rings start hidden, so no seat looks like it has a running turn timer
        // before play begins.
        this.oppositeSeatProgress.setVisibility(View.GONE);
        this.leftProgress.setVisibility(View.GONE);
        this.myProgress.setVisibility(View.GONE);
        this.nextSeatProgress.setVisibility(View.GONE);
        // Only seat 1 shows its card at start. The other seat cards are INVISIBLE, not GONE, so
        // they still hold their place in the layout.
        this.mGiftImage.setVisibility(View.VISIBLE);
        this.avatarViewA.setVisibility(View.INVISIBLE);
        this.avatarViewB.setVisibility(View.INVISIBLE);
        this.seat4Card.setVisibility(View.INVISIBLE);
        // Labels get the scale press effect through ScaleButtonEffect.attach. A move cancels the
        // press, the default durations and interpolators are used, and the click goes to this
        // activity. The same chain repeats for each label below.
        ScaleButtonEffect effect = ScaleButtonEffect.attach(this.goToTableButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.menuButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.bottomLeftIcon, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.chatButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.websiteButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.rebuyButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.exitButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.messageButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.mPublicTableText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.hintButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.findViewById(R.id.rli_tv_hint_label));
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.addFriendButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.continueText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.hintMessageText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.soundButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.vibrateButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.soundLabelIcon);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.seat1ActionLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        // The toggles start out showing the stored preference, both as icon and as label text, so
        // what the player sees matches the saved setting.
        if (PreferenceManager.GetVibrate()) {
            this.vibrateButton.setBackgroundResource(R.drawable.rli_vibrate_on);
            this.seat1ActionLabel.setText("Vibrate ON");
        } else {
            this.vibrateButton.setBackgroundResource(R.drawable.rli_vibrate_off);
            this.seat1ActionLabel.setText("Vibrate OFF");
        }
        if (PreferenceManager.GetSound()) {
            this.soundLabelIcon.setText("Sound ON");
            this.soundButton.setBackgroundResource(R.drawable.rli_s_on);
        } else {
            this.soundLabelIcon.setText("Sound OFF");
            this.soundButton.setBackgroundResource(R.drawable.rli_s_off);
        }
        effect = ScaleButtonEffect.attach(this.actionLabelC);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.actionLabelD);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.messageLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.settingsButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.chatMenuButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.emojiButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.emojiLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.helpButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.bottomAvatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.mGiftImage, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.leftAvatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.avatarViewA, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.topAvatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.avatarViewB, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.seat4Avatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.seat4Card, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.dealerIcon, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.cancelMessageButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.myEmojiFrame);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.howToPlayButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.actionButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        // Every hand card shares playingListener for taps and playingTask for touches. Every
        // cardImages slot must already hold a view, or setOnClickListener throws
        // NullPointerException.
        int count = this.cardImages.length;
        int index = 0;
        while (index < count) {
            this.cardImages[index].setOnClickListener(this.playingListener);
            this.cardImages[index].setOnTouchListener(this.playingTask);
            index++;
        }

        // Only the three other seats get the circle_foreground background. Seat 1's avatar is
        // loaded from a URL just below.
        this.topAvatar.setBackgroundResource(R.drawable.circle_foreground);
        this.leftAvatar.setBackgroundResource(R.drawable.circle_foreground);
        this.seat4Avatar.setBackgroundResource(R.drawable.circle_foreground);
        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
            this.loadAvatar(this.bottomAvatar, PreferenceManager.GetUserPicture());
        } else {
            // The VIP avatar path is appended directly to the S3 base URL with no separator added.
            // The base must therefore end with one, or the path must start with one. An empty VIP
            // avatar falls back to the user's own picture.
            this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
        }
        // Concatenating with "" turns the formatted chip count into the string that setText shows.
        this.buyChipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));

        Logger.Print("www chips definbe : " + PreferenceManager.GetChips());
        // This runs last, once every view field above is assigned. The chat list is then emptied
        // so a fresh table starts without old messages.
        this.resetTable();
        this.chatMessages2.clear();
    }
	public TranslateAnimation leftToCenterFillAnim;
	public TranslateAnimation topToCenterFillAnim;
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
		roundCount = AppData.Height / 2 - cardRack2Height / 2;
		Logger.Print("LLLLLLLLLLL: " + cardIndexC);

		int avatarBoxSize = bottomAvatarSize * 150 / 87;
		int infoBoxWidth = AppData.Width * 100 / 1280;
		FrameLayout.LayoutParams layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + cardIndexC);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + roundCount);
		cardSlot3.setLayoutParams(layoutParamsInfo);

		int bottomBadgeWidth = AppData.Width * 399 / 1280;
		int bottomBadgeHeight = bottomBadgeWidth * 120 / 399;
		FrameLayout.LayoutParams layoutParamsBottomBadge = new FrameLayout.LayoutParams(bottomBadgeWidth, bottomBadgeHeight, Gravity.CENTER);
		layoutParamsBottomBadge.bottomMargin = scaleToWidth(50);
		// applies the given params to the view and hands back new ones for the next view
		layoutParamsBottomBadge = a_2.h(trumpCardImage, layoutParamsBottomBadge, bottomBadgeWidth, bottomBadgeHeight, Gravity.CENTER);
		layoutParamsBottomBadge.topMargin = scaleToWidth(50);
		slotThreeAltImageView.setLayoutParams(layoutParamsBottomBadge);

		double rack2Width = cardRack2Width;
		// With a rack2 width of 195 this is 130. It is both the left seat's x and the inset of the
		// right seat at 266, so the two mirror each other.
		double seatMargin = rack2Width / 1.5;
		leftCardX = (int) seatMargin; // left most

		// Example: 540 - 1.33 * 195 = 280.65, which truncates to 280. The right seat reuses this
		// y.
		cardPosB = (int) (AppData.Height / 2 - 1.33 * rack2Width);
		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = leftCardX;
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._35sdp) + cardPosB);
		roundResultIconLeft.setLayoutParams(layoutParamsInfo);

		centerSeatX = appData.SWidth / 2;
		centerSeatY = roundCount;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + centerSeatX);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + centerSeatY);
		cardSlot2.setLayoutParams(layoutParamsInfo);

		selectedIndex = (int) (appData.SWidth - cardRack2Height - seatMargin); // right most
		rightCardY = cardPosB;
		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = selectedIndex;
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._35sdp) + rightCardY);
		rightThrownCardView.setLayoutParams(layoutParamsInfo);

		lowerSeatX = (int) (appData.SWidth / 2 - seatMargin);
		lowerSeatY = AppData.Height / 2;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + lowerSeatX);
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + lowerSeatY);
		rightThrownCard.setLayoutParams(layoutParamsInfo);
		bottomCardBg.setLayoutParams(layoutParamsInfo);

		upperSeatX = lowerSeatX;
		upperSeatY = AppData.Height / 2 - cardRack2Height;
		layoutParamsInfo = new FrameLayout.LayoutParams(infoBoxWidth, avatarBoxSize);
		// The 20 here is raw pixels and does not scale with the screen.
		layoutParamsInfo.topMargin = (int) (getResources().getDimension(R.dimen._20ssp) + (upperSeatY - 20));
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + upperSeatX);
		extraHiddenCard.setLayoutParams(layoutParamsInfo);

		leftCardY = appData.SWidth / 2 - cardRack2Width / 2;
		// A negative top margin starts the top seat card above the top edge. For example, -(195 /
		// 1.2) gives -162.
		cardIndexS = (int) -(rack2Width / 1.2);

		layoutParamsInfo = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		layoutParamsInfo.leftMargin = (int) (getResources().getDimension(R.dimen._5sdp) + leftCardY);
		layoutParamsInfo.topMargin = cardIndexS;
		backgroundImage.setLayoutParams(layoutParamsInfo);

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
		avatarFrameParamsLeft.topMargin = anchorY - scaleToWidth(72);
		// The same params object is shared by four views, so editing its fields later moves all of
		// them together.
		animatedCard.setLayoutParams(avatarFrameParamsLeft);
		bottomThrownCardBack.setLayoutParams(avatarFrameParamsLeft);
		bottomCardBack.setLayoutParams(avatarFrameParamsLeft);
		flipCardView.setLayoutParams(avatarFrameParamsLeft);
		avatarFrameParamsLeft = new FrameLayout.LayoutParams(bottomAvatarSize, bottomSeatHeight);
		avatarFrameParamsLeft.leftMargin = cardIndexB_pos;
		avatarFrameParamsLeft.topMargin = anchorY;
		deckCardView1.setLayoutParams(avatarFrameParamsLeft);
		seat1ButtonLabelIcon.setLayoutParams(avatarFrameParamsLeft);
		deckCardView4.setLayoutParams(avatarFrameParamsLeft);
		seat2ButtonLabelIcon.setLayoutParams(avatarFrameParamsLeft);

		int deckX = cardIndexB_pos;
		cardIndexJ = cardRack1Height; // height
		topSeatX = deckX; // Left
		int originalHeight = appData.ori_Height;
		topSeatY = originalHeight - cardRack1Height;
		int threeCardWidths = bottomAvatarSize * 3;
		bonusCount = deckX - threeCardWidths;
		int middleY = cardWidth = originalHeight / 2 - halfSeatHeight;
		cardHeight = deckX + threeCardWidths;
		leftSeatY = middleY;

		// A non-empty VIP card URL switches all four deck backs to appData.cardimage. Otherwise
		// the bundled btn_cards drawable is used.
		if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
			deckCardView1.setBackground(appData.cardimage);
			seat1ButtonLabelIcon.setBackground(appData.cardimage);
			seat2ButtonLabelIcon.setBackground(appData.cardimage);
			deckCardView4.setBackground(appData.cardimage);
		}
		else{
			deckCardView1.setBackgroundResource(R.drawable.btn_cards);
			seat1ButtonLabelIcon.setBackgroundResource(R.drawable.btn_cards);
			seat2ButtonLabelIcon.setBackgroundResource(R.drawable.btn_cards);
			deckCardView4.setBackgroundResource(R.drawable.btn_cards);
		}

		int imageViewMWidth = AppData.Width * 378 / 1280;
		int imageViewMHeight = imageViewMWidth * 254 / 378;
		FrameLayout.LayoutParams pLMPM1P = new FrameLayout.LayoutParams(imageViewMWidth, imageViewMHeight);
		seat4WinBadge.setLayoutParams(pLMPM1P);

		int imageViewMWidth1 = AppData.Width * 514 / 1280;
		int imageViewMHeight1 = imageViewMWidth1 * 265 / 514;
		pLMPM1P = new FrameLayout.LayoutParams(imageViewMWidth1, imageViewMHeight1);
		backButton.setLayoutParams(pLMPM1P);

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
		messageLabel.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);

		int seatFrameSize = AppData.Width * 110 / 1280 * 158 / 110;
		FrameLayout.LayoutParams seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.BOTTOM | Gravity.LEFT);
		seatFrameParams.leftMargin = tenthRack1Width;
		topSeatParams = a_2.f(bottomSeatFrame, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		double rack1Height = cardRack1Height;
		topSeatParams.leftMargin = (int) (getResources().getDimension(2131165884) + (int) (rack1Height / 1.5));

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		seatFrameParams.topMargin = appData.getheightMK(13);
		leftSeatParams = a_2.f(cardLayoutOne, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		leftSeatParams.leftMargin = halfRack1Height + halfRack1Width;
		leftSeatParams.bottomMargin = cardRack1Height;

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// 65 is raw pixels and does not scale with the screen.
		seatFrameParams.leftMargin = 65;
		seatFrameParams.bottomMargin = halfRack1Width;
		rightSeatParams = a_2.f(cardLayoutTwo, seatFrameParams, widthWindowM1, heightWindowM1, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		rightSeatParams.rightMargin = (int) (halfRack1Width - getResources().getDimension(2131165752));
		rightSeatParams.bottomMargin = cardRack1Height;

		seatFrameParams = new FrameLayout.LayoutParams(seatFrameSize, seatFrameSize, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		seatFrameParams.rightMargin = 65;
		seatFrameParams.bottomMargin = halfRack1Width;
		StringBuilder builder = new StringBuilder("right user bottom margin ");
		LogHelper.printWithValue(seatFrameParams.bottomMargin, builder);
		cardLayoutThree.setLayoutParams(seatFrameParams);
		actionLabelB.setLayoutParams(leftSeatParams);
		actionLabelC.setLayoutParams(rightSeatParams);
		actionLabelD.setLayoutParams(topSeatParams);
		actionLabelB.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);
		actionLabelC.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);
		actionLabelD.setPadding(AppData.Width * 5 / 1280, AppData.Height * 5 / 720, AppData.Width * 5 / 1280,
				AppData.Height * 25 / 720);

		FrameLayout.LayoutParams hintIconA = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		hintIconA.topMargin = AppData.Height * 260 / 720;
		resultText.setLayoutParams(hintIconA);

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
		topAvatar.setLayoutParams(hiddenLayoutParams);
		seat2Frame.setLayoutParams(hiddenLayoutParams);
		bottomAvatar.setLayoutParams(hiddenLayoutParams);
		seat1AvatarFrame.setLayoutParams(hiddenLayoutParams);
		leftAvatar.setLayoutParams(hiddenLayoutParams);
		giftImage.setLayoutParams(hiddenLayoutParams);
		seat4Avatar.setLayoutParams(hiddenLayoutParams);

		FrameLayout.LayoutParams seatRoundWin21 = a_2.h(seat4AvatarFrame,
				hiddenLayoutParams, cardRack1Height, cardRack1Height,
				Gravity.TOP | Gravity.RIGHT);
		// Both margins are set to minus a tenth of the card height, so the badges hang past the
		// top-right corner. For example, 222 gives -22.
		seatRoundWin21.rightMargin = seatRoundWin21.topMargin = -(cardRack1Height / 10);

		seat2ShowIcon.setLayoutParams(seatRoundWin21);
		seat1ShowIcon.setLayoutParams(seatRoundWin21);
		hintIcon.setLayoutParams(seatRoundWin21);
		seat4ShowIcon.setLayoutParams(seatRoundWin21);
		avatarViewC.setLayoutParams(hiddenLayoutParams);
		seat1TurnIndicator.setLayoutParams(hiddenLayoutParams);
		seat2TurnIndicator.setLayoutParams(hiddenLayoutParams);
		seat4TurnIndicator.setLayoutParams(hiddenLayoutParams);
		seat1ActionIcon.setLayoutParams(hiddenLayoutParams);
		dealerBadge.setLayoutParams(hiddenLayoutParams);
		goToTableButton.setLayoutParams(hiddenLayoutParams);
		seat4WinBadge.setLayoutParams(hiddenLayoutParams);
		oppositeSeatProgress.setLayoutParams(progressLayoutParams);
		myProgress.setLayoutParams(progressLayoutParams);
		nextSeatProgress.setLayoutParams(progressLayoutParams);
		leftProgress.setLayoutParams(progressLayoutParams);
		// runOnUiThread runs the task at once when already on the UI thread, so it finishes before
		// the seat card backs below are created. Otherwise it is queued for later.
		runOnUiThread(new ForegroundColorUpdater(this, 3));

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

		mGiftImage.setLayoutParams(seatCardParams);
		avatarViewB.setLayoutParams(seatCardParams);
		avatarViewA.setLayoutParams(seatCardParams);
		seat4Card.setLayoutParams(seatCardParams);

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
			cardLayoutTwo.addView(leftSeatViews[i]);
			leftSeatViews[i].setVisibility(View.INVISIBLE);

			topSeatViews[i] = new ImageView(this);
			topSeatViews[i].setLayoutParams(seatCardParams);
			topSeatViews[i].setImageResource(R.drawable.card_share_back);
			cardLayoutOne.addView(topSeatViews[i]);
			topSeatViews[i].setVisibility(View.INVISIBLE);

			rightSeatViews[i] = new ImageView(this);
			rightSeatViews[i].setLayoutParams(seatCardParams);
			rightSeatViews[i].setImageResource(R.drawable.card_share_back);
			cardLayoutThree.addView(rightSeatViews[i]);
			rightSeatViews[i].setVisibility(View.INVISIBLE);
		}
		// addView places new children on top of a FrameLayout, so the fixed card backs are raised
		// again after the loop to stay above the views just added.
		seat4Card.bringToFront();
		mGiftImage.bringToFront();
		avatarViewB.bringToFront();
		avatarViewA.bringToFront();
		cardLayoutThree.invalidate();
		bottomSeatFrame.invalidate();
		cardLayoutOne.invalidate();
		cardLayoutTwo.invalidate();
		messageLabel.bringToFront();
		actionLabelD.bringToFront();

		FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(progressViewSize,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		countParams.bottomMargin = (int) getResources().getDimension(2131166352);
		seat4HiddenLabel.setLayoutParams(countParams);
		seat2NameText.setLayoutParams(countParams);
		leftNameView.setLayoutParams(countParams);
		seat4NameText.setLayoutParams(countParams);
		FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(progressViewSize,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		scoreParams.topMargin = 15;
		betAmountText.setLayoutParams(scoreParams);
		statusText.setLayoutParams(scoreParams);
		seat3BidRequestText.setLayoutParams(scoreParams);
		infoText.setLayoutParams(scoreParams);
		// Height is passed first, then width.
		layoutCardViews(cardRack1Height, cardRack1Width);

		int statusIconSize = AppData.Width * 48 / 1280;
		FrameLayout.LayoutParams statusIconParams = new FrameLayout.LayoutParams(statusIconSize, statusIconSize, Gravity.CENTER);
		seat3ActionIcon.setLayoutParams(statusIconParams);
		bottomLeftIcon.setLayoutParams(statusIconParams);
		lannetraImage.setLayoutParams(statusIconParams);
		seat4ActionIcon.setLayoutParams(statusIconParams);
		int emojiWidth = AppData.Width * 110 / 1280;
		int emojiHeight = emojiWidth * 94 / 110;
		FrameLayout.LayoutParams emojiParams = new FrameLayout.LayoutParams(emojiWidth, emojiHeight, Gravity.BOTTOM | Gravity.LEFT);
		leftThrownCardView.setLayoutParams(emojiParams);
		backgroundImage.setLayoutParams(emojiParams);
		seat4PassIcon.setLayoutParams(emojiParams);

		// result layout
		int resultWidth = AppData.Width * 504 / 1280;
		int resultHeight = resultWidth * 226 / 504;
		FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams(resultWidth, resultHeight, Gravity.CENTER);
		if (!inputLocked && appData.isServer == 1) {
			resultParams.bottomMargin = scaleToWidth(5);
		}
		// The existing params are edited in place rather than replaced. The change appears on the
		// view's next layout pass.
		FrameLayout.LayoutParams layoutWindowS18 = (FrameLayout.LayoutParams) leftGiftImage.getLayoutParams();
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
		trickPanel1.setLayoutParams(panelParams);
		int largePanelWidth = (int) (panelWidth * 1.2F);
		float largePanelHeightF = panelHeight * 1.2F;
		int largePanelHeight = (int) largePanelHeightF;
		panelParams = new FrameLayout.LayoutParams(largePanelWidth, largePanelHeight, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// This is a chained assignment, so halfPanelWidth equals the new leftMargin. With Width
		// 1920 the panel is 465 x 225, and the large panel is 558 x 270.
		int halfPanelWidth = panelParams.leftMargin = panelWidth / 2;
		panelParams.topMargin = panelHeight / 2;
		panelParams = a_2.f(trickPanel3, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT, panelHeight, Gravity.BOTTOM | Gravity.RIGHT);
		panelParams.bottomMargin = appData.ori_Height * 180 / 720;
		// 70 is raw pixels.
		panelParams.rightMargin = 70;
		panelParams = a_2.f(trickPanel2, panelParams, largePanelWidth, largePanelHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		panelParams.rightMargin = halfPanelWidth;
		panelParams.topMargin = panelHeight / 3;
		panelParams = a_2.f(trickPanel4, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(trickPanelList1, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(trickPanelList3, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		panelParams = a_2.i(trickPanelList2, panelParams, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		trickPanelList4.setLayoutParams(panelParams);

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
			deckRedWinnerFrames[i].setLayoutParams(largeFrameParams);
			bidFrames[i].setLayoutParams(largeFrameParams);
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(deckCardWidth, deckCardHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			deckRedCards[i].setLayoutParams(cardParams);
			deckGreenCards[i].setLayoutParams(cardParams);
			FrameLayout.LayoutParams largeCardParams = new FrameLayout.LayoutParams((int) (deckCardWidth * 1.2F),
					(int) (deckCardHeight * 1.2F), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			deckRedWinnerCards[i].setLayoutParams(largeCardParams);
			FrameLayout.LayoutParams counterParams = a_2.h(lastCardBacks[i], largeCardParams, counterWidth, counterHeight,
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
			emoteTopBadgeCounts[i].setLayoutParams(largeCounterParams);
			bidTexts[i].setLayoutParams(largeCounterParams);
			if (!inputLocked && appData.isServer == 1) {
				int bottomPadding = (int) (largeCounterHeight / 10.0F);
				bidTexts[i].setPadding(0, 0, 0, bottomPadding);
				emoteTopBadgeCounts[i].setPadding(0, 0, 0, bottomPadding);
			} else {
				int bottomPadding = (int) (largeCounterHeight / 8.0F);
				bidTexts[i].setPadding(0, 0, 0, bottomPadding);
				emoteTopBadgeCounts[i].setPadding(0, 0, 0, bottomPadding);
			}
		}

		int extraWidth = AppData.Width * 77 / 1280;
		int extraHeight = extraWidth * 111 / 77;
		LinearLayout.LayoutParams extraParams = new LinearLayout.LayoutParams(extraWidth, extraHeight);
		teamTwoCollectFrame.setLayoutParams(extraParams);
		cardBackFrame2.setLayoutParams(extraParams);
		LinearLayout.LayoutParams extraLargeParams = new LinearLayout.LayoutParams((int) (extraWidth * 1.2F), (int) (extraHeight * 1.2F));
		cardBackFrame3.setLayoutParams(extraLargeParams);
		cardBackFrame4.setLayoutParams(extraLargeParams);
		int extraTextSize = AppData.Width * 45 / 1280;
		FrameLayout.LayoutParams extraTextParams = new FrameLayout.LayoutParams(extraTextSize, extraTextSize, Gravity.CENTER);
		exitText.setLayoutParams(extraTextParams);
		roundLabel.setLayoutParams(extraTextParams);
		int largeExtraTextSize = (int) (1.2F * extraTextSize);
		FrameLayout.LayoutParams extraLargeTextParams = new FrameLayout.LayoutParams(largeExtraTextSize, largeExtraTextSize, Gravity.CENTER);
		seat2WinLabel.setLayoutParams(extraLargeTextParams);
		seat1WinLabel.setLayoutParams(extraLargeTextParams);

		// toolbar
		int toolbarSize = AppData.Width * 84 / 1280;
		int toolbarHeight = toolbarSize * 83 / 84;
		// For example, 1920 * 84 / 1280 = 126, so the back button is 315 wide. Its left margin
		// scales with Height, not Width.
		FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams((int) (toolbarSize * 2.5), toolbarHeight, Gravity.TOP | Gravity.LEFT);
		backParams.leftMargin = AppData.Height * 15 / 720;
		backParams.topMargin = appData.getheightMK(15);
		buyChipsButton.setLayoutParams(backParams);
		LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(toolbarSize, toolbarHeight);
		toolbarParams.leftMargin = toolbarSize / 6;
		menuButton.setLayoutParams(toolbarParams);
		shareIcon.setLayoutParams(toolbarParams);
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
		notificationCountText.setLayoutParams(chatBadgeParams);
		FrameLayout.LayoutParams toolbarIconParams = new FrameLayout.LayoutParams(toolbarSize, toolbarHeight);
		toolbarIconParams.leftMargin = toolbarSize / 9;
		websiteButton.setLayoutParams(toolbarIconParams);
		int badgeWidth = AppData.Width * 30 / 1280;
		int badgeHeight = badgeWidth * 31 / 30;
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.RIGHT);
		// Negative quarter margins let the badge overhang its parent's top-right corner.
		badgeParams.rightMargin = -(badgeWidth / 4);
		badgeParams.topMargin = -(badgeHeight / 4);
		inviteLabel.setLayoutParams(badgeParams);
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
		chatLayout.setLayoutParams(bidInfoParams);
		FrameLayout.LayoutParams tableInfoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		tableInfoParams.leftMargin = AppData.Width * 15 / 1280;
		tableInfoParams.topMargin = AppData.Height * 130 / 720;
		adTagText.setLayoutParams(tableInfoParams);
		int bidIconWidth = AppData.Width * 40 / 1280;
		int bidIconHeight = bidIconWidth * 40 / 40;
		int bidIconScaledWidth = (int) (bidIconWidth * 1.2);
		int bidIconScaledHeight = (int) (bidIconHeight * 1.2);
		LinearLayout.LayoutParams bidIconParams = new LinearLayout.LayoutParams(bidIconScaledWidth, bidIconScaledHeight);
		cancelMessageButton.setLayoutParams(bidIconParams);
		LinearLayout.LayoutParams secondBidIconParams = new LinearLayout.LayoutParams(bidIconScaledWidth, bidIconScaledHeight);
		secondBidIconParams.leftMargin = bidIconWidth / 4;
		dealerIcon.setLayoutParams(secondBidIconParams);

		// hint popup
		int popupWidth = AppData.Width * 227 / 1280;
		int popupHeight = popupWidth * 146 / 227;
		// Doubled from the reference size. For example, 340 x 218 becomes 680 x 436.
		FrameLayout.LayoutParams popupParams = new FrameLayout.LayoutParams(popupWidth * 2, popupHeight * 2, Gravity.CENTER);
		popupParams.topMargin = appData.getWidth(30);
		FrameLayout.LayoutParams popupTextParams = a_2.f(hintFrame, popupParams, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
		// The text is inset by fractions of the popup's base width: a fifteenth on each side, a
		// twenty-second on top, and about a third on the bottom to clear the button.
		popupTextParams.leftMargin = popupTextParams.rightMargin = popupWidth / 15;
		popupTextParams.topMargin = popupWidth / 22;
		popupTextParams.bottomMargin = (int) (popupWidth / 3.1);
		hintMessageText.setLayoutParams(popupTextParams);
		int popupButtonWidth = AppData.Width * 90 / 1280;
		int popupButtonHeight = popupButtonWidth * 33 / 90;
		FrameLayout.LayoutParams popupButtonParams = new FrameLayout.LayoutParams(popupButtonWidth * 2, popupButtonHeight * 2, Gravity.BOTTOM | Gravity.RIGHT);
		actionButton.setLayoutParams(popupButtonParams);

		int loaderSize = AppData.Width * 100 / 1280;
		FrameLayout.LayoutParams loaderParams = new FrameLayout.LayoutParams(loaderSize, loaderSize, Gravity.CENTER);
		cardPileFrame.setLayoutParams(loaderParams);
		slotFourAltImageView.setLayoutParams(loaderParams);
		int stripHeight = AppData.Height * 125 / 720;
		FrameLayout.LayoutParams stripParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, stripHeight, Gravity.CENTER);
		if (!inputLocked && appData.isServer == 1) {
			stripParams.bottomMargin = -scaleToWidth(10);
		}

		// coins and message
		int coinsWidth = AppData.Width * 200 / 1280;
		// The height uses 239 as its divisor while the width uses 200/1280. For example, 300 * 100
		// / 239 = 125.
		int coinsHeight = 100 * coinsWidth / 239;
		FrameLayout.LayoutParams coinsParams = new FrameLayout.LayoutParams(coinsWidth, coinsHeight, Gravity.TOP | Gravity.RIGHT);
		coinsParams.rightMargin = AppData.Width * 350 / 1280;
		coinsParams.topMargin = AppData.Height * 5 / 720;
		FrameLayout.LayoutParams messageParams = a_2.i(actionBar, coinsParams, coinsWidth, coinsHeight, Gravity.TOP | Gravity.LEFT);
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
		actionIcon.setLayoutParams(coinIconParams);
		String keyED = AppData.keyED;
		String keyED1 = AppData.keyED;
		int[] storeButtonLocation = new int[2];
		buyChipsButton.getLocationOnScreen(storeButtonLocation);
		int timerWidth = AppData.Width * 180 / 1280;
		int timerHeight = timerWidth * 75 / 180;
		FrameLayout.LayoutParams timerParams = new FrameLayout.LayoutParams(timerWidth, timerHeight, Gravity.LEFT);
		timerParams.leftMargin = appData.getwidthMK(330);
		timerParams.topMargin = scaleToWidth(13);
		myEmojiFrame.setLayoutParams(timerParams);
		int unusedWidth = AppData.Width * 75 / 1280;
		int unusedHeight = unusedWidth * 76 / 75;
		new LinearLayout.LayoutParams(unusedWidth, unusedHeight).bottomMargin = appData.getwidthMK(5);

		// chat panel
		int chatIconWidth = AppData.Width * 64 / 1280;
		int chatIconHeight = chatIconWidth * 63 / 64;
		LinearLayout.LayoutParams chatIconParams = new LinearLayout.LayoutParams(chatIconWidth, chatIconHeight);
		chatIconParams.leftMargin = chatIconWidth / 7;
		chatIconParams.bottomMargin = chatIconParams.topMargin = chatIconHeight / 3;
		exitButton.setLayoutParams(chatIconParams);
		int emojiOptionSize = AppData.Width * 45 / 1280;
		LinearLayout.LayoutParams emojiOptionParams = new LinearLayout.LayoutParams(emojiOptionSize, emojiOptionSize);
		emojiOptionParams.rightMargin = emojiOptionParams.leftMargin = emojiOptionSize / 5;
		emojiOptionParams.bottomMargin = emojiOptionParams.topMargin = chatIconHeight / 4;
		messageButton.setLayoutParams(emojiOptionParams);
		hintButton.setLayoutParams(emojiOptionParams);
		addFriendButton.setLayoutParams(emojiOptionParams);
		settingsButton.setLayoutParams(emojiOptionParams);
		emojiButton.setLayoutParams(emojiOptionParams);
		myEmojiImage.setLayoutParams(emojiOptionParams);
		soundButton.setLayoutParams(emojiOptionParams);
		LinearLayout.LayoutParams chatLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emojiOptionSize);
		soundLabelIcon.setLayoutParams(chatLineParams);
		seat1ActionLabel.setLayoutParams(chatLineParams);
		int smallIconSize = AppData.Width * 38 / 1280;
		LinearLayout.LayoutParams smallIconParams = new LinearLayout.LayoutParams(smallIconSize, smallIconSize);
		chatMenuButton.setLayoutParams(smallIconParams);
		helpButton.setLayoutParams(smallIconParams);
		int bubbleWidth = AppData.Width * 365 / 1280;
		LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(bubbleWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView[] bubbleViews = handImages;
		for (ImageView view : bubbleViews) {
			view.setLayoutParams(bubbleParams);
		}

		FrameLayout.LayoutParams roundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		roundParams.topMargin = AppData.Height * 15 / 720;
		roundParams.rightMargin = AppData.Width * 35 / 1280;
		timerText.setLayoutParams(roundParams);
		int progressBarSize = AppData.Width * 90 / 1280;
		FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(progressBarSize, progressBarSize);
		progressBarParams.leftMargin = AppData.Width * 609 / 1280;
		progressBarParams.topMargin = AppData.Height * 490 / 720;
		loadingBar.setLayoutParams(progressBarParams);
		int bannerWidth = AppData.Width * 437 / 1280;
		int bannerHeight = bannerWidth * 168 / 437;
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight, Gravity.CENTER_HORIZONTAL);
		bannerParams.topMargin = AppData.Height * 60 / 720;
		otpText.setLayoutParams(bannerParams);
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
		// After this, messageLabel and actionLabelD share the same params object.
		messageLabel.setLayoutParams(topSeatParams);
		// helpText's own params are edited in place, and bringToFront draws it above its siblings.
		FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) helpText.getLayoutParams();
		layoutParams1.leftMargin = appData.getWidth(160);
		layoutParams1.topMargin = appData.getWidth(150);
		helpText.bringToFront();
	}
    public final LoadImage img = LoadImage.init();
    public int rightSeatY = 0;

    public int cardIndexAC = 2, cardIndexAD = 3, cardSpacing = 4;

    // true when this app's task is the one on top
    public final boolean isAppInForeground() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = null;
        if (mngr != null)
            taskList = mngr.getRunningTasks(Integer.MAX_VALUE);

        if (taskList != null) {
            if (getPackageName().equalsIgnoreCase(
                    taskList.get(0).topActivity.getPackageName()))
                return true;
            else
                return false;
        } else
            return false;

    }

    /**
     * Parses a new-player message; any JSON error is logged and swallowed, and the finally log
     * always runs.
     */
    public final void handleNewUser(String req) {
        Logger.Print("WWWWWWWWWWWWWWWWWWW NEW USER IN PLAYING SCREEN");
        try {
            JSONObject requpdate = new JSONObject(req);

            JSONObject gamesettings = requpdate.getJSONObject("data");
            String temp_unique_id = gamesettings.getString("id");

            // The local player's own join is ignored so it never fills an opponent seat.
            if (temp_unique_id.equals(PreferenceManager.GetUserId())) {
                Logger.Print("GOT MY ID IN NEW USER");
                return;
            }

            // Default picture, used only when the message has no "pp" field.
            String p1 = "http://www.sirkdigital.com/wp-content/uploads/2013/06/shutterstock_43165888.jpg";

            if (gamesettings.has("pp")) {
                p1 = gamesettings.getString("pp");
            }

            // "name" and "s_no" are required; if either is missing, the method stops before any
            // view changes.
            String name1 = gamesettings.getString("name");

            int serial = gamesettings.getInt("s_no");
            // Seat mapping: leftSeat goes to the "left" keys, topSeat to "top" and rightSeat to
            // "right". A serial matching none of them changes no view.
            if (serial == leftSeat) {

                leftNameView.setText("" + PreferenceManager.GetShortName(name1));

                extraData.put("left_user_name", name1);
                extraData.put("left_user_id", temp_unique_id);

                // A failing image load is caught here so the name, keys and gift for this seat are
                // still set.
                try {
                    loadAvatar(leftAvatar, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                avatarViewA.setVisibility(View.VISIBLE);

                // A missing or empty "gift" falls back to the bundled image; a non-empty one is
                // loaded through PreferenceManager.GetUrl.
                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), avatarViewA, null);
                else
                    avatarViewA.setImageResource(2131231526);
            } else if (serial == rightSeat) {

                seat4NameText.setText("" + PreferenceManager.GetShortName(name1));
                extraData.put("right_user_name", name1);
                extraData.put("right_user_id", temp_unique_id);

                try {
                    loadAvatar(seat4Avatar, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                seat4Card.setVisibility(View.VISIBLE);
                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), seat4Card, null);
                else
                    seat4Card.setImageResource(2131231526);
            } else if (serial == topSeat) {
                seat2NameText.setText("" + PreferenceManager.GetShortName(name1));
                extraData.put("top_user_name", name1);
                extraData.put("top_user_id", temp_unique_id);
                try {
                    loadAvatar(topAvatar, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                avatarViewB.setVisibility(View.VISIBLE);

                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), avatarViewB, null);
                else
                    avatarViewB.setImageResource(2131231526);
            }

            // Recounted after every arrival, including an unmatched serial. It is skipped only if
            // an earlier step threw.
            appData.UserInGame = countPlayers();

        } catch (Exception ee) {
            ee.printStackTrace();
        } finally {
            Logger.Print("hhhhhhhhhhhhhhhhhhhh  NEW USER IN PLAYING SCREEN");
        }
    }

    /**
     * Rebuilds the whole table from one server snapshot. The message must be JSON with a "data"
     * object. Only a parse failure or a missing "t_id" ends the method before any view changes. An
     * exception after that is printed and skips all remaining steps, leaving the screen partly
     * updated.
     */
    public final void applyGameState(String msg) {
        ImageView[] cardViews = this.cardImages;
        JSONObject data;
        try {
            data = new JSONObject(msg).getJSONObject("data");
            this.tableId = data.getString("t_id");
            // "deck" and "bv" are optional, and each keeps its previous value when absent.
            if (data.has("deck")) {
                this.deckCount = data.getInt("deck");
            }

            if (data.has("bv")) {
                this.betValue = data.getLong("bv");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (data.has("Panelty")) {
                this.appData.Panelty = data.getInt("Panelty");
            }

            this.isBetGame = true;
            this.actionBar.setVisibility(View.VISIBLE);
            // The amount shown is four times "bv". For example, a bv of 250 displays the formatted
            // value of 1000.
            this.betAmountText.setText(" " + PreferenceManager.GetNumberFormat("" + this.betValue * 4L) + "\nBet Amt");

            // Any status other than "I" or "P" leaves the quit button as it was.
            if (data.optString("status").equals("I")) {
                this.messageLabel.setVisibility(View.VISIBLE);
            }

            if (data.optString("status").equals("P")) {
                this.messageLabel.setVisibility(View.GONE);
                this.actionLabelB.setVisibility(View.GONE);
                this.actionLabelC.setVisibility(View.GONE);
                this.actionLabelD.setVisibility(View.GONE);
            }

            if (data.has("speed")) {
                this.passCount = data.getInt("speed");
            }

            if (data.has("category")) {
                this.categoryName = data.getString("category");
            }

            if (data.has("mode")) {
                this.gameType = data.getString("mode");
            }

            // The deck image is picked from two flags, currentPlayerIndex 1 or any other value and mode "H"
            // or any other value, which gives four images.
            if (this.currentPlayerIndex == 1) {
                if (this.gameType.equals("H")) {
                    this.soundButton.setImageResource(2131232016);
                } else {
                    this.soundButton.setImageResource(2131232017);
                }
            } else if (this.gameType.equals("H")) {
                this.soundButton.setImageResource(2131232265);
            } else {
                this.soundButton.setImageResource(2131232266);
            }

            if (data.has("link")) {
                this.inviteLink = data.getString("link");
            }

            if (data.has("randomNo")) {
                this.randomNumber = data.getString("randomNo");
                // The dialog text is updated only while it is open on a live activity. Otherwise
                // the number is stored and used for shareMessage.
                if (!this.isFinishing() && this.randomNoDialog != null && this.randomNoDialog.isShowing()) {
                    this.dialogViews.tableCode.setText(this.randomNumber);
                }
            }

            // shareMessage is rebuilt on every call. When "link" or "randomNo" is absent, it uses
            // the values kept from earlier calls.
            this.shareMessage = this.getApplicationContext().getResources().getString(2131952588) + " " + this.inviteLink + " " + this.getApplicationContext().getResources().getString(2131952589) + " " + this.randomNumber;
            // When "type" is absent, none of these controls change. For a "PR" table, "status"
            // must be present, because getString throws otherwise and the outer catch skips the
            // rest.
            if (data.has("type")) {
                if (data.getString("type").equals("PR")) {
                    this.helpText.setVisibility(View.GONE);
                    this.cancelMessageButton.setVisibility(View.GONE);
                    this.continueText.setVisibility(View.GONE);
                    this.handImages[2].setVisibility(View.GONE);
                    if (data.getString("status").equals("I")) {
                        this.actionLabelB.setVisibility(View.VISIBLE);
                        this.actionLabelC.setVisibility(View.VISIBLE);
                        this.actionLabelD.setVisibility(View.VISIBLE);
                        this.showTurnDialog();
                    }
                } else {
                    this.actionLabelB.setVisibility(View.GONE);
                    this.actionLabelC.setVisibility(View.GONE);
                    this.actionLabelD.setVisibility(View.GONE);
                    this.helpText.setVisibility(View.GONE);
                    this.cancelMessageButton.setVisibility(View.VISIBLE);
                    this.continueText.setVisibility(View.VISIBLE);
                    this.handImages[2].setVisibility(View.VISIBLE);
                }
            }

            // Every seat s1 to s4 is checked, so if the user id appears in more than one seat, the
            // last match wins. If no seat matches, mySeatIndex keeps its prior value, which starts
            // at 1. All four seat objects must exist, because getJSONObject throws when one is
            // missing.
            if (data.getJSONObject("s1").has("id")
                    && data.getJSONObject("s1").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 1;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s1").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s1").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s1").getString("id"));
                String Logoget = data.getJSONObject("s1").getString("pp");
                // A stored VIP store avatar replaces the server's "pp" image for the local player.
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                // The gift image is loaded only when "gift" is non-empty. Otherwise mGiftImage
                // keeps whatever it showed before.
                if (!data.getJSONObject("s1").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s1").getString("gift")), this.mGiftImage, null);
                }
            }

            if (data.getJSONObject("s2").has("id")
                    && data.getJSONObject("s2").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 2;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s2").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s2").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s2").getString("id"));
                String Logoget = data.getJSONObject("s2").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s2").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s2").getString("gift")), this.mGiftImage, null);
                }
            }

            if (data.getJSONObject("s3").has("id")
                    && data.getJSONObject("s3").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 3;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s3").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s3").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s3").getString("id"));
                String Logoget = data.getJSONObject("s3").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s3").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s3").getString("gift")), this.mGiftImage, null);
                }
            }

            if (data.getJSONObject("s4").has("id")
                    && data.getJSONObject("s4").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 4;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s4").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s4").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s4").getString("id"));
                String Logoget = data.getJSONObject("s4").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s4").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s4").getString("gift")), this.mGiftImage, null);
                }
            }

            // Seats are numbered clockwise; place the others relative to the local player at the bottom.
            if (this.mySeatIndex == 1) {
                // For local seat n, left is n+1, top is n+2 and right is n+3, wrapping past 4 back
                // to 1. For example, seat 3 gives left 4, top 1 and right 2. A mySeatIndex outside
                // 1..4 keeps the previous mapping.
                this.leftSeat = 2;
                this.topSeat = 3;
                this.rightSeat = 4;
            } else if (this.mySeatIndex == 2) {
                this.rightSeat = 1;
                this.leftSeat = 3;
                this.topSeat = 4;
            } else if (this.mySeatIndex == 3) {
                this.topSeat = 1;
                this.rightSeat = 2;
                this.leftSeat = 4;
            } else if (this.mySeatIndex == 4) {
                this.leftSeat = 1;
                this.topSeat = 2;
                this.rightSeat = 3;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + this.mySeatIndex);

            // Only opponent seats whose "lock" is 1 are passed to fillSeat. Other seats keep their
            // current views. Each branch visits the three opponents in left, top, right screen
            // order.
            if (this.mySeatIndex == 1) {
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.leftSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.topSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 2) {
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.leftSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.topSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 3) {
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.leftSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.topSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 4) {
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.leftSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.topSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.rightSeat);
                }
            }

            // All 13 card views are reset to normalColor before any dimming, so every slot in
            // cardImages must be non-null.
            for (int i = 0; i < cardViews.length; i++) {
                cardViews[i].setColorFilter(this.normalColor);
            }

            if (!data.getString("lannetra").equals("N")) {
                this.trumpSuit = data.getString("lannetra");

                for (int i = 0; i < this.lannetraCodes.length; i++) {
                    if (this.trumpSuit.equals(this.lannetraCodes[i])) {
                        // lannetraCodes and lannetraCardIds are matched by index, so the two arrays
                        // must stay the same length and order. A lannetra value matching no code
                        // still shows lannetraImage with its previous image.
                        this.lannetraImage.setImageResource(this.lannetraCardIds[i]);
                    }
                }

                this.lannetraImage.setVisibility(View.VISIBLE);
                this.flashAnimator.start();
                this.dealerBadge.setVisibility(View.VISIBLE);
            } else {
                this.cardsFaceDown = true;
                if (this.gameType.equals("H")) {
                    // In mode "H", while lannetra is "N", "hi" names the seat whose card view gets
                    // the rotate animation. The top seat uses brightBadge for this. A seat number
                    // matching none of the four leaves all of them unchanged.
                    int lannetraSeat = data.getInt("hi");
                    if (lannetraSeat == this.mySeatIndex) {
                        this.bottomCardImage.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.bottomCardImage);
                    } else if (lannetraSeat == this.leftSeat) {
                        this.Teenpatti.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.Teenpatti);
                    } else if (lannetraSeat == this.topSeat) {
                        this.brightBadge.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.brightBadge);
                    } else if (lannetraSeat == this.rightSeat) {
                        this.PoolGameSet.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.PoolGameSet);
                    }
                }
            }

            this.cardsFaceDown = true;
            // cardList is fully replaced by "user_card" in server order. Its positions index
            // cardImages, so at most 13 cards fit.
            JSONArray userCards = data.getJSONArray("user_card");
            this.cardList.clear();

            for (int i = 0; i < userCards.length(); i++) {
                String card = userCards.getString(i);
                this.cardList.add(card);
            }

            this.cardTurnFlag = true;
            this.isBidding = false;
            if (this.animatedCard.getAnimation() != null) {
                this.animatedCard.clearAnimation();
            }

            if (this.bottomCardBack.getAnimation() != null) {
                this.bottomCardBack.clearAnimation();
            }

            this.layoutCards();
            this.animatedCard.setVisibility(View.GONE);
            this.bottomThrownCardBack.setVisibility(View.GONE);
            this.bottomCardBack.setVisibility(View.GONE);
            this.bidLabel.setVisibility(View.GONE);
            this.setCardsVisible(true, false);
            this.trickPanel1.setVisibility(View.VISIBLE);
            this.trickPanel2.setVisibility(View.VISIBLE);
            // Seats 1 and 3 form one team ("o" values), seats 2 and 4 the other ("e" values).
            if (this.mySeatIndex != 1 && this.mySeatIndex != 3) {
                // The local team's values always go to the red and bottom views and the other
                // team's to the green views. Only the "o" and "e" source keys swap between the two
                // branches.
                this.bottomTableLabel.setText("" + data.getInt("eh"));
                this.seat2WinLabel.setText("" + data.getInt("eh"));
                JSONArray marks = data.getJSONArray("em");
                ArrayList markList = new ArrayList<>();

                for (int i = 0; i < marks.length(); i++) {
                    markList.add(Integer.valueOf(marks.getInt(i)));
                }

                // Only non-zero marks are shown, and zero entries leave their frames in whatever
                // state they were in. For example, [2,0,1,0] shows frames 0 and 2 with "2" and
                // "1". The index goes straight into the four-slot arrays, so "em" and "om" may
                // hold at most 4 entries.
                for (int i = 0; i < markList.size(); i++) {
                    if (((Integer) markList.get(i)).intValue() != 0) {
                        this.deckRedCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckRedCounters[i].setText("" + markList.get(i));
                        this.deckRedWinnerFrames[i].setVisibility(View.VISIBLE);
                        this.emoteTopBadgeCounts[i].setText("" + markList.get(i));
                        this.deckRedCards[i].setColorFilter(this.normalColor);
                    }
                }

                this.messageText.setText("" + data.getInt("oh"));
                this.seat1WinLabel.setText("" + data.getInt("oh"));
                JSONArray otherMarks = data.getJSONArray("om");
                ArrayList otherMarkList = new ArrayList<>();

                for (int i = 0; i < otherMarks.length(); i++) {
                    otherMarkList.add(Integer.valueOf(otherMarks.getInt(i)));
                }

                for (int i = 0; i < otherMarkList.size(); i++) {
                    if (((Integer) otherMarkList.get(i)).intValue() != 0) {
                        this.deckGreenCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckGreenCounters[i].setText("" + otherMarkList.get(i));
                        this.bidFrames[i].setVisibility(View.VISIBLE);
                        this.bidTexts[i].setText("" + otherMarkList.get(i));
                        this.deckGreenCards[i].setColorFilter(this.normalColor);
                    }
                }
            } else {
                this.bottomTableLabel.setText("" + data.getInt("oh"));
                this.seat2WinLabel.setText("" + data.getInt("oh"));
                JSONArray marks = data.getJSONArray("om");
                ArrayList markList = new ArrayList<>();

                for (int i = 0; i < marks.length(); i++) {
                    markList.add(Integer.valueOf(marks.getInt(i)));
                }

                for (int i = 0; i < markList.size(); i++) {
                    if (((Integer) markList.get(i)).intValue() != 0) {
                        this.deckRedCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckRedCounters[i].setText("" + markList.get(i));
                        this.deckRedWinnerFrames[i].setVisibility(View.VISIBLE);
                        this.emoteTopBadgeCounts[i].setText("" + markList.get(i));
                        this.deckRedCards[i].setColorFilter(this.normalColor);
                    }
                }

                this.messageText.setText("" + data.getInt("eh"));
                this.seat1WinLabel.setText("" + data.getInt("eh"));
                JSONArray otherMarks = data.getJSONArray("em");
                ArrayList otherMarkList = new ArrayList<>();

                for (int i = 0; i < otherMarks.length(); i++) {
                    otherMarkList.add(Integer.valueOf(otherMarks.getInt(i)));
                }

                for (int i = 0; i < otherMarkList.size(); i++) {
                    if (((Integer) otherMarkList.get(i)).intValue() != 0) {
                        this.deckGreenCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckGreenCounters[i].setText("" + otherMarkList.get(i));
                        this.bidFrames[i].setVisibility(View.VISIBLE);
                        this.bidTexts[i].setText("" + otherMarkList.get(i));
                        this.deckGreenCards[i].setColorFilter(this.normalColor);
                    }
                }
            }

            this.leadSuit = data.getString("cs");
            this.prepareHand();
            // The offset is scaled from a 1280-wide baseline using integer division. A width of
            // 1920 gives 195, and 720 gives 73 (93600 / 1280 = 73.125, truncated).
            int cardOffset = AppData.Width * 130 / 1280;
            this.layoutCardViews(this.appData.getheight1(178), cardOffset);
            this.oppositeSeatProgress.setVisibility(View.GONE);
            this.leftProgress.setVisibility(View.GONE);
            this.myProgress.setVisibility(View.GONE);
            this.nextSeatProgress.setVisibility(View.GONE);
            int turn = data.getInt("turn");
            this.animProgressA = (float) data.getLong("time");
            // A lead suit of "N" resets the trick and makes the seat in "turn" the starting point
            // for dealIndex. The thrown-card scan below may then override it.
            if (this.leadSuit.equals("N")) {
                this.clearTableCards();
                this.dealIndex = turn;
            }

            this.isMyTurn = false;
            this.awaitingAction = false;
            // All four progress rings were hidden just above, so at most one becomes visible here.
            // A turn value matching no seat leaves every ring hidden and isMyTurn false.
            if (turn == this.leftSeat) {
                this.nextSeatProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.topSeat) {
                this.oppositeSeatProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.rightSeat) {
                this.leftProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.mySeatIndex) {
                this.musicManager.userTurnCome();
                this.awaitingAction = true;
                this.isMyTurn = true;
                this.myProgress.setVisibility(View.VISIBLE);
                // A turn notification is sent only when the app is in the background or the screen
                // is locked. The vibration of 500 ms depends only on the vibrate preference.
                if (!this.isAppInForeground() || this.isScreenLocked()) {
                    this.sendTurnNotification();
                }

                if (PreferenceManager.GetVibrate()) {
                    Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500L);
                    }
                }
            }

            this.highlightPlayer(turn);
            // When "ctt" is present, its value is passed to startTurnTimer. Otherwise
            // startCountdown starts the timer for the same seat.
            if (data.has("ctt")) {
                this.startTurnTimer(turn, data.getInt("ctt"));
            } else {
                this.startCountdown(turn);
            }

            if (turn == this.mySeatIndex) {
                // Dim cards that do not follow the led suit.
                for (int i = 0; i < this.cardList.size(); i++) {
                    // Cards that do not contain the lead suit are dimmed only when
                    // containsHighlightedCard() returns true. Otherwise the whole hand stays at
                    // normalColor. cardList must not exceed the 13 slots in cardImages.
                    if (((String) this.cardList.get(i)).contains(this.leadSuit)) {
                        cardViews[i].setColorFilter(this.normalColor);
                    } else if (this.containsHighlightedCard()) {
                        cardViews[i].setColorFilter(this.dimColor);
                    } else {
                        cardViews[i].setColorFilter(this.normalColor);
                    }
                }

                this.inviteLayout.invalidate();
            } else {
                for (int i = 0; i < this.cardList.size(); i++) {
                    cardViews[i].setColorFilter(this.normalColor);
                }
            }

            // cc holds one entry per server seat, with index 0 for seat 1.
            JSONArray thrownCards = data.getJSONArray("cc");
            // The list is doubled so the seat after the last one wraps around.
            ArrayList thrownList = new ArrayList<>();

            for (int i = 0; i < thrownCards.length(); i++) {
                thrownList.add(thrownCards.getString(i));
            }

            for (int i = 0; i < thrownCards.length(); i++) {
                thrownList.add(thrownCards.getString(i));
            }

            // Finds the first seat whose entry contains "U" while the next seat's does not, and
            // sets dealIndex to the 1-based number of that next seat. For cc ["U","D3","U","U"], i
            // = 0 matches and dealIndex becomes 2. For ["C5","U","U","U"], i = 3 matches against
            // the wrapped copy of entry 0, giving 5, which line 608 turns into 1. If nothing
            // matches, dealIndex keeps the value from line 535 or from an earlier call.
            for (int i = 0; i < thrownCards.length(); i++) {
                if (((String) thrownList.get(i)).contains("U") && !((String) thrownList.get(i + 1)).contains("U")) {
                    this.dealIndex = i + 2;
                    break;
                }
            }

            // Only index 3 can produce 5 here, so this wraps the seat after seat 4 back to seat 1.
            if (this.dealIndex >= 5) {
                this.dealIndex = 1;
            }

            // Each branch reads cc in server seat order, starting at index mySeatIndex - 1 for the
            // bottom card and then going left, top, right. For seat 3 that means indexes 2, 3, 0,
            // 1. cc must hold at least four entries, or getString throws and the outer catch skips
            // everything after this point.
            if (this.mySeatIndex == 1) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    // showThrownCard runs once for every cardNames entry that the card string
                    // contains, passing that entry's index j.
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCardView, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.roundResultIconLeft, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.cardSlot3, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(3), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 2) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCardView, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.roundResultIconLeft, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.cardSlot3, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(0), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 3) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCardView, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.roundResultIconLeft, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.cardSlot3, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(1), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 4) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCardView, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.roundResultIconLeft, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.cardSlot3, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(2), j);
                        }
                    }
                }
            }

            this.updateTableState();
            // Stored events from appData are applied after the table has been rebuilt, so their
            // handlers see the seat mapping and hand set above. The order is card played, then up
            // to three new users, then the round winner. Each one runs only when its string is
            // non-empty.
            if (!this.appData.TOC.equals("")) {
                this.onCardThrown(this.appData.TOC);
            }

            if (!this.appData.NewUser1.equals("")) {
                this.handleNewUser(this.appData.NewUser1);
            }

            if (!this.appData.NewUser2.equals("")) {
                this.handleNewUser(this.appData.NewUser2);
            }

            if (!this.appData.NewUser3.equals("")) {
                this.handleNewUser(this.appData.NewUser3);
            }

            if (!this.appData.getWinnner.equals("")) {
                Logger.Print("wwwww :: Winner From Rejoin Method");
                this.showRoundResult(this.appData.getWinnner);
            }

            this.cardList.size();
            // With a single card left on the player's turn, play it automatically.
            if (data.getInt("turn") == this.mySeatIndex && this.cardList.size() == 1) {
                // The list holds exactly one card here, so both the stored index and the selected
                // index are 0.
                this.lastBidIndex = this.cardList.size() - 1;
                this.onCardSelected(this.cardList.size() - 1);
                this.cardList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public int mLeftCardX;
    public String mTurnPlayerID;
    public int mCurretPlayer;

    /**
     * 등록된 한명의 유저시트 정보를 획득한다.
     */
    public final int seatOfUser(String USerId) {
        // An id that matches none of the four stored user ids also gets seat 1, so the result
        // cannot tell the bottom player from an unknown id. A null id throws, because equals is
        // called on it.
        int seatNumber = 1;

        if (USerId.equals(extraData.get("bottom_user_id"))) {
            seatNumber = mySeatIndex;
        } else if (USerId.equals(extraData.get("left_user_id"))) {
            seatNumber = leftSeat;
        } else if (USerId.equals(extraData.get("top_user_id"))) {
            seatNumber = topSeat;
        } else if (USerId.equals(extraData.get("right_user_id"))) {
            seatNumber = rightSeat;
        }
        return seatNumber;
    }

    /**
     * The first block reads only table settings. Optional keys that are absent keep their previous
     * field values. A parse error or a missing "t_id" returns before any view is touched.
     */
    public final void applyGameState2(String data) {
        JSONObject array;
        try {
            array = new JSONObject(data).getJSONObject("data");
            tableId = array.getString("t_id");
            if (array.has("deck")) {
                deckCount = array.getInt("deck");
            }
            if (array.has("bv")) {
                betValue = array.getInt("bv");
            }
            if (array.has("inviteFrnd")) {
                array.getInt("inviteFrnd");
                array.getInt("inviteFrnd");
            }
            if (array.has("speed")) {
                passCount = array.getInt("speed");
            }
            if (array.has("category")) {
                categoryName = array.getString("category");
            }
            if (array.has("mode")) {
                gameType = array.getString("mode");
            }
            if (array.has("Panelty")) {
                this.appData.Panelty = array.getInt("Panelty");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // a failure while showing the deck image does not stop the table setup
        try {
            // If no "mode" has been received yet, gameType is still null and this throws. The deck
            // image then stays as it was.
            if (currentPlayerIndex == 1) {
                if (gameType.equals("H")) {
                    soundButton.setImageResource(2131232016);
                } else {
                    soundButton.setImageResource(2131232017);
                }
            } else {
                if (gameType.equals("H")) {
                    soundButton.setImageResource(2131232265);
                } else {
                    soundButton.setImageResource(2131232266);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All of the remaining setup shares one try block. A missing key such as "status" on a
        // private table, one of "s1" to "s4", or "lock", "pp" or "gift" on a matched seat skips
        // everything after it, including the wait text at the end.
        try {
            if (array.has("link")) {
                inviteLink = array.getString("link");
            }
            if (array.has("randomNo")) {
                randomNumber = array.getString("randomNo");
                // The dialog text is only refreshed while the dialog is open and the activity is
                // still alive. Otherwise only the field is updated.
                if (!isFinishing() && this.randomNoDialog != null && this.randomNoDialog.isShowing()) {
                    dialogViews.tableCode.setText(randomNumber);
                }
            }
            // This is built even when "link" or "randomNo" are absent, so it then uses whatever
            // inviteLink and randomNumber already hold.
            shareMessage = getApplicationContext().getResources().getString(2131952588) + " " + this.inviteLink + " " + getApplicationContext().getResources().getString(2131952589) + " " + randomNumber;

            if (array.has("type")) {
                // A private table hides the public-table views and player frame 2. Status "I" also
                // shows the private info texts and the turn dialog.
                if (array.getString("type").equals("PR")) {
                    messageText.setVisibility(View.GONE);
                    cancelMessageButton.setVisibility(View.GONE);
                    mPublicTableText.setVisibility(View.GONE);
                    handImages[2].setVisibility(View.GONE);
                    if (array.getString("status").equals("I")) {
                        trickCountText1.setVisibility(View.VISIBLE);
                        actionLabelD.setVisibility(View.VISIBLE);
                        trickCountText3.setVisibility(View.VISIBLE);
                        showTurnDialog();
                    }
                } else {
                    trickCountText1.setVisibility(View.GONE);
                    actionLabelD.setVisibility(View.GONE);
                    trickCountText3.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                    cancelMessageButton.setVisibility(View.VISIBLE);
                    mPublicTableText.setVisibility(View.VISIBLE);
                    handImages[2].setVisibility(View.VISIBLE);
                }
            }

            // The own seat is the one whose id matches the stored user id. If none matches,
            // mySeatIndex keeps its earlier value, which starts at 1. If several match, the
            // last matching block wins, because each one overwrites the bottom_user_* entries.
            if (array.getJSONObject("s1").has("id") && array.getJSONObject("s1").getString("id").equals(PreferenceManager.GetUserId())) {
                mySeatIndex = 1;
                bottomNameText.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s1").getString("name")));
                extraData.put("bottom_user_name", array.getJSONObject("s1").getString("name"));
                extraData.put("bottom_user_id", array.getJSONObject("s1").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s1").getString("pp");
                // A stored VIP avatar takes priority over the photo sent by the server.
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadAvatar(bottomAvatar, bottomPlayerPhoto);
                } else {
                    loadAvatar(bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                // An empty gift leaves mGiftImage unchanged.
                if (!array.getJSONObject("s1").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s1").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s2").has("id") && array.getJSONObject("s2").getString("id").equals(PreferenceManager.GetUserId())) {
                mySeatIndex = 2;
                bottomNameText.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s2").getString("name")));
                extraData.put("bottom_user_name", array.getJSONObject("s2").getString("name"));
                extraData.put("bottom_user_id", array.getJSONObject("s2").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s2").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadAvatar(bottomAvatar, bottomPlayerPhoto);
                } else {
                    loadAvatar(bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s2").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s2").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s3").has("id") && array.getJSONObject("s3").getString("id").equals(PreferenceManager.GetUserId())) {
                mySeatIndex = 3;
                bottomNameText.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s3").getString("name")));
                extraData.put("bottom_user_name", array.getJSONObject("s3").getString("name"));
                extraData.put("bottom_user_id", array.getJSONObject("s3").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s3").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadAvatar(bottomAvatar, bottomPlayerPhoto);
                } else {
                    loadAvatar(bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s3").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s3").getString("gift")), mGiftImage, null);
                }
            }
            if (array.getJSONObject("s4").has("id") && array.getJSONObject("s4").getString("id").equals(PreferenceManager.GetUserId())) {
                mySeatIndex = 4;
                bottomNameText.setText("" + PreferenceManager.GetShortName(array.getJSONObject("s4").getString("name")));
                extraData.put("bottom_user_name", array.getJSONObject("s4").getString("name"));
                extraData.put("bottom_user_id", array.getJSONObject("s4").getString("id"));
                String bottomPlayerPhoto = array.getJSONObject("s4").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    loadAvatar(bottomAvatar, bottomPlayerPhoto);
                } else {
                    loadAvatar(bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }
                if (!array.getJSONObject("s4").getString("gift").equals("")) {
                    imageLoader.showImage(this, PreferenceManager.GetUrl(array.getJSONObject("s4").getString("gift")), mGiftImage, null);
                }
            }

            // seat numbers of the other players, seen from the own seat
            if (mySeatIndex == 1) {
                leftSeat = 2;
                topSeat = 3;
                rightSeat = 4;
            } else if (mySeatIndex == 2) {
                rightSeat = 1;
                leftSeat = 3;
                topSeat = 4;
            } else if (mySeatIndex == 3) {
                topSeat = 1;
                rightSeat = 2;
                leftSeat = 4;
            } else if (mySeatIndex == 4) {
                leftSeat = 1;
                topSeat = 2;
                rightSeat = 3;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + this.mySeatIndex);
            // Each branch pairs the seat keys in the same turn order as the mapping above, so the
            // next seat goes to the left slot, then top, then right. If the mapping changes, the
            // key order here has to change with it.
            if (mySeatIndex == 1) {
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    fillSeat("s2", array, leftSeat);
                }
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    fillSeat("s3", array, topSeat);
                }
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    fillSeat("s4", array, rightSeat);
                }
            } else if (mySeatIndex == 2) {
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    fillSeat("s3", array, leftSeat);
                }
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    fillSeat("s4", array, topSeat);
                }
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    fillSeat("s1", array, rightSeat);
                }
            } else if (mySeatIndex == 3) {
                if (array.getJSONObject("s4").getInt("lock") == 1) {
                    fillSeat("s4", array, leftSeat);
                }
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    fillSeat("s1", array, topSeat);
                }
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    fillSeat("s2", array, rightSeat);
                }
            } else if (mySeatIndex == 4) {
                if (array.getJSONObject("s1").getInt("lock") == 1) {
                    fillSeat("s1", array, leftSeat);
                }
                if (array.getJSONObject("s2").getInt("lock") == 1) {
                    fillSeat("s2", array, topSeat);
                }
                if (array.getJSONObject("s3").getInt("lock") == 1) {
                    fillSeat("s3", array, rightSeat);
                }
            }

            // An empty string means there is no queued user. These run only after the seat numbers
            // above are set.
            if (!this.appData.NewUser1.equals("")) {
                handleNewUser(this.appData.NewUser1);
            }
            if (!this.appData.NewUser2.equals("")) {
                handleNewUser(this.appData.NewUser2);
            }
            if (!this.appData.NewUser3.equals("")) {
                handleNewUser(this.appData.NewUser3);
            }

            // performClick runs the start button's listener as if it had been tapped, but only on
            // a private table when countPlayers returns 1.
            if (array.has("type") && array.getString("type").equals("PR") && countPlayers() == 1) {
                topAvatar.performClick();
            }

            appData.UserInGame = countPlayers();
            bidLabel.setVisibility(View.VISIBLE);
            bidLabel.setText("Wait until seats are filled...");
            messageLabel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any card text contains leadSuit as a substring. An empty hand returns false,
     * and a null leadSuit throws.
     */
    public final boolean containsHighlightedCard() {
        for (int i = 0; i < this.cardList.size(); i++) {
            if (((String) this.cardList.get(i)).contains(this.leadSuit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only visible slots that hold a trump card get the trump background. A null trumpSuit throws,
     * and the catch below leaves the remaining slots unchanged.
     */
    public final void refreshCardBackgrounds() {
        try {
            if (bottomCardBg.getVisibility() == View.VISIBLE && statusMessage.contains(trumpSuit)) {
                for (int i = 0; i < cardNames.length; i++) {
                    if (statusMessage.contains(cardNames[i])) {
                        bottomCardBg.setBackgroundResource(cardBackResIds2[i]);
                    }
                }
            }
            if (cardSlot2.getVisibility() == View.VISIBLE && mSlotCardB.contains(trumpSuit)) {
                for (int i = 0; i < cardNames.length; i++) {
                    if (mSlotCardB.contains(cardNames[i])) {
                        cardSlot2.setBackgroundResource(cardBackResIds2[i]);
                    }
                }
            }
            if (cardSlot3.getVisibility() == View.VISIBLE && mSlotCardC.contains(trumpSuit)) {
                for (int i = 0; i < cardNames.length; i++) {
                    if (mSlotCardC.contains(cardNames[i])) {
                        cardSlot3.setBackgroundResource(cardBackResIds2[i]);
                    }
                }
            }
            if (cardSlot4.getVisibility() == View.VISIBLE && mSlotCardD.contains(trumpSuit)) {
                for (int i = 0; i < cardNames.length; i++) {
                    if (mSlotCardD.contains(cardNames[i])) {
                        cardSlot4.setBackgroundResource(cardBackResIds2[i]);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void layoutCards() {
        // -1 clears any card chosen for dragging before the hand is redrawn.
        this.lastBidIndex = -1;
        int initLeftMargin = (int) (AppData.Width / 5.3);
        int deltaWidth = (int) (this.cardSpacingX / 4.0F);
        int clearEmptyCard = 13 - this.cardList.size();
        if (this.cardList.size() > 0) {
            // The first card moves right by a quarter card width for each empty slot out of 13, so
            // shorter hands sit further right. For example, with 10 cards, cardSpacingX 100 and
            // AppData.Width 1060, the offset is 3 * 25 + 200 = 275.
            this.cardIds[0] = clearEmptyCard * deltaWidth + initLeftMargin;
            for (int i = 1; i < this.cardIds.length; i++) {
                double firstMargin = this.cardIds[0];
                this.cardIds[i] = (int) com.google.android.gms.internal.drive.a_2.b(this.cardSpacingX, 1.8, i, firstMargin);
            }
        }
        // All 13 views are hidden first, so the views past the current hand size stay hidden after
        // the hand shrinks.
        for (ImageView drawCardView : this.cardImages) {
            if (drawCardView.getAnimation() != null) {
                drawCardView.clearAnimation();
            }
            drawCardView.bringToFront();
            this.inviteLayout.invalidate();
            drawCardView.setVisibility(View.GONE);
        }
        resetCardSelection();
        for (int i3 = 0; i3 < this.cardList.size(); i3++) {
            try {
                // Gravity 80 is Gravity.BOTTOM. The negative bottom margin pushes the card partly
                // below the inviteLayout's bottom edge.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) this.cardSpacingX, (int) this.bottomOffset, 80);
                frameLayoutParams.leftMargin = this.cardIds[i3];
                frameLayoutParams.bottomMargin = -this.bottomMarginOffset;
                this.cardImages[i3].setLayoutParams(frameLayoutParams);
                this.cardImages[i3].bringToFront();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Positions were already assigned by index, so sorting here decides which card lands in
        // which slot from left to right. Images must be set after the sort for the faces to match.
        this.cardList = sortCards(this.cardList);
        for (int i2 = 0; i2 < this.cardList.size(); i2++) {
            // cardNames, cardResIds and cardBackResIds2 are indexed together, so they must stay
            // the same length and in the same order. Matching uses substrings, so when several
            // deck names are found in one card, the last one wins.
            for (int i4 = 0; i4 < cardNames.length; i4++) {
                try {
                    if (((String) this.cardList.get(i2)).contains(cardNames[i4])) {
                        this.cardImages[i2].setImageResource(this.cardResIds[i4]);
                        this.cardImages[i2].setColorFilter(normalColor);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // "N" means no trump. Trump cards get their trump face, which replaces the normal face set
        // just above.
        if (!this.trumpSuit.equals("N")) {
            for (int i2 = 0; i2 < this.cardList.size(); i2++) {
                for (int j = 0; j < cardNames.length; j++) {
                    if (((String) this.cardList.get(i2)).contains(this.trumpSuit) && ((String) this.cardList.get(i2)).contains(cardNames[j])) {
                        try {
                            this.cardImages[i2].setImageResource(cardBackResIds2[j]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (this.isMyTurn) {
            for (int i2 = 0; i2 < this.cardList.size(); i2++) {
                try {
                    // When the hand holds the lead suit, every other card is dimmed. A hand
                    // without the lead suit stays fully lit.
                    if (((String) this.cardList.get(i2)).contains(this.leadSuit)) {
                        this.cardImages[i2].setColorFilter(normalColor);
                    } else if (containsHighlightedCard()) {
                        this.cardImages[i2].setColorFilter(dimColor);
                    } else {
                        this.cardImages[i2].setColorFilter(normalColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.inviteLayout.invalidate();
        } else {
            try {
                for (int i2 = 0; i2 < this.cardList.size(); i2++) {
                    this.cardImages[i2].setColorFilter(normalColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // bringToFront runs in index order, so each card is drawn over the one to its left.
        for (int i2 = 0; i2 < this.cardList.size(); i2++) {
            try {
                Logger.Print("www card shown : " + i2);
                this.cardImages[i2].bringToFront();
                this.cardImages[i2].setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.inviteLayout.invalidate();
    }

    public final void resetTable() {
        this.exitText.setText("0");
        this.roundLabel.setText("0");
        this.seat1WinLabel.setText("0");
        this.seat2WinLabel.setText("0");
        this.resultText.setText("");
        this.otpText.setBackground(null);
        Logger.Print("www  RESET 1: ");
        this.appData.isTimeout = false;
        this.isBetGame = false;
        cardsFaceDown = false;
        this.mCurretPlayer = 0;
        for (int i = 0; i < this.deckRedCounters.length; i++) {
            this.deckRedCounters[i].setText("0");
            this.deckGreenCounters[i].setText("0");
            this.deckRedCards[i].setColorFilter(this.dimColor);
            this.deckGreenCards[i].setColorFilter(this.dimColor);
            this.emoteTopBadgeCounts[i].setText("0");
            this.bidTexts[i].setText("0");
        }
        for (int i = 0; i < this.deckGreenCardFrames.length; i++) {
            this.deckGreenCardFrames[i].setVisibility(View.GONE);
            this.deckRedCardFrames[i].setVisibility(View.GONE);
            this.bidFrames[i].setVisibility(View.GONE);
            this.deckRedWinnerFrames[i].setVisibility(View.GONE);
        }

        backButton.setVisibility(View.GONE);
        dealerBadge.setVisibility(View.INVISIBLE);
        actionBar.setVisibility(View.INVISIBLE);

        if (this.hintFrame.getAnimation() != null) {
            this.hintFrame.clearAnimation();
        }
        this.hintFrame.setVisibility(View.GONE);
        // Cancelling stops a running hint animation from bringing the hint layout back after it is
        // hidden.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
        }
        this.bottomCardImage.setVisibility(View.GONE);
        this.Teenpatti.setVisibility(View.GONE);
        this.brightBadge.setVisibility(View.GONE);
        this.PoolGameSet.setVisibility(View.GONE);

        // "N" is the value for no suit. The trump check in layoutCards compares against it.
        this.leadSuit = "N";
        this.mTurnPlayerID = "";
        this.trumpSuit = "N";
        this.isBidding = false;

        // A cancelled java.util.Timer cannot schedule new tasks, so the field is cleared and a
        // fresh timer has to be created for the next countdown.
        if (this.newGameTimer != null) {
            this.newGameTimer.cancel();
            this.newGameTimer = null;
        }
        for (int i2 = 0; i2 < this.cardViews2.length; i2++) {
            this.cardViews2[i2].setVisibility(View.GONE);
            this.dealImagesA[i2].setVisibility(View.GONE);
            this.dealImagesC[i2].setVisibility(View.GONE);
        }
        // the game's end raised the top deal row over the top seat; its name lies above it again
        this.cardLayoutOne.bringToFront();
        // This lays out a full 13-card hand with no offset for empty slots, unlike layoutCards.
        int initLeftMargin = (int) (AppData.Width / 5.3);
        this.cardIds[0] = initLeftMargin;
        for (int i3 = 1; i3 < this.cardIds.length; i3++) {
            double firstMargin = this.cardIds[0];
            this.cardIds[i3] = (int) com.google.android.gms.internal.drive.a_2.b(this.cardSpacingX, 1.8, i3, firstMargin);
        }
        int lastCardMargin = this.cardIds[12];
        float oriHeight = this.appData.ori_Height;
        float cardHeight = this.bottomOffset;
        // This places the top offset a seventh of a card below the point where the card's top edge
        // would sit. For example, ori_Height 1080 and card height 140 give 20 + 940 = 960.
        this.cardIndexK = (int) (cardHeight / 7.0F + (oriHeight - cardHeight));
        for (int i5 = 0; i5 < this.cardImages.length; i5++) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) this.cardSpacingX, (int) this.bottomOffset, 80);
            frameLayoutParams.leftMargin = this.cardIds[i5];
            frameLayoutParams.bottomMargin = -this.bottomMarginOffset;
            this.cardImages[i5].setLayoutParams(frameLayoutParams);
            // INVISIBLE keeps the views measured and in place, so layoutCards can show them again
            // without another layout pass.
            this.cardImages[i5].setVisibility(View.INVISIBLE);
        }
    }

	// ========== Steps that the table code above calls by name ==========

	// Shares the private table invite through the given app; a missing app is reported by name.
	public static void shareToApp(PlayingOnlineActivity activity, String packageName, String appName) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, activity.shareMessage);
		share.setPackage(packageName);
		try {
			activity.startActivity(share);
		} catch (android.content.ActivityNotFoundException e) {
			AppData.showToast(appName + " is not installed");
		}
	}

	// Counters of the four deal runners, the hand-card drag state and the reveal index that the
	// table tasks advance.
	public int counterA;
	public int counterB;
	public int counterC;
	public int counterD;
	public boolean isDragging;
	public int dragMoveCount;
	public int animIndex;
	public AnimationSet cardAnimSet;
	public long lastTickTime;

	// The seat timer icons turn a full circle as the remaining share of the turn goes from 1 to 0.
	public static float rotationFor(PlayingOnlineActivity activity, float value) {
		return value * 360.0F;
	}

	public final void continueGameFlow() {
		refreshTable();
	}

	public final void runDelayedAction() {
		bringCardsToFront();
		rootFrame.invalidate();
	}
	public boolean helpPanelHidden = true;

	public static AppData getAppData(PlayingOnlineActivity activity) {
		return activity.appData;
	}

	public static ArrayList getMyCardArray(PlayingOnlineActivity activity) {
		return activity.cardList;
	}

	// Clears the seats and table views before a new table state is applied.
	public static void prepareTableReset(PlayingOnlineActivity activity) {
		activity.chatMessages2.clear();
		activity.stopTurnTimers();
		activity.myProgress.setVisibility(View.GONE);
		activity.leftProgress.setVisibility(View.GONE);
		activity.oppositeSeatProgress.setVisibility(View.GONE);
		activity.nextSeatProgress.setVisibility(View.GONE);
		activity.resetPileViews();
		if (activity.pulseAnimator != null) {
			activity.pulseAnimator.cancel();
			activity.pulseAnimator = null;
		}
		activity.isReady = false;
		activity.extraData = new HashMap<>();
		activity.setCardsVisible(false, false);
		activity.highlightPlayer(0);
	}

	// Runs once the dealt card has reached its seat.
	public static void onDealAnimationEnd(PlayingOnlineActivity activity) {
		activity.animatedCard.setVisibility(View.GONE);
		activity.rootFrame.invalidate();
	}

	// Runs once the opened hukum card has flown from its seat and the seat's rotating icon is hidden:
	// its pulse stops and, as showHukumOpen does without animations, the hukum shows, the hand is
	// laid out again (the card has joined its owner's hand) and the seat to play must play hukum.
	public static void onRotateAnimationEnd(PlayingOnlineActivity activity) {
		if (activity.pulseAnimator != null) {
			activity.pulseAnimator.cancel();
			activity.pulseAnimator = null;
		}
		activity.isReady = false;
		activity.animatedCard.setVisibility(View.GONE);
		activity.lannetraImage.setVisibility(View.VISIBLE);
		activity.flashAnimator.start();
		activity.dealerBadge.setVisibility(View.VISIBLE);
		activity.refreshCardBackgrounds();
		activity.layoutCards();
		if (activity.isMyTurn) {
			activity.leadSuit = activity.trumpSuit;
			activity.setActiveSeat(-1);
			activity.isDoubled = false;
		} else {
			activity.isDoubled = true;
		}
	}

	// A player left or rejoined: the seat of that user is filled again from the table data.
	public static void onGameStateUpdate(PlayingOnlineActivity activity, String response) {
		activity.handleNewUser(response);
	}

	// Shows the table boot value on the bet label.
	public static void onBootValuesTable(PlayingOnlineActivity activity, long tableBootValue) {
		activity.betAmountText.setText(PreferenceManager.NumFormat(tableBootValue));
	}

	public static void refreshChips(PlayingOnlineActivity activity) {
		activity.buyChipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
	}

	public static int getMagicBoxStep(PlayingOnlineActivity activity) {
		return activity.magicBoxStep;
	}

	// Collects the magic box reward: the dialog closes and the chips are shown again.
	public static void claimMagicBox(PlayingOnlineActivity activity) {
		activity.magicBoxStep = 0;
		AppData.dismissDialog(activity, activity.magicBoxDialog);
		refreshChips(activity);
	}

	public static void showErrorDialog(PlayingOnlineActivity activity, String title, String message) {
		CommonDialog dialog = new CommonDialog.Builder()
				.setTitle(title)
				.setMessage(message)
				.setNegativeButton("Ok", null)
				.create(activity);
		dialog.show();
	}

	public int magicBoxStep;

	public final void setHelpPanelHidden(boolean hidden) {
		helpPanelHidden = hidden;
	}

	public static String formatTimePart(long value) {
		// Values below 10 get a leading 0, so 5 minutes and 7 seconds read 05:07.
		if (value < 10L) {
			return "0" + value;
		}
		return String.valueOf(value);
	}

	public final void stopTurnTimers() {
		Timer timer = countdownTimer;
		if (timer != null) {
			timer.cancel();
			countdownTimer = null;
		}
	}

	// Shows the timer ring of the seat whose turn it is.
	public final void updateSeatUi(int seat) {
		myProgress.setVisibility(seat == mySeatIndex ? View.VISIBLE : View.GONE);
		leftProgress.setVisibility(seat == rightSeat ? View.VISIBLE : View.GONE);
		oppositeSeatProgress.setVisibility(seat == topSeat ? View.VISIBLE : View.GONE);
		nextSeatProgress.setVisibility(seat == leftSeat ? View.VISIBLE : View.GONE);
	}

	public final void showTurnHint() {
		hintFrame.setVisibility(View.GONE);
		bidLabel.setVisibility(View.GONE);
	}

	public final void showMindiCourt() {
		roundResultIconLeft.setImageResource(2131231946);
		roundResultIconLeft.setVisibility(View.VISIBLE);
		roundResultIconLeft.bringToFront();
		rootFrame.invalidate();
		Animation zoom = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		zoom.setDuration(1500L);
		zoom.setAnimationListener(new PlayingOnlineAnimationListener(this, 15));
		roundResultIconLeft.startAnimation(zoom);
	}

	public final void showLannetra() {
		lannetraImage.setVisibility(View.VISIBLE);
		lannetraImage.bringToFront();
		rootFrame.invalidate();
	}

	public final void setActiveSeat(int seat) {
		// -1 leaves no seat highlighted.
		highlightPlayer(seat < 0 ? 0 : seat);
	}

	public final void resetRound(int index) {
		cardCursor = index;
		selectedCardIndex = index;
	}

	public final void resetCardSelection() {
		selectedCardIndex = 0;
	}

	public final void prepareDealing() {
		cardCursor = 0;
		for (ImageView cardView : cardImages) {
			cardView.setVisibility(View.GONE);
		}
	}

	public final void dealTopCard() {
		if (cardTurnFlag) {
			return;
		}
		animatedCard.bringToFront();
		animatedCard.setVisibility(View.VISIBLE);
		animatedCard.startAnimation(topDealAnim);
	}

	public final void dealLeftCard() {
		if (cardTurnFlag) {
			return;
		}
		animatedCard.bringToFront();
		animatedCard.setVisibility(View.VISIBLE);
		animatedCard.startAnimation(leftDealAnimSet);
	}

	public final void dealRightCard() {
		if (cardTurnFlag) {
			return;
		}
		animatedCard.bringToFront();
		animatedCard.setVisibility(View.VISIBLE);
		animatedCard.startAnimation(rightDealAnimSet);
	}

	public final void onTopCardShown() {
		rootFrame.invalidate();
	}

	public final void afterCardThrown() {
		bringCardsToFront();
	}

	public final void afterCenterCardShown() {
		trumpCardImage.setVisibility(View.VISIBLE);
	}

	// Runs the end step of the given seat animation at once, for the local seat's own card.
	public final void handleAnimationStep(int step) {
		new PlayingOnlineAnimationListener(this, step).onAnimationEnd(null);
	}

	public final void nextTutorialStep() {
		passCount++;
	}

	public final void updateTableState() {
		refreshCardBackgrounds();
		layoutCards();
	}

	public final void setBottomVisible(boolean visible) {
		actionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	// Hides the four cards played on the table.
	public final void resetPileViews() {
		cardSlot2.setVisibility(View.GONE);
		bottomCardBg.setVisibility(View.GONE);
		cardSlot3.setVisibility(View.GONE);
		cardSlot4.setVisibility(View.GONE);
	}

	public final void clearMessages() {
		messageLabel.setVisibility(View.GONE);
	}
}
