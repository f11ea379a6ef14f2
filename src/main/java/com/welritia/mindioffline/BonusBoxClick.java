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
        // A null or empty bonusTimes gets four defaults, so indexes 0 to 3 are valid below.
        if (activity.bonusTimes == null) {
            activity.bonusTimes = new long[]{250L, 500L, 750L, 1000L};
        } else if (activity.bonusTimes.length == 0) {
            activity.bonusTimes = new long[]{250L, 500L, 750L, 1000L};
        }
        if (activity.isBonusReady) {
            final Intent intent = new Intent(activity, MagicBoxCollector.class);
            // The claim is the amount at bonusCount. For example, bonusCount 2 sends 750.
            intent.putExtra("claimChip", activity.bonusTimes[activity.appData.bonusCount]);
            intent.putExtra("playgame", true);
            activity.startActivity(intent);
        } else {
            if (activity.bonusDialog != null) {
                // Boxes before bonusCount read "Collected", and the box at bonusCount is active.
                // For example, with bonusCount 1 the boxes read Collected, 500 Chips (active), 750
                // Chips, 1000 Chips.
                for (int i = 0; i < activity.bonusLabels.length; ++i) {
                    if (i < activity.appData.bonusCount) {
                        activity.bonusLabels[i].setText("Collected");
                    } else {
                        activity.bonusLabels[i].setText(activity.bonusTimes[i] + " Chips");
                    }
                    if (i == activity.appData.bonusCount) {
                        activity.bonusBoxes[i].setBackgroundResource(R.drawable.box_active);
                    } else {
                        activity.bonusBoxes[i].setBackgroundResource(R.drawable.box_open);
                    }

                }
                // The dialog is not shown once the activity is finishing.
                if (activity.bonusDialog != null && activity.isFinishing() == false) {
                    AppData.showDialog(activity, activity.bonusDialog, com.utils.R.style.custom_dialog);
                }
            } else {
                activity.showBonusPopup();
            }
            if (activity.handler == null) {
                activity.handler = new Handler(activity.getMainLooper());
            }
            // This clears every pending callback on the handler, so repeated taps leave one
            // UiDispatcher, firing 4000 ms later.
            activity.handler.removeCallbacksAndMessages(null);
            activity.handler.postDelayed(new UiDispatcher(this, 1), 4000L);
        }
    }
}
