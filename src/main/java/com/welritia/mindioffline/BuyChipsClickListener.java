/*
 * Opens the BuyChips screen over ApplicationActivity on click, passing the boolean extra
 * "isDashabord" set to true.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

public final class BuyChipsClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public BuyChipsClickListener(ApplicationActivity applicationActivity) {
        this.activity = applicationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BuyChips.class);
        intent.putExtra("isDashabord", true);
        this.activity.startActivity(intent);
    }
}
