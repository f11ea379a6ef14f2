package com.welritia.kachufull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welritia.ludo.LudoGameTest.drawnContrast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.botsclass.Bot;
import com.utils.AppData;
import com.utils.KachufullProbebility;
import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import app.game.ui.GameState;
import app.util.RoundState;

/**
 * A whole Kachuful game of 13 rounds against three bots, opened from the hub's Kachuful lobby and
 * played through the table's own views:
 * each round the bid is chosen in the bid dialog (a bid the last-bidder rule refuses is disabled
 * and cannot be chosen), every card is tapped (a card off the led suit is refused), each round's
 * score table is opened and continued, and at the end the winner is paid and Quit leads back to the lobby.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class KachuGameTest {

    static final int[] BID_IDS = {R.id.btn_act1, R.id.btn_act2, R.id.btn_act3, R.id.btn_act4, R.id.btn_act5,
            R.id.btn_act6, R.id.btn_act7, R.id.btn_act8, R.id.btn_act9, R.id.btn_act_10, R.id.btn_act11,
            R.id.btn_act12, R.id.btn_act13, R.id.btn_act14};

    /** A finger's tap past the screens' one-second tap guard. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(view);
    }

    /** Taps the button and returns the screen it started. */
    private static Intent tapTo(Activity screen, View button) {
        shadowOf(screen).getNextStartedActivity();
        tap(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(1);
    }

    @Test
    public void thirteenRoundsAreBidPlayedScoredAndTheWinnerPaid() throws Exception {
        // hub -> Kachuful lobby -> play: with 100,000 chips the 5,000 table is chosen
        ApplicationActivity lobby = TestHub.openLobby(1, 100_000L);
        PlayingActivitykachu table = TestHub.open(PlayingActivitykachu.class, tapTo(lobby, lobby.deck1Button));
        assertEquals(5000L, GameState.getInstance().lastUpdate);
        boolean refusedBid = false, refusedCard = false;
        int scoreTables = 0;
        Intent last = null;
        long end = System.currentTimeMillis() + 240_000L;
        while (System.currentTimeMillis() < end && last == null) {
            idle();
            Intent next = shadowOf(table).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(Scorboard.class.getName())) {
                scoreTables++;
                if (next.getBooleanExtra("2", false)) {
                    last = next;
                    break;
                }
                // The round's score table: one column entry per round played so far.
                assertEquals(table.gameState.round, new org.json.JSONArray(next.getStringExtra("1")).getJSONArray(0).length());
                Scorboard board = Robolectric.buildActivity(Scorboard.class, next).setup().get();
                assertRows(board.resultList);
                tap(board.nextButton);
                assertTrue(board.isFinishing());
                if (scoreTables == 1) {
                    // The score table names the three bots, three of the bot list.
                    HashSet<String> names = new HashSet<>();
                    for (int id : new int[]{R.id.txtbotid1, R.id.txtbotid2, R.id.txtbotid3}) {
                        names.add(((TextView) board.findViewById(id)).getText().toString());
                    }
                    assertEquals(3, names.size());
                    for (Bot bot : AppData.getInstance().botdata) names.remove(bot.un);
                    assertTrue("the score table names three bots of the list: " + names, names.isEmpty());
                    // The table's Score button shows the same names over the same columns, each
                    // seat's total under its name; its close button closes it.
                    Scorboardingame inGame = Robolectric.buildActivity(Scorboardingame.class, tapTo(table, table.scoreButton)).setup().get();
                    ViewGroup heads = (ViewGroup) board.findViewById(R.id.txtcurrentuser).getParent();
                    ViewGroup columns = (ViewGroup) inGame.findViewById(R.id.txt_name1).getParent();
                    ViewGroup totals = (ViewGroup) inGame.findViewById(R.id.kachu_ig_s1).getParent();
                    for (int seat = 0; seat < 4; seat++) {
                        assertEquals(((TextView) heads.getChildAt(seat + 1)).getText().toString(), ((TextView) columns.getChildAt(seat + 1)).getText().toString());
                        assertEquals(String.valueOf(seats()[seat][0]), ((TextView) totals.getChildAt(seat + 1)).getText().toString());
                    }
                    assertRows(inGame.scoreList);
                    tap(inGame.closeImage);
                    assertTrue(inGame.isFinishing());
                }
                continue;
            }
            Dialog bid = table.cardSelectionDialog;
            if (bid != null && bid.isShowing()) {
                int chosen = -1;
                for (int i = 0; i <= table.handSize(); i++) {
                    Button b = bid.findViewById(BID_IDS[i]);
                    if (!b.isEnabled()) {
                        // The rules refuse this bid: the button is off and a click changes nothing.
                        assertFalse(KachufullProbebility.isBidAllowed(i, table.handSize(),
                                otherBids(table), true));
                        refusedBid = true;
                    } else if (chosen < 0) {
                        chosen = i;
                    }
                }
                assertTrue(chosen >= 0);
                tap(bid.findViewById(BID_IDS[chosen]));
                assertEquals(chosen, table.gameState.minBet);
                tap(bid.findViewById(R.id.kachu_bid_confirm));
                idle();
                assertEquals(chosen, table.bids[0]);
                continue;
            }
            if (table.userTurn) {
                ArrayList<String> hand = table.roundState.handCards;
                ArrayList<String> legal = KachufullProbebility.legalCards(hand, table.roundState.playedCards);
                int ok = hand.indexOf(legal.get(0));
                for (int i = 0; i < hand.size() && !refusedCard; i++) {
                    if (!legal.contains(hand.get(i))) {
                        int before = hand.size();
                        tap(table.cardImages[i]);
                        assertEquals("a card off the led suit is refused", before, hand.size());
                        refusedCard = true;
                    }
                }
                tap(table.cardImages[ok]);
                assertFalse(table.userTurn);
            }
        }
        assertNotNull("the game did not end", last);
        assertEquals(13, scoreTables);
        assertTrue("the last bidder's forbidden bid was met", refusedBid);
        int[] totals = new int[4];
        for (int r = 0; r < 13; r++) {
            totals[0] += RoundState.firstScores[r];
            totals[1] += RoundState.secondScores[r];
            totals[2] += RoundState.thirdScores[r];
            totals[3] += RoundState.fourthScores[r];
        }
        boolean userWins = totals[0] >= Math.max(totals[1], Math.max(totals[2], totals[3]));
        long before = PreferenceManager.GetChips();
        assertEquals(100_000L - 5000L, before);
        Scorboard board = Robolectric.buildActivity(Scorboard.class, last).setup().get();
        assertEquals(before + (userWins ? 20_000L : 0L), PreferenceManager.GetChips());
        assertEquals(View.VISIBLE, table.leftCaption.getVisibility());
        // Quit closes the score table and the game's table, back to the lobby
        tap(board.quitButton);
        assertTrue(board.isFinishing());
        assertTrue(table.isFinishing());
    }

    @Test
    public void aGameThatABotLeadsIsNotCountedAsWon() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(1, 100_000L);
        PlayingActivitykachu table = TestHub.open(PlayingActivitykachu.class, tapTo(lobby, lobby.deck1Button));
        // The last score table as the game opens it: two rounds, then the user's and the three bots' points.
        Intent last = new Intent(table, Scorboard.class);
        last.putExtra("1", "[[1,2],[11,0],[20,0],[0,3],[2,1]]");
        last.putExtra("2", true);
        last.putExtra("3", false);
        Robolectric.buildActivity(Scorboard.class, last).setup();
        assertEquals(0, PreferenceManager.getGameWonKachu());
    }

    @Test
    public void aUserTurnThatRunsOutPlaysHisFirstPlayableCard() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(1, 100_000L);
        PlayingActivitykachu table = TestHub.open(PlayingActivitykachu.class, tapTo(lobby, lobby.deck1Button));
        long end = System.currentTimeMillis() + 60_000L;
        while (!table.userTurn && System.currentTimeMillis() < end) {
            idle();
            Dialog bid = table.cardSelectionDialog;
            if (bid != null && bid.isShowing()) {
                for (int i = 0; i <= table.handSize(); i++) {
                    if (bid.findViewById(BID_IDS[i]).isEnabled()) {
                        tap(bid.findViewById(BID_IDS[i]));
                        break;
                    }
                }
                tap(bid.findViewById(R.id.kachu_bid_confirm));
            }
        }
        assertTrue("the user's turn came", table.userTurn);
        ArrayList<String> hand = new ArrayList<>(table.roundState.handCards);
        String expected = KachufullProbebility.legalCards(hand, table.roundState.playedCards).get(0);
        // the last second of the countdown: the next ticks of the timer run the turn out
        table.turnCounter = 0;
        end = System.currentTimeMillis() + 10_000L;
        while (table.userTurn && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse("the turn ran out", table.userTurn);
        assertEquals(hand.size() - 1, table.roundState.handCards.size());
        assertFalse(table.roundState.handCards.contains(expected));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadyTimedBonusReadsOnItsFace() {
        ApplicationActivity lobby = TestHub.openLobby(1, 100_000L);
        // the games lobby (Kachuful's here; Kali ni tidi's is the same screen and face) has its timed bonus due after its countdown (at most five minutes)
        for (int i = 0; i < 31 && !lobby.bonusReady; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(lobby.bonusReady);
        TextView bonus = (TextView) lobby.bonusClaimFrame.getChildAt(0);
        assertEquals("Bonus", bonus.getText().toString());
        assertTrue("Bonus reads on the ready face: " + drawnContrast(bonus), drawnContrast(bonus) >= 4.5);
    }

    /** Each seat's points round by round. */
    private static int[][] seats() {
        return new int[][]{RoundState.firstScores, RoundState.secondScores, RoundState.thirdScores, RoundState.fourthScores};
    }

    /** Each row of a score table shows, column by column, the round's points of the seat named above. */
    private static void assertRows(ListView list) {
        int[][] seats = seats();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int seat = 0; seat < 4; seat++) {
                assertEquals(String.valueOf(seats[seat][list.getFirstVisiblePosition() + i]), ((TextView) row.getChildAt(seat + 1)).getText().toString());
            }
        }
    }

    private static int otherBids(PlayingActivitykachu table) {
        int sum = 0;
        for (int i = 1; i < 4; i++) if (table.bids[i] > 0) sum += table.bids[i];
        return sum;
    }
}
