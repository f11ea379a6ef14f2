/*
 * Holds one TextView reference in a single mutable public field.
 */
package com.welritia.mindioffline;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView textView;
}
