/*
 * Supplies the arithmetic and string steps of data-class hashCode and toString. Each hash helper
 * adds a value's hash to a running total and multiplies the sum. The builder helpers append parts
 * in order, and callers chain them by feeding each result into the next call.
 */
package unnamed;

/**
 * Helpers the data classes' hashCode and toString use. Members are added by whoever needs one.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** {@code (hash + hash of value) * multiplier}. */
    public static int combineHash(int hash, int multiplier, long value) {
        // Long.hashCode folds the value to an int: hash 0, multiplier 31 and value 5 give (0 + 5)
        // * 31 = 155. Overflow wraps silently, as int arithmetic does.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** {@code (hash + hash of value) * multiplier}; null hashes as 0. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    /** {@code (hash + hash of value) * multiplier}. */
    public static int hashFloat(float value, int hash, int multiplier) {
        // Unlike combineHash, this method takes the value as its first parameter.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char end) {
        // Returns the text rather than the builder, though the builder keeps everything appended.
        return builder.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** A builder holding the given parts in order. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            // A null part appends the text "null", as StringBuilder.append does.
            sb.append(p);
        }
        return sb;
    }

    /** Appends the parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object p : parts) {
            builder.append(p);
        }
        return builder;
    }
}
