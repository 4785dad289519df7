/*
 * Boxes one packed long so an offset can travel where an Object is expected; both fields hold the
 * same bits. Coordinates and the specified check come from OffsetValues, while equality and
 * hashing compare the raw bits.
 */
package unnamed;

/**
 * A boxed Offset (Compose's Offset value class, as it travels through lambdas typed Object):
 * packedValue (also read as packed) holds x and y as in {@link OffsetValues}. Static helpers too.
 */
public class Offset {
    public final long packedValue;
    public final long packed;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
        this.packed = packedValue;
    }

    /** The boxed form of a packed offset. */
    public static Offset box(long packedValue) {
        return new Offset(packedValue);
    }

    public float getX() {
        return OffsetValues.x(packedValue);
    }

    public float getY() {
        return OffsetValues.y(packedValue);
    }

    @Override
    public boolean equals(Object other) {
        // Compares bits, so subclasses with equal bits compare equal, and the NaN unspecified
        // value equals itself.
        return other instanceof Offset && ((Offset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return toDisplayString(packedValue);
    }

    /** "Offset(x, y)" with one decimal, or "Offset.Unspecified" (Compose's Offset.toString). */
    public static String toDisplayString(long offset) {
        // Checked first so NaN coordinates never reach the float formatter.
        if (!OffsetValues.isSpecified(offset)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + AppUtils2.formatFloat(OffsetValues.x(offset)) + ", " + AppUtils2.formatFloat(OffsetValues.y(offset)) + ")";
    }
}
