/*
 * Events AdMobRewardVideoAds reports across one rewarded video's life.
 */
package com.BrivoVex;

public interface AdMoblistener {

    public void onAdOpen();

    public void onAdClosed();

    public void onRewarded();

    public void VideoFail(int errorCode);

    public void onLoaded();
}
