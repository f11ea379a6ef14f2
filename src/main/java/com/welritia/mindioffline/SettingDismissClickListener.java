/*
 * Plays the click sound and dismisses the settings confirm dialog, then after 200 ms runs
 * SettingDelayedAction with code 1, the screen and flag.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;

public final class SettingDismissClickListener implements View.OnClickListener {
    public final SettingScreen settingScreen;
    /**
     * Passed unchanged to the delayed action; nothing else here reads it.
     */
    public final boolean flag;

    public SettingDismissClickListener(SettingScreen settingScreen, boolean flag) {
        this.settingScreen = settingScreen;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen act = settingScreen;
        act.music.buttonClick();
        act.confirmDialog.dismiss();
        new Handler().postDelayed(new actions.SettingDelayedAction(1, act, flag), 200L);
    }
}
