/*
 * Handles touches for PlayingOnlineActivity according to mode, reading and writing the activity's
 * isDragging and dragMoveCount fields in mode 0. A down, move, up sequence decides whether a drag
 * happened, and only a drag fires clicks on release. Every branch returns false, so the view's own
 * touch handling still runs.
 */
package com.welritia.mindioffline;

import android.view.MotionEvent;
import android.view.View;

// 0 = drag detection, 1 = dismiss exitDialog2, otherwise dismiss magicBoxDialog
public final class ActivityTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int mode;
    public final PlayingOnlineActivity activity;

    public ActivityTouchListener(PlayingOnlineActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Each new gesture restarts the count, so moves from an earlier gesture
                        // don't carry over.
                        activity.isDragging = false;
                        activity.dragMoveCount = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The count is checked before it grows, so the fourth move marks a drag:
                        // counts 0, 1 and 2 fail, and 3 passes.
                        if (activity.dragMoveCount > 2)
                            activity.isDragging = true;
                        activity.dragMoveCount++;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release without a drag does nothing here.
                        if (activity.isDragging) {
                            v.performClick();
                            v.performClick();
                            activity.isDragging = false;
                            activity.dragMoveCount = 0;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            case 1:
                activity.exitDialog2.dismiss();
                return false;
            default:
                activity.magicBoxDialog.dismiss();
                return false;
        }
    }
}
