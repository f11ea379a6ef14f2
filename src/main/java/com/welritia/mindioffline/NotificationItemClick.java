/*
 * When a row's main button is tapped, this records the row as selected. If the row is a table
 * notification for the table the user is at, it sends message 1072 to both game screens' handlers.
 * It then emits a rebuy and a dismiss for the row over the socket and removes the notification
 * from the list.
 */
package com.welritia.mindioffline;

import android.os.Message;
import android.view.View;

import com.utils.PreferenceManager;

import app.network.events.SocketEmitter;

import java.util.ArrayList;
import java.util.HashMap;

/** Handles the main action button of a notification row. */
public final class NotificationItemClick implements View.OnClickListener {
    public final MultiViewAdapter owner;
    public final int position;
    public NotificationItemClick(MultiViewAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }
    @Override
    public void onClick(View v) {
        MultiViewAdapter a = owner;
        Notifications act = (Notifications) a.host;
        act.musicManager.buttonClick();
        act.selectedIndex = position;
        // position must be a valid index into the adapter's item list.
        HashMap item = (HashMap) ((ArrayList) a.items).get(position);

        // The table id is compared only for "table" rows and only when act.tableId is not empty. A
        // row with no NOTI_MT value throws here.
        if (((String) item.get(act.appData.NOTI_MT)).equals("table") && !act.tableId.equals("")) {
            String notiTableId = act.tableId;
            if (((String) item.get(act.appData.TABLE_ID)).equals(notiTableId)) {
                Message msg = new Message();
                msg.what = 1072;
                try {
                    // Each handler is skipped when it is null. The six-player handler gets a copy
                    // from Message.obtain, because one Message can't be queued twice.
                    if (PlayingOnlineActivity.mainHandler2 != null)
                        PlayingOnlineActivity.mainHandler2.sendMessage(msg);
                    if (PlayingOnlineActivity6Player.cardHandler != null)
                        PlayingOnlineActivity6Player.cardHandler.sendMessage(Message.obtain(msg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String userId = PreferenceManager.GetId();
        String itemId = (String) item.get(act.appData.ID);

        // The rebuy is sent for every row type, not only for table rows, and the dismiss follows
        // it.
        SocketEmitter.sendRebuy(userId, itemId);
        SocketEmitter.sendDismissNotification((String) item.get(act.appData.NOTI_ID));

        Notifications.removeNotification(act);
    }
}
