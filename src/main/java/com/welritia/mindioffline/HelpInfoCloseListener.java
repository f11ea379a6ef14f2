/*
 * Closes the help screen on click, after the click sound, using the same right-to-left slide
 * transition the other screens use on exit.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class HelpInfoCloseListener implements View.OnClickListener {
    public final HelpInfo activity;

    public HelpInfoCloseListener(HelpInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();
        activity.finish();
        activity.overridePendingTransition(R.anim.in_anim_right_to_left, R.anim.out_anim_right_to_left);
    }
}
