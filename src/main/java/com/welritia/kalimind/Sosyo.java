/*
 * Holds the shared state of one card table: each seat's hand, the cards of the current trick in
 * uttarCards, the trump color in lannetraColor, scores and team lists. It also holds helpers that
 * test a hand or pick a card from it. Cards are strings of the form color-value, split on "-",
 * with values 2 to 14, and "N" stands for no card or no color throughout. The three robot objects
 * built in the constructor get this instance, so they read and change the same fields. Several
 * pickers and checks shuffle the list they are given in place, so the caller's hand order changes
 * after the call.
 */
package com.welritia.kalimind;

import com.welritia.kalinitidi.PlayingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Sosyo {

    public boolean isPartnerDeclared = false;
    public boolean isPartnerDeclared2 = false;
    /**
     * Ranks in ascending order, used by getSortedCardByValue; a card whose value is not in this
     * array is left out of the sorted result.
     */
    private int[] cardValue = { 02, 03, 04, 05, 06, 07, 8, 9, 10, 11, 12, 13, 14 };

    /**
     * Cards played in the current trick, in play order; the findHighCard methods treat index 0 as
     * the led card.
     */
    public ArrayList<String> uttarCards = new ArrayList<String>();
    /**
     * Static, so one value is shared by every Sosyo instance rather than kept per table.
     */
    public static boolean isOpenLannetraRound = false;
    /**
     * Trump color, compared by substring against trick cards; "N" means no trump has been set,
     * which isHukumCardInChaal checks before matching.
     */
    public String lannetraColor = "N";
    public String currentColor = "N";
    public ArrayList<String> goneCardsArray = new ArrayList<String>();
    public int firstSeatIndex = 0;
    public String partnercard = "N";
    public String partnercard2 = "N";
    public ArrayList<Integer> Team1 = new ArrayList<Integer>();
    public ArrayList<Integer> Team2 = new ArrayList<Integer>();

    public int OneTeamScore;
    public int TwoTeamScore;
    public int Myscore = 0;
    public int LeftuserScore = 0;
    public int LeftuserScore2 = 0;
    public int TopuserScore = 0;
    public int RightuserScore = 0;
    public int RightuserScore2 = 0;

    public boolean isFirstTurn;

    int MySeatIndex = 1;
    public int LeftSeatIndex = 2;
    public int LeftSeatIndex2 = 2;
    public int TopSeatIndex = 3;
    public int RightSeatIndex2 = 4;

    public int RightSeatIndex = 4;

    public ArrayList<String> LeftCardsArray = new ArrayList<String>();
    public ArrayList<String> LeftCardsArray2 = new ArrayList<String>();
    public ArrayList<String> TopCardsArray = new ArrayList<String>();
    public ArrayList<String> RightCardsArray = new ArrayList<String>();
    public ArrayList<String> RightCardsArray2 = new ArrayList<String>();
    public ArrayList<String> MyCardsArray = new ArrayList<String>();

    public String leftThrowedCard;
    public String topThrowedCard;
    public String rightThrowedCard;
    public String myThrowedCard;


    public String leftThrowedCard2;
    public String rightThrowedCard2;

    public boolean isfirstfullyAcesend=false;
    public boolean isfirstkaliAcesend=false;
    public boolean isfirstlalAcesend=false;
    public boolean isfirstcircuitAcesend=false;
    public String[] uttarColor=new String[13];

    /**
     * One entry per seat, for four seats; the array starts with null entries that must be filled
     * before use.
     */
    public UserObject[] userObject=new UserObject[4];

    public int newRoundStartIndex=1;

    public Robot robot;
    public RobotOneDeck oneDeck;
    public RobotThree threeDeck;

    PlayingActivity activity;

    /**
     * The robots are built with a reference to this object and share its fields; activity is
     * assigned only after all three are constructed.
     */
    public Sosyo(PlayingActivity activity){

        Random rand=new Random();
        robot=new Robot(this);
        oneDeck=new RobotOneDeck(this);
        threeDeck=new RobotThree(this);

        this.activity=activity;
    }

    /**
     * The outer loop walks the ranks from low to high and the inner loop walks the hand, so the
     * result is ascending by value and equal values keep their input order. For example,
     * ["A-9","B-2","C-9"] gives ["B-2","A-9","C-9"]. The input list is not changed.
     */
    private ArrayList<String> getSortedCardByValue(ArrayList<String> cardsArray) {
        ArrayList<String> cardReOrder = new ArrayList<String>();
        for (int heavy = 0; heavy < cardValue.length; heavy++) {
            for (int light = 0; light < cardsArray.size(); light++) {
                if (cardValue[heavy] == getCardValue(cardsArray.get(light))) {
                    cardReOrder.add(cardsArray.get(light));
                }
            }
        }
        return cardReOrder;
    }

    /**
     * Takes the led color and value from uttarCards[0], then raises the value for each later card
     * whose text contains that color. For example, ["A-5","B-14","A-9"] gives 9, because B-14 is
     * off suit. An empty trick returns 0.
     */
    public int findHighCardInChaal() {
        String color = "N";
        int Highest = 0;
        if (uttarCards.size() >= 1) {
            String card = uttarCards.get(0);
            String cardsArray[] = card.split("-");
            color = cardsArray[0];
            Highest = Integer.parseInt(cardsArray[1]);
        }

        for (int k = 1; k < uttarCards.size(); k++) {
            if (uttarCards.get(k).contains(color)) {
                String card = uttarCards.get(k);
                String cardsArray[] = card.split("-");
                if (Integer.parseInt(cardsArray[1]) >= Highest) {
                    Highest = Integer.parseInt(cardsArray[1]);
                }
            }
        }

        return Highest;
    }

    /**
     * Runs the same scan as findHighCardInChaal but returns the result as color-value text, so the
     * example there gives "A-9". An empty trick gives "N-0".
     */
    String findHighCardInChaalCard() {
        String color = "N";
        int Highest = 0;
        if (uttarCards.size() >= 1) {
            String card = uttarCards.get(0);
            String cardsArray[] = card.split("-");
            color = cardsArray[0];
            Highest = Integer.parseInt(cardsArray[1]);
        }

        for (int k = 1; k < uttarCards.size(); k++) {
            if (uttarCards.get(k).contains(color)) {
                String card = uttarCards.get(k);
                String cardsArray[] = card.split("-");
                if (Integer.parseInt(cardsArray[1]) >= Highest) {
                    Highest = Integer.parseInt(cardsArray[1]);
                }
            }
        }

        return color + "-" + Highest;

    }

    /**
     * Scans from index 1, so the led card is never counted; with no trump after it the result is
     * lannetraColor + "-0".
     */
    String findHighCardInChaalCardbyHukum() {

        int maxCardVal = 0;
        for (int k = 1; k < uttarCards.size(); k++) {
            if (uttarCards.get(k).contains(lannetraColor)) {
                String card = uttarCards.get(k);
                String cards[] = card.split("-");
                if (Integer.parseInt(cards[1]) >= maxCardVal) {
                    maxCardVal = Integer.parseInt(cards[1]);
                }
            }

        }

        return lannetraColor + "-" + maxCardVal;

    }

    /**
     * Matching here is by substring, so color and value are tested with contains, not exact
     * fields.
     */
    String getAce(ArrayList<String> cardsArray, String color) {
        String ace = "N";
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                if (cardsArray.get(a).contains("14")) {
                    ace = cardsArray.get(a);
                    break;
                }

            }
        }

        return ace;
    }

    /**
     * Compares the value as a number through getCardValue and the color by substring, and returns
     * the first match in list order or "N". The value argument must parse as an int, or a
     * NumberFormatException is thrown.
     */
    public String getCard(ArrayList<String> cardsArray, String value, String color) {
        String card = "N";
        for (int a = 0; a < cardsArray.size(); a++) {
            if (getCardValue(cardsArray.get(a)) == Integer.parseInt(value)) {
                if (cardsArray.get(a).contains(color)) {
                    card = cardsArray.get(a);
                    break;
                }

            }
        }

        return card;
    }

    /**
     * Returns the text before the first "-"; a string with no "-" comes back whole.
     */
    public String getCardColor(String card) {
        String[] cardsArray = card.split("-");
        String color = cardsArray[0];
        return color;
    }

    /**
     * The fallback is read before the shuffle. If every card contains K-3, the hand's original
     * first card is returned; otherwise a random card without K-3 is returned. An empty list
     * throws at get(0).
     */
    String getCardOtherThankalinitidi(ArrayList<String> cardsArray) {
        //get any card except K-3
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3")) {
                card = cardsArray.get(a);
                break;
            }

        }

        return card;
    }

    /**
     * Skips any card whose text contains K-3, 10, 11, 12, 13, 14 or 5. For example,
     * ["A-5","B-7","C-13"] has only B-7 pass. When nothing passes, the pre-shuffle first card is
     * returned, even if it is one of the excluded cards.
     */
    String getCardOtherThanpointvalue(ArrayList<String> cardsArray) {
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && !cardsArray.get(a).contains("5")) {
                card = cardsArray.get(a);
                break;
            }

        }
        return card;

    }

    /**
     * Uses the same filter as getCardOtherThanpointvalue and also requires the color. If no card
     * qualifies, the pre-shuffle first card is returned whatever its color or value.
     */
    String getCardOtherThanpointvaluecolor(ArrayList<String> cardsArray, String color) {
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && !cardsArray.get(a).contains("5") && cardsArray.get(a).contains(color)) {
                card = cardsArray.get(a);
                break;
            }

        }
        return card;

    }

    /**
     * Uses the same filter as getCardOtherThanpointvalue, except that cards containing 5 are
     * allowed.
     */
    String getCardOtherThanpointvaluenonfive(ArrayList<String> cardsArray) {
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10")) {
                card = cardsArray.get(a);
                break;
            }

        }
        return card;

    }

    /**
     * The color-restricted form of getCardOtherThanpointvaluenonfive, with the same pre-shuffle
     * fallback when nothing matches.
     */
    String getCardOtherThanpointvaluenonfiveColor(ArrayList<String> cardsArray, String color) {
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && cardsArray.get(a).contains(color)) {
                card = cardsArray.get(a);
                break;
            }

        }
        return card;

    }

    /**
     * Parses the field after the first "-", so "A-14" gives 14. A string with no "-" or a
     * non-numeric value throws.
     */
    public int getCardValue(String card) {
        String cardsArray[] = card.split("-");
        int cardValue = Integer.parseInt(cardsArray[1]);
        return cardValue;
    }

    /**
     * With color "N", it sorts the whole hand and returns the first card strictly above value.
     * With a color, it keeps the cards of that color. A lone card is returned whatever its value;
     * otherwise the first card at or above value in ascending order is returned. For example,
     * ["A-4","A-9","B-12"] with color "A" and value "8" gives A-9. It returns "N" when nothing
     * qualifies.
     */
    String getHigherCardThanThis(ArrayList<String> cardsArray, String color, String value) {
        String highestCard = "N";
        if (color.equals("N")) {
            ArrayList<String> reOrder = getSortedCardByValue(cardsArray);
            for (int a = 0; a < reOrder.size(); a++) {
                int cardVal = getCardValue(reOrder.get(a));
                if (cardVal > Integer.valueOf(value)) {
                    highestCard = reOrder.get(a);
                    break;
                }
            }

        } else {
            ArrayList<String> newColorArray = new ArrayList<String>();
            for (int x = 0; x < cardsArray.size(); x++) {
                if (cardsArray.get(x).contains(color)) {
                    newColorArray.add(cardsArray.get(x));
                }
            }
            ArrayList<String> reOrder = getSortedCardByValue(newColorArray);
            if (reOrder.size() == 1) {
                highestCard = reOrder.get(0);
            } else {
                for (int a = 0; a < reOrder.size(); a++) {
                    int cardVal = getCardValue(reOrder.get(a));
                    if (cardVal >= Integer.valueOf(value)) {
                        highestCard = reOrder.get(a);
                        break;
                    }
                }

            }

        }
        return highestCard;
    }

    /**
     * With color "N", the hand is shuffled and any card above 3 is returned at random. With a
     * color, the first card of that color above 3 is returned in list order. It returns "N" if
     * none is found.
     */
    String getHigherThanMindi(ArrayList<String> cardsArray, String color) {

        String highestCard = "N";
        if (color.equals("N")) {
            Collections.shuffle(cardsArray);
            for (int a = 0; a < cardsArray.size(); a++) {
                int cardVal = getCardValue(cardsArray.get(a));
                if (cardVal > 3) {

                    highestCard = cardsArray.get(a);
                    break;

                }
            }
        } else {
            for (int a = 0; a < cardsArray.size(); a++) {
                if (cardsArray.get(a).contains(color)) {
                    int cardVal = getCardValue(cardsArray.get(a));
                    if (cardVal > 3) {

                        highestCard = cardsArray.get(a);
                        break;

                    }

                }
            }
        }

        return highestCard;

    }

    /**
     * Among the cards of the color, ties go to the later card because the test is >=. If the hand
     * has no card of that color, the lowest card of the whole hand is returned instead, and an
     * empty hand throws there.
     */
    String getHighestCard(ArrayList<String> cardsArray, String color) {
        String highest = "N";

        ArrayList<String> newColor = new ArrayList<String>();
        for (int x = 0; x < cardsArray.size(); x++) {
            if (cardsArray.get(x).contains(color)) {
                newColor.add(cardsArray.get(x));
            }
        }
        if (newColor.size() == 0) {
            highest = getSmallestCardFromArray(cardsArray);

        } else {
            int highestCardVal = getCardValue(newColor.get(0));
            for (int a = 0; a < newColor.size(); a++) {
                int cardVal = getCardValue(newColor.get(a));
                if (cardVal >= highestCardVal) {
                    highestCardVal = getCardValue(newColor.get(a));
                    highest = newColor.get(a);
                }
            }
        }
        return highest;
    }

    /**
     * With color "N", it returns the lowest card only if its value is below 5. With a color, a
     * lone card of that color is returned whatever its value; otherwise the lowest is returned
     * only if it is at most 5. The limit is strict in one branch and inclusive in the other. It
     * returns "N" when the test fails.
     */
    String getLowerCardThanThis(ArrayList<String> cardsArray, String color) {
        String lowestCard = "N";
        if (color.equals("N")) {
            ArrayList<String> reOrder = getSortedCardByValue(cardsArray);
            for (int a = 0; a < reOrder.size(); a++) {
                int cardVal = getCardValue(reOrder.get(a));
                if (cardVal < Integer.valueOf("5")) {
                    lowestCard = reOrder.get(a);
                    break;
                }
            }

        } else {
            ArrayList<String> newColorArray = new ArrayList<String>();
            for (int x = 0; x < cardsArray.size(); x++) {
                if (cardsArray.get(x).contains(color)) {
                    newColorArray.add(cardsArray.get(x));
                }
            }
            ArrayList<String> reOrder = getSortedCardByValue(newColorArray);
            if (reOrder.size() == 1) {
                lowestCard = reOrder.get(0);
            } else {
                for (int a = 0; a < reOrder.size(); a++) {
                    int cardVal = getCardValue(reOrder.get(a));
                    if (cardVal <= Integer.valueOf("5")) {
                        lowestCard = reOrder.get(a);
                        break;
                    }
                }

            }

        }
        return lowestCard;

    }

    /**
     * Drops every card whose text contains the color and returns the lowest of the rest. When the
     * whole hand is that color, it takes the lowest of the full hand instead. Both paths go
     * through getLowestCards, which shuffles the list it is given.
     */
    String getLowestCardOtherThanLannetra(ArrayList<String> cardsArray, String color) {
        String lowestCard = "N";
        ArrayList<String> newCardsArray = new ArrayList<String>();
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains(color)) {
                newCardsArray.add(cardsArray.get(a));
            }
        }
        if (newCardsArray.size() == 0) {
            lowestCard = getLowestCards(cardsArray);
        } else {
            lowestCard = getLowestCards(newCardsArray);
        }
        return lowestCard;
    }

    /**
     * Shuffles first and replaces the current card only when a strictly lower one appears, so
     * among cards of equal lowest value the one returned is random. An empty list throws.
     */
    public String getLowestCards(ArrayList<String> cardsArray) {
        Collections.shuffle(cardsArray);
        String lowest = cardsArray.get(0);
        int snvalue = getCardValue(lowest);
        for (int a = 0; a < cardsArray.size(); a++) {
            int cardvalue = getCardValue(cardsArray.get(a));
            if (cardvalue < snvalue) {
                lowest = cardsArray.get(a);
                snvalue = getCardValue(lowest);
            }

        }
        return lowest;

    }

    /**
     * Keeps the first of any tied lowest cards in list order and does not shuffle. An empty list
     * throws.
     */
    String getSmallestCardFromArray(ArrayList<String> cardsArray) {
        String lowest = cardsArray.get(0);
        int snvalue = getCardValue(lowest);
        for (int a = 0; a < cardsArray.size(); a++) {
            int cardvalue = getCardValue(cardsArray.get(a));
            if (cardvalue < snvalue) {
                snvalue = getCardValue(cardsArray.get(a));
                lowest = cardsArray.get(a);
            }

        }
        return lowest;

    }

    /**
     * It does not stop at the first match, so when several cards match it returns the last one in
     * list order. It returns "N" when none match.
     */
    String getValueCard(ArrayList<String> cardsArray, String color, String value) {
        String card = "N";
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                if (getCardValue(cardsArray.get(a)) == Integer.parseInt(value)) {
                    card = cardsArray.get(a);

                }

            }
        }
        return card;
    }

    /**
     * Uses the same substring test as getAce, so it is true exactly when getAce would return
     * something other than "N".
     */
    boolean hasAce(ArrayList<String> cardsArray, String color) {
        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                if (cardsArray.get(a).contains("14")) {
                    has = true;
                    break;
                }

            }
        }

        return has;
    }

    /**
     * The yes-or-no form of getCard with a value, using the same matching rules.
     */
    boolean hasCard(ArrayList<String> cardsArray, String value, String color) {

        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (getCardValue(cardsArray.get(a)) == Integer.parseInt(value)) {
                if (cardsArray.get(a).contains(color)) {
                    has = true;
                    break;
                }

            }
        }

        return has;
    }

    /**
     * True when any card lacks K-3. The shuffle does not affect the result but still reorders the
     * caller's list.
     */
    boolean hasCardOtherThankalinitidi(ArrayList<String> cardsArray) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3")) {
                has = true;
                break;
            }

        }

        return has;
    }

    /**
     * True when a card of the color that does not contain K-3 exists; it also reorders the
     * caller's list.
     */
    boolean hasCardOtherThankalinitidicolor(ArrayList<String> cardsArray, String color) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && cardsArray.get(a).contains(color)) {
                has = true;
                break;
            }

        }

        return has;
    }

    /**
     * Applies the same filter as getCardOtherThanpointvalue, so when this returns true that method
     * returns a card that passes the filter, not its fallback.
     */
    boolean hasCardOtherThanpointvalue(ArrayList<String> cardsArray) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && !cardsArray.get(a).contains("5")) {

                has = true;
                break;

            }
        }
        return has;
    }

    /**
     * Matches the filter in getCardOtherThanpointvaluecolor, with the color required.
     */
    boolean hasCardOtherThanpointvaluecolor(ArrayList<String> cardsArray, String color) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && !cardsArray.get(a).contains("5") && cardsArray.get(a).contains(color)) {

                has = true;
                break;

            }
        }
        return has;
    }

    /**
     * Matches the filter in getCardOtherThanpointvaluenonfive, where cards containing 5 count.
     */
    boolean hasCardOtherThanpointvaluenonfive(ArrayList<String> cardsArray) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10")) {

                has = true;
                break;

            }
        }
        return has;
    }

    /**
     * Matches the filter in getCardOtherThanpointvaluenonfiveColor.
     */
    boolean hasCardOtherThanpointvaluenonfiveColor(ArrayList<String> cardsArray, String color) {
        boolean has = false;
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3") && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("14")
                    && !cardsArray.get(a).contains("13") && !cardsArray.get(a).contains("12") && !cardsArray.get(a).contains("11")
                    && !cardsArray.get(a).contains("10") && cardsArray.get(a).contains(color)) {

                has = true;
                break;

            }
        }
        return has;
    }

    /**
     * Matching is by substring over the whole card text, and an empty hand gives false.
     */
    public boolean hasColorCard(ArrayList<String> cardsArray, String color) {

        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Mirrors the comparisons in getHigherCardThanThis: strictly greater with "N" and at least
     * equal with a color. It lacks that method's single-card rule, so the two can disagree when
     * only one card of the color is held.
     */
    boolean hasHigherCardThanThis(ArrayList<String> cardsArray, String color, String value) {
        boolean has = false;
        if (color.equals("N")) {
            for (int a = 0; a < cardsArray.size(); a++) {
                int cardVal = getCardValue(cardsArray.get(a));
                if (cardVal > Integer.valueOf(value)) {
                    has = true;
                    break;
                }
            }

        } else {
            for (int a = 0; a < cardsArray.size(); a++) {
                if (cardsArray.get(a).contains(color)) {
                    int cardVal = getCardValue(cardsArray.get(a));
                    if (cardVal >= Integer.valueOf(value)) {
                        has = true;
                        break;
                    }
                }
            }

        }
        return has;
    }

    /**
     * The boolean form of getHigherThanMindi; only the "N" branch shuffles the list.
     */
    boolean hasHigherThanMindi(ArrayList<String> cardsArray, String color) {

        boolean has = false;
        if (color.equals("N")) {
            Collections.shuffle(cardsArray);
            for (int a = 0; a < cardsArray.size(); a++) {
                int cardVal = getCardValue(cardsArray.get(a));
                if (cardVal > 3) {

                    has = true;
                    break;

                }
            }
        } else {
            for (int a = 0; a < cardsArray.size(); a++) {
                if (cardsArray.get(a).contains(color)) {
                    int cardVal = getCardValue(cardsArray.get(a));
                    if (cardVal > 3) {

                        has = true;
                        break;

                    }

                }
            }
        }

        return has;

    }

    /**
     * Unlike findHighCardInChaalCardbyHukum, this check includes the led card at index 0, and it
     * does not treat "N" as no trump.
     */
    boolean hasHukumInChhal() {
        for (int k = 0; k < uttarCards.size(); k++) {
            if (uttarCards.get(k).contains(lannetraColor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one card's text lacks the color; an empty hand gives false.
     */
    boolean hasOtherThanColor(ArrayList<String> cardsArray, String color) {

        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains(color)) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Checks every card of the current trick, including the led card, by substring.
     */
    boolean hasUttarCardContains(String color) {
        for (int a = 0; a < uttarCards.size(); a++) {
            String card = uttarCards.get(a);
            if (card.contains(color)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The boolean form of getValueCard; it stops at the first match.
     */
    boolean hasValueCard(ArrayList<String> cardsArray, String color, String value) {

        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                if (getCardValue(cardsArray.get(a)) == Integer.parseInt(value)) {
                    has = true;
                    break;
                }

            }
        }

        return has;
    }

    /**
     * Always false while lannetraColor is "N", whatever the trick holds.
     */
    public boolean isHukumCardInChaal() {
        boolean isHukum = false;
        for (int x = 0; x < uttarCards.size(); x++) {
            String contain = uttarCards.get(x);
            if (!lannetraColor.equals("N")) {
                if (contain.contains(lannetraColor)) {
                    isHukum = true;
                    break;
                }
            }
        }
        return isHukum;

    }

    /**
     * Behaves the same as hasColorCard.
     */
    boolean hasCard(ArrayList<String> cardsArray, String color) {

        boolean has = false;
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                has = true;
                break;
            }
        }

        return has;
    }

    /**
     * Returns the first card of the color in list order, or "N" if there is none.
     */
    public String getCard(ArrayList<String> cardsArray, String color) {

        String card = "N";
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                card = cardsArray.get(a);
                break;
            }
        }

        return card;

    }

    /**
     * If no card both lacks K-3 and has the color, the hand's original first card is returned
     * whatever its color, so callers should check hasCardOtherThankalinitidicolor first.
     */
    String getCardOtherThankalinitidi(ArrayList<String> cardsArray, String color) {
        //get a card of the given color except K-3
        String card = cardsArray.get(0);
        Collections.shuffle(cardsArray);
        for (int a = 0; a < cardsArray.size(); a++) {
            if (!cardsArray.get(a).contains("K-3")) {
                if (cardsArray.get(a).contains(color)) {
                    card = cardsArray.get(a);
                    break;
                }

            }

        }

        return card;
    }

    /**
     * Returns the lowest card of the color, keeping the first in list order on ties. If the hand
     * has no card of that color, it falls back to the shuffled lowest of the whole hand.
     */
    public String getLowestCards(ArrayList<String> cardsArray, String color) {
        ArrayList<String> newCardsArray = new ArrayList<String>();
        for (int a = 0; a < cardsArray.size(); a++) {
            if (cardsArray.get(a).contains(color)) {
                newCardsArray.add(cardsArray.get(a));
            }
        }

        String lowest = "N";
        if (newCardsArray.size() == 0) {
            lowest = getLowestCards(cardsArray);
        } else {
            lowest = newCardsArray.get(0);
            int snvalue = getCardValue(lowest);
            for (int a = 0; a < newCardsArray.size(); a++) {
                int cardvalue = getCardValue(newCardsArray.get(a));
                if (cardvalue < snvalue) {
                    lowest = newCardsArray.get(a);
                    snvalue = getCardValue(lowest);
                }

            }
        }

        return lowest;

    }

}
