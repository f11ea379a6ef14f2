package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestPreferences;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The hub: it shows the player's chips, offers the daily bonus once a day, opens each game and
 * screen from its buttons, pays the magic timer bonus, spins the magic wheel and sets the quest
 * counters of its quest test dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void returningPlayer() {
        TestPreferences.open(app);
        network(false);
        Calendar today = Calendar.getInstance();
        // Installed last year; the daily bonus of today already collected.
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(today.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(today.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetChips(12345L);
        AppData.getInstance().bonusCount = 0;
        freshAdManager();
    }

    /**
     * The ad manager is one object for the whole run; a rewarded ad load that an earlier test began
     * never answers once that test's looper is gone, so its flag starts clear, as in a new process.
     */
    public static void freshAdManager() {
        try {
            java.lang.reflect.Field loading = GoogleAdsManager.class.getDeclaredField("rewardedAdLoading");
            loading.setAccessible(true);
            loading.setBoolean(GoogleAdsManager.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void network(boolean on) {
        TestNetwork.set(app, on);
    }

    private DashBoard_Screen startHub() {
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        // as the launcher (LoginActivity) does before it hands on to the hub
        hub.appData.loadAds(hub);
        return hub;
    }

    private Intent click(DashBoard_Screen hub, View button) {
        // The hub ignores a second tap within a second.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        button.performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void hubShowsThePlayersChips() {
        DashBoard_Screen hub = startHub();
        assertEquals("12,345", hub.chipsText.getText().toString());
    }

    @Test
    public void dailyBonusIsOfferedOnANewDayOnly() {
        startHub();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        int date = Calendar.getInstance().get(Calendar.DATE);
        PreferenceManager.SetDBDate(date == 1 ? 2 : 1);
        PreferenceManager.SetDBcollected(false);
        DashBoard_Screen hub = startHub();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DailyBonus3.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        DashBoard_Screen hub = startHub();
        // Without an internet check the games open offline.
        hub.appData.DashboradVisibility = 0;
        shadowOf(hub).getNextStartedActivity();

        assertEquals(DashboardMindiScreen.class.getName(), click(hub, hub.mindiButton).getComponent().getClassName());
        Intent kachuful = click(hub, hub.deckOneButton);
        assertEquals(ApplicationActivity.class.getName(), kachuful.getComponent().getClassName());
        assertEquals(1, kachuful.getIntExtra("abc", 0));
        assertEquals(2, click(hub, hub.deckTwoButton).getIntExtra("abc", 0));
        assertEquals(com.welritia.ludo.activity.LudoMainDashboard.class.getName(), click(hub, hub.ludoButton).getComponent().getClassName());
        assertEquals(com.welritia.andarbhar.DashboardActivity.class.getName(), click(hub, hub.welleTiaButton).getComponent().getClassName());
        assertEquals(ProfileScreen.class.getName(), click(hub, hub.profileButton).getComponent().getClassName());
        assertEquals(ActivityQuestAchivement.class.getName(), click(hub, hub.achievementsButton).getComponent().getClassName());
        assertEquals(SettingScreen.class.getName(), click(hub, hub.settingsButton).getComponent().getClassName());
        assertEquals(BuyChips.class.getName(), click(hub, hub.chipsText).getComponent().getClassName());
        assertEquals(DailyBonus3.class.getName(), click(hub, hub.dailyBonusIcon).getComponent().getClassName());
        Intent tutorial = click(hub, hub.tutorialButton);
        assertEquals(PlayingActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(1, tutorial.getIntExtra("TUT", 0));

        network(true);
        assertEquals(MoreGameNew.class.getName(), click(hub, hub.moreGamesButton).getComponent().getClassName());
        assertEquals(VipStoreActivity.class.getName(), click(hub, hub.vipButton).getComponent().getClassName());
    }

    @Test
    public void magicTimerBonusPaysTheCurrentBoxAndMovesOn() {
        DashBoard_Screen hub = startHub();
        long chips = PreferenceManager.GetChips();

        Message collected = Message.obtain();
        collected.what = 1121;
        hub.handleMessage(collected);
        assertEquals(chips + 250L, PreferenceManager.GetChips());
        assertEquals(1, hub.appData.bonusCount);

        // After a video the box pays double.
        Message doubled = Message.obtain();
        doubled.what = 1121;
        doubled.arg1 = 1;
        hub.handleMessage(doubled);
        assertEquals(chips + 250L + 1000L, PreferenceManager.GetChips());

        // After the third box the row starts again.
        Message third = Message.obtain();
        third.what = 1121;
        hub.handleMessage(third);
        assertEquals(0, hub.appData.bonusCount);
        assertEquals(chips + 250L + 1000L + 750L, PreferenceManager.GetChips());
    }

    @Test
    public void magicSpinCreditsTheSliceItStopsOn() {
        network(true);
        DashBoard_Screen hub = startHub();
        // The player lets the spin show; a game back to the lobby tells the hub with 3088.
        PreferenceManager.SetMagicSpinShow(true);
        DashBoard_Screen.handler.sendEmptyMessage(3088);
        ShadowLooper.idleMainLooper();
        assertTrue(hub.spinDialog.isShowing());
        long chips = PreferenceManager.GetChips();

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        hub.spinButton.performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        long won = PreferenceManager.GetChips() - chips;
        boolean oneOfTheSlices = false;
        for (long amount : hub.spinAmounts) {
            oneOfTheSlices |= amount == won;
        }
        assertTrue("won " + won, oneOfTheSlices);
        assertEquals(View.VISIBLE, hub.spinDialog.findViewById(R.id.collectButton).getVisibility());
    }

    @Test
    public void questTestDialogAddsToAndSetsTheChosenCounter() {
        DashBoard_Screen hub = startHub();
        hub.showQuestTestDialog(hub.questButton);
        EditText amount = (EditText) hub.questTestDialog.findViewById(R.id.etAmount);
        Button add = (Button) hub.questTestDialog.findViewById(R.id.btnAdd);
        Button set = (Button) hub.questTestDialog.findViewById(R.id.btnSet);

        ((RadioButton) hub.questTestDialog.findViewById(R.id.rb_q_1)).setChecked(true);
        amount.setText("3");
        add.performClick();
        add.performClick();
        assertEquals(6, PreferenceManager.GetQuestMindiWonOneDeck());
        amount.setText("2");
        set.performClick();
        assertEquals(2, PreferenceManager.GetQuestMindiWonOneDeck());
        assertEquals("", amount.getText().toString());

        // The fourth option has no counter of its own.
        ((RadioButton) hub.questTestDialog.findViewById(R.id.rb_q_4)).setChecked(true);
        amount.setText("5");
        add.performClick();
        assertEquals(2, PreferenceManager.GetQuestMindiWonOneDeck());
        assertEquals(0, PreferenceManager.GetQuestMindiCourtCount());
    }
}
