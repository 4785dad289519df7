/*
 * Provides string helpers for the diagram code that count a character as whitespace if
 * Character.isWhitespace or Character.isSpaceChar accepts it. The trims, prefix and suffix tests,
 * case-aware search, line splitting, multi-delimiter splitting and root-locale lowercasing are all
 * independent static methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Kotlin text functions (kotlin.text semantics: whitespace = Character.isWhitespace or isSpaceChar) for the diagram code. */
public final class DgText {
    private DgText() {
    }

    public static boolean isWhitespace(char c) {
        // isSpaceChar adds the no-break spaces, such as U+00A0, that isWhitespace leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String trim(String s) {
        int start = 0, end = s.length();
        // Both ends move inward and never cross, so an all-whitespace string gives "".
        while (start < end && isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String trimStart(String s) {
        int start = 0;
        while (start < s.length() && isWhitespace(s.charAt(start))) {
            start++;
        }
        return s.substring(start);
    }

    public static String trimEnd(String s) {
        int end = s.length();
        while (end > 0 && isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    public static String trimChars(String s, char[] chars) {
        int start = 0, end = s.length();
        while (start < end && contains(chars, s.charAt(start))) {
            start++;
        }
        while (end > start && contains(chars, s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    private static boolean contains(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // regionMatches returns false when the prefix is longer than s, so no length check is
        // needed here.
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // The length check keeps the start offset from going negative.
        return s.length() >= suffix.length() && s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static int indexOf(String s, String other, int start, boolean ignoreCase) {
        if (!ignoreCase) {
            // A negative start is clamped to 0.
            return s.indexOf(other, Math.max(0, start));
        }
        // Without case sensitivity it tries each position in turn and stops once the rest of s is
        // shorter than other.
        for (int i = Math.max(0, start); i + other.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Lines split at \r\n, \n or \r (a trailing break gives a trailing empty line). */
    public static List lines(String s) {
        List out = new ArrayList();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n' || c == '\r') {
                // For example, "a\r\nb\n" gives ["a", "b", ""], and "" gives [""].
                out.add(s.substring(start, i));
                // Treats \r\n as one break, so it does not produce an extra empty line.
                if (c == '\r' && i + 1 < s.length() && s.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        out.add(s.substring(start));
        return out;
    }

    /** Split at any of the delimiters (the first matching at each position wins); limit 0 = no limit. */
    public static List split(String s, String[] delimiters, int limit) {
        List out = new ArrayList();
        int start = 0, i = 0;
        // Running to i == length lets a delimiter be tested at every position, including the final
        // one.
        while (i <= s.length()) {
            // Once limit - 1 pieces exist, the rest of the string becomes the last piece. For
            // example, "a,b,c" with "," and limit 2 gives ["a", "b,c"].
            if (limit > 0 && out.size() == limit - 1) {
                break;
            }
            String hit = null;
            for (String d : delimiters) {
                // Empty delimiters are skipped. Because the first match in array order wins, a
                // longer delimiter such as "\r\n" must come before "\r" to be matched whole.
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    hit = d;
                    break;
                }
            }
            if (hit != null) {
                out.add(s.substring(start, i));
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        out.add(s.substring(start));
        return out;
    }

    public static String lower(String s) {
        // Locale.ROOT keeps the result the same whatever the default locale is, avoiding
        // language-specific case rules.
        return s.toLowerCase(Locale.ROOT);
    }
}
