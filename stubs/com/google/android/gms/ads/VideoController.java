// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoController): a stand-in ad has no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
