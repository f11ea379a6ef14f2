package com.welritia.mindimind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.utils.AppData;
import com.welritia.mindioffline.PlayingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Mindi rules the table and its robots rest on. */
@RunWith(RobolectricTestRunner.class)
public class MindiRulesTest {

    private static ArrayList<String> cards(String... cards) {
        return new ArrayList<String>(Arrays.asList(cards));
    }

    @Test
    public void aHeldLedSuitMustBeFollowed() {
        ArrayList<String> hand = cards("S-4-0", "F-14-0", "L-10-0");
        assertFalse(PlayingActivity.isValidPlay(hand, "F-14-0", "S", "N"));
        assertTrue(PlayingActivity.isValidPlay(hand, "S-4-0", "S", "N"));
        // Without the led suit any card goes; a lead is free.
        assertTrue(PlayingActivity.isValidPlay(hand, "L-10-0", "K", "N"));
        assertTrue(PlayingActivity.isValidPlay(hand, "F-14-0", "N", "N"));
        // Having called the hukum (here L) open, the player must play hukum while holding it.
        assertFalse(PlayingActivity.isValidPlay(hand, "F-14-0", "K", "L"));
        assertTrue(PlayingActivity.isValidPlay(hand, "L-10-0", "K", "L"));
        // A card not in the hand is never valid.
        assertFalse(PlayingActivity.isValidPlay(hand, "S-5-0", "S", "N"));
    }

    @Test
    public void theHighestLedCardOrHukumWinsTheHand() {
        // Off-suit aces do not win; the highest card of the led suit does.
        assertEquals(2, Sosyo.winningIndex(cards("S-4-0", "F-14-0", "S-12-0", "S-9-0"), "S", "N"));
        // Any hukum card beats the led suit, the higher hukum beats the lower.
        assertEquals(1, Sosyo.winningIndex(cards("S-14-0", "K-2-0", "S-13-0", "F-3-0"), "S", "K"));
        assertEquals(3, Sosyo.winningIndex(cards("S-14-0", "K-2-0", "S-13-0", "K-5-0"), "S", "K"));
        // Two decks: of two equal cards the first played wins.
        assertEquals(0, Sosyo.winningIndex(cards("L-14-0", "L-14-1", "L-3-0", "L-2-1"), "L", "N"));
    }

    @Test
    public void theTeamWithMoreMindiWinsElseMoreHands() {
        assertEquals(1, PlayingActivity.gameResult(3, 1, 4, 9));
        assertEquals(-1, PlayingActivity.gameResult(1, 3, 9, 4));
        assertEquals(1, PlayingActivity.gameResult(2, 2, 7, 6));
        assertEquals(0, PlayingActivity.gameResult(4, 4, 13, 13));
    }

    @Test
    public void tensInAWonHandCountForTheWinnersTeam() {
        AppData.getInstance().deck = 1;
        AppData.getInstance().mode = "H";
        PlayingActivity table = Robolectric.buildActivity(PlayingActivity.class).setup().get();
        Sosyo sosyo = table.gameManager;
        sosyo.newGame(cards("S-10-0", "F-2-0"), cards("S-3-0", "F-3-0"), cards("S-14-0", "F-4-0"), cards("F-10-0", "K-5-0"));
        // The left seat leads, the top seat (partner of the player) wins with the ace.
        sosyo.throwCard(2, "S-3-0");
        sosyo.throwCard(3, "S-14-0");
        sosyo.throwCard(4, "F-10-0");
        sosyo.throwCard(1, "S-10-0");
        sosyo.RoundWinner(0);
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // Mindi counts are kept per suit in the order S, F, L, K.
        assertArrayEquals(new int[]{1, 1, 0, 0}, table.myMindi);
        assertArrayEquals(new int[]{0, 0, 0, 0}, table.oppoMindi);
        assertEquals(1, table.myHand);
        assertEquals(0, table.oppoHand);
    }
}
