package confetti;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a particle onto a canvas with a given paint.
 */
public interface ParticleRenderer {

    /**
     * The caller supplies the paint and alpha for each draw.
     */
    void draw(Canvas canvas, Paint paint, float alpha);
}
