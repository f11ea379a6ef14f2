package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

/**
 * The second deck button of ApplicationActivity: in mode 2 it starts the two-deck game, otherwise
 * it shows deck panel 2 (as ApplicationClickListener does for deck 3).
 */
public final class DeckSlot2ClickListener implements View.OnClickListener {

    public final ApplicationActivity activity;

    public DeckSlot2ClickListener(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApplicationActivity shared = activity;
        if (!AppData.isNetworkAvailable(activity) && shared.appData.SubDashboradVisibility != 0) {
            ApplicationActivity.showNoInternetDialog(shared);
            return;
        }
        if (shared.menuMode == 2) {
            ApplicationActivity.startDeckGame(shared, 2, shared.category);
            return;
        }
        shared.musicManager.buttonClick();
        shared.deckPanel1.setVisibility(View.GONE);
        shared.deckPanel2.setVisibility(View.VISIBLE);
        shared.deckPanel3.setVisibility(View.GONE);
    }
}
