/*
 * After an 800 ms debounce it plays the click sound and closes the dialog. It then saves the
 * checkbox as the redistribution-show preference, sets the activity's pending delay to 1000 and
 * starts redistribution for its card index.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.utils.PreferenceManager;

/**
 * Handles a button click in the card redistribution prompt.
 * Clicks within 800 ms of the previous one are ignored.
 */
public final class CardRedistributionClickListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final CheckBox checkBox;
    public final int cardIndex;

    public CardRedistributionClickListener(PlayingActivity playingActivity, CheckBox checkBox, int cardIndex) {
        activity = playingActivity;
        this.checkBox = checkBox;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onClick(View view) {
        // The timestamp is read from the activity, so anything else writing activity.lastClickTime
        // shares this window. For example, with a last click at 10000 and now 10500, the gap is
        // 500, which is under 800, so the method returns.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 800) return;
        activity.lastClickTime = SystemClock.elapsedRealtime();
        PlayingActivity playingActivity = activity;
        playingActivity.musicManager.buttonClick();
        playingActivity.cardRedistributionDialog.dismiss();
        PreferenceManager.SetCardRedstributionShow(checkBox.isChecked());
        playingActivity.pendingDelayMs = 1000;
        PlayingActivity.redistributeCards(playingActivity, cardIndex, "yahoo 11");
    }
}
