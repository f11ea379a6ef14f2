/*
 * Runs when the magic-spin dialog is dismissed. It saves the dialog checkbox as the magic-spin
 * preference, then may open the save-progress dialog, depending on a stored counter and stored
 * email.
 */
package com.welritia.mindioffline;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.utils.Logger;
import com.utils.PreferenceManager;

public final class MagicSpinDismissListener implements DialogInterface.OnDismissListener {
    public final DashBoard_Screen dashboard;
    public final CheckBox checkBox;
    public final boolean checkEnabled;

    public MagicSpinDismissListener(DashBoard_Screen dashBoard_screen, CheckBox checkBox2) {
        dashboard = dashBoard_screen;
        checkBox = checkBox2;
        // Always true from this constructor, so the email check below always runs.
        checkEnabled = true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Skips saving when the dashboard is closing.
        if (!dashboard.isClosing) {
            PreferenceManager.SetMagicSpinShow(checkBox.isChecked());
        }
        if (checkEnabled) {
            // Parity test on the stored counter. At 4 the code only logs, while at 3 with an empty
            // stored email it shows the save-progress dialog.
            if (PreferenceManager.getuseremailshow() % 2 == 0) {
                Logger.Print("this");
            } else if (PreferenceManager.getuserEmail().equalsIgnoreCase("")) {
                dashboard.showSaveProgressDialog();
            }
        }
    }
}
