/*
 * Unless the activity is finishing, plays the click sound and dismisses the dialog it was built
 * with. A failing sound call is logged and does not stop the dismissal.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.utils.AppData;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PlayingActivity activity;

    public CancelDialogClickListener(PlayingActivity activity, Dialog s) {
        this.activity = activity;
        this.dialog = s;
    }

    public void onClick(View view) {
        PlayingActivity activity = this.activity;
        try {
            if (!activity.isFinishing()) {
                try {
                    activity.musicManager.buttonClick();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                AppData.dismissDialog(activity, dialog);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
