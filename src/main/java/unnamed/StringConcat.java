/*
 * Static concatenation helpers for messages and indexed names; each builds its result with plain +
 * or chained appends, writing numbers in decimal.
 */
package unnamed;

/** Static string-building helpers. */
public class StringConcat {
    /** prefix followed by the decimal value, e.g. ("byteCount < 0: ", -1) gives "byteCount < 0: -1". */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The value goes between prefix and suffix: (3, "[", "]") gives "[3]".
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
    /** A builder holding a, b, c, n and d in order (added by diagram2). */
    public static StringBuilder startBuilder(String a, String b, String c, int n, String d) {
        return new StringBuilder(a).append(b).append(c).append(n).append(d);
    }

    /** prefix, separator, then the index (added by diagram2): (2, "root", ".") gives "root.2". */
    public static String appendIndex(int index, String prefix, String separator) {
        return prefix + separator + index;
    }
}
