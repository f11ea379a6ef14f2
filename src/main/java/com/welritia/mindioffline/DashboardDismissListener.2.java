package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/**
 * Closes the dashboard's popupDialog through AppData.dismissDialog, passing the screen with it.
 */
public final class DashboardDismissListener implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardDismissListener(DashBoard_Screen dashBoard_Screen) {
        this.dashboard = dashBoard_Screen;
    }

    @Override
    public void onClick(View view) {
        AppData.dismissDialog(this.dashboard, this.dashboard.popupDialog);
    }
}
