package com.welritia.mindioffline;

import android.content.DialogInterface;

/** When the table's result dialog closes, its handler is dropped so no message reaches it. */
public final class ResultDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        ResultDialog.handler = null;
    }
}
