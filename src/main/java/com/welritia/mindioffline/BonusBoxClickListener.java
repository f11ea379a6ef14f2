package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.utils.AppData;

/**
 * Click handler for the bonus box.
 *
 * <p>When a bonus can be claimed it launches {@link MagicBoxCollector} with
 * the chip amount of the current slot. Otherwise it fills in the bonus rows
 * and shows the bonus dialog (or sets it up when there is none yet), then
 * posts a follow-up task after 4 s.
 */
public final class BonusBoxClickListener implements View.OnClickListener {

    public final Playing6player activity;

    public BonusBoxClickListener(Playing6player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();

        // Reset an out-of-range bonus slot to the first one.
        if (activity.appData.bonusCount > 2 || activity.appData.bonusCount < 0)
            activity.appData.bonusCount = 0;

        // Fall back to the default chip amounts when none are set.
        if (activity.bonusChips == null)
            activity.bonusChips = new long[]{250, 500, 750, 1000};
        else if (activity.bonusChips.length == 0)
            activity.bonusChips = new long[]{250, 500, 750, 1000};

        // A claimable bonus ends the click here: the rows are not refreshed, no dialog is shown
        // and no delayed task is posted.
        if (activity.bonusClaimReady) {
            Intent intent = new Intent(activity, MagicBoxCollector.class);
            // bonusCount is within 0..2 after the reset above; bonusChips must hold more than
            // bonusCount entries (the defaults hold four).
            intent.putExtra("claimChip", activity.bonusChips[activity.appData.bonusCount]);
            intent.putExtra("playgame", true);
            activity.startActivity(intent);
            return;
        }

        // Refresh the row content, then show the dialog.
        if (activity.bonusDialog != null) {
            // Row i reads bonusChips[i] and bonusViews[i], so both arrays must be at least as long
            // as bonusTexts.
            for (int i = 0; i < activity.bonusTexts.length; i++) {
                // Slots below bonusCount show a fixed string instead of an amount.
                if (i < activity.appData.bonusCount)
                    activity.bonusTexts[i].setText(activity.getString(2131951858));
                else
                    activity.bonusTexts[i].setText(activity.bonusChips[i] + " Chips");

                // Only the current slot gets the first background; every other row gets the
                // second.
                if (i == activity.appData.bonusCount)
                    activity.bonusViews[i].setBackgroundResource(2131231037);
                else
                    activity.bonusViews[i].setBackgroundResource(2131231104);
            }

            // The dialog is not shown once the activity is finishing.
            if (activity.bonusDialog != null && !activity.isFinishing())
                AppData.showDialog(activity, activity.bonusDialog, 2132017854);
        } else {
            activity.setupBonusDialog();
        }

        // Posted on both dialog paths, on the main looper, 4000 ms after the click.
        new Handler(activity.getMainLooper()).postDelayed(
                new PlayingUiTask(this, 12), 4000);
    }
}
