/*
 * Runs one ludo game on a board it builds entirely in code, either against bots or for several
 * people sharing the device. buildBoard lays out the board and the four corner panels, and fills
 * one 58-cell path and four pawns per seat before anything else runs. Play loops through
 * activateTurn, then a dice tap (onDiceClick) or a posted bot step, then rollDice, then
 * selectBotMove. For bots, selectBotMove clicks the chosen token's button itself. animateForward
 * then leads to afterTokenMoved, which runs captureAt and hands on to gameOver or nextTurn, which
 * calls activateTurn again. The seat whose turn it is lives in botTargetScore, and most turn
 * methods return at once when isGameOver is set or when the seat they were given no longer holds
 * the turn.
 */
package com.welritia.ludo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.LudoProbebility;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.ludo.widget.WheelView;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.BotTimerTask;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.ScreenCountdownTimer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Timer;

import app.game.fonts.ResumeStateStore;
import app.ludo.listeners.BotPlayingAnimationListener;
import app.ludo.listeners.BotPlayingMessageHandler;
import app.ludo.listeners.FirstAltTokenClickListener;
import app.ludo.listeners.FirstTokenClickListener;
import app.ludo.listeners.FirstTokenClickListener2;
import app.ludo.listeners.FourthTokenClickListener;
import app.ludo.listeners.FourthTokenClickListener2;
import app.ludo.listeners.LudoBotPathHolder;
import app.ludo.listeners.LudoBotStepTask;
import app.ludo.listeners.OtherSetTokenFourClickListener;
import app.ludo.listeners.OtherSetTokenOneClickListener;
import app.ludo.listeners.OtherSetTokenThreeClickListener;
import app.ludo.listeners.OtherSetTokenTwoClickListener;
import app.ludo.listeners.SecondTokenClickListener;
import app.ludo.listeners.SecondTokenClickListener2;
import app.ludo.listeners.ThirdTokenClickListener;
import app.ludo.listeners.ThirdTokenClickListener2;
import app.ludo.listeners.TokenMoveAnimationListener;
import app.ludo.listeners.TokenOneClickListener;
import app.ludo.listeners.TokenThreeClickListener;
import app.ludo.listeners.TokenTwoClickListener;
import board.BoardCell;
import pl.droidsonroids.gif.GifDrawable;

/**
 * The ludo board against bots (intent "isComputer") or for 2-4 named players on one device
 * ("isLocal"). Seats: slot 0 = group 300 (bottom-left, the user), slot 1 = 400 (top-left),
 * slot 2 = 100 (top-right), slot 3 = 200 (bottom-right); turns go 0, 1, 2, 3. Each group keeps
 * its own path of 58 cells: 0 = base, 1 = start cell, 1..51 the common track, 52..56 the home
 * column and 57 home. Token ids: 1-4 group 100, 5-8 group 200, 9-12 group 300, 13-16 group 400.
 */
public class LudoBotPlaying extends BaseGameActivity {
    /**
     * Index 0 is the base and index 57 is home, so Pawn.canMove never lets a token go past
     * PATH_SIZE - 1 = 57.
     */
    public static final int PATH_SIZE = 58;
    /** Track index (of the 52 common cells) of each slot's start cell. */
    public static final int[] START_INDEX = {39, 0, 13, 26};
    /**
     * slotOf is the inverse of this table. For example, slot 0 maps to seat 300, and
     * firstTokenId(300) = 9 gives that group token ids 9 to 12.
     */
    public static final int[] SEAT_OF_SLOT = {300, 400, 100, 200};

    /**
     * These handlers are static, so each onCreate replaces them with new main-looper handlers.
     * releaseResources removes their pending messages.
     */
    public static Handler animHandler;
    public static Handler delayHandler2;

    public final String logTag = "LudoBotPlaying";
    public AppData appData;
    public MusicManager musicManager;
    /**
     * Its prefs field is cast to SharedPreferences.Editor wherever it is written, and each write
     * here is followed by commit().
     */
    public ResumeStateStore boardData;
    public Handler delayHandler;
    public com.utils.GlobalLoader helper;

    /** Token state, one object per token; position is the path index (0 = base). */
    public static final class Pawn {
        public int position;
        /**
         * animateForward sets this flag, and afterTokenMoved clears it for every pawn of the
         * moving group.
         */
        public boolean animating;

        /**
         * A pawn with position 0 is at base. Any higher index means it is on the path, home column
         * or home.
         */
        public boolean isOpen() {
            return position > 0;
        }

        /**
         * Uses >= rather than ==, so any index of 57 or more counts as home.
         */
        public boolean isFinished() {
            return position >= PATH_SIZE - 1;
        }

        public boolean isAnimating() {
            return animating;
        }

        /** A token at base leaves only on a 6; a token on the path may not pass home. */
        public boolean canMove(int dice) {
            // Finished tokens and rolls below 1 never move. For example, a token at 54 may move
            // with a 3 (54 + 3 = 57) but not with a 4 (58 > 57).
            if (isFinished() || dice < 1) return false;
            if (!isOpen()) return dice == 6;
            return position + dice <= PATH_SIZE - 1;
        }
    }

    /**
     * pawnsOf maps seats to these arrays as follows: 100 to tokens, 200 to animsC, 300 to animsD
     * and 400 to animsB. Index t in each array matches buttonsOf(seat)[t] and token id
     * firstTokenId(seat) + t.
     */
    public Pawn[] tokens = new Pawn[4];
    public Pawn[] animsB = new Pawn[4];
    public Pawn[] animsC = new Pawn[4];
    public Pawn[] animsD = new Pawn[4];

    /**
     * pathOf maps seats to these lists as follows: 100 to boardPositions, 200 to greenPieces, 300
     * to activePlayers and 400 to bluePieces. buildBoard refills each list with PATH_SIZE cells.
     */
    public ArrayList<BoardCell> boardPositions = new ArrayList<>();
    public ArrayList<BoardCell> greenPieces = new ArrayList<>();
    public ArrayList<BoardCell> activePlayers = new ArrayList<>();
    public ArrayList<BoardCell> bluePieces = new ArrayList<>();

    /**
     * buttonsOf groups these as follows: seat 100 uses buttons 1-4, seat 200 uses 9-12, seat 300
     * uses the blueGroup buttons and seat 400 uses 5-8.
     */
    public Button boardSlotButton1, boardSlotButton2, boardSlotButton3, boardSlotButton4;
    public Button boardSlotButton5, boardSlotButton6, boardSlotButton7, boardSlotButton8;
    public Button boardSlotButton9, boardSlotButton10, boardSlotButton11, boardSlotButton12;
    public Button blueGroupButton1, blueGroupButton2, blueGroupButton3, blueGroupButton4;

    // base (yard) coordinates of every token
    public int boardSlot1Left, boardSlot1Top, boardSlot2Left, boardSlot2Top, boardSlot3Left, boardSlot3Top, boardSlot4Left, boardSlot4Top;
    /**
     * buildBoard writes these from its bases table, and basesOf reads them back per seat. The 1-4
     * fields belong to seat 100 and the 5-8 fields to seat 400.
     */
    public int boardSlot5Left, boardSlot5Top, boardSlot6Left, boardSlot6Top, boardSlot7Left, boardSlot7Top, boardSlot8Left, boardSlot8Top;
    /**
     * The first four pairs on this line are seat 200's base coordinates, in token order.
     */
    public int blueButton2X, blueButton2Y, blueButton1X, blueButton1Y, boardHeightA, boardSlot11Top, boardSizeQ, boardSlot12Top;
    /**
     * All pairs on this line are seat 300's base coordinates, in token order.
     */
    public int boardSlot13Left, boardSizeX, boardSlot14Left, boardSlot14Top, blueButton3X, blueButton3Y, boardSlot16Left, boardSlot16Top;

