package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class ColorParser {
    /** A preset (empty) stack trace for exceptions that do not capture one. */
    public static final StackTraceElement[] TRACE = new StackTraceElement[0];

    private ColorParser() {
    }
}
