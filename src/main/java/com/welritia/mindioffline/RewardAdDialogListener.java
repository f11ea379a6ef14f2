/*
 * Handles the buttons of a rewarded-video offer dialog for five different dashboard screens, with
 * index telling which screen the host is. The first button checks the network first. When online,
 * it sets a flag on that screen or its AppData and asks GoogleAdsManager to show a rewarded ad.
 * When offline, it shows that screen's no-internet message. The host must be of the class the
 * index expects, or the cast in onFirstButtonClick throws ClassCastException.
 */
package com.welritia.mindioffline;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.AppData;
import com.utils.GlobalDialogListner;
import com.utils.GoogleAdsManager;

public final class RewardAdDialogListener extends GlobalDialogListner {
    // Selects which dashboard the dialog belongs to
    public final int index;
    /**
     * Host screen. Its class must match index: 0 ApplicationActivity, 1 DashBoard_Screen, 2
     * DashboardMindiScreen, 3 DashboardActivity, and any other value LudoMainDashboard.
     */
    public final BaseActivity host;

    public RewardAdDialogListener(BaseActivity host, int i) {
        this.index = i;
        this.host = host;
    }

    @Override
    public final void onCloseButtonClick() {
        // Every index takes the same path, so closing behaves the same on all five screens.
        switch (this.index) {
            case 0:
                super.onCloseButtonClick();
                return;
            case 1:
                super.onCloseButtonClick();
                return;
            case 2:
                super.onCloseButtonClick();
                return;
            case 3:
                super.onCloseButtonClick();
                return;
            default:
                super.onCloseButtonClick();
                return;
        }
    }

    @Override
    public final void onFirstButtonClick() {
        BaseActivity baseGameActivity = host;
        switch (index) {
            case 0:
                // On every path, the base handling runs before the network check.
                super.onFirstButtonClick();
                ApplicationActivity applicationActivity = (ApplicationActivity) baseGameActivity;
                if (AppData.isNetworkAvailable(applicationActivity)) {
                    AppData appData = applicationActivity.appData;
                    // Indexes 0 and 3 both set isFromWatchvideoAndarbhar, so those two screens
                    // share that flag.
                    appData.isFromWatchvideoAndarbhar = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(applicationActivity);
                    return;
                }
                ApplicationActivity.showNoInternetDialog(applicationActivity);
                return;
            case 1:
                super.onFirstButtonClick();
                DashBoard_Screen dashBoard_Screen = (DashBoard_Screen) baseGameActivity;
                if (AppData.isNetworkAvailable(dashBoard_Screen)) {
                    // This screen keeps its flag on itself rather than on AppData. After asking
                    // for the ad, it also closes videoDialog if that dialog exists and is still
                    // showing.
                    dashBoard_Screen.isDashboardVideo = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(dashBoard_Screen);
                    if (dashBoard_Screen.videoDialog != null && dashBoard_Screen.videoDialog.isShowing()) {
                        AppData.dismissDialog(dashBoard_Screen, dashBoard_Screen.videoDialog);
                        return;
                    }
                    return;
                }
                // Unlike the other screens, this one shows the offline message through
                // showErrorDialog with fixed text.
                dashBoard_Screen.showErrorDialog("No network is available. Please check your network connections.", "No Internet Available", false);
                return;
            case 2:
                super.onFirstButtonClick();
                DashboardMindiScreen dashboardMindiScreen = (DashboardMindiScreen) baseGameActivity;
                if (AppData.isNetworkAvailable(dashboardMindiScreen)) {
                    dashboardMindiScreen.appData.isFromWatchvideoMindiDashboard = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(dashboardMindiScreen);
                    return;
                }
                dashboardMindiScreen.showNoInternetDialog();
                return;
            case 3:
                super.onFirstButtonClick();
                DashboardActivity dashboardActivity = (DashboardActivity) baseGameActivity;
                if (AppData.isNetworkAvailable(dashboardActivity)) {
                    AppData appData2 = dashboardActivity.appData;
                    appData2.isFromWatchvideoAndarbhar = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(dashboardActivity);
                    return;
                }
                DashboardActivity.showNoInternetDialog(dashboardActivity);
                return;
            default:
                // Any index other than 0 to 3 treats the host as LudoMainDashboard.
                super.onFirstButtonClick();
                LudoMainDashboard ludoMainDashboard = (LudoMainDashboard) baseGameActivity;
                if (AppData.isNetworkAvailable(ludoMainDashboard)) {
                    ludoMainDashboard.appData.isFromWatchvideoludodash = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(ludoMainDashboard);
                    return;
                }
                ludoMainDashboard.showNoInternetDialog();
                return;
        }
    }
}
