/*
 * Handles a tap on the bonus-collect control, and does nothing while the activity is busy. It
 * first repairs shared state: bonusCount is reset to 0 when it lies outside 0..2, and a null or
 * empty bonusChips gets the default table 250/500/750/1000. With the magic box enabled, it opens
 * MagicBoxCollector with the chip amount for the current bonus step. Otherwise it refreshes and
 * shows the bonus dialog, or creates it, and then schedules a kind-3 TaskRunner on a main-looper
 * handler.
 */
package app.cards;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.welritia.mindioffline.MagicBoxCollector;
import com.utils.AppData;

public final class BonusCollectClickListener
  implements View.OnClickListener
{
  public BonusCollectClickListener( PlayingActivity activity) {
    this.activity= activity;
  }
  public void onClick(View view) {
    PlayingActivity  activity = this.activity;
    if (!activity.isBusy()) {
      activity.soundManager.buttonClick();
      // The clamp keeps bonusCount a valid index into bonusChips and the per-step views; a stored
      // 5, for example, becomes 0 and claims 250 chips.
      if ((activity.appData.bonusCount > 2) || (activity.appData.bonusCount < 0))
        activity.appData.bonusCount = 0;
      if (activity.bonusChips == null) {
        long[] value = {250L, 500L, 750L, 1000L};
        activity.bonusChips = value;
      } else if (activity.bonusChips.length == 0) {
        long[] value = {250L, 500L, 750L, 1000L};
        activity.bonusChips = value;
      }

      if (activity.magicBoxEnabled) {
        activity.appData.kaliplaymagic = true;
        Intent localIntent = new Intent(activity, MagicBoxCollector.class);
        localIntent.putExtra("claimChip", activity.bonusChips[activity.appData.bonusCount]);
        localIntent.putExtra("playgame", true);
        activity.startActivity(localIntent);
      } else {
        int k = 0;
        if (activity.bonusDialog != null) {
          // Steps below bonusCount read "Collected" and the others show their chip amount; only
          // the step equal to bonusCount gets the first background. With bonusCount 1, for
          // example, step 0 reads "Collected" and step 1 is highlighted.
          while (k < activity.bonusChipTexts.length) {
            if (k < activity.appData.bonusCount)
              activity.bonusChipTexts[k].setText("Collected");
            else
              activity.bonusChipTexts[k].setText(activity.bonusChips[k] + " Chips");
            if (k == activity.appData.bonusCount)
              activity.bonusFrames[k].setBackgroundResource(2131231037);
            else
              activity.bonusFrames[k].setBackgroundResource(2131231104);
            k++;
          }
          if (activity.bonusDialog != null) {
            // The dialog is not shown over an activity that is finishing.
            boolean isFinishing = activity.isFinishing();
            if (!isFinishing) {
              AppData.showDialog(activity, activity.bonusDialog, 2132017854);
            }
          }
        } else {
          activity.createBonusDialog();
        }
        if (activity.bonusHandler == null)
          activity.bonusHandler = new Handler(activity.getMainLooper());
        // Pending callbacks are removed first, so repeated taps leave a single delayed TaskRunner
        // that fires 4000 ms after the latest tap.
        activity.bonusHandler.removeCallbacksAndMessages(null);
        activity.bonusHandler.postDelayed(new TaskRunner(this, 3), 4000L);
      }
    }
  }

  public final PlayingActivity activity;
}
