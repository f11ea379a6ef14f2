package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.utils.AppData;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.mindimind.Sosyo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.badge.DeferredTask;
import app.handlers.MessageDispatcher;
import game.Constants;
import game.GameSeats;
import mindi.CardCompareHolder;
import score.CardUpdateHolder;

/**
 * Offline Mindi table for one or two decks and four seats: the player at the bottom with the top
 * seat as partner, bots on the left, top and right. The table talks to its game manager (Sosyo,
 * which holds the hands and plays the bots) through the same messages an online table gets from
 * the server: 1017 GS (game start), 1016 PC (the player's cards), 1013 PT (player turn), 1008 TOC
 * (card thrown), 1007 WOR (winner of the hand), 1062 (tutorial over), 2010 (close). The messages
 * go through the one static {@link #handler}, whose callback is MessageDispatcher kind 14.
 *
 * Mode "H" (hide): the seat before the first player hides one card; its suit is the hukum and it
 * opens the first time a player cannot follow the led suit; that player must then play hukum if
 * held. Mode "K" (katte): the first card played by a player out of the led suit sets the hukum.
 * A hand goes to the highest hukum card, else to the highest card of the led suit; of two equal
 * cards (two decks) the first played wins. The team that wins more mindi (tens) wins the game; with
 * equal mindi, the team with more hands.
 */
public class PlayingActivity extends BaseGameActivity implements View.OnClickListener {

    /** The table's one handler; MessageDispatcher kind 14 handles its messages. */
    public static Handler handler;

    public static final String[] SUITS = {"S", "F", "L", "K"};

    public AppData appData;
    public MusicManager musicManager;
    public MediaPlayer hukumSound;
    public Sosyo gameManager;
    public GameSeats gameState = new GameSeats();
    public GameModel.RoundState roundState = new GameModel.RoundState();

    public boolean isTutorial = false;
    public int deckNumber = 1;
    public String mode = "H";
    public long bootValue = 500;

    public final int bottomSeat = 1;
    public final int userSeat = 1;
    public final int leftSeat = 2;
    public final int topSeat = 3;
    public final int rightSeat = 4;
    public HashMap<String, String> userNames = new HashMap<String, String>();

    /** Card keys ("S-10-") and their images in the same order; suits for the turn decision. */
    public String[] allCards;
    public int[] cardResIds;
    public String[] suits = {"S-", "F-", "L-", "K-"};
    public String[] suitCodes = SUITS;
    public int suitIndex = 0;
    public String[] trumpKeys = SUITS;
    public int[] trumpCardImages = new int[4];
    public String trumpSuit = "N";
    public String hiddenCard = "N";
    public int hukumSeat = 0;
    public boolean hukumOpen = false;
    public boolean trumpMode = false;
    public boolean forcedPlay = false;
    public boolean hukumCalledByUser = false;

    public int handCount = 0;
    public int handIndex = 0;
    public int totalHands = 13;
    public int myHand = 0;
    public int oppoHand = 0;
    /** Mindi won per suit, in the S, F, L, K order of SUITS. */
    public int[] myMindi = new int[4];
    public int[] oppoMindi = new int[4];
    public ArrayList<String> teamCourtCards = new ArrayList<String>();
    public ArrayList<String> oppoCourtCards = new ArrayList<String>();
    public int handWinnerSeat = 0;

    public boolean lannetraRound = false;
    public boolean lannetraPicked = true;
    public boolean lannetraActive = false;
    public boolean lannetraStarted = false;
    public boolean isLannetra = false;
    public boolean canPlay = false;
    public boolean inputEnabled = false;
    public boolean cardPlayEnabled = true;
    public long lastClickTime = 0;
    public boolean isInForeground = false;
    public boolean resultPending = false;
    public boolean isGameOver = false;
    public boolean isGameActive = false;
    public boolean isDisabled = false;
    public boolean isWaiting = false;
    public boolean hasCards = false;
    public boolean isAnimating = false;
    public boolean isRevealed = false;
    public boolean showBonus = false;
    public int bonusTimer = 0;
    public int roundCount = 0;
    public int scoreOne, scoreTwo, scoreThree, scoreFour;
    public int bidCount = 0;
    public int stage = 0;
    public int vipIndex = 0;
    public long playedTime = 0;
    public long gameStartTime = 0;
    public int tutorialStage = 0;
    public int dimColor = Color.parseColor("#80000000");
    public int mindiHighlightColor = Color.parseColor("#FFD700");

    public int dealtCardCount = 0;
    public int bottomDealCount = 0;
    public int topDealCount = 0;
    public int leftDealCount = 0;
    public int rightDealCount = 0;
    public boolean isDistributionDone = false;
    public boolean playStarted = false;
    public int roundCountdown = 0;
    public Timer roundTimer;

    public float pileX, pileY, userCardX, userCardY, leftCardX, leftCardY, topCardX, topCardY, rightCardX, rightCardY;
    public float cardOffset = 0;

    public Dialog dialog;
    public Dialog waitDialog;

