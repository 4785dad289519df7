/*
 * One stateless hash step; e.g. hash 1, value 0f and multiplier 31 give 31.
 */
package unnamed;

/** Data-class hash steps with floats. */
public final class FloatHashHelpers {
    private FloatHashHelpers() {
    }

    /** (hash + Float.hashCode(value)) * multiplier. */
    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
