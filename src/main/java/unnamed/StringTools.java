/*
 * String helpers named after Kotlin's, each a thin layer over java.lang.String; the two
 * substringAfter forms differ only in what comes back when the delimiter is missing.
 */
package unnamed;

/** Kotlin string helpers under the names the PlantUML gantt parser calls (s7). */
public final class StringTools {
    private StringTools() {
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }

    public static boolean isBlank(String text) {
        return text.isBlank();
    }

    public static String removeSuffix(String text, String suffix) {
        // Only one copy of the suffix is removed: "aa" with suffix "a" gives "a".
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String removeChar(String text, char c) {
        // Every occurrence of c is removed, not just the first.
        return text.replace(String.valueOf(c), "");
    }

    /** Kotlin drop(n): the text without its first n characters. */
    public static CharSequence dropChars(String text, int n) {
        return text.substring(Math.min(n, text.length()));
    }

    /** Kotlin substring(startIndex). */
    public static String substringFrom(int start, String text) {
        // start must lie in 0..text.length(), or substring throws StringIndexOutOfBoundsException.
        return text.substring(start);
    }

    /** Kotlin substringAfter(delimiter, missing). */
    public static String substringAfter(String text, String delimiter, String missing) {
        int i = text.indexOf(delimiter);
        // Skips the whole delimiter: "key=value" with "=" gives "value"; with an absent delimiter
        // the caller's missing value comes back unchanged.
        return i < 0 ? missing : text.substring(i + delimiter.length());
    }

    /** Kotlin substringAfter(delimiter) (the whole text when the delimiter is missing). */
    public static String substringAfterString(String text, String delimiter) {
        return substringAfter(text, delimiter, text);
    }
}
