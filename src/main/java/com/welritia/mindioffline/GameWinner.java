/*
 * Shows the end-of-round result screen for the card game, for a four-player table or, for any
 * other player count, a six-seat layout. onCreate reads the round outcome from the launching
 * intent and settles chips and leaderboard scores when one side took no mindi. It then fills the
 * two team panels through showResults, or with fixed sample values through showTutorialResults.
 * Avatar and name slots 0–2 always hold the winning side and 3–5 the losing side. The bonus frame
 * is driven by shared AppData state: startBonusCountdown and showBonusReady switch it between a
 * running countdown and a pulsing ready state, keeping the one live pulse animator in the frame's
 * view tag, while onPause and onResume stop and restart the countdown. onClick debounces taps, and
 * continue or quit sends a message to whichever playing screen's static handler is set; continue
 * then finishes, while quit posts a delayed task.
 */
package com.welritia.mindioffline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.handlers.MessageDispatcher;
import app.util.LeaderboardScoreListener;
import anim.ScaleButtonEffect;

import java.io.File;

import org.json.JSONObject;

public class GameWinner extends BaseGameActivity implements View.OnClickListener {
    /**
     * Turned into milliseconds (10 × 1000 = 10000) for the "time" value of the continue message
     * sent to the playing screen.
     */
    public final int TIMEOUT_SECONDS = 10;
    public ImageView winnerImage;
    public ImageView videoButton;
    public Group videoGroup;
    public AppCompatImageView resultBanner;
    public AppCompatImageView bottomBanner;
    /**
     * onCreate gives slots 0–2 a green border and 3–5 a red one, and showResults always seats the
     * winning team in 0–2, so after a loss the local user moves to slot 3. Slots 2 and 5 are
     * filled only for six players.
     */
    public final CircularImageView[] avatars = new CircularImageView[6];
    public final TextView[] userNames = new TextView[6];
    /**
     * One counter per mindi count; showResults writes one per array element, so the arrays it
     * receives must hold at most four values.
     */
    public final TextView[] winnerCounters = new TextView[4];
    public final TextView[] loserCounters = new TextView[4];
    public TextView titleText, win1Text, win2Text, win3Text, lose1Text, lose2Text, lose3Text, winTotalText,
            loseTotalText, myScoreText, oppScoreText;
    /**
     * True while the pulsing ready state is shown and false once a countdown runs; only
     * showBonusReady and startBonusCountdown set it.
     */
    public boolean bonusReady;
    public MagicTextView quitButton, continueButton;
    public ImageView drawBadge;
    /**
     * Set when either team's four mindi counts are all zero. That outcome uses the larger
     * getWinAmount(true) figure and, for the losing side, takes the boot value from the stored
     * chips.
     */
    public boolean noMindi = false;
    public ImageView chipsImage;
    public MagicTextView videoChipsText;
    public AnimationDrawable chipsAnimation;
    public ImageView celebrationOneImage, celebrationTwoImage, celebrationThreeImage;
    public TextView result_title_1, result_title_2;

    public Group groupOne, groupTwo, groupThree, groupFour, group5, group6;

    public AppFonts fonts;
    public boolean tutorial = false, isWinner = false;
    /**
     * Static so other screens can post to this one. It is created in onCreate, copied into
     * appData.handler on each resume and cleared in onDestroy.
     */
    public static Handler resultHandler;
    public MusicManager music;
    /**
     * Stays 4 when the intent has no "Player" extra. Any other value selects the six-seat branches
     * in showResults, and getWinAmount divides by half of it.
     */
    public int playerCount = 4;
    /**
     * Half of the table's total boot value, found by integer division in onCreate; it is -1 only
     * before onCreate runs.
     */
    public long halfPot = -1;
    /**
     * Static flag raised in onCreate and dropped in onDestroy, so it can be read without a
     * reference to the activity.
     */
    public static boolean isVisible = false;
    /** Set while the magic box opened from this result screen is showing. */
    public static boolean isResultShowing = false;
    public Animation slideAnimation;
    public final AppData appData = AppData.getInstance();
    /**
     * Three entries each, filled from the timer dialog's layout by setupTimerDialog; index i pairs
     * with bonusDurations[i].
     */
    public final TextView[] timerTexts = new TextView[3];
    public final TextView[] collectTexts = new TextView[3];
    public final ImageView[] timerFrames = new ImageView[3];
    public Dialog timerDialog;

    public FrameLayout bonusFrame;
    public TextView bonusTimeText;
    /**
     * onCreate replaces a null or empty array with four default values.
     */
    public long[] bonusValues;
    /**
     * Countdown lengths in milliseconds: one, two, three and five minutes. Only the first three
     * are shown in the timer dialog.
     */
    public final long[] bonusDurations = new long[]{60000L, 120000L, 180000L, 300000L};
    /**
     * The running countdown, or null after onPause cancels it.
     */
    public CountDownTimer bonusTimer;
    public Handler handler;
    /**
     * Time of the last accepted tap on the SystemClock.elapsedRealtime scale. It starts at zero,
     * so a first tap passes unless the device has been up for less than 700 ms.
     */
    public long mLastClickTime = 0L;
    /**
     * Records that onPause ran. onResume restarts the bonus countdown only after a real pause, and
     * not on the first resume after onCreate, which has already started it.
     */
    public boolean isOnPause = false;

