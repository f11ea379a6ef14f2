package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.events.StandInServer;

import com.utils.TestTap;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The screens a player opens at the 6-seat online table (joined from the hub by taps), each by a tap
 * on what the table shows: the chat (a typed message is sent, an empty one is refused), the gift
 * store (a gift is sent and shows at the player's seat), the notifications, and from the menu the
 * rules, the table information and Exit, which leaves the table (the server frees it) and returns to
 * the hub; a quick message of the chat reaches the player's bubble, a seat's gift button opens the
 * gifts for that seat's player (the gift sent shows at that seat), and a request dismissed in the
 * notifications takes the table's badge away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class InGameScreensTest {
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

    /** A 6-seat Katte table joined from the hub's Play with friends, once the hand is dealt. */
    private PlayingOnlineActivity6Player sixSeatTable() throws Exception {
        tableScreen = Robolectric.buildActivity(PlayingOnlineActivity6Player.class, OnlineTableGamesTest.joinPublicTable(true, 3)).setup();
        opened.add(tableScreen);
        PlayingOnlineActivity6Player table = tableScreen.get();
        OnlineTableGamesTest.play(() -> table.cardList.size() == 13 && table.pauseAllowed, 20000);
        assertEquals(13, table.cardList.size());
        return table;
    }

    /** A tap on the control (past the screens' one-second tap guard). */
    private static void tap(View control) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(control);
    }

    /** A tap on the table's control opens the screen; the table waits behind it. */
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

    /** The screen has closed: the table is in front again. */
    private void closed(Activity screen) throws Exception {
        OnlineTableGamesTest.play(screen::isFinishing, 10000);
        assertTrue(screen.getClass().getSimpleName() + " closes", screen.isFinishing());
        tableScreen.resume();
    }

    @Test
    public void chatAndGiftAreSentFromTheTable() throws Exception {
        PlayingOnlineActivity6Player table = sixSeatTable();
        // each seat's name is shown whole in the window, apart from the others
        TextView[] names = {table.bottomPlayerName, table.bottomLabelB, table.bottomLabelD, table.bottomLabelA, table.bottomLabelE, table.bottomLabelC};
        Rect[] at = new Rect[names.length];
        for (int i = 0; i < names.length; i++) {
            at[i] = new Rect();
            assertTrue(names[i].getText() + " is shown whole", names[i].isShown() && names[i].getGlobalVisibleRect(at[i])
                    && at[i].width() == names[i].getWidth() && names[i].getLayout().getEllipsisCount(0) == 0);
            for (int j = 0; j < i; j++) assertFalse(names[i].getText() + " overlaps " + names[j].getText(), Rect.intersects(at[i], at[j]));
        }

        ChatScreen chat = opens(table.actionIcon2, ChatScreen.class);
        chat.messageInput.setText("   ");
        tap(chat.sendButton);
        OnlineTableGamesTest.play(() -> false, 1000);
        assertFalse("an empty message is refused", chat.isFinishing());
        assertTrue(table.chatHistory.isEmpty());
        chat.messageInput.setText("Well played");
        tap(chat.sendButton);
        closed(chat);
        OnlineTableGamesTest.play(() -> !table.chatHistory.isEmpty(), 10000);
        assertEquals("Well played", ((HashMap<?, ?>) table.chatHistory.get(0)).get(table.appData.MESSAGE));

        TableGift gift = opens(table.giftImage, TableGift.class);
        OnlineTableGamesTest.play(() -> gift.gird.getAdapter() != null && gift.gird.getChildCount() > 1, 10000);
        GridView gifts = gift.gird;
        tap(gifts.getChildAt(1).findViewById(R.id.players_info_var_friend_icon));
        assertEquals("g2", gift.selectedGiftId);
        assertEquals("200", gift.privateBtn.getText().toString());
        Drawable own = table.bottomGiftView.getDrawable();
        tap(gift.privateBtn);
        // the table shows the gift the server passes round, and the store closes
        closed(gift);
        showsAtTheSeat(table.bottomGiftView, own, table.bottomAvatar2);
    }

    /** The gift view has drawn the gift sent (its picture changed), shown by the seat's avatar. */
    private static void showsAtTheSeat(ImageView gift, Drawable before, View avatar) throws Exception {
        OnlineTableGamesTest.play(() -> gift.isShown() && gift.getDrawable() != before, 10000);
        Rect at = new Rect();
        assertTrue(gift.isShown() && gift.getDrawable() != before && gift.getGlobalVisibleRect(at));
        drawnBy(at, avatar);
    }

    /** The gift drawn at these bounds lies by the seat's avatar (within an avatar's size of it). */
    private static void drawnBy(Rect at, View avatar) {
        Rect seat = new Rect();
        assertTrue(avatar.getGlobalVisibleRect(seat));
        seat.inset(-seat.width(), -seat.height());
        assertTrue("the gift at " + at + " is by the avatar " + avatar.getResources().getResourceEntryName(avatar.getId()), seat.contains(at));
    }

    @Test
    public void notificationsRulesAndTableInfoOpenAndClose() throws Exception {
        PlayingOnlineActivity6Player table = sixSeatTable();

        Notifications notes = opens(table.actionIcon4, Notifications.class);
        OnlineTableGamesTest.play(() -> notes.notificationList.getAdapter() != null, 10000);
        assertEquals(1, notes.notificationList.getAdapter().getCount());
        tap(notes.backButton);
        closed(notes);

        tap(table.backButton);
        assertEquals(View.VISIBLE, table.overlayLayout.getVisibility());
        HelpInfo rules = opens(table.menuItemText5, HelpInfo.class);
        assertEquals(View.GONE, table.overlayLayout.getVisibility());
        assertTrue(rules.optionsList.getAdapter().getCount() > 0);
        tap(rules.help_back);
        closed(rules);

        tap(table.backButton);
        HelpInfoOnline info = opens(table.menuItemText4, HelpInfoOnline.class);
        assertEquals("Table Information", info.tvTitle.getText().toString());
        assertEquals("6", info.tvArrValueView[2].getText().toString());
        tap(info.ivBack);
        closed(info);
    }

    @Test
    public void exitFromTheMenuLeavesTheTableForTheHub() throws Exception {
        PlayingOnlineActivity6Player table = sixSeatTable();
        String tableId = table.tableId2;

        tap(table.backButton);
        tap(table.menuItemText2);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        tap(exit.findViewById(R.id.btn_positive));
        // the server's answer to the leave closes the table; Play with friends closed when the table
        // opened, so the hub is in front again
        OnlineTableGamesTest.play(table::isFinishing, 10000);
        assertTrue("the table closes for the hub", table.isFinishing());

        // another player asks the server for that table: it is gone
        JSONObject reply = ask("RJTI", new JSONObject().put("t_id", tableId));
        assertTrue(reply.getBoolean("err"));
        assertEquals("This table is over.", reply.getString("msg"));
    }

    /** A second client's request to the stand-in server, and its answer. */
    private static JSONObject ask(String event, JSONObject data) throws Exception {
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        Socket probe = IO.socket(StandInServer.url());
        probe.on("res", args -> answers.add(String.valueOf(args[0])));
        probe.connect();
        try {
            probe.emit("req", new JSONObject().put("en", event).put("data", data).toString());
            String answer = answers.poll(10, TimeUnit.SECONDS);
            assertNotNull("the server answers " + event, answer);
            return OnlineTableGamesTest.serverAnswer(answer);
        } finally {
            probe.disconnect();
        }
    }

    @Test
    public void quickMessageOfTheChatIsShownInThePlayersBubble() throws Exception {
        PlayingOnlineActivity6Player table = sixSeatTable();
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
        PlayingOnlineActivity6Player table = sixSeatTable();
        // the left, top and right seats: a gift sent from the seat's button shows at that seat
        String[] seats = {"left", "top", "right"};
        ImageView[] buttons = {table.leftGiftButton, table.topGiftButton, table.rightGiftButton};
        ImageView[] shown = {table.leftGiftView, table.topGiftView, table.rightGiftView};
        View[] avatars = {table.leftAvatar2, table.topAvatar, table.rightAvatar};
        ImageView[] flying = {table.layoutOneViews[0], table.layoutOneViews[2], table.layoutOneViews[4]};
        for (int i = 0; i < seats.length; i++) {
            Drawable before = shown[i].getDrawable();
            TableGift gift = opens(buttons[i], TableGift.class);
            assertEquals(table.seatUserMap.get(seats[i] + "_user_id"), gift.getIntent().getStringExtra("DATA"));
            assertEquals(table.seatUserMap.get(seats[i] + "_user_name"), gift.getIntent().getStringExtra("USERNAME"));
            OnlineTableGamesTest.play(() -> gift.gird.getChildCount() > 1, 10000);
            tap(gift.gird.getChildAt(1).findViewById(R.id.players_info_var_friend_icon));
            // the gift flies from the player's seat: where its flying copy is first drawn
            ImageView copy = flying[i];
            Rect first = new Rect();
            copy.getViewTreeObserver().addOnPreDrawListener(() -> {
                if (first.isEmpty() && copy.isShown() && copy.getAnimation() != null) copy.getGlobalVisibleRect(first);
                return true;
            });
            tap(gift.privateBtn);
            closed(gift);
            assertFalse("the flying gift is drawn", first.isEmpty());
            drawnBy(first, table.bottomAvatar2);
            showsAtTheSeat(shown[i], before, avatars[i]);
        }
    }

    @Test
    public void dismissedRequestTakesTheTablesBadgeAway() throws Exception {
        PlayingOnlineActivity6Player table = sixSeatTable();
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
