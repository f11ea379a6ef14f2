/*
 * RecyclerView holder that only wraps the row view; its constructor leaves the adapterItem binding
 * field null.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TableViewHolder;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public TableViewHolder adapterItem;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
