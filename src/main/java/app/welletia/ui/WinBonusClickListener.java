/*
 * Handles the bonus button on the win screen. It first clamps the shared bonus index in AppData to
 * 0..2 and ensures a default reward table. It then either shows the timer dialog, or calls
 * setupTimerDialog when none exists, and schedules a VipStoreCardHandler after 4 seconds. When the
 * activity is pulsing, it instead launches MagicBoxCollector with the reward for the current
 * index.
 */
package app.welletia.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welritia.andarbhar.WinActivity;
import com.welritia.mindioffline.MagicBoxCollector;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.VipStoreCardHandler;
import com.utils.AppData;

public final class WinBonusClickListener implements View.OnClickListener {

    public final WinActivity activity;

    public WinBonusClickListener(WinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WinActivity winActivity = this.activity;
        winActivity.musicManager.buttonClick();
        AppData appData = winActivity.appData;
        // Values outside 0..2 reset to 0, which keeps the index within the default four-entry
        // table used below.
        if (appData.bonusCount > 2 || appData.bonusCount < 0) {
            appData.bonusCount = 0;
        }
        // delays also holds the chip amount for each step, so index 1 is shown as "500 Chips".
        if (winActivity.delays == null) {
            winActivity.delays = new long[]{250, 500, 750, 1000};
        } else if (winActivity.delays.length == 0) {
            winActivity.delays = new long[]{250, 500, 750, 1000};
        }
        if (!winActivity.isPulsing) {
            if (winActivity.timerDialog != null) {
                for (int i = 0; i < winActivity.collectTexts.length; i++) {
                    // Rows before bonusCount read Collected; with bonusCount 1, row 0 reads
                    // Collected and row 1 gets store_card_bg as the current row.
                    if (i < winActivity.appData.bonusCount) {
                        winActivity.collectTexts[i].setText("Collected");
                    } else {
                        winActivity.collectTexts[i].setText(winActivity.delays[i] + " Chips");
                    }
                    if (i == winActivity.appData.bonusCount) {
                        winActivity.timerFrames[i].setBackgroundResource(R.drawable.store_card_bg);
                    } else {
                        winActivity.timerFrames[i].setBackgroundResource(R.drawable.timer_bg_active);
                    }
                }
                if (winActivity.timerDialog != null && !winActivity.isFinishing()) {
                    AppData.showDialog(winActivity, winActivity.timerDialog, R.style.AnimationsetDialaog);
                }
            } else {
                winActivity.setupTimerDialog();
            }
            if (winActivity.pendingHandler == null) {
                winActivity.pendingHandler = new Handler(winActivity.getMainLooper());
            }
            // Clearing all pending callbacks first means repeated taps restart the 4-second wait
            // instead of queuing several handlers.
            winActivity.pendingHandler.removeCallbacksAndMessages(null);
            winActivity.pendingHandler.postDelayed(new VipStoreCardHandler(this, 24), 4000);
            return;
        }
        winActivity.appData.andarwinmagic = true;
        winActivity.startActivity(new Intent(winActivity, MagicBoxCollector.class)
                .putExtra("claimChip", winActivity.delays[winActivity.appData.bonusCount])
                .putExtra("playgame", true));
    }
}
