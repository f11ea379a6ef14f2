package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;
import com.utils.TestTap;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * What a new player reads: the hub shows the program's version and each game's title on its tile
 * (a tap on the title's spot still opens the game), and the card faces differ by rank and by suit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-land")
public class PlaceholderArtTest {

    @Test
    public void theHubShowsItsVersionAndTitlesAndTheCardsTheirRankAndSuit() {
        Context app = RuntimeEnvironment.getApplication();
        TestPreferences.open(app);
        TestNetwork.set(app, false);
        PreferenceManager.SetDBcollected(true);
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        assertEquals("1.0", ((TextView) hub.findViewById(R.id.tv_version)).getText().toString());

        Rect tile = new Rect(), title = new Rect();
        hub.deckTwoButton.getGlobalVisibleRect(tile);
        hub.findViewById(R.id.tvTitle2).getGlobalVisibleRect(title);
        assertTrue("Kali ni tidi's title stands on its tile", tile.contains(title));
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // what the hub opened by itself is not followed
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.mindiButton);
        assertEquals(DashboardMindiScreen.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Mindi's and Kachuful's faces (card_<suit>_<rank>, ace 1), the partner dialog's diamonds
        // (card_c_), the Kali ni tidi hand (card4_<suit><rank>, ace 14)
        String[][] differ = {{"card_l_9", "card_l_10"}, {"card_k_1", "card_f_1"}, {"card_c_12", "card_c_13"},
                {"card4_s5", "card4_s6"}, {"card4_l14", "card4_k14"}};
        for (String[] pair : differ) {
            assertFalse(pair[0] + " and " + pair[1] + " look alike", face(hub.getResources(), pair[0]).sameAs(face(hub.getResources(), pair[1])));
        }
    }

    private static android.graphics.Bitmap face(Resources resources, String name) {
        int id = resources.getIdentifier(name, "drawable", "com.welritia.mindioffline");
        assertTrue(name + " exists", id != 0);
        return BitmapFactory.decodeResource(resources, id);
    }
}
