/*
 * Feeds JSON replies through the path a live socket uses and checks where each one lands. Each
 * reply is encrypted with ConnectionController.encryptMessage under the fixed AppData.keyED and
 * passed to a SocketEventListener's call. The main looper is then drained so that any posted
 * message arrives. Two main-looper handlers stand for the current screen (AppData's handler) and
 * the playing table (PlayingOnlineActivity.mainHandler2), and they copy every message into their
 * own list. Each test can then check which list got the message, its what code and that obj is the
 * unchanged JSON.
 */
package app.network.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.utils.AppData;
import com.welritia.mindioffline.PlayingOnlineActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An encrypted "res" payload goes through SocketEventListener (decrypt, read "en") and
 * ConnectionController's event map to the handler that the event names.
 */
@RunWith(RobolectricTestRunner.class)
public class EventMapTest {
    /**
     * Message.obtain(m) stores a copy, because the looper recycles the original message once the
     * callback returns.
     */
    private final List<Message> screen = new ArrayList<>();
    private final List<Message> table = new ArrayList<>();
    /**
     * One listener serves every test, and its constructor argument is used as it stands.
     */
    private final SocketEventListener res = new SocketEventListener(0);

    @Before
    public void handlers() {
        // The key is static state read on both sides, by encryptMessage here and by the listener
        // when it decrypts, so it must be set before receive runs.
        AppData.keyED = "0123456789abcdef";
        // The lambda returns the result of add, which is true, so the Handler treats the message
        // as handled.
        AppData.getInstance().handler = new Handler(Looper.getMainLooper(), m -> screen.add(Message.obtain(m)));
        PlayingOnlineActivity.mainHandler2 = new Handler(Looper.getMainLooper(), m -> table.add(Message.obtain(m)));
    }

    @After
    public void clear() {
        // The handlers are static, so they are nulled to keep this test's lists from collecting
        // messages sent in later tests.
        AppData.getInstance().handler = null;
        PlayingOnlineActivity.mainHandler2 = null;
    }

    private void receive(String json) {
        res.call(ConnectionController.encryptMessage(json));
        // idle runs every message posted to the main looper so far; without it the lists would
        // still be empty at the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinTableReplyGoesToTheCurrentScreenAs1054() {
        String json = "{\"en\":\"JTB\",\"err\":false,\"data\":{\"t_id\":\"t1\"}}";
        receive(json);
        assertEquals(1, screen.size());
        assertEquals(1054, screen.get(0).what);
        assertEquals(json, screen.get(0).obj);
        // The table list stays empty, which shows the event went to exactly one handler.
        assertTrue(table.isEmpty());
    }

    @Test
    public void dealtCardsGoToThePlayingScreenAs1016() {
        String json = "{\"en\":\"PC\",\"err\":false,\"data\":{\"card\":[\"S-14-0\"],\"lannetra\":0}}";
        receive(json);
        assertEquals(1, table.size());
        assertEquals(1016, table.get(0).what);
        assertEquals(json, table.get(0).obj);
        // Here the event goes the other way, to the table handler only, so the screen list must
        // stay empty.
        assertTrue(screen.isEmpty());
    }

    @Test
    public void serverErrorReachesTheScreenAs1060() {
        String json = "{\"en\":\"ERROR\",\"err\":true,\"data\":{\"msg\":\"Server error\"}}";
        receive(json);
        assertEquals(1, screen.size());
        // An err:true reply is still delivered, as code 1060, rather than dropped.
        assertEquals(1060, screen.get(0).what);
    }
}
