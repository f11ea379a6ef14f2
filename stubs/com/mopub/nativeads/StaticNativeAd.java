// Stand-in for the MoPub SDK's com.mopub.nativeads.StaticNativeAd (ad service, not rebuilt): a native ad with no assets;
// prepare() tracks nothing.
package com.mopub.nativeads;

import android.view.View;

public class StaticNativeAd {
    public void prepare(View view) {
    }

    public String getTitle() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }
}
