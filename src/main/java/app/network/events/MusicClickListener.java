package app.network.events;

import android.view.View;

import com.utils.MusicManager;

/**
 * Plays the click sound and closes the shared ConnectionController dialog.
 */
public final class MusicClickListener implements View.OnClickListener {
    public final MusicManager musicManager;

    public MusicClickListener(final MusicManager mm) {
        this.musicManager = mm;
    }

    @Override
    public void onClick(View v) {
        this.musicManager.buttonClick();
        ConnectionController.dismissDialog(ConnectionController.dialog);
    }
}
