// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd): a native ad with no assets; registering views for interaction
// tracks nothing.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    public String getAdTitle() {
        return null;
    }

    public Object getAdIcon() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
