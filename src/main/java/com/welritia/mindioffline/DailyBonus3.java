/*
 * Shows a five-day daily bonus streak and lets the player watch a rewarded ad for a doubled
 * reward. onCreate loads the amounts from AppData.daily_bonus_chips or falls back to five
 * defaults. It restores the streak count from PreferenceManager, marks earlier days as done and
 * today as current, and schedules the fade-in and other delayed work on the shared static
 * delayHandler. Taps on rewardLayout or doubleRewardView are throttled in onClick before the ad is
 * requested. flyChipsFrom sends ten particle images along a curve toward targetImage. onDestroy
 * empties both handlers so no queued work runs after the screen closes.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import anim.ScaleButtonEffect;

import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import org.json.JSONArray;

import app.network.events.SocketTask;

import com.welritia.mindioffline.UiTask;

/**
 * Registered as the click listener of rewardLayout and doubleRewardView, so both of their taps
 * reach onClick.
 */
public class DailyBonus3 extends BaseGameActivity implements View.OnClickListener {
    /**
     * Parsed from the amount for today's slot; if parsing fails it stays 0, and doubleRewardView
     * then shows "0".
     */
    public long rewardAmount;
    public ImageView bonusImage;
    public Animation fadeAnimation;
    /**
     * Static, so each onCreate replaces it; onDestroy clears and nulls it, which is why most posts
     * check it for null first.
     */
    public static Handler delayHandler;
    public MagicTextView chipsText;
    public MagicTextView bonusText;
    public final AppData appData = AppData.getInstance();
    public AppFonts fonts;
    /**
     * Elapsed-realtime timestamp of the last accepted tap; starting at 0 lets the first tap pass
     * once more than 800 ms have elapsed since boot.
     */
    public long lastClickTime = 0L;

    public View claimButton;
    public TextView adButton;
    public ImageView pulseImage;

    public LinearLayout contentLayout;
    public boolean rewardPending = false;

    /**
     * Adds getLeft of the view and of each ancestor until the parent is the root view, giving x
     * relative to the root; e.g. left 10 inside a parent at left 40 that sits in the root gives
     * 50.
     */
    public static int getAbsoluteX(View object) {
        if (object.getParent() == object.getRootView())
            return object.getLeft();
        else
            return object.getLeft()
                    + getAbsoluteX((View) object.getParent());
    }

    /**
     * Same walk as getAbsoluteX, summing getTop instead.
     */
    public static int getAbsoluteY(View object) {
        if (object.getParent() == object.getRootView())
            return object.getTop();
        else
            return object.getTop() + getAbsoluteY((View) object.getParent());
    }

    // Cubic Bezier value at t for the control values p0..p3
    public final float cubicBezier(float p0, float p1, float p2, float p3, float t) {
        // Nested linear blends reduce to the Bernstein form: t=0 returns p0 and t=1 returns p3;
        // with values 0,0,1,1 and t=0.5, mid12 is 0.5 and the two terms are 0.375+0.125=0.5.
        float inverse = 1.0f - t;
        float mid12 = t * p2 + p1 * inverse;
        return ((p3 * t + inverse * p2) * t + mid12 * inverse) * t
                + (t * mid12 + (t * p1 + p0 * inverse) * inverse) * inverse;
    }

    /**
     * Looked up by a numeric id rather than an R constant; its taps go to onClick.
     */
    public ConstraintLayout rewardLayout;

    /**
     * All per-day arrays hold five slots indexed 0..4, matching the cap of collectCount at 4 and
     * the hard-coded 5 in onDestroy.
     */
    public final ImageView[] chipIcons = new ImageView[5];
    public final ImageView[] chipBackgrounds = new ImageView[5];
    public final ImageView[] congratsRibbons = new ImageView[5];
    public final TextView[] amountTexts = new TextView[5];
    public final ImageView[] slotImages = new ImageView[5];
    public final MagicTextView[] dayTexts = new MagicTextView[5];

