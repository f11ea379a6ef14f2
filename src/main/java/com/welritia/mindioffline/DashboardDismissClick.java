package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

// Plays the click sound and dismisses the dashboard's errorDialog
public final class DashboardDismissClick implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardDismissClick(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs after the sound. An exception from either call is only printed, and a
        // throwing buttonClick leaves errorDialog open.
        try {
            dashboard.musicManager.buttonClick();
            AppData.dismissDialog(dashboard, dashboard.errorDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
