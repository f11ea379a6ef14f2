// Stand-in for the GreedyGame SDK's signal reporter under the name its mediation screens use
// (com.greedygame.android.core.reporting.a.e; ad service, not rebuilt): every signal is dropped.
package com.greedygame.android.core.reporting.a;

import com.greedygame.android.core.c.SignalEvent;

public final class e {
    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    public void a(SignalEvent event, c... params) {
    }
}
