/*
 * Boxes a size packed in a long so it can be stored as an object, with equality and hashing by the
 * long value alone.
 */
package unnamed;

/** A boxed computed size, packed as a long. */
public final class SizeResult {
    public final long packed;

    public SizeResult(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SizeResult && ((SizeResult) o).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
