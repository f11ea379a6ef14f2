package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import app.network.events.StandInServer;

import com.utils.TestTap;

import java.time.Duration;
import java.util.HashMap;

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
 * The 4-seat table's in-game screens, by taps from the hub (Play with friends, public tab, a
 * table's Join): the table shows the opponents' names apart, without How to Play or the hide
 * prompt over it; the chat icon opens the chat, where an empty message is refused and a message is
 * sent to the table; the player's gift icon opens the gifts and one is sent; the menu icon opens
 * the menu, whose Rules and Table info open their screens and close them; its Exit, confirmed,
 * leaves the table on the server's answer and returns to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class OnlineTable4ScreensTest {
    private static StandInServer server;
    private ActivityController<PlayingOnlineActivity> table;
    private ActivityController<? extends Activity> screen;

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
        StandInServer.disconnectApp();
    }

    @Test
    public void chatGiftRulesTableInfoAndExitByTaps() throws Exception {
        table = Robolectric.buildActivity(PlayingOnlineActivity.class, OnlineTableGamesTest.joinPublicTable(true, 1)).setup();
        PlayingOnlineActivity table = this.table.get();
        OnlineTableGamesTest.play(() -> table.isMyTurn, 30000);
        // the table is not covered by the tutorial's How to Play nor by the hide prompt, and each
        // opponent's name is shown in the window, clear of the others
        assertFalse(table.howToPlayButton.isShown());
        assertFalse(table.hintFrame.isShown());
        TextView[] names = {table.bottomNameText, table.seat2NameText, table.seat4NameText};
        Rect[] at = new Rect[names.length];
        for (int i = 0; i < names.length; i++) {
            assertTrue(names[i].getText() + " is shown", names[i].isShown() && names[i].getText().toString().startsWith("Bot"));
            at[i] = new Rect();
            assertTrue(names[i].getGlobalVisibleRect(at[i]) && at[i].width() == names[i].getWidth());
            for (int j = 0; j < i; j++) assertFalse(names[i].getText() + " overlaps " + names[j].getText(), Rect.intersects(at[i], at[j]));
        }

        // chat: an empty message is refused (the screen stays), a message goes to the table
        ChatScreen chat = open(ChatScreen.class, table.bottomLeftIcon);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(chat.sendButton);
        assertFalse("an empty message is refused", chat.isFinishing());
        chat.messageInput.setText("Good game");
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(chat.sendButton);
        backToTable(chat);
        OnlineTableGamesTest.play(() -> said(table, "Good game"), 10000);
        assertTrue("the table shows the message the server passed on", said(table, "Good game"));

        // gift: the player's gift icon opens the gifts; one is sent and the screen closes
        TableGift gift = open(TableGift.class, table.mGiftImage);
        OnlineTableGamesTest.play(() -> gift.SocketConnection && !gift.selectedGiftId.isEmpty(), 10000);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(gift.privateBtn);
        OnlineTableGamesTest.play(gift::isFinishing, 10000);
        backToTable(gift);

        // the menu's Rules and Table info open their screens, which close
        TestTap.tap(table.menuButton);
        HelpInfo rules = open(HelpInfo.class, table.settingsButton);
        assertEquals(View.GONE, table.helpPanel.getVisibility());
        TestTap.tap(rules.help_back);
        backToTable(rules);
        TestTap.tap(table.menuButton);
        HelpInfoOnline info = open(HelpInfoOnline.class, table.addFriendButton);
        assertEquals(View.VISIBLE, info.linHelpLayout.getVisibility());
        TestTap.tap(info.ivBack);
        backToTable(info);

        // Exit, confirmed: the server answers the leave (it frees the seat only then) and the
        // table closes to the hub
        TestTap.tap(table.menuButton);
        TestTap.tap(table.messageButton);
        TestTap.tap(table.exitDialog.findViewById(R.id.btn_positive));
        OnlineTableGamesTest.play(table::isFinishing, 10000);
        assertTrue("the table closes on the server's answer", table.isFinishing());
        assertTrue(PlayingOnlineActivity.exitPending);
    }

    /** Taps the view on the table; the screen it starts opens over the table, which pauses. */
    private <T extends Activity> T open(Class<T> type, View view) {
        shadowOf(table.get()).getNextStartedActivity();
        TestTap.tap(view);
        Intent intent = shadowOf(table.get()).getNextStartedActivity();
        assertTrue(view + " opens a screen", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        table.pause();
        screen = Robolectric.buildActivity(type, intent).setup();
        return type.cast(screen.get());
    }

    /** The screen has closed: it goes away and the table is in front again. */
    private void backToTable(Activity closed) {
        assertTrue(closed.getClass().getSimpleName() + " closes", closed.isFinishing());
        screen.pause().stop().destroy();
        table.resume();
    }

    private static boolean said(PlayingOnlineActivity table, String text) {
        for (Object line : table.chatMessages2) {
            if (((HashMap<?, ?>) line).containsValue(text)) return true;
        }
        return false;
    }
}
