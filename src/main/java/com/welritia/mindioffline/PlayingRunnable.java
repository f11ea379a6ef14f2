/*
 * Runs a deferred step for the six-player table activity, with mode choosing the step. Modes 0 and
 * 1 apply or refresh the activity's table data. Mode 2 deducts lossAmount from the stored chips,
 * increments the stored lost-game count, animates seven chip views toward the winner's seat and
 * schedules mode 3. Modes 3 and 4 pass this instance and the mode to a PlayingTask run through
 * runOnUiThread. Any other mode waits while an ad is showing before calling continueAfterAd.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.PreferenceManager;
import com.utils.TraslateAnimationManager;

import app.network.events.CallbackDispatcher;

public final class PlayingRunnable implements Runnable {

    public final Playing6player activity;
    public final int mode;

    public PlayingRunnable(final Playing6player activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    // Exceptions from table updates are printed and swallowed, so a failing update
                    // does not end the posted run.
                    Playing6player.applyTableData(activity, activity.tableState.data, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    Playing6player.updateTableData(activity, activity.tableState.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                {
                    // Hides all six seat overlays and clears isAnimating before the chip animation
                    // is set up.
                    activity.seatOverlay1.setVisibility(View.INVISIBLE);
                    activity.seatOverlay3.setVisibility(View.INVISIBLE);
                    activity.seatOverlay5.setVisibility(View.INVISIBLE);
                    activity.seatOverlay2.setVisibility(View.INVISIBLE);
                    activity.seatOverlay4.setVisibility(View.INVISIBLE);
                    activity.seatOverlay6.setVisibility(View.INVISIBLE);
                    AppData data = activity.appData;
                    activity.isAnimating = false;
                    try {
                        int I = 0, width, height;
                        activity.rootLayout.invalidate();
                        if (Playing6player.magicItem != null) {
                            activity.magicHandler.magicCollect();
                        }
                        activity.chipAnimationManager = new TraslateAnimationManager();
                        activity.chipAnimationManager.setObjects(7);
                        // Chip side scales 48 px on a 1280-wide reference: a 1920-wide screen
                        // gives 1920*48/1280 = 72 px. Multiplying before dividing keeps integer
                        // precision.
                        width = AppData.Width * 48 / 1280;
                        height = width;
                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, height);
                        // Every chip starts from the same spot: horizontally at half of SWidth
                        // minus the card dimension, vertically at half the screen height. The
                        // single params object is shared by all seven chip views, so chipViews
                        // needs at least seven entries.
                        param.leftMargin = (int) ((data.SWidth - activity.getResources().getDimension(R.dimen.sta_info_card_mh)) / 2);
                        param.topMargin = AppData.Height / 2;

                        do {
                            activity.chipViews[I].setLayoutParams(param);
                            I++;
                        } while (I < 7);
                        // lossAmount is deducted here. A throw before this line leaves the chips
                        // untouched, while a throw after it leaves them deducted, with the
                        // remaining steps in this try skipped.
                        PreferenceManager.SetChips(PreferenceManager.GetChips() - activity.lossAmount);
                        if (AppData.mLeaderboardsClient != null) {
                            try {
                                AppData.mLeaderboardsClient.submitScoreImmediate(activity.getString(R.string.leaderboard_chips_leaderboard), PreferenceManager.GetChips());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.chipsText.setText(activity.getResources().getString(R.string.chips_label).replace("###", PreferenceManager.NumFormat(PreferenceManager.GetChips()) + ""));

                        activity.chipsDeducted = true;
                        PreferenceManager.SetGameLost(PreferenceManager.GetGameLost() + 1);
                        // Sync is attempted only when a network is available; otherwise no sync
                        // call is made here.
                        if (AppData.isNetworkAvailable(activity)) {
                            ApiCall.syncDataToServer();
                        }

                        float cardSize = ((data.SWidth - activity.getResources().getDimension(R.dimen.sta_info_card_mh)) / 2);
                        // The animation runs from the start point toward the winner's seat
                        // coordinates. TAnimation must hold seven entries to match setObjects(7)
                        // and the loop below.
                        activity.chipAnimationManager.setPositions(cardSize, Playing6player.getSeatX(activity.winnerPosition), AppData.Height / 2, Playing6player.getSeatY(activity.winnerPosition));

                        for (int X = 0; X < 7; X++) {
                            activity.chipViews[X].setVisibility(View.VISIBLE);
                            activity.chipViews[X].startAnimation(activity.chipAnimationManager.TAnimation[X]);
                            // Each chip gets its own listener carrying its index.
                            activity.chipAnimationManager.TAnimation[X].setAnimationListener(new PlayerAnimationListener2(activity, X, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (!activity.gameClosed) {
                            // new Handler() binds to the calling thread's Looper, so this mode
                            // must run on a thread that has one. Mode 3 follows 1200 ms later
                            // unless gameClosed is set. The result layout is shown outside both
                            // try blocks, so it appears even if the chip setup failed.
                            new Handler().postDelayed(new PlayingRunnable(activity, 3), 1200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.resultLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                try {
                    activity.runOnUiThread(new PlayingTask(this, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 4:
                try {
                    activity.runOnUiThread(new PlayingTask(this, 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                // While an ad is showing, continuing is handed to a mode 4 CallbackDispatcher
                // observing the ad-showing flag with the activity as owner; otherwise the game
                // continues at once.
                if (GoogleAdsManager.getInstance().isAnyADIsShowing()) {
                    GoogleAdsManager.getInstance().getIsAdShowingBoolean().observe(activity, new CallbackDispatcher(this, 4));
                } else {
                    activity.continueAfterAd();
                }
        }
    }
}
