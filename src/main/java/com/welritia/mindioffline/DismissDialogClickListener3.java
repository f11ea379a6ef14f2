/*
 * Dismisses a dialog supplied by the caller on the dashboard through AppData.dismissDialog, then
 * plays the dashboard's click sound; the dialog is neither created nor kept beyond this listener's
 * field.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

public final class DismissDialogClickListener3 implements View.OnClickListener {

    public final DashboardMindiScreen dashboard;

    public final Dialog dialog;


    public DismissDialogClickListener3(DashboardMindiScreen dashboard, Dialog dialog) {
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        AppData.dismissDialog(dashboard, dialog);

        dashboard.music.buttonClick();
    }
}
