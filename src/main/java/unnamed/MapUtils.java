package unnamed;

/**
 * Static helpers of many areas (maps, small string builders, ...). Members are added by whoever
 * needs one.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** prefix followed by value, e.g. prefixed(3, "Unexpected index ") is "Unexpected index 3". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** {@code (hash + hash of value) * multiplier} (data-class hashCode step). */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
