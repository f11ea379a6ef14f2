/*
 * Runs the deck-selection screen. It shows the player's chips, avatar and name, up to three deck
 * buttons, a watch-video offer for chips and a timed bonus whose state lives in the shared AppData
 * instance (bonusCount, isBonusTimerStart, BonusmilliLeft); startDeckGame opens PlayingActivity.
 * onCreate reads the launching intent's extras and expires lapsed VIP store items. onStart binds
 * views and wires listeners only when onCreate has just set shouldInitViews, then either starts
 * the bonus countdown or shows the claim state. onPause cancels the countdown and the pulse
 * animation kept in bonusClaimFrame's tag, and onResume restarts one or the other and refreshes
 * the header.
 */
package com.welritia.mindioffline;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anim.ScaleButtonEffect;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.handlers.MessageDispatcher;
import listener.RetryButtonListener;
import tasks.ChipsStartRunnable;

import java.io.File;

public class ApplicationActivity extends BaseActivity {
    /**
     * Static, so code outside this instance can reach it; onStart fills it with a Handler whose
     * callback is a MessageDispatcher built on this activity, and onDestroy sets it back to null.
     */
    public static Handler sharedHandler;
    public ImageView profileButton;
    public ImageView avatarImage;
    public TextView userNameText;
    public CommonDialog commonDialog;
    public AppFonts Fonts;
    public TextViewWithImages freeChipText;
    public ImageView freeChipAnimImage;
    public FrameLayout bonusClaimFrame;
    public TextView bonusTimerText;
    public AnimationDrawable chipsAnimation;
    /**
     * Bonus chip amounts; onStart fills it with 250, 500, 750 and 1000 when it is still null or
     * empty, and leaves any non-empty array as it is.
     */
    public long[] bonusChips;
    /**
     * False while the bonus countdown runs and true once showBonusReady has started the claim
     * pulse; startBonusTimer sets it back to false.
     */
    public boolean bonusReady;
    public Handler uiHandler;
    public Dialog timerDialog;
    /**
     * Countdown created by startBonusTimer; onPause cancels and nulls it, but only while
     * AppData.isBonusTimerStart is true.
     */
    public CountDownTimer bonusTimer;
    public ImageView deck1Button;
    public ImageView deck2Button;
    public ImageView deck3Button;
    public ImageView shopButton;
    public ImageView exitButton;
    public ImageView tutorialButton;
    public Button deck1PlayButton;
    public Button deck1HistoryButton;
    public Button deck2PlayButton;
    public Button deck2HistoryButton;
    public Button deck3PlayButton;
    public Button deck3HistoryButton;
    public View deckPanel1;
    public View deckPanel2;
    public View deckPanel3;
    /**
     * Read from the intent extra "abc" in onCreate; in onStart the value 1 shows only the first
     * deck button with another background, and every other value shows all three.
     */
    public int menuMode;
    public MusicManager musicManager;
    public MagicTextView chipsText;
    /**
     * Set true in onCreate and false in onPause and onStop, so onStart binds views and attaches
     * listeners only on the start that follows onCreate; a restart after onStop reuses the views
     * bound earlier.
     */
    public boolean shouldInitViews = false;
    public final AppData appData = AppData.getInstance();
    /**
     * Boot amount handed to AppData when a deck starts; startDeckGame replaces this 500 with the
     * highest affordable table value, and keeps the previous value when no table qualifies.
     */
    public long bootValue = 500L;
    /**
     * Overwritten in onCreate by the intent's "category" extra, so this default holds only until
     * then.
     */
    public String category = "Fish";
    /**
     * Three slots each, one per bonus step, filled by initTimerDialog from the timer dialog's
     * views; startBonusTimer and showBonusReady index them with AppData.bonusCount, which must
     * therefore lie between 0 and 2 when they run.
     */
    public final TextView[] timerTexts = new TextView[3];
    public final TextView[] collectTexts = new TextView[3];
    public final ImageView[] timerFrames = new ImageView[3];
    /**
     * Countdown lengths of 1, 2, 3 and 5 minutes in milliseconds; initTimerDialog shows only the
     * first three, one per timer slot, while startBonusTimer logs the entry at bonusCount.
     */
    public final long[] bonusDurations = {60000L, 120000L, 180000L, 300000L};
    /**
     * Set by onPause so that onResume knows to rebuild the countdown or the ready pulse; the first
     * onResume after onCreate sees false and leaves that to onStart.
     */
    public boolean wasPaused = false;
    /**
     * Each stays 2 unless onCreate finds a stored VIP store date for that item and recomputes it
     * from the time remaining.
     */
    public int cardHoursLeft = 2;
    public int tableHoursLeft = 2;
    public int avatarHoursLeft = 2;
    public int badgeHoursLeft = 2;
    public int themeHoursLeft = 2;

