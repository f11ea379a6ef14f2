package com.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.LoginActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The way into a game as a returning player takes it: the hub (DashBoard_Screen) opens, its game
 * button opens the game's lobby (ApplicationActivity in mode 1 Kachuful, 2 Kali ni tidi), and a
 * lobby button opens the next screen.
 */
public final class TestHub {
    private TestHub() {
    }

    /** Returning player with the given chips, online: the hub's button of the game opens its lobby. */
    public static ApplicationActivity openLobby(int mode, long chips) {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        Calendar today = Calendar.getInstance();
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetChips(chips);
        TestNetwork.set(app, false);
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // as the launcher (LoginActivity) does before it hands on to the hub
        hub.appData.loadAds(hub);
        Intent lobby = click(hub, mode == 1 ? hub.deckOneButton : hub.deckTwoButton);
        TestNetwork.set(app, true);
        return Robolectric.buildActivity(ApplicationActivity.class, lobby).setup().get();
    }

    /**
     * The player starts the program: the launcher's splash runs (online it first asks the game
     * server at mindi.server, whose answer comes in real time) and the hub it opens is shown.
     */
    public static DashBoard_Screen fromSplash() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        // The splash lets only the first launch of a process through; each start here is a new one,
        // with no invite link handed in.
        AppData.getInstance().isAppisRunning = false;
        AppData.getInstance().playWithFriendsData = null;
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent hub = null;
        for (long end = System.currentTimeMillis() + 20000; hub == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            hub = shadowOf(splash).getNextStartedActivity();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (hub == null) {
            throw new AssertionError("the splash opened no screen");
        }
        return open(DashBoard_Screen.class, hub);
    }

    /** Taps the button (past the screens' one-second tap guard) and returns what the screen started. */
    public static Intent click(Activity screen, View button) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        shadowOf(screen).getNextStartedActivity();
        TestTap.tap(button);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The screen an intent names, created and shown. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + ", started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
