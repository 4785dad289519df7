/*
 * Static helper that decodes a string made of exactly one HTML character reference, named or
 * numeric. It delegates the parsing to EntityUtils.decodeAt and rejects input with characters left
 * over after the reference.
 */
package unnamed;

/**
 * HTML character references as whole pieces of text: lookup("&amp;") is "&", numeric references
 * too; the decoding is {@link EntityUtils}'s.
 */
public final class HtmlEntities {
    public static final EntityTable table = new EntityTable(java.util.Collections.unmodifiableMap(EntityUtils.NAMED));

    private HtmlEntities() {
    }

    /** The text a whole character reference stands for, or null when text is not exactly one. */
    public static String lookup(String text) {
        if (text == null || text.isEmpty() || text.charAt(0) != '&') {
            return null;
        }
        int[] end = new int[1];
        String decoded = EntityUtils.decodeAt(text, 0, end);
        // end[0] receives the index where decoding stopped. For "&amp;x", decoding stops at 5 of 6
        // characters, so the result is null.
        return decoded != null && end[0] == text.length() ? decoded : null;
    }
}
