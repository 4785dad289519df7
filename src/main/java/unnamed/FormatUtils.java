package unnamed;

/**
 * Static helpers of many areas (formatting, ...). Members are added by whoever needs one.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** Appends text and then the closing character to builder and returns the whole text. */
    public static String closeWith(StringBuilder builder, String text, char close) {
        builder.append(text);
        builder.append(close);
        return builder.toString();
    }

    /** One step of a 31-chain hash: (hash + value) * multiplier. */
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** Ends a data class's toString (added by chat): value then suffix appended, the builder's text. */
    public static String appendField(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** first followed by second ("null" for null), as Kotlin's String.plus (added by chat). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