    /**
     * Full token size in pixels. arrangePieces shrinks tokens below this when several share a
     * square, and placeToken resets them to it.
     */
    public int baseButtonSize;
    public int baseButtonHeight;
    public int cellSize;
    public int screenWidth;

    /**
     * The latest roll. selectBotMove tests moves against it, and afterTokenMoved grants another
     * turn when it is 6.
     */
    public int currentDice;
    public int lastDiceValue;
    /**
     * Holds the seat code of the player whose turn it is. It starts at 300 and is reassigned by
     * activateTurn; onDiceClick, startBotMove and selectBotMove compare their seat with it.
     */
    public int botTargetScore = 300;
    public int firstIndex = 3;
    public int blueIndex = 2;
    public int greenIndex = 1;
    public int botChangeIndex;
    /**
     * Indexed by slot. nextTurn skips slots set to false, gameOver counts the true entries as
     * players, and restorePlayerPanels shows only these panels.
     */
    public boolean[] activeSides = new boolean[4];
    public int[] winOrder;
    public JSONArray botList = new JSONArray();
    /**
     * nameOf maps seats to these names as follows: 300 to slot0PlayerName, 400 to rightPlayerName,
     * 100 to bottomPlayerName and 200 to leftPlayerName.
     */
    public String slot0PlayerName = "", rightPlayerName = "", bottomPlayerName = "", leftPlayerName = "";
    /**
     * While this is true, captureAt still sends a captured token home on screen but skips the
     * stored position update.
     */
    public boolean isPaused2;
    public boolean isGameOver;
    /**
     * True when the intent extra "isLocal" is set. isComputer is always its negation.
     */
    public boolean countsWinStreak;
    public boolean isComputer;
    /**
     * Read from the "bootvalue" extra. In bot games gameOver adds or subtracts chips based on it.
     */
    public long betAmount;
    public int playerCount;
    /**
     * Stays -1 until gameOver records the winning seat.
     */
    public int winnerSeat = -1;
    /**
     * selectBotMove zeroes this and lastTapTime just before a bot's performClick.
     */
    public long lastClickTime;
    public long lastTapTime;
    /**
     * True only between the start of a human turn and that player's first accepted dice tap.
     */
    public boolean diceClickable;

    public FrameLayout boardContainer;
    public ImageView ivPlayer3, arrowLeftButton, arrowBottom, arrowTop;
    public AnimationDrawable diceAnimation;
    public Animation bounceAnimation;
    public View frameTopRight, frameBottomRight, frameTopLeft, frameBottomLeft;
    public int[] turnZeroOffsets = new int[2], turnOneOffsets = new int[2], turnTwoOffsets = new int[2], turnThreeOffsets = new int[2];
    public TextView playerThreeName, playerOneName, playerTwoName, playerFourName;
    public ImageView avatarOne, avatarSeat3, avatarBorderTwo;
    public View topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public TextView messageText, timerText, chipsText, chipsLabel, bonusLabel;
    public ImageView exitIcon, rollButton, loadingGif;
    public View searchOverlay, diceContainer, bonusFrame;
    public WheelView diceWheel;
    public GifDrawable gifDrawable;
    /**
     * Room for 15 markers. startBonusAnimation skips any slot left null.
     */
    public ImageView[] ivMagicTargets = new ImageView[15];
    public ImageView[] pieceViews = new ImageView[4];
    public Dialog settingsDialog, timerDialog, resultDialog;

    // countdown before the first turn (BotTimerTask + TaskRunner kind 16)
    public Timer countdownTimer;
    /**
     * Set by startTurnCountdown together with remainingMillis, at seconds * 1000.
     */
    public int countdownSeconds;
    public long remainingMillis;
    // turn timer (DelayedTask default kind)
    public Timer moveTimer;
    public float scaleFactor;
    public float progressStep;
    public int elapsedTicks;
    public int totalSteps;
    public boolean[] animatedFlags = new boolean[4];

    // bonus timer of the board screen
    public TextView[] collectTexts;
    public TextView[] bonusCountTexts;
    /**
     * onCreate chooses the first duration with appData.bonusCount, which must therefore be 0, 1 or
     * 2. For example, index 0 gives 300000 ms, which is five minutes.
     */
    public long[] bonusTimes = {300000, 600000, 900000};
    /**
     * buildBoard shows these values as the collectTexts labels "50 Chips", "100 Chips" and "150
     * Chips".
     */
    public long[] timerDelays = {50, 100, 150};
    /**
     * startBonusTimer creates a new timer with a 10 ms interval each time and cancels the previous
     * one first.
     */
    public ScreenCountdownTimer bonusTimer;
    public boolean isBonusRolled;
    public boolean isBonusPending;
    /**
     * Makes startBonusAnimation ignore repeated calls while the flag is set.
     */
    public boolean magicAnimationRunning;
    public boolean dismissPending;

    /**
     * Integer division drops the milliseconds. For example, 125000 ms gives 125 s, shown as
     * "02:05". Locale.US keeps the digits ASCII, and 100 minutes or more prints three minute
     * digits, such as "100:00".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Returns the left edge in screen coordinates, not relative to the parent. getScreenY does the
     * same for the top edge.
     */
    public static int getScreenX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** The seat code (100..400) of the group that owns token id. */
    public static int getPlayerSide(LudoBotPlaying activity, Integer id) {
        // Ids 0 and below fall into group 100 and ids above 16 into group 400. A null id throws on
        // unboxing.
        if (id <= 4) return 100;
        if (id <= 8) return 200;
        if (id <= 12) return 300;
        return 400;
    }

    /** The token's index (0..3) inside its group. */
    public static int getPlayerIndex(LudoBotPlaying activity, Integer id) {
        // For example, id 11 gives (11 - 1) % 4 = 2, the third token of group 300.
        return (id - 1) % 4;
    }

    public static void startTurnCountdown(LudoBotPlaying activity, int seconds) {
        // A cancelled java.util.Timer cannot be scheduled again, so the old one is stopped and a
        // fresh Timer is made. This keeps two tasks from ticking at once.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }
        activity.countdownSeconds = seconds;
        // The 1000L literal makes the product a long, so large second counts cannot overflow an
        // int.
        activity.remainingMillis = seconds * 1000L;
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText("New Game begins in " + seconds + " seconds");
        activity.countdownTimer = new Timer();
        // BotTimerTask runs on the Timer's background thread, first after 100 ms and then every
        // 100 ms.
        activity.countdownTimer.schedule(new BotTimerTask(activity), 100, 100);
    }

    public static void showZoomInAnimation(LudoBotPlaying activity) {
        // Grows the board from 80% to full size around its centre over 400 ms. The end is handled
        // by the listener of kind 1.
        ScaleAnimation zoom = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoom.setDuration(400);
        zoom.setAnimationListener(new BotPlayingAnimationListener(activity, 1));
        activity.boardContainer.startAnimation(zoom);
    }

    /**
     * Shows the panel of each active slot and hides the rest. It uses INVISIBLE, not GONE, so the
     * layout keeps its place.
     */
    public static void restorePlayerPanels(LudoBotPlaying activity) {
        for (int slot = 0; slot < 4; slot++) {
            activity.panelOf(slot).setVisibility(activity.activeSides[slot] ? View.VISIBLE : View.INVISIBLE);
        }
        activity.chipsLabel.setVisibility(View.GONE);
    }

