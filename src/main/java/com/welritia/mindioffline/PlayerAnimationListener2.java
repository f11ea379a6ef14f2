/*
 * Handles animation ends on the Playing6player screen in two ways chosen by kind. Kind 0 completes
 * a pending card removal from the hand at index. Any other kind hides the slot view at index,
 * starting the deal on index 0 and stopping the dealer animation on index 6. Start and repeat
 * events do nothing.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.animation.Animation;

import com.utils.Logger;

public final class PlayerAnimationListener2 implements Animation.AnimationListener {
    public final int kind;
    public final Playing6player host;
    public final int index;

    /**
     * Argument order differs from field order: the second argument is the index, the third the
     * kind.
     */
    public PlayerAnimationListener2(Playing6player playing, int i, int i2) {
        this.kind = i2;
        this.host = playing;
        this.index = i;
    }

    private final void animationHookA(Animation animation) {
    }

    private final void animationHookB(Animation animation) {
    }

    private final void animationHookC(Animation animation) {
    }

    private final void animationHookD(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                try {
                    Playing6player playing6player = this.host;
                    // isPendingRemoval is cleared before the work, so a second end event for the
                    // same animation removes nothing more.
                    if (playing6player.isPendingRemoval) {
                        playing6player.isPendingRemoval = false;
                        int index = this.index;
                        playing6player.sideCardView.setVisibility(0);
                        this.host.sideCardView.bringToFront();
                        this.host.refreshHand();
                        // remove(int) drops the card at that position, shifting later cards down;
                        // the hand is refreshed before the removal and the board after it.
                        this.host.handState.cards.remove(index);
                        this.host.refreshBoard();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int index2 = this.index;
                try {
                    // 8 is View.GONE. An index outside slotViews throws and is caught below.
                    this.host.slotViews[index2].setVisibility(8);
                    if (index2 == 0) {
                        try {
                            this.host.dealerView.startAnimation(this.host.dealAnimation);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // The total is six times the boot, e.g. a boot of 100 gives 600.
                        this.host.appData.totalbootvalue = this.host.bootValue * 6;
                        Logger.Print("Playin6player myData.totalbootvalue: " + this.host.appData.totalbootvalue);
                        this.host.getClass();
                        try {
                            // The next step, PlayingRunnable kind 4, runs 600 ms later on this
                            // thread's looper.
                            new Handler().postDelayed(new PlayingRunnable(this.host, 4), 600L);
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    } else if (index2 == 6 && this.host.dealerView.getAnimation() != null) {
                        this.host.dealerView.getAnimation().cancel();
                        this.host.dealerView.clearAnimation();
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }
}
