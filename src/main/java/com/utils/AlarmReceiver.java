/*
 * Broadcast receiver for the daily-reward reminder. On each broadcast it first stores the current
 * time through PreferenceManager. Only if push notifications are enabled there does it build a
 * notification that opens LoginActivity. The notification is posted only when the
 * POST_NOTIFICATIONS permission is granted.
 */
package com.utils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {


    @SuppressLint("ResourceType")
    @Override
    public void onReceive(Context context, Intent arg1) {
        Calendar cal = Calendar.getInstance();
        PreferenceManager.SetCalanderTime(cal.getTimeInMillis());
        if (PreferenceManager.isPushNotificationEnabled()) {

            // The extras tell LoginActivity the launch came from a reminder, with notification id
            // 0.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("openFrom", "Reminder");
            intent.putExtra("openFromNotiId", 0);
            // Request code 0 with the same target intent makes Android match and reuse one
            // PendingIntent across broadcasts. FLAG_IMMUTABLE is required when targeting Android
            // 12 and above.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = "Notification_id";
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The NotificationChannel constructor needs API 26. Creating a channel whose id
            // already exists does not create a duplicate, so calling this on every broadcast is
            // allowed.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            mManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.just_logo));
            // small status bar icon
            mBuilder.setSmallIcon(R.drawable.ic_app_icon);
            mBuilder.setContentText("You didn't collect your daily rewards! Come & collect it now before time is over.");
            mBuilder.setTicker(context.getResources().getString(R.string.app_name));
            // The notification is dismissed when the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setSound(defaultSoundUri);
            // Without the permission the method returns quietly and nothing is posted, even though
            // the time was already stored above.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The fixed id 0 means each reminder replaces the previous one in the shade
                // instead of stacking.
                mManager.notify(0, mBuilder.build());
            }
        }
    }
}
