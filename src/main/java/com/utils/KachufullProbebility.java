package com.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cards.CardUtils;

/**
 * Kachuful rules and the bots' choices, used by PlayingActivitykachu and Playingkachututorial.
 * Cards are "SUIT-RANK-DECK" strings (rank 2-14, ace 14).
 */
public final class KachufullProbebility {
    /** The four suits; the trump of round n is SUITS[(n - 1) % 4]. */
    public static final String[] SUITS = {"K", "L", "F", "S"};

    private KachufullProbebility() {
    }


    public static int rankOf(String card) {
        return CardUtils.getRank(card);
    }

    public static String suitOf(String card) {
        return CardUtils.getSuit(card);
    }

    /** A met bid scores bid x 10, a met zero bid 5, a missed bid 0. */
    public static int roundScore(int bid, int taken) {
        if (bid != taken) return 0;
        return bid == 0 ? 5 : bid * 10;
    }

    /** The last bidder may not bid so that all four bids add up to the cards in hand. */
    public static boolean isBidAllowed(int bid, int handSize, int otherBids, boolean lastBidder) {
        if (bid < 0 || bid > handSize) return false;
        return !lastBidder || otherBids + bid != handSize;
    }

    /** Index in played of the card taking the trick: the highest trump, else the highest of the led suit. */
    public static int trickWinnerIndex(List<String> played, String trump) {
        int best = 0;
        for (int i = 1; i < played.size(); i++) {
            if (beats(played.get(i), played.get(best), suitOf(played.get(0)), trump)) best = i;
        }
        return best;
    }

    public static boolean beats(String card, String current, String led, String trump) {
        String s = suitOf(card);
        String cs = suitOf(current);
        if (s.equals(cs)) return rankOf(card) > rankOf(current);
        if (s.equals(trump)) return true;
        return false;
    }

    /** Cards of hand that may be played on the table: the led suit if held, else any. */
    public static ArrayList<String> legalCards(List<String> hand, List<String> played) {
        ArrayList<String> legal = new ArrayList<>();
        if (!played.isEmpty()) {
            String led = suitOf(played.get(0));
            for (String c : hand) if (suitOf(c).equals(led)) legal.add(c);
        }
        if (legal.isEmpty()) legal.addAll(hand);
        return legal;
    }

    /** Bot bid: aces, trumps from ten up and guarded kings are counted as tricks. */
    public static int botBid(List<String> hand, String trump, int otherBids, boolean lastBidder) {
        int bid = 0;
        for (String c : hand) {
            int r = rankOf(c);
            boolean isTrump = suitOf(c).equals(trump);
            if (r == 14 || (isTrump && r >= 10)) {
                bid++;
            } else if (r == 13 && hand.size() >= 4) {
                int guard = 0;
                for (String o : hand) if (suitOf(o).equals(suitOf(c))) guard++;
                if (guard >= 2) bid++;
            }
        }
        bid = Math.min(bid, hand.size());
        if (!isBidAllowed(bid, hand.size(), otherBids, lastBidder)) {
            bid = bid + 1 <= hand.size() ? bid + 1 : bid - 1;
        }
        return bid;
    }

    /** Bot card: a seat still short of its bid takes the trick as cheaply as it can, else it plays low. */
    public static String botCard(List<String> hand, List<String> played, String trump, boolean wantTricks) {
        ArrayList<String> legal = legalCards(hand, played);
        Collections.sort(legal, (a, b) -> rankOf(a) - rankOf(b));
        if (played.isEmpty()) {
            return wantTricks ? legal.get(legal.size() - 1) : legal.get(0);
        }
        String led = suitOf(played.get(0));
        String winning = played.get(trickWinnerIndex(played, trump));
        if (wantTricks) {
            for (String c : legal) if (beats(c, winning, led, trump)) return c;
        }
        // Keep trumps when discarding.
        for (String c : legal) if (!suitOf(c).equals(trump) || !wantTricks) {
            if (!beats(c, winning, led, trump) || !wantTricks) return c;
        }
        return legal.get(0);
    }

    public static ArrayList<String> newDeck() {
        ArrayList<String> deck = new ArrayList<>();
        for (String s : SUITS) for (int r = 2; r <= 14; r++) deck.add(s + "-" + r + "-0");
        return deck;
    }
}
