/*
 * Plain holder for x and y floats, both starting at 0.
 */
package app.math.values;

public final class FloatPair {

    public float x;

    public float y;
}
