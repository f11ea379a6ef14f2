/*
 * Handles taps on the playing screen. A tap is dropped while the overlay frame is not INVISIBLE,
 * or within 800 ms of the previous accepted tap; otherwise it plays a click sound and, depending
 * on the view tapped, opens the profile or chip-purchase screen or posts a socket task.
 */
package app.welletia.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.network.events.SocketTask;
import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.ProfileScreen;
import com.welritia.mindioffline.R;

public final class PlayingClickListener implements View.OnClickListener {

    public final PlayingActivity activity;

    public PlayingClickListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayingActivity a = activity;
        if (a.overlayFrame.getVisibility() != View.INVISIBLE) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With the last accepted tap at 1000 ms, a tap at 1500 ms is dropped, while one at 1800 ms
        // is accepted and becomes the new reference point.
        if (elapsedRealtime - a.bonusStartTime >= 800L) {
            a.bonusStartTime = SystemClock.elapsedRealtime();
            a.musicManager.buttonClick();
            if (v == a.badgeFrame) {
                a.startActivity(new Intent(a, ProfileScreen.class)
                        .putExtra("MyProfile", true)
                        .putExtra("FromWhere", false)
                        .putExtra("gamecaount", 3));
                a.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            } else if (v == a.bottomButton) {
                // this button has no action here
            } else if (v == a.doubleFrame) {
                a.startActivity(new Intent(a, BuyChips.class)
                        .putExtra("isDashabord", true));
                a.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            } else if (v == a.undoButtonImage) {
                String tag = a.title;
                // Handler() binds to the calling thread's looper, here the UI thread, so the task
                // runs after this click handler returns.
                new Handler().post(new SocketTask(15));
            }
        }
    }
}
