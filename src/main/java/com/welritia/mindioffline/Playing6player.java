/*
 * Runs the six-seat table on the main thread from onCreate to the result screen. onCreate builds
 * the card tables and views, makes a Sosyo for the robots and the static handler, then sends 1017;
 * the deal fills six hands of 26 cards, gives them to Sosyo and picks a random first seat. Each
 * turn either opens the player's cards or posts a PlayingTaskRunnable (kind 1) for a robot seat
 * after 400 ms, which ends in processSeat. throwCard puts the card down, updates Sosyo's view of
 * the hand and posts kind 0 after 300 ms; showRoundWinner scores a full hand and either starts the
 * winner's turn or ends the game. The static instance and handler are shared with the table's
 * helpers and cleared in onDestroy.
 */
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
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.TraslateAnimationManager;
import com.welritia.mindimind.Sosyo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import app.handlers.MessageDispatcher;
import game.GameSeats;

/**
 * Offline Mindi table for three decks and six seats. Seats run clockwise from the player at the
 * bottom: 0 you, 1 left, 2 left partner (left2), 3 top, 4 right partner (right2), 5 right; seats
 * 0, 2 and 4 are one team, 1, 3 and 5 the other. The three decks (3 x 52 cards, every card three
 * times) are dealt out, 26 cards to each seat, so a game has 26 hands and 12 mindi (tens).
 * Mode "K" (katte): the first card played out of the led suit sets the hukum. Mode "H" (hide): the
 * seat before the first hides a card, its suit is the hukum and it opens the first time a seat
 * cannot follow the led suit; that seat must then play hukum if held. A hand goes to the highest hukum
 * card, else to the highest card of the led suit; of equal cards (up to three copies), the one
 * played first wins. The team that wins more mindi wins the game; with equal mindi, the team with
 * more hands. The bots play through Sosyo and RobotThreeDeck. Messages go through the one
 * static {@link #handler}, whose callback is MessageDispatcher kind 13: 1017 starts a game, 2010
 * closes the table.
 */
public class Playing6player extends BaseGameActivity implements View.OnClickListener {

    /** The table's one handler; MessageDispatcher kind 13 handles its messages. */
    public static Handler handler;
    /**
     * Set in onCreate and cleared in onDestroy only while it is still this table; getSeatX and
     * getSeatY return 0 when it is null.
     */
    public static Playing6player instance;

    /**
     * This order fixes the per-suit index of myMindi and oppoMindi (S 0, F 1, L 2, K 3) and the
     * order in which buildShoe and buildCardTables produce cards.
     */
    public static final String[] SUITS = {"S", "F", "L", "K"};

    public MusicManager musicManager;
    /**
     * soundManager, mindiAnimator and magicHandler are all given the same MusicManager instance as
     * musicManager in onCreate.
     */
    public MusicManager soundManager;
    public MusicManager mindiAnimator;
    public View courtPanel;
    public View hukumBadge;
    public MediaPlayer hukumSound;
    public MusicManager magicHandler;
    public Sosyo turnController;
    public FrameLayout tableFrame;

    /** Hands of the six seats, card strings "S-10-2" (suit, value 2..14, deck copy 0..2). */
    public ArrayList<String>[] hands;
    /** Cards of the running hand (chaal) in play order and the seats that played them. */
    public ArrayList<String> trickCards = new ArrayList<String>();
    public ArrayList<Integer> trickSeats = new ArrayList<Integer>();
    /**
     * "N" between hands; the first card of a hand sets it in throwCard, and showRoundWinner and
     * startGame put it back to "N".
     */
    public String leadSuit = "N";
    /**
     * Stays "N" until the hukum is known: in mode K the first card played out of the led suit sets
     * it, in mode H openHukum does. It is only reset by startGame, so it holds for the rest of the
     * game.
     */
    public String hukumSuit = "N";
    /** The lobby's mode; in Hide, hiddenCard is the card the seat hukumOpener put aside. */
    public String mode = "K";
    /**
     * "N" means nothing is hidden; playCard and openHukum both test this value.
     */
    public String hiddenCard = "N";
    /** The suit the player must play if held, having just opened the hukum ("N" for none). */
    public String mustSuit = "N";
    public int turnSeat = 0;
    public int firstSeat = 0;
    /**
     * Hands won by seats 0, 2 and 4 (myHand) and by 1, 3 and 5 (oppoHand); the game ends when the
     * two add up to 26.
     */
    public int myHand = 0;
    public int oppoHand = 0;
    /** Mindi won per suit, in the S, F, L, K order of SUITS. */
    public int[] myMindi = new int[4];
    public int[] oppoMindi = new int[4];
    /**
     * Checked by startTurn, processSeat, playCard and finishGame, so no turn, robot move or second
     * payout runs after the game ends.
     */
    public boolean isGameOver = false;
    /** Kings and aces gone per suit; the three-deck robot reads them. */
    public int AceKPlayed, AceLPlayed, AceFPlayed, AceCPlayed;
    public int KingKPlayed, KingLPlayed, KingFPlayed, KingCPlayed;
    /**
     * Indexed by seat: the card a seat plays is shown in playedViews[seat].
     */
    public ImageView[] playedViews = new ImageView[6];
    /**
     * Indexed by seat; startTurn colours the name of the seat on turn yellow.
     */
    public TextView[] seatNameViews = new TextView[6];
    public TextView scoreText;
    /**
     * Used both to shuffle the shoe and to pick the first seat.
     */
    public Random random = new Random();

