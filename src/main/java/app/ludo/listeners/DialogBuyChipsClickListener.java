/*
 * Handles a tap on a dialog's buy-chips button. It dismisses the held dialog through AppData,
 * plays the dashboard's click sound, then starts BuyChips with the "isDashabord" extra set to
 * true. The dialog closes before the store opens, so the store is not left under an open dialog.
 */
package app.ludo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welritia.ludo.activity.LudoMainDashboard;
import com.welritia.mindioffline.BuyChips;
import com.utils.AppData;

/**
 * Dismisses the given dialog, plays the button click sound
 * and opens the chip store.
 */
public final class DialogBuyChipsClickListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;
    public final Dialog dialog;

    public DialogBuyChipsClickListener(LudoMainDashboard dashboard, Dialog dialog) {
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppData.dismissDialog(dashboard, dialog);
        dashboard.musicManager.buttonClick();
        Intent i1 = new Intent(dashboard, BuyChips.class);
        i1.putExtra("isDashabord", true);
        dashboard.startActivity(i1);
        // The two values are animation resource ids for enter and exit, and they apply because the
        // call directly follows startActivity.
        dashboard.overridePendingTransition(2130772012, 2130772043);
    }
}
