/*
 * Handles a tap on the more-games promotion. It hides the rummy button, shows the more-games
 * button and closes the promotion dialog. It then adds the item's label to the saved more-game set
 * and opens the store page whose package id is that label.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public final class MoreGameClickListener implements View.OnClickListener {
    public final DashBoard_Screen screen;

    public MoreGameClickListener(DashBoard_Screen dashBoard_Screen) {
        this.screen = dashBoard_Screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.screen.rummyButton.setVisibility(8);
        this.screen.moreGamesButton.setVisibility(0);
        AppData.dismissDialog(this.screen, this.screen.indianRummyDialog);
        StringBuilder sb = new StringBuilder("run: lstMoreGame.toString() onclick :: ");
        sb.append(this.screen.moreGameItem.label);
        Logger.Print(sb.toString());
        Set<String> str = PreferenceManager.getMoreGameSet();
        // The saved set is copied into a new HashSet before adding; a label already present leaves
        // it the same size.
        Set<String> str2 = new HashSet<>(str);
        str2.add(this.screen.moreGameItem.label);
        PreferenceManager.setMoreGameSet(str2);
        Logger.Print("run: lstMoreGame.toString() onclick :: catch .........................................");
        this.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.screen.moreGameItem.label)));
    }
}
