/*
 * Click handler on VipStoreActivity that plays the click sound and opens BuyChips with a custom
 * transition. No dialog is closed first.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

// Opens the BuyChips screen
public final class VipStoreBuyChipsClick implements View.OnClickListener {
    public final VipStoreActivity activity;

    public VipStoreBuyChipsClick(VipStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.musicManager.buttonClick();
        Intent intent = new Intent(activity, BuyChips.class);
        // False here, while the ApplicationActivity and dashboard listeners pass true under the
        // same key.
        intent.putExtra("isDashabord", false);
        activity.startActivity(intent);
        // enter and exit animation resources
        activity.overridePendingTransition(2130772012, 2130772043);
    }
}
