/*
 * When the watched animation ends, moves the 6-player screen's dealer icon to the stored layout
 * parameters and starts the screen's intro animation on it.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class LayoutAnimationListener implements Animation.AnimationListener {
    public final int variant;
    public final PlayingOnlineActivity6Player player;
    public final FrameLayout.LayoutParams params;

    public LayoutAnimationListener(PlayingOnlineActivity6Player player, FrameLayout.LayoutParams params, int variant) {
        this.variant = variant;
        this.player = player;
        this.params = params;
    }



    @Override
    public void onAnimationStart(Animation animation) {

    }

    // every variant moves the dealer icon the same way
    @Override
    public void onAnimationEnd(Animation animation) {
        PlayingOnlineActivity6Player player = this.player;
        // Any animation still attached is cleared first, so the new position and the intro
        // animation start from the icon's resting state.
        if (player.dealerIcon.getAnimation() != null) player.dealerIcon.clearAnimation();
        player.dealerIcon.setLayoutParams(this.params);
        player.dealerIcon.startAnimation(player.introAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
