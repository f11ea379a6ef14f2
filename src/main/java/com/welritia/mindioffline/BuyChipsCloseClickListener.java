/*
 * Closes the chip-purchase screen when its close control is tapped, with a click sound and a
 * scale-down exit animation.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class BuyChipsCloseClickListener implements View.OnClickListener {
    public final BuyChips activity;

    public BuyChipsCloseClickListener(BuyChips buyChips) {
        this.activity = buyChips;
    }

    @Override
    public void onClick(View view) {
        activity.musicManager.buttonClick();
        activity.finish();
        // Called right after finish() so the two animations apply to this screen's exit.
        activity.overridePendingTransition(R.anim.stationary, R.anim.scale_down);
    }
}
