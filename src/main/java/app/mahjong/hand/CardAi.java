/*
 * Helpers that choose and test cards for a card-playing computer seat, where a card is a
 * "suit-rank" string such as "H-12" with ranks 2 to 14, and "N" stands for no card, or for any
 * suit when passed as a suit. Most tests come in has/pick or has/find pairs: the has method
 * answers yes or no, and its partner returns the matching card or "N". The instance methods read
 * the shared fields playedCards, trumpSuit and rankOrder. Many methods call Collections.shuffle on
 * the list they are given, so the caller's list comes back in a random order.
 */
package app.mahjong.hand;

import app.util.RoundState;

import com.welritia.kalinitidi.PlayingActivity;
import com.welritia.mindioffline.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * All fields are public and mutable, and the constructor hands this object to the two TileDecider
 * seats and the RoundState, so those objects can reach the same lists and flags.
 */
public final class CardAi {

    public final PlayingActivity activity;
    public boolean isFirstTurn = false;
    public boolean isRoundOver = false;
    /**
     * Ascending rank order used by filterByRankOrder; a card whose rank is not in this array is
     * dropped from that method's output.
     */
    public final int[] rankOrder = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    /**
     * Cards on the table in play order; the methods that look for the lead suit treat index 0 as
     * the lead card.
     */
    public final ArrayList playedCards = new ArrayList();
    /**
     * "N" means no trump is set, and hasTrumpCardNonN checks for that value before matching.
     */
    public String trumpSuit = "N";
    public String leadSuit = "N";
    public final ArrayList discards = new ArrayList();
    public int roundCount = 0;
    public String lastPlayed = "N";
    public String currentCard = "N";
    public ArrayList handCards = new ArrayList();
    public ArrayList tableCards = new ArrayList();
    public int score = 0;
    public int bidLevel = 0;
    public int passCount = 0;
    public int tricksWon = 0;
    public int tricksLost = 0;
    public int bonus = 0;
    public final int minLength = 1;
    public int firstLevel = 2;
    public int secondLevel = 2;
    public int thirdLevel = 3;
    public int fourthLevel = 4;
    public int fifthLevel = 4;
    public final ArrayList pendingPlays = new ArrayList();
    public final ArrayList lowCards = new ArrayList();
    public final ArrayList highCards = new ArrayList();
    public final ArrayList midCards = new ArrayList();
    public final ArrayList sureCards = new ArrayList();
    public ArrayList bestCards = new ArrayList();
    public boolean isLeader = false;
    public boolean isSecondPlayer = false;
    public boolean hasBid = false;
    public boolean isFinished = false;
    public final String[] teamNames = new String[13];
    public final ResourceHelper[] seatPlayers = new ResourceHelper[4];
    public int turnIndex = 1;
    /**
     * Seats built as TileDecider(0) and TileDecider(1); each holds a back-reference to this object
     * in its state field.
     */
    public final TileDecider leadSeat;
    public final TileDecider followSeat;
    public final RoundState roundState;

    /**
     * Builds both seats and the round state with "N" in their string fields and empty lists, each
     * pointing back to this object, and only then stores the activity.
     */
    public CardAi(PlayingActivity playingActivity) {
        new Random();
        TileDecider seat = new TileDecider(0);
        seat.pending = "N";
        seat.hand = new ArrayList();
        seat.state = this;
        this.leadSeat = seat;
        seat = new TileDecider(1);
        seat.pending = "N";
        seat.hand = new ArrayList();
        seat.state = this;
        this.followSeat = seat;
        RoundState state = new RoundState();
        state.suit = "N";
        state.rank = "N";
        state.cards = new ArrayList();
        state.owner = this;
        this.roundState = state;

        this.activity = playingActivity;
    }

