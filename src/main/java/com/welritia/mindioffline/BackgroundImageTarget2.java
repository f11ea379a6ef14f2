/*
 * Glide target that puts a loaded Drawable on one deck-back view of the six-player online playing
 * screen. The constructor stores a kind code and an ActivityTaskRunnable. onResourceReady follows
 * holder.target, cast to CardUpdateHolder, to its activity, cast to PlayingOnlineActivity6Player.
 * It then uses kind to pick which view gets the new background.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import score.CardUpdateHolder;

public final class BackgroundImageTarget2 extends CustomTarget<Drawable> {
    /**
     * Chooses the view. Kinds 0 and 4 give firstDeckBack, 1 and 5 give secondDeckBack, and 2 and 6
     * give firstWinnerDeckBack. Kind 3, 7 or any other value gives secondWinnerDeckBack.
     */
    public final int kind;
    public final ActivityTaskRunnable holder;

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) obj;
        // Nothing here catches a ClassCastException, so holder.target and its activity must be of
        // exactly these types.
        PlayingOnlineActivity6Player activity =
                (PlayingOnlineActivity6Player) ((CardUpdateHolder) this.holder.target).activity;
        switch (kind) {
            case 0:
                activity.firstDeckBack.setBackground(resource);
                return;
            case 1:
                activity.secondDeckBack.setBackground(resource);
                return;
            case 2:
                activity.firstWinnerDeckBack.setBackground(resource);
                return;
            case 3:
                activity.secondWinnerDeckBack.setBackground(resource);
                return;
            case 4:
                activity.firstDeckBack.setBackground(resource);
                return;
            case 5:
                activity.secondDeckBack.setBackground(resource);
                return;
            case 6:
                activity.firstWinnerDeckBack.setBackground(resource);
                return;
            default:
                activity.secondWinnerDeckBack.setBackground(resource);
                return;
        }
    }

    /**
     * Nothing is reset when the load is cleared, so the view keeps the last background set.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public BackgroundImageTarget2(ActivityTaskRunnable playingOnlineTask, int i) {
        super();
        this.kind = i;
        this.holder = playingOnlineTask;
    }
}
