/*
 * Keeps one shared, lazily created GameState that the playing activity and its helpers read and
 * update. It holds chips, bets, levels, settings, per-seat bid, won and total counts for four
 * seats, and card labels. It also holds a grouping money formatter and a static helper that strips
 * images and backgrounds from a view tree.
 */
package app.game.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds mutable runtime game settings shared between PlayingActivitykachu and helpers.
 */
public final class GameState {
    public long lastUpdate;
    public int chipCount;
    public int betIndex;
    public int handsPlayed;
    public int winStreak;
    public long lastSaveTime;
    public int minBet;
    public int maxBet;
    public int soundLevel;
    public int musicLevel;
    public int tutorialStep;
    public int levelUnlocked;
    public int rewardCount;
    public int dealerLevel;
    /**
     * Starts at 1; PlayingRunnable raises it once per step and hands the turn over when it reaches
     * 4.
     */
    public int retryCount = 1;
    public int difficulty = 1;
    public int playerLevel = 1;
    public ArrayList history = new ArrayList<>();
    public String lastResult = "N";
    public String currency = "N";
    public boolean isVip = false;
    public int bonusCounter = 0;

    /** Kachuful round bookkeeping: round 1-13, its first seat's label counts and the totals. */
    public int round = 1;
    public int roundIndex = 1;
    public int totalCards;
    public int handCount = 1;
    public int turnIndex = 1;
    public int turnSeat;
    public int handsWon;
    public int winShare;
    public int totalPlayTime;
    public boolean dialogOpen;
    public long selectedBet;
    public int wonFirst, wonSecond, wonThird, wonFourth;
    public int bidFirst, bidSecond, bidThird, bidFourth;
    public int totalFirst, totalSecond, totalThird, totalFourth;
    public int leftLabelCount, leftLabelTotal, pointsCount, pointsTotal;
    public int leftCaptionCount, leftCaptionTotal, centerCount, centerTotal;

    public String[] cardLabels = new String[4];
    /**
     * Bet values kept as decimal strings, in rising order.
     */
    public String[] betAmounts = {"500", "1500", "5000", "25000", "150000", "1500000", "10000000", "100000000"};

    public static int bonusLevel;
    public static int spinCount;
    public static int tableLimit;
    /** Rounds in one Kachuful game. */
    public static int roundLimit = 13;

    /**
     * DecimalFormat uses only the last grouping interval, so digits group by three: 1234567
     * formats as 1,234,567.
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("##,##,##,##,##,##,##,##,##,##,##,##,###");

    public static GameState instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call,
     * unless instance is reassigned.
     */
    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    /**
     * Walks the tree depth-first from the last child to the first and recurses into nested groups.
     * Leaf views lose their background, and ImageViews also lose their image, while group views
     * keep their own background; a null container returns at once.
     */
    public static void clearViewImages(ViewGroup container) {
        if (container == null) return;

        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);

            if (child instanceof ViewGroup)
                clearViewImages((ViewGroup) child);
            else if (child != null) {
                // Each leaf is handled in its own try, so one failing view does not stop the loop
                // over its siblings.
                try {
                    if (child instanceof ImageView) {
                        try {
                            ((ImageView) child).setImageResource(0);
                            ((ImageView) child).setImageBitmap(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    child.setBackgroundResource(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
