/*
 * Click handler that plays the button sound on the dashboard screen and dismisses the given dialog
 * through AppData; an exception from either is printed and swallowed, and if the sound throws, the
 * dialog stays open.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final DashboardMindiScreen outerScreen;

    public DismissDialogClickListener2(DashboardMindiScreen self, Dialog dialog) {
        this.outerScreen = self;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DashboardMindiScreen self = this.outerScreen;
        try {
            self.music.buttonClick();
            AppData.dismissDialog(self, this.dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
