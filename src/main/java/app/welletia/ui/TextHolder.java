/*
 * A mutable holder for one TextView reference.
 */
package app.welletia.ui;

import android.widget.TextView;

public final class TextHolder {
    public TextView textView;
}
