/*
 * Drives PlayingOnlineActivity under Robolectric by posting JSON events straight to its static
 * mainHandler2, as the game server would, then reading the activity's fields and views. Each test
 * gets a fresh activity from openTable, built with TABLE in the DATA extra and the stored user id
 * set to "me". closeTable tears that activity down after every test. The server helper is the
 * usual path for an event: it queues a Message whose what is the event code and whose obj is the
 * raw JSON, then idles the main looper so the handler has run before any assertion. Two tests
 * leave that path: one runs a UiDispatcher directly, and the other taps a card to reach the
 * reconnect popup.
 */
package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import app.network.events.ConnectionController;

import score.CardUpdateHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 4-seat online table: its handler (PlayingOnlineMessageHandler) applies the main server
 * events - table info, the dealt hand, the turn, a card played and the winner - to the screen;
 * a card played while the socket is not connected brings up the reconnect popup.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingOnlineTableTest {
    private static final String TABLE = "{\"en\":\"GTI\",\"data\":{\"t_id\":\"t1\",\"deck\":1,\"bv\":100,\"mode\":\"H\","
            + "\"type\":\"PR\",\"status\":\"W\",\"link\":\"\",\"randomNo\":\"123456\","
            + "\"s1\":{\"id\":\"me\",\"name\":\"Me\",\"pp\":\"\",\"gift\":\"\",\"chips\":5000,\"lock\":1},"
            + "\"s2\":{\"id\":\"u2\",\"name\":\"Left\",\"pp\":\"\",\"gift\":\"\",\"chips\":5000,\"lock\":1},"
            + "\"s3\":{\"id\":\"u3\",\"name\":\"Top\",\"pp\":\"\",\"gift\":\"\",\"chips\":5000,\"lock\":1},"
            + "\"s4\":{\"id\":\"u4\",\"name\":\"Right\",\"pp\":\"\",\"gift\":\"\",\"chips\":5000,\"lock\":1}}}";

    private ActivityController<PlayingOnlineActivity> controller;
    private PlayingOnlineActivity table;

    @Before
    public void openTable() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        // The id is stored before the activity is built and must equal s1's id for the seat
        // assertions to hold.
        PreferenceManager.SetUserId("me");
        Intent intent = new Intent(app, PlayingOnlineActivity.class);
        intent.putExtra("DATA", TABLE);
        intent.putExtra("TUT", 0);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the first event arrives.
        controller = Robolectric.buildActivity(PlayingOnlineActivity.class, intent).setup();
        table = controller.get();
    }

    @After
    public void closeTable() {
        controller.pause().stop().destroy();
    }

    private void server(int what, String json) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = json;
        PlayingOnlineActivity.mainHandler2.sendMessage(message);
        // Posted messages run only when the paused main looper is idled; without this the
        // assertions would read the state from before the event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tableInfoSeatsThePlayers() {
        server(1018, TABLE);
        assertEquals("t1", table.tableId);
        assertEquals(1, table.mySeatIndex);
        assertEquals("Me", table.extraData.get("bottom_user_name"));
    }

    @Test
    public void dealtHandIsKeptAndShown() {
        server(1016, "{\"en\":\"PC\",\"data\":{\"lannetra\":0,\"card\":[\"S-14\",\"S-2\",\"F-10\",\"K-5\",\"L-3\",\"L-13\","
                + "\"K-11\",\"F-9\",\"S-7\",\"K-2\",\"F-4\",\"L-8\",\"S-12\"]}}");
        assertEquals(13, PlayingOnlineActivity.getMyCardArray(table).size());
        assertTrue(PlayingOnlineActivity.getMyCardArray(table).contains("F-10"));
        assertEquals(View.VISIBLE, table.cardImages[0].getVisibility());
    }

    @Test
    public void twelveCardHandGetsTheEmptySlot() {
        // Twelve cards are sent with lannetra set to 1, yet the kept hand is expected to count 13
        // because it then holds the U-0-0 entry.
        server(1016, "{\"en\":\"PC\",\"data\":{\"lannetra\":1,\"card\":[\"S-14\",\"S-2\",\"F-10\",\"K-5\",\"L-3\",\"L-13\","
                + "\"K-11\",\"F-9\",\"S-7\",\"K-2\",\"F-4\",\"L-8\"]}}");
        assertEquals(13, PlayingOnlineActivity.getMyCardArray(table).size());
        assertTrue(PlayingOnlineActivity.getMyCardArray(table).contains("U-0-0"));
    }

    @Test
    public void turnOfTheOtherSeatIsNotMine() {
        // Set to true first, so a false afterwards shows that the turn event for seat 2 cleared
        // it.
        table.isMyTurn = true;
        server(1013, "{\"en\":\"PT\",\"data\":{\"seat\":2,\"time\":10000,\"cs\":\"N\"}}");
        assertFalse(table.isMyTurn);
        assertEquals(2, table.dealIndex);
    }

    @Test
    public void playedCardSetsTheLeadSuit() {
        server(1008, "{\"en\":\"TOC\",\"data\":{\"seat\":3,\"card\":\"K-5\",\"cs\":\"K\"}}");
        assertEquals("K", table.leadSuit);
    }

    @Test
    public void cardThrownOnATimeOutRunsTheSeatsTimeOutStep() {
        server(1018, TABLE);
        // the left seat's card thrown for it on its time-out; its time-out step runs 500 ms later
        server(1008, "{\"en\":\"TOC\",\"data\":{\"seat\":2,\"card\":\"K-5\",\"cs\":\"K\",\"time_out\":1}}");
        // idle() runs only tasks that are already due, so the clock is moved 600 ms, past the 500
        // ms delay of the time-out step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.VISIBLE, table.trumpCardImage.getVisibility());
        assertFalse(table.isFinishing());
    }

    @Test
    public void winnerIsShownWithTheRevealedCards() {
        // W names seat 1 and four cards are revealed; the first and the last deck views are
        // checked, and the countdown is expected to be hidden.
        server(1014, "{\"en\":\"TC\",\"data\":{\"W\":1,\"card\":[\"S-14\",\"S-2\",\"F-10\",\"K-5\"]}}");
        assertEquals(View.VISIBLE, table.deckCardView1.getVisibility());
        assertEquals(View.VISIBLE, table.deckCardView4.getVisibility());
        assertEquals(View.GONE, PlayingOnlineActivity.getCountdownText(table).getVisibility());
    }

    @Test
    public void droppedConnectionClosesTheTableForTheHub() {
        // An empty payload is enough for this event; the activity is expected to finish while the
        // AppData instance is still there.
        server(3082, "{}");
        assertTrue(table.isFinishing());
        assertNotNull(AppData.getInstance());
    }

    @Test
    public void handWonByTheLeftSeatUpdatesItsMindiCounters() {
        ArrayList<Integer> counts = new ArrayList<>(Arrays.asList(1, 0, 0, 0));
        // Runs the update on the test thread instead of posting it; counts holds 1 at index 0, and
        // the first green counter and seat1WinLabel are expected to read 1.
        new UiDispatcher(new CardUpdateHolder(table, table.leftSeat, 1, counts), 7).run();
        assertEquals("1", table.deckGreenCounters[0].getText().toString());
        assertEquals(View.VISIBLE, table.deckGreenCardFrames[0].getVisibility());
        assertEquals("1", table.seat1WinLabel.getText().toString());
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    public void playingWithoutAConnectionShowsTheReconnectPopup() {
        // The network is reported up while the socket is null, so the card play meets the
        // not-connected state.
        TestNetwork.set(RuntimeEnvironment.getApplication(), true);
        ConnectionController.socket = null;
        server(1016, "{\"en\":\"PC\",\"data\":{\"lannetra\":0,\"card\":[\"S-14\",\"S-2\",\"F-10\",\"K-5\",\"L-3\",\"L-13\","
                + "\"K-11\",\"F-9\",\"S-7\",\"K-2\",\"F-4\",\"L-8\",\"S-12\"]}}");
        // Ten seconds of clock let delayed steps posted by the deal run before the turn event
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        server(1013, "{\"en\":\"PT\",\"data\":{\"seat\":1,\"time\":10000,\"cs\":\"N\"}}");
        assertTrue(table.isMyTurn);
        // The first card is tapped twice, and the looper is idled so anything the taps post has
        // run before the latest dialog is read.
        TestTap.tap(table.cardImages[0]);
        TestTap.tap(table.cardImages[0]);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Anyone Home?", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void createdPrivateTableShowsItsCodeToShare() {
        // Only the status changes from W to I; with it, the randomNo 123456 is expected as the
        // code in the share dialog.
        server(1018, TABLE.replace("\"status\":\"W\"", "\"status\":\"I\""));
        assertTrue(table.randomNoDialog.isShowing());
        assertEquals("123456", table.dialogViews.tableCode.getText().toString());
    }
}
