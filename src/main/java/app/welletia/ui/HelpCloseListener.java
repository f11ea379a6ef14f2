/*
 * Plays the click sound and then finishes HelpActivity.
 */
package app.welletia.ui;

import android.view.View;

import com.welritia.andarbhar.HelpActivity;

public final class HelpCloseListener implements View.OnClickListener {
    public final HelpActivity activity;

    public HelpCloseListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpActivity activity = this.activity;
        activity.musicManager.buttonClick();
        activity.finish();
    }
}
