/*
 * Opens ProfileScreen for the user's own profile, with FromWhere false and a gamecaount extra
 * derived from ApplicationActivity.menuMode.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final ApplicationActivity activity;

    public ProfileClickListener(ApplicationActivity applicationActivity) {
        this.activity = applicationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ProfileScreen.class);
        intent.putExtra("MyProfile", true);
        intent.putExtra("FromWhere", false);
        // menuMode 0 sends 0, 1 sends 2, and any other value sends 1.
        if (this.activity.menuMode == 0) {
            intent.putExtra("gamecaount", 0);
        } else if (this.activity.menuMode == 1) {
            intent.putExtra("gamecaount", 2);
        } else {
            intent.putExtra("gamecaount", 1);
        }
        this.activity.startActivity(intent);
    }
}
