/*
 * Handles a tap on PlayingActivity's bonus control. After the click sound it clamps
 * appData.bonusCount and makes sure bonusAmounts has entries. When bonusReady is set it opens
 * MagicBoxCollector for the current slot's amount. Otherwise it refreshes and shows the existing
 * bonusDialog, or calls setupBonusDialog when there is none, and then schedules a delayed task on
 * the activity's delayHandler.
 */
package app.welletia.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.TaskRunnable;
import com.utils.AppData;

public final class BonusClickListener2 implements View.OnClickListener {

    public final PlayingActivity activity;

    public BonusClickListener2(PlayingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        PlayingActivity activity = this.activity;
        activity.musicManager.buttonClick();

        // Counts outside 0 to 2 reset to 0, so 3 or -1 both select the first slot. This keeps the
        // later bonusAmounts[bonusCount] index inside the four default amounts.
        if (activity.appData.bonusCount > 2 || activity.appData.bonusCount < 0) {
            activity.appData.bonusCount = 0;
        }

        // A null or empty array is replaced by four default amounts, so bonusAmounts[bonusCount]
        // stays in range for counts 0 to 2.
        if (activity.bonusAmounts == null) {
            activity.bonusAmounts = new long[]{250, 500, 750, 1000};
        } else if (activity.bonusAmounts.length == 0) {
            activity.bonusAmounts = new long[]{250, 500, 750, 1000};
        }

        if (activity.bonusReady) {
            // The andarplayingmagic flag is set on appData before MagicBoxCollector starts. The
            // intent carries the current slot's amount as "claimChip" and "playgame" as true.
            activity.appData.andarplayingmagic = true;
            Intent intent = new Intent(activity, MagicBoxCollector.class);
            intent.putExtra("claimChip", activity.bonusAmounts[activity.appData.bonusCount]);
            intent.putExtra("playgame", true);
            activity.startActivity(intent);
        } else {

            int i = 0;

            // Slots before bonusCount show "Collected", the current slot gets the active badge,
            // and later slots show their amounts. bonusAmounts and bonusBadgeViews must be as long
            // as bonusCollectTexts.
            if (activity.bonusDialog != null) {
                while (true) {
                    TextView[] textViewArr = activity.bonusCollectTexts;
                    if (i >= textViewArr.length) {
                        break;
                    }
                    if (i < activity.appData.bonusCount) {
                        textViewArr[i].setText("Collected");
                    } else {
                        textViewArr[i].setText(activity.bonusAmounts[i] + " Chips");
                    }
                    if (i == activity.appData.bonusCount) {
                        activity.bonusBadgeViews[i].setBackgroundResource(R.drawable.active_badge);
                    } else {
                        activity.bonusBadgeViews[i].setBackgroundResource(R.drawable.inactive_badge);
                    }
                    i++;
                }
                if (activity.bonusDialog != null && !activity.isFinishing()) {
                    AppData.showDialog(activity, activity.bonusDialog, R.style.customDialog);
                }
            } else {
                // With no dialog yet, the label loop and the showDialog call are skipped on this
                // tap, and only setupBonusDialog runs.
                activity.setupBonusDialog();
            }

            // The handler is created lazily on the main looper. removeCallbacksAndMessages(null)
            // drops any earlier pending task, so repeated taps leave one TaskRunnable queued,
            // firing 4000 ms after the latest tap.
            if (activity.delayHandler == null) {
                activity.delayHandler = new Handler(activity.getMainLooper());
            }
            activity.delayHandler.removeCallbacksAndMessages(null);
            activity.delayHandler.postDelayed(new TaskRunnable(this, 19), 4000L);
        }
    }
}
