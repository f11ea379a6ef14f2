package com.welritia.mindioffline;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of one gift cell of TableGift's grid. Every field stays null until the row is
 * built.
 */
public final class GiftViewHolder {
    public ImageView image;
    public ImageView selectedIcon;
    public AppCompatTextView priceText;
    public ProgressBar progressBar;
}
