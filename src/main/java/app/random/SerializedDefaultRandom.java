/*
 * The serialized form of DefaultRandom; readResolve maps it back to the shared
 * RandomSource.defaultRandom.
 */
package app.random;

import java.io.Serializable;

public final class SerializedDefaultRandom implements Serializable {
    private static final long serialVersionUID = 0;
    public static final SerializedDefaultRandom instance = new SerializedDefaultRandom();

    private final Object readResolve() {
        return RandomSource.defaultRandom;
    }
}
