/*
 * Handles the bonus button on the winner screen. It plays the click sound and forces bonusCount
 * and bonusValues into usable values. If bonusReady is set it opens MagicBoxCollector with the
 * chip amount for the current slot. Otherwise it shows the timer dialog listing every slot, or
 * builds the dialog first, then clears the activity handler and posts PlayingUiTask code 7 after
 * four seconds.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;

public final class GameWinnerBonusListener implements View.OnClickListener {
    public final GameWinner activity;

    public GameWinnerBonusListener(GameWinner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameWinner act = activity;
        act.music.buttonClick();
        // bonusCount indexes bonusValues, so any value outside 0 to 2 is reset to 0.
        if (act.appData.bonusCount > 2 || act.appData.bonusCount < 0) {
            act.appData.bonusCount = 0;
        }
        // Fall back to the default chip rewards when none were loaded
        if (act.bonusValues == null) {
            // Example: a bonusCount of 5 is reset to 0 above, so the claim is 250 from these
            // defaults.
            act.bonusValues = new long[]{250L, 500L, 750L, 1000L};
        } else if (act.bonusValues.length == 0) {
            act.bonusValues = new long[]{250L, 500L, 750L, 1000L};
        }
        if (act.bonusReady) {
            // The static flag is set before the collector starts.
            GameWinner.isResultShowing = true;
            Intent magicBox = new Intent(act, MagicBoxCollector.class);
            magicBox.putExtra("claimChip", act.bonusValues[act.appData.bonusCount]);
            magicBox.putExtra("playgame", true);
            act.startActivity(magicBox);
        } else {
            if (act.timerDialog != null) {
                // Boxes before bonusCount show "Collected". The box at bonusCount is highlighted,
                // and later ones show their chip amount. bonusValues needs at least as many entries
                // as collectTexts.
                for (int i = 0; i < act.collectTexts.length; i++) {
                    // Example with bonusCount 1 and three boxes: box 0 "Collected", box 1 "500
                    // Chips" highlighted, box 2 "750 Chips".
                    TextView[] views = act.collectTexts;
                    if (i < act.appData.bonusCount) {
                        views[i].setText("Collected");
                    } else {
                        views[i].setText(act.bonusValues[i] + " Chips");
                    }
                    if (i == act.appData.bonusCount) {
                        act.timerFrames[i].setBackgroundResource(R.drawable.dailybonus_border_yes);
                    } else {
                        act.timerFrames[i].setBackgroundResource(R.drawable.dailybonus_box);
                    }
                }
                if (act.timerDialog != null && !act.isFinishing()) {
                    AppData.showDialog(act, act.timerDialog, R.style.DailyBonus_Animation);
                }
            } else {
                act.setupTimerDialog();
            }
            // The handler is created lazily on the main looper.
            if (act.handler == null) {
                act.handler = new Handler(act.getMainLooper());
            }
            // Passing null removes every callback and message pending on this handler, not only
            // earlier copies of task 7, so only the new post remains.
            act.handler.removeCallbacksAndMessages(null);
            act.handler.postDelayed(new PlayingUiTask(this, 7), 4000L);
        }
    }
}
