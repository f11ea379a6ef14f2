/*
 * Builds the ludo dashboard's views in code, runs the bonus countdown, and opens the local-game,
 * bonus-table, free-chip, no-internet and retry dialogs. onCreate reads the shared AppData flags
 * (isBonusTimerComplete, isBonusTimerStart, BonusmilliLeft, bonusCount) to choose between showing
 * a ready bonus, resuming the time left, or starting a full slot interval. startBonusTimer and
 * showBonusReady write those same flags, so the choice holds when the activity is created again.
 * The static uiHandler exists only between onCreate and onDestroy, and pausedAt throttles taps on
 * the computer and local-game buttons together.
 */
package com.welritia.ludo.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.AppData;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.RewardAdDialogListener;
import com.welritia.mindioffline.ScreenCountdownTimer;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.ui.DismissListener;
import app.ludo.listeners.DashboardThrottledClickListener;
import app.ludo.listeners.DialogBuyChipsClickListener;
import app.ludo.listeners.DialogCloseClickListener;
import app.ludo.listeners.DialogDismissClickListener;
import app.ludo.listeners.GameMessageCallback;
import app.ludo.listeners.MagicBoxClickListener;
import app.ludo.listeners.StartBotGameListener;

/**
 * The ludo sub-dashboard: chips, the timed bonus (magic box), a game against the computer, a
 * local game for 2-4 named players and the how-to-play pages. Its handler (uiHandler) takes the
 * bonus (1121), the video reward (1122) and the retry dialog (2022021) through
 * GameMessageCallback mode 0.
 */
public class LudoMainDashboard extends BaseGameActivity {
    /**
     * Static, so code holding no instance can post to it. It is set in onCreate and nulled in
     * onDestroy, and the Retry button's lambda dereferences it, so it must be live while a retry
     * dialog is open.
     */
    public static Handler uiHandler;

    public final String tag = "LudoMainDashboard";
    public AppData appData;
    public MusicManager musicManager;
    public Handler handler;

    public TextView chipsText;
    public ObjectAnimator chipsAnimation;
    public View bonusFrame;
    public TextView bonusTimerText;
    public TextView[] collectTexts = new TextView[3];
    public TextView[] bonusTimerTexts = new TextView[3];
    public View[] bonusFrames = new View[3];
    /** Chips of each bonus slot. */
    public long[] popupDelays = {250, 500, 750};
    /** Waiting time before each bonus slot. */
    public long[] bonusIntervals = {300000, 600000, 900000};
    /**
     * True from showBonusReady until the next startBonusTimer, which clears it.
     */
    public boolean bonusPending;
    public ScreenCountdownTimer bonusTimer;
    public Dialog popupDialog;
    public Dialog tableDialog;
    public Dialog retryDialog;
    public EditText playerNameField1, playerNameField2, playerNameField3, playerNameField4;
    public CheckBox[] localCheckBoxes = new CheckBox[3];
    /**
     * Written only by selectPlayerCount, so it holds 2, 3 or 4.
     */
    public int localPlayerCount = 2;
    public long botBootValue = 100;
    /**
     * Time of the last accepted tap, taken from elapsedRealtime. A tap accepted at 5000 ms blocks
     * one at 5600 ms (600 < 1000), while one at 6100 ms goes through.
     */
    public long pausedAt;

    /**
     * Integer division drops the sub-second part: 300000 ms gives 300 s, which is "05:00", and
     * 61999 ms gives 61 s, which is "01:01". Minutes are not wrapped, so 3600000 ms shows "60:00".
     * Locale.US keeps the digits ASCII.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Shows title and message with a Retry button that checks the connection again. */
    public static void showRetryDialog(LudoMainDashboard activity, String title, String message) {
        if (activity.isFinishing()) return;
        // Keeps at most one retry dialog on screen; an open one is dismissed before the new one
        // takes its place in retryDialog.
        if (activity.retryDialog != null && activity.retryDialog.isShowing()) {
            activity.retryDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity);
        LinearLayout box = activity.column();
        box.addView(activity.label(title));
        box.addView(activity.label(message));
        Button retry = activity.button("Retry");
        retry.setOnClickListener(v -> {
            AppData.dismissDialog(activity, dialog);
            // Retry posts 2022021 again only while still offline, which brings the dialog back;
            // once online it just closes.
            if (!AppData.isNetworkAvailable(activity)) {
                uiHandler.sendEmptyMessage(2022021);
            }
        });
        box.addView(retry);
        Button close = activity.button("Close");
        close.setOnClickListener(new DialogCloseClickListener(activity, dialog));
        box.addView(close);
        dialog.setContentView(box);
        activity.retryDialog = dialog;
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = AppData.getInstance();
        musicManager = MusicManager.getInstance(getApplicationContext());
        uiHandler = new Handler(Looper.getMainLooper(), new GameMessageCallback(this, 0));
        handler = new Handler(Looper.getMainLooper());

        LinearLayout root = column();
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.rgb(30, 60, 40));
        chipsText = label("");
        root.addView(chipsText);
        // Stretches the chips text to 1.2 times its width and back over 600 ms; updateChipsText
        // restarts it on each refresh.
        chipsAnimation = ObjectAnimator.ofFloat(chipsText, "scaleX", 1f, 1.2f, 1f);
        chipsAnimation.setDuration(600);
        updateChipsText();

