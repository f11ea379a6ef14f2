package app.util;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.utils.PreferenceManager;

/**
 * Once the player's current score on a leaderboard has loaded, submits the player's chips to it.
 */
public final class LeaderboardScoreListener implements OnSuccessListener<Object> {
    public final LeaderboardsClient client;
    public final String leaderboardId;

    public LeaderboardScoreListener(LeaderboardsClient client, String leaderboardId) {
        this.client = client;
        this.leaderboardId = leaderboardId;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            client.submitScoreImmediate(leaderboardId, PreferenceManager.GetChips());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
