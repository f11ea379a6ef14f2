package com.welritia.andarbhar;

import com.welritia.mindioffline.R;

import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.welletia.ui.ExecuteMessageCallback;

import com.welritia.mindioffline.BaseActivity;
import com.welritia.mindioffline.BetSeekBarListener;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.welritia.mindioffline.VipStoreCardHandler;
import com.utils.AppData;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

/**
 * Activity that displays the table selection screen, allowing players
 * to choose a boot value and join a game table.
 */
public class PlayOnTableActivity extends BaseActivity implements View.OnClickListener {

    // Static handler used to communicate messages back to this activity
    public static Handler tableHandler;
    // Tracks the selected minimum boot (entry stake) selected by the user
    public long bet = 0;
    // Maximum boot value player can afford (derived from their chip balance)
    public long maxBet;
    public SeekBar betSeekBar;
    public ImageView backButton;
    public TextView titleText;
    public TextView chipsText;
    public TextView betText;
    public MagicTextView playButton;

    // Debounce timestamp to prevent accidental double-tap actions
    public long lastClickTime = 0;
    public final AppData appData = AppData.getInstance();
    public MusicManager musicManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.andar_bhar_play_on_table);

        if (musicManager == null) musicManager = MusicManager.getInstance(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ConstraintLayout tbl_bet = findViewById(R.id.tbl_bet);
        ConstraintLayout tbl_bet_drop = findViewById(R.id.tbl_bet_drop);
        ConstraintLayout clayout_one = findViewById(R.id.clayout_one);
        ConstraintLayout clayout_two = findViewById(R.id.clayout_two);

        backButton = findViewById(R.id.bettingBack);
        ImageView bet_stime = findViewById(R.id.bet_stime);
        betSeekBar = findViewById(R.id.bet_sbar);
        titleText = findViewById(R.id.tv_table_title);
        chipsText = findViewById(R.id.andar_score);
        betText = findViewById(R.id.andar_bet);
        playButton = findViewById(R.id.and_play);

        titleText.setTypeface(FontLoader.getFont(this, R.raw.seguibl));
        chipsText.setTypeface(FontLoader.getFont(this,R.raw.seguibl));
        // Scale text size proportionally for different screen resolutions
        chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 34 / 1280));
        chipsText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
        betText.setTypeface(FontLoader.getFont(this,R.raw.seguibl));
        betText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (AppData.Width * 34 / 1280));
        betText.setShadowLayer(1.0f, appData.getWidth(1), appData.getWidth(3), Color.parseColor("#000000"));
        playButton.setTypeface(FontLoader.getFont(this, R.raw.seguibl));

        // Attach scale animation and click listeners to buttons
        ScaleButtonEffect scaleButtonEffect;
        scaleButtonEffect = ScaleButtonEffect.attach(backButton);
        scaleButtonEffect.enableCancelOnMove();
        scaleButtonEffect.downDuration = 50;
        scaleButtonEffect.upDuration = 125;
        scaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.setClickListener(this);

        ScaleButtonEffect scaleButtonEffect1;
        scaleButtonEffect1 = ScaleButtonEffect.attach(playButton);
        scaleButtonEffect1.enableCancelOnMove();
        scaleButtonEffect1.downDuration = 50;
        scaleButtonEffect1.upDuration = 125;
        scaleButtonEffect1.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect1.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect1.setClickListener(this);

        // Show default boot value of 100 and attach seekbar listener
        betSeekBar.setClickable(true);
        betText.setText("100");
        // The listener is attached before setMax()/setProgress() below, so those calls already
        // reach it.
        betSeekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this, 1));

        // Calculate the seekbar steps and the maximum boot from the user's chip balance
        long max = 0;
        // Players under 1,000 chips get only the alert. max stays 0 and maxBet keeps its previous
        // value, which is 0 on a fresh instance.
        if (PreferenceManager.GetChips() >= 1000) {

            // Half of the player's chips
            long halfChips = PreferenceManager.GetChips() / 2;
            // halfChips is at least 500 here, so step below is at least 50 and 500 / step never
            // divides by zero.
            max = 10;
            // The cap applies above 2,000,000 chips. Every branch here leaves max at 10 except the
            // step < 500 branch.
            if (halfChips > 1000000) {
                // Cap the maximum boot at 100,000
                maxBet = 100000;
            } else {
                // One tenth of half the chips: 20,000 chips give a step of 1,000.
                long step = halfChips / 10;
                maxBet = step;

                // Examples: 1,000 chips give step 50 and max 10 / 10 = 1. 4,000 chips give step
                // 200 and max 10 / 2 = 5. 6,000 chips give step 300 and max 10 / 1 = 10. All three
                // give maxBet 500.
                if (step < 500) {
                    // Reduce the seekbar steps and use 500 as maximum boot
                    max = 10 / (500 / step);
                    // Integer rounding: 25,000 chips give step 1,250, so maxBet is 1,000.
                    maxBet = 500;
                } else {
                    // Round down to the nearest multiple of 500
                    maxBet = (step / 500) * 500;
                }
            }
        } else {
            appData.AlertDialog(this, false, "You have not enough chips to play game.", "Out Of Chips");
        }

        // Configure seekbar maximum range based on calculated max bet steps
        if (PreferenceManager.GetChips() > 500) {
            // Reached for 501 or more chips. From 501 to 999 chips, max is still 0, so the bar is
            // limited to progress 0.
            if (betSeekBar != null) {
                betSeekBar.setMax((int) max);
                betSeekBar.setProgress(1);
            }
        } else {
            // With 500 chips or fewer, the bar gets a fixed range of 0 to 1.
            if (betSeekBar != null) {
                betSeekBar.setMax(1);
                betSeekBar.setProgress(1);
            }
        }

        // This static handler is rebuilt for every new instance and nulled in onDestroy().
        tableHandler = new Handler(new ExecuteMessageCallback(0));

        // Hide system UI and set sticky immersive mode for a full-screen experience
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new SystemUiVisibilityListener(decorView, 5)
        );
    }

    @Override
    public void onClick(View v) {
        // Debounce: ignore clicks within 1.5 seconds to prevent double-tap
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            // The 1.5 s window is shared by both buttons, so a back tap right after play is
            // dropped as well.
            return;
        }
        // elapsedRealtime() counts from boot, so the initial 0 never blocks the first tap.
        lastClickTime = SystemClock.elapsedRealtime();

        if (v == playButton) {
            musicManager.buttonClick();
            // Requires a boot of at least 100 and chips of at least three times the boot. A boot
            // of 500 needs 1,500 chips.
            if (bet >= 100 && PreferenceManager.GetChips() >= bet * 3) {

                // Pass selected boot value to PlayingActivity
                Intent appView = new Intent(this, PlayingActivity.class);
                // Stored as a long, so the receiver must read it with getLongExtra.
                appView.putExtra("bootvalue", bet);
                startActivity(appView);
                // Posted after startActivity() on the main looper, so it runs only after this
                // click handler returns.
                new Handler().post(new VipStoreCardHandler(this, 17));
            } else {
                appData.AlertDialog(this, false, "You have not enough chips to play game.", "Out Of Chips");
            }
        } else if (v == backButton) {
            musicManager.buttonClick();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Cleanup is repeated after super.onDestroy(), both before and after it.
        if (tableHandler != null) {
            tableHandler = null;
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Same cleanup as before super.onDestroy(). Clearing the flag again is harmless.
        if (tableHandler != null) {
            tableHandler = null;
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
