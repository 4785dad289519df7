/*
 * Boxes a packed offset so it can go into collections and be compared by value. getX and getY
 * unpack the two halves through IntOffsets.
 */
package unnamed;

/** An IntOffset boxed (packed x << 32 | y, see IntOffsets). */
public class PackedIntOffset {
    public final long packed;

    public PackedIntOffset(long packed) {
        this.packed = packed;
    }

    public int getX() {
        return IntOffsets.x(packed);
    }

    public int getY() {
        return IntOffsets.y(packed);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the raw packed long, so equal x and y give equal objects.
        return other instanceof PackedIntOffset && ((PackedIntOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
