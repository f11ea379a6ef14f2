/*
 * Builds outgoing game-server messages and sends them through Connection.SendEvent. Each public
 * static method puts a payload object under "data" and a short event code under "en". User fields
 * are read from PreferenceManager at call time, so the stored id, sound, vibrate, chips and
 * version must already be set. No method returns a result, and most of them print and drop any
 * exception raised while building or sending, so the caller cannot tell whether a message went
 * out. The only state shared between calls is the AppData flag that GetConfig sets.
 */
package com.service;

import com.utils.AppData;
import com.utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Events {

    static { AppData.getInstance(); }

    /**
     * Sends RJTI, with the stored user id under "uid" and the given table id under "t_id".
     */
    public static void RejoinTableInfo(String tableId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            data.put("t_id", tableId);
            all.put("en", "RJTI");
            all.put("data", data);
            // The envelope shape {"en": code, "data": payload} used here is repeated by every
            // sender below except GetAllGift, which leaves out data.
            Connection.SendEvent(all);
        } catch (Exception e) {
            // The error is only printed and the method returns normally, so a failed send is
            // silent to the caller.
            e.printStackTrace();
        }
    }

    public static void getChatHistory() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            // Only the event code goes out here, with an empty data object.
            all.put("en", "CH");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Settings() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            // Booleans are sent as 1 or 0, and su, gas and gis all take the same GetSound value,
            // so a user with sound on sends 1 for all three.
            data.put("su", (PreferenceManager.GetSound() ? 1 : 0));
            data.put("gas", (PreferenceManager.GetSound() ? 1 : 0));
            data.put("gis", (PreferenceManager.GetSound() ? 1 : 0));
            // The negated test still maps vibrate on to 1 and vibrate off to 0.
            data.put("vi", (!PreferenceManager.GetVibrate() ? 0 : 1));

            all.put("en", "ST");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void BackToLobby(int index, String tableId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            // This sender keys the user as "id" while others use "uid" or "p_id", so copy the key
            // of the event being changed rather than a neighbour's.
            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", index);
            data.put("t_id", tableId);
            all.put("en", "BL");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SwitchTable() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            all.put("en", "SWITCH");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sender and receiver ids come from the arguments, not from PreferenceManager, so the caller
     * decides whose id goes in uid.
     */
    public static void ChatMessage(String uid, String rid, String msg, String type) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", uid);
            data.put("rid", rid);
            data.put("msg", msg);
            data.put("type", type);

            all.put("en", "CM");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void GetMagicBoxInfo() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            all.put("en", "GMBB");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SendGift(String uid, String rid, String giftId, String type) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();

            data.put("uid", uid);
            data.put("rid", rid);
            data.put("giftid", giftId);
            data.put("type", type);
            all.put("en", "SG");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The index parameter goes to s_no while the cards parameter goes under the key "index", so
     * the names swap between the arguments and the payload.
     */
    public static void SetHukum(int index, String tableId, int cards) {
        try {
            JSONObject data = new JSONObject();
            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", index);
            data.put("t_id", tableId);
            data.put("index", cards);

            JSONObject all = new JSONObject();
            all.put("en", "SHKM");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The card string goes under MOVE with the same id, s_no and t_id fields that SetHukum sends.
     */
    public static void SendCard(int index, String tableId, String card) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();

            data.put("id", PreferenceManager.GetUserId());
            data.put("s_no", index);
            data.put("t_id", tableId);
            data.put("card", card);

            all.put("en", "MOVE");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void DeleteNotification(String n_id) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("nid", n_id);
            all.put("en", "DUN");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void GetNotification() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            all.put("en", "GN");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void AddBuddie(String uid, String bdid) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", uid);
            data.put("bdid", bdid);
            all.put("en", "AB");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void BlockUser(String bdid) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            data.put("bdid", bdid);
            all.put("en", "BU");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void RemoveBuddieRequest(String uid, String bdid) {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("uid", uid);
            data.put("bdid", bdid);
            all.put("en", "RBR");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void GetAllGift() {
        try {
            JSONObject all = new JSONObject();
            // No data object is attached, so the message holds only the event code.
            all.put("en", "GAGIF");
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SignUp() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("un", PreferenceManager.GetUserName());
            // Sign-up always declares a guest login on an android device, while name, version,
            // chips and device id come from stored preferences.
            data.put("ult", "guest");
            data.put("det", "android");
            data.put("v_no", PreferenceManager.Get_Version());
            data.put("chips", PreferenceManager.GetChips());
            data.put("dids", PreferenceManager.GetDeviceId());

            all.put("en", "SP");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void HeartBeat() {
        try {
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();

            // The heartbeat carries an empty data object, and its timing is left entirely to
            // callers.
            all.put("en", "HB");
            all.put("data", data);
            Connection.SendEvent(all);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void GetConfig() {
        try {
            // The flag is set before the message is built, so it reads true even if building or
            // sending then fails.
            AppData.getInstance().isConfigCalled = true;
            JSONObject data = new JSONObject();
            JSONObject all = new JSONObject();
            data.put("det", "android");
            all.put("en", "config");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void JoinTable(String tableId, String index) {
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("t_id", tableId);
            // An empty index string leaves the index key out, and a non-empty one must parse as an
            // integer. For example "3" sends index 3, while "x" throws NumberFormatException,
            // which is caught below, so nothing is sent.
            if(!index.equals("")) {
                data.put("index", Integer.parseInt(index));
            }
            all.put("en", "JTB");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Tracking(int deviceId) {
    }

    /*
* Direct Public Table Join Event*/
    public static void joinPublicTable(String type,String tableId,Long isBotTable,Long betValue,String mode,Long deck,String tableCode){
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("type",type);
            data.put("p_id", PreferenceManager.GetUserId());
            // The index is fixed at 1 whatever the type.
            data.put("index",1);
            // Only "public" and "private" add fields; any other type still sends JTB with just
            // type, p_id and index.
            if(type.equals("public")) {
                data.put("tid",tableId);
                data.put("isBotTable",isBotTable);
                data.put("bv",betValue);
                data.put("mode",mode);
                data.put("deck",deck);
            }else if(type.equals("private")) {
                // A private join sends a fixed tid together with the caller's table code, and the
                // tableId argument is ignored on this path.
                data.put("tid","5f83fa1f984a15605b023279");
                data.put("tblcode",tableCode);
            }
            all.put("en", "JTB");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
/*
* This is  public table list*/
    public static void getPublicTableList(String mode,int deck){
        // Mode and deck are passed through unchanged as the only filter fields.
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("mode",mode);
            data.put("deck",deck);
            all.put("en", "getPublicTables");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // event for create table
    public static void createTable(String privacy, long bv, String mode,int deck) {
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("privacy", privacy);
            data.put("bv", bv);
            data.put("mode", mode);
            data.put("deck", deck);
            // Only a deck value of 3 adds player 6; deck 2, for example, yields privacy, bv, mode
            // and deck alone.
            if(deck==3){
                data.put("player",6);
            }
            all.put("en", "CRT");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // update chips for meeting service refresh chips
    public static void sendUpdatedChips() {
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            // Here and in convertInPublicTable, p_id comes from GetId, whereas joinPublicTable
            // fills p_id from GetUserId.
            data.put("p_id", PreferenceManager.GetId());
            data.put("chips", PreferenceManager.GetChips());
            all.put("en", "UC");
            all.put("data", data);
            Connection.SendEvent(all);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // event for converting a table to public
    public static void convertInPublicTable(String tbid) {
        try {
            JSONObject all = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("p_id", PreferenceManager.GetId());
            data.put("tableId", tbid);
            all.put("en", "MTPUBLIC");
            all.put("data", data);

            Connection.SendEvent(all);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
