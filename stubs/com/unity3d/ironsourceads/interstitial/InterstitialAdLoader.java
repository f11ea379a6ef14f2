// Stand-in for the ironSource ads interstitial loader (com.unity3d.ironsourceads.interstitial.InterstitialAdLoader) whose
// load step app.ads.loader.AdLoaderTask runs. There is no ad network here, so nothing is loaded.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.yi;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void b(yi listener) {
    }
}
