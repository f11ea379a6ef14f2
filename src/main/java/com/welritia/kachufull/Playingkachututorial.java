/*
 * Runs a scripted Kachuful tutorial on one screen, driven by delayed messages and runnables posted
 * to a static main-thread handler. onCreate builds the views, resets the round and score state,
 * and queues the first deal. The deal leads into a bidding loop: placeBid → 3003 → nextRound,
 * until handleGameOver starts the tricks. Each trick runs startTurn → a bot runnable or the user's
 * tap → putOnTable, then showTrickWinner → collectTrick, which starts the next trick or scores the
 * round. The steps share state through static counters and this instance's hand and table lists,
 * so their order matters.
 */
package com.welritia.kachufull;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.KachufullProbebility;
import com.utils.MusicManager;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.game.ui.BackToTableClickListener;
import app.game.ui.BoardClickListener;
import app.game.ui.DialogOkListener;
import app.game.ui.DismissListener;
import app.game.ui.GameRunnable;
import app.game.ui.LevelSelectListener;
import app.game.ui.ViewStateRunnable;
import app.handlers.MessageDispatcher;

/**
 * The Kachuful tutorial: four short rounds (round n deals n cards from a fixed shuffle) against
 * three bots, with a hint for each step. The rules are those of PlayingActivitykachu; the second
 * player always bids 0. Messages of tutorialHandler go to MessageDispatcher kind 25: 1011 deal and
 * bidding, 3003 a bid was placed, 3004 round over (tutorial score table), 5678 next round, 3001 end.
 * Seats: firstPlayer (the user) 0, secondPlayer 1, thirdPlayer 2, fourthPlayer 3.
 */
public class Playingkachututorial extends BaseGameActivity {

    /**
     * Static so the dispatcher and the static helpers below can post to it. onDestroy sets it to
     * null, so every delayed send first checks for null and stops once the screen is gone.
     */
    public static Handler tutorialHandler;
    /**
     * Drives the deal size, the shuffle seed and the trump index. For example, round 3 deals 3
     * cards to each seat, and the deck is shuffled with seed 3.
     */
    public static int currentRound = 1;
    public static int selectedBid;
    public static int tutorialStep;
    public static int helpCount = 1;
    public static int maxPoints;
    public static int playedTurns;
    public static int dealtCount;
    public static int dealTotal;
    /**
     * Tricks won this round. startRound sets them to zero and showTrickWinner increments them.
     */
    public static int firstPlayerTaken, secondPlayerTaken, thirdPlayerTaken, fourthPlayerTaken;
    /**
     * There is no field for the second player's bid, because that seat always bids 0. Bids that
     * have not been placed stay at the zero startRound set, so otherBids counts only bids already
     * made.
     */
    public static int thirdPlayerBid, fourthPlayerBid;
    /**
     * Static arrays of 13 slots that onCreate reallocates, so a new tutorial run does not inherit
     * values from an earlier one.
     */
    public static int[] firstPlayerScores = new int[13];
    public static int[] secondPlayerScores = new int[13];
    public static int[] thirdPlayerScores = new int[13];
    public static int[] fourthPlayerScores = new int[13];
    /** Counters the tutorial score table resets between rounds. */
    public static int firstPlayerRoundCount, secondPlayerRoundCount, thirdPlayerRoundCount,
            fourthPlayerRoundCount, roundCardCount, roundTrickCount, roundBidCount;
    public static int turnIndex = 1, trickNumber = 1, dealNumber = 1;

    /**
     * Indexed by tutorial step. proceedTutorial clamps any larger step to the last entry.
     */
    public static final String[] HINTS = {
            "Welcome to Kachuful! Each round you bid how many tricks you will take.",
            "Round 1 deals one card each. The shown suit is trump.",
            "Pick your bid below and press OK.",
            "Follow the suit that was led if you can. A trump beats every other suit.",
            "Tap a card to play it.",
            "Take exactly your bid: bid x 10 points (a bid of 0 scores 5). Miss it and you score 0.",
    };

