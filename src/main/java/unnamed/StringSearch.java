/*
 * Case-aware contains, startsWith and endsWith checks, plus thin wrappers over Kotlin's nullable
 * number parsing and Java's whole-string regex match.
 */
package unnamed;

/** String search helpers (Kotlin's contains/startsWith with ignoreCase). */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(part);
        }
        // With ignoreCase, both sides are lower-cased under Locale.ROOT before the search, so the
        // result does not depend on the default locale.
        return text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT));
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        int start = text.length() - suffix.length();
        // start is negative when the suffix is longer than the text; the && short-circuits, so
        // regionMatches is never called with it.
        return start >= 0 && text.regionMatches(ignoreCase, start, suffix, 0, suffix.length());
    }

    /** The text as a decimal Int, or null when it is not one (kotlin toIntOrNull). (diag3) */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** Whether the whole text matches the regular expression (String.matches). (diag4) */
    public static boolean matches(String text, String regex) {
        return text.matches(regex);
    }

    /** Kotlin toLongOrNull(radix) (s7). */
    public static Long parseString(int radix, String text) {
        // The radix comes first here but is passed second to Kotlin; text that is not a number in
        // that radix gives null.
        return kotlin.text.StringsKt.toLongOrNull(text, radix);
    }

    /** Kotlin toIntOrNull (s7). */
    public static Integer parseInt(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
