/*
 * Continue button handler of a dashboard popup. A tap within 1000 ms of the last accepted one is
 * ignored. Otherwise it plays the click sound, logs a firebase event, closes the dialog and calls
 * ApiCall.syncDataToServer.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.utils.ApiCall;
import com.utils.AppData;

public final class SocialRewardContinueListener implements View.OnClickListener {
   public final DashBoard_Screen dashboard;
   public final Dialog dialog;

   public SocialRewardContinueListener(DashBoard_Screen dashboard, Dialog dialog) {
      this.dashboard = dashboard;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View it) {
      // elapsedRealtime is monotonic, so wall-clock changes do not affect the debounce. For
      // example, if the last accepted tap was at 5000 ms, a tap at 5600 is dropped and one at 6000
      // passes.
      if (SystemClock.elapsedRealtime() - this.dashboard.lastClickTime >= 1000L) {
         this.dashboard.lastClickTime = SystemClock.elapsedRealtime();
         this.dashboard.musicManager.buttonClick();
         this.dashboard.appData.firebaseEvents("social_media_reward_popup_continue_button");
         AppData.dismissDialog(this.dashboard, this.dialog);
         ApiCall.syncDataToServer();
      }

   }
}
