// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): a loaded native ad with no
// creative; the template view shows it as a plain slot.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private boolean destroyed;

    public NativeAd() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public ResponseInfo getResponseInfo() {
        return destroyed ? null : new ResponseInfo();
    }

    /** No revenue is earned by a stand-in ad, so no paid event is ever reported. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
