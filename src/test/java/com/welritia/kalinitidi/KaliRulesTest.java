/*
 * Checks the Kali ni tidi table's rules on PlayingActivity. One test launches the activity fully
 * through Robolectric to check the deal and the opening bid. The rest build it with its
 * constructor, set hands, seats, bids and team lists directly, and then call its rule methods.
 */
package com.welritia.kalinitidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/** Bidding, partner and scoring rules of the Kali ni tidi table. */
@RunWith(RobolectricTestRunner.class)
public class KaliRulesTest {

    /**
     * Copies into an ArrayList so the hand can grow and shrink, which the fixed-size Arrays.asList
     * view would not allow.
     */
    private static ArrayList<String> cards(String... c) {
        return new ArrayList<>(Arrays.asList(c));
    }

    @Test
    public void tableOpensDealsAndGivesTheUserTheFirstBid() {
        // The chip balance is stored before setup() so the table opens with it.
        PreferenceManager.SetChips(100000L);
        PlayingActivity activity = Robolectric.buildActivity(PlayingActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so the deal and the first turn are finished
        // before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, activity.gameState.bestCards.size());
        assertEquals(13, activity.gameState.topHand.size());
        assertTrue(activity.isMyTurn);
        assertEquals(150, activity.nextBid());
    }

    @Test
    public void bidBelowTheHighestOrAboveTheMaximumIsRefused() {
        PlayingActivity activity = new PlayingActivity();
        assertTrue(activity.recordBid(activity.leftSeat, 160));
        // An equal bid, one over the maximum and 162 are all refused, and none of them changes the
        // recorded high bid or its seat.
        assertFalse(activity.recordBid(activity.topSeat, 160));
        assertFalse(activity.recordBid(activity.topSeat, 255));
        assertFalse(activity.recordBid(activity.topSeat, 162));
        assertEquals(160, activity.highBid);
        assertEquals(activity.leftSeat, activity.highBidSeat);
    }

    @Test
    public void botPassesWhenItsHandCannotCarryTheBid() {
        PlayingActivity activity = new PlayingActivity();
        ArrayList<String> weak = cards("L-2", "L-4", "S-6", "S-7", "F-8", "F-9", "K-2", "K-4", "L-6", "S-8", "F-2", "F-4", "K-6");
        ArrayList<String> strong = cards("K-3", "K-14", "L-14", "S-14", "F-14", "K-13", "L-13", "S-10", "F-10", "L-5", "S-5", "F-12", "K-11");
        // The weak hand, with no card above 9, gives 0, a pass. The strong hand, with four 14s,
        // gives the opening 150.
        assertEquals(0, PlayingActivity.computeBotBid(activity, weak));
        assertEquals(150, PlayingActivity.computeBotBid(activity, strong));
    }

    @Test
    public void holderOfThePartnerCardJoinsTheBidWinner() {
        PlayingActivity activity = new PlayingActivity();
        activity.gameState.leftHand = cards("K-14", "L-2");
        activity.gameState.topHand = cards("S-2");
        activity.gameState.rightHand = cards("F-2");
        activity.gameState.bestCards = cards("L-3");
        activity.highBid = 170;
        activity.gameState.highBidderSeat = activity.topSeat;
        // K-14 lies in the left hand, so the left seat joins the top seat, the high bidder. The
        // bottom seat holds neither and goes to team two, and team one takes over the 170 bid.
        activity.selectPartner("L", "K-14", "");
        assertEquals(Arrays.asList(activity.leftSeat, activity.topSeat), activity.teamOne);
        assertTrue(PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo));
        assertEquals(170, activity.teamOneBid);
    }

    @Test
    public void trumpTakesTheTrickAndItsPointsGoToTheWinnersTeam() {
        PlayingActivity activity = new PlayingActivity();
        activity.teamOne.add(activity.bottomSeat);
        activity.teamTwo.add(activity.leftSeat);
        activity.gameState.trumpSuit = "S";
        activity.gameState.bestCards = cards("F-2");
        // Spades are trump, so the left seat's S-2 beats the led K-14.
        activity.playCardOf(activity.bottomSeat, "K-14");
        activity.playCardOf(activity.leftSeat, "S-2");
        assertEquals(activity.leftSeat, PlayingActivity.findTrickWinner(activity));
        // Collecting credits 10 points to team two, the winner's team, and resets the lead suit to
        // N.
        PlayingActivity.collectTrick(activity, activity.leftSeat, 1);
        assertEquals(10, activity.teamTwoPoints);
        assertEquals("N", activity.gameState.leadSuit);
    }

    @Test
    public void bidTeamWinsOnlyWhenItsPointsReachItsBid() {
        PlayingActivity activity = new PlayingActivity();
        activity.teamOne.add(activity.bottomSeat);
        activity.teamOneBid = 180;
        activity.teamOnePoints = 175;
        // At 175 against a bid of 180 the team loses, and at exactly 180 it wins, so reaching the
        // bid is enough.
        assertFalse(activity.isWinner());
        activity.teamOnePoints = 180;
        assertTrue(activity.isWinner());
    }
}
