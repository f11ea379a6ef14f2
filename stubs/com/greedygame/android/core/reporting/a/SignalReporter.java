// Stand-in for the GreedyGame SDK's com.greedygame.android.core.reporting.a.SignalReporter (ad service, not rebuilt): there is no
// reporting server, so every signal is dropped.
package com.greedygame.android.core.reporting.a;

import com.greedygame.android.core.c.SignalEvent;

public final class SignalReporter {
    private static final SignalReporter INSTANCE = new SignalReporter();

    private SignalReporter() {
    }

    public static SignalReporter getInstance() {
        return INSTANCE;
    }

    public void report(SignalEvent event, SignalParam... params) {
    }
}
