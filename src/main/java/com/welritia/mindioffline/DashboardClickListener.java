package com.welritia.mindioffline;

import android.view.View;

/**
 * Close handler for the dashboard panel: it plays the click sound, hides panelView, then calls
 * onPanelClosed.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public DashboardClickListener(DashBoard_Screen dashBoard_Screen) {
        this.screen = dashBoard_Screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DashBoard_Screen dashBoard_Screen = this.screen;
        dashBoard_Screen.musicManager.buttonClick();
        // The panel is hidden before onPanelClosed runs, so that callback sees it already hidden.
        dashBoard_Screen.panelView.setVisibility(8);
        dashBoard_Screen.onPanelClosed();
    }
}
