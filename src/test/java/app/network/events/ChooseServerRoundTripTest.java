/*
 * Network tests that run the app's connection code against a local StandInServer, started once for
 * the class and closed after it, with the app's socket dropped after each test. Every message the
 * app posts to AppData's handler is copied into a list, which find searches by its what code. The
 * tests poll with StandInServer.await under a time limit instead of sleeping. The first test walks
 * through the server choice step by step, while the second starts from a tap on the dashboard and
 * waits for the next screen.
 */
package app.network.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.PlayWithFriends;
import com.welritia.mindioffline.ServerChooseCallback;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * chooseServer against the stand-in server: its reply goes through CustomDecoder in
 * ServerChooseCallback, which takes the AES key and the socket address from it and connects; the
 * config request then travels AES-encrypted both ways and comes back to the handler as 1071.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class ChooseServerRoundTripTest {
    private static StandInServer server;
    /**
     * A CopyOnWriteArrayList lets find iterate over a snapshot while the handler may still append
     * new messages.
     */
    private final List<Message> received = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @After
    public void closeSocket() {
        // Drops the app's socket after each test, so the next test starts unconnected.
        StandInServer.disconnectApp();
    }

    /**
     * Returns the first recorded message with that what code, or null when none has arrived yet.
     */
    private Message find(int what) {
        for (Message m : received) {
            if (m.what == what) return m;
        }
        return null;
    }

    @Test
    public void chooseServerReplyGivesTheKeyAndASocketThatSpeaksAes() throws Exception {
        AppData appData = AppData.getInstance();
        // The key is reset first, so the 16-character check below can only pass if the reply has
        // set it.
        AppData.keyED = "";
        // Each message is copied with Message.obtain(m) because the looper recycles the original
        // once the callback returns.
        appData.handler = new Handler(Looper.getMainLooper(), m -> received.add(Message.obtain(m)));
        DashBoard_Screen dashboard = Robolectric.buildActivity(DashBoard_Screen.class).get();
        ConnectionController.activity = dashboard;

        String[] reply = new String[1];
        // The raw reply is only stored here; the test passes it to ServerChooseCallback itself, so
        // the decode and connect step runs on the test's own call.
        ApiCall.chooseServer(dashboard, data -> reply[0] = data);
        StandInServer.await(() -> reply[0] != null, 10000);
        new ServerChooseCallback(dashboard).run(reply[0]);

        assertEquals(16, AppData.keyED.length());
        assertEquals(StandInServer.url(), appData.SOCKET_URL);
        // The test waits for what code 2001 as its sign that the socket connected, as the
        // assertion message below states.
        StandInServer.await(() -> find(2001) != null, 10000);
        assertNotNull("socket connected", find(2001));

        SocketEmitter.sendConfig();
        StandInServer.await(() -> find(1071) != null, 10000);
        JSONObject config = new JSONObject((String) find(1071).obj);
        assertEquals("config", config.getString("en"));
        // The image base URL in the decrypted config must be the server's own URL with a trailing
        // slash added.
        assertEquals(StandInServer.url() + "/", config.getJSONObject("data").getString("IMAGE_BASE_URL"));
    }

    @Test
    public void hubPlayWithFriendsConnectsSendsConfigAndProfileAndOpensTheScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        TestNetwork.set(app, true);
        Calendar today = Calendar.getInstance();
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        AppData.getInstance().chooseServerCalled = false;
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.playWithFriendsButton);
        Intent[] opened = new Intent[1];
        // Each poll takes the next started activity and keeps it only when it is PlayWithFriends;
        // any other screen started meanwhile is used up and skipped, and the wait gives up after
        // 15 s.
        StandInServer.await(() -> {
            Intent next = shadowOf(hub).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PlayWithFriends.class.getName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        }, 15000);

        assertNotNull("play with friends opened", opened[0]);
        // After the screen has opened, the socket must still be connected, a 16-character key must
        // be set and a non-empty user id must be stored.
        assertTrue(ConnectionController.socket.connected());
        assertEquals(16, AppData.keyED.length());
        assertTrue(PreferenceManager.GetUserId().length() > 0);
    }
}
