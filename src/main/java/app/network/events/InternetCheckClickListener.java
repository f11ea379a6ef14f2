/*
 * Click handler that checks connectivity through ConnectionController and shows a "No Internet"
 * dialog only when the network is down. With a connection, the click does nothing.
 */
package app.network.events;

import android.app.Activity;
import android.view.View;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final Activity activity;

    public InternetCheckClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Activity enclosedActivity = this.activity;
        if (!ConnectionController.isNetworkConnected(enclosedActivity.getApplicationContext())) {
            ConnectionController.showBuyChipsDialog(enclosedActivity, false, "Please check your Internet Connection.", "No Internet");
        }

    }
}
