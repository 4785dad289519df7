/*
 * Immutable packed position with float getters and value equality on the packed bits.
 */
package unnamed;

/** A pointer position (Compose's Offset, boxed): packed float x (high 32 bits) and y (low 32 bits). */
public class PointerPosition {
    public final long packed;
    /** The same packed offset under the name the selection code reads. */
    public final long packedOffset;

    public PointerPosition(long packed) {
        this.packed = packed;
        // Both fields always hold the same value.
        this.packedOffset = packed;
    }

    public float getX() {
        return OffsetValues.x(packed);
    }

    public float getY() {
        return OffsetValues.y(packed);
    }

    @Override
    public boolean equals(Object other) {
        // Compares raw bits, so positions of 0f and -0f differ, and a NaN position equals another
        // whose bits match exactly.
        return other instanceof PointerPosition && ((PointerPosition) other).packed == packed;
    }

    @Override
    public int hashCode() {
        // Built from the same long that equals compares, so equal positions hash alike.
        return Long.hashCode(packed);
    }
}
