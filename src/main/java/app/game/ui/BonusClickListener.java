/*
 * Handles a click on the bonus control of the playing screen, working only through fields of the
 * activity and its appData. After the click sound, it clamps the bonus index and makes sure a chip
 * table exists. If a bonus is pending, it raises the magic flag and starts MagicBoxCollector with
 * the chip amount at that index. Otherwise it shows the bonus dialog and queues a TaskRunnable
 * four seconds later on the activity's animation handler.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.TaskRunnable;
import com.utils.AppData;

public final class BonusClickListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;

    public BonusClickListener(PlayingActivitykachu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();
        // Any index above 2 or below 0 falls back to 0, which keeps it among the first three slots
        // of the chip table.
        if (activity.appData.bonusCount > 2 || activity.appData.bonusCount < 0) {
            activity.appData.bonusCount = 0;
        }
        // A null or empty table is replaced with the default amounts, so the lookups below have
        // entries to read.
        if (activity.bonusDurations == null) {
            activity.bonusDurations = new long[] { 250, 500, 750, 1000 };
        } else if (activity.bonusDurations.length == 0) {
            activity.bonusDurations = new long[] { 250, 500, 750, 1000 };
        }
        if (activity.bonusPending) {
            activity.appData.kachuplaymagic = true;
            Intent openChatIntent = new Intent(activity, MagicBoxCollector.class);
            openChatIntent.putExtra("claimChip", activity.bonusDurations[activity.appData.bonusCount]);
            openChatIntent.putExtra("playgame", true);
            activity.startActivity(openChatIntent);
        } else {
            if (activity.resultDialog != null) {
                for (int i = 0; i < activity.scoreLabels.length; i++) {
                    // Slots before the index read Collected, and the slot at the index gets the
                    // open box; with bonusCount 1, slot 0 shows Collected, while slot 1 shows 500
                    // Chips and has the open background.
                    if (i < activity.appData.bonusCount) {
                        activity.scoreLabels[i].setText("Collected");
                    } else {
                        activity.scoreLabels[i].setText(activity.bonusDurations[i] + " Chips");
                    }
                    if (i == activity.appData.bonusCount) {
                        activity.avatarViews[i].setBackgroundResource(R.drawable.magic_box_bg);
                    } else {
                        activity.avatarViews[i].setBackgroundResource(R.drawable.magicbox_close);
                    }
                }
                if (activity.resultDialog != null && !activity.isFinishing()) {
                    AppData.showDialog(activity, activity.resultDialog, R.style.PauseDialog);
                }
            } else {
                // When no result dialog exists yet, the labels are not filled here and
                // showBonusDialog is used instead.
                activity.showBonusDialog();
            }
            if (activity.animHandler == null) {
                activity.animHandler = new Handler(activity.getMainLooper());
            }
            // Dropping every pending callback first means repeated clicks leave one delayed task
            // instead of several.
            activity.animHandler.removeCallbacksAndMessages(null);
            activity.animHandler.postDelayed(new TaskRunnable(this, 27), 4000);
        }
    }
}