    /**
     * The order of steps matters. halfPot is set before any getWinAmount call, resultHandler and
     * the timer dialog exist before the code that reads them, and the bonus state is set up only
     * after every view has been found. Non-tutorial outcome handling sits in one try, so a bad
     * intent stops that branch and showResults but not the ads, video and bonus setup that follow.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppData.strictmode();
        super.onCreate(savedInstanceState);

        isVisible = true;
        // Integer halving: a total boot value of 4001 gives 2000, so getWinAmount later works from
        // 4000, not 4001.
        this.halfPot = this.appData.totalbootvalue / 2;
        setContentView(R.layout.activity_gowinner);
        this.fonts = new AppFonts(getAssets());
        this.music = MusicManager.getInstance(getApplicationContext());

        // getExtras is null when the intent carries no extras at all; tutorial then stays false
        // and playerCount stays 4.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("Tutorial")) {
                this.tutorial = true;
            }
            if (getIntent().hasExtra("Player")) {
                this.playerCount = getIntent().getExtras().getInt("Player");
            }
        }

        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        // Initialize bonus values
        if (this.bonusValues == null) this.bonusValues = new long[]{250L, 500L, 750L, 1000L};
        else if (this.bonusValues.length == 0) this.bonusValues = new long[]{250L, 500L, 750L, 1000L};

        this.bonusFrame = findViewById(R.id.frm_bonus_time);
        // The frame is hidden for the tutorial, but the countdown or ready state at the end of
        // onCreate is still set up on it.
        if (this.tutorial) this.bonusFrame.setVisibility(View.GONE);

        // Setup click listener with animation
        ScaleButtonEffect viewAnimator = ScaleButtonEffect.attach(bonusFrame);
        viewAnimator.enableCancelOnMove();
        viewAnimator.downDuration = 50;
        viewAnimator.upDuration = 125;
        viewAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator.setClickListener(new GameWinnerBonusListener(this));

        this.bonusTimeText = findViewById(R.id.time_text);
        // The value from appData.getSize(22) is applied as raw pixels (COMPLEX_UNIT_PX), not as
        // scaled sp.
        this.bonusTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.appData.getSize(22));
        this.bonusTimeText.setTypeface(this.fonts.PSRegular, Typeface.BOLD);

        // Initialize views
        this.bottomBanner = findViewById(R.id.bottombanner);
        this.resultBanner = findViewById(R.id.result_page_banner);
        this.chipsImage = findViewById(R.id.btn_chips_video_result);
        this.videoChipsText = findViewById(R.id.tv_video_chips_result);
        this.videoButton = findViewById(R.id.btn_video_next_game);
        this.videoGroup = findViewById(R.id.grp_video_group);
        this.titleText = findViewById(R.id.tv_result_title);
        this.win1Text = findViewById(R.id.win_1_text);
        this.win2Text = findViewById(R.id.win_2_text);
        this.win3Text = findViewById(R.id.win_3_text);
        this.lose1Text = findViewById(R.id.lose_1_text);
        this.lose2Text = findViewById(R.id.lose_2_text);
        this.lose3Text = findViewById(R.id.lose_3_text);
        this.winTotalText = findViewById(R.id.win_total_bv_amount);
        this.loseTotalText = findViewById(R.id.lose_total_bv_amount);
        this.myScoreText = findViewById(R.id.myScore);
        this.oppScoreText = findViewById(R.id.oppScore);
        this.quitButton = findViewById(R.id.btn_exit_game);
        this.continueButton = findViewById(R.id.btn_continue_game);
        this.winnerImage = findViewById(R.id.winner_greedy_image);

        ImageView userImage1 = findViewById(R.id.user_image_1);
        ImageView userImage2 = findViewById(R.id.user_image_2);
        ImageView userImage3 = findViewById(R.id.user_image_3);
        ImageView userImage4 = findViewById(R.id.user_image_4);
        ImageView userImage5 = findViewById(R.id.user_image_5);
        ImageView userImage6 = findViewById(R.id.user_image_6);
        ImageView userImageLeader = findViewById(R.id.user_image_leader);
        this.drawBadge = findViewById(R.id.draw_mindi_badge);
        ImageView userImageWin = findViewById(R.id.user_image_win_1);
        ImageView userImageWin2 = findViewById(R.id.user_image_win_2);
        ImageView userImageWin3 = findViewById(R.id.user_image_win_3);
        ImageView userImageWin4 = findViewById(R.id.user_image_win_4);
        ImageView userImageLose = findViewById(R.id.user_image_lose_1);

        this.celebrationOneImage = findViewById(R.id.img_celebration_1);
        this.celebrationTwoImage = findViewById(R.id.img_celebration_2);
        this.celebrationThreeImage = findViewById(R.id.img_celebration_3);
        this.groupOne = findViewById(R.id.grp_one);
        this.groupTwo = findViewById(R.id.grp_two);
        this.groupThree = findViewById(R.id.grp_three);
        this.groupFour = findViewById(R.id.grp_four);
        this.group5 = findViewById(R.id.grp_five);
        this.group6 = findViewById(R.id.grp_six);
        this.result_title_1 = findViewById(R.id.tv_result_title1);
        this.result_title_2 = findViewById(R.id.tv_result_title2);

        // Look up counters, avatars and names by identifier
        for (int i3 = 0; i3 < 6; i3++) {
            // Only the first four passes fill the counter arrays, which hold four entries each.
            if (i3 < 4) {
                this.winnerCounters[i3] = findViewById(getResources().getIdentifier("winner_counter_" + (i3 + 1), "id", getPackageName()));
                this.loserCounters[i3] = findViewById(getResources().getIdentifier("losser_counter_" + (i3 + 1), "id", getPackageName()));
            }

            this.avatars[i3] = findViewById(getResources().getIdentifier("user_image" + (i3 + 1), "id", getPackageName()));
            this.avatars[i3].setVisibility(View.VISIBLE);
            this.userNames[i3] = findViewById(getResources().getIdentifier("user_name" + (i3 + 1), "id", getPackageName()));
        }

        // Font and Style Settings
        this.result_title_1.setTypeface(this.fonts.PSRegular);
        this.result_title_2.setTypeface(this.fonts.PSRegular);

        // userNames.length is 6, so this guard keeps the four-entry counter arrays in range.
        for (int i4 = 0; i4 < this.userNames.length; i4++) {
            if (i4 < this.winnerCounters.length) {
                this.winnerCounters[i4].setTypeface(this.fonts.PSRegular);
                this.loserCounters[i4].setTypeface(this.fonts.PSRegular);
            }
            // Only Resources.NotFoundException is caught; a null avatar or name view still throws
            // out of onCreate.
            try {
                this.avatars[i4].setBorderWidth((int) this.appData.getSize(4));
                this.userNames[i4].setTypeface(this.fonts.PSRegular);
                // Green for slots 0–2 and red for 3–5, matching the winning and losing sides that
                // showResults fills.
                if (i4 < 3) this.avatars[i4].setBorderColor(getResources().getColor(R.color.green_600));
                if (i4 >= 3) this.avatars[i4].setBorderColor(getResources().getColor(R.color.red_500));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        this.win1Text.setTypeface(this.fonts.PSRegular);
        this.win2Text.setTypeface(this.fonts.PSRegular);
        this.win3Text.setTypeface(this.fonts.PSRegular);
        this.lose1Text.setTypeface(this.fonts.PSRegular);
        this.lose2Text.setTypeface(this.fonts.PSRegular);
        this.lose3Text.setTypeface(this.fonts.PSRegular);
        this.winTotalText.setTypeface(this.fonts.PSRegular);
        this.loseTotalText.setTypeface(this.fonts.PSRegular);


        this.titleText.setTypeface(this.fonts.PSRegular);
        this.myScoreText.setTypeface(this.fonts.PSRegular);
        this.oppScoreText.setTypeface(this.fonts.PSRegular);
        this.quitButton.setTypeface(this.fonts.PSRegular);
        this.continueButton.setTypeface(this.fonts.PSRegular);

        // One Animation instance is shared by the three celebration images below, so they slide in
        // together.
        this.slideAnimation = AnimationUtils.loadAnimation(this, R.anim.uptodown);

        // The continue and quit buttons, like the video controls further down, pass their taps to
        // onClick after the press-scale effect.
        ScaleButtonEffect viewAnimator1 = ScaleButtonEffect.attach(this.continueButton);
        viewAnimator1.enableCancelOnMove();
        viewAnimator1.downDuration = 50;
        viewAnimator1.upDuration = 125;
        viewAnimator1.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator1.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        viewAnimator1.setClickListener(this);


        ScaleButtonEffect viewAnimator2 = ScaleButtonEffect.attach(this.quitButton);
        viewAnimator2.enableCancelOnMove();
        viewAnimator2.downDuration = 50;
        viewAnimator2.upDuration = 125;
        viewAnimator2.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator2.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        viewAnimator2.setClickListener(this);
        // Four-player tables hide the outer seat groups; showResults hides the same groups again
        // for four players.
        if (this.playerCount == 4) {
            this.groupOne.setVisibility(View.GONE);
            this.groupTwo.setVisibility(View.GONE);
            this.group5.setVisibility(View.GONE);
            this.group6.setVisibility(View.GONE);
        }
        this.celebrationOneImage.startAnimation(this.slideAnimation);
        this.celebrationTwoImage.startAnimation(this.slideAnimation);
        this.celebrationThreeImage.startAnimation(this.slideAnimation);

        // Must exist before onResume copies it into appData.handler and before quit posts its
        // delayed task on it.
        resultHandler = new Handler(new MessageDispatcher(this, 8));

        // Built here so that timerTexts is filled before showBonusReady indexes it at the end of
        // onCreate.
        setupTimerDialog();

        // Counted on every result screen, tutorial included; the rating dialog is considered only
        // after a win.
        this.appData.rateUsLogicCount++;
        // The tutorial shows fixed sample amounts. group5 and group6 are turned on here, but
        // showTutorialResults hides them again, leaving groupThree and groupFour visible.
        if (this.tutorial) {
            this.groupThree.setVisibility(View.VISIBLE);
            this.groupFour.setVisibility(View.VISIBLE);
            this.group5.setVisibility(View.VISIBLE);
            this.group6.setVisibility(View.VISIBLE);
            this.win1Text.setText("  10  ");
            this.win2Text.setText("  10  ");
            this.win3Text.setText("  10  ");
            this.lose1Text.setText("  -10  ");
            this.lose2Text.setText("  -10  ");

            showTutorialResults();
        } else {
            try {
                // With no extras at all, extras is null and the first getInt throws. An absent
                // mindi array makes getIntArrayExtra return null, and the index below throws.
                // Either way the catch also skips showResults.
                Bundle extras = getIntent().getExtras();
                int playerScore = extras.getInt("MY_HAND");
                int opponentScore = extras.getInt("OPPO_HAND");
                int[] playerMindiPoints = getIntent().getIntArrayExtra("MY_MINDI");
                int[] opponentMindiPoints = getIntent().getIntArrayExtra("OPPO_MINDI");
                this.isWinner = getIntent().getExtras().getBoolean("WINNER");
                if (this.isWinner) {
                    // The dialog opens on a win once the counter has passed 3 and the user hasn't
                    // chosen never. For example, a fourth result screen that ends in a win shows
                    // it and resets the counter to 0.
                    if (!PreferenceManager.GetIsRateNever() && appData.rateUsLogicCount > 3) {
                        appData.rateUsLogicCount = 0;
                        appData.RateUsDialog(this, false);
                    }
                }

                // Each array needs at least four entries. If either side took no mindi at all (all
                // four counts zero), the round becomes the noMindi case with the larger payout.
                if (((opponentMindiPoints[0] == 0 && opponentMindiPoints[1] == 0 && opponentMindiPoints[2] == 0 && opponentMindiPoints[3] == 0)) ||
                        (playerMindiPoints[0] == 0 && playerMindiPoints[1] == 0 && playerMindiPoints[2] == 0 && playerMindiPoints[3] == 0)) {
                    this.noMindi = true;
                }

                if (this.noMindi) {
                    this.drawBadge.setVisibility(View.VISIBLE);
                    if (this.isWinner) {
                        // getWinAmount(true) adds the boot value on top of the per-player share;
                        // see the worked example there.
                        this.win1Text.setText(getWinAmount(true));
                        this.win2Text.setText(getWinAmount(true));
                        this.win3Text.setText(getWinAmount(true));
                        this.lose1Text.setText("-" + getWinAmount(true));
                        this.lose2Text.setText("-" + getWinAmount(true));
                        this.lose3Text.setText("-" + getWinAmount(true));

                        appData.firebaseEvents("Winner Team");

                        // Both boards are submitted only when a client exists; submitLeaderboard
                        // also catches its own exceptions.
                        if (AppData.mLeaderboardsClient != null) {
                            submitLeaderboard(AppData.mLeaderboardsClient, getString(R.string.leaderboard_winnings));
                            submitLeaderboard(AppData.mLeaderboardsClient, getString(R.string.leaderboard_jeet));
                        }
                    } else {
                        // One boot value is taken when the balance covers it; otherwise the
                        // balance is set to zero rather than going negative. With a boot value of
                        // 1000, 2500 chips leave 1500, while 800 chips leave 0.
                        if (PreferenceManager.GetChips() >= this.appData.bootValue) {
                            PreferenceManager.SetChips(PreferenceManager.GetChips() - this.appData.bootValue);
                            LeaderboardsClient leaderboardsClient = AppData.mLeaderboardsClient;
                            if (leaderboardsClient != null) {
                                String leaderboardId = getString(R.string.leaderboard_deductions);
                                // The deductions board receives the balance left after the
                                // deduction, not the amount taken.
                                long score = PreferenceManager.GetChips();
                                try {
                                    leaderboardsClient.submitScoreImmediate(leaderboardId, score);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            PreferenceManager.SetChips(0L);
                        }

                        // The changed balance is pushed to the server only when a network is
                        // available; offline, only the local balance changes.
                        if (AppData.isNetworkAvailable(this)) ApiCall.syncDataToServer();

                        // Kept apart from the stored chips and lowered by the full boot value,
                        // even when the balance above was set to zero.
                        this.appData.looseChips -= this.appData.bootValue;
                        this.win1Text.setText(String.valueOf(getWinAmount(true)));
                        this.win2Text.setText(String.valueOf(getWinAmount(true)));
                        this.win3Text.setText(String.valueOf(getWinAmount(true)));
                        this.lose1Text.setText("-" + getWinAmount(true));
                        this.lose2Text.setText("-" + getWinAmount(true));
                        this.lose3Text.setText("-" + getWinAmount(true));

                        appData.firebaseEvents("Looser Team");
                    }
                } else if (this.isWinner) {
                    this.win1Text.setText(getWinAmount(false));
                    this.win2Text.setText(getWinAmount(false));
                    this.win3Text.setText(getWinAmount(false));
                    this.lose1Text.setText("-" + getWinAmount(false));
                    this.lose2Text.setText("-" + getWinAmount(false));
                    this.lose3Text.setText("-" + getWinAmount(false));

                    appData.firebaseEvents("Winner Team");
                    // No null check here: a null client throws inside submitLeaderboard's try,
                    // where it is only printed.
                    submitLeaderboard(AppData.mLeaderboardsClient, getString(R.string.leaderboard_jeet));
                } else {
                    this.win1Text.setText(String.valueOf(getWinAmount(false)));
                    this.win2Text.setText(String.valueOf(getWinAmount(false)));
                    this.win3Text.setText(String.valueOf(getWinAmount(false)));
                    this.lose1Text.setText("-" + getWinAmount(false));
                    this.lose2Text.setText("-" + getWinAmount(false));
                    this.lose3Text.setText("-" + getWinAmount(false));

                    appData.firebaseEvents("Looser Team");
                }

                // Reached only when nothing above threw; it also logs the per-deck won or lost
                // event.
                showResults(this.isWinner, playerScore, opponentScore, playerMindiPoints, opponentMindiPoints);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set just before the sound choice at the end of onCreate, which reads it.
        this.appData.GAMERESULT_SOUND = true;
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            // The interstitial is tried only when ads are not removed and the probability check
            // passes.
            if (AppData.checkAdsProbability(1))
                GoogleAdsManager.getInstance().ShowInterstitialAd(this);
        }

        // The path is cleared after loading, so the image appears on this result screen only. When
        // ads are removed the path is neither loaded nor cleared.
        if (!PreferenceManager.GetIsPurchaseRemoveADS() && !TextUtils.isEmpty(AppData.winner_greedy_path)) {
            loadWinnerImage(AppData.winner_greedy_path);
            AppData.winner_greedy_path = "";
        }

        // The rewarded-video group is shown only when appData.isVideoShowResultScreen is set. The
        // chips animation loops through drawables chips1 to chips6 at 300 ms each, 1.8 s per
        // cycle.
        if (appData.isVideoShowResultScreen) {
            videoGroup.setVisibility(View.VISIBLE);
            chipsAnimation = new AnimationDrawable();
            for (int i = 1; i <= 6; i++) {
                int id = getResources().getIdentifier("chips" + i, "drawable", getPackageName());
                chipsAnimation.addFrame(getResources().getDrawable(id), 300);
            }
            chipsAnimation.setOneShot(false);
            chipsImage.setBackground(chipsAnimation);
            // Posted so the animation starts after the image view is attached; an
            // AnimationDrawable started directly in onCreate may not play.
            chipsImage.post(() -> {
                chipsAnimation.start();
            });
        } else videoGroup.setVisibility(View.GONE);

        // Written even when the video group is hidden.
        videoChipsText.setText(String.valueOf(PreferenceManager.GetVideoChips()));

        // The chips image, the video button and the chip count text all lead to the same
        // rewarded-ad branch in onClick.
        ScaleButtonEffect viewAnimator3 = ScaleButtonEffect.attach(chipsImage);
        viewAnimator3.enableCancelOnMove();
        viewAnimator3.downDuration = 50;
        viewAnimator3.upDuration = 125;
        viewAnimator3.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator3.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator3.setClickListener(this);

        ScaleButtonEffect viewAnimator4 = ScaleButtonEffect.attach(videoButton);
        viewAnimator4.enableCancelOnMove();
        viewAnimator4.downDuration = 50;
        viewAnimator4.upDuration = 125;
        viewAnimator4.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator4.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        viewAnimator4.setClickListener(this);


        ScaleButtonEffect viewAnimator7 = ScaleButtonEffect.attach(videoChipsText);
        viewAnimator7.enableCancelOnMove();
        viewAnimator7.downDuration = 50;
        viewAnimator7.upDuration = 125;
        viewAnimator7.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        viewAnimator7.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        viewAnimator7.setClickListener(this);

        // A countdown already running in AppData resumes from the time left stored there, so a
        // bonus timer from an earlier screen keeps counting. Otherwise the frame shows the ready
        // state.
        if (appData.isBonusTimerStart) {
            startBonusCountdown(this.appData.BonusmilliLeft);
        } else {
            showBonusReady();
        }

        if (appData.GAMERESULT_SOUND) {
            // The lose sound plays only for a real loss; the tutorial always gets the win sound.
            if (!this.isWinner && !this.tutorial) this.music.loseSound();
            else this.music.winSound();
        }
    }


    /**
     * The static handler is cleared so queued messages and the delayed quit task no longer reach
     * this activity, and then the avatar images are released.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.Print("GameWinner >>>>>>>>>>>>>>>>> onDestroy");
        isVisible = false;

        try {
            if (GameWinner.resultHandler != null) {
                GameWinner.resultHandler.removeCallbacksAndMessages(null);
                GameWinner.resultHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If clearing the handler throws, the method returns here and the avatars are not
            // released.
            return;
        }
        try {
            // A null avatar throws out of the loop and leaves the remaining slots as they are;
            // failures inside setImageBitmap or destroyBitmap are ignored per slot.
            for (CircularImageView avatar : avatars) {
                avatar.setImageResource(0);
                avatar.setImageDrawable(null);
                try {
                    avatar.setImageBitmap(null);
                    avatar.destroyBitmap();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds are split into whole minutes and leftover seconds, dropping any partial second.
     * For example, 125999 ms gives 125 s, so minutes 2 and seconds 5, each passed through
     * padNumber and joined with a colon. Minutes are not capped at 59.
     */
    public static String formatTime(long timeMillis) {
        long totalSeconds = timeMillis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return padNumber(minutes) + ":" + padNumber(seconds);
    }

