/*
 * Holds the icon, progress bar and label views for one list row; the constructor leaves all three
 * null, so callers must assign them.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4
extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ProgressBar progressBar;
    public TextView label;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
