/*
 * Routes the end of each animation on the six-seat playing screen back into Playing6player, with
 * one listener per animation and the integer mode choosing the reaction. Modes 1 to 6 end the seat
 * selector sweep on seat 1 to 6, record that seat as selectedSeat and hand control to
 * onSelectionFinished. Modes 7 to 12 hide one seat's glow and call onGlowFinished. Modes 13 to 16,
 * and every other value, land a moving card as its placed copy and call continueGame, while mode 0
 * resets the message banner. All state lives in the activity's fields, which each branch reads and
 * writes directly.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.utils.AppData;
import com.utils.Logger;

/**
 * Holds nothing but its two final fields, so a separate instance is needed for each reaction
 * because mode cannot change after construction.
 */
public final class AnimationCallback implements Animation.AnimationListener {
    /**
     * Selects the branch in onAnimationEnd: 0 to 16 have explicit cases, and any other value,
     * negatives included, falls to the default card-5 branch.
     */
    public final int mode;
    /**
     * Activity whose views and flags every branch reads and changes; it is held for the whole life
     * of the listener.
     */
    public final Playing6player activity;

    public AnimationCallback(Playing6player activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs once per finished animation and returns right after its branch, so its whole effect is
     * on the activity's views and flags.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                {
                    Playing6player game = this.activity;
                    try {
                        // clearAnimation is called only when an animation is still attached, and
                        // then the banner is set GONE (8) so it leaves the layout before being
                        // resized.
                        if (game.messageBanner.getAnimation() != null) {
                            game.messageBanner.clearAnimation();
                        }
                        game.messageBanner.setVisibility(8);
                        AppData data = game.appData;
                        // Restore the banner to its 514x265 design size scaled to the screen width
                        int width = AppData.Width * 514 / 1280;
                        // Height follows from width by the 265/514 aspect; e.g. Width 1920 gives
                        // width 1920*514/1280 = 771 and height 771*265/514 = 397, both truncated
                        // by integer division.
                        int height = width * 265 / 514;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                        game.messageBanner.setLayoutParams(params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                {
                    Playing6player game = this.activity;
                    // The selector's animation is cleared and nulled before the view is hidden so
                    // the finished sweep is fully detached; modes 2 to 6 skip this step.
                    if (game.selectorView.getAnimation() != null) {
                        game.selectorView.clearAnimation();
                    }
                    Logger.Print("TTTTTTTTTTTTTTTTTTTT:: setAnimationListener");
                    game.selectorView.setAnimation(null);
                    game.selectorView.setVisibility(8);
                    // With rotation on, the seat's glow is shown and spun but seatSelected is left
                    // as it was; with rotation off, seatSelected is set true here instead.
                    if (game.rotateEnabled) {
                        game.seat1Glow.setVisibility(0);
                        game.RoteteAnimation(game.seat1Glow);
                        game.selectedSeat = game.seat1;
                    } else {
                        game.selectedSeat = game.seat1;
                        game.seatSelected = true;
                    }
                    // A pending restart is consumed: the flag is cleared before restartSelection,
                    // so a new request made during the restart is kept, and onSelectionFinished is
                    // skipped for this pass.
                    if (game.restartPending) {
                        game.restartPending = false;
                        game.restartSelection();
                    } else {
                        Playing6player.onSelectionFinished(game);
                    }
                    return;
                }
            case 2:
                {
                    Playing6player game = this.activity;
                    try {
                        // Modes 2 to 6 act only while the activity is not finishing, so an
                        // animation that ends during shutdown changes no views.
                        if (!game.isFinishing()) {
                            game.selectorView.setVisibility(8);
                            if (game.rotateEnabled) {
                                game.seat2Glow.setVisibility(0);
                                game.RoteteAnimation(game.seat2Glow);
                                game.selectedSeat = game.seat2;
                            } else {
                                game.selectedSeat = game.seat2;
                                game.seatSelected = true;
                            }
                            Playing6player.onSelectionFinished(game);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Same steps as mode 2 for seat 3, but with no try block, so an exception here
            // propagates out of onAnimationEnd.
            case 3:
                {
                    Playing6player game = this.activity;
                    if (!game.isFinishing()) {
                        game.selectorView.setVisibility(8);
                        if (game.rotateEnabled) {
                            game.seat3Glow.setVisibility(0);
                            game.RoteteAnimation(game.seat3Glow);
                            game.selectedSeat = game.seat3;
                        } else {
                            game.selectedSeat = game.seat3;
                            game.seatSelected = true;
                        }
                        Playing6player.onSelectionFinished(game);
                    }
                    return;
                }
            case 4:
                {
                    Playing6player game = this.activity;
                    try {
                        if (!game.isFinishing()) {
                            game.selectorView.setVisibility(8);
                            if (game.rotateEnabled) {
                                game.seat4Glow.setVisibility(0);
                                game.RoteteAnimation(game.seat4Glow);
                                game.selectedSeat = game.seat4;
                            } else {
                                game.selectedSeat = game.seat4;
                                game.seatSelected = true;
                            }
                            Playing6player.onSelectionFinished(game);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 5:
                {
                    Playing6player game = this.activity;
                    try {
                        if (!game.isFinishing()) {
                            game.selectorView.setVisibility(8);
                            if (game.rotateEnabled) {
                                game.seat5Glow.setVisibility(0);
                                game.RoteteAnimation(game.seat5Glow);
                                game.selectedSeat = game.seat5;
                            } else {
                                game.selectedSeat = game.seat5;
                                game.seatSelected = true;
                            }
                            Playing6player.onSelectionFinished(game);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Same steps as mode 3 for seat 6, and likewise without a try block.
            case 6:
                {
                    Playing6player game = this.activity;
                    if (!game.isFinishing()) {
                        game.selectorView.setVisibility(8);
                        if (game.rotateEnabled) {
                            game.seat6Glow.setVisibility(0);
                            game.RoteteAnimation(game.seat6Glow);
                            game.selectedSeat = game.seat6;
                        } else {
                            game.selectedSeat = game.seat6;
                            game.seatSelected = true;
                        }
                        Playing6player.onSelectionFinished(game);
                    }
                    return;
                }
            // Modes 7 to 12 map to seats 2, 5, 3, 6, 4 and 1 in that order; each hides that seat's
            // glow and lets onGlowFinished move the game on.
            case 7:
                {
                    Playing6player game = this.activity;
                    try {
                        game.seat2Glow.setVisibility(8);
                        Playing6player.onGlowFinished(game);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 8:
                {
                    Playing6player game = this.activity;
                    try {
                        game.seat5Glow.setVisibility(8);
                        Playing6player.onGlowFinished(game);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 9:
                {
                    Playing6player game = this.activity;
                    // Seats 3 and 6 use INVISIBLE (4), which keeps the glow's layout space, where
                    // the other glow modes use GONE (8); neither of these two cases catches
                    // exceptions.
                    game.seat3Glow.setVisibility(4);
                    Playing6player.onGlowFinished(game);
                    return;
                }
            case 10:
                {
                    Playing6player game = this.activity;
                    game.seat6Glow.setVisibility(4);
                    Playing6player.onGlowFinished(game);
                    return;
                }
            case 11:
                {
                    Playing6player game = this.activity;
                    try {
                        game.seat4Glow.setVisibility(8);
                        Playing6player.onGlowFinished(game);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 12:
                {
                    Playing6player game = this.activity;
                    try {
                        game.seat1Glow.setVisibility(8);
                        Playing6player.onGlowFinished(game);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Modes 13 to 16 and the default land cards 1 to 5: the moving copy is hidden, the
            // placed copy shown and raised above its siblings, and tableLayout is invalidated so
            // the new order is redrawn.
            case 13:
                {
                    Playing6player game = this.activity;
                    try {
                        game.movingCard1.setVisibility(8);
                        game.placedCard1.setVisibility(0);
                        game.placedCard1.bringToFront();
                        game.tableLayout.invalidate();
                        // continueGame runs last, once the card is in place, and sits inside the
                        // try, so a failure in it is only printed.
                        game.continueGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 14:
                {
                    Playing6player game = this.activity;
                    try {
                        game.movingCard2.setVisibility(8);
                        game.placedCard2.setVisibility(0);
                        game.placedCard2.bringToFront();
                        game.tableLayout.invalidate();
                        game.continueGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 15:
                {
                    Playing6player game = this.activity;
                    try {
                        game.movingCard3.setVisibility(8);
                        game.placedCard3.setVisibility(0);
                        game.placedCard3.bringToFront();
                        game.tableLayout.invalidate();
                        game.continueGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 16:
                {
                    Playing6player game = this.activity;
                    try {
                        game.movingCard4.setVisibility(8);
                        game.placedCard4.setVisibility(0);
                        game.placedCard4.bringToFront();
                        game.tableLayout.invalidate();
                        game.continueGame();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Catches mode 17 and above and all negatives; it hides movingCard5 with INVISIBLE
            // rather than GONE and has no try block.
            default:
                {
                    Playing6player game = this.activity;
                    game.movingCard5.setVisibility(4);
                    game.placedCard5.setVisibility(0);
                    game.placedCard5.bringToFront();
                    game.tableLayout.invalidate();
                    game.continueGame();
                    return;
                }
        }
    }

    private final void onAnimationHookA(Animation var1) {
    }

    private final void onAnimationHookB(Animation var1) {
    }

    private final void onAnimationHookC(Animation var1) {
    }

    private final void onAnimationHookD(Animation var1) {
    }

    private final void onAnimationHookE(Animation var1) {
    }

    private final void onAnimationHookF(Animation var1) {
    }

    private final void onAnimationHookG(Animation var1) {
    }

    private final void onAnimationHookH(Animation var1) {
    }

    private final void onAnimationHookI(Animation var1) {
    }

    private final void onAnimationHookJ(Animation var1) {
    }

    private final void onAnimationHookK(Animation var1) {
    }

    private final void onAnimationHookL(Animation var1) {
    }

    private final void onAnimationHookM(Animation var1) {
    }

    private final void onAnimationHookN(Animation var1) {
    }

    private final void onAnimationHookO(Animation var1) {
    }

    private final void onAnimationHookP(Animation var1) {
    }

    private final void onAnimationHookQ(Animation var1) {
    }

    private final void onAnimationHookR(Animation var1) {
    }

    private final void onAnimationHookS(Animation var1) {
    }

    private final void onAnimationHookT(Animation var1) {
    }

    private final void onAnimationHookU(Animation var1) {
    }

    private final void onAnimationHookV(Animation var1) {
    }

    private final void onAnimationHookW(Animation var1) {
    }

    private final void onAnimationHookX(Animation var1) {
    }

    private final void onAnimationHookY(Animation var1) {
    }

    private final void onAnimationHookZ(Animation var1) {
    }

    private final void onAnimationHookCapA(Animation var1) {
    }

    private final void onAnimationHookCapB(Animation var1) {
    }

    private final void onAnimationHookCapC(Animation var1) {
    }

    private final void onAnimationHookCapD(Animation var1) {
    }

    private final void onAnimationHookCapE(Animation var1) {
    }

    private final void onAnimationHookCapF(Animation var1) {
    }

    private final void onAnimationHookCapG(Animation var1) {
    }

    private final void onAnimationHookCapH(Animation var1) {
    }

    private final void onAnimationHookCapI(Animation var1) {
    }

    private final void onAnimationHookCapJ(Animation var1) {
    }

    /**
     * Start and repeat need no action, since only the end of an animation drives the game.
     */
    @Override
    public final void onAnimationRepeat(Animation var1) {
    }

    @Override
    public final void onAnimationStart(Animation var1) {
    }
}
