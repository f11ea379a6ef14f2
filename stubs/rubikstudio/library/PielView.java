// Stand-in for the lucky-wheel library (rubikstudio.library.PielView): the wheel's disc of slices.
// Slice i spans [i * 360/n, (i + 1) * 360/n) degrees clockwise from 3 o'clock; a spin turns the disc
// so that the target slice's middle stops under the pointer at 12 o'clock, then reports the index.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelItem;

/**
 * Ignores startSlow and always runs a decelerating spin, unlike the library, where startSlow makes
 * the spin begin slowly and speed up. Each slice shows only its text label and colour, while the
 * library's slices can also carry an icon.
 */
public class PielView extends View {
    public interface PieRotateListener {
        void rotateDone(int index);
    }

    private static final int[] DEFAULT_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835};
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF range = new RectF();
    private List<WheelItem> items = new ArrayList<>();
    private int roundOfNumber = 4;
    private boolean running;
    private PieRotateListener rotateListener;

    public PielView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    void setData(List<WheelItem> items) {
        this.items = new ArrayList<>(items);
        invalidate();
    }

    void setRound(int rounds) {
        this.roundOfNumber = rounds;
    }

    void setPieRotateListener(PieRotateListener listener) {
        this.rotateListener = listener;
    }

    /** The angle from 3 o'clock, clockwise, at which slice index starts. */
    private float startAngleOf(int index) {
        return index * 360f / items.size();
    }

    /**
     * rotateTo: spins roundOfNumber full turns (clockwise when rotation <= 0, else counter-clockwise)
     * and stops with slice index under the pointer. Ignored while a spin is running.
     */
    public void a(int index, int rotation, boolean startSlow) {
        if (running || items.isEmpty() || index < 0 || index >= items.size()) return;
        running = true;
        int direction = rotation <= 0 ? 1 : -1;
        float sweep = 360f / items.size();
        setRotation(getRotation() % 360f);
        float target = 360f * roundOfNumber * direction + 270f - startAngleOf(index) - sweep / 2f;
        animate().cancel();
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(roundOfNumber * 1000L + 900L)
                .rotation(target)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        running = false;
                        setRotation(getRotation() % 360f);
                        if (rotateListener != null) rotateListener.rotateDone(index);
                    }
                })
                .start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        range.set(left, top, left + size, top + size);
        float sweep = 360f / items.size();
        float radius = size / 2f;
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            arcPaint.setColor(item.color != 0 ? item.color : DEFAULT_COLORS[i % DEFAULT_COLORS.length]);
            canvas.drawArc(range, startAngleOf(i), sweep, true, arcPaint);
            if (item.label != null) {
                double mid = Math.toRadians(startAngleOf(i) + sweep / 2f);
                float x = range.centerX() + (float) (Math.cos(mid) * radius * 0.65f);
                float y = range.centerY() + (float) (Math.sin(mid) * radius * 0.65f);
                canvas.drawText(item.label, x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            }
        }
    }
}
