/*
 * RecyclerView holder that wraps an item view and carries a binding that callers set.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBindingBase;

public final class PlayerViewHolder2 extends RecyclerView.ViewHolder
{
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public ItemBindingBase binding;
    public PlayerViewHolder2(View itemView)
    {
        super(itemView);
    }
}
