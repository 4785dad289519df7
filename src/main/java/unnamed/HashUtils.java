/*
 * mix and mixValueFirst compute the same step and differ only in argument order; Objects.hashCode
 * counts a null value as 0. For example, hashInt(5, 1, 31) gives (1 + 5) * 31 = 186.
 */
package unnamed;

import java.util.Objects;

/**
 * Steps of the data-class hash: each folds one more field into the running hash as
 * (hash + fieldHash) * multiplier. Members are added by whoever needs one.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mix(int hash, Object value, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int mixValueFirst(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
