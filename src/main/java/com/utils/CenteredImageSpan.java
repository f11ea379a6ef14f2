/*
 * An ImageSpan draws its drawable vertically centred against the surrounding text while keeping
 * the line height equal to the text's. draw and getSize share one drawable through
 * getCachedDrawable, which holds it weakly and fetches a new one with getDrawable after it has
 * been collected.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, final int drawableRes) {
        super(context, drawableRes);
    }

    private WeakReference<Drawable> mDrawableRef;

    /**
     * Reuses the drawable until the weak reference clears, then fetches and caches a fresh one.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int height = b.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;

        // Aligns the drawable's bounds bottom with the line bottom, then shifts by half the gap
        // between image and font height. E.g. bottom 50, bounds bottom 40, height 40, ascent -30,
        // descent 8: 10 + (40 - 8 - 30) / 2 = 11.
        int transY = bottom - b.getBounds().bottom;
        transY += (height - fontDescent + fontAscent) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copying the paint's own metrics keeps the line no taller than plain text, so a tall
        // image does not stretch the line.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // The reported width is the right edge of the drawable's bounds.
        return rect.right;
    }
}
