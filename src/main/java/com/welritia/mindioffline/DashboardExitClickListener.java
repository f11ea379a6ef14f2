/*
 * Handles the quit confirmation by dismissing the dashboard's quitDialog, finishing the dashboard
 * and removing its task, then ending the process with System.exit(0).
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

public final class DashboardExitClickListener implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardExitClickListener(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

        DashBoard_Screen act = dashboard;


        AppData.dismissDialog(act, act.quitDialog);
        act.finishAndRemoveTask();
        // Runs last, so the dismiss and task removal are requested before the process ends.
        System.exit(0);
    }
}