    /**
     * Matches with isCardOf, so the rank must equal one token exactly: with "H" and "3", "H-3"
     * matches but "H-13" does not.
     */
    public static boolean hasMatchingBoth(ArrayList cards, String suit, String token) {
        boolean found = false;
        for (int i = 0; i < cards.size(); ++i) {
            if (isCardOf((String) cards.get(i), suit, token)) {
                return true;
            }
        }
        return found;
    }

    /**
     * True if any card is not the "K-3" card; the shuffle reorders the caller's list even though
     * the answer does not depend on order.
     */
    public static boolean hasAnyNonK3(ArrayList cards) {
        boolean found = false;
        Collections.shuffle(cards);
        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3")) {
                return true;
            }
        }
        return found;
    }

    /**
     * True if some card other than "K-3" contains the suit token; an empty list gives false.
     */
    public static boolean hasSuitExceptK3(String suit, ArrayList cards) {
        boolean found = false;
        Collections.shuffle(cards);
        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") && ((String) cards.get(i)).contains(suit)) {
                return true;
            }
        }
        return found;
    }

    /**
     * A card passes only if its text contains none of "K-3", "10" through "14" or "5": "H-7"
     * passes, while "H-12" and "H-5" fail.
     */
    public static boolean hasSafeCard(ArrayList cards) {
        boolean found = false;
        Collections.shuffle(cards);
        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    !((String) cards.get(i)).contains("5")) {
                return true;
            }
        }
        return found;
    }

    /**
     * Same filter as hasSafeCard, and the card must also contain the suit token.
     */
    public static boolean hasSafeCardOfSuit(String suit, ArrayList cards) {
        boolean found = false;

        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    !((String) cards.get(i)).contains("5") &&
                    ((String) cards.get(i)).contains(suit)) {
                return true;
            }
        }

        return found;
    }

    /**
     * Like hasSafeCard but lets a 5 through: "H-5" passes here and fails there.
     */
    public static boolean hasMidCard(ArrayList cards) {
        boolean found = false;
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10")) {
                return true;
            }
        }

        return found;
    }

    /**
     * The hasMidCard filter limited to cards containing the suit token.
     */
    public static boolean hasMidCardOfSuit(String suit, ArrayList cards) {
        boolean found = false;

        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    ((String) cards.get(i)).contains(suit)) {
                return true;
            }
        }

        return found;
    }

    /**
     * Substring test over the played cards; when trumpSuit is "N" this matches any card whose text
     * contains "N".
     */
    public final boolean hasTrumpCard() {
        for (int i = 0; i < this.playedCards.size(); ++i) {
            if (((String) this.playedCards.get(i)).contains(this.trumpSuit)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if any played card's text contains the token anywhere, in its suit or its rank part.
     */
    public final boolean hasCardWithToken(String token) {
        for (int i = 0; i < this.playedCards.size(); i++) {
            if (((String) this.playedCards.get(i)).contains(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at once whenever trumpSuit is "N", so an unset trump never matches.
     */
    public final boolean hasTrumpCardNonN() {
        for (int i = 0; i < this.playedCards.size(); i++) {
            if (!this.trumpSuit.equals("N") && ((String) this.playedCards.get(i)).contains(this.trumpSuit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as hasSuitCard: any card whose text contains the suit token.
     */
    public static boolean containsSuit(String suit, ArrayList tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains(suit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With suit "N" any card strictly above the rank counts; with a suit the card must contain it
     * and may equal the rank. Example: rank "9" and suit "H" accept "H-9", while suit "N" rejects
     * it. A non-numeric rank throws NumberFormatException.
     */
    public static boolean hasRankAbove(ArrayList tiles, String suit, String rank) {
        if (suit.equals("N")) {
            for (int i = 0; i < tiles.size(); i++) {
                if (rankOf((String) tiles.get(i)) > Integer.valueOf(rank).intValue()) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < tiles.size(); i++) {
                if (((String) tiles.get(i)).contains(suit) && rankOf((String) tiles.get(i)) >= Integer.valueOf(rank).intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any card lacks the token; an empty list gives false.
     */
    public static boolean hasCardNotContaining(String token, ArrayList tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            if (!((String) tiles.get(i)).contains(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain substring test on both tokens, so "H" with "3" also matches "H-13", unlike
     * hasMatchingBoth.
     */
    public static boolean hasMatchingPair(ArrayList tiles, String f, String s) {
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains(f) && ((String) tiles.get(i)).contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the suit and rank of the lead card at index 0, then raises the rank for each later
     * card containing that suit token. Example: ["H-9", "S-14", "H-12"] gives 12. An empty table
     * gives 0.
     */
    public final int highestRankOfLeadSuit() {
        int bestRank = 0;
        String leadToken;
        if (this.playedCards.size() >= 1) {
            String[] cardParts = ((String) this.playedCards.get(0)).split("-");
            leadToken = cardParts[0];
            bestRank = Integer.parseInt(cardParts[1]);
        } else {
            leadToken = "N";
        }

        // Starts at 1 because the lead card already set bestRank; the >= test means a later card
        // of equal rank is accepted with no change to the result.
        for (int i = 1; i < this.playedCards.size(); i++) {
            if (((String) this.playedCards.get(i)).contains(leadToken) && Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]) >= bestRank) {
                bestRank = Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]);
            }
        }

        return bestRank;
    }

    /**
     * Same scan as highestRankOfLeadSuit but returns "suit-rank": ["H-9", "S-14", "H-12"] gives
     * "H-12", and an empty table gives "N-0".
     */
    public final String highestCardOfLeadSuit() {
        int bestRank = 0;
        String leadSuit;

        if (this.playedCards.size() >= 1) {
            String[] cardParts = ((String) this.playedCards.get(0)).split("-");
            leadSuit = cardParts[0];
            bestRank = Integer.parseInt(cardParts[1]);
        } else {
            leadSuit = "N";
        }

        for (int i = 1; i < this.playedCards.size(); i++) {
            if (((String) this.playedCards.get(i)).contains(leadSuit) && Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]) >= bestRank) {
                bestRank = Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]);
            }
        }

        return leadSuit + "-" + bestRank;
    }

    /**
     * Returns trumpSuit joined to the best rank found among played cards from index 1 onward, so a
     * trump at index 0 is not counted. Example: trump "S" with ["H-3", "S-5", "S-9"] gives "S-9";
     * with no trump found the rank part is 0.
     */
    public final String highestTrumpCard() {
        int bestRank = 0;

        for (int i = 1; i < this.playedCards.size(); i++) {
            if (((String) this.playedCards.get(i)).contains(this.trumpSuit) && Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]) >= bestRank) {
                bestRank = Integer.parseInt(((String) this.playedCards.get(i)).split("-")[1]);
            }
        }

        return this.trumpSuit + "-" + bestRank;
    }

    /**
     * Sorts candidates ascending so the first hit is the lowest qualifying card. Example: suit
     * "H", rank "10" and ["H-9", "H-12", "S-14"] narrows to ["H-9", "H-12"] and returns "H-12";
     * nothing qualifying gives "N".
     */
    public final String pickCardAboveRank(ArrayList tiles, String suit, String rank) {
        if (suit.equals("N")) {
            // With suit "N" every card is a candidate and its rank must be strictly above the
            // given rank.
            ArrayList ordered = this.filterByRankOrder(tiles);
            for (int i = 0; i < ordered.size(); i++) {
                if (rankOf((String) ordered.get(i)) > Integer.valueOf(rank).intValue()) {
                    return (String) ordered.get(i);
                }
            }
        } else {
            ArrayList filtered = new ArrayList();
            for (int i = 0; i < tiles.size(); i++) {
                if (((String) tiles.get(i)).contains(suit)) {
                    filtered.add((String) tiles.get(i));
                }
            }
            ArrayList ordered = this.filterByRankOrder(filtered);
            // A lone card of the suit is returned even if it is below the rank, and an empty suit
            // list skips both branches and gives "N".
            if (ordered.size() == 1) {
                return (String) ordered.get(0);
            }
            for (int i = 0; i < ordered.size(); i++) {
                if (rankOf((String) ordered.get(i)) >= Integer.valueOf(rank).intValue()) {
                    return (String) ordered.get(i);
                }
            }
        }
        return "N";
    }

    /**
     * With suit "N" the list is shuffled first; the answer is the same either way, but the
     * caller's list order changes.
     */
    public static boolean hasRankAboveThree(String suit, ArrayList tiles) {
        if (suit.equals("N")) {
            Collections.shuffle(tiles);
            for (int i = 0; i < tiles.size(); i++) {
                if (rankOf((String) tiles.get(i)) > 3) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < tiles.size(); i++) {
                if (((String) tiles.get(i)).contains(suit) && rankOf((String) tiles.get(i)) > 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as containsSuit.
     */
    public static boolean hasSuitCard(String suit, ArrayList tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains(suit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The card must contain both the suit token and "14".
     */
    public static boolean hasAceOfSuit(String suit, ArrayList tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains(suit) && ((String) tiles.get(i)).contains("14")) {
                return true;
            }
        }
        return false;
    }

    // ========================= Card Search =========================

    public static String findAceOfSuit(String suit, ArrayList tiles) {
        // Returns the first card in list order containing the suit token and "14", else "N".
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains(suit) && ((String) tiles.get(i)).contains("14")) {
                return (String) tiles.get(i);
            }
        }
        return "N";
    }

    /**
     * First card whose text contains "5" anywhere, else "N"; the list is not shuffled, so list
     * order decides.
     */
    public static String findFiveCard(ArrayList tiles) {
        for (int i = 0; i < tiles.size(); i++) {
            if (((String) tiles.get(i)).contains("5")) {
                return (String) tiles.get(i);
            }
        }
        return "N";
    }

    /**
     * First card passing isCardOf, so the rank must equal one of the tokens exactly; else "N".
     */
    public static String findCardWithBoth(ArrayList tiles, String f, String s) {
        for (int i = 0; i < tiles.size(); i++) {
            if (isCardOf((String) tiles.get(i), f, s)) {
                return (String) tiles.get(i);
            }
        }
        return "N";
    }

    /**
     * Text before the first dash: "H-12" gives "H", and "N" gives "N" since there is no dash.
     */
    public static String suitOf(String card) {
        String token = "-";
        String[] split = card.split(token);
        return split[0];
    }

    /**
     * Returns a random card of the suit other than "K-3"; an empty list throws
     * IndexOutOfBoundsException at the first get.
     */
    public static String pickCardOfSuit(String suit, ArrayList cards) {
        // Captured before the shuffle, so if nothing matches the result is the list's original
        // first card, which may be of another suit or be "K-3".
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") && ((String) cards.get(i)).contains(suit)) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Random card other than "K-3"; falls back to the original first card, and throws on an empty
     * list.
     */
    public static String pickAnyCard(ArrayList cards) {
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3")) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Random card passing the hasSafeCard filter; falls back to the original first card, even if
     * that card is high, a 5 or "K-3".
     */
    public static String pickSafeCard(ArrayList cards) {
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    !((String) cards.get(i)).contains("5")) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Random card passing hasSafeCardOfSuit's filter, with the same first-card fallback.
     */
    public static String pickSafeCardOfSuit(String suit, ArrayList cards) {
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    !((String) cards.get(i)).contains("5") &&
                    ((String) cards.get(i)).contains(suit)) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Random card passing hasMidCard's filter (a 5 allowed), with the same first-card fallback.
     */
    public static String pickMidCard(ArrayList cards) {
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10")) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Random card passing hasMidCardOfSuit's filter, with the same first-card fallback.
     */
    public static String pickMidCardOfSuit(String suit, ArrayList cards) {
        String picked = (String) cards.get(0);
        Collections.shuffle(cards);

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains("K-3") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("14") &&
                    !((String) cards.get(i)).contains("13") &&
                    !((String) cards.get(i)).contains("12") &&
                    !((String) cards.get(i)).contains("11") &&
                    !((String) cards.get(i)).contains("10") &&
                    ((String) cards.get(i)).contains(suit)) {
                picked = (String) cards.get(i);
                return picked;
            }
        }

        return picked;
    }

    /**
     * Parses the text after the first dash; "N" has no such part and throws
     * ArrayIndexOutOfBoundsException, so callers must not pass the "N" result back in.
     */
    public static int rankOf(String card) {
        String[] parts = card.split("-");
        return Integer.parseInt(parts[1]);
    }

    /** The card's rank is one of f and s, and its suit holds the other, so "3" does not take a 13. */
    public static boolean isCardOf(String card, String f, String s) {
        String[] parts = card.split("-");
        return parts[1].equals(s) && parts[0].contains(f) || parts[1].equals(f) && parts[0].contains(s);
    }

    /**
     * With suit "N" the list is shuffled, so the result is a random card above 3; with a suit it
     * is the first such card in list order. Nothing found gives "N".
     */
    public static String pickCardAboveThree(String suit, ArrayList cards) {
        if (suit.equals("N")) {
            Collections.shuffle(cards);

            for (int i = 0; i < cards.size(); ++i) {
                if (rankOf((String) cards.get(i)) > 3) {
                    return (String) cards.get(i);
                }
            }
        } else {
            for (int i = 0; i < cards.size(); ++i) {
                if (((String) cards.get(i)).contains(suit) && rankOf((String) cards.get(i)) > 3) {
                    return (String) cards.get(i);
                }
            }
        }

        return "N";
    }

    /**
     * Highest card containing the suit token; with none it falls back to the lowest card of the
     * whole hand. An empty hand throws at that fallback.
     */
    public static String pickHighestOfSuit(String suit, ArrayList cards) {
        ArrayList suited = new ArrayList();

        for (int i = 0; i < cards.size(); ++i) {
            if (((String) cards.get(i)).contains(suit)) {
                suited.add((String) cards.get(i));
            }
        }

        String result;
        if (suited.size() == 0) {
            result = pickLowestUnshuffled(cards);
        } else {
            int bestRank = rankOf((String) suited.get(0));
            result = "N";

            for (int i = 0; i < suited.size(); ++i) {
                // The >= test makes the last of equal-rank cards win, and result leaves "N" on the
                // first pass because the first card meets its own rank.
                if (rankOf((String) suited.get(i)) >= bestRank) {
                    bestRank = rankOf((String) suited.get(i));
                    result = (String) suited.get(i);
                }
            }
        }

        return result;
    }

    /**
     * The threshold is fixed at 5 and the list is sorted ascending, so the result is the lowest
     * candidate when it is low enough. Example: suit "H" with ["H-4", "H-9"] gives "H-4", and
     * ["H-7", "H-9"] gives "N".
     */
    public final String pickCardAtMostRank(String suit, ArrayList cards) {
        if (suit.equals("N")) {
            ArrayList ordered = this.filterByRankOrder(cards);

            for (int i = 0; i < ordered.size(); ++i) {
                // With suit "N" the test is strictly below 5, so a 5 fails here but passes in the
                // suit branch, which uses <=.
                if (rankOf((String) ordered.get(i)) < Integer.valueOf("5")) {
                    return (String) ordered.get(i);
                }
            }
        } else {
            ArrayList suited = new ArrayList();

            for (int i = 0; i < cards.size(); ++i) {
                if (((String) cards.get(i)).contains(suit)) {
                    suited.add((String) cards.get(i));
                }
            }

            ArrayList ordered = this.filterByRankOrder(suited);
            // As in pickCardAboveRank, a lone card of the suit is returned whatever its rank.
            if (ordered.size() == 1) {
                return (String) ordered.get(0);
            }

            for (int i = 0; i < ordered.size(); ++i) {
                if (rankOf((String) ordered.get(i)) <= Integer.valueOf("5")) {
                    return (String) ordered.get(i);
                }
            }
        }

        return "N";
    }

    /**
     * Lowest card not containing the suit token; if every card contains it, the lowest of the
     * whole hand. Only the fallback shuffles the caller's list.
     */
    public static String pickCardWithoutSuit(String suit, ArrayList cards) {
        ArrayList others = new ArrayList();

        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains(suit)) {
                others.add((String) cards.get(i));
            }
        }

        return others.size() == 0 ? pickLowest(cards) : pickLowest(others);
    }

    /**
     * Keeps the earliest card among equal lowest ranks of the suit; with no card of the suit it
     * calls pickLowest, which shuffles the caller's list.
     */
    public static String pickLowestOfSuit(String suit, ArrayList cards) {
        ArrayList suited = new ArrayList();

        for (int i = 0; i < cards.size(); ++i) {
            if (((String) cards.get(i)).contains(suit)) {
                suited.add((String) cards.get(i));
            }
        }

        String result;
        if (suited.size() == 0) {
            result = pickLowest(cards);
        } else {
            result = (String) suited.get(0);
            int lowestRank = rankOf(result);

            for (int i = 0; i < suited.size(); ++i) {
                if (rankOf((String) suited.get(i)) < lowestRank) {
                    result = (String) suited.get(i);
                    lowestRank = rankOf(result);
                }
            }
        }

        return result;
    }

    /**
     * Shuffling first makes ties between equal lowest ranks random. An empty list throws.
     */
    public static String pickLowest(ArrayList cards) {
        Collections.shuffle(cards);
        String lowest = (String) cards.get(0);
        int lowestRank = rankOf(lowest);

        for (int i = 0; i < cards.size(); ++i) {
            if (rankOf((String) cards.get(i)) < lowestRank) {
                lowest = (String) cards.get(i);
                lowestRank = rankOf(lowest);
            }
        }

        return lowest;
    }

    /**
     * Lowest rank, keeping the earliest card on ties, with no shuffle; an empty list throws.
     */
    public static String pickLowestUnshuffled(ArrayList cards) {
        int lowestRank = rankOf((String) cards.get(0));
        String lowest = (String) cards.get(0);

        for (int i = 0; i < cards.size(); ++i) {
            if (rankOf((String) cards.get(i)) < lowestRank) {
                lowestRank = rankOf((String) cards.get(i));
                lowest = (String) cards.get(i);
            }
        }

        return lowest;
    }

    /**
     * Rebuilds the list sorted by rankOrder with a pass per rank, keeping list order within a
     * rank. Example: ["H-9", "S-2", "D-9"] gives ["S-2", "H-9", "D-9"].
     */
    public final ArrayList filterByRankOrder(ArrayList cards) {
        ArrayList ordered = new ArrayList();

        for (int r = 0; r < this.rankOrder.length; ++r) {
            for (int i = 0; i < cards.size(); ++i) {
                if (this.rankOrder[r] == rankOf((String) cards.get(i))) {
                    ordered.add((String) cards.get(i));
                }
            }
        }

        return ordered;
    }

    /**
     * Keeps overwriting on each match, so it returns the last card containing both tokens by
     * substring, while findCardWithBoth returns the first exact match.
     */
    public static String findLastWithBoth(ArrayList cards, String first, String second) {
        String found = "N";

        for (int i = 0; i < cards.size(); ++i) {
            if (((String) cards.get(i)).contains(first) && ((String) cards.get(i)).contains(second)) {
                found = (String) cards.get(i);
            }
        }

        return found;
    }

    /**
     * Delegates with suit "N", so any card above 3 counts and the caller's list is shuffled.
     */
    public static boolean hasRankAboveThree(ArrayList tiles) {
        return hasRankAboveThree("N", tiles);
    }

    /**
     * Same test as hasCardNotContaining.
     */
    public static boolean hasCardWithoutSuit(String suit, ArrayList cards) {
        for (int i = 0; i < cards.size(); ++i) {
            if (!((String) cards.get(i)).contains(suit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cards of the suit ("N" for any suit) other than "K-3"; the lowest of them is the next-lowest
     * that takes the place of "K-3".
     */
    public static boolean hasNextLowestOfSuit(String suit, ArrayList cards) {
        return !pickNextLowestOfSuit(suit, cards).equals("N");
    }

    /**
     * Single pass that keeps the lowest qualifying card, with the earliest winning ties; "N" in
     * result doubles as the no-candidate-yet marker, so rankOf is never called on it.
     */
    public static String pickNextLowestOfSuit(String suit, ArrayList cards) {
        String result = "N";
        for (int i = 0; i < cards.size(); ++i) {
            String card = (String) cards.get(i);
            if (!card.contains("K-3") && (suit.equals("N") || card.contains(suit))
                    && (result.equals("N") || rankOf(card) < rankOf(result))) {
                result = card;
            }
        }
        return result;
    }

    /**
     * A spare card is one of the suit below 10 other than "K-3": it may carry a 5 but no ten,
     * face card or ace.
     */
    public static boolean hasSpareCardOfSuit(String suit, ArrayList cards) {
        return !pickSpareCardOfSuit(suit, cards).equals("N");
    }

    /**
     * Same lowest-so-far pass with a fixed cut below 10. Example: suit "H" with ["H-12", "H-8",
     * "H-5"] gives "H-5".
     */
    public static String pickSpareCardOfSuit(String suit, ArrayList cards) {
        String result = "N";
        for (int i = 0; i < cards.size(); ++i) {
            String card = (String) cards.get(i);
            if (card.contains(suit) && !card.contains("K-3") && rankOf(card) < 10
                    && (result.equals("N") || rankOf(card) < rankOf(result))) {
                result = card;
            }
        }
        return result;
    }

    /** A card of the suit that beats the rank; the lowest such card is picked. */
    public static boolean hasCardToFollow(ArrayList cards, String suit, String rank) {
        return !pickCardToFollow(cards, suit, rank).equals("N");
    }

    /**
     * Strictly above the rank, lowest winner. Example: suit "H", rank "9", ["H-9", "H-13", "H-11"]
     * gives "H-11"; a non-numeric rank throws NumberFormatException.
     */
    public static String pickCardToFollow(ArrayList cards, String suit, String rank) {
        String result = "N";
        int above = Integer.parseInt(rank);
        for (int i = 0; i < cards.size(); ++i) {
            String card = (String) cards.get(i);
            if (card.contains(suit) && rankOf(card) > above && (result.equals("N") || rankOf(card) < rankOf(result))) {
                result = card;
            }
        }
        return result;
    }

    /**
     * Lowest card, keeping the earliest on ties, without changing list order.
     */
    public static String pickLowestCard(ArrayList cards) {
        return pickLowestUnshuffled(cards);
    }

    /** The highest card of the suit above 4, else the lowest card of the suit. */
    public final String pickPreferredOfSuit(String suit, ArrayList cards) {
        // This is the lowest card of the suit at or above 4 (a lone card of the suit whatever its
        // rank), or, when suit is "N", the lowest card of any suit strictly above 4.
        String card = pickCardAboveRank(cards, suit, "4");
        // The fallback is reached only when nothing qualifies, including when the hand has no card
        // of the suit, in which case pickLowestOfSuit returns the lowest card of the whole hand.
        return card.equals("N") ? pickLowestOfSuit(suit, cards) : card;
    }
}
