/*
 * Receives a Glide-loaded Drawable and sets it as the background of one of four panels on a
 * PlayingActivity, chosen by mode. The activity is reached through the PlayingTask holder, whose
 * target must be a CardUpdateHolder whose activity is a PlayingActivity, or the casts in
 * onResourceReady throw. onLoadCleared changes no view.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import score.CardUpdateHolder;

public final class DrawableTarget extends CustomTarget<Drawable> {
    /**
     * Route back to the activity, read only when a resource arrives.
     */
    public final PlayingTask holder;

    /**
     * Selects the panel: 0 and 4 header, 1 and 5 left, 2 and 6 right, 3 and every other value
     * footer.
     */
    public final int mode;

    public DrawableTarget(PlayingTask playingTask, int n) {
        super();
        this.mode = n;
        this.holder = playingTask;
    }

    private void prepareStart(Drawable drawable) {}

    private void prepareFailure(Drawable drawable) {}

    private void prepareFallback(Drawable drawable) {}

    private void prepareRetry(Drawable drawable) {}

    private void prepareCancel(Drawable drawable) {}

    private void prepareReset(Drawable drawable) {}

    private void prepareEmpty(Drawable drawable) {}

    private void prepareOverlay(Drawable drawable) {}

    /**
     * No panel is changed when the load is cleared; only mode is read.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Declare Variables
        int n = this.mode;
    }

    /**
     * Each case repeats the same two casts, so mode only decides which panel's setBackground is
     * called; mode 6 lands on rightBackground, and mode 9 or -1 falls to the default footer.
     */
    @Override
    public final void onResourceReady(Drawable object, Transition<? super Drawable> imageTransition) {
        // Declare Variables
        Drawable drawable; PlayingActivity playingActivity;

        switch (this.mode) {
            case 0:
                // Declare Variables
                drawable = (Drawable) object;
                // The cast of the holder's target to CardUpdateHolder throws ClassCastException if
                // the PlayingTask carries another target type.
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.headerBackground.setBackground(drawable);
                return;

            case 1:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.leftBackground.setBackground(drawable);
                return;

            case 2:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.rightBackground.setBackground(drawable);
                return;

            case 3:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.footerBackground.setBackground(drawable);
                return;

            // Modes 4 to 6 repeat the panels of modes 0 to 2, so either value of a pair reaches
            // the same panel.
            case 4:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.headerBackground.setBackground(drawable);
                return;

            case 5:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.leftBackground.setBackground(drawable);
                return;

            case 6:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.rightBackground.setBackground(drawable);
                return;

            // Any mode outside 0 to 6, such as 7 or a negative value, sets footerBackground, the
            // same panel as mode 3.
            default:
                // Declare Variables
                drawable = (Drawable) object;
                playingActivity = (PlayingActivity) ((CardUpdateHolder) this.holder.target).activity;

                // Set DrawableBackground
                playingActivity.footerBackground.setBackground(drawable);
        }
    }
}
