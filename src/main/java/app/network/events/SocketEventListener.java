/*
 * Socket.IO listener whose kind selects the handling. Kind 0 decrypts an incoming message and
 * routes it by its "en" name. Kind 1 accepts a connection, kinds 2 and 4 only log, kind 3 counts
 * failed connection attempts, and any other kind handles a disconnect. State is shared through
 * ConnectionController's static fields and AppData, which SocketTask also changes. UI work is
 * posted to the activity through SocketTask kinds 3, 4 and 5.
 */
package app.network.events;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import app.game.ui.ActivityUtils;

import android.app.Dialog;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketEventListener implements Emitter.Listener {
    public final int kind;

    public SocketEventListener(final int i) {
        this.kind = i;
    }

    @Override
    public void call(Object... args) {
        switch (this.kind) {
            case 0:
                try {
                    // Expects the payload in args[0]. Only JSON errors are caught, so a missing
                    // argument or a decryption failure propagates out of call.
                    String message = ConnectionController.decryptMessage(args[0].toString());
                    String eventName = (new JSONObject(message)).getString("en");
                    // OnlineUser events are still dispatched; they are only kept out of the log.
                    if (!eventName.equals("OnlineUser")) {
                        Logger.e(">>>>>>>>>> EVENT GOT \u2190\u2190\u2190\u2190\u2190\u2190\u2190\u2190\u2190\u2190\u2190\u2190 ", message);
                    }

                    ConnectionController.dispatchServerEvent(eventName, message);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                Logger.Print("_SOCKET_CONNECTION : connected to : " + ConnectionController.appData.SOCKET_URL);
                Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>:: " + Arrays.toString(args));
                final Socket mSocket = ConnectionController.socket;
                if (mSocket != null) {
                    final String id = mSocket.id();
                    // A connection counts only when the socket has a real id. A null id, an empty
                    // id or the literal text "null" skips the rest of this branch.
                    if (id != null && !id.equals("") && !ConnectionController.socket.id().equals("null")) {
                        Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>::  mSocket.id() :: " + ConnectionController.socket.id());
                        ConnectionController.dismissReconnectDialog();
                        ConnectionController.dismissPopupDialog();
                        // Clearing the manual flag and the retry count lets a later disconnect or
                        // connect error start from a fresh state.
                        AppData.setManualDisconnects(false);
                        ConnectionController.retryCount = 0;
                        try {
                            ConnectionController.activity.runOnUiThread(new SocketTask(3));
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                        // Session state is resent only if config was requested before. With its
                        // reply received, the profile is sent; otherwise config is asked for
                        // again. If config was never requested, reconnecting stays true.
                        if (ConnectionController.reconnecting) {
                            if (ConnectionController.appData.isConfigCalled) {
                                if (ConnectionController.appData.isConfigCalled && ConnectionController.appData.isGetConfig) {
                                    SocketEmitter.sendPlayerProfile();
                                } else {
                                    SocketEmitter.sendConfig();
                                }
                                ConnectionController.reconnecting = false;
                                ConnectionController.appData.isFromReconnect = true;
                            }
                        }
                        // Message 2001 is posted on every accepted connect, whether or not it is a
                        // reconnect.
                        ConnectionController.dispatchToHandler(2001, "Socket Connected");
                    }
                }
                return;
            }
            case 2:
                Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : error event received");
                if (args != null) {
                    String errorDetail = String.valueOf(args[0]);
                    final Socket mSocket = ConnectionController.socket;
                    Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_ERROR:: " + String.valueOf(args[0]));
                }
                return;
            case 3:
                Logger.Print("_SOCKET_CONNECTION : connect error event received");
                Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_ERROR:: " + Arrays.toString(args));
                if (PreferenceManager.isReconnect()) {
                    ConnectionController.retryCount++;
                    Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : tried : " + ConnectionController.retryCount + "   ... " + ConnectionController.reconnecting);
                    // startReconnection runs only while reconnecting is false, so later errors in
                    // a series only count.
                    if (!ConnectionController.reconnecting) {
                        ConnectionController.startReconnection();
                    }

                    Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : getReconnectionAttempts : " + PreferenceManager.getReconnectionAttempts());
                    // With 3 allowed attempts, errors one and two only count, and the third posts
                    // SocketTask kind 4. The count is reset here at once, so the log that follows
                    // shows 0.
                    if (ConnectionController.retryCount >= PreferenceManager.getReconnectionAttempts()) {
                        ConnectionController.activity.runOnUiThread(new SocketTask(4));
                        ConnectionController.retryCount = 0;
                        StringBuilder builder = new StringBuilder("wwwwwwwwwwwwwww _SOCKET_CONNECTION in : tried : ");
                        ActivityUtils.appendAndLogNumber(ConnectionController.retryCount, builder);
                    }
                } else {
                    Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : PreferenceManager.isReconnect() : " + PreferenceManager.isReconnect());
                }

                return;
            case 4:
                Logger.Print("_SOCKET_CONNECTION : timeout event received");
                Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_TIMEOUT:: " + args);
                return;
            default:
                Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : disconnect event received");
                Logger.Print("wwwwwwwwwwwwwww SOCKET IS EVENT_DISCONNECT");
                // A disconnect flagged manual, as SocketTask kind 10 does, starts reconnection at
                // once. Otherwise the reconnect loader is shown through kind 5, but only when no
                // popup is already showing.
                if (AppData.isManualDisconnects()) {
                    Logger.Print("_MANUAL DISCONNECT TRUE");
                    ConnectionController.appData.isReconnect = true;
                    ConnectionController.startReconnection();
                } else {
                    final Dialog dialog = ConnectionController.popupDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        Logger.Print("_MANUAL DISCONNECT FALSE");
                        ConnectionController.appData.isReconnect = false;
                        AppData.setManualDisconnects(false);
                        ConnectionController.activity.runOnUiThread(new SocketTask(5));
                    }
                }
                return;
        }
    }
}
