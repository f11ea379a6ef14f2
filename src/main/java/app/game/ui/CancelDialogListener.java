/*
 * Dismisses the given dialog through AppData.dismissDialog after the click sound, doing nothing
 * once the activity is finishing. A failing sound call is caught on its own so it cannot stop the
 * dismissal.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.AppData;

public final class CancelDialogListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;
    public final Dialog dialog;

    public CancelDialogListener(PlayingActivitykachu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.isFinishing()) return;
            try {
                activity.musicManager.buttonClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppData.dismissDialog(activity, dialog);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
