package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A whole offline game against three bots, played through the table's own card views: the hand is
 * dealt, the hukum chosen, every card the player plays is clicked, a card that must not be played
 * is refused, and at the end the result screen opens and the chips have moved.
 */
@RunWith(RobolectricTestRunner.class)
public class MindiGameTest {

    /** Runs the table until the result screen is started; returns its intent. */
    static Intent play(PlayingActivity table, boolean[] refusedChecked) throws Exception {
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
            Intent next = shadowOf(table).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameWinner.class.getName())) {
                return next;
            }
            if (table.tutorialNextButton.getVisibility() == View.VISIBLE && table.tutorialPopup.getVisibility() == View.VISIBLE) {
                table.tutorialNextButton.performClick();
                continue;
            }
            if (table.lannetraRound && table.inputEnabled && table.cardImages.length > 0) {
                // Hide mode: the player hides one card as hukum.
                table.cardImages[0].performClick();
                continue;
            }
            if (table.canPlay && table.inputEnabled) {
                ArrayList<String> hand = table.gameState.cards;
                String lead = table.roundState.suitRule;
                int legal = -1, illegal = -1;
                for (int i = 0; i < hand.size(); i++) {
                    boolean ok = PlayingActivity.isValidPlay(hand, hand.get(i), lead, table.hasSpecialRule() ? table.roundState.altSuitRule : "N");
                    if (ok && legal < 0) legal = i;
                    if (!ok && illegal < 0) illegal = i;
                }
                if (illegal >= 0 && refusedChecked != null && !refusedChecked[0]) {
                    int before = hand.size();
                    table.lastClickTime = 0;
                    table.cardImages[illegal].performClick();
                    assertEquals("a card off the led suit is refused", before, table.gameState.cards.size());
                    assertTrue(table.canPlay);
                    refusedChecked[0] = true;
                }
                assertTrue("the player always holds a playable card", legal >= 0);
                table.lastClickTime = 0;
                table.cardImages[legal].performClick();
            }
        }
        throw new AssertionError("the game did not end");
    }

    private void playGame(int deck, String mode) throws Exception {
        AppData appData = AppData.getInstance();
        appData.deck = deck;
        appData.mode = mode;
        appData.bootValue = 500;
        PreferenceManager.SetChips(10000L);
        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class).setup();
        PlayingActivity table = controller.get();
        boolean[] refused = new boolean[1];
        Intent result = play(table, refused);

        assertTrue("an illegal card was tried and refused", refused[0]);
        assertEquals(13 * deck, table.myHand + table.oppoHand);
        assertEquals(4 * deck, PlayingActivity.sum(table.myMindi) + PlayingActivity.sum(table.oppoMindi));
        int outcome = PlayingActivity.gameResult(PlayingActivity.sum(table.myMindi), PlayingActivity.sum(table.oppoMindi), table.myHand, table.oppoHand);
        assertEquals(outcome > 0, result.getBooleanExtra("WINNER", false));
        assertNotNull(result.getIntArrayExtra("MY_MINDI"));
        boolean noMindi = PlayingActivity.sum(table.myMindi) == 0 || PlayingActivity.sum(table.oppoMindi) == 0;
        if (outcome > 0) {
            assertEquals(10500L, PreferenceManager.GetChips());
        } else if (outcome < 0 && !noMindi) {
            assertEquals(9500L, PreferenceManager.GetChips());
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void oneDeckHideGameIsPlayedToTheResult() throws Exception {
        playGame(1, "H");
    }

    @Test
    public void twoDeckKatteGameIsPlayedToTheResult() throws Exception {
        // Katte mode: the first card played out of the led suit sets the hukum.
        playGame(2, "K");
    }
}
