/*
 * Runs the dashboard screen of a card game. It wires every button through one click handler, picks
 * a stake from the player's chip count before starting a game activity, and runs a bonus countdown
 * whose state lives in the shared AppData singleton so it survives leaving and returning to the
 * screen. onCreate must build the bonus dialog with setupTimerDialog before startBonusTimer or
 * showBonusReady runs, because both write into the dialog rows that setup fills. The pulsing bonus
 * animator is kept in the bonus frame's view tag, and each path that starts or stops the timer
 * ends that animator first. On creation the screen also checks rented store items against the
 * current time and clears the ones that have run out.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.GlobalDialogListner;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import anim.ScaleButtonEffect;

import java.io.File;

/**
 * Implements OnClickListener so one onClick can serve every view whose ScaleButtonEffect is given
 * this activity as its click listener in onCreate.
 */
public class DashboardMindiScreen extends BaseGameActivity implements View.OnClickListener {

    // ---------- UI ----------
    public ImageView playOnTableButton, tab1Button, tab2Button, tab3Button, chipsImage;

    public TextView bonusText;
    public FrameLayout bonusFrame;
    /**
     * One entry per row of the bonus dialog (rows 0 to 2), filled by setupTimerDialog and indexed
     * by appData.bonusCount.
     */
    public final TextView[] bonusTimerTexts = new TextView[3];
    public final TextView[] collectTexts = new TextView[3];
    public final ImageView[] bonusFrames = new ImageView[3];
    public View panel1, panel2, panel3;
    public Button deck1HButton, deck1KButton;
    public Button deck2HButton, deck2KButton;
    public Button deck3HButton, deck3KButton;

    // ---------- Game / state ----------
    public static Handler bonusHandler;
    public AnimationDrawable chipsAnimation;

    /**
     * Set in onPause and cleared in onResume, so onResume restarts the bonus timer only after a
     * real pause and not on the first resume that follows onCreate.
     */
    public boolean isPause = false;
    /**
     * True while a pulse animator stored in the bonus frame's tag is running; set when a pulse
     * starts and cleared by startBonusTimer.
     */
    public boolean bonusPulsing;
    public final AppData appData = AppData.getInstance();
    /**
     * Hours left on each rented store item, worked out in onCreate; an item with no rental date
     * recorded keeps the starting value of 2, which is only logged.
     */
    public int cardsLeft = 2, tableLeft = 2, avatarLeft = 2, badgeLeft = 2, themeLeft = 2;

    public static Handler handler;
    public static Handler callbackHandler;

    // ---------- Click debounce ----------
    public long lastClickTime = 0L;

    // ---------- Bonus time ----------
    public CountDownTimer bonusTimer;
    /**
     * Countdown lengths in milliseconds, indexed by appData.bonusCount; the three dialog rows show
     * the first three as 01:00, 02:00 and 03:00.
     */
    public final long[] bonusTimes = {60000L, 120000L, 180000L, 300000L};
    /**
     * Given the defaults 250, 500, 750 and 1000 in onCreate when it is null or empty.
     */
    public long[] bonusSteps;

    // ---------- Toolbar / chrome ----------
    public ImageView backButton, tutorialButton, profileButton;
    public MagicTextView chipsText;
    public TextView nameText;
    public ImageView avatarImage;
    public TextViewWithImages watchVideoText;

    public AppFonts fonts;
    public MusicManager music;
    public CommonDialog commonDialog;
    public Dialog bonusDialog;

    // ---------- Helpers ----------
    public static String formatTime(long milliseconds) {
        // Integer division drops the leftover milliseconds, and minutes are not folded into hours;
        // 125000 gives 125 s, so 2 min and 5 s, which prints "02:05", and 3600000 prints "60:00".
        long s = milliseconds / 1000;
        long m = s / 60;
        s = s % 60;
        return pad(m) + ":" + pad(s);
    }

    /**
     * Pads to two digits only: 7 gives "07", while 12 and 125 stay "12" and "125".
     */
    public static String pad(long n) {
        return (n < 10) ? "0" + n : "" + n;
    }

