/*
 * Static helpers: hashBoolean adds one boolean's hash to a running hash and multiplies, as one
 * data-class hash step, and prefixedInt joins a prefix and a number.
 */
package unnamed;

/** Data-class hash and message helpers. Members are added by whoever needs one. */
public final class HashHelpers {
    private HashHelpers() {
    }

    /** Folds a boolean into the running hash: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** prefix followed by the number. */
    public static String prefixedInt(int value, String prefix) {
        return prefix + value;
    }
}
