/*
 * Applies one fixed option from the 6-player choice dialog: it sets buttonClicked, plays the
 * sound, and passes its choice to Playing6player.applyChoice. It dismisses the dialog only after
 * the choice is applied.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class Playing6PlayerChoiceListener implements View.OnClickListener {
    public final Playing6player activity;
    public final int choice;

    public Playing6PlayerChoiceListener(Playing6player activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        Playing6player act = activity;
        act.buttonClicked = true;
        act.musicManager.buttonClick();
        Playing6player.applyChoice(act, choice);
        act.choiceDialog.dismiss();
    }
}
