package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.events.ConnectionController;
import app.network.events.StandInServer;

import com.utils.PreferenceManager;
import com.utils.TestTap;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The 4-seat table's in-game screens, by taps from the hub (Play with friends, public tab, a
 * table's Join): the table shows the opponents' names apart, without How to Play or the hide
 * prompt over it; the chat icon opens the chat, where an empty message is refused and a message is
 * sent to the table; the player's gift icon opens the gifts and one he sends himself is drawn on
 * his own seat, as the left and the right opponent's gift icons do for them, whose gift lands on
 * their seat; the menu icon opens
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
        TextView[] names = {table.leftNameView, table.seat2NameText, table.seat4NameText};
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
        // the gift he sent himself is drawn on his own seat's gift icon (no longer the layout's slot picture), and nothing
        // on the left seat's frame, over Bot 1's picture
        ImageView ownGift = table.findViewById(R.id.user_11_card), leftFrame = table.findViewById(R.id.user_13_frame);
        BooleanSupplier onOwnSeat = () -> shadowOf(ownGift.getDrawable()).getCreatedFromResId() != R.drawable.online4_slot;
        OnlineTableGamesTest.play(onOwnSeat, 10000);
        assertEquals("the gift drawn on the own gift icon, the picture on the left seat's frame", List.of(true, "null"),
                List.of(onOwnSeat.getAsBoolean(), String.valueOf(leftFrame.getDrawable())));
        // the left and the right opponent's gift icons open the gifts for that player; the gift
        // sent reaches him (the server passes it on) and flies to his seat's gift icon
        List<JSONObject> gifts = new CopyOnWriteArrayList<>();
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = OnlineTableGamesTest.serverAnswer(args[0]);
            if (answer.optString("en").equals("SG")) gifts.add(answer.optJSONObject("data"));
        });
        giftReaches(table, table.avatarViewA, "left", table.bottomSeatCards[0], gifts);
        giftReaches(table, table.seat4Card, "right", table.bottomSeatCards[1], gifts);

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

    /** The menu's sound and vibrate icons toggle their setting; icon and label show the setting, whichever of them is tapped. */
    @Test
    public void menuSoundAndVibrateIconsToggleByTaps() throws Exception {
        table = Robolectric.buildActivity(PlayingOnlineActivity.class, OnlineTableGamesTest.joinPublicTable(true, 1)).setup();
        PlayingOnlineActivity table = this.table.get();
        OnlineTableGamesTest.play(() -> table.isMyTurn, 30000);
        TestTap.tap(table.menuButton);
        boolean sound = PreferenceManager.GetSound(), vibrate = PreferenceManager.GetVibrate();
        TestTap.tap(table.soundButton);
        TestTap.tap(table.vibrateButton);
        assertEquals("sound and vibrate after a tap on their icons", List.of(!sound, !vibrate), List.of(PreferenceManager.GetSound(), PreferenceManager.GetVibrate()));
        TestTap.tap(table.soundLabelIcon);
        TestTap.tap(table.seat1ActionLabel);
        assertEquals("labels and icons after a tap on the labels", List.of(sound ? "Sound ON" : "Sound OFF", vibrate ? "Vibrate ON" : "Vibrate OFF",
                sound ? R.drawable.online4_sound_on : R.drawable.online4_sound_off, vibrate ? R.drawable.online4_vibrate_on : R.drawable.online4_vibrate_off),
                List.of(table.soundLabelIcon.getText().toString(), table.seat1ActionLabel.getText().toString(),
                        shadowOf(table.soundButton.getBackground()).getCreatedFromResId(), shadowOf(table.vibrateButton.getBackground()).getCreatedFromResId()));
    }

    /**
     * Taps an opponent's gift icon and sends a gift from the screen it opens: the server passes
     * the gift on to that opponent, and the gift flies from the player's seat onto the icon.
     */
    private void giftReaches(PlayingOnlineActivity table, ImageView icon, String seat, ImageView flying, List<JSONObject> gifts)
            throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TableGift gift = open(TableGift.class, icon);
        assertEquals(table.extraData.get(seat + "_user_name"), gift.getIntent().getStringExtra("USERNAME"));
        OnlineTableGamesTest.play(() -> gift.SocketConnection && !gift.selectedGiftId.isEmpty(), 10000);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(gift.privateBtn);
        // the server's answer closes the gifts and starts the gift's flight
        OnlineTableGamesTest.play(gift::isFinishing, 10000);
        backToTable(gift);
        assertEquals(table.extraData.get(seat + "_user_id"), gifts.remove(0).getString("rid"));
        // where the flight ends, as the screen draws it
        List<Animation> flights = shadowOf(flying).getAnimations();
        Animation flight = flights.get(flights.size() - 1);
        View parent = (View) flying.getParent();
        flight.initialize(flying.getWidth(), flying.getHeight(), parent.getWidth(), parent.getHeight());
        Transformation end = new Transformation();
        flight.getTransformation(flight.getStartTime() + flight.getStartOffset() + flight.getDuration(), end);
        float[] by = new float[9];
        end.getMatrix().getValues(by);
        int[] from = new int[2], to = new int[2];
        flying.getLocationInWindow(from);
        icon.getLocationInWindow(to);
        assertEquals("the gift lands on the " + seat + " seat (x)", to[0], from[0] + by[Matrix.MTRANS_X], 1);
        assertEquals("the gift lands on the " + seat + " seat (y)", to[1], from[1] + by[Matrix.MTRANS_Y], 1);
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
