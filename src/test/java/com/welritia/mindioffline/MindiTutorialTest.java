package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorial (TUT=1) runs through its popups and a whole game to the tutorial result screen. */
@RunWith(RobolectricTestRunner.class)
public class MindiTutorialTest {

    @Test
    public void tutorialRunsThrough() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("TUT", 1);
        PlayingActivity table = Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
        assertTrue(table.isTutorial);
        Intent result = MindiGameTest.play(table, null);
        assertTrue(result.getBooleanExtra("Tutorial", false));
        assertTrue(table.isFinishing());
        // All thirteen hands of the tutorial's deal were played.
        assertEquals(13, table.myHand + table.oppoHand);
    }
}
