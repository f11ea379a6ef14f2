package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/** Dismisses the dashboard's errorDialog. */
public final class DashboardDismissListener implements View.OnClickListener {

    public final DashBoard_Screen screen;

    public DashboardDismissListener(DashBoard_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Reads errorDialog when clicked, so a dialog assigned after this listener was built is
        // the one dismissed.
        AppData.dismissDialog(screen, screen.errorDialog);
    }
}
