/*
 * Closes the playing screen from the exit dialog. Unless the activity is already finishing, it
 * counts the exit in appData and in stored preferences and logs the kachuful_quit analytics event.
 * It then dismisses the dialog, finishes the activity with a slide transition and notifies the
 * dashboard's static handler. The click sound has its own try block so a failure there does not
 * stop the exit, and the outer catch keeps any later failure from escaping the click.
 */
package app.game.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.R;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class ExitDialogListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;
    public final Dialog dialog;

    public ExitDialogListener(PlayingActivitykachu activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.isFinishing()) return;
            activity.appData.bannerExit++;
            try {
                activity.musicManager.buttonClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored count is read, raised by one and written back, so a stored 3 becomes 4.
            PreferenceManager.setGameExitCount(PreferenceManager.getGameExitCount() + 1);
            Logger.Print("GAME EXIT COUNT 1 >>>>>> " + PreferenceManager.getGameExitCount());
            activity.appData.firebaseEvents("kachuful_quit");
            AppData.dismissDialog(activity, dialog);
            activity.finish();
            // This is called after finish so the given pair of animations replaces the default
            // closing transition.
            activity.overridePendingTransition(R.anim.pull_in_left1, R.anim.push_out_right1);
            // Messages go to the dashboard after finish(), and each is skipped while
            // DashBoard_Screen.handler is null. Message 2050 is sent only when animationDelay is positive
            // and carries it as obj.
            Message mCallMessage = new Message();
            mCallMessage.what = 2009;
            mCallMessage.arg1 = 2;
            Handler handler = DashBoard_Screen.handler;
            if (handler != null) {
                handler.sendMessage(mCallMessage);
            }
            if (activity.animationDelay > 0) {
                Message mCallMessage2 = new Message();
                mCallMessage2.what = 2050;
                mCallMessage2.obj = activity.animationDelay;
                Handler handler2 = DashBoard_Screen.handler;
                if (handler2 != null) {
                    handler2.sendMessage(mCallMessage2);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
