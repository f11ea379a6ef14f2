package com.utils;

/**
 * What a screen hears about the rewarded ad it asked GoogleAdsManager to show: the reward, the
 * end of the ad, or why it could not be shown.
 */
public interface AdvertiseCallback {
    void OnRewardGranted();

    void AfterAdShown();

    void OnAdShownFailed(String exception);
}
