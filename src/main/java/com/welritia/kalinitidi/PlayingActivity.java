/*
 * Runs an offline trick-taking card table between the user (seat 1) and bots, with all game state
 * held in this activity and its GameState and every step driven on the main thread. onCreate
 * builds the static mainHandler and posts a start event. startRound then deals shuffled decks into
 * the seat hands and opens bidding, which moves through takeTurn, userBid/userPass and recordBid
 * until finishBidding posts a task for the high bidder. The trump and partner cards come from
 * chooseBotTrumpAndPartner, or from the trump panel and partner dialog, and makeTeams splits the
 * seats. Play loops through startTurn, playCardOf and decideTurn, with collectTrick adding points,
 * until finishRound settles chips; releaseGame nulls mainHandler, after which every guarded post
 * is skipped.
 */
package com.welritia.kalinitidi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.TraslateAnimationManager;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import app.cards.CardSetupClickListener;
import app.cards.CardSlotClickListener;
import app.cards.CircuitCardClickListener;
import app.cards.DealCardsListener;
import app.cards.DeckSwitchListener;
import app.cards.FirstCardClickListener;
import app.cards.KaliCardClickListener;
import app.cards.LalCardClickListener;
import app.cards.PartnerSelectListener;
import app.cards.PlayingActionTask;
import app.cards.SecondCardClickListener;
import app.cards.ThirdCardClickListener;
import app.cards.SeatDealer;
import app.ludo.listeners.GameMessageCallback;
import app.mahjong.hand.CardAi;

/**
 * Kali ni tidi table against bots. Cards are "SUIT-VALUE" strings (K kali/spades, L lal/hearts,
 * S circut/diamonds, F fully/clubs; 14 is the ace). Seats bid for the right to name the trump
 * (hukum) suit and one or two partner cards; the holders of the partner cards play with the bid
 * winner. A team that makes its bid in card points scores it, else the bid counts against it.
 * Points: the three of kali (K-3) 30, each ace, king, queen, jack and ten 10, each five 5
 * (250 per deck).
 */
public class PlayingActivity extends BaseGameActivity {

    /** The one handler of this screen; GameMessageCallback (mode 1) handles its messages. */
    public static Handler mainHandler;
    public static View activeBidButton;
    public static ImageView bonusFrame;
    public static TextView bonusTimerText;

    public AppData appData;
    public MusicManager soundManager;
    public GameState gameState = new GameState();
    public CardAi cardAi;
    public SeatDealer seatDealer;
    public TraslateAnimationManager collectAnimationManager;
    public AutoPlayTimer autoPlayTimer = new AutoPlayTimer();
    public Handler bonusHandler;
    public Handler roundHandler;
    public CountDownTimer roundTimer;
    public Dialog activeDialog;
    public Dialog bonusDialog;
    public Dialog partnerDialog;
    public Dialog popupDialog;
    public Dialog redistributionDialog;
    public Random random = new Random();

    /** 1, 2 or 3 decks; gameMode 3 is the six-seat table of three decks. */
    public int deckCount = 1;
    public int gameMode = 1;
    public long bootValue;
    public long playedTime;
    public long lastClickTime;
    /**
     * Bonus waits in milliseconds (5, 10 and 15 minutes), picked by appData.bonusCount in
     * startBonusTimer(String).
     */
    public long[] bonusIntervals = {300000L, 600000L, 900000L};
    public long[] bonusChips;
    /** Name and image of seats 2 to 6 (index 0 is seat 2), read by GameStatus_two. */
    public ArrayList<HashMap<String, String>> resultData = new ArrayList<>();
    /**
     * Set by selectTrump to the suit's word (kali, lal, circut or fully) for the letter in
     * gameState.trumpSuit.
     */
    public String selectedSuit = "";
    public String firstPartnerCard = "";
    public String secondPartnerCard = "";
    public String firstSelectedCard = "";
    public String secondSelectedCard = "";
    public String selectedCardTag = "";
    public String pendingCardTag = "";
    public boolean isTutorialMode;
    /**
     * Indexed in "KLSF" order; playCardOf sets a suit's entry when a card of another suit is
     * played to a trick that suit leads.
     */
    public boolean[] suitCut = new boolean[4];
    /**
     * Same "KLSF" order; set when an ace (value 14) of that suit is played. Both arrays are
     * cleared by startRound.
     */
    public boolean[] aceGone = new boolean[4];
    public String[] tutorialSuits = {"S", "F", "F", "K", "S", "L", "S", "S", "F", "K", "L", "S", "K"};
    /**
     * Filled by makeTeams: team one is the bid winner plus partner-card holders (sorted), team two
     * every other active seat.
     */
    public ArrayList<Integer> teamOne = new ArrayList<Integer>();
    public ArrayList<Integer> teamTwo = new ArrayList<Integer>();
    public ArrayList<String> roundEntries = new ArrayList<>();

    /** Seats in play order round the table; the second left/right seats sit only in gameMode 3. */
    public int bottomSeat = 1;
    public int leftSeat = 2;
    public int secondLeftSeat = 3;
    public int topSeat = 4;
    public int rightSeat = 5;
    public int secondRightSeat = 6;
    /** Target points shown beside each seat's score (the bid for the bidding team). */
    public int playerTarget1, playerTarget2, playerTarget3, playerTarget4, playerTarget5, playerTarget6;
    public int popupState;
    public View popupButton;
    public View popupFrame;
    public TextView popupText;
    public View passButton;
    public ViewGroup handPanel;
    public int seat1 = 1;
    public int seat2 = 2;
    public int seat3 = 3;
    public int seat4 = 4;
    public int seat5 = 5;
    public int seat6 = 6;

    /** Every card of a deck; cardImages and selectedCardBackgrounds hold its face by the same index (partner dialog). */
    public String[] cardIds = {"K-14", "K-13", "K-12", "K-11", "K-10", "K-9", "K-8", "K-7", "K-6", "K-5", "K-4", "K-3", "K-2",
            "L-14", "L-13", "L-12", "L-11", "L-10", "L-9", "L-8", "L-7", "L-6", "L-5", "L-4", "L-3", "L-2",
            "S-14", "S-13", "S-12", "S-11", "S-10", "S-9", "S-8", "S-7", "S-6", "S-5", "S-4", "S-3", "S-2",
            "F-14", "F-13", "F-12", "F-11", "F-10", "F-9", "F-8", "F-7", "F-6", "F-5", "F-4", "F-3", "F-2"};
    /**
     * The same array object as cardIds, not a copy, so a change through either name shows in both.
     */
    public String[] cardCodes = cardIds;
    /**
     * Filled in bindViews with drawable ids from cardImage, in cardIds order.
     */
    public int[] cardImages = new int[cardIds.length];
    public int[] selectedCardBackgrounds = new int[cardIds.length];
    /**
     * Zero-length until displayHand builds the hand, so loops over these arrays run safely before
     * the first deal.
     */
    public ImageView[] handCardViews = new ImageView[0];
    public ImageView[] dealtCards = new ImageView[0];
    public ImageView[] animatedCards = new ImageView[0];
    public ImageView[] collectCardViews = new ImageView[0];
    public TextView[] bonusChipTexts = new TextView[0];
    public TextView[] bonusTimerTexts = new TextView[0];
    public TextView[] collectTexts = new TextView[0];
    public View[] bonusFrames = new View[0];