    public Handler mainHandler;
    /**
     * Amounts are kept as strings because they come from a JSON array; the entry for today is
     * later parsed with Long.valueOf.
     */
    public String[] bonusAmounts = {"1000", "2000", "3000", "4000", "5000"};
    /**
     * Today's slot, equal to collectCount after capping.
     */
    public int currentIndex;
    public int collectCount;
    public MusicManager musicManager;
    public FrameLayout effectContainer;

    /**
     * Ten particles built in code rather than in the layout; flyChipsFrom animates each one.
     */
    public final ImageView[] particleImages = new ImageView[10];
    public MagicTextView doubleRewardView;
    public ImageView targetImage;

    public View collectView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_bonus3);

        if (Build.VERSION.SDK_INT < 27) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Logger.Print("check reward video :: Dailybonus");
        fonts = new AppFonts(getAssets());
        mainHandler = new Handler();
        musicManager = MusicManager.getInstance(this);
        // bonusAmounts is assigned only after the whole array is read, so if getString throws
        // partway the defaults remain in place.
        try {
            JSONArray dailyBonusChips = AppData.daily_bonus_chips;
            String[] amounts;
            if (dailyBonusChips != null) {
                amounts = new String[dailyBonusChips.length()];
                for (int i = 0; i < dailyBonusChips.length(); i++)
                    amounts[i] = dailyBonusChips.getString(i);
            } else amounts = null;
            bonusAmounts = amounts;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null or empty configuration falls back to the five default amounts, so
        // there is always at least one amount below.
        if (bonusAmounts == null) {
            bonusAmounts = new String[]{"1000", "2000", "3000", "4000", "5000"};
        } else {
            if (bonusAmounts.length == 0) {
                bonusAmounts = new String[]{"1000", "2000", "3000", "4000", "5000"};
            }
        }

        // Ids are resolved by composed names such as todaytxt1..todaytxt5; every ribbon starts
        // hidden and is shown only for completed days.
        for (int i = 0; i < dayTexts.length; i++) {

            String day_id = "todaytxt" + (i + 1);
            int dayId = getResources().getIdentifier(day_id, "id", getPackageName());
            dayTexts[i] = findViewById(dayId);
            String chipsIcon = "chips_icon" + (i + 1);
            int chipsIconId = getResources().getIdentifier(chipsIcon, "id", getPackageName());
            chipIcons[i] = findViewById(chipsIconId);

            String ribbin_congras = "ribbin_congras" + (i + 1);
            int ribbin = getResources().getIdentifier(ribbin_congras, "id", getPackageName());
            congratsRibbons[i] = findViewById(ribbin);
            congratsRibbons[i].setVisibility(View.GONE);
        }

        amountTexts[0] = findViewById(R.id.amount1);
        amountTexts[1] = findViewById(R.id.amount2);
        amountTexts[2] = findViewById(R.id.amount3);
        amountTexts[3] = findViewById(R.id.amount4);
        amountTexts[4] = findViewById(R.id.amount5);

        slotImages[0] = findViewById(R.id.slot1);
        slotImages[1] = findViewById(R.id.slot2);
        slotImages[2] = findViewById(R.id.slot3);
        slotImages[3] = findViewById(R.id.slot4);
        slotImages[4] = findViewById(R.id.slot5);

        chipBackgrounds[0] = findViewById(R.id.chips1);
        chipBackgrounds[1] = findViewById(R.id.chips2);
        chipBackgrounds[2] = findViewById(R.id.chips3);
        chipBackgrounds[3] = findViewById(R.id.chips4);
        chipBackgrounds[4] = findViewById(R.id.chips5);

        TextView dailyBonusText = findViewById(R.id.daily_bonus);
        dailyBonusText.setTypeface(fonts.PSRegular);

        // font apply for amounts
        for (int i = 0; i < bonusAmounts.length && i < amountTexts.length; i++) {
            // The loop stops at the shorter of the two arrays, so a configured list longer than
            // five shows only its first five amounts.
            amountTexts[i].setTypeface(fonts.PSRegular);
            amountTexts[i].setText(AppData.getNumFormat11(bonusAmounts[i]));
        }

        for (MagicTextView dayText : dayTexts) {
            dayText.setTypeface(fonts.PSRegular, Typeface.BOLD_ITALIC);
        }

        effectContainer = findViewById(R.id.frame2);
        // Size scales 48 px at a width of 1280; with a width of 1920, integer math gives
        // 48*1920/1280 = 72.
        int size = 48 * AppData.Width / 1280;
        FrameLayout.LayoutParams particleParams =
                new FrameLayout.LayoutParams(size, size);

        for (int i = 0; i < particleImages.length; i++) {
            particleImages[i] = new ImageView(this);
            particleImages[i].setBackgroundResource(R.drawable.col_chhiprightenchks_last_1);
            effectContainer.addView(particleImages[i], particleParams);
            // Every particle starts invisible at the container's top-left corner.
            particleImages[i].setVisibility(View.INVISIBLE);
        }
        effectContainer.setVisibility(View.VISIBLE);

        bonusImage = findViewById(R.id.bonus);
        contentLayout = findViewById(R.id.gift_card);
        collectView = findViewById(R.id.claimnow);


        chipsText = findViewById(R.id.chips_bal);
        bonusText = findViewById(R.id.gift_txt);
        targetImage = findViewById(R.id.info);
        try {
            // Balances below 100000 go through GetNumberFormat, larger ones through NumFormat; any
            // exception leaves the text from the layout.
            if (PreferenceManager.GetChips() < 100000) {
                chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
            } else {
                chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        claimButton = findViewById(R.id.btn_double);
        adButton = findViewById(R.id.adtxt);

        adButton.setTypeface(fonts.PSRegular);

        // These three views share one ScaleButtonEffect whose click handler is a_2(this, 1), not
        // onClick.
        View[] viewsToAnimate = {adButton, claimButton, contentLayout};
        ScaleButtonEffect viewAnimator = new ScaleButtonEffect(viewsToAnimate);
        viewAnimator.prepare();
        viewAnimator.attachTouchListener();
        viewAnimator.enableCancelOnMove();
        viewAnimator.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        viewAnimator.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        viewAnimator.setClickListener(new com.applovin.mediation.nativeAds.a_2(this, 1));

        rewardLayout = findViewById(2131363056);
        ScaleButtonEffect.attach(rewardLayout)
                .enableCancelOnMove()
                .setDownDuration(50)
                .setUpDuration(125)
                .setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setClickListener(this);
        pulseImage = findViewById(R.id.pulseImg);
        doubleRewardView = findViewById(R.id.dboble_rewards);
        MagicTextView reward1 = findViewById(R.id.reward);
        ScaleButtonEffect.attach(doubleRewardView)
                .enableCancelOnMove()
                .setDownDuration(50)
                .setUpDuration(125)
                .setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setClickListener(this);

        // MessageDispatcher(this, 5) serves as the handler's callback for messages sent to
        // delayHandler.
        delayHandler = new Handler(new MessageDispatcher(this, 5));

        // 0 means no day has been collected yet. Otherwise the count resets unless currentDay is
        // lastCollectDay+1, or a wrap from day 365 or 366 to day 1. For example, 364 to 365 keeps
        // the count, 363 to 365 resets it, and the same day again (difference 0) also resets it.
        int lastCollectDay = PreferenceManager.GetDBCollectDay();

        if (lastCollectDay != 0) {

            if (appData.currentDay - lastCollectDay != 1) {
                if (!(appData.currentDay == 1 && lastCollectDay == 365 ||
                appData.currentDay == 1 && lastCollectDay == 366)) {
                    appData.DbcollectCount = 0;
                    PreferenceManager.SetDBCollectCount(0);
                }

            }
        }

        collectCount = PreferenceManager.GetDBCollectCount();

        // Streaks past five days keep showing the last slot; a stored count of 7 is treated as 4.
        if (collectCount >= 5) {
            collectCount = 4;
            appData.DbcollectCount = 4;
        }

        currentIndex = collectCount;
        try {
            // Math.min covers configured lists shorter than five; with three amounts and index 4
            // it uses bonusAmounts[2].
            rewardAmount = Long.valueOf(bonusAmounts[Math.min(currentIndex, bonusAmounts.length - 1)]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw string is shown here, without the number formatting applied to amountTexts.
        bonusText.setText(String.valueOf(bonusAmounts[Math.min(currentIndex, bonusAmounts.length - 1)]));

        // For example, with collectCount 2, days 0 and 1 get the done background, a ribbon and
        // well_done_txt; day 2 gets db_chips2 and you_got_now; day 3 is labelled you_get_next.
        for (int day = 0; day <= collectCount; day++) {
            congratsRibbons[day].setVisibility(View.GONE);

            if (day == currentIndex) {
                appData.collectDayRate = day;
                congratsRibbons[day].setVisibility(View.GONE);
                dayTexts[day].setVisibility(View.VISIBLE);
                dayTexts[day].setText(R.string.you_got_now);
                chipBackgrounds[day].setBackgroundResource(R.drawable.db_chips2);


                // Slot 4 has no following slot, so the "next" label wraps to day 0 instead of
                // indexing dayTexts[5].
                if (collectCount == 4) {
                    dayTexts[0].setText(R.string.you_get_next);
                    dayTexts[0].setVisibility(View.VISIBLE);
                } else {
                    dayTexts[day + 1].setText(R.string.you_get_next);
                    dayTexts[day + 1].setVisibility(View.VISIBLE);
                }


            } else {
                chipBackgrounds[day].setBackgroundResource(R.drawable.db_chips3);
                congratsRibbons[day].setVisibility(View.VISIBLE);
                dayTexts[day].setText(R.string.well_done_txt);

            }
        }

        bonusImage.setVisibility(View.VISIBLE);
        doubleRewardView.setVisibility(View.VISIBLE);
        rewardLayout.setVisibility(View.VISIBLE);

        mainHandler.post(new DailyBonusTask(this, 1));
        // Shows the doubled amount offered through the ad; e.g. 3000 becomes "6000".
        doubleRewardView.setText(String.valueOf(rewardAmount * 2));

        if (delayHandler != null)
            delayHandler.postDelayed(new SocketTask(9), 500);

        // Increments the stored counter read through getuseremailshow once per creation of this
        // screen.
        PreferenceManager.setuseremailshow(PreferenceManager.getuseremailshow() + 1);
        // The content card fades in over 1000 ms, starting 2000 ms after creation; if onDestroy
        // empties delayHandler first, the fade never runs.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        if (delayHandler != null)
            delayHandler.postDelayed(() -> {
                try {
                    if (fadeIn != null && contentLayout != null) {
                        contentLayout.startAnimation(fadeIn);
                        contentLayout.setVisibility(View.VISIBLE);
                        contentLayout.setAlpha(1.0f);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 2000);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Clearing a flag that was never set, as on API 27 and above, has no effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pulse is cleared and hidden only when an animation is attached.
        if (pulseImage.getAnimation() != null) {
            pulseImage.clearAnimation();
            pulseImage.setVisibility(View.GONE);
        }
        if (mainHandler != null) {
            // cleanupTask is a single instance, so removeCallbacks can find it by identity.
            mainHandler.removeCallbacks(cleanupTask);
            mainHandler = null;
        }
        if (delayHandler != null) {
            // Removes every pending runnable and message, including the SocketTask and fade-in
            // posts; nulling it makes later null-checked posts such as scheduleDelayedCheck do
            // nothing.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }


        // Drops the backgrounds of all five slots when the screen closes.
        for (int i = 0; i < 5; i++) {
            slotImages[i].setBackgroundResource(0);
            chipBackgrounds[i].setBackgroundResource(0);
            amountTexts[i].setBackgroundResource(0);
        }
        // currentIndex is at most 4 after the cap in onCreate, so this index is within the array.
        if (slotImages[currentIndex].getAnimation() != null) {

            slotImages[currentIndex].clearAnimation();
        }
    }


    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the onCreate fallback so the refresh below always has amounts to show.
        if (bonusAmounts == null) {
            bonusAmounts = new String[]{"1000", "2000", "3000", "4000", "5000"};
        } else if (bonusAmounts.length == 0) {
            bonusAmounts = new String[]{"1000", "2000", "3000", "4000", "5000"};
        }
        try {
            // Refreshes the cached balance from preferences on every resume; any exception in this
            // block is printed and the rest of the refresh is skipped.
            appData.Chips = PreferenceManager.GetChips();
            for (int i = 0; i < bonusAmounts.length; i++) {
                amountTexts[i].setTypeface(fonts.PSRegular);
                amountTexts[i].setText(AppData.getNumFormat11(bonusAmounts[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        delayHandler.postDelayed(new UiTask(this, 16), 100);
    }

    @Override
    public void onClick(View arg) {

        // Taps within 800 ms of the last accepted tap are dropped. If a tap is accepted at 10000
        // ms, one at 10700 is ignored and one at 10801 passes. Ignored taps do not move
        // lastClickTime.
        if (SystemClock.elapsedRealtime()
                - lastClickTime <= 800) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (arg == rewardLayout || arg == doubleRewardView) {
            // When online, the buttons are disabled before the ad is shown so they cannot start it
            // again. When offline, only the alert is shown and the buttons stay enabled.
            if (AppData.isNetworkAvailable(DailyBonus3.this)) {
                adButton.setEnabled(false);
                claimButton.setEnabled(false);
                claimButton.setEnabled(false);
                if (DashBoard_Screen.handler != null) {
                    DashBoard_Screen.handler.sendEmptyMessage(2053);
                }
                GoogleAdsManager.getInstance().ShowRewardedAd(this);
            } else {
                appData.AlertDialog(this, false, "No network is available. Please check your network connections.", "No Internet Available");
            }
        }
    }

    public final void flyChipsFrom(View targetView, boolean longRun) {
        isFlying = true;
        // collectView is shown with the press effect but a null click listener, so pressing it
        // only scales it.
        collectView.setVisibility(View.VISIBLE);
        ScaleButtonEffect.attach(collectView)
                .enableCancelOnMove()
                .setDownDuration(50)
                .setUpDuration(125)
                .setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR)
                .setClickListener(null);

        musicManager.magicCollect();

        // The start and end use root-relative positions; the control points scale with the screen.
        // With Width 1280 and Height 720, control1 is near (1510, 0), past the right edge, and
        // control2 is near (-120, 604).
        PointF clickStartPoint = new PointF(getAbsoluteX(targetView), getAbsoluteY(targetView));
        PointF targetEndPoint = new PointF(getAbsoluteX(targetImage), getAbsoluteY(targetImage));
        PointF controlPoint1 = new PointF(AppData.Width / 0.8476f, 0);
        PointF controlPoint2 = new PointF(-AppData.Width / 10.6666f, AppData.Height / 1.192f);

        // Points are ordered start, first control, second control, end.
        PointF[] animationPoints = {clickStartPoint, controlPoint1, controlPoint2, targetEndPoint};
        // Fly particles along the curve, one after another
        for (int i = 0; i < particleImages.length; i++) {
            ValueAnimator flyAnim = ValueAnimator.ofFloat(0f, 1f);
            flyAnim.setDuration(1200);
            // Particle i starts after i*70 ms, so the tenth starts at 630 ms and, with the 1200 ms
            // duration, ends at 1830 ms.
            flyAnim.setStartDelay(i * 70); // staggered start per particle

            ImageView particleView = particleImages[i];
            int finalI = i;
            // Each animator is handed to a DeferredTask posted to its own particle view, together
            // with the particle index, longRun and the curve points.
            particleView.post(new DeferredTask(this, flyAnim, finalI, longRun, animationPoints));
        }
    }


    public final void scheduleDelayedCheck() {
        // Once onDestroy has nulled the handler, the check is not scheduled.
        if (delayHandler != null)
            delayHandler.postDelayed(new DailyBonusTask(this, 2), 200);
    }

    /**
     * Set to true when flyChipsFrom starts the particle flight.
     */
    public boolean isFlying = false;

    /**
     * Kept in a field so onDestroy can remove this exact runnable from mainHandler.
     */
    public final DailyBonusTask cleanupTask = new DailyBonusTask(this, 0);

}
