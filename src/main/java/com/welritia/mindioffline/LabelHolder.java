/*
 * Holds one public TextView reference, with no behaviour of its own.
 */
package com.welritia.mindioffline;

import android.widget.TextView;

public final class LabelHolder {
    
    public TextView label;
}