    public View backgroundView;
    public View blockingOverlay;
    public View bottomBidBubble;
    public View leftBidBubble;
    public View topBidBubble;
    public View rightBidBubble;
    public View secondLeftBidBubble;
    public View secondRightBidBubble;
    public View bottomProfileView;
    public View leftProfileView;
    public View topProfileView;
    public View rightProfileView;
    public View secondLeftProfileView;
    public View secondRightProfileView;
    public View centerOverlay;
    public View chipsPanel;
    public View dealingLayout;
    public View effectBackground;
    public View effectOverlay;
    public View loadingOverlay;
    public View roundOverlay;
    public View tipView;
    public View topOverlay;
    public View trumpPanel;
    public View tutorialBalloon;
    public View tutorialBubble;
    public View tutorialButton;
    public View infoButton;
    public View hukumTipsButton;
    public View bidButton;
    public View firstPartnerPlaceholder;
    public View secondPartnerPlaceholder;
    public View playerPanel1;
    public View playerPanel2;
    public View playerPanel3;
    public View playerPanel4;
    public View playerPanel5;
    public View playerPanel6;
    public View bubbleButton;
    public ImageView backCard1;
    public ImageView backCard2;
    public ImageView backCard3;
    public ImageView backCard4;
    public ImageView backCard5;
    public ImageView backCard6;
    public ImageView backCard7;
    public ImageView backCardDeck;
    public ImageView bottomBackCard;
    public ImageView leftBackCard;
    public ImageView topBackCard;
    public ImageView rightBackCard;
    public ImageView secondLeftBackCard;
    public ImageView secondRightBackCard;
    public ImageView deckBackCard;
    public ImageView deckView;
    public ImageView firstBackCard;
    public ImageView secondBackCard;
    public ImageView thirdBackCard;
    public ImageView fourthBackCard;
    public ImageView fifthBackCard;
    public ImageView sixthBackCard;
    public ImageView firstEffectView;
    public ImageView secondEffectView;
    public ImageView animatingCard0;
    public ImageView animatingCard1;
    public ImageView animatingCard2;
    public ImageView animatingCard3;
    public ImageView animatingCard4;
    public ImageView placedCard0;
    public ImageView placedCard1;
    public ImageView placedCard2;
    public ImageView placedCard3;
    public ImageView placedCard4;
    public ImageView playedCardView1;
    public ImageView playedCardView2;
    public ImageView playedCardView3;
    public ImageView playedCardView4;
    public ImageView playedCardView5;
    public ImageView playedCardView6;
    public ImageView firstPlayerImage;
    public ImageView secondPlayerImage;
    public ImageView thirdPlayerImage;
    public ImageView fourthPlayerImage;
    public ImageView fifthPlayerImage;
    public ImageView sixthPlayerImage;
    public ImageView firstPartnerCardView;
    public ImageView secondPartnerCardView;
    public ImageView pointerView;
    public ImageView roundAnimView1;
    public ImageView roundAnimView2;
    public ImageView roundAnimView3;
    public ImageView roundAnimView4;
    public ImageView roundAnimView5;
    public ImageView roundAnimView6;
    public ImageView suitGlow2;
    public ImageView suitGlow3;
    public ImageView suitGlow4;
    public ImageView suitOption1;
    public ImageView suitOption2;
    public ImageView suitOption3;
    public ImageView suitOption4;
    public ImageView tutorialArrow;
    /** The card the bots read as the last card thrown (its tag is the card). */
    public ImageView tagView;
    public TextView bottomBidText;
    public TextView leftBidText;
    public TextView topBidText;
    public TextView rightBidText;
    public TextView secondLeftBidText;
    public TextView secondRightBidText;
    public TextView bubbleText;
    public TextView chipsText;
    public TextView firstPartnerLabel;
    public TextView secondPartnerLabel;
    public TextView scoreText1;
    public TextView scoreText2;
    public TextView scoreText3;
    public TextView scoreText4;
    public TextView scoreText5;
    public TextView scoreText6;
    public TextView tipsText;
    public TextView tutorialText;
    public boolean actionTaken;
    public boolean allTricksCounted;
    public boolean animStopped;
    public boolean animationPending;
    public boolean bottomPassed;
    public boolean leftPassed;
    public boolean topPassed;
    public boolean rightPassed;
    public boolean secondLeftPassed;
    public boolean secondRightPassed;
    public boolean cardButtonClicked;
    public boolean cardsEnabled;
    public boolean consumeTouches;
    public boolean dealCancelled;
    public boolean dealFinished;
    public boolean dealPending;
    public boolean firstPartnerSelected;
    public boolean secondPartnerSelected;
    public boolean freePlayMode;
    public boolean gameStopped;
    public boolean hasPlayedRound;
    public boolean hintDismissed;
    public boolean isAnimStop;
    public boolean isCardThrown;
    public boolean isGuidedSelection;
    public boolean isLeaving;
    public boolean isMyTurn;
    public boolean isTutorial;
    public boolean lannetraHidden;
    public boolean magicBoxEnabled;
    public boolean mustHideLannetra;
    public boolean partnerSelected;
    public boolean roundActive;
    public boolean roundEnded;
    public boolean roundFinished;
    public boolean selectingSecondPartner;
    public boolean touchMoved;
    public int bottomBid;
    public int leftBid;
    public int topBid;
    public int rightBid;
    public int secondLeftBid;
    public int secondRightBid;
    /**
     * Highest accepted bid of the round, 0 before any bid; nextBid builds on it and finishBidding
     * raises 0 to the minimum.
     */
    public int highBid;
    /**
     * Seat of highBid, 0 while nobody has bid; finishBidding then treats the user as the winner.
     */
    public int highBidSeat;
    /**
     * Highest bid seen, raised by userBid; computeBotBid bids 5 above it.
     */
    public int maxBid;
    /**
     * Passes this round; takeTurn and takeUserTurn compare it with the seat count less one to end
     * bidding.
     */
    public int passCount;
    public int botVipIndex;
    public int countdownValue;
    public int currentCardIndex;
    public int dealtCardCount;
    public int firstPartnerCardNumber;
    public int secondPartnerCardNumber;
    public int partnerCount;
    public int teamOneBid;
    public int teamTwoBid;
    public int teamOnePoints;
    public int teamTwoPoints;
    public int tickCount;
    public int touchMoveCount;
    public int tutorialStep;
    public int userSeat;
    public int kaliState;
    public int lalState;
    public int circuitState;
    public int fullyState;
    public int cardTint;

    /** The board: hands, the trick on the table and the points each seat has taken. */
    public static class GameState {
        public ArrayList<String> bestCards = new ArrayList<String>();
        public ArrayList<String> leftHand = new ArrayList<String>();
        public ArrayList<String> topHand = new ArrayList<String>();
        public ArrayList<String> rightHand = new ArrayList<String>();
        public ArrayList<String> secondLeftHand = new ArrayList<String>();
        public ArrayList<String> secondRightHand = new ArrayList<String>();
        /** Cards of the current trick in play order, with the seat of each in playedSeats. */
        public ArrayList<String> playedCards = new ArrayList<String>();
        public ArrayList<Integer> playedSeats = new ArrayList<Integer>();
        /**
         * "N" means no card led yet; playCardOf sets it from the first card of a trick and
         * collectTrick resets it.
         */
        public String leadSuit = "N";
        public String trumpSuit = "N";
        public String lastPlayed = "";
        public String currentCard = "";
        public int currentSeat = 1;
        public int turnSeat = 1;
        public int turnIndex;
        public int roundCount;
        public int highBidderSeat = 1;
        public int passCount;
        /** Points taken by seat 1..6 (bottom, left, top, right, second left, second right). */
        public int score, tricksWon, bidLevel, tricksLost, bonus;
        public int leftLabelCount, leftLabelTotal, pointsCount, pointsTotal, leftCaptionCount, leftCaptionTotal, centerCount, centerTotal;
    }

