/*
 * Feeds a list of quest or achievement rows from parallel arrays indexed by row position. Every
 * array must be at least as long as taskNames, because getCount takes its size from it. getView
 * binds a row from those arrays through a recycled ViewHolder and attaches click listeners that
 * carry the row position. After a claim, refreshItem rereads one row's values from wrapper or
 * questHelper, writes them into the same arrays and asks the list to rebind.
 */
package com.welritia.mindioffline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.MusicManager;

import app.quest.TaggedWrapper;
import app.quest2.QuestHelper;

/**
 * Rows of the quest screen: one daily quest (isQuest) or lifetime achievement each, with its
 * progress against the current target, its chip reward and a collect button while claimable.
 * Collect credits the reward (RewardClickListener); the row itself picks it for the doubled,
 * video reward (QuestSelectClickListener).
 */
public final class QuestAdapter extends BaseAdapter {
    public final long[] chipRewards;
    public final String[] taskNames;
    public final int[] questIds;
    public final int[] progress;
    /** The current target of each row, which a claim takes off today's progress. */
    public final int[] questIndexes;
    public final boolean[] claimable;
    public final ActivityQuestAchivement context;
    public final boolean isQuest;
    public final boolean[] completed;
    public final String[] completeTexts;
    public final AppData appData = AppData.getInstance();
    public final MusicManager musicManager;
    public final TaggedWrapper wrapper;
    public final QuestHelper questHelper;
    /**
     * Holds the holder of the row that getView bound most recently; every bind overwrites it.
     */
    public ViewHolder holder;
    /**
     * Starts at -1, which is never a valid row position.
     */
    public int selectedIndex = -1;

    public static final class ViewHolder {
        public TextView name;
        public TextView progress;
        public TextView reward;
        public Button button;
    }

    /**
     * The arrays are kept by reference, not copied, so refreshItem also changes the caller's
     * arrays. targets is stored as questIndexes, and musicManager, wrapper and questHelper are
     * taken once from the context.
     */
    public QuestAdapter(long[] chipRewards, String[] taskNames, int[] questIds, int[] progress, int[] targets,
                        boolean[] claimable, ActivityQuestAchivement context, boolean isQuest, boolean[] completed,
                        String[] completeTexts) {
        this.chipRewards = chipRewards;
        this.taskNames = taskNames;
        this.questIds = questIds;
        this.progress = progress;
        this.questIndexes = targets;
        this.claimable = claimable;
        this.context = context;
        this.isQuest = isQuest;
        this.completed = completed;
        this.completeTexts = completeTexts;
        this.musicManager = MusicManager.getInstance(context.getApplicationContext());
        this.wrapper = context.questData;
        this.questHelper = context.questHelper;
    }

    @Override
    public int getCount() {
        return taskNames.length;
    }

    @Override
    public Object getItem(int position) {
        return taskNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the quest id as the row id, so the id follows the quest rather than the position.
        return questIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new ViewHolder; a recycled convertView already
        // carries one in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.quest_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.quest_item_name);
            viewHolder.progress = convertView.findViewById(R.id.quest_item_progress);
            viewHolder.reward = convertView.findViewById(R.id.quest_item_reward);
            viewHolder.button = convertView.findViewById(R.id.quest_item_collect);
            convertView.setTag(viewHolder);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.name.setText(taskNames[position]);
        // A completed row shows its completion text instead of a count; otherwise, for example,
        // progress 3 and target 5 show "3/5".
        if (completed[position]) {
            holder.progress.setText(completeTexts[position]);
        } else {
            holder.progress.setText(progress[position] + "/" + questIndexes[position]);
        }
        holder.reward.setText(String.valueOf(chipRewards[position]));
        // INVISIBLE rather than GONE keeps the button's space, so claimable and unclaimable rows
        // have the same layout.
        holder.button.setVisibility(claimable[position] ? View.VISIBLE : View.INVISIBLE);
        holder.button.setOnClickListener(new RewardClickListener(this, position));
        // Both listeners are set on every bind because a recycled view keeps the previous row's
        // listeners; null clears the row click when the new row is not claimable.
        convertView.setOnClickListener(claimable[position] ? new QuestSelectClickListener(this, position) : null);
        return convertView;
    }

    /** After a claim the row shows the quest's new state. */
    public final void refreshItem(int questId, int position, boolean isQuest) {
        // The isQuest argument, not the field, picks the source, and questId must belong to the
        // row at position.
        if (isQuest) {
            progress[position] = wrapper.getQuestTodayProgress(questId);
            questIndexes[position] = wrapper.getQuestTarget(questId);
            chipRewards[position] = wrapper.getQuestReward(questId);
            claimable[position] = wrapper.isQuestClaimable(questId);
            completed[position] = wrapper.isQuestCompleted(questId);
        } else {
            progress[position] = questHelper.getProgress(questId);
            questIndexes[position] = questHelper.getTargetCount(questId);
            chipRewards[position] = questHelper.getRewardAmount(questId);
            claimable[position] = questHelper.isComplete(questId);
            completed[position] = questHelper.isClaimable(questId);
        }
        // Makes the list call getView again so the rewritten arrays are shown.
        notifyDataSetChanged();
    }
}
