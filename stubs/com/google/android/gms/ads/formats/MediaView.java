// Stand-in for Google Mobile Ads' old native ad API (com.google.android.gms.ads.formats.MediaView): an empty frame;
// a stand-in ad has no media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
