/*
 * Consumes a click and does nothing with it.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
