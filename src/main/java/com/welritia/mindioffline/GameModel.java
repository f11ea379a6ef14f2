package com.welritia.mindioffline;

import java.util.ArrayList;

/** State of the offline Mindi table. */
public final class GameModel {

    private GameModel() {
    }

    /**
     * The running hand (chaal): cards played so far with their seats, the indices in playedCards
     * of the highest hukum card and the highest led-suit card, the led suit ("N" before the first
     * card), the suit the player must play after calling the hukum open, and the player's own hand.
     */
    public static final class RoundState {
        public final ArrayList<String> playedCards = new ArrayList<String>();
        public final ArrayList<Integer> playedSeats = new ArrayList<Integer>();
        public int highestTrumpCard = -1;
        public int highestLeadCard = -1;
        public int winnerSeat = 0;
        public int bidValue = 0;
        public int turnIndex = 0;
        public String suitRule = "N";
        public String altSuitRule = "N";
        public ArrayList<String> cardNames = new ArrayList<String>();
        /** Last event the table got, replayed by PlayingActivityTask. */
        public String payload = "{}";
    }
}
