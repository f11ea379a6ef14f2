/*
 * Shows the outcome of one Andar Bahar round and runs the bonus panel beside it. onCreate reads
 * the round result from the launching Intent (iswin, choice, chips, card), fills the card images,
 * choice label and win or loss message, and wires the continue and exit buttons to onClick. The
 * bonus panel follows state shared through AppData: when isBonusTimerStart is set, startBonusTimer
 * counts down from BonusmilliLeft with a ScreenCountdownTimer; otherwise startBonusPulse marks the
 * bonus complete and runs an endless scale pulse whose animator is kept in bonusFrame's tag.
 * onCreate must call findViews first and the setup methods before either bonus method, because
 * those read the views and arrays they fill. onPause stops the timer or pulse, and onResume
 * restarts one of them from the shared state and places or hides the ad banners.
 */
package com.welritia.andarbhar;

import com.welritia.mindioffline.R;

import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.datastore.preferences.protobuf.g_2;

import app.welletia.ui.GameUtils;
import app.welletia.ui.WinActivityTask;
import app.welletia.ui.WinBonusClickListener;
import app.game.fonts.CallbackTask;
import app.handlers.MessageDispatcher;
import app.network.events.CallbackDispatcher;

import com.welritia.mindioffline.BaseActivity;
import com.welritia.mindioffline.ScreenCountdownTimer;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.GoogleAdsManager;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Activity that displays the result of a game round to the player.
 * Shows win or loss message, drawn card images,
 * confetti, countdown timer dialog, and handles
 * navigation (continue or exit) along with ad display.
 */
