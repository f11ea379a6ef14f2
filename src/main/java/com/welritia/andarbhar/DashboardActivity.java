/*
 * Runs the game dashboard screen: onCreate binds the views and sets their fonts, attaches press
 * effects that send most taps to one shared click listener, and publishes a message handler in a
 * static field. It then starts the chip animation, builds the bonus timer dialog, and either
 * resumes the bonus countdown or shows the bonus as ready to collect. Last, it clears timed store
 * items whose hours have run out. The bonus state (isBonusTimerStart, BonusmilliLeft, bonusCount)
 * lives in the AppData singleton, so it outlives the activity: onPause cancels the countdown and
 * the pulse animation, and onResume rebuilds them from that state. onResume also refreshes the
 * avatar, chip count and name each time. The order in onCreate matters: bindViews must run before
 * the panel, chip and bonus setup, and setupTimerDialog must run before startBonusTimer or
 * showBonusReady, because both index the dialog's slot arrays.
 */
package com.welritia.andarbhar;

import com.welritia.mindioffline.R;

import util.ResourceNameBuilder;
import app.game.fonts.FontLoader;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.g_2;

import anim.ScaleButtonEffect;

import app.welletia.ui.BonusClickListener;
import app.welletia.ui.BuyChipsClickListener;
import app.welletia.ui.DashboardClickListener;
import app.welletia.ui.DismissClickListener;
import app.welletia.ui.DismissDialogListener;

import app.handlers.MessageDispatcher;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.ScreenCountdownTimer;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.welritia.mindioffline.TaskRunnable;
import com.welritia.mindioffline.TextViewWithImages;
import com.welritia.mindioffline.RewardAdDialogListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;


import java.io.File;

/**
 * Keeps its view references in public fields. The listeners built with this activity
 * (DashboardClickListener, BonusClickListener, the dialog listeners) can reach them through those
 * fields.
 */
public class DashboardActivity extends BaseGameActivity {
    /**
     * The bonus timer dialog. setupTimerDialog only builds it and never shows it here. Each call
     * dismisses and replaces the previous one.
     */
    public Dialog dialog;
    /**
     * The three slots of the timer dialog, filled by index 0 to 2 in setupTimerDialog.
     * showBonusReady reads timerTexts[appData.bonusCount], so bonusCount must be 0, 1 or 2 there,
     * or the array access throws.
     */
    public final TextView[] timerTexts = new TextView[3];
    public final TextView[] collectTexts = new TextView[3];
    public final ImageView[] timerFrames = new ImageView[3];
    public long startTime = 0;

    /**
     * Static and rebuilt in every onCreate; onDestroy sets it back to null unless a newer
     * instance has replaced it.
     */
    public static Handler handler;
    /**
     * Compared by reference in onDestroy with the static handler. The static field is cleared only
     * while it still holds this instance's handler, so a newer activity that has already replaced
     * it keeps its own.
     */
    private Handler ownHandler;
    // ─── MUSIC MANAGER ──────────────────────────────────────────────────────────
    public MusicManager musicManager;
    public TextView bonusTimerText;
    public FrameLayout bonusLayout;
    public ConstraintLayout topPanel;
    /**
     * One listener shared by the back and sound buttons, the chip views and all seven panels. Only
     * the bonus layout and the no-internet dialog buttons get their own listeners.
     */
    public final DashboardClickListener clickListener = new DashboardClickListener(this);
    /**
     * Singleton holding the bonus timer state. A recreated activity therefore resumes the same
     * countdown instead of starting over.
     */
    public final AppData appData = AppData.getInstance();
    public AppFonts fonts;
    public ConstraintLayout panelOne,panelTwo,panelThree,panelFour,panelFive,panelSix;
    public TextView labelOne,labelTwo,labelThree,labelFour,labelFive,labelSix,labelSeven,labelEight,labelNine,labelTen, labelEleven, labelTwelve;
    public ImageButton secondButton, backButton;
    public ImageView chipsImage, avatarImage;
    public TextViewWithImages videoChipsText;
    public MagicTextView chipsText, nameText;
    public Handler uiHandler;

