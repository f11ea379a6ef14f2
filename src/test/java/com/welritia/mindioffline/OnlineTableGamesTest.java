package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.events.ConnectionController;
import app.network.events.StandInServer;

import com.melsatro.ModelPublicTable;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A whole game on the online tables against the stand-in server, as a player plays it: from the
 * hub's Play with friends button a public table of the chosen mode and deck count is joined; every
 * card of the hand is played by taps on the cards shown (in Hide mode the first tap hides the
 * hukum); the round status screen then shows both teams' hands and mindis, which must be those the
 * rules give the cards played (a trick goes to the highest hukum, else to the highest card of the
 * led suit). When its countdown has run (or on Continue) the next game is dealt on
 * the same table and played out too; the round status's leave button returns to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class OnlineTableGamesTest {
    private static final String SUITS = "SFLK";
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
        for (ActivityController<? extends Activity> screen : opened) screen.pause().stop().destroy();
        StandInServer.disconnectApp();
    }

    @Test
    public void fourSeatKatteGameIsPlayedOutByTaps() throws Exception {
        for (int deck = 1; deck <= 2; deck++) {
            PlayingOnlineActivity table = open(PlayingOnlineActivity.class, joinPublicTable(true, deck));
            assertEquals(1, table.mySeatIndex);
            assertEquals("Bot 1", table.extraData.get("left_user_name"));
            // the first game, the next after the countdown, then the next after Continue, on the same table
            for (int game = 1; game <= 3; game++) {
                freshDeal(table);
                List<String> counted = new ArrayList<>();
                int[] hukum = new int[1];
                String hidden = playOut(table, () -> table.cardList, table.cardImages, counting(table, counted, katteTurn(table, hukum)), false);
                assertTrue("the hukum's picture was seen at the table's centre", hukum[0] > 0);
                // the hands won are counted on the team's stack, not on the menu's Switch table row
                assertEquals("", ((TextView) table.findViewById(R.id.rli_tv_hint_label)).getText().toString());
                if (!nextOrLeave(table, game, hidden, counted)) break;
            }
            close();
            opened.clear();
        }
    }

    /**
     * The player's turn on the 4-seat Katte table: nothing shown lies at the window's top-left corner, and once a seat's card
     * opens the hukum (on the wire) its suit's picture shows at the table's centre (counted in hukum[0]).
     */
    private static BooleanSupplier katteTurn(PlayingOnlineActivity table, int[] hukum) {
        String[] opened = new String[1];
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = serverAnswer(args[0]), data = answer.optJSONObject("data");
            if ("TOC".equals(answer.optString("en")) && data.optInt("hs") == 1) opened[0] = data.optString("lannetra");
        });
        return () -> {
            seatLabels(table);
            if (!table.isMyTurn) return false;
            namesShown(table);
            assertEquals("shown at the window's top-left corner", List.of(), atCorner(table.getWindow().getDecorView(), false, new ArrayList<>()));
            if (opened[0] != null) {
                hukum[0]++;
                assertTrue("the hukum's picture is shown", table.lannetraImage.isShown());
                assertEquals(table.getResources().getResourceEntryName(table.lannetraCardIds[SUITS.indexOf(opened[0])]),
                        table.getResources().getResourceEntryName(shadowOf(table.lannetraImage.getDrawable()).getCreatedFromResId()));
                Rect at = bounds(table.lannetraImage), window = bounds(table.getWindow().getDecorView());
                assertTrue("the hukum's picture at " + at + " lies at the table's centre", at.contains(window.centerX(), window.centerY()));
            }
            return true;
        };
    }

    /** Between two games on the 4-seat table the countdown to the next deal is read whole, away from the window's top-left corner. */
    private static void countdownShown(PlayingOnlineActivity table) throws InterruptedException {
        play(() -> table.bidLabel.isShown() || table.isMyTurn, 10000);
        assertTrue("the countdown " + table.bidLabel.getText() + " is shown", table.bidLabel.isShown() && table.bidLabel.getText().toString().startsWith("New game will start in"));
        readWhole(table.bidLabel);
        assertEquals("shown at the window's top-left corner", List.of(), atCorner(table.getWindow().getDecorView(), false, new ArrayList<>()));
    }

    /** The views shown under view that draw something and lie at the window's top-left (or top-right, but gototable) corner, smaller than the window, by id. */
    private static List<String> atCorner(View view, boolean right, List<String> found) {
        if (!view.isShown() || right && view.getId() == R.id.gototable) return found;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) atCorner(((ViewGroup) view).getChildAt(i), right, found);
        Rect at = bounds(view);
        boolean draws = view.getBackground() != null || (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                || (view instanceof TextView && ((TextView) view).length() > 0);
        if (draws && (right ? at.right >= view.getRootView().getWidth() : at.left <= 0) && at.top <= 0 && !at.isEmpty() && at.width() < view.getRootView().getWidth() / 2) {
            found.add((view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName()) + " at " + at);
        }
        return found;
    }

    /**
     * The 4-seat table's seat labels: nothing shown is drawn over gototable at the window's top-right corner; each seat's
     * labels shown lie on that seat; on the player's turn no other seat's label shows but the badge shown once the hukum
     * opens (dealerBadge), and while his turn's ring runs his turn label shows.
     */
    private static void seatLabels(PlayingOnlineActivity table) {
        assertEquals("shown at the window's top-right corner", List.of(), atCorner(table.getWindow().getDecorView(), true, new ArrayList<>()));
        View[] seats = {table.bottomSeatFrame, table.cardLayoutOne, table.cardLayoutTwo, table.cardLayoutThree};
        View[][] labels = {{table.seat1TurnIndicator, table.seat1ActionIcon}, {table.avatarViewC, table.seat3ActionIcon},
                {table.seat2TurnIndicator, table.dealerBadge}, {table.seat4TurnIndicator, table.seat4WinBadge}};
        for (int k = 0; k < seats.length; k++) {
            for (View label : labels[k]) {
                if (!label.isShown()) continue;
                String which = label.getResources().getResourceEntryName(label.getId()) + " at " + bounds(label);
                assertTrue(which + " lies on its seat " + bounds(seats[k]), bounds(seats[k]).contains(bounds(label)));
                assertTrue(which + " is shown on the player's turn", !table.isMyTurn || label == table.seat1TurnIndicator || label == table.dealerBadge);
            }
        }
        assertTrue("the player's turn label is shown while his turn's ring runs", !table.isMyTurn || !table.myProgress.isShown() || table.seat1TurnIndicator.isShown());
    }

    /** A 4-seat game's end: after the third the table is left; else the counts were the round status's and the next game is dealt (the second's after Continue). */
    private boolean nextOrLeave(PlayingOnlineActivity table, int game, String hidden, List<String> counted) throws Exception {
        if (game == 3) {
            showsTheResultAndLeaves(table, 4, hidden);
            return false;
        }
        GameStatus status = showsTheResult(table, 4, hidden);
        countedAsTheResult(status, counted);
        nextGame(table, status, game == 2);
        if (game == 2) countdownShown(table);
        return true;
    }

    /** Each card of the hand shown shows its own face (a hider's placeholder "U-0-0" stays a back). */
    static void showsFaces(List<?> hand, ImageView[] cards) {
        for (int i = 0; i < hand.size() && i < cards.length; i++) {
            if (!cards[i].isShown() || "U-0-0".equals(hand.get(i))) continue;
            String[] card = ((String) hand.get(i)).toLowerCase().split("-");
            String face = cards[i].getResources().getResourceEntryName(shadowOf(cards[i].getDrawable()).getCreatedFromResId());
            assertTrue(hand.get(i) + " is shown as " + face, face.matches("card4_" + card[0] + card[1] + "(_trump)?"));
        }
    }

    @Test
    public void fourSeatHideGameIsPlayedOutByTaps() throws Exception {
        for (int deck = 1; deck <= 2; deck++) {
            PlayingOnlineActivity table = open(PlayingOnlineActivity.class, joinPublicTable(false, deck));
            // after the first game's countdown the next game is dealt on the same table, after Continue the third, each played out too
            for (int game = 1; game <= 3; game++) {
                freshDeal(table);
                int[] seen = new int[3];
                BooleanSupplier turn = fourSeatTurn(table, seen);
                List<String> counted = new ArrayList<>();
                String hidden = playOut(table, () -> table.cardList, table.cardImages, counting(table, counted, turn), true);
                assertEquals("the placeholder was tapped once", 1, seen[0]);
                assertTrue("played cards were seen on the table", seen[1] > 0);
                assertTrue("cards on the table were seen after the hukum opened", seen[2] > 0);
                if (!nextOrLeave(table, game, hidden, counted)) break;
            }
            // the next game joins afresh, as the next test does
            close();
            opened.clear();
        }
    }

    /**
     * The player's turn on the 4-seat table, watched while the game runs: every played card shown
     * on the table shows its face (its card picture, nothing drawn over it), counted in seen[1];
     * every seat's card, the player's own too, once its throw is over, lies near the table's centre, inside the
     * window, clear of the seats' names, and no other view shows the same card; on the first turn after the hide, a
     * double tap on the placeholder "U-0-0" that fills the 12-card hand sends nothing: the turn
     * and the hand stay (seen[0] counts it). Once the hukum has opened (its icon shows), each seat's
     * card on the table is the card that seat last played on the wire, in trump art where it is a
     * hukum (counted in seen[2]), and no view shown but the played cards' views takes a card's face.
     */
    private static BooleanSupplier fourSeatTurn(PlayingOnlineActivity table, int[] seen) {
        ImageView[] played = {table.leftThrownCardView, table.roundResultIconLeft, table.cardSlot2, table.cardSlot3,
                table.cardSlot4, table.rightThrownCard, table.rightThrownCardView, table.backgroundImage, table.bottomCardBg};
        // the other seats' throws and the cards they land as, and the player's own card on the table
        List<ImageView> seats = List.of(table.leftThrownCardView, table.cardSlot2, table.backgroundImage, table.cardSlot3,
                table.rightThrownCardView, table.cardSlot4, table.bottomCardBg);
        TextView[] names = {table.seat4HiddenLabel, table.leftNameView, table.seat2NameText, table.seat4NameText};
        // the wire: the card each seat played last (TOC), and under 0 the hukum once it opens (OHC)
        Map<Integer, String> wire = new ConcurrentHashMap<>();
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = serverAnswer(args[0]), data = answer.optJSONObject("data");
            if ("TOC".equals(answer.optString("en"))) wire.put(data.optInt("seat"), data.optString("card"));
            if ("OHC".equals(answer.optString("en"))) wire.put(0, data.optString("lannetra"));
        });
        return () -> {
            if (wire.containsKey(0) && table.lannetraImage.isShown()) {
                View[] onTable = {table.bottomCardBg, table.cardSlot2, table.cardSlot3, table.cardSlot4};
                int[] seatOf = {table.mySeatIndex, table.leftSeat, table.topSeat, table.rightSeat};
                for (int k = 0; k < onTable.length; k++) {
                    if (!onTable[k].isShown()) continue;
                    seen[2]++;
                    String[] card = wire.get(seatOf[k]).toLowerCase().split("-");
                    assertEquals("seat " + seatOf[k] + "'s card " + wire.get(seatOf[k]) + " on the table",
                            "card4_" + card[0] + card[1] + (card[0].equalsIgnoreCase(wire.get(0)) ? "_trump" : ""), face(onTable[k]));
                }
                List<View> faces = new ArrayList<>();
                cardFaces(table.getWindow().getDecorView(), faces);
                faces.removeAll(List.of(played));
                assertEquals("views other than the played cards that show a card", List.of(), faces);
            }
            List<Integer> faces = new ArrayList<>();
            for (ImageView card : played) {
                if (!card.isShown() || card.getBackground() == null) continue;
                assertNull("a played card is covered", card.getDrawable());
                seen[1]++;
                if (!seats.contains(card) || card.getAnimation() != null && !card.getAnimation().hasEnded()) continue;
                int face = shadowOf(card.getBackground()).getCreatedFromResId();
                String which = card.getResources().getResourceEntryName(face) + " on " + card.getResources().getResourceEntryName(card.getId());
                assertTrue(which + " is shown once", !faces.contains(face) || table.deckCount == 2);
                faces.add(face);
                int[] at = new int[2];
                card.getLocationInWindow(at);
                Rect lies = new Rect(at[0], at[1], at[0] + card.getWidth(), at[1] + card.getHeight());
                View window = card.getRootView();
                assertTrue(which + " at " + lies + " is inside the window", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(lies));
                assertTrue(which + " at " + lies + " is near the centre", Math.abs(lies.centerX() - window.getWidth() / 2) < window.getWidth() / 4
                        && Math.abs(lies.centerY() - window.getHeight() / 2) < window.getHeight() / 4);
                for (TextView name : names) {
                    Rect named = new Rect();
                    name.getGlobalVisibleRect(named);
                    assertTrue(which + " leaves " + name.getText() + " whole", !Rect.intersects(lies, named));
                }
            }
            if (table.isMyTurn) assertEquals("shown at the window's top-left corner", List.of(), atCorner(table.getWindow().getDecorView(), false, new ArrayList<>()));
            seatLabels(table);
            if (table.isMyTurn) namesShown(table);
            int at = table.cardList.indexOf("U-0-0");
            if (table.isMyTurn && at >= 0 && seen[0] == 0 && table.cardImages[at].isShown()) {
                seen[0]++;
                List<Object> hand = new ArrayList<>(table.cardList);
                TestTap.tap(table.cardImages[at]);
                TestTap.tap(table.cardImages[at]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                assertTrue("the turn stays after a tap on the placeholder", table.isMyTurn);
                assertEquals(hand, table.cardList);
            }
            return table.isMyTurn;
        };
    }

    /**
     * The table at a deal, on the player's first turn before any card is played: no card and no result of the last game
     * is shown, every seat's name is read whole (nothing shown lies over it), and each hands count box reads 0, is read
     * whole and lies beside a seat of the team it counts (its centre nearer that team's seats than the other team's).
     */
    static void freshDeal(PlayingOnlineActivity table) throws InterruptedException {
        play(() -> table.isMyTurn && table.cardList.size() == 13, 30000);
        assertTrue("the player's first turn", table.isMyTurn);
        List<View> faces = new ArrayList<>();
        cardFaces(table.getWindow().getDecorView(), faces);
        assertEquals("cards shown at the deal", List.of(), faces);
        assertFalse("the last game's result is shown", shows(table.getWindow().getDecorView(), "acquired")
                || table.otpText.isShown() && face(table.otpText).startsWith("online4_result"));
        assertEquals("hands counted at the deal", List.of("0", "0", "0"), counts(table));
        assertEquals("shown at the window's top-left corner at the deal", List.of(), atCorner(table.getWindow().getDecorView(), false, new ArrayList<>()));
        seatLabels(table);
        namesShown(table);
        // at the table's centre, where the hukum's picture comes, no text is shown but the hide prompt
        View root = (View) table.lannetraImage.getParent();
        Rect inside = bounds(root);
        View centre = viewAt(root.getRootView(), (inside.left + root.getPaddingLeft() + inside.right - root.getPaddingRight()) / 2,
                (inside.top + root.getPaddingTop() + inside.bottom - root.getPaddingBottom()) / 2);
        assertTrue("the text at the table's centre: " + centre, !(centre instanceof TextView) || centre == table.hintMessageText);
        // a finger along the middle of each name's letters (centred on one line) lands on the name itself
        for (TextView name : new TextView[] {table.seat4HiddenLabel, table.leftNameView, table.seat2NameText, table.seat4NameText}) {
            Rect at = bounds(name);
            float half = Math.min(name.getPaint().measureText(name.getText().toString()), at.width()) / 2;
            for (float x = at.exactCenterX() - half + 1; x < at.exactCenterX() + half - 1; x += 4) {
                assertSame(name.getText() + " at " + (int) x + " of " + at, name, viewAt(name.getRootView(), (int) x, at.centerY()));
            }
        }
        // the player's team (his seat and the top seat) counts on two boxes, the other team (left and right seats) on one
        View[] ours = {table.bottomSeatFrame, table.cardLayoutOne}, theirs = {table.cardLayoutTwo, table.cardLayoutThree};
        for (TextView count : new TextView[] {table.bottomTableLabel, table.seat2WinLabel, table.seat1WinLabel}) {
            View[] team = count == table.seat1WinLabel ? theirs : ours, other = count == table.seat1WinLabel ? ours : theirs;
            String box = count.getResources().getResourceEntryName(((View) count.getParent()).getId()) + " at " + bounds(count);
            assertTrue("the count box " + box + " lies nearer a seat of its team " + bounds(team[0]) + " " + bounds(team[1]) + " than the other team's "
                    + bounds(other[0]) + " " + bounds(other[1]), nearest(count, team) < nearest(count, other));
            readWhole(count);
        }
        seatsShown(table);
    }

    /** The name bars shown under the seats, the player's own, left, top and right: his name as the hub has it, then the server's seats 2, 3 and 4 (Bot 1 to 3). */
    private static void namesShown(PlayingOnlineActivity table) {
        List<String> shown = new ArrayList<>();
        for (TextView name : new TextView[] {table.seat4HiddenLabel, table.leftNameView, table.seat2NameText, table.seat4NameText}) shown.add(name.isShown() ? name.getText().toString() : "");
        assertEquals("the names shown on the own, left, top and right seats", List.of(PreferenceManager.GetShortName(PreferenceManager.GetUserName()), "Bot 1.", "Bot 2.", "Bot 3."), shown);
    }

    private static double nearest(View view, View[] seats) {
        return Math.min(distance(bounds(view), bounds(seats[0])), distance(bounds(view), bounds(seats[1])));
    }

    /** The hands counts shown on the 4-seat table: the player's team's two boxes (ctl, ctotl), then the other team's (card_back_text_4). */
    private static List<String> counts(PlayingOnlineActivity table) {
        return List.of(table.bottomTableLabel.getText().toString(), table.seat2WinLabel.getText().toString(), table.seat1WinLabel.getText().toString());
    }

    /** The player's turn, as turn tells it; meanwhile notes the hands counts shown until the table opens the round status. */
    private static BooleanSupplier counting(PlayingOnlineActivity table, List<String> counted, BooleanSupplier turn) {
        return () -> {
            if (shadowOf(table).peekNextStartedActivity() == null) {
                counted.clear();
                counted.addAll(counts(table));
            }
            return turn.getAsBoolean();
        };
    }

    /** The hands the table counted last are the round status's: the player's team's on its two boxes, the other team's on its own. */
    private static void countedAsTheResult(GameStatus status, List<String> counted) {
        boolean won = status.userNames[1].getText().toString().equals(PreferenceManager.GetShortName(PreferenceManager.GetUserName()));
        String ours = (won ? status.winnerChipsText : status.loserChipsText).getText().toString().replace("Hands: ", "");
        String theirs = (won ? status.loserChipsText : status.winnerChipsText).getText().toString().replace("Hands: ", "");
        assertEquals("the hands counted on the table (the player's team's two boxes, the other team's)", List.of(ours, ours, theirs), counted);
    }

    /** The picture a view's background was made from ("card4_s12_trump"), or "" for none. */
    private static String face(View view) {
        int id = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
        return id > 0 ? view.getResources().getResourceEntryName(id) : "";
    }

    /** Adds the views shown under view whose background is a card's face. */
    private static void cardFaces(View view, List<View> faces) {
        if (!view.isShown()) return;
        if (face(view).startsWith("card4_")) faces.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) cardFaces(((ViewGroup) view).getChildAt(i), faces);
    }

    /**
     * The seats at the deal: the player's own frame, in his team's colour as the partner's, lies round his avatar, and
     * nothing is drawn on imgBShow. From then on each bot's turn (the server's) is drawn on its own seat: once the table
     * has taken the turn in (the seat's avatar or frame is enlarged), some frame drawn shows a timer ring on that seat's
     * avatar and on no other's, and the seat's avatar and frame enlarged together, larger than the other seats'.
     */
    private static void seatsShown(PlayingOnlineActivity table) {
        ImageView own = table.findViewById(R.id.user_11_frame), imgBShow = table.findViewById(R.id.imgBShow);
        assertEquals("the own and the partner's frames", List.of("selfie_bg", "selfie_bg"), List.of(face(own), face(table.findViewById(R.id.user_12_frame))));
        assertEquals("the own frame lies round the own avatar", bounds(table.findViewById(R.id.user_11_profil)), bounds(own));
        assertFalse("imgBShow is drawn at " + bounds(imgBShow), imgBShow.isShown());
        // the own, left, top and right seats: the server's seat, the timer ring, the avatar and the frame
        int[] seats = {table.mySeatIndex, table.leftSeat, table.topSeat, table.rightSeat};
        View[] rings = {table.findViewById(R.id.progress_11), table.findViewById(R.id.progress_13), table.findViewById(R.id.progress_12), table.findViewById(R.id.progress_14)};
        View[] avatars = {table.findViewById(R.id.user_11_profil), table.findViewById(R.id.user_13_profil), table.findViewById(R.id.user_12_profil), table.findViewById(R.id.user_14_profil)};
        View[] frames = {own, table.findViewById(R.id.user_13_frame), table.findViewById(R.id.user_12_frame), table.findViewById(R.id.user_14_frame)};
        java.util.concurrent.atomic.AtomicInteger wire = new java.util.concurrent.atomic.AtomicInteger();
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = serverAnswer(args[0]);
            if ("PT".equals(answer.optString("en"))) wire.set(answer.optJSONObject("data").optInt("seat"));
        });
        // the seat whose turn is watched, and null once a frame showed it, else the last frame that showed it taken in amiss
        Object[] watched = {0, null};
        table.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(() -> {
            int now = wire.get(), k = java.util.stream.IntStream.range(1, 4).filter(i -> seats[i] == now).findFirst().orElse(-1);
            if (!watched[0].equals(now)) {
                assertTrue("a bot's turn drawn: " + watched[1], watched[1] == null || watched[1].equals(""));
                watched[0] = now;
                watched[1] = k < 0 ? null : "";
            }
            if (watched[1] == null) return true;
            List<String> on = new ArrayList<>();
            for (View ring : rings) {
                for (View avatar : avatars) if (ring.isShown() && Rect.intersects(bounds(ring), bounds(avatar))) on.add(table.getResources().getResourceEntryName(avatar.getId()));
            }
            if (on.equals(List.of(table.getResources().getResourceEntryName(avatars[k].getId()))) && largest(avatars, k) && bounds(avatars[k]).equals(bounds(frames[k]))) {
                watched[1] = null;
            } else if (largest(avatars, k) || largest(frames, k)) {
                watched[1] = "seat " + now + "'s: rings shown on " + on + ", its avatar at " + bounds(avatars[k]) + (largest(avatars, k) ? " enlarged" : "")
                        + ", its frame at " + bounds(frames[k]) + (largest(frames, k) ? " enlarged" : "");
            }
            return true;
        });
    }

    /** Whether views[k] is wider than the others. */
    private static boolean largest(View[] views, int k) {
        for (View view : views) if (view != views[k] && view.getWidth() >= views[k].getWidth()) return false;
        return true;
    }

    @Test
    public void sixSeatKatteGameIsPlayedOutByTaps() throws Exception {
        PlayingOnlineActivity6Player table = open(PlayingOnlineActivity6Player.class, joinPublicTable(true, 3));
        String hidden = playOutSixSeats(table, false);
        showsTheResultAndLeaves(table, 6, hidden);
    }

    @Test
    public void sixSeatHideGameIsPlayedOutByTaps() throws Exception {
        PlayingOnlineActivity6Player table = open(PlayingOnlineActivity6Player.class, joinPublicTable(false, 3));
        // the second game after the round status's countdown, the third after its Continue
        nextGame(table, showsTheResult(table, 6, playOutSixSeats(table, true)), false);
        nextGame(table, showsTheResult(table, 6, playOutSixSeats(table, true)), true);
        String hidden = playOutSixSeats(table, true);
        showsTheResultAndLeaves(table, 6, hidden);
    }

    /** Each trick that brings a mindi slides the table's mindi icon in from the winner's seat (own, left, top or right). */
    @Test
    public void fourSeatMindiSlidesInFromTheWinnersSeat() throws Exception {
        PlayingOnlineActivity table = open(PlayingOnlineActivity.class, joinPublicTable(true, 1));
        List<Integer> winners = new CopyOnWriteArrayList<>();
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = serverAnswer(args[0]), data = answer.optJSONObject("data");
            if ("WOR".equals(answer.optString("en")) && data.optJSONArray("card").toString().contains("-10-")) winners.add(data.optInt("w"));
        });
        List<Object> seen = new ArrayList<>();
        table.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(() -> {
            if (table.roundResultIconLeft.getAnimation() != null && !seen.contains(table.roundResultIconLeft.getAnimation())) seen.add(table.roundResultIconLeft.getAnimation());
            return true;
        });
        playOut(table, () -> table.cardList, table.cardImages, () -> table.isMyTurn, false);
        List<Integer> seats = List.of(table.mySeatIndex, table.leftSeat, table.topSeat, table.rightSeat);
        List<Object> slides = List.of(table.bottomToCenterAnim, table.leftToCenterAnim, table.topToCenterAnim, table.rightToCenterAnim);
        for (int winner : winners) assertTrue("the mindi slides in from seat " + winner, seen.contains(slides.get(seats.indexOf(winner))));
        assertFalse("tricks with a mindi", winners.isEmpty());
    }

    /** The player's turn on the 6-seat table, the app not in front: the turn notice is posted on a channel the system has. */
    @Test
    public void sixSeatTurnNoticeIsPostedOnAChannel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PlayingOnlineActivity6Player table = open(PlayingOnlineActivity6Player.class, joinPublicTable(true, 3));
        android.app.NotificationManager system = (android.app.NotificationManager) table.getSystemService(Context.NOTIFICATION_SERVICE);
        play(() -> !shadowOf(system).getAllNotifications().isEmpty(), 60000);
        assertFalse("a turn notice posted", shadowOf(system).getAllNotifications().isEmpty());
        for (android.app.Notification notice : shadowOf(system).getAllNotifications()) {
            assertNotNull("the turn notice's channel", notice.getChannelId());
            assertNotNull("the channel " + notice.getChannelId() + " of the turn notice", system.getNotificationChannel(notice.getChannelId()));
        }
    }

    /** Runs the screens' clock while the server's answers come in, until the condition holds. */
    static void play(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The hub's Play with friends button, then the public tab in the given mode (Katte or Hide) and
     * deck count (1 or 2: the 4-seat table, 3: the 6-seat one); the first table listed is joined.
     */
    static Intent joinPublicTable(boolean katte, int deck) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        TestNetwork.set(app, true);
        // the app's task is in front, as on a device while the player plays
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, DashBoard_Screen.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // no ads: the hub's connecting loader then shows no native ad
        PreferenceManager.SetIsPurchaseRemoveADS(true);
        AppData.keyED = "";
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.playWithFriendsButton);
        play(() -> shadowOf(hub).peekNextStartedActivity() != null, 20000);
        PlayWithFriends friends = Robolectric.buildActivity(PlayWithFriends.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // the screen drops taps within 500 ms of the last one
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        TestTap.tap(friends.binding.txtPublicTable);
        if (katte) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(600));
            TestTap.tap(friends.binding.modeChkKattePublic);
        }
        if (deck > 1) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(600));
            TestTap.tap(deck == 2 ? friends.binding.deck2Public : friends.binding.deck3Public);
        }
        play(() -> {
            GameListAdapter list = (GameListAdapter) friends.binding.publicTableList.getAdapter();
            if (list == null || list.items.isEmpty()) return false;
            ModelPublicTable first = (ModelPublicTable) list.items.get(0);
            return first.getMode().equals(katte ? "K" : "H") && first.getNDeck() == deck;
        }, 20000);
        // taps on a table within 1500 ms of the last tap are dropped
        ShadowSystemClock.advanceBy(Duration.ofMillis(1600));
        TableViewHolder row = (TableViewHolder) friends.binding.publicTableList.findViewHolderForAdapterPosition(0);
        TestTap.tap(row.binding.btnJoinTable);
        play(() -> shadowOf(friends).peekNextStartedActivity() != null, 20000);
        return shadowOf(friends).getNextStartedActivity();
    }

    /**
     * On each turn the player taps the cards shown, twice each, until the table takes one (a card
     * the follow rules refuse is ignored); in Hide mode the first turn's tap hides a card as the
     * hukum. At the first turn to play each card of the hand shows its face. Plays until the table
     * opens the round status screen; returns the hidden card.
     */
    private static String playOut(Activity table, Supplier<List<?>> hand, ImageView[] cards, BooleanSupplier myTurn,
            boolean hide) throws Exception {
        List<Object> dealt = new ArrayList<>();
        String hidden = null;
        int taps = 0;
        long end = System.currentTimeMillis() + 240000;
        while (shadowOf(table).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            play(() -> myTurn.getAsBoolean() || shadowOf(table).peekNextStartedActivity() != null, 30000);
            if (!myTurn.getAsBoolean()) continue;
            List<Object> before = new ArrayList<>(hand.get());
            if (dealt.isEmpty()) dealt.addAll(before);
            boolean hiding = hide && hidden == null;
            if (!hiding && taps == (hide ? 1 : 0)) showsFaces(before, cards);
            for (int i = 0; i < cards.length && myTurn.getAsBoolean(); i++) {
                if (!cards[i].isShown()) continue;
                TestTap.tap(cards[i]);
                if (!hiding && myTurn.getAsBoolean()) TestTap.tap(cards[i]);
            }
            if (myTurn.getAsBoolean()) {
                // no card taken yet: the table is still laying out the hand
                play(() -> false, 300);
                continue;
            }
            taps++;
            play(() -> !hand.get().containsAll(before) || shadowOf(table).peekNextStartedActivity() != null, 10000);
            if (hiding) {
                before.removeAll(hand.get());
                assertEquals(1, before.size());
                hidden = (String) before.get(0);
            }
        }
        assertNotNull("the round status opens", shadowOf(table).peekNextStartedActivity());
        assertEquals(13, dealt.size());
        // the last card is played by the table itself
        assertTrue("cards played by taps: " + taps, taps >= (hide ? 13 : 12));
        return hidden;
    }

    /**
     * The 6-seat table played out as playOut does, but each card the table takes on the player's
     * turn must be the server's too: it leaves the hand at once (a card sent out of turn is refused
     * and stays), and it is shown on the table by its face. At each turn every card played to the
     * trick so far is seen on the table (a finger at its centre lands on it), and once the game
     * runs neither the seats-filling notice nor the hide prompt is shown, while on the hiding turn
     * the prompt's text is read whole; in Hide mode, on the first turn after the hide, a double tap
     * on the placeholder "U-0-0" sends nothing: the turn and the hand stay. Each other seat's throw
     * is seen starting at that seat, and in Katte the bubble "It's time for Trump" beside the seat
     * whose card names the hukum.
     */
    private static String playOutSixSeats(PlayingOnlineActivity6Player table, boolean hide) throws Exception {
        BooleanSupplier over = () -> shadowOf(table).peekNextStartedActivity() != null;
        // the server's answers to the table: a card it refuses (to play or to hide) comes back as an error
        List<String> refused = new CopyOnWriteArrayList<>();
        int[] trumpTurn = new int[1], hands = new int[2];
        String[] hukum = new String[1];
        ConnectionController.socket.on("res", args -> {
            JSONObject answer = serverAnswer(args[0]);
            if (answer.optBoolean("err")) refused.add(answer.optString("en") + ": " + answer.optString("msg"));
            // Katte: the turn of the first seat that cannot follow suit, whose card will name the hukum
            if ("PT".equals(answer.optString("en")) && answer.optJSONObject("data").optInt("hs") == 1) trumpTurn[0] = answer.optJSONObject("data").optInt("seat");
            // each trick's winner: his team's (seats 1, 3, 5 or 2, 4, 6) hands so far in this game
            if ("WOR".equals(answer.optString("en"))) hands[answer.optJSONObject("data").optInt("w") % 2] = answer.optJSONObject("data").optInt("hc");
            if ("OHC".equals(answer.optString("en"))) hukum[0] = answer.optJSONObject("data").optString("lannetra").toLowerCase();
        });
        ImageView[] played = {table.cardIconFive, table.cardBackImage, table.cardIconFour, table.cardImageB, table.cardIconThree, table.cardIconOne};
        View window = table.getWindow().getDecorView();
        String hidden = null;
        int taps = 0;
        boolean placeholder = false;
        long end = System.currentTimeMillis() + 240000;
        // each other seat's throw, watched at its first frame: where it starts
        boolean[] thrown = new boolean[5];
        List<String> astray = new ArrayList<>();
        window.getViewTreeObserver().addOnPreDrawListener(() -> throwsSeen(table, thrown, astray));
        // Katte: the bubble "It's time for Trump" is seen beside that seat while its turn runs
        boolean[] bubble = new boolean[1];
        window.getViewTreeObserver().addOnPreDrawListener(() -> bubble[0] |= trumpTurn[0] > 0 && shows(window, "It's time for Trump")
                && besideSeat(table, table.hintMessage, trumpTurn[0]));
        // at the game's end the result banner and its text lie clear of the seats' pictures and of each other
        View[] seats = {table.bottomSeatFrame, table.leftLowerSeatFrame, table.leftUpperSeatFrame, table.topSeatFrame, table.rightUpperSeatFrame, table.rightLowerSeatFrame};
        List<String> result = new ArrayList<>(), covering = new ArrayList<>();
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (!table.messageTitle.isShown() || table.messageTitle.length() == 0) return true;
            Rect banner = bounds(table.resultBanner), text = bounds(table.messageTitle);
            if (result.isEmpty()) result.add(table.messageTitle.getText().toString());
            for (View seat : seats) {
                if (Rect.intersects(bounds(seat), banner) || Rect.intersects(bounds(seat), text)) covering.add("banner " + banner + ", text " + text + " on a seat at " + bounds(seat));
            }
            if (Rect.intersects(banner, text)) covering.add("text " + text + " on the banner " + banner);
            return true;
        });
        // nothing of the two score panels the table keeps hidden is drawn: at the deal, on each turn, at the game's end
        View[] panels = {table.firstDeckLayout, table.firstDeckRow, table.firstDeckBack, table.firstDeckCount, table.secondDeckLayout, table.secondDeckRow, table.secondDeckBack, table.secondDeckCount};
        List<String> panelsDrawn = new ArrayList<>();
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            Rect at = new Rect();
            for (View part : panels) {
                if (!part.isShown() || !part.getGlobalVisibleRect(at)) continue;
                String drawn = table.getResources().getResourceEntryName(part.getId()) + " at " + at;
                if (!panelsDrawn.contains(drawn)) panelsDrawn.add(drawn);
            }
            return true;
        });
        while (!over.getAsBoolean() && System.currentTimeMillis() < end) {
            play(() -> table.isMyTurn || over.getAsBoolean(), 30000);
            if (!table.isMyTurn) continue;
            showsThisGame(table, hands, taps == (hide ? 1 : 0));
            List<Object> before = new ArrayList<>(table.cardList);
            boolean hiding = hide && hidden == null;
            assertEquals("the hide prompt", hiding, shows(window, "You have to hide one card"));
            if (hiding) readWhole(table.hintMessage);
            if (!hiding) {
                assertFalse("the seats-filling notice stays", shows(window, "Wait until seats are filled"));
                play(() -> seenOnTable(played) == table.playedCards.size(), 2000);
                assertEquals("played cards seen on the table", table.playedCards.size(), seenOnTable(played));
                // once the hukum opens, each card of its suit lying on the table shows the trump art, in its seat's own place
                Supplier<List<String>> amiss = () -> java.util.Arrays.stream(played).filter(card -> hukum[0] != null && card.isShown()
                        && face(card).startsWith("card4_" + hukum[0]) != face(card).endsWith("_trump")).map(OnlineTableGamesTest::face).collect(java.util.stream.Collectors.toList());
                play(() -> amiss.get().isEmpty(), 2000);
                assertEquals("cards on the table drawn against the hukum " + hukum[0], List.of(), amiss.get());
            }
            int at = table.cardList.indexOf("U-0-0");
            if (!hiding && !placeholder && at >= 0 && table.cardViews[at].isShown()) {
                placeholder = true;
                TestTap.tap(table.cardViews[at]);
                TestTap.tap(table.cardViews[at]);
                play(() -> false, 1000);
                assertTrue("the turn stays after a tap on the placeholder", table.isMyTurn);
                assertEquals(before, table.cardList);
            }
            for (int i = 0; i < table.cardViews.length && table.isMyTurn; i++) {
                if (!table.cardViews[i].isShown()) continue;
                TestTap.tap(table.cardViews[i]);
                if (!hiding && table.isMyTurn) TestTap.tap(table.cardViews[i]);
            }
            if (table.isMyTurn) {
                play(() -> false, 300);
                continue;
            }
            taps++;
            // the hider's placeholder for the hidden card ("U-0-0") may leave as well
            before.remove("U-0-0");
            play(() -> !table.cardList.containsAll(before) || over.getAsBoolean(), 8000);
            before.removeAll(table.cardList);
            assertEquals("cards refused on the player's turn " + taps, List.of(), refused);
            assertTrue("a card taken on the player's turn " + taps + " is played", before.size() == 1 || over.getAsBoolean());
            if (hiding) {
                hidden = (String) before.get(0);
                // the hidden card, face down, turns at the player's seat
                BooleanSupplier turning = () -> table.bottomCardView.isShown() && table.bottomCardView.getRotation() != 0;
                play(turning, 3000);
                assertTrue("the hidden card turns", turning.getAsBoolean());
                assertTrue("the hidden card turns beside the player's seat, at " + bounds(table.bottomCardView), besideSeat(table, table.bottomCardView, table.bottomSeat));
                assertEquals("the hidden card's picture", "online_static_cardback", table.getResources().getResourceEntryName(shadowOf(table.bottomCardView.getDrawable()).getCreatedFromResId()));
            } else if (before.size() == 1) {
                String[] card = ((String) before.get(0)).toLowerCase().split("-");
                String face = table.getResources().getResourceEntryName(shadowOf(table.cardIconFive.getBackground()).getCreatedFromResId());
                assertTrue(before.get(0) + " is shown as " + face, face.matches("card4_" + card[0] + card[1] + "(_trump)?"));
                assertTrue("the player's card is seen on the table", table.playedCards.isEmpty() || seenOnTable(played) == table.playedCards.size());
            }
        }
        assertTrue("the round status opens", over.getAsBoolean());
        assertEquals("throws that start away from their seat", List.of(), astray);
        assertEquals("each other seat's throw seen", "[true, true, true, true, true]", java.util.Arrays.toString(thrown));
        assertEquals("the bubble It's time for Trump seen beside the seat whose card names the hukum", trumpTurn[0] > 0, bubble[0]);
        assertEquals("the placeholder was tapped", hide, placeholder);
        assertEquals("the result text shown", 1, result.size());
        assertEquals("the result banner and text covering", List.of(), covering.stream().distinct().collect(java.util.stream.Collectors.toList()));
        assertEquals("parts of the hidden score panels drawn", List.of(), panelsDrawn);
        assertEquals(List.of(), refused);
        assertTrue("cards played by taps: " + taps, taps >= (hide ? 13 : 12));
        return hidden;
    }

    /**
     * On the player's turn the top Hands box (the other team's hands; the table shows the player's
     * team's nowhere) reads what the server's trick winners gave this game so far (0 before its first trick).
     * On the game's first turn to play a card (in Hide after the hide), before its hukum opens, no
     * hukum picture and no result text (the last game's) is shown and the hand is face up.
     */
    private static void showsThisGame(PlayingOnlineActivity6Player table, int[] hands, boolean first) throws InterruptedException {
        int ours = table.bottomSeat % 2;
        Supplier<String> shown = () -> "Hands " + table.highTotalTextThree.getText();
        String counts = "Hands " + hands[1 - ours];
        play(() -> shown.get().equals(counts), 2000);
        assertEquals(counts, shown.get());
        // no card (face, back, border or a blank) is drawn at the window's top-left corner (under Menu and Chat)
        List<View> faces = new ArrayList<>();
        cardPictures(table.getWindow().getDecorView(), faces);
        Rect corner = bounds(table.findViewById(android.R.id.content)), drawn = new Rect();
        faces.removeIf(card -> !card.getGlobalVisibleRect(drawn) || !drawn.contains(corner.left, corner.top));
        assertEquals("cards at the window's top-left corner", List.of(), faces);
        // on the player's turn only his own timer ring runs, and no loading spinner turns
        List<String> running = new ArrayList<>();
        timers(table.getWindow().getDecorView(), running);
        running.remove("bottom_progress");
        assertEquals("other timer rings and spinners shown on the player's turn", List.of(), running);
        if (!first) return;
        for (ImageView hukum : new ImageView[] {table.dealerIconC2, table.hukumImage}) {
            assertNull("a hukum picture on " + table.getResources().getResourceEntryName(hukum.getId()) + " before the hukum opens", hukum.isShown() ? hukum.getDrawable() : null);
        }
        assertFalse("the last game's result text", shows(table.getWindow().getDecorView(), "acquired"));
        // each card of the hand (but the hider's placeholder) is shown by its face
        BooleanSupplier faceUp = () -> java.util.stream.IntStream.range(0, table.cardList.size()).allMatch(i -> "U-0-0".equals(table.cardList.get(i))
                || table.cardViews[i].isShown() && shadowOf(table.cardViews[i].getDrawable()).getCreatedFromResId() > 0
                && table.getResources().getResourceEntryName(shadowOf(table.cardViews[i].getDrawable()).getCreatedFromResId()).startsWith("card4_"));
        play(faceUp, 2000);
        assertTrue("the hand is face up", faceUp.getAsBoolean());
    }

    /** Adds the ids of the timer rings drawn (a share of the turn left) and the spinners shown under view. */
    private static void timers(View view, List<String> shown) {
        if (!view.isShown()) return;
        if (view instanceof com.utils.CircularProgress && ((com.utils.CircularProgress) view).getSweepAngle() > 0 || view instanceof android.widget.ProgressBar) shown.add(view.getResources().getResourceEntryName(view.getId()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) timers(((ViewGroup) view).getChildAt(i), shown);
    }

    /** Adds the views shown under view that draw a card's picture: a face, a back, a border or the stand-in card. */
    private static void cardPictures(View view, List<View> cards) {
        if (!view.isShown()) return;
        android.graphics.drawable.Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        int id = image == null ? 0 : shadowOf(image).getCreatedFromResId();
        String drawn = face(view) + " " + (id > 0 ? view.getResources().getResourceEntryName(id) : "");
        if (drawn.matches("(.* )?(card.*|online6_card_border|online_static_cardback)")) cards.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) cardPictures(((ViewGroup) view).getChildAt(i), cards);
    }

    /** An answer of the stand-in server as the app receives it (AES with the key the server handed over). */
    static JSONObject serverAnswer(Object text) {
        try {
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppData.keyED.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            return new JSONObject(new String(aes.doFinal(Base64.getDecoder().decode(String.valueOf(text))), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The round status the table opens shows both teams' hands and mindis by suit, as the rules give
     * them for the cards each seat played; its leave button returns to the hub.
     */
    private void showsTheResultAndLeaves(Activity table, int seats, String hidden) throws Exception {
        GameStatus status = showsTheResult(table, seats, hidden);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(status.leaveButton);
        Intent hub = shadowOf(status).getNextStartedActivity();
        assertNotNull(hub);
        assertEquals(DashBoard_Screen.class.getName(), hub.getComponent().getClassName());
    }

    /** The round status the table opens shows both teams' hands and mindis as the rules give them. */
    private GameStatus showsTheResult(Activity table, int seats, String hidden) throws Exception {
        Intent next = shadowOf(table).getNextStartedActivity();
        assertEquals(GameStatus.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("DATA")).getJSONObject("data");
        JSONObject played = data.getJSONObject("C");
        int[][] teams = score(played, seats, hidden);
        int mine = teams[0][1] + teams[0][2] + teams[0][3] + teams[0][4];
        int theirs = teams[1][1] + teams[1][2] + teams[1][3] + teams[1][4];
        int winner = mine > theirs || (mine == theirs && teams[0][0] > teams[1][0]) ? 0 : 1;

        GameStatus status = open(GameStatus.class, next);
        assertEquals("Hands: " + teams[winner][0], status.winnerChipsText.getText().toString());
        assertEquals("Hands: " + teams[1 - winner][0], status.loserChipsText.getText().toString());
        assertEquals("Mindis: " + (winner == 0 ? mine : theirs), status.winnerTotalText.getText().toString());
        assertEquals("Mindis: " + (winner == 0 ? theirs : mine), status.loserTotalText.getText().toString());
        for (int suit = 0; suit < 4; suit++) {
            assertEquals(String.valueOf(teams[winner][1 + suit]), status.winnerCounters[suit].getText().toString());
            assertEquals(String.valueOf(teams[1 - winner][1 + suit]), status.loserCounters[suit].getText().toString());
        }
        // the player (seat 1) is named on his team's side
        TextView me = status.userNames[winner == 0 ? 1 : 3];
        assertEquals(PreferenceManager.GetShortName(PreferenceManager.GetUserName()), me.getText().toString());
        return status;
    }

    /**
     * The round status closes when its countdown has run, or on a tap on Continue; the player is
     * back at the same table, which stays open for the next game the server deals there.
     */
    private void nextGame(Activity table, GameStatus status, boolean tapContinue) throws Exception {
        ActivityController<? extends Activity> atTable = opened.get(opened.size() - 2), onStatus = opened.get(opened.size() - 1);
        assertSame(table, atTable.get());
        atTable.pause().stop();
        if (tapContinue) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
            TestTap.tap(status.continueButton);
        }
        play(status::isFinishing, 15000);
        assertTrue("the round status closes", status.isFinishing());
        onStatus.pause();
        atTable.restart().resume();
        onStatus.stop().destroy();
        opened.remove(onStatus);
        assertNull("the table opens no other screen", shadowOf(table).peekNextStartedActivity());
        assertFalse("the table stays", table.isFinishing());
    }

    /**
     * Replays the tricks from the cards each seat played, in order: seat 1 leads the first, each
     * trick's winner the next. The hukum is known from the first trick in which a seat cannot follow
     * suit: in Katte the suit of that seat's card, in Hide the suit of the hidden card. Returns for
     * each team (seats 1, 3, 5 and 2, 4, 6) its hands and its tens of S, F, L and K.
     */
    private static int[][] score(JSONObject played, int seats, String hidden) throws Exception {
        int[][] teams = new int[2][5];
        int leader = 0;
        String hukum = null;
        for (int trick = 0; trick < 13; trick++) {
            String[] cards = new String[seats];
            for (int k = 0; k < seats; k++) {
                JSONArray seat = played.getJSONArray("s" + ((leader + k) % seats + 1));
                cards[k] = seat.getString(trick);
            }
            String led = cards[0].split("-")[0];
            for (String card : cards) {
                if (hukum == null && !card.startsWith(led)) hukum = (hidden != null ? hidden : card).split("-")[0];
            }
            String wins = led;
            for (String card : cards) {
                if (hukum != null && card.startsWith(hukum)) wins = hukum;
            }
            int best = -1;
            for (int k = 0; k < seats; k++) {
                if (cards[k].startsWith(wins) && (best < 0 || rank(cards[k]) > rank(cards[best]))) best = k;
            }
            leader = (leader + best) % seats;
            int[] team = teams[leader % 2];
            team[0]++;
            for (String card : cards) {
                if (rank(card) == 10) team[1 + SUITS.indexOf(card.charAt(0))]++;
            }
        }
        return teams;
    }

    private static int rank(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    /** How many of the played-card views show a card that a finger at its centre lands on. */
    private static int seenOnTable(ImageView[] played) {
        int seen = 0;
        for (ImageView card : played) {
            if (!card.isShown() || card.getBackground() == null) continue;
            Rect at = new Rect();
            card.getGlobalVisibleRect(at);
            assertSame("the view at the centre of a played card", card, viewAt(card.getRootView(), at.centerX(), at.centerY()));
            seen++;
        }
        return seen;
    }

    /** The view a finger at x, y of the window lands on: the topmost view shown there that draws something. */
    private static View viewAt(View view, int x, int y) {
        Rect at = new Rect();
        if (!view.isShown() || view.getAlpha() == 0 || !view.getGlobalVisibleRect(at) || !at.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = viewAt(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        boolean draws = view.getBackground() != null || (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                || (view instanceof TextView && ((TextView) view).length() > 0);
        return draws ? view : null;
    }

    /** Whether a text holding these words is shown in the window. */
    private static boolean shows(View view, String words) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().toString().contains(words);
    }

    /**
     * Another seat's card in flight (its throw runs) starts at the throwing seat: nearer that seat's
     * frame than any other seat's, less than a frame's width from its centre. thrown[k] marks seat
     * k+2's throw as seen, astray takes a throw that starts elsewhere. Always true, to watch each
     * frame before it is drawn.
     */
    private static boolean throwsSeen(PlayingOnlineActivity6Player table, boolean[] thrown, List<String> astray) {
        View[] cards = {table.leftSeatMovingCard, table.topSeatMovingCard, table.cardImageH, table.cardImageL, table.cardImageJ};
        View[] seats = {table.leftLowerSeatFrame, table.leftUpperSeatFrame, table.topSeatFrame, table.rightUpperSeatFrame, table.rightLowerSeatFrame};
        for (int k = 0; k < cards.length; k++) {
            if (!cards[k].isShown() || cards[k].getAnimation() == null || cards[k].getAnimation().hasEnded()) continue;
            Rect card = bounds(cards[k]);
            int nearest = 0;
            for (int s = 1; s < seats.length; s++) {
                if (distance(card, bounds(seats[s])) < distance(card, bounds(seats[nearest]))) nearest = s;
            }
            String away = "seat " + (k + 2) + "'s throw starts at " + card + ", its seat is at " + bounds(seats[k]);
            if (nearest == k && distance(card, bounds(seats[k])) < seats[k].getWidth()) thrown[k] = true;
            else if (!astray.contains(away)) astray.add(away);
        }
        return true;
    }

    /** Whether the view lies beside the seat (the server's number): less than one and a half seat frames from its frame. */
    private static boolean besideSeat(PlayingOnlineActivity6Player table, View view, int seat) {
        int[] seats = {table.bottomSeat, table.leftSeat, table.leftSeat2, table.leftSeat3, table.rightSeat2, table.rightSeat};
        View[] frames = {table.bottomSeatFrame, table.leftLowerSeatFrame, table.leftUpperSeatFrame, table.topSeatFrame, table.rightUpperSeatFrame, table.rightLowerSeatFrame};
        for (int k = 0; k < seats.length; k++) {
            if (seats[k] != seat) continue;
            Rect at = bounds(view), frame = bounds(frames[k]);
            int dx = Math.max(0, Math.max(frame.left - at.right, at.left - frame.right)), dy = Math.max(0, Math.max(frame.top - at.bottom, at.top - frame.bottom));
            return Math.hypot(dx, dy) < frames[k].getWidth() * 1.5;
        }
        return false;
    }

    /** A view's place in the window as laid out (a card partly above the top edge keeps its whole size). */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static double distance(Rect a, Rect b) {
        return Math.hypot(a.exactCenterX() - b.exactCenterX(), a.exactCenterY() - b.exactCenterY());
    }

    /** A text read whole: a finger anywhere along its lines, from its first letter to its last, lands on the text itself. */
    private static void readWhole(TextView text) {
        android.text.Layout lines = text.getLayout();
        Rect at = bounds(text);
        int left = at.left + text.getTotalPaddingLeft(), top = at.top + text.getTotalPaddingTop();
        for (int line = 0; line < lines.getLineCount(); line++) {
            int y = top + (lines.getLineTop(line) + lines.getLineBottom(line)) / 2;
            float first = lines.getLineLeft(line) + 1, last = lines.getLineRight(line) - 1;
            for (float x = first; ; x = Math.min(x + 8, last)) {
                assertSame("the view at " + (left + (int) x) + "," + y + " of the text", text, viewAt(text.getRootView(), left + (int) x, y));
                if (x >= last) break;
            }
        }
    }
}
