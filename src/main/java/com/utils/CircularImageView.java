/*
 * Draws the drawable as a circle. onDraw converts the current drawable into a bitmap once and
 * caches it with the drawable it came from, and rebuilds it only when getDrawable() returns a
 * different object or destroyBitmap has cleared the cache. Each draw paints the ring first, then
 * fills the inner circle through a BitmapShader whose matrix scales and centres the bitmap.
 * toBitmap reuses a BitmapDrawable's own bitmap where it can, so the cache may or may not be owned
 * by this view, and destroyBitmap only recycles the owned kind.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round avatar: the image is drawn centre-cropped into the largest circle that fits the view,
 * inside a ring of borderWidth pixels in borderColor (no ring while the width is 0).
 */
public class CircularImageView extends AppCompatImageView {
    /**
     * Ring thickness in pixels. It starts at 0, so no ring is drawn until setBorderWidth is
     * called.
     */
    private int borderWidth;
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached image drawn in the circle. It is either the BitmapDrawable's own bitmap, which is
     * shared, or one made by toBitmap, which this view owns.
     */
    private Bitmap bitmap;
    /**
     * Drawable the cache was made from. onDraw compares it by identity with getDrawable() to
     * decide whether to rebuild.
     */
    private Drawable bitmapSource;

    public CircularImageView(Context context) {
        super(context);
        // Every constructor sets the ring to white, so setBorderColor is needed only for another
        // colour.
        borderPaint.setColor(Color.WHITE);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Drops the circle's copy of the image; the next draw makes it again from the drawable.
     */
    public void destroyBitmap() {
        // A bitmap still held by its BitmapDrawable is left alone. Recycling it would leave the
        // drawable pointing at a recycled bitmap; only bitmaps made by toBitmap are freed.
        if (bitmap != null && !(bitmapSource instanceof BitmapDrawable && ((BitmapDrawable) bitmapSource).getBitmap() == bitmap)) {
            bitmap.recycle();
        }
        bitmap = null;
        bitmapSource = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Before layout, or without an image, there is nothing to size the circle by, so nothing
        // is drawn.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        // A new drawable, or a cache cleared by destroyBitmap, forces a fresh bitmap. The old one
        // is released first so owned bitmaps do not leak.
        if (drawable != bitmapSource || bitmap == null) {
            destroyBitmap();
            bitmap = toBitmap(drawable);
            bitmapSource = drawable;
        }
        if (bitmap == null) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // The circle fits the shorter side. A 200x100 view with borderWidth 4 gives outer 50 and
        // inner 46, centred at (100, 50).
        float outer = Math.min(width, height) / 2f;
        float inner = outer - borderWidth;
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, outer, borderPaint);
        }
        // When the ring is at least as wide as the radius, only the ring is drawn.
        if (inner <= 0) {
            return;
        }
        // centre-crop the bitmap onto the inner circle
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger of the two ratios makes the shorter bitmap side fill the diameter. With inner
        // 46 (diameter 92) and a 200x100 bitmap, scale is max(0.46, 0.92) = 0.92, giving 184x92,
        // and the circle clips the sides.
        float scale = Math.max(2 * inner / bitmap.getWidth(), 2 * inner / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Shifts the scaled bitmap so its centre lands on the view's centre. In the example that
        // is 100 - 92 = 8 across and 50 - 46 = 4 down.
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(matrix);
        // The shader and matrix are rebuilt on each draw, so size or border changes take effect on
        // the next invalidate.
        imagePaint.setShader(shader);
        canvas.drawCircle(cx, cy, inner, imagePaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours, are rasterised into a 2x2
        // bitmap, which the shader then scales up.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return out;
    }
}
