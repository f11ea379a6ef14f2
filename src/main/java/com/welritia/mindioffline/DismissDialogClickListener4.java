/*
 * Closes the dashboard's version dialog on a tap, handing the activity and that dialog to the
 * shared dismiss helper.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

public final class DismissDialogClickListener4 implements View.OnClickListener {
    public final DashBoard_Screen activity;

    public DismissDialogClickListener4(DashBoard_Screen dashBoard_Screen) {
        this.activity = dashBoard_Screen;
    }

    @Override
    public void onClick(View view) {
        AppData.dismissDialog(this.activity, this.activity.versionDialog);
    }
}
