/*
 * Static string tests that take an ignoreCase flag, all built on String.regionMatches, plus a
 * decimal integer parse that returns null instead of throwing. regionStartsWith only forwards to
 * startsWithAt, so the two share one bounds rule.
 */
package unnamed;

/** Kotlin-style string tests with an ignoreCase flag, and a lenient int parse. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Whether prefix occurs in text starting at startIndex. */
    public static boolean startsWithAt(String text, int startIndex, String prefix, boolean ignoreCase) {
        // An index below zero or past the end is answered false up front; an empty prefix at
        // startIndex equal to text.length() still matches.
        if (startIndex < 0 || startIndex > text.length()) return false;
        return text.regionMatches(ignoreCase, startIndex, prefix, 0, prefix.length());
    }

    /** Same as startsWithAt, under the name the inline-markup scanner uses. */
    public static boolean regionStartsWith(String text, int startIndex, String prefix, boolean ignoreCase) {
        return startsWithAt(text, startIndex, prefix, ignoreCase);
    }

    /** The decimal integer in text (optional sign), or null when it is not one or overflows. */
    public static Integer toIntOrNull(String text) {
        int n = text.length();
        if (n == 0) return null;
        int i = 0;
        boolean negative = false;
        char first = text.charAt(0);
        if (first == '-' || first == '+') {
            // A lone sign has no digits after it and is rejected.
            if (n == 1) return null;
            negative = first == '-';
            i = 1;
        }
        long value = 0;
        for (; i < n; i++) {
            // Character.digit also accepts non-ASCII decimal digits, so those parse too.
            int d = Character.digit(text.charAt(i), 10);
            if (d < 0) return null;
            value = value * 10 + d;
            // Stops as soon as the magnitude passes 2147483648, the largest a negative Int can
            // have, so a long run of digits cannot overflow the long.
            if (value > (long) Integer.MAX_VALUE + 1) return null;
        }
        if (negative) value = -value;
        // Example: "2147483648" survives the loop but exceeds Integer.MAX_VALUE here and gives
        // null, while "-2147483648" becomes Integer.MIN_VALUE.
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) return null;
        return (int) value;
    }
}
