/*
 * Registers a default-importance notification channel when constructed and builds a "Take your
 * turn..." notification. Tapping it opens PlayingActivity with a ReloadData extra. Two
 * constructors record which game activity created the helper through mode. buildNotification uses
 * mode only to choose the cast on the activity that serves as the PendingIntent's context. Because
 * each constructor creates the channel, a notification from the returned builder has its channel
 * in place. The method returns the builder without posting it.
 */
package com.welritia.mindioffline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;

import androidx.core.app.NotificationCompat;

public final class TurnNotificationHelper extends ContextWrapper {
    /**
     * Set only in the constructor, where the null check always passes because fields start as
     * null.
     */
    public NotificationManager notificationManager;
    /**
     * 0 when built for Playing6player and 1 for PlayingActivity; it selects the branch in
     * buildNotification.
     */
    public final int mode;
    public final BaseGameActivity activity;

    public TurnNotificationHelper(Playing6player activity, Context context) {
        super(context);
        mode = 0;
        this.activity = activity;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isAudioEnabled = false;

        // Create notification channel
        NotificationChannel channel = new NotificationChannel(
                "com.welritia.mindioffline.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);

        // Vibration is turned on only in normal ringer mode; silent mode, vibrate mode or a
        // missing AudioManager leave it off.
        if (audioManager != null && !(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
                audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)) {
            isAudioEnabled = true;
        }

        channel.enableVibration(isAudioEnabled);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Re-creating an existing channel id does not change its vibration or importance settings,
        // so the ringer mode at the first creation is the one that sticks.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Same channel setup as the constructor above; only mode and the activity type differ.
     */
    public TurnNotificationHelper(PlayingActivity activity, Context context) {
        super(context);
        mode = 1;
        this.activity = activity;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isAudioEnabled = false;

        // Create notification channel
        NotificationChannel channel = new NotificationChannel(
                "com.welritia.mindioffline.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);

        if (audioManager != null && !(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
                audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)) {
            isAudioEnabled = true;
        }

        channel.enableVibration(isAudioEnabled);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Returns a configured but unposted builder, and each call decodes the large icon bitmap
     * again.
     */
    public final NotificationCompat.Builder buildNotification() {
        switch (mode) {
            case 0: {
                PendingIntent contentIntent;

                Intent resultIntent = new Intent(this, PlayingActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                resultIntent.putExtra("ReloadData", true);
                // Request code 0 with an identical intent means repeated calls match the same
                // PendingIntent, while FLAG_IMMUTABLE keeps its intent fixed.
                contentIntent = PendingIntent.getActivity(((Playing6player) activity), 0, resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.welritia.mindioffline.ANDROID");
                builder.setSmallIcon(R.drawable.chat_icon_new);
                builder.setContentTitle("Mindi");
                builder.setContentText("Take your turn...");
                builder.setLargeIcon(bm);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setContentIntent(contentIntent);
                // Tapping the notification also removes it.
                builder.setAutoCancel(true);
                return builder;
            }
            // Mode 1, or any other value, lands here, and only the activity cast differs from case
            // 0.
            default: {
                PendingIntent contentIntent;

                Intent resultIntent = new Intent(this, PlayingActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                resultIntent.putExtra("ReloadData", true);
                contentIntent = PendingIntent.getActivity(((PlayingActivity) activity), 0, resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.welritia.mindioffline.ANDROID");
                builder.setSmallIcon(R.drawable.chat_icon_new);
                builder.setContentTitle("Mindi");
                builder.setContentText("Take your turn...");
                builder.setLargeIcon(bm);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(true);
                return builder;
            }
        }
    }
}
