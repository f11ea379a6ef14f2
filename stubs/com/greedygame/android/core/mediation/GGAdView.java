// Stand-in for the GreedyGame SDK's com.greedygame.android.core.mediation.GGAdView (ad service, not rebuilt): an ad view with no
// ad, ad unit, size or campaign (the campaign manager stand-ins never hand one out).
package com.greedygame.android.core.mediation;

import android.util.Size;

public class GGAdView {

    public enum AdType {
        ADMOB_APP_INSTALL_AD, ADMOB_CONTENT_AD
    }

    public Object getAd() {
        return null;
    }

    public Object a() {
        return null;
    }

    public AdUnit getAdUnit() {
        return null;
    }

    public Size getSize() {
        return null;
    }

    public com.greedygame.android.core.campaign.b.a b() {
        return null;
    }

    public AdSize d() {
        return null;
    }

    /** The ad unit's cached asset URLs: none. */
    public static class AdUnit {
        public String getIconUrl() {
            return null;
        }

        public String getImageUrl() {
            return null;
        }
    }

    /** The two values the mediation screens report joined by ":" under "partner". */
    public static class AdSize {
        public int a() {
            return 0;
        }

        public int b() {
            return 0;
        }
    }
}
