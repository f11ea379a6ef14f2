package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welritia.mindioffline.ResourceAttrIds;

/**
 * Draws the mask over the whole view, then draws the image through a SRC_IN paint, so image
 * pixels appear only where the mask is opaque.
 */
public class MaskedImageView extends AppCompatImageView {
    private Bitmap maskBitmap;
    private Paint paintMask, paintImage;
    private int maskDrawableResId;

    public MaskedImageView(Context context) {
        super(context);
        init(null);
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paintMask = new Paint();
        paintMask.setColor(Color.BLACK);
        paintMask.setAntiAlias(true); // Enable anti-aliasing for smoother edges

        paintImage = new Paint();
        paintImage.setAntiAlias(true);
        // SRC_IN keeps source pixels only where the destination already has alpha, so something
        // must be drawn before this paint is used.
        paintImage.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResourceAttrIds.layoutAttrIds);
            maskDrawableResId = typedArray.getResourceId(0, 0);  // the mask drawable is the attribute at index 0
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) return;

        // The mask is decoded once and cached. It is cleared by setImageDrawable and
        // setMaskDrawableResId, so the next draw after that reloads it from maskDrawableResId.
        if (maskBitmap == null) {
            Drawable maskDrawable = getResources().getDrawable(maskDrawableResId);
            maskBitmap = drawableToBitmap(maskDrawable);
        }

        int width = getWidth();
        int height = getHeight();

        // This is rescaled to the current view size on every draw. createScaledBitmap throws if
        // the width or height is zero or negative.
        Bitmap scaledMaskBitmap = Bitmap.createScaledBitmap(maskBitmap, width, height, false);
        BitmapShader shader = new BitmapShader(Bitmap.createScaledBitmap(drawableToBitmap(getDrawable()), width, height, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paintImage.setShader(shader);

        // The mask is drawn first, into a layer of its own, because it is the destination that
        // SRC_IN composites the image onto.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawBitmap(scaledMaskBitmap, 0, 0, paintMask);

        canvas.drawRect(0, 0, width, height, paintImage);
        canvas.restoreToCount(layer);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-bitmap drawables are rasterised at their intrinsic size. A drawable with no
        // intrinsic size reports -1, so the view size is used instead.
        int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        maskBitmap = null;
    }

    /**
     * The cached mask is cleared, so the new id is read on the next draw.
     */
    public void setMaskDrawableResId(int resId) {
        this.maskDrawableResId = resId;
        maskBitmap = null;
        invalidate();
    }
}
