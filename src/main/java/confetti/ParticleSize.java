/*
 * Value holding a particle's displayed size in dp and its mass, refusing zero mass, with equality
 * and hashing over both fields.
 */
package confetti;

public final class ParticleSize {

    /**
     * The size of this particle displayed <b>in dp</b>.
     */
    public final int sizeInDp;

    /**
     * The mass of this particle; must not be zero.
     */
    public final float mass;

    public ParticleSize(int sizeInDp, float mass) {
        super();
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        // Negative zero also equals 0 and is refused; NaN passes this check.
        if (this.mass == 0) {
            throw new IllegalArgumentException("mass=" + this.mass +" must be != 0");
        }
    }

    @Override
    public final String toString() {
        return "Size(sizeInDp=" + this.sizeInDp + ", mass=" + this.mass + ")";
    }

    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Float.compare treats NaN as equal to itself, unlike ==.
            return other instanceof ParticleSize
                    && this.sizeInDp == ((ParticleSize) other).sizeInDp
                    && Float.compare(this.mass, ((ParticleSize) other).mass) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode follows the same bits Float.compare uses, so equal sizes hash alike.
        return Float.hashCode(this.mass) + (31 * Integer.hashCode(this.sizeInDp));
    }
}
