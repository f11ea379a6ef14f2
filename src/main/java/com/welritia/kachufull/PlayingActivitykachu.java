/*
 * Runs one kachuful game on the main thread by passing messages through the static
 * callbackHandler. onCreate sends 5679. A round starts in showTrumpCard and is dealt by dealCards;
 * clearRound empties the table, and resetTrick leads to 1011, where arrangeAndAnimateCards starts
 * bidding. placeBid and 3003 then pass the bid round the table until handleGameTurn hands the
 * first trick to startSeat. Bots play via DelayedActivityCall and sendTransferCard; the user plays
 * by tapping a card (renderHand). playCard posts DelayedTaskRunnable, and onTrickWon and
 * collectTrick either give the winner the next lead or close the round in startNextRound, which
 * sends 3004. The per-seat state (hands, bids, won), roundState and the shared GameState singleton
 * are read and written by all these steps and by the listener classes.
 */
package com.welritia.kachufull;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.KachufullProbebility;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.CountdownTimerTask;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.ScreenCountdownTimer;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import anim.ScaleButtonEffect;
import app.game.ui.BonusClickListener;
import app.game.ui.ButtonSelectListener;
import app.game.ui.CancelDialogListener;
import app.game.ui.CardClickListener;
import app.game.ui.ConfirmClickListener;
import app.game.ui.DelayedActivityCall;
import app.game.ui.DelayedTaskRunnable;
import app.game.ui.ExitDialogListener;
import app.game.ui.GameState;
import app.game.ui.ScoreboardClickListener;
import app.handlers.MessageDispatcher;
import app.network.events.SocketTask;
import app.util.RoundState;

/**
 * Kachuful against three bots. A game is 13 rounds; the hand grows from 1 card to 7 and shrinks
 * back to 1 (cardPoints). Each round has a trump suit (rotating), every seat bids the tricks it
 * will take (the last bidder may not make the bids add up to the hand size), then the tricks are
 * played: follow the led suit if you can, the highest trump wins, else the highest card of the led
 * suit. A seat that takes exactly its bid scores bid x 10 (5 for a bid of 0), otherwise 0.
 *
 * Seats: 0 = the user (first column of the score table), 1 = seatEast, 2 = seatLeft,
 * 3 = fourth. Play goes 0, 1, 2, 3. The messages of callbackHandler are handled by
 * MessageDispatcher kind 24: 5679 new game, 5678 next round, 1016 table cleared, 1011 bidding
 * starts, 3003 a bid was placed, 3004 round over, 3001 quit.
 */
public class PlayingActivitykachu extends BaseGameActivity implements View.OnClickListener {

    /**
     * Static so that the listener and runnable classes can reach the live screen. It is set in
     * onCreate and nulled in onDestroy, which is why every post checks it for null first.
     */
    public static Handler callbackHandler;
    /**
     * Replaced with a fresh all-false array at round 1 of each game.
     */
    public static boolean[] seatFlags = new boolean[4];
    /** Trump of round n is TRUMPS[(n - 1) % 4]. */
    public static final String[] TRUMPS = {"K", "L", "F", "S"};

    /**
     * Process-wide state shared with the other game classes. syncLabels mirrors the per-seat bids
     * and tricks into it.
     */
    public final GameState gameState = GameState.getInstance();
    public final AppData appData = AppData.getInstance();
    public AppFonts appFonts;
    public MusicManager musicManager;
    public RoundState roundState = new RoundState();
    /**
     * Started afresh whenever round 1 begins.
     */
    public JSONArray jsonHand = new JSONArray();
    /** Cards in each seat's hand for the 13 rounds. */
    public int[] cardPoints = {1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1};

    /**
     * Holds 0, the user's seat. giveTurn, playCard and onTrickWon compare seats against it.
     */
    public final int firstTurnDelayCode = 0;
    public final int seatEast = 1;
    public final int seatLeft = 2;
    public final int fourthTurnDelayCode = 3;

    /**
     * One list per seat, indexed by seat number. onCreate fills in all four before anything reads
     * them.
     */
    public final ArrayList<ArrayList<String>> hands = new ArrayList<>();
    /**
     * -1 means the seat has not bid yet. syncLabels shows -1 as 0, and otherBids skips it.
     */
    public final int[] bids = {-1, -1, -1, -1};
    /**
     * Tricks each seat has taken in the current round; showTrumpCard sets them all back to 0.
     */
    public final int[] won = new int[4];
    /**
     * First bidder of the round and leader of its first trick. isLastBidder counts from it.
     */
    public int startSeat;
    public int bidTurn;
    public String trump = "K";
    public final Random random = new Random();

