/*
 * Handles a tap on the dashboard's magic box by either launching the chip collector or showing the
 * bonus timer dialog. It first repairs shared dashboard state: the bonus index in appData and the
 * popupDelays chip table. With a bonus pending it starts MagicBoxCollector with the chip amount
 * for the current index. Otherwise it refreshes the bonus rows in the existing table dialog, or
 * builds that dialog, and schedules a delayed task on the dashboard handler.
 */
package app.ludo.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.cards.TaskRunner;

import com.welritia.ludo.activity.LudoMainDashboard;
import com.welritia.mindioffline.MagicBoxCollector;
import com.utils.AppData;

public final class MagicBoxClickListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;

    public MagicBoxClickListener(LudoMainDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.musicManager.buttonClick();
        // Clamps the bonus index to 0..2 before it indexes popupDelays, collectTexts and
        // bonusFrames; any value outside that range restarts at 0.
        if (dashboard.appData.bonusCount > 2 || dashboard.appData.bonusCount < 0) {
            dashboard.appData.bonusCount = 0;
        }
        // A null or empty table is replaced by the four defaults 250, 500, 750 and 1000, so
        // indexes 0 to 3 exist in that case.
        if (dashboard.popupDelays == null) {
            dashboard.popupDelays = new long[4];
            dashboard.popupDelays[0] = 250;
            dashboard.popupDelays[1] = 500;
            dashboard.popupDelays[2] = 750;
            dashboard.popupDelays[3] = 1000;
        } else if (dashboard.popupDelays.length == 0) {
            dashboard.popupDelays = new long[4];
            dashboard.popupDelays[0] = 250;
            dashboard.popupDelays[1] = 500;
            dashboard.popupDelays[2] = 750;
            dashboard.popupDelays[3] = 1000;
        }

        // The collector receives the amount at the current index; with the defaults and index 1,
        // claimChip is 500.
        if (dashboard.bonusPending) {
            dashboard.appData.ludodashmagic = true;
            Intent i = new Intent(dashboard, MagicBoxCollector.class);
            i.putExtra("claimChip", dashboard.popupDelays[dashboard.appData.bonusCount]);
            i.putExtra("playgame", true);
            dashboard.startActivity(i);
        } else {
            // Rows before the current index read Collected and later rows show their amount; only
            // the current row gets a different background. With index 1 and the defaults, row 0
            // reads Collected and rows 1 to 3 read 500, 750 and 1000 Chips.
            if (dashboard.tableDialog != null) {
                for (int l = 0; l < dashboard.collectTexts.length; l++) {
                    if (l < dashboard.appData.bonusCount) {
                        dashboard.collectTexts[l].setText("Collected");
                    } else {
                        dashboard.collectTexts[l].setText(
                                "" + dashboard.popupDelays[l] + " Chips");
                    }
                    if (l == dashboard.appData.bonusCount) {
                        dashboard.bonusFrames[l].setBackgroundResource(
                                2131231037);
                    } else {
                        dashboard.bonusFrames[l].setBackgroundResource(
                                2131231104);
                    }
                }
                if (dashboard.tableDialog != null && !dashboard.isFinishing()) {
                    AppData.showDialog(dashboard, dashboard.tableDialog, 2132017854);
                }
            } else {
                dashboard.setupTimerDialog();
            }
            if (dashboard.handler == null) {
                dashboard.handler = new Handler(dashboard.getMainLooper());
            }
            // Removing every pending callback and message on this handler first means repeated
            // taps leave only the latest TaskRunner(21), which runs 4000 ms after the last tap.
            dashboard.handler.removeCallbacksAndMessages(null);
            dashboard.handler.postDelayed(new TaskRunner(this, 21), 4000);
        }
    }
}
