/*
 * Closes a dashboard dialog on tap: AppData dismisses the dialog given at construction, then the
 * dashboard's shared music manager plays the click sound. Neither call is wrapped in a try block,
 * so a failure reaches the caller.
 */
package app.ludo.listeners;

import android.app.Dialog;
import android.view.View;

import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.AppData;

/**
 * Dismisses the given dialog and plays the button click sound.
 */
public final class DialogCloseClickListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;
    public final Dialog dialog;

    public DialogCloseClickListener(LudoMainDashboard dashboard,Dialog dialog) {
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppData.dismissDialog(dashboard, dialog);
        dashboard.musicManager.buttonClick();
    }
}
