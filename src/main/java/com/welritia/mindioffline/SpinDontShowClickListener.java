package com.welritia.mindioffline;

import android.view.View;
import android.widget.CheckBox;

/** The label beside the magic spin's "don't show again" box: a tap on it toggles the box. */
public final class SpinDontShowClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public SpinDontShowClickListener(DashBoard_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        CheckBox showLater = (CheckBox) screen.spinDialog.findViewById(R.id.noShowAgain);
        showLater.setChecked(!showLater.isChecked());
    }
}
