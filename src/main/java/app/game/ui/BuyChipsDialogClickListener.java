/*
 * Handles a click in a Scorboard dialog by playing the button sound, dismissing the dialog and
 * then opening BuyChips with a custom enter transition.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.Scorboard;
import com.welritia.mindioffline.BuyChips;
import com.utils.AppData;

/**
 * OnClickListener of a dialog shown by Scorboard. Dismisses the dialog and
 * launches BuyChips.
 */
public final class BuyChipsDialogClickListener implements View.OnClickListener {
    public final Scorboard activity;
    public final Dialog dialog;

    public BuyChipsDialogClickListener(Scorboard activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Scorboard g = activity;
        g.musicManager.buttonClick();
        AppData.dismissDialog(g, dialog);
        try {
            g.startActivity(new Intent(g, BuyChips.class));
            // This must follow startActivity to apply to that launch; the 0 gives Scorboard no
            // exit animation.
            g.overridePendingTransition(2130772012, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
