package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class FormatTemplates {

    private FormatTemplates() {
    }

    /** Appends {@code value} and {@code end} to a data-class toString builder and returns the text. */
    public static String closeWithInt(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
