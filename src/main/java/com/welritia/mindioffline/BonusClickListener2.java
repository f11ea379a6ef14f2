package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;

/**
 * Opens the bonus collector when a bonus is ready; otherwise refreshes and shows the bonus dialog
 * and schedules a follow-up task.
 */
public final class BonusClickListener2 implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public BonusClickListener2(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen dashboard = this.dashboard;
        dashboard.musicManager.buttonClick();
        // bonusCount indexes bonusValues below, so any value outside 0..2 is reset to 0 before
        // use.
        if (dashboard.appData.bonusCount > 2 || dashboard.appData.bonusCount < 0) {
            dashboard.appData.bonusCount = 0;
        }
        // A null or empty array gets the four default amounts, so an index of 0..2 finds an
        // element.
        if (dashboard.bonusValues == null) {
            dashboard.bonusValues = new long[]{250, 500, 750, 1000};
        } else if (dashboard.bonusValues.length == 0) {
            dashboard.bonusValues = new long[]{250, 500, 750, 1000};
        }
        if (dashboard.bonusReady) {
            Intent intent = new Intent(dashboard, MagicBoxCollector.class);
            intent.putExtra("claimChip", dashboard.bonusValues[dashboard.appData.bonusCount]);
            dashboard.startActivity(intent);
        } else {
            if (dashboard.bonusDialog != null) {
                // bonusValues and bonusViews must be at least as long as bonusTexts, since all
                // three are indexed by i.
                for (int i = 0; i < dashboard.bonusTexts.length; i++) {
                    // With bonusCount 1, slot 0 shows "Collected", slot 1 is highlighted showing
                    // "500 Chips", and slot 2 shows "750 Chips".
                    if (i < dashboard.appData.bonusCount) {
                        dashboard.bonusTexts[i].setText("Collected");
                    } else {
                        dashboard.bonusTexts[i].setText(dashboard.bonusValues[i] + " Chips");
                    }
                    if (i == dashboard.appData.bonusCount)
                        dashboard.bonusViews[i].setBackgroundResource(R.drawable._1_pattern_03);
                    else
                        dashboard.bonusViews[i].setBackgroundResource(R.drawable._2_pattern_new1);
                }

                if (dashboard.bonusDialog != null && !dashboard.isFinishing())
                    AppData.showDialog(dashboard, dashboard.bonusDialog, R.style.FullScreenDialog);
            } else {
                dashboard.updateBonusState();
            }

            if (dashboard.bonusHandler == null) dashboard.bonusHandler = new Handler(dashboard.getMainLooper());
            // Drops any earlier pending task, so repeated taps leave only one 4-second task
            // queued.
            dashboard.bonusHandler.removeCallbacksAndMessages(null);
            dashboard.bonusHandler.postDelayed(new PlayingUiTask(this, 2), 4000);
        }
    }
}
