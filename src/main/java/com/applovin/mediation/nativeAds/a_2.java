package com.applovin.mediation.nativeAds;

import android.view.View;

import com.welritia.mindioffline.DailyBonus3;

/**
 * The app's click listener that the shrinker moved under this name (not part of any library).
 * Kind 1: a tap on the daily bonus card, its Claim button or its Claim text claims the day's chips
 * as they are (the chips fly, not doubled); only the screen's double-reward controls play a video
 * and double them. Every control is disabled first, so the day is paid once.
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
        screen.claimButton.setEnabled(false);
        screen.adButton.setEnabled(false);
        screen.contentLayout.setEnabled(false);
        screen.doubleRewardView.setEnabled(false);
        screen.rewardLayout.setEnabled(false);
        screen.flyChipsFrom(v, false);
    }
}
