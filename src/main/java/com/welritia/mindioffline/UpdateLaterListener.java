package com.welritia.mindioffline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.utils.AppData;

/**
 * The update dialog's update button: opens the app's store page. An optional update also closes
 * the dialog; a forced one keeps it up.
 */
public final class UpdateLaterListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public UpdateLaterListener(DashBoard_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        DashBoard_Screen screen = this.screen;
        screen.musicManager.buttonClick();
        if (screen.appData.Force_Update != 1) {
            AppData.dismissDialog(screen, screen.versionDialog);
        }
        String appPackageName = screen.getPackageName();
        try {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
