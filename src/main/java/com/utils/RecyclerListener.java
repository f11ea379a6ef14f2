package com.utils;

import android.view.View;

import modelclass.Avatar;
import modelclass.Badge;

/**
 * Badge and avatar click callbacks with empty bodies, so only overriding subclasses act on a
 * click.
 */
public class RecyclerListener {

    public void onVipStoreBadgeClick(Badge item) {
    }

    public void onVipStoreAvatarClick(View view, Avatar item) {

    }
}
