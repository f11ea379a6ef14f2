/*
 * Plain, mutable holder of public view references. Nothing is set here, so every field stays null
 * until the code using the holder assigns it.
 */
package com.welritia.mindioffline;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Holds the views of one list row. */
public final class RowViewHolder {
    public LinearLayout layout;
    public ImageView icon;
    public ImageView arrowIcon;
    public ImageView badgeIcon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public TextView valueText;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
}
