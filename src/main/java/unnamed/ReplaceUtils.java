/*
 * Replaces every occurrence of a literal string, with or without case, and never treats target or
 * replacement as regex syntax.
 */
package unnamed;

/** Text replacement (Kotlin's String.replace with ignoreCase). */
public final class ReplaceUtils {
    private ReplaceUtils() {
    }

    /** text with every occurrence of target replaced by replacement. */
    public static String replace(String text, String target, String replacement, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(target, replacement);
        }
        // Quoting keeps regex metacharacters in target, and $ or \ in replacement, literal.
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(target), java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
