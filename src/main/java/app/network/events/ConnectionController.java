/*
 * Keeps one shared Socket.IO client and turns its traffic into Android Handler messages for
 * whichever screen is active. connect builds the socket, attaches SocketEventListener instances
 * for the "res" channel and the connection lifecycle events, and opens it. Outgoing requests go
 * through emitEvent, which AES-encrypts and Base64-encodes the JSON and emits it on "req".
 * Incoming event names are mapped by dispatchServerEvent to integer what codes and routed through
 * dispatchToHandler, dispatchToPlayScreens, postToDashboard, handleTableEvent or handleCountEvent,
 * some of which also update counters in AppData or PreferenceManager. All state is static, and
 * most paths call activity.runOnUiThread, so activity (set by onActivityResume) must be assigned
 * before connecting or emitting.
 */
package app.network.events;

import anim.ScaleButtonEffect;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.PlayWithFriends;
import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.SettingScreen;
import com.utils.AES;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import listeners.ButtonClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so the socket, dialogs and flags exist once
 * for the whole process rather than per object.
 */
public abstract class ConnectionController {

    // ── Core references ───────────────────────────────────────────────────────
    public static final AppData appData = AppData.getInstance();
    /**
     * Replaced by connect whenever it finds no live connection; the old instance has its listeners
     * removed and is closed first.
     */
    public static Socket socket;

    // ── UI / dialogs ──────────────────────────────────────────────────────────
    public static Dialog  dialog          = null;
    /**
     * Foreground activity, stored by onActivityResume. Most methods here dereference it without a
     * null check, as the runOnUiThread target or as the context for the keyguard check, so it must
     * be set before they run.
     */
    public static Activity activity;
    /**
     * Built by showReconnectPopup. While it is showing, emitEvent only closes the loader and
     * handleReconnect does not open another reconnect prompt.
     */
    public static CommonDialog reconnectDialog;
    /**
     * Released by dismissPopupDialog, which cancels it when showing and then nulls it.
     */
    public static CommonDialog popupDialog;

    // ── State flags ───────────────────────────────────────────────────────────
    public static int     retryCount  = 0;
    /**
     * Read by onActivityResume to decide whether to close the loader and show a "Reconnecting..."
     * loader.
     */
    public static boolean reconnecting;

    // ── AES encryption ────────────────────────────────────────────────────────
    public static final byte[] iv = {0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0};

    public static long lastTime=0;

    // Listener for the "res" channel
    public static final SocketEventListener eventListener = new SocketEventListener(0);


    // =========================================================================
    // CONNECT
    // =========================================================================

    /**
     * Creates a new socket for the configured URL, registers the listeners and
     * opens it, unless a connected socket already exists.
     */
    public static void connect(boolean openLoader)
    {
        Logger.Print("www start connect");
        // Queued on the UI thread first, so it is scheduled whether the method later returns
        // early, rebuilds the socket or throws.
        activity.runOnUiThread(new LoaderReleaseTask(openLoader));

        try {
            // A socket that exists and reports connected short-circuits the method, so repeated
            // calls do not rebuild a working connection.
            boolean alreadyConnected = socket != null && socket.connected();

            if (alreadyConnected) {
                appData.closeLoader();
                // Message 3079 goes to the dashboard only when it is the screen that currently
                // owns appData.handler; other screens get no notice of the existing connection.
                if (DashBoard_Screen.handler != null
                        && appData.handler == DashBoard_Screen.handler) {
                    DashBoard_Screen.handler.sendEmptyMessage(3079);
                }
                Logger.print("Connection",
                        "You r already connected...! So we go returned from connect method...........!");
                return;
            }

            // An old socket that is no longer connected has every listener removed by off() and is
            // closed, so its callbacks cannot fire into the shared handlers next to those of the
            // new socket.
            if (socket != null) {
                socket.off();
                socket.close();
            }
            // IO.socket throws on a malformed SOCKET_URL; the catch below only logs, leaving
            // socket holding the previous closed instance, or null if there was none.
            socket = IO.socket(appData.SOCKET_URL);

            Logger.Print("SOCKET_URL   ::  " + appData.SOCKET_URL);
            Logger.Print("<<<<<<<<IIIIIIIIIII Connect On :" + appData.SOCKET_URL);

            // Server responses arrive on "res" and all go to the single shared eventListener,
            // which is reused across every socket this method creates.
            socket.on("res", eventListener);
            // Attempt count and delay come from PreferenceManager, so they can change between
            // calls; 5000 is the connect timeout passed to the client options.
            socket.io().reconnection(true)
                    .reconnectionAttempts(PreferenceManager.getReconnectionAttempts())
                    .reconnectionDelay(PreferenceManager.getReconnectionDelay())
                    .timeout(5000);

            // The lifecycle listeners are attached after connect(); each gets its own
            // SocketEventListener with a distinct int argument from 1 to 5, so one class can tell
            // connect, error, connect_error, connect_timeout and disconnect apart.
            socket.connect();

            socket.on("connect", new SocketEventListener(1));

            socket.on("connect_error", new SocketEventListener(3));

            socket.on("error", new SocketEventListener(2));

            socket.on("connect_timeout", new SocketEventListener(4));

            socket.on("disconnect", new SocketEventListener(5));

        } catch (Exception e) {
            Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : exception while connection");
            Logger.Print("WWWWWWWWWWWWWW SOCKET EXCEPTION");
            e.printStackTrace();
        }
    }

    // =========================================================================
    // DISCONNECT
    // =========================================================================

