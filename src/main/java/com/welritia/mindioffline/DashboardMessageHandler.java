/*
 * Routes Handler messages to the dashboard screen's own handleMessage method.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.os.Message;

public final class DashboardMessageHandler implements Handler.Callback {

    public final DashBoard_Screen screen;

    public DashboardMessageHandler(DashBoard_Screen screen){
        this.screen=screen;
    }

    @Override
    public final boolean handleMessage(Message message) {
        screen.handleMessage(message);
        // Returning false tells Handler the callback did not consume the message, so Handler's own
        // handleMessage also runs.
        return false;
    }
}
