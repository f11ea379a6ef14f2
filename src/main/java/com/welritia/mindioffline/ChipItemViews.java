/*
 * Caches one store row's views, kept in the row's tag for reuse.
 */
package com.welritia.mindioffline;

import android.widget.ImageView;

public final class ChipItemViews {
    public ImageView adBadge;
    public MagicTextView chipsText;
    public MagicTextView priceText;
    public ImageView chipIcon;
}
