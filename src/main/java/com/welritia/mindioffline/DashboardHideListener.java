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
        // Hidden before hideLoader runs, so that call already sees loaderOverlay gone.
        dashboard.loaderOverlay.setVisibility(View.GONE);
        dashboard.hideLoader();
    }
}
