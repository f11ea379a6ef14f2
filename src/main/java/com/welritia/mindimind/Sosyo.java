package com.welritia.mindimind;

import com.welritia.mindioffline.PlayingActivity;
import com.welritia.mindioffline.Playing6player;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Random;

/**
 * Table state the Mindi robots read: the four hands, the cards of the running chaal (trick), the
 * led color, the hukum (lannetra) color once it is open, the cards gone so far and, per seat, the
 * colors it has shown it is out of (kapat) and the aces played. Cards are "color-value-copy"
 * strings, e.g. "S-10-0"; colors K, L, F, S; values 2..14 (14 = ace); a 10 is a mindi.
 */
public class Sosyo {

    /** Set when the hukum is opened during a chaal; the robot that plays next reads and clears it. */
    public static boolean isOpenLannetraRound = false;

    public String lannetraColor = "N";
    public String currentColor = "N";
    /** Led color of the running chaal. */
    public String uttarColor = "N";
    public ArrayList<String> uttarCards = new ArrayList<String>();
    /** Seat of each card in uttarCards, in the same order. */
    public ArrayList<Integer> uttarSeats = new ArrayList<Integer>();
    public ArrayList<String> goneCardsArray = new ArrayList<String>();
    public int firstSeatIndex = 1;

    public int MySeatIndex = 1;
    public int LeftSeatIndex = 2;
    public int TopSeatIndex = 3;
    public int RightSeatIndex = 4;

    public ArrayList<String> MyCardsArray = new ArrayList<String>();
    public ArrayList<String> LeftCardsArray = new ArrayList<String>();
    public ArrayList<String> TopCardsArray = new ArrayList<String>();
    public ArrayList<String> RightCardsArray = new ArrayList<String>();
    /** Cards not yet played, in all hands. */
    public ArrayList<String> totalLeftCardsArray = new ArrayList<String>();

    /** Per seat, K, L, F, S: true once the seat did not follow that color. */
    public boolean[] bottomKapat = new boolean[4];
    public boolean[] leftKapat = new boolean[4];
    public boolean[] topKapat = new boolean[4];
    public boolean[] rightKapat = new boolean[4];
    /** K, L, F, S: aces of that color gone so far (the same counts for every seat). */
    public int[] bottomAcePlayed = new int[4];
    public int[] leftAcePlayed = new int[4];
    public int[] topAcePlayed = new int[4];
    public int[] rightAcePlayed = new int[4];

    public PlayingActivity activty;
    public RobotOneDeck oneDeck;
    /** The six-seat table (three decks): two more seats, the left and right partners. */
    public Playing6player activty6;
    public RobotThreeDeck threeDeck;
    public int LeftSeatIndex2 = 5;
    public int RightSeatIndex2 = 6;
    public ArrayList<String> LeftCardsArray2 = new ArrayList<String>();
    public ArrayList<String> RightCardsArray2 = new ArrayList<String>();
    public boolean[] left2Kapat = new boolean[4];
    public boolean[] right2Kapat = new boolean[4];

    private final Random random = new Random();

    /** Seats of the six-seat table: 0 you, 1 left, 2 left partner, 3 top, 4 right partner, 5 right. */
    public Sosyo(Playing6player activity) {
        this.activty6 = activity;
        MySeatIndex = 0;
        LeftSeatIndex = 1;
        LeftSeatIndex2 = 2;
        TopSeatIndex = 3;
        RightSeatIndex2 = 4;
        RightSeatIndex = 5;
        threeDeck = new RobotThreeDeck(this);
    }

    public Sosyo(PlayingActivity activity) {
        this.activty = activity;
        oneDeck = new RobotOneDeck(this);
    }

    /** Index of a color in the K, L, F, S order of the kapat and ace arrays, -1 for others. */
    public static int colorIndex(String color) {
        switch (color) {
            case "K":
                return 0;
            case "L":
                return 1;
            case "F":
                return 2;
            case "S":
                return 3;
        }
        return -1;
    }

