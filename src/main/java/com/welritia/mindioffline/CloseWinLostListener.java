/*
 * Closes the win/lose screen on tap: plays the click sound, finishes that activity and applies the
 * no_movement and slide_down transition resources.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class CloseWinLostListener implements View.OnClickListener {
    public final WinLostScreen screen;

    public CloseWinLostListener(WinLostScreen win) {
        this.screen = win;
    }

    @Override
    public void onClick(View view) {
        WinLostScreen win = this.screen;
        win.musicManager.buttonClick();
        win.finish();
        win.overridePendingTransition(R.anim.no_movement, R.anim.slide_down);
    }
}
