/*
 * Plays the tutorial through a polling loop that advances the main looper in 100 ms steps and
 * reacts to whichever state it finds. If a score board was started, the board is opened and
 * continued. If the bid dialog is showing, a bid is chosen. If it is the user's turn, a legal card
 * is played. The static fields currentRound and selectedBid on Playingkachututorial are read
 * between steps to check progress.
 */
package com.welritia.kachufull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.utils.KachufullProbebility;
import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The tutorial, opened from the hub's Kachuful lobby, runs through its four rounds: each round a bid is picked in its bid dialog, the
 * cards are played, the tutorial score table opens and is continued, and after round 4 the
 * tutorial closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class KachuTutorialTest {

    /**
     * Indexed by bid value; the bid loop reads indices 0 to currentRound, so it needs currentRound
     * to be at most 4.
     */
    static final int[] BID_IDS = {R.id.tut_bid_0, R.id.tut_bid_1, R.id.tut_bid_2, R.id.tut_bid_3, R.id.tut_bid_4};

    /** A finger's tap past the screens' one-second tap guard. */
    private static void tap(View view) {
        // Moving the clock 1.1 s puts each tap more than a second after the previous one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(view);
    }

    /** Taps the button and returns the screen it started. */
    private static Intent tapTo(Activity screen, View button) {
        // Drains any earlier started intent so the one read after the tap is the tap's own.
        shadowOf(screen).getNextStartedActivity();
        tap(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void fourRoundsRunThroughToTheEnd() throws Exception {
        // hub -> Kachuful lobby -> the tutorial button
        ApplicationActivity lobby = TestHub.openLobby(1, 20_000L);
        Playingkachututorial tutorial = TestHub.open(Playingkachututorial.class, tapTo(lobby, lobby.tutorialButton));
        int boards = 0;
        // A 120 s wall-clock limit ends a stalled run; the asserts below then fail.
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && !tutorial.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(1);
            Intent next = shadowOf(tutorial).getNextStartedActivity();
            // The board check runs before the dialog and card checks, so a round's end is handled
            // first.
            if (next != null && next.getComponent().getClassName().equals(Scorboardtutorial.class.getName())) {
                boards++;
                // Element 1 of the "1" extra holds one entry per round played so far, e.g. 2
                // entries on round 2's board.
                assertEquals(Playingkachututorial.currentRound,
                        new org.json.JSONArray(next.getStringExtra("1")).getJSONArray(1).length());
                Scorboardtutorial board = Robolectric.buildActivity(Scorboardtutorial.class, next).setup().get();
                tap(board.nextButton);
                // Skipping to the next pass lets the looper idle before the table state is read
                // again.
                continue;
            }
            Dialog bid = tutorial.bidDialog;
            if (bid != null && bid.isShowing()) {
                Button ok = bid.findViewById(R.id.tut_bid_ok);
                // Takes the lowest enabled bid: in round 2 buttons 0 to 2 are tried, and if 0 is
                // disabled the bid is 1.
                for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                    Button b = bid.findViewById(BID_IDS[i]);
                    if (b.isEnabled()) {
                        tap(b);
                        assertEquals(i, Playingkachututorial.selectedBid);
                        break;
                    }
                }
                tap(ok);
                continue;
            }
            if (tutorial.canPlayCard) {
                ArrayList<String> hand = tutorial.userCards;
                String card = KachufullProbebility.legalCards(hand, tutorial.tableCards).get(0);
                // indexOf maps the card to its view, so cardViews must follow the order of
                // userCards.
                tap(tutorial.cardViews[hand.indexOf(card)]);
            }
        }
        // One board per round, and currentRound stays at 4 once the last round ends.
        assertEquals(4, boards);
        assertEquals(4, Playingkachututorial.currentRound);
        assertTrue("the tutorial closed after its last round", tutorial.isFinishing());
    }
}
