/*
 * Creates one default-importance notification channel on construction and builds notifications
 * posted on it that open PlayingOnlineActivity. The constructor registers the channel through the
 * lazily fetched NotificationManager, so the channel exists before any builder from
 * getAndroidChannelNotification is used. That method only returns the builder, and the caller must
 * post it.
 */
package com.utils;

import androidx.core.app.NotificationCompat;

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

import com.welritia.mindioffline.PlayingOnlineActivity;
import com.welritia.mindioffline.R;

public class NotificationUtils extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.welritia.mindi.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        createChannels();
    }

    public void createChannels() {

        // create android channel

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets whether notification posted to this channel should vibrate.

        boolean ringing = false;
        // Ringer modes 0 and 1 are silent and vibrate, so vibration is on only in normal mode (2),
        // and it stays off if there is no AudioManager. The mode is read once, when the channel is
        // created.
        if (audioManager != null) {
            ringing = audioManager.getRingerMode() != 0 && audioManager.getRingerMode() != 1;
        }
        androidChannel.enableVibration(ringing);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Registering an id that already exists keeps that channel's vibration and light settings
        // as they were first created, so later constructions do not change them.
        getManager().createNotificationChannel(androidChannel);

    }

    /**
     * Tapping the notification opens PlayingOnlineActivity with the boolean extra ReloadData set
     * to true, and auto-cancel removes the notification after the tap. The PendingIntent always
     * uses request code 0.
     */
    public NotificationCompat.Builder getAndroidChannelNotification(String title, String body) {
        Intent intent = new Intent(this, PlayingOnlineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("ReloadData", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The large icon is decoded from resources again on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notification_large_icon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_app_icon);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setLargeIcon(bitmap); // large icon
        builder.setPriority(0);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Fetches the system NotificationManager on first use and caches it in mManager;
     * createChannels reaches it through this method during construction.
     */
    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;

    }
}
