/*
 * Touch listener that returns true for every event, so its view consumes all touches.
 */
package com.welritia.mindioffline;

import android.view.MotionEvent;
import android.view.View;

//触摸事件
public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
