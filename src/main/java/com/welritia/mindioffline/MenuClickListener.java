/*
 * Click handler bound to one ApplicationActivity; each click reads that activity's musicManager
 * and three deck panel fields, so the activity must have set them before any click arrives.
 */
package com.welritia.mindioffline;

import android.view.View;

// Plays the click sound and hides the three panels of ApplicationActivity
public final class MenuClickListener implements View.OnClickListener {

    public final ApplicationActivity activity;

    public MenuClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        ApplicationActivity activity = this.activity;
        activity.musicManager.buttonClick();
        // Visibility 8 is View.GONE, so the panels also give up their layout space instead of only
        // turning invisible.
        activity.deckPanel1.setVisibility(8);
        activity.deckPanel2.setVisibility(8);
        activity.deckPanel3.setVisibility(8);
    }
}
