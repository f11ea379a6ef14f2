package game;

import java.util.ArrayList;
import java.util.Random;

/**
 * Seat state of a four-seat offline Mindi table: whose turn it is, who led the first hand and the
 * cards of the player's own hand (card strings such as "S-10-0").
 */
public class GameSeats {
    public final Random random = new Random();
    public int turnSeat = 1;
    public int firstTurnSeat = 1;
    /** Seat that won the last hand. */
    public int winnerSeat = 0;
    public final ArrayList<String> cards = new ArrayList<String>();
    /** Six-seat table: the seat to play, the hand's card texts, hukum ("N" while closed). */
    public int CurrentPlayer = 0;
    public int pendingIndex = 0;
    public final ArrayList<String> cardTexts = new ArrayList<String>();
    public String trumpSuit = "N";
    public String subtype = "N";
    public static boolean autoSelect = false;
    /** Six-seat table: cards of the running hand, and those of it in hukum and in the led suit. */
    public final ArrayList<String> tableCards = new ArrayList<String>();
    public final ArrayList<String> trumpCards = new ArrayList<String>();
    public final ArrayList<String> suitCards = new ArrayList<String>();
    public String turnData = "{}";
}
