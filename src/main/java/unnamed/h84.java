/*
 * Wraps a compiled java.util.regex.Pattern and cuts text around its matches. c hands the pattern
 * and input to me1. The limited split reuses the unlimited one, then rescans the matches to
 * rebuild its last piece. The no-argument constructor leaves pattern null, so only instances built
 * from a regex string can split.
 */
package unnamed;

/** The name covers more than one thing in this code. Here: the media type's companion object ({@link iw2#e}). */
public class h84 {
    public h84() {
    }

    // ---- Regex role (Kotlin's Regex; added by md) ----
    /** The compiled pattern (Regex role). */
    public java.util.regex.Pattern pattern;

    public h84(String regex) {
        this.pattern = java.util.regex.Pattern.compile(regex);
    }

    /** Every match of regex in input, in order (Kotlin's findAll). */
    public static me1 c(h84 regex, CharSequence input) {
        return new me1(regex.pattern, input);
    }

    /** The pieces of input between matches (Kotlin's split(input, 0)). */
    public java.util.List split(CharSequence input) {
        java.util.ArrayList out = new java.util.ArrayList();
        java.util.regex.Matcher m = pattern.matcher(input);
        int last = 0;
        while (m.find()) {
            // Only an empty match at index 0 is skipped, so no empty first piece appears; other
            // empty matches still cut.
            if (m.end() == 0 && m.start() == 0) {
                continue;
            }
            out.add(input.subSequence(last, m.start()).toString());
            last = m.end();
        }
        // The trailing piece is always added, so "a," split on "," gives "a" and "".
        out.add(input.subSequence(last, input.length()).toString());
        return out;
    }

    /** The pieces of input between matches, at most limit pieces (0 = no limit; Kotlin's split). */
    public java.util.List split(CharSequence input, int limit) {
        java.util.List all = split(input);
        if (limit <= 0 || all.size() <= limit) {
            return all;
        }
        // Example: "a,b,c" split on "," with limit 2 keeps [a], the rescan ends after the first
        // comma at index 2, and the last piece is "b,c".
        java.util.ArrayList out = new java.util.ArrayList(all.subList(0, limit - 1));
        StringBuilder rest = new StringBuilder();
        // The last piece keeps the rest of the input, separators included.
        int consumed = 0;
        for (int i = 0; i < limit - 1; i++) {
            consumed += ((String) all.get(i)).length();
        }
        java.util.regex.Matcher m = pattern.matcher(input);
        int start = 0;
        int pieces = 0;
        while (pieces < limit - 1 && m.find()) {
            if (m.end() == 0 && m.start() == 0) {
                continue;
            }
            start = m.end();
            pieces++;
        }
        rest.append(input.subSequence(start, input.length()));
        out.add(rest.toString());
        return out;
    }
}
