package app.network.events;

import android.content.Intent;
import android.os.Process;

import com.utils.AppData;
import com.utils.Logger;
import com.welritia.mindioffline.LoginActivity;

import org.json.JSONObject;

/**
 * Runnable picked by kind. Kind 0 ends the session on the server's RCONNECT: it disconnects for
 * good and restarts the app from LoginActivity with the server's title and message.
 */
public final class SessionTask implements Runnable {
    public final String json;
    public final int kind;

    public SessionTask(final String json, final int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            try {
                // A reply without data.msg or data.title throws before the restart, so the app
                // stays where it is.
                JSONObject data = new JSONObject(json).getJSONObject("data");
                String msg = data.getString("msg");
                String title = data.getString("title");
                AppData.setManualDisconnects(true);
                ConnectionController.disconnect(7);
                Logger.Print("www disconnect 14");
                Intent intent = new Intent(ConnectionController.activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("TITLE", title);
                intent.putExtra("MESSAGE", msg);
                ConnectionController.activity.startActivity(intent);
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
