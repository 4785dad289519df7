/*
 * Boxes a packed size long. The value is kept both in the superclass and in this class's own
 * field, and equality, hashing and toString use this field.
 */
package unnamed;

/** A boxed IntSize (Compose's IntSize as a value class passed boxed): width << 32 | height in packed. */
public class IntSize extends PackedValueHolder {
    public final long packed;

    public IntSize(long packed) {
        super(packed);
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && ((IntSize) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        // Prints width then height as unpacked by IntSizes, e.g. a 300 by 200 size as "300 x 200".
        return IntSizes.width(packed) + " x " + IntSizes.height(packed);
    }
}
