/*
 * Wraps one packed long so it can be passed where an object is needed.
 */
package unnamed;

/** A boxed packed value (an IntSize as a size-changed callback receives it). */
public class PackedValueHolder {
    public final long packedValue;

    public PackedValueHolder(long packedValue) {
        this.packedValue = packedValue;
    }
}
