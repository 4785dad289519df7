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
}
