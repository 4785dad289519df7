/*
 * Adds nothing to Offset, so it compares equal to a plain Offset with the same bits.
 */
package unnamed;

/** A boxed Offset under the name ScopedPositionHolder's state holds (field packedValue); see {@link Offset}. */
public class OffsetValue extends Offset {
    public OffsetValue(long packedValue) {
        super(packedValue);
    }
}
