/*
 * Boxes a packed size request in a long. It defines no equality of its own, so instances compare
 * by identity.
 */
package unnamed;

/** A boxed size request: packed as a long (the low 32 bits carry the cross-axis size). */
public final class SizeSpec {
    public final long packed;

    public SizeSpec(long packed) {
        this.packed = packed;
    }
}
