/*
 * Static string helpers. Several forward to the Kotlin standard library or a sibling helper, while
 * the strip, textAfter and trimChar methods work out their results here by index arithmetic and
 * return the text unchanged when there is nothing to remove.
 */
package unnamed;

import java.util.List;

/** String helpers (Kotlin's StringsKt) used by the diagram parsers. Grab-bag: add members by insertion. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Splits at any of the delimiters (Kotlin's split(vararg chars); defaults bit 2 ignoreCase, 4 limit). */
    public static List split(CharSequence text, char[] delimiters, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return TextUtil.isBlank(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding the parts in order. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** The text without delimiter at both ends when it has it at both ends (Kotlin's removeSurrounding). */
    public static String stripDelimiter(String text, String delimiter) {
        // Requiring twice the delimiter's length keeps the two ends from overlapping: a single
        // quote mark stays as it is, while two quote marks give an empty string.
        if (text.length() >= 2 * delimiter.length() && text.startsWith(delimiter) && text.endsWith(delimiter)) {
            return text.substring(delimiter.length(), text.length() - delimiter.length());
        }
        return text;
    }

    /** The text without prefix when it starts with it (Kotlin's removePrefix). */
    public static String stripPrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** What follows the first {@code delimiter}, or {@code missing} when there is none (Kotlin's substringAfter). */
    public static String textAfter(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        // Only the first delimiter splits: ("a=b=c", '=', "") gives "b=c", and a text without '='
        // gives the missing value.
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** The text without {@code ch} at both ends (Kotlin's trim(ch)). */
    public static String trimChar(String text, char ch) {
        int start = 0;
        int end = text.length();
        // ("--a-b--", '-') gives "a-b"; a text made only of ch gives an empty string, because the
        // second loop stops at start.
        while (start < end && text.charAt(start) == ch) {
            start++;
        }
        while (end > start && text.charAt(end - 1) == ch) {
            end--;
        }
        return text.substring(start, end);
    }
}