    /**
     * Stops both result sounds whichever path closes the screen; music is null only if finish runs
     * before onCreate sets it.
     */
    @Override
    public final void finish() {
        super.finish();
        Logger.Print("GameWinner >>>>>>>>>>>>>>>>> onFinish");
        if (this.music != null) {
            this.music.winSoundStop();
            this.music.loseSoundStop();
        }
    }

    public static String padNumber(long number) {
        // The second argument is "0" for values below 10 and an empty string for all others.
        if (number < 10) return androidx.datastore.preferences.protobuf.g_2.j(number, "0");
        return androidx.datastore.preferences.protobuf.g_2.j(number, "");
    }

    /** The stored picture scaled to 256 px, or the profile picture when it can't be decoded. */
    private static void showUserPicture(ImageView avatar) {
        // The scaled copy ignores the source aspect ratio and uses no filtering.
        Bitmap decodedPic = BitmapFactory.decodeFile(PreferenceManager.GetUserPicture());
        if (decodedPic != null) {
            avatar.setImageBitmap(Bitmap.createScaledBitmap(decodedPic, 256, 256, false));
        } else {
            avatar.setImageResource(PreferenceManager.getProfile_pic());
        }
    }

    /**
     * Cancels the countdown only while one runs, and leaves appData.isBonusTimerStart set so
     * onResume can restart it. Any pulse animator held in the frame tag is stopped as well.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.isOnPause = true;
        if (this.bonusTimer != null && this.appData.isBonusTimerStart) {
            this.bonusTimer.cancel();
            this.bonusTimer = null;
        }
        // instanceof is false for null, so an empty tag is skipped.
        if (this.bonusFrame != null && this.bonusFrame.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) this.bonusFrame.getTag()).cancel();
            this.bonusFrame.setTag(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A zero screen size in AppData opens LoginActivity, but the rest of onResume still runs
        // for this activity.
        if (AppData.Height == 0 || AppData.Width == 0) {
            Intent openSplash = new Intent(this, LoginActivity.class);
            openSplash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openSplash);
        }
        // Points the shared handler at this screen on every resume, so messages sent through
        // appData.handler reach it while it is in front.
        this.appData.handler = resultHandler;
        if (this.isOnPause) {
            this.isOnPause = false;
            // The tutorial never restarts the bonus display on resume.
            if (!this.tutorial) {
                if (this.appData.isBonusTimerStart) {
                    com.google.android.gms.internal.drive.a_2.A(
                            new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "),
                            this.appData.BonusmilliLeft);
                    startBonusCountdown(this.appData.BonusmilliLeft);
                } else showBonusReady();
            }
        }
        AppData.isNetworkAvailable(this);
        // With ads removed both banners are hidden; otherwise each banner is filled from its named
        // third-party ad slot on every resume.
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            AppData.placeThirdPartyAd(this, this.resultBanner,
                    AppData.getInstance().getThirdPartyAd("mindi_result_banner"), null, true);
            AppData.placeThirdPartyAd(this, this.bottomBanner,
                    AppData.getInstance().getThirdPartyAd("mindi_bottom_banner"), null, true);


        } else {
            this.resultBanner.setVisibility(View.GONE);
            this.bottomBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the current player's daily public score for the given board and passes it to
     * LeaderboardScoreListener. Because the listener is bound to the activity, the Tasks API drops
     * it when the activity stops. Any exception thrown during the call, including from a null
     * client, is printed and ignored.
     */
    public final void submitLeaderboard(LeaderboardsClient leaderboardsClient, String leaderboard_id) {
        try {
            leaderboardsClient.loadCurrentPlayerLeaderboardScore(leaderboard_id,
                    LeaderboardVariant.TIME_SPAN_DAILY, LeaderboardVariant.COLLECTION_PUBLIC).addOnSuccessListener(this, new LeaderboardScoreListener(leaderboardsClient, leaderboard_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There are four outcomes. An empty path clears and hides the image, and a file that does not
     * exist only clears it, leaving visibility unchanged. A file that won't decode clears and
     * hides it. A decoded bitmap is shown and the view gets this click listener, though onClick
     * ignores it.
     */
    public final void loadWinnerImage(final String imageFilePath) {
        if (!TextUtils.isEmpty(imageFilePath)) {
            Logger.Print("GameWinner =  image path = " + imageFilePath);
            File imgFile = new File(imageFilePath);
            if (imgFile.exists()) {
                Logger.Print("GameWinner = file exists");
                Bitmap imageBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                if (imageBitmap != null) {
                    Logger.Print("GameWinner = bitmap created");
                    winnerImage.setImageBitmap(imageBitmap);
                    winnerImage.setOnClickListener(this);
                } else {
                    winnerImage.setVisibility(View.GONE);
                    winnerImage.setImageBitmap(null);
                }
            } else winnerImage.setImageBitmap(null);
        } else {
            winnerImage.setImageBitmap(null);
            winnerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Empty and never calls super, so the back key never closes this screen; the user leaves
     * through continue or quit.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Handles continue, quit and the three video controls; the bonus frame has its own listener.
     */
    @Override
    public void onClick(View view) {
        // Ignore clicks within 700 ms of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == this.chipsImage || view == this.videoButton || view == this.videoChipsText) {
            GoogleAdsManager.getInstance().ShowRewardedAd(this
            );
            // Logged right after the rewarded-ad request, whatever that request does.
            appData.firebaseEvents("Watch Video Winner");
        } else if (view == this.winnerImage) {
            // Clicks on the winner image do nothing
        } else if (view == this.continueButton) {
            this.music.buttonClick();
            // A balance under 500 chips blocks continuing and shows the buy prompt; this is
            // checked before the network.
            if (PreferenceManager.GetChips() < 500L) {
                this.appData.AlertDialog(this, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
            } else if (AppData.isNetworkAvailable(this) || this.appData.SubDashboradVisibility == View.VISIBLE) {
                if (this.tutorial) {
                    // The tutorial returns to the dashboard: code 1005 goes to
                    // DashBoard_Screen.handler when that is set, and the screen finishes either
                    // way.
                    if (DashBoard_Screen.handler != null) {
                        Message message = new Message();
                        message.what = 1005;
                        DashBoard_Screen.handler.sendMessage(message);
                    }
                    finish();
                    overridePendingTransition(R.anim.right_slide_in, R.anim.stay);
                } else {
                    Logger.Print("CONTINUE !!!!!");
                    // Deck values other than 1, 2 or 3 log no start event.
                    if (appData.deck == 1) appData.firebaseEvents("mindi_deck1_start");
                    else if (appData.deck == 2) appData.firebaseEvents("mindi_deck2_start");
                    else if (appData.deck == 3) appData.firebaseEvents("mindi_deck3_start");

                    try {
                        // The resulting payload is {"en":"GS","data":{"time":10000}}, carried in
                        // message.obj with what set to 1017.
                        JSONObject data = new JSONObject();
                        data.put("time", TIMEOUT_SECONDS * 1000);

                        JSONObject param = new JSONObject();
                        param.put("data", data);
                        param.put("en", "GS");

                        Message message = new Message();
                        message.what = 1017;
                        message.obj = param;

                        // The four-player screen's handler is tried first. If neither playing
                        // screen has a handler, nothing is sent, but the screen still finishes.
                        if (PlayingActivity.handler != null) {
                            Logger.Print("CONTINUE !!!!! 1000000 ");
                            PlayingActivity.handler.sendMessage(message);
                        } else if (Playing6player.handler != null) {
                            Logger.Print("CONTINUE !!!!! 1111111 ");
                            Playing6player.handler.sendMessage(message);
                        } else {
                            Logger.Print("CONTINUE !!!!! 12222 ");
                            Logger.Print(" ALLL NULLLLL ");
                        }
                        finish();
                        overridePendingTransition(R.anim.right_slide_in, R.anim.stay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else
                appData.AlertDialog(this, false, "No network is available. Please check your network connections.", "No Internet Available");
        } else if (view == this.quitButton) {
            // An interstitial may show before quitting, subject to the probability check and to
            // ads not being removed.
            if (AppData.checkAdsProbability(0)) {
                if (!PreferenceManager.GetIsPurchaseRemoveADS())
                    GoogleAdsManager.getInstance().ShowInterstitialAd(
                            this
                    );
            }
            if (appData.deck == 1) appData.firebaseEvents("mindi_deck1_quit");
            else if (appData.deck == 2) appData.firebaseEvents("mindi_deck2_quit");
            else if (appData.deck == 3) appData.firebaseEvents("mindi_deck3_quit");

            this.music.buttonClick();
            Logger.Print("EXIT !!!!!");
            // Code 2010 goes to the first non-null playing-screen handler, four-player first. arg1
            // is 5 only when the user won; otherwise it keeps the int default of 0 from the new
            // Message.
            if (!this.tutorial) {
                Message message2 = new Message();
                message2.what = 2010;
                if (PlayingActivity.handler != null) {
                    Logger.Print("EXIT 55555500000");
                    if (this.isWinner && !this.tutorial) {
                        Logger.Print("EXIT 666666");
                        message2.arg1 = 5;
                    }
                    PlayingActivity.handler.sendMessage(message2);
                } else if (Playing6player.handler != null) {
                    Logger.Print("EXIT 777777");
                    if (this.isWinner && !this.tutorial) {
                        Logger.Print("EXIT 888888");
                        message2.arg1 = 5;
                    }
                    Playing6player.handler.sendMessage(message2);
                }
            }
            // This path does not call finish itself; GameWinnerTask runs on resultHandler after
            // 500 ms.
            resultHandler.postDelayed(new GameWinnerTask(this, 1), 500);
        }
    }

    /**
     * Fills the tutorial's four-seat sample table. The user sits in slot 1 beside fixed names and
     * avatars in slots 0, 3 and 4, with scores 9 to 4 and fixed counters.
     */
    public final void showTutorialResults() {
        // Names longer than 12 characters are cut to 10 plus "..", so a 15-character name shows as
        // 12 characters; names of 11 or 12 stay whole.
        if (PreferenceManager.GetUserName().length() > 12) {
            this.userNames[1].setText(PreferenceManager.GetUserName().substring(0, 10) + "..");
        } else {
            this.userNames[1].setText(PreferenceManager.GetUserName());
        }
        this.userNames[0].setText(R.string.player3);
        this.userNames[3].setText(R.string.player6);
        this.userNames[4].setText(R.string.player2);
        this.groupOne.setVisibility(View.GONE);
        this.groupTwo.setVisibility(View.GONE);
        this.group5.setVisibility(View.GONE);
        this.group6.setVisibility(View.GONE);
        this.myScoreText.setText("9");
        this.oppScoreText.setText("4");
        this.winnerCounters[0].setText("1");
        this.winnerCounters[1].setText("1");
        this.winnerCounters[2].setText("1");
        this.winnerCounters[3].setText("2");
        this.loserCounters[0].setText("1");
        this.loserCounters[1].setText("1");
        this.loserCounters[2].setText("1");
        this.loserCounters[3].setText("0");
        try {
            // The same avatar choice as in showResults. A VIP store avatar, loaded by Glide from
            // the getS3BaseURL prefix with a placeholder, comes first. Next is the stored user
            // picture file, and last the profile picture resource.
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (!PreferenceManager.GetUserPicture().equals("")) {
                    showUserPicture(this.avatars[1]);
                } else {
                    Logger.Print("PROFILE PIC 18 ");
                    this.avatars[1].setImageResource(PreferenceManager.getProfile_pic());
                }
            } else {
                RequestBuilder<Drawable> centerPlayer_0XX = Glide.with(this).load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.user_avatar);
                centerPlayer_0XX.into(this.avatars[1]);
            }
            this.avatars[0].setImageResource(R.drawable.avatar5);
            this.avatars[3].setImageResource(R.drawable.avatar2);
            this.avatars[4].setImageResource(R.drawable.avatar12);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * z is true when the local user's team won. Either way the winner's score and counts fill
     * myScoreText and winnerCounters, so on a loss the two sides swap. Bots come from
     * appData.botdata keyed by appData.tableused: the user's teammates are entries 1 and 3 and the
     * opponents 0, 2 and 4, seated in slots 0–2 or 3–5 by who won.
     */
    public final void showResults(boolean z, int myScore, int oppScore, int[] myMindiCount, int[] oppMindiCount) {
        try {
            if (z) {
                // Deck values outside 1 to 3 log no event.
                if (this.appData.deck == 1) this.appData.firebaseEvents("mindi_deck1_won");
                else if (this.appData.deck == 2) this.appData.firebaseEvents("mindi_deck2_won");
                else if (this.appData.deck == 3) this.appData.firebaseEvents("mindi_deck3_won");

                this.myScoreText.setText(String.valueOf(myScore));
                // Each array must hold at most four counts, or the loop runs past the four
                // counters; that exception is not caught here and goes back to the caller.
                for (int i = 0; i < myMindiCount.length; i++) {
                    this.winnerCounters[i].setText(String.valueOf(myMindiCount[i]));
                    int count = myMindiCount[i];
                }
                this.oppScoreText.setText(String.valueOf(oppScore));
                for (int i2 = 0; i2 < oppMindiCount.length; i2++) {
                    this.loserCounters[i2].setText(String.valueOf(oppMindiCount[i2]));
                    int count = oppMindiCount[i2];
                }
                // Four players fill slots 0, 1, 3 and 4. The user and tableused[1] win in slots 0
                // and 1, and tableused[0] and tableused[2] lose in slots 3 and 4.
                if (this.playerCount == 4) {
                    if (PreferenceManager.GetUserName().length() > 12) {
                        this.userNames[0].setText(PreferenceManager.GetUserName().substring(0, 10) + "..");
                    } else {
                        this.userNames[0].setText(PreferenceManager.GetUserName());
                    }
                    // Unlike the other branches, bot names here are shown in full, without
                    // GetShortName.
                    this.userNames[1].setText(String.valueOf(this.appData.botdata.get(this.appData.tableused.get(1)).getName()));
                    this.userNames[3].setText(String.valueOf(this.appData.botdata.get(this.appData.tableused.get(0)).getName()));
                    this.userNames[4].setText(String.valueOf(this.appData.botdata.get(this.appData.tableused.get(2)).getName()));

                    this.groupOne.setVisibility(View.GONE);
                    this.groupTwo.setVisibility(View.GONE);
                    this.group5.setVisibility(View.GONE);
                    this.group6.setVisibility(View.GONE);
                    // Glide loads each image asynchronously into its slot with the default avatar
                    // as placeholder. A failure looking up botdata or tableused is caught and
                    // printed, and the later slots stay unset.
                    try {
                        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                            if (!PreferenceManager.GetUserPicture().equals("")) {
                                showUserPicture(this.avatars[0]);
                            } else {
                                Logger.Print("PROFILE PIC 1 ");
                                this.avatars[0].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } else {
                            RequestBuilder<Drawable> centerPlayer_0XX = Glide.with(this).load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.user_avatar);
                            centerPlayer_0XX.into(this.avatars[0]);
                        }
                        RequestBuilder<Drawable> centerPlayer_1XX = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(1)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_1XX.into(this.avatars[1]);
                        RequestBuilder<Drawable> centerPlayer_0X = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(0)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_0X.into(this.avatars[3]);
                        RequestBuilder<Drawable> centerPlayer_2X = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(2)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_2X.into(this.avatars[4]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Six players: the user, tableused[1] and tableused[3] take slots 0–2, and
                    // tableused[0], [2] and [4] take 3–5. This needs at least five tableused
                    // entries.
                    if (PreferenceManager.GetUserName().length() > 12) {
                        this.userNames[0].setText(PreferenceManager.GetUserName().substring(0, 10) + "..");
                    } else {
                        this.userNames[0].setText(PreferenceManager.GetUserName());
                    }
                    this.userNames[1].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(1)).getName())));
                    this.userNames[2].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(3)).getName())));
                    this.userNames[3].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(0)).getName())));
                    this.userNames[4].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(2)).getName())));
                    this.userNames[5].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(4)).getName())));
                    try {
                        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                            if (!PreferenceManager.GetUserPicture().equals("")) {
                                showUserPicture(this.avatars[0]);
                            } else {
                                Logger.Print("PROFILE PIC 2 ");
                                this.avatars[0].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } else {
                            RequestBuilder<Drawable> centerPlayer_0XX = Glide.with(this).load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.user_avatar);
                            centerPlayer_0XX.into(this.avatars[0]);
                        }
                        RequestBuilder<Drawable> centerPlayer_1XX2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(1)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_1XX2.into(this.avatars[1]);
                        RequestBuilder<Drawable> centerPlayer_2XX = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(3)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_2XX.into(this.avatars[2]);
                        RequestBuilder<Drawable> centerPlayer_3XX = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(0)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_3XX.into(this.avatars[3]);
                        RequestBuilder<Drawable> centerPlayer_4XX = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(2)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_4XX.into(this.avatars[4]);
                        RequestBuilder<Drawable> centerPlayer_5XX = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(4)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_5XX.into(this.avatars[5]);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                if (this.appData.deck == 1) this.appData.firebaseEvents("mindi_deck1_lost");
                else if (this.appData.deck == 2) this.appData.firebaseEvents("mindi_deck2_lost");
                else if (this.appData.deck == 3) this.appData.firebaseEvents("mindi_deck3_lost");

                // On a loss the opponents' score and counts fill the winner side.
                this.myScoreText.setText(String.valueOf(oppScore));
                for (int i3 = 0; i3 < oppMindiCount.length; i3++) {
                    this.winnerCounters[i3].setText(String.valueOf(oppMindiCount[i3]));
                    int count = oppMindiCount[i3];
                }
                this.oppScoreText.setText(String.valueOf(myScore));
                for (int i4 = 0; i4 < myMindiCount.length; i4++) {
                    this.loserCounters[i4].setText(String.valueOf(myMindiCount[i4]));
                    int count = myMindiCount[i4];
                }
                // Four players after a loss: tableused[0] and [2] in slots 0 and 1, the user in
                // slot 3 and tableused[1] in slot 4.
                if (this.playerCount == 4) {
                    this.userNames[0].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(0)).getName())));
                    this.userNames[1].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(2)).getName())));
                    if (PreferenceManager.GetUserName().length() > 12) {
                        this.userNames[3].setText(PreferenceManager.GetUserName().substring(0, 10) + "..");
                    } else {
                        this.userNames[3].setText(PreferenceManager.GetUserName());
                    }
                    this.userNames[4].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(1)).getName())));

                    this.groupOne.setVisibility(View.GONE);
                    this.groupTwo.setVisibility(View.GONE);
                    this.group5.setVisibility(View.GONE);
                    this.group6.setVisibility(View.GONE);
                    try {
                        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                            if (!PreferenceManager.GetUserPicture().equals("")) {
                                showUserPicture(this.avatars[3]);
                            } else {
                                Logger.Print("PROFILE PIC 3 ");
                                this.avatars[3].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } else {
                            RequestBuilder<Drawable> centerPlayer_0XX = Glide.with(this).load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.user_avatar);
                            centerPlayer_0XX.into(this.avatars[3]);
                        }
                        RequestBuilder<Drawable> centerPlayer_1XX3 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(2)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_1XX3.into(this.avatars[1]);
                        RequestBuilder<Drawable> centerPlayer_0X2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(0)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_0X2.into(this.avatars[0]);
                        RequestBuilder<Drawable> centerPlayer_2X2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(1)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_2X2.into(this.avatars[4]);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    // Six players after a loss: tableused[0], [2] and [4] in slots 0–2, and the
                    // user, tableused[1] and [3] in slots 3–5.
                    this.userNames[0].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(0)).getName())));
                    this.userNames[1].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(2)).getName())));
                    this.userNames[2].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(4)).getName())));
                    if (PreferenceManager.GetUserName().length() > 12) {
                        this.userNames[3].setText(PreferenceManager.GetUserName().substring(0, 10) + "..");
                    } else {
                        this.userNames[3].setText(PreferenceManager.GetUserName());
                    }
                    this.userNames[4].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(1)).getName())));
                    this.userNames[5].setText(String.valueOf(PreferenceManager.GetShortName(this.appData.botdata.get(this.appData.tableused.get(3)).getName())));
                    try {
                        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                            if (!PreferenceManager.GetUserPicture().equals("")) {
                                showUserPicture(this.avatars[3]);
                            } else {
                                Logger.Print("PROFILE PIC 3 ");
                                this.avatars[3].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } else {
                            RequestBuilder<Drawable> centerPlayer_0XX = Glide.with(this).load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).placeholder(R.drawable.user_avatar);
                            centerPlayer_0XX.into(this.avatars[3]);
                        }
                        RequestBuilder<Drawable> centerPlayer_1XX4 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(4)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_1XX4.into(this.avatars[2]);
                        RequestBuilder<Drawable> centerPlayer_2XX2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(2)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_2XX2.into(this.avatars[1]);
                        RequestBuilder<Drawable> centerPlayer_3XX2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(0)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_3XX2.into(this.avatars[0]);
                        RequestBuilder<Drawable> centerPlayer_4XX2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(1)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_4XX2.into(this.avatars[4]);
                        RequestBuilder<Drawable> centerPlayer_5XX2 = Glide.with(this).load(this.appData.botdata.get(this.appData.tableused.get(3)).getImageUrl()).placeholder(R.drawable.user_avatar);
                        centerPlayer_5XX2.into(this.avatars[5]);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (OutOfMemoryError e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Per-player amount with integer division by half the player count. Take a total boot value of
     * 4000 (halfPot 2000), bootValue 1000 and four players (divisor 2): draw true gives 4000 / 2 +
     * 1000 = 3000, and false gives 2000 / 2 = 1000. With six players the divisor is 3, so false
     * gives 666. A playerCount below 2 makes the divisor zero, and the division throws
     * ArithmeticException.
     */
    public final String getWinAmount(boolean draw) {
        long winAmount;
        if (draw) {
            winAmount = ((this.halfPot * 2) / ((long) (this.playerCount / 2))) + this.appData.bootValue;
        } else {
            winAmount = this.halfPot / ((long) (this.playerCount / 2));
        }
        // Amounts below 10000 go through getNumFormat11 and larger ones through
        // numDifferentiation.
        if (winAmount < 10000) {
            return AppData.getNumFormat11(String.valueOf(winAmount));
        }
        return PreferenceManager.numDifferentiation(winAmount);
    }

    /**
     * Rebuilds the timer dialog, dismissing any earlier one first so only one instance is held;
     * the dialog is set up here but not shown. Rows 0–2 use ids frm_time_i, tv_timer_i and
     * collecti, and each text starts at bonusDurations[i]. Row 0, for example, gets 60000 ms,
     * split as 1 minute 0 seconds by formatTime.
     */
    public final void setupTimerDialog() {
        if (this.timerDialog != null) {
            if (this.timerDialog.isShowing()) this.timerDialog.dismiss();
            this.timerDialog = null;
        }

        this.timerDialog = new android.app.Dialog(this, R.style.AppTheme);
        this.timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.timerDialog.setContentView(R.layout.time_bonus_dialog_layout);
        this.timerDialog.setCancelable(true);
        this.timerDialog.setCanceledOnTouchOutside(true);

        for (int i = 0; i < this.timerFrames.length; i++) {
            this.timerFrames[i] = this.timerDialog.findViewById(
                    getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));
            this.timerTexts[i] = this.timerDialog.findViewById(
                    getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            this.collectTexts[i] = this.timerDialog.findViewById(
                    getResources().getIdentifier("collect" + i, "id", getPackageName()));

            this.timerTexts[i].setTypeface(this.fonts.PSRegular);
            this.collectTexts[i].setTypeface(this.fonts.PSRegular);
            this.timerTexts[i].setText("" + formatTime(this.bonusDurations[i]));
        }
    }

    /**
     * Marks the bonus complete in AppData and switches the frame to its ready look. The current
     * row reads zero, the countdown text is cleared, and the frame pulses between 0.8 and 1.0
     * scale without end, reversing every 700 ms. appData.bonusCount must be 0–2 to index
     * timerTexts.
     */
    public final void showBonusReady() {
        this.appData.isBonusTimerStart = false;
        this.appData.isBonusTimerComplete = true;

        this.timerTexts[this.appData.bonusCount].setText("" + formatTime(0));
        this.bonusTimeText.setText("");
        this.bonusFrame.setBackground(getResources().getDrawable(R.drawable.details_right_arrow));

        // A pulse already in the tag is jumped to its end and cancelled before a new one starts,
        // so repeated calls never leave two animators on the frame.
        if (this.bonusFrame.getTag() != null && this.bonusFrame.getTag() instanceof ObjectAnimator) {
            ObjectAnimator scaleDown = (ObjectAnimator) this.bonusFrame.getTag();
            if (scaleDown != null && scaleDown.isRunning()) {
                scaleDown.end();
                scaleDown.cancel();
            }
            this.bonusFrame.setTag(null);
        }

        ObjectAnimator scaleDownX = ObjectAnimator.ofPropertyValuesHolder(
                this.bonusFrame,
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f)
        );
        scaleDownX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDownX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDownX.setDuration(700);
        scaleDownX.start();
        // Kept in the tag so onPause, startBonusCountdown and the next showBonusReady can find and
        // stop it.
        this.bonusFrame.setTag(scaleDownX);

        this.bonusReady = true;
    }

    /**
     * Marks the countdown running in AppData, swaps the frame background, stops the ready pulse
     * and starts a ScreenCountdownTimer for the given milliseconds. duration may be a remainder
     * taken from appData.BonusmilliLeft, while the first statement reads the full
     * bonusDurations[bonusCount], which needs bonusCount between 0 and 3.
     */
    public final void startBonusCountdown(long duration) {
        com.google.android.gms.internal.drive.a_2.A(
                new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  "),
                this.bonusDurations[this.appData.bonusCount]);
        this.appData.isBonusTimerStart = true;
        this.bonusReady = false;
        this.bonusFrame.setBackground(getResources().getDrawable(R.drawable.bonus_background));

        // Only the dialog frame at the current bonusCount gets the rounded border; the other
        // frames keep their current background.
        for (int i = 0; i < this.timerFrames.length; i++) {
            if (i == this.appData.bonusCount)
                this.timerFrames[i].setBackgroundResource(R.drawable.new_border_rounded);
        }

        if (this.bonusFrame.getTag() != null && this.bonusFrame.getTag() instanceof ObjectAnimator) {
            ObjectAnimator scaleDown = (ObjectAnimator) this.bonusFrame.getTag();
            if (scaleDown != null && scaleDown.isRunning()) {
                scaleDown.end();
                scaleDown.cancel();
            }
            this.bonusFrame.setTag(null);
        }

        // CountDownTimer.start returns the timer itself, which is kept in bonusTimer so onPause
        // can cancel it.
        this.bonusTimer = new ScreenCountdownTimer(this, duration, 2).start();
    }
}
