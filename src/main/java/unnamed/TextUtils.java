/*
 * Holds String helpers that never return null for non-null input. They work on a toString() copy
 * or on indexes, and use a caller-given fallback when a delimiter is missing.
 */
package unnamed;

/**
 * String helpers of the diagram files (Kotlin's String extensions under the names they call).
 * Members are added by whoever needs one. (Not android.text.TextUtils: files that want that
 * import it.)
 */
public final class TextUtils {
    private TextUtils() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        // String.trim removes every character up to U+0020, while trimStart below uses
        // Character.isWhitespace, so the two can strip different characters.
        return text.toString().trim();
    }

    public static CharSequence trimStart(CharSequence text) {
        String s = text.toString();
        int i = 0;
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return s.substring(i);
    }

    /** The text without trailing occurrences of c. */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        // Example: "a//" with '/' gives "a"; a text made only of c gives "".
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /** The text without its first n characters (all of it gone when shorter). */
    public static String dropChars(int n, String text) {
        // A negative n is clamped to 0 and returns the whole text.
        return n >= text.length() ? "" : text.substring(Math.max(0, n));
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        // Example: "a:b:c" with ':' gives "a" here and "c" from substringAfterLast; without the
        // delimiter, both return missing.
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(0, i);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        int i = text.lastIndexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        // Both sides are lowercased in Locale.ROOT, so the result does not depend on the device
        // locale.
        return ignoreCase ? text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT)) : text.contains(part);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The rest of a line after its leading keyword (case-insensitive), trimmed; the whole line trimmed when it does not start so. */
    public static String afterKeyword(String line, String keyword) {
        String t = line.trim();
        // The keyword is compared as a prefix of the trimmed line. Example: "  Title  My Chart "
        // with "title" gives "My Chart".
        if (t.regionMatches(true, 0, keyword, 0, keyword.length())) {
            return t.substring(keyword.length()).trim();
        }
        return t;
    }
}
