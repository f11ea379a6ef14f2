package app.network.events;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.AppData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in game server of stubs/server (node server.js) on the port of the
 * "mindi.server" setting, and waits for it to listen.
 */
public final class StandInServer implements AutoCloseable {
    private final Process process;

    private StandInServer(Process process) {
        this.process = process;
    }

    /** The setting that points the app at this machine; set here when the build has not set it. */
    public static String url() {
        String url = System.getProperty("mindi.server");
        if (url == null || url.isEmpty()) {
            url = "http://127.0.0.1:7457";
            System.setProperty("mindi.server", url);
        }
        return url;
    }

    public static StandInServer start() throws Exception {
        int port = URI.create(url()).getPort();
        ProcessBuilder builder = new ProcessBuilder("node", "server.js", String.valueOf(port))
                .directory(new File("stubs/server"))
                .redirectErrorStream(true);
        builder.environment().put("MINDI_QUIET", "1");
        Process process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line; (line = out.readLine()) != null; ) {
            if (line.startsWith("LISTENING")) {
                Thread drain = new Thread(() -> {
                    try {
                        while (out.readLine() != null) {
                        }
                    } catch (Exception ignored) {
                    }
                });
                drain.setDaemon(true);
                drain.start();
                return new StandInServer(process);
            }
            System.out.println("stand-in server: " + line);
        }
        throw new IllegalStateException("the stand-in server did not start (exit " + process.waitFor() + ")");
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a test: the app's socket, heartbeat, screen handler and server choice are let go. */
    public static void disconnectApp() {
        // the app's listeners come off first: the app takes this disconnect for a dropped connection,
        // and its event, when late, set ConnectionController.reconnecting in the next test, whose hub
        // then asked the profile twice and opened Play with friends twice
        if (ConnectionController.socket != null) ConnectionController.socket.off();
        ConnectionController.disconnect(0);
        ConnectionController.socket = null;
        if (AppData.heartBeatTimer != null) {
            AppData.heartBeatTimer.cancel();
            AppData.heartBeatTimer = null;
        }
        AppData.getInstance().handler = null;
        AppData.getInstance().chooseServerCalled = false;
    }
}