    public FrameLayout rootLayout;
    public FrameLayout tableLayout;
    public FrameLayout playAreaLayout;
    public LinearLayout cardsLayout;
    public View boardLayout;
    public View actionLayout;
    public View timerLayout;
    public ImageView[] cardImages = new ImageView[0];
    public ImageView[] bottomCards = new ImageView[13];
    public ImageView[] dealtCardViews = new ImageView[4];
    public ImageView[] playedCardViews = new ImageView[5];
    public ImageView userThrownCard, leftThrownCard, topThrownCard, rightThrownCard;
    public ImageView dealCard, dealDeck, dealCardOverlay;
    public FlipImageView flipView;
    public ImageView hukumCardView, hukumRevealView;
    public View hukumCardFrame;
    public ImageView leftCardBack, topCardBack, rightCardBack, userCardBack;
    public ImageView leftCardImage, rightCardImage;
    public ImageView[] seatImages = new ImageView[4];
    public ImageView playerImageOne, playerImageTwo, playerImageThree, playerImageFour;
    public View seatViewA, seatViewB, seatViewC, seatViewD;
    public View bottomUserFrame, leftUserFrame, topUserFrame, rightUserFrame;
    public View playerIndicator1, playerIndicator2, playerIndicator3, playerIndicator4;
    public Animation indicatorAnimation, firstTurnAnimation;
    public Animation userMindiAnim, leftMindiAnim, topMindiAnim, rightMindiAnim;
    public TextView firstTurnText;
    public View decideTurnView;
    public TextView roundCountdownText;
    public TextView chipsText;
    public TextView hintView;
    public View mindiWinView;
    public TextView teamMindiTotalText, teamMindiBoardText, oppoMindiTotalText, oppoMindiBoardText;
    public TextView teamHandText, oppoHandText;
    public View[] teamMindiViews = new View[4];
    public View[] oppoMindiViews = new View[4];
    public View[] teamBoardMindiViews = new View[4];
    public View[] oppoBoardMindiViews = new View[4];
    public TextView[] teamMindiCountTexts = new TextView[4];
    public TextView[] oppoMindiCountTexts = new TextView[4];
    public TextView[] teamBoardMindiCountTexts = new TextView[4];
    public TextView[] oppoBoardMindiCountTexts = new TextView[4];
    public ImageView[] teamMindiIcons = new ImageView[4];
    public ImageView[] oppoMindiIcons = new ImageView[4];
    public View headerBackground, leftBackground, rightBackground, footerBackground;
    public View courtBanner;
    public View lannetraLayout;
    public View lannetraHint;
    public TextView lannetraText;
    public View tutorialPopup;
    public TextView tutorialText;
    public View tutorialNextButton;
    public View exitButton;
    public View tableView1, tableView2;
    public View playerBackground1, playerBackground2, playerBackground3, playerBackground4;
    public View frontLayer1, frontLayer2, frontLayer3, frontLayer4;
    public View zoomTarget, zoomOverlay;
    public ImageView pileCardView, collectCardView, cardBackView, cardImageView;
    public View flashView;
    public View bonusView, claimButton;
    public TextView bonusMessage;
    public ImageView cardView1, cardView2, cardView3;
    /** Table bonus: a chips reward per slot that can be collected when its timer has run out. */
    public TextView bonusTimerText;
    public TextView[] timerTexts = new TextView[3];
    public TextView[] bonusTexts = new TextView[3];
    public TextView[] bonusAmounts = new TextView[3];
    public View collectButton;
    public long[] bonusChips = {60000L, 120000L, 300000L};
    public long[] bonusDurations = {100L, 200L, 500L};
    public ScreenCountdownTimer bonusCountdown;
    public boolean isBonusReady = false;
    /** Total boot of the table (four seats' boot), shown once the boot chips are in. */
    public TextView chipsLabel;
    /** Bonus popup of the collect button: BonusBoxClick opens it, UiDispatcher 1 closes it 4 s later. */
    public Dialog bonusDialog;
    public TextView[] bonusLabels = new TextView[3];
    public View[] bonusBoxes = new View[3];
    /** Closes the bonus popup; kept apart from the table's handler, whose tasks a tap must not clear. */
    public Handler bonusHandler;
    /** A drag on a hand card: MOVE events counted since DOWN; from the fourth on, the UP plays it. */
    public int touchMoveCount = 0;
    public boolean touchMoved = false;
    /** The card redistribution offer; its button redeals after pendingDelayMs. */
    public Dialog cardRedistributionDialog;
    public int pendingDelayMs = 0;
    /** Set by the play / video buttons of the table's dialog. */
    public boolean playRequested = false;
    /**
     * Seat rings (the turn indicators) of the older animation helpers: with isAnimationOn the ring of
     * pendingSeat turns once, then turnReady lets that seat play (afterDealAnimation).
     */
    public boolean isAnimationOn = true;
    public int pendingSeat = 0;
    public boolean turnReady = false;
    public boolean pendingNextRound = false;
    public boolean awaitingCardRemoval = false;
    /** Boot chips flying to the pot (PlayingAnimationFlowListener); this table's layout has none. */
    public View[] bootChipViews = new View[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mindi_playing);
        appData = AppData.getInstance();
        musicManager = MusicManager.getInstance(getApplicationContext());
        if (getIntent().getExtras() != null && getIntent().getExtras().getInt("TUT", 0) == 1) {
            isTutorial = true;
        }
        deckNumber = isTutorial ? 1 : appData.deck;
        if (isTutorial) {
            // Under this seed the turn decision gives the left seat the first turn, so you hide the hukum.
            gameState.random.setSeed(7L);
        }
        mode = isTutorial ? "H" : appData.mode;
        bootValue = appData.bootValue;
        totalHands = 13 * deckNumber;
        buildCardTables();
        findViews();
        Glide.with(this).load(PreferenceManager.getVipStoreThemeLoadURL()).into(new DrawableTarget2(this, 2));
        userNames.put("bottom_user_name", "You");
        userNames.put("left_user_name", "Left");
        userNames.put("top_user_name", "Partner");
        userNames.put("right_user_name", "Right");
        loadBots();
        gameManager = new Sosyo(this);
        handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 14));
        updateChips();
        // The game starts the way a finished one restarts: a GS message to the table handler.
        handler.post(new PlayingActivityTask(this, 28));
    }

    private void buildCardTables() {
        allCards = new String[52];
        cardResIds = new int[52];
        int n = 0;
        for (String suit : SUITS) {
            for (int value = 2; value <= 14; value++) {
                allCards[n] = suit + "-" + value + "-";
                cardResIds[n] = getCardImage(suit + "-" + value + "-0");
                n++;
            }
        }
        for (int i = 0; i < 4; i++) {
            trumpCardImages[i] = getCardImage(SUITS[i] + "-14-0");
        }
    }

    /** A suit as the card faces show it: S diamonds, F clubs, L hearts, K spades ("N", none, stays). */
    public static String suitSign(String suit) {
        int i = Arrays.asList(SUITS).indexOf(suit);
        return i < 0 ? suit : String.valueOf("\u2666\u2663\u2665\u2660".charAt(i));
    }

    /** Drawable of a card, named card_[suit]_[1..13] with the ace as 1. */
    public int getCardImage(String card) {
        String[] parts = card.split("-");
        int value = Integer.parseInt(parts[1]);
        String name = "card_" + parts[0].toLowerCase() + "_" + (value == 14 ? 1 : value);
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void findViews() {
        rootLayout = findViewById(R.id.rootLayout);
        tableLayout = findViewById(R.id.tableLayout);
        playAreaLayout = findViewById(R.id.playAreaLayout);
        cardsLayout = findViewById(R.id.cardsLayout);
        boardLayout = findViewById(R.id.boardLayout);
        actionLayout = findViewById(R.id.actionLayout);
        timerLayout = findViewById(R.id.timerLayout);
        userThrownCard = findViewById(R.id.userThrownCard);
        leftThrownCard = findViewById(R.id.leftThrownCard);
        topThrownCard = findViewById(R.id.topThrownCard);
        rightThrownCard = findViewById(R.id.rightThrownCard);
        playedCardViews = new ImageView[]{null, userThrownCard, leftThrownCard, topThrownCard, rightThrownCard};
        dealCard = findViewById(R.id.dealCard);
        dealDeck = findViewById(R.id.dealDeck);
        dealCardOverlay = findViewById(R.id.dealCardOverlay);
        flipView = findViewById(R.id.flipView);
        hukumCardView = findViewById(R.id.hukumCardView);
        hukumRevealView = findViewById(R.id.hukumRevealView);
        hukumCardFrame = findViewById(R.id.hukumCardFrame);
        leftCardBack = findViewById(R.id.leftCardBack);
        topCardBack = findViewById(R.id.topCardBack);
        rightCardBack = findViewById(R.id.rightCardBack);
        userCardBack = findViewById(R.id.userCardBack);
        leftCardImage = findViewById(R.id.leftCardImage);
        rightCardImage = findViewById(R.id.rightCardImage);
        seatViewA = findViewById(R.id.seatViewA);
        seatViewB = findViewById(R.id.seatViewB);
        seatViewC = findViewById(R.id.seatViewC);
        seatViewD = findViewById(R.id.seatViewD);
        bottomUserFrame = findViewById(R.id.bottomUserFrame);
        leftUserFrame = findViewById(R.id.leftUserFrame);
        topUserFrame = findViewById(R.id.topUserFrame);
        rightUserFrame = findViewById(R.id.rightUserFrame);
        playerIndicator1 = findViewById(R.id.playerIndicator1);
        playerIndicator2 = findViewById(R.id.playerIndicator2);
        playerIndicator3 = findViewById(R.id.playerIndicator3);
        playerIndicator4 = findViewById(R.id.playerIndicator4);
        playerImageOne = findViewById(R.id.seatImage1);
        playerImageTwo = findViewById(R.id.seatImage2);
        playerImageThree = findViewById(R.id.seatImage3);
        playerImageFour = findViewById(R.id.seatImage4);
        seatImages = new ImageView[]{playerImageOne, playerImageTwo, playerImageThree, playerImageFour};
        for (int i = 0; i < 4; i++) {
            dealtCardViews[i] = findViewById(id("dealtCardView" + (i + 1)));
            teamMindiViews[i] = findViewById(id("teamMindiView" + (i + 1)));
            oppoMindiViews[i] = findViewById(id("oppoMindiView" + (i + 1)));
            teamBoardMindiViews[i] = findViewById(id("teamBoardMindiView" + (i + 1)));
            oppoBoardMindiViews[i] = findViewById(id("oppoBoardMindiView" + (i + 1)));
            teamMindiCountTexts[i] = findViewById(id("teamMindiCount" + (i + 1)));
            oppoMindiCountTexts[i] = findViewById(id("oppoMindiCount" + (i + 1)));
            teamBoardMindiCountTexts[i] = findViewById(id("teamBoardMindiCount" + (i + 1)));
            oppoBoardMindiCountTexts[i] = findViewById(id("oppoBoardMindiCount" + (i + 1)));
            teamMindiIcons[i] = findViewById(id("teamMindiIcon" + (i + 1)));
            oppoMindiIcons[i] = findViewById(id("oppoMindiIcon" + (i + 1)));
        }
        for (int i = 0; i < 13; i++) {
            bottomCards[i] = findViewById(id("bottomCard" + (i + 1)));
        }
        firstTurnText = findViewById(R.id.firstTurnText);
        decideTurnView = findViewById(R.id.decideTurnView);
        roundCountdownText = findViewById(R.id.roundCountdownText);
        chipsText = findViewById(R.id.chipsText);
        chipsLabel = findViewById(R.id.chipsLabel);
        hintView = findViewById(R.id.hintView);
        mindiWinView = findViewById(R.id.mindiWinView);
        teamMindiTotalText = findViewById(R.id.teamMindiTotalText);
        oppoMindiTotalText = findViewById(R.id.oppoMindiTotalText);
        teamMindiBoardText = findViewById(R.id.teamMindiBoardText);
        oppoMindiBoardText = findViewById(R.id.oppoMindiBoardText);
        teamHandText = findViewById(R.id.teamHandText);
        oppoHandText = findViewById(R.id.oppoHandText);
        headerBackground = findViewById(R.id.headerBackground);
        footerBackground = findViewById(R.id.footerBackground);
        leftBackground = findViewById(R.id.leftBackground);
        rightBackground = findViewById(R.id.rightBackground);
        courtBanner = findViewById(R.id.courtBanner);
        lannetraLayout = findViewById(R.id.lannetraLayout);
        lannetraHint = findViewById(R.id.lannetraHint);
        lannetraText = findViewById(R.id.lannetraText);
        tutorialPopup = findViewById(R.id.tutorialPopup);
        tutorialText = findViewById(R.id.tutorialText);
        tutorialNextButton = findViewById(R.id.tutorialNextButton);
        exitButton = findViewById(R.id.exitButton);
        tableView1 = findViewById(R.id.tableView1);
        tableView2 = findViewById(R.id.tableView2);
        playerBackground1 = findViewById(R.id.playerBackground1);
        playerBackground2 = findViewById(R.id.playerBackground2);
        playerBackground3 = findViewById(R.id.playerBackground3);
        playerBackground4 = findViewById(R.id.playerBackground4);
        frontLayer1 = findViewById(R.id.frontLayer1);
        frontLayer2 = findViewById(R.id.frontLayer2);
        frontLayer3 = findViewById(R.id.frontLayer3);
        frontLayer4 = findViewById(R.id.frontLayer4);
        zoomTarget = findViewById(R.id.zoomTarget);
        zoomOverlay = findViewById(R.id.zoomOverlay);
        pileCardView = findViewById(R.id.pileCardView);
        collectCardView = findViewById(R.id.collectCardView);
        cardBackView = findViewById(R.id.cardBackView);
        cardImageView = findViewById(R.id.cardImageView);
        flashView = findViewById(R.id.flashView);
        bonusView = findViewById(R.id.bonusView);
        claimButton = findViewById(R.id.claimButton);
        bonusMessage = findViewById(R.id.bonusMessage);
        cardView1 = findViewById(R.id.cardView1);
        cardView2 = findViewById(R.id.cardView2);
        cardView3 = findViewById(R.id.cardView3);
        bonusTimerText = findViewById(R.id.bonusTimerText);
        collectButton = findViewById(R.id.collectButton);
        collectButton.setOnClickListener(new BonusBoxClick(this));
        for (int i = 0; i < 3; i++) {
            timerTexts[i] = findViewById(id("bonusTimer" + (i + 1)));
            bonusTexts[i] = findViewById(id("bonusText" + (i + 1)));
            bonusAmounts[i] = findViewById(id("bonusAmount" + (i + 1)));
            bonusTexts[i].setText(bonusDurations[i] + " Chips");
        }
        tutorialNextButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        indicatorAnimation = new AlphaAnimation(1.0f, 0.3f);
        indicatorAnimation.setDuration(500L);
        indicatorAnimation.setRepeatMode(Animation.REVERSE);
        indicatorAnimation.setRepeatCount(Animation.INFINITE);
        firstTurnAnimation = new AlphaAnimation(0.3f, 1.0f);
        firstTurnAnimation.setDuration(400L);
        userMindiAnim = seatAnimation(0, 200);
        leftMindiAnim = seatAnimation(-200, 0);
        topMindiAnim = seatAnimation(0, -200);
        rightMindiAnim = seatAnimation(200, 0);
    }

    /**
     * The bots of this table come from the bot list: as on the result screen, the partner is
     * tableused index 1, the left and right opponents indexes 0 and 2. Until a bot change fills
     * tableused, the table sits bots 0-5, as the bot change starts them.
     */
    private void loadBots() {
        try {
            if (appData.tableused == null || appData.tableused.isEmpty()) appData.tableused = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
            if (appData.botdata == null || appData.tableused.size() < 3) return;
            String[] keys = {"left_user_name", "top_user_name", "right_user_name"};
            ImageView[] views = {playerImageTwo, playerImageThree, playerImageFour};
            int[] slots = {0, 1, 2};
            for (int i = 0; i < 3; i++) {
                int bot = appData.tableused.get(slots[i]);
                if (bot >= appData.botdata.size()) continue;
                userNames.put(keys[i], appData.botdata.get(bot).getName());
                Glide.with(this).load(appData.botdata.get(bot).getImageUrl())
                        .listener(new GlideLoadListener(this, i + 1)).into(views[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Animation seatAnimation(float x, float y) {
        Animation animation = new TranslateAnimation(0, x, 0, y);
        animation.setDuration(600L);
        return animation;
    }

    @Override
    public void onClick(View view) {
        if (view == tutorialNextButton) {
            musicManager.buttonClick();
            tutorialPopup.setVisibility(View.GONE);
            tutorialNextButton.setVisibility(View.GONE);
            int stage = tutorialStage;
            tutorialStage = 0;
            if (stage == 1) {
                startDecideTurn();
            } else if (stage == 3 || stage == 9 || stage == 12) {
                gameManager.UserTurn(100);
            }
        } else if (view == exitButton) {
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /** Quit dialog: ExitConfirmListener leaves the game, CancelDialogListener stays. */
    public void showExitDialog() {
        if (isFinishing()) return;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.mindi_exit_dialog);
        dialog.findViewById(R.id.exitYesButton).setOnClickListener(new ExitConfirmListener(this, dialog));
        dialog.findViewById(R.id.exitNoButton).setOnClickListener(new CancelDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        if (resultPending) {
            resultPending = false;
            showRoundResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (roundTimer != null) {
            roundTimer.cancel();
            roundTimer = null;
        }
        if (handler != null && handler.getLooper() == Looper.getMainLooper()) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    // ---------------------------------------------------------------- messages

    /** Sends {"en":event,"data":{}} to the table handler as message what. */
    public void sendEvent(int what, String event) {
        try {
            JSONObject message = new JSONObject();
            message.put("en", event);
            message.put("data", new JSONObject());
            send(what, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(int what, Object obj) {
        if (handler == null) return;
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /** An event the table produces for itself; "TC" is the turn decision. */
    public void handleEvent(String json) {
        try {
            JSONObject event = new JSONObject(json);
            if (event.getString("en").equals("TC")) {
                JSONObject data = event.getJSONObject("data");
                JSONArray cards = data.getJSONArray("card");
                gameState.cards.clear();
                for (int i = 0; i < cards.length(); i++) {
                    gameState.cards.add(cards.getString(i));
                }
                for (int i = 0; i < 4; i++) {
                    new BotTimerTask(this, i, 1).run();
                }
                int first = data.getInt("W");
                new PlayingActivityTask2(this, first, 4).run();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dealGame();
                    }
                }, 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** GS: a new game on this table. */
    public static void startGame(PlayingActivity activity, boolean restart) {
        activity.isGameActive = true;
        activity.isGameOver = false;
        activity.gameStartTime = System.currentTimeMillis();
        activity.appData.totalbootvalue = activity.bootValue * 4L;
        activity.resetTableViews();
        activity.roundCountdown = activity.isTutorial ? 0 : 2;
        activity.roundCountdownText.setVisibility(View.VISIBLE);
        activity.roundTimer = new Timer();
        activity.roundTimer.schedule(new CountdownTimerTask(activity, restart, 1), 0L, 1000L);
    }

    public void startNewGame() {
        startDecideTurn();
    }

    /** Each seat gets one card of a random suit; the highest takes the first turn. */
    public void startDecideTurn() {
        roundCountdownText.setVisibility(View.GONE);
        final Timer decideTimer = new Timer();
        final DecideTurnTask decideTask = new DecideTurnTask(this);
        decideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    decideTask.run();
                } finally {
                    decideTimer.cancel();
                }
            }
        }, 300L);
    }

    /**
     * The tutorial's deal, 13 cards each to you, left, partner and right, under which its popups
     * come true whichever card you hide: left, the first seat, leads its only ace, S-14, and takes
     * your only spade, the S-10 (hand 1: the opponents' first mindi); it then leads its lowest card,
     * F-2, right must give its only F, the F-10, and your only F, the F-14, takes it (hand 2: your
     * first mindi).
     */
    public static final String[] TUTORIAL_DEAL = {
            "S-10-0", "F-14-0", "K-10-0", "K-11-0", "K-12-0", "K-13-0", "K-14-0", "L-9-0", "L-10-0", "L-11-0", "L-12-0", "L-13-0", "L-14-0",
            "S-14-0", "F-2-0", "F-7-0", "F-8-0", "F-9-0", "F-11-0", "F-12-0", "F-13-0", "S-11-0", "S-12-0", "S-13-0", "K-8-0", "K-9-0",
            "S-6-0", "S-7-0", "S-8-0", "S-9-0", "F-3-0", "F-4-0", "F-5-0", "F-6-0", "K-2-0", "K-3-0", "K-4-0", "K-5-0", "K-6-0",
            "F-10-0", "S-2-0", "S-3-0", "S-4-0", "S-5-0", "K-7-0", "L-2-0", "L-3-0", "L-4-0", "L-5-0", "L-6-0", "L-7-0", "L-8-0"};

    /** Shuffles and deals: the tutorial always deals the same cards. */
    public void dealGame() {
        for (ImageView view : dealtCardViews) {
            view.setVisibility(View.INVISIBLE);
        }
        decideTurnView.setVisibility(View.GONE);
        firstTurnText.setVisibility(View.GONE);
        ArrayList<String> deck = new ArrayList<String>();
        for (int copy = 0; copy < deckNumber; copy++) {
            for (String suit : SUITS) {
                for (int value = 2; value <= 14; value++) {
                    deck.add(suit + "-" + value + "-" + copy);
                }
            }
        }
        if (isTutorial) {
            deck = new ArrayList<String>(java.util.Arrays.asList(TUTORIAL_DEAL));
        } else {
            Collections.shuffle(deck, gameState.random);
        }
        int per = deck.size() / 4;
        ArrayList<String> my = new ArrayList<String>(deck.subList(0, per));
        ArrayList<String> left = new ArrayList<String>(deck.subList(per, 2 * per));
        ArrayList<String> top = new ArrayList<String>(deck.subList(2 * per, 3 * per));
        ArrayList<String> right = new ArrayList<String>(deck.subList(3 * per, 4 * per));
        sortHand(my);
        gameManager.newGame(my, left, top, right);
        handCount = 0;
        handIndex = 0;
        myHand = 0;
        oppoHand = 0;
        myMindi = new int[4];
        oppoMindi = new int[4];
        teamCourtCards.clear();
        oppoCourtCards.clear();
        trumpSuit = "N";
        hiddenCard = "N";
        hukumOpen = false;
        refreshHint();
        hukumCardView.setVisibility(View.INVISIBLE);
        hukumCardFrame.setVisibility(View.INVISIBLE);
        roundState = new GameModel.RoundState();
        playStarted = false;
        isDistributionDone = false;
        gameState.turnSeat = gameState.firstTurnSeat;
        hukumSeat = previousSeat(gameState.firstTurnSeat);
        lannetraRound = mode.equals("H") && hukumSeat == userSeat;
        lannetraPicked = !lannetraRound;
        if (mode.equals("H") && hukumSeat != userSeat) {
            ArrayList<String> cards = gameManager.getCardsOfSeat(hukumSeat);
            hiddenCard = gameManager.getLowestCards(cards, gameManager.getMaxCardOfSameColor(cards));
            trumpSuit = hiddenCard.split("-")[0];
            // A bot's hidden card is put aside until the hukum opens.
            cards.remove(hiddenCard);
        }
        try {
            JSONArray array = new JSONArray();
            for (String card : my) {
                array.put(card);
            }
            JSONObject data = new JSONObject();
            data.put("card", array);
            data.put("lannetra", lannetraRound ? 1 : 0);
            JSONObject message = new JSONObject();
            message.put("en", "PC");
            message.put("data", data);
            send(1016, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        restartDistribution(this);
    }

    public static void sortHand(ArrayList<String> cards) {
        Collections.sort(cards, (a, b) -> {
            int c = Sosyo.colorIndex(a.split("-")[0]) - Sosyo.colorIndex(b.split("-")[0]);
            return c != 0 ? c : Integer.parseInt(a.split("-")[1]) - Integer.parseInt(b.split("-")[1]);
        });
    }

    public static int nextSeat(int seat) {
        return seat == 4 ? 1 : seat + 1;
    }

    public static int previousSeat(int seat) {
        return seat == 1 ? 4 : seat - 1;
    }

    /** True for the player's team (bottom and top). */
    public static boolean isTeamSeat(int seat) {
        return seat == 1 || seat == 3;
    }

    // ---------------------------------------------------------------- dealing

    /** The deal animation: one card back flies from the deck to each side in turn. */
    public static void restartDistribution(PlayingActivity activity) {
        activity.isDistributionDone = false;
        activity.dealtCardCount = 0;
        activity.bottomDealCount = 0;
        activity.topDealCount = 0;
        activity.leftDealCount = 0;
        activity.rightDealCount = 0;
        for (ImageView view : activity.bottomCards) {
            view.setVisibility(View.INVISIBLE);
        }
        activity.dealDeck.setVisibility(View.VISIBLE);
        activity.dealCard.setVisibility(View.VISIBLE);
        activity.dealToBottom();
    }

    private void dealTo(View seat, int action) {
        if (handler == null) return;
        TranslateAnimation animation = new TranslateAnimation(0, seat.getX() - dealCard.getX(), 0, seat.getY() - dealCard.getY());
        animation.setDuration(40L);
        dealCard.startAnimation(animation);
        handler.postDelayed(new PlayingActivityTask(this, action), 40L);
    }

    public void dealToBottom() {
        dealTo(bottomUserFrame, 24);
    }

    public void dealToLeft() {
        dealTo(leftUserFrame, 23);
    }

    public void dealToTop() {
        dealTo(topUserFrame, 21);
    }

    public void dealToRight() {
        dealTo(rightUserFrame, 22);
    }

    /** After the deal: the hand is shown and, once the hukum is hidden, the first turn starts. */
    public void refreshViews() {
        if (!isDistributionDone) return;
        for (ImageView view : bottomCards) {
            view.setVisibility(View.GONE);
        }
        if (playStarted) {
            updateHand(true, inputEnabled);
            return;
        }
        updateHand(true, lannetraRound);
        if (!lannetraRound) {
            showHiddenHukum();
            startPlay();
        }
    }

    /** The first turn of the game. */
    public void startPlay() {
        if (playStarted) return;
        playStarted = true;
        if (isTutorial) {
            handler.postDelayed(new PlayingActivityTask(this, 2), 500L);
        } else {
            gameManager.UserTurn(300);
        }
    }

    private void showHiddenHukum() {
        if (mode.equals("H")) {
            hukumCardView.setImageResource(R.drawable.playing_card);
            hukumCardView.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- the player's hand

    /** Rebuilds the card views of the player's hand; only clickable ones while it may play. */
    public void updateHand(boolean show, boolean clickable) {
        cardsLayout.removeAllViews();
        ArrayList<String> cards = gameState.cards;
        cardImages = new ImageView[cards.size()];
        CardClickListener listener = new CardClickListener(this);
        for (int i = 0; i < cards.size(); i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(getCardImage(cards.get(i)));
            view.setAdjustViewBounds(true);
            view.setOnClickListener(listener);
            view.setOnTouchListener(new PlayingTouchListener2(this, 0));
            view.setContentDescription(cards.get(i));
            cardsLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            cardImages[i] = view;
        }
        cardsLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        inputEnabled = clickable;
        roundState.cardNames = cards;
    }

    public void setCardsClickable(boolean clickable, boolean play) {
        inputEnabled = clickable;
        canPlay = play;
    }

    /** Hide mode, the player's pick: the card chosen is put aside until the hukum opens; its suit is the hukum. */
    public void chooseLannetra(int index) {
        hiddenCard = gameState.cards.remove(index);
        gameManager.MyCardsArray.remove(hiddenCard);
        trumpSuit = hiddenCard.split("-")[0];
        lannetraRound = false;
        lannetraActive = false;
        lannetraLayout.setVisibility(View.GONE);
        updateHand(true, false);
        showHiddenHukum();
        // CardClickListener has the game manager start the first turn.
        playStarted = true;
    }

    /** Before the play starts a click only lifts the card. */
    public static void pickLeadCard(PlayingActivity activity, int turn, int index) {
        for (int i = 0; i < activity.cardImages.length; i++) {
            activity.cardImages[i].setTranslationY(i == index ? -20f : 0f);
        }
    }

    /** The player holds a card of the led suit, so must play one. */
    public boolean mustFollowSuit() {
        return mustFollow(gameState.cards, roundState.suitRule);
    }

    public static boolean mustFollow(ArrayList<String> hand, String leadSuit) {
        for (String card : hand) {
            if (card.split("-")[0].equals(leadSuit)) return true;
        }
        return false;
    }

    /** Having called the hukum open, the player must play hukum while holding any. */
    public boolean hasSpecialRule() {
        return hukumCalledByUser && mustFollow(gameState.cards, roundState.altSuitRule);
    }

    /**
     * Whether card may be played from hand: a lead is free; else the led suit must be followed
     * when held; else hukum must be played when the player has just called it open and holds it.
     */
    public static boolean isValidPlay(ArrayList<String> hand, String card, String leadSuit, String mustSuit) {
        if (!hand.contains(card)) return false;
        String suit = card.split("-")[0];
        if (leadSuit.equals("N")) return true;
        if (mustFollow(hand, leadSuit)) return suit.equals(leadSuit);
        if (!mustSuit.equals("N") && mustFollow(hand, mustSuit)) return suit.equals(mustSuit);
        return true;
    }

    /** The player plays the card at index of the hand (already checked by CardClickListener). */
    public void playCard(int index) {
        if (!canPlay || index >= gameState.cards.size()) return;
        String card = gameState.cards.get(index);
        canPlay = false;
        inputEnabled = false;
        hukumCalledByUser = false;
        gameState.cards.remove(index);
        throwCard(userSeat, card);
    }

    // ---------------------------------------------------------------- turns

    public static void passTurnTo(PlayingActivity activity, int seat, String tag) {
        Logger.Print("PASS TURN " + seat + " " + tag);
        activity.gameState.turnSeat = seat;
        if (activity.isTutorial && activity.roundState.playedCards.isEmpty()) {
            activity.handler.postDelayed(new PlayingActivityTask(activity, 2), 300L);
        } else {
            activity.gameManager.UserTurn(300);
        }
    }

    /** PT: the seat in data.seat is to play. */
    public void applyGameState(String json) {
        try {
            int seat = new JSONObject(json).getJSONObject("data").getInt("seat");
            startTurn(this, seat, "PT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startTurn(PlayingActivity activity, int seat, String tag) {
        if (activity.isGameOver) return;
        activity.gameState.turnSeat = seat;
        activity.resetTurnIndicator(seat);
        GameModel.RoundState round = activity.roundState;
        if (round.playedCards.isEmpty()) {
            // The robots read the seat that leads the chaal.
            activity.gameManager.firstSeatIndex = seat;
        }
        if (seat == activity.userSeat) {
            if (activity.gameState.cards.isEmpty() && activity.mode.equals("H") && !activity.hukumOpen) {
                // The player's last card is the hidden hukum.
                activity.openHukum(seat);
            }
            activity.hukumCalledByUser = false;
            round.altSuitRule = "N";
            activity.trumpMode = !round.suitRule.equals("N") && !activity.mustFollowSuit();
            activity.forcedPlay = true;
            if (activity.trumpMode) {
                if (activity.mode.equals("H") && !activity.hukumOpen) {
                    activity.openHukum(seat);
                    activity.hukumCalledByUser = true;
                }
                round.altSuitRule = activity.hukumOpen ? activity.trumpSuit : "N";
                activity.forcedPlay = !activity.hasSpecialRule();
                Constants.revealed = activity.hukumCalledByUser;
            }
            activity.updateHand(true, true);
            activity.musicManager.userTurnCome();
            activity.lannetraPicked = true;
            activity.setCardsClickable(true, true);
        } else {
            activity.setCardsClickable(false, false);
            handler.postDelayed(new PlayingActivityTask2(activity, seat, 3), activity.isTutorial ? 400L : 700L);
        }
    }

    public static void handleSeatTurn(PlayingActivity activity, int seat) {
        startTurn(activity, seat, "seat");
    }

    public void refreshTurn() {
        startTurn(this, gameState.turnSeat, "refresh");
    }

    /** Only the indicator of the seat to play blinks; 0 stops all. */
    public void resetTurnIndicator(int seat) {
        View[] indicators = {playerIndicator1, playerIndicator2, playerIndicator3, playerIndicator4};
        for (int i = 0; i < 4; i++) {
            indicators[i].clearAnimation();
            indicators[i].setVisibility(i + 1 == seat ? View.VISIBLE : View.INVISIBLE);
        }
        if (seat > 0) {
            indicators[seat - 1].startAnimation(indicatorAnimation);
        }
    }

    /** Opens the hidden hukum for the seat that cannot follow. */
    public void openHukum(int seat) {
        hukumOpen = true;
        if (mode.equals("H")) {
            sendTransferCard(this, hukumSeat);
        }
        gameManager.lannetraColor = trumpSuit;
        Sosyo.isOpenLannetraRound = true;
        hukumCardView.setImageResource(getCardImage(hiddenCard));
        hukumCardView.setVisibility(View.VISIBLE);
        hukumCardFrame.setVisibility(View.VISIBLE);
        if (hintView != null) {
            hintView.setText("Hukum: " + suitSign(trumpSuit));
            hintView.setVisibility(View.VISIBLE);
        }
        musicManager.hukumOpen();
    }

    /** The hidden hukum card goes back into the hand of the seat that hid it. */
    public static void sendTransferCard(PlayingActivity activity, int seat) {
        ArrayList<String> hand = activity.gameManager.getCardsOfSeat(seat);
        if (!activity.hiddenCard.equals("N") && !hand.contains(activity.hiddenCard)) {
            hand.add(activity.hiddenCard);
            if (seat == activity.userSeat) {
                activity.gameState.cards.add(activity.hiddenCard);
                sortHand(activity.gameState.cards);
                activity.updateHand(true, activity.inputEnabled);
            }
        }
    }

    /** A bot seat plays the card its robot chooses, or its lowest legal card. */
    public static void playSeatCard(PlayingActivity activity, int seat) {
        Sosyo sosyo = activity.gameManager;
        ArrayList<String> hand = sosyo.getCardsOfSeat(seat);
        GameModel.RoundState round = activity.roundState;
        String mustSuit = "N";
        if (hand.isEmpty() && seat == activity.hukumSeat && activity.mode.equals("H") && !activity.hukumOpen) {
            // The last card of the seat is its hidden hukum.
            activity.openHukum(seat);
        } else if (!round.suitRule.equals("N") && !mustFollow(hand, round.suitRule) && activity.mode.equals("H") && !activity.hukumOpen) {
            activity.openHukum(seat);
            mustSuit = activity.trumpSuit;
        }
        if (hand.isEmpty()) return;
        String card = "N";
        try {
            card = sosyo.oneDeck.getCard(seat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isValidPlay(hand, card, round.suitRule, mustSuit)) {
            card = "N";
            for (String c : hand) {
                if (isValidPlay(hand, c, round.suitRule, mustSuit) && (card.equals("N") || sosyo.getCardValue(c) < sosyo.getCardValue(card))) {
                    card = c;
                }
            }
        }
        activity.throwCard(seat, card);
    }

    /** TOC for a card thrown by seat. */
    public void throwCard(int seat, String card) {
        try {
            JSONObject data = new JSONObject();
            data.put("seat", seat);
            data.put("card", card);
            data.put("cs", roundState.suitRule.equals("N") ? card.split("-")[0] : roundState.suitRule);
            JSONObject message = new JSONObject();
            message.put("en", "TOC");
            message.put("data", data);
            send(1008, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** TOC: a card lands on the table. */
    public void handleUserUpdate(String json) {
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            int seat = data.getInt("seat");
            String card = data.getString("card");
            GameModel.RoundState round = roundState;
            if (round.playedCards.isEmpty()) {
                round.suitRule = card.split("-")[0];
            } else if (mode.equals("K") && trumpSuit.equals("N") && !card.split("-")[0].equals(round.suitRule)) {
                trumpSuit = card.split("-")[0];
                hiddenCard = card;
                openHukum(seat);
            }
            gameManager.throwCard(seat, card);
            round.playedCards.add(card);
            round.playedSeats.add(seat);
            round.highestLeadCard = Sosyo.winningIndex(round.playedCards, round.suitRule, "N");
            round.highestTrumpCard = hukumOpen ? Sosyo.winningIndex(round.playedCards, round.suitRule, trumpSuit) : -1;
            if (card.split("-")[1].equals("10")) {
                musicManager.throwMindi();
            } else {
                musicManager.throwCard();
            }
            ImageView view = playedCardViews[seat];
            view.setImageResource(getCardImage(card));
            view.setVisibility(View.VISIBLE);
            if (seat == userSeat) {
                updateHand(true, false);
            }
            handler.postDelayed(new PlayingActivityTask2(this, seat, 0), 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTrumpPlayed() {
        if (!hukumOpen) return false;
        for (String card : roundState.playedCards) {
            if (card.split("-")[0].equals(trumpSuit)) return true;
        }
        return false;
    }

    public int getSeatOfCard(int index) {
        return roundState.playedSeats.get(index);
    }

    /** Four cards are down: the winner is shown, then the game manager scores the hand. */
    public static void showTrickWinner(PlayingActivity activity, int seat) {
        activity.handWinnerSeat = seat;
        activity.resetTurnIndicator(0);
        activity.musicManager.hathComing();
        handler.postDelayed(new PlayingActivityTask(activity, 6), activity.isTutorial ? 500L : 900L);
    }

    /** WOR: data.w won the hand; hc is that team's hand count, m its mindi per suit (S, F, L, K). */
    public void handleChatMessage(String json) {
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            int winner = data.getInt("w");
            JSONArray m = data.getJSONArray("m");
            ArrayList<Integer> counts = new ArrayList<Integer>();
            int total = 0;
            for (int i = 0; i < m.length(); i++) {
                counts.add(m.getInt(i));
                total += m.getInt(i);
            }
            handCount++;
            if (isTeamSeat(winner)) {
                myHand = data.getInt("hc");
            } else {
                oppoHand = data.getInt("hc");
            }
            runOnUiThread(new PlayingTask(new CardCompareHolder(this, winner, counts), 8));
            runOnUiThread(new PlayingTask(new CardUpdateHolder(this, winner, total, counts), 9));
            teamHandText.setText("" + myHand);
            oppoHandText.setText("" + oppoHand);
            clearTable();
            if (handCount >= totalHands) {
                isGameOver = true;
                setCardsClickable(false, false);
                handler.postDelayed(new PlayingActivityTask(this, 3), 600L);
            } else {
                passTurnTo(this, winner, "WOR");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearTable() {
        roundState.playedCards.clear();
        roundState.playedSeats.clear();
        roundState.suitRule = "N";
        roundState.highestLeadCard = -1;
        roundState.highestTrumpCard = -1;
        gameManager.clearChaal();
        for (int seat = 1; seat <= 4; seat++) {
            playedCardViews[seat].setVisibility(View.INVISIBLE);
        }
    }

    public void resetTableViews() {
        for (int seat = 1; seat <= 4; seat++) {
            playedCardViews[seat].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < 4; i++) {
            teamMindiCountTexts[i].setText("0");
            oppoMindiCountTexts[i].setText("0");
            teamBoardMindiCountTexts[i].setText("0");
            oppoBoardMindiCountTexts[i].setText("0");
            teamMindiIcons[i].clearColorFilter();
            oppoMindiIcons[i].clearColorFilter();
            teamBoardMindiViews[i].setVisibility(View.INVISIBLE);
            oppoBoardMindiViews[i].setVisibility(View.INVISIBLE);
        }
        teamMindiTotalText.setText("0");
        oppoMindiTotalText.setText("0");
        teamMindiBoardText.setText("0");
        oppoMindiBoardText.setText("0");
        hukumOpen = false;
        refreshHint();
        hukumCardView.setVisibility(View.INVISIBLE);
        hukumCardFrame.setVisibility(View.INVISIBLE);
        updateChips();
        teamHandText.setText("0");
        oppoHandText.setText("0");
        courtBanner.setVisibility(View.GONE);
        mindiWinView.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------- result

    public static boolean hasCards(ArrayList<String> cards) {
        return cards != null && !cards.isEmpty();
    }

    /** Result of a game: 1 the player's team won, -1 it lost, 0 a draw. */
    public static int gameResult(int teamMindiTotal, int oppoMindiTotal, int myHand, int oppoHand) {
        if (teamMindiTotal != oppoMindiTotal) return teamMindiTotal > oppoMindiTotal ? 1 : -1;
        if (myHand != oppoHand) return myHand > oppoHand ? 1 : -1;
        return 0;
    }

    public static int sum(int[] values) {
        int n = 0;
        for (int v : values) n += v;
        return n;
    }

    /** The result screen of the finished game. */
    public void showRoundResult() {
        if (isFinishing()) return;
        int result = gameResult(sum(myMindi), sum(oppoMindi), myHand, oppoHand);
        Intent intent = new Intent(this, GameWinner.class);
        intent.putExtra("MY_HAND", myHand);
        intent.putExtra("OPPO_HAND", oppoHand);
        intent.putExtra("MY_MINDI", myMindi);
        intent.putExtra("OPPO_MINDI", oppoMindi);
        intent.putExtra("WINNER", result > 0);
        intent.putExtra("Player", 4);
        startActivity(intent);
    }

    public boolean determineWinner() {
        return gameResult(sum(myMindi), sum(oppoMindi), myHand, oppoHand) > 0;
    }

    /** True when the team holds every mindi of its per-suit counts (S, F, L, K), e.g. 1,1,1,1. */
    public static boolean isMindiSet(int[] mindi) {
        for (int count : mindi) {
            if (count == 0) return false;
        }
        return true;
    }

    /** All mindi to one team: the mindi court (kot) banner, then the scoreboard. */
    public static void showMindiCourt(PlayingActivity activity) {
        activity.courtBanner.setVisibility(View.VISIBLE);
        handler.postDelayed(new PlayingActivityTask(activity, 5), 1500L);
    }

    /**
     * End of the game: chips move by the boot value (a loss without a single mindi is settled by
     * the result screen), the table shows the result dialog, then the result screen opens.
     */
    public static void showScoreBoard(PlayingActivity activity) {
        if (activity.isFinishing()) return;
        if (activity.isTutorial) {
            send(1062, null);
            return;
        }
        int result = gameResult(sum(activity.myMindi), sum(activity.oppoMindi), activity.myHand, activity.oppoHand);
        boolean noMindi = sum(activity.myMindi) == 0 || sum(activity.oppoMindi) == 0;
        if (result > 0) {
            PreferenceManager.SetChips(PreferenceManager.GetChips() + activity.bootValue);
            countWin(activity, activity.deckNumber);
        } else if (result < 0 && !noMindi) {
            PreferenceManager.SetChips(Math.max(0L, PreferenceManager.GetChips() - activity.bootValue));
        }
        activity.playedTime += (System.currentTimeMillis() - activity.gameStartTime) / 1000L;
        activity.updateChips();
        String message = result > 0 ? "Your team won!" : result < 0 ? "Your team lost." : "Draw.";
        new DeferredTask(activity, 15, message, false).run();
        handler.postDelayed(new PlayingActivityTask(activity, 1), 2500L);
    }

    /** A won game advances the win quests, with the counters the online tables keep. */
    public static void countWin(android.content.Context context, int deck) {
        PreferenceManager.SetQuestWonCount(PreferenceManager.GetQuestWonCount() + 1);
        PreferenceManager.SetQuestWonTodayCount(PreferenceManager.GetQuestWonTodayCount() + 1);
        if (deck == 1) {
            PreferenceManager.SetQuestMindiWonOneDeck(PreferenceManager.GetQuestMindiWonOneDeck() + 1);
            PreferenceManager.SetQuestMindiWonOneDeckTodayCount(PreferenceManager.GetQuestMindiWonOneDeckTodayCount() + 1);
        } else if (deck == 2) {
            PreferenceManager.SetQuestMindiWonTwoDeck(PreferenceManager.GetQuestMindiWonTwoDeck() + 1);
            PreferenceManager.SetQuestMindiWonTwoDeckTodayCount(PreferenceManager.GetQuestMindiWonTwoDeckTodayCount() + 1);
        } else {
            PreferenceManager.SetQuestMindiWonThreeDeck(PreferenceManager.GetQuestMindiWonThreeDeck() + 1);
            PreferenceManager.SetQuestMindiWonThreeDeckTodayCount(PreferenceManager.GetQuestMindiWonThreeDeckTodayCount() + 1);
        }
        if (AppData.isNetworkAvailable(context)) {
            com.utils.ApiCall.syncDataToServer();
        }
    }

    public void updateChips() {
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
    }

    /** Called by the game manager when it scores a hand for a team. */
    public void addMindi(int seat, String card) {
        int suit = Sosyo.colorIndex(card.split("-")[0]);
        int index = suit == 3 ? 0 : suit == 2 ? 1 : suit == 1 ? 2 : 3;
        if (isTeamSeat(seat)) {
            myMindi[index]++;
            if (sum(myMindi) == 4 * deckNumber) teamCourtCards.add(card);
        } else {
            oppoMindi[index]++;
            if (sum(oppoMindi) == 4 * deckNumber) oppoCourtCards.add(card);
        }
    }

    // ---------------------------------------------------------------- tutorial and leaving

    public void resumeTutorial() {
        gameManager.UserTurn(100);
    }

    public static void setTutorialHint(PlayingActivity activity, boolean show) {
        activity.hintView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void clearGameState() {
        handler = null;
        Sosyo.isOpenLannetraRound = false;
    }

    public void releaseResources() {
        if (roundTimer != null) {
            roundTimer.cancel();
            roundTimer = null;
        }
        if (hukumSound != null) {
            hukumSound.release();
            hukumSound = null;
        }
    }

    public static void resetBoard() {
        Sosyo.isOpenLannetraRound = false;
    }

    public void resetScreen() {
        releaseResources();
    }

    public void resetRound() {
        clearTable();
    }

    public void setTurnVisible(boolean visible) {
        playerIndicator1.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLoading(boolean loading) {
        isWaiting = loading;
    }

    public void updateLannetraState() {
        isLannetra = lannetraRound;
    }

    public void showLannetraDialog() {
        lannetraLayout.bringToFront();
    }

    /** Lifts the card at index of the hand; -1 lowers all. */
    public void setSelectedCard(int index) {
        for (int i = 0; i < cardImages.length; i++) {
            cardImages[i].setTranslationY(i == index ? -20f : 0f);
        }
    }

    public void refreshPlayers() {
        resetTurnIndicator(gameState.turnSeat);
    }

    public void refreshBoard() {
        updateHand(true, inputEnabled);
    }

    public void refreshHint() {
        hintView.setVisibility(hukumOpen ? View.VISIBLE : View.GONE);
    }

    public static int getViewX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public void startBonusTimer(long millis) {
        if (bonusCountdown != null) {
            bonusCountdown.cancel();
        }
        isBonusReady = false;
        appData.isBonusTimerStart = true;
        bonusCountdown = new ScreenCountdownTimer(this, millis, 4);
        bonusCountdown.start();
    }

    public void startNextBonus() {
        startBonusTimer(bonusChips[appData.bonusCount]);
    }

    /** The slot's timer ran out: its chips can be collected. */
    public void showBonusReady() {
        appData.isBonusTimerStart = false;
        isBonusReady = true;
        bonusTimerText.setText("Collect");
    }

    /**
     * The bonus popup: one box per slot, the slots before bonusCount read "Collected", the others
     * their chips, and the box of the current slot is marked.
     */
    public void showBonusPopup() {
        if (isFinishing()) return;
        bonusDialog = new Dialog(this, R.style.Theme_Transparent);
        bonusDialog.setContentView(R.layout.mindi_bonus_dialog);
        bonusDialog.setCancelable(true);
        bonusDialog.setCanceledOnTouchOutside(true);
        for (int i = 0; i < bonusLabels.length; i++) {
            bonusLabels[i] = bonusDialog.findViewById(id("bonusLabel" + (i + 1)));
            bonusBoxes[i] = bonusDialog.findViewById(id("bonusBox" + (i + 1)));
            bonusLabels[i].setText(i < appData.bonusCount ? "Collected" : bonusDurations[i] + " Chips");
            bonusBoxes[i].setBackgroundResource(i == appData.bonusCount ? R.drawable.ludo_bonus_current : R.drawable.ludo_bonus_other);
        }
        bonusDialog.show();
    }

    public static String formatTime(long millis) {
        long seconds = millis / 1000L;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    public static String formatAmount(long millis) {
        return formatTime(millis);
    }

    public void playCardAnimation(int side, String card) {
        ImageView view = side == 1 ? leftCardImage : rightCardImage;
        view.setImageResource(getCardImage(card));
        view.setVisibility(View.VISIBLE);
    }

    public void startNextRound() {
        roundCount++;
    }

    public void handleMoveMessage(String json) {
        handleUserUpdate(json);
    }

    public static void processPayload(PlayingActivity activity, String payload, String tag) {
        activity.handleEvent(payload);
    }

    /** Turns a seat ring once; at its end PlayingAnimationListener2 (4-7 by seat) hides it. */
    public void RoteteAnimation(View view) {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setAnimationListener(new PlayingAnimationListener2(this, view == playerIndicator1 ? 4 : view == playerIndicator2 ? 6 : view == playerIndicator3 ? 5 : 7));
        view.startAnimation(rotate);
    }

    /** Once turnReady, pendingSeat plays. */
    public static void afterDealAnimation(PlayingActivity activity) {
        if (activity.turnReady) {
            activity.turnReady = false;
            startTurn(activity, activity.pendingSeat, "ring");
        }
    }

    public static void afterRingAnimation(PlayingActivity activity) {
        activity.turnReady = true;
        afterDealAnimation(activity);
    }

    /** A card's flight has ended on its seat's place. */
    public void onCardPlaced() {
        isAnimating = false;
    }

    /** The player asked for new cards: the same table deals again after pendingDelayMs. */
    public static void redistributeCards(PlayingActivity activity, int index, String tag) {
        Logger.Print("REDISTRIBUTE " + index + " " + tag);
        if (handler != null) {
            handler.postDelayed(new PlayingActivityTask(activity, 28), activity.pendingDelayMs);
        }
    }

    /** A new game on the table of the given category. */
    public static void launchTable(PlayingActivity activity, String category, String tag) {
        Logger.Print("LAUNCH TABLE " + category + " " + tag);
        activity.appData.category = category;
        startRound(activity);
    }

    /** A new game on the same table after the round result. */
    public static void startRound(PlayingActivity activity) {
        startGame(activity, true);
    }

    public void showBid(int bid, int seat) {
        hintView.setText(userNames.get(seat == leftSeat ? "left_user_name" : seat == topSeat ? "top_user_name" : seat == rightSeat ? "right_user_name" : "bottom_user_name") + ": " + bid);
        hintView.setVisibility(View.VISIBLE);
    }

    public static void showSeatTimer(PlayingActivity activity, int seat) {
        activity.resetTurnIndicator(seat);
    }

    public static int getCardRank(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }
}
