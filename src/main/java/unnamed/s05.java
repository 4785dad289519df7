/*
 * Gathers string helpers that mostly delegate to Kotlin's standard text functions; the number
 * parsers return null instead of throwing.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static helpers of several areas; c0 parses a whole string as a long in a radix, or null
 * (kotlin toLongOrNull).
 */
public final class s05 {

    private s05() {
    }

    public static Long c0(int radix, String text) {
        // Kotlin's toLongOrNull takes the radix second, so the arguments are swapped here.
        return StringsKt.toLongOrNull(text, radix);
    }

    /** Kotlin's String.replace(old, new, ignoreCase) (added by chat). */
    public static String W(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** Kotlin's String.startsWith(prefix, ignoreCase) (added by chat). */
    public static boolean Y(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean R(String text, String suffix, boolean ignoreCase) {
        return DgText.endsWith(text, suffix, ignoreCase);
    }

    /** text without delimiter at both ends when it has it at both (Kotlin's removeSurrounding). */
    public static String V(String text, String delimiter) {
        // The length check stops the two ends from overlapping. With delimiter "ab", both "ab" and
        // "aba" come back unchanged, while "abxab" gives "x".
        if (text.length() >= 2 * delimiter.length() && text.startsWith(delimiter) && text.endsWith(delimiter)) {
            return text.substring(delimiter.length(), text.length() - delimiter.length());
        }
        return text;
    }

    /** Kotlin's toIntOrNull(radix) (radix first). */
    public static Integer a0(int radix, String text) {
        try {
            // Integer.valueOf accepts a leading sign. Non-digits, overflow past the int range, a
            // bad radix and a null text all throw NumberFormatException and so give null. For
            // example, a0(16, "ff") is 255.
            return Integer.valueOf(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kotlin's toIntOrNull. */
    public static Integer b0(String text) {
        // Decimal shorthand for a0.
        return a0(10, text);
    }
}
