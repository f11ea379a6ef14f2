// Stand-in for the GreedyGame SDK's com.greedygame.android.core.reporting.a.SignalUtils (ad service, not rebuilt): the value is kept
// as it is.
package com.greedygame.android.core.reporting.a;

public final class SignalUtils {
    private SignalUtils() {
    }

    public static String encode(String value) {
        return value;
    }
}
