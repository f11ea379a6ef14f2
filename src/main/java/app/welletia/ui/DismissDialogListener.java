/*
 * Plays the click sound and then dismisses the dialog. Any exception from either step is printed
 * instead of crashing the click.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.andarbhar.DashboardActivity;
import com.utils.AppData;

public final class DismissDialogListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(DashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DashboardActivity activity = this.activity;
        try {
            activity.musicManager.buttonClick();
            AppData.dismissDialog(activity, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
