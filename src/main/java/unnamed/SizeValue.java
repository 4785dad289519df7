/*
 * Boxes a packed size with equality and hashing on the raw long.
 */
package unnamed;

/** A size (Compose's Size: packed float width and height), boxed. */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    /**
     * Compares raw bits, so two NaN sizes with the same bits are the same, while widths of 0.0 and
     * -0.0 differ.
     */
    public static boolean same(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
