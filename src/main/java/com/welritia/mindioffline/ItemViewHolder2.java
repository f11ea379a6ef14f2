/*
 * RecyclerView holder for a single row view, with a binding field that stays null until it is set
 * outside the constructor.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBindingBase;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ListBindingBase itemBinding;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
