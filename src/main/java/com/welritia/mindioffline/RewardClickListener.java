/*
 * Pays out the chip reward for one quest or achievement row when its collect button is tapped. The
 * new total is stored, pushed to the leaderboard when a client exists and synced when online. The
 * claim is then recorded through the quest or achievement helper. A message carrying the reward
 * goes to the dashboard and quest screens when their handlers exist, and finally the row is
 * refreshed.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;

import app.quest.TaggedWrapper;
import app.quest2.QuestHelper;

public final class RewardClickListener implements View.OnClickListener {
    public final QuestAdapter adapter;
    public final int position;

    public RewardClickListener(QuestAdapter questAdapter, int position) {
        this.adapter = questAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.musicManager.buttonClick();
        AppData appData = this.adapter.appData;
        long chips = PreferenceManager.GetChips();
        long[] rewards = this.adapter.chipRewards;
        int index = this.position;
        // The reward is added to the stored balance, not the in-memory one: with 500 stored and a
        // reward of 100 at this row, both become 600.
        appData.Chips = chips + rewards[index];
        PreferenceManager.SetChips(this.adapter.appData.Chips);
        LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
        if (leaderboardsClient != null) {
            // The leaderboard id comes from a string resource; submission failures are only
            // logged, so the payout still completes.
            String leaderboardId = this.adapter.context.getString(2131952095);
            chips = this.adapter.appData.Chips;
            try {
                leaderboardsClient.submitScoreImmediate(leaderboardId, chips);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Clears any running animation on the adapter's held button.
        if (this.adapter.holder.button.getAnimation() != null) {
            this.adapter.holder.button.clearAnimation();
        }
        if (AppData.isNetworkAvailable(view.getContext())) {
            ApiCall.syncDataToServer();
        }
        if (this.adapter.isQuest) {
            this.adapter.appData.firebaseEvents("Quest Normal Collect");
            TaggedWrapper wrapper = this.adapter.wrapper;
            int questId = this.adapter.questIds[index];
            int questIndex = this.adapter.questIndexes[index];
            wrapper.getClass();
            TaggedWrapper.updateQuestClaim(questId, questIndex);
            // Code 2052 with arg1 0 carries the reward as text, for example "100".
            Message message = new Message();
            message.arg1 = 0;
            StringBuilder builder = new StringBuilder();
            builder.append(this.adapter.chipRewards[index]);
            builder.append("");
            message.obj = builder.toString();
            message.what = 2052;
            // A Message can be queued only once, so each of the two handlers gets its own
            // instance.
            Message copy = new Message();
            copy.copyFrom(message);
            // Each screen's handler is static and may be null; a null one is skipped.
            Handler dashboardHandler = DashBoard_Screen.handler;
            if (dashboardHandler != null) {
                dashboardHandler.sendMessage(message);
            }
            Handler questHandler = ActivityQuestAchivement.handler;
            if (questHandler != null) {
                questHandler.sendMessage(copy);
            }
        } else {
            // Achievements record the claim by quest id alone, without the index that the quest
            // path also passes.
            this.adapter.appData.firebaseEvents("Achievement Normal Collect");
            QuestHelper questHelper = this.adapter.questHelper;
            int questId = this.adapter.questIds[index];
            questHelper.getClass();
            QuestHelper.incrementClaimCount(questId);
            Message message = new Message();
            message.arg1 = 0;
            StringBuilder builder = new StringBuilder();
            builder.append(this.adapter.chipRewards[index]);
            builder.append("");
            message.obj = builder.toString();
            message.what = 2052;
            Message copy = new Message();
            copy.copyFrom(message);
            Handler dashboardHandler = DashBoard_Screen.handler;
            if (dashboardHandler != null) {
                dashboardHandler.sendMessage(message);
            }
            Handler questHandler = ActivityQuestAchivement.handler;
            if (questHandler != null) {
                questHandler.sendMessage(copy);
            }
        }
        // Redraws this row with its id, position and kind after the claim is stored.
        this.adapter.refreshItem(this.adapter.questIds[index], index, this.adapter.isQuest);
    }
}
