package app.cards;

import com.welritia.mindioffline.MagicBoxCollector;

/**
 * Handles taps on the bonus button of GameStatus_two.
 *
 * Resets an out-of-range bonus count, makes sure the chip reward array
 * [250, 500, 750, 1000] is set, and then:
 *   • bonusTimerComplete true  — opens MagicBoxCollector with the chips of
 *                                the current bonus level.
 *   • bonusTimerComplete false — refreshes the bonus dialog:
 *                    - Sets each label to "Collected" (for claimed slots)
 *                      or "<chips> Chips" (for pending slots).
 *                    - Highlights the current bonus level frame.
 *                    - Shows the dialog if the activity is not finishing,
 *                      or builds it when it does not exist yet.
 *                    - Posts a task that runs after 4 seconds.
 */
public final class BonusClickListener implements android.view.View.OnClickListener {
    public final com.welritia.kalinitidi.GameStatus_two owner;

    public BonusClickListener(com.welritia.kalinitidi.GameStatus_two owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        com.welritia.kalinitidi.GameStatus_two gs2 = this.owner;
        gs2.musicPlayer.buttonClick();
        // Reset bonus count if out-of-range
        int bonusCount = gs2.appData.bonusCount;
        // Valid bonus levels are 0..2. Anything else falls back to level 0.
        if (bonusCount > 2 || bonusCount < 0) {
            gs2.appData.bonusCount = 0;
        }
        // Ensure the 4-element chip reward array [250, 500, 750, 1000]
        if (gs2.timerDelays == null) {
            gs2.timerDelays = new long[]{250, 500, 750, 1000};
        } else if (gs2.timerDelays.length == 0) {
            gs2.timerDelays = new long[]{250, 500, 750, 1000};
        }
        if (gs2.bonusTimerComplete) {
            // Timer finished — open the magic box collector
            gs2.appData.kaliscoremagic = true;
            android.content.Intent intent = new android.content.Intent(gs2, MagicBoxCollector.class);
            intent.putExtra("claimChip", gs2.timerDelays[gs2.appData.bonusCount]);
            intent.putExtra("playgame", true);
            gs2.startActivity(intent);
        } else {
            // Timer not yet complete — refresh the waiting dialog
            if (gs2.timerDialog != null) {
                // The loop bound comes from bonusCollectTexts, so timerDelays and bonusFrameImages
                // need at least that many entries.
                for (int i = 0; i < gs2.bonusCollectTexts.length; i++) {
                    // E.g. level 2: slots 0 and 1 read "Collected", and slot 2 is highlighted with
                    // "750 Chips".
                    if (i < gs2.appData.bonusCount) {
                        gs2.bonusCollectTexts[i].setText("Collected");
                    } else {
                        gs2.bonusCollectTexts[i].setText(gs2.timerDelays[i] + " Chips");
                    }
                    if (i == gs2.appData.bonusCount) {
                        gs2.bonusFrameImages[i].setBackgroundResource(2131231037);
                    } else {
                        gs2.bonusFrameImages[i].setBackgroundResource(2131231104);
                    }
                }
                if (gs2.timerDialog != null && !gs2.isFinishing()) {
                    com.utils.AppData.showDialog(gs2, gs2.timerDialog, 2132017854);
                }
            } else {
                // When the dialog does not exist yet it is only built, and no labels are refreshed
                // in this call.
                gs2.setupTimerDialog();
            }
            // Post the 4-second task, replacing any pending one
            if (gs2.unusedHandler == null) {
                gs2.unusedHandler = new android.os.Handler(gs2.getMainLooper());
            }
            // Clears every pending task on this handler, not only an earlier task of this kind.
            gs2.unusedHandler.removeCallbacksAndMessages(null);
            gs2.unusedHandler.postDelayed(new app.game.ui.UiTaskRunnable(this, 18), 4000L);
        }
    }
}
