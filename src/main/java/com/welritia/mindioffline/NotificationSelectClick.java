/*
 * Handles the secondary button of a notification row. It plays the click sound, records the
 * selected row, emits a dismiss with the row's notification id and removes the notification.
 * Unlike the main button, it sends no rebuy and no handler message.
 */
package com.welritia.mindioffline;

import android.view.View;

import app.network.events.SocketEmitter;

import java.util.ArrayList;
import java.util.HashMap;

/** Handles the secondary action button of a notification row. */
public final class NotificationSelectClick implements View.OnClickListener {
    public final MultiViewAdapter owner;
    public final int position;
    public NotificationSelectClick(MultiViewAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }
    @Override
    public void onClick(View v) {
        MultiViewAdapter a = owner;
        Notifications act = (Notifications) a.host;
        act.musicManager.buttonClick();
        act.selectedIndex = position;
        HashMap item = (HashMap) ((ArrayList) a.items).get(position);
        SocketEmitter.sendDismissNotification((String) item.get(act.appData.NOTI_ID));
        Notifications.removeNotification(act);
    }
}
