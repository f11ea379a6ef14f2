/*
 * Plays the button sound and hides the activity's three deck panels with GONE, so they also stop
 * taking layout space.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class HidePanelsClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public HidePanelsClickListener(ApplicationActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public void onClick(View view) {
        ApplicationActivity appActivity = activity;
        appActivity.musicManager.buttonClick();
        appActivity.deckPanel1.setVisibility(View.GONE);
        appActivity.deckPanel2.setVisibility(View.GONE);
        appActivity.deckPanel3.setVisibility(View.GONE);
    }
}
