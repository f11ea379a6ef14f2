/*
 * A Runnable for PlayWithFriends. In mode 0 it places the bet amount bubble over the bet seek
 * bar's thumb, fills it with the second betChips value and installs a BetSeekBarListener2 built
 * from the offsets it computed. Any other mode only moves focus to the room-code field.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.PreferenceManager;

import com.welritia.mindioffline.databinding.PlayWithFriendsBinding;

public final class SeekBarUpdater implements Runnable {
   public final int mode;
   public final PlayWithFriends friends;

   public SeekBarUpdater(PlayWithFriends activity, int mode) {
      this.mode = mode;
      this.friends = activity;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         PlayWithFriends activity = this.friends;
         int thumbX = PlayWithFriends.getAbsoluteLeft(this.friends.binding.betSeekbar);
         final int bubbleWidth = this.friends.binding.betLayout.getWidth();
         // A quarter of the bubble width is subtracted, not half. For example, a 200 px bubble,
         // thumb left 50 and thumb centerX 30 give translationX 50 + 30 - 50 = 30. getWidth is 0
         // before layout, so this must run after the layout pass.
         final int quarterWidth = bubbleWidth / 4;
         final int extraX = thumbX;
         PlayWithFriendsBinding binding = this.friends.binding;
          binding.betLayout.setTranslationX(thumbX
                 + binding.betSeekbar.getThumb().getBounds().centerX() - quarterWidth);
          binding.betLayout.setVisibility(View.VISIBLE);
          // The starting amount comes from betChips index 1, so betChips needs at least two
          // entries.
          binding.txtBetAmount.setText(PreferenceManager.GetNumberFormat((String) activity.betChips.get(1)));
          // The listener gets the thumbX and quarterWidth values captured at this moment.
          binding.betSeekbar.setOnSeekBarChangeListener(new BetSeekBarListener2(this, extraX, quarterWidth));
         break;
      default:
         this.friends.dialogBinding.enterCode.requestFocus();
      }

   }
}
