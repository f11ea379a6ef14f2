// Stand-in for the ironSource ads banner loader (com.unity3d.ironsourceads.banner.BannerAdLoader) whose
// load step app.ads.loader.AdLoaderTask runs. There is no ad network here, so nothing is loaded.
package com.unity3d.ironsourceads.banner;

import com.ironsource.yi;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public static void b(yi listener) {
    }
}
