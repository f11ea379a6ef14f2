/*
 * Opens Google's account chooser from the dashboard when clicked, after closing the given dialog
 * and playing the button sound. The chosen account comes back to DashBoard_Screen's
 * onActivityResult under request code 202121.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.AccountPicker;
import com.utils.AppData;

import java.util.Arrays;

public final class AccountPickerClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;
    public final Dialog dialog;

    public AccountPickerClickListener(DashBoard_Screen dashBoard_Screen, Dialog dialog) {
        this.screen = dashBoard_Screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the chooser is built and launched, so it is not left behind
        // the chooser screen.
        AppData.dismissDialog(screen, dialog);
        screen.musicManager.buttonClick();

        // The chooser lists only accounts of type com.google.
        Intent intent = AccountPicker.newChooseAccountIntent(
                new AccountPicker.AccountChooserOptions.Builder()
                        .setAllowableAccountsTypes(Arrays.asList("com.google"))
                        .build()
        );
        screen.startActivityForResult(intent, 202121);
    }
}
