/*
 * RecyclerView holder that only carries a RecyclerItemState slot, which stays null until something
 * assigns it.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerItemState;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public RecyclerItemState itemState;

    public ItemHolder(View view) {
        super(view);
    }
}
