/*
 * Click listener that plays the button-click sound through the activity's musicManager and then
 * sets all three deck panels to View.GONE, so they are hidden and also stop taking up layout
 * space.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class ApplicationHideClick implements View.OnClickListener {
    public final ApplicationActivity activity;

    public ApplicationHideClick(final ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final ApplicationActivity activity = this.activity;
        activity.musicManager.buttonClick();
        activity.deckPanel1.setVisibility(View.GONE);
        activity.deckPanel2.setVisibility(View.GONE);
        activity.deckPanel3.setVisibility(View.GONE);
    }
}
