package com.facebook.internal;

import android.content.Intent;

import com.androidnetworking.error.ANError;
import com.utils.AppData;
import com.utils.ICallback;
import com.utils.OnDialogClick;
import com.welritia.mindioffline.BuyChips;
import com.welritia.mindioffline.PlayWithFriends;
import com.welritia.mindioffline.PlayWithFriendsResponse;
import com.welritia.mindioffline.PlayingOnlineActivity6Player;
import com.welritia.mindioffline.R;
import com.welritia.mindioffline.VipStoreActivity;

import app.network.events.ConnectionController;

/**
 * App callbacks that the shrinker merged under this name, chosen by kind; c holds the object the
 * callback acts on. 17 is the "Buy Now" button of the play-with-friends chips dialog, 18 the
 * "Buy Chips" button of the 6-seat table's dialog, 20 the VIP store's fetch callback. Other
 * objects read c as the holder of their own callback (an AvatarCallback, the splash).
 */
public final class g_2 implements OnDialogClick, ICallback {
    public final Object c;
    public final int kind;

    public g_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 17: {
                // Leaves the online session before opening the store: no reconnect, heartbeat or
                // idle timer keeps running behind it.
                PlayWithFriends playWithFriends = (PlayWithFriends) ((PlayWithFriendsResponse) c).holder.target;
                AppData.setManualDisconnects(true);
                ConnectionController.disconnect(10);
                AppData.reconnectFlag = false;
                playWithFriends.appData.closeLoader();
                playWithFriends.appData.nullLoader();
                playWithFriends.appData.heartBeatRate = 0;
                if (AppData.heartBeatTimer != null) {
                    AppData.heartBeatTimer.cancel();
                    AppData.heartBeatTimer = null;
                }
                if (AppData.idleTimer != null) {
                    AppData.idleTimer.cancel();
                    AppData.idleTimer = null;
                }
                Intent intent = new Intent(playWithFriends, BuyChips.class);
                intent.putExtra("isDashabord", true);
                playWithFriends.startActivity(intent);
                playWithFriends.finish();
                return;
            }
            default: {
                PlayingOnlineActivity6Player table = (PlayingOnlineActivity6Player) c;
                Intent intent = new Intent(table, BuyChips.class);
                intent.putExtra("isDashabord", true);
                table.startActivity(intent);
                table.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }
        }
    }

    /** Kind 20: the VIP store list arrived. */
    @Override
    public void run(String data) {
        ((VipStoreActivity) c).onVipStoreLoaded(data);
    }

    /** Kind 20: the VIP store list could not be fetched. */
    @Override
    public void error(ANError error) {
        ((VipStoreActivity) c).showNoInternetDialog("Retry..", true);
    }
}
