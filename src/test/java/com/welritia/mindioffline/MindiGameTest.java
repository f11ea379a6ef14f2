package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A whole offline game against three bots, from the hub through the Mindi lobby to the table and
 * played through the table's own card views: the hand is dealt, the hukum chosen, every card the
 * player plays is clicked, a card that must not be played is refused, and at the end the result
 * screen opens and the chips have moved by the boot.
 */
@RunWith(RobolectricTestRunner.class)
public class MindiGameTest {

    /** Runs the table until the result screen is started; returns its intent. */
    static Intent play(PlayingActivity table, boolean[] refusedChecked) throws Exception {
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
            Intent next = shadowOf(table).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameWinner.class.getName())) {
                return next;
            }
            if (table.tutorialNextButton.getVisibility() == View.VISIBLE && table.tutorialPopup.getVisibility() == View.VISIBLE) {
                table.tutorialNextButton.performClick();
                continue;
            }
            if (table.lannetraRound && table.inputEnabled && table.cardImages.length > 0) {
                // Hide mode: the player hides one card as hukum.
                table.cardImages[0].performClick();
                continue;
            }
            if (table.canPlay && table.inputEnabled) {
                ArrayList<String> hand = table.gameState.cards;
                String lead = table.roundState.suitRule;
                int legal = -1, illegal = -1;
                for (int i = 0; i < hand.size(); i++) {
                    boolean ok = PlayingActivity.isValidPlay(hand, hand.get(i), lead, table.hasSpecialRule() ? table.roundState.altSuitRule : "N");
                    if (ok && legal < 0) legal = i;
                    if (!ok && illegal < 0) illegal = i;
                }
                if (illegal >= 0 && refusedChecked != null && !refusedChecked[0]) {
                    int before = hand.size();
                    table.lastClickTime = 0;
                    table.cardImages[illegal].performClick();
                    assertEquals("a card off the led suit is refused", before, table.gameState.cards.size());
                    assertTrue(table.canPlay);
                    refusedChecked[0] = true;
                }
                assertTrue("the player always holds a playable card", legal >= 0);
                table.lastClickTime = 0;
                table.cardImages[legal].performClick();
            }
        }
        throw new AssertionError("the game did not end");
    }

    @Before
    public void returningPlayerOffline() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        TestNetwork.set(app, false);
        Calendar today = Calendar.getInstance();
        // Installed last year; the daily bonus of today already collected.
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetChips(10000L);
    }

    /** A tap on a screen's button (past the screens' one-second guard); returns the screen it starts. */
    static Intent click(Activity screen, View button) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        button.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A tap in the Mindi lobby, whose one-second guard reads the wall clock: the tap comes a second later. */
    static Intent tap(DashboardMindiScreen lobby, View button) {
        lobby.lastClickTime = 0L;
        return click(lobby, button);
    }

    /** Hub -> Mindi: the hub's Mindi button opens the Mindi lobby (offline, as the hub allows). */
    static DashboardMindiScreen openMindiLobby() {
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // As the launcher does before it opens the hub.
        hub.appData.loadAds(hub);
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // nothing else the hub opened by itself is followed
        }
        Intent lobby = click(hub, hub.mindiButton);
        assertEquals(DashboardMindiScreen.class.getName(), lobby.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardMindiScreen.class, lobby).setup().get();
    }

    /**
     * Plays the table the lobby started to the result screen, opens that screen and checks the
     * count of hands and mindi, the winner and that the chips moved by the boot.
     */
    static void playToTheResult(Intent start, int deck) throws Exception {
        assertEquals(PlayingActivity.class.getName(), start.getComponent().getClassName());
        long boot = AppData.getInstance().bootValue;
        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class, start).setup();
        PlayingActivity table = controller.get();
        assertEquals(deck, table.deckNumber);
        boolean[] refused = new boolean[1];
        Intent result = play(table, refused);

        assertTrue("an illegal card was tried and refused", refused[0]);
        assertEquals(13 * deck, table.myHand + table.oppoHand);
        assertEquals(4 * deck, PlayingActivity.sum(table.myMindi) + PlayingActivity.sum(table.oppoMindi));
        int outcome = PlayingActivity.gameResult(PlayingActivity.sum(table.myMindi), PlayingActivity.sum(table.oppoMindi), table.myHand, table.oppoHand);
        assertEquals(outcome > 0, result.getBooleanExtra("WINNER", false));
        controller.pause().stop().destroy();

        GameWinner winner = Robolectric.buildActivity(GameWinner.class, result).setup().get();
        assertEquals(outcome > 0, winner.isWinner);
        assertEquals(AppData.getNumFormat11(String.valueOf(boot)), winner.getWinAmount(false));
        assertEquals(10000L + Integer.signum(outcome) * boot, PreferenceManager.GetChips());
    }

    @Test
    public void oneDeckHideGameIsPlayedToTheResult() throws Exception {
        DashboardMindiScreen lobby = openMindiLobby();
        tap(lobby, lobby.tab1Button);
        assertEquals(View.VISIBLE, lobby.panel1.getVisibility());
        Intent start = tap(lobby, lobby.deck1HButton);
        // 10,000 chips cover five boots of 1,500 and not of 5,000.
        assertEquals(1500L, AppData.getInstance().bootValue);
        assertEquals("H", AppData.getInstance().mode);
        playToTheResult(start, 1);
    }

    @Test
    public void twoDeckKatteGameOnAChosenTableIsPlayedToTheResult() throws Exception {
        // Katte mode: the first card played out of the led suit sets the hukum.
        DashboardMindiScreen lobby = openMindiLobby();
        Intent tableSetup = tap(lobby, lobby.playOnTableButton);
        PlayOnTable setup = Robolectric.buildActivity(PlayOnTable.class, tableSetup).setup().get();
        setup.deckCheckBoxes[1].setChecked(true);
        setup.modeCheckBoxes[1].setChecked(true);
        // Two steps of the lowest bet: 10,000 chips make steps of 500.
        setup.seekBar.setProgress(2);
        Intent start = click(setup, setup.playButton);
        assertEquals(1000L, AppData.getInstance().bootValue);
        assertEquals("K", AppData.getInstance().mode);
        playToTheResult(start, 2);
    }
}
