// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeClickHandler (ad service, not rebuilt): there is no ad to open, so
// no click listener is set.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

public class NativeClickHandler {
    public NativeClickHandler(Context context) {
    }

    public void setOnClickListener(View view, ClickInterface clickInterface) {
    }
}
