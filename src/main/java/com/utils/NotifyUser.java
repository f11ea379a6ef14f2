/*
 * Broadcast receiver that turns incoming intents into user notifications. onReceive does nothing
 * unless push notifications are enabled in PreferenceManager and GoogleAdsManager reports no game
 * in progress. It then picks a case from the intent extras: a "from" value of daily_notification
 * or Special_Bonus, or, when neither "from" nor "for" is present, a daily bonus gated by a stored
 * day and counter. Every case ends in sentNotification, which creates a channel per title, builds
 * a notification that opens LoginActivity, and posts it only when notification permission is
 * granted.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welritia.mindioffline.LoginActivity;
import com.welritia.mindioffline.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Calendar;
import java.util.Random;

import androidx.core.content.ContextCompat;

public class NotifyUser extends BroadcastReceiver {
    private String channelId = "com.welritia.mindioffline";
    private void sentNotification(Context context, String title, String message, int id, Bitmap bitmap, String event) {
        //Creating Notification
        Logger.e("Notification ", "sentNotification: event :: "+ event);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each title gets its own high-importance channel; for example, "Daily Notification"
        // yields channelId plus " Daily Notification". Later calls with the same title reuse that
        // channel.
        String notificationChannelId = channelId + " " + title;
        Notification.Builder builder = new Notification.Builder(context, notificationChannelId);
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, title, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        builder.setChannelId(notificationChannelId);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("openFrom", event);
        intent.putExtra("openFromNotiId", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, so ids 1, 3 and 4 each keep their own
        // pending intent. LoginActivity receives the event name and the id as extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        String appName = context.getResources().getString(R.string.app_name);

        // Without a bitmap, the launcher icon becomes the large icon and long text expands via
        // BigTextStyle; with one, the bitmap shows as a big picture with the message as summary.
        // The visible title is always the app name, and the title argument only names the channel.
        if (bitmap == null) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_app_icon)
                    .setContentTitle(appName)
                    .setContentText(message)
                    .setStyle(new Notification.BigTextStyle().bigText(message))
                    .setContentIntent(pendingIntent);
        } else {
            builder.setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_app_icon) //small small_icon
                    .setContentTitle(appName)
                    .setContentText(message)
                    .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(message))
                    .setContentIntent(pendingIntent);
        }

        //Building notification
        Notification notification = builder.build();
        // Sound and vibration defaults are added after build, and FLAG_AUTO_CANCEL removes the
        // notification once it is tapped.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        Logger.e("NotifyUser", "_DAY FOR BONUS  fjnv  lastDay " + notification.flags);
        if (notificationManager != null) {
            // The event is reported whenever a manager exists, even if the permission check below
            // then skips posting.
            AppData.getInstance().firebaseEvents("Notification Sent " + event);
            // A result of 0 means PackageManager.PERMISSION_GRANTED, and posting with an id
            // already on screen replaces that notification.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == 0) {
                notificationManager.notify(id, notification);
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.e("NotifyUser", "onReceive: ........................................... :: " + PreferenceManager.isPushNotificationEnabled() + "  data :: " + intent);
        Calendar calendar = Calendar.getInstance();
        // Day of month only (1 to 31), compared with the stored value in the daily bonus case.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (PreferenceManager.isPushNotificationEnabled() && !GoogleAdsManager.isGameOn()) {
            Logger.e("NotifyUser", "onReceive: .................  data :: " + intent.toString());
            if (intent.hasExtra("from")) {
                Logger.e("NotifyUser", "onReceive: .................  from :: " + intent.getStringExtra("from"));
                if (intent.getStringExtra("from").equals("daily_notification")) {
                    String[] message = {"Your Rivals Waiting For You To Come Back. Let's Play?" , "Let's join the game and defeat some rivals!"};
                    // nextInt(2) yields 0 or 1, one index for each of the two messages.
                    int no = new Random().nextInt(2);
                    Logger.e("NotifyUser", "NotifyUser setAlarmfor24Hours no :: " + no + "  msg :: " +message[no]);
                    sentNotification(context, "Daily Notification", message[no], 4,null, "Daily");
                } else if (intent.getStringExtra("from").equals("Special_Bonus")) {
                    String message = "Congratulations! You got special bonus of "+ PreferenceManager.getSpecialBonusChips()+" chips. Claim in one hour! Hurry!";

                    // The bitmap loads asynchronously and the notification is sent only from
                    // onResourceReady, so nothing is posted if loading fails.
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.special_bonus_icon2)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    sentNotification(context, "Special Bonus Notification", message, 1,  resource, "Special Bonus");
                                }

                                // No view holds the bitmap, so there is nothing to release when
                                // the load is cleared.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }
            } else if (!intent.hasExtra("for")) {
                // Reached only when neither "from" nor "for" is present; an intent carrying "for"
                // alone does nothing. If today's day of month equals PreferenceManager.GetDate(),
                // for example 15 and 15, the receiver returns here without sending.
                if (day == PreferenceManager.GetDate())
                    return;
                Logger.e("NotifyUser", "onReceive: .................  for :: ");
                // The bonus is sent when the counter is 2 or less, 8 or 18. For any other value,
                // for example 5, the counter becomes 6 and nothing is sent. Only the non-sending
                // branch changes the counter here.
                if (!GoogleAdsManager.isGameOn() && (PreferenceManager.GetDailyNotiCount() <= 2 || PreferenceManager.GetDailyNotiCount() == 8 || PreferenceManager.GetDailyNotiCount() == 18)) {
                    sentNotification(context, "DailyBonus Notification", context.getResources().getString(R.string.notification_msg), 3, null, "DailyBonus");
                } else {
                    PreferenceManager.SetDailyNotiCount(PreferenceManager.GetDailyNotiCount() + 1);
                }

            }
        }

    }
}