        bonusFrame = column();
        bonusTimerText = label("");
        ((LinearLayout) bonusFrame).addView(bonusTimerText);
        LinearLayout slots = new LinearLayout(this);
        // Slot i pairs the label popupDelays[i] with the time bonusIntervals[i]; slot 1, for
        // example, shows "500 Chips" and "10:00".
        for (int i = 0; i < 3; i++) {
            LinearLayout slot = column();
            collectTexts[i] = label(popupDelays[i] + " Chips");
            bonusTimerTexts[i] = label(formatTime(bonusIntervals[i]));
            slot.addView(collectTexts[i]);
            slot.addView(bonusTimerTexts[i]);
            bonusFrames[i] = slot;
            slots.addView(slot);
        }
        ((LinearLayout) bonusFrame).addView(slots);
        bonusFrame.setOnClickListener(new MagicBoxClickListener(this));
        root.addView(bonusFrame);

        Button computer = button("Play with Computer");
        computer.setOnClickListener(v -> {
            // pausedAt is shared with showLocalGameDialog, so a tap on either button blocks both
            // for one second.
            if (SystemClock.elapsedRealtime() - pausedAt < 1000) return;
            pausedAt = SystemClock.elapsedRealtime();
            musicManager.buttonClick();
            startActivity(new Intent(this, PlayOnTable.class));
        });
        root.addView(computer);
        Button local = button("Local Game");
        local.setOnClickListener(v -> showLocalGameDialog());
        root.addView(local);
        Button howTo = button("How to Play");
        howTo.setOnClickListener(v -> startActivity(new Intent(this, Activity_HowToPlay_port.class)));
        root.addView(howTo);
        Button free = button("Free Chips");
        free.setOnClickListener(v -> showFreeChipPopup2());
        root.addView(free);
        Button back = button("Back");
        back.setOnClickListener(v -> onBackPressed());
        root.addView(back);
        setContentView(root);

