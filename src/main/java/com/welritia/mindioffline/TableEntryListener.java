/*
 * Opens a table screen when the network is available or SubDashboradVisibility is 0; otherwise it
 * shows the no-internet dialog. menuMode picks the target: 2 opens the kalinitidi PlayOnTable, 1
 * opens the kachufull table list, and any other value hides the three deck panels first and then
 * opens this package's PlayOnTable.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.Activity_Tables;
import com.utils.AppData;

public final class TableEntryListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public TableEntryListener(ApplicationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        ApplicationActivity activity = this.activity;
        // A SubDashboradVisibility of 0 lets play go ahead without a network.
        if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == 0) {
            if (activity.menuMode == 2) {
                activity.startActivity(new Intent(activity.getApplicationContext(), com.welritia.kalinitidi.PlayOnTable.class));
                activity.overridePendingTransition(R.anim.fade_in, 0);
            } else if (activity.menuMode == 1) {
                Intent intent = new Intent(activity, Activity_Tables.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, 0);
            } else {
                // Only this branch plays the click sound and hides the deck panels.
                activity.musicManager.buttonClick();
                activity.deckPanel1.setVisibility(View.GONE);
                activity.deckPanel2.setVisibility(View.GONE);
                activity.deckPanel3.setVisibility(View.GONE);
                try {
                    // This PlayOnTable is the same-package class, not the kalinitidi one opened
                    // for menuMode 2. A failure to start it is printed, and the deck panels stay
                    // hidden.
                    Intent intent1 = new Intent(activity, PlayOnTable.class);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.right_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ApplicationActivity.showNoInternetDialog(activity);
        }
    }
}