    /** A move reported as {"data":{"si":slot,"ti":token,"pos":index}} is applied to the board. */
    public static void applyServerMove(LudoBotPlaying activity, String json) {
        // Example: {"data":{"si":0,"ti":2,"pos":10}} becomes seat 300, its third token (id 11), at
        // path index 10. Bad JSON, missing keys or an si outside 0..3 are caught and only printed.
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            int seat = SEAT_OF_SLOT[data.getInt("si")];
            activity.placeToken(seat, data.getInt("ti"), data.getInt("pos"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = AppData.getInstance();
        musicManager = MusicManager.getInstance(getApplicationContext());
        PreferenceManager.isPlayingScreenOpen = true;
        // Without the "isLocal" extra the game defaults to a bot game (isComputer true).
        countsWinStreak = getIntent().getBooleanExtra("isLocal", false);
        isComputer = !countsWinStreak;
        betAmount = getIntent().getLongExtra("bootvalue", 100);
        // lastDiceValue is seeded from this player count, which defaults to 2.
        playerCount = getIntent().getIntExtra("player", 2);
        lastDiceValue = playerCount;
        winOrder = new int[]{R.drawable.ludo_avatar_1, R.drawable.ludo_avatar_2, R.drawable.ludo_avatar_3, R.drawable.ludo_avatar_4};
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Must run before everything below, because the handlers, step tasks and bonus timer all
        // use the views, paths and pawns it creates.
        buildBoard();

        delayHandler = new Handler(Looper.getMainLooper());
        animHandler = new Handler(Looper.getMainLooper(), new BotPlayingMessageHandler(this, 1));
        delayHandler2 = new Handler(Looper.getMainLooper(), new BotPlayingMessageHandler(this, 0));
        boardData = ResumeStateStore.getInstance(this, isComputer);
        // a new game: nothing stored from an earlier one is restored
        SharedPreferences.Editor editor = (SharedPreferences.Editor) boardData.prefs;
        editor.putString("playerPosition", "[[-1,-1,-1,-1],[-1,-1,-1,-1],[-1,-1,-1,-1],[-1,-1,-1,-1]]");
        editor.putInt("userTurn", -1);
        editor.putBoolean("isDiceRolled", false);
        editor.commit();

        // These step tasks are not posted; run() is called directly, so kinds 5, 26 and 19 run in
        // that order on the main thread before the bonus timer starts.
        new LudoBotStepTask(this, 5).run();
        new LudoBotStepTask(this, 26).run();
        try {
            new LudoBotStepTask(this, 19).run();
        } catch (Throwable e) {
            // the gif needs its native library; the game runs on without it
            e.printStackTrace();
        }
        // An appData.bonusCount outside 0..2 would throw ArrayIndexOutOfBoundsException here.
        startBonusTimer(bonusTimes[appData.bonusCount]);
        // Handled by delayHandler2's message handler of kind 0, after onCreate returns.
        delayHandler2.sendEmptyMessage(1089);
    }

    // ---------------------------------------------------------------- board
    private static final int[][] TRACK = buildTrack();

    /**
     * Lists the 52 shared track cells as {column, row} on a 15x15 grid, running clockwise from
     * (1,6). Index 0 is (1,6), 13 is (8,1), 26 is (13,8), 39 is (6,13) and 51 is (0,6), so each
     * arm adds 13 cells.
     */
    private static int[][] buildTrack() {
        int[][] t = new int[52][];
        int i = 0;
        for (int c = 1; c <= 5; c++) t[i++] = new int[]{c, 6};
        for (int r = 5; r >= 0; r--) t[i++] = new int[]{6, r};
        t[i++] = new int[]{7, 0};
        for (int r = 0; r <= 5; r++) t[i++] = new int[]{8, r};
        for (int c = 9; c <= 14; c++) t[i++] = new int[]{c, 6};
        t[i++] = new int[]{14, 7};
        for (int c = 14; c >= 9; c--) t[i++] = new int[]{c, 8};
        for (int r = 9; r <= 14; r++) t[i++] = new int[]{8, r};
        t[i++] = new int[]{7, 14};
        for (int r = 14; r >= 9; r--) t[i++] = new int[]{6, r};
        for (int c = 5; c >= 0; c--) t[i++] = new int[]{c, 8};
        t[i++] = new int[]{0, 7};
        t[i] = new int[]{0, 6};
        return t;
    }

    /** Safe cells: the four start cells and the four stars eight cells after them. */
    public static boolean isSafeTrackIndex(int trackIndex) {
        // Marks eight of the 52 indices as safe: 0, 13, 26 and 39 are the start cells, and 8, 21,
        // 34 and 47 are the stars. For example, index 8 is cell (6,2).
        return trackIndex % 13 == 0 || trackIndex % 13 == 8;
    }

    /** Grid cell (col,row) of path index i for slot. */
    public static int[] pathCell(int slot, int i) {
        // Path indices 1..51 walk the shared track from the slot's start. For example, slot 2 at i
        // = 1 reads TRACK[13] = (8,1), and at i = 51 reads TRACK[(13 + 50) % 52] = TRACK[11] =
        // (7,0), the cell just before its home column.
        if (i >= 1 && i <= 51) return TRACK[(START_INDEX[slot] + i - 1) % 52];
        if (i >= 52 && i <= 56) {
            // k runs from 1 to 5 toward the centre. For example, slot 0 climbs from (7,13) to
            // (7,9), directly after its index 51 at (7,14).
            int k = i - 51;
            switch (slot) {
                case 0: return new int[]{7, 14 - k};
                case 1: return new int[]{k, 7};
                case 2: return new int[]{7, k};
                default: return new int[]{14 - k, 7};
            }
        }
        // Every slot's home is the centre cell (7,7).
        if (i >= 57) return new int[]{7, 7};
        // Index 0, or any negative index, maps to the yard's centre. For example, slot 0's yard at
        // (0,9) gives (2,11).
        int[] yard = yardOrigin(slot);
        return new int[]{yard[0] + 2, yard[1] + 2};
    }

    /**
     * Returns the grid cell of the top-left corner of each slot's 6x6 yard.
     */
    public static int[] yardOrigin(int slot) {
        switch (slot) {
            case 0: return new int[]{0, 9};
            case 1: return new int[]{0, 0};
            case 2: return new int[]{9, 0};
            default: return new int[]{9, 9};
        }
    }

    /**
     * Any seat other than 300, 400 or 100 falls through to slot 3.
     */
    public static int slotOf(int seat) {
        switch (seat) {
            case 300: return 0;
            case 400: return 1;
            case 100: return 2;
            default: return 3;
        }
    }

    /**
     * Any seat other than 100, 200 or 300 gets seat 400's path.
     */
    public ArrayList<BoardCell> pathOf(int seat) {
        switch (seat) {
            case 100: return boardPositions;
            case 200: return greenPieces;
            case 300: return activePlayers;
            default: return bluePieces;
        }
    }

    public Pawn[] pawnsOf(int seat) {
        switch (seat) {
            case 100: return tokens;
            case 200: return animsC;
            case 300: return animsD;
            default: return animsB;
        }
    }

    /**
     * Builds a new array on each call. Position t matches the pawn index t and token id
     * firstTokenId(seat) + t.
     */
    public Button[] buttonsOf(int seat) {
        switch (seat) {
            case 100: return new Button[]{boardSlotButton1, boardSlotButton2, boardSlotButton3, boardSlotButton4};
            case 200: return new Button[]{boardSlotButton9, boardSlotButton10, boardSlotButton11, boardSlotButton12};
            case 300: return new Button[]{blueGroupButton1, blueGroupButton2, blueGroupButton3, blueGroupButton4};
            default: return new Button[]{boardSlotButton5, boardSlotButton6, boardSlotButton7, boardSlotButton8};
        }
    }

    /**
     * Reads the fields when called, so the coordinates are whatever buildBoard last stored.
     */
    public int[][] basesOf(int seat) {
        switch (seat) {
            case 100: return new int[][]{{boardSlot1Left, boardSlot1Top}, {boardSlot2Left, boardSlot2Top}, {boardSlot3Left, boardSlot3Top}, {boardSlot4Left, boardSlot4Top}};
            case 200: return new int[][]{{blueButton2X, blueButton2Y}, {blueButton1X, blueButton1Y}, {boardHeightA, boardSlot11Top}, {boardSizeQ, boardSlot12Top}};
            case 300: return new int[][]{{boardSlot13Left, boardSizeX}, {boardSlot14Left, boardSlot14Top}, {blueButton3X, blueButton3Y}, {boardSlot16Left, boardSlot16Top}};
            default: return new int[][]{{boardSlot5Left, boardSlot5Top}, {boardSlot6Left, boardSlot6Top}, {boardSlot7Left, boardSlot7Top}, {boardSlot8Left, boardSlot8Top}};
        }
    }

    /** First token id of a group: 100 -> 1, 200 -> 5, 300 -> 9, 400 -> 13. */
    public static int firstTokenId(int seat) {
        // For example, 300 / 100 * 4 - 3 = 9, so group 300 owns ids 9 to 12.
        return seat / 100 * 4 - 3;
    }

    /**
     * Matches buildBoard's slot assignment: the dice of slot 0 (ivPlayer3) belong to seat 300, and
     * slot 2's (arrowLeftButton) to seat 100.
     */
    public ImageView diceViewOf(int seat) {
        switch (seat) {
            case 100: return arrowLeftButton;
            case 200: return arrowTop;
            case 300: return ivPlayer3;
            default: return arrowBottom;
        }
    }

    public View panelOf(int slot) {
        switch (slot) {
            case 0: return frameBottomLeft;
            case 1: return frameTopLeft;
            case 2: return frameTopRight;
            default: return frameBottomRight;
        }
    }

    public String nameOf(int seat) {
        switch (seat) {
            case 300: return slot0PlayerName;
            case 400: return rightPlayerName;
            case 100: return bottomPlayerName;
            default: return leftPlayerName;
        }
    }

    /**
     * Indexed by slot through slotOf, not by seat code.
     */
    private static final int[] TOKEN_COLOURS = {R.drawable.ludo_token_blue, R.drawable.ludo_token_red, R.drawable.ludo_token_green, R.drawable.ludo_token_yellow};
    /**
     * Indexed by dice value minus one. animateTurn clamps the index into 0..5.
     */
    private static final int[] DICE_FACES = {R.drawable.ludo_dice_1, R.drawable.ludo_dice_2, R.drawable.ludo_dice_3, R.drawable.ludo_dice_4, R.drawable.ludo_dice_5, R.drawable.ludo_dice_6};

    /**
     * Builds every view in code with no layout resource and calls setContentView only at the end.
     * The board first takes 90% of the shorter screen side. For example, a 1080x2340 screen gives
     * boardSize 972 and cellSize 64, and the top bar is sized with that first cellSize.
     */
    public void buildBoard() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int boardSize = Math.min(width, height) * 9 / 10;
        cellSize = boardSize / 15;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.rgb(30, 60, 40));

        LinearLayout topBar = new LinearLayout(this);
        exitIcon = new ImageView(this);
        exitIcon.setImageResource(R.drawable.ludo_exit);
        exitIcon.setOnClickListener(v -> confirmExit());
        topBar.addView(exitIcon, new LinearLayout.LayoutParams(cellSize * 2, cellSize * 2));
        // each text of the bar keeps half a cell from the one before it
        int gap = cellSize / 2;
        chipsText = new TextView(this);
        chipsText.setPadding(gap, 0, 0, 0);
        chipsText.setTextColor(Color.WHITE);
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        topBar.addView(chipsText);
        chipsLabel = new TextView(this);
        chipsLabel.setTextColor(Color.YELLOW);
        chipsLabel.setVisibility(View.GONE);
        topBar.addView(chipsLabel);
        timerText = new TextView(this);
        timerText.setTextColor(Color.WHITE);
        timerText.setPadding(gap, 0, 0, 0);
        topBar.addView(timerText);
        rollButton = new ImageView(this);
        rollButton.setVisibility(View.INVISIBLE);
        // The roll button is kept in the bar but at 1x1 px and invisible.
        topBar.addView(rollButton, new LinearLayout.LayoutParams(1, 1));
        bonusFrame = new LinearLayout(this);
        bonusLabel = new TextView(this);
        bonusLabel.setTextColor(Color.WHITE);
        ((LinearLayout) bonusFrame).addView(bonusLabel);
        collectTexts = new TextView[3];
        bonusCountTexts = new TextView[3];
        for (int i = 0; i < 3; i++) {
            collectTexts[i] = new TextView(this);
            collectTexts[i].setTextColor(Color.WHITE);
            collectTexts[i].setPadding(gap, 0, 0, 0);
            collectTexts[i].setText(timerDelays[i] + " Chips");
            bonusCountTexts[i] = new TextView(this);
            bonusCountTexts[i].setTextColor(Color.LTGRAY);
            bonusCountTexts[i].setPadding(gap, 0, 0, 0);
            ((LinearLayout) bonusFrame).addView(collectTexts[i]);
            ((LinearLayout) bonusFrame).addView(bonusCountTexts[i]);
        }
        topBar.addView(bonusFrame);
        root.addView(topBar);

        messageText = new TextView(this);
        messageText.setTextColor(Color.WHITE);
        root.addView(messageText);
        // the board takes the height left under the top bar and the message line
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topBar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), unbounded);
        messageText.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), unbounded);
        // cellSize is recomputed to fit under the measured bar and message. For example, on a
        // 2340x1080 landscape screen with a 128 px bar and a 50 px message, min(972, 902) / 15 =
        // 60, so the board shrinks from 64 to 60 px per cell.
        cellSize = Math.min(boardSize, height - topBar.getMeasuredHeight() - messageText.getMeasuredHeight()) / 15;
        baseButtonSize = cellSize;
        baseButtonHeight = cellSize;

        boardContainer = new FrameLayout(this);
        ImageView boardImage = new ImageView(this);
        boardImage.setImageResource(R.drawable.ludo_board);
        boardImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The board image and its container are both exactly 15 cells square, so path pixel
        // coordinates line up with the image.
        boardContainer.addView(boardImage, new FrameLayout.LayoutParams(cellSize * 15, cellSize * 15));
        root.addView(boardContainer, new LinearLayout.LayoutParams(cellSize * 15, cellSize * 15));

        // corners: the player panels with dice, name and avatar
        View[] panels = new View[4];
        TextView[] names = new TextView[4];
        ImageView[] dice = new ImageView[4];
        ImageView[] avatars = new ImageView[4];
        // Each panel covers its slot's 6x6 yard and starts invisible until showSlot or
        // restorePlayerPanels reveals it.
        for (int slot = 0; slot < 4; slot++) {
            FrameLayout panel = new FrameLayout(this);
            avatars[slot] = new ImageView(this);
            panel.addView(avatars[slot], new FrameLayout.LayoutParams(cellSize, cellSize));
            names[slot] = new TextView(this);
            names[slot].setTextColor(Color.BLACK);
            FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(cellSize * 5, cellSize);
            nameParams.leftMargin = cellSize;
            panel.addView(names[slot], nameParams);
            dice[slot] = new ImageView(this);
            dice[slot].setImageResource(R.drawable.ludo_dice_6);
            final int seat = SEAT_OF_SLOT[slot];
            // seat is copied into a final local for the lambda. onDiceClick then ignores taps on
            // any dice but the current turn's.
            dice[slot].setOnClickListener(v -> onDiceClick(seat));
            FrameLayout.LayoutParams diceParams = new FrameLayout.LayoutParams(cellSize * 2, cellSize * 2);
            diceParams.leftMargin = cellSize * 2;
            diceParams.topMargin = cellSize * 2;
            panel.addView(dice[slot], diceParams);
            int[] yard = yardOrigin(slot);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellSize * 6, cellSize * 6);
            lp.leftMargin = yard[0] * cellSize;
            lp.topMargin = yard[1] * cellSize;
            panel.setVisibility(View.INVISIBLE);
            boardContainer.addView(panel, lp);
            panels[slot] = panel;
        }
        frameBottomLeft = panels[0];
        frameTopLeft = panels[1];
        frameTopRight = panels[2];
        frameBottomRight = panels[3];
        // the boot chips of each seat, flown to the middle when a local game starts
        View[] corners = new View[4];
        for (int slot = 0; slot < 4; slot++) {
            ImageView chip = new ImageView(this);
            chip.setImageResource(R.drawable.ludo_chip);
            chip.setVisibility(View.INVISIBLE);
            int[] yard = yardOrigin(slot);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellSize, cellSize);
            // yard[0] / 9 is 0 or 1, so a yard at column 0 gets column 5 and a yard at column 9
            // gets column 9. For example, slot 0 at (0,9) puts its chip in cell (5,9), the yard
            // corner nearest the centre.
            lp.leftMargin = (yard[0] + 5 - yard[0] / 9 * 5) * cellSize;
            lp.topMargin = (yard[1] + 5 - yard[1] / 9 * 5) * cellSize;
            boardContainer.addView(chip, lp);
            corners[slot] = chip;
        }
        bottomLeftCorner = corners[0];
        topLeftCorner = corners[1];
        topRightCorner = corners[2];
        bottomRightCorner = corners[3];
        playerThreeName = names[0];
        playerOneName = names[1];
        playerTwoName = names[2];
        playerFourName = names[3];
        avatarOne = avatars[0];
        avatarSeat3 = avatars[1];
        avatarBorderTwo = avatars[2];
        // The dice views are stored by slot: slot 0 (seat 300) gets ivPlayer3, slot 1 (seat 400)
        // arrowBottom, slot 2 (seat 100) arrowLeftButton and slot 3 (seat 200) arrowTop.
        ivPlayer3 = dice[0];
        arrowBottom = dice[1];
        arrowLeftButton = dice[2];
        arrowTop = dice[3];
        for (int i = 0; i < 4; i++) {
            pieceViews[i] = avatars[i];
        }

        // the four paths
        for (int slot = 0; slot < 4; slot++) {
            ArrayList<BoardCell> path = pathOf(SEAT_OF_SLOT[slot]);
            path.clear();
            for (int i = 0; i < PATH_SIZE; i++) {
                int[] cell = pathCell(slot, i);
                // Only shared-track indices 1..51 on non-safe cells get true as the third
                // argument. Base, home column and home cells get false.
                boolean capturable = i >= 1 && i <= 51 && !isSafeTrackIndex((START_INDEX[slot] + i - 1) % 52);
                path.add(new BoardCell(cell[0] * cellSize, cell[1] * cellSize, capturable));
            }
        }

        // tokens at their bases
        int[][] baseCells = {{1, 1}, {4, 1}, {1, 4}, {4, 4}};
        int[][][] bases = new int[4][4][2];
        for (int slot = 0; slot < 4; slot++) {
            int[] yard = yardOrigin(slot);
            for (int t = 0; t < 4; t++) {
                bases[slot][t][0] = (yard[0] + baseCells[t][0]) * cellSize;
                bases[slot][t][1] = (yard[1] + baseCells[t][1]) * cellSize;
            }
        }
        // bases is indexed by slot, so slot 0's entries fill seat 300's fields, slot 1's fill seat
        // 400's, slot 2's fill seat 100's and slot 3's fill seat 200's.
        boardSlot13Left = bases[0][0][0]; boardSizeX = bases[0][0][1];
        boardSlot14Left = bases[0][1][0]; boardSlot14Top = bases[0][1][1];
        blueButton3X = bases[0][2][0]; blueButton3Y = bases[0][2][1];
        boardSlot16Left = bases[0][3][0]; boardSlot16Top = bases[0][3][1];
        boardSlot5Left = bases[1][0][0]; boardSlot5Top = bases[1][0][1];
        boardSlot6Left = bases[1][1][0]; boardSlot6Top = bases[1][1][1];
        boardSlot7Left = bases[1][2][0]; boardSlot7Top = bases[1][2][1];
        boardSlot8Left = bases[1][3][0]; boardSlot8Top = bases[1][3][1];
        boardSlot1Left = bases[2][0][0]; boardSlot1Top = bases[2][0][1];
        boardSlot2Left = bases[2][1][0]; boardSlot2Top = bases[2][1][1];
        boardSlot3Left = bases[2][2][0]; boardSlot3Top = bases[2][2][1];
        boardSlot4Left = bases[2][3][0]; boardSlot4Top = bases[2][3][1];
        blueButton2X = bases[3][0][0]; blueButton2Y = bases[3][0][1];
        blueButton1X = bases[3][1][0]; blueButton1Y = bases[3][1][1];
        boardHeightA = bases[3][2][0]; boardSlot11Top = bases[3][2][1];
        boardSizeQ = bases[3][3][0]; boardSlot12Top = bases[3][3][1];

        // all[0..3] are seat 100, 4..7 seat 200, 8..11 seat 300 and 12..15 seat 400, following
        // token ids 1 to 16.
        Button[] all = new Button[16];
        for (int i = 0; i < 16; i++) {
            all[i] = new Button(this);
            all[i].setPadding(0, 0, 0, 0);
            all[i].setMinWidth(0);
            all[i].setMinHeight(0);
            all[i].setVisibility(View.INVISIBLE);
            boardContainer.addView(all[i], new FrameLayout.LayoutParams(baseButtonSize, baseButtonHeight));
        }
        boardSlotButton1 = all[0]; boardSlotButton2 = all[1]; boardSlotButton3 = all[2]; boardSlotButton4 = all[3];
        boardSlotButton9 = all[4]; boardSlotButton10 = all[5]; boardSlotButton11 = all[6]; boardSlotButton12 = all[7];
        blueGroupButton1 = all[8]; blueGroupButton2 = all[9]; blueGroupButton3 = all[10]; blueGroupButton4 = all[11];
        boardSlotButton5 = all[12]; boardSlotButton6 = all[13]; boardSlotButton7 = all[14]; boardSlotButton8 = all[15];
        for (int i = 0; i < 4; i++) {
            tokens[i] = new Pawn();
            animsB[i] = new Pawn();
            animsC[i] = new Pawn();
            animsD[i] = new Pawn();
        }
        boardSlotButton1.setOnClickListener(new FirstTokenClickListener(this));
        boardSlotButton2.setOnClickListener(new SecondTokenClickListener(this));
        boardSlotButton3.setOnClickListener(new ThirdTokenClickListener(this));
        boardSlotButton4.setOnClickListener(new FourthTokenClickListener(this));
        boardSlotButton5.setOnClickListener(new FirstAltTokenClickListener(this));
        boardSlotButton6.setOnClickListener(new TokenOneClickListener(this));
        boardSlotButton7.setOnClickListener(new TokenTwoClickListener(this));
        boardSlotButton8.setOnClickListener(new TokenThreeClickListener(this));
        boardSlotButton9.setOnClickListener(new OtherSetTokenOneClickListener(this));
        boardSlotButton10.setOnClickListener(new OtherSetTokenTwoClickListener(this));
        boardSlotButton11.setOnClickListener(new OtherSetTokenThreeClickListener(this));
        boardSlotButton12.setOnClickListener(new OtherSetTokenFourClickListener(this));
        blueGroupButton1.setOnClickListener(new FirstTokenClickListener2(this));
        blueGroupButton2.setOnClickListener(new SecondTokenClickListener2(this));
        blueGroupButton3.setOnClickListener(new ThirdTokenClickListener2(this));
        blueGroupButton4.setOnClickListener(new FourthTokenClickListener2(this));
        // Every token gets its slot's colour and base position and starts disabled. It stays
        // invisible until showSlot.
        for (int seat : SEAT_OF_SLOT) {
            Button[] buttons = buttonsOf(seat);
            int[][] base = basesOf(seat);
            for (int t = 0; t < 4; t++) {
                buttons[t].setBackgroundResource(TOKEN_COLOURS[slotOf(seat)]);
                buttons[t].setX(base[t][0]);
                buttons[t].setY(base[t][1]);
                buttons[t].setEnabled(false);
            }
        }

        loadingGif = new ImageView(this);
        boardContainer.addView(loadingGif, new FrameLayout.LayoutParams(cellSize * 3, cellSize * 3, Gravity.CENTER));
        searchOverlay = new View(this);
        searchOverlay.setVisibility(View.GONE);
        boardContainer.addView(searchOverlay);
        diceContainer = new LinearLayout(this);
        diceContainer.setVisibility(View.GONE);
        root.addView(diceContainer);
        diceWheel = new WheelView(this);
        diceWheel.setVisibility(View.GONE);
        root.addView(diceWheel);
        // An endless pulse to 115% and back every 300 ms. activateTurn starts it on a human's
        // dice, and clearAnimation stops it.
        bounceAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounceAnimation.setDuration(300);
        bounceAnimation.setRepeatCount(Animation.INFINITE);
        bounceAnimation.setRepeatMode(Animation.REVERSE);
        setContentView(root);
    }

    /** Shows the panel and the tokens of a seated group. */
    public void showSlot(int seat) {
        // Shows only the panel and token buttons. The pawns and their positions are left as they
        // are.
        panelOf(slotOf(seat)).setVisibility(View.VISIBLE);
        for (Button button : buttonsOf(seat)) {
            button.setVisibility(View.VISIBLE);
        }
    }

    /** Places a group's tokens from stored positions (stored as index - 1, so -1 = base). */
    public void placeTokensFromJson(JSONArray stored, int slot) {
        int seat = SEAT_OF_SLOT[slot];
        for (int t = 0; t < 4; t++) {
            // A stored value v becomes index v + 1. For example, -1 becomes 0 (base) and 9 becomes
            // 10. A null array or a missing entry puts the token at base.
            int pos = stored == null ? 0 : stored.optInt(t, -1) + 1;
            placeToken(seat, t, pos);
        }
    }

    /** Puts token t of seat on path index pos without animation. */
    public void placeToken(int seat, int t, int pos) {
        // First removes the token id from the cell it was on. Then it resets the button to full
        // size, undoing any shrink from arrangePieces, and moves it without animation. pos must be
        // 0..57, and 0 sends it to its base coordinates without adding it to any cell.
        Pawn pawn = pawnsOf(seat)[t];
        ArrayList<BoardCell> path = pathOf(seat);
        int id = firstTokenId(seat) + t;
        path.get(pawn.position).removeToken(id);
        pawn.position = pos;
        Button button = buttonsOf(seat)[t];
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        params.width = baseButtonSize;
        params.height = baseButtonHeight;
        button.setLayoutParams(params);
        if (pos > 0) {
            path.get(pos).addToken(id);
            button.setX(path.get(pos).x);
            button.setY(path.get(pos).y);
        } else {
            int[] base = basesOf(seat)[t];
            button.setX(base[0]);
            button.setY(base[1]);
        }
    }

    /**
     * Lays out every token, of any group, on the square of seat's path cell index: one fills the
     * cell, more shrink into a grid side by side, so none lies under another.
     */
    public void arrangePieces(int seat, int index, boolean animate) {
        // Does nothing for base or for indices outside the path.
        if (index <= 0 || index >= pathOf(seat).size()) return;
        BoardCell cell = pathOf(seat).get(index);
        ArrayList<Button> onSquare = new ArrayList<>();
        for (int group : SEAT_OF_SLOT) {
            // Cells of other paths are looked up by indexOf, which means by BoardCell.equals. A
            // result of 0 (base) or -1 (not found) is skipped.
            int at = pathOf(group).indexOf(cell);
            if (at <= 0) continue;
            for (int id : pathOf(group).get(at).tokenIds) onSquare.add(buttonsOf(group)[id - firstTokenId(group)]);
        }
        int count = onSquare.size();
        // The tokens form a near-square grid. For example, 3 tokens give ceil(sqrt(3)) = 2 columns
        // of half size at (0,0), (size,0) and (0,size). 5 tokens give 3 columns at a third of the
        // size, and a single token keeps full size at the cell's origin.
        int columns = (int) Math.ceil(Math.sqrt(count));
        int size = count > 1 ? baseButtonSize / columns : baseButtonSize;
        for (int k = 0; k < count; k++) {
            Button button = onSquare.get(k);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
            params.width = size;
            params.height = size;
            button.setLayoutParams(params);
            float x = cell.x + (count > 1 ? (k % columns) * size : 0);
            float y = cell.y + (count > 1 ? (k / columns) * size : 0);
            if (animate) {
                button.animate().x(x).y(y).setDuration(300).start();
            } else {
                button.setX(x);
                button.setY(y);
            }
        }
    }

    /** Brings the tokens of every group above the board; seat -1 brings all. */
    public void bringTokensForward(int from, int seat) {
        // Starts at slot from. Each later bringToFront puts that button on top of the container's
        // children, so the last slot reached draws above earlier ones.
        for (int slot = from; slot < 4; slot++) {
            if (seat == -1 || seat == SEAT_OF_SLOT[slot]) {
                for (Button button : buttonsOf(SEAT_OF_SLOT[slot])) {
                    button.bringToFront();
                }
            }
        }
    }

    /**
     * The standard cubic Bézier for t in 0..1: t = 0 gives p0, t = 1 gives p3, and t = 0.5 gives
     * (p0 + 3p1 + 3p2 + p3) / 8.
     */
    public float cubicBezierPoint(float p0, float p1, float p2, float p3, float t) {
        float u = 1 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    // ---------------------------------------------------------------- turns
    public boolean isBot(int seat) {
        // Only bot games have bots, and seat 300 is always the user's.
        return isComputer && seat != 300;
    }

    /** Opens the turn of seat: its dice can be rolled (by the player or, for a bot, after a pause). */
    public void activateTurn(int seat, boolean again) {
        if (isGameOver) return;
        // Records the seat that now holds the turn, which every later guard compares against.
        botTargetScore = seat;
        disableGroupButtons(seat);
        for (int s : SEAT_OF_SLOT) {
            ImageView dice = diceViewOf(s);
            // Stops any bounce on every dice and dims all but the current seat's to 40% opacity.
            if (dice.getAnimation() != null) dice.clearAnimation();
            dice.setAlpha(s == seat ? 1f : 0.4f);
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) boardData.prefs;
        // Stores the turn as a slot number, not a seat code, and resets the stored roll to 0 and
        // not rolled.
        editor.putInt("userTurn", slotOf(seat));
        editor.commit();
        boardData.setDiceRolled(0, false);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(nameOf(seat) + "'s turn");
        if (isBot(seat)) {
            diceClickable = false;
            // Bots 100, 200 and 400 use step kinds 3, 4 and 6, posted 800 ms later. In local games
            // every seat takes the human branch.
            int step = seat == 100 ? 3 : seat == 200 ? 4 : 6;
            delayHandler.postDelayed(new LudoBotStepTask(this, step), 800);
        } else {
            diceClickable = true;
            diceViewOf(seat).startAnimation(bounceAnimation);
        }
    }

    public void onDiceClick(int seat) {
        // Rejects taps on another seat's dice, a second tap during the same roll (diceClickable is
        // already false) and any tap after the game ends.
        if (!diceClickable || seat != botTargetScore || isGameOver) return;
        diceClickable = false;
        rollDice(seat);
    }

    /** A bot's turn: it rolls its dice. */
    public void startBotMove(int seat) {
        // A bot step posted for an earlier turn does nothing once the turn has moved on.
        if (isGameOver || seat != botTargetScore) return;
        rollDice(seat);
    }

    public void rollDice(int seat) {
        // The value comes from LudoProbebility.rollDice. Sound plays only while
        // GoogleAdsManager.isGameOn() holds.
        currentDice = LudoProbebility.rollDice();
        if (GoogleAdsManager.isGameOn() && !isGameOver) {
            musicManager.rollDice();
        }
        ImageView dice = diceViewOf(seat);
        if (dice.getAnimation() != null) dice.clearAnimation();
        dice.setImageDrawable(null);
        // Each seat has its own rolling background. It is started only if it really is an
        // AnimationDrawable.
        dice.setBackgroundResource(seat == 100 ? R.drawable.ludo_dice_roll_right : seat == 200 ? R.drawable.ludo_dice_roll_top : seat == 300 ? R.drawable.ludo_dice_roll_me : R.drawable.ludo_dice_roll_left);
        if (dice.getBackground() instanceof AnimationDrawable) {
            diceAnimation = (AnimationDrawable) dice.getBackground();
            diceAnimation.start();
        }
        // Step kind 7, 8, 9 or 10 runs at 600 ms and selectBotMove at 700 ms on the same handler,
        // so the step always runs first.
        int step = seat == 300 ? 7 : seat == 100 ? 8 : seat == 200 ? 9 : 10;
        delayHandler.postDelayed(new LudoBotStepTask(this, step), 600);
        delayHandler.postDelayed(() -> selectBotMove(seat), 700);
    }

    /** Shows the dice face and stores the roll. */
    public void animateTurn(int seat, int dice) {
        ImageView view = diceViewOf(seat);
        view.setBackgroundResource(0);
        // Removing the background stops showing the roll animation. The index is clamped, so 0
        // would show face 1 and 7 would show face 6.
        view.setImageResource(DICE_FACES[Math.max(0, Math.min(5, dice - 1))]);
        boardData.setDiceRolled(dice, true);
    }

    /**
     * After a roll: with no token able to move the turn passes; a player's movable tokens are
     * enabled; a bot picks its token (LudoProbebility) and plays it.
     */
    public void selectBotMove(int seat) {
        if (isGameOver || seat != botTargetScore) return;
        Pawn[] pawns = pawnsOf(seat);
        Button[] buttons = buttonsOf(seat);
        boolean any = false;
        for (int t = 0; t < 4; t++) {
            boolean movable = pawns[t].canMove(currentDice);
            // Bot tokens stay disabled so the user cannot tap them. A human's movable tokens are
            // enabled and the rest disabled.
            buttons[t].setEnabled(movable && !isBot(seat));
            any |= movable;
        }
        // With nothing movable the turn passes after 800 ms with again set to false, so even a 6
        // gives no extra roll.
        if (!any) {
            delayHandler.postDelayed(() -> nextTurn(seat, false), 800);
            return;
        }
        if (isBot(seat)) {
            ArrayList<BoardCell> path = pathOf(seat);
            int[] positions = new int[4];
            for (int t = 0; t < 4; t++) positions[t] = pawns[t].position;
            boolean[] safe = new boolean[PATH_SIZE];
            boolean[] capture = new boolean[PATH_SIZE];
            // Index 0 (base) stays false in both tables. A cell whose flag isBlock is false counts
            // as safe, and a flagged cell with exactly one opponent token counts as a capture.
            for (int i = 1; i < PATH_SIZE; i++) {
                safe[i] = !path.get(i).isBlock;
                capture[i] = path.get(i).isBlock && opponentsOn(seat, path.get(i)).size() == 1;
            }
            int t = LudoProbebility.chooseToken(positions, currentDice, PATH_SIZE - 1, safe, capture);
            // A negative result means no choice, and the bot then does nothing more this turn.
            if (t >= 0) {
                lastClickTime = 0;
                lastTapTime = 0;
                // performClick runs the same listener a user tap would, after the button is
                // enabled.
                buttons[t].setEnabled(true);
                buttons[t].performClick();
            }
        }
    }

    /** Turns off the token buttons of seat. */
    public void disableGroupButtons(int seat) {
        for (Button button : buttonsOf(seat)) {
            button.setEnabled(false);
        }
    }

    /** Token ids of the other groups standing on the square of cell. */
    public ArrayList<Integer> opponentsOn(int seat, BoardCell cell) {
        // Only shared-track indices 1..51 count, so tokens in a home column, at home or at base
        // are never listed. Tokens of one group sharing a square are all included.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int other : SEAT_OF_SLOT) {
            if (other == seat) continue;
            int index = pathOf(other).indexOf(cell);
            if (index > 0 && index < 52) {
                ids.addAll(pathOf(other).get(index).tokenIds);
            }
        }
        return ids;
    }

    /**
     * Moves a token button: when enter is true, from its base (x, y) onto path cell 1; otherwise
     * cell by cell from path index x to index y. The move ends in afterTokenMoved.
     */
    public void animateForward(Button button, int x, int y, ArrayList path, boolean enter, int baseX, int baseY, int seat) {
        // The button must belong to seat's group; otherwise indexOf returns -1 and the array
        // access throws.
        final Pawn pawn = pawnsOf(seat)[java.util.Arrays.asList(buttonsOf(seat)).indexOf(button)];
        pawn.animating = true;
        button.bringToFront();
        // When entering, x and y are pixel coordinates of the base, and the move to cell 1 ends in
        // TokenMoveAnimationListener instead of afterTokenMoved.
        if (enter) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(button, "x", x, ((BoardCell) path.get(1)).x),
                    ObjectAnimator.ofFloat(button, "y", y, ((BoardCell) path.get(1)).y));
            set.setDuration(300);
            set.addListener(new TokenMoveAnimationListener(this, button, path, seat));
            set.start();
            return;
        }
        final int to = y;
        ArrayList<Animator> steps = new ArrayList<>();
        // One 150 ms step per cell. For example, moving from 10 to 14 plays four steps over 600
        // ms. The bound i < path.size() stops at index 57.
        for (int i = x + 1; i <= y && i < path.size(); i++) {
            AnimatorSet step = new AnimatorSet();
            step.playTogether(ObjectAnimator.ofFloat(button, "x", ((BoardCell) path.get(i)).x),
                    ObjectAnimator.ofFloat(button, "y", ((BoardCell) path.get(i)).y));
            step.setDuration(150);
            steps.add(step);
        }
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(steps);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (GoogleAdsManager.isGameOn() && !isGameOver) musicManager.tokenMove();
                // Receives the requested target index y even if the loop stopped earlier.
                afterTokenMoved(seat, to);
            }
        });
        all.start();
    }

    /**
     * A token of seat came to path index: captures, home and the next turn. A single opponent
     * token on a capturable square goes back to its base (two or more form a block and stay). A
     * 6, a capture or a token reaching home gives the same player another roll.
     */
    public void afterTokenMoved(int seat, int index) {
        // Clears the flag for the whole group, not just the moved pawn.
        for (Pawn pawn : pawnsOf(seat)) pawn.animating = false;
        arrangePieces(seat, index, false);
        if (isGameOver) return;
        // The capture runs after the first layout, and a second layout follows so the captured
        // token no longer takes a share of the square.
        boolean captured = captureAt(seat, index);
        boolean home = index == PATH_SIZE - 1;
        if (captured) {
            musicManager.tokenKill();
            arrangePieces(seat, index, false);
        }
        if (home) {
            musicManager.reachHome();
            Toast.makeText(getApplicationContext(), nameOf(seat) + ": token home", Toast.LENGTH_SHORT).show();
        }
        boolean all = true;
        // The game ends as soon as all four pawns of this group are finished.
        for (Pawn pawn : pawnsOf(seat)) all &= pawn.isFinished();
        if (all) {
            gameOver(seat);
            return;
        }
        // For example, a 6 gives the same seat another turn, as does a 3 that captures, or a 4
        // that lands exactly on 57.
        nextTurn(seat, currentDice == 6 || captured || home);
    }

    public boolean captureAt(int seat, int index) {
        BoardCell cell = pathOf(seat).get(index);
        // Only cells created with the capture flag qualify, so safe and home-column cells never
        // capture.
        if (!cell.isBlock) return false;
        ArrayList<Integer> ids = opponentsOn(seat, cell);
        // Zero opponents means nothing to take, and two or more form a block that stays.
        if (ids.size() != 1) return false;
        int id = ids.get(0);
        int other = getPlayerSide(this, id);
        int t = getPlayerIndex(this, id);
        // For example, landing on a lone token with id 2 sends group 100's second token (t = 1)
        // back to its base.
        placeToken(other, t, 0);
        if (!isPaused2) boardData.setPlayerPosition(slotOf(other), t, 0);
        Toast.makeText(getApplicationContext(), nameOf(seat) + " captured " + nameOf(other), Toast.LENGTH_SHORT).show();
        return true;
    }

    public void nextTurn(int seat, boolean again) {
        if (isGameOver) return;
        if (again) {
            activateTurn(seat, true);
            return;
        }
        int slot = slotOf(seat);
        // Looks at the following slots in turn order. k = 4 wraps back to the same slot when it is
        // the only active one, and if no slot is active no turn is opened. For example, from slot
        // 0 with slot 1 inactive and slot 2 active, the turn goes to seat 100.
        for (int k = 1; k <= 4; k++) {
            int next = (slot + k) % 4;
            if (activeSides[next]) {
                activateTurn(SEAT_OF_SLOT[next], false);
                return;
            }
        }
    }

    /** The game ends with seat's win: in a game against bots the user wins or loses the table's chips. */
    public void gameOver(int seat) {
        isGameOver = true;
        winnerSeat = seat;
        musicManager.winSound();
        if (countdownTimer != null) countdownTimer.cancel();
        int players = 0;
        // Counts the seated players. For example, with a bet of 100 and four players, a user win
        // adds 300 chips and a bot win subtracts 100. Local games leave the chips unchanged.
        for (boolean side : activeSides) if (side) players++;
        if (isComputer) {
            if (seat == 300) {
                PreferenceManager.SetChips(PreferenceManager.GetChips() + betAmount * (players - 1));
            } else {
                PreferenceManager.SetChips(PreferenceManager.GetChips() - betAmount);
            }
        }
        chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        // Clears the stored resume state once a winner exists.
        boardData.clearGameResume();
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(nameOf(seat) + " wins!");
        resultDialog = new Dialog(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(nameOf(seat) + " wins!");
        box.addView(text);
        Button exit = new Button(this);
        exit.setText("Exit");
        exit.setOnClickListener(v -> animHandler.sendEmptyMessage(2009));
        box.addView(exit);
        resultDialog.setContentView(box);
        // The dialog cannot be cancelled, so it can only be left through its Exit button, which
        // sends message 2009 like confirmExit.
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    // ---------------------------------------------------------------- bonus and dialogs
    public void startBonusTimer(long millis) {
        // Resets both bonus flags whenever a new countdown starts.
        if (bonusTimer != null) bonusTimer.cancel();
        isBonusRolled = false;
        isBonusPending = false;
        bonusTimer = new ScreenCountdownTimer(this, millis, 10);
        bonusTimer.start();
    }

    /** The bonus is ready: 15 markers fly from the bonus box to the chips and credit it. */
    public void startBonusAnimation() {
        if (magicAnimationRunning) return;
        magicAnimationRunning = true;
        for (int i = 0; i < ivMagicTargets.length; i++) {
            if (ivMagicTargets[i] == null) continue;
            // Markers start 60 ms apart. For example, marker 14 starts at 840 ms.
            delayHandler.postDelayed(new LudoBotPathHolder(this, i), i * 60L);
        }
    }

    public void showNotification(String text) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(text);
    }

    /**
     * Dismisses only the dialogs that exist and are showing.
     */
    public void dismissPopup() {
        if (settingsDialog != null && settingsDialog.isShowing()) settingsDialog.dismiss();
        if (timerDialog != null && timerDialog.isShowing()) timerDialog.dismiss();
    }

    public void continueGame() {
        // Runs again only when the dice are not waiting for a human tap. selectBotMove's own
        // guards still check the seat and game state.
        if (!isGameOver && !diceClickable) {
            selectBotMove(botTargetScore);
        }
    }

    /**
     * Committed at once through the store's editor.
     */
    public void updateTableUsed(int table) {
        ((SharedPreferences.Editor) boardData.prefs).putInt("ludoTableUsed", table).commit();
    }

    public void confirmExit() {
        // A new cancelable dialog is built on each call. Its Exit button sends message 2009 to
        // animHandler.
        settingsDialog = new Dialog(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Leave the game?");
        box.addView(text);
        Button yes = new Button(this);
        yes.setText("Exit");
        yes.setOnClickListener(v -> animHandler.sendEmptyMessage(2009));
        box.addView(yes);
        settingsDialog.setContentView(box);
        settingsDialog.show();
    }

    public void releaseResources() {
        if (countdownTimer != null) countdownTimer.cancel();
        if (moveTimer != null) moveTimer.cancel();
        if (bonusTimer != null) bonusTimer.cancel();
        // Removes every pending callback and message, including posted step tasks and
        // selectBotMove calls.
        if (delayHandler != null) delayHandler.removeCallbacksAndMessages(null);
        if (animHandler != null) animHandler.removeCallbacksAndMessages(null);
        if (delayHandler2 != null) delayHandler2.removeCallbacksAndMessages(null);
        if (resultDialog != null && resultDialog.isShowing()) resultDialog.dismiss();
        // Setting this means any callback already on its way stops at the isGameOver guards.
        isGameOver = true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back opens the exit confirmation instead of closing the screen.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        // Timers and handlers are stopped before the screen flag is cleared and before
        // super.onDestroy.
        releaseResources();
        PreferenceManager.isPlayingScreenOpen = false;
        super.onDestroy();
    }
}
