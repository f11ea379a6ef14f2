package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The hub's own screens: settings keep the sound choice, the profile takes a new name and refuses
 * an empty one, more games lists the server's games, and quests list and pay their rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class HubScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        TestPreferences.open(app);
        TestNetwork.set(app, false);
        AppData.Width = 1280;
        AppData.Height = 720;
        // No hub from an earlier test is listening.
        DashBoard_Screen.handler = null;
    }

    @Test
    public void soundToggleIsKeptForTheNextVisit() {
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        boolean before = PreferenceManager.GetSound();
        assertEquals(before, settings.soundCheckBox.isChecked());

        settings.soundCheckBox.performClick();
        assertEquals(!before, PreferenceManager.GetSound());

        SettingScreen again = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertEquals(!before, again.soundCheckBox.isChecked());
    }

    @Test
    public void profileTakesANewNameAndRefusesAnEmptyOne() {
        PreferenceManager.SetUserName("Guest");
        ProfileScreen profile = Robolectric.buildActivity(ProfileScreen.class).setup().get();
        ProfileNameEditorListener editor = new ProfileNameEditorListener(profile);

        profile.nameEdit.setText("   ");
        editor.onEditorAction(profile.nameEdit, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("Guest", PreferenceManager.GetUserName());

        profile.nameEdit.setText(" Rani ");
        editor.onEditorAction(profile.nameEdit, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("Rani", PreferenceManager.GetUserName());
        assertEquals("Rani", profile.nameText.getText().toString());
    }

    @Test
    public void moreGamesListsTheServersGames() {
        AppData.getInstance().HttpResponse = "{\"game\":{\"moreGames\":["
                + "{\"n\":\"Rummy\",\"i\":\"\",\"pn\":\"com.example.rummy\",\"d\":\"\"},"
                + "{\"n\":\"Teen Patti\",\"i\":\"\",\"pn\":\"com.example.teenpatti\",\"d\":\"\"}]}}";
        MoreGameNew moreGames = Robolectric.buildActivity(MoreGameNew.class).setup().get();
        assertEquals(View.VISIBLE, moreGames.MoreGameList.getVisibility());
        assertEquals(2, moreGames.MoreGameList.getAdapter().getItemCount());
        assertEquals("com.example.teenpatti", moreGames.moreGamesList.get(1).label);
    }

    @Test
    public void questsListTheirProgressAndPayTheReward() throws Exception {
        AppData.quest_daily_array = new JSONArray("[{\"task_id\":0,\"task_name\":\"Make 2 mindi courts\","
                + "\"task_sort_name\":\"Court\",\"task_complete\":\"Done\",\"array_time\":[2,5],\"array_reward\":[100,300]},"
                + "{\"task_id\":1,\"task_name\":\"Win a 1 deck game\",\"task_sort_name\":\"1 Deck\","
                + "\"task_complete\":\"Done\",\"array_time\":[1],\"array_reward\":[50]}]");
        PreferenceManager.SetQuestMindiCourtTodayCount(2);
        PreferenceManager.SetChips(1000L);

        ActivityQuestAchivement quests = Robolectric.buildActivity(ActivityQuestAchivement.class).setup().get();
        QuestAdapter list = quests.adapter;
        assertEquals(2, list.getCount());
        assertTrue(list.claimable[0]);
        assertFalse(list.claimable[1]);

        View row = list.getView(0, null, quests.gridView);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        row.findViewById(R.id.quest_item_collect).performClick();

        assertEquals(1100L, PreferenceManager.GetChips());
        // The claim uses up today's progress and moves the quest to its next target.
        assertEquals(0, PreferenceManager.GetQuestMindiCourtTodayCount());
        assertEquals(1, PreferenceManager.GetQuestMindiCourtClaimCountToday());
        assertEquals(5, list.questIndexes[0]);
        assertEquals(300L, list.chipRewards[0]);
        assertFalse(list.claimable[0]);
    }
}
