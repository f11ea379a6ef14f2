/*
 * Holds one RecyclerView row view; its binding field stays null until code outside the constructor
 * assigns it.
 */
package com.welritia.mindioffline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardAltBindingBase;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {
    public ImageCardAltBindingBase binding;

    public PlayerViewHolder(View view) {
        super(view);
    }
}
