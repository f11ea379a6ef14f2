/*
 * Shows a single-column grid of quest or achievement rows, with a pair of checkbox tabs to switch
 * between the two lists. onCreate binds the views, styles the title and tabs, and routes
 * back-button clicks through a scale effect into onClick. It then fills the grid with quests. Each
 * populate method reads one JSON array, copies every element into parallel arrays indexed by
 * position, and hands them to a new QuestAdapter that replaces the grid's previous one. Selecting
 * a tab disables it and re-enables the other, so the active tab cannot be clicked again until the
 * other one is chosen.
 */
package com.welritia.mindioffline;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;

import anim.ScaleButtonEffect;
import app.quest.TaggedWrapper;
import app.quest2.QuestHelper;
import app.handlers.MessageDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityQuestAchivement extends BaseGameActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public GridView gridView;
    /**
     * Source for populateQuests; its value field must hold a JSONArray, since every read casts it
     * to one.
     */
    public TaggedWrapper questData;
    /**
     * Source for populateAchievements; its data field must likewise hold a JSONArray.
     */
    public QuestHelper questHelper;

    public AppData appData;
    public AppFonts fonts;
    public TextView titleText;
    public CheckBox achievementTab, questTab;
    public MusicManager musicManager;
    /**
     * A final true constant, so onCreate fills the grid with quests.
     */
    public final boolean showQuests = true;
    public QuestAdapter adapter;
    public Button backButton;

    /**
     * Static, so each onCreate replaces the handler built by any earlier instance of this
     * activity.
     */
    public static Handler handler;


    @Override
    public final void onCreate(Bundle state) {
        AppData.strictmode();
        super.onCreate(state);
        setContentView(2131558728);

        appData = AppData.getInstance();
        questData = new TaggedWrapper(20);
        questHelper = new QuestHelper(23);
        fonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(getApplicationContext());

        gridView = findViewById(R.id.quest_gridView);

        titleText = findViewById(R.id.activity_q_a_title);
        achievementTab = findViewById(R.id.activity_q_a_achiviementnbtn);
        questTab = findViewById(R.id.activity_q_a_questbtn);

        titleText.setTypeface(fonts.PSRegular, Typeface.BOLD);
        questTab.setTypeface(fonts.PSRegular, Typeface.BOLD);
        achievementTab.setTypeface(fonts.PSRegular, Typeface.BOLD);

        backButton = findViewById(R.id.activity_q_a_back);

        // Back-button clicks arrive through this effect, not a plain OnClickListener; onClick
        // receives them because this activity is passed as the effect's listener.
        ScaleButtonEffect effect = ScaleButtonEffect.attach(backButton);
        effect.enableCancelOnMove();
        effect.downDuration = 50;
        effect.upDuration = 125;
        effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        effect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        effect.setClickListener(this);


        // Listeners are attached before questTab.setChecked below, so that call already goes
        // through onCheckedChanged.
        achievementTab.setOnCheckedChangeListener(this);
        questTab.setOnCheckedChangeListener(this);

        handler = new Handler(new MessageDispatcher(this, 1));

        // If the layout leaves this tab unchecked, this fires onCheckedChanged, which plays the
        // click sound, unchecks achievementTab and runs populateQuests; the explicit call below
        // then runs it again. Disabling the tab afterwards keeps the user from unchecking the only
        // active tab.
        questTab.setChecked(true);
        questTab.setEnabled(false);
        questTab.setClickable(false);

        if (showQuests) populateQuests();
        else populateAchievements();

    }

    /**
     * Builds one row per element of questData.value. Index j serves as both the row position and
     * the task id looked up: for each j, the inner scan picks the first element whose TASKID
     * equals j. Example: with three elements whose ids are 0, 2 and 5, row 1 finds no match and
     * keeps an empty JSONObject, so getString throws and its short name becomes "". The lookup is
     * quadratic in the array length.
     */
    public final void populateQuests() {

        long[] rewardsData = new long[((JSONArray) questData.value).length()];
        String[] taskName = new String[((JSONArray) questData.value).length()];
        String[] taskSortName = new String[((JSONArray) questData.value).length()];
        String[] taskCompleteText = new String[((JSONArray) questData.value).length()];
        int[] taskId = new int[((JSONArray) questData.value).length()];
        int[] todayProgressData = new int[((JSONArray) questData.value).length()];
        int[] target = new int[((JSONArray) questData.value).length()];
        boolean[] questClaim = new boolean[((JSONArray) questData.value).length()];
        boolean[] questComplete = new boolean[((JSONArray) questData.value).length()];
        for (int j = 0; j < ((JSONArray) questData.value).length(); j++) {
            rewardsData[j] = questData.getQuestReward(j);
            taskName[j] = questData.getTaskName(j);

            JSONArray searchFormate = (JSONArray) questData.value;
            String taskNameSort;
            try {
                // Starts empty so that a missing id falls through to the JSONException branch
                // instead of reading a null object.
                JSONObject obj = new JSONObject();
                for (int i = 0; i < searchFormate.length(); i++) {
                    // getInt also throws when an element scanned before the match lacks TASKID,
                    // which ends the search for this j with an empty short name.
                    if (j == searchFormate.getJSONObject(i).getInt(AppData.TASKID)) {
                        obj = searchFormate.getJSONObject(i);
                        break;
                    }
                }
                taskNameSort = obj.getString(AppData.TASKNAMESORT);
            } catch (JSONException e) {
                e.printStackTrace();
                taskNameSort = "";
            }
            taskSortName[j] = taskNameSort;


            taskCompleteText[j] = questData.getTaskCompleteText(j);
            // Each row carries its array position as its id, not the TASKID found above.
            taskId[j] = j;
            todayProgressData[j] = questData.getQuestTodayProgress(j);
            target[j] = questData.getQuestTarget(j);
            questClaim[j] = questData.isQuestClaimable(j);
            questComplete[j] = questData.isQuestCompleted(j);
        }

        // The true flag marks these rows as quests; populateAchievements passes false. Building a
        // fresh adapter on each call discards any row state held by the previous one.
        adapter = new QuestAdapter(rewardsData, taskName, taskId, todayProgressData, target, questClaim, this, true, questComplete, taskCompleteText);
        adapter.notifyDataSetChanged();
        // One column makes the grid behave as a vertical list.
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
        gridView.invalidateViews();
    }

    /**
     * Mirrors populateQuests over questHelper.data, reading rewards, progress and targets through
     * the helper's getters; the same TASKID scan and empty-string fallback apply.
     */
    public final void populateAchievements() {

        long[] rewardsData = new long[((JSONArray) questHelper.data).length()];
        String[] taskName = new String[((JSONArray) questHelper.data).length()];
        String[] taskSortName = new String[((JSONArray) questHelper.data).length()];
        String[] taskCompleteText = new String[((JSONArray) questHelper.data).length()];
        int[] taskId = new int[((JSONArray) questHelper.data).length()];
        int[] todayProgressData = new int[((JSONArray) questHelper.data).length()];
        int[] target = new int[((JSONArray) questHelper.data).length()];
        boolean[] questClaim = new boolean[((JSONArray) questHelper.data).length()];
        boolean[] questComplete = new boolean[((JSONArray) questHelper.data).length()];
        for (int j = 0; j < ((JSONArray) questHelper.data).length(); j++) {
            rewardsData[j] = questHelper.getRewardAmount(j);
            taskName[j] = questHelper.getTaskName(j);



            JSONArray searchFormate = (JSONArray) questHelper.data;
            String taskNameSort;
            try {
                JSONObject obj = new JSONObject();
                for (int i = 0; i < searchFormate.length(); i++) {
                    if (j == searchFormate.getJSONObject(i).getInt(AppData.TASKID)) {
                        obj = searchFormate.getJSONObject(i);
                        break;
                    }
                }
                taskNameSort = obj.getString(AppData.TASKNAMESORT);
            } catch (JSONException e) {
                e.printStackTrace();
                taskNameSort = "";
            }
            taskSortName[j] = taskNameSort;


            taskCompleteText[j] = questHelper.getTaskCompleteText(j);
            taskId[j] = j;
            todayProgressData[j] = questHelper.getProgress(j);
            target[j] = questHelper.getTargetCount(j);
            questClaim[j] = questHelper.isComplete(j);
            questComplete[j] = questHelper.isClaimable(j);
        }

        adapter = new QuestAdapter(rewardsData, taskName, taskId, todayProgressData, target, questClaim, this, false, questComplete, taskCompleteText);
        adapter.notifyDataSetChanged();
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
        gridView.invalidateViews();
    }


    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // A failure in the click sound is logged and swallowed, so the activity still closes.
            try {
                musicManager.buttonClick();

            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            overridePendingTransition(2130772043, 2130772063);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == questTab) {
            musicManager.buttonClick();
            if (isChecked) {
                // The tab is already checked when this runs, so this call does not trigger another
                // callback.
                questTab.setChecked(true);
                achievementTab.setChecked(false);
                achievementTab.setClickable(true);
                questTab.setClickable(false);
                achievementTab.setEnabled(true);
                // The newly selected tab is disabled and made unclickable so it cannot be
                // unchecked directly; only choosing the other tab changes the selection.
                questTab.setEnabled(false);
                populateQuests();
            }
        } else if (buttonView == achievementTab) {
            musicManager.buttonClick();
            if (isChecked) {
                questTab.setChecked(false);
                achievementTab.setChecked(true);
                achievementTab.setClickable(false);
                questTab.setClickable(true);
                achievementTab.setEnabled(false);
                questTab.setEnabled(true);
                populateAchievements();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition takes effect when called right after finish, which is why it
        // follows finish here and in onClick.
        finish();
        overridePendingTransition(2130772043, 2130772063);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared AppData context on every resume, so it points at this activity
        // again after the user returns from another screen.
        AppData.setContext(this);
    }


}
