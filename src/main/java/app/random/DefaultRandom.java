/*
 * A serializable RandomSource that holds no generator state: every draw, including
 * nextLongInRange, forwards to the shared RandomSource.implRandom.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomSource implements Serializable {

    /**
     * Serialization writes SerializedDefaultRandom.instance in place of this object. That class's
     * readResolve returns RandomSource.defaultRandom, so reading the stream back yields the shared
     * instance, not a new copy.
     */
    private final Object writeReplace() {
        return SerializedDefaultRandom.instance;
    }

    @Override // app.random.RandomSource
    public final int nextBits(int bitCount) {
        return implRandom.nextBits(bitCount);
    }

    @Override // app.random.RandomSource
    public final float nextFloat2() {
        return implRandom.nextFloat2();
    }

    @Override // app.random.RandomSource
    public final int nextInt2() {
        return implRandom.nextInt2();
    }

    @Override // app.random.RandomSource
    public final int nextIntBounded(int bound) {
        return implRandom.nextIntBounded(bound);
    }

    @Override // app.random.RandomSource
    public final long nextLong2() {
        return implRandom.nextLong2();
    }

    @Override // app.random.RandomSource
    public final long nextLongInRange(long origin, long bound) {
        return implRandom.nextLongInRange(origin, bound);
    }
}
