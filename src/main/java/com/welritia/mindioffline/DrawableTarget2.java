/*
 * A Glide target that receives a loaded Drawable at its original size and hands it to the game
 * screen picked by kind. Glide calls getSize first. This target answers at once with the fixed
 * size fields, so it keeps no callback and removeCallback has nothing to remove. onResourceReady
 * then casts host to the screen class that matches kind, so the caller must pair each kind with a
 * host of that exact class.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import com.welritia.kachufull.PlayingActivitykachu;

public final class DrawableTarget2 extends BaseTarget<Drawable> {
   /**
    * kind must match the concrete class of host. A mismatch, such as kind 3 with a PlayingActivity
    * host, throws ClassCastException only when the image arrives, not at construction.
    */
   public final int kind;
   public final BaseGameActivity host;
   public final int width;
   public final int height;

   public DrawableTarget2(@NonNull BaseGameActivity host, int kind) {
      this.kind = kind;
      this.host = host;
      // Integer.MIN_VALUE keeps the original size of the loaded resource
      this.width = Integer.MIN_VALUE;
      this.height = Integer.MIN_VALUE;
   }

   @Override
   public final void getSize(@NonNull SizeReadyCallback cb) {
        int w=this.width;
        int h=this.height;
        // isValidDimensions accepts positive sizes or the original-size marker. Both fields are
        // fixed at Integer.MIN_VALUE, so the check passes and the exception is never reached with
        // this constructor.
        if (!Util.isValidDimensions(w, h)) {
           throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                   + w + " and height: " + h + ", either provide dimensions in the constructor or call override()");
        }

         // The size is reported synchronously, so Glide can start decoding straight away without
         // waiting for a layout pass.
         cb.onSizeReady(w, h);

   }

   @Override
   public final void onResourceReady(@NonNull Drawable o, Transition<? super Drawable> transition) {
      // Kind 0 stores the drawable in the dashboard's appData instead of a view. Kinds 1 to 5 set
      // the background view of their own screen. Any other value goes to the kalinitidi
      // PlayingActivity.
      switch (this.kind) {
         case 0: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               DashBoard_Screen dashboard = (DashBoard_Screen) activity;
               // Case 0 sets no view. The drawable is only stored in appData for whatever later
               // reads cardimage.
               dashboard.appData.cardimage = resource;

            break;
         }
         case 1: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               Playing6player sixPlayer = (Playing6player) activity;
               sixPlayer.backgroundView.setBackground(resource);

            break;
         }
         case 2: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               PlayingActivity playing = (PlayingActivity) activity;
               playing.rootLayout.setBackground(resource);

            break;
         }
         case 3: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               PlayingOnlineActivity online = (PlayingOnlineActivity) activity;
               online.rootFrame.setBackground(resource);

            break;
         }
         case 4: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               PlayingOnlineActivity6Player online6 = (PlayingOnlineActivity6Player) activity;
               online6.rootLayout.setBackground(resource);

            break;
         }
         case 5: {
            Drawable resource = (Drawable) o;
            BaseGameActivity activity = this.host;

               PlayingActivitykachu kachu = (PlayingActivitykachu) activity;
               kachu.backgroundView.setBackground(resource);

            break;
         }
         default: {
            final Drawable resource = (Drawable) o;
            final BaseGameActivity activity = this.host;

               com.welritia.kalinitidi.PlayingActivity kaliTidi = (com.welritia.kalinitidi.PlayingActivity) activity;
               kaliTidi.backgroundView.setBackground(resource);

            break;
         }
      }
   }

   /**
    * Nothing to unregister: getSize never keeps the callback.
    */
   @Override
   public final void removeCallback(@NonNull SizeReadyCallback cb) {
   }
}
