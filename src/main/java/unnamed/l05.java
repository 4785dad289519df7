/*
 * Thin static string helpers with no state. Most delegate to StringUtils, DgText or Kotlin's
 * StringsKt, and a few are written out inline. Each takes the text first, except g0 and y0, which
 * take the count first.
 */
package unnamed;

import java.util.List;
/** Static helpers of many areas. Members are added by whoever needs one. */
public final class l05 {
    private l05() {
    }

    /** Kotlin's CharSequence.isBlank: empty or only whitespace. */
    public static boolean s0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /**
     * Strips the prefix once, and only when text starts with it, so A0("v1.2", "v") gives "1.2".
     * Any other text is returned as is.
     */
    public static String A0(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /**
     * Strips the suffix once when present, so D0("file.txt", ".txt") gives "file".
     */
    public static String D0(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String E0(String text, String delimiter) {
        return StringUtils.removeSurrounding(text, delimiter);
    }

    public static List H0(String text, char[] delimiters, int mask) {
        return StringUtils.split(text, delimiters, mask);
    }

    public static List I0(String text, String[] delimiters, int limit, int mask) {
        // When bit 4 is set in mask, the given limit is dropped and 0 is passed to DgText.split
        // instead.
        return DgText.split(text, delimiters, (mask & 4) != 0 ? 0 : limit);
    }

    /** The text after the first delimiter, or missing when there is none (Kotlin substringAfter). */
    public static String M0(String text, String delimiter, String missing) {
        // Splits at the first occurrence, so M0("a=b=c", "=", x) gives "b=c".
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(index + delimiter.length());
    }

    public static String N0(String text, char delimiter, String missing) {
        return StringUtils.substringAfterLast(text, delimiter, missing);
    }

    public static String O0(String text, char delimiter, String missing) {
        return StringUtils.substringBeforeChar(text, delimiter, missing);
    }

    public static CharSequence S0(CharSequence text) {
        return DgText.trim(text.toString());
    }

    public static String T0(String text, char c) {
        return DgText.trimChars(text, new char[]{c});
    }

    public static String V0(String text, char[] chars) {
        // Strips from the end any run of characters listed in chars. Each match removes one char
        // and restarts the check. Tracing V0("x.,.", {'.', ','}): end goes 4, 3, 2, 1, then 'x'
        // matches nothing, giving "x". The loop also stops when end reaches zero.
        int end = text.length();
        outer:
        while (end > 0) {
            for (char c : chars) {
                if (text.charAt(end - 1) == c) {
                    end--;
                    continue outer;
                }
            }
            break;
        }
        return text.substring(0, end);
    }

    public static boolean d0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return DgText.indexOf(text.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean e0(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static char j0(CharSequence text) {
        return StringUtils.firstChar(text.toString());
    }

    public static char t0(CharSequence text) {
        return StringUtils.lastChar(text.toString());
    }

    public static int p0(CharSequence text, char c, int startIndex, int mask) {
        return StringUtils.indexOf(text.toString(), c, startIndex, mask);
    }

    /** text without its last n characters (Kotlin's dropLast). */
    public static String g0(int n, String text) {
        // The two clamps keep the end index in range. A negative n removes nothing, and an n past
        // the length leaves no characters. For example, g0(2, "abcd") gives "ab".
        return text.substring(0, Math.max(0, text.length() - Math.max(0, n)));
    }

    /** text padded at the start with '0' to length chars (Kotlin's padStart(length, '0')). (ui2) */
    public static String y0(int length, String text) {
        return kotlin.text.StringsKt.padStart(text, length, '0');
    }
}
