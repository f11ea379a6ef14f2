package com.welritia.kachufull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.welritia.mindioffline.ApplicationActivity;
import com.welritia.mindioffline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.game.ui.GameState;

/** The Kachuful lobby (hub mode 1) opens the table; a table too dear for the chips refuses. */
@RunWith(RobolectricTestRunner.class)
public class KachuLobbyTest {

    @Test
    public void playNowOpensTheKachufulTable() {
        PreferenceManager.SetChips(5000L);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplicationActivity.class);
        intent.putExtra("abc", 1);
        ApplicationActivity lobby = Robolectric.buildActivity(ApplicationActivity.class, intent).setup().get();
        lobby.deck1Button.performClick();
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(PlayingActivitykachu.class.getName(), next.getComponent().getClassName());
        assertTrue(GameState.getInstance().lastUpdate * 5 <= 5000L);
    }

    @Test
    public void tooFewChipsForATableShowsTheOutOfChipsDialog() {
        PreferenceManager.SetChips(100L);
        Activity_Tables tables = Robolectric.buildActivity(Activity_Tables.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Out of Chips", ((TextView) dialog.findViewById(R.id.dailog_heading)).getText().toString());
        tables.playButton.performClick();
        assertNull("no table is opened", shadowOf(tables).getNextStartedActivity());
    }
}
