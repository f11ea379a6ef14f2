/*
 * Handles a click on an ApplicationActivity view by checking connectivity and then the menu mode.
 * Depending on those it shows a no-internet dialog, starts a deck game, or hides the first two
 * deck panels and shows the third.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

public final class ApplicationClickListener implements View.OnClickListener {

    public final ApplicationActivity activity;

    public ApplicationClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        ApplicationActivity shared = activity;
        boolean networkAvailable = AppData.isNetworkAvailable(activity);

        // The dialog appears only when the network is down and SubDashboradVisibility is non-zero.
        // If that value is zero, an offline click carries on to the mode check.
        if (!networkAvailable && shared.appData.SubDashboradVisibility != 0) {
            ApplicationActivity.showNoInternetDialog(shared);
            return;
        }

        // With menuMode 2 the game starts at once, without the click sound or the panel change.
        if (shared.menuMode == 2) {
            ApplicationActivity.startDeckGame(shared, 3, shared.category);
            return;
        }

        shared.musicManager.buttonClick();

        shared.deckPanel1.setVisibility(View.GONE);
        shared.deckPanel2.setVisibility(View.GONE);
        shared.deckPanel3.setVisibility(View.VISIBLE);
        shared.deckPanel3.setVisibility(View.VISIBLE);
    }
}
