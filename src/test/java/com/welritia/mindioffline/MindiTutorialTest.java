package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.TestTap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tutorial (TUT=1), opened from the Mindi lobby: a Hide game on its own deal, whose popups
 * tell what happened on the table, and in which the card the player hides stays out of play
 * until the hukum opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class MindiTutorialTest {

    @Before
    public void returningPlayerOffline() {
        new MindiGameTest().returningPlayerOffline();
    }

    static PlayingActivity openTutorial() throws Exception {
        DashboardMindiScreen lobby = MindiGameTest.openMindiLobby();
        Intent intent = MindiGameTest.tapInLobby(lobby, lobby.tutorialButton);
        assertEquals(1, intent.getIntExtra("TUT", 0));
        PlayingActivity table = Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
        assertTrue(table.isTutorial);
        return table;
    }

    @Test
    public void tutorialPopupsSayWhatHappenedOnTheTable() throws Exception {
        PlayingActivity table = openTutorial();
        ArrayList<String> popups = new ArrayList<String>();
        Intent result = MindiGameTest.play(table, null, popups);
        // Each popup as "hands played:our mindi:their mindi:text".
        assertEquals(4, popups.size());
        assertEquals(Arrays.asList(
                "0:0:0:To decide turn, All player will get 1 card.",
                "1:0:1:Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.",
                "2:1:1:Congratulation! You have won your first MINDI."), popups.subList(0, 3));
        assertTrue(popups.get(3), popups.get(3).startsWith("4:") && popups.get(3).endsWith(
                ":In case of Katte LANNETRA, you will be able to declare LANNETRA of your choice when you're out of current suite being played."));
        assertTrue(result.getBooleanExtra("Tutorial", false));
        assertTrue(table.isFinishing());
        // All thirteen hands of the tutorial's deal were played.
        assertEquals(13, table.myHand + table.oppoHand);
        // The tutorial's result screen moves no chips, and CONTINUE closes it.
        GameWinner winner = Robolectric.buildActivity(GameWinner.class, result).setup().get();
        assertTrue(winner.tutorial);
        assertEquals(10000L, PreferenceManager.GetChips());
        MindiGameTest.tap(winner.continueButton);
        assertTrue(winner.isFinishing());
    }

    @Test
    public void theHiddenCardStaysOutOfPlayUntilTheHukumOpens() throws Exception {
        PlayingActivity table = openTutorial();
        long end = System.currentTimeMillis() + 60_000L;
        while (table.handCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (table.tutorialPopup.getVisibility() == View.VISIBLE && table.tutorialNextButton.getVisibility() == View.VISIBLE) {
                TestTap.tap(table.tutorialNextButton);
            } else if (table.lannetraRound && table.inputEnabled) {
                // Left takes the first turn, so the player is asked to hide a card: the F-14, its only F.
                assertEquals(View.VISIBLE, table.lannetraLayout.getVisibility());
                TestTap.tap(MindiGameTest.cardView(table, "F-14-0"));
                assertEquals("F-14-0", table.hiddenCard);
            } else if (table.canPlay && table.inputEnabled && table.handCount == 0) {
                // Hand 1, spades led: the F-14 is not in the hand to be played.
                assertFalse(table.hukumOpen);
                assertNull(MindiGameTest.cardView(table, "F-14-0"));
                assertFalse(table.gameState.cards.contains("F-14-0"));
                TestTap.tap(MindiGameTest.cardView(table, "S-10-0"));
            } else if (table.canPlay && table.inputEnabled && table.handCount == 1) {
                // Hand 2, F led and the player holds no other F: the hukum opens and the F-14
                // comes back, and it is the one card that may be played.
                assertTrue(table.hukumOpen);
                assertEquals("F", table.trumpSuit);
                View ace = MindiGameTest.cardView(table, "F-14-0");
                assertNotNull(ace);
                TestTap.tap(MindiGameTest.cardView(table, "K-10-0"));
                assertTrue("a card other than hukum is refused", table.gameState.cards.contains("K-10-0"));
                TestTap.tap(ace);
                assertFalse(table.gameState.cards.contains("F-14-0"));
                assertEquals("F-14-0", table.roundState.playedCards.get(3));
            }
            if (table.hiddenCard.equals("F-14-0") && !table.hukumOpen) {
                assertNull(MindiGameTest.cardView(table, "F-14-0"));
            }
        }
        // The F-14 took the right seat's F-10.
        assertEquals(1, PlayingActivity.sum(table.myMindi));
    }
}
