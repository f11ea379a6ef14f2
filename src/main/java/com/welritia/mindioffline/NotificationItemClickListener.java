/*
 * Click handler that acts on one notification row according to its NOTI_MT type and then dismisses
 * it. Buddy items emit an AB socket event with the user and buddy IDs. Chat items open
 * MessageScreen with the whole item map. Table items may send message 1072 to the play screens,
 * then show a loader, notify an active game and join the item's table. Any other type gets no
 * specific action. Every path ends with sendDismissNotification for the item's NOTI_ID and
 * Notifications.removeNotification.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.utils.PreferenceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;

import org.json.JSONObject;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;

    public NotificationItemClickListener(MultiViewAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        final MultiViewAdapter chatMessageAdapter = adapter;
        final int index = position;
        final Notifications notifications = (Notifications) chatMessageAdapter.host;
        final ArrayList chatList = (ArrayList) chatMessageAdapter.items;
        notifications.selectedIndex = index;
        notifications.musicManager.buttonClick();
        // The type string is read again in each else-if test. A missing NOTI_MT makes equals throw
        // NullPointerException before any branch runs.
        if (((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_MT)).equals("buddy")) {
            // Unlike the BU event in the dismiss listener, uid here comes from GetId.
            String userId = PreferenceManager.GetId();
            String buddyId = (String) ((HashMap) chatList.get(index)).get(notifications.appData.ID);
            int defaultValue = SocketEmitter.DEFAULT_VALUE;
            try {
                JSONObject event = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("uid", userId);
                data.put("bdid", buddyId);
                event.put("en", "AB");
                event.put("data", data);
                // A JSON failure is only printed, and the notification is still dismissed below.
                ConnectionController.emitEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_MT)).equals("chat")) {
            Intent intent = new Intent(notifications, MessageScreen.class);
            // HashMap is Serializable, so the whole row map travels as the DATA extra and
            // MessageScreen receives every field of the item.
            intent.putExtra("DATA", (Serializable) chatList.get(index));
            intent.putExtra("IsFrom", true);
            notifications.startActivity(intent);
            // Called right after startActivity so that the given enter and exit animations replace
            // the default transition.
            notifications.overridePendingTransition(2130772012, 2130772043);
        } else if (((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_MT)).equals("table")) {
            // Message 1072 is sent only when the user is at a table and that table matches the
            // item's TABLE_ID. For example, tableId "7" with TABLE_ID "7" sends it, while tableId
            // "" or TABLE_ID "8" does not.
            if (!notifications.tableId.equals("") && ((String) ((HashMap) chatList.get(index)).get(notifications.appData.TABLE_ID)).equals(notifications.tableId)) {
                Message message = new Message();
                message.what = 1072;
                if (PlayingOnlineActivity.mainHandler2 != null) {
                    PlayingOnlineActivity.mainHandler2.sendMessage(message);
                }
                if (PlayingOnlineActivity6Player.cardHandler != null) {
                    PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(message));
                }
            }
            // The loader is shown whether or not the table matched, and before the join request is
            // sent.
            notifications.appData.showLoader();
            // Message 2006 with arg1 1047 goes to each existing handler only while isPlaying is
            // set. Each handler gets its own copy via Message.obtain.
            if (notifications.isPlaying) {
                Message message2 = new Message();
                message2.what = 2006;
                message2.arg1 = 1047;
                if (PlayingOnlineActivity.mainHandler2 != null) {
                    PlayingOnlineActivity.mainHandler2.sendMessage(message2);
                }
                if (PlayingOnlineActivity6Player.cardHandler != null) {
                    PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(message2));
                }
            }
            // Joins the table named by the item's TABLE_ID, passing the item's INDEX field
            // alongside it.
            SocketEmitter.sendJoinTable((String) ((HashMap) chatList.get(index)).get(notifications.appData.TABLE_ID), (String) ((HashMap) chatList.get(index)).get(notifications.appData.INDEX));
        }
        // Runs for every type, including unrecognised ones, so any tapped notification is
        // dismissed and removed.
        SocketEmitter.sendDismissNotification((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_ID));
        Notifications.removeNotification(notifications);
    }
}
