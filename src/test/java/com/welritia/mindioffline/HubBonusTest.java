package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.utils.TestNetwork;
import com.utils.TestHub;
import com.utils.TestPreferences;
import com.utils.TestTap;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The bonuses the hub hands out: the daily bonus (its day streak, its credit once a day, plain or
 * doubled by a video) and the special bonus box (the hub's timer boxes: HubTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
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
        HubTest.freshAdManager();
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

    /** The hub offers the screen it starts; that screen is opened with the hub's intent. */
    private <T extends android.app.Activity> T follow(DashBoard_Screen hub, Class<T> screen) {
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The hub offers the day's bonus and opens its screen with the second day's chips, whose card
     * shows after two seconds.
     */
    private DailyBonus3 bonusOffered(DashBoard_Screen hub) {
        assertTrue(hub.dailyBonusLayout.isShown());
        DailyBonus3 bonus = follow(hub, DailyBonus3.class);
        assertEquals(1, bonus.currentIndex);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return bonus;
    }

    /** A new day, the bonus collected yesterday. */
    private void newDay() {
        int date = Calendar.getInstance().get(Calendar.DATE);
        PreferenceManager.SetDBDate(date == 1 ? 2 : 1);
        PreferenceManager.SetDBcollected(false);
        PreferenceManager.SetDBCollectDay(today - 1);
        PreferenceManager.SetDBCollectCount(1);
        PreferenceManager.SetChips(5000L);
    }

    @Test
    public void dailyBonusClaimPaysTheDaysChipsOnceADay() {
        TestNetwork.set(app, false);
        newDay();
        DashBoard_Screen hub = TestHub.fromSplash();
        DailyBonus3 bonus = bonusOffered(hub);
        long reward = bonus.rewardAmount;

        TestTap.tap(bonus.claimButton);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(5000L + reward, PreferenceManager.GetChips());
        assertEquals(2, PreferenceManager.GetDBCollectCount());
        assertTrue(bonus.isFinishing());
        assertFalse(hub.dailyBonusLayout.isShown());

        // The program starts again the same day: the bonus is neither opened nor offered.
        DashBoard_Screen again = TestHub.fromSplash();
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(DailyBonus3.class.getName(), next.getComponent().getClassName());
        }
        assertFalse(again.dailyBonusLayout.isShown());
        assertEquals(5000L + reward, PreferenceManager.GetChips());
    }

    @Test
    public void dailyBonusCreditsTheDaysChipsDoubledAfterTheVideo() {
        newDay();
        DashBoard_Screen hub = TestHub.fromSplash();
        DailyBonus3 bonus = bonusOffered(hub);
        long reward = bonus.rewardAmount;

        TestTap.tap(bonus.doubleRewardView);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertEquals(5000L + 2 * reward, PreferenceManager.GetChips());
        assertEquals(2, PreferenceManager.GetDBCollectCount());
        assertEquals(today, PreferenceManager.GetDBCollectDay());
        assertFalse(hub.dailyBonusLayout.isShown());
    }

    @Test
    public void specialBonusBoxPaysItsOwnChips() {
        PreferenceManager.SetChips(5000L);
        // The special bonus falls due: the hub opens its box.
        PreferenceManager.setSpecialBonusCountDay7(System.currentTimeMillis() - 1000L);
        DashBoard_Screen hub = Robolectric.buildActivity(DashBoard_Screen.class).setup().get();
        MagicBoxCollector box = follow(hub, MagicBoxCollector.class);
        assertEquals("Special_Bonus", box.getIntent().getStringExtra("isFrom"));
        // The hub's config sets the special bonus (5000 chips).
        assertEquals(5000L, PreferenceManager.getSpecialBonusChips());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(box.magicBoxLayout);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(10000L, PreferenceManager.GetChips());
    }
}
