// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.IronSource): the SDK follows the
// screens' pause/resume to pause its own ad views; the stand-in shows no ad views, so it keeps only
// the screen that is in front.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private static Activity resumed;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) resumed = null;
    }
}
