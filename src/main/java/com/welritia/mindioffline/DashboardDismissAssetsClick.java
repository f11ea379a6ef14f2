/*
 * Click handler that closes the dashboard's errorDialog and then plays the click sound.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

// Dismisses the popup and plays the click sound in DashBoard_Screen
public final class DashboardDismissAssetsClick implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardDismissAssetsClick(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Closes the dashboard's own errorDialog, as no dialog is passed in.
        AppData.dismissDialog(dashboard, dashboard.errorDialog);
        dashboard.musicManager.buttonClick();
    }
}
