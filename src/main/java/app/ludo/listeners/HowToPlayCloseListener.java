/*
 * Closes the how-to-play screen on tap by finishing its activity, then setting the system
 * slide-out-right exit animation with no enter animation.
 */
package app.ludo.listeners;

import android.view.View;

import com.welritia.ludo.activity.Activity_HowToPlay;

/**
 * Back/close button on the "How to Play" info screen.
 */
public final class HowToPlayCloseListener implements View.OnClickListener {

    public final Activity_HowToPlay activity;

    public HowToPlayCloseListener(Activity_HowToPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
