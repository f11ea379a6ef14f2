/*
 * Checks the online six-seat table's handling of a server chat message and of the step that counts
 * a won hand, without the activity's layout. The table is only built, never taken through create,
 * and each view these steps read or write is put in place by openTable as a fresh view. server
 * wraps a JSON string in a Message, gives it to a new PlayingMessageHandler and then idles the
 * main looper, so posted UI work is done before the asserts. The timer and counter steps are run
 * directly through ActivityTaskRunnable with kind 17 or 19.
 */
package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.MusicManager;
import com.utils.TestPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 6-seat online table's message handler (PlayingMessageHandler) and the steps it hands to
 * ActivityTaskRunnable: chat bubbles and the mindi counters of the team that won a hand. The
 * table views these steps touch are given to the screen directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingOnline6HelpersTest {
    /**
     * Built with get() only, so the views the tests touch are assigned by hand in openTable rather
     * than inflated.
     */
    private PlayingOnlineActivity6Player table;

    @Before
    public void openTable() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        table = Robolectric.buildActivity(PlayingOnlineActivity6Player.class).get();
        // The music manager comes from the application context and is set by hand, since create
        // never runs.
        table.musicManager = MusicManager.getInstance(app);
        // Seats around the own seat 1: left 2, left2 3, top 4, right2 5, right 6.
        table.bottomSeat = 1;
        table.leftSeat = 2;
        table.leftSeat2 = 3;
        table.leftSeat3 = 4;
        table.rightSeat2 = 5;
        table.rightSeat = 6;
        table.bottomChatText = new TextView(app);
        table.infoLabelOne = new TextView(app);
        table.infoLabelFour = new TextView(app);
        table.infoLabelFive = new TextView(app);
        table.infoLabelSix = new TextView(app);
        table.infoLabelSeven = new TextView(app);
        table.bottomBubbleParams = new FrameLayout.LayoutParams(10, 10);
        // There is one panel, icon and counter set per index. The first and second counters start
        // at "0" and the first and second panels start hidden, so the tests can see a counter move
        // and its panel turn visible.
        for (int i = 0; i < table.firstPanels.length; i++) {
            table.firstPanels[i] = new FrameLayout(app);
            table.secondPanels[i] = new FrameLayout(app);
            table.thirdPanels[i] = new FrameLayout(app);
            table.fourthPanels[i] = new FrameLayout(app);
            table.firstMarkerIcons[i] = new ImageView(app);
            table.secondMarkerIcons[i] = new ImageView(app);
            table.firstCounterTexts[i] = new TextView(app);
            table.secondCounterTexts[i] = new TextView(app);
            table.thirdCounterTexts[i] = new TextView(app);
            table.fourthCounterTexts[i] = new TextView(app);
            table.firstCounterTexts[i].setText("0");
            table.secondCounterTexts[i].setText("0");
            table.firstPanels[i].setVisibility(View.GONE);
            table.secondPanels[i].setVisibility(View.GONE);
        }
        // These are the deck count labels and backs the counter step writes to: the own-team case
        // checks firstDeckCount and the left-seat case checks highTotalTextTwo.
        table.firstDeckCount = new TextView(app);
        table.firstWinnerDeckCount = new TextView(app);
        table.highTotalTextTwo = new TextView(app);
        table.highTotalTextThree = new TextView(app);
        table.firstDeckBack = new FrameLayout(app);
        table.secondDeckBack = new FrameLayout(app);
        table.firstWinnerDeckBack = new FrameLayout(app);
        table.secondWinnerDeckBack = new FrameLayout(app);
    }

    /**
     * The what code selects the handler's branch and obj carries the JSON text. Idling the main
     * looper afterwards runs whatever the handler posted, so assertions see the finished views.
     */
    private void server(int what, String json) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = json;
        new PlayingMessageHandler(table).handleMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatShowsInTheSendersBubbleAndIsKept() {
        // Mapping left_user_id to u2 makes the CHAT from s_id u2 land in infoLabelFour, the left
        // seat's bubble, and adds one entry to chatHistory.
        table.seatUserMap = new HashMap();
        table.seatUserMap.put("left_user_id", "u2");
        server(1029, "{\"en\":\"CHAT\",\"data\":{\"msg\":\"hello\",\"s_name\":\"Two\",\"s_id\":\"u2\"}}");
        assertEquals(1, table.chatHistory.size());
        assertEquals(View.VISIBLE, table.infoLabelFour.getVisibility());
        assertEquals("hello", table.infoLabelFour.getText().toString());
        // The chat timer step (PlayerTimerTask 0 -> ActivityTaskRunnable 17) hides the bubbles.
        new ActivityTaskRunnable(new PlayerTimerTask(table, 0), 17).run();
        assertEquals(View.INVISIBLE, table.infoLabelFour.getVisibility());
        // Cancels the table's chat timer so no task keeps running after the test.
        table.chatTimer.cancel();
    }

    @Test
    public void handWonByTheOwnTeamUpdatesTheRedCounters() {
        // Seat 3 (leftSeat2) plays with the own seat 1 and seat 5.
        ArrayList<Integer> counts = new ArrayList<>(Arrays.asList(1, 0, 0, 0));
        // Seat 3 is on the own team, and counts has 1 in its first slot. So index 0 of the first
        // and third counters reads "1", the first panel becomes visible and firstDeckCount reads
        // "1", while the second counter stays "0".
        new ActivityTaskRunnable(new score.CardUpdateHolder(table, 3, 1, counts), 19).run();
        assertEquals("1", table.firstCounterTexts[0].getText().toString());
        assertEquals(View.VISIBLE, table.firstPanels[0].getVisibility());
        assertEquals("1", table.thirdCounterTexts[0].getText().toString());
        assertEquals("1", table.firstDeckCount.getText().toString());
        assertEquals("0", table.secondCounterTexts[0].getText().toString());
    }

    @Test
    public void handWonByTheLeftSeatUpdatesTheGreenCounters() {
        // Seat 2 (leftSeat, lower left) is on the other team.
        ArrayList<Integer> counts = new ArrayList<>(Arrays.asList(0, 2, 0, 0));
        // Seat 2 is on the other team, and counts has 2 in its second slot. So the second counter
        // and panel at index 1 change and highTotalTextTwo reads "2", while the first counter at
        // index 1 stays "0".
        new ActivityTaskRunnable(new score.CardUpdateHolder(table, 2, 2, counts), 19).run();
        assertEquals("2", table.secondCounterTexts[1].getText().toString());
        assertEquals(View.VISIBLE, table.secondPanels[1].getVisibility());
        assertEquals("2", table.highTotalTextTwo.getText().toString());
        assertEquals("0", table.firstCounterTexts[1].getText().toString());
    }
}
