/*
 * Robolectric tests that open the hub's Kachuful lobby through TestHub with a set chip count and
 * follow the intent each button starts. The first test checks that the deck button starts the
 * Kachuful table and which table GameState records. The second test opens the tables screen with
 * very few chips, expects the out-of-chips dialog, and checks that play then starts nothing.
 */
package com.welritia.kachufull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.utils.TestHub;
import com.utils.TestTap;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.ui.GameState;

/** Hub -> Kachuful lobby (mode 1): play opens the table; the tables screen refuses too few chips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
public class KachuLobbyTest {

    @Test
    public void playNowOpensTheKachufulTable() {
        // With 5,000 chips, 500 × 5 = 2,500 fits, while 1,500 × 5 = 7,500 does not, so the 500
        // table is expected.
        ApplicationActivity lobby = TestHub.openLobby(1, 5000L);
        Intent next = TestHub.click(lobby, lobby.deck1Button);
        assertEquals(PlayingActivitykachu.class.getName(), next.getComponent().getClassName());
        // The highest table whose boot the chips cover five times: 500 of the 500/1500/... tables.
        assertEquals(500L, GameState.getInstance().lastUpdate);
    }

    @Test
    public void tooFewChipsForATableShowsTheOutOfChipsDialog() {
        // 100 chips is below even the 500 boot, so the tables screen must refuse every table.
        ApplicationActivity lobby = TestHub.openLobby(1, 100L);
        Activity_Tables tables = TestHub.open(Activity_Tables.class, TestHub.click(lobby, lobby.shopButton));
        // getLatestDialog returns the dialog shown most recently, here the one raised as
        // Activity_Tables opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Out of Chips", ((TextView) dialog.findViewById(R.id.dailog_heading)).getText().toString());
        TestTap.tap(tables.playButton);
        // A null next started activity means the play tap launched nothing while the dialog stayed
        // up.
        assertNull("no table is opened", shadowOf(tables).getNextStartedActivity());
    }
}
