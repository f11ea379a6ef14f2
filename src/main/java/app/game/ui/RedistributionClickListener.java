/*
 * Handles the button of the card redistribution info dialog: it plays the click sound, closes the
 * dialog, stores the checkbox state through PreferenceManager and resumes play.
 */
package app.game.ui;

import android.view.View;
import android.widget.CheckBox;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.PreferenceManager;

public final class RedistributionClickListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;
    public final CheckBox checkBox;

    public RedistributionClickListener(PlayingActivitykachu playingActivitykachu, CheckBox checkBox) {
        this.activity = playingActivitykachu;
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PlayingActivitykachu activity = this.activity;
        activity.musicManager.buttonClick();
        activity.infoDialog.dismiss();
        // The checkbox is read at click time, so the stored value is whatever state the box was
        // left in when the button was pressed.
        PreferenceManager.SetCardRedstributionShow(this.checkBox.isChecked());
        activity.resumeAfterDialog();
    }
}
