package app.ludo.listeners;

import android.os.SystemClock;
import android.view.View;

import com.welritia.ludo.activity.LudoMainDashboard;

/**
 * Click listener with a 1-second debounce that plays the click sound
 * and dismisses the dashboard popup dialog if it is showing.
 */
public final class DashboardThrottledClickListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;

    public DashboardThrottledClickListener(LudoMainDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Uses the monotonic clock, so a change to the wall clock cannot block clicks. Taps within
        // 1000 ms of the last accepted one are ignored.
        if (SystemClock.elapsedRealtime() - dashboard.pausedAt < 1000) return;
        dashboard.pausedAt = SystemClock.elapsedRealtime();
        dashboard.musicManager.buttonClick();
        if (dashboard.popupDialog != null && dashboard.popupDialog.isShowing()) {
            dashboard.popupDialog.dismiss();
        }
    }
}
