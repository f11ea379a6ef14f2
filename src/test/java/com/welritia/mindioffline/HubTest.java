package com.welritia.mindioffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.PreferenceManager;
import com.utils.TestHub;
import com.utils.TestNetwork;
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
 * The hub: it shows the player's chips, offers the daily bonus once a day, opens each game and
 * screen from its buttons, pays the magic timer bonus and spins the magic wheel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w780dp-h360dp-land")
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

    @Test
    public void hubShowsThePlayersChips() {
        DashBoard_Screen hub = startHub();
        assertEquals("12,345", hub.chipsText.getText().toString());
    }

    /** A tap on the hub's button (the hub ignores a second tap within a second); returns the screen it starts. */
    private Intent tap(DashBoard_Screen hub, View button) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(button);
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void dailyBonusIsOfferedOnANewDayOnly() {
        DashBoard_Screen collected = startHub();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(collected.dailyBonusLayout.isShown());

        int date = Calendar.getInstance().get(Calendar.DATE);
        PreferenceManager.SetDBDate(date == 1 ? 2 : 1);
        PreferenceManager.SetDBcollected(false);
        DashBoard_Screen hub = startHub();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DailyBonus3.class.getName(), next.getComponent().getClassName());
        // Its panel on the hub opens it too.
        assertEquals(DailyBonus3.class.getName(), tap(hub, hub.dailyBonusIcon).getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Offline, from the splash: the games open without a network.
        DashBoard_Screen hub = TestHub.fromSplash();
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }

        assertEquals(DashboardMindiScreen.class.getName(), tap(hub, hub.mindiButton).getComponent().getClassName());
        Intent kachuful = tap(hub, hub.deckOneButton);
        assertEquals(ApplicationActivity.class.getName(), kachuful.getComponent().getClassName());
        assertEquals(1, kachuful.getIntExtra("abc", 0));
        assertEquals(2, tap(hub, hub.deckTwoButton).getIntExtra("abc", 0));
        assertEquals(com.welritia.ludo.activity.LudoMainDashboard.class.getName(), tap(hub, hub.ludoButton).getComponent().getClassName());
        assertEquals(com.welritia.andarbhar.DashboardActivity.class.getName(), tap(hub, hub.welleTiaButton).getComponent().getClassName());
        assertEquals(ProfileScreen.class.getName(), tap(hub, hub.profileButton).getComponent().getClassName());
        assertEquals(ActivityQuestAchivement.class.getName(), tap(hub, hub.achievementsButton).getComponent().getClassName());
        assertEquals(SettingScreen.class.getName(), tap(hub, hub.settingsButton).getComponent().getClassName());
        assertEquals(BuyChips.class.getName(), tap(hub, hub.chipsText).getComponent().getClassName());
        Intent tutorial = tap(hub, hub.tutorialButton);
        assertEquals(PlayingActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(1, tutorial.getIntExtra("TUT", 0));

        network(true);
        assertEquals(MoreGameNew.class.getName(), tap(hub, hub.moreGamesButton).getComponent().getClassName());
        assertEquals(VipStoreActivity.class.getName(), tap(hub, hub.vipButton).getComponent().getClassName());
    }

    /** A new player says No to the tutorial prompt: the How to Play button goes, its word with it. */
    @Test
    public void noToTheTutorialPromptHidesTheButtonAndItsWord() {
        PreferenceManager.SetisShowFirsttime(true);
        PreferenceManager.setuserEmail("player@mail.example");
        DashBoard_Screen hub = startHub();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hub.tutorialButton.isShown());
        assertNotNull(hub.tutorialButton.getDrawable());
        tap(hub, hub.tutorialDialog.findViewById(R.id.text_no));
        assertFalse(hub.tutorialDialog.isShowing());
        assertFalse(hub.tutorialButton.isShown());
        assertFalse(showsWord(hub.getWindow().getDecorView(), "How to Play"));
        // the first-start tooltip stands by the games, clear of the Video button at the right edge
        assertTrue(hub.toolTipLayout.isShown());
        Rect tip = new Rect(), first = new Rect(), last = new Rect(), video = new Rect();
        hub.toolTipLayout.getGlobalVisibleRect(tip);
        hub.mindiButton.getGlobalVisibleRect(first);
        hub.playWithFriendsButton.getGlobalVisibleRect(last);
        hub.videoRewardButton.getGlobalVisibleRect(video);
        assertTrue(tip + " by the games " + first + " to " + last, tip.left >= first.left && tip.right <= last.right && tip.bottom <= first.top);
        assertFalse(Rect.intersects(tip, video));
    }

    private static boolean showsWord(View view, String word) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWord(group.getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return view instanceof android.widget.TextView && view.isShown()
                && word.contentEquals(((android.widget.TextView) view).getText());
    }

    /**
     * The hub's next magic box falls due after its wait; a tap on the hub's timer opens the
     * collector, where the player collects the box or watches a video for double.
     */
    private void collectMagicBox(DashBoard_Screen hub, int minutes, boolean video) {
        ShadowLooper.idleMainLooper(minutes * 60 + 1, TimeUnit.SECONDS);
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        MagicBoxCollector box = TestHub.open(MagicBoxCollector.class, tap(hub, hub.bonusFrame));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(video ? box.watchVideoText : box.magicBoxLayout);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
    }

    @Test
    public void magicTimerBonusPaysTheCurrentBoxAndMovesOn() {
        network(true);
        DashBoard_Screen hub = startHub();
        long chips = PreferenceManager.GetChips();

        collectMagicBox(hub, 1, false);
        assertEquals(chips + 250L, PreferenceManager.GetChips());
        assertEquals(1, hub.appData.bonusCount);

        // After a video the box pays double.
        collectMagicBox(hub, 2, true);
        assertEquals(chips + 250L + 1000L, PreferenceManager.GetChips());

        // After the third box the row starts again.
        collectMagicBox(hub, 3, false);
        assertEquals(0, hub.appData.bonusCount);
        assertEquals(chips + 250L + 1000L + 750L, PreferenceManager.GetChips());
    }

    @Test
    public void magicBoxShowsTheNewTotalAsAnyBalanceFromALakhUp() {
        network(true);
        PreferenceManager.SetChips(99900L);
        DashBoard_Screen hub = startHub();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        MagicBoxCollector box = TestHub.open(MagicBoxCollector.class, tap(hub, hub.bonusFrame));
        assertEquals("99,900", box.coinsText.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(box.magicBoxLayout);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // 99,900 and the first box's 250 make 100,150, shown in lakhs
        assertEquals("1 L", box.coinsText.getText().toString());
    }

    @Test
    public void magicSpinCreditsTheSliceItStopsOn() {
        network(true);
        DashBoard_Screen hub = startHub();
        // The player lets the spin show; leaving an online table's result (GameStatus's Leave,
        // whose button is not laid out on the screen yet) tells the hub with 3088.
        PreferenceManager.SetMagicSpinShow(true);
        DashBoard_Screen.handler.sendEmptyMessage(3088);
        ShadowLooper.idleMainLooper();
        assertTrue(hub.spinDialog.isShowing());
        long chips = PreferenceManager.GetChips();

        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        TestTap.tap(hub.spinButton);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        long won = PreferenceManager.GetChips() - chips;
        boolean oneOfTheSlices = false;
        for (long amount : hub.spinAmounts) {
            oneOfTheSlices |= amount == won;
        }
        assertTrue("won " + won, oneOfTheSlices);
        assertEquals(View.VISIBLE, hub.spinDialog.findViewById(R.id.collectButton).getVisibility());
    }
}
