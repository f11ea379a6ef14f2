/*
 * Handles the join button of the room-code dialog in PlayWithFriends. It reads the entered code
 * with surrounding spaces trimmed. Then it either shows an error dialog or closes loadingDialog,
 * shows the loader and asks the socket layer to join the private table with that code.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.CommonDialog;

import app.network.events.SocketEmitter;

public final class PrivateRoomJoinListener implements View.OnClickListener {
   public final PlayWithFriends activity;

   public PrivateRoomJoinListener(PlayWithFriends it) {
      this.activity = it;
   }

   @Override
   public void onClick(View it) {
      String roomno = this.activity.dialogBinding.enterCode.getText().toString().trim();
      // An empty code and a code shorter than six characters show the same title and message and
      // differ only in the DialogCancelListener argument, 2 or 1. For example, 12345 is refused,
      // while 123456 and longer codes are sent.
      if (!roomno.equals("")) {
         if (roomno.length() < 6) {
            (new CommonDialog.Builder()).setTitle(this.activity.getApplicationContext().getResources().getString(2131951760)).setMessage(this.activity.getApplicationContext().getResources().getString(2131951976)).setNegativeButton("Ok", new DialogCancelListener(1)).create(this.activity).show();
         } else {
            AppData.dismissDialog(this.activity, this.activity.loadingDialog);
            this.activity.appData.showLoader();
            // Only the type and the room code carry data here; the other arguments are empty
            // strings and zeros.
            SocketEmitter.sendJoinTableByType("private", "", 0L, 0L, "", 0L, roomno);
         }
      } else {
         (new CommonDialog.Builder()).setTitle(this.activity.getApplicationContext().getResources().getString(2131951760)).setMessage(this.activity.getApplicationContext().getResources().getString(2131951976)).setNegativeButton("Ok", new DialogCancelListener(2)).create(this.activity).show();
      }

   }
}
