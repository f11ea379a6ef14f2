/*
 * Closes a dialog in the playing screen and plays the click sound, but only while the activity is
 * not finishing. The sound call has its own catch, so a failure there still lets the dialog be
 * dismissed.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

public final class CancelDialogListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final Dialog dialog;

    public CancelDialogListener(PlayingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            PlayingActivity activity = this.activity;
            if (!activity.isFinishing()) {
                try {
                    activity.musicManager.buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppData.dismissDialog(activity, dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
