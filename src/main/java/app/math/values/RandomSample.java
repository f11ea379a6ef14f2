package app.math.values;

import java.util.Random;

/** Double and float values, plain and boxed, with a Random. */
public final class RandomSample {
    public float floatValue;
    public Float boxedFloat;
    public double doubleValue;
    public Double boxedDouble;
    public final Random random;

    /**
     * Only the Random is set here. Plain values start at zero and boxed ones at null.
     */
    public RandomSample(Random random) {
        this.random = random;
    }
}
