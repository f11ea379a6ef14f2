/*
 * Keeps one Socket.IO connection in static state and carries traffic both ways: outgoing JSON
 * events are AES-encrypted, Base64-encoded and emitted on "req", while incoming "res" payloads are
 * decoded, parsed and dispatched by their "en" field as numeric Android Handler messages to the
 * dashboard, the play screens or the handler currently stored in AppData. Connect builds the
 * socket and attaches its lifecycle listeners. Those listeners, together with setReconnection,
 * SocketDisconnected and the heartbeat timer, drive the "Reconnecting..." loader, the reconnect
 * dialog and the no-internet dialog. setContext must be given the current Activity before Connect
 * or SendEvent runs, because most UI steps post to mContext on its UI thread. IS_RECONNECTING,
 * tried and the AppData manual-disconnect flag are shared between socket listener threads, the
 * timer thread and UI runnables.
 */
package com.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.PlayWithFriends;
import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;
import com.welritia.mindioffline.R;
import app.network.events.ImageRequest;

import com.utils.AES;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.ICallback;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.OnDialogClick;
import com.utils.PreferenceManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Connection {
	/**
	 * Shared AppData singleton: the loader, the current screen's handler, connection flags, and
	 * the heartBeatRate and PING_COUNT counters that the heartbeat timer reads.
	 */
	static AppData myData = AppData.getInstance();
	/**
	 * The only socket. Each Connect that finds no live connection replaces it, and it stays null
	 * until the first Connect.
	 */
	public static Socket mSocket;
	/**
	 * Activity used for runOnUiThread posts, dialog creation, intents and system services. It is
	 * replaced by setContext and is never cleared here.
	 */
	public static Activity mContext;
	/**
	 * Most recent out-of-chips dialog built by OutOfChipsDialog, mirrored into the
	 * OutOfChipsDialog field so an incoming RU event can dismiss it.
	 */
	public static Dialog dialog = null;

	/**
	 * Count of connect_error events since the last successful connect or Connect(true). It is
	 * compared with PreferenceManager.getReconnectionAttempts() and reset to 0 on success or on
	 * giving up.
	 */
	private static int tried = 0;
	/**
	 * IV handed to AES by both encrypt and decrypt, so a payload made by encrypt is read back by
	 * decrypt with the same key and IV.
	 */
	private static byte[] ivBytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	/**
	 * The "Anyone Home?" dialog from ReConnect. While it exists and is showing, SendEvent and
	 * SocketDisconnected do not open another dialog.
	 */
	static CommonDialog ReconnectDialog;
	/**
	 * No-internet dialog from InternetNotVailable. While it is showing, the disconnect listener
	 * returns without showing the loader.
	 */
	private static CommonDialog internetDialog;

	private static Dialog OutOfChipsDialog;
	/**
	 * Text of the first argument of the most recent socket "error" event.
	 */
	static String disString;
	/**
	 * elapsedRealtime of the last accepted tap on the reconnect button. Taps within 1000 ms of it
	 * are ignored.
	 */
	public static long mLastClickTime = 0;
	/**
	 * True while a reconnect is in progress. The connect listener reads it to decide whether to
	 * repeat the GetConfig/SignUp handshake, and setContext reads it to move the loader to a new
	 * Activity.
	 */
	public static boolean IS_RECONNECTING;

	/**
	 * Listener for "res": decrypts the payload, parses it as JSON, reads the event name from "en"
	 * and hands both to GotEvent. Because decrypt returns its input unchanged on failure, an
	 * undecodable payload fails in the JSON parse instead. That JSONException is only logged, with
	 * the payload decrypted a second time for the log line.
	 */
	private static Emitter.Listener onNewMessage = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			String eventName = "";
			String decrypted = "";
			try {
				decrypted = decrypt(args[0].toString());
				JSONObject data = new JSONObject(decrypted);
				eventName = data.getString("en");

				// OnlineUser events are still dispatched; they are only left out of the log.
				if (!eventName.equals("OnlineUser")) {
					Logger.e(">>>>>>>>>> EVENT GOT ←←←←←←←←←←←← ", decrypted);
				}
				GotEvent(eventName, decrypted);
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.Print("WWWWWWWWW onNewMessage::decrypt:: 11 "+decrypt(args[0].toString()));
			}
		}
	};

	/**
	 * True when the keyguard restricts input. setReconnection treats a locked screen as a reason
	 * to stop showing the reconnect loader, and setContext skips re-showing the loader while
	 * locked.
	 */
	private static boolean isScreenLocked() {
		KeyguardManager myKM = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
		return (myKM != null && myKM.inKeyguardRestrictedInputMode());
	}
	/**
	 * False when no socket has been built yet; otherwise it reflects the socket's own connected
	 * state.
	 */
	public static boolean isConnected() {
		if (mSocket != null) {
			return mSocket.connected();
		} else {
			return false;
		}

	}

	/**
	 * Opens the connection, or returns at once if one is live. With showLoader it also marks a
	 * reconnect in progress, resets tried and shows the loader. Otherwise it discards any old
	 * socket and builds a new one with manager-level auto-reconnection, then attaches listeners
	 * that report success, count failures and start the reconnect flow on disconnect.
	 */
	public static void Connect(final boolean showLoader) {
		Logger.Print("www start connect");
		// Called from the UI thread, runOnUiThread runs this at once; from another thread it is
		// queued and may run after the socket work below.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (showLoader) {
					Logger.Print("_LOADER_RELEASE : showing loader on connect");
					setIsReconnecting(true);
					tried = 0;
					myData.showLoader("Reconnecting...");
				}
			}
		});
		try {
			Logger.print("Connection","CONNECT call ......................................");
			if(isConnected()){
				myData.closeLoader();
				// Sends 3079 only when the dashboard is the active handler, so other screens never
				// receive it.
				if(DashBoard_Screen.handler != null &&  myData.handler == DashBoard_Screen.handler){
					DashBoard_Screen.handler.sendEmptyMessage(3079);
				}

				Logger.print("Connection","You r already connected...! So we go returned from connect method...........!");
				return;
			}

			// off() removes every listener from the old socket before it is closed, so its late
			// events cannot reach the shared state through stale callbacks.
			if (mSocket != null) {
				mSocket.off();
				mSocket.close();
			}
			// IO.socket throws for a malformed SOCKET_URL; that lands in the catch at the end,
			// which only logs and leaves any loader showing.
			mSocket = IO.socket(myData.SOCKET_URL);

			Logger.Print("SOCKET_URL   ::  "+myData.SOCKET_URL);
			Logger.Print("<<<<<<<<IIIIIIIIIII Connect On :" + myData.SOCKET_URL);
			mSocket.on("res", onNewMessage);
			// The Socket.IO manager retries on its own, using the attempt count and delay stored
			// in preferences, with a 5000 ms connection timeout per attempt.
			mSocket.io().reconnection(true);
			mSocket.io().reconnectionAttempts(PreferenceManager.getReconnectionAttempts());
			mSocket.io().reconnectionDelay(PreferenceManager.getReconnectionDelay());
			mSocket.io().timeout(5000L);
			mSocket.connect();

			// On connect, the socket id must be non-empty and not the text "null". The listener
			// then closes both dialogs, clears the manual-disconnect flag and tried, restarts the
			// heartbeat timer on the UI thread and, if a reconnect was pending, repeats the
			// handshake before posting 2001 to the current handler.
			mSocket.on("connect", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					Logger.Print("_SOCKET_CONNECTION : connected to : " + myData.SOCKET_URL);
					Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>:: " + Arrays.toString(args));
					if (mSocket != null && mSocket.id() != null && !mSocket.id().equals("")&&!mSocket.id().equals("null")) {
						Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>::  mSocket.id() :: "+mSocket.id());
						Connection.closeReconnect();
						Connection.closeInternetDailog();
						AppData.setManualDisconnects(false);
						tried = 0;
						try {
							mContext.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										HeartBeatTimerStart();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The reconnect flag is cleared only inside the isConfigCalled branch, so
						// a reconnect that happens before the first config request leaves
						// IS_RECONNECTING true.
						if (isReconnecting()) {
							if(myData.isConfigCalled){
								// isConfigCalled is already known true here, so isGetConfig alone
								// picks SignUp (config already received) or GetConfig (config
								// still needed).
								if(myData.isConfigCalled && myData.isGetConfig){
									Events.SignUp();
								} else{
									Events.GetConfig();
								}
								setIsReconnecting(false);
								myData.isFromReconnect = true;
							}
						}
						SendMessage(2001, "Socket Connected");
					}
				}
			});
			// Counts failures only while reconnecting is enabled in preferences. The first
			// failure, before a reconnect is marked, goes through setReconnection. Example: with 5
			// attempts configured, the fifth error posts a runnable that closes the loader, clears
			// the reconnect state, disconnects and calls SocketDisconnected, which opens the
			// no-internet dialog unless a manual disconnect or the reconnect dialog blocks it.
			mSocket.on("connect_error", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					Logger.Print("_SOCKET_CONNECTION : connect error event received");
					System.out.println("EVENT_CONNECT_ERROR >>>>>>>>>> "+ Arrays.toString(args));
					Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_ERROR:: " + Arrays.toString(args));
					if (PreferenceManager.isReconnect()) {
						tried = tried+1;
						Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : tried : " + tried+"   ... "+isReconnecting() );
						if (!isReconnecting())
							setReconnection();
						Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : getReconnectionAttempts : " + PreferenceManager.getReconnectionAttempts());
						if (tried >= PreferenceManager.getReconnectionAttempts()) {
							mContext.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									dismissConnectionLoader();
									tried = 0;
									setIsReconnecting(false);
									myData.isFromReconnect = false;
									AppData.setManualDisconnects(false);
									if (mSocket != null) {
										DisconnectSocket(1);
									}
									SocketDisconnected("EVENT_CONNECT_ERROR");
								}
							});
							// tried is reset here as well as inside the posted runnable, so
							// counting restarts at once without waiting for the UI thread.
							tried = 0;
							Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION in : tried : " + tried);
						}

					} else {
						Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : PreferenceManager.isReconnect() : " + PreferenceManager.isReconnect());
					}
				}
			});
			// Only records the error text; no UI or state change follows from it.
			mSocket.on("error", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : error event received");
					if (args != null) {
						disString = String.valueOf(args[0]);
						Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_ERROR:: " + args[0]);
					}
				}
			});
			// Timeouts are only logged; the reconnect flow is driven by connect_error and
			// disconnect.
			mSocket.on("connect_timeout", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					Logger.Print("_SOCKET_CONNECTION : timeout event received");
					Logger.Print("WWWWWWWWWWWWWW SOCKET IS EVENT_CONNECT_TIMEOUT:: " + args);
				}
			});
			// A manual disconnect sets isReconnect and calls setReconnection. With isReconnect
			// true, that call takes its give-up branch, skips SocketDisconnected and clears both
			// flags, so the disconnect ends with no dialog. Any other disconnect shows the loader
			// and leaves the rest to the manager's automatic retries.
			mSocket.on("disconnect", new Emitter.Listener() {
				@Override
				public void call(Object... args) {
					Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : disconnect event received");
					Logger.Print("wwwwwwwwwwwwwww SOCKET IS EVENT_DISCONNECT");
					if (AppData.isManualDisconnects()) {
						Logger.Print("_MANUAL DISCONNECT TRUE");
						myData.isReconnect = true;
						setReconnection();
					} else {
						// With the no-internet dialog already up, no loader is shown over it.
						if (internetDialog != null&&internetDialog.isShowing()) {
							return;
						}
						Logger.Print("_MANUAL DISCONNECT FALSE");
						myData.isReconnect = false;
						AppData.setManualDisconnects(false);
						mContext.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setIsReconnecting(true);
								Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION showing loader 22 ");
								Logger.Print("wwwwwwwwwwwwwww _LOADER_RELEASE : showing loader on disconnect 22");
								myData.isFromReconnect = true;
								myData.showLoader("Reconnecting...");
							}
						});

					}
				}
			});

		} catch (Exception e) {
			Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION : exception while connection");
			Logger.Print("WWWWWWWWWWWWWW SOCKET EXCEPTION");
			e.printStackTrace();
		}
	}

	/**
	 * from is only logged, to tell call sites apart. Nothing happens when the socket is not
	 * connected, and mSocket is never nulled here.
	 */
	public static void DisconnectSocket(int from) {
		Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION disconnect ^^^^^^^^^^^^^^^^^^^^^^^^^^^^ from :: " + from);
		try {
			if(isConnected()){
				mSocket.disconnect();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the loader first. Any exception, including a null mSocket, is caught after the loader
	 * is already closed.
	 */
	private static void dismissConnectionLoader() {
		try {
			Logger.Print("_SOCKET_CONNECTION : loader dismissed");

			Logger.Print("_LOADER_RELEASE : dismissing on dismissConnectionLoader() method");
			myData.closeLoader();
			if (!mSocket.connected()) {
				Connection.DisconnectSocket(5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports online only when network type 0 or type 1 is in CONNECTED state. Any other network
	 * type, or a null context, counts as offline.
	 */
	public static boolean isNetworkAvaliable(Context mContext) {
		if (mContext == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm.getNetworkInfo(0) != null && cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(1) != null && cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED);
	}

	/**
	 * Encrypts with AES using the UTF-8 bytes of AppData.keyED as key and ivBytes as IV, then
	 * Base64-encodes without line wraps so the payload is one line. On any exception it returns
	 * the plaintext, which SendEvent then emits as is.
	 */
	private static String encrypt(String val) {
		String result = null;
		try {
			byte byteCData[] = AppData.keyED.getBytes("UTF-8");
			byte encrypted[] = AES.encrypt(ivBytes, byteCData, val.getBytes("UTF-8"));
			result = Base64.encodeToString(encrypted, Base64.NO_WRAP);

		} catch (Exception e) {
			result = val;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Emits an event only when the network is up and the socket is connected. Every non-HB event
	 * sent also pings the dashboard with 2012. If the socket is down, it marks the socket
	 * disconnected, posts 2005, and for non-HB events opens the reconnect dialog unless one is
	 * already showing, in which case it only closes the loader. When offline, it only logs.
	 */
	public static void SendEvent(JSONObject event) {
		Logger.e(">>>>>>>>>> EVENT sending data reconect dialog ::  ", event+"");

		if (isNetworkAvaliable(mContext)) {
			try {
				if (mSocket != null && mSocket.connected()) {
					try {
						String vdType;
						vdType = encrypt(event.toString());
						mSocket.emit("req", vdType);
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}

					// A missing "en" throws JSONException here, after the emit, and the outer
					// catch swallows it.
					if (!event.getString("en").equals("HB") ) {
						SendHeartBeat(2012, "");
					}

					Logger.e(">>>>>>>>>> EVENT SENT →→→→→→→→→→→→ ", event+"");
				} else {
					myData.isSocketConnected = false;
					Logger.Print("SOCKET IS NOT CONNECTED");
					SendMessage(2005, "");
					// HB events never raise the reconnect dialog, so a heartbeat sent by the timer
					// while disconnected only posts 2005.
					if (ReconnectDialog == null || ReconnectDialog != null && !ReconnectDialog.isShowing()) {
						Log.e("Connection", "_RECONNECT : 5");
						if (!event.getString("en").equals("HB")) {
							mContext.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									ReConnect("Anyone Home?", "You were away for long time. Click Reconnect to get back to the game.", "Reconnect", 1);
								}
							});
						}
					} else {
						Log.e("Connection", "_RECONNECT : 6");
						dismissConnectionLoader();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Logger.Print("wwwwwww Internet Dialog on send Event COnnection");
				}
			});

		}
	}

	/**
	 * Always targets DashBoard_Screen.handler, whatever screen is active, and drops the message if
	 * that handler is null. It carries 2012 activity pings, 2005 disconnect notices and 1075
	 * heartbeat replies.
	 */
	private static void SendHeartBeat(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
		if (DashBoard_Screen.handler != null) {
			DashBoard_Screen.handler.sendMessage(msg);
		}
	}

	/**
	 * Posts to myData.handler by default, with two special codes. 1018 (GTI) caches the first
	 * payload in GTIDATA, clears the NewUser1..5 slots that SendPlayMessage fills, and goes to
	 * myData.handler when PlayWithFriends.onlineHandler is set, otherwise to the dashboard. 1022
	 * (SP) is handled below.
	 */
	private static void SendMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
		// GTIDATA keeps only the first GTI payload; later ones are not stored while it is
		// non-empty.
		if (msg.what == 1018 && myData.GTIDATA.equals("")) {
			myData.GTIDATA = event;
		}
		if (msg.what == 1018) {
			myData.NewUser1 = "";
			myData.NewUser2 = "";
			myData.NewUser3 = "";
			myData.NewUser4 = "";
			myData.NewUser5 = "";
			if (PlayWithFriends.onlineHandler != null) {
				myData.handler.sendMessage(msg);
			} else {
				SendHomeMessage(value, event);
			}
		} else if(msg.what==1022){
			// For the SP response, it stores "_id", then applies "reconnect": false sends 3082 to
			// the active play screen and clears reconnectFlag, while true stores "t_id" as the
			// table id and sets reconnectFlag. Parse errors are logged, and the message is still
			// delivered below.
			try {
				JSONObject response = new JSONObject(event);
				JSONObject data = response.getJSONObject("data");
				if (data.has("_id")) {
					PreferenceManager.SetId(data.getString("_id"));
				}
				if (data.has("reconnect")) {
					if (!data.getBoolean("reconnect")) {
						if (PlayingOnlineActivity.mainHandler2 != null) {
							PlayingOnlineActivity.mainHandler2.sendEmptyMessage(3082);
						} else if (PlayingOnlineActivity6Player.cardHandler != null) {
							PlayingOnlineActivity6Player.cardHandler.sendEmptyMessage(3082);
						}
						AppData.reconnectFlag = false;
						Logger.e("Connection", "setSignUpData:  reconnect  if :: "+AppData.reconnectFlag);
					} else {
						if (data.has("t_id")) {
							myData.spTableID = data.getString("t_id");
						}

						AppData.reconnectFlag = true;
						Logger.e("Connection", "setSignUpData:  reconnect  else :: "+AppData.reconnectFlag);
					}
				}


			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Delivery of the SP message waits for the profile-picture ImageRequest callback. That
			// callback clears chooseServerCalled and sends msg to the 4-player screen, the
			// 6-player screen or the current handler, in that order.
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
Logger.e("Connection","run: SP :: profilePic :: "+PreferenceManager.getProfile_pic());
Logger.e("Connection","run: SP :: profilePath :: "+PreferenceManager.GetUserPicture());
					// With no stored picture path but a non-zero resource id, it builds an
					// android.resource URI from the package name and that id. Otherwise it loads
					// the stored path, with different ImageRequest flags in each case.
					if (PreferenceManager.GetUserPicture().equals("") && PreferenceManager.getProfile_pic() != 0) {

						Uri path = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + PreferenceManager.getProfile_pic());
						ImageRequest httpUpload = new ImageRequest(mContext, path.toString(), false, false);
						httpUpload.load(new ICallback() {
							@Override
							public void run(String path) {
								myData.chooseServerCalled = false;
								if (PlayingOnlineActivity.mainHandler2 != null) {
									PlayingOnlineActivity.mainHandler2.sendMessage(msg);
								} else if (PlayingOnlineActivity6Player.cardHandler != null) {
									PlayingOnlineActivity6Player.cardHandler.sendMessage(msg);
								} else if (myData.handler != null) {
									myData.handler.sendMessage(msg);
								}
							}
						});
					} else {

						ImageRequest httpUpload = new ImageRequest(mContext, PreferenceManager.GetUserPicture(), true, false);
						httpUpload.load(new ICallback() {
							@Override
							public void run(String path) {
								myData.chooseServerCalled = false;
								if (PlayingOnlineActivity.mainHandler2 != null) {
									PlayingOnlineActivity.mainHandler2.sendMessage(msg);
								} else if (PlayingOnlineActivity6Player.cardHandler != null) {
									PlayingOnlineActivity6Player.cardHandler.sendMessage(msg);
								} else if (myData.handler != null) {
									myData.handler.sendMessage(msg);
								}
							}
						});
					}
				}
			});

		}
		else {
			if (myData.handler != null) {

				myData.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Acts by code. 1060 (RCONNECT) forwards the payload, then on the UI thread sets the manual
	 * flag before disconnecting, so the disconnect listener stays quiet, and restarts
	 * LoginActivity in a cleared task with the payload's title and msg before killing the process.
	 * 3666 (ERROR) only forwards as 1060. 1076 (Mmn) is skipped when RemoveAfter is negative;
	 * otherwise it forwards 1060 and sends 1076 to the dashboard.
	 */
	private static void ShowDialog(int type, final String event) {
		if (type == 1060) {
			SendMessage(1060, event);
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						AppData.setManualDisconnects(true);
						DisconnectSocket(6);

						// A payload without data.msg or data.title throws here and is caught, so
						// the second disconnect and the restart do not happen.
						String msg = new JSONObject(event).getJSONObject("data").getString("msg");
						String title = new JSONObject(event).getJSONObject("data").getString("title");
						AppData.setManualDisconnects(true);
						DisconnectSocket(7);
						Logger.Print("www disconnect 14");
						Intent intent = new Intent(mContext, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.putExtra("TITLE", title);
						intent.putExtra("MESSAGE", msg);
						mContext.startActivity(intent);
						Process.killProcess(Process.myPid());
						System.exit(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});


		} else if (type == 3666) {
			SendMessage(1060, event);
			Logger.Print("www : errrr 1");
		} else if (type == 1076) {
			try {
				int expireTime = new JSONObject(event).getJSONObject("data").getInt("RemoveAfter");
				if (expireTime < 0) {
					return;
				}
				SendMessage(1060, event);
				SendHomeMessage(1076, event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (type == 1077) {

			try {
				int expireTime = new JSONObject(event).getJSONObject("data").getInt("RemoveAfter");
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts to the current handler with none of SendMessage's special cases; BU events take this
	 * path.
	 */
	private static void sendCommanMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
		if (myData.handler != null) {
			myData.handler.sendMessage(msg);
		}
	}

	private static void sendFreeSpin(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
	}

	/**
	 * Sends to the 4-player screen's mainHandler2 if set, else to the 6-player screen's
	 * cardHandler, else drops the message. For 1011 (NU) it also stores the payload in the first
	 * empty NewUser slot. Example: after a GTI clears the slots, three NU events fill NewUser1 to
	 * NewUser3. A sixth NU while all five are filled is not stored.
	 */
	private static void SendPlayMessage(int value, String event) {
		final Message msg = new Message();
		final Message msg1 = new Message();
		msg.what = value;
		msg.obj = event;
		msg1.what = value;
		msg1.obj = event;
		try {
			Logger.Print("newww ccccc");
			if ((PlayingOnlineActivity.mainHandler2 != null)) {
				Logger.Print("newww plaaaaaaaaaaaaaaaaaaaaa connection");
				PlayingOnlineActivity.mainHandler2.sendMessage(msg);

			} else if ((PlayingOnlineActivity6Player.cardHandler != null)) {
				Logger.Print("newww plaaaaaaaaaaaaaaaaaaaaa6 cpnnection");
				PlayingOnlineActivity6Player.cardHandler.sendMessage(msg);

			}
			else {
				Logger.Print("newww connect");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (value == 1011) {

			if (myData.NewUser1.equals("")) {
				myData.NewUser1 = event;
			} else if (myData.NewUser2.equals("")) {
				myData.NewUser2 = event;
			} else if (myData.NewUser3.equals("")) {
				myData.NewUser3 = event;
			} else if (myData.NewUser4.equals("")) {

				myData.NewUser4 = event;
			} else if (myData.NewUser5.equals("")) {

				myData.NewUser5 = event;
			}
		}
	}

	/**
	 * Dashboard-only delivery; when the dashboard handler is null, the message is logged as
	 * dropped.
	 */
	private static void SendHomeMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
		if (DashBoard_Screen.handler != null) {
			DashBoard_Screen.handler.sendMessage(msg);

		} else {
			Logger.Print("www  DashBoard.handler == false");
		}
	}

	private static void SendScratchMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;


	}

	private static void SendLuckCardMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;


	}

	private static void SendQuestAchivementMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;

	}

	private static void SendFreespinDashBoard(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
	}

	private static void SetAdd(int value, String event) {
	}

	private static void SendChipsHistoryMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;

	}

	private static void SendtoSendChipsScreenMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;

	}

	private static void SendHiLoMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;


	}

	/**
	 * Dispatches a decrypted event by name. Every event except HB and PWRPF first pings the
	 * dashboard with 2012. The checks below are independent ifs, so a name matching more than one
	 * runs each branch: DBNC reaches both SendMessage(1032) and GetData(1032). Names not listed
	 * are ignored.
	 */
	private static void GotEvent(String event, String dec) {

		if (!event.equals("HB") && !event.equals("PWRPF")) {
			SendHeartBeat(2012, "");
		}
		if (event.equals("PLAY")) {
			SendPlayMessage(1005, dec);
		}
		if (event.equals("GTI")) {
			SendMessage(1018, dec);
		}
		if (event.equals("NU")) {
			SendPlayMessage(1011, dec);
		}
		if (event.equals("FBC")) {
			SendHomeMessage(1801, dec);
		}
		// RU first closes any out-of-chips dialog that is showing and forgets it, then forwards
		// the update to the play screen.
		if (event.equals("RU")) {
			try {
				if (OutOfChipsDialog != null&&OutOfChipsDialog.isShowing()) {
					try {
						dismissDialog(OutOfChipsDialog);
					} catch (Exception e) {
						e.printStackTrace();
					}
					OutOfChipsDialog = null;
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
			SendPlayMessage(1010, dec);
		}
		if (event.equals("GS")) {
			SendPlayMessage(1017, dec);
		}
		if (event.equals("OnlineUser")) {
			SendHomeMessage(2075, dec);
		}
		if (event.equals("TC")) {
			SendPlayMessage(1014, dec);
		}
		if (event.equals("PC")) {
			SendPlayMessage(1016, dec);
		} else if (event.equals("LDWAD")) {
			SendMessage(2093,dec);
		}

		if (event.equals("NH")) {
			SendPlayMessage(1015, dec);
		}
		if (event.equals("PT")) {
			SendPlayMessage(1013, dec);
		}
		if (event.equals("TOC")) {
			SendPlayMessage(1008, dec);
		}
		if (event.equals("HS")) {
			SendPlayMessage(1019, dec);
		}
		if (event.equals("WOR")) {
			SendPlayMessage(1007, dec);
		}
		if (event.equals("OHC")) {
			SendPlayMessage(1020, dec);
		}
		if (event.equals("CB")) {
			SendPlayMessage(1048, dec);
		}
		if (event.equals("WIN")) {
			SendPlayMessage(1012, dec);
		}
		if (event.equals("CM")) {
			SendPlayMessage(1029, dec);
		}
		if (event.equals("NOTI")) {
			SendMessage(1055, dec);
		}
		if (event.equals("SG")) {
			SendPlayMessage(1034, dec);
		}
		if (event.equals("config")) {
			SendMessage(1071, dec);
		}
		if (event.equals("BL")) {
			SendMessage(1002, dec);
		}
		if (event.equals("WAIT")) {
			SendMessage(1009, dec);
		}
		if (event.equals("SP")) {
			SendMessage(1022, dec);
		}
		if (event.equals("UPIT")) {
			SendMessage(1023, dec);
		}
		if (event.equals("FDBK")) {
			SendMessage(1024, dec);
		}
		if (event.equals("ABR")) {
			SendMessage(1025, dec);
		}
		if (event.equals("RBR")) {
			SendMessage(1026, dec);
		}
		if (event.equals("AB")) {
			SendMessage(1027, dec);
		}

		if (event.equals("RB")) {

			SendMessage(1028, dec);
		}
		if (event.equals("ST")) {
			SendMessage(1030, dec);
		}
		if (event.equals("WW")) {
			SendMessage(1063, dec);
		}
		if (event.equals("DBNC")) {
			SendMessage(1032, dec);
		}
		if (event.equals("GAGIF")) {
			SendMessage(1033, dec);
		}
		if (event.equals("LB")) {
			SendMessage(1036, dec);
		}

		if (event.equals("IFB")) {
			SendMessage(1037, dec);
		}
		if (event.equals("INVITEALL")) {
			SendPlayMessage(2077, dec);
		}
		if (event.equals("OFI")) {
			SendMessage(1038, dec);
		}
		if (event.equals("ITJT")) {
			SendMessage(1039, dec);
		}
		if (event.equals("JTB")) {
			SendMessage(1054, dec);
		}

		if(event.equals("MTPUBLIC")){
			SendMessage(3083,dec);
		}
		if (event.equals("GFI")) {
			SendMessage(1040, dec);
		}

		if (event.equals("MTI")) {
			SendMessage(1041, dec);
		}
		if (event.equals("MT")) {
			SendMessage(1042, dec);
		}
		if (event.equals("EN")) {
			SendMessage(1043, dec);
		}
		if (event.equals("CS")) {
			SendMessage(1044, dec);
		}
		if (event.equals("GAA")) {
			SendMessage(1045, dec);
		}
		if (event.equals("CA")) {
			SendMessage(1046, dec);
		}
		if (event.equals("GN")) {
			SendMessage(1047, dec);
		}
		if(event.equals("getPublicTables")){
			SendMessage(1049, dec);
		}
		if(event.equals("PRTB")){
			SendMessage(3084, dec);
		}
		if (event.equals("DUN")) {
			SendMessage(1059, dec);
		}
		if(event.equals("FBFI")){
			SendMessage(1067, dec);
		}
		if(event.equals("BI")){
			SendMessage(1068, dec);
		}
		if(event.equals("BUI")){
			SendMessage(1069, dec);
		}
		if (event.equals("SO")) {
			SendMessage(1073, dec);
		}

		if (event.equals("HP")){
			SendMessage(1074, dec);
		}

		if (event.equals("UBU"))
		{Logger.Print(" Response.UNBLOCK_USER  :: "+dec);
			SendMessage(1058, dec); }
		if (event.equals("WWN")) {
			SendMessage(1079, dec);

		}
		if (event.equals("DBN")) {
			SendMessage(1031, dec);
		}

		// RCONNECT disconnects before ShowDialog, which sets the manual flag and disconnects again
		// on the UI thread.
		if (event.equals("RCONNECT")) {
			DisconnectSocket(4);
			ShowDialog(1060, dec);
		}
		if (event.equals("ERROR")) {
			ShowDialog(3666, dec);
		}

		if(event.equals("Mmn")) {
			ShowDialog(1076, dec);
		}
		if(event.equals("Mmr")) {
			ShowDialog(1077, dec);
		}

		// Counter-style events go through GetData, which updates AppData before notifying screens.
		if (event.equals("NOF")) {
			GetData(1050, dec);
		}
		if (event.equals("ROF")) {
			GetData(1051, dec);
		}
		if (event.equals("NC")) {
			GetData(1052, dec);
		}
		if (event.equals("GCMC")) {
			GetData(2035, dec);
		}
		if (event.equals("DC")) {
			GetData(1053, dec);
		}
		if (event.equals("UC")) {
			GetData(1056, dec);
		}
		if (event.equals("UCO")) {
			GetData(2555, dec);
		}
		if (event.equals("DBNC")) {
			GetData(1032, dec);
		}
		if (event.equals("GMBB")) {
			SendPlayMessage(1035, dec);
		}

		if (event.equals("LU")) {
			Logger.Print("LEVEL_UP GOT FOR SENT::: 2  ");
			SendHomeMessage(2999, dec);
		}

		if(event.equals("GPGCC")){
			SendMessage(2071, dec);
		}

		if(event.equals("SI")){
			SendMessage(2074, dec);
		}

		if(event.equals("FBB")){
			SendHomeMessage(1066,dec);
		}

		if(event.equals("RGB")){
			SendHomeMessage(1078,dec);
		}
		if(event.equals("VB")){
			SendHomeMessage(1080,dec);
		}
		if(event.equals("RJTI")){
			SendHomeMessage(1081,dec);
		}
		if(event.equals("RJT")){
			SendHomeMessage(1082,dec);
		}

		// The heartbeat reply goes to the dashboard as 1075. heartBeatRate is not changed here.
		if (event.equals("HB")) {
			SendHeartBeat(1075,dec);
		}
		if (event.equals("HLIN")) {
			SendMessage(1086,dec);
		}
		if (event.equals("HLR")) {
			SendMessage(1087,dec);
		}
		if (event.equals("HLCR")) {
			SendHiLoMessage(1088,dec);
		}
		if (event.equals("SCRS")) {
			SendMessage(1090,dec);
		}
		if (event.equals("IU")) {
			SendMessage(2078,dec);
		}
		if (event.equals("SCRRE")) {
			SendScratchMessage(1091,dec);
		}
		if (event.equals("ABIN")){
			SendMessage(1092,dec);
		}
		if (event.equals("ABS")){
			SendMessage(1093,dec);
		}
		if (event.equals("GC")){
			SendWelleTiaMessage(1094,dec);
		}
		if (event.equals("WINAB")) {
			SendWelleTiaMessage(1095,dec);
		}
		if (event.equals("THCARD")) {
			SendWelleTiaMessage(1097,dec);
		}
		if (event.equals("CLR")) {
			SendChipsHistoryMessage(1099,dec);
		}
		if (event.equals("NM")) {
			SendMessage(2018,dec);
		} else if (event.equals("CH")) {
			SendPlayMessage(2019,dec);
		}else if (event.equals("OFFI")) {
			SendMessage(3888,dec);
		}
		else if (event.equals("MGPL")) {
			SendMessage(2021,dec);
		}
		if (event.equals("GCTH")) {
			SendMessage(2034,dec);
		}
		if (event.equals("GGCH")) {
			SendMessageScreenMessage(2031,dec);
		}
		if (event.equals("PRC")) {
			SendMessage(2036,dec);
		}
		if (event.equals("SHL")){
			SendHiLoMessage(2038, dec);
		}
		if (event.equals("HLACT")){
			SendHiLoMessage(2039, dec);
		}
		if (event.equals("GSCB")){
			SendScratchMessage(2040, dec);
		}

		if (event.equals("Other")) {
			SendScratchMessage(2041, dec);
		}

		else if (event.equals("GSCBN")){
			SendScratchMessage(2094, dec);
		}
		if (event.equals("SCRES")) {
			SendScratchMessage(2042, dec);
		}
		if (event.equals("ADDSHOW")) {
			SetAdd(2043, dec);
		}
		if (event.equals("SAB")) {
			SendWelleTiaMessage(2044, dec);
		}
		if (event.equals("ABWIN")) {
			SendWelleTiaMessage(2045, dec);
		}
		if (event.equals("THCARDS")) {
			SendWelleTiaMessage(2047, dec);
		}
		if (event.equals("SSG")) {
			SendMessage(2127,dec);
		}

		if (event.equals("SPIN")) {
			SendMessage(2126,dec);
		}
		if (event.equals("CNS")) {
			SendMessage(2049,dec);
		}
		if (event.equals("LWL")) {
			SendLuckCardMessage(2056,dec);
		}
		if (event.equals("GMLC") || event.equals("CLC")) {
			SendLuckCardMessage(2057,dec);
		}
		if (event.equals("OPS")) {
			SendLuckCardMessage(3111,dec);
		}
		if (event.equals("QUL")) {
			SendQuestAchivementMessage(2063,dec);
		}
		if (event.equals("QRC")) {
			SendQuestAchivementMessage(2064,dec);
		}
		if (event.equals("QUC")) {
			GetData(2065, dec);
		}
		if (event.equals("PWRPF")){
			SendHomeMessage(2067,dec);
		}
		if (event.equals("ILD")){
			SendHomeMessage(2068,dec);
		}
		if (event.equals("GPGC")){
			SendHomeMessage(3078,dec);
		}
		if (event.equals("FSB")) {
			Logger.Print("WWWWWWWW event gotevent free spin bonus");
			SendFreespinDashBoard(2069, dec);
		}
		if (event.equals("FSBC")) {
			Logger.Print("WWWWWWWW event gotevent free spin bonus");
			sendFreeSpin(2070, dec);
		}
		if(event.equals("SCTFN")){
			SendtoSendChipsScreenMessage(2037, dec);
		}
		if(event.equals("SCI")){
			SendtoSendChipsScreenMessage(3041, dec);
		}
		if (event.equals("RGS")) {
			SendHomeMessage(10830, dec);
		}

		if(event.equals("BU")){
			sendCommanMessage(1057, dec);
		}
	}

	/**
	 * On the UI thread, it posts 2111 to the current handler (a failure, including a null handler,
	 * is caught), then replaces any existing no-internet dialog with a non-cancelable one. Its
	 * Reconnect button calls Connect(true) when the network is back, and otherwise calls this
	 * method again, which reopens the dialog.
	 */
	private static void InternetNotVailable(final String from) {

		System.out.println("www INTERNET NOT AVAILGABLE CALLED FROM ::::"+from);
		try {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						Message msg = new Message();
						msg.what = 2111;
						myData.handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
					Connection.closeInternetDailog();
					final CommonDialog.Builder builder = new CommonDialog.Builder();
					builder.setTitle("Attention!");
					builder.setMessage("Please make sure your device is connected to the internet.");
					builder.setNegativeButton("Reconnect", new OnDialogClick() {
						@Override
						public void onClick() {
							if(isNetworkAvaliable(mContext)){
								Connect(true);
							}
							else{
								InternetNotVailable("InternetNotAvailable");
							}


						}
					});
					builder.setCancelable(false);
					internetDialog = builder.create(mContext);
					internetDialog.show();
				}
			});
			Logger.Print("www INTER NOT AVAILABLE:::");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Creates a dialog, so it must run on the UI thread; SendEvent posts it there. It replaces any
	 * existing reconnect dialog and closes the loader. The button, debounced to one tap per
	 * second, marks a manual disconnect, disconnects, restarts LoginActivity in a cleared task and
	 * kills the process. from is only logged.
	 */
	public static void ReConnect(String title, String msg, String btn1, int from) {

		Logger.Print("_RECONNECT : 1 ...................  reconnect popup :: " + from);
		closeReconnect();
		Logger.Print("_RECONNECT : 4");
		CommonDialog.Builder builder = new CommonDialog.Builder();
		myData.closeLoader();
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setNegativeButton(btn1, new OnDialogClick() {
			public void onClick() {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				closeReconnect();
				AppData.setManualDisconnects(true);
				DisconnectSocket(8);
				Logger.Print("www disconnect 14");
				Intent intent = new Intent(mContext, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mContext.startActivity(intent);
				Process.killProcess(Process.myPid());
				System.exit(0);

			}
		});

		ReconnectDialog = builder.create(mContext);
		ReconnectDialog.show();
	}

	/**
	 * Nulls the field even when the dialog was not showing, so later "dialog showing" checks see
	 * none.
	 */
	public static void closeReconnect() {
		try {
			if (ReconnectDialog != null) {
				if (ReconnectDialog.isShowing()) {
					ReconnectDialog.cancel();

				}
				ReconnectDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverses encrypt: Base64-decodes, then AES-decrypts with the same key and IV. On any failure
	 * it returns the input unchanged, so a payload that is already plain text passes through.
	 */
	private static String decrypt(String enc) {
		String result = enc;
		try {
			byte byteKey[] = AppData.keyED.getBytes("UTF-8");
			byte dAes[] = Base64.decode(enc.getBytes("UTF-8"), Base64.NO_WRAP);
			byte decrypted[] = AES.decrypt(ivBytes, byteKey, dAes);
			result = new String(decrypted, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	private static void SendMessageScreenMessage(int value, String event) {
		Message msg = new Message();
		msg.what = value;
		msg.obj = event;
	}

	/**
	 * When a reconnect is in progress, it closes the loader on the old Activity before switching,
	 * then re-shows it on the new one if the socket is still down and the screen is unlocked.
	 * isScreenLocked reads the new mContext because the field is assigned first.
	 */
	public static void setContext(Activity context) {
		if (isReconnecting()) {
			dismissConnectionLoader();
		}
		mContext = context;
		if (isReconnecting()) {
			if (mSocket != null && !mSocket.connected()) {
				if (!isScreenLocked()) {
					myData.showLoader("Reconnecting...");
					return;
				}
			}
		}
		if(mSocket != null && isReconnecting() && !mSocket.connected() && isScreenLocked()){

			Logger.Print("wwwwww HANDLER:::::::::::::::::::::::: AlertBox");
		}
	}

	/**
	 * Shows d only when its base context is an Activity that is not finishing, or on API 17 and
	 * later also not destroyed. The window is made non-focusable before show, given the Activity's
	 * system UI visibility, and then made focusable again, so the dialog takes on the Activity's
	 * system UI flags before it gains focus. A non-ContextWrapper context fails the cast and is
	 * caught.
	 */
	public static void showDialog(Dialog d){
		if (d == null)
			return;
		try{
			final Context c = ((ContextWrapper) d.getContext()).getBaseContext();

			if (c instanceof  Activity){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
					if (!((Activity) c).isFinishing() && !((Activity) c).isDestroyed())
						if (!d.isShowing()){
							try {
								d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
										WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

								d.show();

								d.getWindow()
										.getDecorView()
										.setSystemUiVisibility(
												((Activity) c).getWindow().getDecorView().getSystemUiVisibility());

								d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
							}catch (Exception e){
								e.printStackTrace();
							}
						}

				}
				else {
					if (!((Activity) c).isFinishing())
						if (!d.isShowing()){
							try {
								d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
										WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

								d.show();

								d.getWindow()
										.getDecorView()
										.setSystemUiVisibility(
												((Activity) c).getWindow().getDecorView().getSystemUiVisibility());

								d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
							}catch (Exception e){
								e.printStackTrace();
							}
						}
				}
			}
			else {
				// When the dialog's base context is not an Activity, the system UI flags are
				// copied from mContext's window instead.
				try {
					if (!d.isShowing()) {
						d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
								WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

						d.show();

						d.getWindow()
								.getDecorView()
								.setSystemUiVisibility(
										mContext.getWindow().getDecorView().getSystemUiVisibility());

						d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Applies the same Activity-state guards as showDialog before dismissing. A null d or a failed
	 * cast throws inside the try and is only logged.
	 */
	public static void dismissDialog(Dialog d) {

		try {
			final Context c = ((ContextWrapper) d.getContext()).getBaseContext();
			if (c instanceof Activity) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					if (!((Activity) c).isFinishing() && !((Activity) c).isDestroyed()) {

						if (d.isShowing()) {
							try {
								d.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				} else {
					if (!((Activity) c).isFinishing()) {

						if (d.isShowing()) {
							try {
								d.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else {

				try {
					if (d.isShowing()) {
						d.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when any running task's top activity belongs to this package. On newer Android versions
	 * getRunningTasks returns only the caller's own tasks. An exception inside the loop is caught
	 * and the method returns false.
	 */
	public static boolean GameisOn(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List taskInfo = null;
		if (am != null) {
			taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		}
		if (taskInfo != null) {
			try {
				for (int i = 0; i < taskInfo.size(); i++) {
					if (context.getPackageName()
							.equalsIgnoreCase(((ActivityManager.RunningTaskInfo) taskInfo.get(i)).topActivity
									.getPackageName()))
						return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	private static void  SendWelleTiaMessage (int what, String obj){
		Message message = new Message();
		message.what = what;
		message.obj = obj;

	}
	/**
	 * Marks the socket disconnected and sends 2005 to both the current handler and the dashboard.
	 * It gives up when isReconnect is set, the disconnect was manual, reconnecting is disabled,
	 * the app is not in the foreground or the screen is locked. In that case SocketDisconnected
	 * runs only when isReconnect was false, and both flags are then cleared. Otherwise it shows
	 * the reconnect loader.
	 */
	private static void setReconnection() {
		Logger.Print("WWWWWWWWWWWWWW SOCKET start reconnection");
		myData.isSocketConnected = false;
		SendMessage(2005, "Socket DISCONNECT");
		SendHeartBeat(2005, "");
		if (myData.isReconnect
				|| AppData.isManualDisconnects()
				|| !PreferenceManager.isReconnect()
				|| !GameisOn(mContext)
				|| isScreenLocked()) {
			if (!myData.isReconnect)
			{
				SocketDisconnected("setReconnection()");
				myData.isFromReconnect = false;
			}
			Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION myData.isReconnect : " + myData.isReconnect);
			Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION PreferenceManager.getIsManualDisconnection() : " + AppData.isManualDisconnects());
			Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION PreferenceManager.isReconnect() : " + PreferenceManager.isReconnect());
			myData.isReconnect = false;
			AppData.setManualDisconnects(false);
		} else {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setIsReconnecting(true);
					Logger.Print("wwwwwwwwwwwwwww _SOCKET_CONNECTION showing loader");
					Logger.Print("wwwwwwwwwwwwwww _LOADER_RELEASE : showing loader on disconnect");
					myData.isFromReconnect = true;
					myData.showLoader("Reconnecting...");
				}
			});
		}
	}
	/**
	 * When the disconnect was not manual and no reconnect dialog is showing, it pings the
	 * dashboard with 2005 and posts the no-internet dialog, passing from along for the log.
	 * Otherwise it only clears the manual flag, so the next disconnect is treated normally.
	 */
	private static void SocketDisconnected(final String from) {
		Logger.Print("socket manual : " + AppData.isManualDisconnects() + " reconnectDialog:  reconnectDialog:  " + (ReconnectDialog != null));
		if (!AppData.isManualDisconnects() && (ReconnectDialog == null || (ReconnectDialog != null && !ReconnectDialog.isShowing()))) {
			Logger.Print("_RECONNECT : 11");
			SendHeartBeat(2005, "");
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Logger.Print("_RECONNECT : 100");
					try {
						InternetNotVailable(from);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			Logger.Print("_RECONNECT : 10");
			if (AppData.isManualDisconnects()) {
				AppData.setManualDisconnects(false);
			}
		}
	}
	private static void setIsReconnecting(Boolean isReconnecting) {
		IS_RECONNECTING = isReconnecting;

	}
	private static boolean isReconnecting() {
		return IS_RECONNECTING;
	}
	/**
	 * Cancels any earlier timer so only one runs, then every 5000 ms, starting 5000 ms from now,
	 * on the timer's own thread, increments heartBeatRate and sends HB. Once heartBeatRate exceeds
	 * PING_COUNT, it disconnects and cancels itself. Example: PING_COUNT 3 with heartBeatRate
	 * starting at 0 trips on the fourth tick, 20 s in, unless heartBeatRate is lowered elsewhere
	 * first.
	 */
	public static void HeartBeatTimerStart() {
		try {
			if (AppData.heartBeatTimer != null) {
				AppData.heartBeatTimer.cancel();
				AppData.heartBeatTimer = null;
			}

			AppData.heartBeatTimer = new Timer();

			AppData.heartBeatTimer.scheduleAtFixedRate(new TimerTask() {
				public void run() {
					myData.heartBeatRate++;
					Events.HeartBeat();
					Logger.Print("www disconnect 4 HeartBeat event send :: " + myData.heartBeatRate +"    myData.PING_COUNT:"+myData.PING_COUNT);
					if (myData.heartBeatRate > myData.PING_COUNT) {
						DisconnectSocket(17);
						Logger.Print("www disconnect 4");
						if (AppData.heartBeatTimer != null) {
							AppData.heartBeatTimer.cancel();
							AppData.heartBeatTimer = null;
						}
					}
				}
			}, 5000, 5000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Updates AppData counters from counter events, then fans out 1053 to the dashboard and play
	 * screens. NOF also sends 1050 to the dashboard. NC and QUC also send 1052 to the current
	 * handler. UC stores "chips" as a long in preferences and only notifies the current handler.
	 * DC and DBNC act only when "err" is false. Any missing field throws, is caught, and skips
	 * every notification for that event.
	 */
	private static void GetData(int event, String data) {

		if (event == 1050) {
			try {

				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				myData.OnlineFriend = jObj.getInt("cnt");
				SendHomeMessage(1053, data);
				SendPlayMessage(1053, data);
				SendHomeMessage(1050,data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 1051) {
			try {
				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				myData.OnlineFriend = jObj.getInt("cnt");
				SendHomeMessage(1053, data);
				SendPlayMessage(1053, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 1052) {
			try {
				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				myData.NotiCounter = jObj.getInt("cnt");
				SendHomeMessage(1053, data);
				SendPlayMessage(1053, data);
				SendMessage(1052, data);

				Logger.Print("NOTI COUNT " + myData.NotiCounter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 2065) {
			try {
				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				// Quest counts come from "tqcount" rather than "cnt", and are announced with the
				// same 1052 code as notification counts.
				myData.QuestNotiCounter = jObj.getInt("tqcount");
				SendHomeMessage(1053, data);
				SendPlayMessage(1053, data);
				SendMessage(1052, data);

				Logger.Print("QUEST COUNT " + myData.QuestNotiCounter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 1053) {
			try {
				JSONObject response = new JSONObject(data);
				if (!response.getBoolean("err")) {
					JSONObject jData = response.getJSONObject("data");
					myData.NotiCounter = jData.getInt("NC");
					myData.OnlineFriend = jData.getInt("OUC");
					SendHomeMessage(1053, data);
					SendPlayMessage(1053, data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 1056) {
			try {
				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				long chips = jObj.getLong("chips");
				PreferenceManager.SetChips(chips);
				SendMessage(1053, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (event == 1032) {
			try {
				JSONObject response = new JSONObject(data);
				if (response.getBoolean("err")) {
				} else {
					SendMessage(1053, data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (event == 2035) {
			try {
				JSONObject jData = new JSONObject(data);
				JSONObject jObj = jData.getJSONObject("data");
				myData.MessageCount = jObj.getInt("ct");
				SendHomeMessage(1053, data);
				SendPlayMessage(1053, data);
				SendMessage(2035, data);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Dismisses the previous dialog only if it is showing (a hidden one is just replaced), then
	 * builds a non-cancelable dialog and records it in OutOfChipsDialog so an RU event can close
	 * it. The flags decide whether the buy and cancel buttons are visible. Buy closes the dialog
	 * and opens BuyChips with a slide animation. Cancel while offline reopens this dialog with
	 * both buttons hidden. showDialog applies the Activity-state guards.
	 */
	public static void OutOfChipsDialog(final Activity context, boolean isBuyShow, boolean isCancelShow, String message, String message1) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				try {
					dialog.dismiss();
					dialog = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		dialog = new Dialog(context,R.style.Theme_Transparent);
		OutOfChipsDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog_small);
		dialog.setCancelable(false);
		if (dialog.getWindow() != null) {
			WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
			wmlp.windowAnimations = R.style.PauseDialogAnimation;
		}
		final MusicManager musicManager = MusicManager.getInstance(context);
		final TextView title = (TextView) dialog.findViewById(R.id.title);
		final TextView msg = (TextView) dialog.findViewById(R.id.message);
		final TextView buy = (TextView) dialog.findViewById(R.id.button2);
		TextView cancel = (TextView) dialog.findViewById(R.id.button3);
		ImageView close = (ImageView) dialog.findViewById(R.id.close);

		title.setText("" + message1);
		msg.setText("" + message);
		buy.setText("Buy Chips");
		if (isBuyShow) {
			buy.setVisibility(View.VISIBLE);
		} else {
			buy.setVisibility(View.GONE);
		}
		if (isCancelShow) {
			cancel.setVisibility(View.VISIBLE);
		} else {
			cancel.setVisibility(View.GONE);
		}
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				musicManager.buttonClick();
				dismissDialog(dialog);
			}
		});
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissDialog(dialog);
				musicManager.buttonClick();
				Intent newIntent = new Intent(context, BuyChips.class);
				context.startActivity(newIntent);
				context.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isNetworkAvaliable(context.getApplicationContext())) {
					String isGoogleFacebookad = AppData.isGoogleFacebookad;
				} else {
					OutOfChipsDialog(context, false, false, "Please check your Internet Connection.", "No Internet");
				}
			}
		});
		showDialog(dialog);
	}

	/**
	 * Cancels the dialog if it is showing and nulls the field either way, so the disconnect
	 * listener's "dialog showing" check no longer blocks the loader.
	 */
	public static void closeInternetDailog() {

		try {
			if (internetDialog != null) {
				if (internetDialog.isShowing()) {
					internetDialog.cancel();
				}
				internetDialog = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
