// Stand-in for the AppLovin MAX SDK: what the stand-in full-screen MAX ads share. loadAd() succeeds at once (reported on
// the main thread); showAd() reports displayed, then (rewarded) started, rewarded and completed,
// then hidden; an ad that is not loaded reports a display failure (code -24, "not ready").
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenStandIn implements MaxAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    MaxAdListener listener() {
        return listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    void show(Runnable whileShown) {
        main.post(() -> {
            if (!ready) {
                if (listener != null) listener.onAdDisplayFailed(this, new MaxError() {
                    @Override
                    public int getCode() {
                        return -24;
                    }

                    @Override
                    public String getMessage() {
                        return "Ad is not ready";
                    }
                });
                return;
            }
            ready = false;
            if (listener != null) listener.onAdDisplayed(this);
            if (whileShown != null) whileShown.run();
            if (listener != null) listener.onAdHidden(this);
        });
    }
}
