/*
 * Static text helpers: split and trim forward to other helpers, while isBlank is worked out here
 * from the string's characters.
 */
package unnamed;

import java.util.List;

/** Kotlin text functions under the name the layout uses. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static List split(String text, char[] delimiters, int mask) {
        return StringUtils.split(text, delimiters, mask);
    }

    public static String trim(String text) {
        return DgText.trim(text);
    }

    /** True when text is empty or only whitespace (Kotlin isBlank). (diag) */
    public static boolean isBlank(String text) {
        // An empty string gives true, since allMatch over no characters is true; " \t" gives true
        // and " a" gives false.
        return text.chars().allMatch(Character::isWhitespace);
    }
}
