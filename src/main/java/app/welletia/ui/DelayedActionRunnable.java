/*
 * Carries out a delayed step of a round posted by GameMessageHandler's "Timer" branch. Code 0
 * collects the boot value, and any other code sends the "ShowPopUp" request. Each step acts only
 * while the static PlayingActivity.mainHandler and the matching handlerA or handlerB are non-null,
 * so clearing them voids a runnable that is already posted. Code 0 deducts baseBet from the stored
 * chips, submits the balance to a leaderboard, syncs when online, and animates winnings toward
 * coordinates taken from winFrame and chipFrame.
 */
package app.welletia.ui;

import android.widget.TextView;

import com.welritia.andarbhar.PlayingActivity;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;

import java.util.Timer;

public final class DelayedActionRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 for the boot-value step, any other value for the pop-up
     * request.
     */
    public final int bear;
    public final GameMessageHandler callback;

    public DelayedActionRunnable(GameMessageHandler g, int bear) {
        this.bear = bear;
        this.callback = g;
    }

    @Override
    public final void run() {
        switch (bear) {
            case 0:
                if (PlayingActivity.mainHandler != null) {
                    PlayingActivity activity = callback.activity;
                    if (activity.handlerA != null) {
                        TextView centerText = activity.centerText;
                        centerText.setText("Collecting boot value");
                        centerText.setVisibility(0);
                        // Any previous roundTimer is cancelled before a new one is made, so at
                        // most one BootValueTimerTask is pending. It fires 1800 ms later with
                        // centerText.
                        Timer bootTimer = activity.roundTimer;
                        if (bootTimer != null) {
                            bootTimer.cancel();
                            activity.roundTimer = null;
                        }
                        activity.roundTimer = new Timer();
                        activity.roundTimer.schedule(new BootValueTimerTask(activity, centerText), 1800L);
                        // Example: with 5000 stored chips and a baseBet of 500, 4500 is stored,
                        // and the leaderboard receives that value read back.
                        long chips = PreferenceManager.GetChips();
                        PreferenceManager.SetChips(chips - activity.baseBet);
                        LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                        if (leaderboardsClient != null) {
                            String leaderboardId = activity.getString(2131952095);
                            long score = PreferenceManager.GetChips();
                            // A failing submitScore is only logged, so the network sync, sound and
                            // animation below still run.
                            try {
                                leaderboardsClient.submitScore(leaderboardId, score);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (AppData.isNetworkAvailable(activity)) {
                            ApiCall.syncDataToServer();
                        }
                        activity.musicManager.magicCollect();
                        PreferenceManager.setGamePlayedAndar(PreferenceManager.getGamePlayedAndar() + 1L);
                        // getDimension returns pixels. Each offset is added to the view position
                        // and truncated to int before animateWinnings runs.
                        float fromX = PlayingActivity.getAbsoluteLeft(activity.winFrame);
                        activity.winX = (int) (activity.getResources().getDimension(2131166574) + fromX);
                        float fromY = PlayingActivity.getAbsoluteTop(activity.winFrame);
                        activity.winY = (int) (activity.getResources().getDimension(2131166574) + fromY);
                        float toX = PlayingActivity.getAbsoluteLeft(activity.chipFrame);
                        activity.loseX = (int) (activity.getResources().getDimension(2131166819) + toX);
                        float toY = PlayingActivity.getAbsoluteTop(activity.chipFrame);
                        activity.loseY = (int) (activity.getResources().getDimension(2131166819) + toY);
                        activity.animateWinnings(activity.baseBet);
                    }
                }
                return;
            default:
                // Other codes check handlerB rather than handlerA, the handler that posted them
                // 5000 ms after the Timer message.
                if (PlayingActivity.mainHandler != null && callback.activity.handlerB != null) {
                    GameUtils.sendMessage(GameUtils.buildRequest("ShowPopUp"));
                }
                return;
        }
    }
}
