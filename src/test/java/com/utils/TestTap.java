package com.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A finger's tap, as a player makes it on the 780 x 360 dp landscape screen
 * (@Config(qualifiers = "w780dp-h360dp-land")): the view must be shown, have a size and lie inside
 * its window; then a finger down and up go through the window at the view's centre, so a view that
 * covers it, or one that takes the down but not the up, fails the tap.
 */
public final class TestTap {
    private TestTap() {
    }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // as drawn: a view that pulses (scaled about its centre) is seen at its scaled size
        int width = Math.round(view.getWidth() * view.getScaleX()), height = Math.round(view.getHeight() * view.getScaleY());
        if (width <= 0 || height <= 0 || at[0] < 0 || at[1] < 0
                || at[0] + width > root.getWidth() || at[1] + height > root.getHeight()) {
            throw new AssertionError(name(view) + " at " + at[0] + "," + at[1] + " size " + width + "x"
                    + height + " is not inside its window " + root.getWidth() + "x" + root.getHeight());
        }
        float x = at[0] + width / 2f, y = at[1] + height / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        press.recycle();
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(release);
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
