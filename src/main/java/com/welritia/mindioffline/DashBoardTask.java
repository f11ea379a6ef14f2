/*
 * Runnable that DashBoard_Screen hands its UI steps to, with taskType choosing one step. The steps
 * start dashboard animations, show the loader pulse or close the loader, refresh after a chip
 * change, hide loaderTemplate, or recount quests and achievements to set the notification flags.
 * Steps 2 and 3 catch and print any exception, so a failure there doesn't reach the caller.
 */
package com.welritia.mindioffline;

import android.view.View;

import app.quest2.QuestHelper;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import org.json.JSONArray;

import app.quest.TaggedWrapper;

public final class DashBoardTask implements Runnable {
    public final int taskType;
    public final DashBoard_Screen screen;

    public DashBoardTask(final DashBoard_Screen screen, final int taskType) {
        this.taskType = taskType;
        this.screen = screen;
    }

    @Override
    public final void run() {
        DashBoard_Screen screen;
        // The default case is written first, but Java still matches 0 to 8 to their own cases.
        // Only other values start crackerAnimation.
        switch (this.taskType) {
            default: {
                this.screen.crackerAnimation.start();
                return;
            }
            case 1: {
                this.screen.showLoaderOverlayPulse();
                return;
            }
            case 2: {
                screen = this.screen;
                try {
                    Logger.e("DashBoard_Screen →→→ ", "check loader close ......... close loader 1");
                    // Both the AppData loader and the screen's own loader are closed.
                    screen.appData.closeLoader();
                    screen.hideLoader();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 3: {
                screen = this.screen;
                try {
                    // The chip count goes to the leaderboard only when the static Play Games
                    // leaderboard client has been set.
                    LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                    if (leaderboardsClient != null) {
                        DashBoard_Screen.submitLeaderboardScore(leaderboardsClient, screen.getString(2131952095), PreferenceManager.GetChips());
                    }
                    screen.refreshProfile();
                    // Data is synced to the server only when a network is available. The profile
                    // refresh above runs either way.
                    if (AppData.isNetworkAvailable(screen)) {
                        ApiCall.syncDataToServer();
                    }
                    // The overlay and the loaderShowing flag are reset only when the progress
                    // dialog was actually showing.
                    if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
                        AppData.dismissDialog(screen, screen.progressDialog);
                        screen.loaderShowing = false;
                        screen.loaderOverlay.setVisibility(View.GONE);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 4: {
                this.screen.chipsAnimation.start();
                return;
            }
            case 5: {
                this.screen.vipAnimation.start();
                return;
            }
            case 6: {
                this.screen.binding.loaderTemplate.setVisibility(View.INVISIBLE);
                return;
            }
            case 7: {
                this.screen.dipakRightAnimation.start();
                return;
            }
            case 8: {
                this.screen.dipakLeftAnimation.start();
                return;
            }
            case 0: {
                screen = this.screen;
                TaggedWrapper questWrapper = screen.questWrapper;
                // A null questWrapper skips both counts and leaves both stored notification flags
                // as they were.
                if (questWrapper != null) {
                    int i = 0;
                    int n = 0;
                    // Counts completed quests across the JSON array held in questWrapper.value.
                    // The loop below counts claimable achievements the same way.
                    while (i < ((JSONArray) questWrapper.value).length()) {
                        if (questWrapper.isQuestCompleted(i)) {
                            ++n;
                        }
                        ++i;
                    }
                    QuestHelper achievementHelper = screen.achievementHelper;
                    int j = 0;
                    int n2 = 0;
                    while (j < ((JSONArray) achievementHelper.data).length()) {
                        if (achievementHelper.isClaimable(j)) {
                            ++n2;
                        }
                        ++j;
                    }
                    // Each flag is set only from whether its count is above zero. For example, 2
                    // completed quests and 0 claimable achievements turn the quest flag on and the
                    // achievement flag off.
                    if (n > 0) {
                        PreferenceManager.SetIsQuestNotiEnable(true);
                    } else {
                        PreferenceManager.SetIsQuestNotiEnable(false);
                    }
                    if (n2 > 0) {
                        PreferenceManager.SetIsAchivementNotiEnable(true);
                    } else {
                        PreferenceManager.SetIsAchivementNotiEnable(false);
                    }
                }
            }
        }
    }
}
