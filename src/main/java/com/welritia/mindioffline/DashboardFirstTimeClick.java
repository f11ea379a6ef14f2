package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;

// Dismisses the dialog and continues with the first-open or returning flow
public final class DashboardFirstTimeClick implements View.OnClickListener {
    public final DashBoard_Screen dashboard;
    public final Dialog dialog;

    public DashboardFirstTimeClick(DashBoard_Screen dashboard, Dialog dialog) {
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dashboard.musicManager.buttonClick();
        AppData.dismissDialog(dashboard, dialog);
        // The event is logged and the flag cleared before showTutorialDialog, so both still happen if
        // showTutorialDialog throws.
        if (PreferenceManager.GetisShowFirsttime()) {
            dashboard.appData.firebaseEvents("First Time Open");
            PreferenceManager.SetisShowFirsttime(false);
            dashboard.showTutorialDialog();
        } else {
            dashboard.showSocialDialog(dashboard.socialMediaLinks.isToLaunch());
        }
    }
}