    /** Plays the user's card for him when his turn runs out. */
    public class AutoPlayTimer implements Runnable {
        /**
         * Removing before posting keeps at most one pending run of this timer on mainHandler.
         */
        public void start(long delay) {
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, delay);
            }
        }

        @Override
        public void run() {
            // Plays the last card of the hand through selectCard, which calls playCard directly,
            // so onHandCardClick's lead-suit check does not run here.
            if (isMyTurn && gameState.bestCards.size() > 0) {
                selectCard(gameState.bestCards.size() - 1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kali_playing);
        appData = AppData.getInstance();
        soundManager = MusicManager.getInstance(this);
        isTutorialMode = getIntent().getIntExtra("TUT", 0) == 1;
        isTutorial = isTutorialMode;
        // A deck count below 1 counts as one deck; gameMode copies it, so three decks means the
        // six-seat table and two decks still seats four.
        deckCount = appData.deck < 1 ? 1 : appData.deck;
        gameMode = deckCount;
        bootValue = appData.bootValue;
        betAmount = bootValue;
        playerCount = deckCount;
        totalChips = PreferenceManager.GetChips();
        playedTime = SystemClock.elapsedRealtime();
        // The handler must exist before bindViews and sendEvent, since both the click paths and
        // sendEvent post to it and skip work while it is null.
        mainHandler = new Handler(Looper.getMainLooper(), new GameMessageCallback(this, 1));
        bindViews();
        com.bumptech.glide.Glide.with(this).load(PreferenceManager.getVipStoreThemeLoadURL()).into(new com.welritia.mindioffline.DrawableTarget2(this, 6));
        cardAi = new CardAi(this);
        // GameMessageCallback 1017 checks the chips against the boot value, then starts the round.
        sendEvent(1017, "GS");
    }

    @Override
    protected void onDestroy() {
        // Cleans up before super so no queued step runs on a destroyed activity; releaseGame also
        // nulls the static handler.
        releaseGame();
        super.onDestroy();
    }

    /** Looks up the table's views by the names of activity_kali_playing. */
    void bindViews() {
        backgroundView = findViewById(R.id.backgroundView);
        bottomBidText = (TextView) findViewById(R.id.bottomBidText);
        leftBidText = (TextView) findViewById(R.id.leftBidText);
        topBidText = (TextView) findViewById(R.id.topBidText);
        rightBidText = (TextView) findViewById(R.id.rightBidText);
        secondLeftBidText = (TextView) findViewById(R.id.secondLeftBidText);
        secondRightBidText = (TextView) findViewById(R.id.secondRightBidText);
        chipsText = (TextView) findViewById(R.id.chipsText);
        trumpPanel = findViewById(R.id.trumpPanel);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        bidButton = findViewById(R.id.bidButton);
        deckView = (ImageView) findViewById(R.id.deckView);
        scoreText1 = (TextView) findViewById(R.id.scoreText1);
        scoreText2 = (TextView) findViewById(R.id.scoreText2);
        scoreText3 = (TextView) findViewById(R.id.scoreText3);
        scoreText4 = (TextView) findViewById(R.id.scoreText4);
        scoreText5 = (TextView) findViewById(R.id.scoreText5);
        scoreText6 = (TextView) findViewById(R.id.scoreText6);
        passButton = findViewById(R.id.passButton);
        roundAnimView1 = (ImageView) findViewById(R.id.roundAnimView1);
        roundAnimView2 = (ImageView) findViewById(R.id.roundAnimView2);
        roundAnimView3 = (ImageView) findViewById(R.id.roundAnimView3);
        roundAnimView4 = (ImageView) findViewById(R.id.roundAnimView4);
        roundAnimView5 = (ImageView) findViewById(R.id.roundAnimView5);
        roundAnimView6 = (ImageView) findViewById(R.id.roundAnimView6);
        roundOverlay = findViewById(R.id.roundOverlay);
        playerPanel1 = findViewById(R.id.playerPanel1);
        playerPanel2 = findViewById(R.id.playerPanel2);
        playerPanel3 = findViewById(R.id.playerPanel3);
        playerPanel4 = findViewById(R.id.playerPanel4);
        playerPanel5 = findViewById(R.id.playerPanel5);
        playerPanel6 = findViewById(R.id.playerPanel6);
        bottomBidBubble = findViewById(R.id.bottomBidBubble);
        leftBidBubble = findViewById(R.id.leftBidBubble);
        topBidBubble = findViewById(R.id.topBidBubble);
        rightBidBubble = findViewById(R.id.rightBidBubble);
        secondLeftBidBubble = findViewById(R.id.secondLeftBidBubble);
        secondRightBidBubble = findViewById(R.id.secondRightBidBubble);
        bottomProfileView = findViewById(R.id.bottomProfileView);
        leftProfileView = findViewById(R.id.leftProfileView);
        topProfileView = findViewById(R.id.topProfileView);
        rightProfileView = findViewById(R.id.rightProfileView);
        secondLeftProfileView = findViewById(R.id.secondLeftProfileView);
        secondRightProfileView = findViewById(R.id.secondRightProfileView);
        chipsPanel = findViewById(R.id.chipsPanel);
        popupButton = findViewById(R.id.popupButton);
        popupFrame = findViewById(R.id.popupFrame);
        bottomBackCard = (ImageView) findViewById(R.id.bottomBackCard);
        leftBackCard = (ImageView) findViewById(R.id.leftBackCard);
        topBackCard = (ImageView) findViewById(R.id.topBackCard);
        rightBackCard = (ImageView) findViewById(R.id.rightBackCard);
        secondLeftBackCard = (ImageView) findViewById(R.id.secondLeftBackCard);
        secondRightBackCard = (ImageView) findViewById(R.id.secondRightBackCard);
        deckBackCard = (ImageView) findViewById(R.id.deckBackCard);
        popupText = (TextView) findViewById(R.id.popupText);
        handPanel = (ViewGroup) findViewById(R.id.handPanel);
        firstPartnerPlaceholder = findViewById(R.id.firstPartnerPlaceholder);
        secondPartnerPlaceholder = findViewById(R.id.secondPartnerPlaceholder);
        firstPartnerCardView = (ImageView) findViewById(R.id.firstPartnerCardView);
        secondPartnerCardView = (ImageView) findViewById(R.id.secondPartnerCardView);
        firstPartnerLabel = (TextView) findViewById(R.id.firstPartnerLabel);
        secondPartnerLabel = (TextView) findViewById(R.id.secondPartnerLabel);
        // Resolves each card's drawable once; both arrays get the same id for the same index.
        for (int i = 0; i < cardIds.length; i++) cardImages[i] = selectedCardBackgrounds[i] = cardImage(cardIds[i]);
        // The bid button always offers the smallest legal bid, so a user bid is either that value
        // or refused by recordBid.
        bidButton.setOnClickListener(v -> userBid(nextBid()));
        passButton.setOnClickListener(v -> userPass());
        // The tutorial's bid popup (BonusRoundRunnable 2) closes here and the bid winner goes on.
        popupButton.setOnClickListener(v -> {
            popupFrame.setVisibility(View.GONE);
            popupButton.setVisibility(View.GONE);
            popupText.setVisibility(View.GONE);
            popupState = 0;
            finishBidding();
        });
        findViewById(R.id.trumpKali).setOnClickListener(v -> onUserTrumpSelected("K"));
        findViewById(R.id.trumpLal).setOnClickListener(v -> onUserTrumpSelected("L"));
        findViewById(R.id.trumpCircut).setOnClickListener(v -> onUserTrumpSelected("S"));
        findViewById(R.id.trumpFully).setOnClickListener(v -> onUserTrumpSelected("F"));
    }

    public int cardImage(String card) {
        // Builds the drawable name from suit and value, e.g. "K-14" gives "card4_k14";
        // getIdentifier returns 0 when no such drawable exists.
        String[] p = card.split("-");
        return getResources().getIdentifier("card4_" + p[0].toLowerCase() + p[1], "drawable", getPackageName());
    }

    /** The user's card: it must follow the lead suit when he holds it. */
    public void onHandCardClick(int index) {
        // Cards are played once trump and partners are set (makeTeams); before that the turn is a bid.
        if (!isMyTurn || !partnerSelected) return;
        // The user may play off-suit only when hasLeadSuit finds no card of the lead suit in his
        // hand; on the first card of a trick any card is allowed.
        String card = gameState.bestCards.get(index);
        if (hasLeadSuit() && !suitOf(card).equals(gameState.leadSuit)) {
            showMessage("Play a card of the lead suit");
            return;
        }
        playCard(this, index);
    }

    // ---------------------------------------------------------------- cards and teams

    public static String suitOf(String card) {
        return card.split("-")[0];
    }

    public static int valueOf(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    /** Card points: K-3 is 30, ace/king/queen/jack/ten 10, five 5, others 0. */
    public static int pointsOf(String card) {
        // Only the three of kali matches, since "K-3" followed by a digit would need a value 30 or
        // more. E.g. "L-12" gives 10, "F-5" gives 5, "S-9" gives 0.
        if (card.startsWith("K-3")) return 30;
        int v = valueOf(card);
        if (v >= 10) return 10;
        return v == 5 ? 5 : 0;
    }

    public static boolean containsCard(String card, ArrayList cards) {
        // Matches the exact card or a card carrying a further "-" suffix, so "K-14" matches
        // "K-14-0" but "K-1" does not match "K-14".
        for (Object o : cards) if (o.toString().equals(card) || o.toString().startsWith(card + "-")) return true;
        return false;
    }

    public static boolean isOwnCard(String card, ArrayList cards) {
        return containsCard(card, cards);
    }

    public static boolean isCardOwned(String card, ArrayList cards) {
        return containsCard(card, cards);
    }

    public static boolean isCardInList(String card, ArrayList cards) {
        return containsCard(card, cards);
    }

    public static boolean containsSlot(int seat, ArrayList team) {
        return isSeatInTeam(seat, team);
    }

    /** True when the pool (a hand) holds the card, e.g. the ace a bot may lead safely. */
    public static boolean isCardSafe(String card, ArrayList pool) {
        return containsCard(card, pool);
    }

    public static boolean isSeatInTeam(int seat, ArrayList team) {
        return team != null && team.contains(seat);
    }

    public boolean isSeatActive(int seat) {
        // && binds tighter than ||: in gameMode 3 every seat plays, otherwise seats 3 and 6 sit
        // out.
        return gameMode == 3 || seat != secondLeftSeat && seat != secondRightSeat;
    }

    public int dpToPx(int dp) {
        // E.g. 30 dp at density 2.0 gives 60 px, rounded to the nearest pixel.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Bidding turn of a seat: a bot's bid step, or the user's bid panel; once all but the high bidder have passed, the bidding ends at his bid. */
    public void takeTurn(int seat) {
        // Bidding closes once three of four seats (five of six) have passed and someone has bid;
        // with no bid yet it keeps going round.
        if (passCount >= (gameMode == 3 ? 5 : 3) && highBidSeat != 0) {
            finishBidding();
            return;
        }
        // Each bot seat maps to the PlayingActionTask code of its bid step; seat 1 and any unknown
        // seat fall to 0, the user's bid panel.
        int code = seat == leftSeat ? 17 : seat == topSeat ? 16 : seat == rightSeat ? 15 : seat == secondLeftSeat ? 18 : seat == secondRightSeat ? 19 : 0;
        if (code == 0) {
            takeUserTurn();
        } else if (mainHandler != null) {
            mainHandler.post(new PlayingActionTask(this, code));
        }
    }

    /** The user bids while he has not passed and another seat still bids; else bidding ends. */
    public void takeUserTurn() {
        int seats = gameMode == 3 ? 6 : 4;
        // Reads as bottomPassed || (passCount >= seats - 1 && highBidSeat == bottomSeat): the user
        // stops when he passed or when he alone still holds the top bid.
        if (bottomPassed || passCount >= seats - 1 && highBidSeat == bottomSeat) {
            finishBidding();
            return;
        }
        setActiveSeat(bottomSeat);
        // isMyTurn with partnerSelected still false makes hand clicks do nothing, so this turn
        // only enables the bid and pass buttons.
        isMyTurn = true;
        if (bidButton != null) {
            bidButton.setEnabled(true);
            bidButton.setVisibility(View.VISIBLE);
        }
        if (passButton != null) passButton.setVisibility(View.VISIBLE);
        if (bottomBidText != null) bottomBidText.setText("Bid " + nextBid());
    }

    public int nextBid() {
        // E.g. one deck with no bid yet gives max(150, 5) = 150; after a bid of 160 it gives 165;
        // three decks start at 450.
        return Math.max(150 * deckCount, highBid + 5);
    }

    /** The user's bid; a bid the rules refuse changes nothing and the user bids again. */
    public boolean userBid(int bid) {
        // recordBid checks the step, range and multiple of five, and raises highBid and
        // highBidSeat only when the bid passes.
        if (!recordBid(bottomSeat, bid)) {
            showMessage("Bid must be between " + nextBid() + " and " + 250 * deckCount);
            return false;
        }
        bottomBid = bid;
        // maxBid feeds computeBotBid, so the bots answer 5 above the user's bid.
        if (maxBid < bid) maxBid = bid;
        if (bottomBidText != null) bottomBidText.setText(String.valueOf(bid));
        endUserTurn();
        return true;
    }

    public void userPass() {
        bottomBid = 0;
        bottomPassed = true;
        // Counted once per pass; bottomPassed then keeps takeUserTurn from offering another bid
        // this round.
        passCount++;
        if (bottomBidText != null) bottomBidText.setText("Pass");
        endUserTurn();
    }

    void endUserTurn() {
        isMyTurn = false;
        if (bidButton != null) bidButton.setVisibility(View.GONE);
        if (passButton != null) passButton.setVisibility(View.GONE);
        // the bots' bid steps go round top, second right, right, then the user
        int[] order = gameMode == 3 ? new int[]{leftSeat, secondLeftSeat, topSeat, secondRightSeat, rightSeat} : new int[]{leftSeat, topSeat, rightSeat};
        // The first seat in this order that has not passed and sits at the table gets the turn; if
        // none is left the bidding closes.
        for (int seat : order) {
            if (!isPassed(seat) && isSeatActive(seat)) {
                takeTurn(seat);
                return;
            }
        }
        finishBidding();
    }

    public boolean isPassed(int seat) {
        if (seat == bottomSeat) return bottomPassed;
        if (seat == leftSeat) return leftPassed;
        if (seat == topSeat) return topPassed;
        if (seat == rightSeat) return rightPassed;
        if (seat == secondLeftSeat) return secondLeftPassed;
        // Any seat number not matched above reads as the second right seat.
        return secondRightPassed;
    }


    /** Bot bid from the points in its hand; 0 is a pass. Bids run in fives from 150 per deck. */
    public static int computeBotBid(PlayingActivity activity, ArrayList<String> hand) {
        int points = 0;
        for (String c : hand) points += pointsOf(c);
        int seats = activity.gameMode == 3 ? 6 : 4;
        // Integer arithmetic. E.g. four seats, 60 points in hand, one deck: 60 * 4 / 2 + 40 = 160,
        // so a 150 opening is made but a 165 answer to maxBid 160 is a pass.
        int expected = points * seats / 2 + 40 * activity.deckCount;
        int min = 150 * activity.deckCount;
        int bid = Math.max(min, activity.maxBid + 5);
        // E.g. three decks, six seats, 80 points: 80 * 6 / 2 + 120 = 360 is below the 450 minimum,
        // so the bot passes.
        if (bid > expected || bid > 250 * activity.deckCount) return 0;
        return bid;
    }

    /** A bid must beat the highest bid; a refused bid returns false and changes nothing. */
    public boolean recordBid(int seat, int bid) {
        // A bid of 0 is a pass: accepted, but highBid and the seats stay as they were.
        if (bid == 0) return true;
        // E.g. one deck after 150: 155 passes, 152 fails the step and the multiple of five, 255
        // exceeds 250.
        if (bid < nextBid() || bid > 250 * deckCount || bid % 5 != 0) return false;
        highBid = bid;
        highBidSeat = seat;
        gameState.highBidderSeat = seat;
        return true;
    }

    public void setActiveSeat(int seat) {
        gameState.currentSeat = seat;
    }

    /** A bot that won the bid names trump and partner cards, and play starts with it. */
    public void onBidWinnerSelected(int seat) {
        // 0 means no winner and the user's win goes through the trump panel, so only a bot winner
        // is handled here.
        if (seat == 0 || seat == bottomSeat) return;
        gameState.highBidderSeat = seat;
        chooseBotTrumpAndPartner(seat);
        // The toast shows the suit letter and the card string as stored, e.g. "Hukum L, partner
        // card S-14".
        showMessage("Hukum " + gameState.trumpSuit + ", partner card " + firstPartnerCard);
        startTurn(seat);
    }

    /** The user, winner of the bid, picks trump, then his partner card(s) in the partner dialog; in the tutorial it is the highest card he lacks. */
    public void onUserTrumpSelected(String suit) {
        if (trumpPanel != null) trumpPanel.setVisibility(View.GONE);
        if (!isTutorial) {
            selectTrump(suit);
            // Clears any earlier choice, so the dialog's dismiss check starts false and only a new
            // selection makes teams.
            firstPartnerCard = secondPartnerCard = "";
            firstPartnerCardNumber = secondPartnerCardNumber = 0;
            firstPartnerSelected = secondPartnerSelected = selectingSecondPartner = partnerSelected = false;
            showPartnerDialog();
            return;
        }
        ArrayList<String> hand = gameState.bestCards;
        String partner = "";
        // From ace down, takes the first card the user lacks, trying the trump suit first, then K,
        // L, S, F. E.g. trump L while holding L-14 but not K-14 gives "K-14".
        for (int v = 14; v >= 2 && partner.equals(""); v--)
            for (String s : new String[]{suit, "K", "L", "S", "F"})
                if (partner.equals("") && !containsCard(s + "-" + v, hand)) partner = s + "-" + v;
        // The tutorial path sets one partner card and no second, makes teams at once and lets the
        // user lead.
        selectPartner(suit, partner, "");
        startTurn(bottomSeat);
    }

    public void selectPartner(String trump, String first, String second) {
        // selectTrump and both cards must be set before makeTeams, which reads the partner cards
        // to find their holders.
        selectTrump(trump);
        firstPartnerCard = first;
        secondPartnerCard = second;
        makeTeams();
    }


    public static void highlightBidWinner(PlayingActivity activity, int seat) {
        activity.gameState.highBidderSeat = seat;
    }

    public static void moveBidIndicator(PlayingActivity activity, int seat) {
        activity.setActiveSeat(seat);
    }

    public static void resetBidViews(PlayingActivity activity) {
        TextView[] texts = {activity.bottomBidText, activity.leftBidText, activity.topBidText, activity.rightBidText, activity.secondLeftBidText, activity.secondRightBidText};
        for (TextView t : texts) if (t != null) {
            t.setText("");
            // Also removes the card images playCardOf sets as compound drawables, so this clears
            // the shown trick as well as the bids.
            t.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void updateHighBidViews(PlayingActivity activity) {
        if (activity.chipsText != null) activity.chipsText.setText(String.valueOf(activity.highBid));
    }

    /** Bidding is over: the highest bidder names trump and partner cards. */
    public void finishBidding() {
        // With no bid at all the user wins the bidding at the minimum of 150 per deck.
        gameState.highBidderSeat = highBidSeat == 0 ? bottomSeat : highBidSeat;
        if (highBid == 0) highBid = 150 * deckCount;
        int seat = gameState.highBidderSeat;
        // Seat 1 maps to 9, seats 2, 4, 5 and 6 to 10 to 13, and any other seat (3) to 14.
        int code = seat == bottomSeat ? 9 : seat == leftSeat ? 10 : seat == topSeat ? 11 : seat == rightSeat ? 12 : seat == secondRightSeat ? 13 : 14;
        if (mainHandler != null) mainHandler.post(new PlayingActionTask(this, code));
    }

    public void prepareTrumpPanel() {
        if (trumpPanel != null) trumpPanel.setVisibility(View.VISIBLE);
    }

    public ArrayList<String> handOf(int seat) {
        if (seat == bottomSeat) return gameState.bestCards;
        if (seat == leftSeat) return gameState.leftHand;
        if (seat == topSeat) return gameState.topHand;
        if (seat == rightSeat) return gameState.rightHand;
        if (seat == secondLeftSeat) return gameState.secondLeftHand;
        // Any seat number not matched above returns the second right hand.
        return gameState.secondRightHand;
    }

    /** The bot picks its longest suit as trump and asks for the highest cards it lacks. */
    public void chooseBotTrumpAndPartner(int seat) {
        ArrayList<String> hand = handOf(seat);
        String[] suits = {"K", "L", "S", "F"};
        String best = "K";
        int most = -1;
        for (String s : suits) {
            int n = 0;
            for (String c : hand) if (suitOf(c).equals(s)) n++;
            // Strict > keeps the earlier suit on a tie, so four kali and four lal choose kali.
            if (n > most) { most = n; best = s; }
        }
        selectTrump(best);
        String[] wanted = new String[2];
        int found = 0;
        // Walks values from ace down across K, L, S, F and keeps the first cards missing from the
        // bot's own hand. E.g. holding K-14 and L-14 but not S-14 gives "S-14"; six seats take two
        // such cards.
        for (int v = 14; v >= 2 && found < partnerCount(); v--) {
            for (String s : suits) {
                String card = s + "-" + v;
                if (found < partnerCount() && !containsCard(card, hand)) wanted[found++] = card;
            }
        }
        firstPartnerCard = wanted[0];
        secondPartnerCard = found > 1 ? wanted[1] : "";
        // Copy number 0 means makeTeams uses the first copy dealt.
        firstPartnerCardNumber = secondPartnerCardNumber = 0;
        showPartnerCards();
        makeTeams();
    }

    /** The partner cards in their places at the top right, as the partner dialog shows them: a bot's choice is the first copy; none is the empty place, a second place only where a second card can be chosen (3 decks). */
    public void showPartnerCards() {
        String[] cards = {firstPartnerCard, secondPartnerCard};
        ImageView[] views = {firstPartnerCardView, secondPartnerCardView};
        View[] places = {firstPartnerPlaceholder, secondPartnerPlaceholder};
        TextView[] labels = {firstPartnerLabel, secondPartnerLabel};
        for (int i = 0; i < 2; i++) {
            boolean none = cards[i].isEmpty();
            // Resource 0 removes the background, so an empty card leaves no stale face.
            views[i].setBackgroundResource(none ? 0 : cardImage(cards[i]));
            views[i].setTag(cards[i]);
            views[i].setVisibility(none ? View.GONE : View.VISIBLE);
            // INVISIBLE keeps the layout space under a shown card; an empty place shows only
            // within partnerCount(), so one deck hides the second place entirely.
            places[i].setVisibility(!none ? View.INVISIBLE : i < partnerCount() ? View.VISIBLE : View.GONE);
            labels[i].setText(deckCount > 1 ? "First" : "");
            labels[i].setVisibility(none ? View.GONE : View.VISIBLE);
        }
    }

    public int partnerCount() {
        return gameMode == 3 ? 2 : 1;
    }

    public void selectTrump(String suit) {
        gameState.trumpSuit = suit;
        // Any letter other than K, L or S maps to "fully".
        selectedSuit = suit.equals("K") ? "kali" : suit.equals("L") ? "lal" : suit.equals("S") ? "circut" : "fully";
    }

    /**
     * The bid winner and, for each partner card, the holder of the chosen copy form team one; the rest
     * team two. Copies are told apart by the deal (seat 1 gets its cards first, then seat 2 and on):
     * copy n (First 1, Second 2, Third 3; 0, with one deck or a bot's choice, is the first) is the
     * n-th copy counted over the seats in that order.
     */
    public void makeTeams() {
        teamOne.clear();
        teamTwo.clear();
        int seats = gameMode == 3 ? 6 : 4;
        teamOne.add(gameState.highBidderSeat);
        // A copy number of 0 counts as 1. E.g. two decks, card L-12 copy 2, seat 2 and seat 4 each
        // holding one: seat 2 brings firstLeft from 2 to 1, seat 4 to 0, and seat 4 joins.
        int firstLeft = Math.max(1, firstPartnerCardNumber), secondLeft = Math.max(1, secondPartnerCardNumber);
        for (int s = 1; s <= 6; s++) {
            if (!isSeatActive(s)) continue;
            for (String card : handOf(s)) {
                // The decrement runs only on a matching card; past zero the count goes negative,
                // so no later copy joins. A bid winner holding the card is not added twice,
                // leaving team one smaller.
                if (card.equals(firstPartnerCard) && --firstLeft == 0 && !teamOne.contains(s)) teamOne.add(s);
                // With no second partner card the empty string matches no card in a hand, so only
                // the first card decides the partner.
                if (card.equals(secondPartnerCard) && --secondLeft == 0 && !teamOne.contains(s)) teamOne.add(s);
            }
        }
        // Every active seat ends in exactly one team.
        for (int s = 1; s <= 6; s++) if (isSeatActive(s) && !teamOne.contains(s)) teamTwo.add(s);
        Collections.sort(teamOne);
        teamOneBid = highBid;
        teamTwoBid = 0;
        firstPartnerSelected = true;
        partnerSelected = true;
        gameState.currentSeat = gameState.highBidderSeat;
        // The bid winner leads, so play waits for the user only when he won the bidding.
        isMyTurn = gameState.currentSeat == bottomSeat;
    }

    /** Three decks: the first partner card is set, the dialog opens again for the second. */
    public void continuePartnerSelection() {
        selectingSecondPartner = true;
        showPartnerDialog();
    }

    /**
     * The partner dialog: a suit button fills the row of slots, a slot picks the card, Done confirms
     * it; with two or three decks the copy (first/second/third) of the card is picked next. When it
     * closes with the choice made, the teams are made and the user leads.
     */
    public void showPartnerDialog() {
        // This field takes the deck count, while partnerCount() gives the number of partner places
        // from gameMode; the two differ for two decks.
        partnerCount = deckCount;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_kali_partner);
        dialog.setCancelable(false);
        LinearLayout firstPanel = dialog.findViewById(R.id.partnerFirstPanel);
        LinearLayout secondPanel = dialog.findViewById(R.id.partnerSecondPanel);
        LinearLayout slotRow = dialog.findViewById(R.id.partnerSlots);
        Button lal = dialog.findViewById(R.id.partnerLal), kali = dialog.findViewById(R.id.partnerKali);
        Button circut = dialog.findViewById(R.id.partnerCircut), fully = dialog.findViewById(R.id.partnerFully);
        Button first = dialog.findViewById(R.id.partnerFirstCard), second = dialog.findViewById(R.id.partnerSecondCard), third = dialog.findViewById(R.id.partnerThirdCard);
        // Fourteen slots with empty tags; the suit listeners decide what each slot shows.
        ImageView[] slots = new ImageView[14];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ImageView(this);
            slots[i].setTag("");
            // Each slot is 30 by 42 dp, converted to pixels with the screen density.
            slotRow.addView(slots[i], dpToPx(30), dpToPx(42));
            // One deck shows all 13 cards of a suit, two decks the seven of DeckSwitchListener, three the row of CardSetupClickListener.
            slots[i].setOnClickListener(gameMode == 1 ? new CardSlotClickListener(this, i, slots, tutorialArrow, null)
                    : gameMode == 2 ? new DeckSwitchListener(this, slots, i) : new CardSetupClickListener(this, slots, i));
        }
        kali.setOnClickListener(new KaliCardClickListener(this, slots, lal, kali, circut, fully));
        lal.setOnClickListener(new LalCardClickListener(this, slots, lal, kali, circut, fully));
        circut.setOnClickListener(new CircuitCardClickListener(this, slots, tutorialArrow, null, tutorialText, circut, lal, kali, fully));
        fully.setOnClickListener(new DealCardsListener(this, slots, lal, kali, circut, fully));
        dialog.findViewById(R.id.partnerDone).setOnClickListener(new PartnerSelectListener(this, firstPanel, secondPanel, third, first, second));
        first.setOnClickListener(new FirstCardClickListener(this));
        second.setOnClickListener(new SecondCardClickListener(this));
        third.setOnClickListener(new ThirdCardClickListener(this));
        dialog.setOnDismissListener(d -> {
            // Parsed as gameMode == 3 ? secondPartnerSelected : (partnerSelected ||
            // firstPartnerCardNumber > 0); a dismiss without a completed choice starts nothing.
            if (gameMode == 3 ? secondPartnerSelected : partnerSelected || firstPartnerCardNumber > 0) {
                makeTeams();
                startTurn(bottomSeat);
            }
        });
        // Kept so other code can reach and close the open dialog.
        partnerDialog = dialog;
        dialog.show();
    }

    // ---------------------------------------------------------------- tricks

    public boolean hasLeadSuit() {
        // Before a card is led no suit must be followed.
        if (gameState.leadSuit.equals("N")) return false;
        for (String c : gameState.bestCards) if (suitOf(c).equals(gameState.leadSuit)) return true;
        return false;
    }

    /** Index in playedCards of the card that takes the trick: highest trump, else highest of the lead suit. */
    public static int findWinningCard(PlayingActivity activity) {
        ArrayList<String> cards = activity.gameState.playedCards;
        int win = 0;
        // E.g. trump S, lead L, cards L-10, L-13, S-2, L-14: L-13 beats L-10, S-2 beats it as
        // trump, and L-14 cannot beat a trump. Off-suit non-trumps never win, and an equal copy
        // keeps the earlier card.
        for (int i = 1; i < cards.size(); i++) {
            String c = cards.get(i), w = cards.get(win);
            boolean cTrump = suitOf(c).equals(activity.gameState.trumpSuit), wTrump = suitOf(w).equals(activity.gameState.trumpSuit);
            if (cTrump && !wTrump) win = i;
            else if (suitOf(c).equals(suitOf(w)) && valueOf(c) > valueOf(w)) win = i;
        }
        return win;
    }

    public static int findTrickWinner(PlayingActivity activity) {
        // An empty trick gives the seat whose turn it is.
        if (activity.gameState.playedSeats.isEmpty()) return activity.gameState.currentSeat;
        return activity.gameState.playedSeats.get(findWinningCard(activity));
    }

    /** Adds the trick's points to the winner's team and starts the next trick with the winner. */
    public static void collectTrick(PlayingActivity activity, int seat, int cardIndex) {
        int points = 0;
        for (String c : activity.gameState.playedCards) points += pointsOf(c);
        // The team is looked up at collection time, after makeTeams has filled teamOne.
        if (isSeatInTeam(seat, activity.teamOne)) activity.teamOnePoints += points;
        else activity.teamTwoPoints += points;
        GameState g = activity.gameState;
        // Each seat's running points go to its own GameState field, in seat order 1 to 6 as the
        // field comment lists them.
        if (seat == activity.seat1) g.score += points;
        else if (seat == activity.seat2) g.tricksWon += points;
        else if (seat == activity.seat3) g.bidLevel += points;
        else if (seat == activity.seat4) g.tricksLost += points;
        else if (seat == activity.seat5) g.passCount += points;
        else g.bonus += points;
        g.playedCards.clear();
        g.playedSeats.clear();
        resetBidViews(activity);
        g.leadSuit = "N";
        g.currentSeat = seat;
        // Every active seat gets the same number of cards and plays one per trick, so the user's
        // empty hand marks the last trick.
        activity.roundFinished = g.bestCards.isEmpty();
        activity.allTricksCounted = activity.roundFinished;
    }

    /** Seat plays a card: the user's from the hand index, a bot's from its AI. */
    public TextView seatText(int seat) {
        // Maps a seat to its bid text; any seat number not matched falls to the second right text.
        return seat == bottomSeat ? bottomBidText : seat == leftSeat ? leftBidText : seat == topSeat ? topBidText
                : seat == rightSeat ? rightBidText : seat == secondLeftSeat ? secondLeftBidText : secondRightBidText;
    }

    public void playCardOf(int seat, String card) {
        // remove(Object) drops only the first equal card, so one copy of a duplicate card stays in
        // the hand.
        handOf(seat).remove(card);
        if (gameState.playedCards.isEmpty()) gameState.leadSuit = suitOf(card);
        gameState.playedCards.add(card);
        gameState.playedSeats.add(seat);
        gameState.lastPlayed = card;
        TextView t = seatText(seat);
        if (t != null) {
            // the card's face, as the hand shows it, in place of the seat's bid
            t.setText("");
            t.setCompoundDrawablesWithIntrinsicBounds(0, cardImage(card), 0, 0);
        }
        // A card off the lead suit marks the lead suit as cut; the first card of a trick is never
        // off-suit, since it sets leadSuit just above.
        if (!suitOf(card).equals(gameState.leadSuit)) {
            // "KLSF" gives the index of the lead suit; "N" gives -1 and is skipped.
            int idx = "KLSF".indexOf(gameState.leadSuit);
            if (idx >= 0) suitCut[idx] = true;
        }
        if (valueOf(card) == 14) {
            // kaliState, lalState, circuitState and fullyState count the aces of their suit played.
            int suit = "KLSF".indexOf(suitOf(card));
            aceGone[suit] = true;
            if (suit == 0) kaliState++;
            else if (suit == 1) lalState++;
            else if (suit == 2) circuitState++;
            else fullyState++;
        }
    }

    public static void playCard(PlayingActivity activity, int index) {
        // An index outside the hand is ignored, so a stale click or timer run after the hand
        // shrank plays nothing.
        if (index < 0 || index >= activity.gameState.bestCards.size()) return;
        activity.isMyTurn = false;
        // isMyTurn is cleared first, so further clicks are ignored while the trick moves on.
        activity.playCardOf(activity.bottomSeat, activity.gameState.bestCards.get(index));
        activity.displayHand();
        // a trick his card closes stays seen for a bot's step before it is collected
        if (mainHandler != null && activity.gameState.playedCards.size() == (activity.gameMode == 3 ? 6 : 4)) mainHandler.postDelayed(() -> decideTurn(activity), 300L);
        else decideTurn(activity);
    }

    public void selectCard(int index) {
        playCard(this, index);
    }

    /** The bot's card, by the CardAi helpers: its lowest card of the lead suit, else its lowest card. */
    public String botCard(int seat) {
        // Works on a copy, so the hand changes only when playCardOf removes the chosen card.
        ArrayList<String> hand = new ArrayList<String>(handOf(seat));
        if (!gameState.leadSuit.equals("N") && CardAi.hasSuitCard(gameState.leadSuit, hand)) {
            return CardAi.pickLowestOfSuit(gameState.leadSuit, hand);
        }
        return CardAi.pickLowestUnshuffled(hand);
    }

    /** Next step of the trick: a finished trick is collected, else the next seat plays. */
    public static void decideTurn(PlayingActivity activity) {
        int seats = activity.gameMode == 3 ? 6 : 4;
        GameState g = activity.gameState;
        // A full trick has one card per seat; otherwise the next seat plays.
        if (g.playedCards.size() == seats) {
            int winner = findTrickWinner(activity);
            collectTrick(activity, winner, findWinningCard(activity));
            if (activity.roundFinished) {
                activity.finishRound();
                return;
            }
            activity.startTurn(winner);
            return;
        }
        // The next seat counts up and wraps after 6: seat 6 gives 1, seat 2 gives 3, and with four
        // seats 3 is inactive so the loop moves on to 4.
        int next = g.playedSeats.isEmpty() ? g.currentSeat : g.playedSeats.get(g.playedSeats.size() - 1) % 6 + 1;
        while (!activity.isSeatActive(next)) next = next % 6 + 1;
        activity.startTurn(next);
    }

    public void startTurn(int seat) {
        gameState.currentSeat = seat;
        // The user's turn only sets isMyTurn and waits for a hand click or the AutoPlayTimer.
        if (seat == bottomSeat) {
            isMyTurn = true;
            return;
        }
        // A bot plays at once; the next step is posted 300 ms later so its card stays on screen,
        // and runs straight away when no handler exists.
        String card = botCard(seat);
        playCardOf(seat, card);
        if (mainHandler != null) mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                decideTurn(PlayingActivity.this);
            }
        }, 300L);
        else decideTurn(this);
    }

    // ---------------------------------------------------------------- rounds and result

    /** Deals the decks among the seats and starts the bidding. */
    public static void startRound(PlayingActivity activity) {
        ArrayList<String> deck = new ArrayList<String>();
        String[] suits = {"K", "L", "S", "F"};
        int seats = activity.gameMode == 3 ? 6 : 4;
        // Each card carries its deck index, e.g. "K-14-2", so copies from different decks stay
        // distinct through the shuffle.
        for (int d = 0; d < activity.deckCount; d++)
            for (String s : suits)
                for (int v = 2; v <= 14; v++) deck.add(s + "-" + v + "-" + d);
        Collections.shuffle(deck, activity.random);
        // E.g. one deck 52 / 4 = 13 cards each, two decks 104 / 4 = 26, three decks 156 / 6 = 26.
        int per = deck.size() / seats;
        GameState g = activity.gameState;
        int dealt = 0;
        for (int s = 1; s <= 6; s++) {
            ArrayList<String> hand = activity.handOf(s);
            hand.clear();
            // Inactive seats get cleared hands and no cards; the deal goes in seat order, in
            // blocks, as makeTeams counts copies.
            if (!activity.isSeatActive(s)) continue;
            for (int i = 0; i < per; i++) {
                String c = deck.get(dealt++);
                // Drops the deck tag: "K-14-2" becomes "K-14".
                hand.add(c.substring(0, c.lastIndexOf('-')));
            }
        }
        activity.highBid = 0;
        activity.highBidSeat = 0;
        activity.maxBid = 0;
        activity.passCount = 0;
        activity.teamOnePoints = 0;
        activity.teamTwoPoints = 0;
        activity.bottomPassed = activity.leftPassed = activity.topPassed = activity.rightPassed = false;
        // In four-seat play the absent seats count as passed, so the bid order skips them.
        activity.secondLeftPassed = activity.secondRightPassed = activity.gameMode != 3;
        g.playedCards.clear();
        g.playedSeats.clear();
        activity.roundFinished = false;
        activity.roundActive = true;
        activity.roundEnded = false;
        activity.partnerSelected = false;
        activity.firstPartnerSelected = false;
        activity.teamOne.clear();
        activity.teamTwo.clear();
        activity.firstPartnerCard = activity.secondPartnerCard = "";
        // With both partner cards empty this hides the shown cards from the last round.
        activity.showPartnerCards();
        for (int i = 0; i < 4; i++) {
            activity.suitCut[i] = false;
            activity.aceGone[i] = false;
        }
        activity.kaliState = activity.lalState = activity.circuitState = activity.fullyState = 0;
        activity.bottomBid = activity.leftBid = activity.topBid = activity.rightBid = activity.secondLeftBid = activity.secondRightBid = 0;
        resetBidViews(activity);
        activity.displayHand();
        // The user bids first in every round.
        activity.takeUserTurn();
    }

    public static void startNextRound(PlayingActivity activity) {
        startRound(activity);
    }

    public static void startNewRound(PlayingActivity activity) {
        startRound(activity);
    }

    public static void startFreePlayRound(PlayingActivity activity) {
        activity.freePlayMode = true;
        startRound(activity);
    }

    public static void continueGame(PlayingActivity activity) {
        decideTurn(activity);
    }

    /** The bidding team wins when its points reach its bid. */
    public boolean isWinner() {
        boolean bidderWon = teamOnePoints >= teamOneBid;
        // E.g. bid 160: 170 points means the bidders won, so the user wins only if he is in team
        // one; 150 points means he wins only in team two.
        return isSeatInTeam(bottomSeat, teamOne) == bidderWon;
    }

    public boolean isRoundWon() {
        return isWinner();
    }

    /** Chips: a won round adds the boot value, a lost one takes it. */
    public void finishRound() {
        roundEnded = true;
        roundActive = false;
        if (!isTutorialMode && !freePlayMode) {
            long chips = PreferenceManager.GetChips();
            // A loss never drops chips below 0; the tutorial and free play leave chips as they
            // are.
            PreferenceManager.SetChips(isWinner() ? chips + bootValue : Math.max(0, chips - bootValue));
        }
        resultData.clear();
        // Five result entries for seats 2 to 6 are built even at a four-seat table.
        for (int seat = 2; seat <= 6; seat++) {
            HashMap<String, String> player = new HashMap<>();
            player.put(appData.NAME, "Bot " + seat);
            player.put(appData.IMAGE, "");
            resultData.add(player);
        }
        if (mainHandler != null) mainHandler.post(new PlayingActionTask(this, 29));
    }

    public static void stopTimers(PlayingActivity activity, boolean a, boolean b) {
        // Cancels the round countdown and clears every message and callback on the round handler.
        if (activity.roundTimer != null) activity.roundTimer.cancel();
        if (activity.roundHandler != null) activity.roundHandler.removeCallbacksAndMessages(null);
    }

    public void cleanUp() {
        stopTimers(this, false, false);
        if (bonusHandler != null) bonusHandler.removeCallbacksAndMessages(null);
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
    }

    public void releaseGame() {
        cleanUp();
        // Every post and send in this class checks mainHandler for null, so later steps after this
        // are dropped.
        mainHandler = null;
    }

    public void afterExit() {
        finish();
    }

    public boolean isBusy() {
        return isLeaving;
    }

    // ---------------------------------------------------------------- views and helpers

    public int scaleWidth(int v) {
        // Scales from a 1280-wide reference; e.g. 640 on a 1920-wide screen gives 960, with
        // integer division.
        return v * appData.SWidth / 1280;
    }

    public int scaleHeight(int v) {
        // Same for height against 720; e.g. 10 on a 1080-high screen gives 15.
        return v * AppData.Height / 720;
    }

    public int scaleSize(int v) {
        return scaleHeight(v);
    }

    public int getScaledSize(int v) {
        return scaleHeight(v);
    }

    public static float getViewCenterX(View v) {
        return v.getX() + v.getWidth() / 2f;
    }

    public static float getViewCenterY(View v) {
        return v.getY() + v.getHeight() / 2f;
    }

    public static String formatTime(long millis) {
        long s = millis / 1000;
        // E.g. 125000 ms gives "02:05"; minutes are not capped at 59.
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public Animation pointerAnimation() {
        // Moves the view 10 scaled pixels down and back, repeating forever until cleared.
        TranslateAnimation a = new TranslateAnimation(0, 0, 0, scaleHeight(10));
        a.setDuration(400);
        a.setRepeatMode(Animation.REVERSE);
        a.setRepeatCount(Animation.INFINITE);
        return a;
    }

    public Animation getArrowAnimation() {
        return pointerAnimation();
    }

    public Animation createCardAnimation() {
        // Grows the view from 80% to full size about its center in 200 ms.
        ScaleAnimation a = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(200);
        return a;
    }

    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public static void bindCard(PlayingActivity activity, String card, ImageView view) {
        view.setImageResource(activity.cardImage(card));
        view.setTag(card);
        // The card view is hidden when the user holds a copy of that card.
        view.setVisibility(containsCard(card, activity.gameState.bestCards) ? View.GONE : View.VISIBLE);
    }

    public static void showCardIfAvailable(PlayingActivity activity, String card, ImageView view) {
        bindCard(activity, card, view);
    }

    public static void setHandEnabled(PlayingActivity activity, boolean enabled, boolean myTurn) {
        activity.cardsEnabled = enabled;
        activity.isMyTurn = myTurn;
    }

    public void sendEvent(int what, String event) {
        if (mainHandler != null) {
            // Message.obtain reuses a pooled message; the string event rides in obj for the
            // callback.
            Message m = Message.obtain();
            m.what = what;
            m.obj = event;
            mainHandler.sendMessage(m);
        }
    }

    public void showPlayerTurn(int seat) {
        setActiveSeat(seat);
    }

    public void updateTimer(int value) {
        countdownValue = value;
    }

    public void showTutorialStep(int step) {
        tutorialStep = step;
    }

    public void startBonusTimer(String from) {
        // bonusCount indexes the three-entry bonusIntervals; this only stores the time left in
        // appData.
        startBonusTimer(bonusIntervals[appData.bonusCount], from);
    }

    public void startBonusTimer(long millis) {
        startBonusTimer(millis, "");
    }

    public void startBonusTimer(long millis, String from) {
        appData.BonusmilliLeft = millis;
    }

    public void createBonusDialog() {
        bonusDialog = new Dialog(this);
    }

    public void restartTicker() {
        tickCount = 0;
    }

    public void continueRound() {
        roundEnded = false;
        decideTurn(this);
    }

    public static void continueSequence(PlayingActivity activity) {
        if (activity.effectOverlay != null) activity.effectOverlay.setVisibility(View.GONE);
    }

    public static void repeatSequence(PlayingActivity activity) {
        continueSequence(activity);
    }

    public static void finishSequence(PlayingActivity activity) {
        continueSequence(activity);
    }

    public static void closeSequence(PlayingActivity activity) {
        continueSequence(activity);
    }

    public static void onDealComplete(PlayingActivity activity) {
        activity.dealFinished = true;
        activity.showHand();
    }

    public void showHand() {
        displayHand();
    }

    public void displayHand() {
        if (handPanel != null) {
            // The hand is rebuilt from scratch after each change, so each view's captured index
            // always matches bestCards.
            handPanel.removeAllViews();
            handCardViews = new ImageView[gameState.bestCards.size()];
            for (int i = 0; i < handCardViews.length; i++) {
                ImageView iv = new ImageView(this);
                iv.setImageResource(cardImage(gameState.bestCards.get(i)));
                iv.setTag(gameState.bestCards.get(i));
                final int index = i;
                iv.setOnClickListener(v -> onHandCardClick(index));
                // Weight 1 with zero width makes all cards share the panel's width equally.
                handPanel.addView(iv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                handCardViews[i] = iv;
            }
        }
        // The views were just built from bestCards, so every index is in range and visible.
        for (int i = 0; i < handCardViews.length; i++)
            handCardViews[i].setVisibility(i < gameState.bestCards.size() ? View.VISIBLE : View.GONE);
    }

    public void refreshCards() {
        displayHand();
    }

    public void refreshScreen() {
        displayHand();
    }

    public void onCardAnimationEnd(int index) {
        animationPending = false;
    }

    public void onCardPlaced() {
        decideTurn(this);
    }

    public void startCardDealingAnimation() {
        dealtCardCount = 0;
        onDealComplete(this);
    }

    public void clearTable() {
        gameState.playedCards.clear();
        gameState.playedSeats.clear();
    }

    public void clearRound() {
        clearTable();
    }

    public void resetTable() {
        clearTable();
        roundEnded = false;
    }

    public void updatePlayerViews() {
        displayHand();
    }

    public static void updateBotPlayers(PlayingActivity activity) {
        // Picks a random number from 1 to 4.
        activity.botVipIndex = activity.random.nextInt(4) + 1;
    }

    public void handleRoundEvent(String data) {
        Logger.Print("round event " + data);
    }

    public void handleTurnEvent(String data) {
        decideTurn(this);
    }

    public void handleTableEvent(String data) {
        Logger.Print("table event " + data);
    }

    // ---------------------------------------------------------------- members TaskRunner reads

    public boolean isFinished;
    public boolean roundStarted;
    /** The deck count as TaskRunner reads it: 3 means the six-seat pot. */
    public int playerCount = 1;
    public int roundStage;
    public int roundCount;
    public int popupType;
    public int tutorialStage;
    public long betAmount;
    public long totalChips;
    /** Seats of the six card slots: slot 0 is the user's, then round the table. */
    public int cardSlot0 = 1, cardSlot1 = 2, cardSlot2 = 3, cardSlot3 = 4, cardSlot4 = 5, cardSlot5 = 6;
    public TextView potText;
    public TextView balanceText;
    public TextView teamScore;
    public TextView opponentScore;
    public TextView resultText;
    public TextView countdownText;
    public View teamScoreBox;
    public View opponentScoreBox;
    public View popupLayout;
    public View roundBanner;
    public View resultIcon;
    public View skipButton;
    public View tutorialHand;
    public View tutorialView;
    public View tutorialBackground;
    public ImageView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7;
    public CountDownTimer tutorialTimer;
    public Handler delayHandler;

    /** Starts round n of the table: a fresh deal and bidding. */
    public void startRound(int n) {
        roundCount = n;
        startRound(this);
    }

    public void animateCardSlot(int seat) {
        setActiveSeat(seat);
    }

    /** The cards of a seat's slot become that seat's hand. */
    public void bindCardSlot(int seat, ArrayList cards) {
        ArrayList<String> hand = handOf(seat);
        // Skips the copy when given the hand itself, since clearing it first would empty the
        // source list.
        if (hand != cards) {
            hand.clear();
            for (Object c : cards) hand.add(c.toString());
        }
    }

    public void updateStats() {
        if (chipsText != null) chipsText.setText(String.valueOf(PreferenceManager.GetChips()));
    }

    public void showState(int round) {
        roundCount = round;
        // Shows each team's points against its bid, e.g. "170/160" for team one and "80/0" for
        // team two.
        if (scoreText1 != null) scoreText1.setText(teamOnePoints + "/" + teamOneBid);
        if (scoreText2 != null) scoreText2.setText(teamTwoPoints + "/" + teamTwoBid);
    }

    public void sendCommand(int what, String event) {
        sendEvent(what, event);
    }

    public void prepareTutorial() {
        tutorialStage = 0;
        isTutorial = true;
    }

    public void resetTutorial() {
        tutorialStage = 0;
        startRound(this);
    }

    public int scaleDp(int dp) {
        return dpToPx(dp);
    }

    public int scaleWidthPx(int v) {
        return scaleWidth(v);
    }

    public Animation createSlideAnimation() {
        // Slides 60 scaled pixels right over 600 ms and restarts from the start on each repeat,
        // forever.
        TranslateAnimation a = new TranslateAnimation(0, scaleWidth(60), 0, 0);
        a.setDuration(600);
        a.setRepeatCount(Animation.INFINITE);
        return a;
    }
}
