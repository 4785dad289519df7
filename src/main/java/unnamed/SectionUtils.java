/*
 * Two independent string helpers with no shared state. One recognises underline lines; the other
 * turns a title into a lower-case, dash-joined identifier.
 */
package unnamed;

import java.util.Locale;

/** Section underlines ("===" lines, optionally "=== title") and identifiers made from titles. */
public final class SectionUtils {
    private SectionUtils() {
    }

    /** True for a line that starts (after spaces) with three or more '=' followed by nothing or a space. */
    public static boolean isUnderline(String line) {
        String s = line.trim();
        int n = 0;
        while (n < s.length() && s.charAt(n) == '=') {
            n++;
        }
        // Examples: "=== Intro" and "====" pass, while "==" and "===x" fail.
        return n >= 3 && (n == s.length() || s.charAt(n) == ' ');
    }

    /** An identifier for a title: lower case, letters and digits kept, runs of anything else become one '-'. */
    public static String toIdentifier(String title) {
        StringBuilder sb = new StringBuilder();
        boolean dash = false;
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            // Underscores are kept too. Leading separators add nothing, because a dash needs
            // earlier output.
            if (Character.isLetterOrDigit(c) || c == '_') {
                sb.append(Character.toLowerCase(c));
                dash = false;
            } else if (!dash && sb.length() > 0) {
                sb.append('-');
                dash = true;
            }
        }
        int end = sb.length();
        // Trailing dashes are cut, so "  Hello, World! " becomes "hello-world".
        while (end > 0 && sb.charAt(end - 1) == '-') {
            end--;
        }
        return sb.substring(0, end).toLowerCase(Locale.ROOT);
    }
}
