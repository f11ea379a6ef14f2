/*
 * Checks the six-seat table's round countdown by running one CountdownTimerTask by hand on the
 * test thread, against a table that Robolectric has set up, and then reading the table's fields
 * and views. The first test starts the count at 1. One run shows 0 and starts nothing, and a
 * second run drops the timer, hides the label and opens GameWinner. The second test starts at 0
 * while the table waits for a start, and the run opens the info panel with action 1.
 */
package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The six-seat table's new-round countdown: CountdownTimerTask (mode 0) counts down on the timer
 * thread and PlayingUiTask (kind 24) shows it, then ends the game or starts the next round.
 */
@RunWith(RobolectricTestRunner.class)
public class Playing6CountdownTest {

    @Test
    public void countdownShowsSecondsThenEndsTheGame() {
        ActivityController<Playing6player> controller = Robolectric.buildActivity(Playing6player.class).setup();
        Playing6player table = controller.get();
        // Starting at 1, the first run lowers the count to 0 and still shows it, and the second
        // run takes it below zero into the end branch.
        table.roundCountdown = 1;
        // A live Timer is assigned so the test can see the end branch clear it to null.
        table.roundTimer = new Timer();
        // The true flag is what lets the below-zero run end the game; the second test passes false
        // and gets the info panel instead.
        CountdownTimerTask tick = new CountdownTimerTask(table, true, 0);

        tick.run();
        assertEquals(0, table.roundCountdown);
        assertEquals("New round will start in 0", table.countdownText.getText().toString());
        // peek leaves the started-activity queue untouched, so the later get still finds the
        // GameWinner intent if one is started.
        assertNull(shadowOf(table).peekNextStartedActivity());

        // Below zero the timer is dropped, the label hidden and (flag set) the game ends.
        tick.run();
        assertNull(table.roundTimer);
        assertEquals(View.GONE, table.countdownText.getVisibility());
        assertTrue(table.isGameOver);
        Intent result = shadowOf(table).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(GameWinner.class.getName(), result.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void countdownWhileWaitingForStartOpensTheInfoPanel() {
        ActivityController<Playing6player> controller = Robolectric.buildActivity(Playing6player.class).setup();
        Playing6player table = controller.get();
        table.roundCountdown = 0;
        table.waitingForStart = true;
        // The flag is false and waitingForStart is set, so this single run at count 0 opens the
        // info panel with action 1.
        new CountdownTimerTask(table, false, 0).run();
        assertEquals(1, table.infoAction);
        assertEquals(View.VISIBLE, table.infoPanel.getVisibility());
        assertTrue(table.infoButton.isEnabled());
        controller.pause().stop().destroy();
    }
}
