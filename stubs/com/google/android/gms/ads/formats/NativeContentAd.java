// Stand-in for Google Mobile Ads' old native ad API (com.google.android.gms.ads.formats.NativeContentAd): an ad
// with no assets and no video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeContentAd {
    private final VideoController videoController = new VideoController();

    public CharSequence getHeadline() {
        return null;
    }

    public Object getLogo() {
        return null;
    }

    public List<Object> getImages() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public CharSequence getAdvertiser() {
        return null;
    }

    public CharSequence getBody() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
