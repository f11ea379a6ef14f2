package com.welritia.mindioffline;

import android.view.View;

/**
 * Hides the dashboard popup, then notifies the dashboard.
 */
public final class DashboardHideListener implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardHideListener(DashBoard_Screen dashBoard_Screen) {
        this.dashboard = dashBoard_Screen;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen dashBoard_Screen = this.dashboard;
        // Hidden before hideLoader runs, so that call already sees loaderOverlay gone.
        dashBoard_Screen.loaderOverlay.setVisibility(8);
        dashBoard_Screen.hideLoader();
    }
}
