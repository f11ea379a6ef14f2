// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity): the SDK's full-screen ad screen. The
// stand-in ads show no screen, so nothing starts it; the app only tells it apart from its own screens.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
