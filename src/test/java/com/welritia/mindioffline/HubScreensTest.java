package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestHub;
import com.utils.TestPreferences;
import com.utils.TestTap;

import app.network.events.StandInServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The hub's own screens: settings keep the sound choice, the profile takes a new name and refuses
 * an empty one, more games lists the server's games, the leaderboard opens after sign-in, and quests
 * and achievements list each quest once and pay their rewards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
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

    private DashBoard_Screen startHub() {
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        return hub;
    }

    @Test
    public void soundToggleIsKeptForTheNextVisit() {
        DashBoard_Screen hub = startHub();
        SettingScreen settings = tap(hub, hub.settingsButton, SettingScreen.class);
        boolean before = PreferenceManager.GetSound();
        assertEquals(before, settings.soundCheckBox.isChecked());

        TestTap.tap(settings.soundCheckBox);
        assertEquals(!before, PreferenceManager.GetSound());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(settings.backButton);
        assertTrue(settings.isFinishing());
        SettingScreen again = tap(hub, hub.settingsButton, SettingScreen.class);
        assertEquals(!before, again.soundCheckBox.isChecked());
    }

    @Test
    public void settingsAppIconsShareLikeTheirShareButtons() {
        DashBoard_Screen hub = startHub();
        SettingScreen settings = tap(hub, hub.settingsButton, SettingScreen.class);
        TestNetwork.set(app, true);
        View[] icons = {settings.facebookIcon, settings.twitterIcon, settings.whatsappIcon};
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        for (int i = 0; i < icons.length; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
            TestTap.tap(icons[i]);
            Intent share = shadowOf(settings).getNextStartedActivity();
            assertEquals(apps[i] + " icon shares", apps[i], share == null ? null : share.getPackage());
        }
    }

    @Test
    public void profileTakesANewNameAndRefusesAnEmptyOne() {
        PreferenceManager.SetUserName("Guest");
        DashBoard_Screen hub = startHub();
        ProfileScreen profile = tap(hub, hub.profileButton, ProfileScreen.class);

        // Edit opens the name field; Done (the same button) with a blank name keeps the old one.
        TestTap.tap(profile.editButton);
        profile.nameEdit.setText("   ");
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(profile.editButton);
        assertEquals("Guest", PreferenceManager.GetUserName());
        assertTrue(profile.nameText.isShown());
        // the button shows Edit again, not the Done it showed while the field was open
        assertEquals(R.drawable.edit, shadowOf(profile.editButton.getDrawable()).getCreatedFromResId());

        // The keyboard's Done commits the trimmed name.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(profile.editButton);
        assertTrue(profile.nameEdit.isShown());
        profile.nameEdit.setText(" Rani ");
        profile.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Rani", PreferenceManager.GetUserName());
        assertEquals("Rani", profile.nameText.getText().toString());
    }

    /** Taps the hub's button (past its one-second guard) and opens the screen the tap starts. */
    private <T extends Activity> T tap(DashBoard_Screen hub, View button, Class<T> screen) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(button);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static DashBoard_Screen fromSplash() {
        DashBoard_Screen hub = TestHub.fromSplash();
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        return hub;
    }

    @Test
    public void moreGamesListsTheServersGames() throws Exception {
        TestNetwork.set(app, true);
        try (StandInServer server = StandInServer.start()) {
            DashBoard_Screen hub = fromSplash();
            MoreGameNew moreGames = tap(hub, hub.moreGamesButton, MoreGameNew.class);
            assertTrue(moreGames.MoreGameList.isShown());
            assertEquals(3, moreGames.MoreGameList.getAdapter().getItemCount());
            assertEquals("Rummy", moreGames.moreGamesList.get(0).title);
            assertEquals("com.example.teenpatti", moreGames.moreGamesList.get(1).label);
        }
    }

    @Test
    public void leaderboardOpensAfterSignIn() {
        TestNetwork.set(app, true);
        // No leaderboard client yet, as in a new process.
        AppData.mLeaderboardsClient = null;
        DashBoard_Screen hub = fromSplash();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.leaderboardText);
        ShadowActivity.IntentForResult shown = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shown.intent.getAction());
        assertEquals(202020, shown.requestCode);
    }

    @Test
    public void questsAndAchievementsListEachQuestOnceAndPayTheReward() {
        DashBoard_Screen hub = fromSplash();
        // The hub's daily quests (remote config defaults): the first is one Mindi court for 500
        // chips, then two for 1000; the third (a 2 deck win) is not reached yet.
        PreferenceManager.SetQuestMindiCourtTodayCount(1);
        PreferenceManager.SetChips(1000L);

        ActivityQuestAchivement quests = tap(hub, hub.achievementsButton, ActivityQuestAchivement.class);
        QuestAdapter list = quests.adapter;
        assertEquals(new HashSet<>(Arrays.asList("Make a court in Mindi", "Win a 1 deck Mindi game",
                "Win a 2 deck Mindi game", "Win a 3 deck Mindi game")), new HashSet<>(Arrays.asList(list.taskNames)));
        assertEquals(4, list.getCount());
        assertTrue(list.claimable[0]);
        assertFalse(list.claimable[2]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(quests.gridView.getChildAt(0).findViewById(R.id.quest_item_collect));

        assertEquals(1500L, PreferenceManager.GetChips());
        // The claim uses up today's progress and moves the quest to its next target.
        assertEquals(0, PreferenceManager.GetQuestMindiCourtTodayCount());
        assertEquals(1, PreferenceManager.GetQuestMindiCourtClaimCountToday());
        assertEquals(2, list.questIndexes[0]);
        assertEquals(1000L, list.chipRewards[0]);
        assertFalse(list.claimable[0]);

        // The achievements tab lists its own four.
        TestTap.tap(quests.achievementTab);
        assertEquals(new HashSet<>(Arrays.asList("Make courts in Mindi", "Win 1 deck Mindi games",
                "Win 2 deck Mindi games", "Win 3 deck Mindi games")), new HashSet<>(Arrays.asList(quests.adapter.taskNames)));
        assertEquals(4, quests.adapter.getCount());
    }

    @Test
    public void anAchievementThatReachedItsTargetIsCollectedFromItsTab() {
        DashBoard_Screen hub = fromSplash();
        // Five courts made in all: the first court achievement (remote config defaults) pays 2000.
        PreferenceManager.SetQuestMindiCourtCount(5);
        PreferenceManager.SetChips(1000L);

        ActivityQuestAchivement quests = tap(hub, hub.achievementsButton, ActivityQuestAchivement.class);
        TestTap.tap(quests.achievementTab);
        View collect = quests.gridView.getChildAt(0).findViewById(R.id.quest_item_collect);
        assertTrue("the reached achievement offers its reward", collect.isShown());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(collect);

        assertEquals(3000L, PreferenceManager.GetChips());
    }
}
