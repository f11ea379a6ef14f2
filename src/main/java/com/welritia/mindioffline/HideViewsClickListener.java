/*
 * Click handler that plays the button click sound and hides all three deck panels of the host
 * ApplicationActivity. It uses GONE, so the panels also give up their layout space.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class HideViewsClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public HideViewsClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();
        activity.deckPanel1.setVisibility(View.GONE);
        activity.deckPanel2.setVisibility(View.GONE);
        activity.deckPanel3.setVisibility(View.GONE);
    }
}
