/*
 * Dismiss listener that saves the checkbox state as the card redistribution preference whenever
 * its dialog closes, for any mode.
 */
package com.welritia.mindioffline;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.utils.PreferenceManager;

public final class CardRedistributionDismissListener implements DialogInterface.OnDismissListener
{
    public final int mode;
    public final CheckBox checkBox;

    public CardRedistributionDismissListener(CheckBox checkBox, int mode) {
        this.checkBox = checkBox;
        this.mode = mode;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Modes 0, 1 and 2 fall through into default, so every mode value gives the same result.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            default:
                // Runs on any dismissal, whatever the way the dialog was closed.
                PreferenceManager.SetCardRedstributionShow(checkBox.isChecked());
                break;
        }
    }
}
