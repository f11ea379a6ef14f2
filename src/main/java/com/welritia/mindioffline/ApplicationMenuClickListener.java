package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/**
 * Menu click handler. Without a network connection (and a sub dashboard
 * visibility other than 0) it shows the no-internet dialog; in menu mode 2
 * it starts the deck game; otherwise it shows the second deck panel.
 */
public final class ApplicationMenuClickListener implements View.OnClickListener {

    public final ApplicationActivity activity;

    public ApplicationMenuClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();
        // With SubDashboradVisibility at 0 the menu works offline. Any other value needs a network
        // connection.
        if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == 0) {
            // Mode 2 starts the game directly instead of switching panels.
            if (activity.menuMode == 2) ApplicationActivity.startDeckGame(activity, 2, activity.category);
            else {
                // Leaves deckPanel2 as the only visible panel.
                activity.deckPanel1.setVisibility(View.GONE);
                activity.deckPanel2.setVisibility(View.VISIBLE);
                activity.deckPanel3.setVisibility(View.GONE);
                activity.deckPanel2.setVisibility(View.VISIBLE);
            }
        } else ApplicationActivity.showNoInternetDialog(activity);
    }
}
