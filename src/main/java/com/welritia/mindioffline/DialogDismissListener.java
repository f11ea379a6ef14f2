/*
 * Clears the static ResultDialog.handler whenever a dialog using this listener is dismissed.
 */
package com.welritia.mindioffline;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {

        ResultDialog.handler = null;
    }
}
