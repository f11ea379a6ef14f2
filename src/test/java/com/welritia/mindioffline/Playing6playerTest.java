package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestTap;
import com.welritia.mindimind.Sosyo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The three-deck, six-seat Mindi table: a whole Hide and a whole Katte game against five bots, from the hub through
 * the Mindi lobby, played by taps on the table's own card views, and the rules in which three decks
 * differ from one or two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class Playing6playerTest {

    @Before
    public void returningPlayerOffline() {
        new MindiGameTest().returningPlayerOffline();
        // A 4-seat table that an earlier test left open (a device destroys it) would take CONTINUE.
        PlayingActivity.clearGameState();
    }

    @Test
    public void threeDeckHideAndKatteGamesSetTheHukumAndArePlayedToTheResult() throws Exception {
        for (String mode : new String[]{"H", "K"}) {
            playThreeDeckGame(mode);
        }
    }

    /** In Hide a card is hidden and opened as hukum, in Katte the first card off the led suit sets it. */
    private static void playThreeDeckGame(String mode) throws Exception {
        DashboardMindiScreen lobby = MindiGameTest.openMindiLobby();
        MindiGameTest.tapInLobby(lobby, lobby.tab3Button);
        Intent start = MindiGameTest.tapInLobby(lobby, mode.equals("H") ? lobby.deck3HButton : lobby.deck3KButton);
        assertEquals(Playing6player.class.getName(), start.getComponent().getClassName());
        assertEquals(mode, AppData.getInstance().mode);
        long boot = AppData.getInstance().bootValue;
        long chips = PreferenceManager.GetChips();
        int wins = PreferenceManager.GetQuestMindiWonThreeDeck();

        ActivityController<Playing6player> controller = Robolectric.buildActivity(Playing6player.class, start).setup();
        // In Hide the player hides at one table in six (seat before the first): left by the back key and opened again until then.
        while (mode.equals("H") && !controller.get().hiddenCard.equals("N")) {
            controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
            MindiGameTest.tapInLobby(lobby, lobby.tab3Button);
            controller = Robolectric.buildActivity(Playing6player.class, MindiGameTest.tapInLobby(lobby, lobby.deck3HButton)).setup();
        }
        Playing6player table = controller.get();
        boolean refused = false, hidden = false, opened = false;
        Intent result = null;
        long end = System.currentTimeMillis() + 120_000L;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(table).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameWinner.class.getName())) {
                result = next;
                break;
            }
            assertYourTurnOnlyOnYourTurn(table);
            if (table.hiddenCard.equals("N") && table.hukumSuit.equals("N")) {
                assertFalse("the score line names no hukum until one is hidden or set", table.scoreText.getText().toString().contains("Hukum"));
            }
            if (mode.equals("H") && table.hiddenCard.equals("N")) {
                // The seat before the first hides a card; when it is the player, a tap picks it.
                assertEquals("the player hides", table.mySeatIndex, table.hukumOpener);
                assertEquals((table.selectedSeat + 5) % 6, table.hukumOpener);
                assertEquals("Tap a card to hide it as hukum", table.infoText.getText().toString());
                TestTap.tap(table.cardViews[0]);
                assertYourTurnOnlyOnYourTurn(table);
                continue;
            }
            if (table.hukumSuit.equals("N")) {
                if (mode.equals("H")) {
                    // Hidden: its suit is no hukum yet and the card is out of its seat's hand.
                    assertFalse(table.hands[table.hukumOpener].contains(table.hiddenCard));
                    assertTrue(table.scoreText.getText().toString().endsWith("Hukum hidden"));
                    hidden = true;
                }
            } else if (!opened) {
                opened = true;
                // Named on the score line at once, not a trick late.
                assertTrue(table.scoreText.getText().toString().endsWith("Hukum " + MindiGameTest.sign(table.hukumSuit)));
                if (mode.equals("H")) {
                    // Opened by a seat that could not follow: the hukum is the hidden card's suit and
                    // the card is back with the seat that hid it.
                    assertEquals(Playing6player.suitOf(table.hiddenCard), table.hukumSuit);
                    assertTrue(table.infoText.getText().toString().endsWith("opened the hukum: " + MindiGameTest.sign(table.hukumSuit)));
                    assertTrue(table.hands[table.hukumOpener].contains(table.hiddenCard)
                            || table.turnController.goneCardsArray.contains(table.hiddenCard));
                }
            }
            if (table.turnSeat == table.mySeatIndex && table.canSelect) {
                ArrayList<String> hand = table.hands[0];
                int legal = -1, illegal = -1;
                for (int i = 0; i < hand.size(); i++) {
                    boolean ok = PlayingActivity.isValidPlay(hand, hand.get(i), table.leadSuit, table.mustSuit);
                    if (ok && legal < 0) legal = i;
                    if (!ok && illegal < 0) illegal = i;
                }
                if (illegal >= 0 && !refused) {
                    int before = hand.size();
                    TestTap.tap(table.cardViews[illegal]);
                    assertEquals("a card off the led suit is refused", before, table.hands[0].size());
                    assertTrue(table.canSelect);
                    refused = true;
                }
                assertTrue("the player always holds a playable card", legal >= 0);
                TestTap.tap(table.cardViews[legal]);
            }
        }
        assertNotNull("the game did not end", result);
        assertTrue("the hukum was hidden", hidden || mode.equals("K"));
        assertTrue("the hukum opened or was set", opened);
        assertTrue(table.scoreText.getText().toString().endsWith("Hukum " + MindiGameTest.sign(table.hukumSuit)));
        assertTrue("an illegal card was tried and refused", refused);
        assertEquals(26, table.myHand + table.oppoHand);
        assertEquals(12, PlayingActivity.sum(table.myMindi) + PlayingActivity.sum(table.oppoMindi));
        int outcome = Playing6player.gameResult(table.myMindi, table.oppoMindi, table.myHand, table.oppoHand);
        assertEquals(outcome > 0, result.getBooleanExtra("WINNER", false));
        assertEquals("a win counts for the three-deck quest", wins + (outcome > 0 ? 1 : 0), PreferenceManager.GetQuestMindiWonThreeDeck());
        controller.pause();

        // The result screen shows the six seats; with it the chips have moved by the boot.
        GameWinner winner = Robolectric.buildActivity(GameWinner.class, result).setup().get();
        assertEquals(6, winner.playerCount);
        assertEquals(outcome > 0, winner.isWinner);
        MindiGameTest.assertSeatNames(winner, new String[]{PreferenceManager.GetUserName(), seat(table, 2), seat(table, 4)},
                new String[]{seat(table, 1), seat(table, 3), seat(table, 5)});
        MindiGameTest.assertEveryWordHasItsValue(winner.findViewById(android.R.id.content));
        assertEquals(AppData.getNumFormat11(String.valueOf(boot)), winner.getWinAmount(false));
        assertEquals(chips + Integer.signum(outcome) * boot, PreferenceManager.GetChips());
        // CONTINUE deals the next game on the same table.
        MindiGameTest.tap(winner.continueButton);
        assertTrue(winner.isFinishing());
        controller.resume();
        assertEquals(0, table.myHand + table.oppoHand);
        assertYourTurnOnlyOnYourTurn(table);
        controller.pause().stop().destroy();
    }

    /** The info line reads "Your turn" only while the turn is the player's, the hide prompt only until a card is hidden. */
    private static void assertYourTurnOnlyOnYourTurn(Playing6player table) {
        assertTrue("\"Your turn\" on seat " + table.turnSeat + "'s turn",
                !table.infoText.getText().toString().equals("Your turn") || table.turnSeat == table.mySeatIndex);
        assertTrue("hide prompt shown on seat " + table.turnSeat + "'s turn after the card is hidden", table.hiddenCard.equals("N")
                || !table.infoText.isShown() || !table.infoText.getText().toString().equals("Tap a card to hide it as hukum"));
    }

    /** The name the table shows at a seat. */
    private static String seat(Playing6player table, int seat) {
        return table.seatNameViews[seat].getText().toString();
    }

    @Test
    public void threeDecksAreDealtToSixSeatsInTwoTeamsOfThree() {
        ArrayList<String> shoe = Playing6player.buildShoe(3);
        assertEquals(156, shoe.size());
        int tensOfSpades = 0;
        for (String card : shoe) if (card.startsWith("S-10-")) tensOfSpades++;
        assertEquals(3, tensOfSpades);
        ArrayList<String>[] hands = Playing6player.dealHands(shoe);
        assertEquals(6, hands.length);
        for (ArrayList<String> hand : hands) assertEquals(26, hand.size());
        // Every other seat is a partner: you with the left and right partners against the rest.
        assertTrue(Playing6player.isTeamSeat(0) && Playing6player.isTeamSeat(2) && Playing6player.isTeamSeat(4));
        assertFalse(Playing6player.isTeamSeat(1) || Playing6player.isTeamSeat(3) || Playing6player.isTeamSeat(5));
    }

    @Test
    public void ofThreeEqualCardsTheFirstPlayedTakesTheHand() {
        ArrayList<String> trick = new ArrayList<String>(Arrays.asList("S-12-0", "S-14-1", "S-9-0", "S-14-0", "F-14-0", "S-14-2"));
        assertEquals(1, Playing6player.winningIndex(trick, "S", "N"));
        // A hukum card beats them all; of two equal hukum cards again the first.
        trick.set(2, "F-3-1");
        trick.set(4, "F-3-0");
        assertEquals(2, Playing6player.winningIndex(trick, "S", "F"));
    }

    @Test
    public void anAceIsSafeOnlyWhenTheOtherTwoCopiesAreGone() {
        ActivityController<Playing6player> controller = Robolectric.buildActivity(Playing6player.class).setup();
        Sosyo sosyo = controller.get().turnController;
        ArrayList<String> hand = new ArrayList<String>(Arrays.asList("K-14-0", "K-5-1"));
        sosyo.goneCardsArray.clear();
        sosyo.goneCardsArray.add("K-14-1");
        assertFalse(sosyo.isAllowTothrowAce("K", hand));
        sosyo.goneCardsArray.add("K-14-2");
        assertTrue(sosyo.isAllowTothrowAce("K", hand));
        controller.pause().stop().destroy();
    }
}
