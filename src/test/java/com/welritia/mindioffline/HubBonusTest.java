package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.utils.AppData;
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
 * The bonuses the hub hands out: the daily bonus (its day streak and its credit) and the magic box.
 */
@RunWith(RobolectricTestRunner.class)
public class HubBonusTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private int today;

    @Before
    public void setUp() {
        TestPreferences.open(app);
        TestNetwork.set(app, true);
        AppData.Width = 1280;
        AppData.Height = 720;
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_YEAR);
        PreferenceManager.SetInstallday(1);
        PreferenceManager.SetInstallyear(calendar.get(Calendar.YEAR) - 1);
        PreferenceManager.SetDBDate(calendar.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        AppData.getInstance().bonusCount = 0;
        // No hub from an earlier test is listening.
        DashBoard_Screen.handler = null;
    }

    private DailyBonus3 openDailyBonus(int day, int lastCollectDay, int streak) {
        AppData.getInstance().currentDay = day;
        PreferenceManager.SetDBCollectDay(lastCollectDay);
        PreferenceManager.SetDBCollectCount(streak);
        AppData.getInstance().DbcollectCount = streak;
        return Robolectric.buildActivity(DailyBonus3.class).setup().get();
    }

    @Test
    public void dayStreakHoldsOnlyFromOneDayToTheNext() {
        // Collected yesterday: the third day's chips are offered.
        assertEquals(2, openDailyBonus(100, 99, 2).currentIndex);
        // Across the new year too.
        assertEquals(2, openDailyBonus(1, 365, 2).currentIndex);
        // A day missed: back to the first day.
        assertEquals(0, openDailyBonus(100, 98, 2).currentIndex);
        assertEquals(0, PreferenceManager.GetDBCollectCount());
        // Past the fifth day the fifth day's chips are offered again.
        assertEquals(4, openDailyBonus(100, 99, 7).currentIndex);
    }

    @Test
    public void dailyBonusCreditsTheDaysChipsDoubledAfterTheVideo() {
        Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        PreferenceManager.SetChips(5000L);
        DailyBonus3 bonus = openDailyBonus(today, today - 1, 1);
        long reward = bonus.rewardAmount;

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        bonus.doubleRewardView.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertEquals(5000L + 2 * reward, PreferenceManager.GetChips());
        assertEquals(2, PreferenceManager.GetDBCollectCount());
        assertEquals(today, PreferenceManager.GetDBCollectDay());
    }

    @Test
    public void magicBoxCollectsTheHubsTimerBonus() {
        Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        PreferenceManager.SetChips(5000L);
        Intent intent = new Intent(app, MagicBoxCollector.class).putExtra("claimChip", 250L);
        MagicBoxCollector box = Robolectric.buildActivity(MagicBoxCollector.class, intent).setup().get();

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        box.magicBoxLayout.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(5250L, PreferenceManager.GetChips());
        assertEquals(1, AppData.getInstance().bonusCount);
    }

    @Test
    public void specialBonusBoxPaysItsOwnChips() {
        PreferenceManager.setSpecialBonusChips(7000L);
        PreferenceManager.SetChips(5000L);
        Intent intent = new Intent(app, MagicBoxCollector.class).putExtra("isFrom", "Special_Bonus");
        MagicBoxCollector box = Robolectric.buildActivity(MagicBoxCollector.class, intent).setup().get();

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        box.magicBoxLayout.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(12000L, PreferenceManager.GetChips());
    }
}
