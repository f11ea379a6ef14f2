package com.welritia.ludo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

/**
 * A spinning wheel of dice faces shown while the board searches for players; scrolling runs on
 * scrollHelper.scroller, which the board stops with forceFinished.
 */
public class WheelView extends View {
    public final ScrollHelper scrollHelper;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final class ScrollHelper {
        public final Scroller scroller;

        ScrollHelper(Context context) {
            scroller = new Scroller(context);
        }
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new ScrollHelper(context);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
    }

    /** Spins the wheel by distance pixels over duration ms. */
    public void spin(int distance, int duration) {
        scrollHelper.scroller.startScroll(0, 0, 0, distance, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scrollHelper.scroller.computeScrollOffset()) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offset = scrollHelper.scroller.getCurrY();
        int face = Math.abs(offset / 40) % 6 + 1;
        canvas.drawText(String.valueOf(face), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
