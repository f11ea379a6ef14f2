package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorial (TUT=1), opened from the Mindi lobby, runs through its popups and a whole game to the tutorial result screen. */
@RunWith(RobolectricTestRunner.class)
public class MindiTutorialTest {

    @Before
    public void returningPlayerOffline() {
        new MindiGameTest().returningPlayerOffline();
    }

    @Test
    public void tutorialRunsThrough() throws Exception {
        DashboardMindiScreen lobby = MindiGameTest.openMindiLobby();
        Intent intent = MindiGameTest.tap(lobby, lobby.tutorialButton);
        assertEquals(1, intent.getIntExtra("TUT", 0));
        PlayingActivity table = Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
        assertTrue(table.isTutorial);
        Intent result = MindiGameTest.play(table, null);
        assertTrue(result.getBooleanExtra("Tutorial", false));
        assertTrue(table.isFinishing());
        // All thirteen hands of the tutorial's deal were played.
        assertEquals(13, table.myHand + table.oppoHand);
        // The tutorial's result screen moves no chips.
        GameWinner winner = Robolectric.buildActivity(GameWinner.class, result).setup().get();
        assertTrue(winner.tutorial);
        assertEquals(10000L, PreferenceManager.GetChips());
    }
}
