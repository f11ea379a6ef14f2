/*
 * Dismisses its dialog and then plays the click sound, with no finishing check and no try block,
 * so any exception reaches the caller.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.utils.AppData;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PlayingActivity activity;

    public CloseDialogClickListener(PlayingActivity activity, Dialog s) {
        this.activity = activity;
        this.dialog = s;
    }

    public void onClick(View p1) {
        AppData.dismissDialog(activity, dialog);
        activity.musicManager.buttonClick();
    }
}
