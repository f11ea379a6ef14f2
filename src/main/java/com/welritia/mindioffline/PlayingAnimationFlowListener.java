/*
 * Animation-end handler for the single-player PlayingActivity, reused for three animations chosen
 * by kind; index names the card or chip involved. Kind 0 ends the deal animation and moves play
 * on. Kind 1 ends a card-removal animation, and any other kind ends a boot-chip animation. Each
 * branch changes fields on the activity and catches its own exceptions, so a failure only prints a
 * trace. Start and repeat events do nothing.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.animation.Animation;

import com.utils.Logger;

public final class PlayingAnimationFlowListener implements Animation.AnimationListener {
    public final int kind;
    public final PlayingActivity activity;
    public final int index;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * The parameter order differs from the field order: the second argument is the index and the
     * third is the kind.
     */
    public PlayingAnimationFlowListener(PlayingActivity playingActivity, int i, int i2) {
        this.kind = i2;
        this.activity = playingActivity;
        this.index = i;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        int i2 = this.index;
        PlayingActivity playingActivity;
        Handler handler;
        switch (i) {
            case 0:
                playingActivity = this.activity;
                try {
                    // The deal card's animation is cleared and then detached before the view is
                    // hidden as GONE, so no animation stays attached to the hidden view.
                    if (playingActivity.dealCard.getAnimation() != null) {
                        playingActivity.dealCard.clearAnimation();
                    }
                    Logger.Print("TTTTTTTTTTTTTTTTTTTT:: setAnimationListener");
                    playingActivity.dealCard.setAnimation(null);
                    playingActivity.dealCard.setVisibility(8);
                    // pendingSeat is recorded on both paths; without rotation the turn is only
                    // marked pending.
                    if (playingActivity.isAnimationOn) {
                        playingActivity.playerIndicator1.setVisibility(0);
                        playingActivity.RoteteAnimation(playingActivity.playerIndicator1);
                        playingActivity.pendingSeat = playingActivity.gameState.turnSeat;
                    } else {
                        playingActivity.pendingSeat = playingActivity.gameState.turnSeat;
                        playingActivity.turnReady = true;
                    }
                    // Re-enables the dealt card image at index. Then exactly one step follows:
                    // either the queued next round starts, with pendingNextRound cleared
                    // afterwards, or afterDealAnimation runs.
                    playingActivity.cardImages[i2].setEnabled(true);
                    if (playingActivity.pendingNextRound) {
                        playingActivity.startNextRound();
                        playingActivity.pendingNextRound = false;
                        return;
                    }
                    PlayingActivity.afterDealAnimation(playingActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    playingActivity = this.activity;
                    // The removal acts once for each time awaitingCardRemoval is set, because the
                    // flag is reset first; a later end event does nothing. It shows zoomOverlay
                    // and brings it to the front, removes the entry at index from gameState.cards,
                    // and calls refreshBoard.
                    if (playingActivity.awaitingCardRemoval) {
                        playingActivity.awaitingCardRemoval = false;
                        int i3 = i2;
                        playingActivity.zoomOverlay.setVisibility(0);
                        playingActivity.zoomOverlay.bringToFront();
                        playingActivity.gameState.cards.remove(i3);
                        playingActivity.refreshBoard();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                playingActivity = this.activity;
                try {
                    // Each boot chip is hidden as GONE when its animation ends. Index 0 also sets
                    // totalbootvalue to four times bootValue, so bootValue 100 gives 400. It then
                    // posts DelayedActionRunnable code 5 after 600 ms, but only when the static
                    // handler exists. Index 6 clears chipsLabel's animation.
                    playingActivity.bootChipViews[i2].setVisibility(8);
                    if (i2 == 0) {
                        playingActivity.appData.totalbootvalue = playingActivity.bootValue * 4L;
                        try {
                            handler = PlayingActivity.handler;
                            if (handler != null) {
                                handler.postDelayed(new DelayedActionRunnable(playingActivity, 5), 600);
                            }
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }
                        return;
                    } else if (i2 == 6) {
                        if (playingActivity.chipsLabel.getAnimation() != null) {
                            playingActivity.chipsLabel.clearAnimation();
                        }
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e222) {
                    e222.printStackTrace();
                    return;
                }
        }
    }
}
