/*
 * Click handler that closes the shared connection dialog, plays the click sound, then opens the
 * chip-purchase screen over the held activity with a custom enter and exit transition.
 */
package app.network.events;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welritia.mindioffline.BuyChips;
import com.utils.MusicManager;

public final class BuyChipsClickListener implements View.OnClickListener {
    public final MusicManager musicManager;
    public final Activity activity;

    public BuyChipsClickListener(final MusicManager mm, final Activity enclosedActivity) {
        this.musicManager = mm;
        this.activity = enclosedActivity;
    }

    @Override
    public void onClick(View v) {
        // Closes whatever dialog ConnectionController holds at the moment, before the new screen
        // is started.
        ConnectionController.dismissDialog(ConnectionController.dialog);

        this.musicManager.buttonClick();
        activity.startActivity(new Intent(activity, BuyChips.class));
        activity.overridePendingTransition(2130772012, 2130772043);
    }
}
