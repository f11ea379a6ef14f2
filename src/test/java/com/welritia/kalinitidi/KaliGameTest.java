package com.welritia.kalinitidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
        botWinsAfterALatePass(table, result, 250, t -> {
            TestTap.tap(t.findViewById(R.id.trumpKali));
            pickPartner(t);
        });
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

    private interface Choice {
        void make(PlayingActivity table) throws InterruptedException;
    }

    private static final String LAL = "L-14 L-5 L-10 L-11 L-12 L-13", FULLY = "F-14 F-5 F-10 F-11 F-12 F-13",
            OTHERS = " K-14 K-3 K-5 K-10 K-11 K-12 K-13 S-14 S-5 S-10 S-11 S-12 S-13";

    // in a later game the deal may hold no lal (Fully) card that suits: the other rows follow (2 decks: all 27 cards of the rows, more than a hand)
    private static final Choice SECOND_LAL = t -> {
        TestTap.tap(t.findViewById(R.id.trumpKali));
        pick(t, LAL + " " + FULLY + OTHERS + " S-9 F-9", R.id.partnerSecondCard);
    }, SECOND_LAL_THIRD_FULLY = t -> {
        TestTap.tap(t.findViewById(R.id.trumpLal));
        pick(t, LAL + " " + FULLY + OTHERS, R.id.partnerSecondCard);
        pick(t, FULLY + " " + LAL + OTHERS, R.id.partnerThirdCard);
    };

    @Test
    public void twoDecksTheChosenCopyNamesThePartner() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck2Button, LAL);
        TestTap.tap(table.findViewById(R.id.trumpKali));
        String card = pick(table, LAL, R.id.partnerSecondCard);
        // the second copy in the deal (seat 1 is dealt first, then 2, 4, 5): its holder alone joins the user
        assertEquals(Arrays.asList(1, holder(table, card, 2)), table.teamOne);
        botWinsAfterALatePass(table, playAndSettle(table, 500), 500, SECOND_LAL, 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // names measured as drawn
    public void threeDecksKeepTheFirstCardAndGiveOnePartnerPerCard() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck3Button, LAL, FULLY);
        TestTap.tap(table.findViewById(R.id.trumpLal));
        String first = pick(table, LAL, R.id.partnerSecondCard);
        // the dialog opens again for the second card, from the clubs (Fully) row; the first stays
        String second = pick(table, FULLY, R.id.partnerThirdCard);
        assertEquals(first, table.firstPartnerCard);
        assertEquals(first, table.firstPartnerCardView.getTag());
        assertEquals(new ArrayList<>(new TreeSet<>(Arrays.asList(1, holder(table, first, 2), holder(table, second, 3)))), table.teamOne);
        botWinsAfterALatePass(table, playAndSettle(table, 750), 750, SECOND_LAL_THIRD_FULLY, 2, 3);
    }

    @Test
    public void threeDecksTheSameCardTwiceCannotNameTheSameCopyTwice() throws Exception {
        ApplicationActivity lobby = TestHub.openLobby(2, 20_000L);
        PlayingActivity table = wonBid(lobby, lobby.deck3Button, LAL);
        TestTap.tap(table.findViewById(R.id.trumpKali));
        String card = pick(table, LAL, R.id.partnerSecondCard);
        // the same card again: its second copy, already named, is not offered; the first is taken
        assertEquals(card, pick(table, card, R.id.partnerFirstCard));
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

    /**
     * In the partner dialog: the first card of the given cards whose first two copies lie with two
     * seats (else the first the user lacks), by its suit row and its slot; Done, then a copy button.
     */
    private static String pick(PlayingActivity table, String row, int copy) throws InterruptedException {
        Dialog dialog = table.partnerDialog;
        boolean second = table.firstPartnerSelected;
        List<String> cards = Arrays.asList(row.split(" "));
        String wanted = cards.stream().filter(c -> twoHolders(table, c)).findFirst()
                .orElse(cards.stream().filter(c -> !PlayingActivity.containsCard(c, table.gameState.bestCards)).findFirst().orElse(""));
        assertFalse("the user holds every card of " + row, wanted.isEmpty());
        TestTap.tap(dialog.findViewById(new int[] {R.id.partnerKali, R.id.partnerLal, R.id.partnerCircut, R.id.partnerFully}["KLSF".indexOf(wanted.charAt(0))]));
        ViewGroup slots = dialog.findViewById(R.id.partnerSlots);
        for (int i = 0; i < 14 && (second ? table.secondPartnerCard : table.firstPartnerCard).isEmpty(); i++)
            if (slots.getChildAt(i).isShown() && wanted.equals(slots.getChildAt(i).getTag())) TestTap.tap(slots.getChildAt(i));
        String card = second ? table.secondPartnerCard : table.firstPartnerCard;
        assertEquals(wanted, card);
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

    /**
     * Play Again on the result screen, game after game, until a bot has won the bid after the user's
     * late pass (he bids while two or more others bid and passes when one is left): the bidding ends
     * at that bot's bid. Each game is played to its end. While bidding no partner card or card face
     * of the last game is seen; a bot's bid shows its partner card(s), and its team is the bidder and
     * the seats of the first copy of each card, whatever copy (copies) the user named before. Each
     * result screen is checked by seatsApart.
     */
    private static void botWinsAfterALatePass(PlayingActivity table, Intent result, int deckPoints, Choice usersChoice, int... copies) throws InterruptedException {
        boolean latePass = false, copyMatters = copies.length == 0;
        // 3 decks: games go on until a 3 against 3 result and one of another team size have been seen
        TreeSet<Integer> leads = new TreeSet<>();
        for (int game = 0; game < 30 && !(latePass && copyMatters && (table.deckCount < 3 || leads.contains(3) && leads.size() > 1)); game++) {
            GameStatus_two status = TestHub.open(GameStatus_two.class, result);
            if (table.deckCount == 3) leads.add(seatsApart(status.userImages, status.userNameViews, 5, result));
            else seatsApart(status.smallAvatars, status.smallNames, result.getIntegerArrayListExtra(result.getBooleanExtra("WINNER", false) ? "MY_TEAM" : "OPPO_TEAM").size(), result);
            assertNull(TestHub.click(status, status.restartButton));
            int held = 0, heldBy = 0;
            long end = System.currentTimeMillis() + 30_000L;
            while (table.gameState.bestCards.isEmpty() || !table.partnerSelected && table.trumpPanel.getVisibility() != View.VISIBLE) {
                assertTrue("the bidding did not end", System.currentTimeMillis() < end);
                idle();
                // checked while the new deal is bid for: once bidding ends a bot may show its cards and lead
                if (table.gameState.bestCards.isEmpty() || table.partnerSelected || table.trumpPanel.getVisibility() == View.VISIBLE) continue;
                assertFalse("a partner card of the last game", table.firstPartnerCardView.isShown() || table.secondPartnerCardView.isShown());
                // the empty places: a second only where a second card is chosen (3 decks)
                assertTrue("an empty partner place", table.firstPartnerPlaceholder.isShown() && table.secondPartnerPlaceholder.isShown() == (table.deckCount == 3));
                for (int seat = 1; seat <= 6; seat++) assertNull(table.seatText(seat).getCompoundDrawables()[1]);
                if (!table.isMyTurn || !table.bidButton.isShown()) continue;
                int bidding = 0, bidder = 0;
                for (int seat = 2; seat <= 6; seat++)
                    if (table.isSeatActive(seat) && !table.isPassed(seat)) {
                        bidding++;
                        bidder = seat;
                    }
                if (bidding == 1) {
                    held = table.highBid;
                    heldBy = bidder;
                }
                TestTap.tap(held == 0 && table.nextBid() <= 250 * table.deckCount ? table.bidButton : table.passButton);
            }
            if (held > 0) {
                assertEquals(heldBy, table.gameState.highBidderSeat);
                assertEquals(held, table.highBid);
                latePass = true;
            }
            if (table.trumpPanel.getVisibility() == View.VISIBLE) {
                usersChoice.make(table);
            } else {
                assertEquals(table.highBid, table.teamOneBid);
                String[] cards = {table.firstPartnerCard, table.secondPartnerCard};
                ImageView[] views = {table.firstPartnerCardView, table.secondPartnerCardView};
                TextView[] labels = {table.firstPartnerLabel, table.secondPartnerLabel};
                TreeSet<Integer> team = new TreeSet<>(Arrays.asList(table.gameState.highBidderSeat));
                for (int i = 0; i < 2 && !cards[i].isEmpty(); i++) {
                    assertTrue(views[i].isShown());
                    assertEquals(cards[i], views[i].getTag());
                    assertEquals(table.cardImage(cards[i]), shadowOf(views[i].getBackground()).getCreatedFromResId());
                    assertEquals(table.deckCount > 1 ? "First" : "", labels[i].getText().toString());
                    team.add(holder(table, cards[i], 1));
                    copyMatters |= i < copies.length && holder(table, cards[i], 1) != holder(table, cards[i], copies[i]);
                }
                assertEquals(new ArrayList<>(team), table.teamOne);
            }
            result = playAndSettle(table, deckPoints);
        }
        assertTrue("no bot won the bid after a late pass", latePass && copyMatters);
        assertTrue("team sizes seen " + leads, table.deckCount < 3 || leads.contains(3) && leads.size() > 1);
    }

    /**
     * The result's seats (3 decks: the ten places, six shown; 1 and 2 decks: the four small seats),
     * the winners' (places before leadSlots) on the left and the others' on the right, each name
     * under its own avatar, each avatar and name inside the 780x360 window and apart from every
     * other seat's. Returns the winners' count.
     */
    private static int seatsApart(View[] avatars, TextView[] names, int leadSlots, Intent result) {
        ArrayList<Rect> seen = new ArrayList<>();
        int lead = 0, leadRight = 0, trailLeft = 780;
        for (int s = 0; s < avatars.length; s++) {
            if (!avatars[s].isShown()) continue;
            assertFalse(names[s].getText().toString().isEmpty());
            Rect seat = onScreen(avatars[s]), name = onScreen(names[s]);
            assertTrue("name " + s + " at " + name + " is not under its avatar at " + seat, name.centerY() > seat.centerY() && name.centerX() > seat.left && name.centerX() < seat.right);
            for (Rect other : seen) assertFalse("seat " + s + " lies on another", Rect.intersects(other, seat) || Rect.intersects(other, name));
            seen.add(seat);
            seen.add(name);
            seat.union(name);
            assertTrue("seat " + s + " at " + seat, new Rect(0, 0, 780, 360).contains(seat));
            if (s < leadSlots) {
                lead++;
                leadRight = Math.max(leadRight, seat.right);
            } else trailLeft = Math.min(trailLeft, seat.left);
        }
        assertEquals(2 * (result.getIntegerArrayListExtra("MY_TEAM").size() + result.getIntegerArrayListExtra("OPPO_TEAM").size()), seen.size());
        assertEquals(result.getIntegerArrayListExtra(result.getBooleanExtra("WINNER", false) ? "MY_TEAM" : "OPPO_TEAM").size(), lead);
        assertTrue(leadRight < trailLeft);
        return lead;
    }

    private static Rect onScreen(View view) {
        assertTrue(view.isShown());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Plays the user's cards by taps to the end: each shows its face at his seat with the faces played
     * before it in the trick (the whole trick when his card closes it), and no face is seen at a seat
     * that has not played in this trick; the teams' points and the chips follow the teams.
     */
    private static Intent playAndSettle(PlayingActivity table, int deckPoints) throws InterruptedException {
        long chips = PreferenceManager.GetChips();
        PlayingActivity.GameState g = table.gameState;
        // each seat's points taken run on over the table's games
        int[] before = {g.score, g.tricksWon, g.bidLevel, g.tricksLost, g.passCount, g.bonus};
        Intent result = null;
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && (result = shadowOf(table).getNextStartedActivity()) == null) {
            idle();
            if (!table.isMyTurn) continue;
            for (int seat = 1; seat <= 6; seat++)
                if (!table.gameState.playedSeats.contains(seat)) assertNull(table.seatText(seat).getCompoundDrawables()[1]);
            ArrayList<String> hand = table.gameState.bestCards;
            int legal = 0;
            for (int i = 0; i < hand.size(); i++) if (!table.hasLeadSuit() || PlayingActivity.suitOf(hand.get(i)).equals(table.gameState.leadSuit)) legal = i;
            String card = hand.get(legal);
            ArrayList<Integer> trick = new ArrayList<>(table.gameState.playedSeats);
            long tapped = SystemClock.uptimeMillis();
            TestTap.tap(table.handCardViews[legal]);
            assertEquals("", table.bottomBidText.getText().toString());
            // the tap's own idle may move the clock (Robolectric; seen: 2 to 2.4 s): past a bot's 300 ms step the trick seen at the tap is gone
            if (SystemClock.uptimeMillis() - tapped >= 300) continue;
            // also when his card closes the trick: the whole trick stays seen a moment before it is collected
            for (int seat : trick) assertTrue("a face of the trick is gone", table.seatText(seat).isShown() && table.seatText(seat).getCompoundDrawables()[1] != null);
            assertEquals(table.cardImage(card), shadowOf(table.bottomBidText.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        assertNotNull("the game did not end", result);
        int[] taken = {g.score, g.tricksWon, g.bidLevel, g.tricksLost, g.passCount, g.bonus};
        int teamOne = 0;
        for (int seat : table.teamOne) teamOne += taken[seat - 1] - before[seat - 1];
        assertEquals(teamOne, table.teamOnePoints);
        assertEquals(deckPoints, table.teamOnePoints + table.teamTwoPoints);
        // the user wins when his team makes its bid, or the other team fails its own
        boolean won = table.teamOnePoints >= table.highBid == table.teamOne.contains(table.bottomSeat);
        assertEquals(won, result.getBooleanExtra("WINNER", !won));
        assertEquals(chips + (won ? table.bootValue : -table.bootValue), PreferenceManager.GetChips());
        return result;
    }

    @Test
    public void tooFewChipsForADeckShowsTheOutOfChipsAlert() {
        ApplicationActivity lobby = TestHub.openLobby(2, 900L);
        assertEquals(null, TestHub.click(lobby, lobby.deck1Button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Out Of Chips", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titletext)).getText().toString());
    }
}
