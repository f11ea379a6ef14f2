/*
 * Click handler that plays the click sound and then closes the given dialog, catching any
 * exception.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

// Plays the click sound and dismisses the dialog
public final class ApplicationDismissClick implements View.OnClickListener {
    public final ApplicationActivity activity;
    public final Dialog dialog;

    public ApplicationDismissClick(ApplicationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An exception is only printed. If buttonClick throws, the dismiss is skipped and the
        // dialog stays open.
        try {
            activity.musicManager.buttonClick();
            AppData.dismissDialog(activity, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
