/*
 * Static string checks. startsWith uses regionMatches, so a prefix longer than the text gives
 * false rather than an exception.
 */
package unnamed;

/** String checks (Kotlin's startsWith/isBlank). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean isBlank(CharSequence s) {
        return TextSupport.isBlank(s);
    }
}
