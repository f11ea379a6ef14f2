package com.welritia.andarbhar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;
import com.facebook.internal.FacebookInitProvider;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.welletia.ui.GameUtils;

/**
 * Andar Bahar from the hub: a table takes the boot, shows the joker, deals to both sides from the
 * chosen one until the joker's rank turns up, and the result screen shows the win or loss paid by
 * the code's rule (a win pays twice the bet); raising the bet by its 2x and 1/2 buttons and bets
 * above the chips held; the table screen; the help pages. Every tap is a finger's, on the landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class AndarBaharTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestPreferences.open(app);
        TestNetwork.set(app, false);
        Calendar today = Calendar.getInstance();
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetChips(10000L);
        AppData.getInstance().bonusCount = 0;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap; the screens ignore a second tap within two seconds. */
    private static void tap(View button) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        TestTap.tap(button);
    }

    /** A tap while the deal runs frame by frame (choreographer paused): its click comes a frame later. */
    private static void tapDuringTheDeal(View button) {
        TestTap.tap(button);
        idle(50);
    }

    private static Intent click(Activity screen, View button) {
        tap(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher to the hub, whose Andar Bahar button opens the game's lobby (offline, as the hub allows). */
    private DashboardActivity lobby() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        AppData.getInstance().isAppisRunning = false;
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(4000);
        DashBoard_Screen hub = open(DashBoard_Screen.class, shadowOf(splash).getNextStartedActivity());
        shadowOf(hub).getNextStartedActivity();
        return open(DashboardActivity.class, click(hub, hub.welleTiaButton));
    }

    /** Boot collected and the joker shown: the player picks a side. */
    private PlayingActivity tableAfterBoot(View panel) {
        DashboardActivity lobby = lobby();
        PlayingActivity game = open(PlayingActivity.class, click(lobby, panel == null ? lobby.panelOne : panel));
        idle(5500);
        assertEquals(View.VISIBLE, game.overlayFrame.getVisibility());
        return game;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private Intent dealToTheEnd(PlayingActivity game) {
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            idle(500);
            result = shadowOf(game).getNextStartedActivity();
        }
        assertNotNull("the round ends", result);
        return result;
    }

    @Test
    public void roundFromTheHubDealsToTheJokersMatchAndPays() {
        PlayingActivity game = tableAfterBoot(null);
        assertEquals(100L, game.baseBet);
        assertEquals(9900L, PreferenceManager.GetChips());
        int joker = game.lastCard;
        assertTrue(joker >= 1 && joker <= 13);

        tap(game.leftSideButton);
        idle(1);
        assertTrue(game.roundActive);
        assertEquals(View.INVISIBLE, game.overlayFrame.getVisibility());

        WinActivity screen = open(WinActivity.class, dealToTheEnd(game));
        Intent result = screen.getIntent();
        // the last card dealt is the joker's rank, and its side decides
        assertTrue(game.deck.size() < 52);
        assertEquals(joker - 1, result.getIntExtra("card", -1));
        boolean won = game.pendingSide == 0;
        assertEquals(won, result.getBooleanExtra("iswin", !won));
        assertEquals("ANDAR", result.getStringExtra("choice"));
        assertEquals(won ? 200L : 100L, result.getLongExtra("chips", 0));
        assertEquals(won ? 10100L : 9900L, PreferenceManager.GetChips());
        assertFalse(game.roundActive);

        assertEquals(won ? "Your prediction is right!" : "Your prediction is wrong!", screen.resultTitle.getText().toString());
        assertEquals((won ? "You won " : "You lost ") + (won ? "200" : "100") + " chips.", screen.resultText.getText().toString());

        // continue: the next round takes the boot again
        click(screen, screen.continueButton);
        assertTrue(screen.isFinishing());
        idle(5500);
        assertEquals(won ? 10000L : 9800L, PreferenceManager.GetChips());
        assertEquals(View.VISIBLE, game.overlayFrame.getVisibility());
    }

    @Test
    public void raisedBetsArePaidDoubleAndBetsAboveTheChipsAreRefused() {
        PreferenceManager.SetChips(450L);
        PlayingActivity game = tableAfterBoot(null);
        assertEquals(350L, PreferenceManager.GetChips());
        // the chips held show in the top bar, inside the window and clear of the Andar word
        assertEquals("350", game.chipsText.getText().toString());
        assertTrue(onScreen(game.getWindow().getDecorView()).contains(onScreen(game.chipsText)));
        assertFalse(Rect.intersects(onScreen(game.chipsText), onScreen(game.leftSideButton)));
        // the raise buttons carry their marks
        assertEquals("Double", game.doublePotImage.getContentDescription());
        assertNotNull(game.doublePotImage.getDrawable());
        assertNotNull(game.halvePotImage.getDrawable());
        // frames are drawn only as the clock moves, so the deal takes its time and the raise is
        // tapped while the round is on
        ShadowChoreographer.setPaused(true);
        tapDuringTheDeal(game.rightSideButton);
        // the boot's label goes by a java.util.Timer 1.8 s of real time after the boot: when that
        // comes before the tap, its layout holds the click, and the round's start, a frame more
        for (int frame = 0; frame < 10 && !game.roundActive; frame++) idle(50);
        assertTrue(game.roundActive);

        // 2x doubles the raise of 100 and shows 1/2, which halves it back and hides itself
        tapDuringTheDeal(game.doublePotImage);
        assertEquals(200L, game.currentBet);
        tapDuringTheDeal(game.halvePotImage);
        assertEquals(100L, game.currentBet);
        assertFalse(game.halvePotImage.isShown());
        tapDuringTheDeal(game.doublePotImage);
        // doubling 200 to 400 would be more than the 350 chips held
        tapDuringTheDeal(game.doublePotImage);
        assertEquals(200L, game.currentBet);
        assertEquals("200", game.potText.getText().toString());
        // the raise of 200 is taken (2 s after the deal, the table's tap guard)
        idle(2000);
        tapDuringTheDeal(game.collectButton);
        assertTrue(game.roundActive);
        assertEquals(150L, PreferenceManager.GetChips());
        assertEquals(300L, game.totalBet);

        ShadowChoreographer.setPaused(false);
        Intent result = dealToTheEnd(game);
        boolean won = game.pendingSide == 1;
        assertEquals(won, result.getBooleanExtra("iswin", !won));
        assertEquals(won ? 600L : 300L, result.getLongExtra("chips", 0));
        assertEquals(won ? 750L : 150L, PreferenceManager.GetChips());

        // exit: the result screen and the table close, back to the lobby
        WinActivity screen = open(WinActivity.class, result);
        tap(screen.exitButton);
        idle(100);
        assertTrue(screen.isFinishing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRaiseAboveTheChipsIsRefused() {
        PreferenceManager.SetChips(150L);
        PlayingActivity game = tableAfterBoot(null);
        ShadowChoreographer.setPaused(true);
        tapDuringTheDeal(game.leftSideButton);
        // the raise of 100 is more than the 50 left after the boot
        idle(2000);
        tapDuringTheDeal(game.collectButton);
        assertTrue(game.roundActive);
        assertEquals(50L, PreferenceManager.GetChips());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Out of Chips", ((TextView) alert.findViewById(R.id.titletext)).getText().toString());
        ShadowChoreographer.setPaused(false);
        tap(alert.findViewById(R.id.closeCrossImg));
        assertFalse(alert.isShowing());
    }

    @Test
    public void tooFewChipsForTheBootOpenNoTable() {
        PreferenceManager.SetChips(100L);
        DashboardActivity lobby = lobby();
        assertNull(click(lobby, lobby.panelOne));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Out Of Chips", ((TextView) alert.findViewById(R.id.titletext)).getText().toString());
    }

    @Test
    public void chipsShowShortOnADeviceWithADecimalComma() {
        Locale given = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            PreferenceManager.SetChips(1250000L);
            assertEquals("1.25 M", lobby().chipsText.getText().toString());
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void tableScreenStartsTheChosenBoot() {
        PreferenceManager.SetChips(20000L);
        DashboardActivity lobby = lobby();
        PlayOnTableActivity table = open(PlayOnTableActivity.class, click(lobby, lobby.panelSix));
        assertEquals(1000L, table.bet);
        Intent play = click(table, table.playButton);
        PlayingActivity game = open(PlayingActivity.class, play);
        assertEquals(1000L, game.baseBet);
        idle(100);
        assertTrue(table.isFinishing());
    }

    @Test
    public void helpPagesShowTheRules() {
        DashboardActivity lobby = lobby();
        HelpActivity help = open(HelpActivity.class, click(lobby, lobby.secondButton));
        assertEquals(GameUtils.rulesTexts.length, help.helpList.getAdapter().getCount());
        View page = help.helpList.getAdapter().getView(2, null, help.helpList);
        assertEquals(GameUtils.rulesTexts[2], ((TextView) page.findViewById(R.id.textviewrule)).getText().toString());
        // its back button closes it
        tap(help.backButton);
        assertTrue(help.isFinishing());
    }
}
