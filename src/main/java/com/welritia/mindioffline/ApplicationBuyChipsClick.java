/*
 * Click handler on ApplicationActivity that closes the given dialog, plays the click sound and
 * opens BuyChips with a custom transition.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.utils.AppData;

// Click listener to open BuyChips screen
public final class ApplicationBuyChipsClick implements View.OnClickListener {
    public final ApplicationActivity activity;
    public final Dialog dialog;

    public ApplicationBuyChipsClick(ApplicationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the new screen starts.
        AppData.dismissDialog(activity, dialog);
        activity.musicManager.buttonClick();
        Intent intent = new Intent(activity, BuyChips.class);
        // BuyChips must read the extra with this exact key. It is true here and false in
        // VipStoreBuyChipsClick.
        intent.putExtra("isDashabord", true);
        activity.startActivity(intent);
        // enter and exit animation resources
        activity.overridePendingTransition(2130772012, 2130772043);
    }
}
