/*
 * Draws its own disc and cross only while no drawable is set; once an image is assigned, onDraw
 * hands straight to the normal image drawing. All geometry scales from the view's smaller side.
 */
package com.greedygame.android.core.campaign.uii;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Close button of the ad screens: without an image of its own it draws a white cross on a dark
 * disc.
 */
public class CloseImageView extends AppCompatImageView {
    /**
     * One paint is shared by every draw; colour and stroke are set again each time, so no object
     * is made during drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CloseImageView(Context context) {
        super(context);
    }

    public CloseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // The smaller side keeps the disc inside the view; a 60 by 40 view gives size 40, a disc
        // of radius 20 centred at 30, 20.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawCircle(cx, cy, size / 2f, paint);
        float arm = size / 5f;
        paint.setColor(Color.WHITE);
        // For size 40 the arms reach 8 from the centre with a stroke of about 3.3; the 2 pixel
        // floor keeps the cross visible on very small views.
        paint.setStrokeWidth(Math.max(2f, size / 12f));
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
    }
}
