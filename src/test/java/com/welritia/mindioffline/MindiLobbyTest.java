package com.welritia.mindioffline;

import static com.welritia.ludo.LudoGameTest.luminance;
import static com.welritia.mindioffline.MindiGameTest.tap;
import static com.welritia.mindioffline.MindiGameTest.tapInLobby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestNetwork;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Mindi lobby's own bonuses, from the splash by taps: the timed bonus, once ready, is collected
 * through the magic box (plain and by the box's video) and the lobby's Video pays the video chips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class MindiLobbyTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void returningPlayerOffline() {
        new MindiGameTest().returningPlayerOffline();
        PreferenceManager.SetChips(20000L);
        AppData.getInstance().bonusCount = 0;
        HubTest.freshAdManager();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ready Bonus tapped, the lobby's magic box is opened and its box or its video tapped. */
    private static void collect(ActivityController<DashboardMindiScreen> lobby, String chips, boolean video) throws Exception {
        Intent box = tapInLobby(lobby.get(), lobby.get().bonusFrame);
        assertEquals(MagicBoxCollector.class.getName(), box.getComponent().getClassName());
        lobby.pause();
        MagicBoxCollector collector = Robolectric.buildActivity(MagicBoxCollector.class, box).setup().get();
        assertEquals(chips, collector.claimChipsText.getText().toString().trim());
        tap(video ? collector.watchVideoText : collector.magicBoxLayout);
        idle(20);
        assertTrue(collector.isFinishing());
        lobby.resume();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readyBonusAndVideoPayTheirChipsAndTheReadyFaceReads() throws Exception {
        DashBoard_Screen hub = TestHub.fromSplash();
        ActivityController<DashboardMindiScreen> controller =
                Robolectric.buildActivity(DashboardMindiScreen.class, TestHub.click(hub, hub.mindiButton)).setup();
        DashboardMindiScreen lobby = controller.get();
        TestNetwork.set(app, true);

        // The first bonus falls due a minute on; its face reads, unlike the counting face.
        int counting = face(lobby.bonusFrame);
        idle(61);
        View word = ((android.view.ViewGroup) lobby.bonusFrame).getChildAt(0);
        assertEquals("Bonus", ((android.widget.TextView) word).getText().toString());
        int ready = face(lobby.bonusFrame);
        assertNotEquals(counting, ready);
        double[] lum = {luminance(ready), luminance(lightest(lobby.bonusFrame, word))};
        assertTrue("Bonus reads on the ready face " + Integer.toHexString(ready), Math.max(lum[0], lum[1]) / Math.min(lum[0], lum[1]) >= 4.5);

        collect(controller, "250", false);
        assertEquals(20250L, PreferenceManager.GetChips());
        assertTrue(lobby.chipsText.getText().toString().contains("20,250"));
        assertEquals("Collected", lobby.collectTexts[0].getText().toString());
        assertNotEquals(ready, face(lobby.bonusFrame));
        // the next timer (two minutes) runs
        String left = lobby.bonusText.getText().toString();
        idle(5);
        assertNotEquals(left, lobby.bonusText.getText().toString());
        assertTrue(lobby.bonusText.getText().toString().startsWith("01:"));

        // The second bonus, by the box's video, pays double.
        idle(120);
        collect(controller, "500", true);
        assertEquals(21250L, PreferenceManager.GetChips());
        assertEquals("Collected", lobby.collectTexts[1].getText().toString());

        // The lobby's Video pays the video chips once.
        tapInLobby(lobby, lobby.watchVideoText);
        idle(20);
        assertEquals(21250L + PreferenceManager.GetVideoChips(), PreferenceManager.GetChips());
        assertTrue(lobby.chipsText.getText().toString().contains(PreferenceManager.NumFormat(21250L + PreferenceManager.GetVideoChips())));
    }

    /** The frame as drawn. */
    private static Bitmap drawn(View frame) {
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour drawn in the frame's top padding, midway across. */
    private static int face(View frame) {
        return drawn(frame).getPixel(frame.getWidth() / 2, frame.getPaddingTop() / 2);
    }

    /** The drawn pixel of the word's area that stands farthest in luminance from the face. */
    private static int lightest(View frame, View word) {
        Bitmap bitmap = drawn(frame);
        int face = bitmap.getPixel(frame.getWidth() / 2, frame.getPaddingTop() / 2), best = face;
        for (int x = word.getLeft(); x < word.getRight(); x++) {
            for (int y = word.getTop(); y < word.getBottom(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Math.abs(luminance(pixel) - luminance(face)) > Math.abs(luminance(best) - luminance(face))) best = pixel;
            }
        }
        return best;
    }
}
