/*
 * Runs one of four jobs on the daily-bonus screen, chosen by the action code fixed at
 * construction, so one class serves several posted Runnables. Code 0 replays the pulse animation
 * and reposts itself, and code 1 loads the fade animation and schedules the screen's cleanupTask.
 * Code 2 sends the reward to the dashboard handler and closes the screen, and any other code does
 * the same with the reward doubled.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

public final class DailyBonusTask implements Runnable {
    /**
     * 0 pulse, 1 load animation and schedule cleanup, 2 single claim; every other value falls to
     * the doubled claim.
     */
    public final int action;
    public final DailyBonus3 dailyBonus;

    public DailyBonusTask(DailyBonus3 dailyBonus, int action) {
        this.action = action;
        this.dailyBonus = dailyBonus;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Repeats the animation every two seconds while the handler lives
                dailyBonus.pulseImage.startAnimation(dailyBonus.fadeAnimation);
                Handler handler = dailyBonus.mainHandler;
                if (handler != null) {
                    handler.postDelayed(this, 2000);
                    return;
                }
                return;
            }
            case 1: {
                // The cleanup task runs 1500 ms after the animation is loaded, and only when
                // mainHandler exists at this moment.
                DailyBonus3 activity = dailyBonus;
                activity.fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                Handler handler = activity.mainHandler;
                if (handler != null) {
                    handler.postDelayed(activity.cleanupTask, 1500);
                    return;
                }
                return;
            }
            case 2: {
                // The claim message goes out only if a dashboard handler exists. The screen
                // finishes either way, so with no dashboard the reward is not delivered.
                Handler mHandler = DashBoard_Screen.handler;
                if (mHandler != null) {
                    Message msg = new Message();
                    msg.what = 2055;
                    msg.obj = dailyBonus.rewardAmount;
                    DashBoard_Screen.handler.sendMessage(msg);
                }
                DailyBonus3 activity = dailyBonus;
                activity.finish();
                activity.overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
                return;
            }
            default: {
                // Same claim with the reward doubled
                Handler mHandler1 = DashBoard_Screen.handler;
                if (mHandler1 != null) {
                    Message msg = new Message();
                    msg.what = 2055;
                    // Example: a rewardAmount of 500 sends 1000 in obj with the same what code as
                    // the single claim.
                    msg.obj = dailyBonus.rewardAmount * 2L;
                    DashBoard_Screen.handler.sendMessage(msg);
                }
                DailyBonus3 activity = dailyBonus;
                activity.finish();
                activity.overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
                break;
            }
        }
    }
}