    /**
     * Taken from gameState.lastUpdate, or 1000 when that is not positive. showTrumpCard deducts it
     * from the chips at the start of round 1.
     */
    public long animationDelay;
    public long lastActionTime;
    /**
     * True only while the game waits for the user's card. renderHand clears it before playing, so
     * a second tap does nothing.
     */
    public boolean userTurn;
    /**
     * True once the current round has been dealt. dealCards refuses to deal again while it is set,
     * and startNextRound clears it.
     */
    public boolean dealing;
    public boolean firstRound = true;
    public boolean handSorted;
    public boolean gameStarted;
    public boolean bonusPending;
    public int winnerSeat;
    public int trickCount;
    public int turnCounter;
    /** Runs the user's turn countdown (CountdownTimerTask kind 2). */
    public Timer turnTimer;
    public int randomVipIndex;

    public Dialog activeDialog, infoDialog, dialog, cardSelectionDialog, resultDialog, waitDialog;
    public Handler animHandler;
    public Animation fadeAnimation;
    public ScreenCountdownTimer bonusTimer;
    /**
     * Chip amounts of the three bonus steps, indexed by appData.bonusCount like bonusDurations2,
     * which holds the timer length in milliseconds of each step.
     */
    public long[] bonusDurations = {250, 500, 750};
    public long[] bonusDurations2 = {60000L, 120000L, 180000L};

