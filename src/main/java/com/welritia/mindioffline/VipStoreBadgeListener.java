/*
 * Refreshes the VIP store adapter after each badge click, so rows rebind with the current
 * selection.
 */
package com.welritia.mindioffline;

import com.utils.RecyclerListener;

import modelclass.Badge;

public final class VipStoreBadgeListener extends RecyclerListener {
    public final VipStoreAdapter adapter;

    public VipStoreBadgeListener(VipStoreAdapter vipStoreBadgeAdapter) {
        adapter = vipStoreBadgeAdapter;
    }

    @Override
    public void onVipStoreBadgeClick(Badge badge) {
        // Base handling runs first, so the refresh below shows its result.
        super.onVipStoreBadgeClick(badge);
        adapter.notifyDataSetChanged();
    }
}
