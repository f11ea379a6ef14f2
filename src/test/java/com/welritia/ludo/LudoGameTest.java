package com.welritia.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.widget.Button;
import android.widget.TextView;

import com.utils.LudoProbebility;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;
import com.welritia.ludo.activity.Activity_HowToPlay_port;
import com.welritia.ludo.activity.LudoBotPlaying;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.welritia.ludo.activity.PlayOnTable;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;
import com.facebook.internal.FacebookInitProvider;
import com.utils.AppData;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import board.BoardCell;

/**
 * Ludo: the dashboard starts a local game for named players, the board seats the players and
 * plays by the rules the token listeners hold (a token leaves base only on a 6, moves by the dice,
 * captures a lone opponent outside the safe cells, reaches home exactly), and the game ends with a
 * winner and a chip change; the how-to-play pages page through. Every tap is a finger's, on the
 * landscape screen, so a token must lie on the screen and under no other token to be played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class LudoGameTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private DashBoard_Screen hub;

    @Before
    public void setUp() {
        TestPreferences.open(app);
        TestNetwork.set(app, true);
        PreferenceManager.SetChips(10000L);
        Calendar today = Calendar.getInstance();
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private LudoBotPlaying board(boolean local, String... names) throws Exception {
        JSONArray players = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            players.put(new org.json.JSONObject().put("un", names[i]).put("_id", "player" + (i + 1)));
        }
        Intent intent = new Intent(app, LudoBotPlaying.class)
                .putExtra("data", players.toString())
                .putExtra(local ? "isLocal" : "isComputer", true)
                .putExtra("bootvalue", 100L)
                .putExtra("player", names.length);
        LudoBotPlaying game = Robolectric.buildActivity(LudoBotPlaying.class, intent).setup().get();
        idle(7000);
        return game;
    }


    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher to the hub, whose Ludo button opens the Ludo lobby. */
    private LudoMainDashboard lobby() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        AppData.getInstance().isAppisRunning = false;
        TestNetwork.set(app, false);
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(4000);
        hub = open(DashBoard_Screen.class, shadowOf(splash).getNextStartedActivity());
        shadowOf(hub).getNextStartedActivity();
        return open(LudoMainDashboard.class, tap(hub, hub.ludoButton));
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap past the screens' one-second tap guard. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(view);
    }

    /** Where each shown text under view begins and ends as drawn, in the window. */
    private static void drawnTexts(View view, List<float[]> spans) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Layout layout = ((TextView) view).getLayout();
            float start = at[0] + ((TextView) view).getTotalPaddingLeft() + layout.getLineLeft(0);
            spans.add(new float[] {start, start + layout.getLineWidth(0)});
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawnTexts(((ViewGroup) view).getChildAt(i), spans);
        }
    }

    /** A colour's relative luminance (WCAG) plus 0.05. */
    public static double luminance(int colour) {
        double sum = 0.05;
        for (int i = 0; i < 3; i++) {
            double c = (colour >> (16 - 8 * i) & 255) / 255.0;
            sum += new double[] {0.2126, 0.7152, 0.0722}[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /**
     * The contrast of a shown text with what is drawn behind it: the text's window is drawn, and the
     * colour seen most in the text's box is taken against the text's colour.
     */
    public static double drawnContrast(TextView text) {
        assertTrue(text.isShown() && text.length() > 0);
        View root = text.getRootView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        HashMap<Integer, Integer> seen = new HashMap<>();
        for (int x = Math.max(0, at[0]); x < Math.min(screen.getWidth(), at[0] + text.getWidth()); x++)
            for (int y = Math.max(0, at[1]); y < Math.min(screen.getHeight(), at[1] + text.getHeight()); y++) seen.merge(screen.getPixel(x, y), 1, Integer::sum);
        int back = Collections.max(seen.entrySet(), Map.Entry.comparingByValue()).getKey();
        double[] lum = {luminance(back), luminance(text.getCurrentTextColor())};
        return Math.max(lum[0], lum[1]) / Math.min(lum[0], lum[1]);
    }

    private static Intent tap(Activity screen, View view) {
        tap(view);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The seat's player taps his dice, which lands on value; the tokens that may move are then offered. */
    private static void roll(LudoBotPlaying game, int seat, int value) {
        long seed = 0;
        while (new Random(seed).nextInt(6) + 1 != value) seed++;
        LudoProbebility.random.setSeed(seed);
        tap(game.diceViewOf(seat));
        idle(1000);
        assertEquals(value, game.currentDice);
    }

    /** Plays the seats that are not bots (roll, then the first token that may move) until a seat wins. */
    private static void playToTheEnd(LudoBotPlaying game) {
        for (int i = 0; i < 20000 && !game.isGameOver; i++) {
            int seat = game.botTargetScore;
            if (!game.isBot(seat) && game.diceClickable) {
                tap(game.diceViewOf(seat));
            }
            idle(800);
            if (!game.isBot(seat) && seat == game.botTargetScore) {
                for (Button token : game.buttonsOf(seat)) {
                    if (token.isEnabled()) {
                        int before = game.pawnsOf(seat)[java.util.Arrays.asList(game.buttonsOf(seat)).indexOf(token)].position;
                        tap(token);
                        assertTrue("the tapped token moves", before != game.pawnsOf(seat)[java.util.Arrays.asList(game.buttonsOf(seat)).indexOf(token)].position);
                        break;
                    }
                }
            }
            idle(700);
        }
        assertTrue("the game ends", game.isGameOver);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void botGameFromTheHubIsPlayedToAWinner() {
        LudoMainDashboard lobby = lobby();
        PlayOnTable table = open(PlayOnTable.class, tap(lobby, button(lobby.getWindow().getDecorView(), "Play with Computer")));
        LudoBotPlaying game = open(LudoBotPlaying.class, tap(table, table.playButton));
        assertTrue(game.isComputer);
        idle(7000);
        // the exit button carries its mark on its shape, and the top bar's texts stand apart
        Bitmap exit = ((BitmapDrawable) game.exitIcon.getDrawable()).getBitmap();
        assertNotEquals(exit.getPixel(exit.getWidth() / 2, exit.getHeight() / 8), exit.getPixel(exit.getWidth() / 2, exit.getHeight() / 2));
        List<float[]> texts = new ArrayList<>();
        drawnTexts((ViewGroup) game.exitIcon.getParent(), texts);
        texts.sort((a, b) -> Float.compare(a[0], b[0]));
        assertTrue(texts.size() >= 5);
        for (int i = 1; i < texts.size(); i++) {
            assertTrue("top bar text " + i + " runs into the one before", texts.get(i)[0] - texts.get(i - 1)[1] >= 4 * game.getResources().getDisplayMetrics().density);
        }
        int barHeight = ((View) game.exitIcon.getParent()).getHeight();
        long chips = PreferenceManager.GetChips();
        long timerBonus = game.appData.magicTimerChips;
        playToTheEnd(game);
        for (LudoBotPlaying.Pawn pawn : game.pawnsOf(game.winnerSeat)) assertTrue(pawn.isFinished());
        // the table's stake changes hands; the timed bonuses that fell due during the game are paid too
        chips += game.appData.magicTimerChips - timerBonus;
        assertEquals(game.winnerSeat == 300 ? chips + table.bootValue : chips - table.bootValue, PreferenceManager.GetChips());
        assertNotNull(game.resultDialog);
        assertTrue(game.resultDialog.isShowing());
        // once the first timed bonus is collected, the bar keeps its height and its texts read on the bonus's slab
        for (int i = 0; i < 40 && !"Collected".contentEquals(game.collectTexts[0].getText()); i++) idle(10000);
        assertEquals("Collected", game.collectTexts[0].getText().toString());
        assertEquals(barHeight, ((View) game.exitIcon.getParent()).getHeight());
        Bitmap slab = ((BitmapDrawable) game.bonusFrame.getBackground()).getBitmap();
        for (int i = 0; i < ((ViewGroup) game.bonusFrame).getChildCount(); i++) {
            double[] lum = {luminance(slab.getPixel(0, 0)), luminance(((TextView) ((ViewGroup) game.bonusFrame).getChildAt(i)).getCurrentTextColor())};
            assertTrue("bonus text " + i + " reads on its slab", Math.max(lum[0], lum[1]) / Math.min(lum[0], lum[1]) >= 4.5);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadyTimedBonusReadsOnItsFace() {
        LudoMainDashboard lobby = lobby();
        // the first timed bonus falls due five minutes after the lobby opens
        idle(301_000);
        assertEquals("Collect", lobby.bonusTimerText.getText().toString());
        List<TextView> texts = new ArrayList<>(List.of(lobby.bonusTimerText));
        for (int i = 0; i < 3; i++) texts.addAll(List.of(lobby.collectTexts[i], lobby.bonusTimerTexts[i]));
        for (TextView text : texts) assertTrue("bonus text " + text.getText() + " reads on the ready face: " + drawnContrast(text), drawnContrast(text) >= 4.5);
        // the lobby left and opened again from the hub still offers the ready bonus
        tap(button(lobby.getWindow().getDecorView(), "Back"));
        assertEquals("Collect", open(LudoMainDashboard.class, tap(hub, hub.ludoButton)).bonusTimerText.getText().toString());
    }

    @Test
    public void localGameFromTheHubWithNamedPlayersIsPlayedToAWinner() {
        LudoMainDashboard dashboard = lobby();
        tap(dashboard, button(dashboard.getWindow().getDecorView(), "Local Game"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dashboard.playerNameField1.setText("Asha");
        dashboard.playerNameField2.setText("   ");
        assertNull(tap(dashboard, button(dialog, "Start")));
        assertEquals("Enter name for all players", ShadowToast.getTextOfLatestToast());

        dashboard.playerNameField2.setText("Ravi");
        Intent started = tap(dashboard, button(dialog, "Start"));
        assertTrue(started.getBooleanExtra("isLocal", false));
        LudoBotPlaying game = open(LudoBotPlaying.class, started);
        idle(7000);
        assertEquals("Asha", game.nameOf(300));
        assertEquals("Ravi", game.nameOf(100));
        long chips = PreferenceManager.GetChips();
        long timerBonus = game.appData.magicTimerChips;
        playToTheEnd(game);
        assertEquals(game.nameOf(game.winnerSeat) + " wins!", game.messageText.getText().toString());
        // a local game stakes no chips (only the timed bonuses that fell due are paid)
        assertEquals(chips + game.appData.magicTimerChips - timerBonus, PreferenceManager.GetChips());
    }

    @Test
    public void boardSeatsPlayersAndOpensTheFirstTurn() throws Exception {
        LudoBotPlaying game = board(true, "Asha", "Ravi", "Mina");
        assertTrue(game.activeSides[0] && game.activeSides[1] && game.activeSides[2]);
        assertFalse(game.activeSides[3]);
        assertEquals("Ravi", game.playerOneName.getText().toString());
        assertEquals(300, game.botTargetScore);
        assertTrue(game.diceClickable);

        tap(game.ivPlayer3);
        idle(1000);
        assertTrue(game.currentDice >= 1 && game.currentDice <= 6);
    }

    @Test
    public void tokenLeavesBaseOnlyOnSix() throws Exception {
        LudoBotPlaying game = board(true, "Asha", "Ravi");
        roll(game, 300, 3);
        tap(game.blueGroupButton1);
        assertEquals(0, game.animsD[0].position);
        // no token may move: the turn passes, and comes back the same way
        assertEquals(100, game.botTargetScore);
        roll(game, 100, 3);
        idle(1000);
        assertEquals(300, game.botTargetScore);

        roll(game, 300, 6);
        tap(game.blueGroupButton1);
        idle(1000);
        assertEquals(1, game.animsD[0].position);
        assertTrue(game.activePlayers.get(1).tokenIds.contains(9));
        // a 6 gives the same player another roll
        assertEquals(300, game.botTargetScore);
    }

    @Test
    public void tokenMovesByTheDiceAndTurnPasses() throws Exception {
        LudoBotPlaying game = board(false, "You", "Bot");
        game.placeToken(300, 1, 5);
        roll(game, 300, 4);
        tap(game.blueGroupButton2);
        idle(2000);
        assertEquals(9, game.animsD[1].position);
        assertTrue(game.activePlayers.get(9).tokenIds.contains(10));
        assertFalse(game.activePlayers.get(5).tokenIds.contains(10));
        assertEquals(100, game.botTargetScore);
    }

    /** Index on the bot's (group 100) path of the square that group 300 reaches at index. */
    private static int sameSquare(LudoBotPlaying game, int index) {
        BoardCell cell = game.activePlayers.get(index);
        return game.boardPositions.indexOf(cell);
    }

    @Test
    public void loneOpponentIsCapturedButNotOnASafeCellOrBlockAndBothColoursOnASquareCanBeTapped() throws Exception {
        LudoBotPlaying game = board(true, "Asha", "Ravi");
        // index 12 of group 300 is an ordinary track cell
        assertTrue(game.activePlayers.get(12).isBlock);
        int theirs = sameSquare(game, 12);
        game.placeToken(100, 0, theirs);
        game.placeToken(300, 0, 10);
        roll(game, 300, 2);
        tap(game.blueGroupButton1);
        idle(2000);
        assertEquals(0, game.tokens[0].position);
        assertFalse(game.boardPositions.get(theirs).tokenIds.contains(1));
        assertEquals(300, game.botTargetScore);

        // two tokens form a block and stay
        game.placeToken(100, 0, theirs);
        game.placeToken(100, 1, theirs);
        game.placeToken(300, 1, 9);
        game.activateTurn(300, true);
        roll(game, 300, 3);
        tap(game.blueGroupButton2);
        idle(2000);
        assertEquals(theirs, game.tokens[0].position);
        assertEquals(theirs, game.tokens[1].position);

        // index 9 (a star) is safe
        assertFalse(game.activePlayers.get(9).isBlock);
        int safe = sameSquare(game, 9);
        game.placeToken(100, 2, safe);
        game.placeToken(300, 2, 6);
        game.activateTurn(300, true);
        roll(game, 300, 3);
        tap(game.blueGroupButton3);
        idle(2000);
        assertEquals(safe, game.tokens[2].position);

        // both colours stay on the star side by side, neither under the other: Ravi's token, there first, is tapped and moves on
        int[] mine = new int[2], his = new int[2];
        game.blueGroupButton3.getLocationInWindow(mine);
        game.buttonsOf(100)[2].getLocationInWindow(his);
        int size = game.blueGroupButton3.getWidth();
        assertTrue("the tokens on the star overlap", Math.abs(mine[0] - his[0]) >= size || Math.abs(mine[1] - his[1]) >= size);
        assertEquals(100, game.botTargetScore);
        roll(game, 100, 2);
        tap(game.buttonsOf(100)[2]);
        assertEquals(safe + 2, game.tokens[2].position);
    }

    @Test
    public void tokenReachesHomeOnlyByTheExactCountAndTheLastOneWins() throws Exception {
        LudoBotPlaying game = board(false, "You", "Bot");
        game.placeToken(300, 0, LudoBotPlaying.PATH_SIZE - 1);
        game.placeToken(300, 1, LudoBotPlaying.PATH_SIZE - 1);
        game.placeToken(300, 2, LudoBotPlaying.PATH_SIZE - 1);
        game.placeToken(300, 3, 54);
        assertFalse(game.animsD[3].canMove(4));
        roll(game, 300, 3);
        tap(game.blueGroupButton4);
        idle(2000);
        assertTrue(game.animsD[3].isFinished());
        assertTrue(game.isGameOver);
        assertEquals(300, game.winnerSeat);
        assertEquals(10100L, PreferenceManager.GetChips());
        assertNotNull(game.resultDialog);
    }

    @Test
    public void howToPlayPagesThrough() {
        LudoMainDashboard lobby = lobby();
        Activity_HowToPlay_port help = open(Activity_HowToPlay_port.class, tap(lobby, button(lobby.getWindow().getDecorView(), "How to Play")));
        assertEquals(8, help.pager.getAdapter().getCount());
        help.pager.setCurrentItem(3);
        assertEquals(3, help.pager.getCurrentItem());
    }
}
