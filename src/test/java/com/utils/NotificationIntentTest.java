/*
 * Checks each notification path against Robolectric's shadow NotificationManager and AlarmManager.
 * Each test calls a receiver or service directly and reads the posted notification by its id: 4
 * daily, 1 Special Bonus, 0 reminder. It then takes the Intent saved in its contentIntent. Where
 * the tap itself matters, that Intent builds the splash or the push action service. The test then
 * checks the outcome: the notification cancelled, the hub started or not, or one of two pushes
 * removed. Setup opens TestPreferences and grants POST_NOTIFICATIONS before every test, so posting
 * is not blocked by the permission.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.network.events.StandInServer;

import com.google.firebase.messaging.RemoteMessage;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.facebook.internal.FacebookInitProvider;

import java.util.concurrent.TimeUnit;

/**
 * The notification path: the daily alarm, the hub's Special Bonus alarm, the reminder and a push
 * message each post a notification whose tap opens the splash (LoginActivity) with the extras
 * openFrom / openFromNotiId it reads; tapped while the hub runs, the splash opens no second hub.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Intent tapIntent(Notification notification) {
        // getSavedIntent returns the Intent the PendingIntent was created with, which is what a
        // tap would deliver.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dailyAlarmNotificationTapOpensSplashWhichDismissesItAndOpensTheHub() {
        // The from extra "daily_notification" selects the daily path, which posts under id 4.
        new NotifyUser().onReceive(app, new Intent().putExtra("from", "daily_notification"));

        Notification notification = shadowOf(manager).getNotification(4);
        assertNotNull(notification);
        Intent tap = tapIntent(notification);
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Daily", tap.getStringExtra("openFrom"));
        assertEquals(4, tap.getIntExtra("openFromNotiId", -1));

        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        TestNetwork.set(app, false);
        AppData.getInstance().isAppisRunning = false;
        // The splash is built from the tap Intent, so it reads openFrom and openFromNotiId just as
        // it would after a real tap.
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // Notification 4 is gone, which shows the splash cancelled the id it received in
        // openFromNotiId.
        assertNull(shadowOf(manager).getNotification(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void specialBonusAlarmTheHubSetsPostsItsNotification() throws Exception {
        PreferenceManager.SetChips(1000L);
        // Cleared so the hub schedules its alarms as it would at a fresh start.
        AppData.getInstance().set7DayAlarm = false; // a fresh process
        Robolectric.buildActivity(DashBoard_Screen.class).setup();

        // The hub, with fewer than 25,000 chips, has set the Special Bonus alarm; it goes off.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // This stays null if no scheduled alarm carries from=Special_Bonus; if several do, the
        // loop keeps the last one.
        ShadowAlarmManager.ScheduledAlarm specialBonus = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("Special_Bonus".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("from"))) {
                specialBonus = alarm;
            }
        }
        // fireAlarm delivers the alarm's PendingIntent, so the receiver runs just as when the
        // alarm goes off.
        alarms.fireAlarm(specialBonus);
        // Glide decodes the icon off the main thread.
        StandInServer.await(() -> shadowOf(manager).getNotification(1) != null, 10000);

        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // EXTRA_PICTURE being set shows the decoded icon was attached as the notification's
        // picture.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = tapIntent(notification);
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Special Bonus", tap.getStringExtra("openFrom"));
    }

    @Test
    public void notificationTappedWhileTheHubRunsLeavesOneHub() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        TestNetwork.set(app, false);
        AppData.getInstance().isAppisRunning = false;
        LoginActivity launch = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The splash and then the hub start as on a normal launch, so the hub is running when the
        // notification is tapped.
        Robolectric.buildActivity(DashBoard_Screen.class, shadowOf(launch).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // getNextStartedActivity removes each entry as it reads it, so this empties the queue and
        // leaves only the starts the tap causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        new NotifyUser().onReceive(app, new Intent().putExtra("from", "daily_notification"));
        LoginActivity tapped = Robolectric.buildActivity(LoginActivity.class, tapIntent(shadowOf(manager).getNotification(4))).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // The tapped splash finishes itself, and the loop below finds no second DashBoard_Screen
        // among the started activities.
        assertTrue(tapped.isFinishing());
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(DashBoard_Screen.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void dailyBonusAlarmIsOnlyCountedWhenTheCountIsOutsideTheSendingSteps() {
        PreferenceManager.SetDailyNotiCount(3);

        // An Intent without a from extra takes the counting path. With the count at 3, no
        // notification is posted and the count goes up to 4.
        new NotifyUser().onReceive(app, new Intent());

        assertEquals(0, shadowOf(manager).size());
        assertEquals(4, PreferenceManager.GetDailyNotiCount());
    }

    @Test
    public void reminderShowsAndOpensSplash() {
        // The reminder posts under id 0, with openFrom "Reminder" in its tap Intent.
        new AlarmReceiver().onReceive(app, new Intent());

        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        Intent tap = tapIntent(notification);
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Reminder", tap.getStringExtra("openFrom"));
    }

    @Test
    public void pushMessageShowsNotificationWhoseTapOpensSplashAndCancelsIt() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Table ready");
        data.putString("message", "Play now");
        service.onMessageReceived(new RemoteMessage(data));

        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = tapIntent(notification);
        // A push tap goes to NotificationActionService, not straight to the splash, and carries
        // the notification id in its id extra.
        assertEquals(MyFirebaseMessagingService.NotificationActionService.class.getName(), tap.getComponent().getClassName());
        int id = tap.getIntExtra("id", -1);
        // With the static hub handler null, the service has no running hub to use and starts the
        // splash itself.
        DashBoard_Screen.handler = null; // the hub is not running

        MyFirebaseMessagingService.NotificationActionService action =
                Robolectric.buildIntentService(MyFirebaseMessagingService.NotificationActionService.class, tap).create().get();
        // onHandleIntent is called directly, because create() alone does not deliver the Intent to
        // the service.
        action.onHandleIntent(tap);

        // The push notification is cancelled, and the splash is started with openFromNotiId equal
        // to the id from the tap.
        assertEquals(0, shadowOf(manager).size());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Push", started.getStringExtra("openFrom"));
        assertEquals(id, started.getIntExtra("openFromNotiId", -1));
        // FLAG_ACTIVITY_NEW_TASK is required when a service, not an activity, starts an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tappingTheSecondOfTwoPushNotificationsRemovesThatOne() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle first = new Bundle();
        first.putString("title", "Table ready");
        service.onMessageReceived(new RemoteMessage(first));
        long second = System.currentTimeMillis() / 1000L;
        // Waits until the wall-clock second changes, so the two pushes are posted in different
        // seconds; the count of two below relies on that.
        while (System.currentTimeMillis() / 1000L == second) {
            Thread.sleep(20);
        }
        Bundle next = new Bundle();
        next.putString("title", "Bonus ready");
        service.onMessageReceived(new RemoteMessage(next));
        assertEquals(2, shadowOf(manager).size());
        Notification bonus = null;
        // The second push is found by its title, because the order of getAllNotifications is not
        // relied on.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Bonus ready".equals(n.extras.getString(Notification.EXTRA_TITLE))) bonus = n;
        }
        DashBoard_Screen.handler = null;

        Intent tap = tapIntent(bonus);
        Robolectric.buildIntentService(MyFirebaseMessagingService.NotificationActionService.class, tap).create().get().onHandleIntent(tap);

        // Only the tapped notification is cancelled, and the first push stays posted.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Table ready", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
