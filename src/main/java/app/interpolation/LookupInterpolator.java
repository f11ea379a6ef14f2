/*
 * Maps a time in (0, 1) to a value derived by ActivityUtils.lerpScaled from the two neighbouring
 * entries of an evenly spaced table. Times at or past the ends return exactly 0 or 1, not the
 * table's end values.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import app.game.ui.ActivityUtils;

/*
 * LookupInterpolator.java
 * Looks up values from a table, possibly interpolating between them.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float step;
    public final float[] table;


    public LookupInterpolator(float[] table) {
        this.table = table;
        step = 1f / (table.length - 1);
    }


    @Override
    public final float getInterpolation(float time) {
        if (time >= 1) {
            return 1;
        } else if (time <= 0) {
            return 0;
        }

        int length = table.length;

        // The table needs at least two entries. Example with length 5 and time 0.6: step is 0.25,
        // i is 2 and fraction is 0.4, so table[2] and table[3] are used.
        int i = Math.min((int) ((length - 1) * time), length - 2);
        float fraction = (time - i * step) / step;

        float f1 = table[i];
        float f2 = table[i + 1];
        return ActivityUtils.lerpScaled(f2, f1, fraction, f1);
    }
}
