/*
 * Closes the help screen on tap: it plays the click sound, finishes the activity and slides it out
 * to the right.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class HelpCloseListener implements View.OnClickListener {
    public final HelpInfoOnline helpInfo;

    public HelpCloseListener(HelpInfoOnline helpInfo) {
        this.helpInfo = helpInfo;
    }

    @Override
    public void onClick(View view) {
        helpInfo.mMusicManager.buttonClick();
        helpInfo.finish();
        // This must follow finish() so the slide replaces the default exit transition.
        helpInfo.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }
}
