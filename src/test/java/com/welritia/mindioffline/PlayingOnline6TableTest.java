package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.network.events.ConnectionController;
import app.network.events.SocketEmitter;
import app.network.events.StandInServer;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The 6-seat online table against the stand-in server: joining a 3-deck public table from Play
 * with friends opens PlayingOnlineActivity6Player, which seats the six players (a whole game on it
 * is played in OnlineTableGamesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingOnline6TableTest {
    private static StandInServer server;
    private ActivityController<PlayingOnlineActivity6Player> controller;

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
        if (controller != null) controller.pause().stop().destroy();
        ConnectionController.disconnect(0);
        ConnectionController.socket = null;
        if (AppData.heartBeatTimer != null) {
            AppData.heartBeatTimer.cancel();
            AppData.heartBeatTimer = null;
        }
        AppData.getInstance().handler = null;
    }

    /** Runs the table's clock (deal flips, turn timers) while the server's answers come in. */
    private static void play(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Joins a 3-deck public table from Play with friends and opens the table the reply starts. */
    private PlayingOnlineActivity6Player openTable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        AppData.keyED = "";
        PlayWithFriends friends = Robolectric.buildActivity(PlayWithFriends.class).setup().get();
        ConnectionController.activity = friends;
        String[] reply = new String[1];
        ApiCall.chooseServer(friends, data -> reply[0] = data);
        StandInServer.await(() -> reply[0] != null, 10000);
        new ServerChooseCallback(Robolectric.buildActivity(DashBoard_Screen.class).get()).run(reply[0]);
        StandInServer.await(() -> ConnectionController.socket != null && ConnectionController.socket.connected(), 10000);
        // the profile (SP) the hub sends once connected: its reply gives the player's id
        SocketEmitter.sendPlayerProfile();
        StandInServer.await(() -> PreferenceManager.GetId().startsWith("u"), 10000);

        // the tap on a public 3-deck table (PublicTableJoinListener)
        SocketEmitter.sendJoinTableByType("public", "p3K0", 1L, 100L, "K", 3L, "");
        Intent[] next = new Intent[1];
        StandInServer.await(() -> (next[0] = shadowOf(friends).getNextStartedActivity()) != null, 10000);
        assertNotNull(next[0]);
        assertEquals(PlayingOnlineActivity6Player.class.getName(), next[0].getComponent().getClassName());

        controller = Robolectric.buildActivity(PlayingOnlineActivity6Player.class, next[0]).setup();
        PlayingOnlineActivity6Player table = controller.get();
        assertEquals(1, table.bottomSeat);
        assertEquals("Bot 1", table.seatUserMap.get("left_user_name"));
        assertEquals(PreferenceManager.GetShortName("Bot 1"), table.bottomLabelB.getText().toString());
        return table;
    }

    /** Waits out the table's one-second guard against repeated taps. */
    private static void afterClickGuard() throws InterruptedException {
        long start = SystemClock.elapsedRealtime();
        play(() -> SystemClock.elapsedRealtime() > Math.max(start, 1500) + 1000, 5000);
    }

    private static ChatScreen openChat(PlayingOnlineActivity6Player table) {
        table.actionIcon2.performClick();
        Intent chat = shadowOf(table).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ChatScreen.class, chat).setup().get();
    }

    @Test
    public void chatFromTheTableSendsAMessageAndASuggestionAndShowsTheReplies() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        afterClickGuard();
        ChatScreen screen = openChat(table);
        screen.messageInput.setText("well played");
        screen.onClick(screen.sendButton);
        assertTrue(screen.isFinishing());
        // the server passes it round the table (CM); the own seat's bubble shows it
        play(() -> "well played".equals(table.bottomChatText.getText().toString()), 10000);
        assertEquals("well played", table.bottomChatText.getText().toString());

        // the chat again: a tap on the first quick message of its grid sends it
        afterClickGuard();
        ChatScreen again = openChat(table);
        View suggestion = again.stickerGrid.getAdapter().getView(0, null, again.stickerGrid);
        suggestion.findViewById(R.id.chat_msg_btn_chat_btn).performClick();
        assertTrue(again.isFinishing());
        String quick = again.presetMessages[0];
        play(() -> quick.equals(table.bottomChatText.getText().toString()), 10000);
        assertEquals(quick, table.bottomChatText.getText().toString());
    }

    @Test
    public void giftFromTheTableIsSentToTheTappedSeat() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        play(() -> SystemClock.elapsedRealtime() > 1500, 3000);
        table.leftGiftButton.performClick();
        Intent gift = shadowOf(table).getNextStartedActivity();
        assertNotNull(gift);
        assertEquals(TableGift.class.getName(), gift.getComponent().getClassName());
        assertEquals(table.seatUserMap.get("left_user_id"), gift.getStringExtra("DATA"));
        TableGift screen = Robolectric.buildActivity(TableGift.class, gift).setup().get();
        // the gift list (GAGIF) comes from the server; its first gift is preselected
        play(() -> "g1".equals(screen.selectedGiftId), 10000);
        assertEquals("g1", screen.selectedGiftId);
        screen.mLastClickTime = -1000;
        screen.onClick(screen.privateBtn);
        // the server passes the gift (SG) round the table, which closes the gift screen
        play(screen::isFinishing, 10000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlineHelpFromTheTableMenuShowsThisTable() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        play(() -> SystemClock.elapsedRealtime() > 1500, 3000);
        table.menuItemIcon4.performClick();
        Intent help = shadowOf(table).getNextStartedActivity();
        assertNotNull(help);
        assertEquals(HelpInfoOnline.class.getName(), help.getComponent().getClassName());
        HelpInfoOnline screen = Robolectric.buildActivity(HelpInfoOnline.class, help).setup().get();
        assertEquals(android.view.View.VISIBLE, screen.linHelpLayout.getVisibility());
        assertEquals("6", screen.tvArrValueView[2].getText().toString());
        assertEquals("3", screen.tvArrValueView[3].getText().toString());
    }

    @Test
    public void helpFromTheTableMenuPagesThroughEveryRuleAndCloses() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        afterClickGuard();
        table.menuItemIcon5.performClick();
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HelpInfo.class.getName(), intent.getComponent().getClassName());
        HelpInfo help = Robolectric.buildActivity(HelpInfo.class, intent).setup().get();
        assertEquals(View.VISIBLE, help.optionsList.getVisibility());
        assertEquals(View.GONE, help.contentGroup.getVisibility());
        android.widget.ListAdapter rules = help.optionsList.getAdapter();
        assertEquals(help.rules.length, rules.getCount());
        View row = null;
        for (int i = 0; i < rules.getCount(); i++) {
            row = rules.getView(i, row, help.optionsList);
            assertEquals(help.rules[i], ((TextView) row.findViewById(R.id.cards_label)).getText().toString());
        }
        help.help_back.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void notificationsFromTheTableListAndDismissARequest() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        // the server counted one notification (NC): the table's button is on with its badge
        assertTrue(table.actionIcon4.isEnabled());
        assertEquals("1", table.notificationCountView.getText().toString());
        afterClickGuard();
        table.actionIcon4.performClick();
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Notifications.class.getName(), intent.getComponent().getClassName());
        Notifications screen = Robolectric.buildActivity(Notifications.class, intent).setup().get();
        assertEquals(table.tableId2, screen.tableId);
        // the list (GN) comes from the server
        play(() -> screen.notificationList.getAdapter() != null, 10000);
        assertEquals(1, screen.notificationList.getAdapter().getCount());
        View row = screen.notificationList.getAdapter().getView(0, null, screen.notificationList);
        assertEquals("Ravi", ((TextView) row.findViewById(R.id.players_info_var_friends_name)).getText().toString());
        assertEquals("sent a buddy request", ((TextView) row.findViewById(R.id.not_desc)).getText().toString());

        row.findViewById(R.id.layer_sta_rematch_cross).performClick();
        assertTrue(screen.notifications.isEmpty());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        // the server drops it and counts none (NC 0): the table's badge goes and its button is off
        play(() -> table.notificationBadgeLayout.getVisibility() == View.GONE, 10000);
        assertEquals(View.GONE, table.notificationBadgeLayout.getVisibility());
        assertFalse(table.actionIcon4.isEnabled());
    }

    @Test
    public void exitFromTheTableMenuLeavesOnTheServersAnswer() throws Exception {
        PlayingOnlineActivity6Player table = openTable();
        boolean[] hubTold = new boolean[1];
        DashBoard_Screen.handler = new android.os.Handler(android.os.Looper.getMainLooper(), m -> hubTold[0] |= m.what == 2009);
        try {
            afterClickGuard();
            table.menuItemIcon2.performClick();
            android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            exit.findViewById(R.id.btn_positive).performClick();
            // the leave (BL) goes out once; the server's BL answer closes the table and tells the hub
            play(table::isFinishing, 10000);
            assertTrue(table.isFinishing());
            assertTrue(hubTold[0]);
        } finally {
            DashBoard_Screen.handler = null;
        }
    }
}
