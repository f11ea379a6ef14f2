/*
 * Runs follow-up work on a PlayingOnlineActivity6Player table when a view animation ends; the
 * start and repeat callbacks do nothing. The step fixed at construction picks one branch of the
 * switch in onAnimationEnd. Step 0 hides and resizes the dealer icon. Steps 1 to 6 raise the front
 * icon and schedule a DelayedUiTask. Steps 7 to 12 reveal a seat card once the dealt card lands,
 * steps 13 to 18 hide a seat card and call showHukumCard, and the rest swap a flying card for its
 * resting icon. Every branch reads and changes views and flags on the shared player object.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.utils.AppData;
import com.utils.Logger;

public final class AnimationEndListener2 implements Animation.AnimationListener {

    /**
     * Screen object whose views and flags every branch reads or changes; apart from step, the
     * listener keeps no state of its own.
     */
    public final PlayingOnlineActivity6Player player;
    /**
     * Selects the onAnimationEnd branch: 0 to 22 each have a case, and any other value falls to
     * the default branch.
     */
    public final int step;

    /**
     * Both values are fixed here and only read later, when the animation calls back.
     */
    public AnimationEndListener2(PlayingOnlineActivity6Player player, int step) {
        this.step = step;
        this.player = player;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Nothing happens when an animation starts; only onAnimationEnd acts on step.
        int step = this.step;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeats are ignored too, so a repeating animation triggers its step work once, when it
        // finally ends.
        int step = this.step;
    }

    private final void ignoreAnimationA(Animation animation) {
    }

    private final void ignoreAnimationB(Animation animation) {
    }

    private final void ignoreAnimationC(Animation animation) {
    }

    private final void ignoreAnimationD(Animation animation) {
    }

    private final void ignoreAnimationE(Animation animation) {
    }

    private final void ignoreAnimationF(Animation animation) {
    }

    private final void ignoreAnimationG(Animation animation) {
    }

    private final void ignoreAnimationH(Animation animation) {
    }

    private final void ignoreAnimationI(Animation animation) {
    }

    private final void ignoreAnimationJ(Animation animation) {
    }

    private final void ignoreAnimationK(Animation animation) {
    }

    private final void ignoreAnimationL(Animation animation) {
    }

    private final void ignoreAnimationM(Animation animation) {
    }

    private final void ignoreAnimationN(Animation animation) {
    }

    private final void ignoreAnimationO(Animation animation) {
    }

    private final void ignoreAnimationP(Animation animation) {
    }

    private final void ignoreAnimationQ(Animation animation) {
    }

    private final void ignoreAnimationR(Animation animation) {
    }

    private final void ignoreAnimationS(Animation animation) {
    }

    private final void ignoreAnimationT(Animation animation) {
    }

    private final void ignoreAnimationU(Animation animation) {
    }

    private final void ignoreAnimationV(Animation animation) {
    }

    private final void ignoreAnimationLa(Animation animation) {
    }

    private final void ignoreAnimationLb(Animation animation) {
    }

    private final void ignoreAnimationLc(Animation animation) {
    }

    private final void ignoreAnimationLd(Animation animation) {
    }

    private final void ignoreAnimationLe(Animation animation) {
    }

    private final void ignoreAnimationLf(Animation animation) {
    }

    private final void ignoreAnimationLg(Animation animation) {
    }

    private final void ignoreAnimationLh(Animation animation) {
    }

    private final void ignoreAnimationLi(Animation animation) {
    }

    private final void ignoreAnimationLj(Animation animation) {
    }

    private final void ignoreAnimationLk(Animation animation) {
    }

    private final void ignoreAnimationLl(Animation animation) {
    }

    private final void ignoreAnimationLm(Animation animation) {
    }

    private final void ignoreAnimationLn(Animation animation) {
    }

    private final void ignoreAnimationLo(Animation animation) {
    }

    private final void ignoreAnimationLp(Animation animation) {
    }

    private final void ignoreAnimationLq(Animation animation) {
    }

    private final void ignoreAnimationLr(Animation animation) {
    }

    private final void ignoreAnimationLs(Animation animation) {
    }

    private final void ignoreAnimationLt(Animation animation) {
    }

    private final void ignoreAnimationLu(Animation animation) {
    }

    private final void ignoreAnimationLv(Animation animation) {
    }

    private final void ignoreAnimationLw(Animation animation) {
    }

    private final void ignoreAnimationLx(Animation animation) {
    }

    private final void ignoreAnimationLy(Animation animation) {
    }

    private final void ignoreAnimationLz(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation Anim) {
        // Each case returns right after its work, so exactly one branch runs for each end event.
        switch (this.step) {
            case 0: {
                PlayingOnlineActivity6Player player = this.player;
                // The animation is cleared only if the icon still holds one, so the icon drops
                // whatever transformation it left before being hidden and resized.
                if (player.dealerIcon.getAnimation() != null) {
                    player.dealerIcon.clearAnimation();
                }
                player.dealerIcon.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player player2 = this.player;
                AppData appData = player2.appData;
                // Width keeps a 514/1280 share of the screen width, and height keeps a 265/514
                // aspect, both truncated by integer division; AppData.Width 1920 gives
                // 1920*514/1280 = 771 and 771*265/514 = 397, while 1280 gives exactly 514 by 265.
                int width = AppData.Width * 514 / 1280;
                int height = width * 265 / 514;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // The new params replace any gravity or margins the icon had, so it sits at its
                // parent's default position the next time it is shown.
                this.player.dealerIcon.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                // The front icon is raised only while the overlay is gone, so it never covers a
                // visible overlay.
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                // Redraw the table after the z-order change, then let the player put its overlays
                // back on top.
                this.player.tableLayout.invalidate();
                this.player.bringOverlaysToFront();
                // Only this step waits 2000 ms; steps 2 to 6 wait 1500 ms before their DelayedUiTask
                // runs.
                new Handler().postDelayed(new DelayedUiTask(this, 4), 2000L);
                return;
            }
            case 2: {
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                // Steps 2 to 6 differ only in the code handed to DelayedUiTask: 6, 8, 10, 12 and 14.
                new Handler().postDelayed(new DelayedUiTask(this, 6), 1500L);
                return;
            }
            case 3: {
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                new Handler().postDelayed(new DelayedUiTask(this, 8), 1500L);
                return;
            }
            case 4: {
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                new Handler().postDelayed(new DelayedUiTask(this, 10), 1500L);
                return;
            }
            case 5: {
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                new Handler().postDelayed(new DelayedUiTask(this, 12), 1500L);
                return;
            }
            case 6: {
                if (this.player.overlayLayout.getVisibility() == View.GONE) {
                    this.player.frontIcon.bringToFront();
                }
                new Handler().postDelayed(new DelayedUiTask(this, 14), 1500L);
                return;
            }
            // Steps 7 to 12 each map a seat card to its seat: 7 bottomCardView to bottomSeat, 8
            // cardLeft to leftSeat, 9 cardTopLeft to leftSeat2, 10 cardViewU3 to leftSeat3, 11
            // cardRight to rightSeat, 12 cardBottomRight to rightSeat2.
            case 7: {
                PlayingOnlineActivity6Player player3 = this.player;
                // Only step 7 clears and detaches the animation of animatedCardView; steps 8 to 12
                // just hide it with GONE.
                if (player3.animatedCardView.getAnimation() != null) {
                    player3.animatedCardView.clearAnimation();
                }
                Logger.Print("TTTTTTTTTTTTTTTTTTTT:: setAnimationListener");
                this.player.animatedCardView.setAnimation(null);
                this.player.animatedCardView.setVisibility(View.GONE);
                // With animations on, the seat card appears and starts rotating now. Otherwise
                // only the target seat is recorded and pendingRotation is set to true, a flag the
                // animated branch leaves untouched.
                if (this.player.animationsEnabled) {
                    this.player.bottomCardView.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player4 = this.player;
                    player4.RoteteAnimation(player4.bottomCardView);
                    // The target is recorded after RoteteAnimation has already been started on the
                    // card.
                    this.player.pendingRotationTarget = this.player.bottomSeat;
                } else {
                    PlayingOnlineActivity6Player player5 = this.player;
                    player5.pendingRotationTarget = player5.bottomSeat;
                    this.player.pendingRotation = true;
                }
                // Called on both paths of steps 7 to 12, after the seat card state and
                // pendingRotationTarget are updated.
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            case 8: {
                PlayingOnlineActivity6Player player6 = this.player;
                // Unlike step 7, the flying card is hidden without its animation being cleared
                // first.
                player6.animatedCardView.setVisibility(View.GONE);
                if (player6.animationsEnabled) {
                    this.player.cardLeft.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player7 = this.player;
                    player7.RoteteAnimation(player7.cardLeft);
                    this.player.pendingRotationTarget = this.player.leftSeat;
                } else {
                    PlayingOnlineActivity6Player player8 = this.player;
                    player8.pendingRotationTarget = player8.leftSeat;
                    this.player.pendingRotation = true;
                }
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            case 9: {
                PlayingOnlineActivity6Player player9 = this.player;
                player9.animatedCardView.setVisibility(View.GONE);
                if (player9.animationsEnabled) {
                    this.player.cardTopLeft.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player10 = this.player;
                    player10.RoteteAnimation(player10.cardTopLeft);
                    this.player.pendingRotationTarget = this.player.leftSeat2;
                } else {
                    PlayingOnlineActivity6Player player11 = this.player;
                    player11.pendingRotationTarget = player11.leftSeat2;
                    this.player.pendingRotation = true;
                }
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            case 10: {
                PlayingOnlineActivity6Player player12 = this.player;
                player12.animatedCardView.setVisibility(View.GONE);
                if (player12.animationsEnabled) {
                    this.player.cardViewU3.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player13 = this.player;
                    player13.RoteteAnimation(player13.cardViewU3);
                    this.player.pendingRotationTarget = this.player.leftSeat3;
                } else {
                    PlayingOnlineActivity6Player player14 = this.player;
                    player14.pendingRotationTarget = player14.leftSeat3;
                    this.player.pendingRotation = true;
                }
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            case 11: {
                PlayingOnlineActivity6Player player15 = this.player;
                player15.animatedCardView.setVisibility(View.GONE);
                if (player15.animationsEnabled) {
                    this.player.cardRight.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player16 = this.player;
                    player16.RoteteAnimation(player16.cardRight);
                    this.player.pendingRotationTarget = this.player.rightSeat;
                } else {
                    PlayingOnlineActivity6Player player17 = this.player;
                    player17.pendingRotationTarget = player17.rightSeat;
                    this.player.pendingRotation = true;
                }
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            case 12: {
                PlayingOnlineActivity6Player player18 = this.player;
                player18.animatedCardView.setVisibility(View.GONE);
                if (player18.animationsEnabled) {
                    this.player.cardBottomRight.setVisibility(View.VISIBLE);
                    PlayingOnlineActivity6Player player19 = this.player;
                    player19.RoteteAnimation(player19.cardBottomRight);
                    this.player.pendingRotationTarget = this.player.rightSeat2;
                } else {
                    PlayingOnlineActivity6Player player20 = this.player;
                    player20.pendingRotationTarget = player20.rightSeat2;
                    this.player.pendingRotation = true;
                }
                PlayingOnlineActivity6Player.showAllMyCards(this.player);
                return;
            }
            // Steps 13 to 18 hide one seat card, in an order different from 7 to 12: cardLeft,
            // cardTopLeft, cardBottomRight, cardRight, cardViewU3, bottomCardView.
            case 13: {
                // INVISIBLE keeps the card's space in the layout, unlike the GONE that steps 7 to
                // 12 use for animatedCardView.
                this.player.cardLeft.setVisibility(View.INVISIBLE);
                // showHukumCard runs at the end of each of steps 13 to 18, once that step's seat
                // card is hidden.
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            case 14: {
                this.player.cardTopLeft.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            case 15: {
                this.player.cardBottomRight.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            case 16: {
                this.player.cardRight.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            case 17: {
                this.player.cardViewU3.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            case 18: {
                this.player.bottomCardView.setVisibility(View.INVISIBLE);
                PlayingOnlineActivity6Player.showHukumCard(this.player);
                return;
            }
            // Steps 19 to 22 and the default each replace one flying card with its static icon: 1
            // with cardBackImage, 2 with cardIconFour, 3 with cardImageB, 4 with cardIconOne, 5
            // with cardIconThree.
            case 19: {
                // The moving card is hidden before its static icon is shown and raised, so when
                // the step ends only the icon is visible.
                this.player.leftSeatMovingCard.setVisibility(View.INVISIBLE);
                this.player.cardBackImage.setVisibility(View.VISIBLE);
                this.player.cardBackImage.bringToFront();
                // The same order as step 1: redraw the table after the raise, then hand the final
                // z-order to bringCardsToFront.
                this.player.tableLayout.invalidate();
                this.player.bringCardsToFront();
                return;
            }
            case 20: {
                this.player.topSeatMovingCard.setVisibility(View.INVISIBLE);
                this.player.cardIconFour.setVisibility(View.VISIBLE);
                this.player.cardIconFour.bringToFront();
                this.player.tableLayout.invalidate();
                this.player.bringCardsToFront();
                return;
            }
            case 21: {
                this.player.cardImageH.setVisibility(View.INVISIBLE);
                this.player.cardImageB.setVisibility(View.VISIBLE);
                this.player.cardImageB.bringToFront();
                this.player.tableLayout.invalidate();
                this.player.bringCardsToFront();
                return;
            }
            case 22: {
                this.player.cardImageJ.setVisibility(View.INVISIBLE);
                this.player.cardIconOne.setVisibility(View.VISIBLE);
                this.player.cardIconOne.bringToFront();
                this.player.tableLayout.invalidate();
                this.player.bringCardsToFront();
                return;
            }
            // Any step outside 0 to 22, negatives included, lands here and swaps cardImageL for
            // cardIconThree.
            default: {
                this.player.cardImageL.setVisibility(View.INVISIBLE);
                this.player.cardIconThree.setVisibility(View.VISIBLE);
                this.player.cardIconThree.bringToFront();
                this.player.tableLayout.invalidate();
                this.player.bringCardsToFront();
                return;
            }
        }
    }
}
