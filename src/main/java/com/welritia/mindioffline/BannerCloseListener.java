/*
 * Click handler that closes the banner activity it was built with by calling finish on it.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class BannerCloseListener implements View.OnClickListener {
    public final Banner_activity banner;

    public BannerCloseListener(Banner_activity banner_activity) {
        this.banner = banner_activity;
    }

    @Override
    public void onClick(View view) {
        this.banner.finish();
    }
}
