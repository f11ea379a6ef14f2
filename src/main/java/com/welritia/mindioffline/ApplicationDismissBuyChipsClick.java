/*
 * Click handler that closes the given dialog and then plays the click sound, with no exception
 * handling.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

// Dismisses the dialog and plays the click sound in ApplicationActivity
public final class ApplicationDismissBuyChipsClick implements View.OnClickListener {
    public final ApplicationActivity activity;
    public final Dialog dialog;

    public ApplicationDismissBuyChipsClick(ApplicationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs before the sound, unlike ApplicationDismissClick, which plays the sound first.
        AppData.dismissDialog(activity, dialog);
        activity.musicManager.buttonClick();
    }
}
