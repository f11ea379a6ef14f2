package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/**
 * Closes the dashboard's indianRummyDialog as it is at click time, not at construction.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public DismissDialogClickListener(DashBoard_Screen dashBoard_Screen) {
        screen = dashBoard_Screen;
    }

    @Override
    public void onClick(View view) {
        AppData.dismissDialog(screen, screen.indianRummyDialog);
    }
}
