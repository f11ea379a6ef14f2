/*
 * Drives the tutorial's trump display as a chain of small steps. Kind 0 picks a trump display from
 * currentRound and then clears trumpAnimating. The posting kinds hand a UiTaskRunnable to
 * runOnUiThread: kind 1 posts code 8, 2 posts 9, 3 posts 10, 4 posts 11, 5 posts 12, 8 posts 13,
 * 11 posts 14, 14 posts 15, and any other kind posts 16. Kinds 6, 9, 12 and 15 each leave exactly
 * one of trumpImage1 to trumpImage4 visible, and kinds 7, 10, 13 and 16 raise that same image to
 * the top of its parent.
 */
package app.game.ui;

import android.view.View;

import com.welritia.kachufull.Playingkachututorial;

/**
 * Runs one view step chosen by kind. Kinds 0, 6, 7, 9, 10, 12, 13, 15 and 16 act on the activity's
 * views directly. Kinds 1 to 5, 8, 11, 14 and any other value only post a UiTaskRunnable built from
 * this runnable and another code.
 */
public final class ViewStateRunnable implements Runnable {

    /**
     * Fixed at construction. Any value outside 0 to 16, negative ones included, takes the default
     * branch.
     */
    public final int kind;
    public final Playingkachututorial activity;

    public ViewStateRunnable(Playingkachututorial activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
                Playingkachututorial game = activity;

                // Rounds cycle through the four trump displays with period 4: round 6 gives the
                // second, and round 13 gives the first. Round 0, rounds of 14 and above, and
                // negative rounds match no check, so no display is shown.
                if (Playingkachututorial.currentRound == 1 || Playingkachututorial.currentRound == 5 || Playingkachututorial.currentRound == 9 || Playingkachututorial.currentRound == 13) {
                    game.showFirstTrump();
                }

                if (Playingkachututorial.currentRound == 2 || Playingkachututorial.currentRound == 6 || Playingkachututorial.currentRound == 10) {
                    game.showSecondTrump();
                }

                if (Playingkachututorial.currentRound == 3 || Playingkachututorial.currentRound == 7 || Playingkachututorial.currentRound == 11) {
                    game.showThirdTrump();
                }

                if (Playingkachututorial.currentRound == 4 || Playingkachututorial.currentRound == 8 || Playingkachututorial.currentRound == 12) {
                    game.showFourthTrump();
                }

                // Cleared in every case, including rounds that showed nothing.
                game.trumpAnimating = false;
                break;
            }       case 1: {

                // The new task gets this runnable and code 8. runOnUiThread runs it at once when
                // already on the UI thread, and otherwise queues it there.
                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 8);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 2: {

                // Each posting kind builds a fresh UiTaskRunnable on every run, so running this
                // twice queues two tasks.
                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 9);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 3: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 10);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 4: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 11);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 5: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 12);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 6: {

                Playingkachututorial game = activity;

                // Animations are stopped on the other three images and on glows 2 to 4 before the
                // visibility change. trumpImage1 keeps any animation it has.
                if (game.trumpGlow3.getAnimation() != null) {
                    game.trumpGlow3.clearAnimation();
                }
                if (game.trumpGlow2.getAnimation() != null) {
                    game.trumpGlow2.clearAnimation();
                }
                if (game.trumpGlow4.getAnimation() != null) {
                    game.trumpGlow4.clearAnimation();
                }
                if (game.trumpImage3.getAnimation() != null) {
                    game.trumpImage3.clearAnimation();
                }
                if (game.trumpImage2.getAnimation() != null) {
                    game.trumpImage2.clearAnimation();
                }
                if (game.trumpImage4.getAnimation() != null) {
                    game.trumpImage4.clearAnimation();
                }

                // Only trumpImage1 stays visible. GONE also takes the other three out of layout.
                game.trumpImage1.setVisibility(View.VISIBLE);
                game.trumpImage3.setVisibility(View.GONE);
                game.trumpImage2.setVisibility(View.GONE);
                game.trumpImage4.setVisibility(View.GONE);
                break;
            }       case 7: {

                // bringToFront raises the view above its siblings in its parent's drawing order.
                activity.trumpImage1.bringToFront();
                break;
            }       case 8: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 13);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 9: {

                Playingkachututorial game = activity;

                // Same pattern for image 2: trumpImage2 and trumpGlow2 keep their animations, and
                // every other trump view referenced here is stopped.
                if (game.trumpGlow3.getAnimation() != null) {
                    game.trumpGlow3.clearAnimation();
                }
                if (game.trumpGlow4.getAnimation() != null) {
                    game.trumpGlow4.clearAnimation();
                }
                if (game.trumpImage1.getAnimation() != null) {
                    game.trumpImage1.clearAnimation();
                }
                if (game.trumpImage3.getAnimation() != null) {
                    game.trumpImage3.clearAnimation();
                }
                if (game.trumpImage4.getAnimation() != null) {
                    game.trumpImage4.clearAnimation();
                }

                game.trumpImage1.setVisibility(View.GONE);
                game.trumpImage3.setVisibility(View.GONE);
                game.trumpImage2.setVisibility(View.VISIBLE);
                game.trumpImage4.setVisibility(View.GONE);
                break;
            }       case 10: {

                // Raising trumpImage2 only changes stacking; its visibility is set by kind 9.
                activity.trumpImage2.bringToFront();
                break;
            }       case 11: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 14);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 12: {

                Playingkachututorial game = activity;

                // For image 3, trumpImage3 and trumpGlow3 keep their animations.
                if (game.trumpGlow2.getAnimation() != null) {
                    game.trumpGlow2.clearAnimation();
                }
                if (game.trumpGlow4.getAnimation() != null) {
                    game.trumpGlow4.clearAnimation();
                }
                if (game.trumpImage1.getAnimation() != null) {
                    game.trumpImage1.clearAnimation();
                }
                if (game.trumpImage2.getAnimation() != null) {
                    game.trumpImage2.clearAnimation();
                }
                if (game.trumpImage4.getAnimation() != null) {
                    game.trumpImage4.clearAnimation();
                }

                game.trumpImage1.setVisibility(View.GONE);
                game.trumpImage3.setVisibility(View.VISIBLE);
                game.trumpImage2.setVisibility(View.GONE);
                game.trumpImage4.setVisibility(View.GONE);
                break;
            }       case 13: {

                activity.trumpImage3.bringToFront();
                break;
            }       case 14: {

                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 15);

                activity.runOnUiThread(uiThreadTask);
                break;
            }       case 15: {

                Playingkachututorial game = activity;

                // For image 4, trumpImage4 and trumpGlow4 keep their animations.
                if (game.trumpGlow2.getAnimation() != null) {
                    game.trumpGlow2.clearAnimation();
                }
                if (game.trumpGlow3.getAnimation() != null) {
                    game.trumpGlow3.clearAnimation();
                }
                if (game.trumpImage1.getAnimation() != null) {
                    game.trumpImage1.clearAnimation();
                }
                if (game.trumpImage2.getAnimation() != null) {
                    game.trumpImage2.clearAnimation();
                }
                if (game.trumpImage3.getAnimation() != null) {
                    game.trumpImage3.clearAnimation();
                }

                game.trumpImage1.setVisibility(View.GONE);
                game.trumpImage3.setVisibility(View.GONE);
                game.trumpImage2.setVisibility(View.GONE);
                game.trumpImage4.setVisibility(View.VISIBLE);
                break;
            }       case 16: {

                // Kind 16 raises trumpImage4, the image that kind 15 leaves visible.
                activity.trumpImage4.bringToFront();
                break;
            }
            default: {

                // Code 16 is posted for every kind without its own case.
                UiTaskRunnable uiThreadTask = new UiTaskRunnable(this, 16);

                activity.runOnUiThread(uiThreadTask);
            }
        }
    }
}
