package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.handlers.MessageDispatcher;
import app.welletia.ui.BonusClickListener2;
import app.welletia.ui.BootValueTimerTask;
import app.welletia.ui.GameUtils;

import com.welritia.andarbhar.DashboardActivity;

/**
 * Small UI steps that several screens post to their handlers; kind picks the step and target must
 * be the object that step expects.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private static void dismissIfShowing(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The join request banner of the gift screen hides itself 7 s after it appeared.
                TableGift th = (TableGift) ((MessageDispatcher) target).target;
                if (th.giftPanel.getVisibility() == View.VISIBLE) {
                    th.giftPanel.setVisibility(View.GONE);
                    th.giftPanel.startAnimation(th.hideAnim);
                }
                return;
            }
            case 2: {
                VipStoreActivity activity = (VipStoreActivity) target;
                if (activity.popupDialog != null && ((Dialog) activity.popupDialog.b).isShowing()) {
                    activity.popupDialog.a();
                }
                return;
            }
            case 14: {
                // One second of the "New game start after" countdown.
                TextView view = (TextView) target;
                GameUtils.countdownSeconds--;
                if (GameUtils.countdownSeconds > 0) {
                    view.setText("New game start after " + GameUtils.countdownSeconds + " seconds");
                    if (GameUtils.countdownHandler != null) {
                        GameUtils.countdownHandler.postDelayed(new TaskRunnable(view, 14), 1000L);
                    }
                }
                return;
            }
            case 15: {
                DashboardActivity activity = (DashboardActivity) target;
                activity.chipsAnimation.start();
                return;
            }
            case 16: {
                // The bonus timer dialog closes 4 s after the last tap.
                DashboardActivity activity = ((app.welletia.ui.BonusClickListener) target).activity;
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.dialog);
                }
                return;
            }
            case 18: {
                // The boot value is collected: the "Collecting boot value" text goes.
                BootValueTimerTask task = (BootValueTimerTask) target;
                task.label.setVisibility(View.GONE);
                return;
            }
            case 19: {
                com.welritia.andarbhar.PlayingActivity activity = ((BonusClickListener2) target).activity;
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.bonusDialog);
                }
                return;
            }
            case 27: {
                com.welritia.kachufull.PlayingActivitykachu activity = ((app.game.ui.BonusClickListener) target).activity;
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.resultDialog);
                }
                return;
            }
        }
    }
}
