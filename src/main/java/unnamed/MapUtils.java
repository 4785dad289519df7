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

    /** {@code (hash + hash of value) * multiplier} (data-class hashCode step). */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a 31-chain hash: (hash + text's hash) * multiplier; text is not null. */
    /** One step of a data class's hashCode for an object field (added by chat): (hash + value.hashCode()) * multiplier. */
    public static int combineHash(int hash, Object value, int multiplier) {
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Appends first, firstValue, second, secondValue to builder (a toString helper). */
    public static void appendPairs(StringBuilder builder, String first, Object firstValue, String second, Object secondValue) {
        builder.append(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
    }

    /** prefix followed by value (added by chat). */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
