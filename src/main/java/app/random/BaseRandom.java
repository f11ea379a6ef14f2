/*
 * Adapts a java.util.Random, which subclasses supply through getRandom, to the RandomSource draws.
 * Each draw calls getRandom again and forwards to it.
 */
package app.random;

import java.util.Random;

public abstract class BaseRandom extends RandomSource {

    public abstract Random getRandom();

    @Override // app.random.RandomSource
    public final int nextBits(int bitCount) {
        // The mask (-bitCount) >> 31 is all ones for bitCount 1..32 and zero for 0, so zero bits
        // always yields 0. For example, bitCount 3 keeps the top three bits of nextInt, a value
        // from 0 to 7.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // app.random.RandomSource
    public final float nextFloat2() {
        return getRandom().nextFloat();
    }

    @Override // app.random.RandomSource
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // app.random.RandomSource
    public final int nextIntBounded(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override // app.random.RandomSource
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