    /**
     * Six-frame looping drawable built in startChipsAnimation and used as the chip image
     * background.
     */
    public AnimationDrawable chipsAnimation;

    /**
     * Set by setupBonusView to 250, 500, 750 and 1000 ms when null or empty. A non-empty array
     * already present is kept.
     */
    public long[] frameDelays;

    /**
     * Bonus durations of 1, 2, 3 and 5 minutes in milliseconds. setupTimerDialog shows only the
     * first three, since its loop stops at the three slots. startBonusTimer logs the entry at
     * bonusCount, so bonusCount must stay within 0 to 3 there.
     */
    public final long bonusDurations[] = {60 * 1000L, 2 * 60 * 1000L, 3 * 60 * 1000L, 5 * 60 * 1000L};

    /**
     * False while the countdown runs (startBonusTimer) and true once showBonusReady has started
     * the pulse.
     */
    public boolean bonusIdle;
    /**
     * Kept so onPause can cancel the running countdown. It is null after a pause until
     * startBonusTimer runs again.
     */
    public CountDownTimer bonusTimer;
    /**
     * False on the first onResume, so the bonus setup already done in onCreate is not repeated.
     * onPause sets it so the next onResume rebuilds the bonus state.
     */
    public boolean paused = false;
    /**
     * Default of 2 for each item. checkVipExpiry overwrites a value only when that item's stored
     * date is not -1.
     */
    public int cardHoursLeft = 2, tableHoursLeft = 2, avatarHoursLeft = 2, badgeHoursLeft = 2, themeHoursLeft = 2;

