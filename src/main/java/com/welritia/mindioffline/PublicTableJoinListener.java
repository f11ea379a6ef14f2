package com.welritia.mindioffline;

import android.os.SystemClock;

import com.melsatro.ModelPublicTable;
import com.melsatro.RecyclerListener;
import com.utils.Logger;

/**
 * Joins the tapped public table. Taps within 1500 ms of the previous one are ignored.
 */
public final class PublicTableJoinListener extends RecyclerListener {
    public final PlayWithFriendsResponse holder;

    public PublicTableJoinListener(PlayWithFriendsResponse holder) {
        this.holder = holder;
    }

    @Override
    public final void onTableClick(ModelPublicTable modelPublicTable) {
        // lastClickTime lives on the PlayWithFriends behind holder.holder.target, so the 1500 ms
        // window is shared with anything else using that field.
        if ((SystemClock.elapsedRealtime() - ((PlayWithFriends) holder.holder.target).lastClickTime) < 1500L) return;
        ((PlayWithFriends) holder.holder.target).lastClickTime = SystemClock.elapsedRealtime();
        app.handlers.MessageDispatcher roomHandler = holder.holder;
        ((PlayWithFriends) roomHandler.target).appData.showLoader();
        ((PlayWithFriends) roomHandler.target).appData.firebaseEvents("Join Public Table");
        Logger.print("PlayWithFriends", "switch :: PUBLIC_TABLE_JOIN  onclick model :: " + modelPublicTable.toString());
        app.network.events.SocketEmitter.sendJoinTableByType("public", modelPublicTable.getId(), modelPublicTable.getIsBotTable(), modelPublicTable.getBetValue(), modelPublicTable.getMode(), modelPublicTable.getNDeck(), "");
    }
}
