package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.network.events.StandInServer;

import com.utils.TestTap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The 6-seat online table (a 3-deck public table joined from the hub by taps), by taps on what it
 * shows, past the paths InGameScreensTest takes: a quick message of the chat reaches the player's
 * bubble, a seat's gift button opens the gifts for that seat's player, and a request dismissed in
 * the notifications takes the table's badge away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class PlayingOnline6TableTest {
    private static StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private ActivityController<PlayingOnlineActivity6Player> tableScreen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @After
    public void close() {
        for (ActivityController<? extends Activity> screen : opened) screen.pause().stop().destroy();
        StandInServer.disconnectApp();
    }

    private PlayingOnlineActivity6Player table() throws Exception {
        tableScreen = Robolectric.buildActivity(PlayingOnlineActivity6Player.class, OnlineTableGamesTest.joinPublicTable(true, 3)).setup();
        opened.add(tableScreen);
        PlayingOnlineActivity6Player table = tableScreen.get();
        OnlineTableGamesTest.play(() -> table.cardList.size() == 13 && table.pauseAllowed, 20000);
        return table;
    }

    private static void tap(View control) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(control);
    }

    /** A tap on the table's control opens the screen (the table waits behind it). */
    private <T extends Activity> T opens(View control, Class<T> type) {
        shadowOf(tableScreen.get()).getNextStartedActivity();
        tap(control);
        Intent next = shadowOf(tableScreen.get()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " opens", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        tableScreen.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void quickMessageOfTheChatIsShownInThePlayersBubble() throws Exception {
        PlayingOnlineActivity6Player table = table();
        ChatScreen chat = opens(table.actionIcon2, ChatScreen.class);
        OnlineTableGamesTest.play(() -> chat.stickerGrid.getChildCount() > 0, 5000);
        tap(chat.stickerGrid.getChildAt(0).findViewById(R.id.chat_msg_btn_chat_btn));
        assertTrue(chat.isFinishing());
        tableScreen.resume();
        String quick = chat.presetMessages[0];
        OnlineTableGamesTest.play(() -> quick.equals(table.bottomChatText.getText().toString()), 10000);
        assertEquals(quick, table.bottomChatText.getText().toString());
    }

    @Test
    public void seatsGiftButtonOpensTheGiftsForThatSeat() throws Exception {
        PlayingOnlineActivity6Player table = table();
        shadowOf(table).getNextStartedActivity();
        tap(table.leftGiftButton);
        Intent gift = shadowOf(table).getNextStartedActivity();
        assertNotNull(gift);
        assertEquals(TableGift.class.getName(), gift.getComponent().getClassName());
        assertEquals(table.seatUserMap.get("left_user_id"), gift.getStringExtra("DATA"));
        assertEquals(table.seatUserMap.get("left_user_name"), gift.getStringExtra("USERNAME"));
    }

    @Test
    public void dismissedRequestTakesTheTablesBadgeAway() throws Exception {
        PlayingOnlineActivity6Player table = table();
        // the server counted one notification (NC): the table's button is on with its badge
        assertEquals("1", table.notificationCountView.getText().toString());
        Notifications screen = opens(table.actionIcon4, Notifications.class);
        OnlineTableGamesTest.play(() -> screen.notificationList.getChildCount() > 0, 10000);
        View row = screen.notificationList.getChildAt(0);
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.players_info_var_friends_name)).getText().toString());
        tap(row.findViewById(R.id.layer_sta_rematch_cross));
        assertTrue(screen.notifications.isEmpty());
        assertTrue(screen.emptyText.isShown());
        // the server drops it and counts none (NC 0): the table's badge goes and its button is off
        OnlineTableGamesTest.play(() -> table.notificationBadgeLayout.getVisibility() == View.GONE, 10000);
        assertEquals(View.GONE, table.notificationBadgeLayout.getVisibility());
        assertFalse(table.actionIcon4.isEnabled());
    }
}
