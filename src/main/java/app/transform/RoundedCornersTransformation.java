/*
 * A Glide bitmap transformation that redraws a bitmap with rounded corners of a fixed radius.
 * transform draws through a clamped BitmapShader onto a transparent pooled bitmap.
 * updateDiskCacheKey, equals and hashCode all depend only on the radius, so two instances with the
 * same radius share cached results.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The fixed identifier bytes start the disk cache key, and the radius bytes follow them.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CHARSET);
    public final int roundingRadius;
    public RoundedCornersTransformation(int roundingRadius) {
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool bitmapTarget, @NonNull Bitmap toTransform, int width, int height) {
        int radius = this.roundingRadius;
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config wideConfig = Bitmap.Config.RGBA_F16;
        Bitmap.Config resultConfig = !wideConfig.equals(toTransform.getConfig()) ? Bitmap.Config.ARGB_8888 : wideConfig;
        Bitmap alphaSafe = resultConfig.equals(toTransform.getConfig()) ? toTransform : toTransform.copy(resultConfig, false);
        Bitmap result = bitmapTarget.get(alphaSafe.getWidth(), alphaSafe.getHeight(), resultConfig);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(alphaSafe, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Drawing on the shared canvas path is serialized through a common lock.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clearing comes first because a pooled bitmap may hold old pixels that would
            // otherwise show in the corners.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Detaches the result from the canvas before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the temporary converted copy goes back to the pool; the caller's bitmap is never
        // pooled here.
        if (!alphaSafe.equals(toTransform)) {
            bitmapTarget.put(alphaSafe);
        }
        return result;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as four big-endian bytes, so radius 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) object;
            return roundingRadius == other.roundingRadius;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the radius, matching equals, so instances with the same radius give the same
        // hash.
        return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
    }
}
