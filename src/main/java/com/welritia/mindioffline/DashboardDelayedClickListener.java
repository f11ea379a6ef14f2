package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/**
 * Clicks the dashboard's target button, dismisses the active dialog and, if a follow-up
 * is pending, posts a task that runs 2 seconds later.
 */
public final class DashboardDelayedClickListener implements View.OnClickListener {
    public final DashBoard_Screen dashboardScreen;

    public DashboardDelayedClickListener(DashBoard_Screen screen) {
        dashboardScreen = screen;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen screen = dashboardScreen;
        screen.musicManager.buttonClick();
        // The target button's click runs before the active dialog is dismissed.
        screen.vipButton.performClick();
        AppData.dismissDialog(screen, screen.vipExpiredDialog);
        if (screen.isSocialDialogPending) {
            screen.isSocialDialogPending = false;
            // The flag is cleared before posting, so only one delayed task is queued per setting
            // of the flag; it runs after 2000 ms on the shared static handler.
            DashBoard_Screen.handler.postDelayed(new DashBoardInitTask(screen, 1), 2000L);
        }
    }
}
