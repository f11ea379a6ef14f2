/*
 * Click listener that serves three unrelated actions, chosen by mode. Its target and argument are
 * cast to different types in each mode. Mode 0 copies the argument string to the clipboard through
 * the dashboard listener's screen. Mode 1 runs a snackbar action and then dismisses the snackbar.
 * Any other mode plays the click sound and closes a Scorboard dialog.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.welritia.kachufull.Scorboard;
import com.google.android.material.snackbar.Snackbar;
import com.utils.AppData;

public final class MultiActionClick implements View.OnClickListener {
    /**
     * What this holds depends on mode: a DashboardTaskListener, a Snackbar or a Scorboard.
     */
    public final Object target;
    /**
     * Depends on mode: the text to copy, the wrapped action listener, or the dialog to close.
     */
    public final Object argument;
    public final int mode;

    public MultiActionClick(final int mode, final Object target, final Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final Scorboard scorboard = (Scorboard) this.target;
                scorboard.musicManager.buttonClick();
                AppData.dismissDialog(scorboard, (Dialog) this.argument);
                return;
            }
            case 1: {
                // A snackbar action: runs the action's listener, then closes the snackbar.
                ((View.OnClickListener) this.argument).onClick(view);
                ((Snackbar) this.target).dismiss();
                return;
            }
            case 0: {
                final Context screen = ((DashboardTaskListener) this.target).screen;
                // The getClass call works as a null check, so a null screen throws here, before
                // the clipboard is looked up.
                screen.getClass();
                ((ClipboardManager) screen.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("label", (String) this.argument));
            }
        }
    }
}
