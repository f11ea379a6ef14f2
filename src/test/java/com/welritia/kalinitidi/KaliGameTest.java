package com.welritia.kalinitidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Hub -> Kali ni tidi lobby (mode 2) -> deck 1: a whole game against three bots through the
 * table's own views (bids, a refused bid, trump and partner, 13 tricks), then GameStatus_two
 * shows the teams' result and the chips move by the boot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class KaliGameTest {

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(1);
    }

    @Test
    public void aGameFromTheHubIsBidPlayedAndSettled() throws Exception {
        // With 20,000 chips the 1,500 table is the highest whose boot the chips cover five times.
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = TestHub.open(PlayingActivity.class, TestHub.click(lobby, lobby.deck1Button));
        assertEquals(1500L, table.bootValue);
        boolean refusedCard = false;
        int tricks = 0;
        Intent result = null;
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && result == null) {
            idle();
            result = shadowOf(table).getNextStartedActivity();
            if (result != null) break;
            if (table.trumpPanel.getVisibility() == View.VISIBLE) {
                // The user won the bid: he names kali as trump, then his partner card in the partner dialog.
                TestTap.tap(table.findViewById(R.id.trumpKali));
                assertEquals("K", table.gameState.trumpSuit);
                pickPartner(table);
                continue;
            }
            if (!table.isMyTurn) continue;
            if (!table.partnerSelected) {
                // The user bids once, then passes.
                TestTap.tap(table.bottomBid == 0 ? table.bidButton : table.passButton);
                continue;
            }
            // The partner card makes the teams: its holder plays with the bid winner.
            assertTrue(PlayingActivity.isSeatInTeam(table.gameState.highBidderSeat, table.teamOne));
            ArrayList<String> hand = table.gameState.bestCards;
            int legal = 0;
            for (int i = 0; i < hand.size(); i++) {
                boolean follows = !table.hasLeadSuit() || PlayingActivity.suitOf(hand.get(i)).equals(table.gameState.leadSuit);
                if (follows) legal = i;
                else if (!refusedCard) {
                    TestTap.tap(table.handCardViews[i]);
                    assertEquals("a card off the lead suit is refused", hand.size(), table.handCardViews.length);
                    assertTrue(table.isMyTurn);
                    refusedCard = true;
                }
            }
            int before = hand.size();
            TestTap.tap(table.handCardViews[legal]);
            assertEquals(before - 1, hand.size());
            tricks++;
        }
        assertNotNull("the game did not end", result);
        assertEquals(13, tricks);
        assertEquals(0, table.gameState.bestCards.size());
        // card points of one deck: 250 between the two teams
        assertEquals(250, table.teamOnePoints + table.teamTwoPoints);
        boolean won = result.getBooleanExtra("WINNER", false);
        assertEquals(table.isWinner(), won);
        assertEquals(20_000L + (won ? 1500L : -1500L), PreferenceManager.GetChips());

        GameStatus_two status = TestHub.open(GameStatus_two.class, result);
        // the leading pair of figures is the winning side's: on a loss the two pairs change places
        assertEquals(String.valueOf(result.getIntExtra(won ? "MY_POINTS" : "OPPO_POINTS", -1)), status.myPointsText.getText().toString());
        assertEquals(String.valueOf(result.getIntExtra(won ? "OPPO_BID" : "MY_BID", -1)), status.bidTextB.getText().toString());
    }

    /** In the partner dialog by taps: the lal row, the first lal card the user lacks, Done. */
    private static String pickPartner(PlayingActivity table) throws InterruptedException {
        Dialog dialog = table.partnerDialog;
        assertTrue(dialog.isShowing());
        assertFalse(table.partnerSelected);
        TestTap.tap(dialog.findViewById(R.id.partnerLal));
        ViewGroup slots = dialog.findViewById(R.id.partnerSlots);
        for (int i = 0; i < 13 && table.firstPartnerCard.isEmpty(); i++) TestTap.tap(slots.getChildAt(i));
        String partner = table.firstPartnerCard;
        assertTrue(partner.startsWith("L-"));
        assertFalse("the partner card is not one of his own", PlayingActivity.containsCard(partner, table.gameState.bestCards));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestTap.tap(dialog.findViewById(R.id.partnerDone));
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(partner, table.firstPartnerCardView.getTag());
        return partner;
    }

    @Test
    public void theBidWinnerPicksHisPartnerCardInTheDialog() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck1Button);
        TestTap.tap(table.findViewById(R.id.trumpLal));
        String partner = pickPartner(table);
        // The holder of the partner card plays with the user; the game goes on with the user's lead.
        for (int seat = 2; seat <= 4; seat++)
            assertEquals(PlayingActivity.containsCard(partner, table.handOf(seat)), PlayingActivity.isSeatInTeam(seat, table.teamOne));
        assertTrue(PlayingActivity.isSeatInTeam(table.bottomSeat, table.teamOne));
        assertTrue(table.partnerSelected && table.isMyTurn);
        int before = table.gameState.bestCards.size();
        TestTap.tap(table.handCardViews[0]);
        assertEquals(before - 1, table.gameState.bestCards.size());
    }

    private static final String LAL = "L-14 L-5 L-10 L-11 L-12 L-13", FULLY = "F-14 F-5 F-10 F-11 F-12 F-13";

    @Test
    public void twoDecksTheChosenCopyNamesThePartner() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck2Button, LAL);
        TestTap.tap(table.findViewById(R.id.trumpKali));
        String card = pick(table, R.id.partnerLal, LAL, R.id.partnerSecondCard);
        // the second copy in the deal (seat 1 is dealt first, then 2, 4, 5): its holder alone joins the user
        assertEquals(Arrays.asList(1, holder(table, card, 2)), table.teamOne);
        playAndSettle(table, 500);
    }

    @Test
    public void threeDecksKeepTheFirstCardAndGiveOnePartnerPerCard() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck3Button, LAL, FULLY);
        TestTap.tap(table.findViewById(R.id.trumpLal));
        String first = pick(table, R.id.partnerLal, LAL, R.id.partnerSecondCard);
        // the dialog opens again for the second card, from the clubs (Fully) row; the first stays
        String second = pick(table, R.id.partnerFully, FULLY, R.id.partnerThirdCard);
        assertEquals(first, table.firstPartnerCard);
        assertEquals(first, table.firstPartnerCardView.getTag());
        assertEquals(new ArrayList<>(new TreeSet<>(Arrays.asList(1, holder(table, first, 2), holder(table, second, 3)))), table.teamOne);
        playAndSettle(table, 750);
    }

    @Test
    public void threeDecksTheSameCardTwiceCannotNameTheSameCopyTwice() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck3Button, LAL);
        TestTap.tap(table.findViewById(R.id.trumpKali));
        String card = pick(table, R.id.partnerLal, LAL, R.id.partnerSecondCard);
        // the same card again: its second copy, already named, is not offered; the first is taken
        assertEquals(card, pick(table, R.id.partnerLal, card, R.id.partnerFirstCard));
        assertEquals(View.GONE, table.partnerDialog.findViewById(R.id.partnerSecondCard).getVisibility());
        assertEquals(new ArrayList<>(new TreeSet<>(Arrays.asList(1, holder(table, card, 1), holder(table, card, 2)))), table.teamOne);
    }

    /** A card the user lacks whose first two copies lie with two seats, so that the copy chosen matters. */
    private static boolean twoHolders(PlayingActivity table, String card) {
        return !PlayingActivity.containsCard(card, table.gameState.bestCards) && holder(table, card, 1) != holder(table, card, 2);
    }

    /** The deck button opens a table; the user taps Bid on each turn until he wins (a new table when a bot wins, or a row has no card to pick). */
    private static PlayingActivity wonBid(ApplicationActivity lobby, View deck, String... rows) throws InterruptedException {
        for (int attempt = 0; attempt < 5; attempt++) {
            PlayingActivity table = TestHub.open(PlayingActivity.class, TestHub.click(lobby, deck));
            boolean free = true;
            for (String row : rows) free &= Arrays.stream(row.split(" ")).anyMatch(c -> twoHolders(table, c));
            long end = System.currentTimeMillis() + 30_000L;
            while (free && System.currentTimeMillis() < end && !table.partnerSelected && table.trumpPanel.getVisibility() != View.VISIBLE) {
                idle();
                if (table.isMyTurn && table.bidButton.isShown()) TestTap.tap(table.bidButton);
            }
            if (table.trumpPanel.getVisibility() == View.VISIBLE) return table;
        }
        throw new AssertionError("the user never won the bid");
    }

    /** In the partner dialog: a suit row, the first card of the given row whose first two copies lie with two seats, Done, then a copy button. */
    private static String pick(PlayingActivity table, int suit, String row, int copy) throws InterruptedException {
        Dialog dialog = table.partnerDialog;
        boolean second = table.firstPartnerSelected;
        TestTap.tap(dialog.findViewById(suit));
        ViewGroup slots = dialog.findViewById(R.id.partnerSlots);
        for (int i = 0; i < 14 && (second ? table.secondPartnerCard : table.firstPartnerCard).isEmpty(); i++) {
            String tag = slots.getChildAt(i).getTag().toString();
            if (slots.getChildAt(i).isShown() && Arrays.asList(row.split(" ")).contains(tag) && twoHolders(table, tag)) TestTap.tap(slots.getChildAt(i));
        }
        String card = second ? table.secondPartnerCard : table.firstPartnerCard;
        assertFalse(card.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestTap.tap(dialog.findViewById(R.id.partnerDone));
        TestTap.tap(dialog.findViewById(copy));
        idle();
        assertFalse(dialog.isShowing());
        return card;
    }

    /** Seat of copy n of the card: the copies counted over the seats in the order of the deal. */
    private static int holder(PlayingActivity table, String card, int n) {
        for (int seat = 1; seat <= 6; seat++)
            for (String c : table.handOf(seat)) if (c.equals(card) && --n == 0) return seat;
        throw new AssertionError(card + " has no copy " + n);
    }

    /** Plays the user's cards by taps to the end: each shows its face at his seat; the teams' points and the chips follow the teams. */
    private static void playAndSettle(PlayingActivity table, int deckPoints) throws InterruptedException {
        Intent result = null;
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && (result = shadowOf(table).getNextStartedActivity()) == null) {
            idle();
            if (!table.isMyTurn) continue;
            ArrayList<String> hand = table.gameState.bestCards;
            int legal = 0;
            for (int i = 0; i < hand.size(); i++) if (!table.hasLeadSuit() || PlayingActivity.suitOf(hand.get(i)).equals(table.gameState.leadSuit)) legal = i;
            String card = hand.get(legal);
            TestTap.tap(table.handCardViews[legal]);
            assertEquals("", table.bottomBidText.getText().toString());
            assertEquals(table.cardImage(card), shadowOf(table.bottomBidText.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        assertNotNull("the game did not end", result);
        PlayingActivity.GameState g = table.gameState;
        int[] taken = {g.score, g.tricksWon, g.bidLevel, g.tricksLost, g.passCount, g.bonus};
        int teamOne = 0;
        for (int seat : table.teamOne) teamOne += taken[seat - 1];
        assertEquals(teamOne, table.teamOnePoints);
        assertEquals(deckPoints, table.teamOnePoints + table.teamTwoPoints);
        boolean won = table.teamOnePoints >= table.highBid;
        assertEquals(won, result.getBooleanExtra("WINNER", !won));
        assertEquals(20_000L + (won ? table.bootValue : -table.bootValue), PreferenceManager.GetChips());
    }

    @Test
    public void tooFewChipsForADeckShowsTheOutOfChipsAlert() {
        ApplicationActivity lobby = TestHub.openLobby(2, 900L);
        assertEquals(null, TestHub.click(lobby, lobby.deck1Button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Out Of Chips", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titletext)).getText().toString());
    }
}
