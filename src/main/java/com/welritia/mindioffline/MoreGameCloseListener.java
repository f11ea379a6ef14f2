/*
 * Click listener for the more-games screen's close control. It plays the button-click sound
 * through the activity's music manager, then finishes the activity.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class MoreGameCloseListener implements View.OnClickListener {
    public final MoreGameNew activity;

    @Override
    public void onClick(View view) {
        MoreGameNew moreGameNew = this.activity;
        moreGameNew.musicManager.buttonClick();
        moreGameNew.finish();
    }

    public MoreGameCloseListener(MoreGameNew moreGameNew) {
        this.activity = moreGameNew;
    }
}
