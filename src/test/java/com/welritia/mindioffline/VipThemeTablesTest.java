package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.network.events.StandInServer;

import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestNetwork;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A theme bought in the VIP store is drawn behind every table: theme 2 is bought by taps from the
 * hub (the stand-in server's theme picture is one red pixel), then the 4-seat and 6-seat online
 * tables, the Mindi offline 4-seat and 6-seat tables, Kachuful and Kali ni tidi are opened by taps
 * and drawn; the window's left and right edges, around the table, show the theme. Without a bought
 * theme no pixel there is the theme's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tables are measured as drawn
@Config(qualifiers = "w780dp-h360dp-land")
public class VipThemeTablesTest {
    private static StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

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
        closeTables();
    }

    private void closeTables() {
        for (ActivityController<? extends Activity> screen : opened) screen.pause().stop().destroy();
        opened.clear();
        StandInServer.disconnectApp();
    }

    /** The hub's VIP button, the themes tab, theme 2 and its buy button (as ShopTest buys it). */
    private static void buyTheme() throws Exception {
        PreferenceManager.SetChips(50000L);
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        Intent vip = TestHub.click(hub, hub.vipButton);
        VipStoreActivity store = TestHub.open(VipStoreActivity.class, vip);
        StandInServer.await(() -> store.binding.itemList.getAdapter() != null, 10000);
        ShopTest.tap(store.binding.themeTab);
        ShopTest.buy(store, ((ItemViewHolder3) store.binding.itemList.findViewHolderForAdapterPosition(1)).adapterItem.imageView, 34000L);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The table as drawn in its window. */
    private static Bitmap drawn(Activity table) {
        View root = table.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** The share of the pixels down the window's left and right edges that are the theme's red. */
    private static double themeAtTheEdges(Bitmap picture) {
        int red = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            if (picture.getPixel(0, y) == Color.RED) red++;
            if (picture.getPixel(picture.getWidth() - 1, y) == Color.RED) red++;
        }
        return red / (2.0 * picture.getHeight());
    }

    /**
     * The table, once its theme has had time to load, shows it (bought) over most of its left and
     * right edges down to the window's bottom corners, or (not bought) nowhere on them.
     */
    private void assertTheme(Activity table, boolean bought) throws Exception {
        StandInServer.await(() -> themeAtTheEdges(drawn(table)) > 0.5, bought ? 10000 : 2000);
        Bitmap picture = drawn(table);
        double share = themeAtTheEdges(picture);
        int bottom = picture.getHeight() - 1;
        boolean corners = picture.getPixel(0, bottom) == Color.RED && picture.getPixel(picture.getWidth() - 1, bottom) == Color.RED;
        String name = table.getClass().getName();
        assertTrue(name + " shows the theme at " + share + " of its edges, bottom corners " + corners, bought ? share > 0.5 && corners : share == 0);
        closeTables();
    }

    @Test
    public void aBoughtThemeIsDrawnAroundEveryTable() throws Exception {
        for (boolean bought : new boolean[]{false, true}) {
            // Play with friends, a public Katte table of 1 deck (4 seats), then of 3 decks (6 seats);
            // each join starts from a new player's preferences, so the theme is bought after it
            Intent join = OnlineTableGamesTest.joinPublicTable(true, 1);
            if (bought) buyTheme();
            assertTheme(open(PlayingOnlineActivity.class, join), bought);
            join = OnlineTableGamesTest.joinPublicTable(true, 3);
            if (bought) buyTheme();
            assertTheme(open(PlayingOnlineActivity6Player.class, join), bought);

            // offline, from the hub: Mindi with 1 deck and with 3, Kachuful, Kali ni tidi
            PreferenceManager.SetChips(50000L);
            TestNetwork.set(RuntimeEnvironment.getApplication(), false);
            DashboardMindiScreen lobby = MindiGameTest.openMindiLobby();
            MindiGameTest.tapInLobby(lobby, lobby.tab1Button);
            assertTheme(open(PlayingActivity.class, MindiGameTest.tapInLobby(lobby, lobby.deck1HButton)), bought);
            MindiGameTest.tapInLobby(lobby, lobby.tab3Button);
            assertTheme(open(Playing6player.class, MindiGameTest.tapInLobby(lobby, lobby.deck3HButton)), bought);
            DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
            hub.appData.loadAds(hub); // as the launcher does before it opens the hub
            ApplicationActivity kachu = TestHub.open(ApplicationActivity.class, TestHub.click(hub, hub.deckOneButton));
            assertTheme(open(com.welritia.kachufull.PlayingActivitykachu.class, TestHub.click(kachu, kachu.deck1Button)), bought);
            ApplicationActivity kali = TestHub.open(ApplicationActivity.class, TestHub.click(hub, hub.deckTwoButton));
            assertTheme(open(com.welritia.kalinitidi.PlayingActivity.class, TestHub.click(kali, kali.deck1Button)), bought);
        }
    }
}
