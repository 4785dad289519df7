/*
 * Decodes HTML character references in text. A static table, built once when the class loads, maps
 * a fixed set of entity names to their characters. decodeAt reads one reference starting at an
 * ampersand and hands numeric forms to codePoint. unescapeEntities scans a whole string, calls
 * decodeAt at each '&' and copies everything else unchanged. The int[] end parameter is how
 * decodeAt tells its caller where the reference ended.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** HTML character references in markdown text: &name; (common named entities), &#123; and &#x7B;. */
public final class EntityUtils {
    static final Map<String, String> NAMED = new HashMap<>();

    static {
        // Entries alternate name, text; the loop below reads them two at a time, so the array must
        // keep an even length.
        String[] pairs = {"amp", "&", "lt", "<", "gt", ">", "quot", "\"", "apos", "'", "nbsp", "\u00a0", "copy", "\u00a9",
                "reg", "\u00ae", "trade", "\u2122", "hellip", "\u2026", "mdash", "\u2014", "ndash", "\u2013", "lsquo", "\u2018",
                "rsquo", "\u2019", "ldquo", "\u201c", "rdquo", "\u201d", "laquo", "\u00ab", "raquo", "\u00bb", "middot", "\u00b7",
                "bull", "\u2022", "deg", "\u00b0", "plusmn", "\u00b1", "times", "\u00d7", "divide", "\u00f7", "frac12", "\u00bd",
                "frac14", "\u00bc", "frac34", "\u00be", "sup2", "\u00b2", "sup3", "\u00b3", "micro", "\u00b5", "para", "\u00b6",
                "sect", "\u00a7", "cent", "\u00a2", "pound", "\u00a3", "yen", "\u00a5", "euro", "\u20ac", "larr", "\u2190",
                "rarr", "\u2192", "uarr", "\u2191", "darr", "\u2193", "harr", "\u2194", "lArr", "\u21d0", "rArr", "\u21d2",
                "hArr", "\u21d4", "ne", "\u2260", "le", "\u2264", "ge", "\u2265", "infin", "\u221e", "sum", "\u2211",
                "prod", "\u220f", "radic", "\u221a", "alpha", "\u03b1", "beta", "\u03b2", "gamma", "\u03b3", "delta", "\u03b4",
                "pi", "\u03c0", "sigma", "\u03c3", "mu", "\u03bc", "lambda", "\u03bb", "theta", "\u03b8", "omega", "\u03c9",
                "Omega", "\u03a9", "shy", "\u00ad", "ensp", "\u2002", "emsp", "\u2003", "thinsp", "\u2009", "zwj", "\u200d",
                "zwnj", "\u200c", "iexcl", "\u00a1", "iquest", "\u00bf", "check", "\u2713", "star", "\u2606", "hearts", "\u2665"};
        for (int i = 0; i < pairs.length; i += 2) {
            NAMED.put(pairs[i], pairs[i + 1]);
        }
    }

    private EntityUtils() {
    }

    /**
     * The text of a character reference starting at text[start] ('&'), with end[0] set past its
     * ';', or null when there is no valid reference there.
     */
    public static String decodeAt(String text, int start, int[] end) {
        int semi = text.indexOf(';', start + 1);
        // Only the first ';' after the ampersand is used. A body longer than 32 characters is
        // rejected, because semi - start counts the '&' too, so a '&' whose ';' is far off is left
        // as text.
        if (semi < 0 || semi - start > 33) {
            return null;
        }
        String body = text.substring(start + 1, semi);
        String value = null;
        // Hex form needs #x or #X: '&#x41;' gives body '#x41', digits '41' in radix 16, code point
        // 65.
        if (body.startsWith("#x") || body.startsWith("#X")) {
            value = codePoint(body.substring(2), 16);
        } else if (body.startsWith("#")) {
            value = codePoint(body.substring(1), 10);
        } else if (body.matches("[A-Za-z][A-Za-z0-9]*")) {
            value = NAMED.get(body);
        }
        // end is written only on success, so after null a caller must not read end[0]; a null end
        // array is allowed when only the value is wanted.
        if (value != null && end != null) {
            end[0] = semi + 1;
        }
        return value;
    }

    static String codePoint(String digits, int radix) {
        // At most 6 hex or 7 decimal digits keeps Integer.parseInt within int range; empty digits,
        // as in '&#;', give null.
        if (digits.isEmpty() || digits.length() > (radix == 16 ? 6 : 7)) {
            return null;
        }
        try {
            int cp = Integer.parseInt(digits, radix);
            // Zero, values past U+10FFFF and surrogate halves decode to U+FFFD instead of failing,
            // so '&#0;' still counts as a reference and is consumed.
            if (cp == 0 || cp > 0x10FFFF || (cp >= 0xD800 && cp <= 0xDFFF)) {
                return "\uFFFD";
            }
            // Character.toChars yields two chars for code points above U+FFFF, e.g. 0x1F600
            // becomes a surrogate pair.
            return new String(Character.toChars(cp));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The text with every valid character reference replaced by its characters. */
    public static String unescapeEntities(String text) {
        // With no ampersand the same string object is returned without building a copy.
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int[] end = new int[1];
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '&') {
                String v = decodeAt(text, i, end);
                if (v != null) {
                    sb.append(v);
                    // Jump past the ';'. On failure the '&' is copied as text and scanning resumes
                    // at the next character, so '&&amp;' yields '&&'.
                    i = end[0];
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
