/*
 * Walks from the splash to the hub and taps the hub's free-chips video. Preferences are set first:
 * an install day a year back, today's daily-bonus date marked collected, and 5000 chips. The
 * network is off while the splash runs and on before the tap, and HubTest.freshAdManager resets
 * the ad manager. The hub is built from the intent the splash started. After the tap and five
 * seconds of main-looper time, the chips must have risen by exactly GetVideoChips and no ad may
 * still be showing.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rewarded ad from the hub: the splash loads the ads, the hub's free-chips video shows the
 * rewarded ad through the ad manager, and the hub's own reward listener credits the video chips
 * once the ad closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class GoogleAdsManagerRewardTest {

    @Test
    public void hubVideoCreditsTheVideoChipsAfterTheRewardedAd() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        TestPreferences.open(app);
        TestNetwork.set(app, false);
        Calendar today = Calendar.getInstance();
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetChips(5000L);
        // This is static app state shared across tests, so it is reset before the splash starts.
        AppData.getInstance().isAppisRunning = false;
        com.welritia.mindioffline.HubTest.freshAdManager();

        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Four seconds of main-looper time lets the splash's delayed work run until it starts the
        // next activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class, next).setup().get();

        // The network is switched on only after the hub is up, so the tap sees a connection.
        TestNetwork.set(app, true);
        // The clock moves 1100 ms ahead before the tap, and the test relies on that gap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.videoChipsText);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // GetVideoChips is read after the reward, so the expected total follows whatever amount
        // the preferences hold instead of a fixed number.
        assertEquals(5000L + PreferenceManager.GetVideoChips(), PreferenceManager.GetChips());
        assertFalse(GoogleAdsManager.getInstance().isAnyADIsShowing());
    }
}
