/*
 * Plain holder of four view references for one item. Callers assign and read them.
 */
package com.welritia.mindioffline;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

public final class ItemViewHolder5
{
    public AppCompatTextView title;
    public ImageView thumbnail;
    public ProgressBar progress;
    public ImageView image;
}