public class WinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Builds a "MM:SS" time string from milliseconds.
     */
    public static String formatTime(long milliseconds) {
        // Integer division truncates, so 59,999 ms gives 59 seconds. For 125,000 ms: totalSeconds
        // 125, minutes 2, seconds 5, each passed to formatTwoDigits. Minutes are not wrapped into
        // hours, so 3,600,000 ms gives minutes 60.
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
    }

    /**
     * Formats a single digit counter with a leading zero if needed.
     */
    public static String formatTwoDigits(long value) {
        // Any value below 10, including a negative one, takes the "0" branch; 5 goes this way, 12
        // goes to the "" branch.
        if (value < 10) {
            return g_2.j(value, "0");
        }
        return g_2.j(value, "");
    }

    /**
     * Static, so each onCreate replaces it and any code reading WinActivity.mainHandler reaches
     * the latest instance; onDestroy sets it back to null.
     */
    public static Handler mainHandler;
    /**
     * The three arrays share one index, filled by setupTimerDialog from ids suffixed 0 to 2; the
     * bonus methods pick a slot with appData.bonusCount.
     */
    public final TextView[] timerTexts = new TextView[3];
    public final TextView[] collectTexts = new TextView[3];
    public final ImageView[] timerFrames = new ImageView[3];
    /**
     * Kept so onPause can cancel the countdown that startBonusTimer creates.
     */
    public CountDownTimer bonusTimer;
    public AppCompatImageView bottomBannerView;
    public Dialog timerDialog;
    /**
     * Set true by startBonusPulse and false by startBonusTimer.
     */
    public boolean isPulsing;
    public Handler pendingHandler;
    /**
     * setupBonusView fills this with four default values when it is null or empty.
     */
    public long[] delays;
    // Flag indicating whether the winning card matched the current bet type
    public boolean isWin = true;
    public AppCompatImageView resultBannerView;
    public KonfettiView confettiView;
    public ImageView resultIcon;
    public TextView resultTitle;
    public TextView choiceText;
    public TextView resultText;
    // Card images displayed around the central result image
    public ImageView cardImageOne;
    public ImageView cardImageTwo;
    public ImageView cardImageThree;
    public ImageView cardImageFour;
    public FrameLayout bonusFrame;
    public TextView bonusTitle;
    // Game result data passed in via intent
    public String choice = "";
    /**
     * The amount shown in the result message; onClick halves it to get the balance needed to
     * continue.
     */
    public long chips = 0;
    public Button continueButton;
    public Button exitButton;
    public long lastClickTime = 0;
    /**
     * Rank index from 0 to 12 that showResult uses to pick the four suit images.
     */
    public int card = 0;
    public final AppData appData = AppData.getInstance();
    public MusicManager musicManager;
    public AppFonts fonts;
    /**
     * Four durations of 1, 2, 3 and 5 minutes in milliseconds; setupTimerDialog labels only the
     * first three, one per dialog slot.
     */
    public final long[] bonusDurations = {
            60_000, 120_000, 180_000, 300_000
    };

    // Set when activity is paused (e.g., app goes to background, ad shown over activity).
    // Checked in onResume() to restore bonus timer state that was interrupted.
    public boolean wasPaused = false;

    // Set true when the activity is paused.
    // Checked and cleared in the win handling of onCreate().
    public boolean showAdOnResume = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.andar_bhar_dialog_result);
            musicManager = MusicManager.getInstance(this);
            fonts = new AppFonts(getAssets());

            // onDestroy clears this flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            appData.getBaseValue();

            // Must run before styleTexts and showResult, which dereference the views bound here.
            findViews();
            styleTexts();

            // The callback receives this activity, so the handler keeps a reference to it until
            // onDestroy clears the field.
            mainHandler = new Handler(new MessageDispatcher(this, 23));

            // Each extra is read only when present, so a missing one keeps the field default:
            // isWin true, choice empty, chips 0, card 0.
            Intent activestatus = this.getIntent();
            if (activestatus.hasExtra("iswin")) {
                isWin = activestatus.getBooleanExtra("iswin", false);
            }
            if (activestatus.hasExtra("choice")) {
                choice = activestatus.getStringExtra("choice");
            }

            if (activestatus.hasExtra("chips")) {
                chips = activestatus.getLongExtra("chips", 0);
            }

            if (activestatus.hasExtra("card")) {
                card = activestatus.getIntExtra("card", 0);
            }
            showResult();
            setupButtons();
            // setupTimerDialog and setupBonusView must run before the branch below:
            // startBonusPulse writes timerTexts[bonusCount] and bonusTitle, and startBonusTimer
            // writes timerFrames.
            setupTimerDialog();
            setupBonusView();

            // Chooses from shared AppData state, so a countdown started on an earlier screen
            // continues here with the time it has left.
            if (appData.isBonusTimerStart) {
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                startBonusPulse();
            }

            if (isWin) {
                try {
                    // showAdOnResume starts false and only onPause sets it. When it is set and an
                    // ad is showing, the result task waits on the ad-showing LiveData, tied to
                    // this activity's lifecycle.
                    if (showAdOnResume) {
                        showAdOnResume = false;
                        if (GoogleAdsManager.getInstance().isAnyADIsShowing()) {
                            // Wait for the ad-showing state before running the result task
                            GoogleAdsManager.getInstance().getIsAdShowingBoolean().observe(this, new CallbackDispatcher(this, 24));
                        } else {
                            // Posting to resultIcon defers the task to the main thread's queue,
                            // after onCreate returns.
                            resultIcon.post(new CallbackTask(this));
                        }
                    } else {
                        resultIcon.post(new CallbackTask(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The win counter rises on every onCreate that sees a win.
                PreferenceManager.setAndarwin(PreferenceManager.getAndarwin() + 1);
                appData.firebaseEvents("andar_bahar_won");
            } else {
                musicManager.loseSound();
                appData.firebaseEvents("andar_bahar_lost");
            }
        } catch (Exception e) {
            // Any failure during setup is printed and the remaining steps are skipped, leaving
            // later views unstyled or unbound.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The same cleanup is repeated after super.onDestroy; resetting the confetti and nulling
        // the handler twice has no further effect.
        if (confettiView != null) {
            confettiView.reset();
        }
        if (mainHandler != null) {
            mainHandler = null;
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        if (confettiView != null) {
            confettiView.reset();
        }

        if (mainHandler != null) {
            mainHandler = null;
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the same path as Continue, including the 2-second debounce, the
        // network check and the chip check.
        continueButton.performClick();
    }

    public final void findViews() {
        bottomBannerView = findViewById(R.id.bottom_scroller);
        resultBannerView = findViewById(R.id.result_scroller);
        confettiView = findViewById(R.id.viewKonfetti);
        // Posted so the task runs on the main thread once the confetti view's queued work is
        // processed.
        confettiView.post(new WinActivityTask(this, 1));
        resultIcon = findViewById(R.id.welldone);
        resultTitle = findViewById(R.id.textclr);
        choiceText = findViewById(R.id.chiptext);
        resultText = findViewById(R.id.text_won);
        cardImageOne = findViewById(R.id.card_normal_one);
        cardImageTwo = findViewById(R.id.card_normal_two);
        cardImageThree = findViewById(R.id.card_normal_three);
        cardImageFour = findViewById(R.id.card_normal_four);
        exitButton = findViewById(R.id.exit_andar);
        continueButton = findViewById(R.id.continue_andar);
    }

    public final void styleTexts() {
        resultTitle.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        // Text size scales from a 1280-pixel-wide reference: at a width of 1920, 30 × 1920 / 1280
        // = 45 px.
        resultTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 30 / 1280));
        resultTitle.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));

        choiceText.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        choiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 30 / 1280));
        choiceText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));

        resultText.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 40 / 1280));
        resultText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));

        continueButton.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 30 / 1280));
        continueButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));

        exitButton.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 30 / 1280));
        exitButton.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
    }

    public final void showResult() {

        // Show the drawn card in all four suits
        int cardIndex = card;

        // cardDrawables is read in four blocks of 13, one per suit. card must be 0–12: card 5 uses
        // entries 5, 18, 31 and 44, and card 12 needs at least 52 entries.
        int[] frames = GameUtils.cardDrawables;
        cardImageOne.setBackgroundResource(frames[cardIndex]);
        cardImageTwo.setBackgroundResource(frames[cardIndex + 13]);
        cardImageThree.setBackgroundResource(frames[cardIndex + 26]);
        cardImageFour.setBackgroundResource(frames[cardIndex + 39]);

        // Display the player's chosen bet type (Andar or Bhar) with styled text
        if (choice.equalsIgnoreCase("ANDAR")) {
            String direction = getResources().getString(R.string.andar);
            choiceText.setText(Html.fromHtml(direction));
        } else {
            String direction = getResources().getString(R.string.bhar);
            choiceText.setText(Html.fromHtml(direction));
        }

        // Show win or loss result message and relevant icon
        if (isWin) {

            // Image for a winning result
            resultIcon.setBackgroundResource(R.drawable.aandarbahar1_win);
            resultTitle.setText("Your prediction is right!");
            // The formatted amount sits inside an HTML font tag that Html.fromHtml renders in
            // colour; a loss shows the same chips value.
            resultText.setText(Html.fromHtml("You won <font color=#F2D201>"
                    + PreferenceManager.NumFormat(chips) + "</font> chips."));
        } else {
            // Image for a losing result
            resultIcon.setBackgroundResource(R.drawable.aandarbahar1_lose);
            resultTitle.setText("Your prediction is wrong!");
            resultText.setText(Html.fromHtml("You lost <font color=#F2D201>"
                    + PreferenceManager.NumFormat(chips) + "</font> chips."));
        }
    }

    /**
     * Both buttons send their clicks to onClick, which tells them apart by view identity.
     */
    public final void setupButtons() {
        // Apply scale animation and click listeners to action buttons
        ScaleButtonEffect scaleButtonEffect = ScaleButtonEffect.attach(continueButton);
        scaleButtonEffect.enableCancelOnMove();
        scaleButtonEffect.downDuration = 50;
        scaleButtonEffect.upDuration = 125;
        scaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.setClickListener(this);

        ScaleButtonEffect scaleButtonEffect2;
        scaleButtonEffect2 = ScaleButtonEffect.attach(exitButton);
        scaleButtonEffect2.enableCancelOnMove();
        scaleButtonEffect2.downDuration = 50;
        scaleButtonEffect2.upDuration = 125;
        scaleButtonEffect2.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.setClickListener(this);

        // bonusTitle and bonusFrame are looked up here and again in setupBonusView, and both calls
        // return the same views.
        bonusTitle = findViewById(R.id.bonus_title);
        bonusFrame = findViewById(R.id.running_layout);
        bonusFrame.setVisibility(View.VISIBLE);
    }

    public final void setupBonusView() {
        // A null or empty array both get the default delays; an array that already has values is
        // kept.
        if (delays == null) {
            delays = new long[]{250, 500, 750, 1000};
        } else if (delays.length == 0) {
            delays = new long[]{250, 500, 750, 1000};
        }

        FrameLayout bonusBar = findViewById(R.id.running_layout);
        bonusFrame = bonusBar;

        ScaleButtonEffect scaleButtonEffect;
        // Taps on the bonus frame go to WinBonusClickListener, not onClick, so the 2-second
        // debounce there does not apply.
        scaleButtonEffect = ScaleButtonEffect.attach(bonusFrame);
        scaleButtonEffect.enableCancelOnMove();
        scaleButtonEffect.downDuration = 50;
        scaleButtonEffect.upDuration = 125;
        scaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.setClickListener(new WinBonusClickListener(this));

        bonusTitle = findViewById(R.id.bonus_title);
        // getSize scales 26 by the screen size held in AppData, unlike the fixed 1280-width
        // formula in styleTexts.
        bonusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(26f));
        bonusTitle.setTypeface(fonts.PSRegular, Typeface.BOLD);
    }

    public final void setupTimerDialog() {

        // Dismiss and release any previously shown dialog
        if (timerDialog != null) {
            // Any earlier dialog is dismissed before being replaced, so a repeated call leaves no
            // old window on screen.
            Dialog dialog = timerDialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            timerDialog = null;
        }

        timerDialog = new Dialog(this, R.style.CustomAlertDialog);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setContentView(R.layout.daelybounsdialog);
        timerDialog.setCancelable(true);
        timerDialog.setCanceledOnTouchOutside(true);

        // Runs three times, resolving ids by name: frm_time_0, tv_timer_0, collect0, and so on. A
        // name missing from the layout gives id 0 and a null view, so setTypeface throws and
        // onCreate's catch skips the rest of setup.
        for (int i = 0; i < timerFrames.length; i++) {

            // Identify the icon, timer, and collect text views dynamically
            int frameId = getResources().getIdentifier(
                    "frm_time_" + i,
                    "id",
                    getPackageName()
            );

            int timerId = getResources().getIdentifier(
                    "tv_timer_" + i,
                    "id",
                    getPackageName()
            );

            int collectId = getResources().getIdentifier(
                    "collect" + i,
                    "id",
                    getPackageName()
            );

            // Bind views to the arrays for later access
            timerFrames[i] = timerDialog.findViewById(frameId);
            timerTexts[i] = timerDialog.findViewById(timerId);
            collectTexts[i] = timerDialog.findViewById(collectId);

            // Apply standard font to all time-related text
            timerTexts[i].setTypeface(fonts.PSRegular);
            collectTexts[i].setTypeface(fonts.PSRegular);

            // Initialize each timer label with formatted default time
            timerTexts[i]
                    .setText("" + formatTime(bonusDurations[i]));
        }

    }

    @Override
    public void onClick(View view) {

        // Ignore taps that happen within 2 seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (view == continueButton) {
            musicManager.buttonClick();

            // The alert appears only when there is no network and the shared dashboard visibility
            // is not VISIBLE; in every other case the chip check runs.
            if (!AppData.isNetworkAvailable(this) && appData.SubDashboradVisibility != View.VISIBLE) {
                appData.AlertDialog(this, false, "No network is available. Please check your network connections.", "No Internet Available");
            } else {
                // Example: a result of 1,000 chips requires a balance strictly above 500; a
                // balance of exactly 500 shows the buy prompt.
                long chipsrequired = chips / 2;

                if (PreferenceManager.GetChips() > chipsrequired) {
                    // Continue playing from the same table
                    GameUtils.sendMessage(GameUtils.buildRequest("ContinuePlayNow"));
                    finish();
                } else {
                    appData.AlertDialog(this, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
                }
            }
        } else if (view == exitButton) {
            musicManager.buttonClick();

            GameUtils.sendMessage(GameUtils.buildRequest("ExitCON"));
            // A Handler made on the main thread posts the task to run after onClick returns.
            new Handler().post(new WinActivityTask(this, 0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // wasPaused tells onResume to restart the bonus view; showAdOnResume is read only in
        // onCreate.
        wasPaused = true;
        showAdOnResume = true;
        // Stop the running bonus timer while paused; onResume() restarts it.
        if (bonusTimer != null && appData.isBonusTimerStart) {
            bonusTimer.cancel();
            bonusTimer = null;
        }
        // Stop the pulse while paused; onResume() starts it again.
        if (bonusFrame != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) bonusFrame.getTag()).cancel();
            bonusFrame.setTag(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hide system UI — apply immersive mode flags to this activity's decor view
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new SystemUiVisibilityListener(decorView, 7)
        );

        // Only a resume after a pause restarts the bonus view, since onCreate already started one
        // before the first resume.
        if (wasPaused) {
            wasPaused = false;
            // Restart the timer with the time left, or pulse if it is not running
            if (appData.isBonusTimerStart) {
                a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "),
                        appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                startBonusPulse();
            }
        }

        // Banners are placed on every resume unless ad removal was purchased, in which case both
        // views are hidden.
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            AppData.placeThirdPartyAd(this, resultBannerView, AppData.getInstance().getThirdPartyAd("welletia_result_banner"), null, true);
            AppData.placeThirdPartyAd(this, bottomBannerView, AppData.getInstance().getThirdPartyAd("welletia_bottom_banner"), null, true);
        } else {
            resultBannerView.setVisibility(View.GONE);
            bottomBannerView.setVisibility(View.GONE);
        }
    }

    public final void startBonusTimer(long leftMillis) {
        StringBuilder builder = new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  ");
        a_2.A(builder, bonusDurations[appData.bonusCount]);
        // Setting the shared flag makes a later onPause cancel this timer and a later onResume
        // restart the countdown instead of the pulse.
        appData.isBonusTimerStart = true;
        isPulsing = false;

        bonusFrame.setBackground(
                getResources().getDrawable(R.drawable.lay_daily_bouns_drangbg)
        );
        // Only the slot at bonusCount gets the filled icon; the other slots keep their current
        // background.
        for (int i = 0; i < timerFrames.length; i++) {

            if (i == appData.bonusCount) {
                timerFrames[i].setBackgroundResource(R.drawable.icon_day_fill);
            }
        }

        // Stop bonus pulse animation if currently running before starting countdown
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            // end then cancel stops the pulse; clearing the tag leaves onPause and startBonusPulse
            // nothing to stop.
            ObjectAnimator tagAnimator = (ObjectAnimator) bonusFrame.getTag();
            if (tagAnimator != null && tagAnimator.isRunning()) {
                tagAnimator.end();
                tagAnimator.cancel();
            }
            bonusFrame.setTag(null);
        }

        // start returns the timer, which is stored so onPause can cancel it; leftMillis sets how
        // long the countdown runs.
        bonusTimer = new ScreenCountdownTimer(
                this,
                leftMillis,
                7
        ).start();
    }

    /**
     * Marks the bonus timer as complete and starts a pulsing
     * animation on the bonus frame.
     */
    public final void startBonusPulse() {
        // With both flags set this way, the next onResume after a pause calls this method again
        // instead of the countdown.
        appData.isBonusTimerStart = false;  // Mark timer as not running
        appData.isBonusTimerComplete = true;

        // Reset the current bonus timer label to 00:00
        timerTexts[appData.bonusCount]
                .setText("" + formatTime(0L));

        bonusTitle.setText("");

        bonusFrame.setBackground(
                getResources().getDrawable(R.drawable.lay_daily_bouns_drangfill_bg)
        );

        // Stop any existing animation before starting a new pulse
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ObjectAnimator tagAnimator = (ObjectAnimator) bonusFrame.getTag();
            if (tagAnimator != null && tagAnimator.isRunning()) {
                tagAnimator.end();
                tagAnimator.cancel();
            }
            bonusFrame.setTag(null);
        }
        /* Create a pulsing scale animation:
         * - scaleX and scaleY go from 0.8 (smaller) to 1.0 (normal)
         * - REVERSE plays back and forth (0.8→1.0→0.8...)
         * - Repeats infinitely until manually stopped
         */
        ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                bonusFrame,
                PropertyValuesHolder.ofFloat(
                        "scaleX",
                        0.8f,
                        1.0f),
                PropertyValuesHolder.ofFloat(
                        "scaleY",
                        0.8f,
                        1.0f)
        );
        // The pulse never stops on its own. Only onPause() or the tag check in startBonusTimer()
        // or in this method ends it.
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        // 700 ms per direction, so with REVERSE one full cycle 0.8→1.0→0.8 takes 1,400 ms.
        pulseAnimator.setDuration(700);
        pulseAnimator.start();

        // Store animator in view's tag for later retrieval and control
        bonusFrame.setTag(pulseAnimator);
        isPulsing = true;
    }
}
