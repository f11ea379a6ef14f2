/*
 * Handles a click bound to a fixed bet value. It marks a user action pending, plays the click
 * sound, closes any showing exitDialog and passes the value to finishRound.
 */
package app.welletia.ui;

import android.view.View;

import com.welritia.andarbhar.PlayingActivity;
import com.utils.AppData;

public final class PlaceBetClickListener implements View.OnClickListener {

    public final int bet;
    public final PlayingActivity activity;

    public PlaceBetClickListener(PlayingActivity activity, int bet) {
        this.activity = activity;
        this.bet = bet;
    }

    @Override
    public void onClick(View v) {
        PlayingActivity activity = this.activity;
        activity.userActionPending = true;
        activity.musicManager.buttonClick();
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            AppData.dismissDialog(activity, activity.exitDialog);
            // exitDialog is reset to null only when it was showing; a non-null dialog that is
            // hidden is kept.
            activity.exitDialog = null;
        }
        activity.finishRound(bet);
    }
}
