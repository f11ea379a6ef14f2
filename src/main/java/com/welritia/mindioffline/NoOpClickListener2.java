/*
 * A click listener whose onClick ignores every clicked view.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // No operation
    }
}
