/*
 * Click listener that plays the activity's button-click sound and then sets all three deck panels
 * to View.GONE, so none of them stays visible or keeps its place in the layout.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class ApplicationHideClickThird implements View.OnClickListener {
    public final ApplicationActivity activity;

    public ApplicationHideClickThird(final ApplicationActivity activity) {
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
