package com.welritia.mindioffline;

import static com.welritia.ludo.LudoGameTest.luminance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Whole offline games against three bots, from the hub through the Mindi lobby to the table and
 * played by taps on the table's own card views: the hand is dealt, the hukum hidden, a card that
 * must not be played is refused, and at the end the result screen opens, the chips have moved by
 * the boot, a win counts for its quest, and the result screen's buttons lead on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class MindiGameTest {

    /** A tap on a shown button, past the screens' one-second tap guard. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(view);
    }

    /** A tap on a screen's button; returns the screen it starts (null for none). */
    static Intent tapTo(Activity screen, View button) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what the screen opened before the tap is not followed
        }
        tap(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A tap in the Mindi lobby, whose one-second tap guard reads the wall clock: the tap comes a second later. */
    static Intent tapInLobby(DashboardMindiScreen lobby, View button) throws InterruptedException {
        Thread.sleep(1001L);
        return tapTo(lobby, button);
    }

    /** The hand's card view showing card, null if the hand shows none. */
    static View cardView(PlayingActivity table, String card) {
        for (View view : table.cardImages) {
            if (card.contentEquals(view.getContentDescription())) return view;
        }
        return null;
    }

    /**
     * Runs the table by taps until it starts the result screen; returns that screen's intent. The
     * player hides the first card of the hand, plays its first legal card and, once, taps a card
     * that must not be played. Each tutorial popup is noted in popups as
     * "hands played:our mindi:their mindi:text" before its Next button is tapped.
     */
    static Intent play(PlayingActivity table, boolean[] refusedChecked, List<String> popups) throws Exception {
        long end = System.currentTimeMillis() + 120_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
            Intent next = shadowOf(table).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(GameWinner.class.getName())) {
                return next;
            }
            assertBonusColumnMeetsNothing(table.findViewById(R.id.bonusLayout), table.findViewById(R.id.playAreaLayout));
            assertFalse("no hukum is shown before the game's own is named or opened", !table.hukumOpen
                    && table.hintView.isShown() && table.hintView.getText().toString().startsWith("Hukum"));
            if (table.tutorialPopup.getVisibility() == View.VISIBLE && table.tutorialNextButton.getVisibility() == View.VISIBLE) {
                if (popups != null) {
                    popups.add(table.handCount + ":" + PlayingActivity.sum(table.myMindi) + ":"
                            + PlayingActivity.sum(table.oppoMindi) + ":" + table.tutorialText.getText());
                }
                TestTap.tap(table.tutorialNextButton);
                continue;
            }
            if (table.lannetraRound && table.inputEnabled && table.cardImages.length > 0) {
                // Hide mode: the player hides one card as hukum.
                TestTap.tap(table.cardImages[0]);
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
                    TestTap.tap(table.cardImages[illegal]);
                    assertEquals("a card off the led suit is refused", before, table.gameState.cards.size());
                    assertTrue(table.canPlay);
                    refusedChecked[0] = true;
                }
                assertTrue("the player always holds a playable card", legal >= 0);
                TestTap.tap(table.cardImages[legal]);
            }
        }
        throw new AssertionError("the game did not end");
    }

    /**
     * The timed bonus column meets no other shown view of the table (seat, card, name, button),
     * from the first-turn deal on; a view as large as the table is the table itself.
     */
    static void assertBonusColumnMeetsNothing(View column, View view) {
        Rect at = new Rect(), other = new Rect();
        if (view == column || !view.isShown() || !column.getGlobalVisibleRect(at) || !view.getGlobalVisibleRect(other)) return;
        View table = column.getRootView();
        if (other.width() < table.getWidth() || other.height() < table.getHeight()) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            assertFalse(name + " " + other + " meets the bonus column " + at, Rect.intersects(at, other));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertBonusColumnMeetsNothing(column, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** A mark of a won mindi is shown on the board. */
    static boolean mindiMarkShown(PlayingActivity table) {
        for (int i = 0; i < 4; i++) {
            if (table.teamBoardMindiViews[i].isShown() || table.oppoBoardMindiViews[i].isShown()) return true;
        }
        return false;
    }

    /** A suit as the card faces show it: S diamonds, F clubs, L hearts, K spades. */
    static char sign(String suit) {
        return "\u2666\u2663\u2665\u2660".charAt("SFLK".indexOf(suit));
    }

    /**
     * The result screen names each seat of the table, its team in rows on its side (the winners
     * on the left): two rows a side at four seats, the third rows hidden, three at six.
     */
    static void assertSeatNames(GameWinner winner, String[] ours, String[] theirs) {
        String[][] sides = winner.isWinner ? new String[][]{ours, theirs} : new String[][]{theirs, ours};
        for (int side = 0; side < 2; side++) {
            List<String> shown = new ArrayList<>(), seated = new ArrayList<>();
            for (int row = 0; row < 3; row++) {
                TextView name = winner.userNames[side * 3 + row];
                assertEquals("row " + (row + 1) + " shown", row < ours.length, name.isShown());
                if (name.isShown()) shown.add(PreferenceManager.GetShortName(name.getText().toString()));
            }
            for (String name : sides[side]) seated.add(PreferenceManager.GetShortName(name));
            Collections.sort(shown);
            Collections.sort(seated);
            assertEquals(seated, shown);
        }
    }

    /** Each word of a screen's layout (a text without an id) stands beside a shown value. */
    static void assertEveryWordHasItsValue(View view) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i), next = i + 1 < group.getChildCount() ? group.getChildAt(i + 1) : null;
            if (child instanceof TextView && child.getId() == View.NO_ID && child.isShown()
                    && ((TextView) child).getText().toString().trim().length() > 0) {
                assertTrue("\"" + ((TextView) child).getText() + "\" stands beside its value",
                        next instanceof TextView && next.isShown() && ((TextView) next).getText().length() > 0);
            }
            assertEveryWordHasItsValue(child);
        }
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

    /** Hub -> Mindi: the hub's Mindi button opens the Mindi lobby (offline, without the internet check). */
    static DashboardMindiScreen openMindiLobby() {
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // As the launcher does before it opens the hub.
        hub.appData.loadAds(hub);
        Intent lobby = tapTo(hub, hub.mindiButton);
        assertEquals(DashboardMindiScreen.class.getName(), lobby.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardMindiScreen.class, lobby).setup().get();
    }

    /**
     * Plays the running table to the result screen and opens that screen over it: checks the count
     * of hands and mindi, the winner, that the chips moved by the boot and that a win counts for
     * the deck's quest. Returns the result screen; outcome[0] gets the game's result.
     */
    static GameWinner playToTheResult(ActivityController<PlayingActivity> controller, int deck, boolean[] refused, int[] outcome) throws Exception {
        PlayingActivity table = controller.get();
        assertEquals(deck, table.deckNumber);
        long boot = AppData.getInstance().bootValue;
        long chips = PreferenceManager.GetChips();
        int wins = deck == 1 ? PreferenceManager.GetQuestMindiWonOneDeck() : PreferenceManager.GetQuestMindiWonTwoDeck();
        Intent result = play(table, refused, null);

        assertEquals(13 * deck, table.myHand + table.oppoHand);
        assertEquals(4 * deck, PlayingActivity.sum(table.myMindi) + PlayingActivity.sum(table.oppoMindi));
        outcome[0] = PlayingActivity.gameResult(PlayingActivity.sum(table.myMindi), PlayingActivity.sum(table.oppoMindi), table.myHand, table.oppoHand);
        assertEquals(outcome[0] > 0, result.getBooleanExtra("WINNER", false));
        assertTrue("the won mindis are marked on the board", mindiMarkShown(table));
        assertEquals("a win counts for the quest of its deck", wins + (outcome[0] > 0 ? 1 : 0),
                deck == 1 ? PreferenceManager.GetQuestMindiWonOneDeck() : PreferenceManager.GetQuestMindiWonTwoDeck());
        controller.pause();

        GameWinner winner = Robolectric.buildActivity(GameWinner.class, result).setup().get();
        assertEquals(outcome[0] > 0, winner.isWinner);
        assertSeatNames(winner, new String[]{PreferenceManager.GetUserName(), table.userNames.get("top_user_name")},
                new String[]{table.userNames.get("left_user_name"), table.userNames.get("right_user_name")});
        assertEveryWordHasItsValue(winner.findViewById(android.R.id.content));
        // The opened hukum is named by its suit's sign on the card faces.
        assertTrue(table.hukumOpen);
        assertEquals("Hukum: " + sign(table.trumpSuit), table.hintView.getText().toString());
        assertEquals(AppData.getNumFormat11(String.valueOf(boot)), winner.getWinAmount(false));
        assertEquals(chips + Integer.signum(outcome[0]) * boot, PreferenceManager.GetChips());
        return winner;
    }

    /** Right after CONTINUE: no hukum, hukum card, mindi total or mark or chips amount of the last game is seen. */
    static void assertNothingOfTheLastGame(PlayingActivity table) {
        assertFalse(table.hintView.isShown() && table.hintView.getText().toString().startsWith("Hukum"));
        assertFalse(table.hukumCardView.isShown() || table.hukumCardFrame.isShown());
        assertEquals("0 0", table.teamMindiBoardText.getText() + " " + table.oppoMindiBoardText.getText());
        assertFalse("a mindi mark of the last game is shown", mindiMarkShown(table));
        assertEquals(PreferenceManager.NumFormat(PreferenceManager.GetChips()), table.chipsText.getText().toString());
    }

    @Test
    public void oneDeckHideGamesArePlayedOnUntilAWinThatCountsForItsQuest() throws Exception {
        PreferenceManager.SetChips(24000L);
        DashboardMindiScreen lobby = openMindiLobby();
        tapInLobby(lobby, lobby.tab1Button);
        assertEquals(View.VISIBLE, lobby.panel1.getVisibility());
        Intent start = tapInLobby(lobby, lobby.deck1HButton);
        // 24,000 chips cover five boots of 1,500 and not of 5,000, and sixteen lost games.
        assertEquals(1500L, AppData.getInstance().bootValue);
        assertEquals("H", AppData.getInstance().mode);
        assertEquals(PlayingActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class, start).setup();
        boolean[] refused = new boolean[1];
        int[] outcome = new int[1];
        int wins = 0;
        // At least two games: the second shows no hukum of the first.
        for (int game = 1; wins == 0 || game <= 2; game++) {
            assertTrue("no win in 16 games", game <= 16);
            GameWinner winner = playToTheResult(controller, 1, refused, outcome);
            if (outcome[0] > 0) wins++;
            assertEquals(wins, PreferenceManager.GetQuestWonCount());
            // CONTINUE deals the next game on the same table.
            tap(winner.continueButton);
            assertTrue(winner.isFinishing());
            controller.resume();
            assertNothingOfTheLastGame(controller.get());
        }
        assertTrue("an illegal card was tried and refused", refused[0]);
        // The table closes, so its next game's timers run into no later test.
        controller.pause().stop().destroy();
    }

    @Test
    public void twoDeckKatteGamesOnAChosenTableArePlayedToTheResultAndQuit() throws Exception {
        // Katte mode: the first card played out of the led suit sets the hukum.
        DashboardMindiScreen lobby = openMindiLobby();
        PlayOnTable setup = Robolectric.buildActivity(PlayOnTable.class, tapInLobby(lobby, lobby.playOnTableButton)).setup().get();
        // The table opens on its defaults, 1 deck and Hide.
        assertTrue("1 deck and Hide ticked", setup.deckCheckBoxes[0].isChecked() && setup.modeCheckBoxes[0].isChecked());
        tap(setup.deckCheckBoxes[1]);
        tap(setup.modeCheckBoxes[1]);
        assertFalse(setup.deckCheckBoxes[0].isChecked() || setup.modeCheckBoxes[0].isChecked());
        // A tap on the bet bar picks the bet under the finger: 10,000 chips make steps of 500.
        tap(setup.seekBar);
        long boot = setup.seekBar.getProgress() * 500L;
        assertTrue(boot > 500L);
        assertEquals(PreferenceManager.NumFormat(boot), setup.amountText.getText().toString());
        Intent start = tapTo(setup, setup.playButton);
        assertEquals(boot, AppData.getInstance().bootValue);
        assertEquals("K", AppData.getInstance().mode);
        assertEquals(PlayingActivity.class.getName(), start.getComponent().getClassName());

        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class, start).setup();
        GameWinner winner = playToTheResult(controller, 2, new boolean[1], new int[1]);
        // CONTINUE deals a second game, which shows no hukum of the first before its own is set.
        tap(winner.continueButton);
        controller.resume();
        assertNothingOfTheLastGame(controller.get());
        winner = playToTheResult(controller, 2, new boolean[1], new int[1]);
        // QUIT closes the result screen and the table.
        tap(winner.quitButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(winner.isFinishing());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void timedBonusCollectedByTapsCreditsItsChipsAndTheCollectButtonReadsOnItsSlab() throws Exception {
        DashboardMindiScreen lobby = openMindiLobby();
        tapInLobby(lobby, lobby.tab1Button);
        ActivityController<PlayingActivity> controller = Robolectric.buildActivity(PlayingActivity.class, tapInLobby(lobby, lobby.deck1HButton)).setup();
        PlayingActivity table = controller.get();
        // The first timed bonus (100 chips) falls due a minute into the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Collect", table.bonusTimerText.getText().toString());
        long chips = PreferenceManager.GetChips();
        Intent box = tapTo(table, table.collectButton);
        assertEquals(MagicBoxCollector.class.getName(), box.getComponent().getClassName());
        controller.pause();
        MagicBoxCollector collector = Robolectric.buildActivity(MagicBoxCollector.class, box).setup().get();
        assertEquals("100", collector.claimChipsText.getText().toString().trim());
        tap(collector.magicBoxLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(collector.isFinishing());
        controller.resume();
        assertEquals(chips + 100, PreferenceManager.GetChips());
        assertEquals("Collected", table.bonusTexts[0].getText().toString());
        assertTrue(table.chipsText.getText().toString().contains(PreferenceManager.NumFormat(chips + 100)));
        int slab = ((android.graphics.drawable.BitmapDrawable) table.collectButton.getBackground()).getBitmap().getPixel(0, 0);
        double[] lum = {luminance(slab), luminance(((TextView) table.collectButton).getCurrentTextColor())};
        assertTrue("Collect reads on the collected slab", Math.max(lum[0], lum[1]) / Math.min(lum[0], lum[1]) >= 4.5);
        controller.pause().stop().destroy();
    }
}
