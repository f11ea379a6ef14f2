/*
 * Drives two one-second countdowns on the dashboard, chosen by action. Action 0 is the bonus
 * countdown: each tick stores the remaining time in the shared AppData and shows it in the header
 * and in one of the bonus timer texts, and the finish hands off to the screen's stopBonusTimer.
 * Any other action is a tooltip timeout that does nothing per tick and, on finish, clears the
 * first-time tooltip flag and hides the tooltip layout, arrow and hand.
 */
package com.welritia.mindioffline;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.PreferenceManager;

public final class DashboardCountdownTimer extends CountDownTimer {
  /**
   * action picks the branch in onTick and onFinish (0 for bonus, anything else for tooltip);
   * screen is the dashboard whose fields both callbacks read and write.
   */
  public final int action; public final DashBoard_Screen screen;

    public DashboardCountdownTimer(DashBoard_Screen dashboard, long n, int n1)
    {
        // The total duration comes from the caller and ticks are fixed at 1000 ms, so a 5000 ms
        // timer ticks about once per second before onFinish.
        super(n, 1000L);
        this.action=n1;
        this.screen=dashboard;
    }

    private final void ignoreTick(long millisUntilFinished){

    }
    @Override
    public final void onFinish() {
        // Only 0 is special-cased, so every nonzero action, not just one value, takes the tooltip
        // branch.
        int action=this.action;
        DashBoard_Screen screen=this.screen;
        switch(action) {
            case 0:
                screen.stopBonusTimer();
                return;
            default:
                // Clearing the flag first records the tooltip as seen even if hiding the views
                // below throws.
                PreferenceManager.set_FirstTimeToolTip(false);
                // Each view's running animation is cleared before it is set to GONE, so no
                // animation stays attached to a hidden view.
                if(screen.toolTipLayout.getAnimation()!=null){
                    screen.toolTipLayout.clearAnimation();
                }
                if(screen.toolTipArrow.getAnimation()!=null){
                    screen.toolTipArrow.clearAnimation();
                }
                if(screen.toolTipHand.getAnimation()!=null){
                    screen.toolTipHand.clearAnimation();
                }
                screen.toolTipArrow.setVisibility(View.GONE);
                screen.toolTipHand.setVisibility(View.GONE);
                screen.toolTipLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        // Only action 0 does per-tick work; tooltip timers ignore ticks.
        int action=this.action;
        switch(action) {
            case 0:

                DashBoard_Screen screen=this.screen;
                AppData appData;
                try {
                    appData=screen.appData;
                    // The remaining milliseconds are mirrored into AppData on every tick, so other
                    // code can read the bonus time left without the timer.
                    appData.BonusmilliLeft = millisUntilFinished;
                    TextView timer=screen.bonusHeader;
                    // The header is optional and is skipped when null; the bonusTimerTexts array
                    // below has no such check.
                    if(timer!=null)
                    {
                        timer.setText(""+DashBoard_Screen.formatTime(millisUntilFinished));
                    }

                    // bonusCount selects which bonus text to update; above 2 it wraps to 0 and the
                    // screen's bonusTimer is cancelled. For example, 3 resets to 0 and writes slot
                    // 0, while 1 writes slot 1.
                    if (appData.bonusCount > 2) {
                        appData.bonusCount=0;
                        CountDownTimer timerTask=screen.bonusTimer;
                        if(timerTask!=null) {
                            timerTask.cancel();
                        }
                    }
                    int index=appData.bonusCount;

                    TextView[] timerTexts=screen.bonusTimerTexts;
                    timerTexts[index].setText(""+DashBoard_Screen.formatTime(millisUntilFinished));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                return;
        }
    }
}
