/*
 * Receives push messages and shows each one as a notification; for a give_chips action it also
 * credits chips to the stored balance and signals the screens' handlers. Tapping the notification
 * starts NotificationActionService through a PendingIntent that carries the notification id. The
 * service dismisses that notification and opens LoginActivity when the dashboard handler is null.
 * New registration tokens are saved through PreferenceManager.
 */
package com.utils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;

import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.Playing6player;
import com.welritia.mindioffline.PlayingActivity;
import com.welritia.mindioffline.ProfileScreen;
import com.welritia.mindioffline.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FireBaseMessaging";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only the data map is read; any notification part of the message is not used here.
        if (remoteMessage != null && remoteMessage.getData() != null) {
            try {
                // The notification is shown before the action is checked, so every data message
                // produces one, including chip grants.
                JSONObject payload = new JSONObject(remoteMessage.getData());
                showNotification(this, payload);

                // optString returns an empty string for a missing key, so equals cannot throw
                // here.
                String action = payload.optString("action");
                if (action.equals("give_chips")) {
                    // Data values arrive as strings and optLong converts a numeric one: with 500
                    // stored and "200" sent, the balance becomes 700, while a missing or
                    // non-numeric value gives 0 and nothing is credited.
                    long kChips = payload.optLong("Chips", 0);
                    if (kChips > 0) {
                        PreferenceManager.SetChips(PreferenceManager.GetChips() + kChips);
                        AppData.getInstance().Chips = PreferenceManager.GetChips();
                        // Each screen's static handler is checked for null, and only the non-null
                        // ones are sent the same empty message.
                        Handler globalHandler;
                        globalHandler = DashBoard_Screen.handler;
                        if (globalHandler != null) {
                            globalHandler.sendEmptyMessage(9965);
                        }
                        globalHandler = ProfileScreen.uiHandler;
                        if (globalHandler != null) {
                            globalHandler.sendEmptyMessage(9965);
                        }
                        globalHandler = PlayingActivity.handler;
                        if (globalHandler != null) {
                            globalHandler.sendEmptyMessage(9965);
                        }
                        globalHandler = Playing6player.handler;
                        if (globalHandler != null) {
                            globalHandler.sendEmptyMessage(9965);
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token is only stored locally here.
        PreferenceManager.setFcmToken(s);
    }

    /**
     * Builds and posts one notification; the title and message fall back to fixed text when the
     * payload lacks them.
     */
    public void showNotification(Context context, JSONObject payload) {
        String title = payload.optString("title");
        String message = payload.optString("message");
        int notificationId;
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String CHANNEL_ID = "com.example.mindioffline";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_app_icon);
        // DEFAULT_ALL includes the default lights, which also sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_ALL);

        if (title.isEmpty()) title = "Mindi";
        builder.setContentTitle(title);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131755008));
        if (message.isEmpty()) message = "Play Now";
        builder.setContentText(message);

        builder.setAutoCancel(true);
        builder.setSound(uri);
        // The channel is created on every call; repeating it with the same id leaves the existing
        // channel's importance and vibration settings in place.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Mindi", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        manager.createNotificationChannel(channel);
        // Seconds since the epoch, kept within int range; two notifications posted in the same
        // second share an id, so the later one replaces the earlier.
        notificationId = (int) (((new Date().getTime() / 1000L) % Integer.MAX_VALUE));

        // The id travels with the intent so that the service can cancel this exact notification.
        Intent intent = new Intent(context, NotificationActionService.class);
        intent.putExtra("id", notificationId);
        // The id also serves as the request code; FLAG_ONE_SHOT lets the intent fire once, and
        // FLAG_IMMUTABLE keeps its extras from being filled in when it is sent.
        builder.setContentIntent(PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

        // Without the notification permission nothing is posted, though the channel has already
        // been created.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            manager.notify(notificationId, builder.build());
        }
    }

    /**
     * Handles each tap's intent on a worker thread.
     */
    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            super(NotificationActionService.class.getSimpleName());
        }

        @Override
        public void onHandleIntent(Intent intent) {
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
            int id = intent.getIntExtra("id", 0);
            // A missing extra gives id 0, so notification 0 is the one cancelled in that case.
            notificationHelper.cancel(null, id);

            // The login screen opens only when the dashboard's handler is null; otherwise the tap
            // just dismisses the notification.
            if (DashBoard_Screen.handler == null) {
                Intent intent1 = new Intent(this, LoginActivity.class);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                // drops any activities above an existing LoginActivity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These extras tell the login screen that it was opened from a push, and by which
                // notification.
                intent1.putExtra("openFrom", "Push");
                intent1.putExtra("openFromNotiId", id);
                startActivity(intent1);
            }
        }
    }
}
