// Stand-in for the GreedyGame SDK's com.greedygame.android.core.reporting.a.SignalParam (ad service, not rebuilt): one key/value of
// a signal.
package com.greedygame.android.core.reporting.a;

public class SignalParam {
    private final String key;
    private final String value;

    public SignalParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
