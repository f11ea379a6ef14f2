// Stand-in for the GreedyGame SDK's com.greedygame.android.commons.utilities.Logger (ad service, not rebuilt): debug lines go
// to the Android log.
package com.greedygame.android.commons.utilities;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
