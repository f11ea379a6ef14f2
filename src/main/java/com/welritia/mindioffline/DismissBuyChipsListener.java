/*
 * Turns a dialog button into a path to the chip shop: it dismisses the dialog through AppData,
 * plays the click sound, then starts BuyChips from the dashboard with the slide_up transition.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.utils.AppData;

public final class DismissBuyChipsListener implements View.OnClickListener {
    public final DashboardMindiScreen activity;
    public final Dialog dialog;

    public DismissBuyChipsListener(DashboardMindiScreen dashboard, Dialog dialog) {
        this.activity = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog exitDialog = this.dialog;
        DashboardMindiScreen dashboard = this.activity;
        AppData.dismissDialog(dashboard, exitDialog);
        dashboard.music.buttonClick();
        Intent buyChipsIntent = new Intent(dashboard, BuyChips.class);
        // The extra key is spelled "isDashabord"; BuyChips must read that exact spelling to see
        // the true value.
        buyChipsIntent.putExtra("isDashabord", true);
        dashboard.startActivity(buyChipsIntent);
        dashboard.overridePendingTransition(R.anim.slide_up, R.anim.no_movement);
    }
}
