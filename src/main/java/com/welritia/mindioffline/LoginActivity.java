/*
 * Launch screen that records device and version data, picks a server when the network is up, then
 * schedules the next step after a delay. It routes a deep-link URI either into shared AppData or
 * to a running dashboard. It closes itself when AppData already marks the app as running or when
 * it is not the task root. Shared state lives in the AppData singleton and PreferenceManager.
 * openDashboard runs from the server-choice callback, or directly when offline, and ends by
 * posting DispatchTask kind 19.
 */
package com.welritia.mindioffline;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import compat.VersionHelper;
import app.tasks.DispatchTask;

import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.Calendar;

public class LoginActivity extends BaseGameActivity {
    /**
     * Fallback id used when the notification-id extra is missing; in that case the cancel call
     * targets notification 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public final AppData appData = AppData.getInstance();

    /**
     * The empty body drops back presses, so the user cannot leave this screen that way.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        appData.loadAds(this);

        // The same ANDROID_ID value goes to AppData and to both the device-id and android-id
        // preferences.
        String androidId = Settings.Secure.getString(LoginActivity.this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appData.deviceId = androidId;
        PreferenceManager.SetDeviceId(androidId);
        PreferenceManager.SetAndroidId(androidId);

        // If the package lookup throws, pInfo stays null and the version fields in AppData and
        // preferences keep whatever values they already had.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            String version = pInfo.versionName;
            int versionCode;
            // From API 28 the version code is read through VersionHelper. Older releases only have
            // the deprecated int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = VersionHelper.getVersionCode(pInfo);
            } else {
                //noinspection depWarning
                versionCode = pInfo.versionCode;
            }
            appData.version = version;
            appData.versionCode = versionCode;
            PreferenceManager.Set_Version(version);
        }
        // Online, openDashboard runs from the server-choice callback; offline it runs at once.
        // Either way it is started before the duplicate-instance checks below.
        if (AppData.isNetworkAvailable(this)) {
            ApiCall.chooseServer(this, response -> openDashboard());
        } else {
            openDashboard();
        }
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        new AppFonts(getAssets());
        Logger.e("AppOpenDemo", "onCreate ::: LogIN oncreate   -------------------------- ");

        Uri data = getIntent().getData();
        if (data != null) {
            // With no dashboard handler, the link is parked in appData.playWithFriendsData.
            // Otherwise it is sent as message 3080 with the data string and finish is called,
            // though onCreate keeps running.
            if (DashBoard_Screen.handler == null) {
                Logger.e("AppOpenDemo", "onCreate ::: LogIN oncreate handler null check userID & socket ------------- " + PreferenceManager.GetId());
                appData.playWithFriendsData = getIntent().getDataString();
            } else {
                Logger.e("AppOpenDemo", "onCreate ::: LogIN oncreate dashboard not null ------------ ");
                Message msg = new Message();
                msg.what = 3080;
                msg.obj = getIntent().getDataString();
                DashBoard_Screen.handler.sendMessage(msg);
                finish();
            }
        }

        // The first instance marks the app as running; any later one finishes and returns,
        // skipping all setup below.
        if (!appData.isAppisRunning) {
            appData.isAppisRunning = true;
        } else {
            finish();
            return;
        }
        // A launch that is not the root of its task also finishes here before any further setup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
      FirebaseCrashlytics firebaseCrashlytics=FirebaseCrashlytics.getInstance();
       firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
        appData.CalculateDisplaySize(this);
        try {
            final Calendar cld = Calendar.getInstance();
            appData.currentDay = cld.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MusicManager.getInstance(getApplicationContext());

        PreferenceManager.setSplaceCount(PreferenceManager.getSplaceCount() + 1);
        ImageView splashimg = (ImageView) findViewById(R.id.splashimg);
        // Bonus timer state is reset on every launch that passes the guards above.
        appData.BonusmilliLeft = 0;
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = false;
        appData.bonusCount = 0;

        int flags = getIntent().getFlags();
        Logger.e("AppOpenDemo", androidx.datastore.preferences.protobuf.g_2.s(flags, "  -------------", "  1048576   =")
                .append(flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY).toString());
        // Launches from the recent-apps history are only logged; the rest of the flow is the same.
        if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            Logger.e("AppOpenDemo", " onCreate ::: LogIN launch from history-------------");
        }

        // enables automatic SDK initialization and persists the setting
        FacebookSdk.setAutoInitEnabled(true);

        // The SDK is fully initialized before its application id and executor are read for the
        // DispatchTask run below.
        FacebookSdk.fullyInitialize();
        NoOpCallback callback = new NoOpCallback(0);
        Validate.notNull(this, "context");
        String applicationId = FacebookSdk.getApplicationId();
        Context context = getApplicationContext();
        FacebookSdk.getExecutor().execute(new DispatchTask(context, applicationId, callback));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification channel with this id.
        notificationManager.deleteNotificationChannel("offline_notification_channel");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public final void openDashboard() {
        Logger.e("AppOpenDemo", "openDashboard: notification :: " + (getIntent().hasExtra("openFrom") ? getIntent().getStringExtra("openFrom") : "null extra"));
        Logger.e("AppOpenDemo", "openDashboard: notification :: " + (getIntent().hasExtra("openFromNotiId") ? getIntent().getIntExtra("openFromNotiId", DEFAULT_VALUE) : "null id"));

        // For launches from a notification, this logs a firebase event named "Notification Click "
        // plus the openFrom value. If an id extra is also present, that notification is cancelled;
        // any exception there is only printed.
        if(getIntent().hasExtra("openFrom")) { //used for log
            String logEvent = "Notification Click "+getIntent().getStringExtra("openFrom");
            appData.firebaseEvents(logEvent);
            if(getIntent().hasExtra("openFromNotiId")) { //used for auto dismiss notification
                try {
                    int extra = getIntent().getIntExtra("openFromNotiId", DEFAULT_VALUE);
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.cancel(extra);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        // For example, a stored value of 0 gives a 2000 ms wait before DispatchTask kind 19 runs;
        // any other value gives 4000 ms.
        long delay = PreferenceManager.GetInterstatialadsonlounch() == 0 ? 2000 : 4000;
        new Handler().postDelayed(new DispatchTask(this, 19), delay);
    }
}
