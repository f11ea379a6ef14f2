// Stand-in for the GreedyGame SDK's landing-page redirect (com.greedygame.android.core.b.c; ad service, not rebuilt): a stand-in
// campaign has no landing page, so nothing is opened.
package com.greedygame.android.core.b;

import android.content.Context;

public final class c {
    private c() {
    }

    public static void a(Context context, String url) {
    }
}
