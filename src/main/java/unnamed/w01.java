/*
 * Boxes a packed pair of floats; equality and hash use the raw long, so two boxes holding the same
 * bits are equal.
 */
package unnamed;

/** A boxed pair of floats packed in one long (first in the high 32 bits), such as a DpOffset: field a. */
public final class w01 {
    public final long a;

    public w01(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w01 && ((w01) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
