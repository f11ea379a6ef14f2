/*
 * Handles a tap on the dashboard's bonus button. It plays the click sound, forces the bonus index
 * into 0..2 and makes sure a chip amount table exists. Then it does one of two things: if the
 * bonus dialog flag is set, it opens MagicBoxCollector with the chip amount for the current step;
 * otherwise it fills in and shows the bonus timer dialog and schedules a PlayingUiTask four
 * seconds later.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;

public final class BonusClickListener2 implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public BonusClickListener2(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen dashboard = this.dashboard;
        dashboard.musicManager.buttonClick();
        // bonusCount indexes bonusAmounts below, so any value outside 0..2 is reset to 0 before
        // use.
        if (dashboard.appData.bonusCount > 2 || dashboard.appData.bonusCount < 0) {
            dashboard.appData.bonusCount = 0;
        }
        if (dashboard.bonusAmounts == null) {
            // The default table is used when the amounts are missing or empty, so the indexing
            // below always has data.
            dashboard.bonusAmounts = new long[]{250, 500, 750, 1000};
        } else if (dashboard.bonusAmounts.length == 0) {
            dashboard.bonusAmounts = new long[]{250, 500, 750, 1000};
        }
        if (dashboard.isBonusDialogShown) {
            Intent intent = new Intent(dashboard, MagicBoxCollector.class);
            // The amount comes from the current step, so bonusCount 2 sends 750 as claimChip.
            intent.putExtra("claimChip", dashboard.bonusAmounts[dashboard.appData.bonusCount]);
            dashboard.startActivity(intent);
        } else {
            if (dashboard.bonusTimerDialog != null) {
                // bonusAmounts and timerFrames must be at least as long as collectTexts, since all
                // three are indexed by i.
                for (int i = 0; i < dashboard.collectTexts.length; i++) {
                    // Steps before the current one show "Collected", and the current step's frame
                    // is highlighted. With bonusCount 1, slot 0 reads "Collected", slot 1 reads
                    // "500 Chips" with the highlight, and the later slots show their amounts.
                    if (i < dashboard.appData.bonusCount) {
                        dashboard.collectTexts[i].setText("Collected");
                    } else {
                        dashboard.collectTexts[i].setText(dashboard.bonusAmounts[i] + " Chips");
                    }
                    if (i == dashboard.appData.bonusCount)
                        dashboard.timerFrames[i].setBackgroundResource(R.drawable._1_pattern_03);
                    else
                        dashboard.timerFrames[i].setBackgroundResource(R.drawable._2_pattern_new1);
                }

                if (dashboard.bonusTimerDialog != null && !dashboard.isFinishing())
                    AppData.showDialog(dashboard, dashboard.bonusTimerDialog, R.style.FullScreenDialog);
            } else {
                dashboard.showTimerDialog();
            }

            if (dashboard.uiHandler == null) dashboard.uiHandler = new Handler(dashboard.getMainLooper());
            // Pending callbacks are cleared first, so repeated taps restart the four-second delay
            // instead of queueing several tasks.
            dashboard.uiHandler.removeCallbacksAndMessages(null);
            dashboard.uiHandler.postDelayed(new PlayingUiTask(this, 2), 4000);
        }
    }
}
