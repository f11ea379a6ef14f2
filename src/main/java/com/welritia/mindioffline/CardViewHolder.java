/*
 * Row holder for card items; the constructor leaves binding null, and VipStoreAdapter assigns it
 * right after creating the holder.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardItemBinding binding;

    public CardViewHolder(View view) {
        super(view);
    }
}
