package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.TestNetwork;
import com.utils.TestPreferences;

import app.network.events.ConnectionController;
import app.network.events.StandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Play with friends: the join-by-code popup refuses an empty or short code with the screen's own
 * error, and the table info reply of a created or joined table opens the 4-seat table. Against the
 * stand-in server, from the hub's button: a created private table shows its code, a wrong code
 * gets the server's error, and a public table deals, gives the turn and answers a played card.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayWithFriendsTest {
    private static StandInServer server;
    private PlayWithFriends screen;
    private ActivityController<PlayingOnlineActivity> opened;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void open() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        screen = Robolectric.buildActivity(PlayWithFriends.class).setup().get();
    }

    @After
    public void closeSocket() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        ConnectionController.disconnect(0);
        ConnectionController.socket = null;
        if (AppData.heartBeatTimer != null) {
            AppData.heartBeatTimer.cancel();
            AppData.heartBeatTimer = null;
        }
        AppData.getInstance().handler = null;
        AppData.getInstance().chooseServerCalled = false;
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("in time", condition.getAsBoolean());
    }

    /** The hub's play-with-friends button: the server is chosen, the socket signs in, the screen opens. */
    private PlayWithFriends fromHub() throws Exception {
        TestNetwork.set(RuntimeEnvironment.getApplication(), true);
        // no ads: the hub's connecting loader then shows no native ad
        com.utils.PreferenceManager.SetIsPurchaseRemoveADS(true);
        AppData.keyED = "";
        StandInServer.url();
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // the hub ignores a tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        hub.playWithFriendsButton.performClick();
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PlayWithFriends.class.getName(), next.getComponent().getClassName());
        PlayWithFriends friends = Robolectric.buildActivity(PlayWithFriends.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return friends;
    }

    /** Follows the 4-seat table the screen starts once the server sends the table info. */
    private PlayingOnlineActivity table(PlayWithFriends friends) throws Exception {
        await(() -> shadowOf(friends).peekNextStartedActivity() != null);
        Intent next = shadowOf(friends).getNextStartedActivity();
        assertEquals(PlayingOnlineActivity.class.getName(), next.getComponent().getClassName());
        opened = Robolectric.buildActivity(PlayingOnlineActivity.class, next).setup();
        return opened.get();
    }

    @Test
    public void createdPrivateTableShowsItsCodeToShare() throws Exception {
        PlayWithFriends friends = fromHub();
        friends.onClick(friends.binding.btnCreateTable);
        PlayingOnlineActivity table = table(friends);
        String code = new JSONObject(table.getIntent().getStringExtra("DATA")).getJSONObject("data").getString("randomNo");
        assertEquals(6, code.length());
        assertTrue(table.randomNoDialog.isShowing());
        assertEquals(code, table.dialogViews.tableCode.getText().toString());
    }

    @Test
    public void wrongCodeGetsTheServersError() throws Exception {
        PlayWithFriends friends = fromHub();
        friends.onClick(friends.binding.btnJoinTable);
        friends.dialogBinding.enterCode.setText("000000");
        new PrivateRoomJoinListener(friends).onClick(friends.dialogBinding.btnJoin);
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_title) != null
                    && "Invalid Code".equals(((TextView) latest.findViewById(R.id.tv_title)).getText().toString());
        });
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** The public tab lists the server's tables; joining the first one opens the 4-seat table. */
    private PlayingOnlineActivity joinPublicTable() throws Exception {
        PlayWithFriends friends = fromHub();
        friends.onClick(friends.binding.txtPublicTable);
        await(() -> friends.binding.publicTableList.getAdapter() != null
                && friends.binding.publicTableList.getAdapter().getItemCount() > 0);
        // taps on a table within 1500 ms of the last tap are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TableViewHolder row = (TableViewHolder) friends.binding.publicTableList.findViewHolderForAdapterPosition(0);
        row.binding.btnJoinTable.performClick();
        return table(friends);
    }

    /** On the player's turn: a first tap selects the card, a second tap on it plays it. */
    private static void play(PlayingOnlineActivity table, int index) {
        table.onCardSelected(index);
        table.onCardSelected(index);
    }

    @Test
    public void publicTableDealsGivesTheTurnAndAnswersAPlayedCard() throws Exception {
        PlayingOnlineActivity table = joinPublicTable();
        assertEquals(1, table.mySeatIndex);
        assertEquals("Bot 1", table.extraData.get("left_user_name"));
        await(() -> PlayingOnlineActivity.getMyCardArray(table).size() == 13 && table.isMyTurn);
        String card = PlayingOnlineActivity.getMyCardArray(table).get(1).toString();
        play(table, 1);
        await(() -> !"N".equals(table.leadSuit));
        assertEquals(card.split("-")[0], table.leadSuit);
    }

    @Test
    public void playedOutGameShowsTheRoundStatusWhichLeavesToTheHub() throws Exception {
        PlayingOnlineActivity table = joinPublicTable();
        for (int trick = 0; trick < 13; trick++) {
            await(() -> table.isMyTurn);
            play(table, trick % 2);
        }
        await(() -> shadowOf(table).peekNextStartedActivity() != null);
        Intent next = shadowOf(table).getNextStartedActivity();
        assertEquals(GameStatus.class.getName(), next.getComponent().getClassName());
        GameStatus status = Robolectric.buildActivity(GameStatus.class, next).setup().get();
        // the status screen ignores a tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        status.onClick(status.leaveButton);
        Intent hub = shadowOf(status).getNextStartedActivity();
        assertEquals(DashBoard_Screen.class.getName(), hub.getComponent().getClassName());
    }

    @Test
    public void exitDialogYesLeavesTheTableOnTheServersAnswer() throws Exception {
        PlayingOnlineActivity table = joinPublicTable();
        table.onClick(table.messageButton);
        table.exitDialog.findViewById(R.id.btn_positive).performClick();
        // the dialog runs its Yes 500 ms after the tap; the server's BL answer then closes the table
        await(table::isFinishing);
    }

    private String joinWith(String code) {
        // taps in the first 500 ms after the screen resumes are dropped
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        screen.onClick(screen.binding.btnJoinTable);
        screen.dialogBinding.enterCode.setText(code);
        new PrivateRoomJoinListener(screen).onClick(screen.dialogBinding.btnJoin);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        return ((TextView) error.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void emptyCodeGetsTheInvalidCodeError() {
        assertEquals("Invalid Code", joinWith(""));
    }

    @Test
    public void shortCodeGetsTheSameError() {
        assertEquals("Invalid Code", joinWith("123"));
    }

    @Test
    public void tableInfoReplyOpensTheFourSeatTable() {
        Message reply = Message.obtain();
        reply.what = 1018;
        reply.obj = "{\"en\":\"GTI\",\"data\":{\"t_id\":\"t1\",\"deck\":1,\"bv\":100,\"mode\":\"H\"}}";
        PlayWithFriends.onlineHandler.sendMessage(reply);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayingOnlineActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("DATA").contains("\"t_id\":\"t1\""));
    }
}
