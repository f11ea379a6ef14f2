/*
 * Handles the confirm button of the activity's info dialog: it marks the hand as sorted, plays the
 * click sound, closes the dialog and resumes play.
 */
package app.game.ui;

import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final PlayingActivitykachu activity;

    public ConfirmClickListener2(PlayingActivitykachu playingActivitykachu) {
        this.activity = playingActivitykachu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PlayingActivitykachu activity = this.activity;
        // Set first, so the flag is already true when resumeAfterDialog runs.
        activity.handSorted = true;
        activity.musicManager.buttonClick();
        activity.infoDialog.dismiss();
        activity.resumeAfterDialog();
    }
}
