package com.welritia.mindioffline;

import android.content.DialogInterface;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;
import com.utils.AppData;
import com.utils.OnDialogClick;

/**
 * One dismiss listener shared by several dialogs. type selects the action, and target must be of
 * the matching class or the cast throws ClassCastException.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface d) {
        switch (type) {
            case 0:
                ((DashBoard_Screen) target).bannerImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                AppData.onPopupDismissed((OnDialogClick) target, d);
                break;
            case 2:
                // An ad SDK presenter's own dismiss handling (a library internal that no app code
                // posts; the SDK is not served):
                // (library-internal lines: library-internals/com/welritia/mindioffline/DismissDispatcherLibraryInternals.java, part 1)
                break;
            // Any type other than 0, 1 or 2 treats target as PlayingActivitykachu and marks its
            // dialog as closed.
            default:
                ((PlayingActivitykachu) target).gameState.dialogOpen = false;
                break;
        }

    }
}
