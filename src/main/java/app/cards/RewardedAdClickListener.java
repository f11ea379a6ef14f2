/*
 * On tap, marks actionTaken on the activity and plays the click sound. It then shows a rewarded ad
 * if a network is available, or otherwise an alert saying there is no connection.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.GoogleAdsManager;

public final class RewardedAdClickListener
  implements View.OnClickListener
{
  public RewardedAdClickListener( PlayingActivity activity) {
    this.activity=activity;
  }


  public void onClick(View view) {
    PlayingActivity activity = this.activity;
    // actionTaken is set even when no ad can be shown.
    activity.actionTaken = true;
    activity.soundManager.buttonClick();
    if (AppData.isNetworkAvailable(activity))
    {
      GoogleAdsManager.getInstance().ShowRewardedAd(activity);
      return;
    }
    activity.appData.AlertDialog(activity, false, "No Internet Connection.", "Alert");
  }
  public final PlayingActivity activity;

}
