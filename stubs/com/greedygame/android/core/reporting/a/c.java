// Stand-in for the GreedyGame SDK's signal parameter under the name its mediation screens use (com.greedygame.android.core.reporting.a.c;
// ad service, not rebuilt): one key/value of a signal.
package com.greedygame.android.core.reporting.a;

public class c {
    private final String key;
    private final String value;

    public c(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
