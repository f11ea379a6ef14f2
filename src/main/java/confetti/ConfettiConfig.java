/*
 * Holds six public, mutable confetti settings as a plain value object. Its equals, hashCode and
 * toString each read the same six fields in declaration order, so two configs with matching values
 * are interchangeable as map keys.
 */
package confetti;

/**
 * Equality and hash cover all six fields; fields are mutable, so changing one after use as a hash
 * key loses the entry.
 */
public final class ConfettiConfig {

    public boolean fadeOut;
    public long timeToLive;
    public boolean rotate;
    public boolean accelerate;
    public long delay;

    public boolean speedDensityIndependent;


    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise instanceof also rejects null before any cast
        // runs.
        if (this != other) {
            return other instanceof ConfettiConfig
                    && this.fadeOut == ((ConfettiConfig)other).fadeOut
                    && this.timeToLive == ((ConfettiConfig)other).timeToLive
                    && this.rotate == ((ConfettiConfig)other).rotate
                    && this.accelerate == ((ConfettiConfig)other).accelerate
                    && this.delay == ((ConfettiConfig)other).delay
                    && this.speedDensityIndependent == ((ConfettiConfig)other).speedDensityIndependent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 31, with int overflow wrapping silently; for
        // example, fadeOut alone true with all else false or zero gives 31^5 = 28629151.
        int result = this.fadeOut ? 1 : 0;
        // Long.hashCode folds the high and low 32 bits together.
        result = result * 31 + Long.hashCode(this.timeToLive);
        result = result * 31 + (this.rotate ? 1 : 0);
        result = result * 31 + (this.accelerate ? 1 : 0);
        result = result * 31 + Long.hashCode(this.delay);
        // The last field adds no further multiply.
        return result * 31 + (this.speedDensityIndependent ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ConfettiConfig(fadeOut=" + this.fadeOut + ", timeToLive=" + this.timeToLive + ", rotate=" + this.rotate + ", accelerate=" + this.accelerate + ", delay=" + this.delay + ", speedDensityIndependent=" + this.speedDensityIndependent + ")";
    }
}
