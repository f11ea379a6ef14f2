/*
 * Glide target that, once an image finishes loading, sets it as the background of one of the four
 * background views on the Playing6player activity. The view is picked by the fixed position given
 * at construction. The activity is looked up through holder again on every delivery, so the result
 * goes to whichever activity the holder points to at that moment. A cleared load leaves the
 * backgrounds as they are.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import score.CardUpdateHolder;

/**
 * Image target that sets a loaded drawable as the background of one of four player views.
 * holder.target must be a CardUpdateHolder whose activity is a Playing6player, or the casts throw.
 */
public final class BackgroundImageTarget extends CustomTarget<Drawable> {
    /**
     * Slot index chosen by the caller; onResourceReady folds it onto the four views.
     */
    public final int position;
    public final PlayingUiTask holder;

    public BackgroundImageTarget(PlayingUiTask playingUiTask, int i) {
        this.position = i;
        this.holder = playingUiTask;
    }

    private final void clearFirst(Drawable drawable) {
    }

    private final void clearSecond(Drawable drawable) {
    }

    private final void clearThird(Drawable drawable) {
    }

    private final void clearFourth(Drawable drawable) {
    }

    private final void clearFifth(Drawable drawable) {
    }

    private final void clearSixth(Drawable drawable) {
    }

    private final void clearSeventh(Drawable drawable) {
    }

    private final void clearEighth(Drawable drawable) {
    }

    /**
     * Reads position but changes no view, so a cleared load leaves the last background that was
     * set still showing.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int position = this.position;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        // Positions fold onto the views: 0 and 4 go to the first view, 1 and 5 to the second, and
        // 2 and 6 to the third. Position 3 and every other value, including 7, 8 or a negative
        // index, go to the fourth. For example, position 6 sets thirdBackgroundView and position 9
        // sets fourthBackgroundView.
        switch (this.position) {
            case 0:
                Drawable drawable = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).firstBackgroundView.setBackground(drawable);
                return;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).secondBackgroundView.setBackground(drawable2);
                return;
            case 2:
                Drawable drawable3 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).thirdBackgroundView.setBackground(drawable3);
                return;
            case 3:
                Drawable drawable4 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).fourthBackgroundView.setBackground(drawable4);
                return;
            case 4:
                Drawable drawable5 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).firstBackgroundView.setBackground(drawable5);
                return;
            case 5:
                Drawable drawable6 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).secondBackgroundView.setBackground(drawable6);
                return;
            case 6:
                Drawable drawable7 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).thirdBackgroundView.setBackground(drawable7);
                return;
            default:
                Drawable drawable8 = (Drawable) obj;
                ((Playing6player) ((CardUpdateHolder) this.holder.target).activity).fourthBackgroundView.setBackground(drawable8);
                return;
        }
    }
}
