package com.welritia.mindioffline;

import android.view.View;

/**
 * Close handler for the dashboard loader: it plays the click sound, hides the loader layout, then calls
 * hideLoader.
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
        // The loader is hidden before hideLoader runs, so hideLoader sees it already hidden.
        dashBoard_Screen.binding.layoutLoader.setVisibility(8);
        dashBoard_Screen.hideLoader();
    }
}
