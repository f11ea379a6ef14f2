package com.welritia.mindioffline;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;

/**
 * Posted by CardRevealAnimationListener 100 ms after the spin wheel's rotation ends (its default
 * kind; owner is the SpinActivity). Kind 0 credits the chips of the sector the wheel stopped on
 * (winChip, set by CallbackTask kind 4), shows them and enables the buttons again.
 */
public final class TaskRunner implements Runnable {
    public final CardRevealAnimationListener listener;
    public final int kind;

    public TaskRunner(CardRevealAnimationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                SpinActivity spinActivity = (SpinActivity) listener.owner;
                if (spinActivity.isFinishing()) {
                    return;
                }
                PreferenceManager.SetChips(PreferenceManager.GetChips() + spinActivity.winChip);
                spinActivity.prizeLabel.setText("" + spinActivity.winChip);
                spinActivity.spinButton.setEnabled(true);
                spinActivity.backButton.setEnabled(true);
                if (AppData.isNetworkAvailable(spinActivity)) {
                    ApiCall.syncDataToServer();
                }
                break;
        }
    }
}
