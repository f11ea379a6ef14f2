package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

import com.utils.AppData;

// Click listener to open BuyChips screen
public final class DashboardBuyChipsClick implements View.OnClickListener {
    public final DashBoard_Screen dashboard;

    public DashboardBuyChipsClick(DashBoard_Screen dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // This dismisses the dashboard's own errorDialog. Unlike DashboardDismissClick, it has no
        // exception handling.
        AppData.dismissDialog(dashboard, dashboard.errorDialog);
        dashboard.musicManager.buttonClick();
        Intent intent = new Intent(dashboard, BuyChips.class);
        // Same key and value as ApplicationBuyChipsClick; VipStoreBuyChipsClick sends false.
        intent.putExtra("isDashabord", true);
        dashboard.startActivity(intent);
        // enter and exit animation resources
        dashboard.overridePendingTransition(2130772012, 2130772043);
    }
}
