package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rewarded-ad path of the ad manager: asked to show a rewarded ad before one is loaded, it
 * opens its waiting popup, loads one, shows it, and the screen's listener hears the reward and
 * then the end of the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdsManagerRewardTest {

    @Test
    public void aRewardedAdAskedForBeforeLoadingGrantsItsRewardThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        GoogleAdsManager ads = GoogleAdsManager.getInstance();
        ads.attachRewardedListener(new AdvertiseCallback() {
            @Override
            public void OnRewardGranted() {
                heard.add("reward");
            }

            @Override
            public void AfterAdShown() {
                heard.add("closed");
            }

            @Override
            public void OnAdShownFailed(String exception) {
                heard.add("failed: " + exception);
            }
        });

        ads.ShowRewardedAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("reward", "closed"), heard);
        assertFalse(ads.isAnyADIsShowing());
    }
}
