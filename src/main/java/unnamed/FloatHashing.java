/*
 * The same formula as FloatHashHelpers.combineHash; e.g. add(0f, 2, 31) returns 62, and overflow
 * wraps silently.
 */
package unnamed;

/** Folds a float field into a running data-class hash: (hash + Float.hashCode(value)) * multiplier. */
public final class FloatHashing {
    private FloatHashing() {
    }

    public static int add(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