    /**
     * Any dialog already shown is dismissed and dropped first, so at most one error dialog is held
     * in screen.commonDialog at a time.
     */
    public static void showErrorDialog(DashboardMindiScreen screen, String title, String message) {
        if (screen.commonDialog != null) {
            if (screen.commonDialog.isShowing()) {
                screen.commonDialog.dismiss();
            }
            screen.commonDialog = null;
        }
        screen.commonDialog = new CommonDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Retry..", () -> {
                    // The Retry button closes the dialog only once the network is back; while
                    // offline a tap leaves it open. The lambda reads screen.commonDialog at click
                    // time, not at build time.
                    if (AppData.isNetworkAvailable(screen)) {
                        screen.commonDialog.dismiss();
                    }

                })
                .create(screen);
        // Clearing the field on dismiss lets the next call see that no dialog is open.
        screen.commonDialog.setOnDismissListener(v -> {
            screen.commonDialog = null;
        });

        screen.commonDialog.show();
    }

    /**
     * Called from onCreate and onResume with the milliseconds left that are kept in
     * appData.BonusmilliLeft, so a countdown resumes where it stopped instead of starting over.
     */
    public final void startBonusTimer(long leftTime) {
        Logger.Print(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  " + bonusTimes[appData.bonusCount]);

        appData.isBonusTimerStart = true;
        bonusPulsing = false;


        // Switches the bonus frame from the collect look to the timer look.
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.shape_mindi_bonus_border_timer));

        // Only the row matching the current bonus index gets the grey watch icon; the other rows
        // keep their background.
        for (int i = 0; i < bonusFrames.length; i++) {
            if (i != appData.bonusCount) continue;
            bonusFrames[i].setBackgroundResource(R.drawable.ic_mindi_bonus_gray_watch);
        }

        // Any pulse started by showBonusReady or bonusHandler is stopped and its tag cleared, so
        // the frame does not keep scaling while the countdown is showing.
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof android.animation.ObjectAnimator) {
            android.animation.ObjectAnimator prev = (android.animation.ObjectAnimator) bonusFrame.getTag();
            if (prev != null && prev.isRunning()) {
                prev.end();  // snap to natural state
                prev.cancel();
            }
            bonusFrame.setTag(null);
        }

        // A new countdown starts with the remaining time and replaces the reference kept in
        // bonusTimer, which onPause uses to cancel it.
        bonusTimer = new ScreenCountdownTimer(this, leftTime, 1).start();
    }

    /**
     * Logs a start event for decks 1 to 3 (other deck numbers log nothing), then sets the stake
     * from the chip count. A game is launched only when the player holds at least 1000 chips.
     */
    public final void startGameWithBoot(int deck, String mode) {
        Logger.Print(">>> VVVV >>>BootValue:::Chips " + PreferenceManager.GetChips());
        if (deck == 1)
            appData.firebaseEvents("mindi_deck1_start");
        else if (deck == 2)
            appData.firebaseEvents("mindi_deck2_start");
        else if (deck == 3)
            appData.firebaseEvents("mindi_deck3_start");

        // With 1500 chips or more, the table entries are scanned from the last index down and the
        // first boot whose five-fold value fits in the chips wins. With 1500 chips a boot of 300
        // passes (1500 <= 1500) but 400 does not (2000 > 1500).
        if (PreferenceManager.GetChips() >= 1500) {
            Logger.Print(">>> VVVV >>>BootValue:::Chips 2 " + PreferenceManager.GetChips());
            // Each tableValue entry is parsed with Integer.parseInt, so a non-numeric entry throws
            // NumberFormatException. If no entry passes, bootValue and category keep their earlier
            // values and the game still launches.
            for (int i = appData.tableValue.length - 1; i >= 0; i--) {
                int boot = Integer.parseInt(appData.tableValue[i]);
                String catg = appData.tableName[i];
                if ((boot * 5) <= PreferenceManager.GetChips()) {
                    Logger.Print(">>> VVVV >>>BootValue:::  " + boot + " >>> Boots >>> " + appData.bootValue);
                    appData.bootValue = boot;
                    appData.category = catg;
                    break;
                }

            }
            launchGame(deck, mode);

        } else if (PreferenceManager.GetChips() < 1500 && PreferenceManager.GetChips() >= 1000) {
            // From 1000 up to 1499 chips the stake is fixed at 500 with the first table's name,
            // whatever tableValue holds.
            appData.bootValue = 500;
            appData.category = appData.tableName[0];
            Logger.Print(">>> VVVV >>>BootValue:::11  " + appData.bootValue);

            launchGame(deck, mode);
        } else {
            Logger.Print(">>> VVVV >>>BootValue:::22  " + appData.bootValue);

            // Below 1000 chips no game starts; the player only sees the out-of-chips alert.
            appData.AlertDialog(DashboardMindiScreen.this, true, "You don't have enough chips! Buy Now..!", "Out of Chips");
        }
    }

    /**
     * Below 100000 chips the count goes through GetNumberFormat, and above that through NumFormat.
     * A formatting exception is printed and swallowed, so the label keeps its old text.
     */
    public final void updateChipsText() {

        try {
            // onResume repeats this same threshold when it sets the label.
            if (PreferenceManager.GetChips() < 100000)
                chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
            else
                chipsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh no-internet dialog on each call from the shared dialog layout, with only the
     * "Ok" button shown.
     */
    public final void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_dialog_layout);
        // Not cancelable, so the back key and outside taps do not close it; only the wired views
        // can.
        dialog.setCancelable(false);

        TextView dialogtitile = dialog.findViewById(R.id.tv_title);
        TextView dialogMessage = dialog.findViewById(R.id.tv_desc);
        ImageView dialogImage = dialog.findViewById(R.id.dialog_image);
        MagicTextView dialogNegative = dialog.findViewById(R.id.tv_negative);
        MagicTextView dialogPositive = dialog.findViewById(R.id.tv_positive);

        dialogtitile.setTypeface(fonts.PSRegular);
        dialogMessage.setTypeface(fonts.PSRegular);
        dialogNegative.setTypeface(fonts.PSRegular);
        dialogPositive.setTypeface(fonts.PSRegular);

        dialogtitile.setText("No Internet Available");
        dialogMessage.setText("No network is available. Please check your network connections.");

        dialogNegative.setText("Ok");
        // The positive button is hidden, yet it still gets an effect and listener below, so
        // showing it again later needs no extra wiring.
        dialogPositive.setVisibility(View.GONE);

        ScaleButtonEffect negativeAnimator = ScaleButtonEffect.attach(dialogNegative);
        negativeAnimator.enableCancelOnMove();
        negativeAnimator.downDuration = 50L;
        negativeAnimator.upDuration = 125L;
        negativeAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        negativeAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        negativeAnimator.setClickListener(new DismissDialogClickListener2(DashboardMindiScreen.this, dialog));

        ScaleButtonEffect positiveAnimator = ScaleButtonEffect.attach(dialogPositive);
        positiveAnimator.enableCancelOnMove();
        positiveAnimator.downDuration = 50L;
        positiveAnimator.upDuration = 125L;
        positiveAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        positiveAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        positiveAnimator.setClickListener(new DismissBuyChipsListener(DashboardMindiScreen.this, dialog));

        ScaleButtonEffect imageAnimator = ScaleButtonEffect.attach(dialogImage);
        imageAnimator.enableCancelOnMove();
        imageAnimator.downDuration = 50L;
        imageAnimator.upDuration = 125L;
        imageAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        imageAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        imageAnimator.setClickListener(new DismissDialogClickListener3(DashboardMindiScreen.this, dialog));
        // Skipped while the activity is finishing, because showing a window on a finishing
        // activity can fail with a bad-token error.
        if (!isFinishing()) {
            AppData.showDialog(this, dialog, R.style.DialogSlideAnim);
        }
    }

    /**
     * Deck and mode are stored in the shared AppData before the game activity starts.
     */
    public final void launchGame(int deck, String mode) {
        appData.deck = deck;
        appData.mode = mode;

        // Deck 3 opens the six-player table; every other deck value opens the standard playing
        // screen.
        if (deck == 3) {
            startActivity(new Intent(DashboardMindiScreen.this, Playing6player.class));
            overridePendingTransition(R.anim.slide_open_right, R.anim.slide_stay);
        } else {
            startActivity(new Intent(DashboardMindiScreen.this, PlayingActivity.class));
            overridePendingTransition(R.anim.slide_open_right, R.anim.slide_stay);
        }
    }

    /**
     * 0 hides all three panels; values other than 0 to 3 leave the panels as they are.
     */
    public final void showPanel(int which) {
        if (which == 1) {
            panel1.setVisibility(View.VISIBLE);
            panel2.setVisibility(View.GONE);
            panel3.setVisibility(View.GONE);
        } else if (which == 2) {
            panel1.setVisibility(View.GONE);
            panel2.setVisibility(View.VISIBLE);
            panel3.setVisibility(View.GONE);
        } else if (which == 3) {
            panel1.setVisibility(View.GONE);
            panel2.setVisibility(View.GONE);
            panel3.setVisibility(View.VISIBLE);
        } else if (which == 0) {
            panel1.setVisibility(View.GONE);
            panel2.setVisibility(View.GONE);
            panel3.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses go through backButton's click so they follow onClick's debounce and finish
        // path. With no backButton a back press does nothing, since super is not called.
        if (backButton != null) {
            backButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {

        // Ignores any click within 1000 ms of the last accepted one. If a click was accepted at
        // 5000, one at 5800 is dropped (5000 >= 4800), and one at 6100 is accepted (5000 < 5100).
        // The debounce covers back presses too.
        if (lastClickTime >= System.currentTimeMillis() - 1000)
            return;
        else
            lastClickTime = System.currentTimeMillis();

        if (v == playOnTableButton) {
            music.buttonClick();
            // Opens the table screen when online, or offline as well when
            // appData.SubDashboradVisibility is 0; otherwise the no-internet dialog is shown.
            if (AppData.isNetworkAvailable(DashboardMindiScreen.this) || appData.SubDashboradVisibility == 0) {
                showPanel(0);
                try {
                    Intent enterTable = new Intent(DashboardMindiScreen.this, PlayOnTable.class);
                    startActivity(enterTable);
                    overridePendingTransition(R.anim.slide_open_right, R.anim.slide_stay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showNoInternetDialog();
            }
        } else if (v == tab1Button) {
            music.buttonClick();
            // Each tab uses the same online-or-visibility rule as the table button, then shows
            // only its own panel.
            if (AppData.isNetworkAvailable(DashboardMindiScreen.this) || appData.SubDashboradVisibility == 0) {
                showPanel(1);
                panel1.setVisibility(View.VISIBLE);
            } else {
                showNoInternetDialog();
            }

        } else if (v == tab2Button) {
            music.buttonClick();
            if (AppData.isNetworkAvailable(DashboardMindiScreen.this) || appData.SubDashboradVisibility == 0) {
                showPanel(2);
                panel2.setVisibility(View.VISIBLE);
            } else {
                showNoInternetDialog();
            }
        } else if (v == tab3Button) {
            music.buttonClick();
            if (AppData.isNetworkAvailable(DashboardMindiScreen.this) || appData.SubDashboradVisibility == 0) {
                showPanel(3);
                panel3.setVisibility(View.VISIBLE);
            } else {
                showNoInternetDialog();
            }

        } else if (v == deck1HButton) {
            music.buttonClick();
            // The deck panels are hidden before the boot check, so they close even when the player
            // lacks chips and only gets the alert.
            showPanel(0);
            startGameWithBoot(1, "H");
        } else if (v == deck2HButton) {
            music.buttonClick();
            showPanel(0);
            startGameWithBoot(2, "H");
        } else if (v == deck3HButton) {
            music.buttonClick();
            showPanel(0);
            startGameWithBoot(3, "H");
        } else if (v == deck1KButton) {
            music.buttonClick();
            showPanel(0);
            startGameWithBoot(1, "K");
        } else if (v == deck2KButton) {
            music.buttonClick();
            showPanel(0);
            startGameWithBoot(2, "K");
        } else if (v == deck3KButton) {
            music.buttonClick();
            showPanel(0);
            startGameWithBoot(3, "K");
        } else if (v == watchVideoText || v == chipsImage) {
            music.buttonClick();
            // Rewarded ads are requested only with a network; the coin animation and the
            // watch-video label lead to the same path.
            if (AppData.isNetworkAvailable(this)) {
                // The flag is set before the ad is shown so AppData records that the ad came from
                // this dashboard.
                appData.isFromWatchvideoMindiDashboard = true;
                GoogleAdsManager.getInstance().ShowRewardedAd(this);

            } else {
                Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 8");
                showNoInternetDialog();
            }
        } else if (v == backButton) {
            // Back finishes without the click sound, unlike most other buttons.
            finish();
        } else if (v == tutorialButton) {
            music.buttonClick();
            // The tutorial uses the normal playing screen with the extra "TUT" set to 1.
            Intent i = new Intent(DashboardMindiScreen.this, PlayingActivity.class);
            i.putExtra("TUT", 1);
            startActivity(i);
            overridePendingTransition(R.anim.slide_open_right, R.anim.slide_stay);
        } else if (v == profileButton) {
            Intent i = new Intent(DashboardMindiScreen.this, ProfileScreen.class);
            i.putExtra("MyProfile", true);
            i.putExtra("FromWhere", false);
            startActivity(i);
        } else if (v == chipsText) {
            Intent i = new Intent(DashboardMindiScreen.this, BuyChips.class);
            i.putExtra("isDashabord", true);
            startActivity(i);
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindi_dashboard);

        music = MusicManager.getInstance(getApplicationContext());

        fonts = new AppFonts(getAssets());
        watchVideoText = findViewById(R.id.watch_video);
        chipsImage = findViewById(R.id.coin_anim);
        // Views come from activity_mindi_dashboard, and each tappable one gets the same
        // ScaleButtonEffect setup: 50 ms press, 125 ms release, the default interpolators, and
        // this activity as listener.
        watchVideoText.setTypeface(fonts.PSRegular);

        bonusText = findViewById(R.id.bonus_timer_tv);
        bonusFrame = findViewById(R.id.bonus_fr);

        // The bonus frame stays visible whether a countdown is running or the bonus is ready to
        // collect.
        bonusFrame.setVisibility(View.VISIBLE);
        chipsText = this.findViewById(R.id.money_count);

        profileButton = this.findViewById(R.id.btn_settings);
        avatarImage = this.findViewById(R.id.avatar_pic);
        nameText = this.findViewById(R.id.player_name);
        tab1Button = findViewById(R.id.btn_deck_mode_H);
        ScaleButtonEffect tab1Animator = ScaleButtonEffect.attach(tab1Button);
        tab1Animator.enableCancelOnMove();
        tab1Animator.downDuration = 50L;
        tab1Animator.upDuration = 125L;
        tab1Animator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab1Animator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab1Animator.setClickListener(this);

        tab2Button = findViewById(R.id.btn_deck_mode_K);
        ScaleButtonEffect tab2Animator = ScaleButtonEffect.attach(tab2Button);
        tab2Animator.enableCancelOnMove();
        tab2Animator.downDuration = 50L;
        tab2Animator.upDuration = 125L;
        tab2Animator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab2Animator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab2Animator.setClickListener(this);

        tab3Button = findViewById(R.id.btn_deck_mode_F);
        ScaleButtonEffect tab3Animator = ScaleButtonEffect.attach(tab3Button);
        tab3Animator.enableCancelOnMove();
        tab3Animator.downDuration = 50L;
        tab3Animator.upDuration = 125L;
        tab3Animator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab3Animator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tab3Animator.setClickListener(this);

        playOnTableButton = findViewById(R.id.btn_play_on_tbl);
        ScaleButtonEffect playOnTableAnimator = ScaleButtonEffect.attach(playOnTableButton);
        playOnTableAnimator.enableCancelOnMove();
        playOnTableAnimator.downDuration = 50L;
        playOnTableAnimator.upDuration = 125L;
        playOnTableAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        playOnTableAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        playOnTableAnimator.setClickListener(this);

        panel1 = findViewById(R.id.inc_panel_h);
        panel2 = findViewById(R.id.inc_panel_k);
        panel3 = findViewById(R.id.inc_panel_f);

        // Every panel includes the same layout, so the ids are looked up inside each panel to
        // reach its own pair of deck buttons.
        ImageView deck1Image = panel1.findViewById(R.id.dashboard_deck_IV);
        deck1HButton = panel1.findViewById(R.id.btn_hinata_deck);
        ScaleButtonEffect deck1HAnimator = ScaleButtonEffect.attach(deck1HButton);
        deck1HAnimator.enableCancelOnMove();
        deck1HAnimator.downDuration = 50L;
        deck1HAnimator.upDuration = 125L;
        deck1HAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck1HAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck1HAnimator.setClickListener(this);

        deck1KButton = panel1.findViewById(R.id.btn_krishna_deck);
        ScaleButtonEffect deck1KAnimator = ScaleButtonEffect.attach(deck1KButton);
        deck1KAnimator.enableCancelOnMove();
        deck1KAnimator.downDuration = 50L;
        deck1KAnimator.upDuration = 125L;
        deck1KAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck1KAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck1KAnimator.setClickListener(this);

        ImageView deck2Image = panel2.findViewById(R.id.dashboard_deck_IV);
        deck2HButton = panel2.findViewById(R.id.btn_hinata_deck);
        ScaleButtonEffect deck2HAnimator = ScaleButtonEffect.attach(deck2HButton);
        deck2HAnimator.enableCancelOnMove();
        deck2HAnimator.downDuration = 50L;
        deck2HAnimator.upDuration = 125L;
        deck2HAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck2HAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck2HAnimator.setClickListener(this);
        deck2KButton = panel2.findViewById(R.id.btn_krishna_deck);
        ScaleButtonEffect deck2KAnimator = ScaleButtonEffect.attach(deck2KButton);
        deck2KAnimator.enableCancelOnMove();
        deck2KAnimator.downDuration = 50L;
        deck2KAnimator.upDuration = 125L;
        deck2KAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck2KAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck2KAnimator.setClickListener(this);

        ImageView deck3Image = panel3.findViewById(R.id.dashboard_deck_IV);
        deck3HButton = panel3.findViewById(R.id.btn_hinata_deck);
        ScaleButtonEffect deck3HAnimator = ScaleButtonEffect.attach(deck3HButton);
        deck3HAnimator.enableCancelOnMove();
        deck3HAnimator.downDuration = 50L;
        deck3HAnimator.upDuration = 125L;
        deck3HAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck3HAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck3HAnimator.setClickListener(this);
        deck3KButton = panel3.findViewById(R.id.btn_krishna_deck);
        ScaleButtonEffect deck3KAnimator = ScaleButtonEffect.attach(deck3KButton);
        deck3KAnimator.enableCancelOnMove();
        deck3KAnimator.downDuration = 50L;
        deck3KAnimator.upDuration = 125L;
        deck3KAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck3KAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        deck3KAnimator.setClickListener(this);

        ScaleButtonEffect chipsImageAnimator = ScaleButtonEffect.attach(chipsImage);
        chipsImageAnimator.enableCancelOnMove();
        chipsImageAnimator.downDuration = 50L;
        chipsImageAnimator.upDuration = 125L;
        chipsImageAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        chipsImageAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        chipsImageAnimator.setClickListener(this);

        ScaleButtonEffect watchVideoAnimator = ScaleButtonEffect.attach(watchVideoText);
        watchVideoAnimator.enableCancelOnMove();
        watchVideoAnimator.downDuration = 50L;
        watchVideoAnimator.upDuration = 125L;
        watchVideoAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        watchVideoAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        watchVideoAnimator.setClickListener(this);

        backButton = this.findViewById(R.id.mindi_back_button);
        ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(backButton);
        backAnimator.enableCancelOnMove();
        backAnimator.downDuration = 50L;
        backAnimator.upDuration = 125L;
        backAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backAnimator.setClickListener(this);

        tutorialButton = this.findViewById(R.id.tutorial_btn);
        ScaleButtonEffect tutorialAnimator = ScaleButtonEffect.attach(tutorialButton);
        tutorialAnimator.enableCancelOnMove();
        tutorialAnimator.downDuration = 50L;
        tutorialAnimator.upDuration = 125L;
        tutorialAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tutorialAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        tutorialAnimator.setClickListener(this);

        ScaleButtonEffect chipsTextAnimator = ScaleButtonEffect.attach(chipsText);
        chipsTextAnimator.enableCancelOnMove();
        chipsTextAnimator.downDuration = 50L;
        chipsTextAnimator.upDuration = 125L;
        chipsTextAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        chipsTextAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        chipsTextAnimator.setClickListener(this);

        ScaleButtonEffect profileAnimator = ScaleButtonEffect.attach(profileButton);
        profileAnimator.enableCancelOnMove();
        profileAnimator.downDuration = 50L;
        profileAnimator.upDuration = 125L;
        profileAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        profileAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        profileAnimator.setClickListener(this);

        // callbackHandler and bonusHandler are static, so onDestroy sets them to null to drop
        // their hold on this activity.
        callbackHandler = new Handler(new app.handlers.MessageDispatcher(this, 6));
        // after initializing bonusFrame
        bonusHandler = new Handler(msg -> {
            // pulse animation
            android.animation.PropertyValuesHolder scaleX =
                    android.animation.PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f);
            android.animation.PropertyValuesHolder scaleY =
                    android.animation.PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f);
            // The pulse scales bonusFrame from 0.8 to 1.0 and back, 700 ms each way, without end,
            // until a later cancel or end. bonusFrame is read when a message arrives, so it uses
            // the view assigned later in onCreate.
            android.animation.ObjectAnimator pulse =
                    android.animation.ObjectAnimator.ofPropertyValuesHolder(bonusFrame, scaleX, scaleY);
            pulse.setRepeatCount(android.animation.ValueAnimator.INFINITE);
            pulse.setRepeatMode(android.animation.ValueAnimator.REVERSE);
            pulse.setDuration(700);
            pulse.start();

            // store so we can stop later
            bonusFrame.setTag(pulse);

            bonusPulsing = true;
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        });

        // Chips animation
        chipsAnimation = new AnimationDrawable();
        // Frames are found by name with getIdentifier; a missing name gives id 0 and getDrawable
        // throws Resources.NotFoundException.
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips1", "drawable", getPackageName())), 300);
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips2", "drawable", getPackageName())), 300);
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips3", "drawable", getPackageName())), 300);
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips4", "drawable", getPackageName())), 300);
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips5", "drawable", getPackageName())), 300);
        chipsAnimation.addFrame(getResources().getDrawable(getResources().getIdentifier("chips6", "drawable", getPackageName())), 300);
        // Six 300 ms frames looping give a 1.8 s cycle that repeats until the activity goes away.
        chipsAnimation.setOneShot(false);
        chipsImage.setBackground(chipsAnimation);
        // start the AnimationDrawable once the view is attached
        chipsImage.post(new Runnable() {
            public void run() {
                chipsAnimation.start();
            }
        });

        setupTimerDialog();
        String vdoChipsTxt = this.getResources().getString(R.string.watch_rv_label);
        // The "###" marker in the label is replaced by the chip reward for a video.
        watchVideoText.setText(vdoChipsTxt.replace("###", "" + PreferenceManager.GetVideoChips()));

        // Defaults are set only when no steps exist yet, so steps assigned earlier are kept.
        if (bonusSteps == null)
            bonusSteps = new long[]{250L, 500L, 750L, 1000L};
        else if (bonusSteps.length == 0)
            bonusSteps = new long[]{250L, 500L, 750L, 1000L};


        bonusFrame = findViewById(R.id.bonus_fr);
        ScaleButtonEffect bonusFrameAnimator = ScaleButtonEffect.attach(bonusFrame);
        bonusFrameAnimator.enableCancelOnMove();
        bonusFrameAnimator.downDuration = 50L;
        bonusFrameAnimator.upDuration = 125L;
        bonusFrameAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusFrameAnimator.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        // The bonus frame gets its own BonusClickListener instead of this activity, so its taps
        // skip onClick and its debounce.
        bonusFrameAnimator.setClickListener(new BonusClickListener(this));
        bonusText = findViewById(R.id.bonus_timer_tv);
        bonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(26));
        bonusText.setTypeface(fonts.PSRegular, Typeface.BOLD);


        // The first entry sets the bonus state here, because onResume skips the timer until
        // isPause has been set. setupTimerDialog has already filled the dialog rows that both
        // branches touch.
        if (appData.isBonusTimerStart) {
            startBonusTimer(appData.BonusmilliLeft);
        } else {
            showBonusReady();
        }

        if (PreferenceManager.getVipStoreAvatarDate() != -1) {
            // The stored date is the purchase time, so leftTime is minus the time since purchase;
            // the whole hours of it plus the rented hours are the hours left. Bought 3 h ago for
            // 240 h, the result is -3 + 240 = 237. Once the rented hours have passed, the hours
            // left are 0 or less and the item is cleared.
            int leftTime = (int) (PreferenceManager.getVipStoreAvatarDate() - System.currentTimeMillis());
            int times = PreferenceManager.getAvatarHour();
            // Integer division truncates toward zero. Bought 90 min ago, leftTime is -5400000,
            // which gives -1 hour, so 240 rented hours leave 239; bought 59 min ago, it gives 0,
            // so all 240 remain.
            avatarLeft = leftTime / (1000 * 60 * 60) + times;
            // On expiry the date goes back to -1, so later launches skip this check until a new
            // rental date is stored.
            if (avatarLeft <= 0) {
                PreferenceManager.setVipStoreAvatarDate(-1);
                PreferenceManager.setVipStoreAvatar("");
                PreferenceManager.setIsProfileUpdated(true);
                // With no user picture left and no profile image set, the add-avatar drawable
                // becomes the profile picture.
                if (PreferenceManager.GetUserPicture().length() <= 0) {
                    if (PreferenceManager.getProfile_pic() == 0)
                        PreferenceManager.setProfile_pic(R.drawable.add_avatar);
                }

            }
        }

        // Badge rental uses the same hour arithmetic; on expiry its date and badge name are
        // cleared.
        if (PreferenceManager.getVipStoreBadgeDate() != -1) {
            int leftTime = (int) (PreferenceManager.getVipStoreBadgeDate() - System.currentTimeMillis());
            int times = PreferenceManager.getBadgeHour();
            badgeLeft = leftTime / (1000 * 60 * 60) + times;
            if (badgeLeft <= 0) {
                PreferenceManager.setVipStoreBadgeDate(-1);
                PreferenceManager.setVipStoreBadge("");
            }
        }

        // Card rental uses the same arithmetic; on expiry its date, name, load URL and the cached
        // card image in AppData are cleared.
        if (PreferenceManager.getVipStoreCardsDate() != -1) {
            int leftTime = (int) (PreferenceManager.getVipStoreCardsDate() - System.currentTimeMillis());
            int times = PreferenceManager.getCardHour();
            cardsLeft = leftTime / (1000 * 60 * 60) + times;
            if (cardsLeft <= 0) {
                PreferenceManager.setVipStoreCardsDate(-1);
                PreferenceManager.setVipStoreCards("");
                PreferenceManager.setVipStoreCardsLoadURL("");
                // Clears the card image held in AppData so other screens stop using the expired
                // card look.
                appData.cardimage = null;
            }

        }

        // Table rental uses the same arithmetic; on expiry its date, name and load URL are
        // cleared.
        if (PreferenceManager.getVipStoreTableDate() != -1) {
            int leftTime = (int) (PreferenceManager.getVipStoreTableDate() - System.currentTimeMillis());
            int times = PreferenceManager.getTableHour();
            tableLeft = leftTime / (1000 * 60 * 60) + times;
            if (tableLeft <= 0) {
                PreferenceManager.setVipStoreTableDate(-1);
                PreferenceManager.setVipStoreTable("");
                PreferenceManager.setVipStoreTableLoadURL("");
            }
        }

        // Theme rental uses the same arithmetic; on expiry its date, name and load URL are
        // cleared.
        if (PreferenceManager.getVipStoreThemeDate() != -1) {
            int leftTime = (int) (PreferenceManager.getVipStoreThemeDate() - System.currentTimeMillis());
            int times = PreferenceManager.getThemeHour();
            themeLeft = leftTime / (1000 * 60 * 60) + times;
            if (themeLeft <= 0) {
                PreferenceManager.setVipStoreThemeDate(-1);
                PreferenceManager.setVipStoreTheme("");
                PreferenceManager.setVipStoreThemeLoadURL("");
            }
        }

        // Logs the hours left for all five items; an item with no recorded rental shows its
        // starting value of 2.
        Logger.print("tag", "vipstore time for " + "AVATAR :: " + avatarLeft + "  BADGE :: " + badgeLeft + " CARD :: " + cardsLeft + "  TABLE :: " + tableLeft + " THEME :: " + themeLeft);
    }

    @Override
    public final void onDestroy() {
        // Both static handlers are set to null so they stop referring to this destroyed activity.
        if (bonusHandler != null) {
            bonusHandler = null;
        }
        callbackHandler = null;
        super.onDestroy();

        if (bonusHandler != null) {
            bonusHandler = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPause = true;

        // The countdown is cancelled only while the timer flag is set, and onResume restarts it
        // from appData.BonusmilliLeft.
        if (bonusTimer != null) {
            if (appData.isBonusTimerStart) {
                bonusTimer.cancel();
                bonusTimer = null;
            }
        }
        // Stops any pulse and clears the tag so no animator keeps running on a paused screen.
        if (bonusFrame != null && bonusFrame.getTag() instanceof android.animation.ObjectAnimator) {
            ((android.animation.ObjectAnimator) bonusFrame.getTag()).cancel();
            bonusFrame.setTag(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a return after onPause restarts the timer; the first resume after onCreate skips
        // it, since onCreate already started it.
        if (isPause) {
            isPause = false;

            if (appData.isBonusTimerStart) {
                Logger.Print(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  " + appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
        }

        if (avatarImage != null) {
            // Without a rented avatar, the user picture is loaded from its stored file path, and
            // the stored profile drawable is the fallback.
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (PreferenceManager.GetUserPicture().length() > 0) {
                    Drawable image = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                    if (image != null) {
                        avatarImage.setImageDrawable(image);
                    } else {

                        // Reached when the stored path could not be decoded. The file is checked
                        // and decoded once more; if it no longer exists, the stored path is
                        // cleared so later checks go straight to the fallback drawable.
                        if (PreferenceManager.GetUserPicture().equals("")) {
                            avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                        } else {
                            if (new File(PreferenceManager.GetUserPicture()).exists()) {
                                image = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                                if (image != null)
                                    avatarImage.setImageDrawable(image);
                                else
                                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                            } else {

                                PreferenceManager.SetUserPicture("");
                                avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                            }
                        }
                    }

                } else {
                    // Here the stored path is empty, so the profile drawable is shown.
                    if (PreferenceManager.GetUserPicture().equals("")) {
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    } else {
                        if (new File(PreferenceManager.GetUserPicture()).exists()) {
                            Drawable image = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                            avatarImage.setImageDrawable(image);
                        } else {

                            PreferenceManager.SetUserPicture("");
                            avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                        }
                    }
                }
            } else {
                {
                    // A rented avatar is loaded by Glide from the stored base URL plus the avatar
                    // name, with the default avatar shown until it arrives.
                    Glide.with(DashboardMindiScreen.this)
                            .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                            .placeholder(R.drawable.ic_default_avatar)
                            .into(avatarImage);
                }
            }
        }

        if (chipsText != null) {
            // Uses the same 100000 threshold as updateChipsText, without the exception guard.
            if (PreferenceManager.GetChips() < 100000)
                chipsText.setText(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips()));
            else
                chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));

        }

        // Names longer than 8 characters are cut to 8 plus "..."; "Alexander1" shows as
        // "Alexande...".
        if (PreferenceManager.GetUserName().length() > 8) {
            nameText.setText(PreferenceManager.GetUserName().substring(0, 8) + "...");
        } else {
            nameText.setText(PreferenceManager.GetUserName());
        }

    }

    public final void setupTimerDialog() {
        // Any earlier bonus dialog is dismissed and replaced, so the row arrays always point into
        // the current dialog.
        if (bonusDialog != null) {
            if (bonusDialog.isShowing())
                bonusDialog.dismiss();

            bonusDialog = null;
        }
        bonusDialog = new Dialog(this, R.style.dialogTheme);
        bonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bonusDialog.setContentView(R.layout.dialog_bonus_timer);
        // Back and outside taps close it, unlike the no-internet dialog.
        bonusDialog.setCancelable(true);
        bonusDialog.setCanceledOnTouchOutside(true);

        // Rows 0 to 2 are found by building ids from "frm_time_", "tv_timer_" and "collect" plus
        // the index. Each id must exist in dialog_bonus_timer, or findViewById returns null and
        // setTypeface throws.
        for (int i = 0; i < bonusFrames.length; i++) {

            bonusFrames[i] = bonusDialog.findViewById(getResources().getIdentifier("frm_time_" + i, "id", getPackageName()));

            bonusTimerTexts[i] = bonusDialog.findViewById(getResources().getIdentifier("tv_timer_" + i, "id", getPackageName()));
            collectTexts[i] = bonusDialog.findViewById(getResources().getIdentifier("collect" + i, "id", getPackageName()));

            bonusTimerTexts[i].setTypeface(fonts.PSRegular);
            collectTexts[i].setTypeface(fonts.PSRegular);

            // Each row shows its full duration: 01:00, 02:00 and 03:00. The fourth entry of
            // bonusTimes, 300000, has no row.
            bonusTimerTexts[i].setText("" + formatTime(bonusTimes[i]));

        }


    }

    public final void showFreeChipDialog() {
        String freeChips = getResources().getString(R.string.free_chips_msg);
        // The "###" marker in the message is replaced by the video chip reward.
        freeChips = freeChips.replace("###", "" + PreferenceManager.GetVideoChips());
        // Both popup buttons lead to a rewarded ad; only the first one also logs the click event.
        AppData.getInstance().showFreeChipPopup(this, freeChips, new GlobalDialogListner() {
            @Override
            public void onFirstButtonClick() {
                onFreeChipChoice("Positive");
            }

            @Override
            public void onSecondButtonClick() {
                onFreeChipChoice("Message");
            }
        });

    }

    private void onFreeChipChoice(String positionTxt) {
            // Labels other than "Positive" and "Message" do nothing.
            if (positionTxt.equals("Positive")) {
                appData.firebaseEvents("mindi_watch_vdo_clicked");

                if (AppData.isNetworkAvailable(this)) {
                    appData.isFromWatchvideoMindiDashboard = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(this);

                } else {
                    Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 11");
                    AppData.showToast(getResources().getString(R.string.no_internet));
                }
            } else if (positionTxt.equals("Message")) {
                // This branch skips the analytics event but otherwise matches the positive path:
                // ad when online, toast when offline.
                if (AppData.isNetworkAvailable(this)) {
                    appData.isFromWatchvideoMindiDashboard = true;
                    GoogleAdsManager.getInstance().ShowRewardedAd(this);

                } else {
                    Logger.Print(">>>>>>>>>>>>>>>>>>>>>>>>>> video check 11");
                    AppData.showToast(getResources().getString(R.string.no_internet));
                }
            }
    }

    public final void showBonusReady() {
        // Marks the countdown as finished in AppData, so onCreate and onResume show the ready
        // state instead of restarting the timer.
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        // bonusTimerTexts has only three entries, so a bonusCount of 3 updates no row text.
        final int currentBonusIndex = appData.bonusCount;

        // Update UI immediately for the current state
        if (currentBonusIndex < bonusTimerTexts.length)
            bonusTimerTexts[currentBonusIndex].setText("" + formatTime(0));
        // The main bonus label is cleared, leaving only the frame's collect look and pulse.
        bonusText.setText("");

        // Reset frame background to the collect state
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.shape_mindi_bonus_collect_border));

        // Clear any existing animation tag to prevent conflicts
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof android.animation.ObjectAnimator) {
            android.animation.ObjectAnimator prev = (android.animation.ObjectAnimator) bonusFrame.getTag();
            if (prev != null && prev.isRunning()) {
                prev.end();
                prev.cancel();
            }
            bonusFrame.setTag(null);
        }

        // Same pulse as bonusHandler: scale 0.8 to 1.0, reversing every 700 ms without end, until
        // it is cancelled or ended.
        android.animation.PropertyValuesHolder scaleX =
                android.animation.PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f);
        android.animation.PropertyValuesHolder scaleY =
                android.animation.PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f);
        android.animation.ObjectAnimator animator =
                android.animation.ObjectAnimator.ofPropertyValuesHolder(bonusFrame, scaleX, scaleY);
        animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
        animator.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        animator.setDuration(700);
        animator.start();
        // Stored in the tag so startBonusTimer and onPause can find and stop this pulse.
        bonusFrame.setTag(animator);
        bonusPulsing = true;
    }
}
