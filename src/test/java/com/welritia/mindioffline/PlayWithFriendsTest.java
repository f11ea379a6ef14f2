package com.welritia.mindioffline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import app.network.events.ConnectionController;
import app.network.events.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Play with friends, by taps on the 780 x 360 dp screen: the join-by-code popup refuses an empty or
 * short code with the screen's own error. Against the stand-in server, from the hub's button: a
 * private table created by its button opens the 4-seat table showing its code, a friend joins by
 * that code, a wrong code gets the server's error, a public table is joined from the list (its
 * game is played in OnlineTableGamesTest), and leaving returns to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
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
        StandInServer.disconnectApp();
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

    /** The hub's play-with-friends tile: the server is chosen, the socket signs in, the screen opens. */
    private PlayWithFriends fromHub() throws Exception {
        TestNetwork.set(RuntimeEnvironment.getApplication(), true);
        // no ads: the hub's connecting loader then shows no native ad
        com.utils.PreferenceManager.SetIsPurchaseRemoveADS(true);
        AppData.keyED = "";
        StandInServer.url();
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // the hub ignores a tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestTap.tap(hub.playWithFriendsButton);
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PlayWithFriends.class.getName(), next.getComponent().getClassName());
        PlayWithFriends friends = Robolectric.buildActivity(PlayWithFriends.class, next).setup().get();
        // the screen drops taps within 500 ms of its start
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

    /** A friend's phone: a second socket.io client speaking the app's protocol, AES with the app's key. */
    private static final class Friend implements AutoCloseable {
        final Socket socket;
        final List<JSONObject> replies = new CopyOnWriteArrayList<>();

        Friend(String name) throws Exception {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            socket = IO.socket(StandInServer.url(), options);
            socket.on("res", args -> {
                try {
                    replies.add(new JSONObject(ConnectionController.decryptMessage(String.valueOf(args[0]))));
                } catch (Exception ignored) {
                    // not an answer of the app's protocol
                }
            });
            socket.connect();
            send("SP", new JSONObject().put("un", name));
        }

        void send(String en, JSONObject data) throws Exception {
            socket.emit("req", ConnectionController.encryptMessage(new JSONObject().put("en", en).put("data", data).toString()));
        }

        JSONObject reply(String en) {
            for (JSONObject reply : replies) {
                if (en.equals(reply.optString("en"))) return reply;
            }
            return null;
        }

        @Override
        public void close() {
            socket.disconnect();
            socket.close();
        }
    }

    @Test
    public void createdPrivateTableShowsItsCodeAndAFriendJoinsByIt() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.btnCreateTable);
        PlayingOnlineActivity table = table(friends);
        String code = new JSONObject(table.getIntent().getStringExtra("DATA")).getJSONObject("data").getString("randomNo");
        assertEquals(6, code.length());
        assertTrue(table.randomNoDialog.isShowing());
        assertEquals(code, table.dialogViews.tableCode.getText().toString());

        try (Friend friend = new Friend("Asha")) {
            friend.send("JTB", new JSONObject().put("type", "private").put("tblcode", code));
            await(() -> friend.reply("JTB") != null);
            assertFalse(friend.reply("JTB").getBoolean("err"));
            // the server's new table info seats the friend at the creator's table, on his left
            await(() -> "Asha".equals(table.extraData.get("left_user_name")));

            // leaving: the code popup's exit leaves the table, which closes on the server's answer
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
            TestTap.tap(table.dialogViews.exitTable);
            await(table::isFinishing);
        }
    }

    @Test
    public void createdThreeDeckTableShowsItsCode() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.deck3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(friends.binding.btnCreateTable);
        await(() -> shadowOf(friends).peekNextStartedActivity() != null);
        Intent next = shadowOf(friends).getNextStartedActivity();
        assertEquals(PlayingOnlineActivity6Player.class.getName(), next.getComponent().getClassName());
        PlayingOnlineActivity6Player table = Robolectric.buildActivity(PlayingOnlineActivity6Player.class, next).setup().get();
        String code = new JSONObject(next.getStringExtra("DATA")).getJSONObject("data").getString("randomNo");
        await(() -> table.infoDialog != null && table.infoDialog.isShowing());
        assertEquals(code, table.dialogBinding.tableCode.getText().toString());
        table.finish();
    }

    @Test
    public void privateDeckChoiceStaysShownAfterVisitingThePublicTab() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.deck3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(friends.binding.txtPublicTable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(friends.binding.txtCreateTable);
        assertEquals(R.drawable.single_shadow_no_stroke, shadowOf(friends.binding.deck3.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(friends.binding.btnCreateTable);
        await(() -> shadowOf(friends).peekNextStartedActivity() != null);
        assertEquals(PlayingOnlineActivity6Player.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeGetsTheServersError() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.btnJoinTable);
        friends.dialogBinding.enterCode.setText("000000");
        TestTap.tap(friends.dialogBinding.btnJoin);
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_message) != null
                    && "No table is waiting with this code.".equals(((TextView) latest.findViewById(R.id.tv_message)).getText().toString());
        });
        assertEquals("Invalid Code", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The public tab lists the server's tables of the chosen decks; joining the first one opens the 4-seat table. */
    private PlayingOnlineActivity joinPublicTable() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.txtPublicTable);
        await(() -> friends.binding.publicTableList.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(friends.binding.deck2Public);
        await(() -> friends.binding.publicTableList.getChildCount() > 0
                && "2".equals(((TableViewHolder) friends.binding.publicTableList.getChildViewHolder(
                        friends.binding.publicTableList.getChildAt(0))).binding.tblPoint.getText().toString()));
        // taps on a table within 1500 ms of the last tap are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TableViewHolder row = (TableViewHolder) friends.binding.publicTableList.findViewHolderForAdapterPosition(0);
        TestTap.tap(row.binding.btnJoinTable);
        return table(friends);
    }

    @Test
    public void exitDialogYesLeavesTheTableOnTheServersAnswer() throws Exception {
        PlayingOnlineActivity table = joinPublicTable();
        TestTap.tap(table.menuButton);
        TestTap.tap(table.messageButton);
        TestTap.tap(table.exitDialog.findViewById(R.id.btn_positive));
        // the dialog runs its Yes 500 ms after the tap; the server's BL answer then closes the table
        await(table::isFinishing);
    }

    /** Types the code in the join popup and taps Join; returns the refusal's title and message. */
    private String[] joinWith(String code) {
        // the screen drops taps within 500 ms of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestTap.tap(screen.binding.btnJoinTable);
        screen.dialogBinding.enterCode.setText(code);
        TestTap.tap(screen.dialogBinding.btnJoin);
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        return new String[]{((TextView) error.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) error.findViewById(R.id.tv_message)).getText().toString()};
    }

    @Test
    public void emptyOrShortCodeGetsTheScreensOwnError() {
        String[] own = {"Invalid Code", "Please enter the 6 digit code of the table."};
        assertArrayEquals(own, joinWith(""));
        TestTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        TestTap.tap(screen.dialogBinding.close);
        assertArrayEquals(own, joinWith("123"));
    }

    @Test
    public void closeLeavesToTheHub() throws Exception {
        PlayWithFriends friends = fromHub();
        TestTap.tap(friends.binding.close);
        assertTrue(friends.isFinishing());
        assertNull(shadowOf(friends).peekNextStartedActivity());
    }
}
