package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.facebook.internal.FacebookInitProvider;
import com.utils.AppData;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher's splash hands over to the hub (DispatchTask kind 19).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        // Android creates the manifest's providers (the Facebook SDK's init provider) as the process
        // starts; Robolectric only on first use, so it is done here.
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                "com.welritia.mindioffline.FacebookInitProvider");
        // Offline, the splash skips chooseServer and only waits for its delay.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The splash lets only the first launch of a process through; each test is a new launch.
        AppData.getInstance().isAppisRunning = false;
        AppData.getInstance().playWithFriendsData = null;
        DashBoard_Screen.handler = null;
    }

    @Test
    public void splashOpensTheHubAndCloses() {
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("fromInviteTableLink"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inviteLinkIsHandedToTheHub() {
        String link = "https://mindi.example/join?table=123456";
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard_Screen.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromInviteTableLink", false));
        assertEquals(link, next.getStringExtra("data"));
    }
}
