package com.welritia.mindioffline;

import android.view.View;

/** The magic spin dialog's close text: closes the dialog unless the wheel is turning. */
public final class SpinTextClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public SpinTextClickListener(DashBoard_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.closeSpinDialog();
    }
}
