/*
 * Unpacks a pivot stored as two float bit patterns in one long.
 */
package unnamed;

/** A packed TransformOrigin: the pivot's x and y fractions of the size (high and low 32 bits). */
public final class PivotPacking {
    private PivotPacking() {
    }

    public static float fractionX(long pivot) {
        // The shift takes the high 32 bits, and intBitsToFloat reads them back as the float stored
        // there.
        return Float.intBitsToFloat((int) (pivot >> 32));
    }

    public static float fractionY(long pivot) {
        return Float.intBitsToFloat((int) (pivot & 0xffffffffL));
    }
}
