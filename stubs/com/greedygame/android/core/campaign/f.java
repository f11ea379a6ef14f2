// Stand-in for the GreedyGame SDK's campaign manager under the name its mediation screens use (com.greedygame.android.core.campaign.f;
// ad service, not rebuilt): no campaign is loaded, so l() has no ad view and the cache holds no files.
package com.greedygame.android.core.campaign;

import com.greedygame.android.core.mediation.GGAdView;

import java.io.File;

public final class f {
    private static final f INSTANCE = new f();
    private final Cache cache = new Cache();

    private f() {
    }

    public static f a() {
        return INSTANCE;
    }

    public GGAdView l() {
        return null;
    }

    public Cache e() {
        return cache;
    }

    /** Holds no files: every lookup gives the empty path, which decodes to no bitmap. */
    public static final class Cache {
        public File b(String id) {
            return new File("");
        }
    }
}
