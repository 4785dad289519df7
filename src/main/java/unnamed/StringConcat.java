package unnamed;

/** Static string-building helpers. */
public class StringConcat {
    /** prefix followed by the decimal value, e.g. ("byteCount < 0: ", -1) gives "byteCount < 0: -1". */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
