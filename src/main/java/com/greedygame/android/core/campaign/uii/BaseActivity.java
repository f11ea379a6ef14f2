package com.greedygame.android.core.campaign.uii;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.welritia.mindioffline.R;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.c.SignalEvent;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.reporting.a.SignalParam;
import com.greedygame.android.core.reporting.a.SignalReporter;
import com.greedygame.android.core.reporting.a.SignalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to be used for UII.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Set only by isRestarted. When true, onDestroy skips the close signal, because a restarted
     * instance never reported an open signal.
     */
    public boolean isGcCollected = false;
    public String mUnitId;

    /**
     * Function to close the activity.
     * This overrides transition animations
     */
    public void finishActivity() {
        finish();
        // Called after finish() so that the exit uses gg_fade_out. The 0 means the activity
        // underneath gets no enter animation.
        overridePendingTransition(0, R.anim.gg_fade_out);
    }

    /**
     * Function that checks whether the activity was unwarrentedly
     * killed by Android OS.
     *
     * @return true if the activity was restarted {@code false} otherwise.
     */
    public boolean isRestarted(Bundle savedInstanceState) {
        // The "restart" key is written only in onSaveInstanceState, so it is present only when the
        // OS recreates this activity from saved state. Subclasses call this again; the result
        // depends only on the bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey("restart")) {
            isGcCollected = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overriding the default behaviour of the back button press.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Sets up the window and reports the UII open signal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the restart check, so every instance calls onActivityCreated. This pairs
        // with onActivityDestroyed, which onDestroy always calls.
        CampaignManager.getInstance().onActivityCreated();
        // Must come before any setContentView, which subclasses only call after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isRestarted(savedInstanceState)) {
            // A recreated instance closes at once and returns before the open signal.
            // isGcCollected then suppresses the close signal too, so open and close stay paired.
            finishActivity();
            return;
        } else {
            setFinishOnTouchOutside(true);
            overridePendingTransition(R.anim.gg_fade_in, 0);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, mUnitId stays null and full screen is not applied.
            mUnitId = bundle.getString("id");
            setFullScreen();
        }

        List<SignalParam> params = new ArrayList<>();
        // Subclasses override the populate hooks and call super first, so unit_id is always the
        // first param.
        populateOpenSignalData(params);
        SignalReporter.getInstance().report(SignalEvent.UII_OPEN, params.toArray(new SignalParam[params.size()]));
    }

    /**
     * Reports the UII close signal unless the activity was restarted by the OS.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CampaignManager.getInstance().onActivityDestroyed();
        if (!isGcCollected) {
            List<SignalParam> params = new ArrayList<>();
            populateCloseSignalData(params);
            SignalReporter.getInstance().report(SignalEvent.UII_CLOSE, params.toArray(new SignalParam[params.size()]));
        }
    }

    /**
     * Save instance state to know whether the activity is garbage collected
     *
     * @param outState which stores the key-value pair
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the presence of the key is checked; the value is never read.
        outState.putString("restart", "oncreatealreadycalled");
        super.onSaveInstanceState(outState);
    }

    public void populateCloseSignalData(List<SignalParam> params) {
        params.add(new SignalParam("unit_id", SignalUtils.encode(mUnitId)));
    }

    public void populateOpenSignalData(List<SignalParam> params) {
        params.add(new SignalParam("unit_id", SignalUtils.encode(mUnitId)));
    }

    /**
     * Sets the UII full screen
     */
    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);

            // FLAG_DIM_BEHIND is set with a dim amount of 0, so nothing behind the window is
            // darkened.
            window.setDimAmount(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            Logger.d("BseActv", "[ERROR] getWindow method returned null");
        }
    }
}