    // ---------------------------------------------------------------- members the table's helpers use
    public View actionLayout;
    /**
     * 52 entries, one per suit and value, with no copy number after the last dash.
     */
    public String[] allCards;
    public View animatedCardView;
    public View animatedView;
    public AppData appData;
    public View backgroundView;
    public View backgroundView1;
    public View backgroundView2;
    public View backgroundView3;
    public View backgroundView4;
    public int bidCount;
    public View boardLayout;
    public TextView[] bonusAmounts;
    public long[] bonusChips = new long[]{250, 500, 750, 1000};
    public boolean bonusClaimReady;
    public Dialog bonusDialog;
    public long[] bonusDurations = new long[]{250, 500, 750, 1000};
    public TextView[] bonusTexts;
    public TextView bonusTimerText;
    public View[] bonusViews;
    /**
     * Replaced in onCreate by appData.bootValue when that is above zero.
     */
    public long bootValue = 500;
    public View bottomOverlay;
    public View bottomProfileView;
    public View bottomUserView;
    public boolean buttonClicked;
    public boolean canSelect;
    public View cardBack1;
    public View cardBack2;
    public View cardBack3;
    public View cardBack4;
    public ImageView cardImageView;
    public View cardImageView2;
    public View cardImageView3;
    public int[] cardImages;
    public String[] cardNames;
    public float cardStartX;
    public float cardStartY;
    public AppData cardTheme;
    public ImageView[] cardViews;
    public View cardsContainer;
    public View cardsLayout;
    public TraslateAnimationManager chipAnimationManager;
    public View[] chipViews;
    public boolean chipsDeducted;
    public TextView chipsLabel;
    public TextView chipsText;
    public Dialog choiceDialog;
    public View collectButton;
    public View collectedCard;
    public TextView countdownText;
    public String courtResult = "N";
    /**
     * startTurn keeps this equal to turnSeat.
     */
    public int currentPlayer = 0;
    public Animation dealAnimation;
    public ImageView dealCardImage;
    public int dealCountLeft;
    public int dealCountLeft2;
    public int dealCountRight;
    public int dealCountRight2;
    public int dealCountTop;
    public int dealStep;
    public View dealerView;
    public View dealingCard;
    public View dealingCard2;
    public View dealingCard3;
    public boolean dealingFinished;
    public View dealtCard;
    public int dealtCardCount;
    public int dealtCount;
    public View decideTurnView;
    /**
     * With 3 decks buildShoe makes 156 cards, and dealHands gives 156 / 6 = 26 to each seat.
     */
    public int deckCount = 3;
    public View deckImage;
    public Dialog dialog;
    public View dialogButton;
    public TextView dialogButtonText;
    public View dialogLayout;
    public int dialogType;
    public int dimColor = Color.parseColor("#80000000");
    public boolean doubleMode;
    public View extraProfileView;
    public View firstBackgroundView;
    public boolean firstRound;
    public TextView firstTurnText;
    public FlipImageView flipCardView;
    public View fourthBackgroundView;
    public boolean gameClosed;
    public TableState gameData = new TableState();
    public View gameLayout;
    /**
     * throwCard keeps the running hand here: tableCards in play order, trumpCards the hukum cards
     * among them, suitCards the led-suit cards.
     */
    public GameSeats gameSeats = new GameSeats();
    /**
     * Holds the player's own cards and the seat on turn; refreshTurn reads turnSeat back from it.
     */
    public GameSeats gameState = new GameSeats();
    public GameSeats handModel = new GameSeats();
    public GameSeats handState = new GameSeats();
    public boolean hasRound;
    public int highlightColor = Color.parseColor("#FFD700");
    public View highlightView;
    public long hourlyBonusTime;
    public View hukumCard;
    /**
     * In mode H the seat that hides the card; in mode K the seat whose off-suit card set the
     * hukum. startGame sets it to -1 until one is known.
     */
    public int hukumOpener = 0;
    public View hukumSlot;
    public View indicator1;
    public View indicator2;
    public View indicator3;
    public View indicator4;
    public View indicator5;
    public View indicator6;
    public Animation indicatorAnimation;
    public int infoAction;
    public View infoButton;
    public View infoPanel;
    public TextView infoText;
    public boolean isAnimating;
    /** Hukum reveal (CardRevealAnimationListener kind 0): card back hidden, flash, claim button, 10 s timer. */
    public View cardBackView;
    public View flashView;
    public View claimButton;
    public boolean isRevealed;
    public int bonusTimer;
    public boolean isDealing;
    public boolean isDistributionStopped;
    public boolean isLannetra;
    public boolean isPendingRemoval;
    public boolean isPlaying;
    public boolean isResumed;
    public boolean isRoundOver;
    public boolean isWaiting;
    public boolean lannetraActive;
    public View lannetraHint;
    public View lannetraLayout;
    public TextView lannetraText;
    public long lastTapTime;
    public ImageView leftCardImage;
    public View leftProfileView;
    public int leftSeatIndex = 1;
    public int leftSeatIndex2 = 2;
    public View leftUserView;
    public View leftUserView2;
    public long lossAmount;
    public static Object magicItem;
    public View messageBanner;
    public View mindiBadge;
    public String mindiCourtResult = "N";
    public boolean mindiFlag;
    public int moveCount;
    public View movingCard1;
    public View movingCard2;
    public View movingCard3;
    public View movingCard4;
    public View movingCard5;
    /**
     * The player always sits at seat 0, so hands[0] and cardViews show this seat's cards.
     */
    public int mySeatIndex = 0;
    public Animation nextAnimation;
    public TextView[] opponentMindiCounts;
    public View[] opponentMindiIcons;
    public ImageView[] opponentMindiImages;
    public TextView opponentScoreSummary;
    public TextView opponentScoreText;
    public TextView[] opponentSummaryCounts;
    public View[] opponentSummaryIcons;
    public View optionsLayout;
    public View overlayView;
    public int pendingInfo;
    public boolean pendingSelection;
    public View placedCard1;
    public View placedCard2;
    public View placedCard3;
    public View placedCard4;
    public View placedCard5;
    public View player1View;
    public View player2View;
    public View player3View;
    public View player4View;
    public View player5View;
    public View player6View;
    /**
     * refreshHand points this at hands[0] itself, not at a copy.
     */
    public ArrayList<String> playerCards = new ArrayList<String>();
    public String[] playerIds;
    public View playerLayout1;
    public View playerLayout2;
    public View playerLayout3;
    public View playerLayout4;
    public View playerLayout5;
    public View playerLayout6;
    public View popupView;
    public TextView potValueText;
    public View progressView;
    public Dialog redistributionDialog;
    public int remainingTime;
    public boolean restartPending;
    public View resultLayout;
    public ImageView rightCardImage;
    public View rightProfileView;
    public int rightSeatIndex = 5;
    public int rightSeatIndex2 = 4;
    public View rightUserView;
    public View rightUserView2;
    public View rootLayout;
    public boolean rotateEnabled;
    public int roundCountdown;
    public int roundStep;
    public Timer roundTimer;
    public int scoreA;
    public int scoreB;
    public int scoreC;
    public int scoreD;
    public int scoreE;
    public int scoreF;
    public int seat0 = 0;
    public View seat0Anchor;
    public Animation seat0MindiAnim;
    public View seat0Row;
    public int seat1 = 1;
    public View seat1Anchor;
    public int seat1DealCount;
    public View seat1Glow;
    public Animation seat1MindiAnim;
    public int seat2 = 2;
    public View seat2Anchor;
    public int seat2DealCount;
    public View seat2Glow;
    public Animation seat2MindiAnim;
    public int seat3 = 3;
    public View seat3Anchor;
    public int seat3DealCount;
    public View seat3Glow;
    public Animation seat3MindiAnim;
    public int seat4 = 4;
    public View seat4Anchor;
    public int seat4DealCount;
    public View seat4Glow;
    public Animation seat4MindiAnim;
    public int seat5 = 5;
    public View seat5Anchor;
    public int seat5DealCount;
    public View seat5Glow;
    public Animation seat5MindiAnim;
    public int seat6 = 0;
    public int seat6DealCount;
    public View seat6Glow;
    public ImageView[] seatImages;
    public View seatOverlay1;
    public View seatOverlay2;
    public View seatOverlay3;
    public View seatOverlay4;
    public View seatOverlay5;
    public View seatOverlay6;
    public boolean seatSelected;
    public View seatViewA;
    public View seatViewB;
    public View seatViewC;
    public View seatViewD;
    public View seatViewE;
    public View seatViewF;
    public View secondBackgroundView;
    public int selectedSeat;
    public boolean selectionOpen;
    public View selectorView;
    public View shuffleView;
    public View sideCardView;
    public View[] slotViews;
    public int stage;
    public View statusView;
    public String[] suits;
    public float tableCenterX;
    public View tableLayout;
    public View tablePieceView;
    public TableState tableState = new TableState();
    public TextView[] teamMindiCounts;
    public View[] teamMindiIcons;
    public ImageView[] teamMindiImages;
    public TextView teamScoreSummary;
    public TextView teamScoreText;
    public TextView[] teamSummaryCounts;
    public View[] teamSummaryIcons;
    public View thirdBackgroundView;
    public boolean timedMode;
    public View timerLayout;
    public TextView[] timerTexts;
    public View topProfileView;
    public int topSeatIndex = 3;
    public View topUserView;
    public boolean touchMoved;
    public int trickWinner = 0;
    public Animation turnAnimation;
    public View turnRing1;
    public View turnRing2;
    public View turnRing3;
    public View turnRing4;
    public View turnRing5;
    public View turnRing6;
    /**
     * Keyed by the strings seatKey returns for seats 0 to 5.
     */
    public HashMap<String, String> userNames = new HashMap<String, String>();
    public int vipIndex;
    public Dialog waitDialog;
    public int waitTicks;
    public boolean waitingForStart;
    public int winnerPosition = 0;
    public View zoomTarget;

