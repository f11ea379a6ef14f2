package tasks;

import android.view.View;

import com.utils.PreferenceManager;
import com.welritia.mindioffline.PlayingOnlineActivity;

/**
 * Follows the lost-game slide of the 4-seat table: once the four seat piles have moved,
 * they are hidden and the chip button shows the balance again.
 */
public final class DelayedLostTask implements Runnable {
    public final PlayingOnlineActivity activity;
    public final long round;
    public final int step;

    public DelayedLostTask(PlayingOnlineActivity activity, long round, int step) {
        this.activity = activity;
        this.round = round;
        this.step = step;
    }

    @Override
    public final void run() {
        View[] piles = {activity.brightBadge, activity.PoolGameSet, activity.bottomCardImage, activity.Teenpatti};
        for (View pile : piles) {
            if (pile.getAnimation() != null) {
                pile.clearAnimation();
            }
            pile.setVisibility(View.GONE);
        }
        activity.buyChipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
    }
}
