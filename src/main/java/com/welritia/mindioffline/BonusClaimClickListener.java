/*
 * Handles a tap on the bonus button of ApplicationActivity. After the click sound it brings the
 * bonus index and chip table into a usable state. If bonusReady is set, it opens MagicBoxCollector
 * with the chip amount for the current bonus. Otherwise it fills and shows the timer dialog, or
 * creates it first, and then schedules a ChipsStartRunnable 4 s later on the screen's uiHandler.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.utils.AppData;

import tasks.ChipsStartRunnable;

public final class BonusClaimClickListener implements View.OnClickListener {
   public final ApplicationActivity activity;

   public BonusClaimClickListener(ApplicationActivity it) {
      this.activity = it;
   }

   @Override
   public void onClick(View it) {
       ApplicationActivity screen = this.activity;
      Intent intent = null;
      screen.musicManager.buttonClick();
      // bonusCount indexes bonusChips below. Any value outside 0..2 is reset to 0, so both 3 and
      // -1 end up reading bonusChips[0].
      if (activity.appData.bonusCount > 2 || activity.appData.bonusCount < 0) {
         activity.appData.bonusCount = 0;
      }

       // A null or empty chip table is replaced by four default amounts, so with the defaults any
       // bonusCount from 0 to 2 is in range.
       if( activity.bonusChips==null)
       {
           activity.bonusChips = new long[] {250, 500, 750, 1000};
       }
       else if( activity.bonusChips.length==0) {
           activity.bonusChips = new long[] {250, 500, 750, 1000};
       }

       if (screen.bonusReady) {
         screen.appData.appdashmagic = true;
         intent = new Intent(activity, MagicBoxCollector.class);
         intent.putExtra("claimChip", activity.bonusChips[activity.appData.bonusCount]);
         intent.putExtra("playgame", true);
         activity.startActivity(intent);
      } else {
         if (activity.timerDialog != null) {
            int i = 0;

            for(int count = activity.collectTexts.length; i < count; ++i) {
               // Rows before bonusCount read "Collected" and later rows show their chip amount.
               // The loop runs over collectTexts, so bonusChips and timerFrames need at least
               // as many entries.
               if (i < activity.appData.bonusCount) {
                  activity.collectTexts[i].setText("Collected");
               } else {
                  activity.collectTexts[i].setText(activity.bonusChips[i] + " Chips");
               }

               // Only the row at bonusCount gets the first background. For example, with
               // bonusCount 1, row 0 reads Collected, row 1 shows its amount with the first
               // background, and row 2 shows its amount with the other background.
               if (i == activity.appData.bonusCount) {
                  activity.timerFrames[i].setBackgroundResource(2131231037);
               } else {
                  activity.timerFrames[i].setBackgroundResource(2131231104);
               }
            }

            // isFinishing is checked because showing a dialog on an activity that is closing can
            // throw a window token error.
            if(activity.timerDialog!=null && !activity.isFinishing()) {
                AppData.showDialog(activity, activity.timerDialog, 2132017854);
            }
         } else {
             // When no dialog exists yet, initTimerDialog is called instead, and the rows are not
             // filled on this tap.
             activity.initTimerDialog();
         }

         if (activity.uiHandler == null) {
            activity.uiHandler = new Handler(activity.getMainLooper());
         }
         Handler handler = activity.uiHandler;

         // Clearing all pending callbacks first means repeated taps leave a single
         // ChipsStartRunnable, due 4000 ms after the latest tap. It also drops anything else
         // queued on uiHandler.
         handler.removeCallbacksAndMessages(null);
         handler = activity.uiHandler;
         Runnable task = new ChipsStartRunnable(this, 27);
         handler.postDelayed(task, 4000L);
      }

   }

}
