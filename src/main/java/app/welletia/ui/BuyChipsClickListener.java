/*
 * Closes the given dialog, plays the click sound and opens BuyChips flagged as launched from the
 * dashboard. The transition is applied after startActivity, so it covers the opening of that
 * screen.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.mindioffline.BuyChips;
import com.utils.AppData;

public final class BuyChipsClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public BuyChipsClickListener(DashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        DashboardActivity activity = this.activity;
        AppData.dismissDialog(activity, dialog);
        activity.musicManager.buttonClick();
        Intent intent = new Intent(activity, BuyChips.class);
        intent.putExtra("isDashabord", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772012, 2130772043);
    }
}
