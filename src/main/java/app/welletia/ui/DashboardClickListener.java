/*
 * Handles every dashboard button through one listener by comparing the clicked view with the
 * activity's fields. Clicks less than two seconds after the last accepted one are dropped. Game
 * panels need network (or a visible sub-dashboard) and enough chips before they start
 * PlayingActivity with their boot value. The other views open help, profile, shop or a rewarded
 * ad, or finish the activity.
 */
package app.welletia.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.andarbhar.HelpActivity;
import com.welritia.andarbhar.PlayOnTableActivity;
import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.ProfileScreen;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        DashboardActivity activity = this.activity;
        long diff = now - activity.startTime;

        // Ignore clicks within two seconds of the previous one
        if (diff < 2000) {
            return;
        }

        // The timestamp is updated only after a click is accepted, so dropped clicks do not extend
        // the two-second window.
        activity.startTime = SystemClock.elapsedRealtime();
        activity.musicManager.buttonClick();
        if (v == activity.panelOne) {
            // This panel starts with a boot value of 100. Panels two to five use 500, 1000, 5000
            // and 10000.
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                // The comparison is strict: a player holding exactly 100 chips gets the
                // out-of-chips alert.
                if (PreferenceManager.GetChips() > 100) {
                    Intent playIntent = new Intent(activity, PlayingActivity.class);
                    playIntent.putExtra("bootvalue", 100L);
                    activity.startActivity(playIntent);
                } else {
                    activity.appData.AlertDialog(activity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.panelTwo) {
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                if (PreferenceManager.GetChips() > 500) {
                    Intent playIntent = new Intent(activity, PlayingActivity.class);
                    playIntent.putExtra("bootvalue", 500L);
                    activity.startActivity(playIntent);
                } else {
                    activity.appData.AlertDialog(activity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.panelThree) {
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                if (PreferenceManager.GetChips() > 1000) {
                    Intent playIntent = new Intent(activity, PlayingActivity.class);
                    playIntent.putExtra("bootvalue", 1000L);
                    activity.startActivity(playIntent);
                } else {
                    activity.appData.AlertDialog(activity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.panelFour) {
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                if (PreferenceManager.GetChips() > 5000) {
                    Intent playIntent = new Intent(activity, PlayingActivity.class);
                    playIntent.putExtra("bootvalue", 5000L);
                    activity.startActivity(playIntent);
                } else {
                    activity.appData.AlertDialog(activity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.panelFive) {
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                if (PreferenceManager.GetChips() > 10000) {
                    Intent playIntent = new Intent(activity, PlayingActivity.class);
                    playIntent.putExtra("bootvalue", 10000L);
                    activity.startActivity(playIntent);
                } else {
                    activity.appData.AlertDialog(activity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.panelSix) {
            // The table screen needs only network or the visible sub-dashboard; it has no chip
            // check.
            if (AppData.isNetworkAvailable(activity) || activity.appData.SubDashboradVisibility == View.VISIBLE) {
                Intent tableIntent = new Intent(activity, PlayOnTableActivity.class);
                activity.startActivity(tableIntent);
            } else {
                DashboardActivity.showNoInternetDialog(activity);
            }
        } else if (v == activity.backButton) {
            activity.finish();
        } else if (v == activity.secondButton) {
            Intent helpIntent = new Intent(activity, HelpActivity.class);
            activity.startActivity(helpIntent);
        } else if (v == activity.topPanel) {
            Intent profileIntent = new Intent(activity, ProfileScreen.class);
            profileIntent.putExtra("MyProfile", true);
            profileIntent.putExtra("FromWhere", false);
            profileIntent.putExtra("gamecaount", 3);
            activity.startActivity(profileIntent);
        } else if (v == activity.chipsText) {
            Intent chipsIntent = new Intent(activity, BuyChips.class);
            chipsIntent.putExtra("isDashabord", true);
            activity.startActivity(chipsIntent);
        } else if (v == activity.videoChipsText || v == activity.chipsImage) {
            // The video reward needs a network connection; unlike the panels, it has no
            // sub-dashboard bypass.
            if (AppData.isNetworkAvailable(activity)) {
                // The flag is set before the ad is shown, so it is already set when the reward
                // comes back.
                activity.appData.isFromWatchvideoAndarbhar = true;
                GoogleAdsManager adInstance = GoogleAdsManager.getInstance();
                adInstance.ShowRewardedAd(activity);
            } else {
                Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 8");
                DashboardActivity.showNoInternetDialog(activity);
            }
        }
        // This runs after every accepted click, including the finish, alert and no-internet
        // branches.
        activity.overridePendingTransition(2130772012, 2130772043);
    }
}
