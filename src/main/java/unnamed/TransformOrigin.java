/*
 * Static helpers decode pivot fractions from a bare packed long, and Center packs 0.5 for both
 * axes. Equality, hashing and packedEquals all compare the raw bits, so fractions of 0.0 and -0.0
 * count as different.
 */
package unnamed;

/** Transform origin packed as two floats in a single long. */
public final class TransformOrigin {
    public static final int STABILITY;
    public static final long Center;
    public final long packedValue;

    static {
        STABILITY = 0;
        Center = Preconditions.packFloats(0.5F, 0.5F);
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long first, long second) {
        return first == second;
    }

    /** Fraction stored in the high 32 bits. */
    public static final float getPivotFractionX(long packedValue) {
        // The int cast drops the sign-extended upper bits, leaving exactly the stored float bits.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    /** Fraction stored in the low 32 bits. */
    public static final float getPivotFractionY(long packedValue) {
        // Masking keeps only the low 32 bits before they are read back as a float.
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static String packedToString(long packedValue) {
        // Prints the raw long, not the decoded fractions.
        return "TransformOrigin(packedValue=" + packedValue + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransformOrigin) {
            long other = ((TransformOrigin) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return packedToString(packedValue);
    }
}
