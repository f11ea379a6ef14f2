/*
 * Listens to the animation of each flying icon on the six-player screen. When an icon's animation
 * ends, that icon is hidden. Mode 0 is the magic-box flow: the first icon schedules PlayerUiTask 3
 * and the last one restores magicBoxIcon's background. Any other mode is the coin flow on
 * centerIcon, which schedules PlayerUiTask 2. Start and repeat events do nothing.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.utils.PreferenceManager;

public final class ImageAnimationListener implements Animation.AnimationListener {
    /**
     * Position of this icon in player.flyingIcons. It must be inside that array.
     */
    public final int index;
    public final int mode;
    public final PlayingOnlineActivity6Player player;

    public ImageAnimationListener(final PlayingOnlineActivity6Player player, final int index, final int mode) {
        this.mode = mode;
        this.player = player;
        this.index = index;
    }

    private void noOpA(final Animation animation) {
    }

    private void noOpB(final Animation animation) {
    }

    private void noOpC(final Animation animation) {
    }

    private void noOpD(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.mode) {
            case 0: {
                this.player.flyingIcons[this.index].setVisibility(View.GONE);
                // Any animation on the magic box is cleared each time an icon finishes. When no
                // animation is attached, the clear is skipped.
                if (this.player.magicBoxIcon.getAnimation() != null) {
                    this.player.magicBoxIcon.clearAnimation();
                }
                if (this.index == 0) {
                    final long lastTickMillis = this.player.lastTickMillis;
                    PreferenceManager.GetChips();
                    this.player.getClass();
                    // A Handler made without a looper uses the current thread's looper. Animation
                    // callbacks come on the UI thread, so task 3 runs there 100 ms later.
                    new Handler().postDelayed(new PlayerUiTask(this.player, 3), 100L);
                }
                // Only the icon at the last index resets the magic box background. With five
                // icons, that is index 4.
                if (this.index == this.player.flyingIcons.length - 1) {
                    this.player.magicBoxIcon.setBackgroundResource(R.drawable.bj_magic_tab);
                }
                return;
            }
            default: {
                this.player.flyingIcons[this.index].setVisibility(View.GONE);
                // Icon 0 starts coinAnimation on centerIcon when animations are enabled, and always
                // schedules PlayerUiTask 2. Icon 6 clears any centerIcon animation.
                if (this.index == 0) {
                    if (this.player.animationsEnabled) {
                        this.player.centerIcon.startAnimation(this.player.coinAnimation);
                    }
                    final long bootAmount = this.player.betValue;
                    this.player.getClass();
                    new Handler().postDelayed(new PlayerUiTask(this.player, 2), 100L);
                } else {
                    if (this.index == 6 && this.player.centerIcon.getAnimation() != null) {
                        this.player.centerIcon.clearAnimation();
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Neither mode needs any action when an animation repeats or starts.
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (this.mode) {
            case 0:
            default:
        }

    }
}
