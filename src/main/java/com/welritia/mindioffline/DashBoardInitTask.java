/*
 * Runs dashboard start-up work or opens the social dialog, depending on the action code given at
 * construction. Action 0 picks a default table and its category from the player's chip count,
 * decides which first-run or social dialog to show, and on the first leaderboard run submits three
 * scores through the shared leaderboards client. Any other code shows the social dialog with a
 * fixed resource id.
 */
package com.welritia.mindioffline;

import android.os.Handler;

import com.google.android.gms.games.LeaderboardsClient;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class DashBoardInitTask implements Runnable {
    public final int action;
    public final DashBoard_Screen screen;

    public DashBoardInitTask(DashBoard_Screen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        DashBoard_Screen screen = this.screen;
        switch (action) {
            case 0: {
                Handler handler = DashBoard_Screen.handler;
                AppData appData = screen.appData;
                // Pick the highest table whose stake fits five times into the player's chips.
                for (int index = appData.tableValue.length - 1; index >= 0; index--) {
                    long tableValue = Long.valueOf(appData.tableValue[index]);
                    String tableName = appData.tableName[index];
                    if (5L * tableValue <= PreferenceManager.GetChips()) {
                        screen.defaultBootValue = tableValue;
                        screen.category = tableName;
                        break;
                    }
                }
                // On first run without a saved email, only the save-progress dialog is offered,
                // and only when a network is available; the first-run flag stays set, so this
                // check repeats on the next run. With an email, the flag is cleared and the
                // tutorial dialog shown.
                if (PreferenceManager.GetisShowFirsttime()) {
                    if (PreferenceManager.getuserEmail().equalsIgnoreCase("")) {
                        if (AppData.isNetworkAvailable(screen)) {
                            screen.showSaveProgressDialog();
                        }
                    } else {
                        appData.firebaseEvents("First Time Open");
                        PreferenceManager.SetisShowFirsttime(false);
                        screen.showTutorialDialog();
                    }
                } else {
                    screen.showSocialDialog(screen.socialMediaLinks.isToLaunch());
                }
                Logger.Print("DashBoard_Screen onNativeAdLoaded: ..... " + PreferenceManager.GetIsPurchaseRemoveADS());
                AppData.isNetworkAvailable(screen.getApplicationContext());
                // The flag is cleared before the client is checked, so the chips, wins and quest
                // court count scores are submitted at most once, and not at all if the client is
                // null at that moment.
                if (PreferenceManager.getLederboarddataFirstTime()) {
                    PreferenceManager.setLederboarddataFirstTime(false);
                    LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                    if (leaderboardsClient != null) {
                        DashBoard_Screen.submitLeaderboardScore(leaderboardsClient, screen.getString(R.string.board100), PreferenceManager.GetChips());
                        AppData.mLeaderboardsClient.submitScore(screen.getString(R.string.board101), PreferenceManager.GetGameWin());
                        AppData.mLeaderboardsClient.submitScore(screen.getString(R.string.board102), PreferenceManager.GetQuestMindiCourtCount());
                    }
                }
                return;
            }
            default: {
                AppData.showDialog(screen, screen.socialDialog, 2132017526);
                return;
            }
        }
    }
}
