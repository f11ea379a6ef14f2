// Stand-in for the GreedyGame SDK's signal value encoder under the name its mediation screens use
// (com.greedygame.android.core.reporting.a.d; ad service, not rebuilt): the value is kept as it is.
package com.greedygame.android.core.reporting.a;

public final class d {
    private d() {
    }

    public static String a(String value) {
        return value;
    }
}
