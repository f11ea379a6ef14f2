/*
 * On click, either starts the first-run tutorial and logs a "First Time Open" event, or on later
 * clicks opens the social dialog. Either way it then dismisses the dialog it was built with and
 * plays the button sound.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;

public final class FirstTimeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DashBoard_Screen screen;


    public FirstTimeClickListener(DashBoard_Screen dashBoard_Screen, Dialog dialog) {
        this.screen = dashBoard_Screen;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        boolean firsttime = PreferenceManager.GetisShowFirsttime();
        if (firsttime) {
            screen.appData.firebaseEvents("First Time Open");
            // The flag is cleared before showTutorialDialog runs, so every later click takes the
            // showSocialDialog path.
            PreferenceManager.SetisShowFirsttime(false);
            screen.showTutorialDialog();
        } else {
            // The argument tells showSocialDialog whether socialMediaLinks says to launch.
            screen.showSocialDialog(screen.socialMediaLinks.isToLaunch());
        }
        // The dialog is dismissed only after the next dialog has been asked for.
        AppData.dismissDialog(this.screen, this.dialog);
        this.screen.musicManager.buttonClick();
    }
}
