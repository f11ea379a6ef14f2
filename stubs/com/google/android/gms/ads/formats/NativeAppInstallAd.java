// Stand-in for Google Mobile Ads' old native ad API (com.google.android.gms.ads.formats.NativeAppInstallAd): an ad
// with no assets and no video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd {
    private final VideoController videoController = new VideoController();

    public CharSequence getHeadline() {
        return null;
    }

    public Object getIcon() {
        return null;
    }

    public List<Object> getImages() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public CharSequence getPrice() {
        return null;
    }

    public CharSequence getStore() {
        return null;
    }

    public CharSequence getBody() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
