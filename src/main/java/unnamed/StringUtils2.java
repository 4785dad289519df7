/*
 * Form-data percent-decoding plus Kotlin-style string helpers: case-aware tests that forward to
 * DgText, null-safe equality, literal case-insensitive replacement, and number parses that turn
 * NumberFormatException into null. decode holds the only real logic; it has a fast path that
 * copies no bytes, and otherwise it rebuilds the range as UTF-8 bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** String helpers. */
public class StringUtils2 {
    /**
     * Percent-decodes s[pos, limit) as form data (UTF-8, '+' is a space). Bit 1 of mask means pos
     * takes its default 0, bit 2 that limit takes its default s.length(). A '%' not followed by
     * two hex digits is kept as it is.
     */
    public static String decode(int pos, int limit, String s, int mask) {
        // start and end must satisfy 0 <= start <= end <= s.length(), or charAt and substring
        // throw; mask 3 decodes the whole string.
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? s.length() : limit;
        int i = start;
        // Fast path: when no '%' or '+' is found, the range is returned as a substring without any
        // byte work.
        while (i < end && s.charAt(i) != '%' && s.charAt(i) != '+') {
            i++;
        }
        if (i == end) {
            return s.substring(start, end);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(end - start);
        // The characters already scanned need no decoding and are written as UTF-8 in one block.
        byte[] plain = s.substring(start, i).getBytes(StandardCharsets.UTF_8);
        out.write(plain, 0, plain.length);
        while (i < end) {
            char c = s.charAt(i);
            // Both hex digits must lie inside the range; a "%2" at the end or a "%zz" falls to the
            // last branch and is copied as it is.
            if (c == '%' && i + 2 < end
                    && Character.digit(s.charAt(i + 1), 16) != -1 && Character.digit(s.charAt(i + 2), 16) != -1) {
                // Example: "a%2Bb+c" writes bytes for 'a', then 0x2B, then 'b', a space for '+',
                // and 'c', decoding to "a+b c".
                out.write((Character.digit(s.charAt(i + 1), 16) << 4) + Character.digit(s.charAt(i + 2), 16));
                i += 3;
            } else if (c == '+') {
                out.write(' ');
                i++;
            } else {
                // Other characters are taken as whole code points, so a surrogate pair becomes one
                // UTF-8 sequence and i advances by two.
                int codePoint = s.codePointAt(i);
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(codePoint);
            }
        }
        // Escaped bytes can form multi-byte characters, such as %C3%A9 for é; byte sequences that
        // are not valid UTF-8 come out as replacement characters.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return DgText.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return DgText.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return DgText.indexOf(text, other, 0, ignoreCase) >= 0;
    }

    public static boolean equalsText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String replace(String text, String old, String replacement, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(old, replacement);
        }
        // Pattern.quote makes old match literally, and Matcher.quoteReplacement keeps '$' and '\'
        // in replacement literal, so only letter case is relaxed.
        return java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(old), java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(java.util.regex.Matcher.quoteReplacement(replacement));
    }

    public static Long parseLong(int radix, String text) {
        try {
            // Any NumberFormatException, including one for a value out of range for long, becomes
            // null.
            return Long.parseLong(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseNumber(int radix, String text) {
        try {
            return Integer.parseInt(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** s repeated n times (Kotlin's repeat). */
    public static String repeat(int n, String s) {
        // A negative n is clamped to 0, giving "" rather than the IllegalArgumentException that
        // String.repeat throws.
        return s.repeat(Math.max(0, n));
    }

    /** True when the text matches the regex as a whole. */
    public static boolean matches(String text, String regex) {
        return text != null && text.matches(regex);
    }

    /** Kotlin's toIntOrNull(radix) (radix first). */
    public static Integer parseIntRadix(int radix, String s) {
        try {
            return Integer.valueOf(s, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kotlin's toIntOrNull. */
    public static Integer toIntOrNull(String s) {
        return parseIntRadix(10, s);
    }

    /** True when text has part at offset (Kotlin's regionMatches / startsWith(prefix, startIndex)). */
    public static boolean regionMatches(String text, int offset, String part, boolean ignoreCase) {
        return offset >= 0 && text.regionMatches(ignoreCase, offset, part, 0, part.length());
    }
}
