/*
 * Handles the rewarded-ad button. It plays the click sound and checks for a network connection
 * through AppData. With a connection, it asks the shared GoogleAdsManager instance to show a
 * rewarded ad for the activity. Without one, it shows a "No Internet Connection." alert through
 * the activity's appData instead.
 */
package app.game.ui;

import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;

    public RewardedAdClickListener(PlayingActivitykachu playingActivitykachu) {
        this.activity = playingActivitykachu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PlayingActivitykachu playingActivitykachu = this.activity;
        playingActivitykachu.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(playingActivitykachu)) {
            GoogleAdsManager.getInstance().ShowRewardedAd(playingActivitykachu);
        } else {
            playingActivitykachu.appData.AlertDialog(playingActivitykachu, false, "No Internet Connection.", "Alert");
        }
    }
}
