/*
 * Timer task that sends an HB event on each run and counts the sends in the shared app data. Once
 * the count passes the allowed ping count, it disconnects the socket and stops its own timer.
 * SocketTask kind 3 schedules it every five seconds.
 */
package app.network.events;

import app.game.ui.ActivityUtils;

import com.utils.AppData;
import com.utils.Logger;

import java.util.TimerTask;

import org.json.JSONObject;

public final class HeartBeatTask extends TimerTask {

    @Override
    public void run() {
        // The counter rises on every run whether or not the emit below succeeds.
        ConnectionController.appData.heartBeatRate++;
        // Reading the field makes sure SocketEmitter's static setup has run.
        int defaultValue = SocketEmitter.DEFAULT_VALUE;
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            event.put("en", "HB");
            event.put("data", data);
            ConnectionController.emitEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder builder = new StringBuilder("www disconnect 4 HeartBeat event send :: ");
        builder.append(ConnectionController.appData.heartBeatRate).append("    myData.PING_COUNT:");
        ActivityUtils.appendAndLogNumber(ConnectionController.appData.PING_COUNT, builder);
        // The test is strictly greater. With PING_COUNT 3 and the counter at 3 the task keeps
        // going; the next run makes it 4 and disconnects.
        if (ConnectionController.appData.heartBeatRate > ConnectionController.appData.PING_COUNT) {
            ConnectionController.disconnect(17);
            Logger.Print("www disconnect 4");
            // Cancelling and clearing the shared timer stops further runs, and SocketTask can
            // later start a fresh one.
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
        }
    }
}
