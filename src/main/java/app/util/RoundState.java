package app.util;

import java.util.ArrayList;

/**
 * State of the trick in play: the cards on the table with their seats, suits and ranks, the led
 * suit, the trumps and lead-suit cards among them, and the user's hand. The static arrays hold the
 * Kachuful score of each seat per round (first = the user).
 */
public final class RoundState {
    public static int[] firstScores = new int[13];
    public static int[] secondScores = new int[13];
    public static int[] thirdScores = new int[13];
    public static int[] fourthScores = new int[13];

    public int round;
    public int step;
    public int trickWinner = -1;
    public String currentSuit = "N";
    public ArrayList<String> playedCards = new ArrayList<>();
    public ArrayList<Integer> playedSeats = new ArrayList<>();
    public ArrayList<String> playedSuits = new ArrayList<>();
    public ArrayList<Integer> playedRanks = new ArrayList<>();
    public ArrayList<String> lannetraCards = new ArrayList<>();
    public ArrayList<String> leadSuitCards = new ArrayList<>();
    public ArrayList<String> handCards = new ArrayList<>();
    public ArrayList<String> cardsInHand = handCards;

    /** Used by the Kali ni tidi card AI: led suit, its rank and cards, and the AI that owns it. */
    public String suit;
    public String rank;
    public ArrayList cards;
    public Object owner;

    public static void resetScores() {
        firstScores = new int[13];
        secondScores = new int[13];
        thirdScores = new int[13];
        fourthScores = new int[13];
    }
}
