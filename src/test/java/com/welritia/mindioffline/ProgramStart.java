package com.welritia.mindioffline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.network.events.StandInServer;

import com.facebook.internal.FacebookInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start command (README): runs the launcher under Robolectric, lets the splash run, follows
 * each hand-off to the next screen, prints every screen that opens and saves a picture of it under
 * target/screens/. Not a test of its own (its name keeps it out of the test run): mvn -B -q test -Dtest=ProgramStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-land")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // the Facebook SDK sets itself up from its provider, as on a device
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welritia.mindioffline.FacebookInitProvider");
        // the splash asks the game server (the stand-in of stubs/server, at mindi.server) where to play
        try (StandInServer server = StandInServer.start()) {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int n = 1; screen != null && n <= 5; n++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            show(n, screen);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1560, h = root.getHeight() > 0 ? root.getHeight() : 720;
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + screen.getClass().getName() + " (picture: " + file + ")");
    }
}
