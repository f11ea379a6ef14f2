/*
 * Has two jobs for the dashboard. As a dialog callback, it opens BuyChips. As a request callback,
 * it decodes the choose-server response, stops if maintenance mode is on, and otherwise builds
 * SOCKET_URL from proto, host and port, stores any encKey and starts the socket connection.
 */
package com.welritia.mindioffline;

import android.content.Intent;

import com.androidnetworking.error.ANError;
import com.utils.AppData;
import com.utils.CustomDecoder;
import com.utils.ICallback;
import com.utils.Logger;
import com.utils.OnDialogClick;

import app.network.events.ConnectionController;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerChooseCallback implements OnDialogClick, ICallback {
    public final DashBoard_Screen dashboard;

    public ServerChooseCallback(final DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void error(ANError error) {

    }

    @Override
    public final void onClick() {
        final DashBoard_Screen dashboard = this.dashboard;
        final Intent intent = new Intent(dashboard, BuyChips.class);
        intent.putExtra("isDashabord", true);
        dashboard.startActivity(intent);
    }

    @Override
    public final void run(final String s) {
        final DashBoard_Screen dashboard = this.dashboard;
        Logger.print("DashBoard_Screen →→→ ", "chooseserver resposne :: " + s);
        try {
            // A missing m_mode, proto, host or port key throws a JSONException, which ends in the
            // catch without connecting.
            final JSONObject jsonObject = new JSONObject(CustomDecoder.decode(s));
            // The encryption key is left out of the log.
            final JSONObject loggable = new JSONObject(jsonObject.toString());
            loggable.remove("encKey");
            Logger.Print("WWWWWWWWWWW CHOOSESERVER decode data :: " + loggable);
            // In maintenance mode the method only logs and returns, so SOCKET_URL and keyED keep
            // their earlier values.
            if (jsonObject.getBoolean("m_mode")) {
                Logger.Print("MAINTENMODE TRUE");
                return;
            }
            final String string = jsonObject.getString("proto");
            final String string2 = jsonObject.getString("host");
            final String string3 = jsonObject.getString("port");
            // encKey is optional. When it is absent, the earlier AppData.keyED is kept.
            if (jsonObject.has("encKey")) {
                AppData.keyED = jsonObject.getString("encKey");
            }
            dashboard.appData.SOCKET_URL = string + "://" + string2 + ":" + string3;
            Logger.Print("WWWWWWWWWWW SOCKET URL:: " + dashboard.appData.SOCKET_URL);
            Logger.Print("WWWWWWWWWWW AppData.keyED :: " + (AppData.keyED != null ? "[hidden]" : null));
            // The connection starts only after the URL and the key fields have both been written.
            ConnectionController.connect(false);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