    public View backgroundView, actionLayout, flashImage, hintImage, bonusLayout;
    public ImageView dealerImage, trumpImage;
    public TextView leftCaption, pointsText, leftLabel, centerLabel, balanceText, chipsText, timerText,
            messageText;
    public TextView[] bonusTexts, bonusTimerTexts, nameLabels, scoreLabels;
    public View[] avatarViews, bootChipViews;
    public ImageView[] cardImages = new ImageView[13];
    public ImageView[] cardSlotViews = new ImageView[4];
    public ViewGroup cardContainer2;
    public CircularImageView avatarImage, avatarLeft, avatarCenter, avatarTopRight;
    public View avatarImageC, avatarImageD, avatarImageE, bottomPlayerImage;
    public View iconTopLeft, iconBottomRight, iconBottomLeft, animatingView;
    public View firstMovingView, firstTargetView, secondMovingView, secondTargetView, thirdMovingView,
            thirdTargetView;
    public View cardFrameS, cardFrameT, cardFrameU, cardFrameV;
    public ImageView cardImageA, cardImageA2, cardImageQ, cardImageR, cardImageS, cardImageV, cardImageW,
            cardImageX, cardImageZ, bottomCardView, bottomSeatImage, leftStackCard, rightCardImage;
    public Button scoreButton, exitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. The hands must exist before roundState aliases hands.get(0),
        // the views before any setText, and callbackHandler before 5679 is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_kachu);
        appFonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(this);
        for (int i = 0; i < 4; i++) hands.add(new ArrayList<>());
        // handCards and cardsInHand are the same list as seat 0's hand, so dealing, sorting and
        // playing through hands is seen through roundState too.
        roundState.handCards = hands.get(0);
        roundState.cardsInHand = roundState.handCards;
        findViews();
        com.bumptech.glide.Glide.with(this).load(PreferenceManager.getVipStoreThemeLoadURL()).into(new com.welritia.mindioffline.DrawableTarget2(this, 5));
        callbackHandler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 24));
        // When lastUpdate is 0, the stake becomes 1000 and is written back, so later games reuse
        // it.
        animationDelay = gameState.lastUpdate > 0 ? gameState.lastUpdate : 1000L;
        gameState.lastUpdate = animationDelay;
        gameState.roundIndex = 1;
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        // bonusCount indexes arrays of three, so anything outside 0 to 2 restarts the bonus chain
        // at step 0.
        if (appData.bonusCount > 2 || appData.bonusCount < 0) appData.bonusCount = 0;
        startBonusTimer(bonusDurations2[appData.bonusCount]);
        // The score tables name the bots by tableused: bots 0-5 until a bot change fills it.
        if (appData.tableused == null || appData.tableused.isEmpty()) appData.tableused = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
        callbackHandler.sendEmptyMessage(5679);
    }

    private void findViews() {
        backgroundView = findViewById(R.id.kachu_root);
        cardContainer2 = findViewById(R.id.kachu_hand);
        leftCaption = findViewById(R.id.kachu_label_user);
        pointsText = findViewById(R.id.kachu_label_east);
        leftLabel = findViewById(R.id.kachu_label_top);
        centerLabel = findViewById(R.id.kachu_label_west);
        balanceText = findViewById(R.id.kachu_round);
        chipsText = findViewById(R.id.kachu_chips);
        messageText = findViewById(R.id.kachu_message);
        trumpImage = findViewById(R.id.kachu_trump);
        cardSlotViews[0] = findViewById(R.id.kachu_slot_user);
        cardSlotViews[1] = findViewById(R.id.kachu_slot_east);
        cardSlotViews[2] = findViewById(R.id.kachu_slot_top);
        cardSlotViews[3] = findViewById(R.id.kachu_slot_west);
        scoreButton = findViewById(R.id.kachu_score_button);
        exitButton = findViewById(R.id.kachu_exit_button);
        bonusLayout = findViewById(R.id.kachu_bonus);
        timerText = findViewById(R.id.kachu_bonus_timer);
        scoreButton.setOnClickListener(new ScoreboardClickListener(this));
        exitButton.setOnClickListener(this);
        bonusLayout.setOnClickListener(new BonusClickListener(this));
        // Thirteen equally weighted slots; refreshCards shows only as many as the hand holds (at
        // most 7), so those share the row's width.
        for (int i = 0; i < cardImages.length; i++) {
            ImageView card = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            card.setLayoutParams(lp);
            card.setAdjustViewBounds(true);
            card.setVisibility(View.GONE);
            card.setOnClickListener(new CardClickListener(this));
            cardContainer2.addView(card);
            cardImages[i] = card;
        }
        // Views of the table's card animations; kept hidden, they only carry the animation state.
        ViewGroup extras = findViewById(R.id.kachu_extras);
        // Each of these is a 1x1 GONE image added to the extras container, so code that animates
        // or clears them finds a real view.
        cardImageA = hidden(extras); cardImageA2 = hidden(extras); cardImageQ = hidden(extras);
        cardImageR = hidden(extras); cardImageS = hidden(extras); cardImageV = hidden(extras);
        cardImageW = hidden(extras); cardImageX = hidden(extras); cardImageZ = hidden(extras);
        bottomCardView = hidden(extras); bottomSeatImage = hidden(extras); leftStackCard = hidden(extras);
        rightCardImage = hidden(extras); dealerImage = hidden(extras);
        actionLayout = hidden(extras); flashImage = hidden(extras); hintImage = hidden(extras);
        avatarImageC = hidden(extras); avatarImageD = hidden(extras); avatarImageE = hidden(extras);
        bottomPlayerImage = hidden(extras); iconTopLeft = hidden(extras); iconBottomRight = hidden(extras);
        iconBottomLeft = hidden(extras); animatingView = hidden(extras);
        firstMovingView = hidden(extras); firstTargetView = hidden(extras); secondMovingView = hidden(extras);
        secondTargetView = hidden(extras); thirdMovingView = hidden(extras); thirdTargetView = hidden(extras);
        cardFrameS = hidden(extras); cardFrameT = hidden(extras); cardFrameU = hidden(extras);
        cardFrameV = hidden(extras);
        // These avatars are created in code and never added to the layout.
        avatarImage = new CircularImageView(this); avatarLeft = new CircularImageView(this);
        avatarCenter = new CircularImageView(this); avatarTopRight = new CircularImageView(this);
        bootChipViews = new View[]{hidden(extras), hidden(extras), hidden(extras), hidden(extras)};
        bonusTexts = new TextView[3];
        bonusTimerTexts = new TextView[3];
        scoreLabels = new TextView[3];
        avatarViews = new View[3];
        for (int i = 0; i < 3; i++) {
            bonusTexts[i] = new TextView(this);
            bonusTimerTexts[i] = new TextView(this);
            scoreLabels[i] = new TextView(this);
            avatarViews[i] = new View(this);
        }
        // nameLabels is the same array as bonusTimerTexts, not a copy, so writing to either
        // changes both.
        nameLabels = bonusTimerTexts;
    }

    private ImageView hidden(ViewGroup parent) {
        ImageView v = new ImageView(this);
        v.setVisibility(View.GONE);
        parent.addView(v, new ViewGroup.LayoutParams(1, 1));
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == exitButton) {
            musicManager.buttonClick();
            Dialog exit = new Dialog(this);
            exit.requestWindowFeature(1);
            exit.setContentView(R.layout.kachu_exit_dialog);
            exit.findViewById(R.id.kachu_exit_yes).setOnClickListener(new ExitDialogListener(this, exit));
            exit.findViewById(R.id.kachu_exit_no).setOnClickListener(new CancelDialogListener(this, exit));
            activeDialog = exit;
            exit.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the game; it opens the same exit confirmation as the exit button.
        onClick(exitButton);
    }

    @Override
    protected void onDestroy() {
        // Stops both timers and drops queued messages. Otherwise delayed bot moves or countdown
        // ticks would run against a destroyed screen.
        if (bonusTimer != null) bonusTimer.cancel();
        stopTurnCountdown();
        if (callbackHandler != null) callbackHandler.removeCallbacksAndMessages(null);
        callbackHandler = null;
        super.onDestroy();
    }

    // ---- round flow ----

    public int handSize() {
        // Clamps the index into the 13 entries: round 7 gives cardPoints[6] = 7, round 13 gives 1,
        // and a round of 0 falls back to index 0.
        return cardPoints[Math.max(0, Math.min(12, gameState.round - 1))];
    }

    /** Round start (5679 and 5678): takes the round from roundIndex, its trump, and on round 1 the boot. */
    public void showTrumpCard() {
        // roundIndex is clamped to 1..13. Only round 1 clears the score tables and takes the
        // stake.
        int r = Math.max(1, Math.min(13, gameState.roundIndex));
        if (r == 1) {
            RoundState.resetScores();
            jsonHand = new JSONArray();
            seatFlags = new boolean[4];
            PreferenceManager.SetChips(PreferenceManager.GetChips() - animationDelay);
            chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        }
        gameState.round = r;
        roundState.round = r;
        // The trump rotates every four rounds: round 5 gives TRUMPS[0], the same trump as round 1.
        trump = TRUMPS[(r - 1) % 4];
        for (int i = 0; i < 4; i++) {
            // Every seat starts the round with no bid, no tricks and an empty hand.
            bids[i] = -1;
            won[i] = 0;
            hands.get(i).clear();
        }
        gameState.handCount = 1;
        // The bid dialog reads bonusCounter as the hand size too; it is reset here for the new
        // round.
        gameState.bonusCounter = handSize();
        gameState.handsWon = 0;
        dealing = false;
        syncLabels();
        trumpImage.setImageResource(getResources().getIdentifier("lannetra_" + trump.toLowerCase(), "drawable", getPackageName()));
        messageText.setText("Round " + r + ": " + handSize() + (handSize() == 1 ? " card" : " cards"));
    }

    /** Marks the seat whose turn it is. */
    public void markSeat(int seat) {
        // The labels are listed in seat order, so a label's index is the seat it shows.
        TextView[] labels = {leftCaption, pointsText, leftLabel, centerLabel};
        for (int i = 0; i < 4; i++) {
            labels[i].setTextColor(i == seat ? Color.YELLOW : Color.WHITE);
        }
    }

    public void highlightSeat(int seat) {
        markSeat(seat);
        String[] names = {"You", "East", "North", "West"};
        messageText.setText(names[seat] + " won the game");
    }

    public void syncLabels() {
        // Bids of -1 are shown as 0 because the display and GameState take max(0, bid).
        gameState.wonFirst = won[0]; gameState.wonSecond = won[1]; gameState.wonThird = won[2]; gameState.wonFourth = won[3];
        gameState.bidFirst = Math.max(0, bids[0]); gameState.bidSecond = Math.max(0, bids[1]);
        gameState.bidThird = Math.max(0, bids[2]); gameState.bidFourth = Math.max(0, bids[3]);
        leftCaption.setText(won[0] + "/" + gameState.bidFirst);
        pointsText.setText(won[1] + "/" + gameState.bidSecond);
        leftLabel.setText(won[2] + "/" + gameState.bidThird);
        centerLabel.setText(won[3] + "/" + gameState.bidFourth);
        balanceText.setText("" + gameState.round);
    }

    /** UiTaskRunnable 5 after 5679: deals, then the table is cleared (1016). */
    public static void animateCardsToCenter(PlayingActivitykachu a) {
        dealCards(a);
        a.runOnUiThread(new SocketTask(18));
    }

    /** Shuffles and deals handSize() cards to each seat. */
    public static void dealCards(PlayingActivitykachu a) {
        // Without this guard, clearRound's call would deal a second time and replace hands that
        // are already in play.
        if (a.dealing) return;
        ArrayList<String> deck = KachufullProbebility.newDeck();
        Collections.shuffle(deck, a.random);
        int n = a.handSize();
        for (int i = 0; i < 4; i++) {
            a.hands.get(i).clear();
            // Consecutive slices of the shuffled deck. With n = 3, seat 0 gets cards 0-2, seat 1
            // cards 3-5 and so on; 12 of the 52 cards are used and the rest stay undealt.
            a.hands.get(i).addAll(deck.subList(i * n, (i + 1) * n));
        }
        a.dealing = true;
        a.gameState.totalCards = n * 4;
        a.gameState.difficulty = n;
        a.gameState.playerLevel = n;
        a.musicManager.dealtCard();
        // Sorting goes through roundState.handCards, which is hands.get(0), so the user's freshly
        // dealt hand is ordered before it is shown.
        a.arrangeUserCards();
    }

    /** 1016: empties the table (dealing first if this round has no cards yet). */
    public static void clearRound(PlayingActivitykachu a) {
        // The first table clear of a round deals if nothing was dealt. Once dealing is set, later
        // clears leave the hands alone.
        if (!a.dealing) dealCards(a);
        a.roundState.playedCards.clear();
        a.roundState.playedSeats.clear();
        a.roundState.playedSuits.clear();
        a.roundState.playedRanks.clear();
        a.roundState.lannetraCards.clear();
        a.roundState.leadSuitCards.clear();
        // "N" stands for no led suit until playCard records the first card of the trick.
        a.roundState.currentSuit = "N";
        for (ImageView slot : a.cardSlotViews) slot.setVisibility(View.INVISIBLE);
        a.userTurn = false;
    }

    /** Rounds after the first: the score of the previous round stays readable, then bidding starts. */
    public void showTrick(boolean animate) {
        // The animate flag is not used; this only resets the trick count and schedules bidding.
        resetTrick();
    }

    /** Bidding starts through 1011. */
    public void resetTrick() {
        trickCount = 0;
        // SocketTask(17) is posted half a second later.
        if (callbackHandler != null) callbackHandler.postDelayed(new SocketTask(17), 500);
    }

    /** 1011: the round's first bidder (and leader of the first trick) is seat. */
    public void arrangeAndAnimateCards(int seat) {
        // The same seat both bids first and leads the first trick; handleGameTurn later gives the
        // turn to startSeat.
        startSeat = seat;
        bidTurn = seat;
        gameState.handCount = 1;
        markSeat(seat);
        placeBid();
    }

    private int otherBids() {
        int sum = 0;
        // Sums only positive bids, so unplaced bids (-1) and zero bids add nothing. For bids {-1,
        // 2, 0, 1} the sum is 3.
        for (int b : bids) if (b > 0) sum += b;
        return sum;
    }

    public boolean isLastBidder(int seat) {
        // The last bidder sits just before the first: with startSeat 2, seat 1 bids last.
        return seat == (startSeat + 3) % 4;
    }

    private void placeBid() {
        markSeat(bidTurn);
        // The user bids through the dialog. A bot bids at once, and 3003 moves bidding on 700 ms
        // later.
        if (bidTurn == 0) {
            showCardSelectionDialog();
        } else {
            bids[bidTurn] = KachufullProbebility.botBid(hands.get(bidTurn), trump, otherBids(), isLastBidder(bidTurn));
            syncLabels();
            if (callbackHandler != null) callbackHandler.sendEmptyMessageDelayed(3003, 700);
        }
    }

    /** The user's bid dialog: buttons 0 to the hand size; a bid the rules refuse is disabled. */
    public void showCardSelectionDialog() {
        // minBet holds the user's pick and starts at 0. takeUserBid copies it into bids[0], so a
        // confirm without a pick bids 0.
        gameState.isVip = false;
        gameState.minBet = 0;
        gameState.bonusCounter = handSize();
        cardSelectionDialog = new Dialog(this);
        cardSelectionDialog.requestWindowFeature(1);
        cardSelectionDialog.setContentView(R.layout.kachu_bid_dialog);
        cardSelectionDialog.setCancelable(false);
        // Fourteen buttons cover bids 0 to 13. Button i stands for bid i, and those above the hand
        // size are hidden.
        int[] ids = {R.id.btn_act1, R.id.btn_act2, R.id.btn_act3, R.id.btn_act4, R.id.btn_act5, R.id.btn_act6,
                R.id.btn_act7, R.id.btn_act8, R.id.btn_act9, R.id.btn_act_10, R.id.btn_act11, R.id.btn_act12,
                R.id.btn_act13, R.id.btn_act14};
        Button confirm = cardSelectionDialog.findViewById(R.id.kachu_bid_confirm);
        confirm.setEnabled(false);
        Button[] buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = cardSelectionDialog.findViewById(ids[i]);
            buttons[i].setBackgroundResource(getResources().getIdentifier("red_" + i, "drawable", getPackageName()));
            if (i > handSize()) {
                buttons[i].setVisibility(View.GONE);
            } else {
                // A bid is disabled when isBidAllowed refuses it. With 3 cards, other bids summing
                // to 2 and the user bidding last, button 1 is greyed out because 2 + 1 = 3.
                buttons[i].setEnabled(KachufullProbebility.isBidAllowed(i, handSize(), otherBids(), isLastBidder(0)));
                buttons[i].setOnClickListener(new ButtonSelectListener(this, confirm, buttons));
            }
        }
        ((TextView) cardSelectionDialog.findViewById(R.id.kachu_bid_title)).setText(
                "Your bid (" + handSize() + (handSize() == 1 ? " card" : " cards") + ")");
        ScaleButtonEffect.attach(confirm).setClickListener(new ConfirmClickListener(this));
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) cardSelectionDialog.show();
    }

    private void takeUserBid() {
        // Records the user's bid only once, and only while bidding is at seat 0, so a bot's 3003
        // does not overwrite it.
        if (bidTurn == 0 && bids[0] < 0) {
            bids[0] = gameState.minBet;
            syncLabels();
        }
    }

    /** 3003 before the fourth bid: the next seat bids. */
    public void updateScoreDisplay() {
        takeUserBid();
        // Bidding passes clockwise to the next seat modulo 4.
        bidTurn = (bidTurn + 1) % 4;
        placeBid();
    }

    /** 3003 after the fourth bid: the first trick starts with the first bidder. */
    public void handleGameTurn(String from) {
        Logger.Print("KACHU play starts " + from);
        takeUserBid();
        syncLabels();
        gameState.turnIndex = 1;
        // Starts trick play with the first bidder.
        giveTurn(this, startSeat, false);
    }

    public static void giveTurn(PlayingActivitykachu a, int seat, boolean animate) {
        a.gameState.turnSeat = seat;
        a.markSeat(seat);
        if (seat == a.firstTurnDelayCode) {
            a.userTurn = true;
            a.messageText.setText("Your turn");
            // The user's turn waits for a tap or for the 15-second countdown; bot turns are posted
            // below instead.
            a.startTurnCountdown();
        } else if (callbackHandler != null) {
            // The bot plays 700 ms later through DelayedActivityCall.
            callbackHandler.postDelayed(new DelayedActivityCall(a, seat, animate), 700);
        }
    }

    /** A bot seat plays its card. */
    public static void sendTransferCard(PlayingActivitykachu a, int seat, boolean animate) {
        ArrayList<String> hand = a.hands.get(seat);
        if (hand.isEmpty()) return;
        // A bot still short of its bid plays to win: bid 2 with 1 trick taken means it tries to
        // take this trick.
        String card = KachufullProbebility.botCard(hand, a.roundState.playedCards, a.trump, a.won[seat] < a.bids[seat]);
        a.playCard(seat, card);
    }

    public boolean hasCurrentSuit() {
        for (String c : roundState.handCards) if (KachufullProbebility.suitOf(c).equals(roundState.currentSuit)) return true;
        return false;
    }

    /** The user taps the i-th card of the hand. */
    public void renderHand(int i) {
        // Taps outside the user's turn, or on an index past the hand, are ignored. userTurn is
        // cleared first so a quick second tap cannot play twice.
        if (!userTurn || i >= roundState.handCards.size()) return;
        userTurn = false;
        stopTurnCountdown();
        // Slot i shows handCards.get(i), as refreshCards draws the hand in list order, so the
        // tapped image and the played card match.
        playCard(firstTurnDelayCode, roundState.handCards.get(i));
    }

    public void playCard(int seat, String card) {
        // The card is removed by equality. Cards are unique in the deck, so exactly one copy
        // leaves the hand.
        hands.get(seat).remove(card);
        String suit = KachufullProbebility.suitOf(card);
        // The first card on an empty table sets the led suit for the rest of the trick.
        if (roundState.playedCards.isEmpty()) roundState.currentSuit = suit;
        roundState.playedCards.add(card);
        roundState.playedSeats.add(seat);
        roundState.playedSuits.add(suit);
        roundState.playedRanks.add(KachufullProbebility.rankOf(card));
        // Trumps and cards of the led suit are also kept in lists of their own, apart from the
        // full record of the trick.
        if (suit.equals(trump)) roundState.lannetraCards.add(card);
        if (suit.equals(roundState.currentSuit)) roundState.leadSuitCards.add(card);
        cardSlotViews[seat].setImageResource(cardImage(card));
        cardSlotViews[seat].setVisibility(View.VISIBLE);
        musicManager.dealtCard();
        // Only the user's own play changes the hand shown on screen.
        if (seat == firstTurnDelayCode) refreshCards(false);
        // The trick goes on through DelayedTaskRunnable (kind 1) half a second after each card.
        if (callbackHandler != null) callbackHandler.postDelayed(new DelayedTaskRunnable(this, seat, 1), 500);
    }

    public boolean hasLannetraCardPlayed() {
        return !roundState.lannetraCards.isEmpty();
    }

    /** Seat of the highest card among cards (all of one suit, taken from the table). */
    public int getWinningSeat(ArrayList<String> cards) {
        // The cards list must not be empty. Only ranks are compared, so the cards are expected to
        // share a suit, and the winner's seat comes from the card's position in playedCards.
        String best = cards.get(0);
        for (String c : cards) if (KachufullProbebility.rankOf(c) > KachufullProbebility.rankOf(best)) best = c;
        return roundState.playedSeats.get(roundState.playedCards.indexOf(best));
    }

    public static void onTrickWon(PlayingActivitykachu a, int winner) {
        a.won[winner]++;
        // handsWon counts only the user's tricks.
        if (winner == a.firstTurnDelayCode) a.gameState.handsWon++;
        a.syncLabels();
        a.markSeat(winner);
        // The finished trick stays visible for 900 ms before the table is cleared.
        if (callbackHandler != null) callbackHandler.postDelayed(() -> a.collectTrick(winner), 900);
    }

    public void collectTrick(int winner) {
        // dealing is still set, so this clear only empties the table and does not redeal.
        clearRound(this);
        gameState.turnIndex++;
        // All hands shrink by one card per trick, so an empty hand for the user means the round's
        // tricks are all played.
        if (hands.get(0).isEmpty()) {
            startNextRound(this);
        } else {
            giveTurn(this, winner, false);
        }
    }

    /** Round over: stores each seat's score for the round and sends 3004. */
    public static void startNextRound(PlayingActivitykachu a) {
        // Round numbers start at 1, so r is the 0-based slot in the score tables.
        int r = a.gameState.round - 1;
        // Each seat's result comes from roundScore. Bid 2 with 2 tricks stores 20, and bid 2 with
        // 1 trick stores 0.
        RoundState.firstScores[r] = KachufullProbebility.roundScore(a.bids[0], a.won[0]);
        RoundState.secondScores[r] = KachufullProbebility.roundScore(a.bids[1], a.won[1]);
        RoundState.thirdScores[r] = KachufullProbebility.roundScore(a.bids[2], a.won[2]);
        RoundState.fourthScores[r] = KachufullProbebility.roundScore(a.bids[3], a.won[3]);
        // Cleared so that the next round's first table clear deals fresh hands.
        a.dealing = false;
        JSONArray result = new JSONArray();
        JSONArray points = new JSONArray(), first = new JSONArray(), second = new JSONArray(),
                third = new JSONArray(), fourth = new JSONArray();
        // Rows run from round 1 up to the current round, so the message holds the running score
        // table rather than just this round.
        for (int j = 0; j <= r; j++) {
            points.put(a.cardPoints[j]);
            first.put(RoundState.firstScores[j]);
            second.put(RoundState.secondScores[j]);
            third.put(RoundState.thirdScores[j]);
            fourth.put(RoundState.fourthScores[j]);
        }
        // Row order: hand sizes, then the scores of seats 0, 1, 2 and 3.
        result.put(points).put(first).put(second).put(third).put(fourth);
        Message msg = new Message();
        msg.what = 3004;
        msg.obj = result.toString();
        if (callbackHandler != null) callbackHandler.sendMessage(msg);
    }

    public int cardImage(String card) {
        int r = KachufullProbebility.rankOf(card);
        // The ace, rank 14, maps to image number 1, so the ace of suit K uses card_k_1.
        return getResources().getIdentifier("card_" + KachufullProbebility.suitOf(card).toLowerCase() + "_" + (r == 14 ? 1 : r),
                "drawable", getPackageName());
    }

    /** Sorts the user's hand by suit and rank and shows it. */
    public void arrangeUserCards() {
        // Sorts by suit letter, so F, K, L, S, then by rank with the ace last.
        Collections.sort(roundState.handCards, (x, y) -> {
            int s = KachufullProbebility.suitOf(x).compareTo(KachufullProbebility.suitOf(y));
            return s != 0 ? s : KachufullProbebility.rankOf(x) - KachufullProbebility.rankOf(y);
        });
        handSorted = true;
        refreshCards(true);
    }

    public void refreshCards(boolean all) {
        // Shows one image per card in list order and hides the rest; the all flag is not read.
        for (int i = 0; i < cardImages.length; i++) {
            if (i < roundState.handCards.size()) {
                cardImages[i].setImageResource(cardImage(roundState.handCards.get(i)));
                cardImages[i].setVisibility(View.VISIBLE);
            } else {
                cardImages[i].setVisibility(View.GONE);
            }
        }
    }

    /** Step of the card redistribution offer; the hand is redrawn. */
    public static void applyRoundStep(PlayingActivitykachu a, int step, boolean animate) {
        a.roundState.step = step;
        a.refreshCards(animate);
    }

    public void resumeAfterDialog() {
        handSorted = true;
        refreshCards(true);
    }

    public void afterScoreUpdate() {
        syncLabels();
    }

    public void refreshPlayerInfo() {
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
    }

    public void clearCardAnimations() {
        for (ImageView v : new ImageView[]{cardImageX, cardImageZ, cardImageA2, bottomCardView, rightCardImage}) {
            if (v.getAnimation() != null) v.clearAnimation();
        }
    }

    public void bringSeatCardsToFront() {
        for (ImageView slot : cardSlotViews) slot.bringToFront();
    }

    public void playerDeal() {
        dealCards(this);
    }

    /**
     * The user has 15 seconds for his card: CountdownTimerTask (kind 2) counts turnCounter down
     * each second and com.applovin.impl.L1_2 shows it; below zero his first playable card goes.
     */
    public void startTurnCountdown() {
        stopTurnCountdown();
        turnCounter = 15;
        turnTimer = new Timer();
        // The first tick comes one second after the turn starts and repeats every second after
        // that.
        turnTimer.schedule(new CountdownTimerTask(this, true, 2), 1000L, 1000L);
    }

    public void stopTurnCountdown() {
        // Cancelling stops all later ticks; clearing the field lets a new countdown start cleanly.
        if (turnTimer != null) turnTimer.cancel();
        turnTimer = null;
    }

    public void nextTurn() {
        // The turn moves clockwise to the next seat modulo 4 from the seat that last had it.
        giveTurn(this, (gameState.turnSeat + 1) % 4, false);
    }

    // ---- magic timer bonus ----

    public void startBonusTimer(long millis) {
        bonusPending = false;
        appData.isBonusTimerStart = true;
        if (bonusTimer != null) bonusTimer.cancel();
        // Any running bonus countdown is cancelled first, so only one ScreenCountdownTimer (kind
        // 8) runs at a time.
        bonusTimer = (ScreenCountdownTimer) new ScreenCountdownTimer(this, millis, 8).start();
    }

    public void showBonusReady() {
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        bonusPending = true;
        // Shows the amount of the current step, for example 500 Chips when bonusCount is 1.
        timerText.setText(bonusDurations[appData.bonusCount] + " Chips");
    }

    public void showBonusDialog() {
        resultDialog = new Dialog(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        for (int i = 0; i < scoreLabels.length; i++) {
            // Steps below bonusCount are shown as collected; the others show their chip amount.
            scoreLabels[i].setText(i < appData.bonusCount ? "Collected" : bonusDurations[i] + " Chips");
            list.addView(scoreLabels[i]);
        }
        resultDialog.setContentView(list);
        if (!isFinishing()) resultDialog.show();
    }

    public static String formatTime(long millis) {
        // Whole seconds as minutes and seconds: 125000 ms gives "02:05". US locale keeps the
        // digits Latin.
        long s = millis / 1000L;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60L, s % 60L);
    }

    public static String formatAmount(long millis) {
        return formatTime(millis);
    }
}