    public static void disconnect(int id) {
        // id is only written to the log, so each caller can be traced by the number it passes,
        // such as 4 from RCONNECT.
        Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION disconnect ^^^^^^^^^^^^^^^^^^^^^^^^^^^^ from :: "+id);
        try {
            // Only a connected socket is disconnected; the instance and its listeners are kept, so
            // a later connect sees a non-null, unconnected socket and replaces it.
            if (socket != null && socket.connected()) {
                socket.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // MESSAGE HELPERS
    // =========================================================================

    public static void buildMessage(int event, String data) {
        // Sends data under the given what code to whatever handler appData currently holds,
        // dropping it when there is none. Unlike dispatchToHandler, it has no special handling for
        // 1018, 1022 or 5001.
        final Message msg = new Message();
        msg.what = event;
        msg.obj = data;
        if (appData.handler != null) {
            appData.handler.sendMessage(msg);
        }
    }

    /**
     * Targets DashBoard_Screen.handler directly, whichever screen is in front; the message is
     * dropped without a log when the dashboard has no handler.
     */
    public static void postToDashboard(int event, String data) {
        final Message msg = new Message();
        msg.what = event;
        msg.obj = data;
        if (DashBoard_Screen.handler != null) {
            DashBoard_Screen.handler.sendMessage(msg);
        }
    }

    /**
     * Same routing as postToDashboard, except that a missing dashboard handler is written to the
     * log.
     */
    public static void postToDashboardLogged(int event, String data) {
        final Message msg = new Message();
        msg.what = event;
        msg.obj = data;
        if (DashBoard_Screen.handler != null) {
            DashBoard_Screen.handler.sendMessage(msg);
        } else {
            Logger.Print("www  DashBoard.handler == false");
        }
    }

    /**
     * Sends a request only when the device reports mobile or Wi-Fi connectivity and the socket is
     * connected; otherwise it marks the socket down and raises a UI task instead of queuing the
     * request.
     */
    public static void emitEvent(JSONObject obj) {
        Logger.e(">>>>>>>>>> EVENT sending data reconect dialog ::  ", String.valueOf(obj));
        if (isNetworkConnected(activity)) {
            try {
                if (socket != null && socket.connected()) {
                    try {
                        // The payload on "req" is the Base64 text from encryptMessage, not JSON.
                        // An OutOfMemoryError while encrypting or emitting is swallowed, and the
                        // method carries on past this point as if it had sent.
                        socket.emit("req", encryptMessage(obj.toString()));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                    // Each request whose "en" is not "HB" posts 2012 to the dashboard. A missing
                    // "en" key makes getString throw JSONException, which the outer catch logs
                    // after the emit has already happened.
                    if (!obj.getString("en").equals("HB")){
                        postToDashboard(2012, "");
                    }

                    Logger.e(">>>>>>>>>> EVENT SENT →→→→→→→→→→→→ ", String.valueOf(obj));
                } else {
                    // Disconnected path: the shared flag is cleared and 2005 goes to the current
                    // handler before a prompt is chosen.
                    appData.isSocketConnected = false;
                    Logger.Print("SOCKET IS NOT CONNECTED");

                    dispatchToHandler(2005, "");

                    // With the reconnect popup already up, only the loader-closing path runs, so
                    // no second prompt is stacked; "HB" requests never start SocketTask(7).
                    if (reconnectDialog != null && reconnectDialog.isShowing()) {
                        dismissConnectionLoader2();
                    } else if (!obj.getString("en").equals("HB")) {
                        activity.runOnUiThread(new SocketTask(7));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No mobile or Wi-Fi connection at all: SocketTask(0) is posted to the UI thread and
            // the request is neither sent nor kept.
            activity.runOnUiThread(new SocketTask(0));
        }
    }

    /**
     * from is passed into SocketTask as its label, so the prompt can be traced back to the caller,
     * e.g. "setReconnection()" from startReconnection.
     */
    public static void handleReconnect(String from){
        Logger.Print("socket manual : "+
                AppData.isManualDisconnects()+" reconnectDialog:  reconnectDialog:  "+
                (reconnectDialog != null));
        // The reconnect flow opens only when the disconnect was not manual and no reconnect popup
        // is showing. A set manual flag is reset to false here, so it suppresses exactly one call
        // and the next drop is handled normally.
        if (!AppData.isManualDisconnects() && (reconnectDialog == null || !reconnectDialog.isShowing())) {
            Logger.Print("_RECONNECT : 11");
            postToDashboard(2005, "");
            activity.runOnUiThread(new SocketTask(from));
        } else {
            Logger.Print("_RECONNECT : 10");
            if (AppData.isManualDisconnects()){
                AppData.setManualDisconnects(false);
            }
        }
    }

    /**
     * Maps a server event name to a what code and a route. The checks are independent ifs, so one
     * name can match more than one block: "DBNC" goes to dispatchToHandler(1032) and later to
     * handleCountEvent(1032), which sends 1053 when err is false.
     */
    public static void dispatchServerEvent(String event, String obj) {

        // Any event other than "HB" and "PWRPF" first posts 2012 to the dashboard, ahead of the
        // event's own message.
        if(!event.equals("HB") && !event.equals("PWRPF")){
            postToDashboard(2012, "");
        }

        if(event.equals("PLAY")) {
            // dispatchToPlayScreens reaches at most one play screen, while dispatchToHandler goes
            // to appData.handler or to the special targets chosen for 1018, 1022 and 5001.
            dispatchToPlayScreens(1005, obj);
        }
        if(event.equals("GTI")) {
            dispatchToHandler(1018, obj);
        }
        if(event.equals("NU")) {
            dispatchToPlayScreens(1011, obj);
        }

        if(event.equals("FBC")) {
            postToDashboardLogged(1801,obj);
        }

        if(event.equals("RU")) {
            dispatchToPlayScreens(1010,obj);
        }
        if(event.equals("GS")) {
            dispatchToPlayScreens(1017,obj);
        }


        if(event.equals("OnlineUser")) {
            postToDashboardLogged( 2075,obj);
        }

        if(event.equals("TC")) {
            dispatchToPlayScreens(1014,obj);
        }
        if(event.equals("PC")) {
            dispatchToPlayScreens(1016,obj);
        }
        else if(event.equals("LDWAD")){
            dispatchToHandler(2093,obj);
        }

        if(event.equals("NH")) {
            dispatchToPlayScreens(1015,obj);
        }
        if(event.equals("PT")) {
            dispatchToPlayScreens(1013,obj);
        }
        if(event.equals("TOC")) {
            dispatchToPlayScreens(1008,obj);
        }
        if(event.equals("HS")) {
            dispatchToPlayScreens(1019,obj);
        }
        if(event.equals("WOR")) {
            dispatchToPlayScreens(1007,obj);
        }
        if(event.equals("OHC")) {
            dispatchToPlayScreens(1020,obj);
        }

        if(event.equals("CB")) {
            dispatchToPlayScreens(1048,obj);
        }
        if(event.equals("WIN")) {
            dispatchToPlayScreens(1012,obj);
        }

        if(event.equals("CM")) {
            dispatchToPlayScreens(1029,obj);
        }
        if(event.equals("NOTI")) {
            dispatchToHandler(1055, obj);
        }

        if(event.equals("SG")) {
            dispatchToPlayScreens(1034, obj);
        }

        if(event.equals("config")) {
            dispatchToHandler(1071, obj);
        }

        if (event.equals("BL")) {
            dispatchToHandler(1002, obj);
        }
        if (event.equals("WAIT")) {
            dispatchToHandler(1009, obj);
        }
        if (event.equals("SP")) {
            dispatchToHandler(1022, obj);
        }
        if (event.equals("UPIT")) {
            dispatchToHandler(1023, obj);
        }
        if (event.equals("DUA")) {
            dispatchToHandler(5001, obj);
        }
        if (event.equals("FDBK")) {

            dispatchToHandler(1024, obj);
        }
        if (event.equals("ABR")) {
            dispatchToHandler(1025, obj);
        }
        if (event.equals("RBR")) {
            dispatchToHandler(1026, obj);
        }
        if (event.equals("AB")) {
            dispatchToHandler(1027, obj);
        }
        if (event.equals("RB")) {
            dispatchToHandler(1028, obj);
        }
        if (event.equals("ST")) {
            dispatchToHandler(1030, obj);
        }
        if (event.equals("WW")) {
            dispatchToHandler(1063, obj);
        }


        if (event.equals("DBNC")) {
            dispatchToHandler(1032, obj);
        }
        if (event.equals("GAGIF")) {
            dispatchToHandler(1033, obj);
        }
        if (event.equals("LB")) {
            dispatchToHandler(1036, obj);
        }
        if (event.equals("IFB")) {
            dispatchToHandler(1037, obj);
        }
        if (event.equals("INVITEALL")) {
            dispatchToPlayScreens(2077, obj);
        }
        if (event.equals("OFI")) {
            dispatchToHandler(1038, obj);
        }
        if (event.equals("ITJT")) {
            dispatchToHandler(1039, obj);
        }
        if (event.equals("JTB")) {
            dispatchToHandler(1054, obj);
        }

        if (event.equals("MTPUBLIC")) {
            dispatchToHandler(3083, obj);
        }

        if (event.equals("GFI")) {
            dispatchToHandler(1040, obj);
        }
        if (event.equals("MTI")) {
            dispatchToHandler(1041, obj);
        }
        if (event.equals("MT")) {
            dispatchToHandler(1042, obj);
        }
        if (event.equals("EN")) {
            dispatchToHandler(1043, obj);
        }
        if (event.equals("CS")) {
            dispatchToHandler(1044, obj);
        }
        if (event.equals("GAA")) {
            dispatchToHandler(1045, obj);
        }
        if (event.equals("CA")) {
            dispatchToHandler(1046, obj);
        }
        if (event.equals("GN")) {
            dispatchToHandler(1047, obj);
        }

        if (event.equals("getPublicTables")) {
            dispatchToHandler(1049, obj);
        }
        if (event.equals("PRTB")) {
            dispatchToHandler(3084, obj);
        }
        if (event.equals("DUN")) {
            dispatchToHandler(1059, obj);
        }
        if (event.equals("FBFI")) {
            dispatchToHandler(1067, obj);
        }
        if (event.equals("BI")) {
            dispatchToHandler(1068, obj);
        }
        if (event.equals("BUI")) {
            dispatchToHandler(1069, obj);
        }
        if (event.equals("SO")) {
            dispatchToHandler(1073,obj);

        }
        if (event.equals("HP")) {
            dispatchToHandler(1074,obj);
        }
        if (event.equals("UBU")) {
            Logger.Print(" Response.UNBLOCK_USER  :: "+obj);
            dispatchToHandler(1058, obj);
        }

        if (event.equals("WWN")) {
            dispatchToHandler(1079, obj);
        }
        if (event.equals("DBN")) {
            dispatchToHandler(1031, obj);
        }

        // The socket is disconnected before handleTableEvent sends 1060 and starts SessionTask, so
        // the UI reacts to a socket that is already closed.
        if (event.equals("RCONNECT")) {
            disconnect(4);
            handleTableEvent(1060,obj);
        }
        if (event.equals("ERROR")) {

            // ERROR reaches the UI under 1060, the same code as RCONNECT, but without the
            // disconnect and without SessionTask.
            handleTableEvent(3666, obj);
        }
        if (event.equals("Mmn")) {
            handleTableEvent(1076,obj);
        }
        if (event.equals("Mmr")) {
            handleTableEvent(1077,obj);
        }
        if (event.equals("NOF")) {
            // Count events update AppData or PreferenceManager values and then fan out a 1053
            // refresh; see handleCountEvent for each code.
            handleCountEvent(1050,obj);
        }
        if (event.equals("ROF")) {
            handleCountEvent(1051,obj);
        }


        if (event.equals("NC")) {
            handleCountEvent(1052,obj);
        }
        if (event.equals("GCMC")) {
            handleCountEvent(2035,obj);
        }

        if (event.equals("DC")) {
            handleCountEvent(1053,obj);
        }
        if (event.equals("UC")) {
            handleCountEvent(1056,obj);
        }
        if (event.equals("UCO")) {
            // handleCountEvent does nothing for 2555, so UCO produces no message beyond the 2012
            // dashboard post at the top.
            handleCountEvent(2555,obj);
        }

        if (event.equals("DBNC")) {
            handleCountEvent(1032,obj);
        }
        if (event.equals("GMBB")) {
            dispatchToPlayScreens(1035,obj);
        }
        if (event.equals("LU")) {
            Logger.Print("LEVEL_UP GOT FOR SENT::: 2  ");
            postToDashboardLogged(2999, obj);
        }

        if (event.equals("GPGCC")) {
            dispatchToHandler(2071, obj);
        }

        if (event.equals("SI")) {
            dispatchToHandler(2074, obj);
        }

        if (event.equals("FBB")) {
            postToDashboardLogged( 1066, obj);
        }

        if (event.equals("RGB")) {
            postToDashboardLogged( 1078, obj);
        }

        if (event.equals("VB")) {
            postToDashboardLogged( 1080, obj);
        }

        if (event.equals("RJTI")) {
            postToDashboardLogged( 1081, obj);
        }

        if (event.equals("RJT")) {
            postToDashboardLogged( 1082, obj);
        }

        if (event.equals("HB")) {
            // HB is excluded from the 2012 post at the top but still reaches the dashboard as
            // 1075.
            postToDashboard( 1075, obj);
        }
        if (event.equals("HLIN")) {
            dispatchToHandler(1086, obj);
        }
        if (event.equals("HLR")) {
            dispatchToHandler(1087, obj);
        }
        if (event.equals("HLCR")) {
            // Equivalent to buildMessage(1088, obj), written inline; the other inline Message
            // blocks below follow the same pattern.
            Message ms = new Message();
            ms.what=1088;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }
        if (event.equals("SCRS")) {
            dispatchToHandler(1090, obj);
        }

        if (event.equals("IU")) {
            dispatchToHandler(2078, obj);
        }
        if (event.equals("SCRRE")) {
            Message ms = new Message();
            ms.what=1091;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }
        if (event.equals("ABIN")) {
            dispatchToHandler(1092, obj);
        }
        if (event.equals("ABS")) {
            dispatchToHandler(1093, obj);
        }
        if (event.equals("GC")) {
            buildMessage(1094, obj);
        }


        if (event.equals("WINAB")) {
            buildMessage(1095, obj);
        }
        if (event.equals("THCARD")) {
            buildMessage(1097, obj);
        }
        if (event.equals("CLR")) {
            Message ms = new Message();
            ms.what=1099;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }

        if (event.equals("NM")) {
            // These names are distinct, so the else-if chain gives the same result as separate
            // ifs; only CH goes to the play screens.
            dispatchToHandler(2018, obj);
        } else if (event.equals("CH")) {
            dispatchToPlayScreens(2019, obj);
        } else if (event.equals("OFFI")) {
            dispatchToHandler(3888, obj);
        } else if (event.equals("MGPL")) {
            dispatchToHandler(2021, obj);
        }


        if (event.equals("GCTH")) {
            dispatchToHandler(2034, obj);
        }
        if (event.equals("GGCH")) {
            Message ms= new Message();
            ms.what=2031;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }

        if (event.equals("PRC")) {
            dispatchToHandler(2036, obj);
        }
        if (event.equals("SHL")) {
            Message ms= new Message();
            ms.what=2038;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }
        if (event.equals("HLACT")) {
            Message ms= new Message();
            ms.what=2039;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }

        if (event.equals("GSCB")) {
            Message ms= new Message();
            ms.what=2040;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }
        if (event.equals("Other")) {
            Message ms= new Message();
            ms.what=2041;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }
        else if (event.equals("GSCBN")) {
            Message ms= new Message();
            ms.what=2094;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }


        if (event.equals("SCRES")) {
            Message ms= new Message();
            ms.what=2042;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }
        if (event.equals("ADDSHOW")) {
            // ignored
        }

        if (event.equals("SAB")) {
            buildMessage(2044, obj);
        }
        if (event.equals("ABWIN")) {
            buildMessage(2045, obj);
        }
        if (event.equals("THCARDS")) {
            buildMessage(2047, obj);
        }


        if (event.equals("SSG")) {
            dispatchToHandler(2127, obj);
        }

        if (event.equals("SPIN")) {

            dispatchToHandler(2126, obj);

        }

        if (event.equals("CNS")) {
            dispatchToHandler(2049, obj);
        }

        if (event.equals("LWL")) {
            Message ms= new Message();
            ms.what=2056;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }

        // GMLC and CLC share what code 2057, so the receiving screen cannot tell them apart from
        // the code alone.
        if (event.equals("GMLC") || event.equals("CLC")) {
            Message ms= new Message();
            ms.what=2057;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }
        if (event.equals("LDWL")) {
            // ignored
        }

        if(event.equals("OPS")){
            Message ms= new Message();
            ms.what=3111;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }

        if (event.equals("QUL")) {
            Message ms= new Message();
            ms.what=2063;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }

        if (event.equals("QRC")) {
            Message ms= new Message();
            ms.what=2064;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }
        if (event.equals("QUC")) {
            handleCountEvent(2065,obj);
        }

        if (event.equals("PWRPF")) {
            // PWRPF skips the 2012 post at the top but still reaches the dashboard as 2067.
            postToDashboardLogged( 2067, obj);
        }

        if (event.equals("ILD")) {
            postToDashboardLogged( 2068, obj);
        }

        if (event.equals("GPGC")) {
            postToDashboardLogged( 3078, obj);
        }

        if (event.equals("FSB")) {
            Logger.Print( "WWWWWWWW event gotevent free spin bonus");

            Message ms= new Message();
            ms.what=2069;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }

        if (event.equals("FSBC")) {
            Logger.Print( "WWWWWWWW event gotevent free spin bonus");

            Message ms= new Message();
            ms.what=2070;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);

        }

        if (event.equals("SCTFN")) {
            Message ms= new Message();
            ms.what=2037;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }

        if (event.equals("SCI")) {
            Message ms= new Message();
            ms.what=3041;
            ms.obj=obj;
            if (appData.handler != null) appData.handler.sendMessage(ms);
        }

        if (event.equals("RGS")) {
            postToDashboardLogged( 10830, obj);
        }
        if (event.equals("BU")) {
            Message ms= new Message();
            ms.what=1057;
            ms.obj=obj;
            if (appData.handler != null) {
                appData.handler.sendMessage(ms);
            }
        }
    }



    /**
     * Replaces the shared dialog with a buy-chips dialog; the store button shows only when
     * showStore is true, and the cancel button is hidden in every case.
     */
    public static void  showBuyChipsDialog(final Activity dashboardScreen, boolean showStore, String buyMsg, String buyTitle) {
        // Only a showing dialog is dismissed and nulled; a hidden earlier one is simply
        // overwritten by the assignment below.
        if(dialog !=null && dialog.isShowing()){
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Create a new Dialog instance
        dialog = new Dialog(dashboardScreen, 2132017854);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558446);
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = 2132017526;
        }

        final MusicManager musicManager = MusicManager.getInstance(dashboardScreen);

        TextView dialogTitle = dialog.findViewById(R.id.message_title);
        TextView dialogMessage = dialog.findViewById(R.id.message_buy_chips);
        TextView buyChips = dialog.findViewById(R.id.btn_yes);
        TextView dialogCancel = dialog.findViewById(R.id.btn_no);
        ImageView imgCloseDialog = dialog.findViewById(R.id.img_close);

        dialogTitle.setText(buyTitle);
        // The empty-string concatenation turns a null buyMsg into the visible text "null" instead
        // of throwing.
        dialogMessage.setText("" + buyMsg);

        buyChips.setText("Buy Chips");

        if (showStore == true) {
            buyChips.setVisibility(View.VISIBLE);

        } else {
            buyChips.setVisibility(View.GONE);
        }
        dialogCancel.setVisibility(View.GONE);


        // All three buttons get the same press animation (down 50, up 125, cancel on move, default
        // interpolators) and differ only in their click listener; the hidden cancel button is
        // wired as well.
        ScaleButtonEffect scaleEffect = ScaleButtonEffect.attach(imgCloseDialog);
        scaleEffect.enableCancelOnMove();
        scaleEffect.setDownDuration(50);
        scaleEffect.setUpDuration(125);
        scaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect.setClickListener(new MusicClickListener(musicManager));


        ScaleButtonEffect scaleEffect2 = ScaleButtonEffect.attach(buyChips);
        scaleEffect2.enableCancelOnMove();
        scaleEffect2.setDownDuration(50);
        scaleEffect2.setUpDuration(125);
        scaleEffect2.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect2.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect2.setClickListener(new BuyChipsClickListener(musicManager, dashboardScreen));


        ScaleButtonEffect scaleEffect3 = ScaleButtonEffect.attach(dialogCancel);
        scaleEffect3.enableCancelOnMove();
        scaleEffect3.setDownDuration(50);
        scaleEffect3.setUpDuration(125);
        scaleEffect3.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect3.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        scaleEffect3.setClickListener(new InternetCheckClickListener(dashboardScreen));


        if (dialog != null) {
            try {
                // A themed Dialog wraps its activity in a ContextWrapper, so the base context is
                // unwrapped to check whether that activity is finishing or destroyed before
                // showing. A context that is not a ContextWrapper throws ClassCastException, which
                // the outer catch logs.
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {

                    } else if (!dialog.isShowing()) {
                            try {
                                // The window is non-focusable while show() runs, then takes the
                                // activity's system UI visibility flags before focus is restored,
                                // so showing the dialog does not pull the activity out of its
                                // current immersive state.
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.show();
                                dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView()
                                        .getSystemUiVisibility());
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                } else {
                        try {
                            if (!dialog.isShowing()) {
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.show();
                                dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView()
                                        .getSystemUiVisibility());
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * id is only logged, to trace who asked for the popup.
     */
    public static void showReconnectPopup(int id) {
        Logger.Print("_RECONNECT : 1 ...................  reconnect popup :: " + id);

        // Any earlier reconnect dialog is cancelled and the field cleared first, so only one
        // instance is ever held.
        dismissReconnectDialog();
        Logger.Print("_RECONNECT : 4");

        CommonDialog.Builder builder = new CommonDialog.Builder();
        appData.closeLoader();
        // The only button is "Reconnect", handled by ButtonClickListener(11); the result is stored
        // in reconnectDialog so emitEvent and handleReconnect see it showing.
        builder.setTitle("Anyone Home?")
                .setMessage("You were away for long time. Click Reconnect to get back to the game.")
                .setNegativeButton("Reconnect", new ButtonClickListener(11));

        reconnectDialog = builder.create(activity);
        reconnectDialog.show();
    }

    // =========================================================================
    // dispatchToHandler — routes single target messages to UI handlers
    // =========================================================================

    public static void dispatchToHandler(int msgType, String json) {
        // Routes one message: 5001 also goes to SettingScreen, 1018 and 1022 get special handling,
        // and every other code goes to appData.handler when it exists.
        final Message msg = new Message();
        msg.what = msgType;
        msg.obj = json;

        Objects.toString(SettingScreen.handler);
        // A separate Message is built for SettingScreen because a Message instance can be sent
        // only once; msg itself still reaches appData.handler through the final else branch.
        if ((msgType == 5001) && (SettingScreen.handler != null)) {
            Message ms = new Message();
            ms.what = 5001;
            ms.obj = json;
            SettingScreen.handler.sendMessage(ms);
        }

        // Only the first 1018 payload is cached in GTIDATA; later ones leave it unchanged while it
        // holds a non-empty value.
        if (msgType == 1018 && appData.GTIDATA.equals(""))
            appData.GTIDATA = json;

        if (msgType == 1018) {
            // 1018 clears the five NewUser slots that dispatchToPlayScreens fills on 1011, so
            // arrivals are counted afresh from this point.
            appData.NewUser1 = "";
            appData.NewUser2 = "";
            appData.NewUser3 = "";
            appData.NewUser4 = "";
            appData.NewUser5 = "";
            // When PlayWithFriends.onlineHandler exists, the message goes to appData.handler
            // rather than to onlineHandler itself; otherwise it goes to the dashboard.
            if (PlayWithFriends.onlineHandler != null) {
                appData.handler.sendMessage(msg);
            } else {
                postToDashboardLogged(msgType, json);
            }
        } else if (msgType == 1022) {
            try {
                JSONObject userData;
                // Both PreferenceManager ids come from data._id. A missing "data" object throws
                // JSONException, which is logged, and the profile step below still runs.
                userData = new JSONObject(json).getJSONObject("data");

                if(userData.has("_id")) {
                    PreferenceManager.SetId(userData.getString("_id"));
                    PreferenceManager.SetUserId(userData.getString("_id"));
                }

                if (userData.has("reconnect")) {
                    // reconnect false sends 3082 to an open play screen (PlayingOnlineActivity
                    // before PlayingOnlineActivity6Player) and clears reconnectFlag; reconnect
                    // true stores t_id as spTableID when present and sets reconnectFlag. Without a
                    // reconnect key neither the flag nor the table id changes.
                    if (!userData.getBoolean("reconnect")) {
                        if (PlayingOnlineActivity.mainHandler2 != null) {
                            PlayingOnlineActivity.mainHandler2.sendEmptyMessage(3082);
                        } else if (PlayingOnlineActivity6Player.cardHandler != null) {
                            PlayingOnlineActivity6Player.cardHandler.sendEmptyMessage(3082);
                        }
                        AppData.reconnectFlag = false;
                        Logger.e("Connection", "setSignUpData:  reconnect  if :: " + AppData.reconnectFlag);
                    } else {
                        if (userData.has("t_id"))
                            appData.spTableID = userData.getString("t_id");

                        AppData.reconnectFlag = true;
                        Logger.e("Connection", "setSignUpData:  reconnect  else :: " + AppData.reconnectFlag);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // msg is handed to ProfilePicTask on the UI thread rather than sent here, with 0 when
            // no VIP store avatar is saved and 1 otherwise.
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                activity.runOnUiThread(new ProfilePicTask(msg, 0));
            } else {
                activity.runOnUiThread(new ProfilePicTask(msg, 1));
            }
        } else {
            if (appData.handler != null) {
                appData.handler.sendMessage(msg);
            }
        }
    }

    // =========================================================================
    // dispatchToPlayScreens — routes to PlayingOnline screens
    // =========================================================================

    public static void dispatchToPlayScreens(int msgType, String json) {
        final Message msg1 = new Message();
        msg1.what = msgType;
        msg1.obj = json;
        Message msg2 = new Message();
        msg2.what = msgType;
        msg2.obj = json;

        try {
            Logger.Print("newww ccccc");
            // At most one play screen gets msg1: PlayingOnlineActivity when its handler exists,
            // else PlayingOnlineActivity6Player, else the message is only logged.
            if (PlayingOnlineActivity.mainHandler2 != null) {
                Logger.Print("newww plaaaaaaaaaaaaaaaaaaaaa connection");
                PlayingOnlineActivity.mainHandler2.sendMessage(msg1);
            } else if (PlayingOnlineActivity6Player.cardHandler != null) {
                Logger.Print("newww plaaaaaaaaaaaaaaaaaaaaa6 cpnnection");
                PlayingOnlineActivity6Player.cardHandler.sendMessage(msg1);
            } else {
                Logger.Print("newww connect");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 1011 payload fills the first empty NewUser slot; with NewUser1 and NewUser2 already
        // set it lands in NewUser3, and a sixth arrival before the 1018 reset is not stored.
        if (msgType == 1011) {
            if (appData.NewUser1.equals(""))
                appData.NewUser1 = json;
            else if (appData.NewUser2.equals(""))
                appData.NewUser2 = json;
            else if (appData.NewUser3.equals(""))
                appData.NewUser3 = json;
            else if (appData.NewUser4.equals(""))
                appData.NewUser4 = json;
            else if (appData.NewUser5.equals(""))
                appData.NewUser5 = json;
        }
    }

    // =========================================================================
    // handleTableEvent — re-enter, error and RemoveAfter events
    // =========================================================================

    public static void handleTableEvent(int event, String json){
        // 1060 and 3666 both deliver message 1060, but only 1060 also starts SessionTask(json, 0)
        // on the UI thread.
        if (event == 1060) {
            dispatchToHandler(1060, json);
            activity.runOnUiThread(new SessionTask(json,0));
        } else if (event == 3666) {
            dispatchToHandler(1060, json);
            Logger.Print("www : errrr 1");
        } else if(event == 1076){
            try {
                JSONObject obj = new JSONObject(json).getJSONObject("data");
                // A negative RemoveAfter drops the event, e.g. -1 returns at once while 0 sends
                // 1060 and posts 1076 to the dashboard. A missing field throws, is logged, and
                // nothing is sent.
                int removeAfter = obj.getInt("RemoveAfter");
                if (removeAfter < 0){
                    return;
                }
                dispatchToHandler(1060, json);
                postToDashboardLogged( 1076, json);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else if(event == 1077){
            try {
                JSONObject obj = new JSONObject(json).getJSONObject("data");
                // The value is read only so that a missing or non-int RemoveAfter throws and skips
                // SocketTask(1).
                obj.getInt("RemoveAfter");
                activity.runOnUiThread(new SocketTask(1));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // =========================================================================
    // handleCountEvent — all count & counter events
    // =========================================================================

    public static void handleCountEvent(int event, String json) {
        // Most branches parse one field, store it in AppData or PreferenceManager, and then
        // broadcast 1053 so dashboard and play screens refresh their counters. Parsing comes
        // first, so a malformed payload is logged and nothing is posted.
        if (event == 1050) {
            try {
                appData.OnlineFriend = new JSONObject(json).getJSONObject("data").getInt("cnt");
                postToDashboardLogged(1053, json);
                dispatchToPlayScreens(1053, json);
                // NOF also posts 1050 to the dashboard after the 1053 refresh; the ROF branch
                // below is the same without the 1050.
                postToDashboardLogged(1050, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event == 1051) {
            try {
                appData.OnlineFriend = new JSONObject(json).getJSONObject("data").getInt("cnt");
                postToDashboardLogged(1053, json);
                dispatchToPlayScreens(1053, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event == 1052) {
            try {
                appData.NotiCounter = new JSONObject(json).getJSONObject("data").getInt("cnt");
                postToDashboardLogged(1053, json);
                dispatchToPlayScreens(1053, json);
                dispatchToHandler(1052, json);
                Logger.Print("NOTI COUNT " + appData.NotiCounter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event == 2065) {
            try {
                // QUC reads "tqcount" rather than "cnt", and like NC it also forwards 1052 to the
                // current handler.
                appData.QuestNotiCounter = new JSONObject(json).getJSONObject("data").getInt("tqcount");
                postToDashboardLogged(1053, json);
                dispatchToPlayScreens(1053, json);
                dispatchToHandler(1052, json);
                Logger.Print("QUEST COUNT " + appData.QuestNotiCounter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event == 1053) {
            try {
                JSONObject obj = new JSONObject(json);
                // Counters are taken from NC and OUC only when err is false; err true posts
                // nothing, and a missing err throws and is logged.
                if (!obj.getBoolean("err")) {
                    appData.NotiCounter = obj.getJSONObject("data").getInt("NC");
                    appData.OnlineFriend = obj.getJSONObject("data").getInt("OUC");
                    postToDashboardLogged(1053, json);
                    dispatchToPlayScreens(1053, json);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event == 1056) {
            try {
                // UC saves the chip balance, then sends 1053 to appData.handler only, not to the
                // dashboard or the play screens.
                PreferenceManager.SetChips(new JSONObject(json).getJSONObject("data").getLong("chips"));
                dispatchToHandler(1053, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != 2555) {
            if (event == 1032) {
                try {
                    if (!new JSONObject(json).getBoolean("err")) {
                        dispatchToHandler(1053, json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event == 2035) {
                try {
                    // ct is stored as MessageCount, and 2035 is also forwarded unchanged to the
                    // current handler after the 1053 refresh.
                    appData.MessageCount = new JSONObject(json).getJSONObject("data").getInt("ct");
                    postToDashboardLogged(1053, json);
                    dispatchToPlayScreens(1053, json);
                    dispatchToHandler(2035, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void startReconnection() {
        Logger.Print("WWWWWWWWWWWWWW SOCKET start reconnection");

        // The socket is marked down and 2005 goes to both the current handler and the dashboard
        // before deciding whether to reconnect automatically.
        appData.isSocketConnected = false;
        dispatchToHandler(2005, "Socket DISCONNECT");
        postToDashboard(2005, "");

        // Automatic reconnect (SocketTask(6)) runs only when none of these hold: a reconnect
        // already flagged, a manual disconnect, reconnect disabled in preferences, the game not
        // on, or the screen locked. Otherwise handleReconnect may show the prompt when isReconnect
        // was false, and both flags are reset so the next drop is judged fresh.
        if (appData.isReconnect
                || AppData.isManualDisconnects()
                || !PreferenceManager.isReconnect()
                || !GoogleAdsManager.isGameOn()
                || isDeviceLocked()) {
            if (!appData.isReconnect) {
                handleReconnect("setReconnection()");
                appData.isFromReconnect = false;
            }

            Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION myData.isReconnect : " + appData.isReconnect);
            Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION PreferenceManager.getIsManualDisconnection() : " + AppData.isManualDisconnects());
            Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION PreferenceManager.isReconnect() : " + PreferenceManager.isReconnect());

            appData.isReconnect = false;
            AppData.setManualDisconnects(false);
        } else {
            activity.runOnUiThread(new SocketTask(6));
        }
    }

    // =========================================================================
    // INTERSTITIAL AD CALLBACK
    // =========================================================================

    public static void onInterstitialUnavailable() {
        // Only schedules NoInternetDialogTask on the UI thread; a null activity throws and the
        // catch logs it.
        try {
                activity.runOnUiThread(new NoInternetDialogTask());
                Logger.Print("www INTER NOT AVAILABLE:::");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // UTILITIES
    // =========================================================================

    public static void dismissPopupDialog() {
        // The dialog is cancelled only when showing, but the field is cleared in both cases, so
        // later callers start from null; dismissReconnectDialog below follows the same rule.
        try {
            if (popupDialog != null) {
                if(popupDialog.isShowing()){
                    popupDialog.cancel();
                }
                popupDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissReconnectDialog() {
        try {
            if (reconnectDialog != null) {
                if(reconnectDialog.isShowing()){
                    reconnectDialog.cancel();
                }
                reconnectDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse of encryptMessage: Base64 decode with NO_WRAP, AES decrypt with the UTF-8 bytes of
     * keyED and the shared iv, then UTF-8 decode. On any failure the input string is returned
     * unchanged rather than an exception.
     */
    public static String decryptMessage(String message) {
        try {
            byte[] key = AppData.keyED.getBytes(StandardCharsets.UTF_8);
            message = new String(AES.decrypt(iv, key, Base64.decode(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    public static void dismissConnectionLoader2() {
        try {
            Logger.Print("_SOCKET_CONNECTION : loader dismissed");
            Logger.Print("_LOADER_RELEASE : dismissing on dismissConnectionLoader() method");
            // The loader is closed before the socket is touched, so a null socket throws only
            // after the loader is gone; the catch logs it.
            appData.closeLoader();
            if (!socket.connected()) {
                disconnect(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        // Dismisses only a showing dialog whose activity is not finishing or destroyed; a null
        // dialog returns at once.
        if (dialog == null) return;

        try {
            // Same ContextWrapper unwrapping as in showBuyChipsDialog, used to avoid dismissing
            // against a dead activity.
            Context contextDialog = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (contextDialog instanceof Activity) {
                if (((Activity) contextDialog).isFinishing() || ((Activity) contextDialog).isDestroyed()) {

                } else if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static String encryptMessage(String message) {
        try {
            byte[] key = AppData.keyED.getBytes(StandardCharsets.UTF_8);
            // AES-encrypts the UTF-8 bytes with keyED and the shared iv, then Base64-encodes with
            // NO_WRAP so the result is a single line, matching decryptMessage. On failure the
            // input string is returned unchanged.
            message = Base64.encodeToString(AES.encrypt(iv, key, message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    public static boolean isNetworkConnected(Context contex) {
        // A null context counts as offline, so callers need no separate check.
        if(contex == null){
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) contex.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when either the mobile or the Wi-Fi network reports CONNECTED; other transports are
        // not checked, and a connected network does not mean the socket is connected.
        return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }

    public static boolean isDeviceLocked() {
        // Uses the keyguard's restricted-input state through the shared activity, so activity must
        // already be set.
        KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.inKeyguardRestrictedInputMode();
    }

    public static void onActivityResume(Activity activity) {
        // The loader is closed before the new activity is stored, so the closing and disconnect
        // check happen before the screen switch.
        if (reconnecting) {
            dismissConnectionLoader2();
        }
        // Stored before the checks below, so isDeviceLocked uses the resumed activity.
        ConnectionController.activity = activity;
        // While reconnecting with an unconnected socket, the loader is reopened as
        // "Reconnecting..." unless the screen is locked, in which case only a log line is written.
        if (reconnecting && socket !=null && !socket.connected() && !isDeviceLocked()) {
            appData.showLoader("Reconnecting...");
        } else if (socket != null && reconnecting && !socket.connected() && isDeviceLocked()) {
                Logger.Print("wwwwww HANDLER:::::::::::::::::::::::: AlertBox");
        }
    }
}
