/*
 * RecyclerView holder. The constructor leaves itemBinding null, so the code that creates the
 * holder must assign it before use.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardBindingBase;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageCardBindingBase itemBinding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
