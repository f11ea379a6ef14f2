// Stand-in for Google Mobile Ads' old native ad API (com.google.android.gms.ads.formats.NativeContentAdView): the
// frame that holds an ad's views; a stand-in ad tracks no views, so registering them does nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setLogoView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setNativeAd(NativeContentAd nativeAd) {
    }
}
