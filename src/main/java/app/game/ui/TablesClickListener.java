/*
 * Handles the three buttons of the out-of-chips dialog on Activity_Tables. Every mode dismisses
 * outOfChipsDialog and plays the click sound. The buy mode then opens BuyChips, and the dashboard
 * mode may end the activity.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.welritia.kachufull.Activity_Tables;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.DashBoard_Screen;
import com.utils.AppData;
import com.utils.MusicManager;

/**
 * OnClickListeners of the dialog shown by Activity_Tables.
 */
public final class TablesClickListener implements View.OnClickListener {
    /** Opens the BuyChips screen and dismisses the dialog. */
    static final int MODE_BUY_CHIPS = 0;
    /** Dismisses the dialog. */
    static final int MODE_DISMISS = 1;
    /** Sends message 1325 to the dashboard handler and finishes, when the network is available. */
    static final int MODE_GO_TO_DASHBOARD = 2;

    public final Activity_Tables activity;
    public final int mode;

    public TablesClickListener(Activity_Tables activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        Activity_Tables g = this.activity;
        switch (mode) {
            case MODE_DISMISS:
                MusicManager.getInstance(g).buttonClick();
                AppData.dismissDialog(g, g.outOfChipsDialog);
                break;
            // Reached for MODE_GO_TO_DASHBOARD and any unlisted value; case labels are matched
            // first regardless of where default sits.
            default:
                AppData.dismissDialog(g, g.outOfChipsDialog);
                MusicManager.getInstance(g).buttonClick();
                // Without a network or a live dashboard handler, the dialog closes but no message
                // is sent and the activity stays open.
                if (AppData.isNetworkAvailable(g) && DashBoard_Screen.handler != null) {
                    DashBoard_Screen.handler.sendEmptyMessage(1325);
                    g.finish();
                }
                break;
            case MODE_BUY_CHIPS:
                AppData.dismissDialog(g, g.outOfChipsDialog);
                MusicManager.getInstance(g).buttonClick();
                g.startActivity(new Intent(g, BuyChips.class));
                // Enter transition for BuyChips; the 0 gives Activity_Tables no exit animation.
                g.overridePendingTransition(2130772012, 0);
                break;
        }
    }
}