        // bonusCount indexes the three-element slot arrays. Values outside 0..2 are reset to 0 so
        // that bonusIntervals and bonusTimerTexts are never read out of bounds.
        if (appData.bonusCount > 2 || appData.bonusCount < 0) {
            appData.bonusCount = 0;
        }
        // The ready state takes precedence. Otherwise a started timer with time left resumes from
        // BonusmilliLeft, and anything else starts the current slot's full interval (bonusCount 1
        // gives 600000 ms).
        if (appData.isBonusTimerComplete) {
            showBonusReady();
        } else if (appData.isBonusTimerStart && appData.BonusmilliLeft > 0) {
            startBonusTimer(appData.BonusmilliLeft);
        } else {
            startBonusTimer(bonusIntervals[appData.bonusCount]);
        }
        if (!AppData.isNetworkAvailable(this)) {
            uiHandler.sendEmptyMessage(2022021);
        }
    }

    LinearLayout column() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(8, 8, 8, 8);
        return layout;
    }

    TextView label(String text) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    Button button(String text) {
        Button view = new Button(this);
        view.setText(text);
        return view;
    }

    public void updateChipsText() {
        // The resource text is searched for "###", which is replaced by the formatted chip count
        // read from PreferenceManager.
        chipsText.setText(getResources().getString(2131951800).replace("###", "" + PreferenceManager.NumFormat(PreferenceManager.GetChips())));
        chipsAnimation.start();
    }

    /** Local game: 2-4 players (checkboxes) with their names, started by StartBotGameListener. */
    public void showLocalGameDialog() {
        // Same one-second throttle as the computer button, sharing pausedAt.
        if (SystemClock.elapsedRealtime() - pausedAt < 1000) return;
        pausedAt = SystemClock.elapsedRealtime();
        musicManager.buttonClick();
        popupDialog = new Dialog(this);
        LinearLayout box = column();
        box.setBackgroundColor(Color.rgb(40, 40, 60));
        LinearLayout counts = new LinearLayout(this);
        EditText[] fields = new EditText[4];
        for (int i = 0; i < 4; i++) {
            fields[i] = new EditText(this);
            fields[i].setTextColor(Color.WHITE);
            fields[i].setText("Player " + (i + 1));
        }
        playerNameField1 = fields[0];
        playerNameField2 = fields[1];
        playerNameField3 = fields[2];
        playerNameField4 = fields[3];
        Button start = button("Start");
        // Box i stands for i + 2 players, so indexes 0, 1 and 2 mean 2, 3 and 4. The count is
        // copied into a final local for the lambda.
        for (int i = 0; i < 3; i++) {
            final int count = i + 2;
            localCheckBoxes[i] = new CheckBox(this);
            localCheckBoxes[i].setText(count + " Players");
            localCheckBoxes[i].setTextColor(Color.WHITE);
            localCheckBoxes[i].setOnClickListener(v -> selectPlayerCount(count, start));
            counts.addView(localCheckBoxes[i]);
        }
        box.addView(counts);
        for (EditText field : fields) box.addView(field);
        box.addView(start);
        Button close = button("Close");
        close.setOnClickListener(new DashboardThrottledClickListener(this));
        box.addView(close);
        popupDialog.setContentView(box);
        popupDialog.setOnDismissListener(new DismissListener(this, 2));
        // Selecting 2 before show checks the first box, hides name fields 3 and 4, and gives Start
        // its first click listener; without this call Start would do nothing.
        selectPlayerCount(2, start);
        popupDialog.show();
    }

    /** One checkbox at a time: the chosen one is checked and disabled, the name fields follow. */
    public void selectPlayerCount(int count, Button start) {
        localPlayerCount = count;
        for (int i = 0; i < 3; i++) {
            // For count 3, box 1 is checked and disabled while boxes 0 and 2 are unchecked and
            // enabled, so a tap can't uncheck the current choice.
            localCheckBoxes[i].setChecked(i == count - 2);
            localCheckBoxes[i].setEnabled(i != count - 2);
        }
        playerNameField3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        playerNameField4.setVisibility(count >= 4 ? View.VISIBLE : View.GONE);
        // The listener is replaced on each selection, so Start always carries the count shown.
        start.setOnClickListener(new StartBotGameListener(this, count));
    }

    public void startBonusTimer(long millis) {
        // Cancels the previous countdown so two timers never run at once.
        if (bonusTimer != null) bonusTimer.cancel();
        bonusPending = false;
        // These flags are what onCreate reads to decide between resuming and restarting.
        appData.isBonusTimerStart = true;
        appData.isBonusTimerComplete = false;
        bonusTimer = new ScreenCountdownTimer(this, millis, 99);
        bonusTimer.start();
    }

    /** The bonus timer ran out: the magic box can be opened. */
    public void showBonusReady() {
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        bonusPending = true;
        // Only the current slot's time is zeroed; this relies on bonusCount being 0..2, which
        // onCreate enforces.
        bonusTimerTexts[appData.bonusCount].setText(formatTime(0));
        bonusTimerText.setText("Collect");
        bonusFrame.setBackgroundResource(R.drawable.ludo_bonus_current);
    }

    /** The bonus table: which slots are collected and the time left. */
    public void setupTimerDialog() {
        tableDialog = new Dialog(this, 2132017854);
        LinearLayout box = column();
        box.setBackgroundColor(Color.rgb(40, 40, 60));
        for (int i = 0; i < collectTexts.length; i++) {
            // Slots below bonusCount read "Collected", the current slot shows BonusmilliLeft, and
            // later slots show their full interval. With bonusCount 1 and BonusmilliLeft 125000,
            // the rows are "Collected  05:00", "500 Chips  02:05" and "750 Chips  15:00".
            box.addView(label((i < appData.bonusCount ? "Collected" : popupDelays[i] + " Chips") + "  " + formatTime(i == appData.bonusCount ? appData.BonusmilliLeft : bonusIntervals[i])));
        }
        Button close = button("Close");
        close.setOnClickListener(new DialogDismissClickListener(this, tableDialog));
        box.addView(close);
        tableDialog.setContentView(box);
        AppData.showDialog(this, tableDialog, 2132017854);
    }

    /** Offers a video for free chips (RewardAdDialogListener kind 4 = this screen). */
    public void showFreeChipPopup2() {
        // "###" in the message is replaced by the video chip amount from PreferenceManager.
        appData.showFreeChipPopup(this, getResources().getString(R.string.msg_video_chips_won).replace("###", "" + PreferenceManager.GetVideoChips()), new RewardAdDialogListener(this, 4));
    }

    /** No connection for a video: offers the shop instead. */
    public void showNoInternetDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout box = column();
        box.addView(label(getResources().getString(R.string.no_internet)));
        Button buy = button("Buy Chips");
        buy.setOnClickListener(new DialogBuyChipsClickListener(this, dialog));
        box.addView(buy);
        Button close = button("Close");
        close.setOnClickListener(new DialogCloseClickListener(this, dialog));
        box.addView(close);
        dialog.setContentView(box);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the chip count each time the screen comes to the front; the null check skips
        // this when no chips view exists.
        if (chipsText != null) updateChipsText();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity goes away.
        if (bonusTimer != null) bonusTimer.cancel();
        // Clearing the static field drops the handler whose callback holds this activity.
        uiHandler = null;
        super.onDestroy();
    }
}
