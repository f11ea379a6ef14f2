/*
 * Subclasses supply raw int, long, float and bit draws, and nextLongInRange builds a uniform long
 * in [origin, bound) from them. It picks bit masking, rejection sampling or range filtering
 * depending on how wide the span is.
 */
package app.random;

import platform.RandomProvider;

public abstract class RandomSource {

    public abstract int nextBits(int i);

    public abstract float nextFloat2();

    public abstract int nextInt2();

    public abstract int nextIntBounded(int i);

    public abstract long nextLong2();

    public long nextLongInRange(long origin, long bound) {
        if (bound <= origin) {
            Long fromValue = origin;
            Long untilValue = bound;
            String s = "Random range is empty: [" + fromValue + ", " + untilValue + ").";
            throw new IllegalArgumentException(s.toString());
        }
        long diff = bound - origin;
        if (diff > 0) {

            long result;
            // A power-of-two span needs exactly log2(diff) random bits. For example, origin 10 and
            // bound 18 give diff 8, so nextBits(3) returns 0..7 and the result is 10..17.
            if (((-diff) & diff) == diff) {
                int i = (int) diff;
                int i2 = (int) (diff >>> 32);
                if (i != 0) {
                    result = nextBits(31 - Integer.numberOfLeadingZeros(i)) & 0xFFFFFFFFL;
                } else if (i2 == 1) {
                    result = nextInt2() & 0xFFFFFFFFL;
                } else {
                    result = ((long) nextBits(31 - Integer.numberOfLeadingZeros(i2)) << 32) + (nextInt2() & 0xFFFFFFFFL);
                }
            } else {
                long nextLong2;
                do {
                    nextLong2 = nextLong2() >>> 1;
                    result = nextLong2 % diff;
                } while (((diff - 1) + (nextLong2 - result)) < 0);
            }
            return origin + result;
        }
        // This loop is reached only when bound - origin overflowed, meaning the span exceeds
        // Long.MAX_VALUE. It draws full longs until one lands in range.
        while (true) {
            long nextLong = nextLong2();
            if (origin <= nextLong && nextLong < bound) {
                return nextLong;
            }
        }
    }

    public static final DefaultRandom defaultRandom = new DefaultRandom();

    public static final RandomSource implRandom = RandomProvider.provider.create();
}
