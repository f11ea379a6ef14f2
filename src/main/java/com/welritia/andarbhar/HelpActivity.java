package com.welritia.andarbhar;

import com.welritia.mindioffline.R;

import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.welletia.ui.HelpCloseListener;
import app.welletia.ui.HelpPageAdapter;

import com.welritia.mindioffline.BaseActivity;
import com.welritia.mindioffline.SystemUiVisibilityListener;
import com.utils.AppData;
import com.utils.MusicManager;

/**
 * HelpActivity — full-screen scrollable rules / help screen for the Andar Bahar game.
 *
 * <h3>Behaviour</h3>
 * <ul>
 *   <li>Hosts a {@link ListView} backed by {@link HelpPageAdapter}.</li>
 *   <li>Back button animates with {@link ScaleButtonEffect} and uses
 *       {@link HelpCloseListener} as its click handler.</li>
 *   <li>Immersive display using deprecated {@code SYSTEM_UI_FLAG_*} constants.</li>
 * </ul>
 *
 * @see HelpPageAdapter  — adapter backing the help page list
 * @see HelpCloseListener — click handler for the back button
 */
public class HelpActivity extends BaseActivity {

    // ── Singleton ─────────────────────────────────────────────────────────────
    public final AppData appData = AppData.getInstance(); // Layout scaling + shared state

    // ── Audio ─────────────────────────────────────────────────────────────────
    public MusicManager musicManager;

    // ── Views ─────────────────────────────────────────────────────────────────
    public ImageView backButton;
    public TextView  titleText;
    public ListView  helpList;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is only printed, so the screen stays open with whatever was
        // bound and styled before the failure.
        try {
            setContentView(R.layout.andar_bhar_help_layout);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Runs before the title sizing below, which reads AppData.Width and
            // appData.getWidth().
            appData.getBaseValue();

            // Get the MusicManager instance
            musicManager = MusicManager.getInstance(getApplicationContext());

            // ── Bind views ────────────────────────────────────────────────────
            backButton = findViewById(R.id.andarBack);   // back navigation button
            titleText  = findViewById(R.id.andarmainscorebg); // header title TextView
            helpList   = findViewById(R.id.scroller);     // ListView for help content

            // ── Animate and attach click handler to back button ───────────────
            ScaleButtonEffect scaleButtonEffect = ScaleButtonEffect.attach(backButton);
            scaleButtonEffect.enableCancelOnMove();
            scaleButtonEffect.downDuration      = 50;  // press-down animation duration (ms)
            scaleButtonEffect.upDuration        = 125; // spring-back animation duration (ms)
            scaleButtonEffect.upInterpolator    = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            scaleButtonEffect.downInterpolator  = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            // The back button's click goes to HelpCloseListener, which receives this activity, not
            // to an onClick in this class.
            scaleButtonEffect.setClickListener(new HelpCloseListener(this));

            // ── Apply font to the title ────────────────────────────────────────
            titleText.setTypeface(FontLoader.getFont(this, R.raw.seguibl));

            // Scale title text size proportional to screen width (40px at 1280px reference)
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) (AppData.Width * 40 / 1280));
            // Drop-shadow to ensure title legibility over background
            titleText.setShadowLayer(1.0f,
                    appData.getWidth(1), // shadow x offset (scaled)
                    appData.getWidth(3), // shadow y offset (scaled)
                    Color.parseColor("#000000"));

            // ── Populate the help content list ───────────────────────────────
            helpList.setAdapter(new HelpPageAdapter(this, getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared both before and after super.onDestroy(). Each attempt has its own
        // try, so a failure in the first still lets super.onDestroy() run.
        try {
            // Remove the keep-screen-on flag to restore the system's normal timeout behaviour
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Pause: close the activity. */
    @Override
    public final void onPause() {
        super.onPause();
        // Any pause closes the help screen, including the app going to the background, so coming
        // back never lands on it again.
        finish();
    }

    /**
     * Resume: re-apply immersive flags.
     * Uses deprecated SYSTEM_UI_FLAG_* constants.
     */
    @Override
    public final void onResume() {
        // Because onPause() finishes the activity, this normally runs once per instance, right
        // after onCreate().
        super.onResume();

        // Hide status bar, nav bar, and enforce immersive sticky mode
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Re-apply on push/pop of system UI bars
                View decorView = getWindow().getDecorView();
                // Each call replaces the decor view's previous visibility listener, so repeated
                // resumes never stack listeners.
                decorView.setOnSystemUiVisibilityChangeListener(
                        new SystemUiVisibilityListener(decorView, 4)
                );
    }
}