    public ArrayList<String> getCardsOfSeat(int seat) {
        if (seat == LeftSeatIndex2) return LeftCardsArray2;
        if (seat == RightSeatIndex2) return RightCardsArray2;
        if (seat == LeftSeatIndex) return LeftCardsArray;
        if (seat == TopSeatIndex) return TopCardsArray;
        if (seat == RightSeatIndex) return RightCardsArray;
        return MyCardsArray;
    }

    private boolean[] kapatOfSeat(int seat) {
        if (seat == LeftSeatIndex2) return left2Kapat;
        if (seat == RightSeatIndex2) return right2Kapat;
        if (seat == LeftSeatIndex) return leftKapat;
        if (seat == TopSeatIndex) return topKapat;
        if (seat == RightSeatIndex) return rightKapat;
        return bottomKapat;
    }

    /** Deals new hands; clears everything of the last game. */
    public void newGame(ArrayList<String> my, ArrayList<String> left, ArrayList<String> top, ArrayList<String> right) {
        MyCardsArray = new ArrayList<String>(my);
        LeftCardsArray = new ArrayList<String>(left);
        TopCardsArray = new ArrayList<String>(top);
        RightCardsArray = new ArrayList<String>(right);
        totalLeftCardsArray = new ArrayList<String>();
        totalLeftCardsArray.addAll(my);
        totalLeftCardsArray.addAll(left);
        totalLeftCardsArray.addAll(top);
        totalLeftCardsArray.addAll(right);
        goneCardsArray.clear();
        myTeamHands = 0;
        oppoTeamHands = 0;
        uttarCards.clear();
        uttarSeats.clear();
        currentColor = "N";
        uttarColor = "N";
        lannetraColor = "N";
        isOpenLannetraRound = false;
        bottomKapat = new boolean[4];
        leftKapat = new boolean[4];
        topKapat = new boolean[4];
        rightKapat = new boolean[4];
        bottomAcePlayed = new int[4];
        leftAcePlayed = bottomAcePlayed;
        topAcePlayed = bottomAcePlayed;
        rightAcePlayed = bottomAcePlayed;
    }

    /** Records a card thrown by seat into the running chaal. */
    public void throwCard(int seat, String card) {
        if (uttarCards.isEmpty()) {
            firstSeatIndex = seat;
            currentColor = getCardColor(card);
            uttarColor = currentColor;
        } else if (!getCardColor(card).equals(currentColor)) {
            int c = colorIndex(currentColor);
            if (c >= 0) kapatOfSeat(seat)[c] = true;
        }
        uttarCards.add(card);
        uttarSeats.add(seat);
        getCardsOfSeat(seat).remove(card);
        totalLeftCardsArray.remove(card);
        goneCardsArray.add(card);
        if (getCardValue(card) == 14) {
            int c = colorIndex(getCardColor(card));
            if (c >= 0) bottomAcePlayed[c]++;
        }
    }

    /** Hands won by the player's team (bottom and top) and by the other team. */
    public int myTeamHands = 0;
    public int oppoTeamHands = 0;

