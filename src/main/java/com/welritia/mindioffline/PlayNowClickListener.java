/*
 * Play Now handler for ApplicationActivity that chooses what to start from menuMode once the
 * network check passes. Mode 2 starts the deck game, mode 1 starts a kachuful game on
 * PlayingActivitykachu with a boot value chosen from the player's chips, and any other mode opens
 * the first deck panel. The chosen boot value and difficulty reach the game through the GameState
 * singleton, set before the activity starts.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.game.ui.GameState;

public final class PlayNowClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public PlayNowClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApplicationActivity activity = this.activity;
        activity.musicManager.buttonClick();
        // The no-internet dialog appears only when offline and SubDashboradVisibility is nonzero;
        // offline with it at 0 still goes on.
        if (!AppData.isNetworkAvailable(activity) && activity.appData.SubDashboradVisibility != 0) {
            ApplicationActivity.showNoInternetDialog(activity);
        } else {
            int menuMode = activity.menuMode;
            if (menuMode == 2) {
                ApplicationActivity.startDeckGame(activity, 1, activity.category);
            } else if (menuMode == 1) {
                Logger.Print(">> VVV Play Now >> " + PreferenceManager.GetChips());
                AppData appData = activity.appData;
                appData.firebaseEvents("kachuful_start");
                if (PreferenceManager.GetChips() > 1500L) {
                    // Pick the highest table whose boot value is at most a fifth of the chips
                    for (int i = appData.tableValue.length - 1; i >= 0; i--) {
                        long bootValue = Long.parseLong(appData.tableValue[i]);
                        String tableName = appData.tableName[i];
                        // Scanned from the last entry down, so the first fit from the end wins;
                        // e.g. chips 12000 with values 1000, 5000, 10000 fail at 50000 and 25000
                        // before 5000 fits, giving boot 1000. If nothing fits, bootValue and
                        // category keep their earlier values.
                        if (5L * bootValue <= PreferenceManager.GetChips()) {
                            activity.bootValue = bootValue;
                            activity.category = tableName;
                            break;
                        }
                    }

                    GameState.getInstance().difficulty = 1;
                    GameState.getInstance().lastUpdate = activity.bootValue;
                    activity.startActivity(new Intent(activity, PlayingActivitykachu.class));
                    activity.overridePendingTransition(2130772012, 0);
                    return;
                }

                // Chips from 1000 to 1500 inclusive get a fixed boot of 1000 with no table lookup;
                // below 1000, only the out-of-chips alert is shown.
                if (PreferenceManager.GetChips() <= 1500L && PreferenceManager.GetChips() >= 1000L) {
                    GameState.getInstance().lastUpdate = 1000L;
                    GameState.getInstance().difficulty = 1;
                    activity.startActivity(new Intent(activity, PlayingActivitykachu.class));
                    activity.overridePendingTransition(2130772012, 0);
                } else {
                    appData.AlertDialog(activity, true, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                activity.deckPanel1.setVisibility(View.VISIBLE);
                activity.deckPanel2.setVisibility(View.GONE);
                activity.deckPanel3.setVisibility(View.GONE);
                activity.deckPanel1.setVisibility(View.VISIBLE);
            }
        }
    }
}
