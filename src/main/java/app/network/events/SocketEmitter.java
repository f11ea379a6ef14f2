/*
 * Static senders for the socket protocol. Each method builds an envelope {"en": event name,
 * "data": payload}, fills the payload from its arguments and PreferenceManager, and passes it to
 * ConnectionController.emitEvent. None of them returns a result; exceptions are printed, so
 * callers get no sign of failure. The static block runs on first use of the class.
 */
package app.network.events;

import com.utils.AppData;
import com.utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SocketEmitter {
    /**
     * Assigned in the static block, not inline, so it is not a compile-time constant, and reading
     * it from another class triggers this class's initialization.
     */
    public static final int DEFAULT_VALUE;

    public SocketEmitter() {
    }

    /**
     * Sends BL for the given seat and table with the stored user id. Any exception, including one
     * from emitEvent, is printed and swallowed.
     */
    public static void sendBlind(int seatNumber, String tableId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", seatNumber);
            data.put("t_id", tableId);
            event.put("en", "BL");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chat is always sent with type "public". The sender id comes from the caller, not from
     * PreferenceManager as in the seat-based senders.
     */
    public static void sendChatMessage(String userId, String receiverId, String text) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", userId);
            data.put("rid", receiverId);
            data.put("msg", text);
            data.put("type", "public");
            event.put("en", "CM");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendDismissNotification(String notificationId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("nid", notificationId);
            event.put("en", "DUN");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendConfig() {
        try {
            // The flag is set before the JSON is built, so it stays true even if sending throws.
            // SocketEventListener reads it after a reconnect to choose between asking for config
            // again and sending the profile.
            AppData.getInstance().isConfigCalled = true;
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("det", "android");
            event.put("en", "config");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendGetMyBoard() {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            event.put("en", "GMBB");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index is optional. An empty string leaves the key out, "3" is sent as the number 3, and a
     * non-numeric or null index ends in the catch, so nothing is sent.
     */
    public static void sendJoinTable(String tableId, String index) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("t_id", tableId);
            if (!index.equals("")) {
                data.put("index", Integer.parseInt(index));
            }

            event.put("en", "JTB");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejoin sends the stored user id with the table id. sendJoinTable sends only the table and
     * index.
     */
    public static void sendRejoinTable(String tableId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            data.put("t_id", tableId);
            event.put("en", "RJTI");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendRebuy(String userId, String boardId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", userId);
            data.put("bdid", boardId);
            event.put("en", "RBR");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MOVE adds the card string to the same id, seat and table fields that sendBlind sends.
     */
    public static void sendMove(int seatNumber, String tableId, String card) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", seatNumber);
            data.put("t_id", tableId);
            data.put("card", card);
            event.put("en", "MOVE");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendGift(String userId, String receiverId, String giftId, String type) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", userId);
            data.put("rid", receiverId);
            data.put("giftid", giftId);
            data.put("type", type);
            event.put("en", "SG");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is built before the envelope, which does not change what is sent. index is an
     * int here and is always included.
     */
    public static void sendShowCards(int seatNumber, int index, String tableId) {
        try {
            JSONObject data = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", seatNumber);
            data.put("t_id", tableId);
            data.put("index", index);
            JSONObject event = new JSONObject();
            event.put("en", "SHKM");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Booleans are sent as 1 or 0. su, gas and gis all come from the sound preference, and vi
     * comes from vibrate.
     */
    public static void sendSettings() {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            data.put("su", PreferenceManager.GetSound() ? 1 : 0);
            data.put("gas", PreferenceManager.GetSound() ? 1 : 0);
            data.put("gis", PreferenceManager.GetSound() ? 1 : 0);
            data.put("vi", PreferenceManager.GetVibrate() ? 1 : 0);
            event.put("en", "ST");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The profile is always sent as a guest login from an android device. SocketEventListener
     * sends it after a reconnect once config has been both requested and received.
     */
    public static void sendPlayerProfile() {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("un", PreferenceManager.GetUserName());
            data.put("ult", "guest");
            data.put("det", "android");
            data.put("v_no", PreferenceManager.Get_Version());
            data.put("chips", PreferenceManager.GetChips());
            data.put("dids", PreferenceManager.GetDeviceId());
            event.put("en", "SP");
            event.put("data", data);
            event.toString();
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendSwitchMode() {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            event.put("en", "SWITCH");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only JSONException is caught here, so any other runtime exception from PreferenceManager or
     * emitEvent reaches the caller. p_id comes from GetId, not GetUserId.
     */
    public static void sendMoveToPublic(String tableId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("p_id", PreferenceManager.GetId());
            data.put("tableId", tableId);
            event.put("en", "MTPUBLIC");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendGetPublicTables(int deck, String mode) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("mode", mode);
            data.put("deck", deck);
            event.put("en", "getPublicTables");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends JTB with a payload that depends on type. "public" adds table id, bot flag, boot value,
     * mode and deck. "private" adds a fixed tid and the table code. Any other type sends only
     * type, p_id and index 1. A null Long removes its key under JSONObject.put, and a null type
     * ends in the catch.
     */
    public static void sendJoinTableByType(String type, String tableId, Long isBotTable, Long bootValue, String mode, Long deck, String tableCode) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("p_id", PreferenceManager.GetUserId());
            data.put("index", 1);
            if (type.equals("public")) {
                data.put("tid", tableId);
                data.put("isBotTable", isBotTable);
                data.put("bv", bootValue);
                data.put("mode", mode);
                data.put("deck", deck);
            } else if (type.equals("private")) {
                data.put("tid", "5f83fa1f984a15605b023279");
                data.put("tblcode", tableCode);
            }

            event.put("en", "JTB");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // Makes AppData.getInstance() run as soon as this class is first used, before any sender
        // executes.
        DEFAULT_VALUE = 0;
        AppData.getInstance();
    }
}
