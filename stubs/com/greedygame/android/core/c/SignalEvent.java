// Stand-in for the GreedyGame SDK's signal events (com.greedygame.android.core.c.SignalEvent; ad service, not rebuilt): only the
// events the UII screens report.
package com.greedygame.android.core.c;

public enum SignalEvent {
    UII_OPEN, UII_CLOSE, UII_CLICK, AD_TYPE_KEY
}
