/*
 * Runs a small per-gesture state machine over down, move, up and cancel events for one row view.
 * The one-element arrays cancelled and touchRects hold that state and are supplied by the creator,
 * so the flag and the press rectangle persist across the separate onTouch calls of one gesture.
 * The adapter gives access to the owning activity, whose lastClickTime, appData and musicManager
 * every branch reads. lastClickTime is updated on each release, including a cancelled one. Every
 * branch returns false, so the view's own touch handling still receives each event.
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

/**
 * Touch listener for the store rows. Presses within a second of the last
 * accepted click are ignored; a press that moves off the view or is
 * cancelled does nothing, and a completed press posts the row's task
 * after a short delay. {@link #kind} selects the adapter and the task.
 */
public final class VipStoreController implements View.OnTouchListener {

    /**
     * Selects the branch in onTouch. Kind 2 casts adapter to VipStoreBadgeAdapter and every other
     * value to VipStoreAdapter. Each branch posts its own TaskRunnable code.
     */
    public final int kind;
    /**
     * Cast on each event to the concrete adapter type chosen by kind; a mismatched kind fails with
     * ClassCastException on the first touch.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /**
     * Slot 0 becomes true once the current gesture is cancelled or dragged outside the press
     * rectangle; ACTION_DOWN resets it.
     */
    public final boolean[] cancelled;
    /**
     * Slot 0 holds the view's bounds at ACTION_DOWN, in its parent's coordinates; it stays null
     * until the first down event.
     */
    public final Rect[] touchRects;
    /**
     * Stored only; onTouch passes this controller, not the holder, to TaskRunnable.
     */
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    /**
     * The parameter named holder becomes the adapter field, and the one named touchEffect becomes
     * the holder field.
     */
    public VipStoreController(androidx.recyclerview.widget.RecyclerView.Adapter holder, boolean[] cancelled, Rect[] touchRects,
                              androidx.recyclerview.widget.RecyclerView.ViewHolder touchEffect, int kind) {
        this.kind = kind;
        this.adapter = holder;
        this.cancelled = cancelled;
        this.touchRects = touchRects;
        this.holder = touchEffect;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The branches differ only in adapter type, TaskRunnable code and delay. Kinds 0 and 1
        // wait appData.touchDealy, kinds 2 and 3 wait 350 ms, and any other kind waits 250 ms.
        switch (kind) {
            case 0: {
                long now = SystemClock.elapsedRealtime();
                VipStoreAdapter a = (VipStoreAdapter) adapter;
                // Events arriving less than 1000 ms after the last release are dropped, down
                // events included. Example: a release at elapsed 5000 ms sets lastClickTime to
                // 5000. A down at 5600 gives 600, which is below 1000, so it is ignored; a down at
                // 6000 gives 1000 and is handled.
                if (now - a.activity.lastClickTime < 1000) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelled[0] = false;
                    a.activity.appData.touchDownEffect(v);
                    // Captured in parent coordinates, so later move events, which report x and y
                    // relative to the view, can be tested after adding the view's left and top.
                    touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.activity.appData.touchUpEffect(v);
                    MusicManager musicManager = a.activity.musicManager;
                    if (musicManager != null) musicManager.buttonClick();
                    // Set whether or not the press was cancelled, so even an aborted press starts
                    // the one-second lockout.
                    a.activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (cancelled[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        // The task receives this controller, and through it the adapter, holder
                        // and kind.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new TaskRunnable(this, 3), a.activity.appData.touchDealy);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: with bounds left 100, top 200, right 300, bottom 260, a move at
                    // view x 250, y 30 tests the point (350, 230). Since 350 is not below right
                    // 300, the press is cancelled. Rect.contains excludes the right and bottom
                    // edges.
                    if (!cancelled[0] && touchRects[0] != null &&
                            !touchRects[0].contains(v.getLeft() + (int) event.getX(),
                                                    v.getTop() + (int) event.getY())) {
                        // The flag is set once per gesture, so the release effect runs only on the
                        // first move that leaves the rectangle.
                        cancelled[0] = true;
                        a.activity.appData.touchUpEffect(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Android ends the gesture with this event in place of an up, so the release
                    // effect is applied here and no task is posted.
                    cancelled[0] = true;
                    a.activity.appData.touchUpEffect(v);
                }
                // Returning false leaves the event unconsumed in every case.
                return false;
            }
            case 1: {
                long now = SystemClock.elapsedRealtime();
                VipStoreAdapter a = (VipStoreAdapter) adapter;
                if (now - a.activity.lastClickTime < 1000) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelled[0] = false;
                    a.activity.appData.touchDownEffect(v);
                    touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.activity.appData.touchUpEffect(v);
                    MusicManager musicManager = a.activity.musicManager;
                    if (musicManager != null) musicManager.buttonClick();
                    a.activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (cancelled[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        // Same flow as kind 0, posting task code 4.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new TaskRunnable(this, 4), a.activity.appData.touchDealy);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!cancelled[0] && touchRects[0] != null &&
                            !touchRects[0].contains(v.getLeft() + (int) event.getX(),
                                                    v.getTop() + (int) event.getY())) {
                        cancelled[0] = true;
                        a.activity.appData.touchUpEffect(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelled[0] = true;
                    a.activity.appData.touchUpEffect(v);
                }
                return false;
            }
            case 2: {
                long now = SystemClock.elapsedRealtime();
                // Kind 2 reaches the activity through VipStoreBadgeRowAdapter rather than
                // VipStoreAdapter; otherwise the flow matches the other kinds.
                VipStoreBadgeRowAdapter a = (VipStoreBadgeRowAdapter) adapter;
                if (now - a.activity.lastClickTime < 1000) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelled[0] = false;
                    a.activity.appData.touchDownEffect(v);
                    touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.activity.appData.touchUpEffect(v);
                    MusicManager musicManager = a.activity.musicManager;
                    if (musicManager != null) musicManager.buttonClick();
                    a.activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (cancelled[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        // Uses a fixed 350 ms delay rather than appData.touchDealy.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new TaskRunnable(this, 5), 350);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!cancelled[0] && touchRects[0] != null &&
                            !touchRects[0].contains(v.getLeft() + (int) event.getX(),
                                                    v.getTop() + (int) event.getY())) {
                        cancelled[0] = true;
                        a.activity.appData.touchUpEffect(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelled[0] = true;
                    a.activity.appData.touchUpEffect(v);
                }
                return false;
            }
            // Kind 3 uses VipStoreAdapter again, but with the fixed 350 ms delay and task code 6.
            case 3: {
                long now = SystemClock.elapsedRealtime();
                VipStoreAdapter a = (VipStoreAdapter) adapter;
                if (now - a.activity.lastClickTime < 1000) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelled[0] = false;
                    a.activity.appData.touchDownEffect(v);
                    touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.activity.appData.touchUpEffect(v);
                    MusicManager musicManager = a.activity.musicManager;
                    if (musicManager != null) musicManager.buttonClick();
                    a.activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (cancelled[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new TaskRunnable(this, 6), 350);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!cancelled[0] && touchRects[0] != null &&
                            !touchRects[0].contains(v.getLeft() + (int) event.getX(),
                                                    v.getTop() + (int) event.getY())) {
                        cancelled[0] = true;
                        a.activity.appData.touchUpEffect(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelled[0] = true;
                    a.activity.appData.touchUpEffect(v);
                }
                return false;
            }
            // Any kind other than 0 to 3 lands here and posts task code 7 after 250 ms.
            default: {
                long now = SystemClock.elapsedRealtime();
                VipStoreAdapter a = (VipStoreAdapter) adapter;
                if (now - a.activity.lastClickTime < 1000) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelled[0] = false;
                    a.activity.appData.touchDownEffect(v);
                    touchRects[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.activity.appData.touchUpEffect(v);
                    MusicManager musicManager = a.activity.musicManager;
                    if (musicManager != null) musicManager.buttonClick();
                    a.activity.lastClickTime = SystemClock.elapsedRealtime();
                    if (cancelled[0]) {
                        Logger.print("tag", "Cancelled.......!");
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new TaskRunnable(this, 7), 250);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!cancelled[0] && touchRects[0] != null &&
                            !touchRects[0].contains(v.getLeft() + (int) event.getX(),
                                                    v.getTop() + (int) event.getY())) {
                        cancelled[0] = true;
                        a.activity.appData.touchUpEffect(v);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelled[0] = true;
                    a.activity.appData.touchUpEffect(v);
                }
                return false;
            }
        }
    }
}
