/*
 * Holds a single Button reference for the code that fills and reads it.
 */
package com.welritia.mindioffline;

import android.widget.Button;

public final class ButtonHolder {

    public Button button;
}