    /** Last table message (state) and table data as JSON text. */
    public static final class TableState {
        public String state = "{}";
        public String data = "{}";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the static helpers that read instance find this table while it is being
        // built.
        instance = this;
        appData = AppData.getInstance();
        cardTheme = appData;
        musicManager = MusicManager.getInstance(getApplicationContext());
        soundManager = musicManager;
        mindiAnimator = musicManager;
        magicHandler = musicManager;
        appData.deck = 3;
        mode = appData.mode;
        // For example, appData.bootValue 0 keeps the default 500; 1000 replaces it.
        bootValue = appData.bootValue > 0 ? appData.bootValue : bootValue;
        lossAmount = bootValue;
        // buildTable must run before the name loop below and before the Sosyo is made, since both
        // use the views it creates.
        buildCardTables();
        buildTable();
        com.bumptech.glide.Glide.with(this).load(PreferenceManager.getVipStoreThemeLoadURL()).into(new DrawableTarget2(this, 1));
        userNames.put("bottom_user_name", "You");
        userNames.put("left_user_name", "Left");
        userNames.put("left_user_name2", "Left partner");
        userNames.put("top_user_name", "Top");
        userNames.put("right_user_name2", "Right partner");
        userNames.put("right_user_name", "Right");
        // The bots take the bot list's seats in tableused (bots 0-5 until a bot change fills it), the
        // partners 1 and 3 and the opponents 0, 2 and 4, as the result screen names them.
        if (appData.tableused == null || appData.tableused.isEmpty()) appData.tableused = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
        // Seat i takes the bot at tableused.get(i - 1), so seat 1 gets tableused[0] and seat 5
        // tableused[4]. When botdata is null the placeholder names above stay.
        for (int i = 1; i < 6 && appData.botdata != null; i++) userNames.put(seatKey(i), appData.botdata.get(appData.tableused.get(i - 1)).getName());
        for (int i = 0; i < 6; i++) seatNameViews[i].setText(userNames.get(seatKey(i)));
        turnController = new Sosyo(this);
        // A new handler replaces the static one on each onCreate; its messages go to
        // MessageDispatcher kind 13 on the main looper.
        handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 13));
        updateChips();
        // The game starts the way a finished one restarts: a GS message to the table handler.
        handler.sendEmptyMessage(1017);
    }

    private void buildCardTables() {
        allCards = new String[52];
        cardNames = new String[52];
        cardImages = new int[52];
        // Suit-major order: index = suit position * 13 + (value - 2), so "F-10-" sits at 1 * 13 +
        // 8 = 21.
        int n = 0;
        for (String suit : SUITS) {
            for (int value = 2; value <= 14; value++) {
                allCards[n] = suit + "-" + value + "-";
                cardNames[n] = suit + "-" + value + "-";
                // The image does not depend on the copy number, so copy 0 stands for all three
                // copies.
                cardImages[n] = getCardImage(suit + "-" + value + "-0");
                n++;
            }
        }
        suits = new String[]{"S-", "F-", "L-", "K-"};
        playerIds = new String[]{"S", "F", "L", "K", "S", "F"};
    }

    /** Drawable of a card, named card_[suit]_[1..13] with the ace as 1. */
    public int getCardImage(String card) {
        // For "S-14-2" the parts are S, 14 and 2, which gives the name card_s_1; "K-10-0" gives
        // card_k_10. getIdentifier returns 0 when no drawable has that name.
        String[] parts = card.split("-");
        int value = Integer.parseInt(parts[1]);
        String name = "card_" + parts[0].toLowerCase() + "_" + (value == 14 ? 1 : value);
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * The table: six seat names around a middle row of the six played cards, the score line, the
     * info line and the player's 13 cards at the bottom. Every other view the table's helpers
     * animate is made hidden on the same root, so their calls always find a view.
     */
    private void buildTable() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(Color.parseColor("#0B5D1E"));
        setContentView(rootLayout);
        tableFrame = (FrameLayout) rootLayout;
        backgroundView = rootLayout;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the column fills the whole frame.
        tableFrame.addView(column, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout names = new LinearLayout(this);
        LinearLayout played = new LinearLayout(this);
        // Sizes in dp, so the table fits the 360 dp high landscape screen.
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 6; i++) {
            seatNameViews[i] = new TextView(this);
            seatNameViews[i].setTextColor(Color.WHITE);
            // Width 0 with weight 1 gives each of the six names a sixth of the row.
            names.addView(seatNameViews[i], new LinearLayout.LayoutParams(0, -2, 1));
            playedViews[i] = new ImageView(this);
            // INVISIBLE rather than GONE keeps each seat's slot taking space, so the six columns
            // do not shift as cards come and go.
            playedViews[i].setVisibility(View.INVISIBLE);
            played.addView(playedViews[i], new LinearLayout.LayoutParams(0, -1, 1));
        }
        column.addView(names);
        // Height 0 with weight 1 lets the played-card row take all the height the other lines
        // leave.
        column.addView(played, new LinearLayout.LayoutParams(-1, 0, 1));
        scoreText = new TextView(this);
        scoreText.setTextColor(Color.WHITE);
        column.addView(scoreText);
        infoText = new TextView(this);
        infoText.setTextColor(Color.YELLOW);
        column.addView(infoText);
        chipsText = new TextView(this);
        chipsText.setTextColor(Color.WHITE);
        column.addView(chipsText);
        cardsContainer = new LinearLayout(this);
        cardsLayout = cardsContainer;
        // The 26 cards of the hand in two rows of 13.
        ((LinearLayout) cardsContainer).setOrientation(LinearLayout.VERTICAL);
        LinearLayout[] rows = {new LinearLayout(this), new LinearLayout(this)};
        cardViews = new ImageView[26];
        for (int i = 0; i < 26; i++) {
            cardViews[i] = new ImageView(this);
            // Each card view gets its own PlayingViewClickListener, which passes taps on to the
            // table.
            cardViews[i].setOnClickListener(new PlayingViewClickListener(this));
            // i / 13 puts cards 0 to 12 in the first row and 13 to 25 in the second; 80 dp is 160
            // px at density 2.
            rows[i / 13].addView(cardViews[i], new LinearLayout.LayoutParams(0, (int) (80 * dp), 1));
        }
        ((LinearLayout) cardsContainer).addView(rows[0]);
        ((LinearLayout) cardsContainer).addView(rows[1]);
        column.addView(cardsContainer);
        // A GONE container holds every filler view made below, so none of them is drawn.
        FrameLayout hidden = new FrameLayout(this);
        hidden.setVisibility(View.GONE);
        tableFrame.addView(hidden);
        try {
            // getFields lists the public fields, inherited ones included. Each field still null
            // gets a filler: a View array gets six new views, a View gets one (a TextView when the
            // type is plain View), an Animation a 1 to 0.4 AlphaAnimation and a Dialog a new
            // Dialog.
            for (java.lang.reflect.Field field : Playing6player.class.getFields()) {
                // Static fields and fields already set, such as playedViews, cardViews and the
                // views built above, keep their values.
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) || field.get(this) != null) continue;
                Class<?> type = field.getType();
                if (type.isArray() && View.class.isAssignableFrom(type.getComponentType())) {
                    Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), 6);
                    for (int i = 0; i < 6; i++) {
                        // The element type needs a public constructor taking a Context; otherwise
                        // an exception is thrown.
                        View view = (View) type.getComponentType().getConstructor(android.content.Context.class).newInstance(this);
                        hidden.addView(view);
                        java.lang.reflect.Array.set(array, i, view);
                    }
                    field.set(this, array);
                } else if (View.class.isAssignableFrom(type) && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
                    View view = type == View.class ? new TextView(this) : (View) type.getConstructor(android.content.Context.class).newInstance(this);
                    hidden.addView(view);
                    field.set(this, view);
                } else if (type == Animation.class) {
                    field.set(this, new AlphaAnimation(1f, 0.4f));
                } else if (type == Dialog.class) {
                    field.set(this, new Dialog(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the loop, so seatImages always ends up as an empty array, whatever the
        // loop gave it.
        seatImages = new ImageView[0];
    }

    public void updateChips() {
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // Per the handler's messages, 2010 closes the table.
        handler.sendEmptyMessage(2010);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer table made before this one is destroyed has already replaced both statics, so
        // they are cleared only while they still belong to this one.
        if (instance == this) {
            // Drops pending PlayingTaskRunnables, so no robot move runs after the table is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            instance = null;
        }
    }

    // ---------------------------------------------------------------- rules

    public static String suitOf(String card) {
        // "S-10-2" gives "S".
        return card.split("-")[0];
    }

    public static int getCardRank(String card) {
        // "S-10-2" gives 10; this also works on the "S-10-" strings of allCards.
        return Integer.parseInt(card.split("-")[1]);
    }

    /** The shoe of three decks: every card three times, copies 0, 1 and 2. */
    public static ArrayList<String> buildShoe(int decks) {
        // Copy-major order: 3 decks give 156 cards. Copies differ only in the last part, so each
        // card string is unique and remove(card) takes out exactly one copy.
        ArrayList<String> shoe = new ArrayList<String>();
        for (int copy = 0; copy < decks; copy++)
            for (String suit : SUITS)
                for (int value = 2; value <= 14; value++)
                    shoe.add(suit + "-" + value + "-" + copy);
        return shoe;
    }

    public static boolean isTeamSeat(int seat) {
        // Seats 0, 2 and 4 give true, which counts their hands and mindi for the player's team.
        return seat % 2 == 0;
    }

    /**
     * Index in cards of the card that takes the hand: the highest hukum, else the highest of the
     * led suit; of equal cards the first played keeps the hand.
     */
    public static int winningIndex(ArrayList<String> cards, String lead, String hukum) {
        // An empty list returns -1.
        int best = -1;
        for (int i = 0; i < cards.size(); i++) {
            String card = cards.get(i);
            // The first card, which sets the led suit, is the best until a later card beats it.
            if (best < 0) {
                best = i;
                continue;
            }
            String bestCard = cards.get(best);
            // With hukum "N" no card is trump, and only the led suit can win.
            boolean trump = !hukum.equals("N") && suitOf(card).equals(hukum);
            boolean bestTrump = !hukum.equals("N") && suitOf(bestCard).equals(hukum);
            // Any hukum card beats a best card that is not hukum, however high that card is.
            if (trump && !bestTrump) {
                best = i;
            } else if (trump == bestTrump && suitOf(card).equals(suitOf(bestCard))
                    && (trump || suitOf(card).equals(lead)) && getCardRank(card) > getCardRank(bestCard)) {
                best = i;
            }
        }
        return best;
    }

    /** 1 the player's team won, -1 it lost, 0 a draw: more mindi, else more hands. */
    public static int gameResult(int[] myMindi, int[] oppoMindi, int myHand, int oppoHand) {
        // Adds up the per-suit counts, then leaves the comparison to PlayingActivity.gameResult.
        return PlayingActivity.gameResult(PlayingActivity.sum(myMindi), PlayingActivity.sum(oppoMindi), myHand, oppoHand);
    }

    public boolean isTrumpRound() {
        // True while the running hand has a hukum card, since throwCard rebuilds trumpCards after
        // every card.
        return !gameSeats.trumpCards.isEmpty();
    }

    /** Seat of the card that takes the hand among cards (all of one suit). */
    public int getWinnerSeat(ArrayList<String> cards) {
        // Treats the first card's suit as the led suit and ignores hukum. An empty list returns
        // turnSeat; otherwise the seat comes from the position of the winning card string in
        // trickCards.
        int best = winningIndex(cards, cards.isEmpty() ? "N" : suitOf(cards.get(0)), "N");
        return best < 0 ? turnSeat : trickSeats.get(trickCards.indexOf(cards.get(best)));
    }

    public boolean isLastTurn() {
        // Five cards down means the sixth and last seat of the hand is to play.
        return trickCards.size() == 5;
    }

    public boolean isSpecialMode() {
        return false;
    }

    public static boolean hasCourt(String result) {
        // Null and "N" both mean no court result.
        return result != null && !result.equals("N");
    }

    public static String formatTime(long millis) {
        // 125000 ms gives "02:05"; minutes do not wrap at 60, so 3660000 ms gives "61:00".
        long seconds = millis / 1000L;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatAmount(long amount) {
        return PreferenceManager.NumFormat(amount);
    }

    public static int getViewX(View view) {
        // Position in screen pixels of the view's top-left corner.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static float getSeatX(int seat) {
        return instance == null ? 0 : getViewX(instance.playedViews[seat]);
    }

    public static float getSeatY(int seat) {
        return instance == null ? 0 : getViewY(instance.playedViews[seat]);
    }

    // ---------------------------------------------------------------- game flow

    /** Deals a new game: three decks shuffled, 26 cards to each of the six seats. */
    public static void startGame(Playing6player activity, boolean restart) {
        activity.isGameOver = false;
        // The pot is six boot values: 500 gives 3000.
        activity.appData.totalbootvalue = activity.bootValue * 6L;
        activity.myHand = 0;
        activity.oppoHand = 0;
        activity.myMindi = new int[4];
        activity.oppoMindi = new int[4];
        activity.hukumSuit = "N";
        activity.hiddenCard = "N";
        activity.hukumOpener = -1;
        activity.leadSuit = "N";
        // Resets the honour counts the three-deck robot reads for the new deal.
        activity.AceKPlayed = activity.AceLPlayed = activity.AceFPlayed = activity.AceCPlayed = 0;
        activity.KingKPlayed = activity.KingLPlayed = activity.KingFPlayed = activity.KingCPlayed = 0;
        activity.trickCards.clear();
        activity.trickSeats.clear();
        ArrayList<String> shoe = buildShoe(activity.deckCount);
        Collections.shuffle(shoe, activity.random);
        // hands must be filled before startDistribution, which hands the same lists to Sosyo.
        activity.hands = dealHands(shoe);
        activity.startDistribution();
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String>[] dealHands(ArrayList<String> shoe) {
        ArrayList<String>[] hands = new ArrayList[6];
        for (int seat = 0; seat < 6; seat++) {
            // 156 / 6 = 26, so seat 0 gets shoe[0..25] and seat 5 shoe[130..155]; cards left over
            // by integer division (4 of 52, say) are dealt to no seat.
            int size = shoe.size() / 6;
            hands[seat] = new ArrayList<String>(shoe.subList(seat * size, seat * size + size));
            PlayingActivity.sortHand(hands[seat]);
        }
        return hands;
    }

    /** Hands the dealt cards to the robots' table state, shows them and picks the first seat. */
    public void startDistribution() {
        Sosyo sosyo = turnController;
        // Sosyo gets the hand lists themselves, so cards removed in throwCard are gone for the
        // robots too.
        sosyo.MyCardsArray = hands[0];
        sosyo.LeftCardsArray = hands[1];
        sosyo.LeftCardsArray2 = hands[2];
        sosyo.TopCardsArray = hands[3];
        sosyo.RightCardsArray2 = hands[4];
        sosyo.RightCardsArray = hands[5];
        sosyo.totalLeftCardsArray = new ArrayList<String>();
        // A new list of all 156 dealt cards; throwCard removes each card as it is played.
        for (ArrayList<String> hand : hands) sosyo.totalLeftCardsArray.addAll(hand);
        sosyo.goneCardsArray.clear();
        sosyo.uttarCards.clear();
        sosyo.currentColor = "N";
        sosyo.uttarColor = "N";
        sosyo.lannetraColor = "N";
        Sosyo.isOpenLannetraRound = false;
        // One flag per suit and seat; throwCard sets a seat's flag for the led suit when that seat
        // plays another suit.
        sosyo.bottomKapat = new boolean[4];
        sosyo.leftKapat = new boolean[4];
        sosyo.left2Kapat = new boolean[4];
        sosyo.topKapat = new boolean[4];
        sosyo.right2Kapat = new boolean[4];
        sosyo.rightKapat = new boolean[4];
        gameState.cards.clear();
        gameState.cards.addAll(hands[0]);
        dealtCount = hands[0].size();
        // There is no dealing animation here: the deal finishes straight away.
        finishDistribution(this);
    }

    public static void finishDistribution(Playing6player activity) {
        activity.isDealing = false;
        activity.updateHand(true, true);
        activity.refreshHand();
        activity.refreshBoard();
        // Any of the six seats, 0 to 5, may lead the first hand.
        activity.selectedSeat = activity.random.nextInt(6);
        onSelectionFinished(activity);
    }

    public static void onDealingComplete(Playing6player activity) {
        finishDistribution(activity);
    }

    /** The first seat is chosen: it leads the first hand. */
    public static void onSelectionFinished(Playing6player activity) {
        activity.seatSelected = true;
        activity.firstTurnText.setText(activity.userNames.get(activity.seatKey(activity.selectedSeat)) + " will take first turn.");
        if (activity.mode.equals("H")) {
            // Hide: the seat before the first hides a card; a robot its lowest of its longest suit.
            activity.hukumOpener = (activity.selectedSeat + 5) % 6;
            if (activity.hukumOpener == activity.mySeatIndex) {
                activity.infoText.setText("Tap a card to hide it as hukum");
                activity.setTurnActive(true);
                // Returning here leaves the first turn waiting; playCard starts it once the player
                // has hidden a card.
                return;
            }
            Sosyo sosyo = activity.turnController;
            ArrayList<String> hand = activity.hands[activity.hukumOpener];
            activity.hideHukum(sosyo.getLowestCards(hand, sosyo.getMaxCardOfSameColor(hand)));
        }
        startTurn(activity, activity.selectedSeat);
    }

    /** Hide: the card is put aside until the hukum opens. */
    public void hideHukum(String card) {
        hiddenCard = card;
        // Taking the card out of the hand keeps it from being played until openHukum gives it
        // back.
        hands[hukumOpener].remove(card);
        if (hukumOpener == mySeatIndex) {
            gameState.cards.remove(card);
            refreshHand();
        }
        // With a card hidden and no hukum yet, the score line shows "Hukum hidden".
        updateScore();
    }

    /**
     * Hide: a seat that cannot follow the led suit, or whose hand is empty but for the hidden card,
     * opens the hukum and the hidden card goes back to the seat that hid it. Returns the suit the
     * seat must then play if held ("N" for none).
     */
    public String openHukum(int seat) {
        // False while no card is down (leadSuit "N"), so a seat leading a hand opens the hukum
        // only when its hand is empty.
        boolean cannotFollow = !leadSuit.equals("N") && !PlayingActivity.mustFollow(hands[seat], leadSuit);
        // Returns "N" without change in mode K, when nothing is hidden, when the hukum is already
        // open, or when the seat can follow and still holds cards.
        if (!mode.equals("H") || hiddenCard.equals("N") || !hukumSuit.equals("N") || !(cannotFollow || hands[seat].isEmpty())) {
            return "N";
        }
        hukumSuit = suitOf(hiddenCard);
        turnController.lannetraColor = hukumSuit;
        Sosyo.isOpenLannetraRound = true;
        // The card goes back before the seat plays, so the opener can play it at once if it is on
        // turn.
        sendTransferCard(this, hukumOpener);
        infoText.setText(userNames.get(seatKey(seat)) + " opened the hukum: " + PlayingActivity.suitSign(hukumSuit));
        updateScore();
        // The empty-hand case sets no must-suit: the hiding seat, with its hand empty on its 26th
        // turn, gets the card back and plays it.
        return cannotFollow ? hukumSuit : "N";
    }

    public static void onGlowFinished(Playing6player activity) {
        onSelectionFinished(activity);
    }

    public void restartSelection() {
        onSelectionFinished(this);
    }

    public String seatKey(int seat) {
        // The position in this array is the seat number; a seat outside 0 to 5 throws.
        String[] keys = {"bottom_user_name", "left_user_name", "left_user_name2", "top_user_name", "right_user_name2", "right_user_name"};
        return keys[seat];
    }

    /** The seat plays next: the player's cards open for a click, a robot answers after a pause. */
    /** Starts the current seat's turn again (PlayingTask 0/1, posted by Player6Ref). */
    public void refreshTurn() {
        // gameState.turnSeat is kept equal to turnSeat by startTurn.
        startTurn(this, gameState.turnSeat);
    }

    public static void startTurn(Playing6player activity, int seat) {
        // Does nothing after the game ends or while the activity is finishing.
        if (activity.isGameOver || activity.isFinishing()) return;
        activity.turnSeat = seat;
        activity.currentPlayer = seat;
        activity.gameState.turnSeat = seat;
        activity.setTurnActive(seat == activity.mySeatIndex);
        for (int i = 0; i < 6; i++) {
            // The yellow name marks the seat on turn for everyone.
            activity.seatNameViews[i].setTextColor(i == seat ? Color.YELLOW : Color.WHITE);
        }
        if (seat == activity.mySeatIndex) {
            activity.infoText.setText("Your turn");
            // The player's must-suit is worked out when their turn starts, so playCard can check
            // taps against it; robots work theirs out in processSeat.
            activity.mustSuit = activity.openHukum(seat);
        } else if (handler != null) {
            // The robot moves after 400 ms through a PlayingTaskRunnable of kind 1; once onDestroy
            // has cleared the handler, nothing is scheduled.
            handler.postDelayed(new PlayingTaskRunnable(activity, seat, 1), 400L);
        }
    }

    public static void handleSeatTurn(Playing6player activity, int seat) {
        startTurn(activity, seat);
    }

    public static void startPlayerTurn(Playing6player activity, int seat) {
        startTurn(activity, seat);
    }

    public void setTurnActive(boolean active) {
        // The three selection flags always change together.
        canSelect = active;
        pendingSelection = active;
        selectionOpen = active;
    }

    public void setCardsClickable(boolean clickable, boolean play) {
        for (ImageView view : cardViews) view.setClickable(clickable);
        setTurnActive(play);
    }

    /** A robot seat plays the card RobotThreeDeck picks, or its first card that may be played. */
    public static void processSeat(Playing6player activity, int seat) {
        // A runnable for a seat no longer on turn, or for the player's seat, does nothing.
        if (activity.isGameOver || activity.turnSeat != seat || seat == activity.mySeatIndex) return;
        ArrayList<String> hand = activity.hands[seat];
        // Called before RobotThreeDeck picks, so a returned hidden card is already in the hand and
        // the must-suit is known.
        String mustSuit = activity.openHukum(seat);
        String card = null;
        try {
            card = activity.turnController.threeDeck.getCard(seat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null pick, a failure inside getCard or a card that breaks the rules falls back to the
        // first valid card of the sorted hand.
        if (card == null || !PlayingActivity.isValidPlay(hand, card, activity.leadSuit, mustSuit)) {
            card = null;
            for (String c : hand) {
                if (PlayingActivity.isValidPlay(hand, c, activity.leadSuit, mustSuit)) {
                    card = c;
                    break;
                }
            }
        }
        activity.throwCard(seat, card);
    }

    public static void updateSeat(Playing6player activity, int seat) {
        processSeat(activity, seat);
    }

    /** The player's click on a card of the hand. A card that must not be played is refused. */
    public void playCard(int index) {
        // This branch runs only for the player who must hide and has not yet hidden; the tapped
        // card becomes the hidden card.
        if (mode.equals("H") && hukumOpener == mySeatIndex && hiddenCard.equals("N") && index < hands[0].size()) {
            // Hide: the card tapped is the one the player hides; then the first seat leads.
            setTurnActive(false);
            infoText.setText("");
            hideHukum(hands[0].get(index));
            // selectedSeat is the seat after the opener, which leads the first hand.
            startTurn(this, selectedSeat);
            return;
        }
        // Taps out of turn, after the game ends, or on a slot past the end of the hand are
        // ignored.
        if (turnSeat != mySeatIndex || isGameOver || index >= hands[0].size()) return;
        String card = hands[0].get(index);
        if (!PlayingActivity.isValidPlay(hands[0], card, leadSuit, mustSuit)) {
            // If the player holds the led suit the refusal asks them to follow it; otherwise it is
            // the must-suit from opening the hukum.
            infoText.setText(PlayingActivity.mustFollow(hands[0], leadSuit) ? "Follow the led suit" : "Play hukum");
            return;
        }
        setTurnActive(false);
        infoText.setText("");
        throwCard(mySeatIndex, card);
    }

    public void handleSelection(int index) {
        playCard(index);
    }

    public static void startMove(Playing6player activity, int pendingIndex, int cardIndex) {
        activity.playCard(cardIndex);
    }

    /** A card leaves seat's hand for the table; the first card out of the led suit sets hukum. */
    public void throwCard(int seat, String card) {
        Sosyo sosyo = turnController;
        String suit = suitOf(card);
        // Removes exactly this copy, since every card string is unique.
        hands[seat].remove(card);
        // The first card of a hand sets the led suit and the leader and empties the running-hand
        // lists.
        if (trickCards.isEmpty()) {
            leadSuit = suit;
            firstSeat = seat;
            sosyo.firstSeatIndex = seat;
            sosyo.currentColor = suit;
            sosyo.uttarColor = suit;
            gameSeats.tableCards.clear();
            gameSeats.trumpCards.clear();
            gameSeats.suitCards.clear();
        } else if (!suit.equals(leadSuit)) {
            int c = Sosyo.colorIndex(leadSuit);
            // Marks this seat as out of the led suit for the robots.
            if (c >= 0) kapatOfSeat(seat)[c] = true;
            // Mode K only: the first off-suit card of the game sets the hukum. Example: led F and
            // seat 3 plays K-5-1, so hukumSuit becomes K and hukumOpener 3.
            if (!mode.equals("H") && hukumSuit.equals("N")) {
                hukumSuit = suit;
                sosyo.lannetraColor = suit;
                gameState.trumpSuit = "N";
                Sosyo.isOpenLannetraRound = true;
                hukumOpener = seat;
                updateScore();
            }
        }
        trickCards.add(card);
        trickSeats.add(seat);
        sosyo.uttarCards.add(card);
        sosyo.goneCardsArray.add(card);
        sosyo.totalLeftCardsArray.remove(card);
        countHonour(card);
        gameSeats.tableCards.add(card);
        gameSeats.trumpCards.clear();
        // Both lists are rebuilt from the whole hand after each card; a card that is neither hukum
        // nor of the led suit goes into neither.
        gameSeats.suitCards.clear();
        for (String c : trickCards) {
            if (!hukumSuit.equals("N") && suitOf(c).equals(hukumSuit)) gameSeats.trumpCards.add(c);
            else if (suitOf(c).equals(leadSuit)) gameSeats.suitCards.add(c);
        }
        playCardAnimation(this, card, seat);
        if (seat == mySeatIndex) {
            gameState.cards.remove(card);
            refreshHand();
        }
        // The next step runs 300 ms later through a PlayingTaskRunnable of kind 0 for this seat.
        if (handler != null) handler.postDelayed(new PlayingTaskRunnable(this, seat, 0), 300L);
    }

    private boolean[] kapatOfSeat(int seat) {
        Sosyo sosyo = turnController;
        switch (seat) {
            case 1: return sosyo.leftKapat;
            case 2: return sosyo.left2Kapat;
            case 3: return sosyo.topKapat;
            case 4: return sosyo.right2Kapat;
            case 5: return sosyo.rightKapat;
        }
        // Seat 0, and any other value, maps to the bottom seat's flags.
        return sosyo.bottomKapat;
    }

    private void countHonour(String card) {
        int value = getCardRank(card);
        String suit = suitOf(card);
        if (value == 14) {
            // Only K, L and F are tested, so the S cards count in AceCPlayed and KingCPlayed:
            // "S-14-1" adds to AceCPlayed.
            if (suit.equals("K")) AceKPlayed++;
            else if (suit.equals("L")) AceLPlayed++;
            else if (suit.equals("F")) AceFPlayed++;
            else AceCPlayed++;
        } else if (value == 13) {
            if (suit.equals("K")) KingKPlayed++;
            else if (suit.equals("L")) KingLPlayed++;
            else if (suit.equals("F")) KingFPlayed++;
            else KingCPlayed++;
        }
    }

    /** Shows a card played by seat on the table. */
    public static void playCardAnimation(Playing6player activity, String card, int seat) {
        ImageView view = activity.playedViews[seat];
        view.setImageResource(activity.getCardImage(card));
        // The tag keeps the card string on the view.
        view.setTag(card);
        view.setVisibility(View.VISIBLE);
    }

    /** All six cards are down: the winner takes the hand and its mindi, then leads the next. */
    public static void showRoundWinner(Playing6player activity, int winnerSeat) {
        // The winner is worked out again from the cards on the table with winningIndex. For
        // example, seats 2, 3, 4, 5, 0, 1 played and index 2 wins, so seat 4 takes the hand for
        // the player's team.
        int index = winningIndex(activity.trickCards, activity.leadSuit, activity.hukumSuit);
        int winner = activity.trickSeats.get(index);
        boolean team = isTeamSeat(winner);
        for (String card : activity.trickCards) {
            if (getCardRank(card) == 10) {
                // Index in SUITS: "L-10-2" gives 2; every ten in the hand counts, up to all three
                // copies of a suit.
                int suit = java.util.Arrays.asList(SUITS).indexOf(suitOf(card));
                if (team) activity.myMindi[suit]++;
                else activity.oppoMindi[suit]++;
                activity.handleMindi();
            }
        }
        if (team) activity.myHand++;
        else activity.oppoHand++;
        activity.trickWinner = winner;
        activity.winnerPosition = winner;
        activity.gameSeats.winnerSeat = winner;
        activity.trickCards.clear();
        activity.trickSeats.clear();
        // Clears Sosyo's record of the running hand so the next hand starts empty for the robots.
        activity.turnController.uttarCards.clear();
        activity.turnController.currentColor = "N";
        activity.leadSuit = "N";
        activity.updateScore();
        activity.clearCards();
        // 26 hands: each seat's 26 cards, a hidden hukum card included.
        if (activity.myHand + activity.oppoHand == 26) {
            activity.finishGame();
        } else {
            // The winner leads the next hand.
            startTurn(activity, winner);
        }
    }

    public void handleMindi() {
        mindiFlag = true;
    }

    public void updateScore() {
        // Example: "Mindi 5 : 3   Hands 10 : 8   Hukum hidden" while a card is hidden and not yet
        // opened; once the hukum is known its suit sign replaces "hidden".
        scoreText.setText("Mindi " + PlayingActivity.sum(myMindi) + " : " + PlayingActivity.sum(oppoMindi)
                + "   Hands " + myHand + " : " + oppoHand + (hukumSuit.equals("N") && hiddenCard.equals("N") ? "" : "   Hukum " + (hukumSuit.equals("N") ? "hidden" : PlayingActivity.suitSign(hukumSuit))));
    }

    /** End of the game: chips move by the boot value, then the result screen opens. */
    public void finishGame() {
        // A second call changes no chips and opens no second result screen.
        if (isGameOver) return;
        isGameOver = true;
        setTurnActive(false);
        int result = gameResult(myMindi, oppoMindi, myHand, oppoHand);
        // True when either team has won no mindi at all.
        boolean noMindi = PlayingActivity.sum(myMindi) == 0 || PlayingActivity.sum(oppoMindi) == 0;
        if (result > 0) {
            // A win adds one boot value, for example 500 chips.
            PreferenceManager.SetChips(PreferenceManager.GetChips() + bootValue);
            PlayingActivity.countWin(this, 3);
        } else if (result < 0 && !noMindi) {
            // A loss takes one boot value, never going below 0: 300 chips with a boot of 500
            // leaves 0. There is no deduction when either team has no mindi, and a draw changes
            // nothing.
            PreferenceManager.SetChips(Math.max(0L, PreferenceManager.GetChips() - bootValue));
        }
        updateChips();
        showRoundResult(this);
    }

    public static void showRoundResult(Playing6player activity) {
        if (activity.isFinishing()) return;
        int result = gameResult(activity.myMindi, activity.oppoMindi, activity.myHand, activity.oppoHand);
        Intent intent = new Intent(activity, GameWinner.class);
        intent.putExtra("MY_HAND", activity.myHand);
        intent.putExtra("OPPO_HAND", activity.oppoHand);
        intent.putExtra("MY_MINDI", activity.myMindi);
        intent.putExtra("OPPO_MINDI", activity.oppoMindi);
        // False on a draw as well as on a loss.
        intent.putExtra("WINNER", result > 0);
        intent.putExtra("Player", 6);
        activity.startActivity(intent);
    }

    public static void showCourtResult(Playing6player activity) {
        showRoundResult(activity);
    }

    public void showResult(String json) {
        finishGame();
    }

    // ---------------------------------------------------------------- views

    public void refreshHand() {
        // Before the first deal hands is null, so every card view is hidden.
        ArrayList<String> hand = hands == null ? new ArrayList<String>() : hands[0];
        for (int i = 0; i < cardViews.length; i++) {
            if (i < hand.size()) {
                cardViews[i].setImageResource(getCardImage(hand.get(i)));
                cardViews[i].setTag(hand.get(i));
                cardViews[i].setVisibility(View.VISIBLE);
            } else {
                cardViews[i].setTag(null);
                // GONE slots drop out of the weights, so with 24 cards the last two views vanish
                // and the rest of the second row widens.
                cardViews[i].setVisibility(View.GONE);
            }
        }
        gameState.cardTexts.clear();
        gameState.cardTexts.addAll(hand);
        playerCards = hand;
    }

    /** Lifts the card at index of the hand; -1 lowers all. */
    public void setSelectedCard(int index) {
        for (int i = 0; i < cardViews.length; i++) {
            // Lifts the chosen card by 20 px; any index outside 0 to 25 lowers all.
            cardViews[i].setTranslationY(i == index ? -20f : 0f);
        }
    }

    public void refreshBoard() {
        clearCards();
        updateScore();
    }

    public void clearCards() {
        for (ImageView view : playedViews) {
            view.setImageDrawable(null);
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void resetBoard() {
        clearCards();
    }

    public void refreshTable() {
        refreshBoard();
    }

    public static void refreshViews(Playing6player activity, boolean all) {
        activity.refreshHand();
        if (all) activity.refreshBoard();
    }

    public void arrangeCards() {
        refreshHand();
    }

    public void updateHand(boolean show, boolean clickable) {
        cardsContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // While the hand is hidden its views stay clickable whatever clickable is.
        for (ImageView view : cardViews) view.setClickable(clickable || !show);
    }

    public void bringOverlaysToFront() {
        overlayView.bringToFront();
    }

    public void RoteteAnimation(View view) {
        // One full turn about the view's centre in 800 ms.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        view.startAnimation(rotate);
    }

    // ---------------------------------------------------------------- messages

    public static void send(int what, Object obj) {
        // Nothing is sent once onDestroy has cleared the handler.
        if (handler == null) return;
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public void handleEvent(int what, String event) {
        try {
            JSONObject message = new JSONObject();
            // Event "TOC" gives the text {"en":"TOC","data":{}}.
            message.put("en", event);
            message.put("data", new JSONObject());
            send(what, message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleEvent(String json) {
        gameData.state = json;
    }

    /** PT: {"data":{"seat":n}} gives the seat to play. */
    public void applyGameState(String json) {
        try {
            // Missing data or seat throws a JSONException, which is printed, and the turn stays as
            // it was.
            startTurn(this, new JSONObject(json).getJSONObject("data").getInt("seat"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** TOC: {"data":{"seat":n,"card":"S-10-0"}} throws a card for the seat. */
    public void applyTableData(String json) {
        applyTableData(this, json, 0);
    }

    public static void applyTableData(Playing6player activity, String json, int flag) {
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            // The card string goes straight to throwCard, so it must match a card in that seat's
            // hand.
            activity.throwCard(data.getInt("seat"), data.getString("card"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateTableData(Playing6player activity, String json) {
        activity.tableState.data = json;
    }

    public static void updateTable(Playing6player activity, String state) {
        activity.gameData.state = state;
    }

    public void handleChatMessage(String json) {
        infoText.setText(json);
    }

    public void handleTurn(String turnData, int seat) {
        startTurn(this, seat);
    }

    /** The hidden hukum card goes back into the hand of the seat that hid it. */
    public static void sendTransferCard(Playing6player activity, int seat) {
        ArrayList<String> hand = activity.hands[seat];
        // The contains check means a second call adds no second copy; hiddenCard keeps its value
        // after this.
        if (!activity.hiddenCard.equals("N") && !hand.contains(activity.hiddenCard)) {
            hand.add(activity.hiddenCard);
            // Only the player's hand is re-sorted and redrawn; a robot's hand gets the card at the
            // end.
            if (seat == activity.mySeatIndex) {
                activity.gameState.cards.add(activity.hiddenCard);
                PlayingActivity.sortHand(hand);
                activity.refreshHand();
            }
        }
    }

    public static void applyChoice(Playing6player activity, int choice) {
        // Choice 1 asks for a new game with 1017; any other value closes the table with 2010.
        send(choice == 1 ? 1017 : 2010, null);
    }

    public static void redistributeCards(Playing6player activity, int position) {
        // Deals a whole new game from a fresh shoe.
        startGame(activity, true);
    }

    public void continueGame() {
        startTurn(this, turnSeat);
    }

    public void continueAfterAd() {
        continueGame();
    }

    public void startNextRound() {
        // Goes through the handler, the same path onCreate uses for the first game.
        send(1017, null);
    }

    public void startRound() {
        startGame(this, false);
    }

    public void dealNextCard(int seat) {
        dealtCardCount++;
    }

    public void pauseDealing() {
    }

    public void dealToSeat1(int step) {
        seat1DealCount++;
        dealtCount++;
    }

    public void dealToSeat2() {
        seat2DealCount++;
    }

    public void dealToSeat3() {
        seat3DealCount++;
    }

    public void dealToSeat4() {
        seat4DealCount++;
    }

    public void dealToSeat5() {
        seat5DealCount++;
    }

    public void dealToSeat6() {
        seat6DealCount++;
    }

    public void stopTimer(int which) {
        if (roundTimer != null) {
            // Cancels the round timer, if any, and drops it so a new one can be made.
            roundTimer.cancel();
            roundTimer = null;
        }
    }

    public void updateTimerDisplay() {
        // Shows appData.BonusmilliLeft as minutes and seconds, for example 90000 ms as "01:30".
        bonusTimerText.setText(formatTime(appData.BonusmilliLeft));
    }

    public void scheduleDelayedCheck() {
    }

    public void setupBonusDialog() {
    }

    public void showBonusReady() {
        bonusClaimReady = true;
    }

    public void startNextBonus() {
    }

    public void startBonusTimer(long millis) {
        // Only stores the time left; the display reads it in updateTimerDisplay.
        appData.BonusmilliLeft = millis;
    }

}
