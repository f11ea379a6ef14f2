// Stand-in for the GreedyGame SDK's S2S campaign (com.greedygame.android.core.campaign.b.a; ad service, not rebuilt): a campaign
// without assets (every text/asset id is null) whose pixel lists are empty.
package com.greedygame.android.core.campaign.b;

import java.util.Collections;
import java.util.List;

public class a {
    private final Pixels pixels = new Pixels();

    public Pixels a() {
        return pixels;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }

    /** The campaign's tracking-pixel URLs (click b(), close d(), open e()): none. */
    public static final class Pixels {
        public List<String> b() {
            return Collections.emptyList();
        }

        public List<String> d() {
            return Collections.emptyList();
        }

        public List<String> e() {
            return Collections.emptyList();
        }
    }
}
