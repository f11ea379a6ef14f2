/*
 * Runnable whose kind selects one small job. Most jobs serve the socket connection: restarting the
 * heartbeat timer, showing the reconnect loader or popup, abandoning a reconnect, forcing a manual
 * disconnect, or posting fixed message codes to game screen handlers. Kind 8 loads EmojiCompat,
 * and the default prunes registered executors. Kinds 1, 11 to 14 and 20 do nothing.
 * SocketEventListener posts it with runOnUiThread.
 */
package app.network.events;

import app.welletia.ui.GameUtils;
import scheduling.ExecutorRegistry;

import android.os.Message;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.DailyBonus3;
import com.utils.AppData;
import com.utils.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SocketTask implements Runnable {
    public final int kind;

    public SocketTask(final int i) {
        this.kind = i;
    }

    /**
     * The name is ignored; this constructor always gives kind 2.
     */
    public SocketTask(final String name) {
        this.kind = 2;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                Logger.Print("wwwwwww Internet Dialog on send Event COnnection");
                return;
            case 1:
                return;
            case 2:
                Logger.Print("_RECONNECT : 100");
                try {
                    ConnectionController.onInterstitialUnavailable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    try {
                        // Cancelling any old timer first keeps a single heartbeat timer running.
                        // The new timer runs HeartBeatTask after 5000 ms and then every 5000 ms.
                        if (AppData.heartBeatTimer != null) {
                            AppData.heartBeatTimer.cancel();
                            AppData.heartBeatTimer = null;
                        }
                        AppData.heartBeatTimer = new Timer();
                        AppData.heartBeatTimer.scheduleAtFixedRate(new HeartBeatTask(), 5000, 5000);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                // Abandons the current reconnect. The loader, counters and flags are reset, the
                // socket is dropped if present, and handleReconnect takes over with the reason
                // "EVENT_CONNECT_ERROR".
                ConnectionController.dismissConnectionLoader2();
                ConnectionController.retryCount = 0;
                ConnectionController.reconnecting = false;
                ConnectionController.appData.isFromReconnect = false;
                AppData.setManualDisconnects(false);
                if (ConnectionController.socket != null)
                    ConnectionController.disconnect(1);

                ConnectionController.handleReconnect("EVENT_CONNECT_ERROR");
                return;
            case 5:
                // Kinds 5 and 6 do the same work and differ only in their log text.
                ConnectionController.reconnecting = true;
                Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION showing loader 22 ");
                Logger.Print("wwwwwwwwwwwwwww _LOADER_RELEASE : showing loader on disconnect 22");
                ConnectionController.appData.isFromReconnect = true;
                ConnectionController.appData.showLoader("Reconnecting...");
                return;
            case 6:
                ConnectionController.reconnecting = true;
                Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION showing loader");
                Logger.Print("wwwwwwwwwwwwwww _LOADER_RELEASE : showing loader on disconnect");
                ConnectionController.appData.isFromReconnect = true;
                ConnectionController.appData.showLoader("Reconnecting...");
                return;
            case 7:
                ConnectionController.showReconnectPopup(1);
                return;
            case 8: // EmojiCompatInitializer.run()
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                try {
                    // The trace section is closed in finally, so it ends even if loading throws.
                    // Without a configured EmojiCompat, nothing is loaded.
                    if (EmojiCompat.isConfigured())
                        EmojiCompat.get().load();
                } finally {
                    Trace.endSection();
                }
                return;
            case 9:
                Message m = new Message();
                m.what = 1004;
                DailyBonus3.delayHandler.sendMessage(m);
                return;
            case 10:
                // The manual flag is set before disconnecting. When the disconnect event arrives,
                // SocketEventListener then starts reconnection instead of showing the loader.
                // Popup 2 is shown afterwards.
                AppData.setManualDisconnects(true);
                ConnectionController.disconnect(15);
                Logger.Print("www disconnect 5");
                ConnectionController.showReconnectPopup(2);
                return;
            case 11:
            case 12:
            case 13:
            case 14:
                return;
            case 15:
                GameUtils.sendMessage(GameUtils.buildRequest("Conform"));
                return;
            case 16:
                // StartDistribution is sent only while PlayingActivity's main handler exists. Kind
                // 15 sends "Conform" without such a check.
                if (PlayingActivity.mainHandler != null)
                    GameUtils.sendMessage(GameUtils.buildRequest("StartDistribution"));
                return;
            case 17:
                try {
                    final Message message = new Message();
                    message.what = 1011;
                    // Here a missing handler throws, and the surrounding try catches it.
                    PlayingActivitykachu.callbackHandler.sendMessage(message);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                Logger.Print("WWWWWWWWWWWWWW decide turn");
                if (PlayingActivitykachu.callbackHandler != null) {
                    final Message message = new Message();
                    message.what = 1016;
                    PlayingActivitykachu.callbackHandler.sendMessage(message);
                }
                return;
            case 19:

                // Same as kind 18, except that exceptions are caught and logged.
                try {
                    if (PlayingActivitykachu.callbackHandler != null) {
                        final Message message = new Message();
                        message.what = 1016;
                        PlayingActivitykachu.callbackHandler.sendMessage(message);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
            case 20:
                return;
            default:
                // Loops over a copy of the registry keys so removing entries does not disturb the
                // loop. Shut-down executors leave the registry, and live ones purge cancelled
                // tasks from their queues.
                final ArrayList<ScheduledThreadPoolExecutor> toBeRemoved = new ArrayList<>(ExecutorRegistry.executors.keySet());
                for (final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : toBeRemoved) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                        continue;
                    }
                    scheduledThreadPoolExecutor.purge();
                }
                return;
        }
    }

    private void noop() {
    }

    private void doNothing() {
    }

    private void skip() {
    }

    private void ignore() {
    }

    private void idle() {
    }

    private void pass() {
    }

    @Override
    public String toString() {
        // Only kind 20 has a readable name; every other kind uses Object's default text.
        switch (this.kind) {
            case 20:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
