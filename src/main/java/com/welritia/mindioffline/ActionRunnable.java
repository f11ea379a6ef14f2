package com.welritia.mindioffline;

import com.utils.AppData;

import app.network.events.ConnectionController;

/**
 * Runnable picked by kind, with no owner. Kind 10 runs on the hub after 360 idle seconds
 * (IdleTimerTask): the online session is closed on purpose, so no reconnect starts behind it.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                AppData.setManualDisconnects(true);
                ConnectionController.disconnect(10);
                return;
            default:
                return;
        }
    }
}
