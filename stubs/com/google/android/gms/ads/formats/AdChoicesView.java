// Stand-in for Google Mobile Ads' old native ad API (com.google.android.gms.ads.formats.AdChoicesView): an empty
// frame; a stand-in ad has no AdChoices icon.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
