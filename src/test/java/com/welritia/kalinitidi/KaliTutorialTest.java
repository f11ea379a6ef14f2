/*
 * Plays a tutorial game from start to finish by polling the screen. Each pass advances the main
 * looper 100 ms and checks whether the table has started its next activity; if not, it taps the
 * one control the current state calls for. The loop ends on that started activity or after two
 * minutes of wall-clock time. The assertions then check the bid winner, the empty hand, the
 * unchanged chips and the result screen.
 */
package com.welritia.kalinitidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hub -> Kali ni tidi lobby -> tutorial: the bots pass as scripted, the user's bid wins, its
 * popup leads to the trump choice, the 13 tricks are played and the result opens; no chips move.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class KaliTutorialTest {

    @Test
    public void theTutorialRunsThroughToItsResult() throws Exception {
        // The lobby opens with 20,000 chips, and the same figure is asserted at the end.
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = TestHub.open(PlayingActivity.class, TestHub.click(lobby, lobby.tutorialButton));
        assertTrue(table.isTutorialMode);
        boolean popup = false;
        Intent result = null;
        // The deadline uses wall-clock time, not looper time, so the loop ends even if the game
        // stalls.
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && result == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(1);
            result = shadowOf(table).getNextStartedActivity();
            if (result != null) break;
            // The checks run in priority order and tap once per pass: the popup, then the trump
            // panel, then the bid button before a partner is chosen, then a card.
            if (table.popupButton.getVisibility() == View.VISIBLE) {
                popup = true;
                TestTap.tap(table.popupButton);
            } else if (table.trumpPanel.getVisibility() == View.VISIBLE) {
                TestTap.tap(table.findViewById(R.id.trumpKali));
            } else if (table.isMyTurn && !table.partnerSelected) {
                TestTap.tap(table.bidButton);
            } else if (table.isMyTurn) {
                // Picks the last legal card: any card when no suit is led, otherwise the last card
                // of the led suit. If the hand holds none of the led suit, legal stays at 0 and
                // the first card is played.
                ArrayList<String> hand = table.gameState.bestCards;
                int legal = 0;
                for (int i = 0; i < hand.size(); i++) {
                    if (!table.hasLeadSuit() || PlayingActivity.suitOf(hand.get(i)).equals(table.gameState.leadSuit)) legal = i;
                }
                TestTap.tap(table.handCardViews[legal]);
            }
        }
        assertNotNull("the tutorial did not end", result);
        assertTrue("the won-bid popup was shown", popup);
        // The user sits in the bottom seat and wins the bid because the bots pass.
        assertEquals(table.bottomSeat, table.gameState.highBidderSeat);
        assertEquals(0, table.gameState.bestCards.size());
        assertEquals(20_000L, PreferenceManager.GetChips());
        assertEquals(GameStatus_two.class.getName(), result.getComponent().getClassName());
    }
}
