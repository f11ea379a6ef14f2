// Stand-in for the GreedyGame SDK's tracking-pixel request (com.greedygame.android.core.c.a.g; ad service, not rebuilt): there is
// no ad server, so a() fires nothing.
package com.greedygame.android.core.c.a;

public class g {
    public g(String url, boolean retry) {
    }

    public void a() {
    }
}