    /**
     * Keeps at most one commonDialog: a dialog already held is dismissed if showing and dropped,
     * then a new one with the given title and message and a "Retry.." button is built, given a
     * dismiss listener and shown.
     */
    public static void showRetryDialog(ApplicationActivity applicationActivity, String title, String message) {
        Dialog dialog = applicationActivity.commonDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                applicationActivity.commonDialog.dismiss();
            }
            applicationActivity.commonDialog = null;
        }
        (applicationActivity.commonDialog = new CommonDialog.Builder().setTitle(title).setMessage(message)
                .setNegativeButton("Retry..", new RetryButtonListener(applicationActivity, 3)).create(applicationActivity))
                .setOnDismissListener(new NetworkDismissListener(applicationActivity, 0));
        applicationActivity.commonDialog.show();
    }

    /**
     * Builds a fresh dialog on each call from the two-button layout but offers one action: the
     * "no" button is hidden, while the "Ok" button and the cancel image each get their own click
     * handler and the same press-scale timing.
     */
    public static void showNoInternetDialog(ApplicationActivity applicationActivity) {
        Dialog dialog = new Dialog(applicationActivity, R.style.DialogStyle);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.common_dialog_2button);
        // Not cancelable, so the back key cannot dismiss this dialog.
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_exit_app_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_exit_app_info_msg);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.btn_exit_app_cancel);
        TextView magicTextView = (MagicTextView) dialog.findViewById(R.id.btn_exit_app_ok);
        MagicTextView magicTextView2 = (MagicTextView) dialog.findViewById(R.id.btn_exit_app_no);
        textView.setTypeface(applicationActivity.Fonts.PSRegular);
        textView2.setTypeface(applicationActivity.Fonts.PSRegular);
        magicTextView.setTypeface(applicationActivity.Fonts.PSRegular);
        magicTextView2.setTypeface(applicationActivity.Fonts.PSRegular);
        textView.setText("No Internet Available");
        textView2.setText("No network is available. Please check your network connections.");
        magicTextView.setText("Ok");
        // 8 is View.GONE, so the second button takes no space and the dialog shows a single "Ok"
        // action.
        magicTextView2.setVisibility(8);
        // Each ScaleButtonEffect uses a 50 ms press and a 125 ms release with the shared
        // accelerate-decelerate interpolator; the same settings recur for every button in this
        // class.
        ScaleButtonEffect okAnimator = ScaleButtonEffect.attach(magicTextView);
        okAnimator.enableCancelOnMove();
        okAnimator.downDuration = 50L;
        okAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        okAnimator.downInterpolator = interpolator;
        okAnimator.upInterpolator = interpolator;
        okAnimator.setClickListener(new ApplicationDismissClick(applicationActivity, dialog));
        ScaleButtonEffect noAnimator = ScaleButtonEffect.attach(magicTextView2);
        noAnimator.enableCancelOnMove();
        noAnimator.downDuration = 50L;
        noAnimator.upDuration = 125L;
        noAnimator.downInterpolator = interpolator;
        noAnimator.upInterpolator = interpolator;
        noAnimator.setClickListener(new ApplicationBuyChipsClick(applicationActivity, dialog));
        ScaleButtonEffect cancelAnimator = ScaleButtonEffect.attach(imageView);
        cancelAnimator.enableCancelOnMove();
        cancelAnimator.downDuration = 50L;
        cancelAnimator.upDuration = 125L;
        cancelAnimator.downInterpolator = interpolator;
        cancelAnimator.upInterpolator = interpolator;
        cancelAnimator.setClickListener(new ApplicationDismissBuyChipsClick(applicationActivity, dialog));
        // Skips showing when the activity is already finishing, so the dialog is not attached to a
        // window that is going away.
        if (!applicationActivity.isFinishing()) {
            AppData.showDialog(applicationActivity, dialog, R.style.DialogAnimation);
        }
    }

    /**
     * Chooses the boot value and category, logs the start for decks 1 to 3, and, if the player
     * holds at least 1000 chips, stores deck, boot value and category in AppData before opening
     * PlayingActivity with a slide-in; otherwise it shows an out-of-chips alert and leaves those
     * AppData fields untouched.
     */
    public static void startDeckGame(ApplicationActivity applicationActivity, int deck, String category) {
        AppData appData = applicationActivity.appData;
        // pick the highest table whose boot value the player can cover five times
        for (int i = appData.tableValue.length - 1; i >= 0; i--) {
            // Long.parseLong throws NumberFormatException on a non-numeric entry, and tableName
            // must be at least as long as tableValue.
            long tableValue = Long.parseLong(appData.tableValue[i]);
            String tableName = appData.tableName[i];
            // Example: values 100, 500 and 1000 with 3000 chips: 5000 > 3000 skips index 2, then
            // 2500 <= 3000 picks index 1, giving boot 500 and that table's name; if no table fits,
            // the previous bootValue and the passed category are kept.
            if (5L * tableValue <= PreferenceManager.GetChips()) {
                applicationActivity.bootValue = tableValue;
                category = tableName;
                break;
            }
        }
        // Any other deck number logs nothing but still goes on to the chip check.
        if (deck == 1) {
            appData.firebaseEvents("kali_ni_tidi_deck1_start");
        } else if (deck == 2) {
            appData.firebaseEvents("kali_ni_tidi_deck2_start");
        } else if (deck == 3) {
            appData.firebaseEvents("kali_ni_tidi_deck3_start");
        }
        // This 1000-chip floor is checked apart from the table choice, so a player for whom no
        // table fitted can still start with the earlier boot value.
        if (PreferenceManager.GetChips() >= 1000L) {
            appData.deck = deck;
            appData.bootValue = applicationActivity.bootValue;
            appData.category = category;
            applicationActivity.startActivity(new Intent(applicationActivity.getApplicationContext(),
                    PlayingActivity.class));
            applicationActivity.overridePendingTransition(R.anim.slide_in_right, 0);
        } else {
            appData.AlertDialog(applicationActivity, true, "You have not enough chips to play game.", "Out Of Chips");
        }
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, dropping any fraction of a
     * second; 125500 ms gives 125 seconds, so 2 minutes and 5 seconds, each passed through
     * formatTwoDigits and joined with a colon. Minutes are not capped at 59.
     */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        return formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
    }

    /**
     * Passes "0" for values below 10 and an empty string otherwise, so 5 and 12 take different
     * branches.
     */
    public static String formatTwoDigits(long value) {
        if (value < 10L) {
            return androidx.datastore.preferences.protobuf.g_2.j(value, "0");
        }
        return androidx.datastore.preferences.protobuf.g_2.j(value, "");
    }

    @Override
    public final void finish() {
        // super.finish() runs first; the panels are then hidden inside try because deckPanel1 to
        // deckPanel3 are only assigned in onStart and may still be null, and the catch prints any
        // resulting exception.
        super.finish();
        try {
            deckPanel1.setVisibility(8);
            deckPanel2.setVisibility(8);
            deckPanel3.setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enters the counting state: marks the timer as started in AppData, clears bonusReady, gives
     * the claim frame the timer background, highlights the frame for the current bonusCount, stops
     * any pulse kept in the frame's tag and starts a countdown for millisLeft. timerFrames must
     * already be filled by initTimerDialog, which onStart runs first.
     */
    public final void startBonusTimer(long millisLeft) {
        StringBuilder builder = new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  ");
        AppData appData = this.appData;
        int bonusCount = appData.bonusCount;
        com.google.android.gms.internal.drive.a_2.A(builder, bonusDurations[bonusCount]);
        appData.isBonusTimerStart = true;
        int i = 0;
        bonusReady = false;
        bonusClaimFrame.setBackground(getResources().getDrawable(R.drawable.bg_bonus_timer));
        // Only the slot equal to bonusCount gets the selected background; the other frames keep
        // whatever background they already have.
        while (true) {
            ImageView[] frames = timerFrames;
            if (i >= frames.length) {
                break;
            }
            if (i == appData.bonusCount) {
                frames[i].setBackgroundResource(R.drawable.drawable_timer_selected);
            }
            i++;
        }
        // The pulse from showBonusReady is stored as the frame's tag; it is ended and cancelled
        // and the tag cleared, so the frame stops pulsing while the countdown runs.
        if (bonusClaimFrame.getTag() != null && bonusClaimFrame.getTag() instanceof ObjectAnimator) {
            Animator animator = (ObjectAnimator) bonusClaimFrame.getTag();
            if (animator != null && animator.isRunning()) {
                animator.end();
                animator.cancel();
            }
            bonusClaimFrame.setTag(null);
        }
        // The new timer is kept in bonusTimer so onPause can cancel it.
        bonusTimer = new ScreenCountdownTimer(this, millisLeft, 0).start();
    }

    /**
     * Below 100000 chips the count goes through GetNumberFormat as a decimal string, at or above
     * it through NumFormat; any exception, such as chipsText still being null before onStart binds
     * it, is caught and printed.
     */
    public final void updateChipsText() {
        try {
            if (PreferenceManager.GetChips() < 100000L) {
                chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
            } else {
                chipsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces timerDialog with a fresh, cancelable dialog and fills the three timer slots from
     * its views, but does not show it. Views are found by name ("frm_time_N", "tv_timer_N",
     * "collectN"); getIdentifier yields 0 for a missing name, findViewById then gives null, and
     * setTypeface fails if the layout lacks any of them.
     */
    public final void initTimerDialog() {
        Dialog dialog = timerDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                timerDialog.dismiss();
            }
            timerDialog = null;
        }
        (timerDialog = new Dialog(this, R.style.DialogStyle)).requestWindowFeature(1);
        timerDialog.setContentView(R.layout.common_dialog_score);
        timerDialog.setCancelable(true);
        timerDialog.setCanceledOnTouchOutside(true);
        int i = 0;
        while (true) {
            ImageView[] frames = timerFrames;
            // The loop stops at timerFrames.length, which is 3, so the fourth entry of
            // bonusDurations is never shown here.
            if (i >= frames.length) {
                return;
            }
            frames[i] = (ImageView) timerDialog.findViewById(getResources()
                    .getIdentifier("frm_time_" + i, "id", getPackageName()));
            TextView timerText = (TextView) timerDialog.findViewById(getResources()
                    .getIdentifier("tv_timer_" + i, "id", getPackageName()));
            TextView[] timers = timerTexts;
            timers[i] = timerText;
            TextView collectText = (TextView) timerDialog.findViewById(getResources()
                    .getIdentifier("collect" + i, "id", getPackageName()));
            TextView[] collects = collectTexts;
            collects[i] = collectText;
            timers[i].setTypeface(Fonts.PSRegular);
            collects[i].setTypeface(Fonts.PSRegular);
            // Each timer text starts at its full duration; slot 1, for example, formats 120000 ms
            // as 2 minutes and 0 seconds.
            timers[i].setText("" + formatTime(bonusDurations[i]));
            i++;
        }
    }

    @Override
    public final void onBackPressed() {
        // Calls this class's finish override after the default back handling, so the deck panels
        // get hidden as well.
        super.onBackPressed();
        finish();
    }

    /**
     * Sets the layout and fonts, arms shouldInitViews for the following onStart, reads the intent
     * extras and then checks each of the five VIP store items in turn.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_application);
        this.Fonts = new AppFonts(getAssets());
        this.shouldInitViews = true;
        // getExtras() must not be null: the launching intent has to carry extras, with an int
        // under "abc" and a String under "category"; a missing "abc" reads as 0.
        this.menuMode = getIntent().getExtras().getInt("abc");
        this.category = getIntent().getExtras().getString("category");
        this.musicManager = MusicManager.getInstance(this);
        // A stored date of -1 means no avatar is held. Otherwise the time from now to the stored
        // date is cast to int and passed with 3600000, one hour in milliseconds, and the stored
        // hour value; a result of 0 or less counts as expired.
        if (PreferenceManager.getVipStoreAvatarDate() != -1L) {
            int avatarHour = PreferenceManager.getAvatarHour();
            this.avatarHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreAvatarDate()
                    - System.currentTimeMillis()), 3600000, avatarHour);
            // On expiry the avatar date goes back to -1, its name is cleared and the profile is
            // marked updated; the built-in avatar is set only when there is no user picture path
            // and no profile picture id yet.
            if (this.avatarHoursLeft <= 0) {
                PreferenceManager.setVipStoreAvatarDate(-1L);
                PreferenceManager.setVipStoreAvatar("");
                PreferenceManager.setIsProfileUpdated(true);
                if (PreferenceManager.GetUserPicture().length() <= 0 && PreferenceManager.getProfile_pic() == 0) {
                    PreferenceManager.setProfile_pic(R.drawable.avatar_img);
                }
            }
        }
        // Badges, cards, tables and themes follow the same check as the avatar, each with its own
        // date, hour value and fields to clear.
        if (PreferenceManager.getVipStoreBadgeDate() != -1L) {
            int badgeHour = PreferenceManager.getBadgeHour();
            this.badgeHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreBadgeDate()
                    - System.currentTimeMillis()), 3600000, badgeHour);
            if (this.badgeHoursLeft <= 0) {
                PreferenceManager.setVipStoreBadgeDate(-1L);
                PreferenceManager.setVipStoreBadge("");
            }
        }
        if (PreferenceManager.getVipStoreCardsDate() != -1L) {
            int cardHour = PreferenceManager.getCardHour();
            this.cardHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreCardsDate()
                    - System.currentTimeMillis()), 3600000, cardHour);
            if (this.cardHoursLeft <= 0) {
                PreferenceManager.setVipStoreCardsDate(-1L);
                PreferenceManager.setVipStoreCards("");
                PreferenceManager.setVipStoreCardsLoadURL("");
                // Expired cards also drop the cached card image in AppData, besides the stored
                // card name and load URL.
                this.appData.cardimage = null;
            }
        }
        if (PreferenceManager.getVipStoreTableDate() != -1L) {
            int tableHour = PreferenceManager.getTableHour();
            this.tableHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreTableDate()
                    - System.currentTimeMillis()), 3600000, tableHour);
            if (this.tableHoursLeft <= 0) {
                PreferenceManager.setVipStoreTableDate(-1L);
                PreferenceManager.setVipStoreTable("");
                PreferenceManager.setVipStoreTableLoadURL("");
            }
        }
        if (PreferenceManager.getVipStoreThemeDate() != -1L) {
            int themeHour = PreferenceManager.getThemeHour();
            this.themeHoursLeft = com.google.android.gms.internal.drive.a_2.C((int) (PreferenceManager.getVipStoreThemeDate()
                    - System.currentTimeMillis()), 3600000, themeHour);
            if (this.themeHoursLeft <= 0) {
                PreferenceManager.setVipStoreThemeDate(-1L);
                PreferenceManager.setVipStoreTheme("");
                PreferenceManager.setVipStoreThemeLoadURL("");
            }
        }
        // Logs the five remaining-hour values, including the default 2 for items that had no
        // stored date.
        Logger.print("tag", "vipstore time for AVATAR :: " + this.avatarHoursLeft + "  BADGE :: " + this.badgeHoursLeft
                + " CARD :: " + this.cardHoursLeft + "  TABLE :: " + this.tableHoursLeft + " THEME :: " + this.themeHoursLeft);
    }

    /**
     * Nulls the static handler before and again after super.onDestroy(), then hides the deck
     * panels inside try, since they stay null if onStart never bound them.
     */
    @Override
    public final void onDestroy() {
        if (sharedHandler != null) {
            sharedHandler = null;
        }
        super.onDestroy();
        try {
            if (sharedHandler != null) {
                sharedHandler = null;
            }
            deckPanel1.setVisibility(8);
            deckPanel2.setVisibility(8);
            deckPanel3.setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the screen: shouldInitViews is dropped, wasPaused tells onResume to rebuild the
     * bonus state, a running countdown is cancelled and nulled, and the pulse kept in the claim
     * frame's tag is cancelled and removed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        shouldInitViews = false;
        wasPaused = true;
        CountDownTimer countDownTimer = bonusTimer;
        // Only cancelled while AppData says a countdown is active; when isBonusTimerStart is false
        // the field is left as it is.
        if (countDownTimer != null && appData.isBonusTimerStart) {
            countDownTimer.cancel();
            bonusTimer = null;
        }
        // instanceof is false for a null tag, so a frame without a pulse is passed over.
        if (bonusClaimFrame != null && bonusClaimFrame.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) bonusClaimFrame.getTag()).cancel();
            bonusClaimFrame.setTag(null);
        }
    }

    /**
     * After a pause, restarts the countdown from AppData.BonusmilliLeft or re-shows the ready
     * state, then refreshes avatar, chip count and name; userNameText must have been bound by
     * onStart, which runs before onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
            AppData appData = this.appData;
            if (appData.isBonusTimerStart) {
                com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "),
                        appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
        }
        // With no VIP store avatar, a stored user picture path is decoded; if decoding fails and
        // the file still exists the profile picture resource is used, and if the file is gone the
        // stored path is cleared first. Without a path the profile picture resource is shown.
        if (avatarImage != null) {
            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (PreferenceManager.GetUserPicture().length() > 0) {
                    Drawable createFromPath = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                    if (createFromPath != null) {
                        avatarImage.setImageDrawable(createFromPath);
                    } else if (PreferenceManager.GetUserPicture().equals("")) {
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    } else if (new File(PreferenceManager.GetUserPicture()).exists()) {
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    } else {
                        PreferenceManager.SetUserPicture("");
                        avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                    }
                } else if (PreferenceManager.GetUserPicture().equals("")) {
                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                } else if (new File(PreferenceManager.GetUserPicture()).exists()) {
                    Drawable drawable = Drawable.createFromPath(PreferenceManager.GetUserPicture());
                    avatarImage.setImageDrawable(drawable);
                } else {
                    PreferenceManager.SetUserPicture("");
                    avatarImage.setImageResource(PreferenceManager.getProfile_pic());
                }
            } else {
                // A VIP store avatar is loaded with Glide from the S3 base URL followed by the
                // stored avatar name.
                com.bumptech.glide.Glide.with(this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar()).into(avatarImage);
            }
        }
        if (chipsText != null) {
            if (PreferenceManager.GetChips() < 100000L) {
                chipsText.setText(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips()));
            } else {
                chipsText.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
            }
        }
        // Names longer than 8 characters are cut to their first 8 plus "...", so "abcdefghij"
        // shows as "abcdefgh..."; names of 8 or fewer are shown whole.
        if (PreferenceManager.GetUserName().length() > 8) {
            userNameText.setText(PreferenceManager.GetUserName().substring(0, 8) + "...");
        } else {
            userNameText.setText(PreferenceManager.GetUserName());
        }
    }

    /**
     * Does the full setup only when shouldInitViews is true: binds the header, deck and bonus
     * views, sets deck visibility from menuMode, gives each button the press-scale effect and its
     * own click listener, starts the looping chip animation, builds the timer dialog and enters
     * the countdown or ready state before creating sharedHandler.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (shouldInitViews) {
            chipsText = (MagicTextView) findViewById(R.id.tv_application_chips_count);
            profileButton = (ImageView) findViewById(2131363559);
            avatarImage = (ImageView) findViewById(2131363560);
            userNameText = (TextView) findViewById(R.id.tv_applicaton_name);
            exitButton = (ImageView) findViewById(2131362007);
            deck1Button = (ImageView) findViewById(2131363536);
            deck2Button = (ImageView) findViewById(2131363537);
            deck3Button = (ImageView) findViewById(2131363538);
            shopButton = (ImageView) findViewById(2131363719);
            deckPanel1 = findViewById(2131363356);
            deckPanel2 = findViewById(2131363357);
            deckPanel3 = findViewById(2131363358);
            tutorialButton = (ImageView) findViewById(2131362730);
            // menuMode 1 keeps only the first deck button, with a different background; 0 and
            // every other value show all three.
            int mode = this.menuMode;
            if (mode == 0) {
                deck1Button.setVisibility(0);
                deck2Button.setVisibility(0);
                deck3Button.setVisibility(0);
            } else if (mode == 1) {
                deck1Button.setVisibility(0);
                deck1Button.setBackground(getResources().getDrawable(2131231629));
                deck2Button.setVisibility(8);
                deck3Button.setVisibility(8);
            } else {
                deck1Button.setVisibility(0);
                deck2Button.setVisibility(0);
                deck3Button.setVisibility(0);
            }
            // The three panels share child ids, so each lookup is scoped to its own panel to reach
            // that panel's icon, play and history buttons.
            ImageView deck1Icon = (ImageView) deckPanel1.findViewById(2131362493);
            deck1PlayButton = (Button) deckPanel1.findViewById(2131362735);
            deck1HistoryButton = (Button) deckPanel1.findViewById(2131362946);
            ImageView deck2Icon = (ImageView) deckPanel2.findViewById(2131362493);
            deck2PlayButton = (Button) deckPanel2.findViewById(2131362735);
            deck2HistoryButton = (Button) deckPanel2.findViewById(2131362946);
            ImageView deck3Icon = (ImageView) deckPanel3.findViewById(2131362493);
            deck3PlayButton = (Button) deckPanel3.findViewById(2131362735);
            deck3HistoryButton = (Button) deckPanel3.findViewById(2131362946);
            ScaleButtonEffect tutorialAnimator = ScaleButtonEffect.attach(tutorialButton);
            tutorialAnimator.enableCancelOnMove();
            tutorialAnimator.downDuration = 50L;
            tutorialAnimator.upDuration = 125L;
            AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            tutorialAnimator.downInterpolator = interpolator;
            tutorialAnimator.upInterpolator = interpolator;
            tutorialAnimator.setClickListener(new TutorialClickListener(this));
            ScaleButtonEffect exitAnimator = ScaleButtonEffect.attach(exitButton);
            exitAnimator.enableCancelOnMove();
            exitAnimator.downDuration = 50L;
            exitAnimator.upDuration = 125L;
            exitAnimator.downInterpolator = interpolator;
            exitAnimator.upInterpolator = interpolator;
            exitAnimator.setClickListener(new ExitClickListener(this));
            ScaleButtonEffect deck1Animator = ScaleButtonEffect.attach(deck1Button);
            deck1Animator.enableCancelOnMove();
            deck1Animator.downDuration = 50L;
            deck1Animator.upDuration = 125L;
            deck1Animator.downInterpolator = interpolator;
            deck1Animator.upInterpolator = interpolator;
            deck1Animator.setClickListener(new PlayNowClickListener(this));
            ScaleButtonEffect deck2Animator = ScaleButtonEffect.attach(deck2Button);
            deck2Animator.enableCancelOnMove();
            deck2Animator.downDuration = 50L;
            deck2Animator.upDuration = 125L;
            deck2Animator.downInterpolator = interpolator;
            deck2Animator.upInterpolator = interpolator;
            deck2Animator.setClickListener(new DeckSlot2ClickListener(this));
            ScaleButtonEffect deck3Animator = ScaleButtonEffect.attach(deck3Button);
            deck3Animator.enableCancelOnMove();
            deck3Animator.downDuration = 50L;
            deck3Animator.upDuration = 125L;
            deck3Animator.downInterpolator = interpolator;
            deck3Animator.upInterpolator = interpolator;
            deck3Animator.setClickListener(new ApplicationClickListener(this));
            ScaleButtonEffect shopAnimator = ScaleButtonEffect.attach(shopButton);
            shopAnimator.enableCancelOnMove();
            shopAnimator.downDuration = 50L;
            shopAnimator.upDuration = 125L;
            shopAnimator.downInterpolator = interpolator;
            shopAnimator.upInterpolator = interpolator;
            shopAnimator.setClickListener(new TableEntryListener(this));
            ScaleButtonEffect deck1PlayAnimator = ScaleButtonEffect.attach(deck1PlayButton);
            deck1PlayAnimator.enableCancelOnMove();
            deck1PlayAnimator.downDuration = 50L;
            deck1PlayAnimator.upDuration = 125L;
            deck1PlayAnimator.downInterpolator = interpolator;
            deck1PlayAnimator.upInterpolator = interpolator;
            deck1PlayAnimator.setClickListener(new HideViewsClickListener(this));
            ScaleButtonEffect deck1HistoryAnimator = ScaleButtonEffect.attach(deck1HistoryButton);
            deck1HistoryAnimator.enableCancelOnMove();
            deck1HistoryAnimator.downDuration = 50L;
            deck1HistoryAnimator.upDuration = 125L;
            deck1HistoryAnimator.downInterpolator = interpolator;
            deck1HistoryAnimator.upInterpolator = interpolator;
            deck1HistoryAnimator.setClickListener(new MenuClickListener(this));
            ScaleButtonEffect deck2PlayAnimator = ScaleButtonEffect.attach(deck2PlayButton);
            deck2PlayAnimator.enableCancelOnMove();
            deck2PlayAnimator.downDuration = 50L;
            deck2PlayAnimator.upDuration = 125L;
            deck2PlayAnimator.downInterpolator = interpolator;
            deck2PlayAnimator.upInterpolator = interpolator;
            deck2PlayAnimator.setClickListener(new ApplicationHideClick(this));
            ScaleButtonEffect deck2HistoryAnimator = ScaleButtonEffect.attach(deck2HistoryButton);
            deck2HistoryAnimator.enableCancelOnMove();
            deck2HistoryAnimator.downDuration = 50L;
            deck2HistoryAnimator.upDuration = 125L;
            deck2HistoryAnimator.downInterpolator = interpolator;
            deck2HistoryAnimator.upInterpolator = interpolator;
            deck2HistoryAnimator.setClickListener(new ApplicationHideClickAlt(this));
            ScaleButtonEffect deck3PlayAnimator = ScaleButtonEffect.attach(deck3PlayButton);
            deck3PlayAnimator.enableCancelOnMove();
            deck3PlayAnimator.downDuration = 50L;
            deck3PlayAnimator.upDuration = 125L;
            deck3PlayAnimator.downInterpolator = interpolator;
            deck3PlayAnimator.upInterpolator = interpolator;
            deck3PlayAnimator.setClickListener(new ApplicationHideClickThird(this));
            ScaleButtonEffect deck3HistoryAnimator = ScaleButtonEffect.attach(deck3HistoryButton);
            deck3HistoryAnimator.enableCancelOnMove();
            deck3HistoryAnimator.downDuration = 50L;
            deck3HistoryAnimator.upDuration = 125L;
            deck3HistoryAnimator.downInterpolator = interpolator;
            deck3HistoryAnimator.upInterpolator = interpolator;
            deck3HistoryAnimator.setClickListener(new HidePanelsClickListener(this));
            freeChipText = (TextViewWithImages) findViewById(R.id.tv_application_free_chip_submit);
            freeChipAnimImage = (ImageView) findViewById(R.id.iv_free_chip_anim);
            freeChipText.setTypeface(Fonts.PSRegular);
            bonusTimerText = (TextView) findViewById(2131364034);
            (bonusClaimFrame = (FrameLayout) findViewById(R.id.frm_bonus_claim)).setVisibility(0);
            ScaleButtonEffect freeChipAnimAnimator = ScaleButtonEffect.attach(freeChipAnimImage);
            freeChipAnimAnimator.enableCancelOnMove();
            freeChipAnimAnimator.downDuration = 50L;
            freeChipAnimAnimator.upDuration = 125L;
            freeChipAnimAnimator.downInterpolator = interpolator;
            freeChipAnimAnimator.upInterpolator = interpolator;
            freeChipAnimAnimator.setClickListener(new WatchVideoClickListener2(this));
            ScaleButtonEffect freeChipTextAnimator = ScaleButtonEffect.attach(freeChipText);
            freeChipTextAnimator.enableCancelOnMove();
            freeChipTextAnimator.downDuration = 50L;
            freeChipTextAnimator.upDuration = 125L;
            freeChipTextAnimator.downInterpolator = interpolator;
            freeChipTextAnimator.upInterpolator = interpolator;
            freeChipTextAnimator.setClickListener(new WatchVideoClickListener3(this));
            // Six frames named "chips1" to "chips6", 300 ms each, make an 1800 ms cycle that
            // repeats because one-shot is off.
            chipsAnimation = new AnimationDrawable();
            for (int i = 1; i <= 6; i++) {
                chipsAnimation.addFrame(getResources()
                        .getDrawable(getResources().getIdentifier("chips" + i, "drawable", getPackageName())),
                        300);
            }
            chipsAnimation.setOneShot(false);
            freeChipAnimImage.setBackground(chipsAnimation);
            // Posted to the image view, so the runnable runs on the UI thread after onStart
            // returns rather than during it.
            freeChipAnimImage.post(new ChipsStartRunnable(this, 26));
            // Must run before the bonus state below: startBonusTimer and showBonusReady read
            // timerFrames and timerTexts, which this fills.
            initTimerDialog();
            freeChipText.setText(getResources().getString(R.string.msg_watch_video_for_chips).replace("###", "" + PreferenceManager.GetVideoChips()));
            long[] chips = bonusChips;
            if (chips == null) {
                bonusChips = new long[]{250L, 500L, 750L, 1000L};
            } else if (chips.length == 0) {
                bonusChips = new long[]{250L, 500L, 750L, 1000L};
            }
            // bonusClaimFrame is looked up again by the same id as above before the press effect
            // is attached.
            ScaleButtonEffect bonusClaimAnimator = ScaleButtonEffect.attach(bonusClaimFrame = (FrameLayout) findViewById(R.id.frm_bonus_claim));
            bonusClaimAnimator.enableCancelOnMove();
            bonusClaimAnimator.downDuration = 50L;
            bonusClaimAnimator.upDuration = 125L;
            AccelerateDecelerateInterpolator bonusInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            bonusClaimAnimator.downInterpolator = bonusInterpolator;
            bonusClaimAnimator.upInterpolator = bonusInterpolator;
            bonusClaimAnimator.setClickListener(new BonusClaimClickListener(this));
            TextView timerText = bonusTimerText = (TextView) findViewById(2131364034);
            AppData appData = this.appData;
            // Size unit 0 is pixels, so the value AppData.getSize returns for 26 is used as a
            // pixel size; style 1 on the next line is bold.
            timerText.setTextSize(0, appData.getSize(26.0F));
            bonusTimerText.setTypeface(Fonts.PSRegular, 1);
            // AppData holds the bonus state for the whole app, so a countdown already running
            // continues from BonusmilliLeft instead of starting over; otherwise the claim state is
            // shown.
            if (appData.isBonusTimerStart) {
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
            // sharedHandler exists only from here until onDestroy clears it.
            sharedHandler = new Handler(new MessageDispatcher(this, 2));
            ScaleButtonEffect chipsAnimator = ScaleButtonEffect.attach(chipsText);
            chipsAnimator.enableCancelOnMove();
            chipsAnimator.downDuration = 50L;
            chipsAnimator.upDuration = 125L;
            chipsAnimator.downInterpolator = bonusInterpolator;
            chipsAnimator.upInterpolator = bonusInterpolator;
            chipsAnimator.setClickListener(new BuyChipsClickListener(this));
            ScaleButtonEffect profileAnimator = ScaleButtonEffect.attach(profileButton);
            profileAnimator.enableCancelOnMove();
            profileAnimator.downDuration = 50L;
            profileAnimator.upDuration = 125L;
            profileAnimator.downInterpolator = bonusInterpolator;
            profileAnimator.upInterpolator = bonusInterpolator;
            profileAnimator.setClickListener(new ProfileClickListener(this));
        }
    }

    /**
     * Clearing shouldInitViews here means the onStart of a later restart skips rebinding and keeps
     * the views and listeners set up earlier.
     */
    @Override
    public final void onStop() {
        super.onStop();
        shouldInitViews = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the system UI flags each time the window regains focus, not just once; nothing
        // is done when focus is lost.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Shows AppData's free-chip popup with the won-chips string, its "###" replaced by the current
     * video chip reward (100 gives "100"), and passes a RewardAdDialogListener built on this
     * activity.
     */
    public final void showFreeChipPopup3() {
        AppData.getInstance()
                .showFreeChipPopup(this,
                getResources().getString(R.string.msg_video_chips_won).replace("###", "" + PreferenceManager.GetVideoChips()),
                new RewardAdDialogListener(this, 0));
    }

    /**
     * Enters the claim state: AppData is marked as not counting and complete, the current slot's
     * timer reads zero, the countdown text is cleared, the frame gets the ready background, any
     * earlier pulse is stopped and a new endless pulse starts. bonusCount must index a timerTexts
     * slot, 0 to 2.
     */
    public final void showBonusReady() {
        AppData appData = this.appData;
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        timerTexts[appData.bonusCount].setText("" + formatTime(0L));
        bonusTimerText.setText("");
        bonusClaimFrame.setBackground(getResources().getDrawable(R.drawable.bg_bottom_panel_free_chip_ready));
        if (bonusClaimFrame.getTag() != null && bonusClaimFrame.getTag() instanceof ObjectAnimator) {
            Animator previous = (ObjectAnimator) bonusClaimFrame.getTag();
            if (previous != null && previous.isRunning()) {
                previous.end();
                previous.cancel();
            }
            bonusClaimFrame.setTag(null);
        }
        // pulse the claim button until the bonus is collected
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(bonusClaimFrame,
                PropertyValuesHolder.ofFloat("scaleX", 0.8F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.8F, 1.0F));
        // -1 repeats forever and mode 2 reverses each pass, so the frame grows from 0.8 to full
        // size in 700 ms and shrinks back, until cancelled.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.setDuration(700L);
        animator.start();
        // Kept as the frame's tag so startBonusTimer and onPause can find and stop it.
        bonusClaimFrame.setTag(animator);
        bonusReady = true;
    }
}