    /**
     * Seat numbers index tableSlots and hand(), and wrap modulo 4 when bidding moves on.
     */
    public final int firstPlayer = 0, secondPlayer = 1, thirdPlayer = 2, fourthPlayer = 3;
    public MusicManager musicManager;
    public int tutorialState;
    public boolean bidChosen;
    public boolean canPlayCard;
    public boolean stopped;
    public boolean trumpAnimating;
    public boolean tutorialPending;
    public boolean touchMoved;
    public int touchMoveCount;
    public int cardIndex;
    public int trickWinner = -1;
    public int startSeat;
    public int bidTurn;
    /**
     * Overwritten by startRound before any deal, so this initial value is never shown as trump.
     */
    public String trumpSuit = "K";
    /**
     * "N" marks that nothing has been led yet. putOnTable replaces it with the suit of the first
     * card on the table, and resetViews restores it.
     */
    public String leadSuit = "N";
    public JSONArray resultJson = new JSONArray();
    public int[] cardLabels = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    public ArrayList<String> firstHandCards = new ArrayList<>();
    public ArrayList<String> secondHandCards = new ArrayList<>();
    public ArrayList<String> thirdHandCards = new ArrayList<>();
    public ArrayList<String> fourthHandCards = new ArrayList<>();
    /**
     * Same list object as firstHandCards, so a card removed in putOnTable also leaves userCards.
     */
    public ArrayList<String> userCards = firstHandCards;
    /**
     * Parallel to tableSeats: tableCards.get(i) was played by tableSeats.get(i). findWinner relies
     * on this pairing.
     */
    public ArrayList<String> tableCards = new ArrayList<>();
    public ArrayList<Integer> tableSeats = new ArrayList<>();
    public ArrayList<Integer> highlightedViews = new ArrayList<>();

