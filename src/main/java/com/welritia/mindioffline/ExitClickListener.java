/*
 * Exit button handler: plays the click sound, hides deck panels 1 to 3 as GONE, then finishes
 * ApplicationActivity.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public ExitClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApplicationActivity activity = this.activity;
        activity.musicManager.buttonClick();
        activity.deckPanel1.setVisibility(View.GONE);
        activity.deckPanel2.setVisibility(View.GONE);
        activity.deckPanel3.setVisibility(View.GONE);
        activity.finish();
    }
}
