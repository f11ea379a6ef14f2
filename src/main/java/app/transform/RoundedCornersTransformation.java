package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import app.bitmap.BitmapTarget;
import app.util.Checks;
import app.util.HashCodes;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends PlayingActivityRef {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CHARSET);
    public final int roundingRadius;
    public RoundedCornersTransformation(int roundingRadius) {
        Checks.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public final Bitmap transform(BitmapTarget bitmapTarget, Bitmap toTransform, int width, int height) {
        int radius = this.roundingRadius;
        Checks.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config wideConfig = Bitmap.Config.RGBA_F16;
        Bitmap.Config resultConfig = !wideConfig.equals(toTransform.getConfig()) ? Bitmap.Config.ARGB_8888 : wideConfig;
        Bitmap alphaSafe = BitmapTransforms.toAlphaSafeBitmap(toTransform, bitmapTarget);
        Bitmap result = bitmapTarget.acquire(alphaSafe.getWidth(), alphaSafe.getHeight(), resultConfig);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(alphaSafe, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Drawing on the shared canvas path is serialized through a common lock.
        Lock lock = BitmapTransforms.CANVAS_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!alphaSafe.equals(toTransform)) {
            bitmapTarget.release(alphaSafe);
        }
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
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
        return HashCodes.combine(-569625254, HashCodes.combine(roundingRadius, 17));
    }
}
