/*
 * Refreshes the dashboard reached through a RewardAdCallback's screen field: it reloads the avatar
 * and chip count, and for variant 0 it also refreshes the profile.
 */
package com.welritia.mindioffline;

public final class DashboardRefreshTask implements Runnable {

    /**
     * Picks the branch taken in run; fixed at construction.
     */
    public final int variant;
    public final RewardAdCallback owner;

    public DashboardRefreshTask(RewardAdCallback rewardAdCallback, int i) {
        this.variant = i;
        this.owner = rewardAdCallback;
    }

    @Override
    public final void run() {
        // Any variant other than 0 takes the default path, which skips refreshProfile.
        switch (this.variant) {
            case 0:
                {
                    DashBoard_Screen dashBoard_Screen = owner.screen;
                    dashBoard_Screen.loadAvatarOnce();
                    dashBoard_Screen.updateChipsText();
                    dashBoard_Screen.refreshProfile();
                    return;
                }
            default:
                {
                    DashBoard_Screen dashBoard_Screen = owner.screen;
                    dashBoard_Screen.loadAvatarOnce();
                    dashBoard_Screen.updateChipsText();
                    return;
                }
        }
    }
}
