/*
 * Closes a dialog shown over Playing6player. It plays the click sound, then dismisses the dialog
 * unless the activity is finishing. Each step has its own try block, so an exception from the
 * sound is printed and the dismissal still runs.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final Playing6player playing;

    public final Dialog dialog;


    public CloseDialogClickListener(Playing6player playing, Dialog dialog) {
        this.playing = playing;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        try {
            playing.musicManager.buttonClick();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try
        {
            if(!playing.isFinishing())
                AppData.dismissDialog(playing, dialog);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
