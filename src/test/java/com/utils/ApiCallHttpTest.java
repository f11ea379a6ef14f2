/*
 * Runs a JDK HttpServer on the loopback port named by the mindi.server property, so ApiCall's
 * requests reach it. Its single handler on "/" records the request URI in lastRequest. It answers
 * with the status and reply the running test has placed in the static fields, so each test must
 * set both before calling ApiCall. ApiCall hands results back through a callback, and await polls
 * an AtomicReference while draining the main looper. The tests check chooseServer's path and
 * query, that a 503 reaches the callback as "Error", and that downloadAssets writes the body byte
 * for byte to a file and reports that file's path.
 */
package com.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ApiCall's requests over the networking replacement against a local HTTP server (the host
 * setting "mindi.server" points the app at it): the GET with its query parameters, an error
 * status, and a download saved to the app's files.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallHttpTest {
    private static HttpServer server;
    private static String serverUrl;
    /**
     * These fields are volatile because the test thread writes them and the server's handler
     * thread reads them.
     */
    private static volatile int status;
    private static volatile byte[] reply;
    /**
     * This is written on the server's thread and read by the test, so it must be visible across
     * threads.
     */
    private static final AtomicReference<URI> lastRequest = new AtomicReference<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // When the property is absent it is set here to the same default the other network tests
        // use, so ApiCall and this server agree on the port.
        serverUrl = System.getProperty("mindi.server");
        if (serverUrl == null || serverUrl.isEmpty()) {
            serverUrl = "http://127.0.0.1:7457";
            System.setProperty("mindi.server", serverUrl);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            lastRequest.set(exchange.getRequestURI());
            // The headers carry the exact body length and must be sent before the body is written;
            // a null reply would throw here, so every test sets one.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void reset() {
        // Cleared so a test whose request never arrives fails on null instead of seeing the
        // previous test's URI.
        lastRequest.set(null);
    }

    private static String await(AtomicReference<String> result) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about 5 seconds, and returns null if the callback
        // never fired.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void chooseServerSendsItsQueryAndHandsOnTheRawReply() throws Exception {
        status = 200;
        reply = "{\"en\":\"chooseServer\"}".getBytes(StandardCharsets.UTF_8);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();

        ApiCall.chooseServer(activity, result::set);

        assertEquals("{\"en\":\"chooseServer\"}", await(result));
        assertEquals("/chooseServer", lastRequest.get().getPath());
        String query = lastRequest.get().getQuery();
        // Passing query as the failure message shows the whole query string when the check fails.
        assertTrue(query, query.contains("DeviceType=android"));
        assertTrue(query, query.contains("new_encryption=1"));
    }

    @Test
    public void anErrorStatusReachesTheCallerAsError() throws Exception {
        status = 503;
        reply = "busy".getBytes(StandardCharsets.UTF_8);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();

        ApiCall.chooseServer(activity, result::set);

        // The body "busy" is not passed on; any non-success status reaches the caller as the
        // single string "Error".
        assertEquals("Error", await(result));
    }

    @Test
    public void downloadAssetsSavesTheFileUnderItsTypeName() throws Exception {
        status = 200;
        reply = new byte[20000];
        // Casting i*31 to byte wraps, so i = 9 gives 279, stored as 23. The varied pattern catches
        // reordered, dropped or truncated bytes that an all-zero body would hide.
        for (int i = 0; i < reply.length; i++) reply[i] = (byte) (i * 31);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();

        // Type 1 with a URL ending in "table" is expected to produce table.png in the activity's
        // files directory; the callback gets its absolute path.
        ApiCall.downloadAssets(activity, serverUrl + "/assets/table", 1, result::set);

        File expected = new File(activity.getFilesDir(), "table.png");
        assertEquals(expected.getAbsolutePath(), await(result));
        assertEquals("/assets/table", lastRequest.get().getPath());
        assertArrayEquals(reply, Files.readAllBytes(expected.toPath()));
    }
}
