// Stand-in for the Vungle SDK's full-screen ad screen (its ad activity, named
// com.vungle.ads.internal.ui.i_2 where the app refers to it). No stand-in ad opens it; the app only
// tells it apart from its own screens.
package com.vungle.ads.internal.ui;

import android.app.Activity;

public class i_2 extends Activity {
}
