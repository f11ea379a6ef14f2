/*
 * Groups an icon view and a text label as two public fields.
 */
package com.welritia.mindioffline;

import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder2 {
    public ImageView icon;
    public TextView label;
}
