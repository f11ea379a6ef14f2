/*
 * A TimerTask whose run method, when scheduled on a java.util.Timer, executes off the UI thread
 * and hands the visible work back to the playing screen through runOnUiThread. The mode given at
 * construction picks the action. Mode 2 first lowers the screen's countdownSeconds by one. Any
 * mode other than 0, 1 or 2 lowers appData.magicBoxTime while it is positive and posts an
 * ActivityTaskRunnable instead of a UiDispatcher.
 */
package com.welritia.mindioffline;

import com.utils.AppData;

import java.util.TimerTask;

public final class ActivityTimerTask extends TimerTask {
   public final int mode;
   public final PlayingOnlineActivity activity;

   public ActivityTimerTask(PlayingOnlineActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PlayingOnlineActivity screen;
      Runnable r;
      switch(this.mode) {
      case 0:
         screen = this.activity;
         r = new UiDispatcher(this, 5);
         screen.runOnUiThread(r);
         break;
      case 1:
         screen = this.activity;
         r = new UiDispatcher(this, 18);
         screen.runOnUiThread(r);
         break;
      case 2:
         PlayingOnlineActivity current = this.activity;
         // The count is lowered on the timer thread before runOnUiThread is called, so the UI
         // runnable posted next runs after the count has already dropped by one.
         current.countdownSeconds -= 1;
         screen = this.activity;
         r = new UiDispatcher(this, 29);
         screen.runOnUiThread(r);
         break;
      default:
         screen = this.activity;
         // The check keeps magicBoxTime from going below zero: at 0 it stays 0, but the runnable
         // is still posted on every run.
         if (screen.appData.magicBoxTime > 0) {
            AppData data = screen.appData;
            data.magicBoxTime -=1;
         }

         screen = this.activity;
         r = new ActivityTaskRunnable(this, 13);
         screen.runOnUiThread(r);
      }

   }
}
