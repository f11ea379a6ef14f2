/*
 * Plays the SettingScreen button click sound, then closes the dialog given at construction through
 * AppData.dismissDialog with the setting screen.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;

import com.utils.AppData;

public final class SettingScreenDismissListener implements View.OnClickListener {
    public final SettingScreen screen;
    public final Dialog dialog;
    public SettingScreenDismissListener(SettingScreen settingScreen, Dialog dialog) {
        this.screen = settingScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.screen.music.buttonClick();
        AppData.dismissDialog(this.screen, this.dialog);
    }
}
