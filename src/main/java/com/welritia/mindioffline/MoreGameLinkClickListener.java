/*
 * Click listener bound to one row of the games list. It opens the Play Store details page for that
 * row's item with an ACTION_VIEW intent started from the adapter's host activity.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public final class MoreGameLinkClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final int index;

    @Override
    public void onClick(View view) {
        GameListAdapter gameListAdapter = this.adapter;
        // The item's label is used as the app id. index must still be inside items when the click
        // arrives.
        String url = "https://play.google.com/store/apps/details?id=" + ((MoreGameItem) ((ArrayList) gameListAdapter.items).get(index)).label;
        ((MoreGameNew) gameListAdapter.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public MoreGameLinkClickListener(GameListAdapter gameListAdapter, int i) {
        this.adapter = gameListAdapter;
        this.index = i;
    }
}
