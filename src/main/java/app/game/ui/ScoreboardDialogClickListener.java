/*
 * Handles the two buttons of a Scorboardingame dialog. Both play the click sound and dismiss the
 * dialog, and the buy mode then opens BuyChips with a custom enter transition.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.Scorboardingame;
import com.welritia.mindioffline.BuyChips;
import com.utils.AppData;

/**
 * OnClickListeners of a dialog of Scorboardingame.
 */
public final class ScoreboardDialogClickListener implements View.OnClickListener {
    /** Opens the BuyChips screen. */
    static final int MODE_BUY_CHIPS = 0;
    /** Dismisses the dialog. */
    static final int MODE_DISMISS = 1;

    public final Scorboardingame activity;
    public final Dialog dialog;
    public final int mode;

    public ScoreboardDialogClickListener(Scorboardingame activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        Scorboardingame g = this.activity;
        switch (mode) {
            case MODE_BUY_CHIPS:
                g.musicManager.buttonClick();
                AppData.dismissDialog(g, this.dialog);
                // A failure to launch or animate is printed and swallowed, so the dialog stays
                // dismissed and the scoreboard remains.
                try {
                    g.startActivity(new Intent(g, BuyChips.class));
                    // The 0 gives Scorboardingame no exit animation.
                    g.overridePendingTransition(2130772012, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Covers MODE_DISMISS and any other mode value.
            default:
                g.musicManager.buttonClick();
                AppData.dismissDialog(g, this.dialog);
                break;
        }
    }
}
