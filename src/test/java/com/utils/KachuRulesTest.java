package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The Kachuful bidding, trick and scoring rules the table and its bots play by. */
public class KachuRulesTest {

    private static List<String> cards(String... c) {
        return new ArrayList<>(Arrays.asList(c));
    }

    @Test
    public void lastBidderMayNotMakeTheBidsAddUpToTheHand() {
        // 5 cards, the other three bid 1 + 2 + 0 = 3: the last bidder may not bid 2.
        assertFalse(KachufullProbebility.isBidAllowed(2, 5, 3, true));
        assertTrue(KachufullProbebility.isBidAllowed(1, 5, 3, true));
        assertTrue(KachufullProbebility.isBidAllowed(3, 5, 3, true));
        // Earlier bidders may bid it; nobody may bid more than the hand.
        assertTrue(KachufullProbebility.isBidAllowed(2, 5, 3, false));
        assertFalse(KachufullProbebility.isBidAllowed(6, 5, 0, false));
    }

    @Test
    public void onlyAnExactBidScores() {
        assertEquals(30, KachufullProbebility.roundScore(3, 3));
        assertEquals(5, KachufullProbebility.roundScore(0, 0));
        assertEquals(0, KachufullProbebility.roundScore(3, 2));
        assertEquals(0, KachufullProbebility.roundScore(0, 1));
    }

    @Test
    public void highestTrumpElseHighestOfTheLedSuitTakesTheTrick() {
        // Hearts (L) led, a club (F) off-suit ace does not win, the higher heart does.
        assertEquals(2, KachufullProbebility.trickWinnerIndex(cards("L-9-0", "F-14-0", "L-12-0", "L-3-0"), "K"));
        // A low trump beats the ace of the led suit.
        assertEquals(3, KachufullProbebility.trickWinnerIndex(cards("L-14-0", "L-13-0", "K-5-0", "K-7-0"), "K"));
    }

    @Test
    public void botFollowsTheLedSuitAndTakesTricksOnlyWhenItNeedsThem() {
        List<String> hand = cards("L-4-0", "L-13-0", "K-2-0", "F-14-0");
        List<String> table = cards("L-10-0");
        assertEquals("L-13-0", KachufullProbebility.botCard(hand, table, "K", true));
        assertEquals("L-4-0", KachufullProbebility.botCard(hand, table, "K", false));
        // Without the led suit, a bot that needs the trick trumps it.
        List<String> noHearts = cards("K-2-0", "F-14-0");
        assertEquals("K-2-0", KachufullProbebility.botCard(noHearts, table, "K", true));
    }

    @Test
    public void botBidCountsHighCardsAndKeepsTheLastBidderRule() {
        List<String> hand = cards("K-14-0", "K-12-0", "L-14-0", "F-3-0");
        assertEquals(3, KachufullProbebility.botBid(hand, "K", 0, false));
        // As last bidder with the others at 1, a bid of 3 would make 4 = the hand: it moves off.
        int bid = KachufullProbebility.botBid(hand, "K", 1, true);
        assertTrue(KachufullProbebility.isBidAllowed(bid, 4, 1, true));
    }
}
