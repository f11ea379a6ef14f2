/*
 * Pop-up that shows a chip reward and lets the player collect it from a box or request a rewarded
 * video ad. onCreate reads the reward from the intent, or from preferences on the special-bonus
 * path. It fills the texts and wires three press-scale buttons to onClick. Collecting launches
 * fifteen staggered animators, each posted to one box image with four path points running from the
 * box to the coin counter. The static handler, isVideoRewardPending and GameWinner.isResultShowing
 * are shared with other classes; finish nulls the handler and resets that flag.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import anim.ScaleButtonEffect;
import app.badge.DeferredTask;
import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

public class MagicBoxCollector extends BaseGameActivity implements View.OnClickListener {

    public static Handler handler;
    public static final AppData appData = AppData.getInstance();
    /**
     * Fifteen slots; onClick animates every one, so all must hold views before the box is
     * collected.
     */
    public final ImageView[] boxImages = new ImageView[15];
    /**
     * True from a rewarded-ad request until the box is collected; being static, it outlives this
     * instance.
     */
    public static boolean isVideoRewardPending = false;
    public long lastClickTime;
    public boolean playGame = false;
    public AppFonts fonts;
    public MusicManager musicManager;
    public long chipsReward;
    public MagicTextView claimChipsText, specialBonusTitle, coinsText, doubleChipsText, watchVideoText;
    public LinearLayout magicBoxLayout;
    public ImageView magicBoxImage, closeButton;
    public Group group;
    /**
     * True only on the special-bonus path of onCreate and false on the claimChip path.
     */
    public boolean autoCollect = false;
    public ConstraintLayout rootLayout;

    /**
     * Sums getLeft up the parent chain until the parent is the root view. For example, a view at
     * left 10 inside a parent at left 30 that sits directly under the root gives 40; getAbsoluteY
     * does the same with getTop.
     */
    public static int getAbsoluteX(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getAbsoluteX((View) (view.getParent()));
        }
    }

    public static int getAbsoluteY(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getAbsoluteY((View) (view.getParent()));
        }
    }

    @Override
    public final void finish() {
        super.finish();
        handler = null;
        GameWinner.isResultShowing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted tap are dropped; a tap at 5600 ms after one
        // accepted at 5000 ms is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        if (v == closeButton) {
            finish();
        } else {

            if (v == magicBoxLayout) {
                isVideoRewardPending = false;
                musicManager.magicCollect();
                appData.firebaseEvents("magic Box collect");
                // The box and video button stop taking clicks so the collect cannot start twice.
                magicBoxLayout.setClickable(false);
                watchVideoText.setClickable(false);
                // The path starts at the box and swings to the left edge at the box's height. It
                // then goes to the right edge at the height halfway between box and target, and
                // ends inside the coin counter, offset by appData.getWidth(20) and getHeight(10).
                Point[] points = new Point[4];
                points[0] = new Point(getAbsoluteX(magicBoxLayout), getAbsoluteY(magicBoxLayout));
                int ex = getAbsoluteX(coinsText) + appData.getWidth(20);
                int ey = getAbsoluteY(coinsText) + appData.getHeight(10);
                points[1] = new Point(0, getAbsoluteY(magicBoxLayout));
                points[2] = new Point(appData.SWidth, ((getAbsoluteY(magicBoxLayout) + ey) / 2));
                points[3] = new Point(ex, ey);

                for (int i = 0; i < 15; i++) {
                    ValueAnimator va = ValueAnimator.ofFloat(0, 1);
                    int mDuration = 1000; //in millis
                    va.setDuration(mDuration);
                    // Starts are 70 ms apart, so box 14 begins at 980 ms and the last one ends
                    // about 1980 ms after the tap.
                    va.setStartDelay(i * 70);
                    boxImages[i].post(new AnimationStarter(this, va, i, points, 0));
                }
                closeButton.setEnabled(false);
                watchVideoText.setEnabled(false);
                claimChipsText.setEnabled(false);
            } else if (v == watchVideoText) {
                // Without a network only an alert is shown and isVideoRewardPending keeps its
                // value.
                if (AppData.isNetworkAvailable(this)) {
                    isVideoRewardPending = true;
                    appData.firebaseEvents("Watch Video magic Box");
                    GoogleAdsManager.getInstance().ShowRewardedAd(this);
                } else {
                    appData.AlertDialog(this, false, "No network is available. Please check your network connections.", "No Internet Available");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.strictmode();
        setContentView(R.layout.activity_pop_up_special_bonus);
        // The static handler passes its messages to MessageDispatcher kind 10 bound to this
        // activity.
        handler = new Handler(new MessageDispatcher(this, 10));
        fonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(getApplicationContext());
        claimChipsText = (MagicTextView) findViewById(R.id.claim_chips_text);
        magicBoxLayout = (LinearLayout) findViewById(R.id.claim_box_layout);
        magicBoxImage = (ImageView) findViewById(R.id.claim_box_image);
        group = (Group) findViewById(R.id.claim_chips_layout);
        closeButton = (ImageView) findViewById(R.id.image_close_button);
        specialBonusTitle = (MagicTextView) findViewById(R.id.special_bonus_title);
        coinsText = (MagicTextView) findViewById(R.id.coins_text_magic_activity);
        doubleChipsText = (MagicTextView) findViewById(R.id.double_chips_text);
        watchVideoText = (MagicTextView) findViewById(R.id.text_watch_video);
        rootLayout = findViewById(R.id.root_layout_special_bonus);

        claimChipsText.setTypeface(fonts.PSRegular);
        doubleChipsText.setTypeface(fonts.PSRegular);
        watchVideoText.setTypeface(fonts.PSRegular);
        coinsText.setTypeface(fonts.PSRegular);

        // A claimChip extra wins over isFrom; with neither, chipsReward stays 0 and both reward
        // texts keep their layout values.
        if (getIntent().hasExtra("claimChip")) {
            autoCollect = false;
            chipsReward = getIntent().getLongExtra("claimChip", 0);
            // For a reward of 500, the claim text reads " 500" with a leading space and the double
            // text reads "1000".
            claimChipsText.setText(" " + (chipsReward));
            doubleChipsText.setText(String.valueOf(chipsReward * 2));
        } else if (getIntent().hasExtra("isFrom") && getIntent().getStringExtra("isFrom").equals("Special_Bonus")) {
            autoCollect = true;
            specialBonusTitle.setText("Special Bonus");
            chipsReward = PreferenceManager.getSpecialBonusChips();
            claimChipsText.setText(" " + (chipsReward));
            doubleChipsText.setText(String.valueOf(chipsReward * 2));
        }
        playGame = getIntent().getBooleanExtra("playgame", false);
        try {
            // Balances under 100000 go through GetNumberFormat and larger ones through NumFormat;
            // an exception only leaves the layout text.
            if (PreferenceManager.GetChips() < 100000)
                coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
            else
                coinsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        magicBoxLayout.post(new PlayingUiTask(this, 10));

        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        // All three buttons get the same 50 ms press, 125 ms release and shared interpolator, and
        // their clicks reach onClick through the effect's listener.
        ScaleButtonEffect boxAnimator = ScaleButtonEffect.attach(magicBoxLayout);
        boxAnimator.enableCancelOnMove();
        boxAnimator.downDuration = 50;
        boxAnimator.upDuration = 125;
        boxAnimator.downInterpolator = interpolator;
        boxAnimator.upInterpolator = interpolator;
        boxAnimator.setClickListener(this);
        ScaleButtonEffect videoAnimator = ScaleButtonEffect.attach(watchVideoText);
        videoAnimator.enableCancelOnMove();
        videoAnimator.downDuration = 50;
        videoAnimator.upDuration = 125;
        videoAnimator.downInterpolator = interpolator;
        videoAnimator.upInterpolator = interpolator;
        videoAnimator.setClickListener(this);
        ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(closeButton);
        closeAnimator.enableCancelOnMove();
        closeAnimator.downDuration = 50;
        closeAnimator.upDuration = 125;
        closeAnimator.downInterpolator = interpolator;
        closeAnimator.upInterpolator = interpolator;
        closeAnimator.setClickListener(this);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        Handler handler = new Handler();
        // The 1000 ms fade is handed to DeferredTask kind 14, which runs 2000 ms after creation.
        handler.postDelayed(new DeferredTask(this, 14,anim,false), 2000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The result flag is reset here as well as in finish, so it is cleared even when
        // destruction happens without finish.
        GameWinner.isResultShowing = false;
    }

    // cubic Bezier value at t, evaluated by repeated linear interpolation
    public final float cubicBezier(float p0, float p1, float p2, float p3, float t) {
        float inv = 1 - t;
        float mid = t * p2 + inv * p1;
        // Example with p0 0, p1 0, p2 1, p3 1 and t 0.5: inv and mid are both 0.5, the first term
        // gives 0.375 and the second 0.125, so the result is 0.5. A t of 0 returns p0 and a t of 1
        // returns p3.
        return ((p3 * t + inv * p2) * t + mid * inv) * t + (t * mid + (p1 * t + p0 * inv) * inv) * inv;
    }
}
