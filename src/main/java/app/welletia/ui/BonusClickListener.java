/*
 * Handles the bonus button on the dashboard. It clamps the bonus index, makes sure chip amounts
 * exist, then either opens the collector screen with the current amount or refreshes and shows the
 * bonus dialog. Afterwards it restarts a single delayed task on the main looper.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.TaskRunnable;
import com.utils.AppData;

public final class BonusClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public BonusClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DashboardActivity activity = this.activity;
        activity.musicManager.buttonClick();
        AppData appData = activity.appData;
        // Valid indexes are 0..2. Anything outside that range restarts the sequence at 0.
        if (appData.bonusCount > 2 || appData.bonusCount < 0) {
            appData.bonusCount = 0;
        }
        // An empty or null array falls back to four amounts, so indexing by bonusCount (at most 2)
        // cannot go past the end.
        long[] amounts = activity.frameDelays;
        if (amounts == null) {
            activity.frameDelays = new long[]{250, 500, 750, 1000};
        } else if (amounts.length == 0) {
            activity.frameDelays = new long[]{250, 500, 750, 1000};
        }
        if (activity.bonusIdle) {
            appData.andardeshmagic = true;
            Intent intent = new Intent(activity, MagicBoxCollector.class);
            // For example, bonusCount 1 sends 500 as claimChip.
            intent.putExtra("claimChip", activity.frameDelays[activity.appData.bonusCount]);
            intent.putExtra("playgame", true);
            activity.startActivity(intent);
            return;
        }
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            // For bonusCount 1, row 0 reads "Collected", row 1 reads "500 Chips" and row 2 reads
            // "750 Chips". Only row 1 gets the first background.
            for (int index = 0; index < activity.collectTexts.length; index++) {
                if (index < activity.appData.bonusCount) {
                    activity.collectTexts[index].setText("Collected");
                } else {
                    activity.collectTexts[index].setText(activity.frameDelays[index] + " Chips");
                }
                if (index == activity.appData.bonusCount) {
                    activity.timerFrames[index].setBackgroundResource(2131231037);
                } else {
                    activity.timerFrames[index].setBackgroundResource(2131231104);
                }
            }
            Dialog dialog2 = activity.dialog;
            if (dialog2 != null && !activity.isFinishing()) {
                AppData.showDialog(activity, activity.dialog, 2132017854);
            }
        } else {
            activity.setupTimerDialog();
        }
        if (activity.uiHandler == null) {
            activity.uiHandler = new Handler(activity.getMainLooper());
        }
        // Pending callbacks are cleared first, so repeated clicks restart the four-second delay
        // instead of stacking tasks.
        activity.uiHandler.removeCallbacksAndMessages(null);
        activity.uiHandler.postDelayed(new TaskRunnable(this, 16), 4000);
    }

}