    private static void send(int what, String event, JSONObject data) {
        try {
            JSONObject message = new JSONObject();
            message.put("en", event);
            message.put("data", data);
            PlayingActivity.send(what, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** PT: the seat whose turn it is on the table plays next. */
    public void UserTurn(int delay) {
        try {
            JSONObject data = new JSONObject();
            data.put("seat", activty.gameState.turnSeat);
            data.put("time", delay);
            send(1013, "PT", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void LeftUserThrowCard(int hand) {
        PlayingActivity.playSeatCard(activty, LeftSeatIndex);
    }

    public void TopUserThrowCard(int hand) {
        PlayingActivity.playSeatCard(activty, TopSeatIndex);
    }

    public void RightUserThrowCard(int hand) {
        PlayingActivity.playSeatCard(activty, RightSeatIndex);
    }

    public void OpenHukum() {
        activty.openHukum(activty.gameState.turnSeat);
    }

    /**
     * WOR: scores the finished chaal. w is the winning seat, hc the hands of its team so far, m its
     * mindi per suit in the S, F, L, K order.
     */
    public void RoundWinner(int hand) {
        int index = winningIndex(uttarCards, currentColor, activty.hukumOpen ? activty.trumpSuit : "N");
        if (index < 0) return;
        int winner = uttarSeats.get(index);
        boolean team = PlayingActivity.isTeamSeat(winner);
        for (String card : uttarCards) {
            if (getCardValue(card) == 10) {
                activty.addMindi(winner, card);
            }
        }
        int hands;
        if (team) {
            hands = ++myTeamHands;
        } else {
            hands = ++oppoTeamHands;
        }
        try {
            int[] mindi = team ? activty.myMindi : activty.oppoMindi;
            JSONArray m = new JSONArray();
            for (int count : mindi) {
                m.put(count);
            }
            JSONObject data = new JSONObject();
            data.put("w", winner);
            data.put("hc", hands);
            data.put("m", m);
            send(1007, "WOR", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Ends the chaal: the next card leads a new one. */
    public void clearChaal() {
        uttarCards.clear();
        uttarSeats.clear();
        currentColor = "N";
        uttarColor = "N";
    }

    /**
     * Card of the running chaal that wins so far: the highest hukum card once the hukum is open
     * and one was played, else the highest card of the led color; the first of equal cards wins.
     */
    public String getHighestCardInChal(ArrayList<String> cardsArray) {
        return winningCard(uttarCards, currentColor, lannetraColor);
    }

    /** Index in cards of the card that wins a chaal led in leadColor with hukum color trump ("N" = none). */
    public static int winningIndex(ArrayList<String> cards, String leadColor, String trump) {
        if (cards.isEmpty()) return -1;
        int best = 0;
        for (int i = 1; i < cards.size(); i++) {
            String[] card = cards.get(i).split("-");
            String[] high = cards.get(best).split("-");
            boolean isTrump = card[0].equals(trump);
            boolean highTrump = high[0].equals(trump);
            if ((isTrump && !highTrump) || (card[0].equals(high[0]) && Integer.parseInt(card[1]) > Integer.parseInt(high[1]))) {
                best = i;
            }
        }
        return best;
    }

    public static String winningCard(ArrayList<String> cards, String leadColor, String trump) {
        int i = winningIndex(cards, leadColor, trump);
        return i < 0 ? "N-0" : cards.get(i);
    }

    /** Value of the card winning the running chaal, 0 for an empty chaal. */
    public int findHighCardInChaal() {
        if (uttarCards.isEmpty()) return 0;
        return getCardValue(getHighestCardInChal(uttarCards));
    }

    /** Color of the card winning the running chaal, "N" for an empty chaal. */
    public String findHighCardInChaalColor() {
        if (uttarCards.isEmpty()) return "N";
        return getCardColor(getHighestCardInChal(uttarCards));
    }

    /** True when the card winning the chaal cannot be beaten by any card still out. */
    public boolean isBigCard() {
        if (uttarCards.isEmpty()) return false;
        String high = getHighestCardInChal(uttarCards);
        String color = getCardColor(high);
        int value = getCardValue(high);
        for (String card : totalLeftCardsArray) {
            String c = getCardColor(card);
            if (c.equals(color) && getCardValue(card) > value) return false;
            if (!lannetraColor.equals("N") && !color.equals(lannetraColor) && c.equals(lannetraColor)) return false;
        }
        return true;
    }

    public boolean isHukumCardInChaal() {
        if (lannetraColor.equals("N")) return false;
        for (String card : uttarCards) {
            if (getCardColor(card).equals(lannetraColor)) return true;
        }
        return false;
    }

    public boolean isMindiCardInChaal() {
        for (String card : uttarCards) {
            if (getCardValue(card) == 10) return true;
        }
        return false;
    }

    public boolean hasMindiInChaal() {
        return isMindiCardInChaal();
    }

    public boolean isGoneCard(String color, String value) {
        for (String card : goneCardsArray) {
            if (getCardColor(card).equals(color) && getCardValue(card) == Integer.parseInt(value)) return true;
        }
        return false;
    }

    public boolean getRandomBoolean() {
        return random.nextBoolean();
    }

    public String getCardColor(String card) {
        return card.split("-")[0];
    }

    public int getCardValue(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    private boolean isColor(String card, String color) {
        return color.equals("N") || getCardColor(card).equals(color);
    }

    public boolean hasColorCard(ArrayList<String> cardsArray, String color) {
        for (String card : cardsArray) {
            if (getCardColor(card).equals(color)) return true;
        }
        return false;
    }

    public boolean hasOtherThanColor(ArrayList<String> cardsArray, String color) {
        for (String card : cardsArray) {
            if (!getCardColor(card).equals(color)) return true;
        }
        return false;
    }

    /** Lowest card of any color; "N" for an empty hand. */
    public String getLowestCards(ArrayList<String> cardsArray) {
        String low = "N";
        for (String card : cardsArray) {
            if (low.equals("N") || getCardValue(card) < getCardValue(low)) low = card;
        }
        return low;
    }

    /** Lowest card of color; the lowest card of any color when none is held. */
    public String getLowestCards(ArrayList<String> cardsArray, String color) {
        String low = "N";
        for (String card : cardsArray) {
            if (isColor(card, color) && (low.equals("N") || getCardValue(card) < getCardValue(low))) low = card;
        }
        return low.equals("N") ? getLowestCards(cardsArray) : low;
    }

    /** Highest card of color; the lowest card of any color when none is held. */
    public String getHighestCard(ArrayList<String> cardsArray, String color) {
        String high = "N";
        for (String card : cardsArray) {
            if (isColor(card, color) && (high.equals("N") || getCardValue(card) > getCardValue(high))) high = card;
        }
        return high.equals("N") ? getLowestCards(cardsArray) : high;
    }

    /** Lowest card outside the hukum color; the lowest card when all are hukum. */
    public String getLowestCardWithoutLannetra(ArrayList<String> cardsArray) {
        return getLowestCardOtherThanLannetra(cardsArray, lannetraColor);
    }

    public String getLowestCardOtherThanLannetra(ArrayList<String> cardsArray, String color) {
        String low = "N";
        for (String card : cardsArray) {
            if (!getCardColor(card).equals(color) && (low.equals("N") || getCardValue(card) < getCardValue(low))) low = card;
        }
        return low.equals("N") ? getLowestCards(cardsArray) : low;
    }

    /** Lowest card of color (any color for "N") strictly above value; "N" if none. */
    public String getHigherCardThanThis(ArrayList<String> cardsArray, String color, String value) {
        int v = Integer.parseInt(value);
        String found = "N";
        for (String card : cardsArray) {
            if (isColor(card, color) && getCardValue(card) > v && (found.equals("N") || getCardValue(card) < getCardValue(found))) found = card;
        }
        return found;
    }

    public boolean hasHigherCardThanThis(ArrayList<String> cardsArray, String color, String value) {
        return !getHigherCardThanThis(cardsArray, color, value).equals("N");
    }

    /** Lowest card of color that beats the card winning the chaal. */
    public String getHigherCardThanThisColor(ArrayList<String> cardsArray, String color) {
        if (uttarCards.isEmpty() || !findHighCardInChaalColor().equals(color)) {
            if (!uttarCards.isEmpty() && findHighCardInChaalColor().equals(lannetraColor)) return "N";
            String low = "N";
            for (String card : cardsArray) {
                if (getCardColor(card).equals(color) && (low.equals("N") || getCardValue(card) < getCardValue(low))) low = card;
            }
            return low;
        }
        return getHigherCardThanThis(cardsArray, color, findHighCardInChaal() + "");
    }

    public boolean hasHigherCardThanThisColor(ArrayList<String> cardsArray, String color) {
        return !getHigherCardThanThisColor(cardsArray, color).equals("N");
    }

    /** Lowest card of color above the mindi (10); "N" if none. */
    public String getHigherThanMindi(ArrayList<String> cardsArray, String color) {
        return getHigherCardThanThis(cardsArray, color, "10");
    }

    public boolean hasHigherThanMindi(ArrayList<String> cardsArray, String color) {
        return hasHigherCardThanThis(cardsArray, color, "10");
    }

    public String getBigHigherCardThanThis(ArrayList<String> cardsArray, String color) {
        return getHigherCardThanThis(cardsArray, color, "10");
    }

    public String getValueCard(ArrayList<String> cardsArray, String color, String value) {
        for (String card : cardsArray) {
            if (getCardColor(card).equals(color) && value.equals(card.split("-")[1])) return card;
        }
        return "N";
    }

    public boolean hasValueCard(ArrayList<String> cardsArray, String color, String value) {
        return !getValueCard(cardsArray, color, value).equals("N");
    }

    public String getAce(ArrayList<String> cardsArray) {
        for (String card : cardsArray) {
            if (getCardValue(card) == 14) return card;
        }
        return "N";
    }

    public String getAce(ArrayList<String> cardsArray, String color) {
        return getValueCard(cardsArray, color, "14");
    }

    public boolean hasAce(ArrayList<String> cardsArray) {
        return !getAce(cardsArray).equals("N");
    }

    public boolean hasAce(ArrayList<String> cardsArray, String color) {
        return !getAce(cardsArray, color).equals("N");
    }

    public boolean hasMindiCard(ArrayList<String> cardsArray) {
        for (String card : cardsArray) {
            if (getCardValue(card) == 10) return true;
        }
        return false;
    }

    /** A mindi (10) outside the hukum color; "N" if none. */
    public String getOtherMindiCard(ArrayList<String> cardsArray) {
        for (String card : cardsArray) {
            if (getCardValue(card) == 10 && !getCardColor(card).equals(lannetraColor)) return card;
        }
        return "N";
    }

    public boolean hasOtherMindiCard(ArrayList<String> cardsArray) {
        return !getOtherMindiCard(cardsArray).equals("N");
    }

    /** Lowest card that is not a mindi; "N" if all are. */
    public String getCardOtherThanMindi(ArrayList<String> cardsArray) {
        String low = "N";
        for (String card : cardsArray) {
            if (getCardValue(card) != 10 && (low.equals("N") || getCardValue(card) < getCardValue(low))) low = card;
        }
        return low;
    }

    public boolean hasCardOtherThanMindi(ArrayList<String> cardsArray) {
        return !getCardOtherThanMindi(cardsArray).equals("N");
    }

    /** Color of which the hand holds the most cards. */
    public String getMaxCardOfSameColor(ArrayList<String> cardsArray) {
        String[] colors = {"K", "L", "F", "S"};
        String best = cardsArray.isEmpty() ? "N" : getCardColor(cardsArray.get(0));
        int max = 0;
        for (String color : colors) {
            int n = 0;
            for (String card : cardsArray) {
                if (getCardColor(card).equals(color)) n++;
            }
            if (n > max) {
                max = n;
                best = color;
            }
        }
        return best;
    }

    /**
     * A held ace of color may be thrown to win the chaal when no other copy of it is still out:
     * the aces gone and those in cards make up every deck's ace (three on the six-seat table).
     */
    public boolean isAllowTothrowAce(String color, ArrayList<String> cards) {
        int decks = activty6 != null ? 3 : activty != null ? activty.deckNumber : 1;
        int held = 0;
        for (String card : cards) {
            if (getCardColor(card).equals(color) && getCardValue(card) == 14) held++;
        }
        if (held == 0) return false;
        int gone = 0;
        for (String card : goneCardsArray) {
            if (getCardColor(card).equals(color) && getCardValue(card) == 14) gone++;
        }
        return gone + held >= decks;
    }
}
