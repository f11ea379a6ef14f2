// Stand-in for the ironSource ads rewarded loader (com.unity3d.ironsourceads.rewarded.RewardedAdLoader) whose
// load step app.ads.loader.AdLoaderTask runs. There is no ad network here, so nothing is loaded.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.yi;

public final class RewardedAdLoader {
    private RewardedAdLoader() {
    }

    public static void b(yi listener) {
    }
}
