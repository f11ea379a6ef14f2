/*
 * Plays the click sound and then dismisses its dialog inside one try. If the sound call throws,
 * the dialog stays open and the exception is only logged.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.utils.AppData;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PlayingActivity activity;

    public DismissDialogClickListener(PlayingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PlayingActivity activity = this.activity;

        try {
            activity.musicManager.buttonClick();
            AppData.dismissDialog(activity, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