    // ─────────────────────────────────────────────────────────────────────────────
    // LIFECYCLE
    // ─────────────────────────────────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.andar_dashboard_activity);
        // Keeps the screen on while the dashboard is up. onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AlarmManager alarm_mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
        musicManager = MusicManager.getInstance(getApplicationContext());
        fonts = new AppFonts(this.getAssets());
        // Any exception in the setup below is printed and swallowed. The steps after the failing
        // one are skipped, and the activity still starts.
        try {
            appData.getBaseValue();

            // Must run first: the next lines set fonts on nameText and chipsText, which stay null
            // until bindViews finds them.
            bindViews();
            nameText.setTypeface(FontLoader.getFont(this, R.font.acme));
            chipsText.setTypeface(FontLoader.getFont(this, R.font.acme));
            animatePanels();
            // The static field and the instance field get the same handler. onDestroy can then
            // tell whether the static one still belongs to this activity.
            handler = ownHandler = new Handler(new MessageDispatcher(this, 22));
            startChipsAnimation();
            // Builds the slot arrays that both branches below index, so it has to come before
            // them.
            setupTimerDialog();
            // Puts the video chip count where "###" appears in the sponsored-video string, for
            // example "Get ### chips" becomes "Get 500 chips" for 500 video chips.
            videoChipsText.setText(getResources().getString(R.string.sponsored_video).replace("###", "" + PreferenceManager.GetVideoChips()));
            setupBonusView();
            // Resumes a countdown left running by an earlier screen, using the remaining
            // milliseconds stored in AppData. Otherwise the bonus is shown as ready to collect.
            if (appData.isBonusTimerStart) {
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
            checkVipExpiry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only after a real pause does the countdown or pulse need restarting, since onPause
        // stopped both.
        if (paused) {
            paused = false;
            if (appData.isBonusTimerStart) {
                a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "), appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
        }
        // Picks the avatar in priority order: the store avatar loaded with Glide from the stored
        // base URL, then the local picture path, then the profile resource.
        if (avatarImage != null) {
            if (!PreferenceManager.getVipStoreAvatar().isEmpty()) {
                (Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                        .placeholder(2131232281))
                        .into(avatarImage);
            } else if (PreferenceManager.GetUserPicture().length() > 0) {
                // Decodes the stored path. A null result means the file could not be decoded, and
                // the branches below fall back to the profile resource.
                Drawable imageDrawable = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                if (imageDrawable != null) {
                    avatarImage.setImageDrawable(imageDrawable);
                } else if (PreferenceManager.GetUserPicture().equals(""))
                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                else {
                    File isexist = new File(PreferenceManager.GetUserPicture());
                    if (isexist.exists()) {
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    } else {
                        // The stored path points at no file. Clearing it lets later resumes go
                        // straight to the profile resource.
                        PreferenceManager.SetUserPicture("");
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    }
                }
            } else {

                if (PreferenceManager.GetUserPicture().equals(""))
                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                else {
                    File isexist = new File(PreferenceManager.GetUserPicture());
                    if (isexist.exists()) {
                        Drawable d = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                        avatarImage.setImageDrawable(d);
                    } else {
                        PreferenceManager.SetUserPicture("");
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    }
                }
            }
        }

        // Chip counts below 100000 are formatted from their decimal string, larger ones with
        // NumFormat. For example, 99999 takes the first branch and 250000 the second.
        // updateChipsText uses the same split.
        if (chipsText != null) {
            if (PreferenceManager.GetChips() < 100000) {
                String chip = "" + PreferenceManager.GetChips();
                chipsText.setText(PreferenceManager.GetNumberFormat(chip));
            } else {
                chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        }
        // Names longer than 8 characters keep their first 8 plus "...": "abcdefghij" (10
        // characters) is shown as "abcdefgh...". A name of exactly 8 is shown whole.
        if (PreferenceManager.GetUserName().length() > 8)
            nameText.setText(PreferenceManager.GetUserName().substring(0, 8) + "...");
        else
            nameText.setText(PreferenceManager.GetUserName());

        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        // Registered again on every resume. A new registration replaces the listener set on the
        // decor view before.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 3));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so onResume knows to rebuild the bonus state.
        paused = true;
        // Cancels only a countdown that is actually running. onResume restarts it from
        // appData.BonusmilliLeft.
        if (bonusTimer != null && appData.isBonusTimerStart) {
            bonusTimer.cancel();
            bonusTimer = null;
        }
        // The pulse animator from showBonusReady is kept in the bonus layout's tag. It is
        // cancelled here and the tag cleared, so no other code finds a stale animator.
        if (bonusLayout != null && bonusLayout.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) bonusLayout.getTag()).cancel();
            bonusLayout.setTag(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the static handler only if it is still this instance's. A newer dashboard that
        // assigned its own handler in onCreate keeps it.
        if (handler != null && handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();

        if (handler != null && handler == ownHandler) {
            handler = null;
        }
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the back button's click, so the shared listener handles both the same
        // way. If backButton was never bound, back does nothing.
        if (backButton != null) {
            backButton.performClick();
        }
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // SETUP
    // ─────────────────────────────────────────────────────────────────────────────
    // ─── VIEW BINDING ─────────────────────────────────────────────────────────────
    public void bindViews() {
        videoChipsText = findViewById(R.id.video_chips);
        chipsImage = findViewById(R.id.iv_chips);

        // Needs fonts, which onCreate creates before calling this method.
        videoChipsText.setTypeface(fonts.PSRegular);

        bonusTimerText = findViewById(R.id.bonus_timer_text);
        bonusLayout = findViewById(R.id.bonus_layout);
        // Forces the bonus area visible whatever the layout declares.
        bonusLayout.setVisibility(View.VISIBLE);

        topPanel=findViewById(R.id.layout_profile);
        avatarImage=findViewById(R.id.iv_avatar);
        nameText=findViewById(R.id.label_name);

        chipsText=findViewById(R.id.tv_chips);
        panelOne=findViewById(R.id.layout_one);
        panelTwo=findViewById(R.id.layout_two);
        panelThree=findViewById(R.id.layout_three);
        panelFour=findViewById(R.id.layout_four);
        panelFive=findViewById(R.id.layout_five);
        panelSix=findViewById(R.id.layout_six);
        labelOne=findViewById(R.id.lable_slot_demo);
        labelTwo=findViewById(R.id.lable_slot_demo_two);
        labelThree=findViewById(R.id.lable_slot);
        labelFour=findViewById(R.id.lable_slot_two);
        labelFive=findViewById(R.id.lable_global);
        labelSix=findViewById(R.id.lable_global_two);
        labelSeven=findViewById(R.id.lable_classic);
        labelEight=findViewById(R.id.lable_classic_two);
        labelNine=findViewById(R.id.lable_tournamnet);
        labelTen=findViewById(R.id.lable_tournamnet_two);
        labelEleven=findViewById(R.id.lable_table_demo);
        labelTwelve=findViewById(R.id.lable_table_demo_two);
        labelEleven.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelTwelve.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelOne.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelTwo.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelThree.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelFour.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelFive.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelSix.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelSeven.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelEight.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelNine.setTypeface(FontLoader.getFont(this, R.font.acme));
        labelTen.setTypeface(FontLoader.getFont(this, R.font.acme));

        // Press effect: 50 ms push, 125 ms release, default interpolator both ways
        ScaleButtonEffect backEffect = ScaleButtonEffect.attach(backButton=findViewById(R.id.button_back));
        backEffect.enableCancelOnMove();
        backEffect.downDuration = 50L;
        backEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backEffect.downInterpolator = interpolator;
        backEffect.upInterpolator = interpolator;
        // Both top buttons report to the shared listener, which receives the clicked view.
        backEffect.setClickListener(clickListener);
        ScaleButtonEffect secondEffect = ScaleButtonEffect.attach(secondButton=findViewById(R.id.button_sound));
        secondEffect.enableCancelOnMove();
        secondEffect.downDuration = 50L;
        secondEffect.upDuration = 125L;
        secondEffect.downInterpolator = interpolator;
        secondEffect.upInterpolator = interpolator;
        secondEffect.setClickListener(clickListener);

        // The chip text, chip image and video chip text are also tappable, each with the same
        // press timing as the buttons.
        ScaleButtonEffect chipsTextEffect = ScaleButtonEffect.attach(chipsText);
        chipsTextEffect.enableCancelOnMove();
        chipsTextEffect.downDuration = 50L;
        chipsTextEffect.upDuration = 125L;
        chipsTextEffect.downInterpolator = interpolator;
        chipsTextEffect.upInterpolator = interpolator;
        chipsTextEffect.setClickListener(clickListener);
        ScaleButtonEffect chipsImageEffect = ScaleButtonEffect.attach(chipsImage);
        chipsImageEffect.enableCancelOnMove();
        chipsImageEffect.downDuration = 50L;
        chipsImageEffect.upDuration = 125L;
        chipsImageEffect.downInterpolator = interpolator;
        chipsImageEffect.upInterpolator = interpolator;
        chipsImageEffect.setClickListener(clickListener);
        ScaleButtonEffect videoChipsEffect = ScaleButtonEffect.attach(videoChipsText);
        videoChipsEffect.enableCancelOnMove();
        videoChipsEffect.downDuration = 50L;
        videoChipsEffect.upDuration = 125L;
        videoChipsEffect.downInterpolator = interpolator;
        videoChipsEffect.upInterpolator = interpolator;
        videoChipsEffect.setClickListener(clickListener);


    }
    /**
     * Gives the six game panels and the top profile panel the same 50/125 ms press effect and the
     * shared listener. It must follow bindViews, because the panel fields are null until then.
     */
    public void animatePanels(){

        ScaleButtonEffect panelOneEffect = ScaleButtonEffect.attach(panelOne);
        panelOneEffect.enableCancelOnMove();
        panelOneEffect.downDuration = 50L;
        panelOneEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        panelOneEffect.downInterpolator = interpolator;
        panelOneEffect.upInterpolator = interpolator;
        panelOneEffect.setClickListener(clickListener);
        ScaleButtonEffect panelTwoEffect = ScaleButtonEffect.attach(panelTwo);
        panelTwoEffect.enableCancelOnMove();
        panelTwoEffect.downDuration = 50L;
        panelTwoEffect.upDuration = 125L;
        panelTwoEffect.downInterpolator = interpolator;
        panelTwoEffect.upInterpolator = interpolator;
        panelTwoEffect.setClickListener(clickListener);
        ScaleButtonEffect panelThreeEffect = ScaleButtonEffect.attach(panelThree);
        panelThreeEffect.enableCancelOnMove();
        panelThreeEffect.downDuration = 50L;
        panelThreeEffect.upDuration = 125L;
        panelThreeEffect.downInterpolator = interpolator;
        panelThreeEffect.upInterpolator = interpolator;
        panelThreeEffect.setClickListener(clickListener);
        ScaleButtonEffect panelFourEffect = ScaleButtonEffect.attach(panelFour);
        panelFourEffect.enableCancelOnMove();
        panelFourEffect.downDuration = 50L;
        panelFourEffect.upDuration = 125L;
        panelFourEffect.downInterpolator = interpolator;
        panelFourEffect.upInterpolator = interpolator;
        panelFourEffect.setClickListener(clickListener);
        ScaleButtonEffect panelFiveEffect = ScaleButtonEffect.attach(panelFive);
        panelFiveEffect.enableCancelOnMove();
        panelFiveEffect.downDuration = 50L;
        panelFiveEffect.upDuration = 125L;
        panelFiveEffect.downInterpolator = interpolator;
        panelFiveEffect.upInterpolator = interpolator;
        panelFiveEffect.setClickListener(clickListener);
        ScaleButtonEffect panelSixEffect = ScaleButtonEffect.attach(panelSix);
        panelSixEffect.enableCancelOnMove();
        panelSixEffect.downDuration = 50L;
        panelSixEffect.upDuration = 125L;
        panelSixEffect.downInterpolator = interpolator;
        panelSixEffect.upInterpolator = interpolator;
        panelSixEffect.setClickListener(clickListener);
        ScaleButtonEffect topPanelEffect = ScaleButtonEffect.attach(topPanel);
        topPanelEffect.enableCancelOnMove();
        topPanelEffect.downDuration = 50L;
        topPanelEffect.upDuration = 125L;
        topPanelEffect.downInterpolator = interpolator;
        topPanelEffect.upInterpolator = interpolator;
        topPanelEffect.setClickListener(clickListener);
    }
    /**
     * For each of five timed store items with a stored date other than -1: the remaining time is
     * the stored date minus now, cast to int and cut to whole hours by dividing by 3,600,000, and
     * hours left is the stored hour count minus that. Worked example: hour 24 and 7,200,000 ms
     * remaining gives 2, so 22 hours left. With 86,400,000 ms remaining it gives 24, then 0, and
     * the item is cleared. Clearing sets the date back to -1 and empties the stored value, so the
     * next check skips that item.
     */
    public void checkVipExpiry() {
        int hourDifference = 0;
        int hour = 0;
        if (PreferenceManager.getVipStoreAvatarDate() != -1) {
            hour = PreferenceManager.getAvatarHour();
            avatarHoursLeft = (int) (PreferenceManager.getVipStoreAvatarDate() - System.currentTimeMillis());
            hourDifference = (avatarHoursLeft / (60 * 60 * 1000));
            avatarHoursLeft = hour - hourDifference;
            if (avatarHoursLeft <= 0) {
                PreferenceManager.setVipStoreAvatarDate(-1);
                PreferenceManager.setVipStoreAvatar("");
                PreferenceManager.setIsProfileUpdated(true);
                // After the store avatar expires with no local picture and no profile resource
                // set, the user gets profile_4, so onResume always has an image to show.
                if (PreferenceManager.GetUserPicture().length() <= 0 && PreferenceManager.getProfile_pic() == 0) {
                    PreferenceManager.setProfile_pic(R.drawable.profile_4);
                }
            }
        }
        if (PreferenceManager.getVipStoreBadgeDate() != -1) {
            hour = PreferenceManager.getBadgeHour();
            badgeHoursLeft = (int) (PreferenceManager.getVipStoreBadgeDate() - System.currentTimeMillis());
            hourDifference = (badgeHoursLeft / (60 * 60 * 1000));
            badgeHoursLeft = hour - hourDifference;
            if (badgeHoursLeft <= 0) {
                PreferenceManager.setVipStoreBadgeDate(-1);
                PreferenceManager.setVipStoreBadge("");
            }
        }

        if (PreferenceManager.getVipStoreCardsDate() != -1) {
            hour = PreferenceManager.getCardHour();
            cardHoursLeft = (int) (PreferenceManager.getVipStoreCardsDate() - System.currentTimeMillis());
            hourDifference = (cardHoursLeft / (60 * 60 * 1000));
            cardHoursLeft = hour - hourDifference;
            if (cardHoursLeft <= 0) {
                PreferenceManager.setVipStoreCardsDate(-1);
                PreferenceManager.setVipStoreCards("");
                PreferenceManager.setVipStoreCardsLoadURL("");
                // Drops the cached card image along with the stored cards, so it is not reused
                // after expiry.
                appData.cardimage = null;
            }
        }

        if (PreferenceManager.getVipStoreTableDate() != -1) {
            hour = PreferenceManager.getTableHour();
            tableHoursLeft = (int) (PreferenceManager.getVipStoreTableDate() - System.currentTimeMillis());
            hourDifference = (tableHoursLeft / (60 * 60 * 1000));
            tableHoursLeft = hour - hourDifference;
            if (tableHoursLeft <= 0) {
                PreferenceManager.setVipStoreTableDate(-1);
                PreferenceManager.setVipStoreTable("");
                PreferenceManager.setVipStoreTableLoadURL("");
            }
        }
        if (PreferenceManager.getVipStoreThemeDate() != -1) {
            hour = PreferenceManager.getThemeHour();
            themeHoursLeft = (int) (PreferenceManager.getVipStoreThemeDate() - System.currentTimeMillis());
            hourDifference = (themeHoursLeft / (60 * 60 * 1000));
            themeHoursLeft = hour - hourDifference;
            if (themeHoursLeft <= 0) {
                PreferenceManager.setVipStoreThemeDate(-1);
                PreferenceManager.setVipStoreTheme("");
                PreferenceManager.setVipStoreThemeLoadURL("");
            }
        }
        // Logs all five counters. Items whose date was -1 show their previous value, 2 by default.
        Logger.print("tag", "vipstore time for AVATAR :: " + avatarHoursLeft + "  BADGE :: " + badgeHoursLeft + " CARD :: " + cardHoursLeft + "  TABLE :: " + tableHoursLeft + " THEME :: " + themeHoursLeft);
    }
    /**
     * Builds frames 1 to 6 from drawable names made by ResourceNameBuilder.build(index, "chips").
     * Each frame shows for 300 ms, so one loop takes 1800 ms. A name with no matching drawable
     * makes getDrawable throw, and onCreate's try catches it.
     */
    public void startChipsAnimation()
    {
        chipsAnimation = new AnimationDrawable();
        for (int index = 1; index <= 6; index++) {
            Drawable frame = getResources().getDrawable(getResources().getIdentifier(ResourceNameBuilder.build(index, "chips"), "drawable", getPackageName()));
            chipsAnimation.addFrame(frame, 300);
        }
        chipsAnimation.setOneShot(false);
        chipsImage.setBackground(chipsAnimation);
        // Posted to the view, so the task runs later on the UI thread rather than inside onCreate.
        chipsImage.post(new TaskRunnable(this, 15));
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // ADS
    // ─────────────────────────────────────────────────────────────────────────────
    public void showFreeChipDialog() {
        AppData.getInstance().showFreeChipPopup(
                this,
                getResources().getString(R.string.video_for_chip)
                        .replace("###", "" + PreferenceManager.GetVideoChips()),
                new RewardAdDialogListener(this, 3)
        );
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // CHIPS
    // ─────────────────────────────────────────────────────────────────────────────
    public void updateChipsText()
    {
        try {
            if (PreferenceManager.GetChips() < 100000)
            {
                String s = "" + PreferenceManager.GetChips();
                chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat(s)));
            }
            else {
                chipsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // BONUS TIMER
    // ─────────────────────────────────────────────────────────────────────────────
    public void setupBonusView() {
        if (frameDelays == null) {
            frameDelays = new long[]{250L, 500L, 750L, 1000L};
        }
        else{
            if (frameDelays.length == 0) {
                frameDelays = new long[]{250L, 500L, 750L, 1000L};
            }
        }
        bonusLayout = findViewById(R.id.bonus_layout);
        ScaleButtonEffect bonusEffect = ScaleButtonEffect.attach(bonusLayout);
        bonusEffect.enableCancelOnMove();
        bonusEffect.downDuration = 50L;
        bonusEffect.upDuration = 125L;
        bonusEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusEffect.setClickListener(new BonusClickListener(this));
        bonusTimerText = findViewById(R.id.bonus_timer_text);
        // Unit 0 is pixels in TextView.setTextSize, so the value from appData.getSize(26) is used
        // as raw pixels.
        bonusTimerText.setTextSize(0, appData.getSize(26));
        bonusTimerText.setTypeface(fonts.PSRegular, Typeface.BOLD);
    }
    /**
     * Switches the bonus area into countdown mode: it sets the running flag, clears bonusIdle,
     * marks the current slot's frame, stops the pulse and starts a ScreenCountdownTimer for
     * bonusMilliLeft.
     */
    public void startBonusTimer(long bonusMilliLeft) {
        a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  "), bonusDurations[appData.bonusCount]);
        appData.isBonusTimerStart = true;
        bonusIdle = false;
        bonusLayout.setBackground(getResources().getDrawable(2131231761));
        // Only the frame at bonusCount is changed. The other frames keep whatever background they
        // already have.
        for (int i = 0; i< timerFrames.length;++i){
            if (i == appData.bonusCount)
                timerFrames[i].setBackgroundResource(R.drawable.picker_frame);
        }
        // Stops the ready pulse so it does not keep scaling the layout during the countdown. end
        // is called before cancel, and the tag is cleared in every case.
        if (bonusLayout.getTag() != null && bonusLayout.getTag() instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator2 = (ObjectAnimator) bonusLayout.getTag();
            if (objectAnimator2 != null && objectAnimator2.isRunning()) {
                objectAnimator2.end();
                objectAnimator2.cancel();
            }
            bonusLayout.setTag(null);
        }
        // Kept in bonusTimer so onPause can cancel it.
        bonusTimer = new ScreenCountdownTimer(this, bonusMilliLeft, 5).start();
    }
    /**
     * Switches the bonus area into collect mode: it clears the running flag, sets the completion
     * flag, shows formatTime(0) (0 minutes, 0 seconds) in the current slot, empties the countdown
     * text and starts the pulse. bonusCount must be 0 to 2 for the slot lookup.
     */
    public void showBonusReady() {
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        TextView timerTextView = timerTexts[appData.bonusCount];
        String formattedStr = "" + formatTime(0L);
        timerTextView.setText(formattedStr);
        bonusTimerText.setText("");
        bonusLayout.setBackground(getResources().getDrawable(R.drawable.picker_collect_bg));
        // Stops any earlier pulse first, so repeated calls never leave two animators scaling the
        // same layout.
        if (bonusLayout.getTag() != null && bonusLayout.getTag() instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator2 = (ObjectAnimator) bonusLayout.getTag();
            if (objectAnimator2 != null && objectAnimator2.isRunning()) {
                objectAnimator2.end();
                objectAnimator2.cancel();
            }
            bonusLayout.setTag(null);
        }
        // Scales the layout from 0.8 to 1.0 on both axes over 700 ms, reversing forever. One
        // grow-and-shrink cycle therefore takes 1400 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(bonusLayout, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{0.8f, 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{0.8f, 1.0f})});
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setDuration(700L);
        objectAnimator.start();
        // Stored in the tag so onPause and startBonusTimer can find and stop it.
        bonusLayout.setTag(objectAnimator);
        bonusIdle = true;
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // DIALOGS
    // ─────────────────────────────────────────────────────────────────────────────
    public static void showNoInternetDialog(DashboardActivity activity) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_Translucent);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.bonus_collect_popup);
        // Not cancelable, so the back key and outside touches do not close it. Only its buttons
        // can act on it.
        dialog.setCancelable(false);

        final TextView title = dialog.findViewById(R.id.bonus_collect_popup_title);
        TextView msg = dialog.findViewById(R.id.bonus_collect_popup_msg);
        ImageView close = dialog.findViewById(R.id.bonus_collect_popup_close);
        TextView okButton = dialog.findViewById(R.id.bonus_collect_popup_btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.bonus_collect_popup_btn_cancel);
        title.setTypeface(activity.fonts.PSRegular);
        msg.setTypeface(activity.fonts.PSRegular);
        okButton.setTypeface(activity.fonts.PSRegular);
        cancelButton.setTypeface(activity.fonts.PSRegular);
        title.setText("No Internet Available");
        msg.setText("No network is available. Please check your network connections.");
        okButton.setText("Ok");
        cancelButton.setVisibility(View.GONE);
        ScaleButtonEffect okEffect = ScaleButtonEffect.attach(okButton);
        okEffect.enableCancelOnMove();
        okEffect.downDuration = 50L;
        okEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        okEffect.downInterpolator = interpolator;
        okEffect.upInterpolator = interpolator;
        okEffect.setClickListener(new DismissDialogListener(activity, dialog));
        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancelButton);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = interpolator;
        cancelEffect.upInterpolator = interpolator;
        cancelEffect.setClickListener(new BuyChipsClickListener(activity, dialog));
        ScaleButtonEffect closeEffect = ScaleButtonEffect.attach(close);
        closeEffect.enableCancelOnMove();
        closeEffect.downDuration = 50L;
        closeEffect.upDuration = 125L;
        closeEffect.downInterpolator = interpolator;
        closeEffect.upInterpolator = interpolator;
        closeEffect.setClickListener(new DismissClickListener(activity, dialog));
        // Skipped while the activity is finishing, because its window may be going away.
        if (!activity.isFinishing()) {
            AppData.showDialog(activity, dialog, R.style.Theme_Dialog_Translucent);
        }
    }
    /**
     * Dismisses and drops any earlier dialog first, so a rebuild never leaves the old one showing.
     */
    public void setupTimerDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.time_collect_popup);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        for (int i = 0; i < timerFrames.length; ++i) {
            // Slot views are found through ids named by ResourceNameBuilder.build(i, prefix) for i
            // = 0 to 2, one per prefix.
            timerFrames[i] = (ImageView)this.dialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "frm_time_"), "id", this.getPackageName()));
            timerTexts[i] = (TextView)this.dialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "tv_timer_"), "id", this.getPackageName()));
            collectTexts[i] = (TextView)this.dialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "collect"), "id", this.getPackageName()));
            timerTexts[i].setTypeface(fonts.PSRegular);
            collectTexts[i].setTypeface(fonts.PSRegular);
            // Each slot starts with its own duration: slot 0 gets 60,000 ms (1 minute, 0 seconds),
            // slot 1 gets 120,000 (2, 0) and slot 2 gets 180,000 (3, 0).
            timerTexts[i].setText("" + formatTime(bonusDurations[i]));
        }
    }
    // ─────────────────────────────────────────────────────────────────────────────
    // TIME FORMAT
    // ─────────────────────────────────────────────────────────────────────────────
    public static String formatTime(long millis) {
        long seconds = millis / 1000L;
        return ResourceNameBuilder.concat(formatTwoDigits(seconds / 60L), ":", formatTwoDigits(seconds % 60L));
    }
    /**
     * Values below 10 take the branch that passes "0", and all others the one that passes an empty
     * string. For example, 5 takes the first branch and 12 the second.
     */
    public static String formatTwoDigits(long n) {
        return n < 10L ? g_2.j(n, "0") : g_2.j(n, "");
    }

}
