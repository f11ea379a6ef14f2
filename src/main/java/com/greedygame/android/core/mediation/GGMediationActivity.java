package com.greedygame.android.core.mediation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.uii.BaseActivity;
import com.greedygame.android.core.reporting.a.SignalParam;
import com.greedygame.android.core.reporting.a.SignalUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity to be used for UII.
 */
public abstract class GGMediationActivity extends BaseActivity {

    /**
     * Subclasses assign this before super.onCreate. While it is null, renderLayout draws nothing
     * and a configuration change closes the activity.
     */
    public GGAdView mGGAdView;
    // Atomic boolean is used here to check and set flag
    // for the first click alone to avoid double click issue
    // on the same ad. This is done using #getAndSet method.
    protected AtomicBoolean isAlreadyClicked = new AtomicBoolean();
    /**
     * All touch events are accounted for through this function.
     *
     * @param ev which is a MotionEvent
     * @return super.dipatchTouchEvent is called at the end
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Helps in catching orientation changes
     *
     * @param newConfig which has the new configuration settings
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-renders the ad for the new configuration. Without an ad view there is nothing to
        // draw, so the activity closes.
        if (mGGAdView != null) {
            renderLayout();
        } else {
            finishActivity();
        }
    }

    /**
     * Renders the ad layout unless the activity was restarted by the OS.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already finished restarted instances, so no layout is built
        // for them.
        if (!isRestarted(savedInstanceState)) {
            renderLayout();
        }
    }

    public abstract void renderLayout();

    public abstract void clickRegistered();

    @Override
    public void populateCloseSignalData(List<SignalParam> params) {
        super.populateCloseSignalData(params);
        // Added after unit_id. The "partner" key carries the partner name here, but the size in
        // AdMob click signals.
        params.add(new SignalParam("partner",
                SignalUtils.encode(CampaignManager.getInstance().getPartner())));
    }

    @Override
    public void populateOpenSignalData(List<SignalParam> params) {
        super.populateOpenSignalData(params);
        params.add(new SignalParam("partner",
                SignalUtils.encode(CampaignManager.getInstance().getPartner())));
    }

    public void registerClick(View v) {
        Logger.d("AdmbAct", "Registered Touch");
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.d("AdmbAct", "Received Touch");
                // getAndSet returns the previous value, so only the first touch event (usually
                // ACTION_DOWN) reports a click. The flag is never reset, so each activity instance
                // reports at most one click.
                if (!isAlreadyClicked.getAndSet(true)) {
                    clickRegistered();
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }
}
