package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.utils.TestPreferences;
import com.utils.TestTap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The round status screen of the online table: leaving tells the table to stand up (1002) and
 * returns to the hub; continuing asks the table for the next game (1017, "GS").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class GameStatusTest {
    /**
     * Holds copies made by Message.obtain(m), because the looper recycles a message after
     * dispatch, which could clear the fields of a stored original.
     */
    private final List<Message> table = new ArrayList<>();
    private GameStatus status;

    @Before
    public void open() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        // The callback returns the result of table.add, which is always true, so each message
        // counts as handled.
        PlayingOnlineActivity.mainHandler2 = new Handler(Looper.getMainLooper(), m -> table.add(Message.obtain(m)));
        Intent intent = new Intent(app, GameStatus.class);
        intent.putExtra("GameisOn", true);
        // the round result the table hands over (ActivityTaskRunnable 16 / UiDispatcher 17)
        intent.putExtra("DATA", "{\"en\":\"WIN\",\"data\":{\"time\":10000,"
                + "\"W\":{\"H\":200,\"M\":[1,1],\"users\":[{\"id\":\"me\",\"name\":\"Me\",\"pp\":\"\"},{\"id\":\"u3\",\"name\":\"Top\",\"pp\":\"\"}]},"
                + "\"L\":{\"H\":0,\"M\":[0,0],\"users\":[{\"id\":\"u2\",\"name\":\"Left\",\"pp\":\"\"},{\"id\":\"u4\",\"name\":\"Right\",\"pp\":\"\"}]}}}");
        intent.putExtra("Player", 4);
        status = Robolectric.buildActivity(GameStatus.class, intent).setup().get();
        // Moves the clock 1.1 seconds on, so every tap in a test comes more than a second after
        // the screen opened.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
    }

    @After
    public void close() {
        // The handler is static, so leaving it set would let a later test's screen post into this
        // test's list.
        PlayingOnlineActivity.mainHandler2 = null;
    }

    @Test
    public void aComputerInTheThirdWinningSeatIsShownAsComp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameStatus.class);
        intent.putExtra("GameisOn", true);
        intent.putExtra("DATA", "{\"en\":\"WIN\",\"data\":{\"time\":10000,"
                + "\"W\":{\"H\":200,\"M\":[1,1,1],\"users\":[{\"id\":\"me\",\"name\":\"Me\",\"pp\":\"\"},{\"id\":\"u3\",\"name\":\"Top\",\"pp\":\"\"},{\"id\":\"comp\",\"name\":\"Bot 5\",\"pp\":\"\"}]},"
                + "\"L\":{\"H\":0,\"M\":[0,0,0],\"users\":[{\"id\":\"u2\",\"name\":\"Left\",\"pp\":\"\"},{\"id\":\"u4\",\"name\":\"Right\",\"pp\":\"\"},{\"id\":\"u6\",\"name\":\"Far\",\"pp\":\"\"}]}}}");
        // Six players, three users a side, so the winning side has a third seat.
        intent.putExtra("Player", 6);
        GameStatus six = Robolectric.buildActivity(GameStatus.class, intent).setup().get();
        // The shown name is "Comp", not the "Bot 5" the round result gives.
        assertEquals("Comp", six.userNames[0].getText().toString());
        six.finish();
    }

    @Test
    public void leavingStandsUpAndReturnsToTheHub() {
        TestTap.tap(status.leaveButton);
        // Runs the posted messages so the table's copy is in the list before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, table.size());
        assertEquals(1002, table.get(0).what);
        Intent next = shadowOf(status).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void continuingAsksForTheNextGame() throws Exception {
        TestTap.tap(status.continueButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, table.size());
        assertEquals(1017, table.get(0).what);
        // The payload is read through toString and parsed as JSON, and its "en" key must be "GS".
        assertEquals("GS", new JSONObject(table.get(0).obj.toString()).getString("en"));
        assertTrue(status.isFinishing());
    }
}
