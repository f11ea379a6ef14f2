// Stand-in for Google Mobile Ads (com.google.android.gms.ads.ResponseInfo): a stand-in ad is served by no mediation
// adapter, so both answers are null.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public ResponseInfo() {
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
