/*
 * Leaves the game from a dialog. Unless the activity is already finishing, it plays the click
 * sound, dismisses the dialog, finishes PlayingActivity, logs "andar_bahar_quit" and sets the exit
 * transition. It then sends DashBoard_Screen's static handler the same message, what 2009 and arg1
 * 2, that GameMessageHandler sends for its exit commands.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.R;
import com.utils.AppData;

public final class ExitClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PlayingActivity activity;

    public ExitClickListener(PlayingActivity activity, Dialog s) {
        this.activity = activity;
        this.dialog = s;
    }

    public void onClick(View view) {
        PlayingActivity activity = this.activity;
        try {

            if (activity.isFinishing()) {
                return;
            }

            try {
                activity.musicManager.buttonClick();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            AppData.dismissDialog(activity, dialog);
            // finish() only marks the activity to close, so the event, transition and message
            // below still run on this click.
            activity.finish();
            activity.appData.firebaseEvents("andar_bahar_quit");
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            Message qm = new Message();
            qm.what = 2009;
            qm.arg1 = 2;
            if (DashBoard_Screen.handler != null) {
                DashBoard_Screen.handler.sendMessage(qm);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
