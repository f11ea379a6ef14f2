/*
 * Runs the click action chosen by action on SettingScreen, each starting with the button click
 * sound: close the confirm dialog, sign out to LoginActivity, or clear preferences and close the
 * app's activities.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

import com.utils.PreferenceManager;

public final class SettingScreenClickListener implements View.OnClickListener {
    public final int action;
    public final SettingScreen screen;

    public SettingScreenClickListener(SettingScreen settingScreen, int action) {
        this.action = action;
        this.screen = settingScreen;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            // Only dismisses the confirm dialog; nothing else changes.
            case 0:
                SettingScreen settingScreen = this.screen;
                settingScreen.music.buttonClick();
                settingScreen.confirmDialog.dismiss();
                return;
            // Closes the no-internet dialog, finishes this screen and its task's activities,
            // clears stored preferences and opens LoginActivity.
            case 1:
                SettingScreen settingScreen2 = this.screen;
                settingScreen2.music.buttonClick();
                settingScreen2.noInternetDialog.dismiss();
                settingScreen2.finish();
                settingScreen2.finishAffinity();
                PreferenceManager.clearPreferences(settingScreen2);
                Intent intent = new Intent(settingScreen2, LoginActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the
                // task is brought forward with the activities above it cleared.
                intent.setFlags(67108864);
                settingScreen2.startActivity(intent);
                return;
            // Same as case 1 but preferences are cleared before finishing and no login screen
            // follows.
            default:
                SettingScreen settingScreen3 = this.screen;
                settingScreen3.music.buttonClick();
                settingScreen3.noInternetDialog.dismiss();
                PreferenceManager.clearPreferences(settingScreen3);
                settingScreen3.finish();
                settingScreen3.finishAffinity();
                return;
        }
    }
}
