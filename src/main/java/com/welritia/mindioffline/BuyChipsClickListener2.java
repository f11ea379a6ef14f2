/*
 * Click handler in the settings screen. It closes the given dialog, plays the button sound and
 * opens BuyChips with isDashabord set to false, then replaces the default activity transition with
 * two animation resources.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.utils.AppData;

public final class BuyChipsClickListener2 implements View.OnClickListener {
   public final SettingScreen settings;
   public final Dialog dialog;

   public BuyChipsClickListener2(SettingScreen settings, Dialog dialog) {
      this.settings = settings;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View it) {
      Dialog shown = this.dialog;
      SettingScreen screen = this.settings;
      AppData.dismissDialog(screen, shown);
      this.settings.music.buttonClick();
      screen = this.settings;
      Intent intent = new Intent(this.settings, BuyChips.class);
      intent.putExtra("isDashabord", false);
      screen.startActivity(intent);
      screen = this.settings;
      int enterAnim = 2130772012;
      int exitAnim = 2130772043;
      // overridePendingTransition has to come right after startActivity to apply to this launch.
      screen.overridePendingTransition(enterAnim, exitAnim);
   }
}
