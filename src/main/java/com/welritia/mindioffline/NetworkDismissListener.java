/*
 * Dismiss listener that, when the network is reachable, sends a message to the static
 * DashBoard_Screen.handler. The mode chooses how the activity is cast for the network check and
 * which arg1 is sent.
 */
package com.welritia.mindioffline;

import android.content.DialogInterface;
import android.os.Message;

import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.AppData;

// 0 = ApplicationActivity, 1 = DashboardMindiScreen, otherwise LudoMainDashboard
public final class NetworkDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * Final and always true, so each condition below depends only on the network check.
     */
    public final boolean isMain = true;

    public NetworkDismissListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // The cast must match the mode. A different BaseActivity subclass here throws
                // ClassCastException.
                if (isMain && AppData.isNetworkAvailable((ApplicationActivity) activity)) {
                    // The handler is static and may be null, and in that case no message is sent.
                    if (DashBoard_Screen.handler != null) {
                        Message msg = new Message();
                        // Modes 0 and 1 share this what and arg1 value 4.
                        msg.what = 202021;
                        msg.arg1 = 4;
                        DashBoard_Screen.handler.sendMessage(msg);
                    }
                }
                break;
            case 1:
                if (isMain && AppData.isNetworkAvailable((DashboardMindiScreen) activity)) {
                    if (DashBoard_Screen.handler != null) {
                        Message msg = new Message();
                        msg.what = 202021;
                        msg.arg1 = 4;
                        DashBoard_Screen.handler.sendMessage(msg);
                    }
                }
                break;
            default:
                // The cast and the arg1 value are the only differences from the first two
                // branches.
                if (isMain && AppData.isNetworkAvailable((LudoMainDashboard) activity)) {
                    if (DashBoard_Screen.handler != null) {
                        Message msg = new Message();
                        msg.what = 202021;
                        // The default branch sends arg1 3 rather than 4, so the receiver can tell
                        // this source apart.
                        msg.arg1 = 3;
                        DashBoard_Screen.handler.sendMessage(msg);
                    }
                }
                break;
        }
    }
}
