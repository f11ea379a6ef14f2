/*
 * A Glide CustomTarget that sets a loaded Drawable as the background of one of four frames of a
 * PlayingOnlineActivity, chosen by mode. The activity is reached through the UiDispatcher's
 * target, which is cast to CardUpdateHolder, and that holder's activity is cast to
 * PlayingOnlineActivity. Modes 4 to 6 write the same frames as modes 0 to 2, and the default
 * branch writes the same frame as mode 3, so each frame is reached by at least two modes.
 * onLoadCleared only reads mode and changes no view.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import score.CardUpdateHolder;

public final class OnlineDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
   /**
    * Any mode other than 0..6, including 7 and negative values, goes to teamTwoCollectFrame.
    */
   public final int mode;
   /**
    * host.target is cast again on every delivery, so a target of another type throws
    * ClassCastException only when an image arrives.
    */
   public final UiDispatcher host;

   public OnlineDrawableTarget(UiDispatcher host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   /**
    * Used for mode 0. It writes cardBackFrame4, the same view as mode 4.
    */
   private void showSeat1Background(Drawable resource) {
       CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.cardBackFrame4.setBackground(resource);
    }

    /**
     * Used for mode 1. It writes cardBackFrame2, the same view as mode 5.
     */
    private void showSeat2Background(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
       PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
       PlayingOnlineActivity screen = owner;
       screen.cardBackFrame2.setBackground(resource);
    }

    /**
     * Used for mode 2. It writes cardBackFrame3, the same view as mode 6.
     */
    private void showSeat3Background(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.cardBackFrame3.setBackground(resource);
    }

    /**
     * Used for mode 3. It writes teamTwoCollectFrame, the same view as the default branch.
     */
    private void showSeat4Background(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.teamTwoCollectFrame.setBackground(resource);
    }

    /**
     * Mode 4 path, with the same body as the mode 0 helper.
     */
    private void showSeat1BackgroundAgain(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.cardBackFrame4.setBackground(resource);
    }

    /**
     * Mode 5 path, with the same body as the mode 1 helper.
     */
    private void showSeat2BackgroundAgain(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.cardBackFrame2.setBackground(resource);
    }

    /**
     * Mode 6 path, with the same body as the mode 2 helper.
     */
    private void showSeat3BackgroundAgain(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.cardBackFrame3.setBackground(resource);
    }

    /**
     * Default path for mode 7 and any other value, with the same body as the mode 3 helper.
     */
    private void showSeat4BackgroundAgain(Drawable resource) {
        CardUpdateHolder holder = (CardUpdateHolder) this.host.target;
        PlayingOnlineActivity owner = (PlayingOnlineActivity)holder.activity;
        PlayingOnlineActivity screen = owner;
        screen.teamTwoCollectFrame.setBackground(resource);
    }

    @Override
    public final void onLoadCleared(Drawable p0) {
        // The mode is read and discarded. No frame background is reset when the request is cleared
        // or the target is reused.
        int current = this.mode;
    }

    @Override
    public final void onResourceReady(Drawable p0, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // For example, mode 5 calls showSeat2BackgroundAgain, which sets cardBackFrame2 exactly as
        // mode 1 would.
        switch (mode){
            case 0:
                showSeat1Background((Drawable)p0);
                break;

            case 1:
                showSeat2Background((Drawable)p0);
                break;

            case 2:
                showSeat3Background((Drawable)p0);
                break;

            case 3:
                showSeat4Background((Drawable)p0);
                break;

            case 4:
                showSeat1BackgroundAgain((Drawable)p0);
                break;

            case 5:
                showSeat2BackgroundAgain((Drawable)p0);
                break;

            case 6:
                showSeat3BackgroundAgain((Drawable)p0);
                break;

            default:
                showSeat4BackgroundAgain((Drawable)p0);

        }
    }
}
