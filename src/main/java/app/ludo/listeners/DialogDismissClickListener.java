/*
 * Plays the click sound and then dismisses the held dialog, the reverse order of the close
 * listener, with any exception caught and printed instead of being thrown from the tap.
 */
package app.ludo.listeners;

import android.app.Dialog;
import android.view.View;

import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.AppData;

/**
 * Plays the button click sound and dismisses the given dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;
    public final Dialog dialog;

    public DialogDismissClickListener(LudoMainDashboard dashboard, Dialog dialog) {
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both calls share one try block, so if the sound call throws, the dialog is not
        // dismissed.
        try {
            dashboard.musicManager.buttonClick();
            AppData.dismissDialog(dashboard, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
