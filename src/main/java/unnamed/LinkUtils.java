/*
 * Prepares link labels and destinations: labels become lookup keys, destinations are
 * percent-encoded for output, and isUnsafe flags script schemes and non-image data URLs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Link labels and destinations: label normalization (for reference lookup) and URL encoding. */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** A label as references are keyed: trimmed, inner whitespace runs collapsed to one space, case-folded. */
    public static String normalizeLabel(String label) {
        // Trims, then turns every whitespace run, newlines and tabs included, into one space: Foo,
        // a newline and a tab, then Bar becomes "Foo Bar" before case folding.
        String collapsed = label.trim().replaceAll("\\s+", " ");
        // Lowering, raising, then lowering again folds characters whose upper case expands: Straße
        // goes to STRASSE and then strasse, so it keys the same as STRASSE.
        return collapsed.toLowerCase(Locale.ROOT).toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT);
    }

    /**
     * A destination with characters that are not allowed in a URL percent-encoded (UTF-8);
     * existing %XX escapes and URL punctuation are kept.
     */
    public static String normalizeUrl(String url) {
        StringBuilder sb = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // A percent sign followed by two hex digits is kept as an existing escape, and its
            // digits are then copied as plain letters or digits; a lone percent sign, as in 50%,
            // falls through and becomes %25.
            if (c == '%' && i + 2 < url.length() && isHex(url.charAt(i + 1)) && isHex(url.charAt(i + 2))) {
                sb.append(c);
            } else if (c < 128 && (Character.isLetterOrDigit(c) || ";/?:@&=+$,-_.!~*'()#[]".indexOf(c) >= 0)) {
                sb.append(c);
            } else {
                // Encodes the whole code point as UTF-8 bytes, each written as %XX in upper-case
                // hex: a space gives %20, é gives %C3%A9.
                int cp = url.codePointAt(i);
                byte[] bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    sb.append('%').append(String.format(Locale.ROOT, "%02X", b & 0xFF));
                }
                // A supplementary code point spans two chars; its low surrogate was encoded along
                // with the high one, so it is skipped here.
                if (Character.charCount(cp) == 2) {
                    i++;
                }
            }
        }
        return sb.toString();
    }

    static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /** True for destinations that run script (javascript:, vbscript:, file:, and data: except images). */
    public static boolean isUnsafe(String url) {
        // Trimming and lower-casing first makes the checks ignore leading spaces and letter case,
        // so " JavaScript:x" matches.
        String u = url.trim().toLowerCase(Locale.ROOT);
        if (u.startsWith("javascript:") || u.startsWith("vbscript:") || u.startsWith("file:")) {
            return true;
        }
        // Any data: URL is flagged unless it starts with the png, gif, jpeg or webp image type;
        // data:image/svg+xml is flagged.
        return u.startsWith("data:") && !(u.startsWith("data:image/png") || u.startsWith("data:image/gif")
                || u.startsWith("data:image/jpeg") || u.startsWith("data:image/webp"));
    }
}
