package com.welritia.kachufull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.utils.KachufullProbebility;
import com.utils.TestHub;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutorial, opened from the hub's Kachuful lobby, runs through its four rounds: each round a bid is picked in its bid dialog, the
 * cards are played, the tutorial score table opens and is continued, and after round 4 the
 * tutorial closes.
 */
@RunWith(RobolectricTestRunner.class)
public class KachuTutorialTest {

    static final int[] BID_IDS = {R.id.tut_bid_0, R.id.tut_bid_1, R.id.tut_bid_2, R.id.tut_bid_3, R.id.tut_bid_4};

    @Test
    public void fourRoundsRunThroughToTheEnd() throws Exception {
        // hub -> Kachuful lobby -> the tutorial button
        ApplicationActivity lobby = TestHub.openLobby(1, 20_000L);
        Playingkachututorial tutorial = TestHub.open(Playingkachututorial.class, TestHub.click(lobby, lobby.tutorialButton));
        int boards = 0;
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end && !tutorial.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(1);
            Intent next = shadowOf(tutorial).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(Scorboardtutorial.class.getName())) {
                boards++;
                assertEquals(Playingkachututorial.currentRound,
                        new org.json.JSONArray(next.getStringExtra("1")).getJSONArray(1).length());
                Scorboardtutorial board = Robolectric.buildActivity(Scorboardtutorial.class, next).setup().get();
                board.lastClickTime = 0;
                board.nextButton.performClick();
                continue;
            }
            Dialog bid = tutorial.bidDialog;
            if (bid != null && bid.isShowing()) {
                Button ok = bid.findViewById(R.id.tut_bid_ok);
                for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                    Button b = bid.findViewById(BID_IDS[i]);
                    if (b.isEnabled()) {
                        b.performClick();
                        assertEquals(i, Playingkachututorial.selectedBid);
                        break;
                    }
                }
                ok.performClick();
                continue;
            }
            if (tutorial.canPlayCard) {
                ArrayList<String> hand = tutorial.userCards;
                String card = KachufullProbebility.legalCards(hand, tutorial.tableCards).get(0);
                tutorial.cardViews[hand.indexOf(card)].performClick();
            }
        }
        assertEquals(4, boards);
        assertEquals(4, Playingkachututorial.currentRound);
        assertTrue("the tutorial closed after its last round", tutorial.isFinishing());
    }
}
