/*
 * Click handler that only closes the PlayWithFriends loadingDialog through AppData.dismissDialog,
 * passing the activity as the owning context.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;

public final class DismissPlayWithFriendsListener implements View.OnClickListener {
   public final PlayWithFriends activity;

   public DismissPlayWithFriendsListener(PlayWithFriends it) {
      this.activity = it;
   }

   @Override
   public void onClick(View it) {
      AppData.dismissDialog(this.activity, this.activity.loadingDialog);
   }
}
