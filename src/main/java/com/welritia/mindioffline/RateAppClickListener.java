/*
 * Click handler on the banner. When a package name is set, it sends a click-tracking request, then
 * opens that package's store page and closes the banner.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dialogs.DialogButtonListener;

public final class RateAppClickListener implements View.OnClickListener {
    public final Banner_activity banner;

    public RateAppClickListener(Banner_activity banner_activity) {
        this.banner = banner_activity;
    }

    @Override
    public void onClick(View view) {
        Banner_activity banner_activity = this.banner;
        // An empty package name makes the tap do nothing: no tracking, no store page, and the
        // banner stays open.
        if (banner_activity.package_name.equals("")) {
            return;
        }
        P4.h_2 trackRequest = a5.b_2.g(com.utils.ApiCall.host("https://stats.example:3501") + "/offlinetrack?det=android&game_name=mindi&action=click");
        trackRequest.c = 2;
        trackRequest.e = "track";
        // OkHttp's no-store cache control keeps the tracking response out of any cache.
        trackRequest.g = new okhttp3.CacheControl.Builder().noStore().build();
        trackRequest.g().e(new DialogButtonListener(22));
        String str = "https://play.google.com/store/apps/details?id=" + banner_activity.package_name;
        banner_activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        banner_activity.finish();
    }
}
