/*
 * Handles taps on the bonus box. If a bonus is ready, it opens MagicBoxCollector with the chip
 * amount for the current bonus step. If not, it fills the bonus dialog's rows, marking collected
 * steps and highlighting the current one, and shows the dialog. When there is no dialog yet, it
 * calls showBonusPopup instead. Either way it then schedules UiDispatcher task 1 on a main-looper
 * handler after 4 seconds.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.utils.AppData;

public final class BonusBoxClick implements View.OnClickListener {
    public final PlayingActivity activity;

    public BonusBoxClick(final PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final PlayingActivity activity = this.activity;
        activity.musicManager.buttonClick();
        // A null or empty bonusDurations gets four defaults, so indexes 0 to 3 are valid below.
        if (activity.bonusDurations == null) {
            activity.bonusDurations = new long[]{250L, 500L, 750L, 1000L};
        } else if (activity.bonusDurations.length == 0) {
            activity.bonusDurations = new long[]{250L, 500L, 750L, 1000L};
        }
        if (activity.isBonusReady) {
            final Intent intent = new Intent(activity, MagicBoxCollector.class);
            // appData.bonusCount indexes bonusDurations. With the defaults, a count of 2 sends 750
            // as claimChip.
            intent.putExtra("claimChip", activity.bonusDurations[activity.appData.bonusCount]);
            intent.putExtra("playgame", true);
            activity.startActivity(intent);
        } else {
            if (activity.bonusDialog != null) {
                // Every row below bonusCount reads Collected, and only the row at bonusCount gets
                // the current background. With bonusCount 1, row 0 is collected, row 1 is
                // highlighted and rows 2 and 3 show their chip amounts.
                for (int i = 0; i < activity.bonusLabels.length; ++i) {
                    if (i < activity.appData.bonusCount) {
                        activity.bonusLabels[i].setText("Collected");
                    } else {
                        activity.bonusLabels[i].setText(activity.bonusDurations[i] + " Chips");
                    }
                    if (i == activity.appData.bonusCount) {
                        activity.bonusBoxes[i].setBackgroundResource(R.drawable.ludo_bonus_current);
                    } else {
                        activity.bonusBoxes[i].setBackgroundResource(R.drawable.ludo_bonus_other);
                    }

                }
                // The dialog is only shown while the activity is not finishing.
                if (activity.bonusDialog != null && activity.isFinishing() == false) {
                    AppData.showDialog(activity, activity.bonusDialog, R.style.Theme_Transparent);
                }
            } else {
                activity.showBonusPopup();
            }
            if (activity.bonusHandler == null) {
                activity.bonusHandler = new Handler(activity.getMainLooper());
            }
            // All pending callbacks are cleared first, so repeated taps restart the 4-second delay
            // instead of queuing several dispatches.
            activity.bonusHandler.removeCallbacksAndMessages(null);
            activity.bonusHandler.postDelayed(new UiDispatcher(this, 1), 4000L);
        }
    }
}
