/*
 * Handles a tap on the dashboard's bonus button. It first normalizes shared dashboard state: the
 * bonus counter in appData and the chip table in bonusSteps. It then branches on bonusPulsing.
 * When the bonus is pulsing, it opens MagicBoxCollector with the chip amount for the current step.
 * Otherwise it refreshes and shows the bonus dialog, or calls setupTimerDialog when there is none,
 * and schedules a PlayingUiTask four seconds later.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.utils.AppData;

public final class BonusClickListener implements View.OnClickListener {

    public final DashboardMindiScreen dashboard;


    public BonusClickListener(DashboardMindiScreen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

        long[] collectedBonus = dashboard.bonusSteps;

        dashboard.music.buttonClick();

        // Keeps bonusCount in 0..2 so it can index the chip table; a stored 3 or -1 both reset to
        // 0.
        if (dashboard.appData.bonusCount > 2 || dashboard.appData.bonusCount < 0){
            dashboard.appData.bonusCount=0;
        }

        // A null or empty table falls back to four defaults, which are written back so later taps
        // reuse the same array.
        if(collectedBonus == null)
        {
            collectedBonus = new long[] { 250, 500, 750, 1000 };
            dashboard.bonusSteps = collectedBonus;
        }
        else if(collectedBonus.length == 0)
        {
            collectedBonus = new long[] { 250, 500, 750, 1000 };
            dashboard.bonusSteps = collectedBonus;
        }

        if(dashboard.bonusPulsing)
        {
            dashboard.appData.mindidashmagic = true;

            Intent gotoPlayGame = new Intent(dashboard, MagicBoxCollector.class);
            // Example: with bonusCount 1 and the default table, "claimChip" carries 500.
            gotoPlayGame.putExtra("claimChip", collectedBonus[dashboard.appData.bonusCount]);
            gotoPlayGame.putExtra("playgame", true);
            dashboard.startActivity(gotoPlayGame);
        }
        else
        {
            if(dashboard.bonusDialog != null)
            {
                // Entries before bonusCount read "Collected" and the entry at bonusCount is
                // highlighted. For example, with bonusCount 2 the first two are collected and the
                // third is highlighted. The chip table must be at least as long as collectTexts.
                for (int i = 0; i < dashboard.collectTexts.length; i++)
                {
                    if(i < dashboard.appData.bonusCount)
                        dashboard.collectTexts[i].setText("Collected");
                    else
                        dashboard.collectTexts[i].setText(collectedBonus[i] + " Chips");

                    if(i == dashboard.appData.bonusCount)
                        dashboard.bonusFrames[i].setBackgroundResource(R.drawable.claim_bonus_circle_button);
                    else
                        dashboard.bonusFrames[i].setBackgroundResource(R.drawable.circle_icon_bg);
                }
                // The dialog is not shown while the activity is finishing, since it would need a
                // live window.
                if (dashboard.bonusDialog!=null && !dashboard.isFinishing())
                    AppData.showDialog(dashboard,dashboard.bonusDialog,R.style.SlideRight);
            }
            else
            {
                dashboard.setupTimerDialog();
            }

            if(dashboard.bonusHandler == null)
                dashboard.bonusHandler = new Handler(dashboard.getMainLooper());

            // Pending callbacks are cleared first, so repeated taps leave one pending task and the
            // 4000 ms delay restarts on each tap.
            dashboard.bonusHandler.removeCallbacksAndMessages(null);
            dashboard.bonusHandler.postDelayed(new PlayingUiTask(this, 4), 4000);

        }
    }
}
