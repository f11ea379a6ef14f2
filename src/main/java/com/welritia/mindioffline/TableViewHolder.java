package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.databinding.PublicTableItemBinding;

/**
 * Row of the public table list in play with friends; it keeps the row's binding.
 */
public final class TableViewHolder extends RecyclerView.ViewHolder {
    public PublicTableItemBinding binding;

    public TableViewHolder(View itemView) {
        super(itemView);
    }
}
