/*
 * Closes the given dialog through AppData and then plays the click sound.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.andarbhar.DashboardActivity;
import com.utils.AppData;

public final class DismissClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DismissClickListener(DashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the sound plays.
        Dialog dialog = this.dialog;
        DashboardActivity activity = this.activity;
        AppData.dismissDialog(activity, dialog);
        activity.musicManager.buttonClick();
    }
}
