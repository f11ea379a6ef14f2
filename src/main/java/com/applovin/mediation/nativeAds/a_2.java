package com.applovin.mediation.nativeAds;

import android.view.View;

import com.welritia.mindioffline.DailyBonus3;

/**
 * The app's click listener that the shrinker moved under this name (not part of any library).
 * Kind 1: a tap on the daily bonus card, its watch-ad text or its double button asks for the
 * double reward, as the screen's double-reward button does.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DailyBonus3 screen = (DailyBonus3) target;
        screen.onClick(screen.doubleRewardView);
    }
}