    public Dialog bidDialog;
    public TextView firstPlayerScoreText, secondPlayerScoreText, thirdPlayerScoreText, fourthPlayerScoreText,
            roundView, hintText;
    public View headerLayout, handPanel, playingLayout, bidHintView, playHintView, playHintArrow, tutorialHighlight;
    public View slotOne, slotTwo, slotThree, slotFour;
    public ImageView[] cardViews = new ImageView[13];
    /**
     * Same array as cardViews.
     */
    public ImageView[] cards = cardViews;
    public ImageView[] tableSlots = new ImageView[4];
    public ViewGroup cardContainer;
    public ImageView trumpImage1, trumpImage2, trumpImage3, trumpImage4, trumpGlow2, trumpGlow3, trumpGlow4;
    public ImageView dealCard1, dealCard2, dealCard3, dealCard4, dealView;
    public ImageView opponent1FaceCard, opponent1DiscardCard, opponent2FaceCard, opponent2DiscardCard,
            playerFaceCard, playerDiscardCard;
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before anything that touches the labels or slots. startRound writes
        // to them immediately.
        setContentView(R.layout.activity_playing_kachu);
        musicManager = MusicManager.getInstance(this);
        findViews();
        // The handler has to exist before startRound and the first message, because later steps
        // post to it.
        tutorialHandler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 25));
        currentRound = 1;
        firstPlayerScores = new int[13];
        secondPlayerScores = new int[13];
        thirdPlayerScores = new int[13];
        fourthPlayerScores = new int[13];
        tutorialState = 0;
        // Prepares round 1 now. The deal itself waits for message 1011, which goes out 300 ms
        // later.
        startRound();
        tutorialHandler.sendEmptyMessageDelayed(1011, 300);
    }

    private void findViews() {
        // Several fields share the same view: headerLayout and thirdPlayerScoreText are the same
        // label, and handPanel is the card container.
        playingLayout = findViewById(R.id.kachu_root);
        headerLayout = findViewById(R.id.kachu_label_top);
        cardContainer = findViewById(R.id.kachu_hand);
        handPanel = cardContainer;
        firstPlayerScoreText = findViewById(R.id.kachu_label_user);
        secondPlayerScoreText = findViewById(R.id.kachu_label_east);
        thirdPlayerScoreText = findViewById(R.id.kachu_label_top);
        fourthPlayerScoreText = findViewById(R.id.kachu_label_west);
        roundView = findViewById(R.id.kachu_round);
        hintText = findViewById(R.id.kachu_message);
        trumpImage1 = findViewById(R.id.kachu_trump);
        tableSlots[0] = findViewById(R.id.kachu_slot_user);
        tableSlots[1] = findViewById(R.id.kachu_slot_east);
        tableSlots[2] = findViewById(R.id.kachu_slot_top);
        tableSlots[3] = findViewById(R.id.kachu_slot_west);
        // The seat slots are the score labels themselves, so highlightSlot can find the seat by
        // comparing references.
        slotOne = firstPlayerScoreText;
        slotTwo = secondPlayerScoreText;
        slotThree = thirdPlayerScoreText;
        slotFour = fourthPlayerScoreText;
        backButton = findViewById(R.id.kachu_exit_button);
        backButton.setText("Back");
        backButton.setOnClickListener(new BackToTableClickListener(this));
        findViewById(R.id.kachu_score_button).setVisibility(View.GONE);
        findViewById(R.id.kachu_bonus).setVisibility(View.GONE);
        findViewById(R.id.kachu_chips).setVisibility(View.GONE);
        BoardClickListener boardClick = new BoardClickListener(this);
        // Builds 13 equally weighted card views (the largest hand size), all hidden at first.
        // reorderCards shows as many as the hand holds. They share one click listener.
        for (int i = 0; i < cardViews.length; i++) {
            ImageView card = new ImageView(this);
            card.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            card.setAdjustViewBounds(true);
            card.setVisibility(View.GONE);
            card.setOnClickListener(boardClick);
            cardContainer.addView(card);
            cardViews[i] = card;
        }
        ViewGroup extras = findViewById(R.id.kachu_extras);
        // Hidden 1×1 placeholders, so these view fields are never null when other code reads them.
        trumpImage2 = hidden(extras); trumpImage3 = hidden(extras); trumpImage4 = hidden(extras);
        trumpGlow2 = hidden(extras); trumpGlow3 = hidden(extras); trumpGlow4 = hidden(extras);
        dealCard1 = hidden(extras); dealCard2 = hidden(extras); dealCard3 = hidden(extras); dealCard4 = hidden(extras);
        dealView = hidden(extras);
        opponent1FaceCard = hidden(extras); opponent1DiscardCard = hidden(extras);
        opponent2FaceCard = hidden(extras); opponent2DiscardCard = hidden(extras);
        playerFaceCard = hidden(extras); playerDiscardCard = hidden(extras);
        bidHintView = hintText;
        playHintView = hidden(extras);
        playHintArrow = hidden(extras);
        tutorialHighlight = hidden(extras);
    }

    private ImageView hidden(ViewGroup parent) {
        // The view is added GONE to parent with a 1×1 size and returned.
        ImageView v = new ImageView(this);
        v.setVisibility(View.GONE);
        parent.addView(v, new ViewGroup.LayoutParams(1, 1));
        return v;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message and runnable. Nulling the field makes posts already in
        // flight skip their follow-up sends.
        if (tutorialHandler != null) tutorialHandler.removeCallbacksAndMessages(null);
        tutorialHandler = null;
        super.onDestroy();
    }

    public ArrayList<String> hand(int seat) {
        // Any seat other than 0, 1 or 2 falls through to the fourth hand.
        switch (seat) {
            case 0: return firstHandCards;
            case 1: return secondHandCards;
            case 2: return thirdHandCards;
            default: return fourthHandCards;
        }
    }

    public static String suitOf(String card) {
        return KachufullProbebility.suitOf(card);
    }

    // ---- round set-up ----

    /** Clears the table and the counts of the round that is about to start. */
    public void resetViews() {
        // INVISIBLE rather than GONE, so the table slots keep their place in the layout between
        // tricks.
        for (ImageView slot : tableSlots) slot.setVisibility(View.INVISIBLE);
        tableCards.clear();
        tableSeats.clear();
        leadSuit = "N";
        canPlayCard = false;
        bidChosen = false;
    }

    public void startRound() {
        resetViews();
        // Each round starts with no tricks taken and no bids. The bid zeros matter because
        // otherBids adds them up before every seat has bid.
        firstPlayerTaken = secondPlayerTaken = thirdPlayerTaken = fourthPlayerTaken = 0;
        selectedBid = thirdPlayerBid = fourthPlayerBid = 0;
        helpCount = 1;
        playedTurns = 1;
        // The trump cycles through the four entries of TRUMPS. Round 1 uses index 0 and round 4
        // uses index 3; a fifth round would wrap back to index 0.
        trumpSuit = PlayingActivitykachu.TRUMPS[(currentRound - 1) % 4];
        new ViewStateRunnable(this, 0).run();
        afterScoreUpdate();
    }

    public void showFirstTrump() { showTrump(); }
    public void showSecondTrump() { showTrump(); }
    public void showThirdTrump() { showTrump(); }
    public void showFourthTrump() { showTrump(); }

    private void showTrump() {
        // Looks up the drawable by name. Resources.getIdentifier returns 0 when no resource of
        // that name exists.
        trumpImage1.setImageResource(getResources().getIdentifier("lannetra_" + trumpSuit.toLowerCase(), "drawable", getPackageName()));
        trumpImage1.setVisibility(View.VISIBLE);
    }

    /** 1011: marks the dealer's slot, deals and starts the bidding with the seat after it. */
    public void highlightSlot(View slot) {
        // Finds the seat by reference. If slot matches none of the four labels, startSeat keeps
        // its previous value.
        View[] slots = {slotOne, slotTwo, slotThree, slotFour};
        for (int i = 0; i < 4; i++) {
            // Bidding and the first lead both begin at startSeat itself, not at the seat after it.
            if (slots[i] == slot) startSeat = i;
        }
        markSeat(startSeat);
        dealTotal = currentRound;
        dealtCount = currentRound;
        ArrayList<String> deck = KachufullProbebility.newDeck();
        // Seeding with the round number gives the same shuffle every time, so each tutorial round
        // deals fixed hands.
        Collections.shuffle(deck, new Random(currentRound));
        for (int s = 0; s < 4; s++) {
            hand(s).clear();
            // Seat s gets deck positions s·n to (s+1)·n−1. For n = 2, seat 0 gets 0–1, seat 1 gets
            // 2–3, seat 2 gets 4–5 and seat 3 gets 6–7. The deck needs at least 4n cards.
            hand(s).addAll(deck.subList(s * currentRound, (s + 1) * currentRound));
        }
        musicManager.dealtCard();
        onDealFinished();
        // Bidding starts right after the hand is sorted and the hint is shown.
        handleGameTurn(this, "deal");
    }

    public void markSeat(int seat) {
        TextView[] labels = {firstPlayerScoreText, secondPlayerScoreText, thirdPlayerScoreText, fourthPlayerScoreText};
        // Only the given seat turns yellow. A seat outside 0–3 leaves all four labels white.
        for (int i = 0; i < 4; i++) labels[i].setTextColor(i == seat ? Color.YELLOW : Color.WHITE);
    }

    public void onDealFinished() {
        reorderCards();
        proceedTutorial(this, tutorialState, "dealt");
    }

    /** Shows the hint of the given step and moves on to the next one. */
    public static void proceedTutorial(Playingkachututorial a, int state, String from) {
        // Shows the hint for state and sets the next state to state + 1, both capped at the last
        // hint. For example, state 5 shows hint 5 and the next state stays 5.
        int step = Math.min(state, HINTS.length - 1);
        a.hintText.setText(HINTS[step]);
        a.hintText.setVisibility(View.VISIBLE);
        a.tutorialState = Math.min(state + 1, HINTS.length - 1);
    }

    public void refreshTutorial() {
        // Shows the hint for the stored step and advances it, the same way as the other calls.
        proceedTutorial(this, tutorialState, "refresh");
    }

    /** After the deal: bidding starts with the dealer's seat. */
    public static void handleGameTurn(Playingkachututorial a, String from) {
        // The dealer's seat bids first, so the fourth bidder is the seat just before it.
        a.bidTurn = a.startSeat;
        a.placeBid();
    }

    private int otherBids() {
        // Adds up the bids placed so far. The second player adds nothing because its bid is fixed
        // at 0.
        return selectedBidPlaced() + thirdPlayerBid + fourthPlayerBid;
    }

    private int selectedBidPlaced() {
        // Leaves out the user's own bid while the user is the one bidding.
        return bidTurn == firstPlayer ? 0 : selectedBid;
    }

    private void placeBid() {
        markSeat(bidTurn);
        // The last bidder is the seat before startSeat. For example, startSeat 2 makes seat 1 the
        // last bidder.
        boolean last = bidTurn == (startSeat + 3) % 4;
        if (bidTurn == firstPlayer) {
            // The user's turn waits for the dialog, so no 3003 is sent from here.
            showBidDialog(last);
            return;
        }
        // The second player matches neither branch and keeps its implied bid of 0.
        if (bidTurn == thirdPlayer) {
            thirdPlayerBid = KachufullProbebility.botBid(thirdHandCards, trumpSuit, otherBids(), last);
        } else if (bidTurn == fourthPlayer) {
            fourthPlayerBid = KachufullProbebility.botBid(fourthHandCards, trumpSuit, otherBids(), last);
        }
        afterScoreUpdate();
        // The 3003 handler picks nextRound or handleGameOver, depending on whether all four seats
        // have bid.
        if (tutorialHandler != null) tutorialHandler.sendEmptyMessageDelayed(3003, 700);
    }

    /** The bid dialog: buttons 0 to currentRound; a bid the last bidder may not make is disabled. */
    public void showBidDialog(boolean last) {
        // Always shows hint 2, whatever step the tutorial is on.
        proceedTutorial(this, 2, "bid");
        bidDialog = new Dialog(this);
        bidDialog.requestWindowFeature(1);
        bidDialog.setContentView(R.layout.kachu_tutorial_bid_dialog);
        // Not cancelable, so the dialog can only close after a bid is made.
        bidDialog.setCancelable(false);
        bidDialog.setOnDismissListener(new DismissListener(this, 0));
        int[] ids = {R.id.tut_bid_0, R.id.tut_bid_1, R.id.tut_bid_2, R.id.tut_bid_3, R.id.tut_bid_4,
                R.id.tut_bid_5, R.id.tut_bid_6, R.id.tut_bid_7, R.id.tut_bid_8, R.id.tut_bid_9,
                R.id.tut_bid_10, R.id.tut_bid_11, R.id.tut_bid_12, R.id.tut_bid_13};
        Button ok = bidDialog.findViewById(R.id.tut_bid_ok);
        FrameLayout panelFrame = bidDialog.findViewById(R.id.tut_bid_panel);
        ImageView panelImage = bidDialog.findViewById(R.id.tut_bid_panel_image);
        FrameLayout glowFrame = bidDialog.findViewById(R.id.tut_bid_glow);
        ImageView glowImage = bidDialog.findViewById(R.id.tut_bid_glow_image);
        ImageView hintImage = bidDialog.findViewById(R.id.tut_bid_hint_image);
        Button[] buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) buttons[i] = bidDialog.findViewById(ids[i]);
        LevelSelectListener listener = new LevelSelectListener(this, ok, buttons, panelFrame, panelImage,
                glowFrame, glowImage, hintImage);
        for (int i = 0; i < ids.length; i++) {
            buttons[i].setBackgroundResource(getResources().getIdentifier("red_" + i, "drawable", getPackageName()));
            // Only bids 0 to currentRound are shown. In round 2, buttons 0–2 are visible and 3–13
            // are hidden and get no listener.
            if (i > currentRound) {
                buttons[i].setVisibility(View.GONE);
            } else {
                // Whether a bid is allowed depends on the bids already placed and on whether the
                // user bids last.
                buttons[i].setEnabled(KachufullProbebility.isBidAllowed(i, currentRound, otherBids(), last));
                buttons[i].setOnClickListener(listener);
            }
        }
        // OK starts disabled, so it cannot be pressed before a bid button is chosen.
        ok.setEnabled(false);
        ok.setOnClickListener(new DialogOkListener(this, panelFrame, panelImage));
        // Skipped while the activity is finishing.
        if (!isFinishing()) bidDialog.show();
    }

    /** 3003 before the fourth bid: the next seat bids. */
    public void nextRound() {
        // Wraps around after seat 3. For example, bidTurn 3 becomes seat 0.
        bidTurn = (bidTurn + 1) % 4;
        placeBid();
    }

    /** 3003 after the fourth bid: the tricks are played, the dealer's seat leads. */
    public void handleGameOver(String from) {
        afterScoreUpdate();
        proceedTutorial(this, 3, from);
        // The dealer's seat leads the first trick, matching the seat that bid first.
        startTurn(this, startSeat, from);
    }

    public void afterScoreUpdate() {
        firstPlayerScoreText.setText(firstPlayerTaken + "/" + selectedBid);
        // The second seat's bid is always shown as 0, because its bid is not stored.
        secondPlayerScoreText.setText(secondPlayerTaken + "/0");
        thirdPlayerScoreText.setText(thirdPlayerTaken + "/" + thirdPlayerBid);
        fourthPlayerScoreText.setText(fourthPlayerTaken + "/" + fourthPlayerBid);
        roundView.setText("" + currentRound);
    }

    // ---- tricks ----

    public static void startTurn(Playingkachututorial a, int seat, String from) {
        a.markSeat(seat);
        // The user's turn only enables taps and shows hint 4. Bots play through a GameRunnable
        // after 800 ms.
        if (seat == a.firstPlayer) {
            a.canPlayCard = true;
            proceedTutorial(a, 4, from);
        } else if (tutorialHandler != null) {
            tutorialHandler.postDelayed(new GameRunnable(a, seat, 0), 800);
        }
    }

    /** A bot seat plays. */
    public static void playTurn(Playingkachututorial a, int seat) {
        ArrayList<String> h = a.hand(seat);
        if (h.isEmpty()) return;
        // The second seat's bid counts as 0, so its "still needs tricks" flag is always false. For
        // example, third seat with bid 1 and 0 taken passes true.
        int bid = seat == a.thirdPlayer ? thirdPlayerBid : seat == a.fourthPlayer ? fourthPlayerBid : 0;
        int taken = seat == a.secondPlayer ? secondPlayerTaken : seat == a.thirdPlayer ? thirdPlayerTaken : fourthPlayerTaken;
        // Returns without placing anything if the hand is empty.
        a.putOnTable(seat, KachufullProbebility.botCard(h, a.tableCards, a.trumpSuit, taken < bid));
    }

    public void playSecondPlayerTurn() { playTurn(this, secondPlayer); }
    public void playThirdPlayerTurn() { playTurn(this, thirdPlayer); }
    /**
     * Only highlights the fourth seat and plays nothing.
     */
    public void prepareFourthPlayerTurn() { markSeat(fourthPlayer); }
    public void playFourthPlayerTurn() { playTurn(this, fourthPlayer); }

    public void onTrickComplete(String from) {
        // Runs the fourth seat's post-play step at once, the same runnable putOnTable posts after
        // a delay.
        new GameRunnable(this, fourthPlayer, 1).run();
    }

    public boolean hasLeadSuitCard() {
        // Checks the user's hand against the suit that was led.
        for (String c : userCards) if (suitOf(c).equals(leadSuit)) return true;
        return false;
    }

    /** The user plays the i-th card of the hand. */
    public void playCard(int i) {
        // Ignores taps while it is not the user's turn and taps past the end of the hand. The card
        // views follow userCards order because reorderCards sorts both the same way.
        if (!canPlayCard || i >= userCards.size()) return;
        // Cleared before the card is placed, so a second tap cannot play another card in the same
        // turn.
        canPlayCard = false;
        putOnTable(firstPlayer, userCards.get(i));
    }

    public void putOnTable(int seat, String card) {
        // Removes the first matching card from that seat's hand.
        hand(seat).remove(card);
        // The first card on an empty table sets the suit that others must follow.
        if (tableCards.isEmpty()) leadSuit = suitOf(card);
        tableCards.add(card);
        tableSeats.add(seat);
        int r = KachufullProbebility.rankOf(card);
        tableSlots[seat].setImageResource(getResources().getIdentifier(
                "card_" + suitOf(card).toLowerCase() + "_" + (r == 14 ? 1 : r), "drawable", getPackageName()));
        tableSlots[seat].setVisibility(View.VISIBLE);
        musicManager.dealtCard();
        // Only the user's hand needs redrawing, because only its card views are shown.
        if (seat == firstPlayer) reorderCards();
        // After 600 ms a GameRunnable handles what follows this seat's play.
        if (tutorialHandler != null) tutorialHandler.postDelayed(new GameRunnable(this, seat, 1), 600);
    }

    public boolean isTrumpPlayed() {
        for (String c : tableCards) if (suitOf(c).equals(trumpSuit)) return true;
        return false;
    }

    /** Seat of the highest card of suit on the table. */
    public int findWinner(String suit) {
        int best = -1;
        // Keeps the index of the highest-ranked card of suit. The strict > keeps the earlier card
        // on an equal rank. For example, with [rank 5 by seat 2, rank 12 by seat 3, another suit
        // by seat 0], asking for the first card's suit returns seat 3.
        for (int i = 0; i < tableCards.size(); i++) {
            String c = tableCards.get(i);
            if (suitOf(c).equals(suit) && (best < 0
                    || KachufullProbebility.rankOf(c) > KachufullProbebility.rankOf(tableCards.get(best)))) best = i;
        }
        // At least one card of suit must be on the table. If there is none, best stays −1 and
        // get(−1) throws.
        return tableSeats.get(best);
    }

    public static void showTrickWinner(Playingkachututorial a, int winner) {
        // Any winner other than seats 0–2 is counted for the fourth seat.
        if (winner == a.firstPlayer) firstPlayerTaken++;
        else if (winner == a.secondPlayer) secondPlayerTaken++;
        else if (winner == a.thirdPlayer) thirdPlayerTaken++;
        else fourthPlayerTaken++;
        a.afterScoreUpdate();
        a.markSeat(winner);
        // Leaves the trick on the table for 900 ms before clearing it.
        if (tutorialHandler != null) tutorialHandler.postDelayed(() -> a.collectTrick(winner), 900);
    }

    public void collectTrick(int winner) {
        // Clears the slots and the lead suit before the next trick or the round's end.
        resetViews();
        playedTurns = 1;
        // All hands shrink by one card per trick, so an empty user hand means every hand is empty.
        if (firstHandCards.isEmpty()) {
            proceedTutorial(this, 5, "round over");
            // Scores the round (all hands are empty) and sends 3004.
            new ViewStateRunnable(this, 4).run();
        } else {
            // The trick winner leads the next trick.
            startTurn(this, winner, "trick");
        }
    }

    public void reorderCards() {
        // Sorts by suit name, then by rank from low to high. userCards is firstHandCards, so the
        // seat's own hand is reordered too.
        Collections.sort(userCards, (x, y) -> {
            int s = suitOf(x).compareTo(suitOf(y));
            return s != 0 ? s : KachufullProbebility.rankOf(x) - KachufullProbebility.rankOf(y);
        });
        for (int i = 0; i < cardViews.length; i++) {
            if (i < userCards.size()) {
                String c = userCards.get(i);
                int r = KachufullProbebility.rankOf(c);
                cardViews[i].setImageResource(getResources().getIdentifier(
                        "card_" + suitOf(c).toLowerCase() + "_" + (r == 14 ? 1 : r), "drawable", getPackageName()));
                cardViews[i].setVisibility(View.VISIBLE);
            } else {
                cardViews[i].setVisibility(View.GONE);
            }
        }
        // Matches the number of card views currently shown.
        cardIndex = userCards.size();
    }
}
