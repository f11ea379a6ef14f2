/*
 * Runs one of several deferred steps of a PlayingActivity round, picked by the actionId given at
 * construction, so one Runnable class serves every step. Most branches wrap their work in
 * try/catch and only print the stack trace, so a failing step is dropped instead of propagating to
 * whoever runs it. Case 4 and the default branch do no work directly. They post a follow-up task
 * with runOnUiThread, which runs it at once if already on the UI thread and queues it otherwise.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.GoogleAdsManager;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 4 have their own cases, and any other value falls
     * to the default.
     */
    public final int actionId;
    public final PlayingActivity activity;

    public DelayedActionRunnable(PlayingActivity playingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playingActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                try {
                    // The payload is read when run() executes, not at construction, so it uses
                    // whatever roundState holds at that moment.
                    activity.handleEvent(activity.roundState.payload);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Wait until no ad is showing before continuing
                if (GoogleAdsManager.getInstance().isAnyADIsShowing()) {
                    // While an ad is showing, nothing is refreshed here. Continuation is handed to
                    // a CallbackDispatcher that observes the ad-showing state, with the activity
                    // as owner.
                    GoogleAdsManager.getInstance().getIsAdShowingBoolean().observe(activity, new app.network.events.CallbackDispatcher(this, 23));
                    return;
                } else if (!activity.isFinishing()) {
                    activity.refreshTurn();
                    return;
                } else {
                    return;
                }
            case 2:
                try {
                    PlayingActivity.processPayload(activity, activity.roundState.payload, "yahoo 7");
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // The four overlays are hidden and the round is reset before the countdown
                    // text is shown, so the countdown is the only one of these views left visible.
                    if (!activity.isFinishing()) {
                        activity.courtBanner.setVisibility(View.INVISIBLE);
                        activity.mindiWinView.setVisibility(View.INVISIBLE);
                        activity.hintView.setVisibility(View.INVISIBLE);
                        activity.firstTurnText.setVisibility(View.INVISIBLE);
                        activity.resetRound();
                        activity.roundCountdownText.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 4:
                try {
                    activity.runOnUiThread(new PlayingTask(this, 29));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                try {
                    activity.runOnUiThread(new UiDispatcher(this, 0));
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
        }
    }
}
