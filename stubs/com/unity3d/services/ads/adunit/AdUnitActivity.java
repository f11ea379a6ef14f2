// Stand-in for the Unity Ads SDK (com.unity3d.services.ads.adunit.AdUnitActivity): the SDK's
// full-screen ad screen. No stand-in ad opens it; the app only tells it apart from its own screens.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
