/*
 * Click handler that dismisses one notification row. It takes the adapter's host as the
 * Notifications screen and the adapter's items as a list of string maps keyed by appData field
 * names. For a table notification about the table the user is already at, or for any buddy
 * notification, it first sends message 1072 to whichever of the two play-screen handlers exist. It
 * then emits a BU socket event for the item's ID, calls sendRebuy and sendDismissNotification, and
 * finally calls Notifications.removeNotification.
 */
package com.welritia.mindioffline;

import android.os.Message;
import android.view.View;

import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;

import org.json.JSONObject;

public final class NotificationDismissListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    /**
     * Index into adapter.items captured when the listener is created. It is written to
     * notifications.selectedIndex before anything else on click.
     */
    public final int position;

    public NotificationDismissListener(MultiViewAdapter chatMessageAdapter, int position) {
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
        // Each item map must hold a String under NOTI_MT. A missing value makes equals throw
        // NullPointerException and aborts the click.
        if (((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_MT)).equals("table")) {
            // The empty-string check comes first, so with no current table the item's TABLE_ID is
            // never compared. For example, tableId "" skips the message even when the item's
            // TABLE_ID is also "".
            if (!notifications.tableId.equals("") && ((String) ((HashMap) chatList.get(index)).get(notifications.appData.TABLE_ID)).equals(notifications.tableId)) {
                Message message = new Message();
                message.what = 1072;
                if (PlayingOnlineActivity.mainHandler2 != null) {
                    PlayingOnlineActivity.mainHandler2.sendMessage(message);
                }
                if (PlayingOnlineActivity6Player.cardHandler != null) {
                    // Message.obtain(message) makes a copy, because a Message already queued on
                    // the first handler cannot be sent again to the second.
                    PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(message));
                }
            }
        } else if (((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_MT)).equals("buddy")) {
            Message message2 = new Message();
            message2.what = 1072;
            if (PlayingOnlineActivity.mainHandler2 != null) {
                PlayingOnlineActivity.mainHandler2.sendMessage(message2);
            }
            if (PlayingOnlineActivity6Player.cardHandler != null) {
                PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(message2));
            }
        }
        // The item's ID is sent as bdid. In this event uid comes from GetUserId, while sendRebuy
        // below uses GetId.
        String buddyId = (String) ((HashMap) chatList.get(index)).get(notifications.appData.ID);
        int defaultValue = SocketEmitter.DEFAULT_VALUE;
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            data.put("bdid", buddyId);
            event.put("en", "BU");
            event.put("data", data);
            // A JSON failure is only printed. The rebuy, dismiss and removal calls below still
            // run.
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SocketEmitter.sendRebuy(PreferenceManager.GetId(), (String) ((HashMap) chatList.get(index)).get(notifications.appData.ID));
        SocketEmitter.sendDismissNotification((String) ((HashMap) chatList.get(index)).get(notifications.appData.NOTI_ID));
        Notifications.removeNotification(notifications);
    }
}
