/*
 * Robolectric tests of the app's start path. The first three run offline: the LoginActivity splash
 * starts DashBoard_Screen and finishes after idling, with an invite link's URL passed on as
 * extras, and the manifest routes only the join link to the splash. The last test runs end to end
 * against StandInServer: a socket.io client creates a table, its link launches the splash, and the
 * hub built from the splash's intent must start PlayingOnlineActivity for that table. freshProcess
 * resets static and singleton state that would otherwise carry over between tests in the same JVM.
 */
package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import app.network.events.StandInServer;

import com.facebook.internal.FacebookInitProvider;
import com.utils.AES;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher's splash hands over to the hub (DispatchTask kind 19); a table's invite
 * link opened from outside starts the splash, and the hub joins that table.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        // Android creates the manifest's providers (the Facebook SDK's init provider) as the process
        // starts; Robolectric only on first use, so it is done here.
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                "com.welritia.mindioffline.FacebookInitProvider");
        // Offline, the splash skips chooseServer and only waits for its delay.
        Context app = RuntimeEnvironment.getApplication();
        // Both the default network flag and the active NetworkInfo are cleared, so the app finds
        // no connection by either check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The splash lets only the first launch of a process through; each test is a new launch.
        AppData.getInstance().isAppisRunning = false;
        // Statics outlive a test in the same JVM, so invite data and the hub's handler left by an
        // earlier test are cleared.
        AppData.getInstance().playWithFriendsData = null;
        DashBoard_Screen.handler = null;
    }

    @Test
    public void splashOpensTheHubAndCloses() {
        // setup() drives the splash through create, start and resume, so only the delayed handoff
        // remains pending.
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // Nothing is started before the main looper's clock is advanced, because the handoff is
        // posted with a delay.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Runs every task posted to the paused main looper within the next 4 simulated seconds;
        // the splash's delay must fit in that span.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
        // A plain launch carries no invite flag, which is what separates it from the link case
        // below.
        assertFalse(next.hasExtra("fromInviteTableLink"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inviteLinkIsHandedToTheHub() {
        String link = "https://mindi.example/join?table=123456";
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromInviteTableLink", false));
        // The full link URL, query included, reaches the hub unchanged under "data".
        assertEquals(link, next.getStringExtra("data"));
    }

    @Test
    public void onlyTheJoinPathOpensTheGame() {
        // Resolves against the intent filters Robolectric parsed from the manifest.
        android.content.pm.PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/join-us?ref=mail"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage("com.welritia.mindioffline");
        // setPackage limits the query to this app, so an empty result means none of its filters
        // accept that host and path.
        assertTrue(packages.queryIntentActivities(other, 0).isEmpty());
        Intent join = new Intent(other).setData(Uri.parse("https://mindi.example/join?t=123456"));
        // The query parameter differs from the other tests (t rather than table); intent filters
        // match scheme, host and path, not the query.
        assertEquals(LoginActivity.class.getName(), packages.queryIntentActivities(join, 0).get(0).activityInfo.name);
    }

    /** A friend's client creates a private table on the stand-in server; its table info, link included. */
    private static JSONObject tableOfAFriend(BlockingQueue<JSONObject> tables, Socket friend) throws Exception {
        String reply;
        // The reply body is Base64 text of a JSON object whose encKey field is the AES key for the
        // server's "res" messages.
        try (InputStream in = new URL(StandInServer.url() + "/chooseServer").openStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        byte[] key = new JSONObject(new String(Base64.getDecoder().decode(reply.trim()), StandardCharsets.UTF_8))
                .getString("encKey").getBytes(StandardCharsets.UTF_8);
        friend.on("res", args -> {
            try {
                // Each "res" payload is Base64 of AES ciphertext; once decrypted it is a JSON
                // object whose "en" names the event.
                JSONObject res = new JSONObject(new String(AES.decrypt(new byte[16], key,
                        Base64.getDecoder().decode((String) args[0])), StandardCharsets.UTF_8));
                // Only "GTI" replies are queued; any other event from the server is ignored.
                if ("GTI".equals(res.getString("en"))) {
                    tables.add(res.getJSONObject("data"));
                }
            } catch (Exception e) {
                // Thrown on the socket's thread, so the test sees it only as an empty queue and a
                // null from poll.
                throw new IllegalStateException(e);
            }
        });
        // Registered before connect() so the table request is emitted once the connection is up.
        friend.on(Socket.EVENT_CONNECT, args -> friend.emit("req", "{\"en\":\"CRT\",\"data\":{\"deck\":1,\"bv\":100}}"));
        friend.connect();
        // Null if no table arrives within 10 seconds; the caller then fails at table.getString.
        return tables.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void tablesInviteLinkOpensTheSplashAndTheHubJoinsThatTable() throws Exception {
        Socket friend = null;
        // try-with-resources shuts the server down when the test ends, even when an assertion
        // fails.
        try (StandInServer server = StandInServer.start()) {
            friend = IO.socket(StandInServer.url());
            JSONObject table = tableOfAFriend(new ArrayBlockingQueue<>(4), friend);
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(table.getString("link"))).addCategory(Intent.CATEGORY_BROWSABLE);

            // Opened from outside (a chat's link), the link starts the splash, which hands it to the hub.
            android.app.Application app = RuntimeEnvironment.getApplication();
            ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
            // The link produced by the server must resolve to the splash, as it would when opened
            // from another app.
            assertEquals(LoginActivity.class.getName(), opens.activityInfo.name);
            LoginActivity splash = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();

            TestNetwork.set(app, true);
            PreferenceManager.SetIsPurchaseRemoveADS(true); // no ad in the hub's connecting loader
            AppData.keyED = "";
            // Built from the splash's intent so the hub receives the invite extras, as if the
            // splash had started it.
            Robolectric.buildActivity(DashBoard_Screen.class, next).setup();
            Intent joined = null;
            // Waits up to 20 seconds of wall-clock time, since the server and socket threads run
            // in real time.
            for (long end = System.currentTimeMillis() + 20000; joined == null && System.currentTimeMillis() < end; ) {
                // Each pass advances simulated main-looper time by 50 ms so the hub's posted work
                // runs, then sleeps so network threads can reply.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                // Drains every intent the application has started so far and keeps a
                // PlayingOnlineActivity launch if one appears.
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (PlayingOnlineActivity.class.getName().equals(started.getComponent().getClassName())) {
                        joined = started;
                    }
                }
            }

            assertNotNull(joined);
            // The DATA extra is JSON whose data.t_id must equal the id of the table the friend
            // created.
            assertEquals(table.getString("t_id"), new JSONObject(joined.getStringExtra("DATA")).getJSONObject("data").getString("t_id"));
        } finally {
            // The friend socket and the app's server connection are closed even on failure, so the
            // next test starts disconnected.
            if (friend != null) {
                friend.close();
            }
            StandInServer.disconnectApp();
        }
    }
}
