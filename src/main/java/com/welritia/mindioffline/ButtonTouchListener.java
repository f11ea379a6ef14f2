/*
 * Gives press feedback to a button on VipStoreActivity and turns a completed tap into a delayed
 * click. A down touch records the button's bounds and clears the cancel flag, a move or cancel can
 * set that flag, and an up touch posts the click only if the flag is still clear. Timing and press
 * state live in the activity's lastTapTime, pressedFlags[0] and touchRects[0], so listeners on the
 * same activity share them. Every path returns false.
 */
package com.welritia.mindioffline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.utils.Logger;
import com.utils.MusicManager;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final VipStoreActivity activity;
    /**
     * label through startTime are not read by onTouch; the whole listener is handed to each
     * TouchEffectRunnable it posts.
     */
    public final String label;
    public final String key;
    public final int requestCode;
    public final long delayMs;
    public final String tagName;
    public final Callback callback;
    public final long startTime;

    public ButtonTouchListener(VipStoreActivity activity, String label, String key, int requestCode, long delayMs, String tagName, Callback callback, long startTime) {
        this.activity = activity;
        this.label = label;
        this.key = key;
        this.requestCode = requestCode;
        this.delayMs = delayMs;
        this.tagName = tagName;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        long now = SystemClock.elapsedRealtime();
        VipStoreActivity store = this.activity;
        // Ignore touches that come too soon after the last tap
        if (now - store.lastTapTime < 500L) {
            return false;
        } else if (event.getAction() == 0) {
            // ACTION_DOWN (0): a fresh press starts uncancelled, and its bounds are stored in
            // parent coordinates for the move check.
            store.pressedFlags[0] = false;
            store.appData.touchDownEffect(view);
            Handler downHandler = new Handler(Looper.getMainLooper());
            downHandler.postDelayed(new TouchEffectRunnable(this, view, 0), 200L);
            store.touchRects[0] = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            return false;
        } else {
            // ACTION_UP (1): lastTapTime is stamped even when the press was cancelled, so an up at
            // 10000 ms blocks every touch until 10500 ms.
            if (event.getAction() == 1) {
                store.appData.touchDownEffect(view);
                Handler upHandler = new Handler(Looper.getMainLooper());
                upHandler.postDelayed(new TouchEffectRunnable(this, view, 1), 200L);
                MusicManager musicManager = store.musicManager;
                if (musicManager != null) {
                    musicManager.buttonClick();
                }

                store.lastTapTime = SystemClock.elapsedRealtime();
                if (store.pressedFlags[0]) {
                    Logger.print("tag", "Cancelled.......!");
                    return false;
                } else {
                    Handler clickHandler = new Handler(Looper.getMainLooper());
                    clickHandler.postDelayed(new TouchEffectRunnable(this, view, 2), store.appData.touchDealy);
                    return false;
                }
            } else if (event.getAction() == 2) {
                if (!store.pressedFlags[0]) {
                    Rect[] rects = store.touchRects;
                    if (rects != null) {
                        // Event coordinates are relative to the view, so left and top are added to
                        // match the stored rect; e.g. left 100, top 50, x 20, y 10 gives (120,
                        // 60).
                        int x = view.getLeft() + (int) event.getX();
                        int y = view.getTop() + (int) event.getY();
                        // Moving the finger off the button cancels the press
                        if (!rects[0].contains(x, y)) {
                            store.pressedFlags[0] = true;
                            store.appData.touchUpEffect(view);
                            return false;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            } else if (event.getAction() == 3) {
                // ACTION_CANCEL (3) counts as leaving the button, so the following up posts no
                // click.
                store.pressedFlags[0] = true;
                store.appData.touchUpEffect(view);
                return false;
            } else {
                return false;
            }
        }
    }
}
