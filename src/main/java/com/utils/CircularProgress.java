package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Turn timer drawn round a player's avatar. The value is the share of the turn left, 1 for a full
 * ring and 0 for none; the arc starts at the top and runs clockwise. In pie style the share is a
 * filled sector, otherwise a ring of strokeWidth pixels.
 */
public class CircularProgress extends View {
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private boolean pieStyle;
    private float strokeWidth;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        foregroundPaint.setColor(Color.GREEN);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setForegroundColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    public void setPieStyle(boolean pieStyle) {
        this.pieStyle = pieStyle;
        invalidate();
    }

    /**
     * The clockwise sweep in degrees for the current value, 0 to 360.
     */
    public float getSweepAngle() {
        return 360f * Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweep = getSweepAngle();
        if (sweep <= 0f) {
            return;
        }
        float inset = pieStyle ? 0f : strokeWidth / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        foregroundPaint.setStyle(pieStyle ? Paint.Style.FILL : Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(oval, -90f, sweep, pieStyle, foregroundPaint);
    }
}
