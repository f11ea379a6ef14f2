/*
 * Closes the expired VIP dialog with a click sound. If the social dialog is queued, it clears that
 * flag and shows the social dialog at once, so each pending flag yields at most one showing.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

public final class DashboardDialogDismissListener implements View.OnClickListener {
    public final DashBoard_Screen dashboardScreen;

    public DashboardDialogDismissListener(DashBoard_Screen screen) {
        dashboardScreen = screen;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen screen = dashboardScreen;
        screen.musicManager.buttonClick();
        AppData.dismissDialog(screen, screen.vipExpiredDialog);
        if (screen.isSocialDialogPending) {
            screen.isSocialDialogPending = false;
            AppData.showDialog(screen, screen.socialDialog, 2132017526);
        }
    }
}
